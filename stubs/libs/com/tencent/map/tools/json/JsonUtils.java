// Stand-in for the Tencent map SDK's JSON helper (com.tencent.map.tools.json), not taken from Maven:
// reads the district service's JSON ({status, message, result: [[{id, name, fullname, location {lat, lng},
// polygon: [[lng, lat, lng, lat, ...], ...]}]]}) into a DistrictResultObject.
package com.tencent.map.tools.json;

import com.tencent.lbssearch.object.result.DistrictResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the district answer is read. For a class that is neither DistrictResultObject nor one of
 * its supertypes, parseToModel returns null, whereas the SDK helper maps JSON onto any model
 * class.
 */
public class JsonUtils {
    public static <T> T parseToModel(String json, Class<T> clazz) {
        if (json == null || !clazz.isAssignableFrom(DistrictResultObject.class)) return null;
        try {
            JSONObject o = new JSONObject(json);
            DistrictResultObject r = new DistrictResultObject();
            r.status = o.optInt("status", -1);
            r.message = o.optString("message", null);
            JSONArray groups = o.optJSONArray("result");
            for (int g = 0; groups != null && g < groups.length(); g++) {
                JSONArray items = groups.getJSONArray(g);
                List<DistrictResultObject.DistrictResult> list = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    DistrictResultObject.DistrictResult d = new DistrictResultObject.DistrictResult();
                    d.id = item.optInt("id");
                    d.name = item.optString("name", null);
                    d.fullname = item.optString("fullname", null);
                    JSONObject loc = item.optJSONObject("location");
                    if (loc != null) d.latLng = new LatLng(loc.optDouble("lat"), loc.optDouble("lng"));
                    JSONArray rings = item.optJSONArray("polygon");
                    if (rings != null) {
                        d.polygon = new ArrayList<>();
                        for (int k = 0; k < rings.length(); k++) {
                            JSONArray ring = rings.getJSONArray(k);
                            List<LatLng> points = new ArrayList<>();
                            for (int p = 0; p + 1 < ring.length(); p += 2) {
                                points.add(new LatLng(ring.getDouble(p + 1), ring.getDouble(p)));
                            }
                            d.polygon.add(points);
                        }
                    }
                    list.add(d);
                }
                r.result.add(list);
            }
            return clazz.cast(r);
        } catch (JSONException e) {
            return null;
        }
    }
}
