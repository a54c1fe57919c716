// Stand-in for the company backend: the server-configured H5 pages the app opens in its web view
// (a menu item's target + userId), made from the records they name, and what their JS bridge calls
// back to the server for: a share recorded, a picked photo uploaded.
package linker.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static linker.server.Store.str;

public class WebPageApi {
    private final StubServer server;
    private final Store store;

    WebPageApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.page("share/expenseDeclare.html", this::expenseDeclare);
        server.page("share/appStatistics.html", this::statistics);
    }

    /** 费用申报: the user's expense declarations and their total, with the bridge calls the page makes. */
    String expenseDeclare(Req r) {
        JsonObject user = user(r);
        StringBuilder rows = new StringBuilder();
        double total = 0;
        for (JsonObject e : store.where("expenseDeclares", "userId", str(user, "id", ""))) {
            total += Double.parseDouble(str(e, "amount", "0"));
            rows.append("<li id=\"").append(str(e, "id", "")).append("\">").append(str(e, "title", "")).append(" ")
                    .append(str(e, "amount", "")).append(" ").append(str(e, "status", "")).append("</li>");
        }
        return page("费用申报", "<p>" + str(user, "name", "") + "</p><ul>" + rows + "</ul><p>合计 " + String.format("%.2f", total) + "</p>"
                + "<button onclick=\"Android.getJsonToOpera(JSON.stringify({operaType:5,data:{cameraType:2,addWater:1}}))\">上传票据</button>"
                + "<button onclick=\"Android.getJsonToOpera(JSON.stringify({operaType:3,data:{shareContentId:'expenseDeclare',shareTitle:'费用申报',shareAddress:'share/expenseDeclare.html'}}))\">分享</button>"
                + "<button onclick=\"Android.getJson('close')\">关闭</button>"
                + "<script>function upload(f){document.body.insertAdjacentHTML('beforeend','<img src=\"'+f.accessUrl+'\">')}</script>");
    }

    /** 统计分析: the user's visit tasks, signed in and finished. */
    String statistics(Req r) {
        JsonObject user = user(r);
        int all = 0, signed = 0, done = 0;
        for (JsonObject t : store.where("tasks", "userId", str(user, "id", ""))) {
            all++;
            if (str(t, "signInDate", null) != null) signed++;
            if (str(t, "signOutDate", null) != null) done++;
        }
        return page("统计分析", "<p>" + str(user, "name", "") + "</p><p>任务量 " + all + "</p><p>签到量 " + signed + "</p><p>完成量 " + done + "</p>");
    }

    private JsonObject user(Req r) {
        JsonObject u = store.find("users", r.need("userId"));
        if (u == null) throw new ApiError(2005001, "用户不存在");
        return u;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>";
    }
}
