// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): the served 7.2.x lacks members
// the app calls and needs libtencentloc.so. A fix as TencentLocationManager hands it to listeners.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getProvider();

    String getSourceProvider();

    String getProvince();

    String getCity();

    String getDistrict();

    String getAddress();

    String getName();

    int getFakeReason();

    float getFakeProbability();
}
