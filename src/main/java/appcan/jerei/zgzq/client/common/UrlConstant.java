/*
 * Gathers the request paths and complete addresses the client uses to reach its back-end services
 * and a few outside ones, as public static String fields on one class with no methods. Most values
 * are plain literals in one of three forms: paths that start with a slash, paths that do not, and
 * gateway-style paths whose first segment names a service group; a few are complete http or https
 * addresses that stand on their own. Seven fields are built from SystemConfig calls while the
 * class is initialized. CODEJSON is not final, and every other field is a compile-time constant.
 * Callers read the fields directly through the class name, and many fields hold identical strings.
 */
package appcan.jerei.zgzq.client.common;

import com.zaltemex.constant.SystemConfig;

/**
 * Declares no constructor, so the compiler supplies a public no-argument one; an instance would
 * carry no state of its own, since every field is static.
 */
public class UrlConstant {

    /**
     * Evaluated once, during class initialization, by calling SystemConfig.getBaseUrl(). Because
     * the field is final, a later change to that configuration does not reach it. Reading a
     * compile-time constant field of this class does not trigger that initialization, but reading
     * this field does.
     */
    public static final String rootUrl = SystemConfig.getBaseUrl();//后台统一路径
    /**
     * Not final, so any code can reassign it, and every later reader sees the new value. Since it
     * is not a compile-time constant, callers read it at run time instead of having it copied into
     * their own class files when they are compiled.
     */
    public static String CODEJSON = "/getCodeJson.action";
    /**
     * Relative and ends with a slash, so a name appended directly gives a nested path: "upload/" +
     * "a.png" is "upload/a.png". Unlike SUB_URL it has no leading slash.
     */
    public static final String BASE_ADDRESS_SERVLET = "upload/";
    /**
     * Starts with a slash, so appending it to a base that already ends in a slash gives two
     * slashes in a row; the base and the path must agree on which one carries the separator.
     */
    public static final String SUB_URL = "/core/control/control.jsp";//所有的postForm的请求地址
    /**
     * Uses a slash-led JSP path, while ALIPAYINFO_URL just below uses the gateway form with no
     * leading slash. Switching a caller from one to the other changes how the string joins a base
     * address.
     */
    public static final String ALIORDERINFO_URL = "/core/control/thirdparty/alipay/app/control.jsp";//传over获取阿里金额信息
    public static final String ALIPAYINFO_URL = "ZHZQ-MALL-BASE/app-api/pay/order/submit";//传over获取阿里金额信息--new
    public static final String WXORDER_URL = "/app/vehicle/confirm_pay.do";//未平凡车用到的生成微信支付订单--老下测
    /**
     * Already a complete https address. Prefixing rootUrl to it would give a string that holds two
     * schemes, and it ignores whatever getBaseUrl() returns.
     */
    public static final String WXORDER_URL2 = "https://api.payhost.example/pay/tenpay_app_common";//未平凡车用到的生成微信支付订单
    public static final String WXORDER2_URL = "/app/mbr/confirm_pay.do";//未知车型用到的生成微信支付签名
    public static final String WXORDERINFO_URL = "/core/control/thirdparty/weixin/app/control.jsp";//传over获取微信金额信息
    public static final String WXORDERYANZHENG_URL = "/app/wx/pay/checkOrderPayStatus.do";//微信支付结果效验

    /**
     * A complete address for an outside map place-search endpoint. It does not depend on rootUrl,
     * so it stays the same whatever base the configuration provides.
     */
    public static final String BMAP_PLACE_SEARCH = "http://api.map.baidu.com/place/v2/search";//百度地图根据搜索关键字获取地址

    public static final String USER_CODE = "/mbr/doLoadUserInfo.do";//根据token获取用户信息
    public static final String VERSION_URL = "/core/service/app/update/user.json";//版本信息

