/*
 * Vehicle-related server calls, reached through one shared instance. Each public method picks an
 * address and builds a task, either as a GET through get() or with the one-argument constructor.
 * It then adds form parameters with putParam or a Gson JSON body. Four private starters differ
 * only in how they read the reply: object reads one value, list reads a list with null replaced,
 * bindResult builds a result map and stationPage parses a page. getLatLng uses a handler of its
 * own.
 */
package appcan.jerei.zgzq.client.driver.biz;

import appcan.jerei.base.https.BaseListResponse;
import appcan.jerei.zgzq.client.common.UrlConstant;
import appcan.jerei.zgzq.client.driver.entity.BindCarParamsBean;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarCurrentStateEntity;
import appcan.jerei.zgzq.client.driver.entity.CarPerformanceEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.FaultPart;
import appcan.jerei.zgzq.client.driver.entity.FaultPartQing;
import appcan.jerei.zgzq.client.driver.entity.MaintenanceCarMode;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyCarZhiBean;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongCarMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongDtctypeMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongFaultMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongFaultTanMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongShi;
import appcan.jerei.zgzq.client.driver.entity.ZntGetMyRankdayMode;
import appcan.jerei.zgzq.client.home.ui.entity.LiveStreamingBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsaro.model.AttachmentModel;
import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The vehicle requests: my cars and their binding, the smart-terminal ("智能通") data, repair
 * requests and service stations. Each public method builds one HttpAsynTask, attaches the
 * caller's RequestCall and a HandleResponse that reads the reply's "data" into the result
 * object, then starts it. Methods return at once; results arrive only through the RequestCall.
 */
public class CarBiz {

    /**
     * Set by instance(); the class holds no other state, so one instance serves every caller.
     */
    private static CarBiz mInstance;

    /** The smart-terminal service. */
    private static final String IOV = "ZHZQ-FRONT-IOV/wcm/zhinengtong/";

    /**
     * Created on the first call and shared by all later calls.
     */
    public static CarBiz instance() {
        if (mInstance == null) mInstance = new CarBiz();
        return mInstance;
    }

