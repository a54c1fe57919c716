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
        Set<String> users = users(r);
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
}
