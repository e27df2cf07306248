/*
 * Holds a general permission and reason, plus separate owner and driver sets, each made of a
 * boolean flag, a reason and a permission string, along with the string yphsyxk. Booleans default
 * to false and strings to null. The accessors pass values through and keep no link between a flag
 * and its reason or permission.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 综合权益
 *
 */
public class ComrehensiveRight extends BaseResponse {

    /**是否有权限*/
    private String permission;
    /**应该显示的权限原因*/
    private String rightreason;
    /**
     * Passed through unchanged; the class gives it no meaning.
     */
    private String yphsyxk;
    /**私有权限标志*/
    private boolean right;

    /**货主权限标志*/
    private boolean ownerright;
    /**货主权限原因*/
    private String ownerrightreason;
    /**货主权限*/
    private String ownerpermission;

    /**司机权限标志*/
    private boolean driverright;
    /**司机权限原因*/
    private String driverrightreason;
    /**司机权限*/
    private String driverpermission;


    public String getYphsyxk() {
        return yphsyxk;
    }

    public void setYphsyxk(String yphsyxk) {
        this.yphsyxk = yphsyxk;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    /**
     * The boolean accessors use the is prefix, so their bean properties are right, ownerright and
     * driverright.
     */
    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public String getRightreason() {
        return rightreason;
    }

    public void setRightreason(String rightreason) {
        this.rightreason = rightreason;
    }

    public String getDriverpermission() {
        return driverpermission;
    }

    public void setDriverpermission(String driverpermission) {
        this.driverpermission = driverpermission;
    }

    /**
     * The driver flag, reason and permission are set independently; setting the flag neither fills
     * nor clears the reason.
     */
    public boolean isDriverright() {
        return driverright;
    }

    public void setDriverright(boolean driverright) {
        this.driverright = driverright;
    }

    public String getDriverrightreason() {
        return driverrightreason;
    }

    public void setDriverrightreason(String driverrightreason) {
        this.driverrightreason = driverrightreason;
    }

    public String getOwnerpermission() {
        return ownerpermission;
    }

    public void setOwnerpermission(String ownerpermission) {
        this.ownerpermission = ownerpermission;
    }

    /**
     * The owner set behaves like the driver set, reading false and null until assigned.
     */
    public boolean isOwnerright() {
        return ownerright;
    }

    public void setOwnerright(boolean ownerright) {
        this.ownerright = ownerright;
    }

    public String getOwnerrightreason() {
        return ownerrightreason;
    }

    public void setOwnerrightreason(String ownerrightreason) {
        this.ownerrightreason = ownerrightreason;
    }
}
