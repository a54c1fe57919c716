// Stand-in for the company backend: settlements (结清) of unpaid sales. The sales are QuotaApi's
// "sales" records; a settlement ("closings": shipmentId, userId, approverIds, nextUserId, status
// 1 in progress / 2 approved / 3 refused, ops) goes to its approvers in turn, each told by a
// type-15 notice. A sale is unpaid while no settlement of it is approved.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static linker.server.Store.str;

public class SettlementApi {
    private final StubServer server;
    private final Store store;

    SettlementApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/saleInfo/getBoyaSaleInfoList", this::unpaidList);
        server.route("api/saleInfo/getBoyaSaleInfo", r -> sale(need("sales", r.need("id"))));
        server.route("api/salesbak/createSalesBak", this::create);
        server.route("api/salesbak/getClosingList", this::closingList);
        server.route("api/salesbak/getClosingInfo", this::closingInfo);
        server.route("api/salesbak/getClosingDetailList", r -> need("closings", r.need("id")).get("ops"));
        server.route("api/salesbak/approvalClosing", this::approve);
        server.route("api/salesbak/listBoyaSalesUserLatest", this::latestApprovers);
        server.route("api/saleInfo/getBoyaSaleInfoProductList", r -> names(r, "productName"));
        server.route("api/saleInfo/getBoyaSaleInfoOrgList", r -> names(r, "orgName"));
        server.route("api/saleInfo/getBoyaSaleInfoUserList", r -> names(r, "userName"));
        server.route("api/saleInfo/getBoyaSaleInfoDistributionLeaderList", r -> names(r, "distributionLeader"));
        server.route("api/salesbak/getBoyaSaleInfoUserList", r -> names(r, "userName"));
    }

    JsonObject need(String table, String id) {
        JsonObject x = store.find(table, id);
        if (x == null) throw new ApiError(2008001, "记录不存在");
        return x;
    }

    String name(String table, String id) {
        return str(store.find(table, id), "name", "");
    }

    /** A sale as FinalPaySalesDetailBean: its product, terminal and person by name. */
    JsonObject sale(JsonObject s) {
        JsonObject p = store.find("products", str(s, "productId", ""));
        JsonObject d = new JsonObject();
        d.addProperty("id", str(s, "id", ""));
        d.addProperty("shipmentId", str(s, "id", ""));
        d.addProperty("salesCount", s.get("count").getAsInt());
        d.addProperty("salesAmount", s.has("amount") ? s.get("amount").getAsInt() : 0);
        d.addProperty("inComeDate", QuotaApi.dateOf(s).toString());
        d.addProperty("productName", str(p, "name", ""));
        d.addProperty("productUnit", str(p, "spec", ""));
        d.addProperty("productFactory", str(p, "factory", ""));
        d.addProperty("orgName", name("orgs", str(s, "orgId", "")));
        d.addProperty("userName", name("users", str(s, "userId", "")));
        d.addProperty("distributionLeader", str(s, "distributionLeader", ""));
        d.addProperty("ifPrinciple", open(s) ? 1 : 0);
        return d;
    }

    /** No settlement of the sale is in progress or approved. */
    boolean open(JsonObject s) {
        return store.where("closings", "shipmentId", str(s, "id", "")).stream().noneMatch(c -> !"3".equals(str(c, "status", "")));
    }

    /** The caller's (a team lead: the company's) sales with no approved settlement, filtered by the names and months asked. */
    List<JsonObject> unpaid(Req r) {
        JsonObject me = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.all("sales")) {
            JsonObject u = store.find("users", str(s, "userId", ""));
            if (me.has("team") ? !str(u, "companyId", "").equals(str(me, "companyId", "")) : !str(s, "userId", "").equals(str(me, "id", ""))) continue;
            if (store.where("closings", "shipmentId", str(s, "id", "")).stream().anyMatch(c -> "2".equals(str(c, "status", "")))) continue;
            JsonObject d = sale(s);
            boolean keep = true;
            for (String f : List.of("productName", "orgName", "userName", "distributionLeader"))
                if (r.get(f) != null && !str(d, f, "").contains(r.get(f))) keep = false;
            String month = str(d, "inComeDate", "").substring(0, 7);
            if (r.get("startTime") != null && month.compareTo(r.get("startTime").substring(0, 7)) < 0) keep = false;
            if (r.get("endTime") != null && month.compareTo(r.get("endTime").substring(0, 7)) > 0) keep = false;
            if (keep) out.add(d);
        }
        return out;
    }

    Object unpaidList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : unpaid(r)) {
            JsonObject row = new JsonObject();
            for (String f : List.of("id", "productName", "orgName", "userName", "salesCount")) row.add(f, d.get(f));
            row.addProperty("createDate", str(d, "inComeDate", "") + " 00:00:00");
            row.addProperty("submitFlag", d.get("ifPrinciple").getAsInt() == 1 ? 0 : 1);
            rows.add(row);
        }
        return TaskApi.page(rows, r);
    }

    /** The distinct values of [field] among my unpaid sales containing the search, paged. */
    Object names(Req r, String field) {
        Set<String> seen = new LinkedHashSet<>();
        String q = r.get(field, "");
        for (JsonObject d : unpaid(r)) if (str(d, field, "").contains(q) && !str(d, field, "").isEmpty()) seen.add(str(d, field, ""));
        List<JsonObject> rows = new ArrayList<>();
        for (String s : seen) {
            JsonObject o = new JsonObject();
            o.addProperty(field, s);
            rows.add(o);
        }
        return TaskApi.page(rows, r);
    }

    static String now() {
        return LocalDateTime.now().format(TaskApi.TIME);
    }

    static JsonObject op(String userName, String remarks, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("userName", userName);
        o.addProperty("userRemarks", remarks);
        o.addProperty("operaDate", now());
        o.addProperty("operaType", type);
        return o;
    }

    /** shipmentId: [{shipmentId, userRemarks}], userId: the approvers' ids in order. */
    Object create(Req r) {
        JsonObject me = r.user();
        List<String> approvers = r.list("userId");
        if (approvers.isEmpty()) throw new ApiError(2008002, "至少选择一个审批人");
        for (String a : approvers) if (store.find("users", a) == null) throw new ApiError(2008003, "审批人不存在");
        JsonArray items = JsonParser.parseString(r.need("shipmentId")).getAsJsonArray();
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            JsonObject s = need("sales", str(item, "shipmentId", null));
            if (!open(s)) throw new ApiError(2008004, "该流向已提交结清");
            JsonObject c = new JsonObject();
            c.addProperty("shipmentId", str(s, "id", ""));
            c.addProperty("userId", str(me, "id", ""));
            c.addProperty("createDate", now());
            c.add("approverIds", Store.GSON.toJsonTree(approvers));
            c.addProperty("nextUserId", approvers.get(0));
            c.addProperty("status", 1);
            JsonArray ops = new JsonArray();
            ops.add(op(str(me, "name", ""), str(item, "userRemarks", ""), 0));
            c.add("ops", ops);
            store.add("closings", c);
            notify(c, approvers.get(0));
        }
        return "提交成功";
    }

    void notify(JsonObject c, String to) {
        JsonObject n = new JsonObject();
        n.addProperty("userId", to);
        n.addProperty("title", "结清审批");
        n.addProperty("content", "您有一条结清申请待审批");
        n.addProperty("notificationType", "15");
        n.addProperty("activityId", str(c, "id", ""));
        n.addProperty("appNoticeStatus", "0");
        n.addProperty("readStatus", "0");
        n.addProperty("createDate", now());
        store.add("notices", n);
    }

    /** aStatus 1: waiting for me; 2: I approved or refused; 0: raised by me. */
    Object closingList(Req r) {
        String me = str(r.user(), "id", "");
        String a = r.get("aStatus", "1");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.all("closings")) {
            boolean mine = switch (a) {
                case "1" -> me.equals(str(c, "nextUserId", null)) && "1".equals(str(c, "status", ""));
                case "2" -> c.has("doneBy") && c.getAsJsonArray("doneBy").toString().contains("\"" + me + "\"");
                default -> me.equals(str(c, "userId", ""));
            };
            if (!mine) continue;
            JsonObject d = sale(need("sales", str(c, "shipmentId", "")));
            if (r.get("productName") != null && !str(d, "productName", "").contains(r.get("productName"))) continue;
            String by = name("users", str(c, "userId", ""));
            if (r.get("userName") != null && !by.contains(r.get("userName"))) continue;
            String day = str(c, "createDate", "");
            if (r.get("startTime") != null && day.compareTo(r.get("startTime")) < 0) continue;
            if (r.get("endTime") != null && day.compareTo(r.get("endTime")) > 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", str(c, "id", ""));
            row.addProperty("productName", str(d, "productName", ""));
            row.add("salesCount", d.get("salesCount"));
            row.addProperty("orgName", str(d, "orgName", ""));
            row.addProperty("userName", by);
            row.addProperty("createDate", day);
            row.addProperty("submitFlag", 1);
            row.add("status", c.get("status"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject x) -> str(x, "createDate", "")).reversed());
        return TaskApi.page(rows, r);
    }

    /** The settlement's sale, its next approver, status, and operaType 3 when it waits for me. */
    Object closingInfo(Req r) {
        JsonObject c = need("closings", r.need("id"));
        JsonObject d = sale(need("sales", str(c, "shipmentId", "")));
        d.addProperty("nextUserName", name("users", str(c, "nextUserId", "")));
        d.add("status", c.get("status"));
        boolean waits = str(r.user(), "id", "").equals(str(c, "nextUserId", null)) && "1".equals(str(c, "status", ""));
        d.addProperty("operaType", waits ? 3 : 0);
        return d;
    }

    /** operaType 1 agrees (on to the next approver, or approved), 2 refuses; only the approver it waits for. */
    Object approve(Req r) {
        JsonObject me = r.user();
        JsonObject c = need("closings", r.need("id"));
        String type = r.need("operaType");
        if (!str(me, "id", "").equals(str(c, "nextUserId", null)) || !"1".equals(str(c, "status", "")))
            throw new ApiError(2008005, "该结清申请不在您的待办中");
        if (!type.equals("1") && !type.equals("2")) throw new ApiError(1000001, "参数格式错误operaType");
        c.getAsJsonArray("ops").add(op(str(me, "name", ""), r.get("userRemarks", ""), Integer.parseInt(type)));
        if (!c.has("doneBy")) c.add("doneBy", new JsonArray());
        c.getAsJsonArray("doneBy").add(str(me, "id", ""));
        List<String> approvers = new ArrayList<>();
        c.getAsJsonArray("approverIds").forEach(a -> approvers.add(a.getAsString()));
        int at = approvers.indexOf(str(me, "id", ""));
        c.remove("nextUserId");
        if (type.equals("2")) c.addProperty("status", 3);
        else if (at + 1 < approvers.size()) {
            c.addProperty("nextUserId", approvers.get(at + 1));
            notify(c, approvers.get(at + 1));
        } else c.addProperty("status", 2);
        return type.equals("1") ? "已批准" : "已驳回";
    }

    /** The approvers of my latest settlement, as TeamUser. */
    Object latestApprovers(Req r) {
        String me = str(r.user(), "id", "");
        JsonArray out = new JsonArray();
        store.where("closings", "userId", me).stream().max(Comparator.comparing(c -> str(c, "createDate", ""))).ifPresent(c -> {
            for (var a : c.getAsJsonArray("approverIds")) {
                JsonObject u = new JsonObject();
                u.addProperty("id", a.getAsString());
                u.addProperty("name", name("users", a.getAsString()));
                out.add(u);
            }
        });
        return out;
    }
}
