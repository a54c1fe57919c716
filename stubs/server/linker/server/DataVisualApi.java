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
import java.util.function.Predicate;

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
        server.route("task/api/visu/org", r -> counts(r, users(r), "orgId", "Org"));
        server.route("task/api/visu/product", r -> counts(r, users(r), "productId", "Product"));
        server.route("task/api/visu/area", this::area);
        server.route("task/api/visu/target/office", this::targetOffice);
        server.route("task/api/visu/target/area", this::targetArea);
        server.route("task/api/visu/target/product", this::targetProduct);
        server.route("task/api/visu/target/officeInfo", this::targetOfficeInfo);
        server.route("task/api/visu/target/productInfo", r -> targetRow(r, users(r), named(r)));
        server.route("task/api/visu/target/areaInfo", r -> detail(r, users(r), inArea(r)));
        server.route("task/api/visu/org/sales", r -> byType(r, x -> true, "sales"));
        server.route("task/api/visu/org/tasks", r -> byType(r, x -> true, "visited"));
        server.route("task/api/visu/org/tasksInfo", this::orgTasksInfo);
        server.route("task/api/visu/org/office", r -> officeRows(r, u -> counts(r, u, "orgId", "Org")));
        server.route("task/api/visu/product/sales", r -> productRows(r, "number".equals(r.get("orderType", "number")) ? "sales" : "money"));
        server.route("task/api/visu/product/salesInfo", r -> productRow(r, users(r), named(r)));
        server.route("task/api/visu/product/tasks", r -> productRows(r, "taskProduct"));
        server.route("task/api/visu/product/tasksInfo", r -> productRow(r, users(r), named(r)));
        server.route("task/api/visu/product/office", r -> officeRows(r, u -> counts(r, u, "productId", "Product")));
        server.route("task/api/visu/area/sales", this::areaSales);
        server.route("task/api/visu/area/org", r -> byType(r, inArea(r), "visits"));
        server.route("task/api/visu/area/office", this::areaOffice);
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
    JsonObject counts(Req r, Set<String> users, String key, String suffix) {
        LocalDate from = from(r), to = to(r);
        List<JsonObject> sales = pick(r, users, "sales", from, to);
        Set<String> fran = new LinkedHashSet<>(), dev = new LinkedHashSet<>(), visited = new LinkedHashSet<>(), sold = new LinkedHashSet<>();
        for (JsonObject s : sales) sold.add(str(s, key, ""));
        for (JsonObject a : pick(r, users, "areaFrans", null, null)) {
            fran.add(str(a, key, ""));
            for (JsonObject s : sales)
                if (str(s, "orgId", "").equals(str(a, "orgId", null)) && str(s, "productId", "").equals(str(a, "productId", null))) dev.add(str(a, key, ""));
        }
        for (JsonObject t : pick(r, users, "tasks", from, to)) {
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
    JsonObject achieved(Req r, Set<String> users, Predicate<JsonObject> org) {
        JsonObject o = new JsonObject();
        List<JsonObject> ts = new ArrayList<>(), ss = new ArrayList<>();
        for (JsonObject t : pick(r, users, "salesTargets", from(r), to(r))) if (org.test(t)) ts.add(t);
        for (JsonObject x : pick(r, users, "sales", from(r), to(r))) if (org.test(x)) ss.add(x);
        o.addProperty("targets", sum(ts, "quota"));
        o.addProperty("sales", sum(ss, "count"));
        return o;
    }

    Object targetOffice(Req r) {
        return officeRows(r, u -> achieved(r, u, x -> true));
    }

    /** The people under an office and every office below it. */
    Set<String> people(String company, String office) {
        Set<String> users = new LinkedHashSet<>();
        Set<String> under = server.quota.officesUnder(office);
        for (JsonObject u : store.where("users", "companyId", company)) if (under.contains(str(u, "officeId", ""))) users.add(str(u, "id", ""));
        return users;
    }

    /** The offices under officeId (the company's top offices without one), then the people right in it, each with the [figures] of its people. */
    JsonArray officeRows(Req r, java.util.function.Function<Set<String>, JsonObject> figures) {
        String company = str(r.user(), "companyId", "");
        String office = r.get("officeId");
        if (office != null && store.find("offices", office) == null) throw new ApiError(2006002, "部门不存在");
        JsonArray out = new JsonArray();
        for (JsonObject o : store.where("offices", "companyId", company)) {
            if (!String.valueOf(office).equals(str(o, "parentId", "null"))) continue;
            JsonObject row = figures.apply(people(company, str(o, "id", "")));
            row.addProperty("officeId", str(o, "id", ""));
            row.addProperty("officeName", str(o, "name", ""));
            row.addProperty("isOffice", 1);
            out.add(row);
        }
        if (office != null)
            for (JsonObject u : store.where("users", "officeId", office)) {
                JsonObject row = figures.apply(Set.of(str(u, "id", "")));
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
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.where("products", "companyId", str(r.user(), "companyId", "")))
            if (r.get("productId") == null || r.get("productId").equals(str(p, "id", ""))) rows.add(targetRow(r, users, p));
        rows.sort((a, b) -> Double.compare(a.get("completeRate").getAsDouble(), b.get("completeRate").getAsDouble()));
        if (!"asc".equals(r.get("order", "desc"))) java.util.Collections.reverse(rows);
        return TaskApi.page(rows, r);
    }

    /** A product's targets, sales, rate, what is left, and the change of its sales against the period before. */
    JsonObject targetRow(Req r, Set<String> users, JsonObject p) {
        String id = str(p, "id", "");
        Predicate<JsonObject> mine = x -> id.equals(str(x, "productId", null));
        JsonObject row = detail(r, users, mine);
        int targets = row.get("targets").getAsInt(), sales = row.get("sales").getAsInt();
        row.addProperty("productName", str(p, "name", ""));
        row.addProperty("productGuige", str(p, "spec", ""));
        row.addProperty("productFactory", str(p, "factory", ""));
        row.addProperty("completeRate", targets == 0 ? 0.0 : sales / (double) targets);
        row.addProperty("difference", targets - sales);
        return row;
    }

    /** The product the request names (productName, and productGuige when sent), of my company. */
    JsonObject named(Req r) {
        String name = r.need("productName"), spec = r.get("productGuige");
        for (JsonObject p : store.where("products", "companyId", str(r.user(), "companyId", "")))
            if (name.equals(str(p, "name", "")) && (spec == null || spec.equals(str(p, "spec", "")))) return p;
        throw new ApiError(2006001, "产品不存在");
    }

    /** The records passing [at] of [table], of the people, in [from, to] and of the product (when asked). */
    List<JsonObject> pick(Req r, Set<String> users, String table, LocalDate from, LocalDate to, Predicate<JsonObject> at) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : pick(r, users, table, from, to)) if (at.test(x) && (!table.equals("tasks") || x.has("signInDate"))) out.add(x);
        return out;
    }

    static double total(List<JsonObject> xs, String field) {
        double n = 0;
        for (JsonObject x : xs) n += x.has(field) ? x.get(field).getAsDouble() : 0;
        return n;
    }

    static double change(double now, double before) {
        return before == 0 ? 0.0 : (now - before) / before;
    }

    /** targets and sales of the people in the period at what passes [at], and periodDiff: the sales' change against the period just before. */
    JsonObject detail(Req r, Set<String> users, Predicate<JsonObject> at) {
        LocalDate from = from(r), to = to(r);
        long days = to.toEpochDay() - from.toEpochDay() + 1;
        JsonObject o = achieved(r, users, at);
        o.addProperty("periodDiff", change(o.get("sales").getAsInt(), sum(pick(r, users, "sales", from.minusDays(days), from.minusDays(1), at), "count")));
        return o;
    }

    /** 人员达成's detail: the person userId, else the people of officeId. */
    Object targetOfficeInfo(Req r) {
        String company = str(r.user(), "companyId", "");
        if (r.get("userId") != null) return detail(r, Set.of(r.get("userId")), x -> true);
        String office = r.need("officeId");
        if (store.find("offices", office) == null) throw new ApiError(2006002, "部门不存在");
        return detail(r, people(company, office), x -> true);
    }

    /** Records at terminals in the region areaCode (a province, city or area). */
    Predicate<JsonObject> inArea(Req r) {
        String code = r.need("areaCode");
        return x -> server.taskVisual.regionIds(store.find("orgs", str(x, "orgId", null))).contains(code);
    }

    /** Records at terminals of the type orgType. */
    Predicate<JsonObject> ofType(String orgType) {
        return x -> orgType.equals(str(store.find("orgs", str(x, "orgId", null)), "orgType", ""));
    }

    static final List<String> TYPES = List.of("hospital", "pharmacy", "clinic", "distributor", "business", "market");

    /**
     * Per terminal type, by its name (orgName), at what passes [at]: the sales, targets and rate, and as taskOrg the
     * terminals [kind] "sales" sold to, "visited", or the "visits" there.
     */
    JsonArray byType(Req r, Predicate<JsonObject> at, String kind) {
        Set<String> users = users(r);
        LocalDate from = from(r), to = to(r);
        JsonArray out = new JsonArray();
        for (String type : TYPES) {
            Predicate<JsonObject> of = at.and(ofType(type));
            JsonObject row = new JsonObject();
            List<JsonObject> sales = pick(r, users, "sales", from, to, of), tasks = pick(r, users, "tasks", from, to, of);
            double quota = total(pick(r, users, "salesTargets", from, to, of), "quota"), count = total(sales, "count");
            Set<String> orgs = new LinkedHashSet<>();
            for (JsonObject x : kind.equals("sales") ? sales : tasks) orgs.add(str(x, "orgId", ""));
            row.addProperty("orgName", TaskVisualApi.ORG_TYPES.get(type));
            row.addProperty("sales", (int) count);
            row.addProperty("target", quota);
            row.addProperty("rate", quota == 0 ? 0.0 : count / quota);
            row.addProperty("taskOrg", kind.equals("visits") ? tasks.size() : orgs.size());
            out.add(row);
        }
        return out;
    }

    /** A terminal type's (orgName) visits in the period, their change against the period before, and their shares by length. */
    Object orgTasksInfo(Req r) {
        String name = r.need("orgName");
        String type = TYPES.stream().filter(t -> name.equals(TaskVisualApi.ORG_TYPES.get(t))).findFirst()
                .orElseThrow(() -> new ApiError(1000001, "参数格式错误orgName"));
        Set<String> users = users(r);
        LocalDate from = from(r), to = to(r);
        long days = to.toEpochDay() - from.toEpochDay() + 1;
        List<JsonObject> visits = pick(r, users, "tasks", from, to, ofType(type));
        int before = pick(r, users, "tasks", from.minusDays(days), from.minusDays(1), ofType(type)).size();
        int[] by = new int[3];
        for (JsonObject t : visits) {
            double minutes = Double.parseDouble(str(t, "actTimeUse", "0")) / 60;
            by[minutes < 15 ? 0 : minutes < 30 ? 1 : 2]++;
        }
        JsonArray times = new JsonArray();
        String[] names = {"15分钟以内", "15-30分钟", "30分钟以上"};
        for (int i = 0; i < 3; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("visitTime", names[i]);
            t.addProperty("visitTimeRate", visits.isEmpty() ? 0.0 : by[i] / (double) visits.size());
            times.add(t);
        }
        JsonObject d = new JsonObject();
        d.addProperty("visits", visits.size());
        d.addProperty("visitsRate", change(visits.size(), before));
        d.add("visitTimeList", times);
        return d.toString();
    }

    /** A product's sales (count and money), targets, their changes against the period before, and its visits (taskProduct). */
    JsonObject productRow(Req r, Set<String> users, JsonObject p) {
        String id = str(p, "id", "");
        Predicate<JsonObject> mine = x -> id.equals(str(x, "productId", null)) || x.has("productIds") && x.getAsJsonArray("productIds").toString().contains("\"" + id + "\"");
        LocalDate from = from(r), to = to(r);
        long days = to.toEpochDay() - from.toEpochDay() + 1;
        List<JsonObject> sales = pick(r, users, "sales", from, to, mine), before = pick(r, users, "sales", from.minusDays(days), from.minusDays(1), mine);
        double quota = total(pick(r, users, "salesTargets", from, to, mine), "quota");
        JsonObject row = new JsonObject();
        row.addProperty("productName", str(p, "name", ""));
        row.addProperty("productGuige", str(p, "spec", ""));
        row.addProperty("productFactory", str(p, "factory", ""));
        row.addProperty("sales", (int) total(sales, "count"));
        row.addProperty("money", total(sales, "amount"));
        row.addProperty("targets", (int) quota);
        row.addProperty("target", quota);
        row.addProperty("periodDiff", change(total(sales, "count"), total(before, "count")));
        row.addProperty("moneyDiff", change(total(sales, "amount"), total(before, "amount")));
        row.addProperty("taskProduct", pick(r, users, "tasks", from, to, mine).size());
        return row;
    }

    /** The company's products (productId: that one) by [field], highest first (order asc: lowest), ten of them. */
    Object productRows(Req r, String field) {
        Set<String> users = users(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.where("products", "companyId", str(r.user(), "companyId", "")))
            if (r.get("productId") == null || r.get("productId").equals(str(p, "id", ""))) rows.add(productRow(r, users, p));
        rows.sort((a, b) -> Double.compare(b.get(field).getAsDouble(), a.get(field).getAsDouble()));
        if ("asc".equals(r.get("order"))) java.util.Collections.reverse(rows);
        return Store.array(rows.subList(0, Math.min(10, rows.size())));
    }

    /** A region's sales money, targets, completion (sales / targets) and the sales' change against the period before. */
    Object areaSales(Req r) {
        Set<String> users = users(r);
        JsonObject d = detail(r, users, inArea(r));
        int targets = d.get("targets").getAsInt();
        d.addProperty("money", total(pick(r, users, "sales", from(r), to(r), inArea(r)), "amount"));
        d.addProperty("complete", targets == 0 ? 0.0 : d.get("sales").getAsInt() / (double) targets);
        return d.toString();
    }

    /** A region's table by office (as officeRows): terminals visited there, money sold there, seconds spent visiting; and how many of the people worked there. */
    Object areaOffice(Req r) {
        Predicate<JsonObject> at = inArea(r);
        LocalDate from = from(r), to = to(r);
        JsonArray rows = officeRows(r, u -> {
            List<JsonObject> visits = pick(r, u, "tasks", from, to, at);
            Set<String> orgs = new LinkedHashSet<>();
            visits.forEach(t -> orgs.add(str(t, "orgId", "")));
            JsonObject row = new JsonObject();
            row.addProperty("taskOrg", orgs.size());
            row.addProperty("money", total(pick(r, u, "sales", from, to, at), "amount"));
            row.addProperty("taskTime", (int) total(visits, "actTimeUse"));
            return row;
        });
        Set<String> level = r.get("officeId") == null ? users(r) : people(str(r.user(), "companyId", ""), r.get("officeId")), worked = new LinkedHashSet<>();
        for (String table : List.of("sales", "tasks"))
            for (JsonObject x : pick(r, level, table, from, to, at)) worked.add(str(x, "userId", ""));
        JsonObject d = new JsonObject();
        d.addProperty("userNum", worked.size());
        d.add("areaOfficeList", rows);
        return d;
    }
}
