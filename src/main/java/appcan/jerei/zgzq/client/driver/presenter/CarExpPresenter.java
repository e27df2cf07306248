/*
 * Runs the driver-side car screens: each public method calls a request on the CarBiz singleton
 * with a RequestCall callback, and the callback passes the result or an error message to the
 * CarExpView. Most methods show a progress indicator before the request and close it in both
 * callback branches. Station search is the main path. getNearMoreStationList sends any nearType
 * other than 1 to getNearStationList. For type 1 it sends a "more" request using mDistance, and
 * only a successful type-1 search in getNearStationList sets that field. Types 2, 4 and 5 chain a
 * second request of the same category after the first request finishes, whether it succeeded or
 * failed.
 */
package appcan.jerei.zgzq.client.driver.presenter;

import android.text.TextUtils;

import appcan.jerei.base.https.BaseListResponse;
import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.FaultPart;
import appcan.jerei.zgzq.client.driver.entity.FaultPartQing;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.RepairEntity;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.view.CarExpView;
import appcan.jerei.zgzq.client.event.ShowMoreButtonEvent;

import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRLogUtils;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*************************************
 * 司机端 我的车 Presneter
 *************************************/
public class CarExpPresenter {

    /**
     * 司机端 我的车 View
     */
    private CarExpView carExpView;

    /**
     * Every callback in this presenter reports to this view. The constructor does no null check.
     */
    public CarExpPresenter(CarExpView carExpView) {
        this.carExpView = carExpView;
    }

    /**
     * 获取城市查询的查询半径：以下省份和城市为100，其余为50
     */
    private final ArrayList<String> PROVINCE = new ArrayList<>(
            Arrays.asList("新疆维吾尔自治区", "新疆", "西藏自治区", "西藏", "内蒙古自治区", "内蒙古", "甘肃省", "甘肃", "青海省", "青海")
    );
    /**
     * Entries have the form province + "-" + city, which is the key getCityLimit builds. Full and
     * short names appear as separate entries, so an input only matches when both of its parts use
     * the same naming form.
     */
    private final ArrayList<String> CITY = new ArrayList<>(
            Arrays.asList("四川省-甘孜藏族自治州", "四川-甘孜", "四川省-阿坝藏族羌族自治州", "四川-阿坝", "四川省-凉山彝族自治州", "四川-凉山", "广东省-湛江市", "广东-湛江", "云南省-迪庆藏族自治州", "云南-迪庆")
    );

    /**
     * Returns 100 when the province is in PROVINCE or the joined province-city key is in CITY, and
     * 50 otherwise. Matching is exact, so a full province name paired with a short city name falls
     * through to 50. A null province never matches PROVINCE, and with a null province or city the
     * joined key contains the text "null", so the result is 50 unless the province alone matches.
     */
    public int getCityLimit(String province, String city) {
        if (PROVINCE.contains(province) || CITY.contains(province + "-" + city)) {
            return 100;
        } else {
            return 50;
        }
    }

    /**
     * Holds the distance returned by the last successful type-1 search and is sent with the type-1
     * "more" request. It starts at 0 and is never reset, so a "more" request made before any
     * type-1 search sends 0.
     */
    private int mDistance = 0;

    /**
     * Shows progress before choosing a branch, so the delegated path below shows progress a second
     * time.
     */
    public void getNearMoreStationList(final double lat, final double lng, int nearType, String serType, final boolean showProgress, String keywords, String cityName) {
        if (showProgress) {
            carExpView.showProgress("正在查询");
        }
        if (nearType != 1) {
            // 附近车站
            getNearStationList(lat, lng, nearType, serType, showProgress, keywords, cityName);
        } else {
            // Sends the distance recorded by the previous type-1 search rather than a value
            // supplied by the caller.
            CarBiz.instance().getNearMoreStationList(lat, lng, serType, keywords, cityName, mDistance, new RequestCall<BaseListResponse<StationEntity>>() {
                @Override
                public void success(BaseListResponse<StationEntity> response) {
                    if (showProgress)
                        carExpView.closeProgress();
                    // Results go to getMoreNearStationList, a different view method from the one
                    // used for the first search's results.
                    carExpView.getMoreNearStationList(response.getList());
                }

                @Override
                public void failed(String msg, int statues) {
                    if (showProgress)
                        carExpView.closeProgress();
                    carExpView.showMessage(msg);
                }
            });
        }
    }

    /**
     * 获取附近车站与加油站
     *
     * @param nearType = 1  附近车站
     *                 = 2  附近加油站
     *                 = 3  车助手
     *                 = 4  加气站
     *                 = 5  充电站
     */
    public void getNearStationList(final double lat, final double lng, int nearType, String serType, final boolean showProgress, String keywords, String cityName) {
        // Delegates with a distance of 0.
        getNearStationList(lat, lng, nearType, serType, showProgress, keywords, cityName, 0);
    }

