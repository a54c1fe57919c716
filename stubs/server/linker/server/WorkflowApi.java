// Stand-in for the company backend: approval workflows (form templates, process instances, the
// approvers' to-dos, done and copied lists, approve / reject), kept in bpmDefinitions,
// bpmInstances, bpmTasks and bpmCopies.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static linker.server.Store.str;

public class WorkflowApi {
    private final StubServer server;
    private final Store store;

    WorkflowApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("task/api/bpm/process-definition/list", this::definitions);
        server.route("task/api/bpm/form/get", this::form);
        server.route("task/api/bpm/process-definition/getCreateProcessApprovalNode", this::createNodes);
        server.route("task/api/bpm/process-definition/getProcessApprovalNode", this::instanceNodes);
        server.route("task/api/bpm/process-instance/create", this::create);
        server.route("task/api/bpm/process-instance/get", this::get);
        server.route("task/api/bpm/process-instance/list", r -> list(r, mineSubmitted(r)));
        server.route("task/api/bpm/process-instance/selectList", this::importable);
        server.route("task/api/bpm/task/queryTodoTaskList", r -> list(r, tasks(r, "0")));
        server.route("task/api/bpm/task/queryDoneTaskList", r -> list(r, tasks(r, "1")));
        server.route("task/api/bpm/copy/queryCopyProcessList", r -> list(r, copies(r)));
        server.route("task/api/bpm/task/approve", r -> decide(r, true));
        server.route("task/api/bpm/task/reject", r -> decide(r, false));
        server.route("task/api/common/upload", this::upload);
    }

    /** Active templates of the caller's company, by category and name. */
    Object definitions(Req r) {
        String company = str(r.user(), "companyId", "");
        String category = r.get("category"), name = r.get("name");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.where("bpmDefinitions", "companyId", company)) {
            if (category != null && !category.equals(str(d, "category", ""))) continue;
            if (name != null && !str(d, "name", "").contains(name)) continue;
            if (r.get("suspensionState") != null && !r.get("suspensionState").equals(str(d, "suspensionState", "1"))) continue;
            JsonObject v = new JsonObject();
            for (String f : new String[]{"id", "key", "name", "formType", "category"}) v.add(f, d.get(f));
            out.add(v);
        }
        return TaskApi.page(out, r);
    }

    JsonObject definition(String id) {
        JsonObject d = store.find("bpmDefinitions", id);
        if (d == null) throw new ApiError(1009001, "流程模板不存在");
        return d;
    }

    /** The template's form items. */
    Object form(Req r) {
        return definition(r.need("processDefinitionId")).getAsJsonArray("formItems");
    }

    /** The approval chain of a new process: the applicant, then each node with its approvers. */
    Object createNodes(Req r) {
        JsonObject d = definition(r.need("processDefinitionId"));
        JsonArray out = new JsonArray();
        out.add(node("root", "发起人", "ROOT", List.of(auditor(r.user(), 0, null, null))));
        for (JsonElement e : d.getAsJsonArray("nodes")) {
            JsonObject n = e.getAsJsonObject();
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement u : n.getAsJsonArray("assignees")) users.add(auditor(store.find("users", u.getAsString()), 0, null, null));
            out.add(node(str(n, "activityId", ""), str(n, "activityName", ""), "USER", users));
        }
        return out;
    }

    /** The chain of an instance: who approved, rejected or still has it, from its tasks. */
    Object instanceNodes(Req r) {
        JsonObject p = instance(r.need("processInstanceId"));
        JsonObject d = definition(str(p, "processDefinitionId", null));
        JsonArray out = new JsonArray();
        out.add(node("root", "发起人", "ROOT", List.of(auditor(store.find("users", str(p, "applyUserId", "")), 2, str(p, "applyDate", null), null))));
        for (JsonElement e : d.getAsJsonArray("nodes")) {
            JsonObject n = e.getAsJsonObject();
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject t : store.where("bpmTasks", "processInstanceId", str(p, "id", "")))
                if (str(n, "activityId", "").equals(str(t, "taskDefKey", "")))
                    users.add(auditor(store.find("users", str(t, "assigneeUserId", "")), "0".equals(str(t, "taskStatus", "")) ? 1 : "true".equals(str(t, "approved", "true")) ? 2 : 3,
                            str(t, "doneDate", null), str(t, "reason", null)));
            out.add(node(str(n, "activityId", ""), str(n, "activityName", ""), "USER", users));
        }
        return out;
    }

    private static JsonObject node(String id, String name, String type, List<JsonObject> users) {
        JsonObject n = new JsonObject();
        n.addProperty("activityId", id);
        n.addProperty("activityName", name);
        n.addProperty("activityType", type);
        n.addProperty("assignedMode", "OR");
        n.addProperty("seleSelectOperator", false);
        n.add("auditUserList", Store.array(users));
        return n;
    }

    private static JsonObject auditor(JsonObject user, int status, String date, String remark) {
        JsonObject a = new JsonObject();
        a.addProperty("userId", str(user, "id", ""));
        a.addProperty("userName", str(user, "name", ""));
        a.addProperty("auditStatus", status);
        a.addProperty("auditDate", date);
        a.addProperty("auditRemark", remark);
        return a;
    }

    /** Starts a process: required items must be filled; the first node's approvers get a to-do. */
    Object create(Req r) {
        JsonObject me = r.user();
        JsonObject d = definition(r.need("processDefinitionId"));
        JsonObject vars = r.json.has("variables") && r.json.get("variables").isJsonObject() ? r.json.getAsJsonObject("variables") : new JsonObject();
        for (JsonElement e : items(d)) {
            JsonObject item = e.getAsJsonObject();
            JsonObject props = item.getAsJsonObject("props");
            if (props != null && props.has("required") && props.get("required").getAsBoolean() && empty(vars.get(str(item, "field", ""))))
                throw new ApiError(1009002, str(item, "title", "") + "必填");
        }
        return str(start(me, d, vars), "id", "");
    }

    /** A new instance of [d] by [me] with [vars], its first node's approvers given their to-dos. */
    JsonObject start(JsonObject me, JsonObject d, JsonObject vars) {
        JsonObject p = new JsonObject();
        p.addProperty("id", store.nextId());
        p.addProperty("processDefinitionId", str(d, "id", ""));
        p.addProperty("processNo", str(d, "key", "") + String.format("%04d", store.all("bpmInstances").size() + 1));
        p.addProperty("applyUserId", str(me, "id", ""));
        p.addProperty("applyDate", LocalDateTime.now().format(TaskApi.TIME));
        p.addProperty("processStatus", 1);
        p.add("variables", vars);
        store.add("bpmInstances", p);
        advance(p, d, null);
        return p;
    }

    /** The template's form items; business forms (formType 2) keep theirs in the app. */
    private static JsonArray items(JsonObject d) {
        return d.has("formItems") ? d.getAsJsonArray("formItems") : new JsonArray();
    }

    static boolean empty(JsonElement v) {
        return v == null || v.isJsonNull() || (v.isJsonArray() && v.getAsJsonArray().isEmpty())
                || (v.isJsonPrimitive() && v.getAsString().isEmpty());
    }

    /** Opens the node after [done] (the first when null) with a to-do per approver; past the last, the process is approved. */
    private void advance(JsonObject p, JsonObject d, String done) {
        JsonArray nodes = d.getAsJsonArray("nodes");
        int i = 0;
        if (done != null) while (i < nodes.size() && !done.equals(str(nodes.get(i).getAsJsonObject(), "activityId", ""))) i++;
        int next = done == null ? 0 : i + 1;
        if (next >= nodes.size()) {
            p.addProperty("processStatus", 2);
            return;
        }
        JsonObject n = nodes.get(next).getAsJsonObject();
        for (JsonElement u : n.getAsJsonArray("assignees")) {
            JsonObject t = new JsonObject();
            t.addProperty("processInstanceId", str(p, "id", ""));
            t.addProperty("taskDefKey", str(n, "activityId", ""));
            t.addProperty("assigneeUserId", u.getAsString());
            t.addProperty("taskStatus", "0");
            store.add("bpmTasks", t).addProperty("taskId", str(t, "id", ""));
        }
    }

    private JsonObject instance(String id) {
        JsonObject p = store.find("bpmInstances", id);
        if (p == null) throw new ApiError(1009003, "流程不存在");
        return p;
    }

    /** A row of the lists: the instance's fields with the template's and the applicant's. */
    private JsonObject view(JsonObject p) {
        JsonObject d = definition(str(p, "processDefinitionId", null));
        JsonObject v = p.deepCopy();
        v.remove("variables");
        v.addProperty("processInstanceId", str(p, "id", ""));
        v.addProperty("processName", str(d, "name", ""));
        v.add("formType", d.get("formType"));
        v.add("modelKey", d.get("key"));
        v.add("category", d.get("category"));
        v.addProperty("applyUserName", str(store.find("users", str(p, "applyUserId", "")), "name", ""));
        return v;
    }

    /** The instance with its form filled from its variables (list values as JSON text) and the caller's open to-do on it. */
    Object get(Req r) {
        JsonObject me = r.user();
        JsonObject p = instance(r.need("processInstanceId"));
        JsonObject out = view(p);
        JsonObject vars = p.getAsJsonObject("variables");
        JsonArray items = new JsonArray();
        JsonObject d = definition(str(p, "processDefinitionId", null));
        for (JsonElement e : items(d)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonElement v = vars.get(str(item, "field", ""));
            if (v != null) item.addProperty("value", v.isJsonPrimitive() ? v.getAsString() : v.toString());
            item.addProperty("perm", "R");
            items.add(item);
        }
        out.addProperty("formItems", items.toString());
        JsonObject todo = null;
        for (JsonObject t : store.where("bpmTasks", "processInstanceId", str(p, "id", "")))
            if (str(me, "id", "").equals(str(t, "assigneeUserId", "")) && "0".equals(str(t, "taskStatus", ""))) todo = t;
        out.addProperty("taskId", todo == null ? "" : str(todo, "id", ""));
        out.addProperty("currentUserAudit", todo != null && !r.getBool("readQuery"));
        // The open node is the template's last: its approver completes the process (business forms ask more of them).
        JsonArray nodes = d.getAsJsonArray("nodes");
        boolean last = false;
        for (JsonObject t : store.where("bpmTasks", "processInstanceId", str(p, "id", "")))
            if ("0".equals(str(t, "taskStatus", "")) && str(nodes.get(nodes.size() - 1).getAsJsonObject(), "activityId", "").equals(str(t, "taskDefKey", ""))) last = true;
        out.addProperty("lastAuditNode", last);
        out.addProperty("lastAuditNodeUser", last && todo != null);
        return out;
    }

    private List<JsonObject> mineSubmitted(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where("bpmInstances", "applyUserId", str(r.user(), "id", ""))) out.add(view(p));
        return out;
    }

    /** What a form's import item offers: the caller's processes of the template modelKey, by title, applicant or number (searchContent), newest first. */
    Object importable(Req r) {
        String key = r.get("modelKey"), text = r.get("searchContent");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : mineSubmitted(r)) {
            if (key != null && !key.equals(str(v, "modelKey", ""))) continue;
            if (text != null && List.of("processName", "applyUserName", "processNo").stream().noneMatch(f -> str(v, f, "").contains(text))) continue;
            out.add(v);
        }
        out.sort(Comparator.comparing((JsonObject v) -> str(v, "applyDate", "")).reversed());
        return TaskApi.page(out, r);
    }

    /** The caller's tasks of a status, as rows of their instances. */
    private List<JsonObject> tasks(Req r, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.where("bpmTasks", "assigneeUserId", str(r.user(), "id", ""))) {
            if (!status.equals(str(t, "taskStatus", ""))) continue;
            JsonObject v = view(instance(str(t, "processInstanceId", null)));
            v.addProperty("taskId", str(t, "id", ""));
            v.add("taskDefKey", t.get("taskDefKey"));
            out.add(v);
        }
        return out;
    }

    private List<JsonObject> copies(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.where("bpmCopies", "userId", str(r.user(), "id", ""))) {
            JsonObject v = view(instance(str(c, "processInstanceId", null)));
            v.add("markread", c.get("markread"));
            out.add(v);
        }
        return out;
    }

    /** Filters (status, category, name, date range), newest first, paged. */
    private Object list(Req r, List<JsonObject> rows) {
        String status = r.get("processStatus"), category = r.get("category"), name = r.get("processName", r.get("name"));
        String from = r.get("startProcessCreateDate"), to = r.get("endProcessCreateDate");
        Predicate<JsonObject> keep = v -> (status == null || status.equals(str(v, "processStatus", "")))
                && (category == null || category.equals(str(v, "category", "")))
                && (name == null || str(v, "processName", "").contains(name))
                && (from == null || str(v, "applyDate", "").compareTo(from) >= 0)
                && (to == null || str(v, "applyDate", "").compareTo(to) <= 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : rows) if (keep.test(v)) out.add(v);
        out.sort(Comparator.comparing((JsonObject v) -> str(v, "applyDate", "")).reversed());
        return TaskApi.page(out, r);
    }

    /** Approves or rejects the caller's open to-do: approval opens the next node, rejection returns the process (status 3). */
    Object decide(Req r, boolean approve) {
        JsonObject me = r.user();
        JsonObject t = store.find("bpmTasks", r.need("taskId"));
        if (t == null || !str(me, "id", "").equals(str(t, "assigneeUserId", ""))) throw new ApiError(1009004, "待办任务不存在");
        if (!"0".equals(str(t, "taskStatus", ""))) throw new ApiError(20010, "该任务已处理");
        String reason = r.need("reason");
        JsonObject p = instance(str(t, "processInstanceId", null));
        t.addProperty("taskStatus", "1");
        t.addProperty("approved", approve);
        t.addProperty("reason", reason);
        t.addProperty("doneDate", LocalDateTime.now().format(TaskApi.TIME));
        if (r.json.get("variables") instanceof JsonObject)
            for (var e : r.json.getAsJsonObject("variables").entrySet()) p.getAsJsonObject("variables").add(e.getKey(), e.getValue());
        if (!approve) p.addProperty("processStatus", 3);
        else advance(p, definition(str(p, "processDefinitionId", null)), str(t, "taskDefKey", null));
        return "ok";
    }

    /** A file upload: kept as a record, answered with its url and name. */
    Object upload(Req r) {
        // Takes no file content from the request, unlike a real upload endpoint, which receives
        // the uploaded bytes. This stub only calls r.user(), then records a generated id with the
        // name "upload" + id + ".jpg" and a url under the server's domain, whatever was sent.
        r.user();
        JsonObject f = new JsonObject();
        f.addProperty("id", store.nextId());
        f.addProperty("name", "upload" + str(f, "id", "") + ".jpg");
        f.addProperty("url", server.domain() + "/linker/files/" + str(f, "name", ""));
        return store.add("uploads", f);
    }
}
