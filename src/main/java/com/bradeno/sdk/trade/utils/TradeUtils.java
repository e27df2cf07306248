package com.bradeno.sdk.trade.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.baselib.utils.NetworkUtil;
import com.bradeno.sdk.trade.listener.CallEventListener;
import com.bradeno.sdk.trade.listener.GoodsActionCallback;
import com.bradeno.sdk.trade.listener.PartyInfoCallback;
import com.bradeno.sdk.trade.listener.PhoneCallListener;
import com.bradeno.sdk.trade.manager.CallManager;
import com.bradeno.sdk.trade.model.entity.PhoneBean;
import com.bradeno.sdk.trade.model.entity.TradeAddressInfo;
import com.bradeno.sdk.trade.model.entity.TradeUserInfo;
import com.bradeno.view.LJListDialog;
import com.bradeno.view.TextBubbleMenu;
import com.bradeno.view.ViewUtil;
import com.bradeno.view.model.ListItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 交易模块的公共方法：拨号、客服、地址与金额格式、当前用户与位置
 */
public class TradeUtils {

    /* ---------------- 拨号 ---------------- */

    /** 货主的号码：手机、座机，去掉空的 */
    static List<String> numbersOf(PhoneBean bean) {
        // Mobile comes first and the landline is added only when non-empty and different, so the
        // list holds zero, one or two distinct numbers: phone A with telephone A gives [A]; phone
        // "" with telephone B gives [B].
        List<String> numbers = new ArrayList<String>();
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getPhone())) {
                numbers.add(bean.getPhone());
            }
            if (!TextUtils.isEmpty(bean.getTelephone()) && !bean.getTelephone().equals(bean.getPhone())) {
                numbers.add(bean.getTelephone());
            }
        }
        return numbers;
    }

    /**
     * Lets each entry point learn which number was actually dialed; it is invoked only after
     * callPhone has run.
     */
    interface OnDial {
        void dialed(String phone);
    }

    /** 一个号码直接拨；多个号码先选 */
    static void chooseAndDial(final Activity activity, PhoneBean bean, final OnDial onDial) {
        // A null bean yields an empty list and an early return, so the callbacks below, which
        // dereference bean, only run with a non-null bean.
        List<String> numbers = numbersOf(bean);
        if (numbers.isEmpty()) {
            AppUtil.showToast(activity, "暂无联系电话");
            return;
        }
        // With a single number the callback fires right after dialing, without a dialog; onDial
        // must be non-null.
        if (numbers.size() == 1) {
            BradenoCommUtil.callPhone(activity, numbers.get(0));
            onDial.dialed(numbers.get(0));
            return;
        }
        List<ListItem> items = new ArrayList<ListItem>();
        for (String n : numbers) {
            ListItem item = new ListItem();
            item.setTitle(n);
            items.add(item);
        }
        // With two numbers each becomes a titled list item; cancel and dismiss do nothing, so no
        // callback fires unless an item is picked.
        LJListDialog dialog = new LJListDialog(activity);
        dialog.setTitle("拨打电话");
        dialog.setDataSource(null, items);
        dialog.setOnListDialogListener(new LJListDialog.OnListDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDismissed() {
            }

            @Override
            public void onItemClick(int pos, ListItem item) {
                // The item title is the number itself, set in the loop above.
                BradenoCommUtil.callPhone(activity, item.getTitle());
                onDial.dialed(item.getTitle());
            }
        });
        dialog.show();
    }

    /** 货源详情、电子凭证里拨打货主电话 */
    public static void dialPhone(Activity activity, final PhoneBean bean, final PartyInfoCallback callback) {
        chooseAndDial(activity, bean, new OnDial() {
            @Override
            public void dialed(String phone) {
                if (callback != null) {
                    callback.onPhoneDialed(0, bean.getFrompartyid(), bean.getGoodssourceid(), phone, "", "dial");
                }
            }
        });
    }

    /** 货主主页拨打货主电话 */
    public static void callParty(Activity activity, final PhoneBean bean, final GoodsActionCallback callback) {
        chooseAndDial(activity, bean, new OnDial() {
            @Override
            public void dialed(String phone) {
                if (callback != null) {
                    callback.onGoodsAction(0, "", phone, bean.getGoodssourceid(), bean.getFromrealname(), "");
                }
            }
        });
    }

    /** 货源列表、运单里拨打货主电话 */
    public static void callPhone(Activity activity, final PhoneBean bean, final PhoneCallListener listener) {
        chooseAndDial(activity, bean, new OnDial() {
            @Override
            public void dialed(String phone) {
                if (listener != null) {
                    // Both the selection and a true result are reported as soon as the dialer is
                    // launched.
                    listener.onCallSelected(0, bean.getFrompartyid(), bean.getFromrealname(), "",
                            bean.getGoodssourceid(), "货主");
                    listener.onCallResult(true);
                }
            }
        });
    }

    /** 通话记录里再次拨打 */
    public static void showCallChoice(Activity activity, final PhoneBean bean, final CallEventListener listener) {
        chooseAndDial(activity, bean, new OnDial() {
            @Override
            public void dialed(String phone) {
                if (listener != null) {
                    listener.onCallStart(bean.getFrompartyid(), phone, bean.getGoodssourceid(), bean.getFromrealname(), "");
                    // The record id is read from CallManager's current call info at the moment of
                    // dialing.
                    listener.onCallRecorded(0, phone, bean.getFrompartyid(),
                            CallManager.getInstance().getCallInfo().getCallRecordid(), "dialed", "");
                }
            }
        });
    }

    /* ---------------- 客服 ---------------- */

    private static void callService(Context context) {
        // The number comes from a string resource looked up by name; all four public service
        // methods below lead here.
        BradenoCommUtil.callPhone(context, context.getString(ViewUtil.getResStringID("customer_service_number_2")));
    }

    public static void contactUs(Context context) {
        callService(context);
    }

    public static void contactService(Context context) {
        callService(context);
    }

    public static void callCustomerService(Context context) {
        callService(context);
    }

    public static void openCustomerService(Context context) {
        callService(context);
    }

    /* ---------------- 认证说明 ---------------- */

    public static void showFullAuthDialog(TextView anchor, String partyType) {
        // The full-verification bubbles show one line chosen by party type; the Info variants
        // differ only by passing an extra true flag to TextBubbleMenu.
        new TextBubbleMenu(anchor.getContext(), new String[]{fullAuthText(partyType)}, anchor, null);
    }

    public static void showFullAuthInfo(TextView anchor, String partyType) {
        new TextBubbleMenu(anchor.getContext(), new String[]{fullAuthText(partyType)}, anchor, null, true);
    }

    public static void showPartialAuthDialog(TextView anchor) {
        new TextBubbleMenu(anchor.getContext(), new String[]{"已完成部分实名认证"}, anchor, null);
    }

    public static void showPartialAuthInfo(TextView anchor) {
        new TextBubbleMenu(anchor.getContext(), new String[]{"已完成部分实名认证"}, anchor, null, true);
    }

    private static String fullAuthText(String partyType) {
        // Only the exact value "企业" gets the business-license text; any other value, including
        // null, gets the ID-card text.
        return "企业".equals(partyType) ? "已认证营业执照及法人身份证" : "已认证身份证及本人头像";
    }

    /* ---------------- 当前用户与位置 ---------------- */

    public static String getLocalPhone(Context context) {
        return BradenoCommUtil.getMobileNumber();
    }

    /** 当前司机及其位置（SaveDataGlobal 的 latLng 为 "纬度-经度"） */
    public static TradeUserInfo getUserInfo(Context context) {
        TradeUserInfo info = new TradeUserInfo();
        info.setPartyid(BradenoCommUtil.getPartyId());
        info.setRealname(BradenoCommUtil.getNickName());
        info.setMobilenumber(BradenoCommUtil.getMobileNumber());
        // An empty stored value splits to one part, so latitude and longitude are set only when
        // exactly two parts result, and then always together.
        String[] latLng = SaveDataGlobal.getString("latLng", "").split("-");
        if (latLng.length == 2) {
            info.setLatitude(latLng[0]);
            info.setLongitude(latLng[1]);
        }
        return info;
    }

    public static TradeUserInfo buildUserInfo(Context context) {
        return getUserInfo(context);
    }

    /** {"lat":..,"lng":..}，无定位时为 {} */
    public static String getLocationJson(Context context) {
        JSONObject json = new JSONObject();
        TradeUserInfo info = getUserInfo(context);
        try {
            // Both keys are written together because getUserInfo sets both or neither; a
            // JSONException is only logged and whatever was built is returned.
            if (info.getLatitude() != null) {
                json.put("lat", info.getLatitude());
                json.put("lng", info.getLongitude());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static boolean isNetworkAvailable() {
        // Uses the shared ViewUtil.mContext rather than a passed context.
        return NetworkUtil.isNetWorkAvailable(ViewUtil.mContext);
    }

    /* ---------------- 文字 ---------------- */

    public static boolean isChineseOrAlphanumeric(String s) {
        // The * quantifier lets the empty string match and return true; null returns false; only
        // U+4E00 to U+9FA5 counts as Chinese.
        return s != null && s.matches("^[\\u4e00-\\u9fa5A-Za-z0-9]*$");
    }

    public static boolean isChineseOrLetter(String s) {
        return s != null && s.matches("^[\\u4e00-\\u9fa5A-Za-z]*$");
    }

    public static String urlEncode(String s) {
        try {
            // Null encodes as the empty string; spaces become "+" as URLEncoder does.
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /** 金额保留两位小数，空为 "0.00" */
    public static String formatAmount(String amount) {
        // DecimalFormat rounds half-even by default: "12.5" gives "12.50", "0.125" gives "0.12".
        return new DecimalFormat("0.00").format(AppUtil.strToDouble(amount));
    }

    /** 货物描述：分号换成逗号，去掉首尾的分隔符 */
    public static String formatDescription(String description) {
        if (description == null) {
            return "";
        }
        // ASCII semicolons become full-width commas, then leading and trailing full-width commas
        // are stripped one by one: ";钢材;;20吨;" gives "钢材，，20吨", keeping inner runs.
        String s = description.replace(";", "，");
        while (s.startsWith("，")) {
            s = s.substring(1);
        }
        while (s.endsWith("，")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    public static String formatGoodsInfo(String goodsInfo) {
        return formatDescription(goodsInfo);
    }

    /** 城市加区县，超过 maxLength 截断 */
    public static String formatPlace(String city, String region, int maxLength) {
        // Both place formatters delegate to StringUtils.formatAddress with the same arguments.
        return StringUtils.formatAddress(city, region, maxLength);
    }

    public static String formatCityRegion(String city, String region, int maxLength) {
        return StringUtils.formatAddress(city, region, maxLength);
    }

    /* ---------------- 地址 ---------------- */

    /** "省-市-区县"，空的一级为 ""，如 ("全国","","") 为 "全国--" */
    public static String joinAddress(String province, String city, String district) {
        return (province == null ? "" : province) + "-" + (city == null ? "" : city) + "-"
                + (district == null ? "" : district);
    }

    /** 非空的各级用 "-" 连接，直辖市的省名与市名相同时只留一个 */
    public static String formatAddress(String province, String city, String district) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{province, city, district}) {
            // A part is kept only when non-empty, not starting with "全", and not equal to the text
            // built so far, either exactly or after dropping a trailing "市". Example:
            // ("北京","北京市","朝阳区") keeps "北京", drops "北京市" because "北京" plus "市" matches, and gives
            // "北京-朝阳区"; ("全国","","") gives "". The check compares against the whole built string,
            // so it only catches a repeat of the province.
            if (!TextUtils.isEmpty(part) && !part.startsWith("全") && !(sb.toString().equals(part)
                    || (part.endsWith("市") && sb.toString().equals(part.substring(0, part.length() - 1))))) {
                if (sb.length() > 0) {
                    sb.append("-");
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /** "省-市-区县" 中用于地址解析的城市：有市取市，否则取省 */
    public static String extractCity(String address) {
        // String.split drops trailing empty strings, so joinAddress's "全国--" becomes ["全国"] and
        // yields "全国"; "广东-深圳-南山" yields "深圳"; null yields "".
        String[] parts = address == null ? new String[0] : address.split("-");
        if (parts.length >= 2) {
            return parts[1];
        }
        return parts.length == 1 ? parts[0] : "";
    }

    /** "省-市-区县" 中最小一级 */
    public static String extractAddress(String address) {
        String[] parts = address == null ? new String[0] : address.split("-");
        // Same split rule: "广东-深圳-南山" gives "南山", "全国--" gives "全国", "" gives "".
        return parts.length == 0 ? "" : parts[parts.length - 1];
    }

    public static String getCity(String address) {
        return extractCity(address);
    }

    public static String getAddress(String address) {
        return extractAddress(address);
    }

    /** 选择地址页的结果 {"province","city","district"}（多选时取第一个） */
    public static TradeAddressInfo parseAddressInfo(String result) {
        TradeAddressInfo info = new TradeAddressInfo();
        if (TextUtils.isEmpty(result)) {
            return info;
        }
        try {
            // Input starting with "[" is read as an array and only its first object is used; an
            // empty array or non-object first element leaves info blank, and optString fills
            // missing keys with "".
            JSONObject json = result.trim().startsWith("[") ? new JSONArray(result).optJSONObject(0) : new JSONObject(result);
            if (json != null) {
                info.setProvince(json.optString("province"));
                info.setCity(json.optString("city"));
                info.setDistrict(json.optString("district"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    private static String chooseAddressUrl(String title, String showHistory, String classTag, boolean isStart,
            boolean showRegion, String isHaveGoto) {
        // Values are concatenated into the query as given; showCountry is the inverse of isStart,
        // so only destination pickers offer nationwide, while GPS address display follows isStart.
        return "lujing://address/chooseAddress?title=" + title + "&showCountry=" + !isStart + "&showProvince=true"
                + "&showCity=true&showRegion=" + showRegion + "&showHistoryAddress=" + showHistory + "&classTag="
                + classTag + "&showSearchAddress=true&isStartAddress=" + isStart + "&isHaveAddressGoto="
                + isHaveGoto + "&isShowGPSAddress=" + isStart;
    }

    /** 选择出发地（到区县） */
    public static String buildStartSiteUrl(String showHistory, String classTag, String site, String isHaveGoto) {
        // Site pickers go down to district; the city selectors below pass false for showRegion and
        // put isBack where these put isHaveGoto.
        return chooseAddressUrl("选择出发地", showHistory, classTag, true, true, isHaveGoto);
    }

    /** 选择目的地（到区县，可选全国） */
    public static String buildEndSiteUrl(String showHistory, String classTag, String isHaveGoto) {
        return chooseAddressUrl("选择目的地", showHistory, classTag, false, true, isHaveGoto);
    }

    /** 选择出发城市 */
    public static String buildStartCitySelectorUrl(String showHistory, String classTag, String address, String isBack) {
        return chooseAddressUrl("选择出发地", showHistory, classTag, true, false, isBack);
    }

    /** 选择目的城市 */
    public static String buildEndCitySelectorUrl(String showHistory, String classTag, String isBack) {
        return chooseAddressUrl("选择目的地", showHistory, classTag, false, false, isBack);
    }
}
