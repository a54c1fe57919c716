/*
 * Location and camera permission helpers, plus a position check to run before location-dependent
 * actions. checkLatLon ties them together. If GPS is off, it offers the system settings screen
 * through openGPS2. If the shared AppConst coordinates are still zero, it requests location
 * permission through checkGps. Either way it shows a dialog from MyDialogView. The permission
 * callbacks have empty bodies, so callers learn the outcome only by checking again.
 */
package com.telredex.linker.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.master.permissionhelper.PermissionHelper;
import com.permissionx.guolindev.PermissionX;
import com.telredex.linker.config.AppConst;

public class MyPermissionHelper {
    private static PermissionHelper permissionHelper;

    /**
     * Returns true only when the GPS provider is enabled.
     */
    public static boolean gpsIsOPen(Context context) {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        //gps
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //network
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps) {
            return true;
        }

        return false;
    }

    //申请定位权限
    public static void checkGps(Activity activity) {
        // Each call replaces the shared static helper. Request code 100 identifies this request in
        // the activity's permission result.
        permissionHelper = new PermissionHelper(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }

            @Override
            public void onPermissionDenied() {
            }

            @Override
            public void onPermissionDeniedBySystem() {

            }
        });
    }

    //打开GPS
    public static void openGPS2(Activity activity, int requestCode) {
        // The result of the settings screen comes back to the activity's onActivityResult under
        // requestCode, where the GPS state can be checked again.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        //此为设置完成后返回到获取界面
        activity.startActivityForResult(intent,requestCode);

    }

    //使用-第三方获取权限
    public static void checkCameraPermission(FragmentActivity activity) {
        PermissionX.init(activity)
                .permissions(Manifest.permission.CAMERA)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(deniedList,
                        "即将申请的权限是程序必须依赖的权限",
                        "我已明白"))
                .onForwardToSettings((scope,deniedList)-> {
                    scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置中手动开启权限",
                            "开启", "稍后");
                }).request((allGranted, grantedList, deniedList) -> {

        });
    }

    //验证经纬度
    public static boolean checkLatLon(AppCompatActivity activity){
        boolean ret = true;
        // When GPS is off, a prompt is shown; confirming it opens location settings with request
        // code 105, and the method returns false.
        if (!gpsIsOPen(activity)) {
            MyDialogView.getInstance().showConfirmDialog(activity, "请开启GPS以确保位置信息准确", () -> {
                MyPermissionHelper.openGPS2(activity, 105);
            });
            ret = false;
        } else if (AppConst.LATITUDE == 0.0 || AppConst.LONGITUDE == 0.0) {
            // A value of exactly 0.0 in either coordinate counts as no fix yet. The method then
            // starts a permission request, shows a failure notice at the same time, and returns
            // false.
            MyPermissionHelper.checkGps(activity);
            MyDialogView.getInstance().showConfirmDialog(activity, "获取位置信息失败", () -> {
            });
            ret = false;
        }
        return ret;
    }
}
