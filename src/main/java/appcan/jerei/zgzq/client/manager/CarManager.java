/*
 * Keeps the car list and the one car in use in a single shared instance. setCurrentCar and
 * setSelectedCar keep the car in use flagged as default, send its ID through CarBiz, save its
 * brand under "carBrand" in SharedPreferencesTool and post a RobotEvent on the EventBus.
 * updateCarList fetches a fresh list and passes it to setCurrentCar. deleteCar and clearCurrentCar
 * change only local state, with no server call. Only creating the instance is synchronized.
 */
package appcan.jerei.zgzq.client.manager;

import android.text.TextUtils;

import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.event.RobotEvent;

import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * describe:车辆信息管理类
 */

public class CarManager {
    /**
     * Stores the caller's list object itself, so deleteCar removes from that same list; null until
     * setCurrentCar runs, and again after clearCurrentCar.
     */
    private List<MyCarEntity> currentCar;//车辆列表
    /**
     * MenuManager reads the identity type from this car; null means no car is in use.
     */
    private MyCarEntity selectedCar;//正在使用的车辆

    private CarManager() {
    }

    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile CarManager instance = null;

    public static CarManager getInstance() {
        if (instance == null) {
            synchronized (CarManager.class) {
                if (instance == null) {
                    instance = new CarManager();
                }
            }
        }
        return instance;
    }

    /**
     * Always ends by selecting the first car. Example: for [A, B] with B marked default, the loop
     * sets selectedCar to B. setSelectedCar(A) then sees a different VIN, clears B's default flag
     * and makes A the default. If A was already default, the VINs match and only the event is
     * posted. If no car is marked default, the earlier selection stays for that VIN comparison.
     */
    public void setCurrentCar(List<MyCarEntity> carEntity) {
        this.currentCar = carEntity;
        // A null or empty list drops the selection without posting any event or contacting the
        // server.
        if (carEntity == null || carEntity.isEmpty()) {
            selectedCar = null;
            return;
        }
        if (carEntity != null && carEntity.size() != 0) {
            for (int i = 0; i < currentCar.size(); i++) {
                MyCarEntity entity = carEntity.get(i);
                if (currentCar.get(i).isDefault()) {//处理服务端数据
                    selectedCar = entity;
                    break;
                }
            }
        }
        //最后将列表第一个车设置为选中车辆
        setSelectedCar(currentCar.get(0));
    }

    public List<MyCarEntity> getCurrentCar() {
        return currentCar;
    }

    public MyCarEntity getSelectedCar() {
        return selectedCar;
    }

    /**
     * 设置默认车辆
     * @param myCarEntity
     */
    public void setSelectedCar(MyCarEntity myCarEntity) {
        //如果选中的不是当前默认车辆的处理
        if (selectedCar != null) {
            //和默认车辆扫码车辆一致，不需要再重新设置默认车辆
            if (myCarEntity.getCarVin().equals(selectedCar.getCarVin())) {
                // Same VIN as the current car: only the event is posted, and the default flag,
                // server call and saved brand are left unchanged.
                EventBus.getDefault().post(new RobotEvent(true,myCarEntity));
                return;
            }
            //不一致时原默认车辆改为false
            selectedCar.setDefault(false);
        }
        // With a car already selected, a null argument fails on the VIN check above; with none
        // selected, null just clears the selection with no event.
        this.selectedCar = myCarEntity;
        //新设默认车辆后，默认车辆修改为true，同步ID并缓存品牌
        if (selectedCar != null) {
            selectedCar.setDefault(true);
            // The ID goes out as a decimal string, and the local default flag is already set
            // whatever the request's outcome.
            defaultCarSet(selectedCar.getId() + "");
            SharedPreferencesTool.newInstance().saveData("carBrand", myCarEntity.getCarBrand());
            EventBus.getDefault().post(new RobotEvent(true,myCarEntity));
        }
    }

    /**
     * Matches on getVIN and removes only the first matching entry. Deleting the car in use leaves
     * no car selected; no replacement is picked, no event is posted and the server is not told.
     */
    public void deleteCar(String carVin){
        if (TextUtils.isEmpty(carVin)) return ;
        if (selectedCar != null && carVin.equals(selectedCar.getVIN())){
            selectedCar = null;
        }
        int index = -1;
        // A null list makes this loop run zero times, so index stays -1 and nothing is removed.
        for (int i = 0; currentCar != null && i < currentCar.size(); i++) {
            if (carVin.equals(currentCar.get(i).getVIN())){
                index = i ;
                break;
            }
        }
        if (index != -1) {
            currentCar.remove(index);
        }
    }

    /**
     * Only the list is cleared; selectedCar keeps its value.
     */
    public void clearCurrentCar() {
        currentCar = null;
    }

    private void defaultCarSet(String id) {
        // Both callbacks are empty, so the result of the default-car request is never checked
        // here.
        CarBiz.instance().defaultCar(id, new RequestCall<Object>() {
            @Override
            public void success(Object obj) {

            }

            @Override
            public void failed(String msg, int errorCode) {

            }
        });
    }

    /**
     * 更新车辆列表
     */
    public void updateCarList(){
        // On success the fetched list goes through setCurrentCar, which selects its first car; on
        // failure the old list is kept.
        CarBiz.instance().getCarList(new RequestCall<List<MyCarEntity>>() {
            @Override
            public void success(List<MyCarEntity> myCarEntities) {
                CarManager.getInstance().setCurrentCar(myCarEntities);
            }

            @Override
            public void failed(String msg, int errorCode) {

            }
        });
    }
}
