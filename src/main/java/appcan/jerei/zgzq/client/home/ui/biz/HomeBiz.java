/*
 * Builds and fires the app's home-screen network requests, one public method per server endpoint.
 * None of them returns a value; results reach the caller through the RequestCall it passes in.
 * Each method creates an HttpAsynTask for a path and adds form parameters, a hand-built query
 * string, headers or a JSON body. It then attaches the caller's RequestCall and a HandleResponse
 * whose putResponse pulls a field such as "data" out of the reply and turns it into an entity,
 * list, string or null. Member ids come from MyApplication.user and CommBiz, and location values
 * come from the MyLocationListenner singleton.
 */
package appcan.jerei.zgzq.client.home.ui.biz;

import android.util.Log;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.common.UrlConstant;
import appcan.jerei.zgzq.client.home.ui.entity.BdSearchItem;
import appcan.jerei.zgzq.client.home.ui.entity.FunModule;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.NewCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.ProductBean;
import appcan.jerei.zgzq.client.home.ui.entity.SearchResult;
import appcan.jerei.zgzq.client.home.ui.entity.ShareEntity;
import appcan.jerei.zgzq.client.home.ui.entity.SpeechResult;
import appcan.jerei.zgzq.client.home.ui.entity.UseCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenForH5Mode;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.VerifyModel;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;
import appcan.jerei.zgzq.client.home.ui.entity.VideoModel;
import appcan.jerei.zgzq.client.home.ui.entity.ZhuanPanMode;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.prize.model.PageInfo;
import appcan.jerei.zgzq.client.utils.WebAplBean;

import com.google.gson.Gson;
import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JSONUtil;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Holds no state beyond the shared instance, so its request methods can be called in any order and
 * any number of times; each call builds a fresh task.
 */
public class HomeBiz {

	/**
	 * Created lazily by instance() on first use and then returned to every later caller.
	 */
	private static HomeBiz mInstance;

	/**
	 * Creates the object the first time it is asked for and hands back that same object on each
	 * later call.
	 */
	public static HomeBiz instance() {
		if (mInstance == null)
			mInstance = new HomeBiz();

		return mInstance;
	}

