// Stand-in for the company backend: purchase analysis (进货分析). Each terminal and product my
// company sells (QuotaApi's "sales") is one row typed by the months it bought in: 0 first purchase,
// 2 two months running, 3 regular (three running), 4 warning (none for 3+ months), 5 out (none
// for 6 months), 1 occasional; a terminal authorised for a product it never bought is -1. The
// rows' shipments, and the product and terminal options the filters offer.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static linker.server.Store.str;

public class PurchaseApi {
    static final String[] LABELS = {"首发进货", "临采终端", "连续两月", "常用终端", "预警终端", "断货终端"};
    private final StubServer server;
    private final Store store;

    PurchaseApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/orgProductSales/selectPage", this::selectPage);
        server.route("task/api/product/getOptions", r -> options(r, "products", "productName"));
        server.route("task/api/organize/getOptions", r -> options(r, "orgs", "orgName"));
    }

    /** The sales of my company's people, oldest first. */
    List<JsonObject> companySales(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.all("sales"))
            if (str(store.find("users", str(s, "userId", "")), "companyId", "").equals(str(me, "companyId", ""))) out.add(s);
        out.sort(Comparator.comparing(QuotaApi::dateOf));
        return out;
    }

    static int type(TreeSet<YearMonth> months) {
        YearMonth now = YearMonth.now(), last = months.last();
        if (last.isBefore(now.minusMonths(5))) return 5;
        if (months.size() == 1) return 0;
        if (months.containsAll(List.of(now, now.minusMonths(1), now.minusMonths(2)))) return 3;
        if (months.containsAll(List.of(now, now.minusMonths(1)))) return 2;
        if (last.isBefore(now.minusMonths(2))) return 4;
        return 1;
    }

    JsonObject row(String orgId, String productId, JsonObject lastSale, int type) {
        JsonObject o = store.find("orgs", orgId), p = store.find("products", productId);
        JsonObject row = new JsonObject();
        row.addProperty("orgId", orgId);
        row.addProperty("orgName", str(o, "name", ""));
        row.addProperty("productId", productId);
        row.addProperty("productName", str(p, "name", ""));
        row.addProperty("productGuige", str(p, "spec", ""));
        row.addProperty("productFactory", str(p, "factory", ""));
        row.addProperty("type", type);
        row.addProperty("typeLable", type < 0 ? "无采终端" : LABELS[type]);
        if (lastSale != null) {
            String name = str(store.find("users", str(lastSale, "userId", "")), "name", "");
            row.addProperty("userName", name);
            row.addProperty("bizUserName", name);
            row.addProperty("userId", str(lastSale, "userId", ""));
            row.addProperty("createTime", QuotaApi.dateOf(lastSale) + " 00:00:00");
        }
        return row;
    }

    /** Rows filtered by productId, orgId, userId, type and the last purchase's date (startTime, endTime), paged. */
    Object selectPage(Req r) {
        JsonObject me = r.user();
        Map<String, TreeSet<YearMonth>> months = new LinkedHashMap<>();
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject s : companySales(me)) {
            String key = str(s, "orgId", "") + "|" + str(s, "productId", "");
            months.computeIfAbsent(key, k -> new TreeSet<>()).add(YearMonth.from(QuotaApi.dateOf(s)));
            last.put(key, s);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String key : months.keySet()) {
            String[] k = key.split("\\|");
            rows.add(row(k[0], k[1], last.get(key), type(months.get(key))));
        }
        for (JsonObject f : store.all("areaFrans")) {
            String key = str(f, "orgId", "") + "|" + str(f, "productId", "");
            if (months.containsKey(key) || !str(store.find("users", str(f, "userId", "")), "companyId", "").equals(str(me, "companyId", ""))) continue;
            months.put(key, null);
            JsonObject row = row(str(f, "orgId", ""), str(f, "productId", ""), null, -1);
            row.addProperty("userId", str(f, "userId", ""));
            row.addProperty("userName", str(store.find("users", str(f, "userId", "")), "name", ""));
            rows.add(row);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean keep = true;
            for (String f : List.of("productId", "orgId", "userId", "type"))
                if (r.get(f) != null && !r.get(f).equals(str(row, f, ""))) keep = false;
            String day = str(row, "createTime", "");
            if (r.get("startTime") != null && (day.isEmpty() || day.compareTo(r.get("startTime")) < 0)) keep = false;
            if (r.get("endTime") != null && (day.isEmpty() || day.substring(0, 10).compareTo(r.get("endTime")) > 0)) keep = false;
            if (keep) out.add(row);
        }
        return TaskApi.page(out, r);
    }

    /** {value, label} of my company's [table] whose name holds the search [key]. */
    Object options(Req r, String table, String key) {
        String q = r.get(key, "");
        JsonArray out = new JsonArray();
        for (JsonObject x : store.where(table, "companyId", str(r.user(), "companyId", "")))
            if (str(x, "name", "").contains(q)) {
                JsonObject o = new JsonObject();
                o.addProperty("value", str(x, "id", ""));
                o.addProperty("label", str(x, "name", ""));
                out.add(o);
            }
        return out;
    }
}
