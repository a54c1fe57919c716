// Stand-in for the company backend: sales-target progress (指标/达成) by product, terminal, office
// and person, summed from the stored targets ("salesTargets": userId, orgId, productId, year,
// month, quota) and sales ("sales": userId, orgId, productId, date or monthsAgo, count, amount).
// A record without a year, month or date belongs to this month.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static linker.server.Store.str;

public class QuotaApi {
    private final StubServer server;
    private final Store store;

    QuotaApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("task/api/sales/target/productProgress", this::productProgress);
        server.route("task/api/sales/target/orgProgress", this::orgProgress);
        server.route("task/api/sales/target/productDetail", this::productDetail);
        server.route("task/api/sales/target/productDetailOfficeList", this::productDetailOfficeList);
        server.route("task/api/sales/target/productDetailOrgList", this::productDetailOrgList);
        server.route("task/api/sales/target/orgDetail", this::orgDetail);
        server.route("task/api/sales/target/pointFoldLine", this::pointFoldLine);
        server.route("api/principle/getPrincipleProductList", this::principleProducts);
        server.route("api/principle/getPrincipleAreaList", r -> new JsonObject());
        server.route("task/api/individual/target/productProgress", this::individualProgress);
        server.route("task/api/individual/target/productDetail", this::individualDetail);
        server.route("task/api/individual/target/productDetailSalesProgress", this::individualSalesProgress);
        server.route("task/api/individual/target/search", this::individualSearch);
        server.route("task/api/individual/target/polineQuota", this::pointFoldLine);
        server.route("task/api/individual/target/orgProductList", this::individualOrgProducts);
        // The visit progress of a product or terminal (TaskProgressActivityNew, TaskListActivity); without
        // visitType, the team's head count of the day (TaskApi).
        server.route("task/api/task/statistics/taskSummary", r -> r.get("visitType") == null ? server.task.taskSummary(r) : visitSummary(r));
        server.route("task/api/task/statistics/detailList", r -> TaskApi.page(visitRows(r), r));
        server.route("api/offline/getOfflineList", r -> TaskApi.page(visitRows(r), r));
        server.route("api/sale/online/OnlineStatistics", this::onlineProgress);
    }

    /** A record's date: its "date", else the 15th of the month monthsAgo (default 0) before this one. */
    static LocalDate dateOf(JsonObject x) {
        String d = str(x, "date", null);
        if (d != null) return LocalDate.parse(d.substring(0, 10));
        return LocalDate.now().withDayOfMonth(15).minusMonths(x.has("monthsAgo") ? x.get("monthsAgo").getAsInt() : 0);
    }

    static int yearOf(JsonObject x) {
        return x.has("year") ? x.get("year").getAsInt() : dateOf(x).getYear();
    }

    static int monthOf(JsonObject x) {
        return x.has("month") ? x.get("month").getAsInt() : dateOf(x).getMonthValue();
    }

    /** The users a request covers: userIds, else everyone under officeId (the company's id: all of it), else the caller's team or the caller. */
    Set<String> scope(Req r) {
        JsonObject me = r.user();
        Set<String> ids = new LinkedHashSet<>(r.list("userIds"));
        if (!ids.isEmpty()) return ids;
        String office = r.get("officeId");
        String company = str(me, "companyId", "");
        if (office == null && !me.has("team")) return Set.of(str(me, "id", ""));
        for (JsonObject u : store.where("users", "companyId", company))
            if (office == null || office.equals(company) || officesUnder(office).contains(str(u, "officeId", ""))) ids.add(str(u, "id", ""));
        return ids;
    }

    /** The office and every office below it. */
    Set<String> officesUnder(String office) {
        Set<String> out = new HashSet<>(Set.of(office));
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject o : store.all("offices"))
                if (out.contains(str(o, "parentId", "")) && out.add(str(o, "id", ""))) grew = true;
        }
        return out;
    }

    /** Records of [table] in the request's users, year and months (whichMonths; none: the whole year), passing [also]. */
    List<JsonObject> pick(String table, Set<String> months, Set<String> users, int year, Predicate<JsonObject> also) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : store.all(table)) {
            if (!users.contains(str(x, "userId", "")) || yearOf(x) != year) continue;
            if (!months.isEmpty() && !months.contains(String.valueOf(monthOf(x)))) continue;
            if (also.test(x)) out.add(x);
        }
        return out;
    }

    /** monthQuota, salesCount and salesAmount of the targets and sales passing [f]. */
    JsonObject sums(Set<String> months, Set<String> users, int year, Predicate<JsonObject> f) {
        double quota = 0, count = 0, amount = 0;
        for (JsonObject t : pick("salesTargets", months, users, year, f)) quota += t.get("quota").getAsDouble();
        for (JsonObject s : pick("sales", months, users, year, f)) {
            count += s.get("count").getAsDouble();
            amount += s.has("amount") ? s.get("amount").getAsDouble() : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("monthQuota", quota);
        o.addProperty("salesCount", count);
        o.addProperty("salesAmount", String.format("%.2f", amount));
        return o;
    }

    static Set<String> months(Req r) {
        return new HashSet<>(r.list("whichMonths"));
    }

    static Predicate<JsonObject> is(String field, String value) {
        return x -> value == null || value.equals(str(x, field, null));
    }

    JsonObject product(JsonObject p, JsonObject sums, int year) {
        sums.addProperty("productId", str(p, "id", ""));
        sums.addProperty("productName", str(p, "name", ""));
        sums.addProperty("productGuige", str(p, "spec", ""));
        sums.addProperty("productFactory", str(p, "factory", ""));
        sums.addProperty("whichYear", year);
        return sums;
    }

    JsonObject needProduct(Req r) {
        JsonObject p = store.find("products", r.need("productId"));
        if (p == null) throw new ApiError(2006001, "产品不存在");
        return p;
    }

    Object productProgress(Req r) {
        Set<String> users = scope(r);
        int year = r.getInt("whichYear", LocalDate.now().getYear());
        JsonArray out = new JsonArray();
        for (JsonObject p : store.where("products", "companyId", str(r.user(), "companyId", "")))
            if (r.get("productName") == null || str(p, "name", "").contains(r.get("productName")))
                out.add(product(p, sums(months(r), users, year, is("productId", str(p, "id", ""))), year));
        return out;
    }

    /** Terminals with a target or a sale in scope (productId, orgName narrow them). */
    Object orgProgress(Req r) {
        Set<String> users = scope(r);
        int year = r.getInt("whichYear", LocalDate.now().getYear());
        Predicate<JsonObject> prod = is("productId", r.get("productId"));
        Set<String> orgIds = new LinkedHashSet<>();
        for (String t : List.of("salesTargets", "sales"))
            for (JsonObject x : pick(t, months(r), users, year, prod)) orgIds.add(str(x, "orgId", ""));
        JsonArray out = new JsonArray();
        for (String id : orgIds) {
            JsonObject o = store.find("orgs", id);
            if (o == null || (r.get("orgName") != null && !str(o, "name", "").contains(r.get("orgName")))) continue;
            JsonObject row = sums(months(r), users, year, prod.and(is("orgId", id)));
            row.addProperty("orgId", id);
            row.addProperty("orgName", str(o, "name", ""));
            row.addProperty("orgArea", str(o, "address", ""));
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject x : pick("salesTargets", months(r), users, year, is("orgId", id)))
                names.add(str(store.find("users", str(x, "userId", "")), "name", ""));
            row.addProperty("userName", String.join(",", names));
            row.addProperty("type", 1);
            out.add(row);
        }
        return out;
    }

    Object productDetail(Req r) {
        JsonObject p = needProduct(r);
        Set<String> users = scope(r);
        int year = r.getInt("whichYear", LocalDate.now().getYear());
        JsonObject out = product(p, sums(months(r), users, year, is("productId", str(p, "id", ""))), year);
        out.add("residualQuota", sums(Set.of(), users, year, is("productId", str(p, "id", ""))));
        return out;
    }

    /** The offices directly under officeId (the company's top offices for the company or none) and the people in it, with their sums. */
    Object productDetailOfficeList(Req r) {
        JsonObject p = needProduct(r);
        String company = str(r.user(), "companyId", "");
        String office = r.get("officeId", company);
        int year = r.getInt("whichYear", LocalDate.now().getYear());
        Predicate<JsonObject> prod = is("productId", str(p, "id", ""));
        JsonArray out = new JsonArray();
        for (JsonObject o : store.where("offices", "companyId", company)) {
            String parent = str(o, "parentId", company);
            if (!parent.equals(office)) continue;
            Set<String> users = new HashSet<>();
            Set<String> under = officesUnder(str(o, "id", ""));
            for (JsonObject u : store.where("users", "companyId", company))
                if (under.contains(str(u, "officeId", ""))) users.add(str(u, "id", ""));
            JsonObject row = sums(months(r), users, year, prod);
            row.addProperty("id", str(o, "id", ""));
            row.addProperty("name", str(o, "name", ""));
            row.addProperty("userdata", false);
            JsonArray ids = new JsonArray();
            ids.add(str(o, "id", ""));
            row.add("officeIds", ids);
            out.add(row);
        }
        for (JsonObject u : store.where("users", "officeId", office)) {
            JsonObject row = sums(months(r), Set.of(str(u, "id", "")), year, prod);
            row.addProperty("id", str(u, "id", ""));
            row.addProperty("name", str(u, "name", ""));
            row.addProperty("userdata", true);
            out.add(row);
        }
        return out;
    }

    Object productDetailOrgList(Req r) {
        needProduct(r);
        return orgProgress(r);
    }

    /** One terminal's products with a target or a sale in scope. */
    Object orgDetail(Req r) {
        String orgId = r.need("orgId");
        if (store.find("orgs", orgId) == null) throw new ApiError(2007001, "终端不存在");
        Set<String> users = scope(r);
        int year = r.getInt("whichYear", LocalDate.now().getYear());
        Set<String> productIds = new LinkedHashSet<>();
        for (String t : List.of("salesTargets", "sales"))
            for (JsonObject x : pick(t, months(r), users, year, is("orgId", orgId))) productIds.add(str(x, "productId", ""));
        JsonArray list = new JsonArray();
        for (String id : productIds) {
            JsonObject p = store.find("products", id);
            if (p != null) list.add(product(p, sums(months(r), users, year, is("orgId", orgId).and(is("productId", id))), year));
        }
        JsonObject out = new JsonObject();
        out.add("productList", list);
        out.addProperty("productCount", list.size());
        return out;
    }

    /** Per year of whichYears: the 12 months' sums for productId at orgId, then the year's total. */
    Object pointFoldLine(Req r) {
        String productId = r.need("productId");
        String orgId = r.get("orgId");
        Set<String> users = scope(r);
        JsonArray out = new JsonArray();
        for (String y : r.list("whichYears")) {
            int year = (int) Double.parseDouble(y);
            JsonArray months = new JsonArray();
            Predicate<JsonObject> f = is("productId", productId).and(is("orgId", orgId));
            for (int m = 1; m <= 13; m++) {
                int month = m;
                JsonObject row = sums(Set.of(), users, year, f.and(x -> month == 13 || monthOf(x) == month));
                row.addProperty("whichMonth", m);
                months.add(row);
            }
            JsonObject o = new JsonObject();
            o.addProperty("whichYear", year);
            o.add("polylineQuotas", months);
            out.add(o);
        }
        return out;
    }

    // ---- distribution (individual) targets: the same targets and sales, by product name and group ----

    /** The products in my scope: my company's. */
    Object principleProducts(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject p : store.where("products", "companyId", str(r.user(), "companyId", ""))) {
            JsonObject b = new JsonObject();
            b.addProperty("id", str(p, "id", ""));
            b.addProperty("productId", str(p, "id", ""));
            b.addProperty("productName", str(p, "name", ""));
            b.addProperty("productGuige", str(p, "spec", ""));
            b.addProperty("productFactory", str(p, "factory", ""));
            list.add(b);
        }
        JsonObject out = new JsonObject();
        out.add("productList", list);
        return out;
    }

    /** Progress of the products named in productNames, for my scope. */
    Object individualProgress(Req r) {
        List<String> names = r.list("productNames");
        Set<String> users = scope(r);
        int year = r.getInt("whichYear", LocalDate.now().getYear());
        JsonArray out = new JsonArray();
        for (JsonObject p : store.where("products", "companyId", str(r.user(), "companyId", "")))
            if (names.contains(str(p, "name", "")))
                out.add(product(p, sums(months(r), users, year, is("productId", str(p, "id", ""))), year));
        return out;
    }

    /** One product's figures and its groups: by area (the terminal's address), person (userName), terminal (orgId), partner. */
    Object individualDetail(Req r) {
        JsonObject p = needProduct(r);
        Set<String> users = scope(r);
        if (r.get("userName") != null) users.removeIf(u -> !r.get("userName").equals(str(store.find("users", u), "name", "")));
        int year = r.getInt("whichYear", LocalDate.now().getYear());
        Predicate<JsonObject> prod = is("productId", str(p, "id", ""));
        JsonObject out = sums(months(r), users, year, prod);
        out.add("residualQuota", sums(Set.of(), users, year, prod));
        Set<String> orgIds = new LinkedHashSet<>();
        for (String t : List.of("salesTargets", "sales"))
            for (JsonObject x : pick(t, months(r), users, year, prod)) orgIds.add(str(x, "orgId", ""));
        JsonArray byOrg = new JsonArray(), byArea = new JsonArray(), byUser = new JsonArray();
        for (String id : orgIds) {
            JsonObject o = store.find("orgs", id);
            JsonObject row = sums(months(r), users, year, prod.and(is("orgId", id)));
            row.addProperty("orgId", id);
            row.addProperty("orgName", str(o, "name", ""));
            row.addProperty("orgArea", str(o, "address", ""));
            row.addProperty("type", 3);
            byOrg.add(row);
            JsonObject area = row.deepCopy();
            area.addProperty("type", 1);
            byArea.add(area);
        }
        for (String u : users) {
            JsonObject row = sums(months(r), Set.of(u), year, prod);
            if (row.get("monthQuota").getAsDouble() == 0 && row.get("salesCount").getAsDouble() == 0) continue;
            row.addProperty("userName", str(store.find("users", u), "name", ""));
            row.addProperty("type", 2);
            byUser.add(row);
        }
        out.add("orgAreaGroup", byArea);
        out.add("userNameGroup", byUser);
        out.add("orgIdGroup", byOrg);
        out.add("partnerGroup", new JsonArray());
        return out;
    }

    /** Total, existing-market (terminals that bought before this year) and new-market figures. */
    Object individualSalesProgress(Req r) {
        JsonObject p = needProduct(r);
        Set<String> users = scope(r);
        int year = r.getInt("whichYear", LocalDate.now().getYear());
        Predicate<JsonObject> prod = is("productId", str(p, "id", ""));
        Set<String> old = new HashSet<>();
        for (JsonObject s : store.all("sales")) if (yearOf(s) < year && prod.test(s)) old.add(str(s, "orgId", ""));
        JsonObject all = sums(months(r), users, year, prod);
        JsonObject cur = sums(months(r), users, year, prod.and(x -> old.contains(str(x, "orgId", ""))));
        JsonObject out = new JsonObject();
        out.add("totalMonthQuota", all.get("monthQuota"));
        out.add("totalSalesCount", all.get("salesCount"));
        out.add("currentMonthQuota", cur.get("monthQuota"));
        out.add("currentSalesCount", cur.get("salesCount"));
        out.addProperty("newMonthQuota", all.get("monthQuota").getAsDouble() - cur.get("monthQuota").getAsDouble());
        out.addProperty("newSalesCount", all.get("salesCount").getAsDouble() - cur.get("salesCount").getAsDouble());
        return out;
    }

    /** The products of a distribution request: productId, else those named in productNames, else my company's. */
    List<JsonObject> individualProducts(Req r) {
        List<String> names = r.list("productNames");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where("products", "companyId", str(r.user(), "companyId", "")))
            if (r.get("productId") != null ? r.get("productId").equals(str(p, "id", "")) : names.isEmpty() || names.contains(str(p, "name", ""))) out.add(p);
        return out;
    }

    /**
     * The year's figures of what searchKey names among those products, in my scope: searchType 1 the products,
     * 2 the terminals with a target or a sale of them, 3 the people (分销商) with one.
     */
    Object individualSearch(Req r) {
        String key = r.need("searchKey");
        int type = r.getInt("searchType", 1);
        Set<String> users = scope(r);
        int year = r.getInt("whichYear", LocalDate.now().getYear());
        List<JsonObject> products = individualProducts(r);
        Set<String> ids = new HashSet<>();
        products.forEach(p -> ids.add(str(p, "id", "")));
        Predicate<JsonObject> mine = x -> ids.contains(str(x, "productId", ""));
        JsonArray out = new JsonArray();
        if (type == 1) {
            for (JsonObject p : products)
                if (str(p, "name", "").contains(key)) out.add(product(p, sums(Set.of(), users, year, is("productId", str(p, "id", ""))), year));
            return out;
        }
        String field = type == 2 ? "orgId" : "userId";
        Set<String> found = new LinkedHashSet<>();
        for (String t : List.of("salesTargets", "sales"))
            for (JsonObject x : pick(t, Set.of(), users, year, mine)) found.add(str(x, field, ""));
        for (String id : found) {
            JsonObject o = store.find(type == 2 ? "orgs" : "users", id);
            if (o == null || !str(o, "name", "").contains(key)) continue;
            JsonObject row = sums(Set.of(), type == 2 ? users : Set.of(id), year, mine.and(type == 2 ? is("orgId", id) : x -> true));
            if (products.size() == 1) product(products.get(0), row, year);
            if (type == 2) {
                row.addProperty("orgId", id);
                row.addProperty("orgName", str(o, "name", ""));
                row.addProperty("orgArea", str(o, "address", ""));
            } else row.addProperty("userName", str(o, "name", ""));
            out.add(row);
        }
        return out;
    }

    /** A terminal's products among productNames, with their figures in my scope. */
    Object individualOrgProducts(Req r) {
        JsonArray out = new JsonArray();
        Set<String> names = new HashSet<>(r.list("productNames"));
        for (var p : ((JsonObject) orgDetail(r)).getAsJsonArray("productList"))
            if (names.isEmpty() || names.contains(str(p.getAsJsonObject(), "productName", ""))) out.add(p);
        return out;
    }

    /** The people of a visit-progress request: userId, else the users under the offices of officeIdsJson, else the company. */
    Set<String> visitUsers(Req r) {
        String company = str(r.user(), "companyId", "");
        List<String> offices = r.list("officeIdsJson");
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject u : store.where("users", "companyId", company)) {
            String id = str(u, "id", "");
            if (r.get("userId") != null ? id.equals(r.get("userId"))
                    : offices.isEmpty() || offices.stream().anyMatch(o -> o.equals(company) || officesUnder(o).contains(str(u, "officeId", "")))) out.add(id);
        }
        return out;
    }

    /** Their visits of the last [days] days (today included) at orgId, for productId, of visitType: 1 on site (signed in), 2 by phone, 3 online, 4 at key doctors; newest first. */
    List<JsonObject> visits(Req r) {
        Set<String> users = visitUsers(r);
        String from = LocalDate.now().minusDays(Math.max(1, r.getInt("days", 30)) - 1).toString(), to = LocalDate.now() + " 23:59:59";
        int type = r.getInt("visitType", 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.all("tasks")) {
            String start = str(t, "startTime", ""), value = str(t, "visitValue", "");
            boolean signed = str(t, "signInDate", null) != null;
            boolean kind = type == 2 ? value.equals("dhbf") : type == 3 ? value.equals("wxbf")
                    : signed && !value.equals("dhbf") && !value.equals("wxbf") && (type != 4 || "1".equals(str(store.find("customers", str(t, "cusId", "")), "vip", "")));
            if (!kind || !users.contains(str(t, "userId", "")) || start.compareTo(from) < 0 || start.compareTo(to) > 0) continue;
            if (r.get("orgId") != null && !r.get("orgId").equals(str(t, "orgId", ""))) continue;
            if (r.get("productId") != null && !(t.has("productIds") && t.getAsJsonArray("productIds").contains(new com.google.gson.JsonPrimitive(r.get("productId"))))) continue;
            out.add(t);
        }
        out.sort((a, b) -> str(b, "startTime", "").compareTo(str(a, "startTime", "")));
        return out;
    }

    Object visitSummary(Req r) {
        List<JsonObject> v = visits(r);
        int seconds = 0;
        for (JsonObject t : v) seconds += Integer.parseInt(str(t, "callsTime", "0"));
        JsonObject d = new JsonObject();
        d.addProperty("taskNum", v.size());
        d.addProperty("callsNum", v.size());
        d.addProperty("callsTime", seconds);
        return d;
    }

    /** The visits as task rows (utils.bean.Task), with their products' names. */
    List<JsonObject> visitRows(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : visits(r)) {
            JsonObject v = server.task.view(t);
            List<String> names = new ArrayList<>();
            if (t.has("productIds")) for (var id : t.getAsJsonArray("productIds")) names.add(str(store.find("products", id.getAsString()), "name", ""));
            v.addProperty("productName", String.join("、", names));
            out.add(v);
        }
        return out;
    }

    /** Online visits: their shares of the last [days] days, and the opens of those shares ("shareOpens": shareId, cusId). */
    Object onlineProgress(Req r) {
        Set<String> users = visitUsers(r);
        String from = LocalDate.now().minusDays(Math.max(1, r.getInt("days", 30)) - 1).toString();
        Set<String> shares = new HashSet<>(), people = new HashSet<>();
        for (JsonObject x : store.all("shares"))
            if (users.contains(str(x, "userId", "")) && str(x, "createDate", "").compareTo(from) >= 0) shares.add(str(x, "id", ""));
        int opens = 0;
        for (JsonObject o : store.all("shareOpens"))
            if (shares.contains(str(o, "shareId", ""))) {
                opens++;
                people.add(str(o, "cusId", ""));
            }
        JsonObject d = new JsonObject();
        d.addProperty("shareNum", String.valueOf(shares.size()));
        d.addProperty("openNum", String.valueOf(opens));
        d.addProperty("openUserNum", String.valueOf(people.size()));
        return d;
    }
}
