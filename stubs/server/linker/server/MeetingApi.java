// Stand-in for the company backend: department meetings (科室会, workflow key KSH_SQ) and their
// write-off (KSH_HX). A meeting is kept in "meetings" with the approval process WorkflowApi runs for
// it; its electronic sign-ins in "meetingSigns"; a write-off in "meetingVerifies".
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static linker.server.Store.str;

public class MeetingApi {
    private final StubServer server;
    private final Store store;

    MeetingApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("task/api/depart-meeting/create", this::create);
        server.route("task/api/depart-meeting/get", this::get);
        server.route("task/api/depart-meeting/update", r -> update(r, "meetings"));
        server.route("task/api/depart-meeting/updateSign", this::sign);
        server.route("task/api/depart-meeting/updateSignFile", this::sign);
        server.route("task/api/depart-meeting/formList", this::formList);
        server.route("task/api/depart-meeting-verify/getWriteOffUserList", this::signs);
        server.route("task/api/depart-meeting-verify/checkMeetingUser", this::checkUser);
        server.route("task/api/depart-meeting-verify/create", this::createVerify);
        server.route("task/api/depart-meeting-verify/get", this::getVerify);
        server.route("task/api/depart-meeting-verify/update", r -> update(r, "meetingVerifies"));
        // The application's terminal item: the terminal's departments and a product's recent sales there.
        server.route("api/customer/getDepartmentsByOrgId", this::departments);
        server.route("task/api/shipment/getSaleCount", this::saleCount);
    }

    private JsonObject formData(Req r) {
        JsonElement f = r.json.get("formData");
        if (f == null || !f.isJsonObject()) throw new ApiError(1000001, "缺少参数formData");
        return f.getAsJsonObject();
    }

    private JsonObject definition(Req r, String key) {
        JsonObject d = server.workflow.definition(r.need("processDefinitionId"));
        if (!key.equals(str(d, "key", ""))) throw new ApiError(1009001, "流程模板不存在");
        return d;
    }

    private void need(JsonObject form, String field, String title) {
        if (WorkflowApi.empty(form.get(field))) throw new ApiError(1009002, title + "必填");
    }

    /** A meeting applied for: its form kept, its approval started. */
    Object create(Req r) {
        JsonObject me = r.user();
        JsonObject d = definition(r, "KSH_SQ");
        JsonObject form = formData(r);
        need(form, "title", "会议主题");
        need(form, "startTime", "开始时间");
        need(form, "endTime", "结束时间");
        org(r, str(form, "orgId", null));
        if (str(form, "endTime", "").compareTo(str(form, "startTime", "")) < 0) throw new ApiError(1009002, "结束时间不能早于开始时间");
        JsonObject p = server.workflow.start(me, d, form);
        JsonObject m = form.deepCopy();
        m.remove("id");
        m.addProperty("processInstanceId", str(p, "id", ""));
        m.addProperty("createBy", str(me, "id", ""));
        m.addProperty("companyId", str(me, "companyId", ""));
        m.addProperty("meetingStatus", 0);
        m.addProperty("createDate", LocalDateTime.now().format(TaskApi.TIME));
        return str(store.add("meetings", m), "id", "");
    }

    private JsonObject org(Req r, String id) {
        JsonObject o = id == null ? null : store.find("orgs", id);
        if (o == null || !str(o, "companyId", "").equals(str(r.user(), "companyId", ""))) throw new ApiError(2007001, "终端不存在");
        return o;
    }

    /** The departments the terminal's customers work in (department, departmentName). */
    Object departments(Req r) {
        JsonObject o = org(r, r.need("orgId"));
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject c : store.where("customers", "orgId", str(o, "id", ""))) {
            if (str(c, "department", "").isEmpty() || !seen.add(str(c, "department", ""))) continue;
            JsonObject d = new JsonObject();
            d.addProperty("department", str(c, "department", ""));
            d.addProperty("departmentName", str(c, "departmentName", ""));
            out.add(d);
        }
        return out;
    }

    /** The terminal's shipments of the products, summed this month and in each of the three before. */
    Object saleCount(Req r) {
        JsonObject o = org(r, r.need("orgId"));
        List<String> products = List.of(r.need("productIds").split(","));
        double[] n = new double[4];
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        for (JsonObject s : store.where("shipments", "orgId", str(o, "id", ""))) {
            long ago = ChronoUnit.MONTHS.between(QuotaApi.dateOf(s).withDayOfMonth(1), month);
            if (products.contains(str(s, "productId", "")) && ago >= 0 && ago < 4) n[(int) ago] += Double.parseDouble(str(s, "num", "0"));
        }
        JsonObject out = new JsonObject();
        String[] keys = {"monthSaleNum", "firstSaleNum", "twoSaleNum", "threeSaleNum"};
        for (int i = 0; i < 4; i++) out.addProperty(keys[i], String.valueOf((long) n[i]));
        return out;
    }

    private JsonObject meeting(String processInstanceId) {
        List<JsonObject> m = store.where("meetings", "processInstanceId", processInstanceId);
        if (m.isEmpty()) throw new ApiError(1009005, "会议不存在");
        return m.get(0);
    }

    private List<JsonObject> signsOf(String processInstanceId) {
        return store.where("meetingSigns", "processInstanceId", processInstanceId);
    }

    /** The meeting with its process's number and state, its sign-in count and code, and the write-off template to apply with. */
    Object get(Req r) {
        JsonObject me = r.user();
        JsonObject m = meeting(r.need("processInstanceId"));
        JsonObject p = store.find("bpmInstances", str(m, "processInstanceId", null));
        JsonObject out = m.deepCopy();
        out.addProperty("processNo", str(p, "processNo", ""));
        out.addProperty("processAuditStatus", p.get("processStatus").getAsInt());
        out.addProperty("formName", str(server.workflow.definition(str(p, "processDefinitionId", null)), "name", ""));
        out.addProperty("electronicSignCount", signsOf(str(m, "processInstanceId", null)).size());
        out.addProperty("signUrl", server.domain() + "/share/departMeetingSign.html?processInstanceId=" + str(m, "processInstanceId", ""));
        // The write-off is applied for with the company's KSH_HX template.
        for (JsonObject d : store.where("bpmDefinitions", "companyId", str(me, "companyId", "")))
            if ("KSH_HX".equals(str(d, "key", ""))) out.addProperty("processDefinitionId", str(d, "id", ""));
        return out;
    }

    /** The last approver's figures (the factory's reply, the real fees), sent with their open to-do. */
    Object update(Req r, String table) {
        JsonObject me = r.user();
        JsonObject form = formData(r);
        JsonObject rec = store.find(table, str(form, "id", null));
        if (rec == null) throw new ApiError(1009005, "会议不存在");
        JsonObject t = store.find("bpmTasks", r.need("taskId"));
        if (t == null || !"0".equals(str(t, "taskStatus", "")) || !str(me, "id", "").equals(str(t, "assigneeUserId", ""))
                || !str(rec, "processInstanceId", "").equals(str(t, "processInstanceId", null))) throw new ApiError(1009004, "待办任务不存在");
        for (Map.Entry<String, JsonElement> e : form.entrySet()) if (!e.getKey().equals("id")) rec.add(e.getKey(), e.getValue());
        return "ok";
    }

    /** The creator runs the approved meeting: 1 starts it, 2 signs out, 3 saves its records (photos, paper sign-ins); each in turn. */
    Object sign(Req r) {
        JsonObject me = r.user();
        JsonObject m = store.find("meetings", r.need("id"));
        if (m == null) throw new ApiError(1009005, "会议不存在");
        if (!str(me, "id", "").equals(str(m, "createBy", ""))) throw new ApiError(1009006, "只有会议发起人可以操作");
        if (store.find("bpmInstances", str(m, "processInstanceId", null)).get("processStatus").getAsInt() != 2) throw new ApiError(1009006, "会议尚未审批通过");
        int to = r.getInt("meetingStatus", -1), now = m.get("meetingStatus").getAsInt();
        if (to != now + 1 || to < 1 || to > 3) throw new ApiError(1009006, "会议状态已变更，请刷新");
        String time = LocalDateTime.now().format(TaskApi.TIME);
        m.addProperty("meetingStatus", to);
        if (to == 1) m.addProperty("meetingInDate", time);
        if (to == 2) m.addProperty("meetingOutDate", time);
        for (String f : new String[]{"adrressLon", "adrressLat", "offlineSignCount"}) if (r.get(f) != null) m.addProperty(f, r.get(f));
        if (r.json.get("fileList") instanceof JsonArray) m.add("fileList", r.json.get("fileList"));
        return "ok";
    }

    /** The caller's meetings held and not written off yet: what a write-off can import. */
    Object formList(Req r) {
        JsonObject me = r.user();
        String name = r.get("processName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.where("meetings", "createBy", str(me, "id", ""))) {
            if (m.get("meetingStatus").getAsInt() != 3 || !store.where("meetingVerifies", "departMeetingProcessInstanceId", str(m, "processInstanceId", "")).isEmpty()) continue;
            if (name != null && !str(m, "title", "").contains(name)) continue;
            JsonObject p = store.find("bpmInstances", str(m, "processInstanceId", null));
            JsonObject v = new JsonObject();
            v.addProperty("processInstanceId", str(m, "processInstanceId", ""));
            v.addProperty("processName", str(m, "title", ""));
            v.addProperty("processNo", str(p, "processNo", ""));
            v.addProperty("applyDate", str(p, "applyDate", ""));
            v.addProperty("applyUserName", str(me, "name", ""));
            out.add(v);
        }
        return TaskApi.page(out, r);
    }

    /** The meeting's sign-ins of one kind (1 colleagues, 2 customers). */
    Object signs(Req r) {
        r.user();
        JsonObject m = meeting(r.need("processInstanceId"));
        String type = r.need("userType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : signsOf(str(m, "processInstanceId", null))) if (type.equals(str(s, "userType", ""))) out.add(s);
        return TaskApi.page(out, r);
    }

    /** A customer added by hand: a name and a mobile number not yet signed in. */
    Object checkUser(Req r) {
        r.user();
        JsonObject m = meeting(r.need("processInstanceId"));
        JsonElement users = r.json.get("meetingUserList");
        if (!(users instanceof JsonArray) || ((JsonArray) users).isEmpty()) throw new ApiError(1000001, "缺少参数meetingUserList");
        for (JsonElement e : (JsonArray) users) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "userName", "").isEmpty() || !str(u, "phone", "").matches("1\\d{10}")) throw new ApiError(1009002, "姓名或手机号有误");
            for (JsonObject s : signsOf(str(m, "processInstanceId", null)))
                if (str(u, "phone", "").equals(str(s, "phone", ""))) throw new ApiError(1009007, str(u, "userName", "") + "已签到");
        }
        return "ok";
    }

    /** A held meeting filed for write-off: its actual attendees are its sign-ins, less those taken out, with those added. */
    Object createVerify(Req r) {
        JsonObject me = r.user();
        JsonObject d = definition(r, "KSH_HX");
        JsonObject form = formData(r);
        need(form, "departMeetingProcessInstanceId", "引入表单");
        JsonObject m = meeting(str(form, "departMeetingProcessInstanceId", null));
        if (!str(me, "id", "").equals(str(m, "createBy", ""))) throw new ApiError(1009006, "只有会议发起人可以申请核销");
        if (m.get("meetingStatus").getAsInt() != 3) throw new ApiError(1009006, "请先签出并保存会议信息");
        for (JsonObject v : store.where("meetingVerifies", "departMeetingProcessInstanceId", str(m, "processInstanceId", "")))
            if (store.find("bpmInstances", str(v, "processInstanceId", null)).get("processStatus").getAsInt() != 3) throw new ApiError(1009006, "该会议已申请核销");
        JsonArray attendees = new JsonArray();
        List<String> removed = new ArrayList<>();
        JsonArray changes = form.has("meetingUserList") ? form.getAsJsonArray("meetingUserList") : new JsonArray();
        for (JsonElement e : changes) {
            JsonObject u = e.getAsJsonObject();
            if ("1".equals(str(u, "delFlag", ""))) removed.add(str(u, "phone", ""));
            else attendees.add(u);
        }
        for (JsonObject s : signsOf(str(m, "processInstanceId", null)))
            if ("2".equals(str(s, "userType", "")) && !removed.contains(str(s, "phone", ""))) attendees.add(s);
        JsonObject p = server.workflow.start(me, d, form);
        JsonObject v = form.deepCopy();
        v.remove("id");
        v.add("meetingUserList", attendees);
        v.addProperty("meetingUser", attendees.size());
        v.addProperty("processInstanceId", str(p, "id", ""));
        v.addProperty("createBy", str(me, "id", ""));
        v.addProperty("title", str(m, "title", ""));
        return str(store.add("meetingVerifies", v), "id", "");
    }

    /** The write-off with its meeting's title and its process's state. */
    Object getVerify(Req r) {
        r.user();
        List<JsonObject> vs = store.where("meetingVerifies", "processInstanceId", r.need("processInstanceId"));
        if (vs.isEmpty()) throw new ApiError(1009005, "核销单不存在");
        JsonObject v = vs.get(0), out = v.deepCopy();
        JsonObject p = store.find("bpmInstances", str(v, "processInstanceId", null));
        JsonObject m = meeting(str(v, "departMeetingProcessInstanceId", null));
        out.addProperty("processNo", str(p, "processNo", ""));
        out.addProperty("processAuditStatus", p.get("processStatus").getAsInt());
        out.addProperty("departMeetingTitle", str(m, "title", ""));
        out.addProperty("isSubmit", p.get("processStatus").getAsInt() == 3);
        return out;
    }
}
