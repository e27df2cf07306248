/*
 * Forwards used-car screen requests to the CreBiz singleton and passes each result to a matching
 * UserCarView method. The requests cover the upper and lower carousel images, the car list, the
 * dealer store data and liking a car. Every failure goes to the view's showMessage, so the view
 * gets only the message text, not which request failed. The methods are independent and share no
 * state besides the view.
 */
package appcan.jerei.zgzq.client.cre.presenter;

import android.util.Log;

import appcan.jerei.zgzq.client.cre.biz.CreBiz;
import appcan.jerei.zgzq.client.cre.entity.UsedBannerMode;
import appcan.jerei.zgzq.client.cre.view.UserCarView;
import appcan.jerei.zgzq.client.login.model.UsedCarDealerMode;
import appcan.jerei.zgzq.client.login.model.UsedCarMode;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

/**
 * 二手车的生成类
 */
public class UserCarPresenter {

    private UserCarView userCarView;

    public UserCarPresenter(UserCarView userCarView){
        this.userCarView = userCarView;
    }
    //二手车轮播图片
    public void GETcontril_car(){
        // Every method logs the same tag and marker, so these log lines do not show which request
        // started.
        Log.v("httploadMenu","------------------");
        CreBiz.getInstance().GETcontril_car(new RequestCall<List<UsedBannerMode>>() {
            @Override
            public void success(List<UsedBannerMode> data) {
                // Upper carousel images go to loadMenu; the lower carousel below reports through
                // getloadMenu instead.
                userCarView.loadMenu(data);
            }

            @Override
            public void failed(String message, int requestid) {
                userCarView.showMessage(message);
            }
        });
    }
    //二手车下轮播图片
    public void GEThomeBannerLittle(){
        Log.v("httploadMenu","------------------");
        CreBiz.getInstance().GEThomeBannerLittle(new RequestCall<List<UsedBannerMode>>() {
            @Override
            public void success(List<UsedBannerMode> data) {
                // Lower carousel results take a different view method from the upper carousel, so
                // the two image lists arrive separately.
                userCarView.getloadMenu(data);
            }

            @Override
            public void failed(String message, int requestid) {
                userCarView.showMessage(message);
            }
        });
    }
    //二手车列表
    public void GETusedCarList(){
        Log.v("httploadMenu","------------------");
        CreBiz.getInstance().GETusedCarList(new RequestCall<List<UsedCarMode>>() {
            @Override
            public void success(List<UsedCarMode> data) {
                // The whole list is handed over as received, with no paging.
                userCarView.UsedCar(data);
            }

            @Override
            public void failed(String message, int requestid) {
                userCarView.showMessage(message);

            }
        });
    }
    //二手车门店
    public void getUsedDealer(){
        Log.v("httploadMenu","------------------");
        CreBiz.getInstance().getUsedDealer(new RequestCall<UsedCarDealerMode>() {
            @Override
            public void success(UsedCarDealerMode data) {
                userCarView.UsedCarDealer(data);
            }

            @Override
            public void failed(String message, int requestid) {
                userCarView.showMessage(message);
            }
        });
    }
    //二手车点赞
    public void getusedCarPraise(String car_id){
        Log.v("httploadMenu","------------------");
        // The car id is passed as given, and the reply string goes to usedCarPraise unchanged.
        CreBiz.getInstance().getusedCarPraise(car_id,new RequestCall<String>() {
            @Override
            public void success(String data) {
                userCarView.usedCarPraise(data);
            }

            @Override
            public void failed(String message, int requestid) {
                userCarView.showMessage(message);
            }
        });
    }
}
