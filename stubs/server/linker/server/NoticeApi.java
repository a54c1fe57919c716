// Stand-in for the company backend: notices (the home notice bar and the message list).
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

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

    /** Closes the bar: the caller's bar notices get the posted appNoticeStatus (or one by id). */
    Object updateAppNotice(Req r) {
        String id = r.get("id");
        for (JsonObject n : mine(r))
            if (id == null || id.equals(str(n, "id", null))) n.addProperty("appNoticeStatus", r.get("appNoticeStatus", "0"));
        return null;
    }

    Object myNoticeList(Req r) {
        String type = r.get("nType", r.get("notificationType"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : mine(r))
            if (type == null || type.equals(str(n, "notificationType", ""))) out.add(n);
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
