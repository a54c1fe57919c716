// Stand-in for the company backend: customers (TeamUser) of the caller's company, their tags,
// phones, WeChat binding, visits and online interactions, computed from the stored records.
// Stored customers keep their name under "name" (as the tasks read it) and give it as cusName.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static linker.server.Store.str;

public class CustomerApi {
    private static final String[] FIELDS = {"sex", "pharmacists", "sendAddress", "birthDate", "sociologyPost", "adminPost",
            "major", "contactName", "cooperation", "hobby", "region", "school", "remarks", "cusType", "posit", "department",
            "distributorPost", "certificateCode", "cusPicAddress"};
    private final StubServer server;
    private final Store store;

    CustomerApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/customerBind/newCustomerList", this::customerList);
        server.route("api/lable/getTagList", this::tagList);
        server.route("api/customer/getCustomerById", this::customerById);
        server.route("api/customer/getIndividualList", this::individualList);
        server.route("api/customer/createCustomer", this::createCustomer);
        server.route("api/customer/getRepeatPhoneCusList", this::repeatPhoneList);
        server.route("api/customer/viewAuthCode", r -> str(own(r, r.need("cusId")), "certificateCode", ""));
        server.route("task/api/task/cus/taskListByCusId", this::visits);
        server.route("api/business/getCustomerList", this::visitors);
        server.route("api/business/getOnlineStatistics", this::onlineStatistics);
        server.route("api/business/getActivityInfoNum", r -> activities(r).size());
        server.route("api/business/getActivityInfoList", this::activityList);
        server.route("api/business/getArticleSurveyRecordList", this::readRecords);
        server.route("api/areafran/getAreaFranByIndividualCusId", this::authorisations);
        server.route("task/api/customer/getCustomerProductList", this::deliveries);
        server.route("api/customerBind/newWaitBindingList", this::waitingFollowers);
        server.route("api/customerBind/bindingCustomer", this::bind);
        server.route("api/customerBind/untyingCustomer", this::unbind);
    }

    /** The company's customers, by name, WeChat binding (1 / 0) and tag, paged. */
    Object customerList(Req r) {
        String name = r.get("cusName");
        String binding = r.get("binding");
        String tag = r.get("cusTags");
        // noneProductTag=1: only customers without a label for productId.
        List<String> labelled = new ArrayList<>();
        if ("1".equals(r.get("noneProductTag")))
            for (JsonObject l : store.where("productLabels", "productId", r.need("productId"))) labelled.add(str(l, "cusId", ""));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(r)) {
            if (labelled.contains(str(c, "id", ""))) continue;
            if (name != null && !str(c, "name", "").contains(name)) continue;
            if (binding != null && !binding.equals(str(c, "binding", "0"))) continue;
            if (tag != null && !ids(c, "tagIds").contains(tag)) continue;
            out.add(view(c));
        }
        return TaskApi.page(out, r);
    }

    /** The company's customer tags (CusTag). */
    Object tagList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.where("cusTags", "companyId", str(r.user(), "companyId", ""))) out.add(t);
        return TaskApi.page(out, r);
    }

    Object customerById(Req r) {
        return view(own(r, r.need("id")));
    }

    /** The caller's distributors: customers of individual (distributor) terminals. */
    Object individualList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : mine(r))
            if ("individual".equals(str(store.find("orgs", str(c, "orgId", null)), "orgType", ""))) out.add(view(c));
        return out;
    }

    /** Adds a customer, or changes the one given by id; a phone held by another customer is refused (7000001). */
    Object createCustomer(Req r) {
        JsonObject me = r.user();
        JsonObject c = r.get("id") == null ? null : own(r, r.get("id"));
        String name = r.need("cusName");
        JsonObject org = store.find("orgs", c == null ? r.need("orgId") : r.get("orgId", str(c, "orgId", "")));
        if (org == null || !str(org, "companyId", "").equals(str(me, "companyId", ""))) throw new ApiError(7000002, "终端不存在");
        JsonArray phones = new JsonArray();
        if (r.get("tps") != null) phones = JsonParser.parseString(r.get("tps")).getAsJsonArray();
        for (JsonElement p : phones) {
            String phone = str(p.getAsJsonObject(), "phone", "");
            for (JsonObject o : mine(r))
                if (o != c && phonesOf(o).contains(phone)) throw new ApiError(7000001, "手机号重复", new JsonPrimitive(phone));
        }
        if (c == null) {
            c = new JsonObject();
            c.addProperty("companyId", str(me, "companyId", ""));
            c.addProperty("createById", str(me, "id", ""));
            c.addProperty("binding", 0);
            store.add("customers", c);
        }
        c.addProperty("name", name);
        c.addProperty("orgId", str(org, "id", ""));
        if (r.get("tps") != null) {
            for (JsonElement p : phones) if (!p.getAsJsonObject().has("id") || str(p.getAsJsonObject(), "id", "").isEmpty())
                p.getAsJsonObject().addProperty("id", store.nextId());
            c.add("phones", phones);
            c.remove("phone");
        }
        for (String f : FIELDS) if (r.get(f) != null) c.addProperty(f, r.get(f));
        r.meta.addProperty("message", "保存成功");
        return view(c);
    }

    /** Customers other than id holding this phone. */
    Object repeatPhoneList(Req r) {
        String phone = r.need("phone");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(r))
            if (!str(c, "id", "").equals(r.get("id", "")) && phonesOf(c).contains(phone)) out.add(view(c));
        return TaskApi.page(out, r);
    }

    /** The customer's visits (VisitDBean), by visitor and time, newest first, paged. */
    Object visits(Req r) {
        own(r, r.need("cusId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.where("tasks", "cusId", r.get("cusId"))) {
            if (r.get("userId") != null && !r.get("userId").equals(str(t, "userId", ""))) continue;
            if (!inTime(str(t, "startTime", ""), r)) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", str(t, "id", ""));
            v.addProperty("userName", str(store.find("users", str(t, "userId", null)), "name", ""));
            v.addProperty("startTime", str(t, "startTime", ""));
            v.addProperty("actTimeUse", str(t, "actTimeUse", "0"));
            out.add(v);
        }
        out.sort((a, b) -> str(b, "startTime", "").compareTo(str(a, "startTime", "")));
        return TaskApi.page(out, r);
    }

    /** The people who serve this customer: its visitors and its creator. */
    Object visitors(Req r) {
        JsonObject c = own(r, r.need("cusId"));
        List<String> ids = new ArrayList<>();
        for (JsonObject t : store.where("tasks", "cusId", str(c, "id", "")))
            if (!ids.contains(str(t, "userId", ""))) ids.add(str(t, "userId", ""));
        if (c.has("createById") && !ids.contains(str(c, "createById", ""))) ids.add(str(c, "createById", ""));
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject u = store.find("users", id);
            if (u == null) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", id);
            v.addProperty("name", str(u, "name", ""));
            out.add(v);
        }
        return out;
    }

    /** Articles the customer read from the chosen people's shares in the time: count, seconds, surveys opened. */
    Object onlineStatistics(Req r) {
        JsonObject c = own(r, r.need("cusId"));
        int readNum = 0, seconds = 0, surveys = 0;
        for (JsonObject e : interactions(r, c, "cusReads")) {
            readNum++;
            seconds += Integer.parseInt(str(e, "seconds", "0"));
            if ("1".equals(str(e, "survey", "0"))) surveys++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("readNum", readNum);
        d.addProperty("readTimes", seconds / 60 + "分钟");
        d.addProperty("openSurveyNum", surveys);
        return d;
    }

    /** The customer's reads of the chosen people's shares in the time (type 2: those that opened the article's survey), newest first, paged. */
    Object readRecords(Req r) {
        JsonObject c = own(r, r.need("cusId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : interactions(r, c, "cusReads")) {
            if ("2".equals(r.get("type")) && !"1".equals(str(e, "survey", "0"))) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", str(e, "id", ""));
            v.addProperty("cusName", str(c, "name", ""));
            v.addProperty("title", str(store.find("articles", str(e, "articleId", null)), "title", ""));
            v.addProperty("updateDate", str(e, "date", ""));
            v.addProperty("readTimes", Integer.parseInt(str(e, "seconds", "0")));
            v.addProperty("isSubmit", Integer.parseInt(str(e, "submit", "0")));
            out.add(v);
        }
        out.sort((a, b) -> str(b, "updateDate", "").compareTo(str(a, "updateDate", "")));
        return TaskApi.page(out, r);
    }

    /** The published academic activities the customer attends, held by the chosen people in the time, newest first, paged. */
    Object activityList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : activities(r)) {
            JsonObject v = new JsonObject();
            for (String f : new String[]{"id", "creatName", "title", "activityType"}) v.addProperty(f, str(t, f, ""));
            v.addProperty("startDate", str(t, "startTime", ""));
            out.add(v);
        }
        out.sort((a, b) -> str(b, "startDate", "").compareTo(str(a, "startDate", "")));
        return TaskApi.page(out, r);
    }

    private List<JsonObject> activities(Req r) {
        JsonObject c = own(r, r.need("cusId"));
        List<String> users = r.list("userIdJson");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.all("tasks")) {
            if (!AcademicApi.isActivity(t) || !"1".equals(str(t, "submitStatus", "")) || !inTime(str(t, "startTime", ""), r)) continue;
            if (!users.isEmpty() && !users.contains(str(t, "mainHead", "")) && !users.contains(str(t, "creatId", ""))) continue;
            boolean attends = false;
            if (t.has("external")) for (JsonElement e : t.getAsJsonArray("external"))
                attends |= str(c, "id", "").equals(str(e.getAsJsonObject(), "id", null));
            if (attends) out.add(t);
        }
        return out;
    }

    /** A distributor's authorisations (product to terminal, a period), with the days left, paged. */
    Object authorisations(Req r) {
        JsonObject c = own(r, r.need("cusId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.where("areaFrans", "cusId", str(c, "id", ""))) {
            if (r.get("productId") != null && !r.get("productId").equals(str(a, "productId", ""))) continue;
            JsonObject v = productOrgRow(a);
            v.addProperty("startTime", str(a, "startTime", ""));
            v.addProperty("endTime", str(a, "endTime", ""));
            v.addProperty("isShipment", Integer.parseInt(str(a, "isShipment", "0")));
            v.addProperty("updateTypeLable", str(a, "updateTypeLable", ""));
            if (!str(a, "endTime", "").isEmpty()) v.addProperty("remainDays", Math.max(0,
                    java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(str(a, "endTime", "").substring(0, 10)))));
            out.add(v);
        }
        return TaskApi.page(out, r);
    }

    /** A distributor's deliveries (shipments it made) by product, terminal and time, newest first, paged. */
    Object deliveries(Req r) {
        JsonObject c = own(r, r.need("cusId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.where("shipments", "cusId", str(c, "id", ""))) {
            if (r.get("productId") != null && !r.get("productId").equals(str(s, "productId", ""))) continue;
            if (r.get("orgId") != null && !r.get("orgId").equals(str(s, "orgId", ""))) continue;
            String day = str(s, "date", "");
            if (r.get("startDate") != null && day.compareTo(r.get("startDate").substring(0, 10)) < 0) continue;
            if (r.get("endDate") != null && day.compareTo(r.get("endDate").substring(0, 10)) > 0) continue;
            JsonObject v = productOrgRow(s);
            v.addProperty("incomedate", day);
            v.addProperty("salesCount", Integer.parseInt(str(s, "num", "0")));
            out.add(v);
        }
        out.sort((a, b) -> str(b, "incomedate", "").compareTo(str(a, "incomedate", "")));
        return TaskApi.page(out, r);
    }

    /** The product and terminal of a record, as ProductOrgByCusDBean names them. */
    private JsonObject productOrgRow(JsonObject rec) {
        JsonObject p = store.find("products", str(rec, "productId", null));
        JsonObject o = store.find("orgs", str(rec, "orgId", null));
        JsonObject v = new JsonObject();
        v.addProperty("sellid", str(rec, "id", ""));
        v.addProperty("productId", str(p, "id", ""));
        v.addProperty("drugsName", str(p, "name", ""));
        v.addProperty("productName", str(p, "name", ""));
        v.addProperty("productGuige", str(p, "spec", ""));
        v.addProperty("productFactory", str(p, "factory", ""));
        v.addProperty("orgId", str(o, "id", ""));
        v.addProperty("orgName", str(o, "name", ""));
        v.addProperty("hosName", str(o, "name", ""));
        return v;
    }

    /** The company's WeChat followers not yet bound to a customer, newest first, by nickname, paged. */
    Object waitingFollowers(Req r) {
        String nick = r.get("nickName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : store.where("wxFollowers", "companyId", str(r.user(), "companyId", "")))
            if (str(f, "cusId", null) == null && (nick == null || str(f, "nickName", "").contains(nick))) out.add(f);
        out.sort((a, b) -> str(b, "createDate", "").compareTo(str(a, "createDate", "")));
        return TaskApi.page(out, r);
    }

    /** Binds follower id to customer cusId (neither may be bound already). */
    Object bind(Req r) {
        JsonObject f = store.find("wxFollowers", r.need("id"));
        JsonObject c = own(r, r.need("cusId"));
        if (f == null || !str(f, "companyId", "").equals(str(r.user(), "companyId", ""))) throw new ApiError(7000004, "微信用户不存在");
        if (str(f, "cusId", null) != null) throw new ApiError(7000005, "该微信已绑定客户");
        if ("1".equals(str(c, "binding", "0"))) throw new ApiError(7000006, "该客户已绑定微信");
        f.addProperty("cusId", str(c, "id", ""));
        c.addProperty("binding", 1);
        c.addProperty("nickName", str(f, "nickName", ""));
        c.addProperty("avatarUrl", str(f, "avatarUrl", ""));
        r.meta.addProperty("message", "绑定成功");
        return null;
    }

    /** Unbinds the customer's WeChat: its follower waits again. */
    Object unbind(Req r) {
        JsonObject c = own(r, r.need("cusId"));
        if (!"1".equals(str(c, "binding", "0"))) throw new ApiError(7000007, "该客户未绑定微信");
        for (JsonObject f : store.where("wxFollowers", "cusId", str(c, "id", ""))) f.remove("cusId");
        c.addProperty("binding", 0);
        c.remove("nickName");
        c.remove("avatarUrl");
        r.meta.addProperty("message", "解绑成功");
        return "ok";
    }

    private List<JsonObject> interactions(Req r, JsonObject c, String table) {
        List<String> users = r.list("userIdJson");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : store.where(table, "cusId", str(c, "id", "")))
            if ((users.isEmpty() || users.contains(str(e, "userId", ""))) && inTime(str(e, "date", ""), r)) out.add(e);
        return out;
    }

    private static boolean inTime(String time, Req r) {
        return (r.get("startTime") == null || time.compareTo(r.get("startTime")) >= 0)
                && (r.get("endTime") == null || time.compareTo(r.get("endTime")) <= 0);
    }

    /** The caller's company's customers. */
    List<JsonObject> mine(Req r) {
        return store.where("customers", "companyId", str(r.user(), "companyId", ""));
    }

    /** A customer of the caller's company, or the not-found error. */
    JsonObject own(Req r, String id) {
        JsonObject c = store.find("customers", id);
        if (c == null || !str(c, "companyId", "").equals(str(r.user(), "companyId", ""))) throw new ApiError(7000003, "客户不存在");
        return c;
    }

    static List<String> ids(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        if (o.has(field)) for (JsonElement e : o.getAsJsonArray(field)) out.add(e.getAsString());
        return out;
    }

    private static List<String> phonesOf(JsonObject c) {
        List<String> out = new ArrayList<>();
        if (c.has("phone")) out.add(str(c, "phone", ""));
        if (c.has("phones")) for (JsonElement p : c.getAsJsonArray("phones")) out.add(str(p.getAsJsonObject(), "phone", ""));
        return out;
    }

    /** A stored customer as the app's TeamUser reads it: with its terminal, tags and phones. */
    JsonObject view(JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonObject org = store.find("orgs", str(c, "orgId", null));
        v.addProperty("cusName", str(c, "name", ""));
        v.addProperty("cusId", str(c, "id", ""));
        v.addProperty("orgName", str(org, "name", ""));
        v.addProperty("orgType", str(org, "orgType", ""));
        v.addProperty("hosLevelName", str(org, "hosLevelName", ""));
        v.addProperty("isPhone", Integer.parseInt(str(org, "isPhone", "1")));
        JsonArray tags = new JsonArray();
        for (String id : ids(c, "tagIds")) if (store.find("cusTags", id) != null) tags.add(store.find("cusTags", id));
        v.add("cusTagList", tags);
        JsonArray phones = new JsonArray();
        if (c.has("phones")) phones = c.getAsJsonArray("phones").deepCopy();
        else if (c.has("phone")) {
            JsonObject p = new JsonObject();
            p.addProperty("id", str(c, "id", "") + "-1");
            p.addProperty("tagType", "1");
            p.addProperty("phone", str(c, "phone", ""));
            p.addProperty("main", 1);
            phones.add(p);
        }
        for (JsonElement p : phones) p.getAsJsonObject().addProperty("realPhone", str(p.getAsJsonObject(), "phone", ""));
        v.add("boyaCusPhoneList", phones);
        v.remove("phones");
        v.remove("tagIds");
        return v;
    }
}
