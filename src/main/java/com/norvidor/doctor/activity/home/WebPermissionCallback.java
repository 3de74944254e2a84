/*
 * Permission callback that keeps a WebActivity$7 and a permission name: a grant is forwarded with
 * both to WebActivity$7.onPermissionResult, and a denial goes to PermissionDenialHandler.
 */
package com.norvidor.doctor.activity.home;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import permission.PermissionDenialHandler;

public final class WebPermissionCallback
  implements OnPermissionCallback
{

    public final WebActivity$7 webActivity;

    public final String permissionName;

    public WebPermissionCallback(WebActivity$7 web, String str)
    {
        super();
        webActivity = web;
        permissionName = str;
    }

    public void onDenied(List list, boolean flag)
    {
        PermissionDenialHandler.onDenied(this, list, flag);
    }

    public final void onGranted(List list, boolean flag)
    {
        WebActivity$7.onPermissionResult(webActivity, permissionName, list, flag);
    }
}