    public static final String LUNBO_URL = "/comm/widget/doSearchWidgetData.do";//app首页和头条文件夹的轮播图
    public static final String ISLOGIN_URL = "/comm/login/doCheck.do";//检测是否登录
    /**
     * REGISTER_URL, LOGIN_URL, WXLOGIN_URL and SAVEUSER_URL hold the same literal, as do
     * MYSCORE_URL, VERIFYLIST_URL, MESSAGE_CODE, VSETROLE_URL, LOGINOK_URL, PROWORK_URL,
     * EDITUSERINFO_URL and SURIMG_URL. Any difference between these operations therefore cannot
     * come from the path. Comparing a path with equals() against one of them matches them all.
     */
    public static final String REGISTER_URL = "/core/service/app/wcm/common/member/control.jsp";//注册接口
    public static final String LOGIN_URL = "/core/service/app/wcm/common/member/control.jsp";//登录
    public static final String WXLOGIN_URL = "/core/service/app/wcm/common/member/control.jsp";//微信登录
    public static final String SAVEUSER_URL = "/core/service/app/wcm/common/member/control.jsp";//保存用户信息
    /**
     * The seven fields from here through IMGS_URL share the member-car JSP path, and MYCAR_URL,
     * VERIFYCAR_URL, RENZHENGCAR_URL and ISPERFECT_URL repeat it. Changing the literal in one
     * field leaves the others pointing at the old path.
     */
    public static final String UNBINDCAR_URL = "/core/service/app/wcm/eshop/member/car/control.jsp";//解绑车辆
    public static final String CARTRAAIN_DETAIL_URL = "/core/service/app/wcm/eshop/member/car/control.jsp";//修改车的信息
    public static final String CARNO_URL = "/core/service/app/wcm/eshop/member/car/control.jsp";//绑定车辆
    public static final String CARPOP_URL = "/core/service/app/wcm/eshop/member/car/control.jsp";//设置默认车
    public static final String CAR_DETAIL = "/core/service/app/wcm/eshop/member/car/control.jsp";//车辆详情
    public static final String MYCAR_DETAIL_URL = "/core/service/app/wcm/eshop/member/car/control.jsp";//我的车详情
    public static final String IMGS_URL = "/core/service/app/wcm/eshop/member/car/control.jsp";//车辆图片
    /**
     * Points at a different JSP from CARTRAAIN_DETAIL_URL, although the two names differ only by
     * the trailing 2. CAROWN_URL, ISBIND_URL and GETSHARE_URL use this same path.
     */
    public static final String CARTRAAIN_DETAIL_URL2 = "/core/service/app/wcm/zhinengtong/control.jsp";//修改车的信息
    public static final String CAROWN_URL = "/core/service/app/wcm/zhinengtong/control.jsp";//绑定车辆
    public static final String ISBIND_URL = "/core/service/app/wcm/zhinengtong/control.jsp";//绑定车辆
    public static final String MYSCORE_URL = "/core/service/app/wcm/common/member/control.jsp";//个人积分
    /**
     * MYMSG_URL, ISREADMSG_URL and MSGTYPE_URL share one message JSP path with READMSG_URL and
     * COMMON_MESSAGE further down.
     */
    public static final String MYMSG_URL = "/core/service/app/wcm/common/message/app/control.jsp";//我的消息
    public static final String ISREADMSG_URL = "/core/service/app/wcm/common/message/app/control.jsp";//消息已读
    public static final String MSGTYPE_URL = "/core/service/app/wcm/common/message/app/control.jsp";//所有类型的消息
    public static final String VERIFYLIST_URL = "/core/service/app/wcm/common/member/control.jsp";//获取用户认证中心
    //VSETROLE_URL  LOGIN_URL 注册登录新接口
    public static final String REGSENDMSG = "ZHZQ-FRONT-BASE/app/regSendMsg";//注册短信接口code
    public static final String LOGINSENDMSG = "ZHZQ-FRONT-BASE/app/phone/sys/loginSendMsg";//快捷登录短信接口code
    public static final String SENDMSG = "ZHZQ-FRONT-BASE/app/phone/sys/sendMsg";//验证码登录短信接口code
    public static final String USERREGISTER = "ZHZQ-FRONT-BASE/app/userRegister";//注册接口 未备案
    public static final String USERLOGINBYWECHAT = "ZHZQ-FRONT-BASE/app/phone/sys/userLoginByWechat";//微信登录
    public static final String USERLOGINBYPWD = "ZHZQ-FRONT-BASE/app/phone/sys/userLoginByPwd";//密码登录
    public static final String USERLOGINBYCODE = "ZHZQ-FRONT-BASE/app/phone/sys/userLoginByCode";//快捷登录
    public static final String USERLOGINGETSLIDE = "ZHZQ-FRONT-BASE/app/get-app-sider";//获取滑块验证
    public static final String USERLOGINBYSLIDE = "ZHZQ-FRONT-BASE/app/phone/sys/app-login";//滑块验证登录
    /**
     * Shares the service group of the login fields above but sits under a different sub-path,
     * wcm/commonMember instead of app/phone/sys.
     */
    public static final String AUTOLOGIN = "ZHZQ-FRONT-BASE/wcm/commonMember/autoLogin";//自动登录
    public static final String PUSH_CID = "ZHZQ-FRONT-BASE/app/phone/push/cid";//上传推送cid
    /**
     * The third field in this group to repeat the member JSP literal used by LOGIN_URL, after
     * VSETROLE_URL and before LOGINOK_URL.
     */
    public static final String MESSAGE_CODE = "/core/service/app/wcm/common/member/control.jsp";//短信验证码接口
    public static final String VSETROLE_URL = "/core/service/app/wcm/common/member/control.jsp";//注册权限
    public static final String LOGINOK_URL = "/core/service/app/wcm/common/member/control.jsp";//登录并绑定注册接口

    public static final String MYCAR_URL = "/core/service/app/wcm/eshop/member/car/control.jsp";//我的车
    public static final String STATION_URL = "/core/service/app/wcm/eshop/store/control.jsp";//服务站
    public static final String VERIFYCAR_URL = "/core/service/app/wcm/eshop/member/car/control.jsp";//车辆认证

