/*
 * Takes a URL from the "url" extra and picks one of three actions by scheme: open it in the in-app
 * web page, route it by host and path to a target screen, or show an upgrade prompt. handleUrl and
 * each host handler return one of the RESULT_ codes. onCreate uses that code to decide whether the
 * activity finishes at once or stays open for a reply. onActivityResult passes a picked result
 * back to this activity's own caller through setResult, mostly as a "result" extra, and then
 * finishes. URL query parameters reach target screens as String extras, built by buildExtras from
 * the keys that getQueryKeys parses.
 */
package com.bradeno.sdk.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.ui.BaseActivity;
import com.bradeno.sdk.address.AddressActivity;
import com.bradeno.sdk.address.AddressConfig;
import com.bradeno.sdk.address.AddressEndActivity;
import com.bradeno.sdk.party.CertificateHelper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * URL分发Activity
 */
public class DispatchActivity extends BaseActivity {
    /**
     * Request code whose reply is passed to the caller with RESULT_OK when the child returns
     * RESULT_OK; any other outcome just finishes.
     */
    private static final int REQUEST_SHARE = 32;

    /**
     * Request code for the single address picker; its reply is a "value" string that is split on
     * '-' into province, city and district.
     */
    private static final int REQUEST_SELECT_ADDRESS = 33;

    /**
     * Request code whose reply already holds a "result" string, which is passed on unchanged.
     */
    private static final int REQUEST_SELECT_RESULT = 34;

    private static final int REQUEST_PICK_IMAGE = 35;

    /**
     * Request codes whose child result code and data are forwarded to the caller exactly as
     * received.
     */
    private static final int REQUEST_FORWARD_A = 36;

    private static final int REQUEST_FORWARD_B = 37;

    private static final int REQUEST_CODE_38 = 38;

    /**
     * Request code for the multi-select address page, whose reply carries a "multipleAddress"
     * string.
     */
    private static final int REQUEST_MULTIPLE_ADDRESS = 39;


    // 自定义的scheme
    private static final String LUJING_SCHEME = "lujing";


    /** 成功处理URL返回值 */
    private static final int RESULT_SUCCESS = 0;

    /** H5无法处理返回值 */
    private static final int RESULT_UNHANDLED = 1;

    /**
     * Codes 2 to 4 are handled like success in onCreate: the activity finishes straight away.
     */
    private static final int RESULT_CODE_2 = 2;

    private static final int RESULT_CODE_3 = 3;

    private static final int RESULT_CODE_4 = 4;

    /** 已启动页面并等待其返回结果 */
    private static final int RESULT_STARTED_ACTIVITY = 5;

    /** 无法处理或启动页面失败 */
    private static final int RESULT_ERROR = 6;

    /** 表示H5与APP版本不兼容返回值 */
    private static final int RESULT_UPGRADE_REQUIRED = 7;

