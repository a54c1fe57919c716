// Stand-in for the company backend: the alerts that notices point at (stock warnings, first
// purchases, product-flow notices), filtered by the product and organisation the notice names.
package linker.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static linker.server.Store.str;

public class AlarmApi {
    private final StubServer server;
    private final Store store;

    AlarmApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("task/api/trade/getHistoryList", this::stockHistory);
        server.route("task/api/first/sales/detail", this::firstSales);
        server.route("api/orgProductSalesNotice/getNotices", this::salesNotices);
    }

    /** Stock records of the notice's organisation and product below their warning level (InventoryItemBean). */
    Object stockHistory(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : about(r, "stockRecords")) {
            if (Double.parseDouble(str(s, "number", "0")) > Double.parseDouble(str(s, "warnNumber", "0"))) continue;
            JsonObject v = named(s);
            v.addProperty("number", str(s, "number", "0"));
            v.addProperty("warnNumber", str(s, "warnNumber", "0"));
            rows.add(v);
        }
        return TaskApi.page(rows, r);
    }

    /** First purchases of the notice's organisation and product (InitialPurchaseBean). */
    Object firstSales(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : about(r, "firstSales")) {
            JsonObject v = named(s);
            v.addProperty("userName", str(store.find("users", str(s, "userId", null)), "name", ""));
            v.addProperty("salesCount", str(s, "salesCount", "0"));
            v.addProperty("incomedate", str(s, "incomedate", ""));
            rows.add(v);
        }
        return TaskApi.page(rows, r);
    }

    /** The product-flow notices of the ids a notice lists (ProductFlowNoticeDBean), in the caller's company. */
    Object salesNotices(Req r) {
        List<String> ids = r.list("ids");
        if (ids.isEmpty()) throw new ApiError(1000001, "缺少参数ids");
        String company = str(r.user(), "companyId", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.all("salesNotices")) {
            if (!ids.contains(str(s, "id", "")) || !company.equals(str(store.find("orgs", str(s, "orgId", null)), "companyId", ""))) continue;
            JsonObject v = named(s);
            v.addProperty("productId", str(s, "productId", ""));
            v.addProperty("orgId", str(s, "orgId", ""));
            v.addProperty("bizUserName", str(store.find("users", str(s, "bizUserId", null)), "name", ""));
            v.addProperty("createTime", str(s, "createTime", ""));
            v.addProperty("type", Integer.parseInt(str(s, "type", "1")));
            v.addProperty("typeLable", "1".equals(str(s, "type", "1")) ? "进货" : "销售");
            rows.add(v);
        }
        return TaskApi.page(rows, r);
    }

    /** Records of [table] for the organisation and product in the contentJson of the caller's notice [id]. */
    private List<JsonObject> about(Req r, String table) {
        JsonObject notice = server.notice.myNotice(r, r.need("id"));
        JsonObject c = JsonParser.parseString(str(notice, "contentJson", "{}")).getAsJsonObject();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.all(table))
            if (str(s, "orgId", "").equals(str(c, "orgId", str(s, "orgId", ""))) && str(s, "productId", "").equals(str(c, "productId", str(s, "productId", ""))))
                out.add(s);
        return out;
    }

    /** The names of a record's organisation and product. */
    private JsonObject named(JsonObject s) {
        JsonObject org = store.find("orgs", str(s, "orgId", null));
        JsonObject p = store.find("products", str(s, "productId", null));
        JsonObject v = new JsonObject();
        v.addProperty("orgName", str(org, "name", ""));
        v.addProperty("productName", str(p, "name", ""));
        v.addProperty("spec", str(p, "spec", ""));
        v.addProperty("productGuige", str(p, "spec", ""));
        v.addProperty("productFactory", str(p, "factory", ""));
        return v;
    }
}
