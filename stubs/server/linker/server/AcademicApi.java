// Stand-in for the company backend: academic activities (training, department, city and promotion
// meetings). An activity is kept in "tasks" (taskType = its activityType, so it is also a home task
// of its day), with the pickers' lists it needs: colleagues (the type dictionary and products are OrgApi's and ProductApi's).
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static linker.server.Store.str;

public class AcademicApi {
    private final StubServer server;
    private final Store store;

    AcademicApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/activity/getMyActivityList", this::list);
        server.route("api/activity/creatActivityApp", r -> save(r, null));
        server.route("api/activity/updateActivity", r -> save(r, own(r)));
        server.route("api/activity/deleteActivity", this::delete);
        server.route("api/activity/getAPPActivityByID", this::detail);
        server.route("api/activity/publishDraft", this::start);
        server.route("api/task/getFollowUser", this::colleagues);
        server.route("api/activity/nameRetrieval", this::nameRetrieval);
        server.route("api/activity/transerActivity", this::transfer);
        server.route("api/activity/revokeActivity", this::revoke);
        server.route("api/activity/cancelActivity", this::cancel);
        server.route("api/activity/updateAPPFeedback", this::feedback);
        server.route("api/activity/getSignInList", this::signIns);
        server.route("api/activity/uploadActivityEnclosure", this::enclosure);
        server.route("api/activity/bindExam", r -> bind(r, "examId", "exams"));
        server.route("api/activity/bindSur", r -> bind(r, "surId", "surveys"));
        server.route("api/activity/delPic", this::delPic);
        server.route("api/file/delTaskFile", this::delFile);
    }

    static boolean isActivity(JsonObject t) {
        return t.has("activityType");
    }

    /** The caller's activities (created, headed or attended), newest first, with the screen's filters. */
    Object list(Req r) {
        String me = str(r.user(), "id", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.all("tasks")) {
            if (!isActivity(t)) continue;
            boolean mine = me.equals(str(t, "creatId", "")) || me.equals(str(t, "mainHead", "")) || str(t, "internal", "").contains("\"" + me + "\"");
            if (!mine) continue;
            if (r.get("title") != null && !str(t, "title", "").contains(r.get("title"))) continue;
            if (r.get("activityType") != null && !r.get("activityType").equals(str(t, "activityType", ""))) continue;
            if (r.get("submitStatus") != null && !r.get("submitStatus").equals(str(t, "submitStatus", ""))) continue;
            if (r.get("startTime") != null && (str(t, "startTime", "").compareTo(r.get("startTime")) < 0
                    || str(t, "startTime", "").compareTo(r.get("endTime", "9999") + " 23:59:59") > 0)) continue;
            if ("1".equals(r.get("creatUserFlage")) && !me.equals(str(t, "creatId", ""))) continue;
            rows.add(t);
        }
        rows.sort(Comparator.comparing((JsonObject t) -> str(t, "createDate", "")).reversed());
        return TaskApi.page(rows, r);
    }

    /** Creates (task null) or updates an activity from the create screen's form. */
    Object save(Req r, JsonObject task) {
        JsonObject me = r.user();
        String title = r.need("title"), type = r.need("activityType"), start = r.need("startTime"), end = r.need("endTime");
        if (end.compareTo(start) <= 0) throw new ApiError(2017001, "结束时间必须大于开始时间");
        JsonObject t = task == null ? new JsonObject() : task;
        String now = LocalDateTime.now().format(TaskApi.TIME);
        if (task == null) {
            String id = store.nextId();
            t.addProperty("id", id);
            t.addProperty("taskGroupid", id);
            t.addProperty("userId", str(me, "id", ""));
            t.addProperty("createById", str(me, "id", ""));
            t.addProperty("creatId", str(me, "id", ""));
            t.addProperty("creatName", str(me, "name", ""));
            t.addProperty("mainHead", str(me, "id", ""));
            t.addProperty("createDate", now);
            t.addProperty("status", "1");
            t.addProperty("actStatus", 0);
            t.addProperty("actStatus2", 0);
            t.addProperty("transferActivity", "0");
            t.addProperty("tranferFlage", false);
            t.addProperty("qrstr", "activity:" + id);
        }
        t.addProperty("updateDate", now);
        t.addProperty("title", title);
        t.addProperty("activityType", type);
        t.addProperty("taskType", type);
        t.addProperty("startTime", start);
        t.addProperty("endTime", end);
        t.addProperty("submitStatus", r.get("submitStatus", "1"));
        for (String f : new String[]{"content", "actAdrress", "addressAbbr", "adrressLon", "adrressLat", "manName", "surId", "examId"})
            if (r.get(f) != null) t.addProperty(f, r.get(f));
        for (String f : new String[]{"contacts", "internal", "external", "jsonEnclosure"})
            if (r.get(f) != null) t.add(f, JsonParser.parseString(r.get(f)));
        for (String f : new String[]{"productIds", "fileIds"})
            if (r.get(f) != null) t.add(f, Store.GSON.toJsonTree(r.list(f)));
        if (task == null) store.add("tasks", t);
        r.meta.addProperty("message", task == null ? "创建成功" : "修改成功");
        return null;
    }

    Object delete(Req r) {
        JsonObject t = own(r);
        store.remove("tasks", str(t, "id", ""));
        r.meta.addProperty("message", "删除成功");
        return null;
    }

    /** The head starts an activity that has not begun: it is running from now (actStatus2 1). */
    Object start(Req r) {
        JsonObject t = own(r);
        if (t.get("actStatus2").getAsInt() != 0) throw new ApiError(2017004, "活动已开始");
        t.addProperty("submitStatus", "1");
        t.addProperty("actStatus", 1);
        t.addProperty("actStatus2", 1);
        t.addProperty("actStartTime", LocalDateTime.now().format(TaskApi.TIME));
        r.meta.addProperty("message", "活动已开始");
        return null;
    }

    /** Colleagues of the caller's company by name, to hand an activity to. */
    Object nameRetrieval(Req r) {
        JsonObject me = r.user();
        String key = r.get("searchCont", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.where("users", "companyId", str(me, "companyId", ""))) {
            if (str(u, "id", "").equals(str(me, "id", "")) || !str(u, "name", "").contains(key)) continue;
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "loginName", "name", "officeId"}) o.addProperty(f, str(u, f, ""));
            o.addProperty("admin", false);
            out.add(o);
        }
        return TaskApi.page(out, r);
    }

    /** The head hands an activity not yet begun to a colleague, once: the colleague heads it and has it as a task. */
    Object transfer(Req r) {
        JsonObject t = own(r);
        if ("1".equals(str(t, "transferActivity", ""))) throw new ApiError(2017005, "不能转办了");
        if (t.get("actStatus2").getAsInt() != 0) throw new ApiError(2017004, "活动已开始");
        JsonObject to = store.find("users", r.need("userId"));
        if (to == null || !str(to, "companyId", "").equals(str(r.user(), "companyId", "")) || str(to, "id", "").equals(str(t, "mainHead", "")))
            throw new ApiError(2017006, "转办人不存在");
        t.addProperty("mainHead", str(to, "id", ""));
        t.addProperty("userId", str(to, "id", ""));
        t.addProperty("transferActivity", "1");
        r.meta.addProperty("message", "转办成功");
        return null;
    }

    /** The head takes an activity not yet begun back to a draft (submitStatus 2). */
    Object revoke(Req r) {
        JsonObject t = own(r);
        if ("1".equals(str(t, "transferActivity", ""))) throw new ApiError(2017005, "不能撤回此活动");
        if (t.get("actStatus2").getAsInt() != 0) throw new ApiError(2017004, "活动已开始");
        t.addProperty("submitStatus", r.need("submitStatus"));
        r.meta.addProperty("message", "撤回成功");
        return null;
    }

    /** The head cancels an activity not finished (submitStatus 3, 作废). */
    Object cancel(Req r) {
        JsonObject t = own(r);
        if (t.get("actStatus2").getAsInt() == 2) throw new ApiError(2017004, "活动已结束");
        t.addProperty("submitStatus", "3");
        r.meta.addProperty("message", "作废成功");
        return null;
    }

    static final String[] PIC_COLUMNS = {"jsonEnclosurePic", "jsonYanjingPic", "jsonQuanjingPic", "jsonProductPic", "jsonOtherPic"};

    /** The head's feedback on a running activity: its photos by column (kept as "column"List), the count and summary; actStatus 3 ends it. */
    Object feedback(Req r) {
        JsonObject me = r.user();
        JsonObject t = activity(r.need("activityId"));
        if (!str(me, "id", "").equals(str(t, "mainHead", ""))) throw new ApiError(2017003, "您不是该活动的负责人");
        if (t.get("actStatus2").getAsInt() == 0) throw new ApiError(2017004, "活动尚未开始");
        for (String c : PIC_COLUMNS) {
            if (r.get(c) == null) continue;
            JsonArray pics = JsonParser.parseString(r.get(c)).getAsJsonArray();
            if (pics.size() > 0 && pics.get(0).isJsonArray()) pics = pics.get(0).getAsJsonArray();
            t.add(c + "List", pics);
        }
        if (r.get("actualExternalTotal") != null) t.addProperty("actualExternalTotal", r.get("actualExternalTotal"));
        if (r.get("creatByFeedback") != null) t.addProperty("creatByFeedback", r.get("creatByFeedback"));
        if ("3".equals(r.get("actStatus"))) {
            t.addProperty("actStatus", 3);
            t.addProperty("actStatus2", 2);
            t.addProperty("actEndTime", LocalDateTime.now().format(TaskApi.TIME));
        }
        return null;
    }

    /** The activity's electronic sign-ins of one kind (persionType 3 colleagues, 4 customers), 30 a page. */
    Object signIns(Req r) {
        r.user();
        JsonObject t = activity(r.need("id"));
        String type = r.need("persionType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.where("activitySigns", "activityId", str(t, "id", "")))
            if (type.equals(str(s, "persionType", ""))) out.add(s);
        out.sort(Comparator.comparing((JsonObject s) -> str(s, "signInDate", "")));
        r.params.put("pageSize", "30");
        return TaskApi.page(out, r);
    }

    /** An activity as its screens read it: names of its type, products, people, questionnaire and exam. */
    Object detail(Req r) {
        JsonObject t = activity(r.need("id"));
        JsonObject v = t.deepCopy();
        for (JsonObject d : store.where("dicts", "type", "act_stu_new"))
            if (str(d, "value", "").equals(str(t, "activityType", null))) v.addProperty("activityTypeName", str(d, "label", ""));
        JsonArray products = new JsonArray();
        if (t.has("productIds")) for (JsonElement id : t.getAsJsonArray("productIds")) {
            JsonObject p = store.find("products", id.getAsString());
            if (p == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(p, "id", ""));
            o.addProperty("productName", str(p, "name", ""));
            products.add(o);
        }
        v.add("extendActivityList", products);
        v.add("innerPersion", t.has("internal") ? t.get("internal") : new JsonArray());
        JsonArray outer = new JsonArray();
        if (t.has("external")) for (JsonElement e : t.getAsJsonArray("external")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            JsonObject cus = store.find("customers", str(o, "id", null));
            o.addProperty("name", str(o, "cusName", str(cus, "name", "")));
            o.addProperty("orgName", str(store.find("orgs", str(cus, "orgId", null)), "name", ""));
            outer.add(o);
        }
        v.add("extendPersion", outer);
        if (t.has("contacts") && t.getAsJsonArray("contacts").size() > 0) v.add("contactsUser", t.getAsJsonArray("contacts").get(0));
        v.addProperty("startDate", str(t, "startTime", null));
        v.addProperty("endDate", str(t, "endTime", null));
        v.addProperty("surName", str(store.find("surveys", str(t, "surId", null)), "surName", null));
        v.addProperty("surIsPublic", 0);
        JsonObject exam = store.find("exams", str(t, "examId", null));
        v.addProperty("examName", str(exam, "examName", null));
        if (exam != null) {
            // The exam's people: its scope, or (none given) the whole company.
            JsonArray scope = exam.has("examScope") ? exam.getAsJsonArray("examScope").deepCopy() : new JsonArray();
            if (scope.size() == 0) for (JsonObject u : store.where("users", "companyId", str(exam, "companyId", ""))) scope.add(str(u, "id", ""));
            v.add("examScopeUserIds", scope);
        }
        JsonArray files = new JsonArray();
        if (t.has("fileIds")) for (JsonElement id : t.getAsJsonArray("fileIds"))
            if (store.find("files", id.getAsString()) != null) files.add(store.find("files", id.getAsString()));
        v.add("fileIdList", files);
        v.addProperty("qrstr", server.domain() + "/share/activitySign.html?id=" + str(t, "id", ""));
        v.addProperty("signTotal", store.where("activitySigns", "activityId", str(t, "id", "")).size());
        return v;
    }

    /** Colleagues of the caller's company (the picker's "recent" list), as TeamUser with userId. */
    Object colleagues(Req r) {
        JsonObject me = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject u : store.where("users", "companyId", str(me, "companyId", ""))) {
            if (str(u, "id", "").equals(str(me, "id", ""))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(u, "id", ""));
            o.addProperty("name", str(u, "name", ""));
            o.addProperty("loginName", str(u, "loginName", ""));
            o.addProperty("phone", str(u, "phone", ""));
            out.add(o);
        }
        return out;
    }

    JsonObject activity(String id) {
        JsonObject t = store.find("tasks", id);
        if (t == null || !isActivity(t)) throw new ApiError(2017002, "活动不存在");
        return t;
    }

    /** The activity "id" of which the caller is the head. */
    JsonObject own(Req r) {
        JsonObject t = activity(r.need("id"));
        if (!str(r.user(), "id", "").equals(str(t, "mainHead", ""))) throw new ApiError(2017003, "您不是该活动的负责人");
        return t;
    }

    /** The creator, head or contact binds a questionnaire or an exam of the company ([field]: an id of [table]) to an activity. */
    Object bind(Req r, String field, String table) {
        JsonObject me = r.user(), t = activity(r.need("activityId"));
        String id = str(me, "id", "");
        boolean mine = id.equals(str(t, "mainHead", "")) || id.equals(str(t, "creatId", ""));
        if (t.has("contacts")) for (JsonElement c : t.getAsJsonArray("contacts")) mine |= id.equals(str(c.getAsJsonObject(), "persionNumber", null));
        if (!mine) throw new ApiError(2017003, "您不是该活动的负责人");
        JsonObject x = store.find(table, r.need(field));
        if (x == null || !str(x, "companyId", "").equals(str(me, "companyId", ""))) throw new ApiError(2017010, "surId".equals(field) ? "问卷不存在" : "考试不存在");
        t.addProperty(field, str(x, "id", ""));
        return null;
    }

    /** The head removes a picture (by its adress) from the activity's feedback columns or attachments. */
    Object delPic(Req r) {
        JsonObject t = activity(r.need("activityInfoId"));
        if (!str(r.user(), "id", "").equals(str(t, "mainHead", ""))) throw new ApiError(2017003, "您不是该活动的负责人");
        String adress = r.need("adress");
        boolean found = false;
        for (String c : PIC_COLUMNS) found |= removePic(t, c + "List", adress);
        found |= removePic(t, "enclsourceList", adress);
        if (!found) throw new ApiError(2017011, "图片不存在");
        return null;
    }

    private static boolean removePic(JsonObject t, String list, String adress) {
        if (!t.has(list)) return false;
        JsonArray a = t.getAsJsonArray(list);
        for (int i = a.size() - 1; i >= 0; i--) if (adress.equals(str(a.get(i).getAsJsonObject(), "adress", null))) return a.remove(i) != null;
        return false;
    }

    /** The head takes a knowledge file (fileId) off the activity's files. */
    Object delFile(Req r) {
        JsonObject t = own(r);
        if (!t.has("fileIds") || !t.getAsJsonArray("fileIds").remove(new JsonPrimitive(r.need("fileId")))) throw new ApiError(2008001, "文件不存在");
        return null;
    }

    /** Attachments (jsonEnclosure: [{adress, ...}]) added to an activity of mine, or its files (fileIds) set. */
    Object enclosure(Req r) {
        JsonObject t = own(r);
        if (r.get("jsonEnclosure") == null && !r.params.containsKey("fileIds")) throw new ApiError(1000001, "缺少参数jsonEnclosure");
        if (r.params.containsKey("fileIds")) t.add("fileIds", Store.GSON.toJsonTree(r.list("fileIds")));
        if (r.get("jsonEnclosure") == null) return null;
        JsonArray list = t.has("enclsourceList") ? t.getAsJsonArray("enclsourceList") : new JsonArray();
        for (JsonElement e : JsonParser.parseString(r.get("jsonEnclosure")).getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "adress", "").isEmpty()) throw new ApiError(2017009, "附件地址不能为空");
            a.addProperty("id", store.nextId());
            list.add(a);
        }
        t.add("enclsourceList", list);
        r.meta.addProperty("message", "上传成功");
        return null;
    }

}
