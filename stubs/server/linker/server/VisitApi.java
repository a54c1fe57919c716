// Stand-in for the company backend: planning visits (terminals near a position or by name, their
// customers, products and files, visit types, co-visitors), creating visit tasks, and a task's
// detail, feedback layout (kept per visit type), feedback and supplement, and the last stock counted
// at a terminal, all from stored records.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static linker.server.Store.str;

public class VisitApi {
    /** Task type codes the app reads back (TaskUtils.getTaskTypeString), by terminal type. */
    static final Map<String, String> TYPE_CODES = Map.of("hospital", "1", "manufact", "1", "pharmacy", "501",
            "individual", "601", "distributor", "701", "clinic", "801", "BRAND", "901", "market", "1001");
    private final StubServer server;
    private final Store store;

    VisitApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("task/api/organize/selectOrganizeGeoPage", this::orgGeoPage);
        server.route("api/organize/v3/getRangeOrgByCoordinate", this::orgsInRange);
        server.route("api/SignInOrOut/getSignStateByUser", this::signState);
        server.route("api/customer/getCustomerByOrgIdAndNewlyCusList", this::orgCustomers);
        server.route("api/product/getLatelyData", this::latelyProducts);
        server.route("api/sys/getDeptUserList", this::deptUsers);
        server.route("api/task/createTask", this::createTask);
        server.route("api/OTCProduct/saveOTCProductTask", this::createOtcTask);
        server.route("api/task/getTask", this::task);
        server.route("api/OTCProduct/getFeedBackOtcById", this::task);
        server.route("api/task/getSameCreateTimePicList", r -> new JsonArray());
        server.route("api/taskfield/getTaskFieldInfor", this::fields);
        server.route("api/taskfield/getTaskFieldInforByVisitType", this::fieldsByVisitType);
        server.route("api/task/v2/updateTaskBack", this::feedback);
        server.route("api/OTCProduct/v2/otcFeedBack", this::feedback);
        server.route("api/task/updateTaskSupplet", this::supplement);
        server.route("api/task/getTaskProductList", this::taskProducts);
        server.route("api/task/getTaskFile", this::taskFiles);
        server.route("api/OTCProduct/getLastQuantityInfor", this::lastStock);
    }

    private List<JsonObject> companyOrgs(Req r) {
        return store.where("orgs", "companyId", str(r.user(), "companyId", ""));
    }

    /** A terminal as the pickers read it (utils.bean.Device). */
    private static JsonObject device(JsonObject org) {
        JsonObject d = new JsonObject();
        d.addProperty("id", str(org, "id", ""));
        d.addProperty("orgId", str(org, "id", ""));
        d.addProperty("orgName", str(org, "name", ""));
        d.addProperty("orgType", str(org, "orgType", ""));
        d.addProperty("lat", Double.parseDouble(str(org, "lat", "0")));
        d.addProperty("lon", Double.parseDouble(str(org, "lon", "0")));
        d.addProperty("orgAddress", str(org, "address", ""));
        d.addProperty("isPhone", 0);
        return d;
    }

    /** Metres between two positions (great circle). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Terminals within the company's range (settings.visitRange metres) of lat/lon, nearest first. */
    private List<JsonObject> near(Req r) {
        double lat = Double.parseDouble(r.need("lat")), lon = Double.parseDouble(r.need("lon"));
        double range = store.settings.has("visitRange") ? store.settings.get("visitRange").getAsDouble() : 2000;
        String name = r.get("orgName"), type = r.get("orgType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : companyOrgs(r)) {
            if (name != null && !str(o, "name", "").contains(name)) continue;
            if (type != null && !type.equals(str(o, "orgType", ""))) continue;
            double d = distance(lat, lon, Double.parseDouble(str(o, "lat", "0")), Double.parseDouble(str(o, "lon", "0")));
            if (d > range) continue;
            JsonObject v = device(o);
            v.addProperty("distance", Math.round(d));
            JsonArray cus = new JsonArray();
            for (JsonObject c : store.where("customers", "orgId", str(o, "id", ""))) {
                JsonObject u = customer(c);
                u.addProperty("authStatus", 1);
                cus.add(u);
            }
            v.add("customerList", cus);
            rows.add(v);
        }
        rows.sort(Comparator.comparingDouble(v -> v.get("distance").getAsDouble()));
        return rows;
    }

    Object orgGeoPage(Req r) {
        return TaskApi.page(near(r), r);
    }

    Object orgsInRange(Req r) {
        return Store.array(near(r));
    }

    /** A quick visit needs the caller's earlier visits signed out: one still signed in today is refused (2005003). */
    Object signState(Req r) {
        String me = str(r.user(), "id", "");
        String today = java.time.LocalDate.now().toString();
        for (JsonObject t : store.where("tasks", "userId", me))
            if (str(t, "startTime", "").startsWith(today) && "2".equals(str(t, "status", "")))
                throw new ApiError(2005003, "您在" + str(store.find("orgs", str(t, "orgId", null)), "name", "") + "的拜访尚未签退，请先签退");
        JsonObject d = new JsonObject();
        d.addProperty("signState", 0);
        return d;
    }

    /** A customer as the pickers read it (utils.bean.TeamUser). */
    JsonObject customer(JsonObject c) {
        JsonObject org = store.find("orgs", str(c, "orgId", null));
        JsonObject u = new JsonObject();
        u.addProperty("id", str(c, "id", ""));
        u.addProperty("cusId", str(c, "id", ""));
        u.addProperty("cusName", str(c, "name", ""));
        u.addProperty("orgId", str(org, "id", ""));
        u.addProperty("orgName", str(org, "name", ""));
        u.addProperty("orgType", str(org, "orgType", ""));
        u.addProperty("departmentName", str(c, "departmentName", ""));
        return u;
    }

    /** A terminal's customers, and those the caller visited there lately (newest task first). */
    Object orgCustomers(Req r) {
        String orgId = r.need("orgId");
        JsonObject org = store.find("orgs", orgId);
        if (org == null || !str(org, "companyId", "").equals(str(r.user(), "companyId", "")))
            throw new ApiError(2007001, "终端不存在");
        List<JsonObject> all = new ArrayList<>();
        String depts = r.get("departments"); // the departments picked for a meeting's customers
        for (JsonObject c : store.where("customers", "orgId", orgId))
            if (depts == null || List.of(depts.split(",")).contains(str(c, "department", ""))) all.add(customer(c));
        Set<String> recent = new LinkedHashSet<>();
        List<JsonObject> mine = store.where("tasks", "userId", str(r.user(), "id", ""));
        mine.sort(Comparator.comparing((JsonObject t) -> str(t, "startTime", "")).reversed());
        for (JsonObject t : mine) if (orgId.equals(str(t, "orgId", ""))) recent.addAll(cusIds(t));
        JsonArray newly = new JsonArray();
        for (String id : recent) {
            JsonObject c = store.find("customers", id);
            if (c != null && orgId.equals(str(c, "orgId", ""))) newly.add(customer(c));
        }
        JsonObject d = new JsonObject();
        d.add("cusList", TaskApi.page(all, r));
        d.add("newlyCusList", newly);
        return d;
    }

    private JsonObject product(JsonObject p) {
        JsonObject v = new JsonObject();
        v.addProperty("id", str(p, "id", ""));
        v.addProperty("productId", str(p, "id", ""));
        v.addProperty("productName", str(p, "name", ""));
        v.addProperty("productGuige", str(p, "spec", ""));
        v.addProperty("productFactory", str(p, "factory", ""));
        v.addProperty("fileNum", String.valueOf(store.where("files", "productId", str(p, "id", "")).size()));
        v.addProperty("authFlag", "0");
        v.addProperty("isCollect", 0);
        return v;
    }

    /** Products of the caller's earlier tasks at this terminal. */
    Object latelyProducts(Req r) {
        String orgId = r.need("orgId");
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject t : store.where("tasks", "userId", str(r.user(), "id", "")))
            if (orgId.equals(str(t, "orgId", "")) && t.has("productIds"))
                t.getAsJsonArray("productIds").forEach(e -> ids.add(e.getAsString()));
        JsonArray out = new JsonArray();
        for (String id : ids) if (store.find("products", id) != null) out.add(product(store.find("products", id)));
        return out;
    }

    /** The company as one tree of departments and their users (OldTeamBean). */
    Object deptUsers(Req r) {
        String companyId = str(r.user(), "companyId", "");
        JsonObject root = new JsonObject();
        root.addProperty("id", companyId);
        root.addProperty("name", str(store.find("companies", companyId), "name", ""));
        root.add("subDeptList", depts(companyId, null));
        root.add("deptUserList", new JsonArray());
        JsonArray out = new JsonArray();
        out.add(root);
        return out;
    }

    private JsonArray depts(String companyId, String parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject o : store.where("offices", "companyId", companyId)) {
            if (!String.valueOf(parentId).equals(String.valueOf(str(o, "parentId", null)))) continue;
            JsonObject d = new JsonObject();
            d.addProperty("id", str(o, "id", ""));
            d.addProperty("name", str(o, "name", ""));
            d.add("subDeptList", depts(companyId, str(o, "id", "")));
            JsonArray users = new JsonArray();
            for (JsonObject u : store.where("users", "officeId", str(o, "id", ""))) {
                JsonObject v = new JsonObject();
                v.addProperty("id", str(u, "id", ""));
                v.addProperty("name", str(u, "name", ""));
                v.addProperty("officeName", str(o, "name", ""));
                users.add(v);
            }
            d.add("deptUserList", users);
            out.add(d);
        }
        return out;
    }

    /** A new task of the caller at a terminal of the company, open ("1"). */
    private JsonObject newTask(Req r, JsonObject org, String start, String end) {
        JsonObject me = r.user();
        if (LocalDateTime.parse(end, TaskApi.TIME).isBefore(LocalDateTime.parse(start, TaskApi.TIME)))
            throw new ApiError(2007002, "结束时间必须大于开始时间");
        JsonObject t = new JsonObject();
        t.addProperty("userId", str(me, "id", ""));
        t.addProperty("createById", str(me, "id", ""));
        t.addProperty("orgId", str(org, "id", ""));
        t.addProperty("title", "拜访" + str(org, "name", ""));
        t.addProperty("status", "1");
        t.addProperty("startTime", start);
        t.addProperty("endTime", end);
        t.addProperty("remarks", r.get("remarks", ""));
        JsonArray follow = new JsonArray();
        if (r.get("followId") != null) for (String id : r.get("followId").split(",")) follow.add(id);
        t.add("followUserIds", follow);
        t.addProperty("followUserName", r.get("followName", ""));
        if ("1".equals(r.get("quickFlag"))) {
            // A quick visit is made on site: it starts signed in at the caller's position.
            t.addProperty("quickFlag", "1");
            t.addProperty("status", "2");
            t.addProperty("signState", "2");
            t.addProperty("signInDate", LocalDateTime.now().format(TaskApi.TIME));
            t.addProperty("actLat", r.get("actLat", ""));
            t.addProperty("actLon", r.get("actLon", ""));
        }
        return t;
    }

    private JsonObject myOrg(Req r) {
        JsonObject org = store.find("orgs", r.need("orgId"));
        if (org == null || !str(org, "companyId", "").equals(str(r.user(), "companyId", "")))
            throw new ApiError(2007001, "终端不存在");
        return org;
    }

    /** Sets visitType (labels), visitValue and visitTypeId from the terminal type's visit-type dictionary. */
    private void visitTypes(JsonObject t, JsonObject org, String values) {
        String key = dictKey(str(org, "orgType", ""));
        List<String> labels = new ArrayList<>();
        for (String v : values.split(","))
            for (JsonObject d : store.where("dicts", "type", key))
                if (v.equals(str(d, "value", ""))) {
                    labels.add(str(d, "label", ""));
                    if (!t.has("visitTypeId")) t.addProperty("visitTypeId", str(d, "id", ""));
                }
        if (labels.isEmpty()) throw new ApiError(2007003, "拜访类型不存在");
        t.addProperty("visitType", String.join(",", labels));
        t.addProperty("visitValue", values);
    }

    static String dictKey(String orgType) {
        switch (orgType) {
            case "pharmacy": return "pharmacy_visit_type";
            case "clinic": return "clinic_visit_type";
            case "market": return "market_visit_type";
            case "individual": return "individual_visit_type";
            case "distributor": return "distributor_visit_type";
            default: return "orgnanize_visit_type";
        }
    }

    private static JsonObject taskIds(List<JsonObject> tasks) {
        JsonObject ids = new JsonObject();
        for (int i = 0; i < tasks.size(); i++) ids.addProperty(String.valueOf(i), str(tasks.get(i), "id", ""));
        JsonObject d = new JsonObject();
        d.add("taskIds", ids);
        return d;
    }

    /** One task per customer of cusList ([{cusId, visitType, productIds, filesId}]). */
    Object createTask(Req r) {
        JsonObject org = myOrg(r);
        String start = r.need("startTime"), end = r.need("endTime");
        JsonElement list = JsonParser.parseString(r.need("cusList"));
        if (!list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new ApiError(1000001, "缺少参数cusList");
        List<JsonObject> made = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            JsonObject cus = store.find("customers", str(c, "cusId", null));
            if (cus == null || !str(org, "id", "").equals(str(cus, "orgId", ""))) throw new ApiError(2007004, "客户不存在");
            JsonObject t = newTask(r, org, start, end);
            t.addProperty("cusId", str(cus, "id", ""));
            t.addProperty("taskType", TYPE_CODES.getOrDefault(str(org, "orgType", ""), "1"));
            if ("dhbf".equals(str(c, "visitType", ""))) {
                t.addProperty("visitType", "电话拜访");
                t.addProperty("visitValue", "dhbf");
            } else visitTypes(t, org, str(c, "visitType", ""));
            t.add("productIds", ids(str(c, "productIds", "")));
            t.add("fileIds", ids(str(c, "filesId", "")));
            made.add(store.add("tasks", t));
        }
        r.meta.addProperty("message", "创建成功");
        return taskIds(made);
    }

    /** One task for the customers cusId ("a,b") with the products of manProduct ([{productId, visitType, fileIds}]). */
    Object createOtcTask(Req r) {
        JsonObject org = myOrg(r);
        JsonObject t = newTask(r, org, r.need("startTime"), r.need("endTime"));
        String code = r.get("taskType", TYPE_CODES.getOrDefault(str(org, "orgType", ""), "501"));
        t.addProperty("taskType", code);
        JsonArray products = new JsonArray(), files = new JsonArray();
        if ("901".equals(code)) {
            t.addProperty("title", "品牌展示" + str(org, "name", ""));
            t.addProperty("visitType", "品牌展示");
        } else {
            JsonArray cus = ids(r.need("cusId"));
            for (JsonElement c : cus)
                if (!str(org, "id", "").equals(str(store.find("customers", c.getAsString()), "orgId", "")))
                    throw new ApiError(2007004, "客户不存在");
            t.addProperty("cusId", cus.get(0).getAsString());
            t.add("cusIds", cus);
            JsonElement man = JsonParser.parseString(r.need("manProduct"));
            String values = "";
            for (JsonElement e : man.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                products.add(str(p, "productId", ""));
                for (JsonElement f : ids(str(p, "fileIds", ""))) files.add(f);
                values = str(p, "visitType", "");
            }
            if (products.size() == 0) throw new ApiError(2007005, "请选择产品");
            visitTypes(t, org, values);
        }
        t.add("productIds", products);
        t.add("fileIds", files);
        store.add("tasks", t);
        r.meta.addProperty("message", "创建成功");
        return taskIds(List.of(t));
    }

    private static JsonArray ids(String csv) {
        JsonArray a = new JsonArray();
        for (String s : csv.split(",")) if (!s.isBlank()) a.add(s.trim());
        return a;
    }

    private static List<String> cusIds(JsonObject t) {
        List<String> out = new ArrayList<>();
        if (t.has("cusIds")) t.getAsJsonArray("cusIds").forEach(e -> out.add(e.getAsString()));
        else if (str(t, "cusId", null) != null) out.add(str(t, "cusId", null));
        return out;
    }

    JsonObject myTask(Req r, String id) {
        JsonObject t = store.find("tasks", id);
        if (t == null) throw new ApiError(2003004, "任务不存在");
        JsonObject me = r.user();
        String owner = str(t, "userId", "");
        if (!str(me, "id", "").equals(owner) && !str(me, "companyId", "").equals(str(store.find("users", owner), "companyId", "")))
            throw new ApiError(2003007, "不是您的任务");
        return t;
    }

    /** A task's detail (utils.bean.Task): the home row's fields, its customers and visit type id. */
    Object task(Req r) {
        JsonObject t = myTask(r, r.get("id", r.get("taskInforId")));
        JsonObject v = server.task.view(t);
        JsonObject org = store.find("orgs", str(t, "orgId", null));
        if (!t.has("visitTypeId"))
            for (JsonObject d : store.where("dicts", "type", dictKey(str(org, "orgType", ""))))
                if (str(d, "label", "").equals(str(t, "visitType", ""))) v.addProperty("visitTypeId", str(d, "id", ""));
        JsonArray list = new JsonArray();
        for (String id : cusIds(t)) if (store.find("customers", id) != null) list.add(customer(store.find("customers", id)));
        v.add("customerList", list);
        if (list.size() > 0) v.add("customer", list.get(0));
        v.addProperty("feedBackId", str(t, "feedbackId", null));
        if (t.has("productIds") && t.getAsJsonArray("productIds").size() > 0)
            v.addProperty("productId", t.getAsJsonArray("productIds").get(0).getAsString());
        return v;
    }

    /** The feedback form of a visit type: records of "taskFields" with that dictId, in order, with empty picture lists. */
    Object fields(Req r) {
        return form(r.need("dictId"));
    }

    JsonArray form(String dictId) {
        JsonArray out = new JsonArray();
        for (JsonObject f : store.where("taskFields", "dictId", dictId)) {
            JsonObject v = f.deepCopy();
            for (String k : new String[]{"picNameList", "picUrlList", "picIdList"}) v.add(k, new JsonArray());
            out.add(v);
        }
        if (out.size() == 0) throw new ApiError(0, "ok");
        return out;
    }

    Object fieldsByVisitType(Req r) {
        String value = r.get("visitType");
        for (JsonObject d : store.all("dicts"))
            if (value != null && value.equals(str(d, "value", "")) && !store.where("taskFields", "dictId", str(d, "id", "")).isEmpty())
                return form(str(d, "id", ""));
        throw new ApiError(0, "ok");
    }

    /** Feedback: the summary (sumUp or a field's column), label, pictures; the task waits for sign-out ("8"). */
    Object feedback(Req r) {
        JsonObject t = myTask(r, r.get("id", r.get("taskInforId")));
        if (!str(t, "userId", "").equals(str(r.user(), "id", ""))) throw new ApiError(2003007, "不是您的任务");
        String status = str(t, "status", "");
        if (!"2".equals(status) && !"7".equals(status) && !"8".equals(status)) throw new ApiError(2007006, "任务未签入，不能反馈");
        JsonObject fb = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet())
            if (!e.getKey().equals("id") && !e.getKey().equals("taskInforId") && !e.getKey().equals("versionCode"))
                fb.addProperty(e.getKey(), e.getValue());
        t.add("feedback", fb);
        t.addProperty("sumUp", r.get("sumUp", "暂无"));
        t.addProperty("feedbackId", r.get("feedbackId", "1"));
        t.addProperty("feedbackDate", LocalDateTime.now().format(TaskApi.TIME));
        // Pictures by type: picTypeList {"<picType>": [{id, fbAddress}]} as the detail shows them.
        JsonObject pics = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getValue().trim().startsWith("[")) continue;
            for (JsonElement p : JsonParser.parseString(e.getValue()).getAsJsonArray()) {
                if (!p.isJsonObject() || !p.getAsJsonObject().has("fb_type")) continue;
                JsonObject o = p.getAsJsonObject();
                String type = str(o, "fb_type", "");
                if (!pics.has(type)) pics.add(type, new JsonArray());
                JsonObject pic = new JsonObject();
                pic.addProperty("id", store.nextId());
                pic.addProperty("fbAddress", str(o, "fb_address", ""));
                if (o.has("picId")) pic.addProperty("picId", str(o, "picId", ""));
                pics.getAsJsonArray(type).add(pic);
            }
        }
        if (pics.size() > 0) t.addProperty("picTypeList", pics.toString());
        if (!"7".equals(status)) t.addProperty("status", "8");
        else t.addProperty("status", "4");
        r.meta.addProperty("message", "反馈成功");
        return null;
    }

    Object supplement(Req r) {
        JsonObject t = myTask(r, r.need("id"));
        if (str(t, "sumUp", null) == null && !"4".equals(str(t, "status", ""))) throw new ApiError(2007007, "任务未完成，不能补充");
        if (str(t, "suppletNotes", null) != null) throw new ApiError(2007008, "任务已补充");
        t.addProperty("suppletNotes", r.need("suppletNotes"));
        t.addProperty("suppletDate", LocalDateTime.now().format(TaskApi.TIME));
        r.meta.addProperty("message", "补充成功");
        return null;
    }

    Object taskProducts(Req r) {
        JsonObject t = myTask(r, r.need("id"));
        List<JsonObject> rows = new ArrayList<>();
        if (t.has("productIds"))
            for (JsonElement e : t.getAsJsonArray("productIds")) {
                JsonObject p = store.find("products", e.getAsString());
                if (p != null) rows.add(product(p));
            }
        return TaskApi.page(rows, r);
    }

    Object taskFiles(Req r) {
        JsonObject t = myTask(r, r.need("id"));
        List<JsonObject> rows = new ArrayList<>();
        if (t.has("fileIds"))
            for (JsonElement e : t.getAsJsonArray("fileIds")) {
                JsonObject f = store.find("files", e.getAsString());
                if (f == null) continue;
                JsonObject v = f.deepCopy();
                v.addProperty("taskFileId", str(t, "id", "") + "-" + str(f, "id", ""));
                v.addProperty("productName", str(store.find("products", str(f, "productId", null)), "name", ""));
                rows.add(v);
            }
        return TaskApi.page(rows, r);
    }

    /** The stock, purchases and sales the newest feedback at the terminal orgId counted for productId (LastStockBean); none yet, no data. */
    Object lastStock(Req r) {
        String org = str(myOrg(r), "id", ""), product = r.need("productId");
        JsonObject last = null;
        for (JsonObject t : store.where("tasks", "orgId", org)) {
            JsonObject fb = t.has("feedback") ? t.getAsJsonObject("feedback") : null;
            if (fb != null && fb.has("nowstock") && product.equals(str(fb, "productId", ""))
                    && (last == null || str(t, "feedbackDate", "").compareTo(str(last, "feedbackDate", "")) > 0)) last = t;
        }
        if (last == null) return null;
        JsonObject o = new JsonObject();
        for (String f : new String[]{"nowstock", "quantityIn", "quantityOut"}) o.addProperty(f, str(last.getAsJsonObject("feedback"), f, ""));
        o.addProperty("updateDate", str(last, "feedbackDate", ""));
        return o;
    }
}
