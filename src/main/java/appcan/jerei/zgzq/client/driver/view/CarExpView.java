package appcan.jerei.zgzq.client.driver.view;

import appcan.jerei.zgzq.client.driver.entity.FaultPart;
import appcan.jerei.zgzq.client.driver.entity.FaultPartQing;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;

import java.util.List;

/**
 * Callback interface through which CarExpPresenter hands its results to the screen: the car
 * callbacks of CarView plus the audit list, fault parts, station lists and fault-code lookup.
 */
public interface CarExpView extends CarView {
    void getMyAuditCarList(List<MyCarEntity> myCarEntities);

    void getFaultPartList(List<FaultPart> faultPartList);

    void getGasStationList(List<StationEntity> stationList);

    void getMoreNearStationList(List<StationEntity> stationList);

    void getPositionResult(FaultPartQing faultPartQing);
}
