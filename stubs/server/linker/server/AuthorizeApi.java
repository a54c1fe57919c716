// Stand-in for the company backend: product authorisations (授权) of a person for a product at a
// terminal ("areaFrans": userId, orgId, productId, devId, recommenderId, startTime, endTime,
// clinicalStatus, logs), searched, adjusted, postponed; and the dictionaries their pickers read.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static linker.server.Store.str;

public class AuthorizeApi {
    private final StubServer server;
    private final Store store;

    AuthorizeApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/areafran/v2/getAreaFran", this::search);
        server.route("api/areafran/getUserList", this::users);
        server.route("task/api/area/fran/getAreaFranDetail", this::detail);
        server.route("api/areafran/adjustAreaFran", this::adjust);
        server.route("task/api/area/fran/clearRecommender", this::clearRecommender);
        server.route("task/api/area/fran/addClinicalStatus", this::clinicalStatus);
        server.route("task/api/shipment/v2/isSales", this::isSales);
        server.route("api/utils/v2/getDictByKey", this::dict);
        server.route("api/fran/apply/getScopeUserList", this::scopeUsers);
    }

    JsonObject fran(String id) {
        JsonObject f = store.find("areaFrans", id);
        if (f == null) throw new ApiError(9000001, "授权不存在");
        return f;
    }

    boolean hasSales(String orgId, String productId) {
        return store.all("sales").stream().anyMatch(s -> orgId.equals(str(s, "orgId", "")) && productId.equals(str(s, "productId", "")));
    }

    /** An authorisation as the list and detail beans read it (Authorize, AuthorizeAreaInfo). */
    JsonObject view(JsonObject f, JsonObject me) {
        JsonObject o = store.find("orgs", str(f, "orgId", ""));
        JsonObject p = store.find("products", str(f, "productId", ""));
        JsonObject v = new JsonObject();
        for (String k : List.of("id", "orgId", "productId", "userId", "devId", "developer", "recommender", "startTime", "endTime"))
            if (f.has(k)) v.add(k, f.get(k));
        v.addProperty("userName", str(store.find("users", str(f, "userId", "")), "name", ""));
        v.addProperty("orgName", str(o, "name", ""));
        v.addProperty("hosName", str(o, "name", ""));
        v.addProperty("area", str(o, "address", ""));
        v.addProperty("drugsName", str(p, "name", ""));
        v.addProperty("productGuige", str(p, "spec", ""));
        v.addProperty("productFactory", str(p, "factory", ""));
        String end = str(f, "endTime", null);
        long days = end == null ? 0 : ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end.substring(0, 10)));
        boolean expired = end != null && days < 0;
        v.addProperty("remainDays", Math.max(0, days));
        v.addProperty("status", expired ? 1 : 0);
        v.addProperty("franStatus", 2);
        v.addProperty("franState", expired ? "已到期" : "已授权");
        v.addProperty("isPrinciple", me.has("team") ? 1 : 0);
        v.addProperty("isShipment", hasSales(str(f, "orgId", ""), str(f, "productId", "")) ? 1 : 0);
        return v;
    }

    /** My company's authorisations narrowed by person (userId), products (productJson), terminals (orgIdJson) and isShipment, paged, with counts. */
    Object search(Req r) {
        JsonObject me = r.user();
        List<String> products = r.list("productJson");
        List<String> orgs = r.list("orgIdJson");
        String user = r.get("userId");
        String shipment = r.get("isShipment");
        List<JsonObject> rows = new ArrayList<>();
        Set<String> u = new HashSet<>(), o = new HashSet<>(), p = new HashSet<>();
        for (JsonObject f : store.all("areaFrans")) {
            JsonObject owner = store.find("users", str(f, "userId", ""));
            if (!str(owner, "companyId", "").equals(str(me, "companyId", ""))) continue;
            if (user != null && !user.equals(str(f, "userId", ""))) continue;
            if (!products.isEmpty() && !products.contains(str(f, "productId", ""))) continue;
            if (!orgs.isEmpty() && !orgs.contains(str(f, "orgId", ""))) continue;
            JsonObject v = view(f, me);
            if (shipment != null && !shipment.equals(str(v, "isShipment", ""))) continue;
            rows.add(v);
            u.add(str(f, "userId", ""));
            o.add(str(f, "orgId", ""));
            p.add(str(f, "productId", ""));
        }
        JsonObject d = new JsonObject();
        d.addProperty("userNum", u.size());
        d.addProperty("orgNum", o.size());
        d.addProperty("proNum", p.size());
        d.add("areaFranList", TaskApi.page(rows, r));
        return d;
    }

    /** My company's people, by name. */
    Object users(Req r) {
        JsonObject me = r.user();
        String name = r.get("name", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store.where("users", "companyId", str(me, "companyId", "")))
            if (str(u, "name", "").contains(name)) {
                JsonObject t = new JsonObject();
                t.addProperty("id", str(u, "id", ""));
                t.addProperty("name", str(u, "name", ""));
                t.addProperty("officeName", str(store.find("offices", str(u, "officeId", "")), "name", ""));
                JsonObject company = new JsonObject();
                company.addProperty("name", str(store.find("companies", str(u, "companyId", "")), "name", ""));
                t.add("company", company);
                rows.add(t);
            }
        return TaskApi.page(rows, r);
    }

    Object detail(Req r) {
        JsonObject f = fran(r.need("id"));
        JsonObject d = new JsonObject();
        d.add("areaInfor", view(f, r.user()));
        d.add("logs", f.has("logs") ? f.get("logs") : new JsonArray());
        d.add("shipments", new JsonArray());
        if (f.has("clinicalStatus")) {
            d.add("clinicalStatus", f.get("clinicalStatus"));
            d.addProperty("clinicalStatusLabel", label("clinical_status", str(f, "clinicalStatus", "")));
        }
        return d;
    }

    String label(String type, String value) {
        for (JsonObject x : store.where("dicts", "type", type)) if (value.equals(str(x, "value", ""))) return str(x, "label", "");
        return "";
    }

    void log(JsonObject f, JsonObject me, String what, String text, String statement) {
        if (!f.has("logs")) f.add("logs", new JsonArray());
        JsonObject l = new JsonObject();
        l.addProperty("createDate", SettlementApi.now());
        l.addProperty("userName", str(me, "name", ""));
        l.addProperty("tuneupStatusLable", what);
        l.addProperty("tuneupText", text);
        l.addProperty("delayStatement", statement);
        f.getAsJsonArray("logs").add(l);
    }

    /** Postpones by lableValue months (date_delay_type), or changes the developer, the salesperson or the recommender. Answers the id. */
    Object adjust(Req r) {
        JsonObject me = r.user();
        JsonObject f = fran(r.need("id"));
        if (!me.has("team")) throw new ApiError(9000002, "无权调整该授权");
        String months = r.get("lableValue");
        if (months != null) {
            if (!f.has("endTime")) throw new ApiError(9000003, "长期授权无需延期");
            String end = LocalDate.parse(str(f, "endTime", "").substring(0, 10)).plusMonths(Integer.parseInt(months)).toString();
            f.addProperty("endTime", end);
            log(f, me, "延期", "延期至" + end, r.get("delayStatement", ""));
        }
        for (String[] k : new String[][]{{"devId", "developer", "变更开发人"}, {"userId", "userName", "变更业务员"}, {"recommenderId", "recommender", "变更推荐人"}}) {
            if (r.get(k[0]) == null) continue;
            f.addProperty(k[0], r.get(k[0]));
            if (!k[1].equals("userName")) f.addProperty(k[1], r.get(k[1], ""));
            log(f, me, k[2], r.get(k[1], ""), "");
        }
        return str(f, "id", "");
    }

    Object clearRecommender(Req r) {
        JsonObject f = fran(r.need("id"));
        f.remove("recommenderId");
        f.remove("recommender");
        log(f, r.user(), "清除推荐人", "", "");
        return null;
    }

    Object clinicalStatus(Req r) {
        JsonObject f = fran(r.need("franId"));
        String v = r.need("clinicalStatus");
        if (label("clinical_status", v).isEmpty()) throw new ApiError(1000001, "参数格式错误clinicalStatus");
        f.addProperty("clinicalStatus", v);
        return null;
    }

    /** 5000001 when a terminal of orgIds already has sales of productId. */
    Object isSales(Req r) {
        String product = r.need("productId");
        for (String org : r.list("orgIds"))
            if (hasSales(org, product)) throw new ApiError(5000001, "该终端已有该产品的流向");
        return null;
    }

    Object dict(Req r) {
        String type = r.need("type");
        JsonArray out = new JsonArray();
        for (JsonObject x : store.where("dicts", "type", type)) out.add(x);
        return out;
    }

    /** The people in my scope (my company's; a non-lead: me), by name, as {id, name}. */
    Object scopeUsers(Req r) {
        JsonObject me = r.user();
        String name = r.get("name", "");
        JsonArray out = new JsonArray();
        for (JsonObject u : store.where("users", "companyId", str(me, "companyId", "")))
            if ((me.has("team") || u == me) && str(u, "name", "").contains(name)) {
                JsonObject t = new JsonObject();
                t.addProperty("id", str(u, "id", ""));
                t.addProperty("name", str(u, "name", ""));
                out.add(t);
            }
        return out;
    }
}