    public void getNearStationList(final double lat, final double lng, int nearType, String serType, final boolean showProgress, String keywords, String cityName, int distance) {
        if (showProgress) {
            carExpView.showProgress("正在查询");
        }
        // These copies let type 1 swap in the device location while lat and lng keep the caller's
        // values. The chained second requests for types 2, 4 and 5 use the originals.
        double lat2 = lat;
        double lng2 = lng;
        JRLogUtils.d(CarExpPresenter.class.getSimpleName(),
                "lat :" + lat2 + "===lng :" + lng2 +
                        "===nearType :" + nearType + "===serType :" + serType +
                        "===showProgress :" + showProgress + "===keywords :" + keywords +
                        "===cityName :" + cityName + "===distance:" + distance);
        switch (nearType) {
            case 1:
                // 附近车站，优先使用当前定位
                if (MyLocationListenner.newInstance().latitude != 0 && MyLocationListenner.newInstance().latitude != Double.MIN_VALUE) {
                    // A latitude of 0 or Double.MIN_VALUE is taken as "no fix yet", and the caller's
                    // coordinates are kept. Longitude is read from the same fix so the pair stays
                    // together.
                    lat2 = MyLocationListenner.newInstance().latitude;
                    lng2 = MyLocationListenner.newInstance().longitude;
                }
                // The distance parameter is sent unchanged. The callback's local distance variable
                // shadows it and holds the value read from the response.
                CarBiz.instance().getNear912StationList(lat2, lng2, serType, keywords, cityName, distance, new RequestCall<BaseListResponse<StationEntity>>() {
                    @Override
                    public void success(BaseListResponse<StationEntity> response) {
                        if (showProgress)
                            carExpView.closeProgress();
                        carExpView.getStationList(response.getList());
                        // When extendParams is null, mDistance is left unchanged and no
                        // ShowMoreButtonEvent is posted. When extendParams is present, the event
                        // is posted even if the distance string is empty. For example, "30" sets
                        // mDistance to 30, and "abc" sets it to 0 through safeParseInt.
                        if (response.getExtendParams() != null) {
                            String distance = (String) response.getExtendParams().get("distance");
                            if (!TextUtils.isEmpty(distance)) {
                                mDistance = safeParseInt(distance, 0);
                            }
                            EventBus.getDefault().post(new ShowMoreButtonEvent());
                        }
                    }

                    @Override
                    public void failed(String msg, int statues) {
                        if (showProgress)
                            carExpView.closeProgress();
                        carExpView.showMessage(msg);
                    }
                });
                break;
            case 2:
                // 附近加油站
                CarBiz.instance().getGasStationList(lat2, lng2, "加油站", new RequestCall<List<StationEntity>>() {
                    @Override
                    public void success(List<StationEntity> list) {
                        if (showProgress)
                            carExpView.closeProgress();
                        carExpView.getGasStationList(list);
                        // The second request runs after both success and failure. Its failure
                        // branch shows a fixed no-data message instead of the server's message.
                        getNearGasStationList(lat, lng);
                    }

                    @Override
                    public void failed(String msg, int statues) {
                        if (showProgress)
                            carExpView.closeProgress();
                        getNearGasStationList(lat, lng);
                    }
                });
                break;
            case 3:
                //车助手
                CarBiz.instance().getDriverHomeList(lat2, lng2, new RequestCall<List<StationEntity>>() {
                    @Override
                    public void success(final List<StationEntity> stationList) {
                        if (showProgress)
                            carExpView.closeProgress();
                        carExpView.getStationList(stationList);
                    }

                    @Override
                    public void failed(String msg, int statues) {
                        if (showProgress)
                            carExpView.closeProgress();
                        carExpView.showMessage(msg);
                    }
                });
                break;
            case 4:
                // 加气站
                CarBiz.instance().getGasStationList(lat2, lng2, "加气站", new RequestCall<List<StationEntity>>() {
                    @Override
                    public void success(List<StationEntity> list) {
                        if (showProgress)
                            carExpView.closeProgress();
                        carExpView.getGasStationList(list);
                        getNearGasStationListq(lat, lng);
                    }

                    @Override
                    public void failed(String msg, int statues) {
                        if (showProgress)
                            carExpView.closeProgress();
                        getNearGasStationListq(lat, lng);
                    }
                });
                break;
            case 5:
                // 充电站
                CarBiz.instance().getGasStationList(lat2, lng2, "充电站", new RequestCall<List<StationEntity>>() {
                    @Override
                    public void success(List<StationEntity> list) {
                        if (showProgress)
                            carExpView.closeProgress();
                        carExpView.getGasStationList(list);
                        getNearGasStationListE(lat, lng);
                    }

                    @Override
                    public void failed(String msg, int statues) {
                        if (showProgress)
                            carExpView.closeProgress();
                        getNearGasStationListE(lat, lng);
                    }
                });
                break;
        }
    }