    /**
     * getZbUrl() runs once for each of these five fields during class initialization. Each result
     * is joined to a path with no leading slash, so the two only form a nested path if the
     * configured value ends in a slash: "h/" gives "h/zq/doSearchLivePreviewList.do". If the call
     * returns null, Java string concatenation turns the prefix into the text "null".
     */
    public static final String VIDEOLIST_URL = SystemConfig.getZbUrl() + "zq/doSearchLivePreviewList.do";//头条文件夹---直播首推前
    public static final String HISVIDEOLIST_URL = SystemConfig.getZbUrl() + "zq/doSearchLiveMediaList.do";//头条文件夹---直播回放前
    public static final String ALLVIDEOLIST_URL = SystemConfig.getZbUrl() + "zq/doSearchLiveShowList.do";//头条文件夹---直播首推（启用）
    public static final String ALLHISVIDEOLIST_URL = SystemConfig.getZbUrl() + "zq/doSearchLiveMediaAllList.do";//头条文件夹---直播回放（启用）
    public static final String VIDEOIMG_URL = SystemConfig.getZbUrl() + "zq/doSearchWidgetData.do";//直播头图

    public static final String NEWS_URL = "/core/service/app/wcm/cms/notice/control.jsp";//获取所有资讯信息
    public static final String COMMCODE_URL = "/core/control/wcm_common_website_param_detail/control.jsp";//公用类型查询接口
    public static final String QIANDAO = "/core/control/wcm_cms_sign_in/control.jsp";//签到

    /**
     * VEHICLE_URL, WHOLECAR_URL, VEHICLE_MODEL_URL, SELECTLIST, COLLECTCAR, GETSHAREPIC and
     * SAVESHARE all hold this one vehicle-model JSP path. Every operation listed in the trailing
     * comment has to be told apart by something other than the path.
     */
    public static final String VEHICLE_URL = "/core/service/app/wcm/cms/vehicle/model/control.jsp";//获取所有车信息 品牌接口，分类接口，详情展示列表接口，车款接口，级别列表接口，地区接口，区县接口，提交询价接口，经销商列表接口

    public static final String WHOLECAR_URL = "/core/service/app/wcm/cms/vehicle/model/control.jsp";//获取所有整车信息接口
    public static final String VEHICLE_MODEL_URL = "/core/service/app/wcm/cms/vehicle/model/control.jsp";
    public static final String SELECTLIST = "/core/service/app/wcm/cms/vehicle/model/control.jsp";//筛选列表
    public static final String STATIONINFO = "/core/service/app/wcm/eshop/store/control.jsp";
    public static final String PROWORK_URL = "/core/service/app/wcm/common/member/control.jsp";//省份市区接口

    /**
     * REPAIRRECORD_URL and FAULTREASON_URL carry the same trailing comment, but their paths
     * differ, one ending in serveform/detail and the other in serveform.
     */
    public static final String REPAIRRECORD_URL = "/core/service/app/wcm/sys/serveform/detail/control.jsp";//我的故障详细列表
    public static final String FAULTREASON_URL = "/core/service/app/wcm/sys/serveform/control.jsp";//我的故障详细列表


    public static final String COLLECTCAR = "/core/service/app/wcm/cms/vehicle/model/control.jsp";//收藏和取消收藏的接口


    /**
     * Has no leading slash, unlike most JSP paths around it, so joining it to a base without a
     * trailing slash runs the segments together. SUGGEST_URL, ZRWVOTE_SAVE_VOTE_LOG and
     * DRIVER_HOME_LIST use the same form.
     */
    public static final String USED_YINSIXIEYI = "core/service/app/wcm/common/page/widgets/control.jsp";//隐私协议
    public static final String SUGGEST_URL = "core/service/app/wcm/common/universal/data/control.jsp";//建议


    public static final String READMSG_URL = "/core/service/app/wcm/common/message/app/control.jsp";//设置消息为已读
    public static final String COMMON_MESSAGE = "/core/service/app/wcm/common/message/app/control.jsp";//通用值
    public static final String USED_DEALER = "/core/service/app/wcm/used/wcm_eshop_used_dealer/control.jsp";//二手车经销商
    public static final String MYORDERCOUNT_URL = "/core/service/app/wcm/eshop/order/detail/control.jsp";//获取用户订单未付款数


    public static final String CONTROL = "/core/service/app/wcm/common/area/control.jsp";//区域接口

    public static final String XIEYI_URL = "/ec/article/doLoadArticleByTypeNo.do";//根据分类型编号列获取文章列表

    public static final String RENZHENGCAR_URL = "/core/service/app/wcm/eshop/member/car/control.jsp";//车是否认证完毕

    public static final String EDITUSERINFO_URL = "/core/service/app/wcm/common/member/control.jsp";//修改用户资料

    public static final String SURIMG_URL = "/core/service/app/wcm/common/member/control.jsp";//上传图片