	/**
	 * Percent-encodes a query value as UTF-8 so spaces, '&' or non-ASCII text cannot split the
	 * hand-built search query strings; for example "a b&c" becomes "a+b%26c". A null input returns
	 * null, which string concatenation then writes into the URL as the text null. The catch falls
	 * back to the raw value, though every Java platform is required to support UTF-8.
	 */
	private static String encodeParam(String value) {
		if (value == null)
			return null;
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	public void submsg(String longitude, String latitude,
			RequestCall requestCall) {
	}
	/**
	 * Sends the four product codes to the checkSecurityCode method with sid 89, each under its own
	 * upper-case parameter name. The reply's "data" field is read as raw JSON text and parsed into
	 * a list of VerifyModel, which becomes the result object.
	 */
	public void veriifytrue(String barcode,String packingcode,String secretcode,String anticode,
			RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("/core/service/app/wcm/eshop/goods/control.jsp");
		task.putParam("method","checkSecurityCode");
		task.putParam("sid", 89);

		task.putParam("BAR_CODE", barcode);
		task.putParam("PACKING_CODE", packingcode);
		task.putParam("SECRET_CODE", secretcode);
		task. putParam("ANTIFAKE_CODE", anticode);
		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				// getObject with String.class yields the field's JSON text, which JSONUtil then
				// parses; this two-step pattern recurs through most handlers below.
				String json=httpUtils.getObject(String.class,"data");
				dataResult.setResultObject(new JSONUtil(json).getList(VerifyModel.class, ""));
				return dataResult;
			}
		});
		// Starts the task on a newly created cached thread pool, so this request never waits
		// behind tasks started by other calls.
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}


	/**
	 * Sends the chosen role value pos to updateMembRole and parses "data" into a VerifyModel list,
	 * just as veriifytrue does.
	 */
	public void addrole(int pos,
						RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("/core/service/app/wcm/common/member/control.jsp");
		task.putParam("method","updateMembRole");
		task.putParam("sid", 89);
		// member_id is added only when MyApplication.user is set; with no user the request still
		// goes out, just without that parameter.
		if (MyApplication.user!=null) {
			task.putParam("member_id", CommBiz.instance().loginMemberId());
		}
		task.putParam("member_role", pos);
		task. setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data");
				dataResult.setResultObject(new JSONUtil(json).getList(VerifyModel.class, ""));
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Asks set_wxfx for share content. sbh comes from the current car's getZd() value and Xss from
	 * type. MyApplication.getCar() is dereferenced directly, so a car must already be present
	 * before this is called.
	 */
	public void getShare(int type,
						RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("/core/service/app/wcm/zhinengtong/control.jsp");
		task.putParam("method","set_wxfx");
		task.putParam("sbh", MyApplication.getCar().getZd());
		UserModel user=  CommBiz.instance().loginMember();
		// YHM is sent only when CommBiz returns a logged-in member; otherwise the parameter is
		// omitted.
		if (user!=null){
		task.putParam("YHM", user.getUsern());
		}
		task.putParam("Xss", type);
		task. setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				// The share data sits under "onemap" rather than "data". Only the first parsed
				// entry is delivered; a null or empty list leaves the result object unset.
				String json=httpUtils.getObject(String.class,"onemap");
				List<ShareEntity> list= new JSONUtil(json).getList(ShareEntity.class, "");
				if (list!=null&&list.size()>0){
					dataResult.setResultObject(list.get(0));
				}
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Queries memberCarIsLimited and packs the two string flags data.is_show_txt and
	 * data.is_show_win into one IsPerfect.
	 */
	public void isPerfect(
						RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("/core/service/app/wcm/eshop/member/car/control.jsp");
		task.putParam("method","memberCarIsLimited");
		task.putParam("sid", 89);
		if (MyApplication.user!=null) {
			task.putParam("memberId", CommBiz.instance().loginMemberId());
		}
		task. setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data.is_show_txt");
				String json2=httpUtils.getObject(String.class,"data.is_show_win");

				// The IsPerfect is built and set on every response that reaches putResponse,
				// whatever the two fields hold, so the caller must inspect the flags themselves.
				IsPerfect isPerfect=new IsPerfect();
				isPerfect.setIs_show_txt(json);
				isPerfect.setIs_show_win(json2);

					dataResult.setResultObject(isPerfect);

				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}


	/**
	 * Requests payment parameters for orderNo from appWeixinPay, adding jr_member_id when a user
	 * is logged in. The "data" object is parsed into a single PayInfo rather than a list.
	 */
	public void getOrderno(String orderNo,
						RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("/core/control/thirdparty/weixin/app/control.jsp");
		task.putParam("method","appWeixinPay");
		task.putParam("sid", 89);
		if (MyApplication.user!=null) {
			task.putParam("jr_member_id", CommBiz.instance().loginMemberId());
		}
		task.putParam("orderNo", orderNo);
		task. setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data");

				dataResult.setResultObject(new JSONUtil(json).getObject(PayInfo.class,null));

				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Same request shape as getOrderno but aimed at the alipay controller's appAliPayNew method.
	 */
	public void getaliOrderno(String orderNo,
			RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("/core/control/thirdparty/alipay/app/control.jsp");
		task.putParam("method","appAliPayNew");
		task.putParam("sid", 89);
		if (MyApplication.user!=null) {
			task.putParam("jr_member_id", CommBiz.instance().loginMemberId());
		}
		task.putParam("orderNo", orderNo);
		task. setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				// The "onemap" value is passed on as an unparsed string, leaving its
				// interpretation to the caller.
				String json=httpUtils.getObject(String.class,"onemap");

				dataResult.setResultObject(json);
				
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Sends a JSON body instead of form parameters. Gson serializes a map into an object with keys
	 * id (the order number), channelCode and channelExtras, the last being an empty object {}.
	 * Headers carry tenant-id 1 and a Bearer token taken from webAplBean, so the token must
	 * already be set on it.
	 */
	public void getaliOrdernoNew(WebAplBean webAplBean,
								  RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("ZHZQ-MALL-BASE/app-api/pay/order/submit");
		Map<String, Object> data = new HashMap<>();
		data.put("id", webAplBean.getOrderNO());
		data.put("channelCode", webAplBean.getChannelCode());
		data.put("channelExtras", new HashMap<>());
		Gson gson = new Gson();
		String json = gson.toJson(data);
		task. setJsonRequestBody(json);
		task.addHeader("tenant-id" , "1");

		// The header value is "Bearer " followed by the token; a null token would be concatenated
		// as the text null.
		task.addHeader("Authorization" , "Bearer " + webAplBean.getToken());
		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data");

				// Only the displayContent string inside "data" is delivered, not the whole payment
				// object.
				dataResult.setResultObject(new JSONUtil(json).getObject(String.class,"displayContent"));

				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Records a click event. eventNo and sourceType "A" are always sent, and the current location
	 * from MyLocationListenner is attached; dataId and dataRemark are added only when non-null.
	 * The result is the raw "data" string.
	 */
	public void submsgdian(String eventNo,String dataid,String data_remark,
								 RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/common/click/event/log");
		// Every location field is read from the singleton at call time, so the values are whatever
		// it last recorded. Unlike the search methods, no check for a missing fix is made here.
		task.putParam("longitude",MyLocationListenner.newInstance().longitude);
		task.putParam("latitude", MyLocationListenner.newInstance().latitude);
		task.putParam("provinceName", MyLocationListenner.newInstance().province);
		task.putParam("cityName", MyLocationListenner.newInstance().city);
		task.putParam("areaName", MyLocationListenner.newInstance().district);
		task.putParam("address", MyLocationListenner.newInstance().addr);
		task.putParam("sourceType", "A");
		if (dataid!=null)
		task.putParam("dataId",dataid );
		task.putParam("eventNo",eventNo );

       if (data_remark!=null){

		task.putParam("dataRemark",data_remark );

       }
		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data");

				dataResult.setResultObject(json);

				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}


	/**
	 * Requests getCarImg with no member id or sid and parses "data" into an ImgEntity list.
	 */
	public void getimgs(
						RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("/core/service/app/wcm/eshop/member/car/control.jsp");
		task.putParam("method","getCarImg");

	
		task. setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data");
				dataResult.setResultObject(new JSONUtil(json).getList(ImgEntity.class, ""));
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Fetches the index banner with a GET and parses "data" into an ImgEntity list, the same way
	 * getimgs does.
	 */
	public void getSurimgs(
			RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/wcmCommonBanner/getAppIndexBanner",HttpAsynTask.GET);


		task. setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data");
				dataResult.setResultObject(new JSONUtil(json).getList(ImgEntity.class, ""));
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Marks a message as read through a GET whose query string is built by concatenation, in the
	 * order lat, lng, msgId, raddress, rarea, rcity, rprovince, each taken from the location
	 * singleton at call time.
	 */
	public void readMsg(String msgId,
						RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonMessageApp/readMessage"+
				"?lat="+MyLocationListenner.newInstance().latitude+
				"&lng="+MyLocationListenner.newInstance().longitude+
				"&msgId="+msgId+
				"&raddress="+MyLocationListenner.newInstance().addr+
				"&rarea="+MyLocationListenner.newInstance().district+
				"&rcity="+MyLocationListenner.newInstance().city+
				"&rprovince="+MyLocationListenner.newInstance().province,HttpAsynTask.GET);
		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data");

				// The result object is always null, so the caller learns only whether the request
				// completed.
				dataResult.setResultObject(null);

				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Sends top=Y to the all-videos URL and reads data.rows straight into a VideoItem list through
	 * httpUtils.getList, skipping the JSONUtil string step.
	 */
	public void getVideoList(
						RequestCall requestCall) {
		HttpAsynTask task = new HttpAsynTask(UrlConstant.ALLVIDEOLIST_URL);
		task.putParam("top", "Y");
		task. setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {
				dataResult.setResultObject(httpUtils.getList(VideoItem.class, "data.rows"));
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Like getVideoList but sends no parameters, and the list sits directly under "data" rather
	 * than data.rows.
	 */
	public void getHisVideoList(
			RequestCall requestCall) {
		HttpAsynTask task = new HttpAsynTask(UrlConstant.HISVIDEOLIST_URL);
		task. setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {
				dataResult.setResultObject(httpUtils.getList(VideoItem.class, "data"));
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Requests page 1 with pageSize 10 for widget zq_mobile_banner, with top=Y. One reply fills a
	 * single VideoModel.
	 */
	public void getVideoimgs(
						RequestCall requestCall) {
		HttpAsynTask task = new HttpAsynTask(UrlConstant.VIDEOIMG_URL);
		task.putParam("widgetName", "zq_mobile_banner");
		task.putParam("page", 1);
		task.putParam("top", "Y");
		task.putParam("pageSize", 10);
			task. setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {
// The three lists come from separate paths in the same reply: banner images from data.widgetData,
// live videos from data.liveShowList.rows and past videos from data.mediaInfos. Each is stored as
// returned, including null.
List<ImgEntity> imglist=httpUtils.getList(ImgEntity.class, "data.widgetData");
	List<VideoItem> videolist=httpUtils.getList(VideoItem.class, "data.liveShowList.rows");
	List<VideoItem> hisVideolist=httpUtils.getList(VideoItem.class, "data.mediaInfos");
	VideoModel model=new VideoModel();
				model.setImglist(imglist);
	model.setVideoList(videolist);
	model.setHisvideoList(hisVideolist);
				dataResult.setResultObject(model);
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}


	/**
	 * Calls homeBannerSecond with sid passed as the string "89" and member_id when logged in.
	 * "data" is parsed into an ImgEntity list.
	 */
	public void getExhibitionList(
			RequestCall requestCall) {
		
		
		HttpAsynTask task = new HttpAsynTask("/core/service/app/wcm/common/member/control.jsp");
		task.putParam("method","homeBannerSecond");
		task.putParam("sid", "89");
		if (MyApplication.user!=null) {
			task.putParam("member_id", CommBiz.instance().loginMemberId());
		}
		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
					HttpUtils httpUtils) {
				
				String json=httpUtils.getObject(String.class,"data");
				dataResult.setResultObject(new JSONUtil(json).getList(ImgEntity.class, ""));
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}
	/**
	 * One of three homeNews calls that differ only in the type parameter and entity class: type 1
	 * here with NewCarEntity, type 2 in getUseCarList and type 3 in getHighList.
	 */
	public void getNewCarList(
			RequestCall requestCall) {
		
		
		HttpAsynTask task = new HttpAsynTask("/core/service/app/wcm/common/member/control.jsp");
		task.putParam("method","homeNews");
		task.putParam("sid", "89");
		task.putParam("type", "1");
		if (MyApplication.user!=null) {
			task.putParam("member_id", CommBiz.instance().loginMemberId());
		}
		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
					HttpUtils httpUtils) {
				
				String json=httpUtils.getObject(String.class,"data");
				List<NewCarEntity> list= new JSONUtil(json).getList(NewCarEntity.class, "");
				if (list!=null&&list.size()>0){
					// Copies each item's id into its newsid field before delivery. A null list
					// skips the loop and is delivered as null.
					for (NewCarEntity newCarEntity : list) {
						newCarEntity.setNewsid(newCarEntity.getId());
					}
				}
				dataResult.setResultObject(list);
				
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}
	
	/**
	 * homeNews with type 2. Parsed into UseCarEntity items, with each id copied into useId.
	 */
	public void getUseCarList(
			RequestCall requestCall) {
		
		
		HttpAsynTask task = new HttpAsynTask("/core/service/app/wcm/common/member/control.jsp");
		task.putParam("method","homeNews");
		task.putParam("sid", "89");
		task.putParam("type", "2");
		if (MyApplication.user!=null) {
			task.putParam("member_id", CommBiz.instance().loginMemberId());
		}
		task. setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
					HttpUtils httpUtils) {
				
				String json=httpUtils.getObject(String.class,"data");
				List<UseCarEntity> list= new JSONUtil(json).getList(UseCarEntity.class, "");
				if (list!=null&&list.size()>0){
					for (UseCarEntity useCarEntity : list) {
						useCarEntity.setUseId(useCarEntity.getId());
					}
				}
				dataResult.setResultObject(list);
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * homeNews with type 3. Parsed into HighEntity items, with each id copied into topicId.
	 */
	public void getHighList(
			RequestCall requestCall) {
		
		
		HttpAsynTask task = new HttpAsynTask("/core/service/app/wcm/common/member/control.jsp");
		task.putParam("method","homeNews");
		task.putParam("sid", "89");
		task.putParam("type", "3");
		if (MyApplication.user!=null) {
			task.putParam("member_id", CommBiz.instance().loginMemberId());
		}
	task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
					HttpUtils httpUtils) {
				
				String json=httpUtils.getObject(String.class,"data");
				List<HighEntity> list= new JSONUtil(json).getList(HighEntity.class, "");
				if (list!=null&&list.size()>0){
					for (HighEntity entity : list) {
						entity.setTopicId(entity.getId());
					}
				}
				dataResult.setResultObject(list);
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}
	
	/**
	 * Fetches the floating-layer banner with a GET. Only the first ImgEntity is delivered; an
	 * empty or null list leaves the result object unset.
	 */
	public void getBannerFloat(RequestCall requestCall) {
		
		
		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/wcmCommonBanner/getAppFloatingLayer",HttpAsynTask.GET);
		
		task. setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
					HttpUtils httpUtils) {
				
				String json=httpUtils.getObject(String.class,"data");
				List<ImgEntity> list = new JSONUtil(json).getList(ImgEntity.class, "");
				if (list!=null&&list.size()>0){
					dataResult.setResultObject(list.get(0));
				}
				
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}
	
	
	
	/**
	 * Fetches recommended notices (recommend=1) from data.list and sets each infoId from its id.
	 * Items whose isTop is 1 go into one list and all others into a second, each keeping server
	 * order. Example: [A pinned, B, C pinned] is delivered as [A, C, B].
	 */
	public void getNewInfomationList(
			RequestCall requestCall) {
		
		
		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BBS/wcm/cmsNotice/getNoticeList?recommend=1",HttpAsynTask.GET);


		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
					HttpUtils httpUtils) {
				
				String json=httpUtils.getObject(String.class,"data.list");
				List<NewInfomationEntity> list= new JSONUtil(json).getList(NewInfomationEntity.class, "",ImgEntity.class);
				// Because both lists are created up front, a null or empty parse still delivers an
				// empty list, never null.
				List<NewInfomationEntity> toplist=new ArrayList<>();
				List<NewInfomationEntity> normallist=new ArrayList<>();
				if (list !=null && list.size() > 0){
					for (NewInfomationEntity entity : list) {
						entity.setInfoId(entity.getId());
						if (entity.getIsTop()==1){
							toplist.add(entity);
						}else {
							normallist.add(entity);
						}
					}
				}
				// pinned items come first
				toplist.addAll(normallist);
				dataResult.setResultObject(toplist);
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Same endpoint filtered by type instead of recommend, with no pinning reorder. A null parse
	 * is delivered as null.
	 */
	public void getNewInfomationList(
			RequestCall requestCall,int type) {


		// type is appended as its decimal text; for example type 2 gives ?type=2.
		String url = "?type="+type;
		//根据访问方式拼接参数
		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BBS/wcm/cmsNotice/getNoticeList"+url,HttpAsynTask.GET);


		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data.list");
				List<NewInfomationEntity> list= new JSONUtil(json).getList(NewInfomationEntity.class, "",ImgEntity.class);

				if (list !=null && list.size() > 0){
					for (NewInfomationEntity entity : list) {
						entity.setInfoId(entity.getId());
					}
				}

				dataResult.setResultObject(list);
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Paged form of the type query. page and limit come from pageInfo, which must not be null;
	 * type 2 with page 3 and size 10 gives ?type=2&page=3&limit=10.
	 */
	public void getNewInfomationPageList(
			RequestCall requestCall, int type, PageInfo pageInfo) {


		String url = "?type="+type+"&page="+pageInfo.getPage()+"&limit="+pageInfo.getPageSize();
		//根据访问方式拼接参数
		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BBS/wcm/cmsNotice/getNoticeListPage"+url,HttpAsynTask.GET);


		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data.list");
				List<NewInfomationEntity> list= new JSONUtil(json).getList(NewInfomationEntity.class, "",ImgEntity.class);

				if (list !=null && list.size() > 0){
					for (NewInfomationEntity entity : list) {
						entity.setInfoId(entity.getId());
					}
				}

				dataResult.setResultObject(list);
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Same request as getNewInfomationPageList but takes page and limit as plain ints instead of a
	 * PageInfo.
	 */
	public void getNewInfomationCurrentPage(
			RequestCall requestCall, int type, int page, int limit) {


		String url = "?type="+type+"&page="+page+"&limit="+limit;
		//根据访问方式拼接参数
		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BBS/wcm/cmsNotice/getNoticeListPage"+url,HttpAsynTask.GET);


		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data.list");
				List<NewInfomationEntity> list= new JSONUtil(json).getList(NewInfomationEntity.class, "",ImgEntity.class);

				if (list !=null && list.size() > 0){
					for (NewInfomationEntity entity : list) {
						entity.setInfoId(entity.getId());
					}
				}

				dataResult.setResultObject(list);
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}


	/**
	 * Fetches the count of unread messages with a GET, with log lines marking the start of the
	 * request and the parsing of the reply.
	 */
	public void getMsgList(
			RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonMessageApp/allMsgNotReadNum",HttpAsynTask.GET);

		Log.v("timezsj","未读消息开始");

		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data");
				Log.v("timezsj","未读消息结束");
				MsgTypeEntityNew mten = new MsgTypeEntityNew();
				// The "data" text is parsed with Integer.parseInt. A missing value or non-integer
				// text such as "3.0" throws NumberFormatException, and nothing in this handler
				// catches it.
				mten.setData(Integer.parseInt(json));
				dataResult.setResultObject(mten);
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Fetches the voice search history with a GET and parses "data" into a BdSearchItem list.
	 */
	public void getBdSearchHistory(RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/search/voiceSearchHistoryList",HttpAsynTask.GET);

		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data");
				dataResult.setResultObject(new JSONUtil(json).getList(BdSearchItem.class, ""));

				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Same parsing as getBdSearchHistory but for the recommended search list.
	 */
	public void getBdSearchRecommend(RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/search/voiceSearchCommendList",HttpAsynTask.GET);

		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data");
				dataResult.setResultObject(new JSONUtil(json).getList(BdSearchItem.class, ""));

				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}


	/**
	 * Sends the delete request with no parameters. The result is a fixed Chinese string, set
	 * whenever putResponse runs, whatever the body holds.
	 */
	public void delBdSearchHistory(RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/search/delVoiceSearchHistoryList");

		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				dataResult.setResultObject("成功");
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Builds the query string by hand from searchContent and the location singleton, then fetches
	 * matching function modules as a FunModule list.
	 */
	public void getBdSearchFunModule(String searchContent, RequestCall<List<FunModule>> requestCall) {

		String moreParam="";
		MyLocationListenner myLocationListenner = MyLocationListenner.newInstance();

		// Double.MIN_VALUE means no location fix yet
		if (myLocationListenner.latitude!=Double.MIN_VALUE) {
			// searchContent is URL-encoded; the other values are joined into the query string as
			// they are.
			moreParam = "?searchContent=" + encodeParam(searchContent) + "&latitude=" + myLocationListenner.latitude
					+ "&longitude=" + myLocationListenner.longitude + "&provinceName=" + myLocationListenner.province
					+ "&cityName=" + myLocationListenner.city + "&areaName=" + myLocationListenner.district ;
		}else {
			// Without a location fix, only latitude=0 and longitude=0 are sent, and province, city
			// and area are left out entirely.
			moreParam = "?searchContent=" + encodeParam(searchContent) + "&latitude="+    0
					+ "&longitude=" + 0  ;
		}

		// The finished query is logged before the request is made.
		Log.v("dingwe",moreParam);
		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/search/voiceSearchLogo"+moreParam,HttpAsynTask.GET);

		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data");
				dataResult.setResultObject(new JSONUtil(json).getList(FunModule.class, ""));

				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Builds the query like getBdSearchFunModule, adding searchType right after searchContent. For
	 * example, with content oil, type 2 and no fix, the query is
	 * ?searchContent=oil&searchType=2&latitude=0&longitude=0.
	 */
	public void getBdSearchResult(String searchContent, int searchType, RequestCall<SpeechResult> requestCall) {

		String moreParam="";
		MyLocationListenner myLocationListenner = MyLocationListenner.newInstance();

		if (myLocationListenner.latitude!=Double.MIN_VALUE) {
			moreParam = "?searchContent=" + encodeParam(searchContent) + "&searchType=" + searchType + "&latitude=" + myLocationListenner.latitude
					+ "&longitude=" + myLocationListenner.longitude + "&provinceName=" + myLocationListenner.province
					+ "&cityName=" + myLocationListenner.city + "&areaName=" + myLocationListenner.district ;
		}else {
			moreParam = "?searchContent=" + encodeParam(searchContent) + "&searchType=" + searchType + "&latitude="+    0
					+ "&longitude=" + 0  ;
		}

		Log.v("dingwe",moreParam);

		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/search/voiceSearchList"+moreParam,HttpAsynTask.GET);

		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data");

				Gson gson = new Gson();
				// Gson parses "data" into a SpeechResult. Any exception is caught and ignored,
				// leaving the result object unset instead of failing the handler; null data gives
				// a null result.
				try {
					SpeechResult speechResult = gson.fromJson(json, SpeechResult.class);
					dataResult.setResultObject(speechResult);
				} catch (Exception e) {

				}

				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	public void getSearchProduct(String s, RequestCall<ProductBean> call) {
		// Always requests the first page of 30 products; the keyword is URL-encoded.
		String moreParam = "?keyword=" + encodeParam(s) + "&pageNo=" + 1 + "&pageSize=" + 30;
		HttpAsynTask task = new HttpAsynTask("ZHZQ-MALL-BASE/app-api/product/spu/page" + moreParam, HttpAsynTask.GET);
		// Mall API calls send the tenant-id header with value 1, as getaliOrdernoNew does, but
		// this one adds no Authorization header.
		task.addHeader("tenant-id" , "1");
		task.setHttpRequestCall(call);
		task.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data");
				Log.d("HomeBiz", "putResponse: " + json);
				Gson gson = new Gson();
				try {
					// A parse failure is ignored, so the caller may receive no ProductBean even
					// when the request itself succeeded.
					ProductBean productBean = gson.fromJson(json, ProductBean.class);
					dataResult.setResultObject(productBean);
				}catch (Exception e){
				}
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Paged version of getSearchProduct. keyword, pageNo and pageSize are handed to putParam
	 * rather than concatenated and encoded here, and pageInfo must not be null.
	 */
	public void getSearchProductRefresh(PageInfo pageInfo, String keyWord, RequestCall<ProductBean> call) {
		HttpAsynTask task = new HttpAsynTask("ZHZQ-MALL-BASE/app-api/product/spu/page", HttpAsynTask.GET);
		task.addHeader("tenant-id" , "1");
		task.putParam("keyword" , keyWord);
		task.putParam("pageNo" , pageInfo.getPage());
		task.putParam("pageSize" , pageInfo.getPageSize());

		task.setHttpRequestCall(call);
		task.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data");
				Log.d("HomeBiz", "putResponse: " + json);
				Gson gson = new Gson();
				try {
					ProductBean productBean = gson.fromJson(json, ProductBean.class);
					dataResult.setResultObject(productBean);
				}catch (Exception e){
				}
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Same query building as getBdSearchResult but against voiceSearchListV2. "data" is parsed
	 * with Gson into a SearchResult, and parse errors are swallowed the same way.
	 */
	public void getSearchResult(String searchContent, int searchType, RequestCall<SearchResult> requestCall) {

		String moreParam="";
		MyLocationListenner myLocationListenner = MyLocationListenner.newInstance();

		if (myLocationListenner.latitude!=Double.MIN_VALUE) {
			moreParam = "?searchContent=" + encodeParam(searchContent) + "&searchType=" + searchType + "&latitude=" + myLocationListenner.latitude
					+ "&longitude=" + myLocationListenner.longitude + "&provinceName=" + myLocationListenner.province
					+ "&cityName=" + myLocationListenner.city + "&areaName=" + myLocationListenner.district ;
		}else {
			moreParam = "?searchContent=" + encodeParam(searchContent) + "&searchType=" + searchType + "&latitude="+    0
					+ "&longitude=" + 0  ;
		}

		Log.v("dingwe",moreParam);

		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/search/voiceSearchListV2"+moreParam,HttpAsynTask.GET);

		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data");

				Log.d("HomeBiz", "putResponse: " + json);

				Gson gson = new Gson();
				try {
					SearchResult searchResult = gson.fromJson(json, SearchResult.class);
					dataResult.setResultObject(searchResult);
				} catch (Exception e) {

				}

				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Fetches the second-floor banner with a GET and parses "data" into an ImgEntity list.
	 */
	public void getbannerimgs(
			RequestCall requestCall) {
		
		
		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/wcmCommonBanner/getAppSecondFloorBanner",HttpAsynTask.GET);

		
		task. setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
					HttpUtils httpUtils) {
				
				String json=httpUtils.getObject(String.class,"data");
				dataResult.setResultObject(new JSONUtil(json).getList(ImgEntity.class, ""));
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Fetches the news banner the same way as getbannerimgs, from a different path.
	 */
	public void getNewsBannerImgs(
			RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/wcmCommonBanner/getAppInfoBanner",HttpAsynTask.GET);


		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				String json=httpUtils.getObject(String.class,"data");
				dataResult.setResultObject(new JSONUtil(json).getList(ImgEntity.class, ""));
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Fetches the default activity info and parses "data" with Gson into a ZhuanPanMode.
	 */
	public void getDEFAULT(
			RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/activityComposite/getDefaultActivityInfo",HttpAsynTask.GET);


		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {
				String json=httpUtils.getObject(String.class,"data");
				Log.v("zsjlogzsj",json);
				// There is no try/catch here, so malformed JSON makes Gson throw
				// JsonSyntaxException out of putResponse; null data gives a null result.
				dataResult.setResultObject(new Gson().fromJson(json,ZhuanPanMode.class));
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Sends an explicit POST with no parameters. On any response that reaches the handler, the
	 * result is a fixed Chinese string rather than server data.
	 */
	public void GETLOGOUTACCOUNT(
			RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonMember/logoutAccount",HttpAsynTask.POST);


		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {

				dataResult.setResultObject("退出登录");
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * appModuleCode is concatenated into the query as-is. The result is the string at data.flag,
	 * which is also logged.
	 */
	public void queryRight(String appModuleCode,
			RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/appModule/queryRight?code="+appModuleCode,HttpAsynTask.GET);


		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {
				String json=httpUtils.getObject(String.class,"data.flag");

				Log.v("timezsj",json);

				dataResult.setResultObject(json);
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Requests a token for phone, passed in the query as phone=, and maps "data" directly into a
	 * UserTokenMode through httpUtils.getObject.
	 */
	public void userToken(String phone,
						   RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("ZHZQ-API/interface/txny/userToken?phone="+phone,HttpAsynTask.GET);


		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {
				UserTokenMode userTokenMode = httpUtils.getObject(UserTokenMode.class,"data");
				dataResult.setResultObject(userTokenMode);
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Same pattern as userToken against a different path. The number goes in the mobile parameter
	 * and "data" maps to UserTokenForH5Mode.
	 */
	public void userTokenForH5(String phone,
						   RequestCall requestCall) {


		HttpAsynTask task = new HttpAsynTask("ZHZQ-API/interface/etc/userTokenForH5?mobile="+phone,HttpAsynTask.GET);


		task.setHttpRequestCall(requestCall);
		task.setHandleResponse(new HandleResponse() {

			@Override
			public JRDataResult putResponse(JRDataResult dataResult,
											HttpUtils httpUtils) {
				UserTokenForH5Mode userTokenMode = httpUtils.getObject(UserTokenForH5Mode.class,"data");
				dataResult.setResultObject(userTokenMode);
				return dataResult;
			}
		});
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Sends phone in the query like userToken, but the handler returns dataResult without setting
	 * a result object of its own.
	 */
	public void fittingsUserToken(String phone,
			RequestCall requestCall) {

		
			   HttpAsynTask task = new HttpAsynTask("ZHZQ-API/interface/zqsc/userToken?phone="+phone,HttpAsynTask.GET);
			   
			   
			   task.setHttpRequestCall(requestCall);
			   task.setHandleResponse(new HandleResponse() {
				   
				   @Override
				   public JRDataResult putResponse(JRDataResult dataResult,
						   HttpUtils httpUtils) {
					   return dataResult;
				   }
			   });
			   task.executeOnExecutor(Executors.newCachedThreadPool());
	    }


}
