// Stand-in for the company backend: each user's scene-photo album (api/album/*). An upload keeps the
// picture (its bytes, base64) with its address, position and time; lists go by year, newest first;
// the picture is served at its address under album/.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static linker.server.Store.str;

public class AlbumApi {
    private static final Pattern PART = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?\r\n(?:[^\r\n]+\r\n)*\r\n");
    private final StubServer server;
    private final Store store;

    AlbumApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/album/albumUpload", this::upload);
        server.route("api/album/getAlbumList", this::list);
        server.route("api/album/getAlbumListByRange", this::byRange);
        server.route("api/album/removePhotoAlbums", this::remove);
        server.page("album/", this::image);
    }

    /** A multipart upload: file, actAddress, lat, lon, type; answered with the file's address (FileDBean list). */
    Object upload(Req r) {
        JsonObject me = r.user();
        Map<String, String> parts = new HashMap<>();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        Matcher m = PART.matcher(body);
        while (r.contentType.contains("multipart") && m.find()) {
            int end = body.indexOf("\r\n--", m.end());
            String value = body.substring(m.end(), end < 0 ? body.length() : end);
            parts.put(m.group(1), value);
            if (m.group(2) != null) parts.put("fileName", new String(m.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        if (parts.get("file") == null || parts.get("file").isEmpty()) throw new ApiError(1000001, "缺少文件");
        LocalDateTime now = LocalDateTime.now();
        JsonObject p = new JsonObject();
        p.addProperty("userId", str(me, "id", ""));
        p.addProperty("type", parts.getOrDefault("type", "2"));
        p.addProperty("actAddress", utf8(parts.get("actAddress")));
        p.addProperty("lat", utf8(parts.get("lat")));
        p.addProperty("lon", utf8(parts.get("lon")));
        p.addProperty("createDate", now.format(TaskApi.TIME));
        p.addProperty("whichYear", String.valueOf(now.getYear()));
        p.addProperty("image", Base64.getEncoder().encodeToString(parts.get("file").getBytes(StandardCharsets.ISO_8859_1)));
        store.add("albums", p);
        String path = "album/" + str(p, "id", "") + "/" + parts.getOrDefault("fileName", "photo.jpg");
        p.addProperty("accessUrl", server.domain() + "/" + path);
        p.addProperty("path", path);
        JsonObject f = new JsonObject();
        f.addProperty("fileUrl", path);
        f.addProperty("filePath", path);
        f.addProperty("fileName", parts.getOrDefault("fileName", ""));
        f.addProperty("domain", server.domain() + "/");
        f.addProperty("accessUrl", str(p, "accessUrl", ""));
        JsonArray out = new JsonArray();
        out.add(f);
        return out;
    }

    /** A stored photo's picture at its address, album/<id>/<name>, or at its thumbnail's (<name>_MIN.<ext>, as MyFileUtilsKt.getMinPath asks). */
    Object image(Req r) {
        String[] part = r.path.split("/");
        JsonObject p = part.length < 3 ? null : store.find("albums", part[1]);
        if (p == null || !p.has("image") || !r.path.replace("_MIN.", ".").equals(str(p, "path", ""))) throw new ApiError(404, "照片不存在");
        return Base64.getDecoder().decode(str(p, "image", ""));
    }

    /** The caller's photos of whichYear, newest first, paged: {list, count}. */
    Object list(Req r) {
        String year = r.need("whichYear");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : mine(r)) if (year.equals(str(p, "whichYear", ""))) rows.add(row(p, r));
        return TaskApi.page(rows, r);
    }

    /** The caller's photos of whichYear taken within the visit range of lat/lon. */
    Object byRange(Req r) {
        String year = r.need("whichYear");
        double lat = Double.parseDouble(r.need("lat")), lon = Double.parseDouble(r.need("lon"));
        JsonArray out = new JsonArray();
        for (JsonObject p : mine(r))
            if (year.equals(str(p, "whichYear", "")) && near(p, lat, lon)) out.add(row(p, r));
        return out;
    }

    /** ids: [{id, whichYear}] of the caller's photos. */
    Object remove(Req r) {
        String me = str(r.user(), "id", "");
        JsonElement ids = JsonParser.parseString(r.need("ids"));
        List<String> gone = new ArrayList<>();
        for (JsonElement e : ids.getAsJsonArray()) {
            JsonObject p = store.find("albums", str(e.getAsJsonObject(), "id", null));
            if (p == null || !me.equals(str(p, "userId", ""))) throw new ApiError(2007001, "照片不存在");
            gone.add(str(p, "id", ""));
        }
        gone.forEach(id -> store.remove("albums", id));
        r.meta.addProperty("message", "删除成功");
        return null;
    }

    /** The caller's photos, newest first; a seeded "yearsAgo" becomes its date (today, so many years back). */
    private List<JsonObject> mine(Req r) {
        List<JsonObject> rows = store.where("albums", "userId", str(r.user(), "id", ""));
        for (JsonObject p : rows) {
            if (!p.has("yearsAgo")) continue;
            LocalDateTime t = LocalDate.now().minusYears(p.remove("yearsAgo").getAsLong()).atTime(10, 0);
            p.addProperty("createDate", t.format(TaskApi.TIME));
            p.addProperty("whichYear", String.valueOf(t.getYear()));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createDate", "")).reversed());
        return rows;
    }

    /** A PhotoBean; when lat/lon (a terminal) are given, usable only if taken today within range. */
    private JsonObject row(JsonObject p, Req r) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "whichYear", "accessUrl", "actAddress", "createDate"}) o.addProperty(f, str(p, f, ""));
        boolean usable = r.get("lat") == null
                || str(p, "createDate", "").startsWith(LocalDate.now().toString())
                && near(p, Double.parseDouble(r.get("lat")), Double.parseDouble(r.get("lon", "0")));
        o.addProperty("usableState", usable ? 1 : 0);
        // Its stored path and file name, as a feedback form that picks it sends them back.
        String path = str(p, "path", "album/" + str(p, "id", "") + ".jpg");
        o.addProperty("address", path);
        o.addProperty("name", path.substring(path.lastIndexOf('/') + 1));
        return o;
    }

    private boolean near(JsonObject p, double lat, double lon) {
        double range = store.settings.has("visitRange") ? store.settings.get("visitRange").getAsDouble() : 2000;
        double dLat = Math.toRadians(Double.parseDouble(str(p, "lat", "0")) - lat);
        double dLon = Math.toRadians(Double.parseDouble(str(p, "lon", "0")) - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(Double.parseDouble(str(p, "lat", "0")))) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a)) <= range;
    }

    private static String utf8(String s) {
        return s == null ? "" : new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
