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
        server.route("task/api/visu/target", this::target);
        server.route("task/api/visu/org", r -> counts(r, "orgId", "Org"));
        server.route("task/api/visu/product", r -> counts(r, "productId", "Product"));
        server.route("task/api/visu/area", this::areas);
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

    // ---- data visualisation (job 56): targets, terminals, products and areas in the filters' scope ----

    /** userList's people, else everyone under officeId, else my team (or me); as QuotaApi scopes them. */
    Set<String> people(Req r) {
        Set<String> ids = new HashSet<>();
        for (String u : r.list("userList")) {
            com.google.gson.JsonElement e = com.google.gson.JsonParser.parseString(u);
            String id = e.isJsonObject() ? str(e.getAsJsonObject(), "userId", str(e.getAsJsonObject(), "id", null)) : e.getAsString();
            if (id != null) ids.add(id);
        }
        return ids.isEmpty() ? server.quota.scope(r) : ids;
    }

    /** A record (sale, target, task) in the filters: its person, product (productId) and day between startTime and endTime. */
    boolean in(Req r, JsonObject x, Set<String> people, String day) {
        if (!people.contains(str(x, "userId", ""))) return false;
        String product = r.get("productId");
        if (product != null && !product.equals(str(x, "productId", "")) && !(x.has("productIds") && x.get("productIds").toString().contains("\"" + product + "\""))) return false;
        if (r.get("startTime") != null && day.compareTo(r.get("startTime").substring(0, 10)) < 0) return false;
        return r.get("endTime") == null || day.compareTo(r.get("endTime").substring(0, 10)) <= 0;
    }

    /** Sales and targets in the filters, and the change of sales against the period as long before it. */
    Object target(Req r) {
        Set<String> people = people(r);
        double sales = 0, targets = 0, before = 0;
        java.time.LocalDate from = r.get("startTime") == null ? null : java.time.LocalDate.parse(r.get("startTime").substring(0, 10));
        java.time.LocalDate to = r.get("endTime") == null ? null : java.time.LocalDate.parse(r.get("endTime").substring(0, 10));
        for (JsonObject x : store.all("sales")) {
            java.time.LocalDate d = QuotaApi.dateOf(x);
            if (in(r, x, people, d.toString())) sales += x.get("count").getAsDouble();
            else if (from != null && to != null && people.contains(str(x, "userId", "")) && !d.isBefore(from.minusDays(to.toEpochDay() - from.toEpochDay() + 1)) && d.isBefore(from))
                before += x.get("count").getAsDouble();
        }
        for (JsonObject t : store.all("salesTargets")) {
            String day = java.time.LocalDate.of(QuotaApi.yearOf(t), QuotaApi.monthOf(t), 15).toString();
            if (in(r, t, people, day)) targets += t.get("quota").getAsDouble();
        }
        JsonObject out = new JsonObject();
        out.addProperty("sales", (int) sales);
        out.addProperty("targets", (int) targets);
        out.addProperty("periodDiff", before == 0 ? 0 : (sales - before) / before);
        return out;
    }

    /** Distinct terminals (or products) authorised, developed (authorised with a developer), visited and sold to, in the filters. */
    Object counts(Req r, String key, String suffix) {
        Set<String> people = people(r);
        Set<String> fran = new HashSet<>(), dev = new HashSet<>(), task = new HashSet<>(), sold = new HashSet<>();
        for (JsonObject f : store.all("areaFrans"))
            if (people.contains(str(f, "userId", "")) && (r.get("productId") == null || r.get("productId").equals(str(f, "productId", "")))) {
                fran.add(str(f, key, ""));
                if (f.has("devId")) dev.add(str(f, key, ""));
            }
        for (JsonObject t : store.all("tasks"))
            if (in(r, t, people, str(t, "startTime", "").substring(0, 10))) {
                if (key.equals("orgId")) task.add(str(t, "orgId", ""));
                else if (t.has("productIds")) t.getAsJsonArray("productIds").forEach(p -> task.add(p.getAsString()));
            }
        for (JsonObject x : store.all("sales")) if (in(r, x, people, QuotaApi.dateOf(x).toString())) sold.add(str(x, key, ""));
        JsonObject out = new JsonObject();
        out.addProperty("fran" + suffix, fran.size());
        out.addProperty("dev" + suffix, dev.size());
        out.addProperty("task" + suffix, task.size());
        out.addProperty("sales" + suffix, sold.size());
        return out;
    }

    /** The regions holding terminals sold to in the filters (by the terminal's regionId), as a tree. */
    Object areas(Req r) {
        Set<String> people = people(r), hit = new HashSet<>();
        for (JsonObject x : store.all("sales"))
            if (in(r, x, people, QuotaApi.dateOf(x).toString()))
                for (String id = str(store.find("orgs", str(x, "orgId", "")), "regionId", null); id != null; id = str(store.find("regions", id), "parentId", null)) hit.add(id);
        return areaTree(null, hit);
    }

    JsonArray areaTree(String parent, Set<String> hit) {
        JsonArray out = new JsonArray();
        for (JsonObject x : store.all("regions")) {
            if (!hit.contains(str(x, "id", "")) || !String.valueOf(parent).equals(String.valueOf(str(x, "parentId", null)))) continue;
            JsonObject a = new JsonObject();
            a.addProperty("areaName", str(x, "name", ""));
            a.addProperty("code", str(x, "id", ""));
            a.add("areaChild", areaTree(str(x, "id", ""), hit));
            out.add(a);
        }
        return out;
    }
}
