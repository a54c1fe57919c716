// Stand-in for the Tencent map's web service (https://apis.map.qq.com/, a host these machines can't
// reach), served under mapWebService() (the system property "linker.mapWebService" points the app there):
// the districts of the region tree ("regions": id, parentId, name, lat, lng) as the JsonUtils stand-in reads
// them, {status, message, result: [[{id, name, fullname, location {lat, lng}, polygon: [[lng, lat, ...]]}]]},
// each outlined by a small square around its centre. status 0; an unknown id or keyword gets a non-zero one.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static linker.server.Store.str;

public class MapWebApi {
    /** Half the side of a district's square outline, in degrees. */
    static final double HALF = 0.05;
    private final StubServer server;
    private final Store store;

    MapWebApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.page("map/ws/district/v1/getchildren", this::children);
        server.page("map/ws/district/v1/search", this::search);
    }

    /** The districts right under id (the provinces without one). */
    Object children(Req r) {
        String id = r.get("id");
        if (id != null && store.find("regions", id) == null) return error("行政区划不存在: " + id);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.all("regions"))
            if (String.valueOf(id).equals(str(g, "parentId", "null"))) out.add(g);
        return answer(out);
    }

    /** The district whose id or name is the keyword. */
    Object search(Req r) {
        String keyword = r.get("keyword", "");
        for (JsonObject g : store.all("regions"))
            if (keyword.equals(str(g, "id", "")) || keyword.equals(str(g, "name", ""))) return answer(List.of(g));
        return error("行政区划不存在: " + keyword);
    }

    private JsonObject answer(List<JsonObject> regions) {
        JsonArray list = new JsonArray();
        for (JsonObject g : regions) list.add(district(g));
        JsonArray result = new JsonArray();
        result.add(list);
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("message", "query ok");
        o.add("result", result);
        return o;
    }

    private JsonObject district(JsonObject g) {
        double lat = Double.parseDouble(str(g, "lat", "0")), lng = Double.parseDouble(str(g, "lng", "0"));
        JsonObject d = new JsonObject();
        d.addProperty("id", Integer.parseInt(str(g, "id", "0")));
        d.addProperty("name", str(g, "name", ""));
        d.addProperty("fullname", str(g, "name", ""));
        JsonObject location = new JsonObject();
        location.addProperty("lat", lat);
        location.addProperty("lng", lng);
        d.add("location", location);
        JsonArray ring = new JsonArray();
        for (double[] c : new double[][]{{-1, -1}, {1, -1}, {1, 1}, {-1, 1}}) {
            ring.add(lng + c[0] * HALF);
            ring.add(lat + c[1] * HALF);
        }
        JsonArray polygon = new JsonArray();
        polygon.add(ring);
        d.add("polygon", polygon);
        return d;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 404);
        o.addProperty("message", message);
        return o;
    }
}
