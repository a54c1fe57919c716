/*
 * Wraps PermissionX runtime permission requests behind one lazily created singleton. The requests
 * cover camera, location, storage, phone, call log, contacts, device state and calendar, and each
 * reports a single all-granted boolean to a MyRequestCallBack. The class also checks whether the
 * GPS provider is on and can open the system location settings. checkLatLon ties these together:
 * it accepts the coordinates cached in AppConst only when both are nonzero. Otherwise it prompts
 * for GPS, or re-requests location permission and restarts location updates through
 * LinkerApplication.
 */
package com.telredex.linker.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.myInterface.OnConfirmListener;

/**
 * 权限协商
 *
 */
public class MyPermissionHelper2 {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed instance.
     */
    private static volatile MyPermissionHelper2 myPermissionHelper;

    private MyPermissionHelper2() {}

    public static MyPermissionHelper2 getInstance() {

        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each building one.
        if (myPermissionHelper == null) {
            synchronized (MyPermissionHelper2.class) {
                if (myPermissionHelper == null) {
                    myPermissionHelper = new MyPermissionHelper2();
                }
            }
        }

        return myPermissionHelper;
    }

    public boolean gpsIsOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The result depends only on the GPS provider, so a device with only network location
        // enabled yields false.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps) {
            return true;
        }
        return false;
    }

    public void openGPS2(Activity activity, int requestCode) {
        Intent intent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The return from the settings screen reaches the activity's onActivityResult under
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    //相机
    public void checkCameraPermission(FragmentActivity activity, MyRequestCallBack myRequestCallBack) {
        // When the user has permanently denied a permission, PermissionX calls
        // onForwardToSettings, which here shows its dialog pointing to the app settings page. The
        // final callback passes only allGranted, so a partial grant reports false.
        PermissionX.init(activity).permissions(Manifest.permission.CAMERA).onExplainRequestReason((scope, deniedList, beforeRequest) -> {

        }).onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置中手动开启权限", "开启", "稍后")).request((allGranted, grantedList, deniedList) -> {
            // A null callback is allowed; the request still runs and the outcome is dropped.
            if (myRequestCallBack != null)
                myRequestCallBack.onResult(allGranted);
        });
    }

    //获取地理位置
    public void checkLocationPermission(FragmentActivity activity, MyRequestCallBack myRequestCallBack) {
        // Fine and coarse location must both be granted for true; granting only coarse reports
        // false.
        PermissionX.init(activity).permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置中手动开启权限", "开启", "稍后")).request((allGranted, grantedList, deniedList) -> {
            if (myRequestCallBack != null)
                myRequestCallBack.onResult(allGranted);
        });
    }

    //读写权限
    public void checkReadWritePermission(FragmentActivity activity, MyRequestCallBack myRequestCallBack) {
        PermissionX.init(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置中手动开启权限", "开启", "稍后")).request((allGranted, grantedList, deniedList) -> {
            if (myRequestCallBack != null)
                myRequestCallBack.onResult(allGranted);
        });
    }

    //写权限
    public void checkWritePermission(FragmentActivity activity, MyRequestCallBack myRequestCallBack) {
        PermissionX.init(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置中手动开启权限", "开启", "稍后")).request((allGranted, grantedList, deniedList) -> {
            if (myRequestCallBack != null)
                myRequestCallBack.onResult(allGranted);
        });
    }

    //phone call
    public void checkCallPermission(FragmentActivity activity, MyRequestCallBack myRequestCallBack) {
        // Three permissions are requested at once, and any one denied makes the callback receive
        // false.
        PermissionX.init(activity).permissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE).onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置中手动开启权限", "开启", "稍后")).request((allGranted, grantedList, deniedList) -> {
            if (myRequestCallBack != null)
                myRequestCallBack.onResult(allGranted);
        });
    }

    //读取通话记录
    public void checkCallLogPermission(FragmentActivity activity, MyRequestCallBack myRequestCallBack) {
        // Unlike most requests here, this one has no forward-to-settings step, so a permanent
        // denial just reports false.
        PermissionX.init(activity).permissions(Manifest.permission.READ_CALL_LOG).request((allGranted, grantedList, deniedList) -> {
            if (myRequestCallBack != null)
                myRequestCallBack.onResult(allGranted);
        });
    }

    public void checkCallLogPermission(Fragment fragment, MyRequestCallBack myRequestCallBack) {
        // Same request bound to a fragment, so PermissionX attaches to the fragment rather than to
        // an activity.
        PermissionX.init(fragment).permissions(Manifest.permission.READ_CALL_LOG).request((allGranted, grantedList, deniedList) -> {
            if (myRequestCallBack != null)
                myRequestCallBack.onResult(allGranted);
        });
    }

    //read contacts
    public void checkReadContactsPermission(FragmentActivity activity, MyRequestCallBack myRequestCallBack) {
        PermissionX.init(activity).permissions(Manifest.permission.READ_CONTACTS).onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置中手动开启权限", "开启", "稍后")).request((allGranted, grantedList, deniedList) -> {
            if (myRequestCallBack != null)
                myRequestCallBack.onResult(allGranted);
        });
    }

    //读取设备信息权限
    public void checkReadPhoneStatePermission(FragmentActivity activity, MyRequestCallBack myRequestCallBack) {
        PermissionX.init(activity).permissions(Manifest.permission.READ_PHONE_STATE).onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置中手动开启权限", "开启", "稍后")).request((allGranted, grantedList, deniedList) -> {
            if (myRequestCallBack != null)
                myRequestCallBack.onResult(allGranted);
        });
    }

    //经纬度检验
    public boolean checkLatLon(AppCompatActivity activity,boolean back) {
        // Either coordinate still at zero counts as no fix: latitude 0 with longitude 31.2 enters
        // this branch, while both nonzero skips to return true.
        if (!(AppConst.LATITUDE != 0d && AppConst.LONGITUDE != 0d)) {
            //再次检验GPS
            if (!gpsIsOPen(activity)) {
                // GPS is off, so show a confirm dialog whose callbacks open location settings with
                // AppConst.requestCodeOpenGPS or, when back is true, finish the activity. Back
                // also sets the dialog's fourth argument to false.
                MyDialogView.getInstance().showConfirmDialog(activity, "请打开GPS，以便位置获取", "去打开", !back, () -> {
                    openGPS2(activity, AppConst.requestCodeOpenGPS);
                }, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (back) {
                            activity.finish();
                        }
                    }
                });
            } else {
                // GPS is on but there is no fix yet: re-request location permission and, once it
                // is granted, drop and re-register location updates.
                checkLocationPermission(activity, new MyRequestCallBack() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            // 重新注册定位，刷新经纬度
                            LinkerApplication.getInstance().removeLocation();
                            // Re-adds location 1500 ms after removal. The no-argument Handler
                            // binds to the calling thread's looper, so checkLatLon must run on a
                            // looper thread such as the main thread.
                            new Handler().postDelayed(() -> LinkerApplication.getInstance().addLocation(), 1500);
                        }
                    }
                });

                // Shown right away without waiting for the permission result, and the method
                // returns false either way.
                MyDialogView.getInstance().showTipDialog(activity, "GPS定位未及时更新，请打开地图刷新位置或到空旷的地方重试", null);
                return false;
            }
            return false;
        }
        return true;
    }

    //日历
    public void checkCalendarPermission(FragmentActivity activity, MyRequestCallBack myRequestCallBack) {
        // Read and write calendar must both be granted for the callback to receive true.
        PermissionX.init(activity).permissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置中手动开启权限", "开启", "稍后")).request((allGranted, grantedList, deniedList) -> {
            if (myRequestCallBack != null)
                myRequestCallBack.onResult(allGranted);
        });
    }
}
