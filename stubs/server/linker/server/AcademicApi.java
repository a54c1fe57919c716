// Stand-in for the company backend: academic activities (training, department, city and promotion
// meetings): created, edited, deleted and listed per user; each also stands as a home task of its
// day; the activity-type dictionary.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static linker.server.Store.str;

public class AcademicApi {
    private static final String[] FIELDS = {"activityType", "title", "content", "actAdrress", "addressAbbr", "startTime", "endTime",
            "adrressLon", "adrressLat", "submitStatus", "productIds", "surId", "examId", "manName", "contacts", "internal",
            "internalTotal", "external", "externalTotal", "fileIds", "jsonEnclosure"};
    private final StubServer server;
    private final Store store;

    AcademicApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/activity/creatActivityApp", this::save);
        server.route("api/activity/updateActivity", this::save);
        server.route("api/activity/getMyActivityList", this::list);
        server.route("api/activity/getAPPActivityByID", r -> mine(r, r.need("id")));
        server.route("api/activity/deleteActivity", this::delete);
    }

    private JsonObject mine(Req r, String id) {
        JsonObject a = store.find("activities", id);
        if (a == null || !str(r.user(), "id", "").equals(str(a, "creatId", ""))) throw new ApiError(1007001, "活动不存在");
        return a;
    }

    /** Creates (or, with id, updates) the caller's activity: title, type and times needed; its home task follows it. */
    Object save(Req r) {
        JsonObject me = r.user();
        String title = r.need("title");
        r.need("activityType");
        String start = r.need("startTime"), end = r.need("endTime");
        if (end.compareTo(start) <= 0) throw new ApiError(1007002, "结束时间必须大于开始时间");
        String now = LocalDateTime.now().format(TaskApi.TIME);
        JsonObject a;
        if (r.get("id") != null) {
            a = mine(r, r.get("id"));
        } else {
            a = new JsonObject();
            a.addProperty("creatId", str(me, "id", ""));
            a.addProperty("creatName", str(me, "name", ""));
            a.addProperty("mainHead", str(me, "id", ""));
            a.addProperty("createDate", now);
            a.addProperty("actStatus", 1);
            a.addProperty("actStatus2", 1);
            a.addProperty("tranferFlage", false);
            store.add("activities", a);
        }
        for (String f : FIELDS) if (r.get(f) != null) a.addProperty(f, r.get(f));
        a.addProperty("updateDate", now);
        List<JsonObject> tasks = store.where("tasks", "activityId", str(a, "id", ""));
        JsonObject t = tasks.isEmpty() ? store.add("tasks", new JsonObject()) : tasks.get(0);
        t.addProperty("userId", str(me, "id", ""));
        t.addProperty("createById", str(me, "id", ""));
        t.addProperty("activityId", str(a, "id", ""));
        t.addProperty("taskType", str(a, "activityType", ""));
        t.addProperty("title", title);
        t.addProperty("status", "1");
        t.addProperty("startTime", start);
        t.addProperty("endTime", end);
        return str(a, "id", "");
    }

    /** The caller's activities, newest start first, by title, type, status and time range; pages of 10. */
    Object list(Req r) {
        String me = str(r.user(), "id", "");
        String title = r.get("title"), type = r.get("activityType"), status = r.get("submitStatus");
        String from = r.get("startTime"), to = r.get("endTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.where("activities", "creatId", me)) {
            if (title != null && !str(a, "title", "").contains(title)) continue;
            if (type != null && !type.equals(str(a, "activityType", ""))) continue;
            if (status != null && !status.equals(str(a, "submitStatus", ""))) continue;
            if (from != null && str(a, "startTime", "").compareTo(from) < 0) continue;
            if (to != null && str(a, "startTime", "").substring(0, 10).compareTo(to) > 0) continue;
            out.add(a);
        }
        out.sort(Comparator.comparing((JsonObject a) -> str(a, "startTime", "")).reversed());
        return TaskApi.page(out, r);
    }

    /** Deletes the caller's activity and its home task. */
    Object delete(Req r) {
        JsonObject a = mine(r, r.need("id"));
        store.remove("activities", str(a, "id", ""));
        store.table("tasks").removeIf(t -> str(a, "id", "").equals(str(t, "activityId", null)));
        return "删除成功";
    }
}
