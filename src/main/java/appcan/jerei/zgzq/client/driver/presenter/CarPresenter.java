/*
 * Connects a CarView screen to the CarBiz singleton. Each public method starts one asynchronous
 * CarBiz request and passes an anonymous RequestCall that sends the success payload to a matching
 * CarView callback, or the failure text to showMessage. Most methods open a progress dialog before
 * the request and close it in both callbacks; several close it without having opened one, so the
 * view must accept closeProgress when no dialog is showing. Some failures go to other view
 * callbacks instead of a message, and the isSilent flag only affects getCarTrain(String, int). Two
 * successful binding flows record a BuryingPoint event, and unbinding clears a cached brand and
 * posts a RobotEvent.
 */
package appcan.jerei.zgzq.client.driver.presenter;

import android.graphics.Bitmap;

import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.event.RobotEvent;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.manager.CarManager;

import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.netowrk.listen.RequestCall;
import com.ixsaro.model.AttachmentModel;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarPresenter {

    /**
     * Receives every result and failure; no callback checks it for null, so it must stay valid
     * until all started requests have answered.
     */
    private CarView carView;
    /**
     * When true, getCarTrain(String, int) closes the progress on failure but shows no message.
     */
    private boolean isSilent;

    public CarPresenter(CarView carView, boolean isSilent) {
        this.carView = carView;
        this.isSilent = isSilent;
    }

    /**
     * isSilent keeps the Java default of false, so failures in getCarTrain(String, int) are shown.
     */
    public CarPresenter(CarView carView) {
        this.carView = carView;

    }

    /**
     * Opens no progress, and a failure produces nothing at all in the view: no message and no
     * closeProgress.
     */
    public void getMyCarList() {
        CarBiz.instance().getCarList(new RequestCall<List<MyCarEntity>>() {
            @Override
            public void success(List<MyCarEntity> myfunctionEntities) {
                carView.getMyCarList(myfunctionEntities);
            }

            @Override
            public void failed(String msg, int code) {

            }
        });
    }

    /**
     * Opens no progress; the result reaches getCarDetail, the same callback used by
     * getCarDetail(int) and saveCar.
     */
    public void getCarItem(String carNo) {
        CarBiz.instance().getCarItem(carNo, new RequestCall<MyCarEntity>() {
            @Override
            public void success(MyCarEntity myfunctionEntities) {
                carView.getCarDetail(myfunctionEntities);
            }

            @Override
            public void failed(String msg, int code) {
                carView.showMessage(msg);
            }
        });
    }

    /**
     * Sends the same request as getMyCarList() and never reads the int argument; it differs only
     * in that a failure closes the progress and shows the message.
     */
    public void getMyCarList(int i) {
        CarBiz.instance().getCarList(new RequestCall<List<MyCarEntity>>() {
            @Override
            public void success(List<MyCarEntity> myfunctionEntities) {
                carView.getMyCarList(myfunctionEntities);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);

            }
        });
    }

    /**
     * Results arrive through getMyCarList, so the view gets this list through the same callback as
     * the plain car list.
     */
    public void getCarNoList() {
        carView.showProgress("正在查询");
        CarBiz.instance().getCarNoList(new RequestCall<List<MyCarEntity>>() {
            @Override
            public void success(List<MyCarEntity> myfunctionEntities) {
                carView.closeProgress();
                carView.getMyCarList(myfunctionEntities);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * CarBiz.saveUser takes carNo first and then type and userType, so the arguments are reordered
     * here; success is reported through verifySuccess, as in verifyCar and addCar(String, String,
     * MyCarEntity).
     */
    public void saveUserInfo(int type, int userType, String carNo, String mobile, String simpleName, String deptName, String name, String id) {
        carView.showProgress("正在保存");
        CarBiz.instance().saveUser(carNo, type, userType, mobile, simpleName, deptName, name, id, new RequestCall<MyCarEntity>() {
            @Override
            public void success(MyCarEntity entity) {
                carView.closeProgress();
                carView.verifySuccess(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * Unlike getCarDetail(int), the payload is an AttachmentModel, handed to getCarNoDetail.
     */
    public void getCarNoDetail(int id) {
        carView.showProgress("正在查询");
        CarBiz.instance().getCarNoDetail(id, new RequestCall<AttachmentModel>() {
            @Override
            public void success(AttachmentModel myfunctionEntities) {
                carView.closeProgress();
                carView.getCarNoDetail(myfunctionEntities);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    public void getCarDetail(int id) {
        carView.showProgress("正在查询");
        CarBiz.instance().getCarDetail(id, new RequestCall<MyCarEntity>() {
            @Override
            public void success(MyCarEntity entity) {
                carView.closeProgress();
                carView.getCarDetail(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * Looks up a repair card by its card number and hands the RepairCardEntity to
     * getRepairCardDetail.
     */
    public void getRepairCardDetail(String cardNo) {
        carView.showProgress("正在查询");
        CarBiz.instance().getRepairCardDetail(cardNo, new RequestCall<RepairCardEntity>() {
            @Override
            public void success(RepairCardEntity entity) {
                carView.closeProgress();
                carView.getRepairCardDetail(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * Opens its own progress dialog; the variant below lets the caller decide whether to close
     * one.
     */
    public void getCarTrain(String carNo) {
        carView.showProgress("正在查询");
        CarBiz.instance().getCarTrain(carNo, new RequestCall<CarTrainEntity>() {
            @Override
            public void success(CarTrainEntity entity) {
                carView.closeProgress();
                carView.getCarTrain(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * When isshow is 0, the progress is closed after a success; any other value leaves the dialog
     * open on success. A failure always closes the progress, and shows the message only if
     * isSilent is false. Example: isshow 1 with isSilent true closes the dialog on failure and
     * shows nothing.
     */
    public void getCarTrain(String carno, int isshow) {
        CarBiz.instance().getCarTrain(carno, new RequestCall<CarTrainEntity>() {
            @Override
            public void success(CarTrainEntity entity) {
                // A null entity is not passed on, so the view never gets a null train record from
                // this method.
                if (entity != null)
                    carView.getCarTrain(entity);
                if (isshow == 0)
                    carView.closeProgress();
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                if (!isSilent)
                    carView.showMessage(msg);
                if (isshow == 0)
                    carView.closeProgress();
            }
        });
    }

    /**
     * Opens no progress. The returned string goes to getCarTrainOil, and a failure only closes the
     * progress, with no message for any failure text.
     */
    public void getOil(String carNo) {
        CarBiz.instance().getOil(carNo, new RequestCall<String>() {
            @Override
            public void success(String entity) {

                carView.getCarTrainOil(entity);

            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                if ("车辆设备号为空".equals(msg)) {

                }
            }
        });
    }

    /**
     * Uses the VIN of the car currently selected in CarManager, so a car must be selected before
     * this is called. No progress is opened, but a failure closes one.
     */
    public void getRunDate(String date) {
        CarBiz.instance().getRunDate(date, CarManager.getInstance().getSelectedCar().getVIN(), new RequestCall<CarTrainEntity>() {
            @Override
            public void success(CarTrainEntity entity) {
                carView.getCarTrainDate(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                // The server message for an empty vehicle device number is reported as
                // getSpinnerCode(null) instead of as a message; any other failure text is shown.
                if ("车辆设备号为空".equals(msg)) {
                    carView.getSpinnerCode(null);
                } else {

                    carView.showMessage(msg);
                }
            }
        });
    }

    /**
     * Shows the "saving" progress but sends the same car-list request as getMyCarList() and
     * delivers the list to getMyCarList.
     */
    public void addCar() {
        carView.showProgress("正在保存");
        CarBiz.instance().getCarList(new RequestCall<List<MyCarEntity>>() {
            @Override
            public void success(List<MyCarEntity> myfunctionEntities) {
                carView.closeProgress();
                carView.getMyCarList(myfunctionEntities);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * The single string is the only input to the verification request; the verified car is
     * reported through verifySuccess.
     */
    public void verifyCar(String pad) {
        carView.showProgress("正在验证");
        CarBiz.instance().verifycar(pad, new RequestCall<MyCarEntity>() {
            @Override
            public void success(MyCarEntity entity) {
                carView.closeProgress();
                carView.verifySuccess(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * Sends the card id, brand and car entity to vaddcar; like verifyCar, success goes to
     * verifySuccess.
     */
    public void addCar(String cardId, String carBrand, MyCarEntity myfunctionEntity) {
        carView.showProgress("正在保存");
        CarBiz.instance().vaddcar(cardId, carBrand, myfunctionEntity, new RequestCall<MyCarEntity>() {
            @Override
            public void success(MyCarEntity entity) {
                carView.closeProgress();
                carView.verifySuccess(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * This list is also delivered through getMyCarList.
     */
    public void getCarPopList() {
        carView.showProgress("正在查询");
        CarBiz.instance().getCarPopList(new RequestCall<List<MyCarEntity>>() {
            @Override
            public void success(List<MyCarEntity> myfunctionEntities) {
                carView.closeProgress();
                carView.getMyCarList(myfunctionEntities);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * Coordinates are passed in longitude, latitude order, as CarBiz.getStationList expects them.
     */
    public void getStationList(double lng, double lat, String lightID) {
        carView.showProgress("正在查询");
        CarBiz.instance().getStationList(lng, lat, lightID, new RequestCall<List<StationEntity>>() {
            @Override
            public void success(List<StationEntity> entity) {
                carView.closeProgress();
                carView.getStationList(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * All fourteen filters are forwarded in order, and page selects the page of results. Only the
     * failure text "暂无数据" (no data) becomes getStationList(null). Any other failure just closes
     * the progress with no message, and msg is compared without a null check.
     */
    public void getNewStationList(double lng, double lat, String lightID, String u, String h, String f, String p, String s, String qu, int page, String lightCode, String station, String partnerLat, String partnerLng) {
        carView.showProgress("正在查询");
        CarBiz.instance().getNewStationList(lng, lat, lightID, u, h, f, p, s, qu, page, lightCode, station, partnerLat, partnerLng, new RequestCall<List<StationEntity>>() {
            @Override
            public void success(List<StationEntity> entity) {
                carView.closeProgress();
                carView.getStationList(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                if (msg.equals("暂无数据")) {
                    carView.getStationList(null);
                }
            }
        });
    }

    /**
     * Opens no progress of its own but closes one on either outcome.
     */
    public void getNearStationList(double lng, double lat) {
        CarBiz.instance().getNearStationList(lng, lat, new RequestCall<List<StationEntity>>() {
            @Override
            public void success(List<StationEntity> entity) {
                carView.closeProgress();
                carView.getStationList(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * Fault reasons go to getFaultReasonList.
     */
    public void getFaultReasonList() {
        carView.showProgress("正在查询");
        CarBiz.instance().getFaultReasonList(new RequestCall<List<FaultBean1>>() {
            @Override
            public void success(List<FaultBean1> entity) {
                carView.closeProgress();
                carView.getFaultReasonList(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * Project list; getWorkList below delivers its list to the same getProjectList callback.
     */
    public void getProjectList() {
        carView.showProgress("正在查询");
        CarBiz.instance().getProjectList(new RequestCall<List<ProjectEntity>>() {
            @Override
            public void success(List<ProjectEntity> entity) {
                carView.closeProgress();
                carView.getProjectList(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * Work items share getProjectList with getProjectList(), so the view tells them apart by which
     * one it requested.
     */
    public void getWorkList() {
        carView.showProgress("正在查询");
        CarBiz.instance().getWorkList(new RequestCall<List<ProjectEntity>>() {
            @Override
            public void success(List<ProjectEntity> entity) {
                carView.closeProgress();
                carView.getProjectList(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * The returned string is discarded, and success calls subSuccess with no payload. A failure
     * message goes to getCarTrainOil, not showMessage.
     */
    public void repairSubmit(RepairEntity repairEntity) {
        carView.showProgress("正在保存");
        CarBiz.instance().subRepair(repairEntity, new RequestCall<String>() {
            @Override
            public void success(String entity) {
                carView.closeProgress();
                carView.subSuccess();
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.getCarTrainOil(msg);
            }
        });
    }

    /**
     * en is final because the callback reads it after the request completes, to build the
     * analytics event.
     */
    public void renzhengCar(final AttachmentModel en) {
        carView.showProgress("正在认证");
        CarBiz.instance().renzhengCar(en, new RequestCall<MyCarEntity>() {
            @Override
            public void success(MyCarEntity entity) {
                carView.closeProgress();

                // The event is built from the submitted AttachmentModel, not from the returned
                // entity. The member id is joined with "" to turn it into a string, and bind_type
                // marks a binding made with a driving licence.
                HashMap map = new HashMap<>();
                map.put("member_id", CommBiz.instance().loginMemberId() + "");
                map.put("car_brand", en.getCatType());
                map.put("vin", en.getVehicleIdent());
                map.put("plate_number", en.getPlateNumber());
                map.put("vehicle_type", en.getVehicleType());
                map.put("vehicle_owner", en.getVehicleOwner());
                map.put("vehicle_addr", en.getVehicleAddr());
                map.put("vehicle_usage", en.getVehicleUsage());
                map.put("vehicle_brand_model", en.getVehicleBrandModel());
                map.put("vehicle_reg_date", en.getVehicleRegDate());
                map.put("vehicle_date", en.getVehicleDate());
                map.put("bind_type", "行驶证绑定");// 绑定类型
                map.put("is_first_bind", "true");// 是否第一次绑定车辆
                // The event is recorded before verifySuccess, so it is logged even if the view's
                // handler fails.
                BuryingPoint.putBuryingPoint("CommitBindCar", map);
                carView.verifySuccess(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * Opens no progress, and a failure is reported as subSuccess, not as a message.
     */
    public void getCarOwnList() {
        CarBiz.instance().getCarOwnList(new RequestCall<List<MyCarEntity>>() {
            @Override
            public void success(List<MyCarEntity> entity) {
                carView.closeProgress();
                carView.getCarOwnList(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.subSuccess();
            }
        });
    }

    /**
     * Same request and handling as getCarOwnList, but shows a "querying" progress first.
     */
    public void getCarOwnList2() {
        carView.showProgress("正在查询");
        CarBiz.instance().getCarOwnList(new RequestCall<List<MyCarEntity>>() {
            @Override
            public void success(List<MyCarEntity> entity) {
                carView.closeProgress();
                carView.getCarOwnList(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.subSuccess();
            }
        });
    }

    /**
     * A failure is reported through subSuccess, and a successful SearchAddr goes to getLatLng.
     */
    @Deprecated
    public void getLatLng(String address) {
        carView.showProgress("正在查询");
        CarBiz.instance().getLatLng(address, new RequestCall<SearchAddr>() {
            @Override
            public void success(SearchAddr entity) {
                carView.closeProgress();
                carView.getLatLng(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.subSuccess();
            }
        });
    }

    /**
     * useArea is not sent to CarBiz.saveCar; it only fills the vehicle_usage field of the
     * analytics event, while vehicleUsage is what the request carries.
     */
    public void saveCar(String vin, String vehicleUsage, String pin, String epcCode, double purchasePrice, double bdPurchasePrice, String purchaseDate, int plateType, String catType, String useArea) {
        carView.showProgress("正在提交");
        CarBiz.instance().saveCar(vin, vehicleUsage, pin, epcCode, purchasePrice, bdPurchasePrice, purchaseDate, plateType, catType, new RequestCall<MyCarEntity>() {
            @Override
            public void success(MyCarEntity entity) {
                carView.closeProgress();
                // bind_type here marks a binding made without a driving licence, telling these
                // events apart from the ones renzhengCar records.
                HashMap<String, String> map = new HashMap<>();
                map.put("member_id", CommBiz.instance().loginMemberId() + "");
                map.put("car_brand", catType);
                map.put("vin", vin);
                map.put("vehicle_usage", useArea);
                map.put("bind_type", "无行驶证绑定");// 绑定类型
                map.put("is_first_bind", "true");// 是否第一次绑定车辆
                BuryingPoint.putBuryingPoint("CommitBindCar", map);
                // The saved car reaches getCarDetail, not verifySuccess as in the licence-based
                // flow.
                carView.getCarDetail(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                // As in repairSubmit, the failure text goes to getCarTrainOil.
                carView.getCarTrainOil(msg);
            }
        });


    }

    /**
     * param chooses which code list the server returns, and the codes go to getSpinnerCode, the
     * same callback getRunDate calls with null.
     */
    public void getCommCodeList(String param) {
        carView.showProgress("正在查询");
        CarBiz.instance().getCommonCodeList(param, new RequestCall<List<CommCode>>() {
            @Override
            public void success(List<CommCode> entity) {
                carView.closeProgress();
                carView.getSpinnerCode(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });


    }

    /**
     * On success the view is told first, then the cached carBrand preference is set to "", then
     * RobotEvent(false, null) is posted on the default EventBus for its subscribers.
     */
    public void unbindCar(String carId) {
        carView.showProgress("正在保存");
        CarBiz.instance().unbindCar(carId, new RequestCall<Object>() {
            @Override
            public void success(Object entity) {
                carView.closeProgress();
                carView.subSuccess();
                SharedPreferencesTool.newInstance().saveData("carBrand", "");
                EventBus.getDefault().post(new RobotEvent(false, null));
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * Success is reported as getLatLng(null), so the view's getLatLng must handle a null address.
     */
    public void defaultCar(String s, boolean isChecked) {
        carView.showProgress("正在保存");
        CarBiz.instance().defaultCar(s, isChecked, new RequestCall<Object>() {
            @Override
            public void success(Object entity) {
                carView.closeProgress();
                carView.getLatLng(null);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * Audit detail for the given id goes to getCarAuditDetail.
     */
    public void getCarAuditDetail(int i) {
        carView.showProgress("正在查询");
        CarBiz.instance().getCarAuditDetail(i, new RequestCall<CarAuditEntity>() {
            @Override
            public void success(CarAuditEntity entity) {
                carView.closeProgress();
                carView.getCarAuditDetail(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * This brand list and the one from getCarBrandNameListnew both go to getBrandNameList.
     */
    public void getCarBrandNameList() {
        carView.showProgress("正在查询");
        CarBiz.instance().getCarBrandNameList(new RequestCall<List<SaleDeptCarEntity>>() {
            @Override
            public void success(List<SaleDeptCarEntity> entity) {
                carView.closeProgress();
                carView.getBrandNameList(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    public void getCarBrandNameListnew() {
        carView.showProgress("正在查询");
        CarBiz.instance().getCarBrandNameListnew(new RequestCall<List<SaleDeptCarEntity>>() {
            @Override
            public void success(List<SaleDeptCarEntity> entity) {
                carView.closeProgress();
                carView.getBrandNameList(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }

    /**
     * Opens and closes no progress; the agreement text reaches the view through getCarTrainOil.
     */
    public void getPrivacyAgreement() {

        CarBiz.instance().getPrivacyAgreement(new RequestCall<String>() {
            @Override
            public void success(String entity) {

                carView.getCarTrainOil(entity);
            }

            @Override
            public void failed(String msg, int code) {
                carView.showMessage(msg);
            }
        });
    }

    /**
     * The bitmap is not sent with the request; it is passed back with the recognition result to
     * uploadImageCard, so the view can pair the image with its data.
     */
    public void getIDENTIFICATIONVEHICLECARD(String type, final Bitmap bitmap) {
        carView.showProgress("正在识别");
        CarBiz.instance().getIDENTIFICATIONVEHICLECARD(type, new RequestCall<AttachmentModel>() {
            @Override
            public void success(AttachmentModel attachmentModel) {
                carView.closeProgress();
                carView.uploadImageCard(bitmap, attachmentModel);
            }

            @Override
            public void failed(String message, int code) {
                carView.closeProgress();
                carView.showMessage(message);
            }
        });
    }

    /**
     * Only toggles the progress dialog and sends no request: true shows "loading", false closes
     * it.
     */
    public void showpdf(boolean isOpen) {
        if (isOpen)
            carView.showProgress("正在加载");
        else
            carView.closeProgress();

    }

}
