/*
 * Runs vehicle-detail actions for CreMachineView by calling the CreBiz singleton and routing each
 * result to one view callback. Query and submit methods open a progress indicator first and close
 * it in both callbacks; the share, dealer-list and point-reporting calls show none. Loading a
 * machine also reports an analytics event through BuryingPoint, built from the member id and the
 * machine's names. On failure, most methods pass the server message to showMessage; saveshare
 * filters one message, and submsgdian ignores every outcome.
 */
package appcan.jerei.zgzq.client.cre.presenter;

import android.util.Log;

import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.cre.biz.CreBiz;
import appcan.jerei.zgzq.client.cre.entity.CreDealer;
import appcan.jerei.zgzq.client.cre.entity.CreMachine;
import appcan.jerei.zgzq.client.cre.entity.CreStation;
import appcan.jerei.zgzq.client.cre.view.CreMachineView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.prize.model.PageInfo;

import com.google.gson.Gson;
import com.zaltemex.netowrk.listen.RequestCall;

import java.util.HashMap;
import java.util.List;

public class CreMachinePresenter {

    /**
     * Every callback uses this view, so it must stay usable until its request completes.
     */
    private CreMachineView machineView;

    public CreMachinePresenter(CreMachineView machineView) {
        this.machineView = machineView;
    }

