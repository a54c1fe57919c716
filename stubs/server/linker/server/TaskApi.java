// Stand-in for the company backend: visit tasks on the home screen (my day's list, sign in / out,
// delete, calendar days, follow tasks) and the team's per-day summary, computed from stored tasks.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import static linker.server.Store.str;

public class TaskApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final StubServer server;
    private final Store store;

    TaskApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/otc/home/getHomeList", this::homeList);
        server.route("api/SignInOrOut/miniSignIn", this::signIn);
        server.route("api/SignInOrOut/otcSignIn", this::signIn);
        server.route("api/SignInOrOut/miniSignOut", this::signOut);
        server.route("api/SignInOrOut/otcSignOut", this::signOut);
        server.route("api/SignInOrOut/miniSignOutBatch", this::signOutBatch);
        server.route("api/task/deleteTask", this::deleteTask);
        server.route("api/task/getDayByYearMoth", this::daysOfMonth);
        server.route("api/task/createFollowTask", this::createFollowTask);
        server.route("task/api/trajectory/summary/list", this::taskSummaryList);
        server.route("task/api/trajectory/summary/summaryData", this::taskSummary);
        server.route("api/otcplan/getUnCompleteNum", this::otcTarget);
    }

    /** Tasks of userIdJson (default: the caller) on the day startTime, paged. */
    Object homeList(Req r) {
        List<String> userIds = users(r);
        String day = r.get("startTime", LocalDate.now().toString());
        day = day.length() > 10 ? day.substring(0, 10) : day;
        String taskType = r.get("taskType");
        String content = r.get("content");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.all("tasks")) {
            if (!userIds.contains(str(t, "userId", "")) || !str(t, "startTime", "").startsWith(day)) continue;
            if (taskType != null && !taskType.equals(str(t, "taskType", null))) continue;
            JsonObject v = view(t);
            if (content != null && !(str(v, "orgName", "") + str(v, "cusName", "") + str(v, "taskTitle", "")).contains(content))
                continue;
            out.add(v);
        }
        out.sort(Comparator.comparing((JsonObject t) -> str(t, "startTime", "")).thenComparing(t -> str(t, "id", "")));
        return page(out, r);
    }

    Object signIn(Req r) {
        JsonObject t = ownTask(r);
        if (!"1".equals(str(t, "status", ""))) throw new ApiError(2003001, "该任务已签入");
        String now = LocalDateTime.now().format(TIME);
        t.addProperty("status", "2");
        // "2": signed in, sign-out pending (the row keeps its feedback / sign-out control).
        t.addProperty("signState", "2");
        t.addProperty("signInDate", now);
        t.addProperty("actLat", r.get("actLat", ""));
        t.addProperty("actLon", r.get("actLon", ""));
        if (r.get("address") != null) t.addProperty("address", r.get("address"));
        r.meta.addProperty("message", "签入成功");
        return null;
    }

    Object signOut(Req r) {
        JsonObject t = ownTask(r);
        if (str(t, "signInDate", null) == null || "4".equals(str(t, "status", ""))) throw new ApiError(2003002, "该任务未签入或已签出");
        LocalDateTime now = LocalDateTime.now();
        long seconds = Duration.between(LocalDateTime.parse(str(t, "signInDate", ""), TIME), now).getSeconds();
        t.addProperty("status", "4");
        t.addProperty("signOutDate", now.format(TIME));
        t.addProperty("signState", now.format(TIME));
        t.addProperty("actTimeUse", String.valueOf(seconds));
        t.addProperty("signOutLat", r.get("signOutLat", ""));
        t.addProperty("signOutLon", r.get("signOutLon", ""));
        r.meta.addProperty("message", "签出成功");
        return null;
    }

    /** Signs out this task and the caller's other signed-in tasks of that day at the same terminal. */
    Object signOutBatch(Req r) {
        JsonObject t = ownTask(r);
        String day = str(t, "startTime", "").substring(0, 10);
        signOut(r);
        for (JsonObject o : store.where("tasks", "userId", str(t, "userId", ""))) {
            if (o == t || !"2".equals(str(o, "status", "")) || !str(o, "orgId", "").equals(str(t, "orgId", ""))
                    || !str(o, "startTime", "").startsWith(day)) continue;
            o.addProperty("status", "4");
            o.addProperty("signOutDate", str(t, "signOutDate", ""));
            o.addProperty("signState", str(t, "signOutDate", ""));
            o.addProperty("actTimeUse", String.valueOf(Duration.between(LocalDateTime.parse(str(o, "signInDate", ""), TIME),
                    LocalDateTime.parse(str(t, "signOutDate", ""), TIME)).getSeconds()));
        }
        return null;
    }

    Object deleteTask(Req r) {
        JsonObject t = ownTask(r);
        if (!"1".equals(str(t, "status", ""))) throw new ApiError(2003003, "已签入的任务不能删除");
        store.remove("tasks", str(t, "id", ""));
        r.meta.addProperty("message", "删除成功");
        return null;
    }

    /** Days ("1".."31") of the month startTime (yyyy-MM) on which the caller has tasks. */
    Object daysOfMonth(Req r) {
        String month = r.need("startTime");
        month = month.substring(0, Math.min(7, month.length()));
        List<String> userIds = users(r);
        TreeSet<Integer> days = new TreeSet<>();
        for (JsonObject t : store.all("tasks")) {
            String start = str(t, "startTime", "");
            if (userIds.contains(str(t, "userId", "")) && start.startsWith(month + "-"))
                days.add(Integer.parseInt(start.substring(8, 10)));
        }
        JsonArray a = new JsonArray();
        days.forEach(d -> a.add(String.valueOf(d)));
        return a;
    }

    /** The caller follows another's task (visit 1 open, 0 unannounced): a copy for the caller. */
    Object createFollowTask(Req r) {
        JsonObject me = r.user();
        JsonObject main = store.find("tasks", r.need("id"));
        if (main == null) throw new ApiError(2003004, "任务不存在");
        String myId = str(me, "id", "");
        if (myId.equals(str(main, "userId", ""))) throw new ApiError(2003005, "不能跟访自己的任务");
        for (JsonObject t : store.where("tasks", "mainTaskId", str(main, "id", "")))
            if (myId.equals(str(t, "userId", ""))) throw new ApiError(2003006, "已跟访该任务");
        JsonObject t = new JsonObject();
        for (String f : new String[]{"orgId", "cusId", "taskType", "title", "visitType", "visitTypeId", "startTime", "endTime"})
            if (main.has(f)) t.add(f, main.get(f));
        t.addProperty("userId", myId);
        t.addProperty("createById", myId);
        t.addProperty("status", "1");
        t.addProperty("mainTaskId", str(main, "id", ""));
        t.addProperty("visit", r.get("visit", "1"));
        t.addProperty("followUserName", str(store.find("users", str(main, "userId", null)), "name", ""));
        store.add("tasks", t);
        r.meta.addProperty("message", "跟访成功");
        return null;
    }

    /** Team head count for a day: members, members who signed in somewhere, the rest. */
    Object taskSummary(Req r) {
        String day = r.get("dateDay", r.get("startTime", LocalDate.now().toString())).substring(0, 10);
        List<String> team = teamIds(r);
        int working = 0;
        for (String id : team) if (signIns(id, day) > 0) working++;
        JsonObject d = new JsonObject();
        d.addProperty("userNum", team.size());
        d.addProperty("workUserNum", working);
        d.addProperty("notWorkUserNum", team.size() - working);
        return d;
    }

    /** Per person for a day: terminals signed in at, sign-ins, seconds on site (TaskUserSummaryBean). */
    Object taskSummaryList(Req r) {
        String day = r.get("dateDay", r.get("startTime", LocalDate.now().toString())).substring(0, 10);
        List<JsonObject> rows = new ArrayList<>();
        for (String id : teamIds(r)) {
            TreeSet<String> orgs = new TreeSet<>();
            long duration = 0;
            for (JsonObject t : store.where("tasks", "userId", id)) {
                if (!str(t, "startTime", "").startsWith(day) || str(t, "signInDate", null) == null) continue;
                if (str(t, "orgId", null) != null) orgs.add(str(t, "orgId", null));
                duration += Long.parseLong(str(t, "actTimeUse", "0"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", id);
            row.addProperty("userName", str(store.find("users", id), "name", ""));
            row.addProperty("orgNum", orgs.size());
            row.addProperty("signInNum", signIns(id, day));
            row.addProperty("duration", duration);
            rows.add(row);
        }
        return page(rows, r);
    }

    /** The caller's visit target this month: planned terminals and those not yet signed in. */
    Object otcTarget(Req r) {
        JsonObject me = r.user();
        String month = LocalDate.now().toString().substring(0, 7);
        TreeSet<String> planned = new TreeSet<>();
        for (JsonObject p : store.where("otcPlans", "userId", str(me, "id", "")))
            p.getAsJsonArray("orgIds").forEach(e -> planned.add(e.getAsString()));
        TreeSet<String> open = new TreeSet<>(planned);
        for (JsonObject t : store.where("tasks", "userId", str(me, "id", "")))
            if (str(t, "startTime", "").startsWith(month) && str(t, "signInDate", null) != null) open.remove(str(t, "orgId", ""));
        JsonObject d = new JsonObject();
        d.addProperty("targets", planned.size());
        d.addProperty("notCompletions", open.size());
        d.addProperty("userType", me.has("team") && me.get("team").getAsBoolean() ? 2 : 1);
        return d;
    }

    private int signIns(String userId, String day) {
        int n = 0;
        for (JsonObject t : store.where("tasks", "userId", userId))
            if (str(t, "startTime", "").startsWith(day) && str(t, "signInDate", null) != null) n++;
        return n;
    }

    /** userIdJson if given, else the caller's company's users. */
    private List<String> teamIds(Req r) {
        List<String> ids = r.list("userIdJson");
        if (!ids.isEmpty()) return ids;
        for (JsonObject u : store.where("users", "companyId", str(r.user(), "companyId", "")))
            ids.add(str(u, "id", ""));
        return ids;
    }

    private List<String> users(Req r) {
        List<String> ids = r.list("userIdJson");
        if (ids.isEmpty()) ids.add(str(r.user(), "id", ""));
        return ids;
    }

    private JsonObject ownTask(Req r) {
        JsonObject t = store.find("tasks", r.need("id"));
        if (t == null) throw new ApiError(2003004, "任务不存在");
        JsonObject me = r.userOrNull();
        if (me != null && !str(me, "id", "").equals(str(t, "userId", ""))) throw new ApiError(2003007, "不是您的任务");
        return t;
    }

    /** A stored task as the home list gives it (utils.bean.Task), with its terminal and people. */
    public JsonObject view(JsonObject t) {
        JsonObject v = t.deepCopy();
        JsonObject org = store.find("orgs", str(t, "orgId", null));
        JsonObject cus = store.find("customers", str(t, "cusId", null));
        JsonObject user = store.find("users", str(t, "userId", null));
        v.addProperty("taskTitle", str(t, "title", str(org, "name", "")));
        v.addProperty("orgName", str(org, "name", ""));
        v.addProperty("orgType", str(org, "orgType", ""));
        v.addProperty("lat", str(org, "lat", ""));
        v.addProperty("lon", str(org, "lon", ""));
        v.addProperty("addressAbbr", str(org, "address", ""));
        v.addProperty("cusName", str(cus, "name", ""));
        v.addProperty("visitUserName", str(user, "name", ""));
        JsonObject u = new JsonObject();
        u.addProperty("id", str(user, "id", ""));
        u.addProperty("name", str(user, "name", ""));
        v.add("user", u);
        String now = LocalDateTime.now().format(TIME);
        boolean open = "1".equals(str(t, "status", ""));
        v.addProperty("overStartTime", open && now.compareTo(str(t, "startTime", "")) > 0);
        v.addProperty("overEndTime", !"4".equals(str(t, "status", "")) && now.compareTo(str(t, "endTime", "")) > 0);
        v.addProperty("noteTask", false);
        v.addProperty("creatUserTask", str(t, "userId", "").equals(str(t, "createById", "")));
        v.addProperty("overFeek", false);
        v.addProperty("chaoChe", false);
        v.addProperty("feekFlage", str(t, "feedbackId", null) != null);
        v.addProperty("fllowTask", str(t, "mainTaskId", null) != null);
        v.addProperty("productNum", t.has("productIds") ? t.getAsJsonArray("productIds").size() : 0);
        List<JsonObject> calls = store.where("phoneRecords", "taskId", str(t, "id", "-"));
        v.addProperty("callsNum", calls.size());
        v.addProperty("callsTime", calls.stream().mapToInt(c -> c.get("duration").getAsInt()).sum());
        v.addProperty("fileNumber", String.valueOf(t.has("fileIds") ? t.getAsJsonArray("fileIds").size() : 0));
        v.addProperty("signState", str(t, "signState", ""));
        v.addProperty("startDate", str(t, "startTime", "").substring(0, Math.min(10, str(t, "startTime", "").length())));
        v.addProperty("endDate", str(t, "endTime", "").substring(0, Math.min(10, str(t, "endTime", "").length())));
        String start = str(t, "startTime", ""), end = str(t, "endTime", "");
        if (start.length() >= 16 && end.length() >= 16) v.addProperty("timeKey", start.substring(11, 16) + "-" + end.substring(11, 16));
        return v;
    }

    /** A page of rows as the app's PageList reads it: list, pageNo, pageSize, count, lastPage. */
    public static JsonObject page(List<JsonObject> rows, Req r) {
        int pageNo = Math.max(1, r.getInt("pageNo", 1));
        int pageSize = Math.max(1, r.getInt("pageSize", 10));
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        JsonObject d = new JsonObject();
        d.add("list", Store.array(rows.subList(from, to)));
        d.addProperty("pageNo", pageNo);
        d.addProperty("pageSize", pageSize);
        d.addProperty("count", rows.size());
        d.addProperty("lastPage", to >= rows.size());
        return d;
    }
}
