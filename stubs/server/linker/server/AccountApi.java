// Stand-in for the company backend: my account (password change, cancellation), real-name
// verification, the rich-text pages under share/ and logging a web console in by QR code.
package linker.server;

import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static linker.server.Store.str;

public class AccountApi {
    private final StubServer server;
    private final Store store;

    AccountApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/utils/v2/modifyPassWord", this::modifyPassword);
        server.route("api/cancelUser", this::cancelUser);
        server.route("api/verifyPassword", this::verifyPassword);
        server.route("api/auth/userAuthInfo", this::userAuthInfo);
        server.route("api/auth/userAuth", this::userAuth);
        server.route("api/auth/unboundUserAuth", this::unboundUserAuth);
        server.route("api/scanlogin/login", this::scanLogin);
        server.page("share/appRichText.html", this::richText);
    }

    Object modifyPassword(Req r) {
        JsonObject user = r.user();
        String old = server.login.decrypt(r.need("keyId"), r.need("oldPassword"));
        String pw = server.login.decrypt(r.need("keyId"), r.need("newPassword"));
        if (!old.equals(str(user, "password", null))) throw new ApiError(2001001, "原密码错误");
        if (pw.length() < 6 || pw.length() > 12) throw new ApiError(2001001, "密码格式为6-12位字符");
        user.addProperty("password", pw);
        r.meta.addProperty("message", "修改成功");
        return null;
    }

    /** The first step: may I cancel? Not while a visit is signed in and not signed out. */
    Object cancelUser(Req r) {
        JsonObject user = r.user();
        for (JsonObject t : store.where("tasks", "userId", str(user, "id", null)))
            if ("2".equals(str(t, "signState", null))) throw new ApiError(2003001, "您当前还有未完成的任务，请先完成任务，再进行注销操作");
        user.addProperty("cancelRequested", true);
        return "可以注销";
    }

    /** The second step: the password twice; right, and the requested cancellation is done (the account leaves users). */
    Object verifyPassword(Req r) {
        JsonObject user = r.user();
        String one = server.login.decrypt(r.need("keyId"), r.need("onePassword"));
        String two = server.login.decrypt(r.need("keyId"), r.need("twoPassword"));
        if (!one.equals(two) || !one.equals(str(user, "password", null))) throw new ApiError(2001001, "密码错误");
        if (!user.has("cancelRequested")) throw new ApiError(2003002, "请先申请注销");
        store.remove("users", str(user, "id", null));
        store.add("cancelledUsers", user);
        return "注销成功";
    }

    Object userAuthInfo(Req r) {
        JsonObject user = r.user();
        for (JsonObject a : store.where("realNames", "userId", str(user, "id", null))) return a;
        return null;
    }

    Object userAuth(Req r) {
        JsonObject user = r.user();
        String name = r.get("realName");
        if (name == null || name.isBlank()) throw new ApiError(1000001, "姓名不能为空");
        String idCard = r.need("idCard");
        if (!idCard.matches("\\d{17}[\\dXx]")) throw new ApiError(1000001, "身份证号格式错误");
        for (String f : new String[]{"frontIdcardImage", "backIdcardImage"})
            if (store.where("uploads", "fileUrl", r.need(f)).isEmpty()) throw new ApiError(1000001, "证件照片未上传");
        store.table("realNames").removeIf(a -> str(user, "id", "").equals(str(a, "userId", null)));
        JsonObject a = new JsonObject();
        a.addProperty("userId", str(user, "id", ""));
        for (String f : new String[]{"realName", "idCard", "validatedStartDate", "validatedEndDate", "frontIdcardImage", "backIdcardImage"})
            a.addProperty(f, r.get(f, ""));
        a.addProperty("status", 1);
        store.add("realNames", a);
        return "认证成功";
    }

    Object unboundUserAuth(Req r) {
        JsonObject user = r.user();
        if (!store.table("realNames").removeIf(a -> str(user, "id", "").equals(str(a, "userId", null))))
            throw new ApiError(2003003, "尚未实名认证");
        return "解绑成功";
    }

    /** The web console's QR session scanCodeId, confirmed by the logged-in user, is logged in as that user. */
    Object scanLogin(Req r) {
        JsonObject user = r.user();
        if (!"1".equals(r.get("isScan"))) throw new ApiError(1000001, "缺少参数isScan");
        JsonObject s = store.find("scanSessions", r.need("scanCodeId"));
        if (s == null) throw new ApiError(2004001, "二维码已失效，请刷新");
        if (s.has("userId")) throw new ApiError(2004002, "二维码已被使用");
        s.addProperty("userId", str(user, "id", ""));
        s.addProperty("status", "loggedIn");
        return "登录成功";
    }

    /** The rich-text page of one configKey (agreement, contact ...), from the stored richTexts. */
    String richText(Req r) {
        String key = r.need("configKey");
        for (JsonObject t : store.where("richTexts", "configKey", key))
            return "<html><head><title>" + str(t, "title", "") + "</title></head><body><h3>" + str(t, "title", "")
                    + "</h3><p>" + str(t, "content", "") + "</p></body></html>";
        throw new ApiError(404, "该页面尚未配置");
    }
}
