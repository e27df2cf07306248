package com.hjq.permissions.permission.base;

/** Stand-in for XXPermissions' IPermission (not served): one platform permission. */
public interface IPermission {

    String getPermissionName();
}
