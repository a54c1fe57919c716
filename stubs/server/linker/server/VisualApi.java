// Stand-in for the company backend: the visit overview of task visualisation (mhome), counted from
// the stored tasks of the people asked about between two times, and the province/city/district
// tree ("regions": id, parentId, name, lat, lng) its region filter offers.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static linker.server.Store.str;

public class VisualApi {
    private final StubServer server;
    private final Store store;

    VisualApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("task/api/task/statistics/mhome", this::home);
        server.route("api/utils/getCityTree", r -> children(null));
    }

    JsonArray children(String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject x : store.all("regions")) {
            if (!String.valueOf(parent).equals(String.valueOf(str(x, "parentId", null)))) continue;
            JsonObject n = new JsonObject();
            n.addProperty("value", str(x, "id", ""));
            n.addProperty("label", str(x, "name", ""));
            n.addProperty("lat", str(x, "lat", ""));
            n.addProperty("lng", str(x, "lng", ""));
            n.add("children", children(str(x, "id", "")));
            out.add(n);
        }
        return out;
    }

    /** Tasks of userIdList starting between fromDate and toDate (at terminals of the region asked, by the terminal's regionId): done, open, by phone; terminals and customers visited and their share of the company's; people with tasks and people who visited. */
    Object home(Req r) {
        JsonObject me = r.user();
        List<String> users = r.list("userIdList");
        if (users.isEmpty()) users = List.of(str(me, "id", ""));
        String from = r.need("fromDate"), to = r.need("toDate");
        String region = r.get("areaId", r.get("cityId", r.get("provinceId")));
        int total = 0, done = 0, phone = 0;
        Set<String> orgs = new HashSet<>(), cus = new HashSet<>(), people = new HashSet<>(), visitors = new HashSet<>();
        for (JsonObject t : store.all("tasks")) {
            String start = str(t, "startTime", "");
            if (!users.contains(str(t, "userId", "")) || start.compareTo(from) < 0 || start.compareTo(to) > 0) continue;
            if (region != null && !inRegion(store.find("orgs", str(t, "orgId", "")), region)) continue;
            total++;
            people.add(str(t, "userId", ""));
            if ("4".equals(str(t, "status", ""))) done++;
            if ("电话拜访".equals(str(t, "visitType", ""))) phone++;
            if (t.has("signInDate")) {
                visitors.add(str(t, "userId", ""));
                orgs.add(str(t, "orgId", ""));
                if (t.has("cusId")) cus.add(str(t, "cusId", ""));
            }
        }
        String company = str(me, "companyId", "");
        int allOrgs = store.where("orgs", "companyId", company).size(), allCus = store.where("customers", "companyId", company).size();
        JsonObject out = new JsonObject();
        out.addProperty("taskNum", total);
        out.addProperty("taskCompleteNum", done);
        out.addProperty("taskNotCompleteNum", total - done);
        out.addProperty("taskPhoneNum", phone);
        out.addProperty("orgNum", orgs.size());
        out.addProperty("cusNum", cus.size());
        out.addProperty("userNum", people.size());
        out.addProperty("visitNum", visitors.size());
        out.addProperty("orgRate", String.format("%.1f", allOrgs == 0 ? 0 : orgs.size() * 100.0 / allOrgs));
        out.addProperty("cusRate", String.format("%.1f", allCus == 0 ? 0 : cus.size() * 100.0 / allCus));
        return out;
    }

    /** The terminal's region (regionId) is [region] or lies under it. */
    boolean inRegion(JsonObject org, String region) {
        for (String id = str(org, "regionId", null); id != null; id = str(store.find("regions", id), "parentId", null))
            if (id.equals(region)) return true;
        return false;
    }
}
