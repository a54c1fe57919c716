// Stand-in for the Tencent map SDK's search part (com.tencent.lbssearch), not taken from Maven: see
// tencentmap/mapsdk/maps/TencentMap.
package com.tencent.lbssearch.object.param;

public class DistrictSearchParam {
    public String keyword;
    public int polygon;
    public int maxOffset;

    public DistrictSearchParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public DistrictSearchParam polygon(int polygon) {
        this.polygon = polygon;
        return this;
    }

    public DistrictSearchParam maxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
        return this;
    }
}
