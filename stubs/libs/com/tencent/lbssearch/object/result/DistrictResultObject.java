// Stand-in for the Tencent map SDK's search part (com.tencent.lbssearch), not taken from Maven: see
// tencentmap/mapsdk/maps/TencentMap.
// The district service's answer: result[0] is the list of districts found.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DistrictResultObject extends BaseObject {
    public List<List<DistrictResult>> result = new ArrayList<>();

    public static class DistrictResult {
        public int id;
        public String name;
        public String fullname;
        public LatLng latLng;
        public List<List<LatLng>> polygon;
    }
}
