// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps.model): see maps/TencentMap.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

/**
 * Only keeps its values, while the map SDK's Circle redraws the circle shown on the map.
 */
public class Circle {
    private final List<Circle> owner;
    private LatLng center;
    private final double radius;
    private int level;

    public Circle(CircleOptions options, List<Circle> owner) {
        this.owner = owner;
        center = options.center;
        radius = options.radius;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
