// Stand-in for the company backend: notices (the home notice bar and the message list) and the
// unread counts behind the workbench menu's badges, counted from the stored records.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import static linker.server.Store.str;

public class NoticeApi {
    private final StubServer server;
    private final Store store;

    NoticeApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/notice/getAppNoticeList", this::appNoticeList);
        server.route("api/notice/updateAppNotice", this::updateAppNotice);
        server.route("api/notice/getMyNoticeList", this::myNoticeList);
        server.route("api/notice/updateReadStatus", this::updateReadStatus);
        server.route("api/notice/unreadInformation", this::unreadInformation);
        server.route("task/api/bpm/task/getTodoTaskCount", this::todoTaskCount);
        server.route("task/api/notify/getUserBizUnReadInfo", this::bizUnreadInfo);
        server.route("task/api//notifyType/list", this::notifyTypes);
        server.route("task/api/wechat/getMiniProgramUrlLink", this::miniProgramLink);
        server.page("share/miniProgram.html", this::miniProgramPage);
    }

    /** The notice types (code, wxAppid when the type is also sent to a WeChat mini program), paged. */
    Object notifyTypes(Req r) {
        r.user();
        return TaskApi.page(store.all("notifyTypes"), r);
    }

    /** A link that opens the mini program of wxAppid (a notice type's), as a page under DOMAIN_URL. */
    Object miniProgramLink(Req r) {
        r.user();
        String appid = r.need("wxAppid");
        if (store.where("notifyTypes", "wxAppid", appid).isEmpty()) throw new ApiError(2011001, "小程序不存在");
        return server.domain() + "/share/miniProgram.html?wxAppid=" + java.net.URLEncoder.encode(appid, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The mini program's page: the notice types it shows. */
    Object miniProgramPage(Req r) {
        StringBuilder names = new StringBuilder();
        for (JsonObject t : store.where("notifyTypes", "wxAppid", r.need("wxAppid"))) names.append("<p>").append(str(t, "name", "")).append("</p>");
        if (names.length() == 0) throw new ApiError(404, "小程序不存在");
        return "<html><head><meta charset=\"utf-8\"><title>微信小程序</title></head><body>" + names + "</body></html>";
    }

    /** The notice types of a message-centre category (nType: 1 tasks, 2 academic, 3 announcements ... 9 business). */
    private Set<String> typesOf(String category) {
        Set<String> out = new HashSet<>();
        for (JsonObject t : store.where("notifyTypes", "category", category)) out.add(str(t, "code", ""));
        return out;
    }

    /** A notice to one user (a reminder, an alert): unread, dated now. */
    public JsonObject send(String userId, String type, String title, String activityId, JsonObject content) {
        JsonObject n = new JsonObject();
        n.addProperty("userId", userId);
        n.addProperty("notificationType", type);
        n.addProperty("title", title);
        if (activityId != null) n.addProperty("activityId", activityId);
        if (content != null) n.addProperty("contentJson", content.toString());
        n.addProperty("readStatus", "0");
        n.addProperty("createDate", java.time.LocalDateTime.now().format(TaskApi.TIME));
        return store.add("notices", n);
    }

    /** One of the caller's notices by id; the server's error for an unknown one. */
    public JsonObject myNotice(Req r, String id) {
        for (JsonObject n : mine(r)) if (str(n, "id", "").equals(id)) return n;
        throw new ApiError(2006001, "消息不存在");
    }

    /** The caller's company's articles not read, exams in progress and daily questions not answered by the caller. */
    Object unreadInformation(Req r) {
        JsonObject me = r.user();
        JsonObject out = new JsonObject();
        out.addProperty("unWatchArticleNum", notDone(me, "articles", "articleReads", "articleId").count());
        out.addProperty("unAnswerExam", notDone(me, "exams", "examAnswers", "examId").filter(e -> "1".equals(str(e, "examState", ""))).count());
        out.addProperty("unAnswerDaily", notDone(me, "everydays", "dailyAnswers", "everydayId").count());
        return out;
    }

    /** Workflow tasks assigned to the caller still to do, and copies sent to the caller not yet read. */
    Object todoTaskCount(Req r) {
        String me = str(r.user(), "id", "");
        JsonObject out = new JsonObject();
        out.addProperty("todoTaskCount", store.where("bpmTasks", "assigneeUserId", me).stream().filter(t -> "0".equals(str(t, "taskStatus", ""))).count());
        out.addProperty("copyUnReadCount", store.where("bpmCopies", "userId", me).stream().filter(c -> !"1".equals(str(c, "markread", ""))).count());
        return out;
    }

    /** The caller's unread expense-declaration notices. */
    Object bizUnreadInfo(Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("expenseDeclareUnRead", store.where("bizNotifies", "userId", str(r.user(), "id", "")).stream()
                .filter(n -> "expenseDeclare".equals(str(n, "bizType", "")) && !"1".equals(str(n, "readStatus", ""))).count());
        return out;
    }

    /** Records of [table] in the user's company with no row of the user in [done] naming them by [key]. */
    private Stream<JsonObject> notDone(JsonObject me, String table, String done, String key) {
        Set<String> mine = new HashSet<>();
        for (JsonObject d : store.where(done, "userId", str(me, "id", ""))) mine.add(str(d, key, ""));
        return store.where(table, "companyId", str(me, "companyId", "")).stream()
                .filter(x -> !mine.contains(str(x, "id", "")));
    }

    /** Notices for the bar: of the types in notificationTypeJson and with appNoticeStatus. */
    Object appNoticeList(Req r) {
        List<String> types = r.list("notificationTypeJson");
        String status = r.get("appNoticeStatus");
        JsonArray out = new JsonArray();
        for (JsonObject n : mine(r)) {
            if (!types.isEmpty() && !types.contains(str(n, "notificationType", ""))) continue;
            if (status != null && !status.equals(str(n, "appNoticeStatus", ""))) continue;
            out.add(n);
        }
        return out;
    }

    /** Closes the bar: the caller's bar notices (those with an appNoticeStatus) get the posted appNoticeStatus (or one by id). */
    Object updateAppNotice(Req r) {
        String id = r.get("id");
        for (JsonObject n : mine(r))
            if (n.has("appNoticeStatus") && (id == null || id.equals(str(n, "id", null)))) n.addProperty("appNoticeStatus", r.get("appNoticeStatus", "0"));
        return null;
    }

    Object myNoticeList(Req r) {
        String category = r.get("nType");
        String type = r.get("notificationType");
        Set<String> types = category == null ? null : typesOf(category);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : mine(r))
            if ((types == null || types.contains(str(n, "notificationType", ""))) && (type == null || type.equals(str(n, "notificationType", ""))))
                out.add(n);
        return TaskApi.page(out, r);
    }

    /** Marks one notice read, or all of the caller's with isAll=1. */
    Object updateReadStatus(Req r) {
        String id = r.get("id");
        boolean all = "1".equals(r.get("isAll"));
        if (!all && id == null) throw new ApiError(1000001, "缺少参数id");
        for (JsonObject n : mine(r))
            if (all || id.equals(str(n, "id", null))) n.addProperty("readStatus", "1");
        return null;
    }

    /** The caller's notices (addressed to them or to everyone in their company), newest first. */
    private List<JsonObject> mine(Req r) {
        JsonObject me = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : store.all("notices")) {
            String to = str(n, "userId", null);
            if (to == null ? str(n, "companyId", "").equals(str(me, "companyId", "")) : to.equals(str(me, "id", "")))
                out.add(n);
        }
        out.sort(Comparator.comparing((JsonObject n) -> str(n, "createDate", "")).reversed());
        return out;
    }
}
