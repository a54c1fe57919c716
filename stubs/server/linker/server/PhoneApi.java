// Stand-in for the company backend: customers' phone numbers and the calls the app uploads. A call
// uploaded without a task becomes a call task waiting to be confirmed (api/task/unconfirmed/*); once
// confirmed, the call is the phone visit's record.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static linker.server.Store.str;

public class PhoneApi {
    private final StubServer server;
    private final Store store;

    PhoneApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/phone/savePhoneRecord", this::savePhoneRecord);
        server.route("api/phone/bingCusPhone", this::bindPhone);
        server.route("api/customer/queryCusPhoByCusId", this::customerPhones);
        server.route("api/customer/quickPhone/customerList", this::phoneBook);
        server.route("api/task/unconfirmed/getUnConfirmedTaskList", this::unconfirmedList);
        server.route("api/task/unconfirmed/getUnConfirmedTaskInfo", this::unconfirmedInfo);
        server.route("api/task/unconfirmed/deleteUnconfirmedTask", this::deleteUnconfirmed);
        server.route("api/task/unconfirmed/createUnconfirmedTask", this::createFromUnconfirmed);
        server.route("api/phone/getTaskPhoneRecord", this::taskCalls);
    }

    /** The calls of a task (CallRecord's Record rows), newest first, paged; the app uploads outgoing calls only (source 1). */
    Object taskCalls(Req r) {
        JsonObject t = store.find("tasks", r.need("taskId"));
        if (t == null || !str(store.find("users", str(t, "userId", null)), "companyId", "").equals(str(r.user(), "companyId", "")))
            throw new ApiError(2003004, "任务不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("phoneRecords", "taskId", str(t, "id", ""))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(c, "id", ""));
            row.addProperty("cusName", str(store.find("customers", str(t, "cusId", null)), "name", ""));
            row.addProperty("startTime", str(c, "startTime", ""));
            row.add("duration", c.get("duration"));
            row.addProperty("source", 1);
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "startTime", "")).reversed());
        return TaskApi.page(rows, r);
    }

    /** Stores a call; one without taskId to a known customer is kept as an unconfirmed call task. */
    Object savePhoneRecord(Req r) {
        JsonObject me = r.user();
        String phone = r.need("phone").replaceAll("[- ]", "");
        String start = r.need("startTime");
        int duration = r.getInt("duration", 0);
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", str(me, "id", ""));
        rec.addProperty("taskId", r.get("taskId", ""));
        rec.addProperty("phone", phone);
        rec.addProperty("startTime", start);
        rec.addProperty("duration", duration);
        rec.addProperty("lat", r.get("lat", ""));
        rec.addProperty("lon", r.get("lon", ""));
        store.add("phoneRecords", rec);
        if (r.get("taskId") != null) return null;
        List<JsonObject> found = new ArrayList<>();
        JsonObject called = r.get("cusId") != null ? store.find("customers", r.get("cusId")) : null;
        if (called != null) found.add(called);
        for (JsonObject c : store.where("customers", "companyId", str(me, "companyId", "")))
            if (c != called && phones(c).contains(phone)) found.add(c);
        if (found.isEmpty()) return null;
        LocalDateTime begin = LocalDateTime.parse(start, TaskApi.TIME);
        JsonObject u = new JsonObject();
        u.addProperty("userId", str(me, "id", ""));
        u.addProperty("phone", phone);
        u.addProperty("startTime", start);
        u.addProperty("endTime", begin.plusSeconds(duration).format(TaskApi.TIME));
        u.addProperty("duration", duration);
        u.addProperty("timeKey", start.substring(0, 16));
        u.addProperty("duration", duration);
        JsonArray customers = new JsonArray();
        for (JsonObject cus : found) {
            JsonObject org = store.find("orgs", str(cus, "orgId", null));
            JsonObject c = new JsonObject();
            c.addProperty("cusId", str(cus, "id", ""));
            c.addProperty("cusName", str(cus, "name", ""));
            c.addProperty("orgId", str(org, "id", ""));
            c.addProperty("orgName", str(org, "name", ""));
            c.addProperty("orgType", str(org, "orgType", ""));
            c.addProperty("departmentName", str(cus, "departmentName", ""));
            c.addProperty("authAndAuthOn", 0);
            List<JsonObject> phoneVisit = store.where("dicts", "type", "phone_visit_type");
            if (!phoneVisit.isEmpty()) c.addProperty("visitTypeId", str(phoneVisit.get(0), "id", ""));
            customers.add(c);
        }
        // The row shows the first customer; the confirm screen lets the user pick among them.
        for (String f : new String[]{"cusId", "cusName", "orgId", "orgName", "orgType"})
            u.add(f, customers.get(0).getAsJsonObject().get(f));
        u.add("customerList", customers);
        store.add("unconfirmedTasks", u);
        return null;
    }

    Object bindPhone(Req r) {
        JsonObject cus = myCustomer(r, r.need("id"));
        String phone = r.need("phone").replaceAll("[- ]", "");
        if (!phone.matches("1\\d{10}")) throw new ApiError(2006001, "手机号格式不正确");
        for (String p : phones(cus)) if (p.equals(phone)) return null;
        if (str(cus, "phone", null) == null) cus.addProperty("phone", phone);
        else {
            if (!cus.has("phones")) cus.add("phones", new JsonArray());
            cus.getAsJsonArray("phones").add(phone);
        }
        r.meta.addProperty("message", "绑定成功");
        return null;
    }

    /** A customer's numbers as TelNumberBean rows, the main one first. */
    Object customerPhones(Req r) {
        JsonObject cus = myCustomer(r, r.need("id"));
        JsonArray out = new JsonArray();
        List<String> list = phones(cus);
        for (int i = 0; i < list.size(); i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", str(cus, "id", "") + "-" + i);
            t.addProperty("tagType", "1");
            t.addProperty("phone", list.get(i));
            t.addProperty("realPhone", list.get(i));
            t.addProperty("main", i == 0 ? 1 : 0);
            out.add(t);
        }
        return out;
    }

    /** The company's customers (TeamUser rows), by name, paged; existPhone 1 when one is known. */
    Object phoneBook(Req r) {
        String companyId = str(r.user(), "companyId", "");
        String name = r.get("cusName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject cus : store.where("customers", "companyId", companyId)) {
            if (name != null && !str(cus, "name", "").contains(name)) continue;
            JsonObject org = store.find("orgs", str(cus, "orgId", null));
            JsonObject row = new JsonObject();
            row.addProperty("id", str(cus, "id", ""));
            row.addProperty("cusName", str(cus, "name", ""));
            row.addProperty("orgId", str(org, "id", ""));
            row.addProperty("orgName", str(org, "name", ""));
            row.addProperty("orgType", str(org, "orgType", ""));
            row.addProperty("existPhone", phones(cus).isEmpty() ? 0 : 1);
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "cusName", "")));
        return TaskApi.page(rows, r);
    }

    Object unconfirmedList(Req r) {
        String me = str(r.user(), "id", "");
        List<JsonObject> rows = store.where("unconfirmedTasks", "userId", me);
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "startTime", "")).reversed());
        return TaskApi.page(rows, r);
    }

    Object unconfirmedInfo(Req r) {
        return myUnconfirmed(r);
    }

    Object deleteUnconfirmed(Req r) {
        store.remove("unconfirmedTasks", str(myUnconfirmed(r), "id", ""));
        r.meta.addProperty("message", "删除成功");
        return null;
    }

    /** Confirms a call: it becomes a finished phone-visit task of the caller, with its feedback. */
    Object createFromUnconfirmed(Req r) {
        JsonObject u = myUnconfirmed(r);
        String orgId = r.need("orgId");
        JsonObject t = new JsonObject();
        t.addProperty("userId", str(u, "userId", ""));
        t.addProperty("createById", str(u, "userId", ""));
        t.addProperty("orgId", orgId);
        String cusList = r.get("cusList");
        if (cusList != null) {
            JsonElement e = JsonParser.parseString(cusList);
            if (e.isJsonArray() && e.getAsJsonArray().size() > 0)
                t.addProperty("cusId", str(e.getAsJsonArray().get(0).getAsJsonObject(), "cusId", ""));
        }
        t.addProperty("taskType", "2");
        t.addProperty("title", "电话拜访" + str(store.find("orgs", orgId), "name", ""));
        t.addProperty("visitType", "电话拜访");
        t.addProperty("visitValue", "dhbf");
        t.addProperty("status", "4");
        t.addProperty("startTime", r.get("startTime", str(u, "startTime", "")));
        t.addProperty("endTime", r.get("endTime", str(u, "endTime", "")));
        t.addProperty("sumUp", r.get("sumUp", ""));
        t.addProperty("feedbackId", r.get("feedbackId", ""));
        JsonArray products = new JsonArray();
        for (String p : r.list("productIds")) products.add(p);
        t.add("productIds", products);
        store.add("tasks", t);
        for (JsonObject c : store.where("phoneRecords", "userId", str(u, "userId", "")))
            if (str(c, "phone", "").equals(str(u, "phone", "")) && str(c, "startTime", "").equals(str(u, "startTime", "")))
                c.addProperty("taskId", str(t, "id", ""));
        store.remove("unconfirmedTasks", str(u, "id", ""));
        r.meta.addProperty("message", "创建成功");
        return null;
    }

    private JsonObject myUnconfirmed(Req r) {
        JsonObject u = store.find("unconfirmedTasks", r.need("id"));
        if (u == null || !str(u, "userId", "").equals(str(r.user(), "id", "")))
            throw new ApiError(2006002, "待确认任务不存在");
        return u;
    }

    private JsonObject myCustomer(Req r, String id) {
        JsonObject cus = store.find("customers", id);
        if (cus == null || !str(cus, "companyId", "").equals(str(r.user(), "companyId", "")))
            throw new ApiError(2006003, "客户不存在");
        return cus;
    }

    /** The main phone, then the bound ones. */
    private static List<String> phones(JsonObject cus) {
        List<String> out = new ArrayList<>();
        if (str(cus, "phone", null) != null) out.add(str(cus, "phone", null));
        if (cus.has("phones")) for (JsonElement e : cus.getAsJsonArray("phones")) out.add(e.getAsString());
        return out;
    }
}
