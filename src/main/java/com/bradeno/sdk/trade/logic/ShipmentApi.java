/*
 * Wraps the driver trade endpoints for the transport stage behind one shared instance. Each public
 * method builds a parameter map with PartyRequest.params from key/value pairs and posts it with
 * SdkRequest inside a BusinessRunnable's doInBackground. The outcome goes to the caller's
 * BusinessHandler through callback, so nothing is returned directly. The arrival and way-point
 * checks read the raw data field. Route points and unload completion are parsed into typed message
 * classes.
 */
package com.bradeno.sdk.trade.logic;

import com.bradeno.logic.common.BusinessException;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.logic.common.BusinessRunnable;
import com.bradeno.sdk.config.SdkRequest;
import com.bradeno.sdk.trade.manager.PartyRequest;
import com.bradeno.sdk.trade.model.entity.DriverRouterListMsg;
import com.bradeno.sdk.trade.model.entity.ReturnGoodsMsg;
import com.bradeno.sdk.trade.model.entity.TradeUserInfo;

import org.json.JSONObject;

import java.util.Map;

/**
 * 运输过程的接口：是否到达装、卸货地，途经点与轨迹，完成卸货
 */
public class ShipmentApi {

    private static final String CHECK_ARRIVAL = "driverTradeApi/locationcs/checkArrival";
    private static final String WAY_POINTS = "driverTradeApi/locationcs/selectWayPoints";
    private static final String ROUTE_POINTS = "driverTradeApi/locationcs/selectRoutePoints";
    private static final String FINISH_UNLOAD = "driverTradeApi/tradecs/finishUnload";

    /**
     * Eagerly created shared instance; the class has no other fields, so every caller uses the
     * same stateless object.
     */
    private static ShipmentApi instance = new ShipmentApi();

    public static ShipmentApi getInstance() {
        return instance;
    }

    /** data 字段的文字，没有时为 null */
    private static String dataText(JSONObject json) {
        // isNull is true both when the key is absent and when it holds JSON null, so either case
        // yields null. Otherwise optString returns the value as text, for example a number 1700
        // becomes "1700".
        return json.isNull("data") ? null : json.optString("data");
    }

    /**
     * 某时段内司机是否到过某地，到过时回调到达时间，否则回调 null
     */
    public void checkArrival(final String startTime, final String endTime, final String province, final String city,
            final String region, BusinessHandler handler) {
        // The caller gets the outcome only through handler via callback; the method itself returns
        // nothing.
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Parameters go out under the server's lower-case names. A null data field reaches
                // the handler as null, meaning the driver did not arrive.
                callback(dataText(SdkRequest.post(CHECK_ARRIVAL, PartyRequest.params("starttime", startTime,
                        "endtime", endTime, "province", province, "city", city, "region", region))));
            }
        };
    }

    /**
     * 装货后是否经过目的地，经过时回调轨迹编号，否则回调 null
     */
    public void getWayPoints(final String startTime, final String endTime, final String province,
            final String cityCode, final String regionCode, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Unlike checkArrival, city and region are sent as codes under citycode and
                // regioncode.
                callback(dataText(SdkRequest.post(WAY_POINTS, PartyRequest.params("starttime", startTime,
                        "endtime", endTime, "province", province, "citycode", cityCode, "regioncode", regionCode))));
            }
        };
    }

    /**
     * 轨迹上的定位点，回调 List&lt;DriverRouter&gt;
     */
    public void getRoutePoints(final String startTime, final String routeCode, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // Only the parsed list from getData is passed on, not the wrapping message.
                callback(SdkRequest.post(ROUTE_POINTS, PartyRequest.params("starttime", startTime, "routecode", routeCode),
                        DriverRouterListMsg.class).getData());
            }
        };
    }

    /**
     * 完成卸货，回调 ReturnGoodsMsg（回程货源提示）
     */
    public void finishUnload(final String fromPartyId, final String tradeId, final String tradeNumber,
            final TradeUserInfo user, BusinessHandler handler) {
        new BusinessRunnable(handler) {
            @Override
            public void doInBackground() throws BusinessException {
                // The trade identifiers go in first; SdkRequest.fields then combines the user
                // object with this map before the post.
                Map<String, String> params = PartyRequest.params("frompartyid", fromPartyId, "tradeid", tradeId,
                        "tradenumber", tradeNumber);
                // Unlike getRoutePoints, the whole ReturnGoodsMsg is passed on rather than its
                // data.
                callback(SdkRequest.post(FINISH_UNLOAD, SdkRequest.fields(user, params), ReturnGoodsMsg.class));
            }
        };
    }

    /**
     * Alias of finishUnload with identical arguments.
     */
    public void submitUnloadGoods(String fromPartyId, String tradeId, String tradeNumber, TradeUserInfo user,
            BusinessHandler handler) {
        finishUnload(fromPartyId, tradeId, tradeNumber, user, handler);
    }
}
