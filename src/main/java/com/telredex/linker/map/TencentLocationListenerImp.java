/*
 * Receives Tencent location updates and spreads each result through the app. The raw location is
 * posted on EventBus with the tag "location". The error code and, on success, the coordinates are
 * copied into static fields of AppConst, and the region names go into static fields of
 * LinkerApplication. A fake-location flag is set from the source provider. Status updates are
 * ignored.
 */
package com.telredex.linker.map;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.utils.LogJ;

import org.simple.eventbus.EventBus;

public class TencentLocationListenerImp implements TencentLocationListener {

    /**
     * 定位结果信息
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {//i:locError
        // This is posted before any check, so subscribers receive every update, including failed
        // ones.
        EventBus.getDefault().post(tencentLocation, "location");
        double latitude = tencentLocation.getLatitude();//纬度
        double longitude = tencentLocation.getLongitude();//经度
        //保存全局变量
        AppConst.LOCATION_STATUS = i;
        try {
            if (i == TencentLocation.ERROR_OK) {
                // A zero value keeps the previous global coordinate; for example, a successful
                // result with latitude 0 leaves the last good AppConst.LATITUDE in place.
                if (latitude != 0) AppConst.LATITUDE = latitude;//获取  经纬度
                if (longitude != 0) AppConst.LONGITUDE = longitude;
                AppConst.tencentLocation = tencentLocation;
                LogJ.i("全局--latitude: " + latitude + "    全局--longitude:" + longitude);

            }
            String privce = tencentLocation.getProvince();//获取省
            String city = tencentLocation.getCity();//获取市
            String district = tencentLocation.getDistrict();//获取区
            String address = tencentLocation.getAddress();//获取全路径地址
            String name = tencentLocation.getName();//获取名称
            // Province is stored whenever it is non-null. City, district, address and name are
            // stored only when both province and city are non-null, and district, address and name
            // may still be null then.
            if (privce != null) {
                LinkerApplication.province = privce;
                if (city != null) {
                    LinkerApplication.city = city;
                    LinkerApplication.district = district;
                    LinkerApplication.address = address;
                    LinkerApplication.name = name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sourceProvider = tencentLocation.getSourceProvider();//取值为 gps,network,fake ,如果取值是 fake，则说明是疑似虚拟定位数据
        // The flag is written on every update, so a later gps or network result clears an earlier
        // fake flag.
        if ("fake".equals(sourceProvider)) {
            AppConst.fake_location = true;
        } else {
            AppConst.fake_location = false;
        }
        int fakeReason = tencentLocation.getFakeReason();//疑似虚拟定位的原因
        float fakeProbability = tencentLocation.getFakeProbability();//疑似虚拟定位的概率
        LogJ.d("sourceProvider:" + sourceProvider);
        LogJ.d("fakeReason:" + fakeReason);
        LogJ.d("fakeProbability:" + fakeProbability);

    }

    /**
     * GPS状态和位置的信息
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }


}
