// Stand-in for the company backend: daily / weekly work reports with pictures, their comments, the
// team's statistics, the assistant's drafts (made from the caller's stored tasks) and picture uploads.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static linker.server.Store.str;

public class ReportApi {
    private final StubServer server;
    private final Store store;

    ReportApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/summary/saveReport", this::save);
        server.route("api/summary/getReportList", this::list);
        server.route("api/summary/getReport", r -> view(report(r.need("id"))));
        server.route("api/summary/reportStatistics", this::statistics);
        server.route("api/summary/readReport", r -> null);
        server.route("api/comment/saveReportComment", this::saveComment);
        server.route("api/comment/delReportComment", this::deleteComment);
        server.route("api/comment/getRecentCommentCount", this::recentCount);
        server.route("api/comment/getRecentComments", this::recent);
        server.route("api/comment/updateCommentReadState", r -> {
            for (JsonObject c : unread(r.user())) c.addProperty("read", true);
            return null;
        });
        server.route("api/summary/deleteReport", this::delete);
        server.route("task/api/summary/generateDailyReport", r -> daily(r.user(), LocalDate.now()));
        server.route("task/api/summary/generateWeekReport", this::week);
        server.route("api/global/m_upload", this::upload);
    }

    private static String now() {
        return LocalDateTime.now().format(TaskApi.TIME);
    }

    private JsonObject report(String id) {
        JsonObject rep = store.find("reports", id);
        if (rep == null) throw new ApiError(1008001, "报告不存在");
        return rep;
    }

    /** Saves a new report of the caller, or the caller's report [id]: text or pictures needed. */
    Object save(Req r) {
        JsonObject me = r.user();
        String content = r.get("content"), pics = r.get("picJson");
        if (content == null && pics == null) throw new ApiError(1008002, "报告内容不能为空");
        JsonObject rep;
        if (r.get("id") != null) {
            rep = report(r.get("id"));
            if (!str(me, "id", "").equals(str(rep, "userId", ""))) throw new ApiError(1008003, "只能修改自己的报告");
        } else {
            rep = new JsonObject();
            rep.addProperty("userId", str(me, "id", ""));
            rep.addProperty("createDate", now());
            store.add("reports", rep);
        }
        rep.addProperty("type", r.getInt("type", 0));
        rep.addProperty("status", r.get("status", "1"));
        rep.addProperty("content", content == null ? "" : content);
        JsonArray picList = new JsonArray();
        if (pics != null) for (JsonElement p : JsonParser.parseString(pics).getAsJsonArray()) {
            JsonObject pic = new JsonObject();
            pic.addProperty("address", str(p.getAsJsonObject(), "address", ""));
            pic.addProperty("accessUrl", str(p.getAsJsonObject(), "address", ""));
            picList.add(pic);
        }
        rep.add("picList", picList);
        rep.addProperty("updateDate", now());
        return "提交成功";
    }

    /** The users of userIdJson, else everyone in the caller's company. */
    private Set<String> users(Req r) {
        Set<String> ids = new HashSet<>(r.list("userIdJson"));
        if (ids.isEmpty()) for (JsonObject u : store.where("users", "companyId", str(r.user(), "companyId", ""))) ids.add(str(u, "id", ""));
        return ids;
    }

    private List<JsonObject> reportsOf(Set<String> users) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rep : store.all("reports")) if (users.contains(str(rep, "userId", ""))) out.add(rep);
        out.sort(Comparator.comparing((JsonObject x) -> str(x, "createDate", "")).thenComparing(x -> str(x, "id", "")).reversed());
        return out;
    }

    /** The feed, newest first, by the cursor id (the last report shown) and pageSize; content searches the text. */
    Object list(Req r) {
        r.user();
        String content = r.get("content"), after = r.get("id");
        List<JsonObject> rows = new ArrayList<>();
        boolean past = after == null;
        for (JsonObject rep : reportsOf(users(r))) {
            if (!past) {
                past = after.equals(str(rep, "id", ""));
                continue;
            }
            if (content == null || str(rep, "content", "").contains(content)) rows.add(rep);
        }
        int size = r.getInt("pageSize", 15);
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(size, rows.size()); i++) list.add(view(rows.get(i)));
        JsonObject d = new JsonObject();
        d.addProperty("now", now());
        d.addProperty("hasNext", rows.size() > size ? 1 : 0);
        d.add("list", list);
        return d;
    }

    private JsonObject user(String id) {
        JsonObject u = store.find("users", id);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("name", str(u, "name", ""));
        JsonObject office = store.find("offices", str(u, "officeId", ""));
        out.addProperty("officeName", str(office, "name", ""));
        return out;
    }

    /** A report as WorkReport: its author and its comments. */
    private JsonObject view(JsonObject rep) {
        JsonObject v = rep.deepCopy();
        v.add("user", user(str(rep, "userId", "")));
        JsonArray comments = new JsonArray();
        for (JsonObject c : store.where("reportComments", "contentId", str(rep, "id", ""))) comments.add(comment(c));
        v.add("comments", comments);
        v.addProperty("pics", rep.has("picList") ? rep.getAsJsonArray("picList").size() : 0);
        v.addProperty("unReads", 0);
        return v;
    }

    private JsonObject comment(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.addProperty("commentId", str(c, "id", ""));
        v.addProperty("delType", "0");
        v.addProperty("replyUserName", str(store.find("users", str(c, "replyUserId", "")), "name", ""));
        if (c.has("parentUserId")) v.addProperty("parentUserName", str(store.find("users", str(c, "parentUserId", "")), "name", ""));
        return v;
    }

    /** Today's reports of the users: how many people wrote, how many reports, how many comments on them. */
    Object statistics(Req r) {
        String today = LocalDate.now().toString();
        Set<String> people = new HashSet<>();
        int reports = 0, comments = 0;
        for (JsonObject rep : reportsOf(users(r))) {
            if (!str(rep, "createDate", "").startsWith(today)) continue;
            people.add(str(rep, "userId", ""));
            reports++;
            comments += store.where("reportComments", "contentId", str(rep, "id", "")).size();
        }
        JsonObject out = new JsonObject();
        out.addProperty("personNum", people.size());
        out.addProperty("reportNum", reports);
        out.addProperty("commentNum", comments);
        return out;
    }

    /** Adds the caller's comment (or reply) to a report; answers the report's comments. */
    Object saveComment(Req r) {
        JsonObject me = r.user();
        JsonObject rep = report(r.need("contentId"));
        JsonObject c = new JsonObject();
        c.addProperty("contentId", str(rep, "id", ""));
        c.addProperty("content", r.need("content"));
        c.addProperty("replyUserId", str(me, "id", ""));
        if (r.get("parentId") != null) c.addProperty("parentId", r.get("parentId"));
        if (r.get("parentUserId") != null) c.addProperty("parentUserId", r.get("parentUserId"));
        c.addProperty("createDate", now());
        c.addProperty("read", str(me, "id", "").equals(str(rep, "userId", "")));
        store.add("reportComments", c);
        r.meta.addProperty("message", "评论成功");
        JsonArray out = new JsonArray();
        for (JsonObject x : store.where("reportComments", "contentId", str(rep, "id", ""))) out.add(comment(x));
        return out;
    }

    /** Deletes one of the caller's comments. */
    Object deleteComment(Req r) {
        JsonObject c = store.find("reportComments", r.need("id"));
        if (c == null || !str(r.user(), "id", "").equals(str(c, "replyUserId", ""))) throw new ApiError(1008004, "评论不存在");
        store.remove("reportComments", str(c, "id", ""));
        return "删除成功";
    }

    /** Others' comments on the caller's reports, newest first. */
    private List<JsonObject> received(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.all("reportComments")) {
            JsonObject rep = store.find("reports", str(c, "contentId", ""));
            if (rep != null && str(me, "id", "").equals(str(rep, "userId", "")) && !str(me, "id", "").equals(str(c, "replyUserId", ""))) out.add(c);
        }
        out.sort(Comparator.comparing((JsonObject x) -> str(x, "createDate", "")));
        Collections.reverse(out); // of two at the same time, the later stored first
        return out;
    }

    /** Others' comments on the caller's reports not yet read. */
    private List<JsonObject> unread(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : received(me)) if (!"true".equals(str(c, "read", "false"))) out.add(c);
        return out;
    }

    Object recentCount(Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("commentNum", unread(r.user()).size());
        return out;
    }

    /** Others' comments on the caller's reports with their report, newest first, after the cursor id (the last shown), by pageSize. */
    Object recent(Req r) {
        String after = r.get("id");
        List<JsonObject> rows = new ArrayList<>();
        boolean past = after == null;
        for (JsonObject c : received(r.user())) {
            if (past) rows.add(c);
            else past = after.equals(str(c, "id", ""));
        }
        int size = r.getInt("pageSize", 15);
        JsonArray list = new JsonArray();
        for (JsonObject c : rows.subList(0, Math.min(size, rows.size()))) {
            JsonObject v = comment(c);
            v.add("report", view(report(str(c, "contentId", ""))));
            list.add(v);
        }
        JsonObject d = new JsonObject();
        d.addProperty("now", now());
        d.addProperty("hasNext", rows.size() > size ? 1 : 0);
        d.add("list", list);
        return d;
    }

    /** Deletes one of the caller's reports with its comments. */
    Object delete(Req r) {
        JsonObject rep = report(r.need("id"));
        if (!str(r.user(), "id", "").equals(str(rep, "userId", ""))) throw new ApiError(1008003, "只能删除自己的报告");
        store.remove("reports", str(rep, "id", ""));
        for (JsonObject c : store.where("reportComments", "contentId", str(rep, "id", ""))) store.remove("reportComments", str(c, "id", ""));
        return "删除成功";
    }

    /** One line per task of the user on that day: time, place, what was done. */
    private JsonArray daily(JsonObject me, LocalDate day) {
        JsonArray out = new JsonArray();
        List<JsonObject> tasks = store.where("tasks", "userId", str(me, "id", ""));
        tasks.sort(Comparator.comparing(t -> str(t, "startTime", "")));
        for (JsonObject t : tasks) {
            if (!str(t, "startTime", "").startsWith(day.toString())) continue;
            JsonObject org = store.find("orgs", str(t, "orgId", ""));
            String done = "1".equals(str(t, "status", "")) ? "未完成" : "已完成";
            out.add(str(t, "startTime", "").substring(11, 16) + " " + str(t, "visitType", "拜访") + " " + str(org, "name", str(t, "title", "")) + "（" + done + "）");
        }
        return out;
    }

    /** The days of this week so far with their tasks. */
    Object week(Req r) {
        JsonObject me = r.user();
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now();
        for (LocalDate d = today.with(DayOfWeek.MONDAY); !d.isAfter(today); d = d.plusDays(1)) {
            JsonArray lines = daily(me, d);
            if (lines.isEmpty()) continue;
            JsonObject day = new JsonObject();
            day.addProperty("week", d.toString());
            day.add("autoReports", lines);
            days.add(day);
        }
        JsonObject out = new JsonObject();
        out.add("dailyReportVOS", days);
        out.add("reportPics", new JsonArray());
        return out;
    }

    /** A picture uploaded (multipart; the stand-in keeps no bytes): its stored name and addresses. */
    Object upload(Req r) {
        r.user();
        JsonArray out = new JsonArray();
        {
            JsonObject f = new JsonObject();
            f.addProperty("id", store.nextId());
            f.addProperty("fileName", "report" + str(f, "id", "") + ".jpg");
            f.addProperty("fileUrl", "upload/" + str(f, "fileName", ""));
            f.addProperty("accessUrl", server.domain() + "/linker/upload/" + str(f, "fileName", ""));
            out.add(store.add("uploads", f));
        }
        return out;
    }
}
