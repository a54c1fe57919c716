// Stand-in for the company backend: the task visualisation (任务可视化) figures, computed from the
// stored tasks of the request's users (userIdList) between fromDate and toDate, narrowed to a
// province, city or area (provinceId / cityId / areaId) of the region tree ("regions": id, parentId,
// name, lat, lng). A terminal lies in the area its record names (areaId) or whose name its address holds.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static linker.server.Store.str;

public class TaskVisualApi {
    static final Map<String, String> ORG_TYPES = Map.of("hospital", "医院", "pharmacy", "药店", "clinic", "诊所",
            "distributor", "分销", "market", "商超", "business", "商业");
    private final StubServer server;
    private final Store store;

    TaskVisualApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/utils/getCityTree", this::cityTree);
        server.route("task/api/task/statistics/mhome", this::home);
        server.route("task/api/task/statistics/statictisOrg", this::byOrg);
        server.route("task/api/task/statistics/statictisCus", this::byCus);
        server.route("task/api/task/statistics/statictisTaskNum", r -> map(r, false));
        server.route("task/api/task/statistics/statictisVisitingTask", r -> map(r, true));
        server.route("task/api/task/statistics/getTaskInfoForList", this::taskList);
        server.route("api/data/statistics/getVisitingMapByUserId", this::visitingByUser);
    }

    /** The region tree: provinces, their cities, their areas (label, value, lat, lng, adcode, children). */
    Object cityTree(Req r) {
        r.user();
        return children(null, 0);
    }

    private JsonArray children(String parent, int depth) {
        JsonArray out = new JsonArray();
        for (JsonObject g : store.all("regions")) {
            if (!String.valueOf(parent).equals(str(g, "parentId", "null"))) continue;
            JsonObject n = new JsonObject();
            n.addProperty("label", str(g, "name", ""));
            n.addProperty("value", str(g, "id", ""));
            n.addProperty("adcode", str(g, "id", ""));
            n.addProperty("lat", str(g, "lat", ""));
            n.addProperty("lng", str(g, "lng", ""));
            if (depth < 2) n.add("children", children(str(g, "id", ""), depth + 1));
            out.add(n);
        }
        return out;
    }

    /** The area (region record) of a terminal. */
    JsonObject areaOf(JsonObject org) {
        if (org == null) return null;
        if (org.has("areaId")) return store.find("regions", str(org, "areaId", ""));
        for (JsonObject g : store.all("regions")) {
            JsonObject city = store.find("regions", str(g, "parentId", null));
            if (city != null && city.has("parentId") && str(org, "address", "").contains(str(g, "name", "?"))) return g;
        }
        return null;
    }

    /** Province, city and area ids of a terminal (empty when it lies in no known area). */
    List<String> regionIds(JsonObject org) {
        List<String> ids = new ArrayList<>();
        for (JsonObject g = areaOf(org); g != null; g = store.find("regions", str(g, "parentId", null))) ids.add(0, str(g, "id", ""));
        return ids;
    }

    /** The region filter of a request: the most specific of areaId, cityId, provinceId (null: none). */
    static String region(Req r) {
        return r.get("areaId", r.get("cityId", r.get("provinceId")));
    }

    boolean inRegion(JsonObject org, String region) {
        return region == null || regionIds(org).contains(region);
    }

    /** The tasks of the request's users in its dates and region (orgId narrows to one terminal). */
    List<JsonObject> tasks(Req r) {
        JsonObject me = r.user();
        List<String> users = r.list("userIdList");
        if (users.isEmpty()) users.add(str(me, "id", ""));
        String from = r.get("fromDate", "0000"), to = r.get("toDate", "9999");
        String region = region(r), orgId = r.get("orgId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.all("tasks")) {
            String start = str(t, "startTime", "");
            if (!users.contains(str(t, "userId", "")) || start.compareTo(from) < 0 || start.compareTo(to) > 0) continue;
            if (orgId != null && !orgId.equals(str(t, "orgId", null))) continue;
            if (inRegion(store.find("orgs", str(t, "orgId", null)), region)) out.add(t);
        }
        return out;
    }

    static boolean done(JsonObject t) {
        return "4".equals(str(t, "status", ""));
    }

    static boolean doing(JsonObject t) {
        return "2".equals(str(t, "status", ""));
    }

    static String rate(int part, int whole) {
        return String.format("%.2f", whole == 0 ? 0.0 : part * 100.0 / whole);
    }

    /** How many of the company's records of [table] lie in the region (at audited terminals). */
    int total(Req r, String table, Function<JsonObject, JsonObject> orgOf) {
        int n = 0;
        for (JsonObject x : store.where(table, "companyId", str(r.user(), "companyId", "")))
            if (OrgApi.audited(orgOf.apply(x)) && inRegion(orgOf.apply(x), region(r))) n++;
        return n;
    }

    Object home(Req r) {
        List<JsonObject> ts = tasks(r);
        Set<String> orgs = new LinkedHashSet<>(), cus = new LinkedHashSet<>(), users = new LinkedHashSet<>(), visiting = new LinkedHashSet<>();
        int complete = 0, phone = 0;
        for (JsonObject t : ts) {
            orgs.add(str(t, "orgId", ""));
            if (t.has("cusId")) cus.add(str(t, "cusId", ""));
            users.add(str(t, "userId", ""));
            if (doing(t)) visiting.add(str(t, "userId", ""));
            if (done(t)) complete++;
            if ("dhbf".equals(str(t, "visitValue", ""))) phone++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("taskNum", ts.size());
        d.addProperty("taskCompleteNum", complete);
        d.addProperty("taskNotCompleteNum", ts.size() - complete);
        d.addProperty("taskPhoneNum", phone);
        d.addProperty("orgNum", orgs.size());
        d.addProperty("cusNum", cus.size());
        d.addProperty("userNum", users.size());
        d.addProperty("visitNum", visiting.size());
        d.addProperty("orgRate", rate(orgs.size(), total(r, "orgs", o -> o)));
        d.addProperty("cusRate", rate(cus.size(), total(r, "customers", c -> store.find("orgs", str(c, "orgId", null)))));
        return d;
    }

    /** Visited terminals (or customers, by [key]) split into complete (all their tasks done), doing and not complete, and by type. */
    JsonObject split(List<JsonObject> ts, String key, String prefix) {
        Map<String, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject t : ts) if (t.has(key)) by.computeIfAbsent(str(t, key, ""), k -> new ArrayList<>()).add(t);
        int complete = 0, doingN = 0;
        Map<String, Integer> types = new LinkedHashMap<>();
        for (Map.Entry<String, List<JsonObject>> e : by.entrySet()) {
            if (e.getValue().stream().allMatch(TaskVisualApi::done)) complete++;
            else if (e.getValue().stream().anyMatch(TaskVisualApi::doing)) doingN++;
            JsonObject org = store.find("orgs", str(e.getValue().get(0), "orgId", null));
            types.merge(str(org, "orgType", "other"), 1, Integer::sum);
        }
        JsonObject d = new JsonObject();
        d.addProperty("taskComplete" + prefix + "Num", complete);
        d.addProperty("taskDoing" + prefix + "Num", doingN);
        d.addProperty("taskNotComplete" + prefix + "Num", by.size() - complete - doingN);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : types.entrySet()) {
            JsonObject row = new JsonObject();
            String low = prefix.toLowerCase();
            row.addProperty(low + "Type", e.getKey());
            row.addProperty(low + "TypeName", prefix.equals("Org") ? ORG_TYPES.getOrDefault(e.getKey(), "其他") : e.getKey());
            row.addProperty(low + "Num", e.getValue());
            row.addProperty("rate", rate(e.getValue(), by.size()));
            list.add(row);
        }
        d.add(prefix.toLowerCase() + "ByTypeList", list);
        d.addProperty(prefix.equals("Org") ? "visitNum" : "cusNum", by.size());
        return d;
    }

    Object byOrg(Req r) {
        return split(tasks(r), "orgId", "Org");
    }

    Object byCus(Req r) {
        return split(tasks(r), "cusId", "Cus");
    }

    /** Task counts of a province (provinceId, else the region's province) by city, area and terminal; [visiting]: only signed-in tasks, by person. */
    Object map(Req r, boolean visiting) {
        String region = region(r);
        if (region == null) throw new ApiError(1000001, "缺少参数provinceId");
        List<JsonObject> ts = new ArrayList<>();
        for (JsonObject t : tasks(r)) if (!visiting || doing(t)) ts.add(t);
        JsonObject top = node(ts, null, null);
        Map<String, Map<String, List<JsonObject>>> cities = new LinkedHashMap<>();
        for (JsonObject t : ts) {
            List<String> ids = regionIds(store.find("orgs", str(t, "orgId", null)));
            if (ids.size() == 3) cities.computeIfAbsent(ids.get(1), k -> new LinkedHashMap<>()).computeIfAbsent(ids.get(2), k -> new ArrayList<>()).add(t);
        }
        JsonArray cityList = new JsonArray();
        for (Map.Entry<String, Map<String, List<JsonObject>>> c : cities.entrySet()) {
            List<JsonObject> all = new ArrayList<>();
            JsonArray areaList = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> a : c.getValue().entrySet()) {
                all.addAll(a.getValue());
                JsonObject area = node(a.getValue(), a.getKey(), store.find("regions", a.getKey()));
                Map<String, List<JsonObject>> points = new LinkedHashMap<>();
                for (JsonObject t : a.getValue()) points.computeIfAbsent(str(t, visiting ? "userId" : "orgId", ""), k -> new ArrayList<>()).add(t);
                JsonArray pointList = new JsonArray();
                for (List<JsonObject> p : points.values()) pointList.add(point(p, visiting));
                area.add("childList", pointList);
                areaList.add(area);
            }
            JsonObject city = node(all, c.getKey(), store.find("regions", c.getKey()));
            city.add("childList", areaList);
            cityList.add(city);
        }
        top.add("childList", cityList);
        return top;
    }

    private JsonObject node(List<JsonObject> ts, String id, JsonObject region) {
        JsonObject n = new JsonObject();
        n.addProperty("taskNum", ts.size());
        n.addProperty("visiting", ts.stream().anyMatch(TaskVisualApi::doing));
        if (id != null) n.addProperty("locationId", id);
        if (region != null) n.addProperty("locationName", str(region, "name", ""));
        return n;
    }

    /** A terminal's tasks, or a visiting person's (at the terminal and position of the last sign-in). */
    private JsonObject point(List<JsonObject> ts, boolean visiting) {
        JsonObject t = ts.get(ts.size() - 1);
        JsonObject org = store.find("orgs", str(t, "orgId", null));
        JsonObject n = node(ts, str(t, "orgId", ""), null);
        n.addProperty("locationName", str(org, "name", ""));
        n.addProperty("orgAddress", str(org, "address", ""));
        n.addProperty("lat", visiting ? str(t, "actLat", str(org, "lat", "")) : str(org, "lat", ""));
        n.addProperty("lon", visiting ? str(t, "actLon", str(org, "lon", "")) : str(org, "lon", ""));
        if (visiting) {
            n.addProperty("userId", str(t, "userId", ""));
            n.addProperty("userName", str(store.find("users", str(t, "userId", null)), "name", ""));
        }
        return n;
    }

    /** The tasks, newest first, paged; finished: 1 done, 2 not done, 3 in progress (0: all). */
    Object taskList(Req r) {
        int finished = r.getInt("finished", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : tasks(r)) {
            if (finished == 1 && !done(t) || finished == 2 && done(t) || finished == 3 && !doing(t)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", str(t, "id", ""));
            row.addProperty("startTime", str(t, "startTime", ""));
            row.addProperty("userName", str(store.find("users", str(t, "userId", null)), "name", ""));
            row.addProperty("orgName", str(store.find("orgs", str(t, "orgId", null)), "name", ""));
            JsonArray cus = new JsonArray();
            if (t.has("cusId")) cus.add(str(store.find("customers", str(t, "cusId", null)), "name", ""));
            row.add("cusNameList", cus);
            JsonArray products = new JsonArray();
            if (t.has("productIds")) for (var p : t.getAsJsonArray("productIds")) {
                JsonObject pr = new JsonObject();
                pr.addProperty("productName", str(store.find("products", p.getAsString()), "name", ""));
                products.add(pr);
            }
            row.add("productList", products);
            row.addProperty("actTimeUse", Double.parseDouble(str(t, "actTimeUse", "0")));
            row.addProperty("finishFlag", done(t) ? 11 : doing(t) ? 2 : 1);
            if (t.has("signInDate")) row.addProperty("signInDate", str(t, "signInDate", ""));
            row.addProperty("taskType", Integer.parseInt(str(t, "taskType", "0")));
            rows.add(row);
        }
        rows.sort((a, b) -> str(b, "startTime", "").compareTo(str(a, "startTime", "")));
        return TaskApi.page(rows, r);
    }

    /** A visiting person's marker (正在拜访): their latest signed-in, unfinished task at orgId, with its customer and products. */
    Object visitingByUser(Req r) {
        r.user();
        String userId = r.need("userId"), orgId = r.need("orgId");
        JsonObject t = null;
        for (JsonObject x : store.where("tasks", "userId", userId))
            if (orgId.equals(str(x, "orgId", "")) && doing(x) && (t == null || str(x, "signInDate", "").compareTo(str(t, "signInDate", "")) > 0)) t = x;
        if (t == null) throw new ApiError(2010002, "该人员已不在拜访中");
        JsonObject org = store.find("orgs", orgId);
        List<String> products = new ArrayList<>();
        if (t.has("productIds")) for (var p : t.getAsJsonArray("productIds")) products.add(str(store.find("products", p.getAsString()), "name", ""));
        JsonObject d = new JsonObject();
        d.addProperty("orgName", str(org, "name", ""));
        d.addProperty("orgAddress", str(org, "address", ""));
        d.addProperty("userName", str(store.find("users", userId), "name", ""));
        if (t.has("cusId")) d.addProperty("customers", str(store.find("customers", str(t, "cusId", "")), "name", ""));
        if (!products.isEmpty()) d.addProperty("products", String.join("、", products));
        d.addProperty("signInDate", str(t, "signInDate", ""));
        return d;
    }

    /** The province, city and area nearest to lat/lng (by their centres); PunchApi answers the route with it. */
    Object geocoder(Req r) {
        r.user();
        double lat = Double.parseDouble(r.need("lat")), lng = Double.parseDouble(r.need("lng"));
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonObject g : store.all("regions")) {
            if (!g.has("parentId") || !store.find("regions", str(g, "parentId", "")).has("parentId")) continue;
            double d = Math.pow(lat - Double.parseDouble(str(g, "lat", "0")), 2) + Math.pow(lng - Double.parseDouble(str(g, "lng", "0")), 2);
            if (d < bestD) {
                bestD = d;
                best = g;
            }
        }
        if (best == null) throw new ApiError(2010001, "无法解析该位置");
        JsonObject city = store.find("regions", str(best, "parentId", ""));
        JsonObject province = store.find("regions", str(city, "parentId", ""));
        JsonObject ad = new JsonObject();
        ad.addProperty("province", str(province, "name", ""));
        ad.addProperty("city", str(city, "name", ""));
        ad.addProperty("district", str(best, "name", ""));
        ad.addProperty("adcode", str(best, "id", ""));
        JsonObject d = new JsonObject();
        d.add("adInfo", ad);
        d.add("pois", new JsonArray());
        return d;
    }
}
