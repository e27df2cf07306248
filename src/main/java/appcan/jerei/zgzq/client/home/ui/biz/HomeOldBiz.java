/*
 * Builds the app's home, video, search, payment and message requests. Each method makes one
 * HttpAsynTask, gives it a server path, form parameters, the caller's RequestCall and a
 * HandleResponse, and then starts it with execute(). The HandleResponse turns the HttpUtils
 * response into the object set on the JRDataResult. Most handlers take the "data" value as a
 * string and parse it again with JSONUtil into a list of entities. Member-scoped calls add the
 * member id only when MyApplication.user is non-null, except the two search calls near the end.
 * Several calls also add the current position from the shared MyLocationListenner. The only state
 * is the lazily created singleton.
 */
package appcan.jerei.zgzq.client.home.ui.biz;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.common.UrlConstant;
import appcan.jerei.zgzq.client.home.ui.entity.BdSearchItem;
import appcan.jerei.zgzq.client.home.ui.entity.FunModule;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.NewCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.ShareEntity;
import appcan.jerei.zgzq.client.home.ui.entity.SpeechResult;
import appcan.jerei.zgzq.client.home.ui.entity.UseCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.VerifyModel;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;
import appcan.jerei.zgzq.client.home.ui.entity.VideoModel;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PayInfo;

import com.google.gson.Gson;
import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JSONUtil;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.List;

public class HomeOldBiz {
	/**
	 * The only field. instance() creates it on first use and returns the same object on every
	 * later call.
	 */
	private static HomeOldBiz mInstance = null;
	public static HomeOldBiz instance() {
		if (mInstance == null) {
			mInstance = new HomeOldBiz();
		}
		return mInstance;
	}

