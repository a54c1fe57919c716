/*
 * Receives Android location callbacks and keeps the latest non-null fix in the shared
 * AppConst.LATITUDE2 and AppConst.LONGITUDE2 fields after passing it through
 * GpsCoordinateUtils.calWGS84toGCJ02. The other three callbacks only log.
 */
package com.telredex.linker.map;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.telredex.linker.config.AppConst;
import com.telredex.linker.utils.LogJ;

public class LocationListenerImp implements LocationListener {

    @Override
    public void onLocationChanged(Location location) {

        LogJ.d("-----onLocationChanged: ");

        if (location != null) {
            //获取纬度
            double latitude = location.getLatitude();
            //获取经度
            double longitude = location.getLongitude();
            // Element 0 of the returned array is read as latitude and element 1 as longitude.
            double[] latLon = GpsCoordinateUtils.calWGS84toGCJ02(latitude, longitude);
            double latitude2 = latLon[0];
            double longitude2 = latLon[1];
            AppConst.LATITUDE2 = latitude2;
            AppConst.LONGITUDE2 = longitude2;
        }
        // This runs even when location is null, so a null callback logs the previous global values
        // unchanged.
        LogJ.i("全局--latitude2: " + AppConst.LATITUDE2
                + "    全局--longitude2:" + AppConst.LONGITUDE2);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        //provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        LogJ.d("-----onStatusChanged: ");
    }

    @Override
    public void onProviderEnabled(String s) {
        //provider被enable时触发此函数，比如GPS被打开
        LogJ.d("-----onProviderEnabled: ");

    }

    @Override
    public void onProviderDisabled(String s) {
        //provider被disable时触发此函数，比如GPS被关闭
        LogJ.d("-----onProviderDisabled: ");
    }
}
