/*
 * Builds the absolute addresses of the H5 web pages the app shows, each by appending a relative
 * path to rootUrl. rootUrl is read once from SystemConfig.getFullUrlFrontH5() when the class
 * initializes. Fields ending in "=" or "?" are prefixes that callers complete, e.g. H5car_detail +
 * "42" gives rootUrl + "appuse_new/used_car/car_detail.jsp?id=42". Paths under "#/" are front-end
 * routes, so their query text sits inside the fragment. BASE_ADDRESS_SERVLET stays relative and
 * has no rootUrl prefix.
 */
package appcan.jerei.zgzq.client.common;

import com.zaltemex.constant.SystemConfig;

/**
 * Static fields initialize top to bottom. rootUrl comes from a method call rather than a
 * compile-time constant, so any field declared above it would see null and get the text null as
 * its prefix; keep rootUrl first. All values are fixed at class load, so later changes to
 * SystemConfig do not reach them. Most fields are not final and can be reassigned. Some pairs
 * share one address, e.g. H5pjjxwd and H5service_dan, or H5topicId and H5question_detail, so
 * editing one leaves the other unchanged.
 */
public class UrlH5 {

    /**
     * H5项目根目录
     */
    public static final String rootUrl = SystemConfig.getFullUrlFrontH5();

    /**
     * 配件经销网点
     */
    public static String H5partsAgents = rootUrl + "appuse_new/parts_search/parts_index.jsp";

    /**
     * 配件经销网点
     */
    public static String H5pjjxwd = rootUrl + "sitrak-app/#/part";

    /**
     * 二手车手机版首页
     */
    public static String H5used_index = rootUrl + "appuse_new/used_car/used_index.jsp";

    /**
     * 金融方案
     */
    public static String H5finance_list = rootUrl + "appuse_new/finance/finance_list.jsp";

    /**
     * 建模案例
     */
    public static String H5modelcase = rootUrl + "appuse_new/cases/modelcase.jsp";

    /**
     * 服务站距离查询
     */
    public static String H5service_station = rootUrl + "appuse_new/service/service_station.jsp";

    /**
     * 所在位置
     */
    public static String H5service_carMap = rootUrl + "appuse_new/znt/carMap.jsp?id=";

    /**
     * 配件列表
     */
    public static String H5parts_list = rootUrl + "appuse_new/part/parts_list.jsp";

    /**
     * 资讯列表
     */
    public static String H5index = rootUrl + "appuse_new/red_envelopes/index.jsp";

    /**
     * 收藏列表
     */
    public static String H5user_collect = rootUrl + "appuse_new/member/user_collect.jsp";
    /**
     * 我的积分
     */
    public static String H5score = rootUrl + "appuse_new/member/score.jsp";

    /**
     * 积分明细列表
     */
    public static String H5scoreList =  rootUrl + "appuse_new/member/scoreList.jsp";

    /**
     * 成长值
     */
    public static String H5growthDetail = rootUrl + "sitrak-app/#/growthDetail";

    /**
     * 游戏首页
     */
    public static String H5game_index = rootUrl + "appuse_new/bigWheel/activity_center.jsp";

    /**
     * 关于平台
     */
    public static String H5service_about_platform = rootUrl + "appuse_new/member/about_plat.jsp";

    /**
     * 服务合同
     */
    public static String H5service_contract = rootUrl + "appuse_new/member/service_contract.jsp";

    /**
     * 信息清单
     */
    public static String H5service_XXQD = rootUrl + "appuse_new/inventory/personal_information.jsp";

    /**
     * 第三方清单
     */
    public static String H5service_SDKQD = rootUrl + "appuse_new/inventory/third_party.jsp";

    /**
     * 隐私保护
     */
    public static String H5privacy_policy = rootUrl + "appuse_new/member/privacy_policy.jsp";
    /**
     * 隐私保护
     */
    public static String H5privacy_policy_nobutton = rootUrl + "appuse_new/member/privacy_policy.jsp?isHide=1";

    /**
     * 活动
     */
    public static String H5service_activity = rootUrl + "appuse_new/znt/service_activity.jsp?vin=";

