/*
 * Wraps the app's HTTP endpoints for vehicle models, dealers, regions, banners, service stations,
 * used cars, favourites and click logging behind one shared CreBiz instance. Every request method
 * builds a new HttpAsynTask for a path, adds parameters or query text, attaches the caller's
 * RequestCall and installs a HandleResponse that turns fields of the response into entities with
 * HttpUtils, Gson or JSONUtil. It then starts the task on a newly created cached thread pool. No
 * request method returns a value; results reach the caller only through the callback. Shared
 * inputs are the logged-in user (MyApplication.user or CommBiz) and the current position held by
 * MyLocationListenner.
 */
package appcan.jerei.zgzq.client.cre.biz;

import android.util.Log;

import appcan.jerei.base.https.BaseListResponse;
import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.cre.entity.BigModel;
import appcan.jerei.zgzq.client.cre.entity.BrandModel;
import appcan.jerei.zgzq.client.cre.entity.CreDealer;
import appcan.jerei.zgzq.client.cre.entity.CreMachine;
import appcan.jerei.zgzq.client.cre.entity.CreStation;
import appcan.jerei.zgzq.client.cre.entity.UsedBannerMode;
import appcan.jerei.zgzq.client.cre.entity.VehicleModel;
import appcan.jerei.zgzq.client.driver.entity.CityListBean;
import appcan.jerei.zgzq.client.driver.entity.ProvinceBean;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UsedCarDealerMode;
import appcan.jerei.zgzq.client.login.model.UsedCarMode;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.prize.model.PageInfo;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.model.StationComment;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Several methods take a raw RequestCall and hand it to the task, so unchecked warnings are
 * silenced for the whole class.
 */
@SuppressWarnings("unchecked")
public class CreBiz {

    /**
     * Fallback position for queryStationById, used separately for latitude and for longitude
     * whenever the location listener reports 0 for that axis.
     */
    private final LatLng JINAN_LATLNG = new LatLng(36.651200, 117.120000);

    /**
     * Private so that the holder class below is the only place an instance is created.
     */
    private CreBiz() {
    }

    /**
     * The first call loads SingletonHoler, which builds the instance during class initialization.
     * The JVM runs that step once, so every caller on every thread gets the same object without
     * locking.
     */
    public static CreBiz getInstance() {
        return SingletonHoler.instance;
    }

