/*
 * A value object pairing a success flag with a car entity. Both are set once in the constructor
 * and only read through getters.
 */
package appcan.jerei.zgzq.client.event;

import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;

public class BindCarEvent {
    private boolean success;
    private MyCarEntity carEntity;

    public BindCarEvent(boolean success, MyCarEntity carEntity) {
        this.success = success;
        this.carEntity = carEntity;
    }

    public boolean isSuccess() {
        return success;
    }

    public MyCarEntity getCarEntity() {
        return carEntity;
    }
}