    public static final String ISPERFECT_URL = "/core/service/app/wcm/eshop/member/car/control.jsp";//泛车认证信息是否完善
    /**
     * VERIFYTRUE_URL and VERIFYTRUE_URL_NEW hold the same literal, so the _NEW suffix selects no
     * different path.
     */
    public static final String VERIFYTRUE_URL = "/core/service/app/wcm/eshop/goods/control.jsp";//泛车认证的选项
    public static final String VERIFYTRUE_URL_NEW = "/core/service/app/wcm/eshop/goods/control.jsp";//泛车认证的选项


    public static final String SUBREPAIR_URL = "/core/service/app/wcm/dms/workform/control.jsp";//提交反馈
    /**
     * Built from SystemConfig.getHeaderUrl() plus a path with no leading slash, so the header base
     * must end in a slash for the image path to nest under it. It is not a compile-time constant,
     * so reading it initializes the class, which also runs the getBaseUrl() and getZbUrl() calls.
     */
    public static final String HEADMOREN_URL = SystemConfig.getHeaderUrl() + "nativeuse/resource/images/user_center_head.png";//用户默认头像
    public static final String ZRWVOTE_SAVE_VOTE_LOG = "core/service/app/wcm/zrwvote/control.jsp";//保存投票
    public static final String CONTROL_CAR = "/core/service/app/wcm/used/car/control.jsp";//二手车提交详情,发车

    /**
     * Same path as SUBREPAIR_URL.
     */
    public static final String FAULT_PART_LIST = "/core/service/app/wcm/dms/workform/control.jsp";


    /**
     * Already ends in a query string, so further parameters must be added with "&". Appending
     * "?x=1" would give a second question mark. PARAMDETAIL carries a fixed query string in the
     * same way.
     */
    public static final String APPVERSION = "ZHZQ-FRONT-BASE/wcm/commonAppVersion/findJson?appType=android";

    /**
     * The modifier order "final static" means the same as "static final"; these four fields are
     * ordinary compile-time constants like the rest.
     */
    public final static String GET_CIRCLE_INFO = "ZHZQ-FRONT-CIRCLE/wcm/community/users/me";
    public final static String GET_SERVICE_BUTTON_NAME = "ZHZQ-PLAT-BASE/comm/websiteParam/getOneByNo";
    public final static String GET_UNREAD_NUMBER = "ZHZQ-MALL-BASE/app-api/trade/order/statusCount";
    public final static String GET_CITY_LIST = "ZHZQ-API/wcm/commonRegion/cityList";
    public static final String CustomerTable = "ZHZQ-PLAT-BASE/comm/websiteParam/typeList";
    public static final String CustomerVendor = "ZHZQ-PLAT-BASE/comm/websiteParam/getOneBySearchParam";

