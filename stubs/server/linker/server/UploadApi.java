// Stand-in backend: file uploads shared by every area (api/utils/uploadEnclosure). A file is kept as a
// record of "uploads" (its name and size, not its bytes); the answer gives the path the app sends back.
package linker.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static linker.server.Store.str;

public class UploadApi {
    private static final Pattern PART = Pattern.compile("filename=\"([^\"]*)\"\r\n(?:[^\r\n]+\r\n)*\r\n");
    private final StubServer server;
    private final Store store;

    UploadApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/utils/uploadEnclosure", this::upload);
    }

    /** The first multipart part that carries a file: kept by name and size, answered with its address (FileDBean). */
    Object upload(Req r) {
        JsonObject me = r.user();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        Matcher m = PART.matcher(body);
        if (!r.contentType.contains("multipart") || !m.find()) throw new ApiError(1000001, "缺少文件");
        int end = body.indexOf("\r\n--", m.end());
        JsonObject f = new JsonObject();
        f.addProperty("userId", str(me, "id", ""));
        f.addProperty("fileName", new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        f.addProperty("size", (end < 0 ? body.length() : end) - m.end());
        store.add("uploads", f);
        String path = "upload/" + str(f, "id", "") + "/" + str(f, "fileName", "");
        f.addProperty("fileUrl", path);
        JsonObject out = new JsonObject();
        out.addProperty("fileUrl", path);
        out.addProperty("filePath", path);
        out.addProperty("fileName", str(f, "fileName", ""));
        out.addProperty("domain", server.domain() + "/");
        out.addProperty("accessUrl", server.domain() + "/" + path);
        return out;
    }
}
