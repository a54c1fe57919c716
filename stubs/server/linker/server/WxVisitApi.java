// Stand-in for the company backend: a WeChat (remote) visit made and fed back in one step
// (api/task/wx/createWxTask). The task is stored finished, with its summary, products and the chat
// screenshots the caller uploaded before.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;

import static linker.server.Store.str;

public class WxVisitApi {
    private final StubServer server;
    private final Store store;

    WxVisitApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/task/wx/createWxTask", this::create);
    }

    private static JsonArray ids(String csv) {
        JsonArray a = new JsonArray();
        for (String s : csv.split(",")) if (!s.isBlank()) a.add(s.trim());
        return a;
    }

    /** The terminal and customer must be the caller's company's; each screenshot one of the caller's uploads. */
    Object create(Req r) {
        JsonObject me = r.user();
        JsonObject org = store.find("orgs", r.need("orgId"));
        if (org == null || !str(org, "companyId", "").equals(str(me, "companyId", ""))) throw new ApiError(2007001, "终端不存在");
        JsonObject c = JsonParser.parseString(r.need("cusList")).getAsJsonArray().get(0).getAsJsonObject();
        JsonObject cus = store.find("customers", str(c, "cusId", null));
        if (cus == null || !str(org, "id", "").equals(str(cus, "orgId", ""))) throw new ApiError(2007004, "客户不存在");
        JsonObject byType = new JsonObject();
        int n = 0;
        for (JsonElement e : JsonParser.parseString(r.need("livingDescriptionPicture")).getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            String path = str(p, "fb_address", "");
            if (store.where("uploads", "fileUrl", path).stream().noneMatch(u -> str(u, "userId", "").equals(str(me, "id", ""))))
                throw new ApiError(2007010, "截图未上传");
            JsonObject pic = new JsonObject();
            pic.addProperty("id", store.nextId());
            pic.addProperty("fbAddress", path);
            pic.addProperty("nickName", str(p, "nickName", ""));
            String type = str(p, "fb_type", "");
            if (!byType.has(type)) byType.add(type, new JsonArray());
            byType.getAsJsonArray(type).add(pic);
            n++;
        }
        if (n == 0) throw new ApiError(1000001, "缺少参数livingDescriptionPicture");
        String now = LocalDateTime.now().format(TaskApi.TIME);
        JsonObject t = new JsonObject();
        t.addProperty("userId", str(me, "id", ""));
        t.addProperty("createById", str(me, "id", ""));
        t.addProperty("orgId", str(org, "id", ""));
        t.addProperty("cusId", str(cus, "id", ""));
        t.addProperty("title", "微信拜访" + str(org, "name", ""));
        t.addProperty("taskType", VisitApi.TYPE_CODES.getOrDefault(str(org, "orgType", ""), "1"));
        for (JsonObject d : store.where("dicts", "value", "wxbf")) {
            t.addProperty("visitType", str(d, "label", ""));
            t.addProperty("visitTypeId", str(d, "id", ""));
        }
        t.addProperty("visitValue", "wxbf");
        t.addProperty("startTime", r.need("startTime"));
        t.addProperty("endTime", r.need("endTime"));
        t.add("productIds", ids(r.get("productIds", "")));
        t.add("fileIds", ids(r.get("fileId", "")));
        t.addProperty("sumUp", r.need("sumUp"));
        t.addProperty("feedbackId", r.get("feedbackId", ""));
        t.addProperty("feedbackDate", now);
        t.addProperty("nickName", r.get("nickName", ""));
        // The call's length: read from the screenshots (callsTime) or entered (actTimeUse), in seconds.
        t.addProperty("callsTime", Integer.parseInt(r.get("callsTime", "0")) + Integer.parseInt(r.get("actTimeUse", "0")));
        t.addProperty("picTypeList", byType.toString());
        t.addProperty("status", "4");
        store.add("tasks", t);
        r.meta.addProperty("message", "创建成功");
        return str(t, "id", "");
    }
}