    public static final String GETSHARE_URL = "/core/service/app/wcm/zhinengtong/control.jsp";
    /**
     * GETONEPOSITION, GETPOSITIONRESULT, GETTWOPOSITION and SERVICE_UN_COUNT each equal SERVEFORM
     * plus a slash and a last segment. For example, SERVEFORM + "/getOnePosition" gives
     * GETONEPOSITION exactly.
     */
    public static final String GETONEPOSITION = "ZHZQ-FRONT-SERV/wcm/dms/serveform/getOnePosition";
    public static final String GETPOSITIONRESULT = "ZHZQ-FRONT-SERV/wcm/dms/serveform/getPositionResult";//获取定位城市
    public static final String GETTWOPOSITION = "ZHZQ-FRONT-SERV/wcm/dms/serveform/getTwoPosition";//获取当前市区
    public static final String SERVEFORM = "ZHZQ-FRONT-SERV/wcm/dms/serveform";//报修工单
    public static final String SERVICE_UN_COUNT = "ZHZQ-FRONT-SERV/wcm/dms/serveform/unEvaluatedCount";//未评价工单数
    public static final String FLEET_MESSAGE_TYPE = "ZHZQ-FRONT-BASE/wcm/commonMessageApp/fleetMessageType";//车队消息分类
    public static final String BANNERLIST = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/bannerList";//banner
    public static final String BRANDALL = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/brand/all";//品牌
    public static final String QUERYINDEXLIST = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/queryIndexList";//级别列表
    public static final String CATALL = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/cat/all";//关键字
    public static final String DETAILALL = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/getModelLevelList";//车型列表
    /**
     * WHOLECARLIST and CARMODEL differ only by CARMODEL's trailing slash. CARMODEL + "12" gives
     * ".../vehicle/model/12", whereas WHOLECARLIST + "12" gives ".../vehicle/model12".
     */
    public static final String WHOLECARLIST = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model";//整车列表
    public static final String CARMODEL = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/";//车款
    public static final String COLLECTVEHICLE = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/collect/collectVehicle";//收藏车型
    public static final String GENERATEPOSTER = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/generatePoster";//生成海报
    public static final String SHARELOG = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/shareLog";//分享记录
    /**
     * Ends in a slash, as MEMBERCARCHECK does, so a segment appended directly becomes a new last
     * path segment. MEMBERCARCHECK + "all" equals MEMBERCARCHECKALL.
     */
    public static final String CANCELCAR = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/cancelCar/";//解绑车辆
    public static final String MEMBERCARALL = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/all";//用户车辆列表
    /**
     * Has no trailing slash; MEMBERCARALLID + "/all" equals MEMBERCARALL.
     */
    public static final String MEMBERCARALLID = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar";//用户车辆
    public static final String MEMBERCARCHECK = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/check/";//用户车辆校验
    public static final String MEMBERCARCHECKALL = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/check/all";//用户车辆全部校验
    public static final String SETMEMBERDEFAULTCAR = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/setMemberDefaultCar";//设置默认车
    public static final String GETVEHICLEAPPLICATIONLISTBYNO = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/getVehicleApplicationListByNo";//根据编号获取车辆用途列表
    public static final String IDENTIFICATION_IDCARD = "ZHZQ-FRONT-USED/wcm/eshop/used/car/identificationCard";//身份证识别
    public static final String IDENTIFICATION_DRIVER_LICENSE = "ZHZQ-FRONT-USED/wcm/eshop/used/car/ocrreclic";//驾驶证识别
    public static final String IDENTIFICATION_INVOICE = "ZHZQ-FRONT-USED/wcm/eshop/used/car/identificationFP";//发票识别
    public static final String OCR_REGIST = "ZHZQ-FRONT-USED/wcm/eshop/used/car/ocr-regist";//登记证识别
    public static final String GETSERVICEDETAIL = "ZHZQ-FRONT-SERV/wcm/eshopStore/getServiceDetail";//报修详情
    public static final String VERIFY4P = "ZHZQ-FRONT-BASE/wcm/commonMember/verify4p";//四要素验证
    public static final String GETINDENTIFYP = "ZHZQ-FRONT-BASE/wcm/commonMember/getIdentifyP";//获取认证信息
    /**
     * QUERYAREALIST and QUERYAREALISTBASE share the final segments and the trailing comment but
     * sit in different service groups, so they are different paths.
     */
    public static final String QUERYAREALIST = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/queryAreaList";//地址列表
    public static final String QUERYAREALISTBASE = "ZHZQ-FRONT-BASE/wcm/commonRegion/queryAreaList";//地址列表
    public static final String QUERYDEALERLIST = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/queryDealerList";//经销商列表
    public static final String QUERYPARAMSLIST = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/queryParamsList";//车款
    public static final String SUPPLIER = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/queryDealerListBySsq";//选择地址后查询出来的供应商
    public static final String CLOUDHALLLIST = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/cloudHallList";//云车会
    public static final String RECOMMENDATION_OFFICER_VALIDATION = "ZHZQ-FRONT-SHOW/wcm/activityRecommend/queryList";//推荐官验证
    public static final String CAR_IS_BIND = "ZHZQ-FRONT-SHOW/wcm/activityRecommend/userCarType";//用户绑定车型
    public static final String RECOMMEND = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/recommend/recommend";//推荐表单
    public static final String ENQUIRY = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/recommend/enquiry";//询价表单
    public static final String FEEDBACK = "ZHZQ-FRONT-SHOW/wcm/feedback/feedback";//意见反馈

    /**
     * The no parameter is fixed inside the literal, so every use of this field asks for that same
     * value; a different one needs a different string.
     */
    public static final String PARAMDETAIL = "ZHZQ-FRONT-BASE/wcm/common/website/param/detail/all?no=100152";

