// Stand-in for the company backend: one request as the app sends it (query params, form posts,
// JSON bodies, "Authorization: Bearer <token>"), plus the meta fields a handler adds to the answer.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final JsonObject meta = new JsonObject();
    public JsonObject json = new JsonObject();
    /** The request body as text (a multipart upload's parts included). */
    public String body = "";
    /** The body as sent (a multipart upload's parts are read from it). */
    public final byte[] raw;
    public final String contentType;
    private final String auth;
    private final Store store;

    Req(HttpExchange ex, String path, Store store) throws IOException {
        this.method = ex.getRequestMethod();
        this.path = path;
        this.store = store;
        this.auth = ex.getRequestHeaders().getFirst("Authorization");
        parseForm(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        contentType = type;
        String body = new String(raw, StandardCharsets.UTF_8);
        this.body = body;
        if (type.contains("json") || body.trim().startsWith("{")) {
            JsonElement e = body.isBlank() ? null : JsonParser.parseString(body);
            if (e != null && e.isJsonObject()) json = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : json.entrySet()) {
                JsonElement v = en.getValue();
                params.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (!body.isEmpty() && !type.contains("multipart")) {
            parseForm(body);
        }
        String header = ex.getRequestHeaders().getFirst("versionCode");
        if (header != null && !params.containsKey("versionCode")) params.put("versionCode", header);
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public String get(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() || v.equals("null") ? null : v;
    }

    public String get(String name, String def) {
        String v = get(name);
        return v == null ? def : v;
    }

    public String need(String name) {
        String v = get(name);
        if (v == null) throw new ApiError(1000001, "缺少参数" + name);
        return v;
    }

    public int getInt(String name, int def) {
        String v = get(name);
        try {
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(1000001, "参数格式错误" + name);
        }
    }

    public boolean getBool(String name) {
        return "true".equalsIgnoreCase(get(name)) || "1".equals(get(name));
    }

    /** A list parameter sent as a JSON array, a JSON array in text, or "a,b". */
    public List<String> list(String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = json.get(name);
        String text = get(name);
        if ((e == null || !e.isJsonArray()) && text != null) {
            try {
                e = JsonParser.parseString(text);
            } catch (RuntimeException ignored) {
                e = null;
            }
            if (e == null || !e.isJsonArray()) {
                for (String s : text.replaceAll("[\\[\\]\"]", "").split(","))
                    if (!s.isBlank()) out.add(s.trim());
                return out;
            }
        }
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
        }
        return out;
    }

    public String token() {
        if (auth == null) return null;
        String t = auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
        return t.isEmpty() ? null : t;
    }

    /** The logged-in user of the bearer token; the session-expired error the app handles otherwise. */
    public JsonObject user() {
        JsonObject u = store.userByToken(token());
        if (u == null) throw new ApiError(1000002, "您的会话已过期");
        return u;
    }

    /** The user of the token; null when no token was sent. */
    public JsonObject userOrNull() {
        return token() == null ? null : user();
    }
}
