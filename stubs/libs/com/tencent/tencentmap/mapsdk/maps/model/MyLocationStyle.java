// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps.model): see maps/TencentMap.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MyLocationStyle {
    private int type, strokeColor, fillColor, strokeWidth;
    private BitmapDescriptor icon;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle fillColor(int color) {
        fillColor = color;
        return this;
    }
}