    public void loadMachineInfo(final int machineid){
        machineView.showProgress("正在查询");
        // Progress opens before the request and closes first in both callbacks, so it is always
        // cleared.
        CreBiz.getInstance().queryMachineById(machineid, new RequestCall<CreMachine>() {
            @Override
            public void success(CreMachine machine) {
                machineView.closeProgress();
                HashMap<String, String> hashMap = new HashMap<>();
                // String concatenation turns the numeric member id into text, whatever its numeric
                // type.
                hashMap.put("member_id",""+CommBiz.instance().loginMemberId());
                // HashMap takes null values, so a machine with a missing name still yields a full
                // map with null entries.
                hashMap.put("car_brand",machine.getBrand_name());
                hashMap.put("car_series",machine.getStrain_name());
                hashMap.put("car_model",machine.getName());
                hashMap.put("car_type",machine.getCat_name());
                hashMap.put("car_level",machine.getLevelName());
                hashMap.put("driver_type",machine.getDriverTypeName());
                hashMap.put("fuel_type",machine.getFuel_name());
                hashMap.put("effluent_standard",machine.getEmossion_name());
                hashMap.put("car_labels",machine.getHighlights_names());
                Log.v("zsjViewCloud",new Gson().toJson(machine));
                Log.v("zsjViewCloud",new Gson().toJson(hashMap));
                // The analytics event is sent before the view gets the machine, so it is sent
                // whether or not the view shows the result.
                BuryingPoint.putBuryingPoint("ViewCloudCarDetailPage",hashMap);
                machineView.loadMachineInfo(machine);
            }

            @Override
            public void failed(String msg, int code) {
                machineView.closeProgress();
                machineView.showMessage(msg);
            }
        });
    }
    public void loadDealerInfo(int machineId, double lat, double lng){
        machineView.showProgress("正在查询");
        // The latitude and longitude go with the request, and the dealer list goes to
        // loadDealerInfo.
        CreBiz.getInstance().queryDealerByMachine(machineId, lat, lng,new RequestCall<List<CreDealer>>() {
            @Override
            public void success(List<CreDealer> creDealers) {
                machineView.closeProgress();
                machineView.loadDealerInfo(creDealers);
            }

            @Override
            public void failed(String msg, int code) {
                machineView.closeProgress();
                machineView.showMessage(msg);
            }
        });
    }
    public void loadDealerInfocredealer(PageInfo page,String name,String memberId,int machineId, double lat, double lng){
        machineView.showProgress("正在查询");
        // Paged, name-filtered variant that feeds the same loadDealerInfo callback, so the view
        // cannot tell which of the two queries produced a list.
        CreBiz.getInstance().queryDealerByMachinecreDealer(page,name, memberId, machineId, lat,lng,new RequestCall<List<CreDealer>>() {
            @Override
            public void success(List<CreDealer> creDealers) {
                machineView.closeProgress();
                machineView.loadDealerInfo(creDealers);
            }

            @Override
            public void failed(String msg, int code) {
                machineView.closeProgress();
                machineView.showMessage(msg);
            }
        });

    }
    /**
     * The server's reply string is dropped, and success always shows the fixed text given here.
     */
    public void saveBuyMachine(int machineId, String consigneeName, String consigneePhone, String address,
                               String province, String city, int payMethod, String loanTime, int buycount,
                               String cardNumber, int careyear, int carmonth, String bankCard,
                               String brand, String machine){
        machineView.showProgress("正在提交...");
        // Arguments are passed in the declared order, so the positions must match
        // CreBiz.saveBuyMachine exactly, because several neighbouring ones share a type.
        CreBiz.getInstance().saveBuyMachine(machineId, consigneeName, consigneePhone, address,
                province, city, payMethod,loanTime,buycount,cardNumber,careyear,carmonth,bankCard
                ,brand,machine,new RequestCall<String>() {
                    @Override
                    public void success(String s) {
                        machineView.closeProgress();
                        machineView.success("操作成功");
                    }

                    @Override
                    public void failed(String msg, int code) {
                        machineView.closeProgress();
                        machineView.showMessage(msg);
                    }
                });
    }
    /**
     * Like saveBuyMachine but without province and city; it shows the same fixed success text.
     */
    public void saveEnquiry(int machineId, String consigneeName, String consigneePhone, String address
                                 , int payMethod, String loanTime,int buycount,
                               String cardNumber, int careyear, int carmonth, String bankCard,
                               String brand, String machine){
        machineView.showProgress("正在提交...");
        CreBiz.getInstance().saveEnquiry(machineId, consigneeName, consigneePhone, address,
                 payMethod,loanTime,buycount,cardNumber,careyear,carmonth,bankCard
                ,brand,machine,new RequestCall<String>() {
                    @Override
                    public void success(String s) {
                        machineView.closeProgress();
                        machineView.success("操作成功");
                    }

                    @Override
                    public void failed(String msg, int code) {
                        machineView.closeProgress();
                        machineView.showMessage(msg);
                    }
                });
    }
    public void getSharePic(int machineid){
        // Runs without progress; the returned string goes straight to getSharePic.
        CreBiz.getInstance().getSharePic(machineid, new RequestCall<String>() {
            @Override
            public void success(String s) {
                machineView.getSharePic(s);
            }

            @Override
            public void failed(String msg, int code) {
                machineView.showMessage(msg);
            }
        });
    }
    public void getDealerList(int machineId, double lat, double lng){
        // Unlike loadDealerInfo, this shows no progress and uses the separate getDealerList
        // callback.
        CreBiz.getInstance().getDealerList(machineId,lat,lng,
                new RequestCall<List<CreDealer>>() {
                    @Override
                    public void success(List<CreDealer> creDealers) {
                       machineView.getDealerList(creDealers);
                    }

                    @Override
                    public void failed(String msg, int code) {
                        machineView.showMessage(msg);
                    }
                });
    }
    public void saveshare(int machineid, int memeberId){

        // Success is ignored. On failure, msg must not be null, since equals is called on it. The
        // one message matched here is never shown, and any other is.
        CreBiz.getInstance().saveShare(machineid, memeberId, new RequestCall<String>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void failed(String msg, int code) {
               if (!msg.equals("服务器错误")) {
                    machineView.showMessage(msg);
                }
            }
        });
    }
    public void loadStationInfo(int stationId){
        machineView.showProgress("正在查询");
        // Queries one station by id; the result goes to loadStationInfo.
        CreBiz.getInstance().queryStationById(stationId,new RequestCall<CreStation>() {
            @Override
            public void success(CreStation creStation) {
                machineView.closeProgress();
                machineView.loadStationInfo(creStation);
            }

            @Override
            public void failed(String msg, int code) {
                machineView.closeProgress();
                machineView.showMessage(msg);
            }
        });
    }

    public void collectservice(int stationId){
        machineView.showProgress("正在提交");
        // Unlike the save methods, success passes the server's own message to the view.
        CreBiz.getInstance().collectservice(stationId,new RequestCall<String>() {
            @Override
            public void success(String message) {
                machineView.closeProgress();
                machineView.success(message);
            }

            @Override
            public void failed(String msg, int code) {
                machineView.closeProgress();
                machineView.showMessage(msg);
            }
        });
    }
    public void collectcar(int machineId){
        machineView.showProgress("正在提交");
        // Same flow as collectservice, but keyed by machine id.
        CreBiz.getInstance().collectcar(machineId,new RequestCall<String>() {
            @Override
            public void success(String message) {
                machineView.closeProgress();
                machineView.success(message);
            }

            @Override
            public void failed(String msg, int code) {
                machineView.closeProgress();
                machineView.showMessage(msg);
            }
        });
    }

    public void submsgdian(String all, String sjautoId, String gpsMachineId) {
        // Sent without progress, and both callbacks are empty, so neither the result nor an error
        // reaches the view.
        CreBiz.getInstance().submsgdian(all,sjautoId,gpsMachineId,new RequestCall<String>() {
            @Override
            public void success(String message) {

            }

            @Override
            public void failed(String msg, int code) {

            }
        });

    }


}
