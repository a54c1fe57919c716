// Stand-in for the company backend: the data visualisation (数据可视化) cards, computed from the stored
// targets ("salesTargets"), sales ("sales"), authorisations ("areaFrans") and visits ("tasks") of the
// request's people (userList, else officeId, else the caller's team or the caller) between startTime
// and endTime (yyyy-MM-dd; a record without a date falls on the first of its month), and productId.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static linker.server.Store.str;

public class DataVisualApi {
    private final StubServer server;
    private final Store store;

    DataVisualApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("task/api/visu/target", this::target);
        server.route("task/api/visu/org", r -> counts(r, "orgId", "Org"));
        server.route("task/api/visu/product", r -> counts(r, "productId", "Product"));
        server.route("task/api/visu/area", this::area);
        server.route("task/api/visu/target/office", this::targetOffice);
        server.route("task/api/visu/target/area", this::targetArea);
        server.route("task/api/visu/target/product", this::targetProduct);
    }

    /** The people a request covers. */
    Set<String> users(Req r) {
        Set<String> ids = new LinkedHashSet<>();
        JsonElement list = r.json.get("userList");
        if (list != null && list.isJsonArray())
            for (JsonElement u : list.getAsJsonArray()) ids.add(str(u.getAsJsonObject(), "userId", ""));
        return ids.isEmpty() ? server.quota.scope(r) : ids;
    }

    static String dateOf(JsonObject x) {
        String d = str(x, "date", str(x, "startTime", null));
        return d != null ? d.substring(0, 10) : String.format("%d-%02d-01", QuotaApi.yearOf(x), QuotaApi.monthOf(x));
    }

    /** Records of [table] of the people, in [from, to] and of the product (when asked). */
    List<JsonObject> pick(Req r, String table, LocalDate from, LocalDate to) {
        return pick(r, users(r), table, from, to);
    }

    List<JsonObject> pick(Req r, Set<String> users, String table, LocalDate from, LocalDate to) {
        String product = r.get("productId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : store.all(table)) {
            if (!users.contains(str(x, "userId", ""))) continue;
            if (from != null) {
                LocalDate d = LocalDate.parse(dateOf(x));
                if (d.isBefore(from) || d.isAfter(to)) continue;
            }
            if (product != null && !product.equals(str(x, "productId", null))
                    && !(x.has("productIds") && x.getAsJsonArray("productIds").toString().contains("\"" + product + "\""))) continue;
            out.add(x);
        }
        return out;
    }

    LocalDate from(Req r) {
        return LocalDate.parse(r.get("startTime", LocalDate.now().withDayOfMonth(1).toString()));
    }

    LocalDate to(Req r) {
        return LocalDate.parse(r.get("endTime", LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()).toString()));
    }

    static int sum(List<JsonObject> xs, String field) {
        double n = 0;
        for (JsonObject x : xs) n += x.get(field).getAsDouble();
        return (int) Math.round(n);
    }

    /** Sales and targets of the period; periodDiff: the sales' change against the period just before, as a fraction. */
    Object target(Req r) {
        LocalDate from = from(r), to = to(r);
        long days = to.toEpochDay() - from.toEpochDay() + 1;
        int sales = sum(pick(r, "sales", from, to), "count");
        int before = sum(pick(r, "sales", from.minusDays(days), from.minusDays(1)), "count");
        JsonObject d = new JsonObject();
        d.addProperty("sales", sales);
        d.addProperty("targets", sum(pick(r, "salesTargets", from, to), "quota"));
        d.addProperty("periodDiff", before == 0 ? 0.0 : (sales - before) / (double) before);
        return d;
    }

    /** Terminals (or products) authorised, developed (authorised and sold), visited and sold in the period. */
    Object counts(Req r, String key, String suffix) {
        LocalDate from = from(r), to = to(r);
        List<JsonObject> sales = pick(r, "sales", from, to);
        Set<String> fran = new LinkedHashSet<>(), dev = new LinkedHashSet<>(), visited = new LinkedHashSet<>(), sold = new LinkedHashSet<>();
        for (JsonObject s : sales) sold.add(str(s, key, ""));
        for (JsonObject a : pick(r, "areaFrans", null, null)) {
            fran.add(str(a, key, ""));
            for (JsonObject s : sales)
                if (str(s, "orgId", "").equals(str(a, "orgId", null)) && str(s, "productId", "").equals(str(a, "productId", null))) dev.add(str(a, key, ""));
        }
        for (JsonObject t : pick(r, "tasks", from, to)) {
            if (!t.has("signInDate")) continue;
            if (key.equals("orgId")) visited.add(str(t, "orgId", ""));
            else if (t.has("productIds")) t.getAsJsonArray("productIds").forEach(p -> visited.add(p.getAsString()));
        }
        JsonObject d = new JsonObject();
        d.addProperty("fran" + suffix, fran.size());
        d.addProperty("dev" + suffix, dev.size());
        d.addProperty("task" + suffix, visited.size());
        d.addProperty("sales" + suffix, sold.size());
        return d;
    }

    /** The provinces, cities and areas of the terminals sold to, visited or authorised in the period. */
    Object area(Req r) {
        LocalDate from = from(r), to = to(r);
        Set<String> orgs = new LinkedHashSet<>();
        for (JsonObject x : pick(r, "sales", from, to)) orgs.add(str(x, "orgId", ""));
        for (JsonObject x : pick(r, "tasks", from, to)) if (x.has("signInDate")) orgs.add(str(x, "orgId", ""));
        for (JsonObject x : pick(r, "areaFrans", null, null)) orgs.add(str(x, "orgId", ""));
        Map<String, JsonObject> nodes = new LinkedHashMap<>();
        JsonArray top = new JsonArray();
        for (String id : orgs) {
            JsonArray siblings = top;
            for (String region : server.taskVisual.regionIds(store.find("orgs", id))) {
                JsonObject n = nodes.get(region);
                if (n == null) {
                    n = new JsonObject();
                    n.addProperty("areaName", str(store.find("regions", region), "name", ""));
                    n.addProperty("code", region);
                    n.add("areaChild", new JsonArray());
                    nodes.put(region, n);
                    siblings.add(n);
                }
                siblings = n.getAsJsonArray("areaChild");
            }
        }
        return top;
    }

    /** targets and sales of [users] in the request's period, at terminals passing [org]. */
    JsonObject achieved(Req r, Set<String> users, java.util.function.Predicate<JsonObject> org) {
        JsonObject o = new JsonObject();
        List<JsonObject> ts = new ArrayList<>(), ss = new ArrayList<>();
        for (JsonObject t : pick(r, users, "salesTargets", from(r), to(r))) if (org.test(t)) ts.add(t);
        for (JsonObject x : pick(r, users, "sales", from(r), to(r))) if (org.test(x)) ss.add(x);
        o.addProperty("targets", sum(ts, "quota"));
        o.addProperty("sales", sum(ss, "count"));
        return o;
    }

    /** The offices under officeId (the company's top offices without one), then the people right in it, with their targets and sales. */
    Object targetOffice(Req r) {
        String company = str(r.user(), "companyId", "");
        String office = r.get("officeId");
        if (office != null && store.find("offices", office) == null) throw new ApiError(2006002, "部门不存在");
        JsonArray out = new JsonArray();
        for (JsonObject o : store.where("offices", "companyId", company)) {
            if (!String.valueOf(office).equals(str(o, "parentId", "null"))) continue;
            Set<String> users = new LinkedHashSet<>();
            Set<String> under = server.quota.officesUnder(str(o, "id", ""));
            for (JsonObject u : store.where("users", "companyId", company)) if (under.contains(str(u, "officeId", ""))) users.add(str(u, "id", ""));
            JsonObject row = achieved(r, users, x -> true);
            row.addProperty("officeId", str(o, "id", ""));
            row.addProperty("officeName", str(o, "name", ""));
            row.addProperty("isOffice", 1);
            out.add(row);
        }
        if (office != null)
            for (JsonObject u : store.where("users", "officeId", office)) {
                JsonObject row = achieved(r, Set.of(str(u, "id", "")), x -> true);
                row.addProperty("officeId", str(u, "id", ""));
                row.addProperty("officeName", str(u, "name", ""));
                row.addProperty("isOffice", 0);
                out.add(row);
            }
        return out;
    }

    /** The regions under areaCode (the provinces without one) with the targets and sales at their terminals; areaType 1 province, 2 city, 3 area. */
    Object targetArea(Req r) {
        String parent = r.get("areaCode");
        int type = parent == null ? 1 : r.getInt("areaType", 0) + 1;
        Set<String> users = users(r);
        JsonArray out = new JsonArray();
        for (JsonObject g : store.all("regions")) {
            if (!String.valueOf(parent).equals(str(g, "parentId", "null"))) continue;
            String id = str(g, "id", "");
            JsonObject row = achieved(r, users, x -> server.taskVisual.regionIds(store.find("orgs", str(x, "orgId", null))).contains(id));
            if (row.get("targets").getAsInt() == 0 && row.get("sales").getAsInt() == 0) continue;
            row.addProperty("areaCode", id);
            row.addProperty("areaName", str(g, "name", ""));
            row.addProperty("areaType", type);
            out.add(row);
        }
        return out;
    }

    /** The company's products with their targets, sales and rate in the period, by rate (order asc/desc), paged. */
    Object targetProduct(Req r) {
        Set<String> users = users(r);
        LocalDate from = from(r), to = to(r);
        long days = to.toEpochDay() - from.toEpochDay() + 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.where("products", "companyId", str(r.user(), "companyId", ""))) {
            String id = str(p, "id", "");
            if (r.get("productId") != null && !r.get("productId").equals(id)) continue;
            java.util.function.Predicate<JsonObject> mine = x -> id.equals(str(x, "productId", null));
            JsonObject row = achieved(r, users, mine);
            int targets = row.get("targets").getAsInt(), sales = row.get("sales").getAsInt();
            int before = 0;
            for (JsonObject x : pick(r, users, "sales", from.minusDays(days), from.minusDays(1))) if (mine.test(x)) before += x.get("count").getAsInt();
            row.addProperty("productName", str(p, "name", ""));
            row.addProperty("productGuige", str(p, "spec", ""));
            row.addProperty("productFactory", str(p, "factory", ""));
            row.addProperty("completeRate", targets == 0 ? 0.0 : sales / (double) targets);
            row.addProperty("difference", targets - sales);
            row.addProperty("periodDiff", before == 0 ? 0.0 : (sales - before) / (double) before);
            rows.add(row);
        }
        rows.sort((a, b) -> Double.compare(a.get("completeRate").getAsDouble(), b.get("completeRate").getAsDouble()));
        if (!"asc".equals(r.get("order", "desc"))) java.util.Collections.reverse(rows);
        return TaskApi.page(rows, r);
    }
}