    /**
     * 取机油
     */
    public static String H5take_engine = rootUrl + "appuse_new/znt/take_engine.jsp?carId=";

    /**
     * 车辆报告
     */
    public static String H5report = rootUrl + "appuse_new/znt/report.jsp?deviceno=";

    /**
     * 里程详情
     */
    public static String H5mileage = rootUrl + "appuse_new/znt/mileage.jsp?";

    /**
     * 驾驶行为分析
     */
    public static String H5analyze = rootUrl + "appuse_new/znt/analyze.jsp?deviceno=";

    /**
     * 油耗详情
     */
    public static String H5gas = rootUrl + "appuse_new/znt/gas.jsp?deviceno=";

    /**
     * 行程回放
     */
    public static String H5track_list = rootUrl + "appuse_new/znt/track_list.jsp?deviceno=";

    /**
     * 实时监控
     */
    public static String H5monitor = rootUrl + "appuse_new/znt/monitor.jsp?deviceno=";

    /**
     * 帮助中心
     */
    public static String H5memberhelp_center = rootUrl + "appuse_new/member/help_center_list_second.jsp?helpPid=";

    /**
     * 介绍
     */
    public static String H5brand_goods_detail = rootUrl + "appuse_new/part/brand_goods_detail.jsp?goods_id=";

    /**
     * 咨询详情
     */
    public static String H5news_detail = rootUrl + "appuse_new/red_envelopes/news_detail.jsp?id=";

    /**
     * 社区帖子详情
     */
    public static String H5news_post_detail = rootUrl + "sitrak-app/#/commentDetail?postId=";

    /**
     * 社区
     */
    public static String H5topic_detail = rootUrl + "sitrak-app/#/topicDetail?topicId=";
   /**
    * 商城商品详情
    * */
    public static String H5goods_detail = rootUrl + "mall-app/#/shoppingDetail?id=";
    /**
     * 服务工单列表
     */
    public static String H5service_order_list = rootUrl + "appuse_new/znt/service_order_list.jsp";

    /**
     * 注册、登录 注册协议
     */
    public static String H5registration_protocol = rootUrl + "appuse_new/member/registration_protocol.jsp";

    /**
     * 生成邀请海报
     */
    public static String H5invite = rootUrl + "appuse_new/member/invite.jsp";

    /**
     * 地址列表
     */
    public static String H5user_address = rootUrl + "appuse_new/member/user_address.jsp";

    /**
     * 我的出售
     */
    public static String H5my_sale = rootUrl + "appuse_new/used_car/my_sale.jsp";

    /**
     * 根据查询条件，跳转到列表页
     */
    public static String H5car_list = rootUrl + "appuse_new/used_car/car_list.jsp?keyWords=";

    /**
     * 二手车的详情
     */
    public static String H5car_detail = rootUrl + "appuse_new/used_car/car_detail.jsp?id=";

    /**
     * 修改手机号
     */
    public static String H5change_mobile = rootUrl + "appuse_new/member/change_mobile.jsp";
    /**
     * 修改密码
     */
    public static String H5change_password = rootUrl + "appuse_new/member/change_password.jsp";

    /**
     * 常见问题的H5页面详情
     */
    public static String H5build_zhidao_detail = rootUrl + "appuse_new/part/build_zhidao_detail.jsp?aid=";

    /**
     * 还款消息详情
     */
    public static String H5msg_huankuan_detail = rootUrl + "appuse_new/finance/msg_huankuan_detail.jsp?id=";

    /**
     * 服务工单详情
     */
    public static String H5service_order_detail = rootUrl + "appuse_new/znt/service_order_detail.jsp?orderId=";

    /**
     * 月报和日报详情
     */
    public static String H5monthReportDetail = rootUrl + "appuse_new/znt/monthReportDetail.jsp?month=";

    /**
     * 跳转知识库
     */
    public static String H5topicId = rootUrl + "appuse_new/driving_school/question_detail.jsp?topicId=";