	//配件真伪查询
	public void veriifytrue(String querycode, String casecode, String figure,RequestCall call) {
		// Part authenticity check. It sends the query code, case code and figure number with the
		// current longitude and latitude, and delivers the parsed list of VerifyModel records.
		HttpAsynTask asynTask = new HttpAsynTask("/core/service/app/wcm/eshop/goods/control.jsp");
		asynTask.putParam("method", "checkPartsByCode");
		asynTask.putParam("queryCode", querycode);
		asynTask.putParam("caseCode", casecode);
		asynTask.putParam("figureNumber", figure);
		// Coordinates are read from the listener's fields when the request is built, so they carry
		// whatever position the listener holds at that moment.
		asynTask.putParam("lng", MyLocationListenner.newInstance().longitude);
		asynTask.putParam("lat", MyLocationListenner.newInstance().latitude);
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				// The "data" value is read as a string and then parsed a second time with JSONUtil
				// to get the typed list. Most handlers below repeat this two-step parse.
				String rows = client.getObject(String.class, "data");
				JSONUtil json = new JSONUtil(rows);
				List<VerifyModel> goodsModel = json.getList(VerifyModel.class, "");
				result.setResultObject(goodsModel);
				return result;
			}

		});
		asynTask.execute();
	}
	//获取轮播图
	public void getimgs(RequestCall call) {
		// Carousel images. Only the method name is sent, and the result is a list of ImgEntity.
		HttpAsynTask asynTask = new HttpAsynTask("/core/service/app/wcm/eshop/member/car/control.jsp");
		asynTask.putParam("method", "getCarImg");
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				String rows = client.getObject(String.class, "data");
				JSONUtil json = new JSONUtil(rows);
				List<ImgEntity> goodsModel = json.getList(ImgEntity.class, "");
				result.setResultObject(goodsModel);
				return result;
			}

		});
		asynTask.execute();
	}
	public void addrole(int role,RequestCall call) {
		// Sends the chosen role as member_role. With no logged-in user, the member_id parameter is
		// left out entirely rather than sent empty.
		HttpAsynTask asynTask = new HttpAsynTask("/core/service/app/wcm/common/member/control.jsp");
		asynTask.putParam("method", "updateMembRole");
		asynTask.putParam("sid", 89);
		if(MyApplication.user != null) {
			asynTask.putParam("member_id", CommBiz.instance().loginMemberId());
		}
		asynTask.putParam("member_role", role);
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				String rows = client.getObject(String.class, "data");
				JSONUtil json = new JSONUtil(rows);
				// The reply is parsed as a VerifyModel list, the same shape the part check uses.
				List<VerifyModel> goodsModel = json.getList(VerifyModel.class, "");
				result.setResultObject(goodsModel);
				return result;
			}

		});
		asynTask.execute();
	}
	public void getShare(int role,RequestCall call) {
		// Share settings. sbh comes from the current car's getZd(), so MyApplication.getCar() must
		// return a non-null car before this is called.
		HttpAsynTask asynTask = new HttpAsynTask("/core/service/app/wcm/zhinengtong/control.jsp");
		asynTask.putParam("method", "set_wxfx");
		asynTask.putParam("sbh", MyApplication.getCar().getZd());
		UserModel userModel = CommBiz.instance().loginMember();
		if(userModel !=null){
			// The user name is added only when loginMember() returns a member.
			asynTask.putParam("YHM",userModel.getUsern());
		}
		asynTask.putParam("Xss", role);
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				// This endpoint's payload is read from "onemap", not "data".
				String rows = client.getObject(String.class, "onemap");
				JSONUtil json = new JSONUtil(rows);
				List<ShareEntity> goodsModel = json.getList(ShareEntity.class, "");
				// Only the first ShareEntity is delivered. On an empty or missing list, the result
				// object is never set.
				if(goodsModel !=null && goodsModel.size()>0){
					result.setResultObject(goodsModel.get(0));
				}
				return result;
			}

		});
		asynTask.execute();
	}
	//判断是否完善信息
	public void isPerfect(RequestCall call) {
		// Reads two flags, is_show_txt and is_show_win, from the member's car record and wraps
		// them in an IsPerfect.
		HttpAsynTask asynTask = new HttpAsynTask("/core/service/app/wcm/eshop/member/car/control.jsp");
		asynTask.putParam("method", "memberCarIsLimited");
		asynTask.putParam("sid", 89);
		if(MyApplication.user != null) {
			asynTask.putParam("memberId", CommBiz.instance().loginMemberId());
		}
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				// Dotted paths reach into the nested data object directly, so this handler needs
				// no JSONUtil step.
				String is_show_txt  = client.getObject(String.class, "data.is_show_txt");
			     String is_show_win = client.getObject(String.class,"data.is_show_win");
				IsPerfect isPerfect = new IsPerfect();
				isPerfect.setIs_show_txt(is_show_txt);
				isPerfect.setIs_show_win(is_show_win);
				result.setResultObject(isPerfect);
				return result;
			}

		});
		asynTask.execute();
	}

	//微信支付
	public void getOrderno(String orderno,RequestCall call) {
		// Payment request for the given order number. The data object is parsed into a single
		// PayInfo rather than a list.
		HttpAsynTask asynTask = new HttpAsynTask("/core/control/thirdparty/weixin/app/control.jsp");
		asynTask.putParam("method", "appWeixinPay");
		asynTask.putParam("sid", 89);
		if(MyApplication.user != null) {
			asynTask.putParam("jr_member_id", CommBiz.instance().loginMemberId());
		}
		asynTask.putParam("orderNo", orderno);
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				String rows = client.getObject(String.class, "data");
				JSONUtil json = new JSONUtil(rows);
				PayInfo payInfo= json.getObject(PayInfo.class, null);
				result.setResultObject(payInfo);
				return result;
			}

		});
		asynTask.execute();
	}

	//支付宝支付
	public void getaliOrderno(String orderno,RequestCall call) {
		// Second payment route for the same order number. Unlike the one above, the "onemap" value
		// is returned as a raw string for the caller to use as is.
		HttpAsynTask asynTask = new HttpAsynTask("/core/control/thirdparty/alipay/app/control.jsp");
		asynTask.putParam("method", "appAliPayNew");
		asynTask.putParam("sid", 89);
		if(MyApplication.user != null) {
			asynTask.putParam("jr_member_id", CommBiz.instance().loginMemberId());
		}
		asynTask.putParam("orderNo", orderno);
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				String rows = client.getObject(String.class, "onemap");
				result.setResultObject(rows);
				return result;
			}

		});
		asynTask.execute();
	}
	//点击触发
	public void submsg(String data_table, String data_id,RequestCall call) {
		// Records a click event. data_table is sent under the name "no" and data_id under its own
		// name, tagged with from_type APP. The request also carries the current coordinates and,
		// if a user is logged in, the member id. The result is the raw "onemap" string.
		HttpAsynTask asynTask = new HttpAsynTask("/core/control/control.jsp");
		asynTask.putParam("method", "event_count");
		asynTask.putParam("sid", 89);
		asynTask.putParam("longitude", MyLocationListenner.newInstance().longitude);
		asynTask.putParam("latitude", MyLocationListenner.newInstance().latitude);
		asynTask.putParam("from_type", "APP");
		asynTask.putParam("data_id", data_id);
		asynTask.putParam("no", data_table);
		if(MyApplication.user != null) {
			asynTask.putParam("member_id", CommBiz.instance().loginMemberId());
		}
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				String rows = client.getObject(String.class, "onemap");
				result.setResultObject(rows);
				return result;
			}

		});
		asynTask.execute();
	}
	//顶部广告
	public void getSurimgs(RequestCall call) {
		// Top banner images. This endpoint also serves the role update, the news lists and the
		// floating box, and only the method parameter tells the calls apart.
		HttpAsynTask asynTask = new HttpAsynTask("/core/service/app/wcm/common/member/control.jsp");
		asynTask.putParam("method", "homeBanner");
		asynTask.putParam("sid", "89");
		if(MyApplication.user != null) {
			asynTask.putParam("member_id", CommBiz.instance().loginMemberId());
		}
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				String rows = client.getObject(String.class, "data");
				JSONUtil json = new JSONUtil(rows);
				List<ImgEntity> goodsModel = json.getList(ImgEntity.class, "");
				result.setResultObject(goodsModel);
				return result;
			}

		});
		asynTask.execute();
	}
	//读消息
	public void readMsg(String msgid,RequestCall call) {
		// Marks a message read for the current member and delivers the reply parsed as a list of
		// ImgEntity.
		HttpAsynTask asynTask = new HttpAsynTask("/core/service/app/wcm/common/message/app/control.jsp");
		asynTask.putParam("method", "readMessage");
		if(MyApplication.user != null) {
			// The id is fetched once and used for both member_id and alias. For example, member 42
			// gets the alias user_42.
			int id = CommBiz.instance().loginMemberId();
			asynTask.putParam("member_id", id );
			asynTask.putParam("alias", "user_"+id);
		}
		asynTask.putParam("sid", 89);
		asynTask.putParam("msg_id", msgid);
		asynTask.putParam("tag", "user");
		asynTask.putParam("lat", MyLocationListenner.newInstance().latitude);
		asynTask.putParam("lng", MyLocationListenner.newInstance().longitude);
		// Province, city, district and address are sent with the coordinates. All of them are read
		// from the same listener fields when the request is built.
		asynTask.putParam("rprovince", MyLocationListenner.newInstance().province);
		asynTask.putParam("rcity", MyLocationListenner.newInstance().city);
		asynTask.putParam("rarea", MyLocationListenner.newInstance().district);
		asynTask.putParam("raddress", MyLocationListenner.newInstance().addr);
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				String rows = client.getObject(String.class, "data");
				JSONUtil json = new JSONUtil(rows);
				List<ImgEntity> goodsModel = json.getList(ImgEntity.class, "");
				result.setResultObject(goodsModel);
				return result;
			}

		});
		asynTask.execute();
	}

	//全部视频
	public void getVideoList(RequestCall call) {
		// Video list with top=Y. The HttpUtils client reads the list straight from the nested
		// data.rows path, without the string re-parse used elsewhere.
		HttpAsynTask asynTask = new HttpAsynTask(UrlConstant.ALLVIDEOLIST_URL);
		asynTask.putParam("top","Y");
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				List<VideoItem> videoItems = client.getList(VideoItem.class, "data.rows");
				result.setResultObject(videoItems);
				return result;
			}

		});
		asynTask.execute();
	}
	//历史节目
	public void getHisVideoList(RequestCall call) {
		HttpAsynTask asynTask = new HttpAsynTask(UrlConstant.HISVIDEOLIST_URL);
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				// History programs are read as an array directly under "data".
				List<VideoItem> videoItems = client.getList(VideoItem.class, "data");
				result.setResultObject(videoItems);
				return result;
			}

		});
		asynTask.execute();
	}

	//获取视频页轮播图
		public void getVideoimgs(RequestCall call) {
		// Loads the whole video page in one call: the first page of 10 banner widgets, with top=Y.
		HttpAsynTask asynTask = new HttpAsynTask(UrlConstant.VIDEOIMG_URL);
		asynTask.putParam("widgetName", "zq_mobile_banner");
		asynTask.putParam("page",1);
		asynTask.putParam("top","Y");
		asynTask.putParam("pageSize", 10);
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {

				// One response fills all three VideoModel lists: banner images from
				// data.widgetData, live shows from data.liveShowList.rows and the history list
				// from data.mediaInfos.
				final List<ImgEntity> imglist =  client.getList(ImgEntity.class, "data.widgetData");
				List<VideoItem> videoItems = client.getList(VideoItem.class, "data.liveShowList.rows");
				List<VideoItem> historyVideos = client.getList(VideoItem.class, "data.mediaInfos");
				VideoModel videoModel = new VideoModel();
				videoModel.setImglist(imglist);
				videoModel.setVideoList(videoItems);
				videoModel.setHisvideoList(historyVideos);
				result.setResultObject(videoModel);
				return result;
			}

		});
		asynTask.execute();
	}

	//第三张多图接口
	public void getExhibitionList(RequestCall call) {
		// Second group of banner images, requested with the homeBannerSecond method and delivered
		// as an ImgEntity list.
		HttpAsynTask asynTask = new HttpAsynTask("/core/service/app/wcm/common/member/control.jsp");
		asynTask.putParam("method", "homeBannerSecond");
		asynTask.putParam("sid", "89");
		if(MyApplication.user != null) {
			asynTask.putParam("member_id", CommBiz.instance().loginMemberId());
		}
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				String rows = client.getObject(String.class, "data");
				JSONUtil json = new JSONUtil(rows);
				List<ImgEntity> goodsModel = json.getList(ImgEntity.class, "");
				result.setResultObject(goodsModel);
				return result;
			}

		});
		asynTask.execute();
	}
	//最新车系
	public void getNewCarList(RequestCall call) {
		// homeNews with type 1. getUseCarList and getHighList call the same method with types 2
		// and 3. They differ only in the entity class and in which id field they fill.
		HttpAsynTask asynTask = new HttpAsynTask("/core/service/app/wcm/common/member/control.jsp");
		asynTask.putParam("method", "homeNews");
		asynTask.putParam("sid", "89");
		asynTask.putParam("type","1");
		if(MyApplication.user != null) {
			asynTask.putParam("member_id", CommBiz.instance().loginMemberId());
		}
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				String rows = client.getObject(String.class, "data");
				JSONUtil json = new JSONUtil(rows);
				List<NewCarEntity> goodsModel = json.getList(NewCarEntity.class, "");
				// The null and size checks skip the copy loop when nothing was parsed, and the
				// possibly null list is still set as the result.
				if(goodsModel!=null && goodsModel.size()>0){
					for (NewCarEntity car: goodsModel ){
						// Copies each entry's id into newsid, so an entry with id 7 ends up with
						// newsid 7.
						car.setNewsid(car.getId());
					}
				}

				result.setResultObject(goodsModel);
				return result;
			}

		});
		asynTask.execute();
	}
	//温馨用车
	public void getUseCarList(RequestCall call) {
		HttpAsynTask asynTask = new HttpAsynTask("/core/service/app/wcm/common/member/control.jsp");
		asynTask.putParam("method", "homeNews");
		asynTask.putParam("sid", "89");
		// Type 2 of homeNews, parsed as UseCarEntity.
		asynTask.putParam("type","2");
		if(MyApplication.user != null) {
			asynTask.putParam("member_id", CommBiz.instance().loginMemberId());
		}
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				String rows = client.getObject(String.class, "data");
				JSONUtil json = new JSONUtil(rows);
				List<UseCarEntity> goodsModel = json.getList(UseCarEntity.class, "");
				if(goodsModel!=null && goodsModel.size()>0){
					for (UseCarEntity car: goodsModel ){
						// The same id copy as the type 1 list, here into useId.
						car.setUseId(car.getId());
					}
				}
				result.setResultObject(goodsModel);
				return result;
			}

		});
		asynTask.execute();
	}
	//高层访谈
	public void getHighList(RequestCall call) {
		HttpAsynTask asynTask = new HttpAsynTask("/core/service/app/wcm/common/member/control.jsp");
		asynTask.putParam("method", "homeNews");
		asynTask.putParam("sid", "89");
		// Type 3 of homeNews, parsed as HighEntity.
		asynTask.putParam("type","3");
		if(MyApplication.user != null) {
			asynTask.putParam("member_id", CommBiz.instance().loginMemberId());
		}
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				String rows = client.getObject(String.class, "data");
				JSONUtil json = new JSONUtil(rows);
				List<HighEntity> goodsModel = json.getList(HighEntity.class, "");
				if(goodsModel!=null && goodsModel.size()>0){
					for (HighEntity car: goodsModel ){
						// The same id copy, here into topicId.
						car.setTopicId(car.getId());
					}
				}
				result.setResultObject(goodsModel);
				return result;
			}

		});
		asynTask.execute();
	}
	//漂浮框
	public void getBannerFloat(RequestCall call) {
		HttpAsynTask asynTask = new HttpAsynTask("/core/service/app/wcm/common/member/control.jsp");
		// Floating box content. Only the first ImgEntity is delivered, and an empty list leaves
		// the result object unset.
		asynTask.putParam("method", "homeBannerFloat");
		asynTask.putParam("sid", "89");
		if(MyApplication.user != null) {
			asynTask.putParam("member_id", CommBiz.instance().loginMemberId());
		}
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				String rows = client.getObject(String.class, "data");
				JSONUtil json = new JSONUtil(rows);
				List<ImgEntity> goodsModel = json.getList(ImgEntity.class, "");
				if(goodsModel !=null && goodsModel.size()>0){
					result.setResultObject(goodsModel.get(0));
				}
				return result;
			}

		});
		asynTask.execute();
	}

	//获取最新资讯
	public void getNewInfomationList(RequestCall call) {
		// Latest news list. Only the method name is sent, with no sid or member id.
		HttpAsynTask asynTask = new HttpAsynTask("/core/service/app/wcm/cms/notice/control.jsp");
		asynTask.putParam("method", "getNoticeList");
		asynTask.setHttpRequestCall(call);
		asynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				String rows = client.getObject(String.class, "data");
				JSONUtil json = new JSONUtil(rows);
				// ImgEntity.class is passed to getList as an extra type argument alongside
				// NewInfomationEntity.
				List<NewInfomationEntity> goodsModel = json.getList(NewInfomationEntity.class, "",ImgEntity.class);
				if(goodsModel!=null && goodsModel.size()>0){
					for (NewInfomationEntity informationEntity: goodsModel ){
						// Each entry's id is copied into infoId, in the same way as the homeNews
						// lists.
						informationEntity.setInfoId(informationEntity.getId());
					}
				}
				result.setResultObject(goodsModel);
				return result;
			}

		});
		asynTask.execute();
	}

	//车小秘获取列表
	public void getMsgList(RequestCall call) {
		// Message types for the member, parsed into a list of MsgTypeEntity.
		HttpAsynTask httpTask = new HttpAsynTask("/core/service/app/wcm/common/message/app/control.jsp");
		httpTask.putParam("method","homeMessage");
		httpTask.putParam("sid", "89");
		if(MyApplication.user != null) {
			httpTask.putParam("member_id", CommBiz.instance().loginMemberId());
		}
		httpTask.setHttpRequestCall(call);
		httpTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client) {
				String rows = client.getObject(String.class, "data");
				JSONUtil json = new JSONUtil(rows);
				List<MsgTypeEntity> msgTypeEntity = json.getList(MsgTypeEntity.class, "");
				result.setResultObject(msgTypeEntity);
				return result;
			}
		});
		httpTask.execute();

	}
	//百度搜索历史
	public void getBdSearchHistory(RequestCall call) {
		// Search history for the logged-in member. The recommendation call below uses the same
		// endpoint and list type but sends no member id.
		HttpAsynTask httpTask = new HttpAsynTask("/core/service/app/wcm/voicesearch/control.jsp");
		httpTask.putParam("method","voiceSearchHistoryList");
		httpTask.putParam("sid", "89");
		if(MyApplication.user != null) {
			httpTask.putParam("memberId", CommBiz.instance().loginMemberId());
		}
		httpTask.setHttpRequestCall(call);
		httpTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client) {
				String rows = client.getObject(String.class, "data");
				JSONUtil json = new JSONUtil(rows);
				List<BdSearchItem> bdSearchItem = json.getList(BdSearchItem.class, "");
				result.setResultObject(bdSearchItem);
				return result;
			}
		});
		httpTask.execute();
	}
	//百度搜索推荐
	public void getBdSearchRecommend(RequestCall call) {
		HttpAsynTask httpTask = new HttpAsynTask("/core/service/app/wcm/voicesearch/control.jsp");
		// The recommendation list has the same BdSearchItem shape as the history list.
		httpTask.putParam("method","voiceSearchCommendList");
		httpTask.putParam("sid", "89");
		httpTask.setHttpRequestCall(call);
		httpTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client) {
				String rows = client.getObject(String.class, "data");
				JSONUtil json = new JSONUtil(rows);
				List<BdSearchItem> bdSearchItem = json.getList(BdSearchItem.class, "");
				result.setResultObject(bdSearchItem);
				return result;
			}
		});
		httpTask.execute();
	}
	//百度搜索删除历史
	public void delBdSearchHistory(RequestCall call) {
		// Deletes the member's search history. The member id is added only when a user is logged
		// in.
		HttpAsynTask httpTask = new HttpAsynTask("/core/service/app/wcm/voicesearch/control.jsp");
		httpTask.putParam("method","delVoiceSearchHistoryList");
		httpTask.putParam("sid", "89");
		if(MyApplication.user != null) {
			httpTask.putParam("memberId", CommBiz.instance().loginMemberId());
		}

		httpTask.setHttpRequestCall(call);
		httpTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client) {
				// The body is not read. Any response that reaches this handler sets the same fixed
				// text as the result.
				result.setResultObject("成功");
				return result;
			}
		});
		httpTask.execute();
	}



	//百度搜索--功能模块
	public void getBdSearchFunModule(String searchContent,RequestCall<List<FunModule>> call) {
		// Function-module search for the entered text, delivered as a list of FunModule.
		HttpAsynTask httpTask = new HttpAsynTask("/core/service/app/wcm/voicesearch/control.jsp");
		httpTask.putParam("method","voiceSearchLogo");
		httpTask.putParam("searchContent", searchContent);
		// Unlike the member-scoped calls above, memberId is put here without checking
		// MyApplication.user.
		httpTask.putParam("memberId", CommBiz.instance().loginMemberId());
		httpTask.putParam("sid", "89");
		httpTask.setHttpRequestCall(call);
		httpTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client) {
				String rows = client.getObject(String.class, "data");
				JSONUtil json = new JSONUtil(rows);
				List<FunModule> funModules = json.getList(FunModule.class, "");
				result.setResultObject(funModules);
				return result;
			}
		});
		httpTask.execute();
	}



	//百度搜索--搜索结果
	public void getBdSearchResult(String searchContent,int searchType,RequestCall<SpeechResult> call) {
		// Full search for the entered text. searchType is passed through as given, with the
		// current position and region names.
		HttpAsynTask httpTask = new HttpAsynTask("/core/service/app/wcm/voicesearch/control.jsp");
		httpTask.putParam("method","voiceSearchList");
		httpTask.putParam("searchContent", searchContent);
		httpTask.putParam("searchType", searchType);

		MyLocationListenner myLocationListenner = MyLocationListenner.newInstance();
		httpTask.putParam("latitude", myLocationListenner.latitude );
		httpTask.putParam("longitude", myLocationListenner.longitude );
		httpTask.putParam("provinceName", myLocationListenner.province );
		httpTask.putParam("cityName", myLocationListenner.city );
		httpTask.putParam("areaName", myLocationListenner.district );
		httpTask.putParam("sid", "89");
		// As in the module search, the member id is added with no logged-in check.
		httpTask.putParam("memberId", CommBiz.instance().loginMemberId());
		httpTask.setHttpRequestCall(call);
		httpTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client) {
				String rows = client.getObject(String.class, "data");
				// Parsed with Gson instead of JSONUtil. A null "data" string makes fromJson return
				// null, which becomes the result object.
				Gson json  =  new Gson();
				SpeechResult searchResult =  json.fromJson(rows,SpeechResult.class);
				result.setResultObject(searchResult);
				return result;
			}
		});
		httpTask.execute();
	}

}
