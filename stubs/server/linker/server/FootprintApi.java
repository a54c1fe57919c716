// Stand-in for the company backend: a member's visit footprint for a day (TrajectoryBean), one point
// per task signed in that day in sign-in order, and one point's detail (FootprintDBean).
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static linker.server.Store.str;

public class FootprintApi {
    private final StubServer server;
    private final Store store;

    FootprintApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("task/api/trajectory/list", r -> points(r, false));
        server.route("task/api/trajectory/map", r -> points(r, true));
        server.route("task/api/trajectory/map/info", this::info);
    }

    /** The user's tasks signed in on dateDay; for the map only those with a position. */
    Object points(Req r, boolean map) {
        String day = r.need("dateDay");
        JsonObject user = colleague(r, r.need("userId"));
        JsonArray out = new JsonArray();
        LocalDateTime lastOut = null;
        for (JsonObject t : signedIn(str(user, "id", ""), day)) {
            JsonObject org = store.find("orgs", str(t, "orgId", null));
            LocalDateTime in = at(t, "signInDate"), signOut = at(t, "signOutDate");
            JsonObject p = new JsonObject();
            p.addProperty("id", str(t, "id", ""));
            p.addProperty("trajectoryType", 0);
            p.addProperty("orgId", str(t, "orgId", ""));
            p.addProperty("orgName", str(org, "name", ""));
            p.addProperty("orgType", str(org, "orgType", ""));
            p.addProperty("lat", coord(t, org, "actLat", "lat"));
            p.addProperty("lon", coord(t, org, "actLon", "lon"));
            p.addProperty("signInDate", str(t, "signInDate", ""));
            if (signOut != null) p.addProperty("signOutDate", str(t, "signOutDate", ""));
            p.addProperty("duration", signOut == null ? 0 : Duration.between(in, signOut).getSeconds());
            p.addProperty("onTheWayTime", lastOut == null || lastOut.isAfter(in) ? 0 : Duration.between(lastOut, in).getSeconds());
            if (signOut != null) lastOut = signOut;
            if (map && p.get("lat").getAsDouble() == 0) continue;
            out.add(p);
        }
        return out;
    }

    /** One point: its terminal and the user's visits there that day, with customers and products. */
    Object info(Req r) {
        JsonObject task = store.find("tasks", r.need("id"));
        if (task == null || str(task, "signInDate", null) == null) throw new ApiError(2003004, "任务不存在");
        String userId = str(colleague(r, str(task, "userId", "")), "id", "");
        JsonObject org = store.find("orgs", str(task, "orgId", null));
        JsonObject d = new JsonObject();
        d.addProperty("orgName", str(org, "name", ""));
        d.addProperty("signInDate", str(task, "signInDate", ""));
        JsonObject loc = new JsonObject();
        loc.addProperty("lat", Double.parseDouble(str(org, "lat", "0")));
        loc.addProperty("lon", Double.parseDouble(str(org, "lon", "0")));
        d.add("orgLocation", loc);
        JsonArray vos = new JsonArray();
        for (JsonObject t : signedIn(userId, str(task, "signInDate", "").substring(0, 10))) {
            if (!str(t, "orgId", "").equals(str(task, "orgId", ""))) continue;
            JsonObject v = new JsonObject();
            JsonArray cus = new JsonArray();
            JsonObject c = store.find("customers", str(t, "cusId", null));
            if (c != null) {
                JsonObject cv = new JsonObject();
                cv.addProperty("id", str(c, "id", ""));
                cv.addProperty("cusName", str(c, "name", ""));
                cus.add(cv);
            }
            JsonArray pros = new JsonArray();
            if (t.has("productIds"))
                for (JsonElement e : t.getAsJsonArray("productIds")) {
                    JsonObject p = store.find("products", e.getAsString());
                    JsonObject pv = new JsonObject();
                    pv.addProperty("id", e.getAsString());
                    pv.addProperty("productName", str(p, "name", ""));
                    pros.add(pv);
                }
            v.add("cusVos", cus);
            v.add("proVos", pros);
            if (str(t, "signOutDate", null) != null) {
                v.addProperty("signOutDate", str(t, "signOutDate", ""));
                v.addProperty("actUseTime", Duration.between(at(t, "signInDate"), at(t, "signOutDate")).getSeconds());
            }
            v.addProperty("visitType", str(t, "visitTypeId", ""));
            v.addProperty("visitTypeLabel", str(t, "visitType", ""));
            vos.add(v);
        }
        d.add("taskVos", vos);
        return d;
    }

    /** A user of the caller's company; the server's error otherwise. */
    private JsonObject colleague(Req r, String userId) {
        JsonObject u = store.find("users", userId);
        if (u == null || !str(u, "companyId", "").equals(str(r.user(), "companyId", ""))) throw new ApiError(2005001, "用户不存在");
        return u;
    }

    private List<JsonObject> signedIn(String userId, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.where("tasks", "userId", userId))
            if (str(t, "signInDate", "").startsWith(day)) out.add(t);
        out.sort(Comparator.comparing((JsonObject t) -> str(t, "signInDate", "")));
        return out;
    }

    /** Where the task was signed in, else its terminal's position. */
    private static double coord(JsonObject t, JsonObject org, String act, String field) {
        String v = str(t, act, "");
        return Double.parseDouble(v.isEmpty() ? str(org, field, "0") : v);
    }

    private static LocalDateTime at(JsonObject t, String field) {
        String v = str(t, field, null);
        return v == null ? null : LocalDateTime.parse(v, TaskApi.TIME);
    }
}