    public static final String SMEMPWDNEW = "ZHZQ-FRONT-BASE/wcm/commonMember/s_mem_pwd_new";//忘记密码、重置密码
    public static final String JGLOGIN = "ZHZQ-FRONT-BASE/app/jgLogin";//设备码
    /**
     * Lower-camel names such as this one, bigWheelInit, userToken and queryRight change nothing:
     * they are still static final compile-time constants like the upper-case fields.
     */
    public static final String voiceSearchToText = "DIFY-API/chat/uploadFile";//语音转文字
    public static final String SCORECONTIUNE = "ZHZQ-FRONT-BASE/wcm/commonScoreLog/scoreContiune";//累计多次后加分
    public static final String EVERYDAYTASKLIST = "ZHZQ-FRONT-BASE/wcm/commonScoreLog/everyDayTaskList";//每日任务列表
    public static final String SIGNIN = "ZHZQ-FRONT-BASE/wcm/commonMemberSignIn/signIn";//签到
    public static final String SIGNINTODAY = "ZHZQ-FRONT-BASE/wcm/commonMemberSignIn/signInToday";//今日是否签到
    public static final String USERSCORE = "ZHZQ-FRONT-SHOW/wcm/eshopIntegralGoods/userScore";//用户积分
    public static final String GETSHAREPIC = "/core/service/app/wcm/cms/vehicle/model/control.jsp";//分享图
    public static final String EVENTLOG = "ZHZQ-FRONT-BASE/wcm/common/click/event/log";//点击事件log
    public static final String MESSAGETYPE = "ZHZQ-FRONT-BASE/wcm/commonMessageApp/messageType";//消息主要模块查询
    public static final String LISTMESSAGE = "ZHZQ-FRONT-BASE/wcm/commonMessageApp/listMessage";//消息列表
    public static final String READMESSAGE = "ZHZQ-FRONT-BASE/wcm/commonMessageApp/readMessage";//消息已读
    public static final String SETALLREAD = "ZHZQ-FRONT-BASE/wcm/commonMessageApp/setAllRead";//消息全部已读
    /**
     * ALLMSGNOTREADNUM and POPMESSAGE sit in the same message group as MESSAGETYPE, LISTMESSAGE,
     * READMESSAGE and SETALLREAD. Only their last segment differs, and POPMESSAGE's segment does
     * not match its field name.
     */
    public static final String ALLMSGNOTREADNUM = "ZHZQ-FRONT-BASE/wcm/commonMessageApp/allMsgNotReadNum";//消息全部未读--新
    public static final String POPMESSAGE = "ZHZQ-FRONT-BASE/wcm/commonMessageApp/listTopThreeMessage";//消息--弹窗--新
    public static final String QUERYMEMBERINFO = "ZHZQ-FRONT-BASE/wcm/commonMember/queryMemberInfo";//查询用户信息
    public static final String GETMEMBERTAGS = "ZHZQ-FRONT-BASE/wcm/commonMember/getMemberTags";//获取用户标签
    public static final String PACKETMSG = "ZHZQ-FRONT-BASE/wcm/commonMember/packetMsg";
    public static final String SAVEWECHAT = "ZHZQ-FRONT-BASE/wcm/commonMember/saveWechat";//保存微信信息
    public static final String RESUMEBINDWX = "ZHZQ-FRONT-BASE/wcm/commonMember/resumeBindWX";//重新绑定微信
    public static final String SAVESHARE = "/core/service/app/wcm/cms/vehicle/model/control.jsp";//分享保存信息*
    public static final String DEFAULT = "ZHZQ-FRONT-SHOW/wcm/activityComposite/getDefaultActivityInfo";//活动回复*
    public static final String LOTTERYDRAW = "ZHZQ-FRONT-SHOW/wcm/share/activityInfo/drawNew";//扫码注册抽奖*
    public static final String bigWheelInit = "ZHZQ-FRONT-SHOW/wcm/share/activityInfo/default";//大转盘初始化
    public static final String PRIZEINFO = "ZHZQ-FRONT-SHOW/wcm/activityDrawDetail/getWinningRecordDrawDetail";//中奖记录
    /**
     * NOREGISTRATIONSAVECAR and NO_REGISTRATIONSAVECAR_NEW end in different segments, one with
     * hyphens and one without, so underscores in field names do not carry over into the paths.
     */
    public static final String NOREGISTRATIONSAVECAR = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/noRegistrationSaveCar";//半绑定车辆*
    public static final String NO_REGISTRATIONSAVECAR_NEW = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/no-registrationSaveCar-new";//半绑定车辆*
    public static final String REGISTRATIONSAVECAR = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/registrationSaveCar";//半绑定车辆*
    public static final String REGISTRATIONSAVECAR_NEW = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/registrationSaveCarNew";//车辆认证*
    public static final String REGISTRATION_UPDATECAR_NEW = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/registrationUpdateCarNew";//修改车辆认证
    public static final String REGISTRATION_APPEAL = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/registrationAppeal";//车辆认证申诉
    /**
     * userToken, fittingsUserToken, FleetAnalysis and userTokenForH5 live in one API group and
     * differ only in the segment after interface.
     */
    public static final String userToken = "ZHZQ-API/interface/txny/userToken";
    public static final String fittingsUserToken = "ZHZQ-API/interface/zqsc/userToken";//配件商城token
    public static final String FleetAnalysis = "ZHZQ-API/interface/convoy/userTokenForH5";//车队分析
    public static final String voiceSearchProduct = "ZHZQ-MALL-BASE/app-api/product/spu/page";//语音搜索商品--new
    public static final String userTokenForH5 = "ZHZQ-API/interface/etc/userTokenForH5";//用户链接ETC*
    public static final String queryRight = "ZHZQ-FRONT-BASE/wcm/appModule/queryRight";//模块权限
    public static final String GET_APP_CONFIG_PARAMETER = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/getAppConfigParameter";//获取APP调取车辆远控指令的开关*
    public static final String GET_TOKEN_AUTH = "ZHZQ-MALL-BASE/app-api/member/auth/social-login";//token验证*
    public static final String GET_USER_PERMISSION = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/getUserPermission";//获取驾驶员基本信息*
    public static final String GETVININFO = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/getVinInfo";//根据VIN码查询车辆信息*
    public static final String GETWECHATDATA = "ZHZQ-FRONT-BASE/wcm/commonMember/getWeChatData";//获取微信的秘钥*
    public static final String LIVESTREAMING = "ZHZQ-FRONT-BASE/wx/api/live/list";//直播列表*
    public static final String LIGHTTRUCKBRANDNAMELIST = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/lightTruckBrandNameList";//识别车型*
    public static final String LIGHTTRUCKBRANDNAMELISTNEW = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/lightTruckBrandNameListSortByfirstChar";//识别车型，按首字母排序
    public static final String IDENTIFICATIONVEHICLECARD = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/identificationVehicleCard";//识别车辆行驶证和三证时间戳*
    /**
     * VoucherData and VoucherDetailData hold the same literal, so list and detail requests can
     * only differ by what is added to or sent with the path.
     */
    public static final String VoucherData = "ZHZQ-FRONT-BASE/wcm/eshop/coupon";//优惠券列表*
    public static final String VoucherDetailData = "ZHZQ-FRONT-BASE/wcm/eshop/coupon";//优惠券详情*
    public static final String GETSERVEFORMCOMMENTLIST = "ZHZQ-FRONT-SERV/wcm/eshopStore/getServeFormCommentList";//服务评论*
    public static final String PROJECT_URL = "/core/service/app/wcm/common/website/param/control.jsp";//询问设备d项目（一项的id）*
    public static final String COLLECT = "/core/service/app/wcm/common/collect/control.jsp";//收藏
    /**
     * VOICE_SEARCH_LIST and VOICESEARCHLIST differ only by underscores, yet one is a slash-led JSP
     * path and the other a gateway path. voiceSearchListV2 adds a V2 suffix to the gateway path.
     */
    public static final String VOICE_SEARCH_LIST = "/core/service/app/wcm/voicesearch/control.jsp";//语音搜索列表--控制
    public static final String VOICESEARCHLIST = "ZHZQ-FRONT-SHOW/wcm/search/voiceSearchList";//语音搜索列表
    public static final String voiceSearchListV2 = "ZHZQ-FRONT-SHOW/wcm/search/voiceSearchListV2";//语音搜索列表
    public static final String VOICESEARCHCOMMENDLIST = "ZHZQ-FRONT-SHOW/wcm/search/voiceSearchCommendList";//语音搜索推荐
    public static final String VOICESEARCHLOGO = "ZHZQ-FRONT-SHOW/wcm/search/voiceSearchLogo";//语音搜索logo
    public static final String DELVOICESEARCHHISTORYLIST = "ZHZQ-FRONT-SHOW/wcm/search/delVoiceSearchHistoryList";//删除语音搜索历史

