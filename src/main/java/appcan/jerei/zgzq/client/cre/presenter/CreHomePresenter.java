/*
 * Turns home-screen data requests into calls on CreHomeView. Each method asks the CreBiz singleton
 * for one list or image set and passes a success to one view callback. A failure goes to
 * showMessage, except in the two image loaders, which only close progress. The view given to the
 * constructor is shared by every callback.
 */
package appcan.jerei.zgzq.client.cre.presenter;

import android.util.Log;

import appcan.jerei.zgzq.client.cre.biz.CreBiz;
import appcan.jerei.zgzq.client.cre.entity.BigModel;
import appcan.jerei.zgzq.client.cre.entity.BrandModel;
import appcan.jerei.zgzq.client.cre.entity.VehicleModel;
import appcan.jerei.zgzq.client.cre.view.CreHomeView;
import appcan.jerei.zgzq.client.login.model.ImgEntity;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class CreHomePresenter {

    /**
     * Every callback below uses this view, so it must stay valid until the requests finish.
     */
    private CreHomeView homeView;

    public CreHomePresenter(CreHomeView homeView) {
        this.homeView = homeView;
    }

    /**
     * The typeId is passed both to the request and back to the view, so the view can tell which
     * menu the list belongs to.
     */
    public void loadMenu(final int typeId){
        Log.v("httploadMenu","------------------");
        CreBiz.getInstance().listMenu(typeId, new RequestCall<List<VehicleModel>>() {
            @Override
            public void success(List<VehicleModel> o) {
                homeView.loadMenu(o,typeId);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.showMessage(msg);
            }
        });
    }
    /**
     * Picks the view callback by typeId: 0 goes to loadBrand, 1 to loadCarType and 2 to
     * loadCarModel. Any other value, such as 3, still sends the request, but the result is
     * dropped.
     */
    public void loadMenu2(final int typeId){
        Log.v("httploadMenu2","------------------");
        CreBiz.getInstance().listMenu(typeId, new RequestCall<List<VehicleModel>>() {
            @Override
            public void success(List<VehicleModel> o) {
                if (typeId == 0) {
                    homeView.loadBrand(o);
                } else if (typeId == 1) {
                    homeView.loadCarType(o);
                } else if (typeId == 2) {
                    homeView.loadCarModel(o);
                }
            }

            @Override
            public void failed(String msg, int code) {
                homeView.showMessage(msg);
            }
        });
    }
    /**
     * 品牌获取
     */
    public void getbrandall() {
        // Gets all brands; the result goes to the same loadBrand callback that loadMenu2 uses for
        // typeId 0.
        CreBiz.getInstance().getbrandall(new RequestCall<List<VehicleModel>>() {
            @Override
            public void success(List<VehicleModel> o) {
                homeView.loadBrand(o);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.showMessage(msg);
            }
        });

    }

    /**
     * 类型获取
     */
    public void getcatall(final int typeId) {
        // The request takes no type; typeId is only sent back to the view through loadMenu.
        CreBiz.getInstance().getcatall(new RequestCall<List<VehicleModel>>() {
            @Override
            public void success(List<VehicleModel> o) {
                    homeView.loadMenu(o, typeId);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.showMessage(msg);
            }
        });

    }
    /**
     * Sends the same request as getcatall but routes the list to loadCarType, with no typeId.
     */
    public void getcatall2() {
        CreBiz.getInstance().getcatall(new RequestCall<List<VehicleModel>>() {
            @Override
            public void success(List<VehicleModel> o) {
                    homeView.loadCarType(o);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.showMessage(msg);
            }
        });

    }

    /**
     * 品种获取
     */
    public void getdetailall(){
        // Sends the full model list to loadCarModel, the same callback loadMenu2 uses for typeId
        // 2.
        CreBiz.getInstance().getdetailall(new RequestCall<List<VehicleModel>>() {
            @Override
            public void success(List<VehicleModel> o) {
                homeView.loadCarModel(o);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.showMessage(msg);
            }
        });

    }
    public void listHomeVehicle(int type,int count){
        Log.v("httplistHomeVehicle","------------------");
        // type and count go straight to the request; the resulting BrandModel list is passed on
        // unchanged.
        CreBiz.getInstance().listHomeVehicle(type,count, new RequestCall<List<BrandModel>>() {
            @Override
            public void success(List<BrandModel> o) {
                homeView.listHomeVehicle(o);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.showMessage(msg);
            }
        });
    }
   /**
    * Uses the separate MYlistHomeVehicle request, and its BigModel list goes to mylistHomeVehicle.
    */
   public void MylistHomeVehicle(){
        CreBiz.getInstance().MYlistHomeVehicle(new RequestCall<List<BigModel>>() {
            @Override
            public void success(List<BigModel> o) {
                homeView.mylistHomeVehicle(o);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.showMessage(msg);
            }
        });
    }
    public void getSurImg(){
        Log.v("httpgetSurImg","------------------");
        // Progress is closed on both outcomes, though this class never opens it. A failure shows
        // no message, so the view only finds out when getSurImg is not called.
        CreBiz.getInstance().getSurimgs(new RequestCall<List<ImgEntity>>() {
            @Override
            public void success(List<ImgEntity> imgEntity) {
                homeView.closeProgress();
                homeView.getSurImg(imgEntity);
            }
            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }
    /*
   * 获取首页顶部图片
   * */
    public void getHomeImg() {
        Log.v("httpgetHomeImg","------------------");
        // Same pattern as getSurImg: progress closes either way, and a failure is silent apart
        // from that.
        CreBiz.getInstance().getHomeImg(new RequestCall<List<ImgEntity>>() {
            @Override
            public void success(List<ImgEntity> imgEntity) {
                homeView.closeProgress();
                homeView.getHomeImg(imgEntity);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }


}
