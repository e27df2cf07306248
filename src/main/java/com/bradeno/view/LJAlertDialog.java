/*
 * Builds a custom alert dialog from a layout and view ids looked up by name through ViewUtil.
 * builder() must run first, because it creates the Dialog and finds every view the setters write
 * to. Setters record which parts to show in boolean flags and return this for chaining. show()
 * then turns those flags into visibility in setLayout and displays the dialog. Each button handler
 * runs the caller's listener, if any, and then dismisses.
 */
package com.bradeno.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LJAlertDialog{

	private Context context;
	private Dialog dialog;
	private LinearLayout lLayout_bg;
	private TextView txt_title;
	private TextView txt_msg;
	private Button btn_neg;
	private Button btn_pos;
	private boolean showTitle = false;
	private boolean showMsg = false;
	private boolean showPosBtn = false;
	private boolean showNegBtn = false;
	private ViewGroup container = null;

	public LJAlertDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * Does nothing if builder() has not run yet or the dialog is not currently showing.
	 */
	public void dismiss(){
		if(dialog!=null && dialog.isShowing()){
			dialog.dismiss();
		}
	}
	
	/**
	 * Hides the title, message and both buttons, so each stays hidden unless a setter sets its
	 * flag before show().
	 */
	public LJAlertDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(ViewUtil.getResLayoutID("lj_alert_dialog"), null);

		// 获取自定义Dialog布局中的控件
		lLayout_bg = (LinearLayout) view.findViewById(ViewUtil.getResIdID("lLayout_bg"));
		txt_title = (TextView) view.findViewById(ViewUtil.getResIdID("txt_title"));
		txt_title.setVisibility(View.GONE);
		txt_msg = (TextView) view.findViewById(ViewUtil.getResIdID("txt_msg"));
		txt_msg.setVisibility(View.GONE);
		btn_neg = (Button) view.findViewById(ViewUtil.getResIdID("btn_neg"));
		btn_neg.setVisibility(View.GONE);
		btn_pos = (Button) view.findViewById(ViewUtil.getResIdID("btn_pos"));
		btn_pos.setVisibility(View.GONE);

		// 定义Dialog布局和参数
		dialog = new Dialog(context, ViewUtil.getResStyleID("LJAlertDialogStyle"));
		dialog.setContentView(view);
		int dramer_width = 0;
		// Panel width is 90% of the screen width, truncated to an int: for example, 1080 px gives
		// 972.
		dramer_width = (int)(context.getResources().getDisplayMetrics().widthPixels*0.9);
		lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
				dramer_width,FrameLayout.LayoutParams.WRAP_CONTENT));
		
		// Content area that setContentView fills.
		container = (ViewGroup) view.findViewById(ViewUtil.getResIdID("content"));
		return this;
	}

	public LJAlertDialog setTitle(String title) {
		// A null or empty title leaves showTitle false, so the title stays hidden.
		if(title != null && !"".equals(title)){
			showTitle = true;
			txt_title.setText(title);
		}
		return this;
	}
	
	/**
	 * 设置标题字体颜色
	 */
	public LJAlertDialog setTitleColor(int color){
		// A color of 0 is ignored and the layout's own color is kept.
		if(color != 0){
			txt_title.setTextColor(color);
		}
		return this;
	}

	public LJAlertDialog setMsg(String msg) {
		if(!TextUtils.isEmpty(msg)){
			showMsg = true;
			txt_msg.setText(msg);
		}
		return this;
	}

	public LJAlertDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}
	
	public LJAlertDialog setCancelableOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}
	
	public LJAlertDialog setOnDismissListener(DialogInterface.OnDismissListener listener){
		dialog.setOnDismissListener(listener);
		return this;
	}

	public LJAlertDialog setPositiveButton(String text,
			final View.OnClickListener listener) {
		// The button is enabled if either text or listener is given; an empty or null text falls
		// back to the default label.
		if(text != null || listener != null){
			showPosBtn = true;
			if (text != null && !"".equals(text)) {
				btn_pos.setText(text);
			} else {
				btn_pos.setText("确定");
			}
			btn_pos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(listener != null){
						listener.onClick(v);
					}
					dialog.dismiss();
				}
			});
		}
		return this;
	}

	public LJAlertDialog setNegativeButton(String text,
			final View.OnClickListener listener) {
		if(text != null || listener != null){
			showNegBtn = true;
			if (text != null && !"".equals(text)) {
				btn_neg.setText(text);
			} else {
				btn_neg.setText("取消");
			}
			btn_neg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(listener != null){
						listener.onClick(v);
					}
					dialog.dismiss();
				}
			});
		}
		return this;
	}

	/**
	 * Sets visibility only from the flags, so the setters may be called in any order before
	 * show().
	 */
	private void setLayout() {
		if (showTitle) {
			txt_title.setVisibility(View.VISIBLE);
			txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		}

		if (showMsg) {
			txt_msg.setVisibility(View.VISIBLE);
			// When a message is present, the title is set to 18sp, which overrides the 16sp set
			// just above.
			txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			txt_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		}

		// With no button configured, the positive button is shown with the default label and only
		// dismisses, so the dialog always has a way to close.
		if (!showPosBtn && !showNegBtn) {
			btn_pos.setText("确定");
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}

		if (showPosBtn && showNegBtn) {
			btn_pos.setVisibility(View.VISIBLE);
			btn_neg.setVisibility(View.VISIBLE);
		}

		if (showPosBtn && !showNegBtn) {
			btn_pos.setVisibility(View.VISIBLE);
		}

		if (!showPosBtn && showNegBtn) {
			btn_neg.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Clears showTitle, but a later setTitle call sets it again, so call order decides whether the
	 * title appears.
	 */
	public LJAlertDialog setContentView(View contentView) {
		showTitle = false;
		txt_title.setVisibility(View.GONE);
		container.setVisibility(View.VISIBLE);
		container.removeAllViews();
		container.addView(contentView);
		return this;
	}

	public void show() {
		// Flags are applied only here, so setters called after show() do not change visibility
		// until show() is called again.
		setLayout();
		dialog.show();
	}
}