    /**
     * Equals STATION_URL without its leading slash, so equals() between the two is false even
     * though the rest of the text matches.
     */
    public static final String DRIVER_HOME_LIST = "core/service/app/wcm/eshop/store/control.jsp";//获取经销商列表


    public static final String GETNOTICELIST = "ZHZQ-FRONT-BBS/wcm/cmsNotice/getNoticeList";//公告列表
    public static final String GETNOTICELISTPAGE = "ZHZQ-FRONT-BBS/wcm/cmsNotice/getNoticeListPage";//公告分页列表
    public static final String SAVEENOTICEVIEW = "ZHZQ-FRONT-BBS/wcm/cmsNotice/saveNoticeView";//保存公告浏览
    public static final String SAVEERRORLOG = "ZHZQ-FRONT-BASE/wcm/commonMember/saveErrorLog";//保存错误日志
    public static final String QUERYCARPERFORMANCEMONITORING = "ZHZQ-FRONT-IOV/wcm/zhinengtong/queryCarPerformanceMonitoring";//发动机绩效监控
    public static final String QUERYCARRANKYESTERDAY = "ZHZQ-FRONT-IOV/wcm/zhinengtong/queryCarRankYesterday";//昨日排名
    public static final String GETLOGOUTACCOUNT = "ZHZQ-FRONT-BASE/wcm/commonMember/logoutAccount";//注销账户
    public static final String CANCELACCOUNT = "ZHZQ-FRONT-BASE/wcm/commonMember/cancelAccount";//账户注销中间发送验证码
    public static final String CERTIFICATION_IDENTITY = "ZHZQ-FRONT-BASE/wcm/commonMember/certificationIdentity";//实名认证新接口
    public static final String GETAPPSTARTPAGE = "ZHZQ-FRONT-BASE/wcm/wcmCommonBanner/getAppStartPage";//启动图
    public static final String GETAPPSTARTPAGEALL = "ZHZQ-FRONT-BASE/wcm/wcmCommonBanner/getAppStartPageAll";//启动图数组
    public static final String GETAPPINDEXBANNER = "ZHZQ-FRONT-BASE/wcm/wcmCommonBanner/getAppIndexBanner";//首页banner
    public static final String GETAPPISECONDFLOORBANNER = "ZHZQ-FRONT-BASE/wcm/wcmCommonBanner/getAppSecondFloorBanner";//首页二楼banner
    public static final String GETAPPFLOATINGLAYER = "ZHZQ-FRONT-BASE/wcm/wcmCommonBanner/getAppFloatingLayer";//首页浮层
    public static final String GETNEWSBANNER = "ZHZQ-FRONT-BASE/wcm/wcmCommonBanner/getAppInfoBanner";//资讯banner
    public static final String COLLECTSERVICE = "ZHZQ-FRONT-SERV/wcm/eshopStore/collectService";//收藏/取消收藏 服务网点
    public static final String GET_MEMBER_OPTIONS = "ZHZQ-FRONT-BASE/wcm/app/member/options";//生日弹窗选项
    public static final String SAVEMEBERINFOS = "ZHZQ-FRONT-BASE/wcm/commonMember/saveMemberInfos";//修改用户资料新接口
    public static final String GET_MEMBER_MEDAL_COUNT = "ZHZQ-FRONT-BASE/wcm/memberBadge/app/total";//获取用户勋章数量
    public static final String GET_MEMBER_GROWTH_VALUE = "ZHZQ-FRONT-BASE/wcm/app/member/detail";//获取用户成长值等级
    public static final String QUERYMAINTENCEMESSAGE = "ZHZQ-FRONT-IOV/wcm/zhinengtong/queryMaintenanceMessage";//获取保养介绍
    public static final String GETRUNDATABYVINLIST = "ZHZQ-FRONT-IOV/wcm/zhinengtong/getRundataByVinList";//获取车辆rundate电池信息
    public static final String GETZNTTRUCKINFO = "ZHZQ-FRONT-SERV/wcm/dms/serveform/getZntTruckInfo";//获取智能通信息门店
    public static final String BAOXIUYUYUE = "ZHZQ-FRONT-SERV/wcm/dms/serveform/baoXiuYuYue";//门店针对报修预约接口
    public static final String GETMOREESHOPSTORELIST = "ZHZQ-FRONT-SERV/wcm/eshopStore/getMoreEshopStoreList";//维修预约批量查询门店
    public static final String QUERYCARINFO = "ZHZQ-FRONT-IOV/wcm/zhinengtong/queryCarInfo";//车辆信息
    public static final String QUERYCARDEFAULT = "ZHZQ-FRONT-IOV/wcm/zhinengtong/queryCarDefault";//车辆故障
    public static final String QUERYCARDEFAULTHISTORY = "ZHZQ-FRONT-IOV/wcm/zhinengtong/queryCarDefaultHistory";//车辆历史故障
    public static final String CLEARCARDEFAULT = "ZHZQ-FRONT-IOV/wcm/zhinengtong/clearCarDefault";//清除车辆故障
    public static final String QUERYCARSTATUS = "ZHZQ-FRONT-IOV/wcm/zhinengtong/queryCarStatus";//车辆状态
    /**
     * QUERYCARZCTJ and QUERYCARZCTJDETAIL carry the same trailing comment, but the second path
     * ends in Detail.
     */
    public static final String QUERYCARZCTJ = "ZHZQ-FRONT-IOV/wcm/zhinengtong/queryCarZCTJ";//转速统计
    public static final String QUERYCARZCTJDETAIL = "ZHZQ-FRONT-IOV/wcm/zhinengtong/queryCarZCTJDetail";//转速统计
    /**
     * QUERYCARINFONOGPS and QUERY_CAR_CURRENTSTATE_NEW both report current vehicle state and
     * differ by whether a position is included.
     */
    public static final String QUERYCARINFONOGPS = "ZHZQ-FRONT-IOV/wcm/zhinengtong/queryCarInfoNoGPS";//车辆当前状态无定位
    public static final String QUERY_CAR_CURRENTSTATE_NEW = "ZHZQ-FRONT-IOV/wcm/zhinengtong/getCurrentStateNew";//车辆当前状态有定位
    public static final String QUERYCARDTCTYPE = "ZHZQ-FRONT-IOV/wcm/zhinengtong/queryCarDtcType";//车辆运行健康状态
    public static final String QUERYHOTRECOMMENDLIST = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/queryHotRecommendList";//热门推荐列表
    public static final String VOICESEARCHHISTORYLIST = "ZHZQ-FRONT-SHOW/wcm/search/voiceSearchHistoryList";//语音搜索历史
    /**
     * A complete http address for an outside geocoding endpoint. Like BMAP_PLACE_SEARCH, it does
     * not depend on any SystemConfig value.
     */
    public static final String SEARCHADDR_URL = "http://restapi.amap.com/v3/geocode/geo";
    /**
     * GETSERVICELIST and GETSERVICENEWLIST share a trailing comment but sit under different
     * sub-paths, dms/serveform and eshopStore.
     */
    public static final String GETSERVICELIST = "ZHZQ-FRONT-SERV/wcm/dms/serveform/getServiceList";//报修服务网点
    public static final String GETSERVICENEWLIST = "ZHZQ-FRONT-SERV/wcm/eshopStore/getServiceNewList";//报修服务网点
    public static final String GETESHOPSTORELIST = "ZHZQ-FRONT-SERV/wcm/eshopStore/getEshopStoreList";//报修运营报表服务网点
    /**
     * The last segment uses hyphens and sits one level deeper under eshopStore/service than the
     * other store paths.
     */
    public static final String TICKET_STATUS = "ZHZQ-FRONT-SERV/wcm/eshopStore/service/ticket-status";//获取工单的评论状态
}