    /**
     * Trims the input before parsing. Null, blank, non-numeric or out-of-int-range input returns
     * defaultValue. For example, " 42 " gives 42, while "3.5" or "9999999999" gives defaultValue.
     */
    public static int safeParseInt(String str, int defaultValue) {
        if (str == null || str.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 查询附近加油站，查询失败时提示暂无数据
     */
    private void getNearGasStationList(double lat, double lng) {
        // Neither branch touches progress, because the caller closes it before calling this. The
        // failure branch ignores msg and always shows the same fixed text.
        CarBiz.instance().getGasStationList(lat, lng, "加油站", new RequestCall<List<StationEntity>>() {
            @Override
            public void success(List<StationEntity> list) {
                carExpView.getStationList(list);
            }

            @Override
            public void failed(String msg, int statues) {
                carExpView.showMessage("附近50千米暂无数据");
            }
        });
    }

    /**
     * Same as getNearGasStationList but for the category used by type 4, and it is called only
     * from that branch.
     */
    private void getNearGasStationListq(double lat, double lng) {
        CarBiz.instance().getGasStationList(lat, lng, "加气站", new RequestCall<List<StationEntity>>() {
            @Override
            public void success(List<StationEntity> list) {
                carExpView.getStationList(list);
            }

            @Override
            public void failed(String msg, int statues) {
                carExpView.showMessage("附近50千米暂无数据");
            }
        });
    }

    /**
     * Same as getNearGasStationList but for the category used by type 5, and it is called only
     * from that branch.
     */
    private void getNearGasStationListE(double lat, double lng) {
        CarBiz.instance().getGasStationList(lat, lng, "充电站", new RequestCall<List<StationEntity>>() {
            @Override
            public void success(List<StationEntity> list) {
                carExpView.getStationList(list);
            }

            @Override
            public void failed(String msg, int statues) {
                carExpView.showMessage("附近50千米暂无数据");
            }
        });
    }

    /**
     * 提交维修信息
     */
    public void repairSubmit(RepairEntity entity) {
        // This method always shows progress and has no showProgress flag, so both branches close
        // it unconditionally.
        carExpView.showProgress("正在保存");
        CarBiz.instance().subRepair(entity, new RequestCall<String>() {
            @Override
            public void success(String state) {
                carExpView.closeProgress();
                carExpView.subSuccess();
            }

            @Override
            public void failed(String msg, int statues) {
                carExpView.closeProgress();
                // A failure message goes to getCarTrainOil, not showMessage, so the view method
                // that receives it decides how the error appears.
                carExpView.getCarTrainOil(msg);
            }
        });
    }

    /**
     * 故障检修点：查询故障件信息
     */
    public void getFaultPartList(String brandCode, String typeCode, String engineCode) {
        carExpView.showProgress("正在查询");
        // The three codes are passed through unchanged with no empty check.
        CarBiz.instance().getFaultPartList(brandCode, typeCode, engineCode,
                new RequestCall<List<FaultPart>>() {
                    @Override
                    public void success(List<FaultPart> rsBeans) {
                        carExpView.closeProgress();
                        carExpView.getFaultPartList(rsBeans);
                    }

                    @Override
                    public void failed(String msg, int statues) {
                        carExpView.closeProgress();
                        carExpView.showMessage(msg);
                    }
                });
    }

    /**
     * 查询智能通车辆详情
     */
    public void getZntCarDetail(String carCode) {
        // This method never opens a progress indicator, yet both branches close one.
        CarBiz.instance().getZntCarDetail(carCode, new RequestCall<List<MyZntBean>>() {
            @Override
            public void success(List<MyZntBean> list) {
                carExpView.closeProgress();
                carExpView.getzhinengtong(list);
            }

            @Override
            public void failed(String msg, int statues) {
                carExpView.closeProgress();
                // On failure the view gets getCarAuditDetail(null) instead of an empty list
                // through getzhinengtong.
                carExpView.getCarAuditDetail(null);
            }
        });
    }

    /**
     * 获取我的车辆审核信息
     */
    public void getMyAuditCarList() {
        // No progress indicator is shown or closed on either path.
        CarBiz.instance().getAuditCarList(new RequestCall<List<MyCarEntity>>() {
            @Override
            public void success(List<MyCarEntity> list) {
                carExpView.getMyAuditCarList(list);
            }

            @Override
            public void failed(String msg, int statues) {
                carExpView.showMessage(msg);
            }
        });
    }

    /**
     * 故障检修点：查询故障件位置信息
     */
    public void getPositionResult(String faultCode) {
        carExpView.showProgress("正在查询");
        // On success the single FaultPartQing object is handed to the view without any null check.
        CarBiz.instance().getPositionResult(faultCode, new RequestCall<FaultPartQing>() {
            @Override
            public void success(FaultPartQing faultPartQing) {
                carExpView.closeProgress();
                carExpView.getPositionResult(faultPartQing);
            }

            @Override
            public void failed(String msg, int statues) {
                carExpView.closeProgress();
                carExpView.showMessage(msg);
            }
        });
    }
}