    /**
     * Returned for the eCargo host; like RESULT_STARTED_ACTIVITY, it keeps this activity open in
     * onCreate.
     */
    private static final int RESULT_ECARGO = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception thrown while parsing or routing this URL is caught below and closes the
        // activity.
        String url = getIntent().getStringExtra("url");
        try {
            int res = handleUrl(Uri.parse(url));
            // Codes meaning the work is done or has failed close this activity at once. Codes 5
            // and 8 leave it open so that onActivityResult can still deliver a reply.
            switch (res) {
                case RESULT_ERROR:
                case RESULT_CODE_2:
                case RESULT_CODE_3:
                case RESULT_CODE_4:
                case RESULT_SUCCESS:
                case RESULT_UPGRADE_REQUIRED:
                case RESULT_UNHANDLED:
                    finish();
                    break;
                case RESULT_ECARGO:
                case RESULT_STARTED_ACTIVITY:
                    break;
            }
        } catch (Exception e) {
            // A failure anywhere in routing ends this activity rather than leaving it on screen.
            finish();
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    private int handleUrl(Uri uri) {
        int res = RESULT_UNHANDLED;
        if (uri == null || uri.getScheme() == null
                || (TextUtils.isEmpty(uri.getHost()) && !uri.getScheme().startsWith("file"))) {
            return RESULT_UNHANDLED;
        }

        // Scheme checks use prefix matching. A local file URL opens in the web page with the URL
        // alone, and no query extras are copied.
        if (uri.getScheme().startsWith("file")) {
            // 处理本地文件URL
            Intent intent = new Intent(this, OnlineHtmlActivity.class);
            intent.putExtra("url", uri.toString());
            startActivity(intent);
            res = RESULT_SUCCESS;
        } else if (uri.getScheme().startsWith("http") || uri.getScheme().startsWith("https")) {
            // 处理https://host/pathSegment.../lastSegment格式的URL

            Intent intent = new Intent(this, OnlineHtmlActivity.class);
            intent.putExtra("url", uri.toString());
            // Every query parameter is also copied as a String extra. For
            // "...?title=Help&share=1", the web page shows the title "Help" and a share button.
            intent.putExtras(buildExtras(uri));
            startActivity(intent);
            res = RESULT_SUCCESS;
        } else if (uri.getScheme().startsWith(LUJING_SCHEME) && !TextUtils.isEmpty(uri.getPath())) {
            // 处理lujing://host/relativePath
            res = routeHost(uri);
        }

        return res;
    }

    /**
     * Each distinct query key is mapped to the decoded value that Uri.getQueryParameter returns,
     * which is the value of the key's first occurrence.
     */
    private Bundle buildExtras(Uri uri) {
        Bundle bundle = new Bundle();
        for (String queryParam : getQueryKeys(uri)) {
            bundle.putString(queryParam, uri.getQueryParameter(queryParam));
        }
        return bundle;
    }

    /**
     * Splits the raw query by hand, one '&'-separated pair at a time, and keeps first-seen order
     * without duplicates. For example, "a=1&b&a=2" yields {a, b}: "b" has no '=' before the next
     * '&', so the whole pair becomes the name.
     */
    private Set<String> getQueryKeys(Uri uri) {
        String query = uri.getEncodedQuery();
        if (query == null) {
            return Collections.emptySet();
        } else {
            Set<String> names = new LinkedHashSet();
            int start = 0;
            do {
                int next = query.indexOf('&', start);
                int end = (next == -1) ? query.length() : next;
                int separator = query.indexOf('=', start);
                // An '=' found after this pair's end belongs to a later pair, so the name runs to
                // the end of the pair instead.
                if (separator > end || separator == -1) {
                    separator = end;
                }
                String name = query.substring(start, separator);
                names.add(Uri.decode(name));
                // Moves past the '&'. A trailing '&' ends the loop because start then equals the
                // query length: for "a=1&", end is 3, start becomes 4, and the loop stops.
                start = end + 1;
            } while (start < query.length());
            // Callers only iterate this set; the returned view cannot be modified.
            return Collections.unmodifiableSet(names);
        }
    }

    /**
     * Dispatches on the host by exact, case-sensitive match. An unrecognised host keeps
     * RESULT_ERROR, which makes onCreate finish.
     */
    private int routeHost(Uri uri) {
        int res = RESULT_ERROR;
        String host = uri.getHost();

        if ("lifeCircle".equals(host)) {
            res = handleLifeCircle(uri);
        } else if ("map".equals(host)) {
            res = handleMap(uri);
        } else if ("party".equals(host)) {
            res = handleParty(uri);
        } else if ("image".equals(host)) {
            res = handleImage(uri);
        } else if ("address".equals(host)) {
            res = handleAddress(uri);
        } else if ("square".equals(host)) {
            res = handleSquare(uri);
        } else if ("findShipper".equals(host)) {
            res = handleFindShipper(uri);
        } else if ("trade".equals(host)) {
            res = handleTrade(uri);
        } else if ("driver".equals(host) || "common".equals(host)) {
            res = handleDriverOrCommon(uri);
        } else if ("wallet".equals(host)) {
            res = handleWallet(uri);
        } else if ("insurance".equals(host)) {
            res = handleInsurance(uri);
        } else if ("eCargo".equals(host)){
            res = handleECargo(uri);
        } else if ("chat".equals(host)) {
            res = handleChat(uri);
        }
        return res;
    }

    private int handleMap(Uri uri) {
        return RESULT_SUCCESS;
    }

    private int handleLifeCircle(Uri uri) {
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            path = path.substring(1);
        }

        Intent intent = null;
        // Target screens are named by class-name string, not by class literal, so each one is
        // looked up only when it is started.
        if ("mainPage".equals(path)) {// 生活圈首页
            intent = new Intent();
            intent.setClassName(this, "com.bradeno.lbc.app.home.RecommendedMerchantsActivity");
        } else if ("shopping".equals(path)) {// 全城购首页
            intent = new Intent();
            intent.setClassName(this, "com.bradeno.lbc.app.home.ShoppingActivity");
        } else if ("brandList".equals(path)) {// 品牌列表页面
            intent = new Intent();
            intent.setClassName(this, "com.bradeno.lbc.app.brand.BrandActivity");
        } else if ("brandDetail".equals(path)) {// 品牌详情页面
            intent = new Intent();
            intent.setClassName(this, "com.bradeno.lbc.app.brand.BrandDetailActivity");
        } else if ("orderList".equals(path)) {// 我的商品订单列表页面
            intent = new Intent();
            intent.setClassName(this, "com.bradeno.lbc.app.order.OrderListActivity");
        }  else if ("merchantDetail".equals(path)) {// 商家详情页面
            intent = new Intent();
            intent.setClassName(this, "com.bradeno.lbc.app.home.MerchantDetailActivity");
        } else if ("couponDetail".equals(path)) {// 优惠券详情页面
            intent = new Intent();
            intent.setClassName(this, "com.bradeno.lbc.app.home.CouponDetailActivity");
        } else if ("goodsDetail".equals(path)) {// 商品详情页面
            intent = new Intent();
            intent.setClassName(this, "com.bradeno.lbc.app.goods.GoodsDetailActivity");
        } else if ("outerCityParkList".equals(path)) {// 专线列表页面
            intent = new Intent();
            intent.setClassName(this, "com.bradeno.lbc.app.home.OuterCityParkListActivity");
        } else if ("attentionList".equals(path)) {// 关注列表页面
            intent = new Intent();
            intent.setClassName(this, "com.bradeno.lbc.app.home.AttentionListActivity");
        } else if ("etcHome".equals(path)) {// 高速通行证首页
            intent = new Intent();
            intent.setClassName(this, "com.bradeno.lbc.app.etc.EtcHomeActivity");
        } else {
            // An unknown path shows the upgrade toast and returns before any intent is built.
            showToast("请升级到最新版本");
            return RESULT_UPGRADE_REQUIRED;
        }

        if (intent != null) {
            // All query parameters are passed on to the target screen as String extras.
            intent.putExtras(buildExtras(uri));
            try {
                // If no activity matches the named class, startActivity throws
                // ActivityNotFoundException, which is reported as RESULT_ERROR.
                startActivity(intent);
            } catch (Exception e) {
                return RESULT_ERROR;
            }
        }

        return RESULT_SUCCESS;
    }