    /**
     *  方法： 获取品牌/类别/级别
     */
    public void listMenu(int type, RequestCall httpRequestCall) {
        // Asks the control.jsp endpoint for one of three lookup menus. type 0 sends method
        // getModelBrandList plus sourceType A, type 1 sends getModelCatList, and any other value
        // (2, -1, 7 …) falls through to getModelLevelList.
        HttpAsynTask httpAsynTask = new HttpAsynTask("/core/service/app/wcm/cms/vehicle/model/control.jsp");
        if (0 == type) {
            httpAsynTask.putParam("method", "getModelBrandList");
            httpAsynTask.putParam("sourceType", "A");
        } else if (1 == type) {
            httpAsynTask.putParam("method", "getModelCatList");
        } else {
            httpAsynTask.putParam("method", "getModelLevelList");
        }
        // Added after the branch, so sid is sent with the same value whichever menu type was
        // chosen.
        httpAsynTask.putParam("sid", 89);

        httpAsynTask.setHttpRequestCall(httpRequestCall);
        // All three menu types are parsed the same way, as a list of VehicleModel read from the
        // data field, so that entity has to hold brand, category and level rows alike.
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                Log.v("httploadMenu", "=======================");
                result.setResultObject(httpUtils.getList(VehicleModel.class, "data"));
                return result;
            }
        });
        // A new cached thread pool is created on every call rather than one pool shared across
        // requests; the same pattern is used by every method here.
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     *获取品牌值
     */
    public void getbrandall(RequestCall httpRequestCall) {
       // GET request whose filter is written straight into the URL, so no putParam is needed. The
       // response is read as a VehicleModel list from data, just as in listMenu.
       String st ="ZHZQ-FRONT-SHOW/wcm/cms/vehicle/brand/all?sourceType=A";
        HttpAsynTask httpAsynTask = new HttpAsynTask(st,HttpAsynTask.GET);

        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                Log.v("httploadMenu", "=======================");
                result.setResultObject(httpUtils.getList(VehicleModel.class, "data"));
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     *获取类别值
     */
    public void getcatall(RequestCall httpRequestCall) {
        // Same shape as getbrandall but for categories, with no query string.
        String st =  "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/cat/all";

        HttpAsynTask httpAsynTask = new HttpAsynTask(st,HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                Log.v("httploadMenu", "=======================");
                result.setResultObject(httpUtils.getList(VehicleModel.class, "data"));
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     *获取级别值
     */
    public void getdetailall(RequestCall httpRequestCall) {
        // Same shape again, against the model level list path; each row is still parsed as
        // VehicleModel.
        String st =  "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/getModelLevelList";

        HttpAsynTask httpAsynTask = new HttpAsynTask(st,HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                Log.v("httploadMenu", "=======================");
                result.setResultObject(httpUtils.getList(VehicleModel.class, "data"));
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     * 大首页车辆
     */
    public void listHomeVehicle(int type, int value, RequestCall httpRequestCall) {
        // Adds a filter only when value > 0; with 0 or a negative value no filter parameter is
        // sent. type picks the key: 0 gives brandId, 1 gives catId, and anything else gives
        // levelId. Example: type 1 and value 7 sends catId=7; type 1 and value 0 sends nothing.
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/queryIndexList");
        if (value > 0) {
            if (0 == type) {
                httpAsynTask.putParam("brandId", value);
            } else if (1 == type) {
                httpAsynTask.putParam("catId", value);
            } else {
                httpAsynTask.putParam("levelId", value);
            }
        }
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {

                Log.v("httplistHomeVehicle", "=========================");
                // The data field is taken as raw JSON text and parsed with Gson. The anonymous
                // TypeToken keeps the full List<BrandModel> type, which erasure would otherwise
                // lose, so the elements become BrandModel objects and not generic maps.
                Gson gson = new Gson();
                String jsonData = httpUtils.getObject(String.class, "data");
                Type jsonType = new TypeToken<List<BrandModel>>() {
                }.getType();
                List<BrandModel> listInfo = gson.fromJson(jsonData, jsonType);

                result.setResultObject(listInfo);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 获取地区 搜索 城市
     */
    public void listcity(RequestCall httpRequestCall) {
        // GET request for the region tree used when searching by city. The data text is parsed
        // into a list of ProvinceBean.
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonRegion/queryAreaList", HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                Gson gson = new Gson();
                String jsonData = httpUtils.getObject(String.class, "data");
                // The TypeToken subclass carries the generic element type to Gson at runtime.
                Type jsonType = new TypeToken<List<ProvinceBean>>() {
                }.getType();
                List<ProvinceBean> listInfo = gson.fromJson(jsonData, jsonType);
                result.setResultObject(listInfo);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 获取城市
     */
    public void getCityList(RequestCall<List<CityListBean>> httpRequestCall) {
        // Unlike most methods here, the callback is typed, so the caller receives a
        // List<CityListBean> parsed from data with Gson.
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-API/wcm/commonRegion/cityList", HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                Gson gson = new Gson();
                String jsonData = httpUtils.getObject(String.class, "data");
                Type jsonType = new TypeToken<List<CityListBean>>() {
                }.getType();
                List<CityListBean> listInfo = gson.fromJson(jsonData, jsonType);
                result.setResultObject(listInfo);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 获取地区 搜索
     */
    public void listcitymachine(RequestCall httpRequestCall) {
        // Gives the same ProvinceBean list shape as listcity but from the vehicle model service
        // path, and no request method is passed to the task constructor.
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/queryAreaList");

        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                Gson gson = new Gson();
                String jsonData = httpUtils.getObject(String.class, "data");
                Type jsonType = new TypeToken<List<ProvinceBean>>() {
                }.getType();
                List<ProvinceBean> listInfo = gson.fromJson(jsonData, jsonType);
                result.setResultObject(listInfo);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 根据机型id，查询工程机械机型
     */
    public void queryMachineById(int pickId, RequestCall httpRequestCall) {
        // The model id is appended to the path, so pickId 42 requests .../vehicle/model/42.
        // sourceType is the only extra parameter.
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/" + pickId);
        httpAsynTask.putParam("sourceType", "A");

        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String jsonData = httpUtils.getObject(String.class, "data");
                Log.v("zsjloggg", jsonData);
                // data holds a single object, so it is parsed straight into one CreMachine instead
                // of a list.
                CreMachine info = new Gson().fromJson(jsonData, CreMachine.class);
                result.setResultObject(info);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //    根据机型查询经销商
    public void queryDealerByMachine(int pickid, double longitude, double latitude, RequestCall httpRequestCall) {
        // Asks for the first page with a limit of 1, so this variant is meant for one dealer for
        // the model. All numbers are sent as strings.
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/queryDealerList");

        httpAsynTask.putParam("modelId", pickid + "");
        httpAsynTask.putParam("limit", "1");
        httpAsynTask.putParam("page", "1");
        // Double.MIN_VALUE works as the "no position" marker. Only latitude is tested: if it
        // equals that value, both coordinates are sent as "0". Otherwise both are sent as given,
        // e.g. latitude 36.65 with longitude 117.12 become "117.12" and "36.65".
        if (latitude != Double.MIN_VALUE) {
            httpAsynTask.putParam("longitude", longitude + "");
            httpAsynTask.putParam("latitude", latitude + "");
        } else {
            httpAsynTask.putParam("longitude", "0");
            httpAsynTask.putParam("latitude", "0");
        }
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                // Dealers are read from the nested list under data.list, not from data itself.
                List<CreDealer> listInfo = httpUtils.getList(CreDealer.class, "data.list");
                result.setResultObject(listInfo);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());

    }


    //    根据机型查询经销商
    public void queryDealerByMachinecreDealer(PageInfo pageInfo, String search, String city, int pickid, double longitude, double latitude, RequestCall httpRequestCall) {
        // Paged, searchable form of queryDealerByMachine. A null city or search becomes an empty
        // string, so both parameters are always present.
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/queryDealerList");
        if (null == city) {
            city = "";
        }
        if (null == search) {
            search = "";
        }
        httpAsynTask.putParam("search", search);//查询框
        httpAsynTask.putParam("city", city);
        // Here modelId, page and limit are passed as numbers, whereas queryDealerByMachine turns
        // them into strings first.
        httpAsynTask.putParam("modelId", pickid);
        // pageInfo is dereferenced, so it must be non-null; its page and page size are read once,
        // when the request is built.
        httpAsynTask.putParam("page", pageInfo.getPage());
        httpAsynTask.putParam("limit", pageInfo.getPageSize());
        // Same location rule as queryDealerByMachine: exactly Double.MIN_VALUE in latitude sends
        // zeros for both axes.
        if (latitude != Double.MIN_VALUE) {
            httpAsynTask.putParam("longitude", longitude + "");
            httpAsynTask.putParam("latitude", latitude + "");
        } else {
            httpAsynTask.putParam("longitude", "0");
            httpAsynTask.putParam("latitude", "0");
        }
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                List<CreDealer> listInfo = httpUtils.getList(CreDealer.class, "data.list");
                result.setResultObject(listInfo);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());

    }

    //    提交信息
    public void saveBuyMachine(int modelId, String name, String phone, String clientName, String clientPhone, String provinceName, int provinceId, String cityName, int cityId, String districtName, int districId, int num, String audio, String dealerCode, String dealerNmae, RequestCall httpRequestCall) {
        // Submits a recommendation for a vehicle model. The submitter's name and phone and the
        // client's name and phone are sent, together with province, city and area as both id and
        // name, the quantity, the dealer, and the user's two ids.
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/cms/vehicle/recommend/recommend");


        httpAsynTask.putParam("modelId", modelId);//车辆id
        httpAsynTask.putParam("name", name);
        httpAsynTask.putParam("phone", phone);
        httpAsynTask.putParam("clientName", clientName);
        httpAsynTask.putParam("clientPhone", clientPhone);
        httpAsynTask.putParam("provinceId", provinceId);
        httpAsynTask.putParam("province", provinceName);
        httpAsynTask.putParam("cityId", cityId);
        httpAsynTask.putParam("city", cityName);
        // The district arguments are sent under the keys areaId and area.
        httpAsynTask.putParam("areaId", districId);
        httpAsynTask.putParam("area", districtName);
        httpAsynTask.putParam("num", num);
        httpAsynTask.putParam("sourceType", "A");
        httpAsynTask.putParam("dealerCode", dealerCode);
        httpAsynTask.putParam("dealerName", dealerNmae);
        // MyApplication.user is dereferenced directly, so a user object must already be set before
        // this is called.
        httpAsynTask.putParam("parentXcx0penId", MyApplication.user.getOpenid());
        httpAsynTask.putParam("parentWxUnionId", MyApplication.user.getUnionid());


        httpAsynTask.setHttpRequestCall(httpRequestCall);
        // The response body is not read; a call that reaches this handler always reports the fixed
        // success text.
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                result.setResultObject("保存成功");
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());

    }

    //    提交询价
    public void saveEnquiry(int modelId, String clientName, String clientPhone, String provinceName, int provinceId, String cityName, int cityId, String districtName, int districId, int num, String audio, String dealerCode, String dealerNmae, RequestCall httpRequestCall) {
        // Enquiry counterpart of saveBuyMachine with the same region, quantity and dealer fields.
        // It sends only the client's name and phone and leaves out the user ids, so it does not
        // need MyApplication.user.
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/cms/vehicle/recommend/enquiry");


        httpAsynTask.putParam("modelId", modelId);//车辆id
        httpAsynTask.putParam("clientName", clientName);
        httpAsynTask.putParam("clientPhone", clientPhone);
        httpAsynTask.putParam("provinceId", provinceId);
        httpAsynTask.putParam("province", provinceName);
        httpAsynTask.putParam("cityId", cityId);
        httpAsynTask.putParam("city", cityName);
        httpAsynTask.putParam("areaId", districId);
        httpAsynTask.putParam("area", districtName);
        httpAsynTask.putParam("num", num);
        httpAsynTask.putParam("sourceType", "A");
        httpAsynTask.putParam("dealerCode", dealerCode);
        httpAsynTask.putParam("dealerName", dealerNmae);

        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                // As in saveBuyMachine, a fixed success text is returned and the response content
                // is ignored.
                result.setResultObject("保存成功");
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());

    }

    //    首页轮播图
    public void getSurimgs(RequestCall httpRequestCall) {
        // GET request for the home carousel. The data text is logged and then parsed into a list
        // of ImgEntity.
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/bannerList", HttpAsynTask.GET);

        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String jsonData = httpUtils.getObject(String.class, "data");
                Log.v("httpgetSurImg", jsonData + "===================");
                // JSONUtil is built over the data text and reads the whole of it as a list of
                // ImgEntity.
                JSONUtil jsonutil = new JSONUtil(jsonData);
                List<ImgEntity> listImg = jsonutil.getList(ImgEntity.class, "");
                result.setResultObject(listImg);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());

    }

    //获取分享海报
    public void getSharePic(int carId, RequestCall httpRequestCall) {
        // Sends the model id and hands the data field back as a plain string, without further
        // parsing.
        HttpAsynTask requestTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/generatePoster");

        requestTask.putParam("modelId", carId);
        requestTask.setHttpRequestCall(httpRequestCall);
        requestTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                result.setResultObject(httpUtils.getObject(String.class, "data"));
                return result;
            }
        });
        requestTask.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * Fetches dealers for a model from the older control.jsp endpoint, asking for page 1 with 50
     * per page. lng and lat are sent as given, with none of the Double.MIN_VALUE check used by the
     * queryDealer methods.
     */
    public void getDealerList(int piclid, double lng, double lat, RequestCall httpRequestCall) {
        HttpAsynTask requestTask = new HttpAsynTask("/core/service/app/wcm/cms/vehicle/model/control.jsp");
        requestTask.putParam("method", "getDealerList");
        requestTask.putParam("sid", 89);
        requestTask.putParam("id", piclid);
        requestTask.putParam("longitude", lng);
        requestTask.putParam("latitude", lat);
        requestTask.putParam("pageIndex", 1);
        requestTask.putParam("pageSize", 50);

        requestTask.setHttpRequestCall(httpRequestCall);
        requestTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String jsonData = httpUtils.getObject(String.class, "data");
                // Here the dealer list sits directly under data, not under data.list as on the
                // newer endpoint.
                List<CreDealer> listInfo = httpUtils.getList(CreDealer.class, "data");
                result.setResultObject(listInfo);
                return result;
            }
        });
        requestTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //     获取首页云厅图片
    public void getHomeImg(RequestCall httpRequestCall) {
        // GET request for the home cloud-hall images, parsed from data into ImgEntity the same way
        // as getSurimgs.
        HttpAsynTask requestTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/cloudHallList", HttpAsynTask.GET);
        requestTask.setHttpRequestCall(httpRequestCall);
        requestTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                Log.v("httpgetHomeImg", "====================");
                String jsonData = httpUtils.getObject(String.class, "data");
                JSONUtil jsonutil = new JSONUtil(jsonData);
                List<ImgEntity> listImg = jsonutil.getList(ImgEntity.class, "");
                result.setResultObject(listImg);
                return result;
            }
        });
        requestTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //    统计分享次数
    public void saveShare(int code, int carId, RequestCall httpRequestCall) {
        // Records a share of a vehicle model by sending its id and sourceType A; the result is the
        // data field as a string.
        HttpAsynTask requestTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/cms/vehicle/shareLog");
        requestTask.putParam("sourceType", "A");
        requestTask.putParam("modelId", carId);
        requestTask.setHttpRequestCall(httpRequestCall);
        requestTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {

                result.setResultObject(httpUtils.getObject(String.class, "data"));
                return result;
            }
        });
        requestTask.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * 大首页车辆
     */
    public void MYlistHomeVehicle(RequestCall httpRequestCall) {
        // Loads the hot-recommendation list with no parameters and parses data into BigModel
        // objects with JSONUtil.
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/queryHotRecommendList");
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String jsonData = httpUtils.getObject(String.class, "data");
                JSONUtil jsonutil = new JSONUtil(jsonData);
                List<BigModel> listInfo = jsonutil.getList(BigModel.class, "");
                result.setResultObject(listInfo);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 服务站
     */
    public void queryStationById(int icpid, RequestCall httpRequestCall) {
        // The query is built into the URL from the listener's position at call time, and each axis
        // falls back on its own. Example: latitude 0 and longitude 117.5 send latitude 36.6512 and
        // longitude 117.5; if both are 0, both JINAN_LATLNG values are used.
        String url = "ZHZQ-FRONT-SERV/wcm/eshopStore/getServiceDetail?serviceId=" + icpid + "&latitude="
                + (MyLocationListenner.newInstance().latitude == 0 ? JINAN_LATLNG.latitude : MyLocationListenner.newInstance().latitude) + "&longitude="
                + (MyLocationListenner.newInstance().longitude == 0 ? JINAN_LATLNG.longitude : MyLocationListenner.newInstance().longitude);
        HttpAsynTask httpAsynTask = new HttpAsynTask(url, HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String jsonData = httpUtils.getObject(String.class, "data");
                Log.v("stainzsj", "ZHZQ-FRONT-SERV/wcm/eshopStore/getServiceDetail" + "\t\t" + jsonData);
                // The station detail is a single object in data and is parsed with Gson into a
                // CreStation.
                CreStation station = new Gson().fromJson(jsonData, CreStation.class);
                result.setResultObject(station);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //获取服务站评论
    public void getServeFormCommentList(int serviceId, String carType, int pageNum, int numPage, RequestCall requestCall) {
        // Every parameter goes into the query string: pageNum becomes page and numPage becomes
        // limit. Example: serviceId 5, carType X, pageNum 2, numPage 10 gives
        // ?page=2&limit=10&serviceId=5&carType=X.
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-SERV/wcm/eshopStore/getServeFormCommentList" + "?page=" + pageNum + "&limit=" + numPage + "&serviceId=" + serviceId + "&carType=" + carType, HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {


                // data holds a paged wrapper and not a bare list, so the TypeToken names
                // BaseListResponse<StationComment> and Gson fills in the comment elements.
                TypeToken<BaseListResponse<StationComment>> json = new TypeToken<BaseListResponse<StationComment>>() {
                };
                String jsonInfo = httpUtils.getObject(String.class, "data");
                BaseListResponse<StationComment> remind = new Gson().fromJson(jsonInfo, json.getType());
                result.setResultObject(remind);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void GETcontril_car(RequestCall requestCall) {
        // Calls the used-car control.jsp with method homeBanner and parses data into
        // UsedBannerMode items.
        HttpAsynTask httpAsynTask = new HttpAsynTask("/core/service/app/wcm/used/car/control.jsp");
        httpAsynTask.putParam("method", "homeBanner");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String jsonData = httpUtils.getObject(String.class, "data");
                JSONUtil jsonutil = new JSONUtil(jsonData);
                List<UsedBannerMode> listInfo = jsonutil.getList(UsedBannerMode.class, "");

                result.setResultObject(listInfo);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void GEThomeBannerLittle(RequestCall requestCall) {
        // Same endpoint with method homeBannerLittle. sid is sent here as a string, whereas
        // listMenu sends it as a number.
        HttpAsynTask httpAsynTask = new HttpAsynTask("/core/service/app/wcm/used/car/control.jsp");
        httpAsynTask.putParam("method", "homeBannerLittle");
        httpAsynTask.putParam("sid", "89");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {

                String jsonData = httpUtils.getObject(String.class, "data");
                JSONUtil jsonutil = new JSONUtil(jsonData);
                List<UsedBannerMode> listInfo = jsonutil.getList(UsedBannerMode.class, "");

                result.setResultObject(listInfo);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void GETusedCarList(RequestCall requestCall) {
        // The logged-in member comes from CommBiz and is dereferenced at once, so a login is
        // required. The request asks for the first page of 10 used cars for that member.
        final UserModel user = CommBiz.instance().loginMember();
        HttpAsynTask httpAsynTask = new HttpAsynTask("/core/service/app/wcm/used/car/control.jsp");
        httpAsynTask.putParam("method", "usedCarList");
        httpAsynTask.putParam("memberId", user.getMemberId());
        httpAsynTask.putParam("pageIndex", "1");
        httpAsynTask.putParam("pageSize", "10");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String jsonData = httpUtils.getObject(String.class, "data");
                JSONUtil jsonutil = new JSONUtil(jsonData);
                List<UsedCarMode> listInfo = jsonutil.getList(UsedCarMode.class, "");

                result.setResultObject(listInfo);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void getUsedDealer(RequestCall requestCall) {
        // The member id is read once, before the task is built, and sent as a string under
        // jr_member_id.
        final int usermemberId = CommBiz.instance().loginMemberId();
        HttpAsynTask httpAsynTask = new HttpAsynTask("/core/service/app/wcm/used/wcm_eshop_used_dealer/control.jsp");
        httpAsynTask.putParam("method", "getIsDealerUser");
        httpAsynTask.putParam("jr_member_id", usermemberId + "");
        httpAsynTask.putParam("sid", "89");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                // This endpoint's answer is read from the top-level message and code fields
                // instead of data, and the two values are copied into a new UsedCarDealerMode for
                // the callback.
                String jsonData = httpUtils.getObject(String.class, "message");
                int code = httpUtils.getObject(Integer.class, "code");
                UsedCarDealerMode usedCarDealerMode = new UsedCarDealerMode();
                usedCarDealerMode.setCode(code);
                usedCarDealerMode.setMessage(jsonData);
                result.setResultObject(usedCarDealerMode);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 获取 用户点赞 状态
     *
     * @param carId
     * @param requestCall
     */
    public void getusedCarPraise(String carId, RequestCall requestCall) {
        // Needs a logged-in member from CommBiz. The praise status for the car comes back as the
        // top-level message text.
        final UserModel user = CommBiz.instance().loginMember();
        HttpAsynTask mHttpAsynTask = new HttpAsynTask("/core/service/app/wcm/used/car/control.jsp");
        mHttpAsynTask.putParam("method", "usedCarPraise");
        mHttpAsynTask.putParam("memberId", user.getMemberId());
        mHttpAsynTask.putParam("carId", carId);
        mHttpAsynTask.setHttpRequestCall(requestCall);
        mHttpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String str_message = httpUtils.getObject(String.class, "message");
                result.setResultObject(str_message);
                return result;
            }
        });
        mHttpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void collectservice(int piclid, RequestCall requestCall) {
        // GET request with the service id and the user's two ids in the URL, so MyApplication.user
        // must be set. The result is the nested data.message text.
        HttpAsynTask mHttpAsynTask = new HttpAsynTask("ZHZQ-FRONT-SERV/wcm/eshopStore/collectService" + "?serviceId=" + piclid + "&parentXcx0penId" + "=" + MyApplication.user.getOpenid() + "&parentWxUnionId" + "=" + MyApplication.user.getUnionid(), HttpAsynTask.GET);
        mHttpAsynTask.setHttpRequestCall(requestCall);
        mHttpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String str_data = httpUtils.getObject(String.class, "data.message");
                result.setResultObject(str_data);
                return result;
            }
        });
        mHttpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void collectcar(int piclid, RequestCall requestCall) {
        // Same pattern for vehicle models: modelId, sourceType A and the user's ids go in the URL,
        // and the data field is returned as a string.
        HttpAsynTask mHttpAsynTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/cms/vehicle/collect/collectVehicle" + "?modelId=" + piclid + "&sourceType=A" + "&parentXcx0penId" + "=" + MyApplication.user.getOpenid() + "&parentWxUnionId" + "=" + MyApplication.user.getUnionid(), HttpAsynTask.GET);
        mHttpAsynTask.setHttpRequestCall(requestCall);
        mHttpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String str_data = httpUtils.getObject(String.class, "data");
                result.setResultObject(str_data);
                return result;
            }
        });
        mHttpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    // 埋点接口

    /**
     * @param eventNo  点击事件标识
     * @param dataId   数据ID
     * @param sourceId 数据备注
     * @param requestCall
     */
    public void submsgdian(String eventNo, String dataId, String sourceId, RequestCall requestCall) {
        // Logs a click event together with the current position, province, city, district and
        // address read from the location listener when the call is made.
        HttpAsynTask mHttpAsynTask = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/common/click/event/log");
        mHttpAsynTask.putParam("longitude", MyLocationListenner.newInstance().longitude);
        mHttpAsynTask.putParam("latitude", MyLocationListenner.newInstance().latitude);
        mHttpAsynTask.putParam("provinceName", MyLocationListenner.newInstance().province);
        mHttpAsynTask.putParam("cityName", MyLocationListenner.newInstance().city);
        mHttpAsynTask.putParam("areaName", MyLocationListenner.newInstance().district);
        mHttpAsynTask.putParam("address", MyLocationListenner.newInstance().addr);
        mHttpAsynTask.putParam("sourceType", "A");
        // dataId and the remark are optional: a null value leaves its parameter out, while eventNo
        // is always sent. sourceId is sent under the key dataRemark.
        if (null != dataId) {
            mHttpAsynTask.putParam("dataId", dataId);
        }
        mHttpAsynTask.putParam("eventNo", eventNo);
        if (null != sourceId) {
            mHttpAsynTask.putParam("dataRemark", sourceId);
        }

        mHttpAsynTask.setHttpRequestCall(requestCall);
        mHttpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                // The data field of the logging response is passed back as a string.
                String str_data = httpUtils.getObject(String.class, "data");
                result.setResultObject(str_data);
                return result;
            }
        });
        mHttpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Holder class for lazy, thread-safe creation of the single instance, loaded only when
     * getInstance first reads it.
     */
    private static class SingletonHoler {
        private static CreBiz instance = new CreBiz();
    }
}
