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
        server.route("api/areafran/v2/addAreaFran", this::add);
        server.route("api/areafran/getFranReminderList", this::reminders);
        server.route("api/areafran/v3/getFranReminderList", this::reminders);
        server.route("api/fran/apply/applyAreaFranInfo", r -> applicationDetail(r, r.need("franId")));
        server.route("api/fran/apply/waitCheckAreaFranInfo", r -> applicationDetail(r, r.need("id")));
        server.route("api/fran/apply/applyAreaFranInfoByNotificationId", this::applicationByNotice);
        server.route("api/areafran/v2/getAreaFran", this::search);
        server.route("api/areafran/getUserList", this::users);
        // The recommender picker (SelectUserActivity from "selectRecommender") and the terminal picker (SelectDeviceActivity_z).
        server.route("task/api/user/individualUserList", this::users);
        server.route("task/api/organize/selectCompanyOrganizePage", r -> server.org.orgPage(r));
        server.route("task/api/area/fran/getAreaFranDetail", this::detail);
        server.route("api/areafran/adjustAreaFran", this::adjust);
        server.route("task/api/area/fran/clearRecommender", this::clearRecommender);
        server.route("task/api/area/fran/addClinicalStatus", this::clinicalStatus);
        server.route("task/api/shipment/v2/isSales", this::isSales);
        server.route("api/fran/apply/getScopeUserList", this::scopeUsers);
        server.route("api/fran/apply/getScopeDevUserList", this::scopeUsers);
        server.route("api/fran/apply/v2/getCheckUserList", this::checkUsers);
        server.route("api/areafran/getProductList", this::products);
        server.route("api/fran/apply/getAreaFranApplyList", this::applyList);
        server.route("task/api/central/relationship/applyfran/list", this::related);
        server.route("task/api/central/relationship/fran/list", this::related);
        server.route("task/api/feedback/sendFeedBack", this::relationFeedback);
        server.route("api/fran/apply/isIndividual", r -> String.valueOf(str(store.find("companies", str(r.user(), "companyId", "")), "individual", "false")));
        server.route("api/fran/apply/v2/applyAreaFran", this::apply);
        server.route("api/fran/apply/getAreaFranApplyRecordList", this::records);
        server.route("api/fran/apply/getWaitCheckFranList", r -> applications(r, a -> str(r.user(), "id", "").equals(str(a, "checkUserId", "")) && "1".equals(str(a, "franStatus", ""))));
        server.route("api/fran/apply/getHistoryFranList", r -> applications(r, a -> str(r.user(), "id", "").equals(str(a, "checkedBy", ""))));
        server.route("api/fran/apply/checkAreaFran", this::check);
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
        // Searched by product (not by person): the audited terminals not yet authorised for it, to be authorised.
        if (user == null)
            for (String productId : products)
                for (JsonObject org : store.where("orgs", "companyId", str(me, "companyId", ""))) {
                    String orgId = str(org, "id", "");
                    if (!OrgApi.audited(org) || (!orgs.isEmpty() && !orgs.contains(orgId)) || held(orgId, productId) != null) continue;
                    JsonObject v = view(pair(orgId, productId), me);
                    boolean pending = store.all("franApplies").stream().anyMatch(a -> orgId.equals(str(a, "orgId", "")) && productId.equals(str(a, "productId", "")) && "1".equals(str(a, "franStatus", "")));
                    for (String k : List.of("id", "startTime", "remainDays", "status")) v.remove(k);
                    v.addProperty("franStatus", pending ? 1 : 0);
                    v.addProperty("franState", pending ? "审核中" : "未授权");
                    if (shipment == null || shipment.equals(str(v, "isShipment", ""))) rows.add(v);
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

    /** The people in my scope (my company's; a non-lead: me), by name, paged as {id, name, userId, userName}. */
    Object scopeUsers(Req r) {
        JsonObject me = r.user();
        String name = r.get("name", r.get("userName", ""));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.where("users", "companyId", str(me, "companyId", "")))
            if ((me.has("team") || str(u, "id", "").equals(str(me, "id", ""))) && str(u, "name", "").contains(name)) {
                JsonObject t = new JsonObject();
                t.addProperty("id", str(u, "id", ""));
                t.addProperty("name", str(u, "name", ""));
                t.addProperty("userId", str(u, "id", ""));
                t.addProperty("userName", str(u, "name", ""));
                out.add(t);
            }
        return TaskApi.page(out, r);
    }

    /** Who may review an application: my company's team leads. */
    Object checkUsers(Req r) {
        JsonObject page = (JsonObject) scopeUsers(r);
        JsonArray leads = new JsonArray();
        for (var u : page.getAsJsonArray("list"))
            if (store.find("users", str(u.getAsJsonObject(), "id", "")).has("team")) leads.add(u);
        page.add("list", leads);
        page.addProperty("count", leads.size());
        return page;
    }

    Object products(Req r) {
        String name = r.get("productName", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where("products", "companyId", str(r.user(), "companyId", "")))
            if (str(p, "name", "").contains(name)) {
                JsonObject v = new JsonObject();
                v.addProperty("id", str(p, "id", ""));
                v.addProperty("productName", str(p, "name", ""));
                v.addProperty("productGuige", str(p, "spec", ""));
                v.addProperty("productFactory", str(p, "factory", ""));
                v.addProperty("fileNum", "0");
                out.add(v);
            }
        return TaskApi.page(out, r);
    }

    /** Terminal o with its authorisation of product p: 2 authorised, 1 an application in review, 3 free to apply for. */
    JsonObject row(JsonObject o, String productId, JsonObject p, JsonObject me) {
        String orgId = str(o, "id", "");
        JsonObject row = new JsonObject();
        JsonObject fran = store.all("areaFrans").stream().filter(f -> orgId.equals(str(f, "orgId", "")) && productId.equals(str(f, "productId", ""))).findFirst().orElse(null);
        boolean pending = store.all("franApplies").stream().anyMatch(a -> orgId.equals(str(a, "orgId", "")) && productId.equals(str(a, "productId", "")) && "1".equals(str(a, "franStatus", "")));
        if (fran != null) row = view(fran, me);
        int status = fran != null ? 2 : pending ? 1 : 3;
        row.addProperty("orgId", orgId);
        row.addProperty("orgName", str(o, "name", ""));
        row.addProperty("hosName", str(o, "name", ""));
        row.addProperty("area", str(o, "address", ""));
        row.addProperty("productId", productId);
        row.addProperty("drugsName", str(p, "name", ""));
        row.addProperty("productGuige", str(p, "spec", ""));
        row.addProperty("productFactory", str(p, "factory", ""));
        row.addProperty("franStatus", status);
        row.addProperty("franStatusLabel", status == 2 ? "已授权" : status == 1 ? "审核中" : "未授权");
        row.addProperty("isShipment", hasSales(orgId, productId) ? 1 : 0);
        return row;
    }

    /** My company's audited terminals (or orgId) for productId: 2 authorised, 1 an application in review, 3 free to apply for. */
    Object applyList(Req r) {
        JsonObject me = r.user();
        String productId = r.need("productId");
        JsonObject p = store.find("products", productId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.where("orgs", "companyId", str(me, "companyId", ""))) {
            String orgId = str(o, "id", "");
            if (r.get("orgId") != null && !r.get("orgId").equals(orgId) || !OrgApi.audited(o)) continue;
            JsonObject row = row(o, productId, p, me);
            String shipment = r.get("isShipment");
            if (shipment == null || shipment.equals(str(row, "isShipment", ""))) out.add(row);
        }
        return TaskApi.page(out, r);
    }

    /** Terminals related to orgId: its community centre (the orgs' centralId) and the centre's stations, each with its authorisation of productId; "ok" when it belongs to none. */
    Object related(Req r) {
        JsonObject o = store.find("orgs", r.need("orgId"));
        if (o == null) throw new ApiError(2007001, "终端不存在");
        JsonObject centre = store.find("orgs", str(o, "centralId", ""));
        if (centre == null) return "ok";
        String productId = r.need("productId");
        JsonObject p = store.find("products", productId), me = r.user(), d = new JsonObject();
        JsonObject c = row(centre, productId, p, me);
        c.addProperty("productName", str(p, "name", ""));
        c.addProperty("isPrinciple", me.has("team") ? 1 : 0);
        d.add("orgCentral", c);
        JsonArray stations = new JsonArray();
        for (JsonObject s : store.where("orgs", "centralId", str(centre, "id", ""))) stations.add(row(s, productId, p, me));
        d.add("franList", stations);
        return d.toString();
    }

    /** A correction of a terminal's relations sent from the related terminals (orgStationIds [{id, name}], orgCentralIds {id, name}), kept as the sender's feedback. */
    Object relationFeedback(Req r) {
        JsonArray stations = r.json.getAsJsonArray("orgStationIds");
        if (stations == null || stations.isEmpty()) throw new ApiError(1000001, "参数格式错误orgStationIds");
        JsonObject f = new JsonObject();
        f.addProperty("userId", str(r.user(), "id", ""));
        f.add("orgStationIds", stations);
        f.add("orgCentralIds", r.json.get("orgCentralIds"));
        f.addProperty("createDate", SettlementApi.now());
        store.add("relationFeedbacks", f);
        return null;
    }

    /** One application per ticked terminal (orgIds: [{orgId, hosName}]) for productId, lableValue months, to checkUserId. */
    Object apply(Req r) {
        JsonObject me = r.user();
        String productId = r.need("productId");
        String checker = r.need("checkUserId");
        if (store.find("users", checker) == null) throw new ApiError(2005001, "审批人不存在");
        String userId = r.need("userId");
        JsonArray orgs = r.json.getAsJsonArray("orgIds");
        if (orgs == null || orgs.isEmpty()) throw new ApiError(1000001, "至少选择一个终端");
        for (var x : orgs) {
            String orgId = str(x.getAsJsonObject(), "orgId", "");
            if (hasSales(orgId, productId)) throw new ApiError(5000001, "【产品&终端】历史有流向，请联系内勤");
            JsonObject a = new JsonObject();
            a.addProperty("applicantId", str(me, "id", ""));
            a.addProperty("userId", userId);
            a.addProperty("devId", r.get("devId", userId));
            a.addProperty("developer", r.get("developer", str(store.find("users", r.get("devId", userId)), "name", "")));
            a.addProperty("orgId", orgId);
            a.addProperty("productId", productId);
            a.addProperty("checkUserId", checker);
            a.addProperty("months", r.get("lableValue", ""));
            a.addProperty("franStatus", 1);
            a.addProperty("applyDate", SettlementApi.now());
            store.add("franApplies", a);
            JsonObject n = new JsonObject();
            n.addProperty("userId", checker);
            n.addProperty("title", "授权申请待审批");
            n.addProperty("content", str(me, "name", "") + "申请" + str(store.find("orgs", orgId), "name", "") + "的授权");
            n.addProperty("notificationType", "18");
            n.addProperty("activityId", str(a, "id", ""));
            n.addProperty("appNoticeStatus", "1");
            n.addProperty("readStatus", "0");
            n.addProperty("createDate", SettlementApi.now());
            store.add("notices", n);
        }
        return "申请成功";
    }

    /** My applications (of the salesperson userId) by franStatus (0 approved, 1 in review, 2 refused), newest first, paged. */
    Object records(Req r) {
        return applications(r, a -> str(r.user(), "id", "").equals(str(a, "applicantId", "")));
    }

    /** Applications passing [mine], of the salesperson userId, with franStatus and applyDate between startTime and endTime, newest first, paged. */
    Object applications(Req r, java.util.function.Predicate<JsonObject> mine) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.all("franApplies")) {
            if (!mine.test(a)) continue;
            if (r.get("userId") != null && !r.get("userId").equals(str(a, "userId", ""))) continue;
            if (r.get("franStatus") != null && !r.get("franStatus").equals(str(a, "franStatus", ""))) continue;
            String day = str(a, "applyDate", "");
            if (r.get("startTime") != null && day.compareTo(r.get("startTime")) < 0) continue;
            if (r.get("endTime") != null && day.compareTo(r.get("endTime")) > 0) continue;
            JsonObject o = store.find("orgs", str(a, "orgId", "")), p = store.find("products", str(a, "productId", ""));
            JsonObject v = new JsonObject();
            v.addProperty("id", str(a, "id", ""));
            v.addProperty("orgId", str(a, "orgId", ""));
            v.addProperty("productId", str(a, "productId", ""));
            v.addProperty("orgName", str(o, "name", ""));
            v.addProperty("hosName", str(o, "name", ""));
            v.addProperty("drugsName", str(p, "name", ""));
            v.addProperty("productGuige", str(p, "spec", ""));
            v.addProperty("productFactory", str(p, "factory", ""));
            v.addProperty("userName", str(store.find("users", str(a, "userId", "")), "name", ""));
            v.addProperty("developer", str(a, "developer", ""));
            v.addProperty("applyDate", day);
            v.addProperty("timeLimit", label("date_type", str(a, "months", "")));
            v.add("franStatus", a.get("franStatus"));
            int st = a.get("franStatus").getAsInt();
            v.addProperty("franStatusLabel", st == 0 ? "已通过" : st == 1 ? "审核中" : "未通过");
            out.add(0, v);
        }
        return TaskApi.page(out, r);
    }

    /** The reviewer approves (franStatus 0: the authorisation starts today for the months applied for) or refuses (2) applications ids waiting for them. */
    Object check(Req r) {
        JsonObject me = r.user();
        List<String> ids = r.list("ids");
        String status = r.need("franStatus");
        if (ids.isEmpty()) throw new ApiError(1000001, "请选择要审批的申请");
        if (!status.equals("0") && !status.equals("2")) throw new ApiError(1000001, "参数格式错误franStatus");
        List<JsonObject> apps = new ArrayList<>();
        for (String id : ids) {
            JsonObject a = store.find("franApplies", id);
            if (a == null || !str(me, "id", "").equals(str(a, "checkUserId", "")) || !"1".equals(str(a, "franStatus", "")))
                throw new ApiError(9000004, "该申请不在您的待审批中");
            apps.add(a);
        }
        for (JsonObject a : apps) {
            a.addProperty("franStatus", Integer.parseInt(status));
            a.addProperty("checkedBy", str(me, "id", ""));
            a.addProperty("checkDate", SettlementApi.now());
            if (r.get("checkInfo") != null) a.addProperty("checkInfo", r.get("checkInfo"));
            if (status.equals("0")) {
                JsonObject f = new JsonObject();
                for (String k : List.of("userId", "devId", "developer", "orgId", "productId")) f.add(k, a.get(k));
                LocalDate today = LocalDate.now();
                f.addProperty("startTime", today.toString());
                String months = str(a, "months", "");
                if (!months.isEmpty()) f.addProperty("endTime", today.plusMonths(Integer.parseInt(months)).toString());
                store.add("areaFrans", f);
            }
            JsonObject n = new JsonObject();
            n.addProperty("userId", str(a, "applicantId", ""));
            n.addProperty("title", status.equals("0") ? "授权申请已通过" : "授权申请被驳回");
            n.addProperty("content", str(store.find("orgs", str(a, "orgId", "")), "name", ""));
            n.addProperty("notificationType", "20");
            n.addProperty("activityId", str(a, "id", ""));
            n.addProperty("appNoticeStatus", "0");
            n.addProperty("readStatus", "0");
            n.addProperty("createDate", SettlementApi.now());
            store.add("notices", n);
        }
        return status.equals("0") ? "审批通过" : "已驳回";
    }

    /** The authorisation of [productId] at [orgId], if any. */
    JsonObject held(String orgId, String productId) {
        return store.all("areaFrans").stream().filter(f -> orgId.equals(str(f, "orgId", "")) && productId.equals(str(f, "productId", ""))).findFirst().orElse(null);
    }

    private static JsonObject pair(String orgId, String productId) {
        JsonObject f = new JsonObject();
        f.addProperty("orgId", orgId);
        f.addProperty("productId", productId);
        return f;
    }

    /** Authorises productId at each terminal of orgIds ([{orgId}]) to userId, developed by devId, for lableValue months from today. */
    Object add(Req r) {
        r.user();
        String productId = r.need("productId");
        if (store.find("products", productId) == null) throw new ApiError(9000002, "产品不存在");
        JsonObject seller = store.find("users", r.need("userId"));
        if (seller == null) throw new ApiError(2005001, "业务员不存在");
        int months = r.getInt("lableValue", 0);
        if (months <= 0) throw new ApiError(1000001, "缺少参数lableValue");
        JsonArray orgs = r.json.getAsJsonArray("orgIds");
        if (orgs == null || orgs.isEmpty()) throw new ApiError(1000001, "至少选择一个终端");
        for (var x : orgs) {
            String orgId = str(x.getAsJsonObject(), "orgId", "");
            if (store.find("orgs", orgId) == null) throw new ApiError(2007001, "终端不存在");
            if (held(orgId, productId) != null) throw new ApiError(9000003, "【产品&终端】已授权");
        }
        JsonObject dev = store.find("users", r.get("devId", str(seller, "id", "")));
        for (var x : orgs) {
            JsonObject f = pair(str(x.getAsJsonObject(), "orgId", ""), productId);
            f.addProperty("userId", str(seller, "id", ""));
            f.addProperty("devId", str(dev, "id", ""));
            f.addProperty("developer", r.get("developer", str(dev, "name", "")));
            if (r.get("recommenderId") != null) f.addProperty("recommenderId", r.get("recommenderId"));
            if (r.get("recommender") != null) f.addProperty("recommender", r.get("recommender"));
            f.addProperty("startTime", LocalDate.now().toString());
            f.addProperty("endTime", LocalDate.now().plusMonths(months).toString());
            store.add("areaFrans", f);
        }
        r.meta.addProperty("message", "授权成功");
        return null;
    }

    /**
     * Authorisations near expiry: those ending within the next 30 days, of my company (a lead) or mine, soonest
     * first, paged; from a notice (id), that type-14 notice of mine.
     */
    Object reminders(Req r) {
        JsonObject me = r.user();
        if (r.get("id") != null) {
            JsonObject n = store.find("notices", r.get("id"));
            if (n == null || !str(me, "id", "").equals(str(n, "userId", ""))) throw new ApiError(3000001, "消息不存在");
        }
        LocalDate today = LocalDate.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.all("areaFrans")) {
            JsonObject owner = store.find("users", str(f, "userId", ""));
            if (!str(owner, "companyId", "").equals(str(me, "companyId", "")) || !(me.has("team") || str(me, "id", "").equals(str(owner, "id", "")))) continue;
            String end = str(f, "endTime", null);
            if (end == null) continue;
            LocalDate e = LocalDate.parse(end.substring(0, 10));
            if (!e.isBefore(today) && !e.isAfter(today.plusDays(30))) rows.add(view(f, me));
        }
        rows.sort((a, b) -> str(a, "endTime", "").compareTo(str(b, "endTime", "")));
        return TaskApi.page(rows, r);
    }

    /** An application as AuthorizeEveryDetailActivity reads it (franStatus 0 passed, 1 in review, 2 refused); franId: the authorisation it made. */
    Object applicationDetail(Req r, String id) {
        JsonObject me = r.user();
        JsonObject a = store.find("franApplies", id);
        if (a == null) throw new ApiError(9000001, "该申请已不存在");
        JsonObject o = store.find("orgs", str(a, "orgId", "")), p = store.find("products", str(a, "productId", ""));
        JsonObject fran = held(str(a, "orgId", ""), str(a, "productId", ""));
        int st = a.get("franStatus").getAsInt();
        JsonObject v = new JsonObject();
        if (st == 0 && fran != null) v.addProperty("franId", str(fran, "id", ""));
        v.addProperty("franStatus", st);
        v.addProperty("franStatusLabel", st == 0 ? "已通过" : st == 1 ? "审核中" : "未通过");
        v.addProperty("isPrinciple", me.has("team") ? 1 : 0);
        v.addProperty("hosName", str(o, "name", ""));
        v.addProperty("drugsName", str(p, "name", ""));
        v.addProperty("productGuige", str(p, "spec", ""));
        if (p != null && p.has("factory")) v.addProperty("productFactory", str(p, "factory", ""));
        v.addProperty("userName", str(store.find("users", str(a, "userId", "")), "name", ""));
        v.addProperty("timeLimit", label("date_type", str(a, "months", "")));
        v.addProperty("applyUserName", str(store.find("users", str(a, "applicantId", "")), "name", ""));
        v.addProperty("applyDate", str(a, "applyDate", ""));
        v.addProperty("checkUserName", str(store.find("users", str(a, "checkUserId", "")), "name", ""));
        if (a.has("recommender")) v.addProperty("recommender", str(a, "recommender", ""));
        v.addProperty("developer", str(a, "developer", ""));
        v.addProperty("checkDate", str(a, "checkDate", ""));
        v.addProperty("checkInfo", str(a, "checkInfo", ""));
        return v;
    }

    /** The application a notice of mine (activityId) is about. */
    Object applicationByNotice(Req r) {
        JsonObject n = store.find("notices", r.need("id"));
        if (n == null || !str(r.user(), "id", "").equals(str(n, "userId", ""))) throw new ApiError(3000001, "消息不存在");
        return applicationDetail(r, str(n, "activityId", ""));
    }
}
