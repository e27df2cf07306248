/*
 * Shared app-wide values: request and result codes for activity results, a category code string,
 * and payment and WeChat settings.
 */
package appcan.jerei.zgzq.client.common;

import java.util.List;

public class SystemConstant {

    /*返回码*/
    public static final int LOGIN_REQUSET_CODE = 1000;//登录请求码
    public static final int LOGIN_RESULT_CODE_FAIL = 9999;//登录失败
    public static final int REQUESTCODE_4_CURRENTITEM = 1001;//图片

    public static final String PEIJIANSHANGCHENG = "1001001001";//配件商城

    /*支付宝相关*/
    public static final String ALIAPPID = "YOUR_ALIPAY_APP_ID";
    public static final String RSA_PRIVATE = "";// 商户私钥，pkcs8格式
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";

    /*微信相关*/
    public static List<String> MBREMARK;
    /**
     * These WeChat fields, like MBREMARK above, are not final. Any code can reassign them at
     * runtime.
     */
    public static String WXAPPSECRET = "";
    public static String PARTERNERID = "YOUR_WECHAT_PARTNER_ID";
}
