// Stand-in for the company backend: companies, keys, logging in, SMS codes, passwords, upgrades.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import static linker.server.Store.str;

public class LoginApi {
    private final StubServer server;
    private final Store store;
    private final Map<String, PrivateKey> privateKeys = new ConcurrentHashMap<>();
    private final String keyId;
    private final String publicKey;
    private final Random random = new Random();

    LoginApi(StubServer server) {
        this.server = server;
        this.store = server.store();
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(1024);
            KeyPair pair = gen.generateKeyPair();
            keyId = store.nextId();
            privateKeys.put(keyId, pair.getPrivate());
            publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void register() {
        server.route("api/getCompanyByCode", this::getCompanyByCode);
        server.route("api/getKey", this::getKey);
        server.route("api/v3/authorize", this::authorize);
        server.route("api/existPhone", this::existPhone);
        server.route("api/phoneValidateLogin", this::phoneValidateLogin);
        server.route("api/resetPwd", this::resetPwd);
        server.route("api/getCompanyList", this::getCompanyList);
        server.route("upgrade/judgeUpgrade", this::judgeUpgrade);
        server.route(str(store.settings.getAsJsonObject("upgrade"), "accessUrl", ""), this::upgradePackage);
    }

    Object getCompanyByCode(Req r) {
        JsonObject c = companyByCode(r.need("officeCode"));
        if (c == null) throw new ApiError(2001001, "公司代码不存在");
        JsonObject d = new JsonObject();
        d.addProperty("id", str(c, "id", ""));
        d.addProperty("companyId", str(c, "id", ""));
        d.addProperty("name", str(c, "name", ""));
        d.addProperty("officeCode", str(c, "officeCode", ""));
        d.addProperty("serverDomain", server.domain());
        return d;
    }

    Object getKey(Req r) {
        r.meta.addProperty("version", str(store.settings, "appVersion", ""));
        JsonObject d = new JsonObject();
        d.addProperty("id", keyId);
        d.addProperty("pubKey", publicKey);
        return d;
    }

    Object authorize(Req r) {
        String password = decrypt(r.need("keyId"), r.need("secretText"));
        List<JsonObject> users = accounts(r.need("loginName"), r.get("officeCode"), r.get("userId"));
        if (users.isEmpty()) throw new ApiError(2001001, "账号不存在");
        users.removeIf(u -> !password.equals(str(u, "password", null)));
        if (users.isEmpty()) throw new ApiError(2001001, "账号或密码错误");
        if (users.size() > 1) throw new ApiError(2001005, "该账号有多个工作身份，请选择");
        JsonObject user = users.get(0);
        checkVersion(r);
        if (user.has("phoneCheck") && user.get("phoneCheck").getAsBoolean()) {
            JsonObject d = new JsonObject();
            JsonObject u = new JsonObject();
            u.addProperty("id", str(user, "id", ""));
            d.add("user", u);
            throw new ApiError(20011007, "需要手机号验证登录", d);
        }
        return loginData(user);
    }

    private void checkVersion(Req r) {
        int minAndroid = store.settings.has("minAndroidVersion") ? store.settings.get("minAndroidVersion").getAsInt() : 0;
        String system = r.get("systemVersion", "").replaceAll("^(\\d+).*", "$1");
        if (!r.getBool("ignoreVersion") && system.matches("\\d+") && Integer.parseInt(system) < minAndroid)
            throw new ApiError(2002005, "当前手机安卓版本过低");
        int minCode = store.settings.has("minVersionCode") ? store.settings.get("minVersionCode").getAsInt() : 0;
        if (versionNumber(r, Integer.MAX_VALUE) < minCode)
            throw new ApiError(2002003, "当前app版本过低，请更新app版本");
    }

    Object existPhone(Req r) {
        String phone = r.need("phone");
        List<JsonObject> users = store.where("users", "phone", phone);
        String companyId = r.get("companyId");
        if (companyId == null && r.get("officeCode") != null) {
            JsonObject c = companyByCode(r.get("officeCode"));
            companyId = c == null ? "-" : str(c, "id", "");
        }
        if (companyId != null) {
            String id = companyId;
            users.removeIf(u -> !id.equals(str(u, "companyId", null)));
        }
        if (users.isEmpty()) throw new ApiError(2001001, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        store.putSmsCode(phone, code);
        // In this stub the code is only printed to standard output and never texted to the phone,
        // though the reply still says it was sent; checkCode later compares the caller's code with
        // this stored one.
        System.out.println("SMS to " + phone + ": " + code);
        r.meta.addProperty("message", "验证码已发送");
        return null;
    }

    Object phoneValidateLogin(Req r) {
        JsonObject user = store.find("users", r.get("userId"));
        if (user == null) {
            List<JsonObject> users = accounts(r.need("phone"), r.get("companyCode"), null);
            if (users.size() != 1) throw new ApiError(2001001, "账号不存在");
            user = users.get(0);
        }
        checkCode(str(user, "phone", ""), r.need("phoneValidate"));
        if (!r.need("password").equals(str(user, "password", null))) throw new ApiError(2001001, "账号或密码错误");
        store.takeSmsCode(str(user, "phone", ""));
        return loginData(user);
    }

    Object resetPwd(Req r) {
        String phone = r.need("phone");
        checkCode(phone, r.need("phoneValidate"));
        String password = decrypt(r.need("keyId"), r.need("secretText"));
        if (password.length() < 6 || password.length() > 12) throw new ApiError(2001001, "密码格式为6-12位字符");
        List<JsonObject> users = store.where("users", "phone", phone);
        String companyId = r.get("companyId");
        if (companyId != null) users.removeIf(u -> !companyId.equals(str(u, "companyId", null)));
        if (users.isEmpty()) throw new ApiError(2001001, "该手机号未注册");
        for (JsonObject u : users) u.addProperty("password", password);
        store.takeSmsCode(phone);
        r.meta.addProperty("message", "重置成功");
        return null;
    }

    Object getCompanyList(Req r) {
        String password = r.need("password");
        JsonArray list = new JsonArray();
        for (JsonObject u : accounts(r.need("loginName"), null, null)) {
            if (!password.equals(str(u, "password", null))) continue;
            JsonObject c = store.find("companies", str(u, "companyId", null));
            JsonObject d = new JsonObject();
            d.addProperty("id", str(c, "id", ""));
            d.addProperty("companyId", str(c, "id", ""));
            d.addProperty("name", str(c, "name", ""));
            d.addProperty("officeCode", str(c, "officeCode", ""));
            d.addProperty("userId", str(u, "id", ""));
            d.addProperty("serverDomain", server.domain());
            list.add(d);
        }
        if (list.size() == 0) throw new ApiError(2001001, "账号或密码错误");
        return list;
    }

    Object judgeUpgrade(Req r) {
        JsonObject up = store.settings.getAsJsonObject("upgrade");
        if (up == null || versionNumber(r, 0) >= up.get("versionNumber").getAsInt())
            throw new ApiError(2002004, "已是最新版本");
        JsonObject d = up.deepCopy();
        d.addProperty("accessUrl", server.baseUrl() + str(up, "accessUrl", ""));
        return d;
    }

    /** The upgrade's package at its accessUrl: a zip naming the version it carries. */
    Object upgradePackage(Req r) throws java.io.IOException {
        JsonObject up = store.settings.getAsJsonObject("upgrade");
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version"));
            zip.write((str(up, "versionCode", "") + " " + up.get("versionNumber")).getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** The caller's version: a version code, or a version name (what the app sends) looked up in settings.versionNumbers. */
    private int versionNumber(Req r, int def) {
        String v = r.get("versionCode");
        if (v == null) return def;
        if (v.matches("\\d+")) return Integer.parseInt(v);
        JsonObject names = store.settings.getAsJsonObject("versionNumbers");
        if (names == null || !names.has(v)) throw new ApiError(1000001, "未知版本" + v);
        return names.get(v).getAsInt();
    }

    /** The login answer the app saves as loginDBeanJson (LoginDBean), with a new token. */
    public JsonObject loginData(JsonObject user) {
        JsonObject c = store.find("companies", str(user, "companyId", null));
        JsonObject d = new JsonObject();
        d.addProperty("companyId", str(c, "id", ""));
        d.addProperty("companyName", str(c, "name", ""));
        d.addProperty("logoAddress", str(c, "logoAddress", ""));
        d.addProperty("officeCode", str(c, "officeCode", ""));
        d.addProperty("tenantId", str(c, "tenantId", ""));
        d.addProperty("version", str(store.settings, "appVersion", ""));
        JsonObject office = store.find("offices", str(user, "officeId", null));
        JsonObject u = new JsonObject();
        for (String f : new String[]{"id", "name", "loginName", "phone", "avatarUrl", "officeId"})
            u.addProperty(f, str(user, f, ""));
        u.addProperty("officeName", str(office, "name", ""));
        d.add("user", u);
        d.addProperty("isTeam", user.has("team") && user.get("team").getAsBoolean());
        d.addProperty("token", store.newToken(str(user, "id", "")));
        d.addProperty("passwordFlag", 0);
        d.addProperty("unUpdatePasswordAlert", 0);
        d.addProperty("weChatFlag", false);
        return d;
    }

    private List<JsonObject> accounts(String loginName, String officeCode, String userId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject company = officeCode == null ? null : companyByCode(officeCode);
        if (officeCode != null && company == null) throw new ApiError(2001001, "公司代码不存在");
        for (JsonObject u : store.all("users")) {
            if (!loginName.equals(str(u, "loginName", null)) && !loginName.equals(str(u, "phone", null))) continue;
            if (company != null && !str(company, "id", "").equals(str(u, "companyId", null))) continue;
            if (userId != null && !userId.equals(str(u, "id", null))) continue;
            out.add(u);
        }
        return out;
    }

    private JsonObject companyByCode(String code) {
        for (JsonObject c : store.all("companies")) if (code.equalsIgnoreCase(str(c, "officeCode", ""))) return c;
        return null;
    }

    private void checkCode(String phone, String code) {
        String sent = store.smsCode(phone);
        if (sent == null || !sent.equals(code)) throw new ApiError(2001001, "验证码错误");
    }

    /** RSA/ECB/PKCS1Padding over the Base64 text the app's utils.RSAUtils.rsaEncryption gives. */
    String decrypt(String keyId, String secretText) {
        PrivateKey key = privateKeys.get(keyId);
        if (key == null) throw new ApiError(2001001, "密钥已失效，请重试");
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] bytes = Base64.getMimeDecoder().decode(secretText.replace('-', '+').replace('_', '/'));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(2001001, "密码解密失败");
        }
    }

    /** The public key api/getKey hands out (Base64 X.509), for tests encrypting like the app. */
    public String publicKey() {
        return publicKey;
    }
}