    private int handleParty(Uri uri) {
        int res;
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            path = path.substring(1);
        }

        // The certificate paths hand off to CertificateHelper with this activity as context and
        // report success, so onCreate finishes right afterwards.
        if ("userCertificate".equals(path)) {// 用户实名认证 -- 个人
            CertificateHelper.openUserCertificate(this);
            res = RESULT_SUCCESS;
        } else if ("userCertificateBoth".equals(path)) {// 用户实名认证 -- 所有
            CertificateHelper.openUserCertificateBoth(this);
            res = RESULT_SUCCESS;
        } else if ("selectShippingAddress".equals(path)) {
            res = RESULT_STARTED_ACTIVITY;
        } else if ("partyCenter".equals(path)) {
            res = RESULT_SUCCESS;
        } else {
            showToast("请升级到最新版本");
            res = RESULT_UPGRADE_REQUIRED;
        }
        return res;
    }

    private int handleImage(Uri uri) {
        int res;
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            path = path.substring(1);
        }

        if ("selectImage".equals(path)) {
            res = RESULT_STARTED_ACTIVITY;
        } else {
            showToast("请升级到最新版本");
            res = RESULT_UPGRADE_REQUIRED;
        }
        return res;
    }

    /**
     * Opens an address picker for a result: the multi-select page when isMultiSelect is exactly
     * "true", otherwise the single picker. Both branches return RESULT_STARTED_ACTIVITY, so this
     * activity stays open until onActivityResult passes the choice on.
     */
    private int handleAddress(Uri uri) {
        int res;
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            path = path.substring(1);
        }
        if ("chooseAddress".equals(path)) {
            Intent intent = new Intent();
            String title = uri.getQueryParameter("title");
            String showCountry = uri.getQueryParameter("showCountry");
            String showProvince = uri.getQueryParameter("showProvince");
            String showCity = uri.getQueryParameter("showCity");
            String showRegion = uri.getQueryParameter("showRegion");
            String showHistoryAddress = uri.getQueryParameter("showHistoryAddress");
            String classTag = uri.getQueryParameter("classTag");
            String showSearchAddress = uri.getQueryParameter("showSearchAddress");
            String isStartAddress = uri.getQueryParameter("isStartAddress");
            String isHaveAddressGoto = uri.getQueryParameter("isHaveAddressGoto");
            String isMultiSelect = uri.getQueryParameter("isMultiSelect");
            String checkAddressList = uri.getQueryParameter("checkAddressList");
            String isShowGPSAddress = uri.getQueryParameter("isShowGPSAddress");
            // The query flags are still raw strings at this point; buildAddressConfig turns them
            // into booleans.
            AddressConfig config = buildAddressConfig(title, showCountry, showProvince, showCity, showRegion,
                    showHistoryAddress, classTag, showSearchAddress, isStartAddress, isHaveAddressGoto, isShowGPSAddress);
            intent.putExtra("address_cfg", config);
            // "checkAddressList" goes only to the multi-select page, and only when it is present.
            if (!TextUtils.isEmpty(isMultiSelect) && "true".equals(isMultiSelect)) {
                if (!TextUtils.isEmpty(checkAddressList)) {
                    intent.putExtra("checkAddressList", checkAddressList);
                }
                intent.setClass(DispatchActivity.this, AddressEndActivity.class);
                startActivityForResult(intent, REQUEST_MULTIPLE_ADDRESS);
            } else {
                intent.setClass(DispatchActivity.this, AddressActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_ADDRESS);
            }
            res = RESULT_STARTED_ACTIVITY;
        } else {
            showToast("请升级到最新版本");
            res = RESULT_UPGRADE_REQUIRED;
        }
        return res;
    }

    /**
     * A flag is on only for the exact string "true", so a missing value or "TRUE" turns it off.
     * showRegion works the other way round and stays on unless it is exactly "false".
     */
    private AddressConfig buildAddressConfig(String title, String showCountry, String showProvince,
                                             String showCity, String showRegion, String showHistoryAddress, String classTag,
                                             String showSearchAddress, String isStartAddress, String isHaveAddressGoto,
                                             String isShowGPSAddress) {
        AddressConfig config = new AddressConfig();
        config.isItemShowFullProvince = "true".equals(showProvince);
        config.isItemShowCountry = "true".equals(showCountry);
        config.isShowHistroyAddress = "true".equals(showHistoryAddress);
        // The GPS address row appears only when a saved location address exists and the caller
        // asked for the row.
        config.isShowLocationAddres = !TextUtils.isEmpty(SaveDataGlobal.getString("gpsLocationAddress", ""))
                && "true".equals(isShowGPSAddress);

        config.isItemShowFullCity = "true".equals(showCity);
        config.isShowSearchAddress = "true".equals(showSearchAddress);
        config.location_address = SaveDataGlobal.getString("gpsLocationAddress", "");
        config.isShowRegion = !"false".equals(showRegion);
        // A missing tag or title becomes an empty string. A start address is typed "0" and every
        // other address "1", including when isStartAddress is missing.
        config.tag = TextUtils.isEmpty(classTag) ? "" : classTag;
        config.address_type = "true".equals(isStartAddress) ? "0" : "1";
        config.head_title = TextUtils.isEmpty(title) ? "" : title;
        config.isHaveAddressGoto = "true".equals(isHaveAddressGoto);
        return config;
    }

    private int handleSquare(Uri uri) {
        return 0;
    }

    private int handleFindShipper(Uri uri) {
        int res;
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            path = path.substring(1);
        }

        if ("shipperSourceDetail".equals(path)) {// 货主源详情
            Intent intent = null;

            if (intent != null) {
                intent.putExtras(buildExtras(uri));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    return RESULT_ERROR;
                }
            }
            res = RESULT_SUCCESS;
        } else {
            showToast("请升级到最新版本");
            res = RESULT_UPGRADE_REQUIRED;
        }
        return res;
    }

    private int handleTrade(Uri uri) {
        return 0;
    }

    private int handleDriverOrCommon(Uri uri) {
        return 0;
    }

    private int handleWallet(Uri uri) {
        return 0;
    }

    private int handleInsurance(Uri uri) {
        return 0;
    }

    private int handleECargo(Uri uri){
        return RESULT_ECARGO;
    }

    /**
     * Opens the chat screen by class name, with the query parameters as extras. Success returns 0,
     * the same value as RESULT_SUCCESS.
     */
    public int handleChat(Uri uri) {
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            path = path.substring(1);
        }

        if ("chatPerson".equals(path)) {// 进入聊天界面
            Intent intent = new Intent();
            intent.setClassName(this, "com.bradeno.contact.tfmessage.ui.ChatActivity");
            if (intent != null) {
                intent.putExtras(buildExtras(uri));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    return RESULT_ERROR;
                }
            }
        } else {
            showToast("请升级到最新版本");
            return RESULT_UPGRADE_REQUIRED;
        }
        return 0;
    }

    /**
     * Matches the reply to the request code used when the child was started, converts the reply
     * for this activity's caller, and closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHARE) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
                finish();
            } else {
                finish();
            }
        } else if (requestCode == REQUEST_SELECT_ADDRESS) {// 可以选择到市一级地址
            // The single address picker reports a pick with result code 1, not RESULT_OK.
            if (resultCode == 1) {
                if (data != null) {
                    String result = data.getStringExtra("value");
                    // Splits "value" on '-'. "P-C-D" fills province, city and district, and "P"
                    // fills only the province. Any other part count leaves all three empty.
                    String[] array = result.split("-");
                    String province = "";
                    String city = "";
                    String district = "";
                    if (array.length == 2) {
                        province = array[0];
                        city = array[1];
                    } else if (array.length == 3) {
                        province = array[0];
                        city = array[1];
                        district = array[2];
                    } else if (array.length == 1) {
                        province = array[0];
                    }
                    try {
                        // The caller receives a JSON string under "result"; "P-C" gives
                        // {"province":"P","city":"C","district":""}.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("province", province);
                        jsonObject.put("city", city);
                        jsonObject.put("district", district);
                        Intent intent = new Intent();
                        intent.putExtra("result", jsonObject.toString());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } catch (JSONException e) {
                        showToast("获取地址异常");
                        finish();
                    }
                }
            } else {
                finish();
            }
        } else if (requestCode == REQUEST_SELECT_RESULT) {// 以通用JSON串的形式来解析
            // Passes the string through under the same key. The activity finishes in every case,
            // and the caller gets the default canceled result if nothing was set.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String result = data.getStringExtra("result");
                Intent intent = new Intent();
                intent.putExtra("result", result);
                setResult(RESULT_OK, intent);
            }
            finish();
        } else if (requestCode == REQUEST_PICK_IMAGE) {
        } else if (requestCode == REQUEST_FORWARD_A) {
            // Forwards the child's result code and data unchanged.
            this.setResult(resultCode, data);
            finish();
        } else if (requestCode == REQUEST_FORWARD_B) {
            this.setResult(resultCode, data);
            finish();
        } else if (requestCode == REQUEST_MULTIPLE_ADDRESS) {
            // The multi-select page also reports success with result code 1, and its
            // "multipleAddress" string reaches the caller as "result".
            if (resultCode == 1) {
                if (data != null) {
                    String multipleAddress = data.getStringExtra("multipleAddress");
                    if (!TextUtils.isEmpty(multipleAddress)) {
                        Intent intent = new Intent();
                        intent.putExtra("result", multipleAddress);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showToast("获取地址异常");
                    }
                }
                finish();
            }
            finish();

        }
    }
}
