package appcan.jerei.zgzq.client.driver.view;

import appcan.jerei.zgzq.client.driver.entity.StationEntity;

import java.util.List;

/**
 * CarExpView of the nearby-stations screen, which also takes a further page of stations.
 */
public interface NearStationCarExpView extends CarExpView {
    void getMoreStationList(List<StationEntity> stationList);
}
