// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps.model): see maps/TencentMap.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    Object tag;
    int level;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Marker never reads level, while the SDK uses it for layering.
     */
    public MarkerOptions level(int level) {
        this.level = level;
        return this;
    }
}