    /**
     * 随手问首页
     */
    public static String H5driving_school = rootUrl + "appuse_new/driving_school/index.jsp";
    /**
     * 备件单
     */
    public static String H5service_dan = rootUrl + "sitrak-app/#/part";
    /**
     * 技术宝典
     */
    public static String H5bible_index = rootUrl + "appuse_new/driving_school/bible_index.jsp";
    /**
     * 技术宝典详情
     */
    public static String H5baodian_detail = rootUrl + "appuse_new/driving_school/baodian_detail.jsp?aid=";
    /**
     * 宝典首页
     */
    public static String H5master_index = rootUrl + "appuse_new/driving_school/master_index.jsp";
    /**
     * 问题详情
     */
    public static String H5question_detail = rootUrl + "appuse_new/driving_school/question_detail.jsp?topicId=";

    /**
     * 关于中国重汽
     */
    public static String H5about_zq = rootUrl + "appuse_new/member/about_zq.jsp";

    /**
     * 流量月报
     */
    public static String H5monthReport = rootUrl + "appuse_new/znt/monthReport.jsp";

    /**
     * 我的意见反馈
     */
    public static String H5feedback_list = rootUrl + "appuse_new/member/feedback_list.jsp";

    /**
     * 帮助中心
     */
    public static String H5help_center_list = rootUrl + "appuse_new/member/help_center_list.jsp";

    /**
     * 等级详情
     */
    public static String H5upgrade = rootUrl + "appuse_new/member/upgrade.jsp";

    /**
     * 会员的车详情
     */
    public static String H5membercar_detail = rootUrl + "appuse_new/member/car_detail.jsp?id=";
    /**
     * 积分商城
     */
    public static String H5goods_index = rootUrl + "appuse_new/points_mall/goods_index.jsp";
    /**
     * 问卷调查
     */
    public static String H5ceshi = rootUrl + "nativeuse/question_form/question_must.jsp?surveyId=12&source=banner";

    /**
     * 游戏奖品
     */
    public static String H5my_prize = rootUrl + "appuse_new/bigWheel/gameList_index.jsp";

    /**
     * 意见反馈
     */
    public static String H5my_feedback = rootUrl + "sitrak-app/#/feedback/add";

    /**
     * 推荐官列表
     */
    public static final String H5_RECOMMENDATION_OFFICER = rootUrl + "sitrak-app/#/";
    /**
     * 保险说明
     */
    public static String H5insurance_price = rootUrl + "appuse_new/insurance/insurance_price.jsp";

    /** h5商城首页 */
    public static String H5_mall = rootUrl + "mall-app/#/shopping";
    /** h5商城我的订单 */
    public static String H5_mall_order = rootUrl + "mall-app/#/shopOrder";
    /**会员等级说明*/
    public static String H5_MEMBERSHIPRULES =rootUrl+"sitrak-app/#/member_rule";
    /**我的勋章*/
    public static String H5_MEDALCOUNT = rootUrl+"sitrak-app/#/myMedal";
    /**保险询价**/
    public static String H5_MY_ENQUIRY = rootUrl+"sitrak-app/#/inquiryRecommend";
    /**客服**/
    public static String H5_customer_service = rootUrl+"customer-h5/#/pages/index/index";

    /**圈子首页**/
    public static String H5_circle = rootUrl+"sitrak-app/#/CircleHome";
    /**我发布的**/
    public static String H5_circle_release = rootUrl+"sitrak-app/#/mypost";
    /**我的收藏**/
    public static String H5_circle_collection = rootUrl+"sitrak-app/#/Collect ";
    /**我的点赞**/
    public static String H5_circle_like = rootUrl+"sitrak-app/#/upvote";
    /**我的评论**/
    public static String H5_circle_comment = rootUrl+"sitrak-app/#/myComment";
    /**关注列表**/
    public static String H5_circle_follow = rootUrl+"sitrak-app/#/followList";
    /**粉丝列表**/
    public static String H5_circle_fans = rootUrl+"sitrak-app/#/fanList";
    /**慈善公益**/
    public static String H5_cishangongyi = rootUrl+"sitrak-app/#/charity";

    /** 上传服务路径 */
    public static final String BASE_ADDRESS_SERVLET = "upload/";

}
