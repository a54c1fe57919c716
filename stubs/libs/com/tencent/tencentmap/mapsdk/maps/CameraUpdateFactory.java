// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps), not taken from Maven (4.3.9.9
// lacks TencentMapInitializer, is built on the support library and draws through libtxmapengine.so).
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(target, null);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }
}
