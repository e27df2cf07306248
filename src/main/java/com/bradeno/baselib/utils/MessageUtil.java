/*
 * Sends SMS text either directly through SmsManager or by opening the system messaging app with
 * the body prefilled. Numbers are first checked against a mobile-number pattern, with two fixed
 * service numbers also allowed on the messaging-app path, and a toast is shown for rejected
 * numbers. The messaging-app path tries ACTION_SENDTO and falls back to ACTION_VIEW on the same
 * smsto URI. A separate helper pulls the last four-digit code out of a text.
 */
package com.bradeno.baselib.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageUtil
{
	/**
	 * 直接发送短信，号码不是手机号时提示
	 * @param StrPhone
	 * @param strMessage
	 */
	public static void sendSMS(Context context, String StrPhone, String strMessage)
	{
		if (isHandset(StrPhone))   //判断是否是手机
		{
			SmsManager smsMgr = SmsManager.getDefault();
			// Sends with no UI and no sent or delivery callbacks, since both PendingIntents are
			// null; this needs the SEND_SMS permission.
			smsMgr.sendTextMessage(StrPhone, null, strMessage, null, null);

		} else
		{
			Toast.makeText(context, "您输入的号码不规范，请重新输入~", Toast.LENGTH_SHORT).show();   //否则弹出这个框
		}
	}

	/**
	 * 通过系统短信界面发送短信，号码须为手机号或指定的服务号
	 * @param StrPhone
	 * @param strMessage
	 */
	public static void sendMessage(Context context, String StrPhone, String strMessage)
	{

		if (isHandset(StrPhone))
		{
			sendMessageByAndroid(context, StrPhone, strMessage);
		}
		else if("10600000000001".equals(StrPhone)){
			sendMessageByAndroid(context, StrPhone, strMessage);
		}
        else if("10600000002".equals(StrPhone)){
            sendMessageByAndroid(context, StrPhone, strMessage);
        }
		else
		{
			Toast.makeText(context, "您输入的号码不规范，请重新输入~", Toast.LENGTH_SHORT).show();   //否则弹出这个框
		}
	}


	//使用Android系统内置的短信收发界面来完成信息的编辑发送
	public static void sendMessageByAndroid(Context mContext, String number, String message) {
		//检测手机上的短信应用是否支持Uri为smsto的intent，不支持时改用VIEW
		if (mContext != null && !TextUtils.isEmpty(number) && !TextUtils.isEmpty(message)) {
			// Nothing happens, not even a toast, when the context is null or the number or message
			// is empty.
			Uri uri = Uri.parse("smsto:" + number);

			Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
			sendIntent.putExtra("sms_body", message);

			if (sendIntent.resolveActivity(mContext.getPackageManager()) != null) {
				try {
					mContext.startActivity(sendIntent);
				} catch (ActivityNotFoundException e) {
					AppUtil.showToast(mContext, "未检测到短信应用");
				} catch (SecurityException e) {
					AppUtil.showToast(mContext, "请开启相关权限");
				}
			} else {
				// Fallback when no app handles ACTION_SENDTO: the same URI and body are offered
				// through ACTION_VIEW.
				Intent sendIntent1 = new Intent(Intent.ACTION_VIEW, uri);
				sendIntent1.putExtra("sms_body", message);
				try {
					if (sendIntent1.resolveActivity(mContext.getPackageManager()) != null) {
						mContext.startActivity(sendIntent1);
					} else {
						AppUtil.showToast(mContext, "未检测到短信应用");
					}
				} catch (ActivityNotFoundException e1) {
					AppUtil.showToast(mContext, "未检测到短信应用");
				} catch (SecurityException e1) {
					AppUtil.showToast(mContext, "请开启相关权限");
				}
			}

		}
	}

	public static void sendMessageByAndroid(Context context, String message) {

		if (context != null && !TextUtils.isEmpty(message)) {
			// An smsto URI with no number leaves the recipient for the user to choose; only
			// ActivityNotFoundException is caught on this path.
			Uri smsToUri = Uri.parse("smsto:");

			Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
			sendIntent.putExtra("sms_body", message);
			if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
				try {
					context.startActivity(sendIntent);
				} catch (ActivityNotFoundException e) {
					AppUtil.showToast(context, "未检测到短信应用");
				}
			} else {
				try {
					sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
					sendIntent.putExtra("sms_body", message);
					if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
						context.startActivity(sendIntent);
					} else {
						AppUtil.showToast(context, "未检测到短信应用");
					}
				} catch (ActivityNotFoundException e) {
					AppUtil.showToast(context, "未检测到短信应用");
				}
			}

		}
	}

	private static boolean isHandset(String str)
	{
		// Exactly 11 characters: a 1, one character from the class [3,5,8,4,7], then nine digits,
		// e.g. 13812345678 matches while 12812345678 does not.
		String regex = "^[1][3,5,8,4,7]\\d{9}$"; //验证手机号
		return match(regex, str);
	}

	private static boolean match(String regex, String str)
	{
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

	/**
	 * 提取字符串中四位的连续数字，一般匹配到为验证码
	 * @param strValue
	 * @return
	 */
	public static String getDynamicPassword(String strValue)
	{
		// The lookarounds reject four digits inside a longer number, and the loop keeps
		// overwriting, so the last match wins: code 1234, order 567890, ref 4321 yields 4321; no
		// match yields an empty string.
		Pattern continuousNumberPattern = Pattern.compile("(?<![0-9])([0-9]{4})(?![0-9])");
		Matcher m = continuousNumberPattern.matcher(strValue);
		String dynamicPassword = "";
		while (m.find())
		{
			System.out.print(m.group());
			dynamicPassword = m.group();
		}
		return dynamicPassword;
	}
}