    /** Starts the task with a handler that sets the object read at path as the result. */
    private void object(HttpAsynTask task, final Class<?> type, final String path, RequestCall call) {
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                // Every caller passes "data" here. The reply at that path becomes the result as
                // getObject returns it, null included.
                dataResult.setResultObject(httpUtils.getObject(type, path));
                return dataResult;
            }
        });
        // Each start gets a new cached pool, so a task does not wait behind others started from
        // this class.
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /** Starts the task with a handler that sets the list read at path (empty when missing). */
    private void list(HttpAsynTask task, final Class<?> type, final String path, RequestCall call) {
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                List<?> list = httpUtils.getList(type, path);
                // A null list becomes a new empty ArrayList, so list callbacks can iterate without
                // a null check.
                dataResult.setResultObject(list == null ? new ArrayList<>() : list);
                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * The outcome of a bind request as its callers read it: resultCode (Integer), resultMsg and
     * data (the JSON text of the car, e.g. its id), from the reply's "data".
     */
    private void bindResult(HttpAsynTask task, RequestCall call) {
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                // Reads three separate paths under data. Example: a reply with data.resultCode 1,
                // no data.resultMsg and msg "ok" gives {resultCode=1, resultMsg="ok",
                // data=<data.data>}.
                Integer code = httpUtils.getObject(Integer.class, "data.resultCode");
                String msg = httpUtils.getObject(String.class, "data.resultMsg");
                Map<String, Object> map = new HashMap<>();
                // A missing code becomes 0, so the map always holds an Integer under resultCode.
                map.put("resultCode", code == null ? 0 : code);
                // Falls back to the top-level msg when data.resultMsg is absent; both can be
                // missing, which leaves null.
                map.put("resultMsg", msg == null ? httpUtils.getObject(String.class, "msg") : msg);
                // Stored as text under the key "data"; null when the reply has no data.data.
                map.put("data", httpUtils.getObject(String.class, "data.data"));
                dataResult.setResultObject(map);
                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private static HttpAsynTask get(String url) {
        // The only place that passes HttpAsynTask.GET; tasks made with new HttpAsynTask(url) use
        // whatever method that constructor sets.
        return new HttpAsynTask(url, HttpAsynTask.GET);
    }

    // ---------------------------------------------------------------- my cars

    public void getCarList(RequestCall<List<MyCarEntity>> call) {
        // The member's cars, read from data as MyCarEntity items.
        list(get(UrlConstant.MEMBERCARALL), MyCarEntity.class, "data", call);
    }

    public void getCarItem(String id, RequestCall<MyCarEntity> call) {
        // The id follows a slash after the base address, e.g. id "15" requests MEMBERCARALLID +
        // "/15".
        object(get(UrlConstant.MEMBERCARALLID + "/" + id), MyCarEntity.class, "data", call);
    }

    public void getCarDetail(int id, RequestCall<MyCarEntity> call) {
        // Only turns the int id into text and delegates.
        getCarItem(String.valueOf(id), call);
    }

    /** The cars listed on the profile page. */
    public void getCarNoList(RequestCall<List<MyCarEntity>> call) {
        // Same address, type and path as getCarList, so the request is identical.
        list(get(UrlConstant.MEMBERCARALL), MyCarEntity.class, "data", call);
    }

    public void getCarPopList(RequestCall<List<MyCarEntity>> call) {
        // Also identical to getCarList.
        list(get(UrlConstant.MEMBERCARALL), MyCarEntity.class, "data", call);
    }

    /** The owner's cars with their last position (JD, WD, ZT). */
    public void getCarOwnList(RequestCall<List<MyCarEntity>> call) {
        // Uses the smart-terminal prefix instead of a UrlConstant address.
        list(get(IOV + "queryCarOwnList"), MyCarEntity.class, "data", call);
    }

    /** The licence photo of a car. */
    public void getCarNoDetail(int id, RequestCall<AttachmentModel> call) {
        // The id comes after "/vehicleCard/", e.g. 7 gives MEMBERCARALLID + "/vehicleCard/7".
        object(get(UrlConstant.MEMBERCARALLID + "/vehicleCard/" + id), AttachmentModel.class, "data", call);
    }

    /** Cars whose binding is under review. */
    public void getAuditCarList(RequestCall<List<MyCarEntity>> call) {
        list(get(UrlConstant.MEMBERCARCHECKALL), MyCarEntity.class, "data", call);
    }

    public void getCarAuditDetail(int id, RequestCall<CarAuditEntity> call) {
        // Unlike getCarItem, no slash is added: the id is appended right after MEMBERCARCHECK.
        object(get(UrlConstant.MEMBERCARCHECK + id), CarAuditEntity.class, "data", call);
    }

    public void unbindCar(String carId, RequestCall<Object> call) {
        // Not a GET task. carId is part of the address, and the reply's data is read as text.
        object(new HttpAsynTask(UrlConstant.CANCELCAR + carId), String.class, "data", call);
    }

    /** Sets (or clears) the member's current car. */
    public void defaultCar(String id, boolean isDefault, RequestCall<Object> call) {
        HttpAsynTask task = new HttpAsynTask(UrlConstant.SETMEMBERDEFAULTCAR);
        task.putParam("id", id);
        // The flag is sent as 1 or 0, not as a boolean.
        task.putParam("isDefault", isDefault ? 1 : 0);
        object(task, String.class, "data", call);
    }

    public void defaultCar(String id, RequestCall<Object> call) {
        // Always sets and never clears.
        defaultCar(id, true, call);
    }

    public void getCarBrandNameList(RequestCall<List<SaleDeptCarEntity>> call) {
        list(get(UrlConstant.LIGHTTRUCKBRANDNAMELIST), SaleDeptCarEntity.class, "data", call);
    }

    public void getCarBrandNameListnew(RequestCall<List<SaleDeptCarEntity>> call) {
        list(get(UrlConstant.LIGHTTRUCKBRANDNAMELISTNEW), SaleDeptCarEntity.class, "data", call);
    }

    /** The electronic warranty card of a car, with its PDF addresses. */
    public void getRepairCardDetail(String vin, RequestCall<RepairCardEntity> call) {
        // The warranty card address extends MEMBERCARALLID with "/guaranteeCard"; the VIN goes as
        // a parameter, not in the path.
        HttpAsynTask task = get(UrlConstant.MEMBERCARALLID + "/guaranteeCard");
        task.putParam("vin", vin);
        object(task, RepairCardEntity.class, "data", call);
    }

    /** A code table, e.g. "100164" the vehicle usages. */
    public void getCommonCodeList(String no, RequestCall<List<CommCode>> call) {
        // Fetches the rows of code table no as CommCode items, with the number in the parameter
        // "no".
        HttpAsynTask task = get(UrlConstant.GETVEHICLEAPPLICATIONLISTBYNO);
        task.putParam("no", no);
        list(task, CommCode.class, "data", call);
    }

    // ---------------------------------------------------------------- binding

    public void registerCarNew(BindCarParamsBean params, RequestCall<Map> call) {
        HttpAsynTask task = new HttpAsynTask(UrlConstant.REGISTRATIONSAVECAR_NEW);
        // The body is params.getParams() serialised by Gson. The reply is read by bindResult, so
        // the callback gets the Map described there.
        task.setJsonRequestBody(new Gson().toJson(params.getParams()));
        bindResult(task, call);
    }

    public void updateCarNew(BindCarParamsBean params, RequestCall<Map> call) {
        HttpAsynTask task = new HttpAsynTask(UrlConstant.REGISTRATION_UPDATECAR_NEW);
        task.setJsonRequestBody(new Gson().toJson(params.getParams()));
        // Same body and reply handling as registerCarNew, sent to the update address.
        bindResult(task, call);
    }

    public void registerNoLicenseCar(BindCarParamsBean params, RequestCall<Map> call) {
        HttpAsynTask task = new HttpAsynTask(UrlConstant.NO_REGISTRATIONSAVECAR_NEW);
        task.setJsonRequestBody(new Gson().toJson(params.getParams()));
        // Same again, sent to the address for cars without a licence.
        bindResult(task, call);
    }

    public void bindAppeal(Map param, RequestCall call) {
        HttpAsynTask task = new HttpAsynTask(UrlConstant.REGISTRATION_APPEAL);
        // The caller's map is serialised as it is; the reply's data comes back as text.
        task.setJsonRequestBody(new Gson().toJson(param));
        object(task, String.class, "data", call);
    }

    /** Binds a car from its recognised driving licence. */
    public void renzhengCar(AttachmentModel en, RequestCall<MyCarEntity> call) {
        HttpAsynTask task = new HttpAsynTask(UrlConstant.REGISTRATIONSAVECAR);
        // The whole AttachmentModel becomes the JSON body.
        task.setJsonRequestBody(new Gson().toJson(en));
        object(task, MyCarEntity.class, "data", call);
    }

    /** Binds a car without a driving licence. */
    public void saveCar(String vin, String vehicleUsage, String pin, String epcCode, double purchasePrice, double bdPurchasePrice,
                        String purchaseDate, int plateType, String catType, RequestCall<MyCarEntity> call) {
        HttpAsynTask task = new HttpAsynTask(UrlConstant.NOREGISTRATIONSAVECAR);
        // Nine form parameters instead of a JSON body: the prices go as doubles and plateType as
        // an int.
        task.putParam("vin", vin);
        task.putParam("vehicleUsage", vehicleUsage);
        task.putParam("pin", pin);
        task.putParam("epcCode", epcCode);
        task.putParam("purchasePrice", purchasePrice);
        task.putParam("bdPurchasePrice", bdPurchasePrice);
        task.putParam("purchaseDate", purchaseDate);
        task.putParam("plateType", plateType);
        task.putParam("catType", catType);
        object(task, MyCarEntity.class, "data", call);
    }

    public void vaddcar(String cardId, String carBrand, MyCarEntity car, RequestCall<MyCarEntity> call) {
        HttpAsynTask task = new HttpAsynTask(UrlConstant.MEMBERCARALLID);
        // Sends form parameters and a JSON body of the car in the same task.
        task.putParam("cardId", cardId);
        task.putParam("carBrand", carBrand);
        task.setJsonRequestBody(new Gson().toJson(car));
        object(task, MyCarEntity.class, "data", call);
    }

    /** Looks a car up by its VIN. */
    public void verifycar(String vin, RequestCall<MyCarEntity> call) {
        HttpAsynTask task = get(UrlConstant.GETVININFO);
        // The VIN goes in the parameter vin; the reply's data becomes one MyCarEntity, or null
        // when it is absent.
        task.putParam("vin", vin);
        object(task, MyCarEntity.class, "data", call);
    }

    /** The time stamps of the three certificates of a driving licence. */
    public void getIDENTIFICATIONVEHICLECARD(String type, RequestCall<AttachmentModel> call) {
        HttpAsynTask task = get(UrlConstant.IDENTIFICATIONVEHICLECARD);
        // The licence type goes in the parameter type.
        task.putParam("type", type);
        object(task, AttachmentModel.class, "data", call);
    }

    public void getPrivacyAgreement(RequestCall<String> call) {
        HttpAsynTask task = new HttpAsynTask(UrlConstant.USED_YINSIXIEYI);
        // The operation is named in a "method" parameter, as in getDriverHomeList.
        task.putParam("method", "getPrivacyAgreement");
        object(task, String.class, "data", call);
    }

    /** Saves the profile-completion form; the arguments are those UserPerfectActivity sends. */
    public void saveUser(String realName, int sex, int memberRole, String birthday, String work, String provinceName,
                         String cityName, String areaName, RequestCall<MyCarEntity> call) {
        // Eight form parameters: sex and memberRole are ints, the rest are text.
        HttpAsynTask task = new HttpAsynTask(UrlConstant.SAVEMEBERINFOS);
        task.putParam("realName", realName);
        task.putParam("sex", sex);
        task.putParam("memberRole", memberRole);
        task.putParam("birthday", birthday);
        task.putParam("work", work);
        task.putParam("provinceName", provinceName);
        task.putParam("cityName", cityName);
        task.putParam("areaName", areaName);
        object(task, MyCarEntity.class, "data", call);
    }

    public void getWorkList(RequestCall<List<ProjectEntity>> call) {
        // A literal path rather than a UrlConstant entry.
        list(get("ZHZQ-FRONT-BASE/wcm/commonMember/workList"), ProjectEntity.class, "data", call);
    }

    /** Geocodes an address (the AMap geocoder's reply: geocodes[0]). */
    @Deprecated
    public void getLatLng(String address, RequestCall<SearchAddr> call) {
        // A relative geocoder path, not a UrlConstant address.
        HttpAsynTask task = get("v3/geocode/geo");
        task.putParam("address", address);
        // Sets its own handler instead of using object(), because an empty answer has to become a
        // failure.
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                // Only the first geocode is used. When geocodes is missing or empty, the call
                // fails with "未找到该地址" and code 0 instead of delivering an empty result.
                List<SearchAddr> list = httpUtils.getList(SearchAddr.class, "geocodes");
                if (list == null || list.isEmpty()) {
                    dataResult.setFailed("未找到该地址", 0);
                } else {
                    dataResult.setResultObject(list.get(0));
                }
                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void getLiveStreaming(RequestCall<List<LiveStreamingBean>> call) {
        list(get(UrlConstant.LIVESTREAMING), LiveStreamingBean.class, "data", call);
    }

    // ---------------------------------------------------------------- smart terminal

    public void getCarTrain(String vin, RequestCall<CarTrainEntity> call) {
        HttpAsynTask task = get(UrlConstant.QUERYCARSTATUS);
        task.putParam("vin", vin);
        object(task, CarTrainEntity.class, "data", call);
    }

    /** The fuel level in percent, as text. */
    public void getOil(String deviceNo, RequestCall<String> call) {
        HttpAsynTask task = get(IOV + "queryCarOil");
        task.putParam("deviceNo", deviceNo);
        object(task, String.class, "data", call);
    }

    public void getRunDate(String deviceNo, String vin, RequestCall<CarTrainEntity> call) {
        HttpAsynTask task = get(UrlConstant.GETRUNDATABYVINLIST);
        // Sends both deviceNo and vin, the same pair used by getCarRuntimeMonitor and
        // getCurrentState.
        task.putParam("deviceNo", deviceNo);
        task.putParam("vin", vin);
        object(task, CarTrainEntity.class, "data", call);
    }

    public void getCarRuntimeMonitor(String deviceNo, String vin, RequestCall<CarPerformanceEntity> call) {
        HttpAsynTask task = get(UrlConstant.QUERYCARPERFORMANCEMONITORING);
        task.putParam("deviceNo", deviceNo);
        task.putParam("vin", vin);
        object(task, CarPerformanceEntity.class, "data", call);
    }

    public void getCurrentState(String deviceNo, String vin, RequestCall<CarCurrentStateEntity> call) {
        HttpAsynTask task = get(UrlConstant.QUERY_CAR_CURRENTSTATE_NEW);
        task.putParam("deviceNo", deviceNo);
        task.putParam("vin", vin);
        object(task, CarCurrentStateEntity.class, "data", call);
    }

    public void getcarInfoNoGPS(String vin, RequestCall<MyCarZhiBean> call) {
        HttpAsynTask task = get(UrlConstant.QUERYCARINFONOGPS);
        task.putParam("vin", vin);
        object(task, MyCarZhiBean.class, "data", call);
    }

    /** The car check: score, fault count and the faults of each ECU. */
    public void getzhinengtong2(String vin, RequestCall<ZhiNengTongShi> call) {
        HttpAsynTask task = get(UrlConstant.QUERYCARINFO);
        task.putParam("vin", vin);
        object(task, ZhiNengTongShi.class, "data", call);
    }

    /** The faults of one ECU type. */
    public void getzhinengtongitem(String vin, String type, RequestCall<ArrayList<ZhiNengTongShi.PressBean.DefaultsBean>> call) {
        HttpAsynTask task = get(IOV + "queryCarEcuDefault");
        task.putParam("vin", vin);
        // The type is sent as "type" here, but as "dtctype" by the fault read and clear calls
        // below.
        task.putParam("type", type);
        list(task, ZhiNengTongShi.PressBean.DefaultsBean.class, "data", call);
    }

    public void getzhinengtongitem2(String vin, RequestCall<List<ZhiNengTongCarMode>> call) {
        HttpAsynTask task = get(UrlConstant.QUERYCARDEFAULTHISTORY);
        task.putParam("vin", vin);
        list(task, ZhiNengTongCarMode.class, "data", call);
    }

    public void getzntGetTruckDtcType(String vin, RequestCall<List<ZhiNengTongDtctypeMode>> call) {
        HttpAsynTask task = get(UrlConstant.QUERYCARDTCTYPE);
        task.putParam("vin", vin);
        list(task, ZhiNengTongDtctypeMode.class, "data", call);
    }

    public void getzntReadTruckDefault(String vin, String type, RequestCall<List<ZhiNengTongFaultMode>> call) {
        HttpAsynTask task = get(UrlConstant.QUERYCARDEFAULT);
        task.putParam("vin", vin);
        // The caller's type goes out as "dtctype".
        task.putParam("dtctype", type);
        list(task, ZhiNengTongFaultMode.class, "data", call);
    }

    public void getzntClearTruckDefault(String vin, String type, RequestCall<ZhiNengTongFaultTanMode> call) {
        // Clearing uses the one-argument constructor rather than get(), and it returns one result
        // object.
        HttpAsynTask task = new HttpAsynTask(UrlConstant.CLEARCARDEFAULT);
        task.putParam("vin", vin);
        task.putParam("dtctype", type);
        object(task, ZhiNengTongFaultTanMode.class, "data", call);
    }

    public void getzntGetMyRankYestday(String vin, RequestCall<List<ZntGetMyRankdayMode>> call) {
        HttpAsynTask task = get(UrlConstant.QUERYCARRANKYESTERDAY);
        task.putParam("vin", vin);
        list(task, ZntGetMyRankdayMode.class, "data", call);
    }

    public void getzntGetMaintenanceInfo(String vin, RequestCall<ArrayList<MaintenanceCarMode>> call) {
        HttpAsynTask task = get(IOV + "queryMaintenanceInfo");
        task.putParam("vin", vin);
        list(task, MaintenanceCarMode.class, "data", call);
    }

    public void getclearFault(String modifyDate, RequestCall<String> call) {
        HttpAsynTask task = new HttpAsynTask(IOV + "clearFaultRecord");
        task.putParam("modifyDate", modifyDate);
        // A single form parameter, modifyDate, with the reply's data read as text; the task is not
        // GET.
        object(task, String.class, "data", call);
    }

    // ---------------------------------------------------------------- repair

    public void getZntCarDetail(String vin, RequestCall<List<MyZntBean>> call) {
        HttpAsynTask task = get(UrlConstant.GETZNTTRUCKINFO);
        task.putParam("vin", vin);
        list(task, MyZntBean.class, "data", call);
    }

    /** The fault positions: the first level without a parent code, else the second level under it. */
    public void getFaultPartList(String parentCode, String vin, String carType, RequestCall<List<FaultPart>> call) {
        // A null parentCode picks GETONEPOSITION and sends no parentCode; any other value picks
        // GETTWOPOSITION. So getFaultPartList(null, vin, type, call) lists the first level, and
        // getFaultPartList("A01", ...) lists the second level with parentCode=A01.
        HttpAsynTask task = get(parentCode == null ? UrlConstant.GETONEPOSITION : UrlConstant.GETTWOPOSITION);
        if (parentCode != null) task.putParam("parentCode", parentCode);
        task.putParam("vin", vin);
        task.putParam("carType", carType);
        list(task, FaultPart.class, "data", call);
    }

    public void getPositionResult(String vin, RequestCall<FaultPartQing> call) {
        // One FaultPartQing for the VIN, read as a single object rather than a list.
        HttpAsynTask task = get(UrlConstant.GETPOSITIONRESULT);
        task.putParam("vin", vin);
        object(task, FaultPartQing.class, "data", call);
    }

    public void getProjectList(RequestCall<List<ProjectEntity>> call) {
        // This and getFaultReasonList both add a fixed suffix to the SERVEFORM base.
        list(get(UrlConstant.SERVEFORM + "/getServiceItemList"), ProjectEntity.class, "data", call);
    }

    public void getFaultReasonList(RequestCall<List<FaultBean1>> call) {
        list(get(UrlConstant.SERVEFORM + "/getFaultReasonList"), FaultBean1.class, "data", call);
    }

    /** Sends the repair request; the reply's "data" is the new form's number. */
    public void subRepair(RepairEntity entity, RequestCall<String> call) {
        HttpAsynTask task = new HttpAsynTask(UrlConstant.BAOXIUYUYUE);
        // The whole RepairEntity becomes the JSON body.
        task.setJsonRequestBody(new Gson().toJson(entity));
        object(task, String.class, "data", call);
    }

    // ---------------------------------------------------------------- stations

    /** The stations of the older repair page. */
    public void getStationList(double latitude, double longitude, String keyword, RequestCall<List<StationEntity>> call) {
        HttpAsynTask task = get(UrlConstant.GETSERVICENEWLIST);
        // Coordinates go as doubles; keyword is null when the call comes from getNearStationList.
        task.putParam("latitude", latitude);
        task.putParam("longitude", longitude);
        task.putParam("keyword", keyword);
        list(task, StationEntity.class, "data", call);
    }

    public void getNearStationList(double latitude, double longitude, RequestCall<List<StationEntity>> call) {
        // Same as getStationList with a null keyword.
        getStationList(latitude, longitude, null, call);
    }

    /** The stations that can take a repair request for the car, fault and place given. */
    public void getNewStationList(double latitude, double longitude, String keyword, String province, String serviceType,
                                  String oneCode, String twoCode, String vin, String carType, int showMore, String city,
                                  String area, String address, String fence, RequestCall<List<StationEntity>> call) {
        // Fourteen parameters: latitude and longitude are doubles, showMore an int and the rest
        // text.
        HttpAsynTask task = get(UrlConstant.GETSERVICELIST);
        task.putParam("latitude", latitude);
        task.putParam("longitude", longitude);
        task.putParam("keyword", keyword);
        task.putParam("province", province);
        task.putParam("serviceType", serviceType);
        task.putParam("oneCode", oneCode);
        task.putParam("twoCode", twoCode);
        task.putParam("vin", vin);
        task.putParam("carType", carType);
        task.putParam("showMore", showMore);
        task.putParam("city", city);
        task.putParam("area", area);
        task.putParam("address", address);
        task.putParam("fence", fence);
        list(task, StationEntity.class, "data", call);
    }

    /**
     * Builds the task but does not start it, so the two page queries share their parameters and
     * differ only in address, while the handler stays in stationPage.
     */
    private HttpAsynTask storeList(String url, double latitude, double longitude, String serType, String keywords, String cityName, int distance) {
        HttpAsynTask task = get(url);
        task.putParam("latitude", latitude);
        task.putParam("longitude", longitude);
        task.putParam("serType", serType);
        task.putParam("keywords", keywords);
        task.putParam("cityName", cityName);
        task.putParam("distance", distance);
        return task;
    }

    /** Starts the task with a handler that reads "data" as a page of stations. */
    private void stationPage(HttpAsynTask task, RequestCall call) {
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                // data is taken as a JSON string and parsed here. The anonymous TypeToken subclass
                // keeps the generic type BaseListResponse<StationEntity>, which a plain class
                // literal would lose to erasure.
                String json = httpUtils.getObject(String.class, "data");
                BaseListResponse<StationEntity> page = json == null ? null : new Gson().<BaseListResponse<StationEntity>>fromJson(json,
                        new TypeToken<BaseListResponse<StationEntity>>() {
                        }.getType());
                if (page == null) {
                    // When data is missing or parses to null, the call fails with "暂无数据" and code
                    // 0 instead of delivering null.
                    dataResult.setFailed("暂无数据", 0);
                } else {
                    dataResult.setResultObject(page);
                }
                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /** Service stations near a place; "data" is a page, its extendParams carry the radius used. */
    public void getNear912StationList(double latitude, double longitude, String serType, String keywords, String cityName, int distance,
                                      RequestCall<BaseListResponse<StationEntity>> call) {
        // The page reaches the caller whole through stationPage, not as a bare list.
        stationPage(storeList(UrlConstant.GETESHOPSTORELIST, latitude, longitude, serType, keywords, cityName, distance), call);
    }

    /** The stations beyond the radius of the last query. */
    public void getNearMoreStationList(double latitude, double longitude, String serType, String keywords, String cityName, int distance,
                                       RequestCall<BaseListResponse<StationEntity>> call) {
        // Same parameters and handling as getNear912StationList; only the address differs.
        stationPage(storeList(UrlConstant.GETMOREESHOPSTORELIST, latitude, longitude, serType, keywords, cityName, distance), call);
    }

    /** Service stations for the service tab, by province, organisation and type. */
    public void getNearStationWithDistance(double latitude, double longitude, String province, String orgId, String shopType,
                                           String serviceType, RequestCall<List<StationEntity>> call) {
        // Same address as getStationList, but with province, orgId, shopType and serviceType
        // instead of a keyword.
        HttpAsynTask task = get(UrlConstant.GETSERVICENEWLIST);
        task.putParam("latitude", latitude);
        task.putParam("longitude", longitude);
        task.putParam("province", province);
        task.putParam("orgId", orgId);
        task.putParam("shopType", shopType);
        task.putParam("serviceType", serviceType);
        list(task, StationEntity.class, "data", call);
    }

    /**
     * Gas, natural-gas or charging stations within 50 km: a place search by kind ("加油站",
     * "加气站", "充电站") around the point, read from its "results".
     */
    public void getGasStationList(double latitude, double longitude, String kind, RequestCall<List<StationEntity>> call) {
        HttpAsynTask task = get("place/v2/search");
        task.putParam("query", kind);
        // Latitude comes first, joined by a comma, e.g. 36.06 and 120.38 become "36.06,120.38".
        task.putParam("location", latitude + "," + longitude);
        task.putParam("radius", 50000);
        task.putParam("output", "json");
        // This reply keeps its list under "results", not "data".
        list(task, StationEntity.class, "results", call);
    }

    /** Dealers near the driver. */
    public void getDriverHomeList(double latitude, double longitude, RequestCall<List<StationEntity>> call) {
        HttpAsynTask task = new HttpAsynTask(UrlConstant.DRIVER_HOME_LIST);
        // A named operation parameter, as in getPrivacyAgreement; the task is not GET, and the
        // list is read from data.
        task.putParam("method", "getDriverHomeList");
        task.putParam("latitude", latitude);
        task.putParam("longitude", longitude);
        list(task, StationEntity.class, "data", call);
    }
}
