// Stand-in for the company backend: the knowledge base's files of the caller's company (filtered by
// detail label, product, type and name), their labels, the file-type dictionary, reading times and
// shares with their short links (share/s/...); the files themselves are served under /upload/ as a PDF
// of the file's pages or a picture.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import javax.imageio.ImageIO;

import static linker.server.Store.str;

public class FileApi {
    private final StubServer server;
    private final Store store;

    FileApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/file/getMyFileList", this::fileList);
        server.route("api/file/getFileById", r -> view(file(r, r.need("id"))));
        server.route("api/file/updateAppFileReadData", this::readData);
        server.route("api/lable/getXiJieType", r -> Store.array(mine(r, "fileLabels")));
        server.route("api/product/v2/getProductInforNameList", this::productNames);
        server.route("api/share/resourceShare", this::share);
        server.route("task/api/shortUrl/apply", this::shortUrl);
        server.page("share/s/", this::shortPage);
        server.page("upload/", this::content);
    }

    /** The company's files by lableIds, productName, fileType and fileName, newest first; "other" counts the files of no product. */
    Object fileList(Req r) {
        String label = r.get("lableIds"), product = r.get("productName"), type = r.get("fileType"), name = r.get("fileName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : mine(r, "files")) {
            if (label != null && !ArticleApi.ids(f, "lableIds").contains(label)) continue;
            String productName = str(f, "productName", str(store.find("products", str(f, "productId", null)), "name", ""));
            if (product != null && !productName.contains(product)) continue;
            if (type != null && !type.equals(str(f, "fileType", ""))) continue;
            if (name != null && !str(f, "fileName", "").contains(name)) continue;
            JsonObject v = view(f);
            v.addProperty("productName", productName);
            out.add(v);
        }
        out.sort(Comparator.comparing((JsonObject f) -> str(f, "createDate", "")).reversed());
        JsonObject page = TaskApi.page(out, r);
        page.addProperty("other", out.stream().filter(f -> str(f, "productId", null) == null).count());
        return page;
    }

    /** A file with the address it is fetched from and its size in bytes. */
    private JsonObject view(JsonObject f) {
        JsonObject v = f.deepCopy();
        v.addProperty("accessUrl", server.domain() + "/" + str(f, "storePath", ""));
        v.addProperty("fileSize", bytes(f, false).length);
        return v;
    }

    /** Records of [table] in the caller's company. */
    private List<JsonObject> mine(Req r, String table) {
        return store.where(table, "companyId", str(r.user(), "companyId", ""));
    }

    Object productNames(Req r) {
        String name = r.get("productName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where("products", "companyId", str(r.user(), "companyId", ""))) {
            if (name != null && !str(p, "name", "").contains(name)) continue;
            out.add(server.product.view(p));
        }
        return TaskApi.page(out, r);
    }

    /** A reading of a file: id, startTime and readTimes (seconds). */
    Object readData(Req r) {
        JsonObject f = file(r, r.need("id"));
        JsonObject rec = new JsonObject();
        rec.addProperty("fileId", str(f, "id", ""));
        rec.addProperty("userId", str(r.user(), "id", ""));
        rec.addProperty("startTime", r.need("startTime"));
        rec.addProperty("readTimes", r.getInt("readTimes", 0));
        if (r.get("taskId") != null) rec.addProperty("taskId", r.get("taskId"));
        store.add("fileReads", rec);
        return null;
    }

    /** A share of a resource (source 6: a knowledge file; 0, the default: a page's content) by the caller. */
    Object share(Req r) {
        String source = r.get("source", "0"), id = r.need("sourceId");
        if ("6".equals(source)) file(r, id);
        JsonObject rec = new JsonObject();
        rec.addProperty("sourceId", id);
        rec.addProperty("source", source);
        rec.addProperty("userId", str(r.user(), "id", ""));
        rec.addProperty("createDate", LocalDateTime.now().format(TaskApi.TIME));
        store.add("shares", rec);
        return "ok";
    }

    /** A short link (under share/s/) to a page of this domain (longUrl: its path, query and fragment); one per page. */
    Object shortUrl(Req r) {
        r.user();
        String longUrl = r.need("longUrl");
        JsonObject link = store.where("shortUrls", "longUrl", longUrl).stream().findFirst().orElse(null);
        if (link == null) {
            link = new JsonObject();
            link.addProperty("longUrl", longUrl);
            store.add("shortUrls", link);
        }
        return server.domain() + "/share/s/" + str(link, "id", "");
    }

    /** A short link opened: a page that sends the browser on to its long one. */
    Object shortPage(Req r) {
        JsonObject link = store.find("shortUrls", r.path.substring("share/s/".length()));
        if (link == null) throw new ApiError(404, "链接不存在");
        String to = server.domain() + (str(link, "longUrl", "").startsWith("/") ? "" : "/") + str(link, "longUrl", "");
        return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + to + "\"></head><body><a href=\"" + to + "\">" + to + "</a></body></html>";
    }

    /** The bytes of a stored file (by storePath or storeMinPath). */
    Object content(Req r) {
        for (JsonObject f : store.all("files")) {
            boolean min = r.path.equals(str(f, "storeMinPath", ""));
            if (min || r.path.equals(str(f, "storePath", ""))) return bytes(f, min);
        }
        throw new ApiError(404, "文件不存在");
    }

    /** A file's bytes: a PDF with its pages, or a picture (any file's small picture, [min]). */
    static byte[] bytes(JsonObject f, boolean min) {
        if (!min && "pdf".equalsIgnoreCase(str(f, "fileSuffix", ""))) return pdf(str(f, "fileName", ""), f.get("pages").getAsInt());
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x05BA9A));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A plain PDF of [pages] pages titled [name]. */
    static byte[] pdf(String name, int pages) {
        StringBuilder kids = new StringBuilder(), objs = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(3 + i).append(" 0 R ");
            objs.append(3 + i).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n");
        }
        String doc = "%PDF-1.4\n% " + name + "\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [" + kids + "] /Count " + pages + " >> endobj\n" + objs + "trailer << /Root 1 0 R >>\n%%EOF\n";
        return doc.getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject file(Req r, String id) {
        JsonObject f = store.find("files", id);
        if (f == null || !str(f, "companyId", "").equals(str(r.user(), "companyId", ""))) throw new ApiError(2008001, "文件不存在");
        return f;
    }
}
