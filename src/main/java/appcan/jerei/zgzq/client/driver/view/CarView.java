/*
 * Declares callbacks only and holds no logic: an implementer gets each result as an argument,
 * whether a list, a single entity, a plain String, a Bitmap paired with an AttachmentModel, or
 * nothing at all. CarExpView and NearStationCarExpView extend this interface, so a changed
 * signature here must be matched by every implementer of all three.
 */
package appcan.jerei.zgzq.client.driver.view;

import android.graphics.Bitmap;

import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;

import com.ixsaro.base.view.BaseView;
import com.ixsaro.model.AttachmentModel;

import java.util.List;

/**
 * Callback interface through which CarPresenter hands vehicle results to the screen. Each method
 * receives one kind of loaded data, and it extends BaseView for the shared view callbacks.
 */
public interface CarView extends BaseView {
    /**
     * Takes the same List<MyCarEntity> type as getCarOwnList, so which method is called is the
     * only thing that tells the two lists apart.
     */
    void getMyCarList(List<MyCarEntity> myCarEntityList);

    void getCarOwnList(List<MyCarEntity> myCarEntityList);

    void getCarDetail(MyCarEntity myCarEntity);

    void getCarNoDetail(AttachmentModel attachment);

    void getRepairCardDetail(RepairCardEntity repairCardEntity);

    /**
     * Takes the same CarTrainEntity type as getCarTrainDate, so the method chosen tells which
     * result has arrived.
     */
    void getCarTrain(CarTrainEntity carTrainEntity);

    /**
     * This is the only callback here that receives a bare String rather than an entity.
     */
    void getCarTrainOil(String s);

    void getCarTrainDate(CarTrainEntity carTrainEntity);

    void getSpinnerCode(List<CommCode> lstCommCode);

    void getStationList(List<StationEntity> stationList);

    void getFaultReasonList(List<FaultBean1> faultReasonList);

    void getProjectList(List<ProjectEntity> projectList);

    void verifySuccess(MyCarEntity myCarEntity);

    void getLatLng(SearchAddr searchAddr);

    /**
     * Carries no data, so the call itself is the whole result.
     */
    void subSuccess();

    void getCarAuditDetail(CarAuditEntity carAuditEntity);

    void getBrandNameList(List<SaleDeptCarEntity> list);

    /**
     * Delivers the image and its attachment record in a single call.
     */
    void uploadImageCard(Bitmap bitmap, AttachmentModel attachmentModel);

    void getzhinengtong(List<MyZntBean> list);
}
