// Stand-in for the company backend: my electronic business card (CardDetail) and the places the
// address pickers search, answered from the stored places by distance or by name.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static linker.server.Store.str;

public class CardApi {
    private static final String[] FIELDS = {"title", "phone", "email", "address", "detailAddress", "lat", "lon"};
    private static final String[] FLAGS = {"isPhoto", "isCompany", "isTitle", "isPhone", "isEmail", "isAddress"};
    private final StubServer server;
    private final Store store;

    CardApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/card/userCard/getCard", this::getCard);
        server.route("api/card/userCard/card", this::saveCard);
        server.route("api/utils/getInverseAddressList", this::nearby);
        server.route("api/utils/getTencentMapSerach", this::search);
        server.route("task/api/map/tx/search", this::searchNear);
    }

    /** The card of user id (any user of the caller's company): what was saved, else the account's own details, all shown. */
    Object getCard(Req r) {
        JsonObject me = r.user();
        JsonObject user = store.find("users", r.need("id"));
        if (user == null || !str(user, "companyId", "").equals(str(me, "companyId", null))) throw new ApiError(2005001, "用户不存在");
        JsonObject office = store.find("offices", str(user, "officeId", null));
        JsonObject d = new JsonObject();
        d.addProperty("userName", str(user, "name", ""));
        d.addProperty("office", str(office, "name", ""));
        d.addProperty("phone", str(user, "phone", ""));
        d.addProperty("avatarUrl", str(user, "avatarUrl", ""));
        for (String f : FLAGS) d.addProperty(f, 0);
        for (JsonObject c : store.where("cards", "userId", str(user, "id", null)))
            for (String f : c.keySet()) if (!f.equals("id") && !f.equals("userId")) d.add(f, c.get(f));
        return d;
    }

    Object saveCard(Req r) {
        JsonObject me = r.user();
        String email = r.get("email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(1000001, "邮箱格式错误");
        List<JsonObject> cards = store.where("cards", "userId", str(me, "id", null));
        JsonObject c = cards.isEmpty() ? store.add("cards", new JsonObject()) : cards.get(0);
        c.addProperty("userId", str(me, "id", ""));
        for (String f : FIELDS) if (r.get(f) != null) c.addProperty(f, r.get(f));
        for (String f : FLAGS) if (r.get(f) != null) c.addProperty(f, r.getInt(f, 0));
        r.meta.addProperty("message", "保存成功");
        return null;
    }

    /** Stored places nearest to location=lat,lng first (reverse geocoding with its POIs). */
    Object nearby(Req r) {
        String[] at = r.need("location").split(",");
        double lat = Double.parseDouble(at[0]), lng = Double.parseDouble(at[1]);
        List<JsonObject> places = store.all("places");
        places.sort(Comparator.comparingDouble(p -> distance(lat, lng, p)));
        JsonArray pois = new JsonArray();
        for (JsonObject p : places) pois.add(poi(p, distance(lat, lng, p)));
        JsonObject result = new JsonObject();
        result.addProperty("address", places.isEmpty() ? "" : str(places.get(0), "address", ""));
        result.add("pois", pois);
        JsonObject d = new JsonObject();
        d.add("result", result);
        return d;
    }

    /** Stored places whose name or address holds keyword, in region when given. */
    Object search(Req r) {
        String keyword = r.need("keyword");
        String region = r.get("region");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : store.all("places")) {
            if (!(str(p, "title", "") + str(p, "address", "")).contains(keyword)) continue;
            if (region != null && !str(p, "city", "").contains(region) && !region.contains(str(p, "city", "-"))) continue;
            found.add(p);
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : found) list.add(poi(p, -1));
        JsonObject d = new JsonObject();
        d.addProperty("count", list.size());
        d.add("data", list);
        return d;
    }

    /** Stored places whose name or address holds keyword, nearest to lat/lng first, within radius (all of them when none is and autoExtend), paged. */
    Object searchNear(Req r) {
        r.user();
        String keyword = r.need("keyword");
        double lat = Double.parseDouble(r.need("lat")), lng = Double.parseDouble(r.need("lng"));
        int radius = r.getInt("radius", 0);
        List<JsonObject> found = new ArrayList<>(), near = new ArrayList<>();
        for (JsonObject p : store.all("places"))
            if ((str(p, "title", "") + str(p, "address", "")).contains(keyword)) found.add(poi(p, distance(lat, lng, p)));
        found.sort(Comparator.comparingDouble(p -> Double.parseDouble(str(p, "distance", "0"))));
        for (JsonObject p : found) if (radius <= 0 || Double.parseDouble(str(p, "distance", "0")) <= radius) near.add(p);
        return TaskApi.page(near.isEmpty() && !"0".equals(r.get("autoExtend")) ? found : near, r);
    }

    private static JsonObject poi(JsonObject p, double distance) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id", ""));
        o.addProperty("title", str(p, "title", ""));
        o.addProperty("address", str(p, "address", ""));
        JsonObject loc = new JsonObject();
        loc.addProperty("lat", p.get("lat").getAsDouble());
        loc.addProperty("lng", p.get("lng").getAsDouble());
        o.add("location", loc);
        JsonObject ad = new JsonObject();
        for (String f : new String[]{"province", "city", "district"}) ad.addProperty(f, str(p, f, ""));
        o.add("adInfo", ad);
        if (distance >= 0) o.addProperty("distance", String.valueOf(Math.round(distance)));
        return o;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat, double lng, JsonObject p) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(p.get("lat").getAsDouble());
        double dla = la2 - la1, dlo = Math.toRadians(p.get("lng").getAsDouble() - lng);
        double a = Math.pow(Math.sin(dla / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dlo / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
