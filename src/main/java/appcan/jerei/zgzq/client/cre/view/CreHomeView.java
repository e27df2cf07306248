/*
 * Callbacks a rental-section home screen implements to receive loaded data. These cover image
 * lists for the home model pictures and the carousel, brand, model, menu and type lists of
 * VehicleModel, and home list entries as BrandModel or BigModel. loadMenu also receives a menuType
 * telling which menu the list is for.
 */
package appcan.jerei.zgzq.client.cre.view;

import appcan.jerei.zgzq.client.cre.entity.BigModel;
import appcan.jerei.zgzq.client.cre.entity.BrandModel;
import appcan.jerei.zgzq.client.cre.entity.VehicleModel;
import appcan.jerei.zgzq.client.login.model.ImgEntity;

import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface CreHomeView extends BaseView {

    /**
     * 获取机械租赁首页车型图
     *
     */
    void getHomeImg(List<ImgEntity> list);

    /**
     * 获取机械租赁首页轮播图
     *
     */
    void getSurImg(List<ImgEntity> list);

    /**
     * 获取机械租赁根据系列获取品牌
     */
    void loadBrand(List<VehicleModel> brands);

    /**
     * 获取机械租赁根据品牌获取车型
     *
     */
    void loadCarModel(List<VehicleModel> brands);

    /**
     * 获取机械租赁根据车型获取车型图
     *
     */
    void loadMenu(List<VehicleModel> menuList, int menuType);


    /**
     * 获取机械租赁根据车型获取车型图
     *
     */
    void loadCarType(List<VehicleModel> carTypeInfoList);

    /*
    *主页列表品牌
    * */
    void listHomeVehicle(List<BrandModel> list);
    /*
    *主页列表品牌改装
    * */
    void mylistHomeVehicle(List<BigModel> list);

}
