/*
 * Lets the user pick a start and an end region and save them as a watched route. The start is
 * prefilled from the saved GPS address, and tapping either field opens DispatchActivity for a
 * picker with request code 200 or 201. onActivityResult splits the returned address into the
 * province, city and district fields that doAddLine sends. The add button is wired and blue only
 * while both display texts are non-empty, and this is re-checked after each pick or swap. onClick
 * runs validation, the 10-route limit from loadAttentionCount and a rights check before doAddLine,
 * which finishes with RESULT_OK on success.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradeno.authlib.AuthRight;
import com.bradeno.authlib.RightCode;
import com.bradeno.authlib.reponse.AuthCallback;
import com.bradeno.authlib.reponse.AuthReponse;
import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.NetworkUtil;
import com.bradeno.baselib.utils.StringTools;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.base.TradeTracker;
import com.bradeno.sdk.trade.common.auth.AuthErrorHandler;
import com.bradeno.sdk.trade.manager.AttentionManager;
import com.bradeno.sdk.trade.model.entity.AttentionActivityInfo;
import com.bradeno.sdk.trade.model.entity.TradeAddressInfo;
import com.bradeno.sdk.trade.utils.NotificationUtil;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.sdk.trade.utils.TradeConstants;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.LJTitleBar;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class AddFocusGoodsLineActivity extends BaseActivity implements View.OnClickListener {

    private LJTitleBar titleBar;
    private LinearLayout noneLineLayout, startSiteLayout, endSiteLayout;
    private ImageView changeAddressIcon, logoImage;
    private TextView startSiteText, endSiteText;
    private Button addLineButton;
    private RelativeLayout bottomLayout;

    /**
     * Passed into both picker URLs built by TradeUtils.
     */
    private String activityTag = "AddFocusGoodsLineActivity.class";

    private String startSiteResult;
    private String endSiteResult;
    /**
     * These six parts are what addAttentionLine receives. Each one is set to an empty string for
     * the 全国-- selection, and a part that was never set stays null.
     */
    private String startProvince, startCity, startDistrict;
    private String endProvince, endCity, endDistrict;
    /**
     * Holds the "line" extra. When it is non-empty the screen runs in skip mode, and after a
     * successful add the right title text changes instead of noneLineLayout being hidden.
     */
    private String lineParam = "";
    private String pendingUrl;
    /**
     * The saved GPS address is read once in initData. Its first two '-' parts prefill the start,
     * and setStartSite reuses them to build the picker URL.
     */
    private String locationAddress;
    /**
     * Stays 0 until loadAttentionCount returns. If that query returns an empty count, the
     * 10-route check in onClick sees 0.
     */
    private int attentionCount = 0;//关注路线数目
    /**
     * Set when the count query fails. While it is true, onClick refuses to add and starts a new
     * query instead.
     */
    private boolean attentionCountFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("activity_add_focusline"));
        // initView must run first because initData writes into startSiteText and addLineButton,
        // and initTitle must precede initData because initData changes the title bar.
        initView();
        initTitle();
        initData();
        initListener();
        loadAttentionCount();
    }

    @Override
    protected void initTitle() {
        titleBar = (LJTitleBar) findView(EUExUtil.getResIdID("adress_title"));
        titleBar.setTitle("添加关注路线");
        titleBar.setShowLine(false);
        titleBar.setBackBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AddFocusGoodsLineActivity.this.finish();

            }
        });
    }

    @Override
    protected void initView() {
        noneLineLayout = (LinearLayout) findView(EUExUtil.getResIdID("none_line"));
        changeAddressIcon = (ImageView) findView(EUExUtil.getResIdID("change_address"));
        startSiteLayout = (LinearLayout) findView(EUExUtil.getResIdID("start_site_ll"));
        endSiteLayout = (LinearLayout) findView(EUExUtil.getResIdID("end_site_ll"));
        endSiteText = (TextView) findView(EUExUtil.getResIdID("end_site_tv"));
        startSiteText = (TextView) findView(EUExUtil.getResIdID("start_site_tv"));
        addLineButton = (Button) findView(EUExUtil.getResIdID("add_line_btn"));
    }

    @Override
    protected void initData() {
        lineParam = getIntent().getStringExtra("line");
        if (!TextUtils.isEmpty(lineParam)) {
            // In skip mode the back button is hidden and the right text closes the screen, so
            // leaving this way never goes through finishWithResult.
            titleBar.setRightText("跳过");
            titleBar.showBack(false);
            titleBar.setRightTextVisibility(true);
            titleBar.setRightTextClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AddFocusGoodsLineActivity.this.finish();
                }
            });
        }
        locationAddress = SaveDataGlobal.getString(
                "gpsLocationAddress", "");
        if (!TextUtils.isEmpty(locationAddress)) {
            // Example: "广东-广州-天河" gives province 广东, city 广州 and the text 广东-广州. A third part is
            // ignored here, so startDistrict stays unset.
            String[] strings = locationAddress.split("-");
            if (strings.length == 1) {
                startProvince = strings[0];
                startSiteText.setText(startProvince);
            } else if (strings.length > 1) {
                startProvince = strings[0];
                startCity = strings[1];
                startSiteText.setText(startProvince + "-" + startCity);
            }
        } else {
            startSiteText.setHint("请选择起始地");
        }
        // Both texts must be non-empty for the button to be wired and blue; otherwise its listener
        // is removed and it turns grey, so taps do nothing.
        if (siteNotEmpty()) {
            addLineButton.setOnClickListener(this);
            addLineButton.setBackgroundResource(EUExUtil.getResDrawableID("waybill_shape_blue_btn"));
        } else {
            addLineButton.setOnClickListener(null);
            addLineButton.setBackgroundResource(EUExUtil.getResDrawableID("waybill_shape_gray_btn"));
        }
    }

    private void loadAttentionCount() {
        // The callback overwrites attentionCount only when the response carries a non-empty count
        // string, which AppUtil.strToInt converts to a number.
        AttentionManager.getInstance().queryAttentionInfo(new BusinessHandler(this) {
            @Override
            public void onSuccess(Object result) {
                attentionCountFailed = false;
                if (result != null) {
                    AttentionActivityInfo info = (AttentionActivityInfo) result;
                    String aCount = info.getCount();
                    if (!TextUtils.isEmpty(aCount)) {
                        attentionCount = AppUtil.strToInt(aCount);
                    }
                }
            }

            // On failure the previous attentionCount is kept, and adding waits for a reload.
            @Override
            public void onException(int errorCode, String errorMessage) {
                attentionCountFailed = true;
            }

        });
    }


    @Override
    protected void initListener() {
        // addLineButton is left out here because its listener is toggled by the site checks
        // instead.
        endSiteLayout.setOnClickListener(this);
        startSiteLayout.setOnClickListener(this);
        changeAddressIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Ids are compared by resource name through EUExUtil. add_line_btn only reaches this
        // method while its listener is set, which requires both sites to be filled.
        if (EUExUtil.getResIdID("change_address") == vid) {// 地址转换
            transiteSite();
        } else if (EUExUtil.getResIdID("start_site_ll") == vid) {// 点击出发地弹出地址选择框
            setStartSite();
        } else if (EUExUtil.getResIdID("end_site_ll") == vid) {//点击目的地弹出地址选择框
            setEndSite();
        } else if (EUExUtil.getResIdID("add_line_btn") == vid) {//添加关注路线
            // When AppUtil.clickFilter returns true the click is dropped before any toast or
            // request.
            if (AppUtil.clickFilter()) {
                return;
            }
            if (validate()) {
                // Compares the shown texts, so the same text on both ends, such as 广东-广州 twice, is
                // refused.
                if (startSiteText.getText().toString().trim().equals(endSiteText.getText().toString().trim())) {
                    showToast("起始地与目的地不可以相同哦！");
                } else {
                    // A failed count query blocks the add and starts a retry, so the limit below
                    // is only checked against a count that loaded or the initial 0.
                    if (attentionCountFailed) {
                        showToast(getString(EUExUtil.getResStringID("http_error")));
                        loadAttentionCount();
                    } else if (attentionCount >= 10) {
                        AppUtil.showToast(this, "最多只能添加10条路线");
                    } else {
                        // The network is checked only after the local checks. A missing network
                        // shows the same http_error text, but without retrying the count.
                        if (!NetworkUtil.isNetWorkAvailable(this)) {
                            showToast(getString(EUExUtil.getResStringID("http_error")));
                        } else {
                            // The progress dialog stays up through the rights query and, on
                            // success, through doAddLine, whose callbacks dismiss it. Only the
                            // denied branch dismisses it here.
                            showProgressDialog("正在努力请求中");
                            AuthRight.getInstance().query(0, RightCode.GOODS_GUANZHULUXIAN, new AuthCallback() {
                                @Override
                                public void onData(int promise, AuthReponse reponse) {
                                    if (reponse.isSuccess()) {
                                        doAddLine();
                                    } else {
                                        dismissProgressDialog();
                                        AuthErrorHandler.handle(AddFocusGoodsLineActivity.this, RightCode.GOODS_GUANZHULUXIAN, reponse);
                                    }
                                }
                            });

                        }
                    }
                }
            }
        }
    }

    private void setEndSite() {
        // param tells the picker whether the end field already has text. It is "true" when the
        // field has text and the other literal otherwise.
        String s = endSiteText.getText().toString();
        String param = "";
        if (!TextUtils.isEmpty(s)) {
            param = "true";
        } else {
            param = "flase";
        }
        Intent intent = new Intent();
        intent.setClassName(this, "com.bradeno.sdk.common.DispatchActivity");
        intent.putExtra("url", TradeUtils.buildEndSiteUrl("true", activityTag, param));
        // Request code 201 routes the picked end back to the second case of onActivityResult.
        startActivityForResult(intent, 201);
    }

    /**
     * 设置出发地
     */
    private void setStartSite() {
        String startSite = "";
        String endSite = "";
        String site = "";
        // site is built from the first two parts of the GPS address. For example, "广东-广州-天河"
        // becomes "广东-广州", and with no saved address it is just "-".
        if (StringUtils.isNotEmpty(locationAddress)) {
            String[] strings = locationAddress.split("-");
            if (strings.length == 1) {
                startSite = strings[0];
            } else if (strings.length > 1) {
                startSite = strings[0];
                endSite = strings[1];
            }
        }
        site = startSite + "-" + endSite;
        String s = startSiteText.getText().toString();
        String param = "";
        if (!TextUtils.isEmpty(s)) {
            param = "true";
        } else {
            param = "flase";
        }
        Intent intent = new Intent();
        intent.setClassName(this, "com.bradeno.sdk.common.DispatchActivity");
        intent.putExtra("url", TradeUtils.buildStartSiteUrl("true", activityTag, site, param));
        // Request code 200 matches the start-site case in onActivityResult.
        startActivityForResult(intent, 200);
    }


    /**
     * 地址转换
     */
    private void transiteSite() {
        // Checking before the swap gives the same result as checking after it, since swapping the
        // two texts does not change whether both are non-empty.
        if (siteNotEmpty()) {
            addLineButton.setOnClickListener(this);
            addLineButton.setBackgroundResource(EUExUtil.getResDrawableID("waybill_shape_blue_btn"));
        } else {
            addLineButton.setOnClickListener(null);
            addLineButton.setBackgroundResource(EUExUtil.getResDrawableID("waybill_shape_gray_btn"));
        }
        // The parts of the end text become the start fields and the parts of the start text become
        // the end fields; then the two texts trade places.
        String startSite = startSiteText.getText().toString();
        String endSite = endSiteText.getText().toString();
        // 全国-- is checked first because String.split drops trailing empty strings.
        // "全国--".split("-") yields one part, which would otherwise be treated as a province.
        if (endSite.equals("全国--")) {// 原目的地为全国--
            startProvince = "";
            startCity = "";
            startDistrict = "";
        } else {
            // One part goes through StringTools.checkZXS and may yield a province and a city, two
            // parts give a province and a city, and three parts add the district. 省 is removed
            // from the province, so "广东省-广州" gives 广东 and 广州. More than three parts leave the
            // fields as they were.
            String[] strings = endSite.split("-");
            if (strings.length == 1) {
                startProvince = strings[0];
                startProvince = startProvince.replace("省", "");
                String zxs = StringTools.checkZXS(startProvince);
                String[] zxss = zxs.split("-");
                if (zxss != null && zxss.length > 0) {
                    if (zxss.length == 1) {
                        startProvince = zxss[0];
                        startCity = "";
                        startDistrict = "";
                    }
                    if (zxss.length == 2) {
                        startProvince = zxss[0];
                        startCity = zxss[1];
                        startDistrict = "";
                    }
                }
            } else if (strings.length == 2) {
                startProvince = strings[0];
                startProvince = startProvince.replace("省", "");
                startCity = strings[1];
                startDistrict = "";
            } else if (strings.length == 3) {
                startProvince = strings[0];
                startProvince = startProvince.replace("省", "");
                startCity = strings[1];
                startDistrict = strings[2];
            }
        }
        if (startSite.equals("全国--")) {// 原出发地为全国--
            endProvince = "";
            endCity = "";
            endDistrict = "";
        } else {
            // Same parsing as above, but it writes the end fields from the old start text.
            String[] strings = startSite.split("-");
            if (strings.length == 1) {
                endProvince = strings[0];
                endProvince = endProvince.replace("省", "");
                String zxs = StringTools.checkZXS(endProvince);
                String[] zxss = zxs.split("-");
                if (zxss != null && zxss.length > 0) {
                    if (zxss.length == 1) {
                        endProvince = zxss[0];
                        endCity = "";
                        endDistrict = "";
                    }
                    if (zxss.length == 2) {
                        endProvince = zxss[0];
                        endCity = zxss[1];
                        endDistrict = "";
                    }
                }
            } else if (strings.length == 2) {
                endProvince = strings[0];
                endProvince = endProvince.replace("省", "");
                endCity = strings[1];
                endDistrict = "";
            } else if (strings.length == 3) {
                endProvince = strings[0];
                endProvince = endProvince.replace("省", "");
                endCity = strings[1];
                endDistrict = strings[2];
            }
        }
        startSiteText.setText(endSite); // 设置出发地的值
        endSiteText.setText(startSite); // 设置目的地的址

    }

    /**
     * 添加关注路线
     */
    private void doAddLine() {
        // Sends the six parts held in the fields rather than the texts on screen, so those parts
        // must already have been set by initData, a pick or a swap.
        AttentionManager.getInstance().addAttentionLine(startProvince, startCity, startDistrict, endProvince, endCity, endDistrict, new BusinessHandler(
                AddFocusGoodsLineActivity.this) {
            @Override
            public void onSuccess(Object result) {

                // The same tracking event is recorded whether the add succeeds or fails.
                TradeTracker.track("trade_add_attentionline", TradeConstants.EVENT_TAGS[1]);
                dismissProgressDialog();
                // With a null result the progress dialog closes, but the screen stays as it is and
                // does not finish.
                if (result != null) {
                    if (!TextUtils.isEmpty(lineParam)) {
                        titleBar.setRightText("完成");
                    } else {
                        noneLineLayout.setVisibility(View.GONE);
                    }

                    // 刷新添加关注路线的状态
                    String BCount = (String) result;
                    // Refreshes the cached GOODS_GUANZHULUXIAN right after an add. It then clears
                    // the end field and greys the button so the same route is not sent again from
                    // this screen.
                    AuthRight.getInstance().update(0, RightCode.GOODS_GUANZHULUXIAN, null);
                    endSiteText.setText("");
                    addLineButton.setOnClickListener(null);
                    addLineButton
                            .setBackgroundResource(EUExUtil.getResDrawableID("waybill_shape_gray_btn"));
                    // newNumber is attentionCount from before this add and is never empty. The
                    // stored value becomes attentionCount + 1 only when the stored string differs
                    // from it. Example: with attentionCount 3 and "5" stored, "4" is written and
                    // the update notification is posted; with "3" stored, nothing is written.
                    String preNumber = SaveDataGlobal.getString("NUMBER_ATTENTION_LINE", "");
                    String newNumber = attentionCount + "";//加之前关注总数
                    if (!TextUtils.isEmpty(newNumber)) {
                        if (!newNumber.equals(preNumber)) {//若相等不做处理,若不等则存最新的
                            SaveDataGlobal.putString("NUMBER_ATTENTION_LINE", AppUtil.strToInt(newNumber) + 1 + "");
                            NotificationUtil.notifyUpdate(AddFocusGoodsLineActivity.this);
                        }
                    }
                    showToast("路线添加成功");
                    // Finishes with RESULT_OK and an empty Intent, so a caller that started this
                    // screen for a result sees success.
                    finishWithResult();
                }
            }

            @Override
            public void onException(int errorCode, String errorMessage) {
                TradeTracker.track("trade_add_attentionline", TradeConstants.EVENT_TAGS[1]);
                dismissProgressDialog();
                // The server's message is shown as it is, and the screen stays open for another
                // try.
                AppUtil.showToast(AddFocusGoodsLineActivity.this, errorMessage);
            }
        });
    }


    private boolean validate() {
        boolean flag = false;
        String startSite = startSiteText.getText().toString().trim();
        String endSite = endSiteText.getText().toString().trim();
        // Texts are trimmed, so whitespace-only counts as empty. The start is checked first, so
        // only one toast shows at a time.
        if (TextUtils.isEmpty(startSite)) {
            showToast("起始地不能为空！");
        } else if (TextUtils.isEmpty(endSite)) {
            showToast("目的地不能为空！");
        } else {
            flag = true;
        }
        return flag;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that have no data, or a code other than RESULT_OK, are ignored and the fields
        // keep their values.
        if (data != null) {
            if (Activity.RESULT_OK == resultCode) {
                switch (requestCode) {
                    case 200:
                        startSiteResult = data.getStringExtra("result");
                        // The raw "result" string is parsed by TradeUtils and rejoined from its
                        // province, city and district before it is split.
                        TradeAddressInfo startSiteInfo = TradeUtils
                                .parseAddressInfo(startSiteResult);
                        startSiteResult = TradeUtils.joinAddress(startSiteInfo.getProvince(),
                                startSiteInfo.getCity(), startSiteInfo.getDistrict());


                        if (startSiteResult.equals("全国--")) {// 出发地为全国--
                            startProvince = "";
                            startCity = "";
                            startDistrict = "";
                            startSiteText.setText(startSiteResult);
                        } else {
                            // Same rules as transiteSite, except the start text is rebuilt from
                            // the parsed parts. With three parts the joined string is shown as it
                            // is, and with more than three both the text and the fields stay
                            // unchanged.
                            String[] strings = startSiteResult.split("-");
                            if (strings.length == 1) {
                                startProvince = strings[0];
                                startProvince = startProvince.replace("省", "");
                                String zxs = StringTools.checkZXS(startProvince);
                                String[] zxss = zxs.split("-");
                                if (zxss != null && zxss.length > 0) {
                                    if (zxss.length == 1) {
                                        startProvince = zxss[0];
                                        startCity = "";
                                        startDistrict = "";
                                        startSiteText.setText(startProvince);
                                    }
                                    if (zxss.length == 2) {
                                        startProvince = zxss[0];
                                        startCity = zxss[1];
                                        startDistrict = "";
                                        startSiteText.setText(startProvince + "-" + startCity);
                                    }
                                }
                            } else if (strings.length == 2) {
                                startProvince = strings[0];
                                startProvince = startProvince.replace("省", "");
                                startCity = strings[1];
                                startDistrict = "";
                                startSiteText.setText(startProvince + "-" + startCity);
                            } else if (strings.length == 3) {
                                startProvince = strings[0];
                                startProvince = startProvince.replace("省", "");
                                startCity = strings[1];
                                startDistrict = strings[2];
                                startSiteText.setText(startSiteResult);
                            }
                        }


                        // Re-checked after each pick because the start may have changed from empty
                        // to filled.
                        if (siteNotEmpty()) {
                            addLineButton.setOnClickListener(this);
                            addLineButton
                                    .setBackgroundResource(EUExUtil.getResDrawableID("waybill_shape_blue_btn"));
                        } else {
                            addLineButton.setOnClickListener(null);
                            addLineButton
                                    .setBackgroundResource(EUExUtil.getResDrawableID("waybill_shape_gray_btn"));
                        }
                        break;
                    case 201:
                        endSiteResult = data.getStringExtra("result");
                        TradeAddressInfo endSiteInfo = TradeUtils.parseAddressInfo(endSiteResult);
                        endSiteResult = TradeUtils.joinAddress(endSiteInfo.getProvince(),
                                endSiteInfo.getCity(), endSiteInfo.getDistrict());
                        if ("全国--".equals(endSiteResult)) {// 目的地为全国--
                            endProvince = "";
                            endCity = "";
                            endDistrict = "";
                            endSiteText.setText(endSiteResult);
                        }else {
                            // Mirrors the start case, writing endProvince, endCity, endDistrict
                            // and the end text.
                            String[] strings = endSiteResult.split("-");
                            if (strings.length == 1) {
                                endProvince = strings[0];
                                endProvince = endProvince.replace("省", "");
                                String zxs = StringTools.checkZXS(endProvince);
                                String[] zxss = zxs.split("-");
                                if (zxss != null && zxss.length > 0) {
                                    if (zxss.length == 1) {
                                        endProvince = zxss[0];
                                        endCity = "";
                                        endDistrict = "";
                                        endSiteText.setText(endProvince);
                                    }
                                    if (zxss.length == 2) {
                                        endProvince = zxss[0];
                                        endCity = zxss[1];
                                        endDistrict = "";
                                        endSiteText.setText(endProvince + "-" + endCity);
                                    }
                                }
                            } else if (strings.length == 2) {
                                endProvince = strings[0];
                                endProvince = endProvince.replace("省", "");
                                endCity = strings[1];
                                endDistrict = "";
                                endSiteText.setText(endProvince + "-" + endCity);
                            } else if (strings.length == 3) {
                                endProvince = strings[0];
                                endProvince = endProvince.replace("省", "");
                                endCity = strings[1];
                                endDistrict = strings[2];
                                endSiteText.setText(endSiteResult);
                            }
                        }

                        if (siteNotEmpty()) {
                            addLineButton.setOnClickListener(this);
                            addLineButton
                                    .setBackgroundResource(EUExUtil.getResDrawableID("waybill_shape_blue_btn"));
                        } else {
                            addLineButton.setOnClickListener(null);
                            addLineButton
                                    .setBackgroundResource(EUExUtil.getResDrawableID("waybill_shape_gray_btn"));
                        }
                        break;
                }
            }
        }
    }
    private void finishWithResult() {
        // The empty Intent only carries the result code; no route data is passed back.
        setResult(Activity.RESULT_OK, new Intent());
        AddFocusGoodsLineActivity.this.finish();
    }

    /**
     * 判断地址不为空
     */
    private boolean siteNotEmpty() {
        String startSite = startSiteText.getText().toString().trim();
        String endSite = endSiteText.getText().toString().trim();
        // Returns false when either trimmed text is empty. Callers use the result to wire the add
        // button and turn it blue or grey.
        if (TextUtils.isEmpty(startSite) || TextUtils.isEmpty(endSite)) {
            return false;
        } else {
            return true;
        }
    }
}
