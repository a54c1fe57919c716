// Stand-in for the company backend: cloud-classroom articles of the caller's company (list, top
// list, tags, related products), each read through its H5 page (share/article.html, which records
// the reading) and kept as a favourite from that page (task/api/collect/*).
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static linker.server.Store.str;

public class ArticleApi {
    private final StubServer server;
    private final Store store;

    ArticleApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/article/v2/articleList", r -> TaskApi.page(articles(r, false), r));
        server.route("api/article/v2/articleTopList", r -> TaskApi.page(articles(r, true), r));
        server.route("api/article/articleRelevantTags", this::tags);
        server.route("api/article/attached/getArticleProductList", this::products);
        server.route("task/api/collect/list", this::collectList);
        server.route("task/api/collect/delete", this::collectDelete);
        server.page("share/article.html", this::articlePage);
        server.page("share/articleCollect", this::collectPage);
    }

    /** The caller's company's articles (top ones only with [top]), by tagIdJson, productIdJson and title, newest first. */
    List<JsonObject> articles(Req r, boolean top) {
        JsonObject me = r.user();
        List<String> tags = r.list("tagIdJson"), products = r.list("productIdJson");
        String title = r.get("title");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.where("articles", "companyId", str(me, "companyId", ""))) {
            if (top && !"1".equals(str(a, "isTop", ""))) continue;
            if (!tags.isEmpty() && tags.stream().noneMatch(t -> ids(a, "tagIds").contains(t))) continue;
            if (!products.isEmpty() && products.stream().noneMatch(p -> ids(a, "productIds").contains(p))) continue;
            if (title != null && !str(a, "title", "").contains(title)) continue;
            out.add(view(a, me));
        }
        out.sort(Comparator.comparing((JsonObject a) -> str(a, "startTime", "")).reversed());
        return out;
    }

    /** An article as [me] sees it: read or not, its tags, and its H5 page for [me]. */
    private JsonObject view(JsonObject a, JsonObject me) {
        JsonObject v = a.deepCopy();
        String id = str(a, "id", ""), userId = str(me, "id", "");
        v.addProperty("isRead", read(id, userId) ? "1" : "0");
        v.addProperty("openAddress", "share/article.html?id=" + id + "&userId=" + userId);
        JsonArray tags = new JsonArray();
        for (String t : ids(a, "tagIds")) {
            JsonObject tag = store.find("articleTags", t);
            if (tag != null) tags.add(tag);
        }
        v.add("tags", tags);
        return v;
    }

    private boolean read(String articleId, String userId) {
        return store.where("articleReads", "userId", userId).stream().anyMatch(x -> articleId.equals(str(x, "articleId", "")));
    }

    static List<String> ids(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(field)) for (JsonElement e : o.getAsJsonArray(field)) out.add(e.getAsString());
        return out;
    }

    Object tags(Req r) {
        String companyId = str(r.user(), "companyId", "");
        JsonArray out = new JsonArray();
        for (JsonObject t : store.where("articleTags", "companyId", companyId)) out.add(t);
        return out;
    }

    /** The company's products that articles name, by productName. */
    Object products(Req r) {
        JsonObject me = r.user();
        String name = r.get("productName");
        List<String> named = new ArrayList<>();
        for (JsonObject a : store.where("articles", "companyId", str(me, "companyId", ""))) named.addAll(ids(a, "productIds"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where("products", "companyId", str(me, "companyId", ""))) {
            if (!named.contains(str(p, "id", "")) || name != null && !str(p, "name", "").contains(name)) continue;
            out.add(server.product.view(p));
        }
        return TaskApi.page(out, r);
    }

    /** The caller's favourite articles (an article since removed shows with exist=1), by tag, product and title. */
    Object collectList(Req r) {
        JsonObject me = r.user();
        List<String> tags = r.list("tagIdJson"), products = r.list("productIdJson");
        String title = r.get("title");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.where("collects", "userId", str(me, "id", ""))) {
            JsonObject a = store.find("articles", str(c, "sourceId", ""));
            if (!tags.isEmpty() && tags.stream().noneMatch(t -> ids(a, "tagIds").contains(t))) continue;
            if (!products.isEmpty() && products.stream().noneMatch(p -> ids(a, "productIds").contains(p))) continue;
            if (title != null && !str(c, "sourceName", "").contains(title)) continue;
            JsonObject v = c.deepCopy();
            v.remove("id"); // the app reads sourceId as the article's id
            v.addProperty("exist", a == null ? 1 : 0);
            if (a != null) v.addProperty("openAddress", str(view(a, me), "openAddress", ""));
            out.add(v);
        }
        out.sort(Comparator.comparing((JsonObject c) -> str(c, "createDate", "")).reversed());
        return TaskApi.page(out, r);
    }

    Object collectDelete(Req r) {
        String me = str(r.user(), "id", ""), id = r.need("sourceId");
        if (!store.table("collects").removeIf(c -> me.equals(str(c, "userId", "")) && id.equals(str(c, "sourceId", ""))))
            throw new ApiError(2007002, "未收藏该文章");
        return null;
    }

    /** The H5 page of an article for a reader: opening it records the reading; its link keeps it as a favourite. */
    Object articlePage(Req r) {
        JsonObject a = article(r);
        String userId = r.need("userId");
        if (!read(str(a, "id", ""), userId)) {
            JsonObject rec = new JsonObject();
            rec.addProperty("articleId", str(a, "id", ""));
            rec.addProperty("userId", userId);
            rec.addProperty("createDate", LocalDateTime.now().format(TaskApi.TIME));
            store.add("articleReads", rec);
        }
        return "<html><body><h3>" + str(a, "title", "") + "</h3><p>" + str(a, "startTime", "") + "</p>"
                + "<a href=\"articleCollect?id=" + str(a, "id", "") + "&userId=" + userId + "\">收藏</a></body></html>";
    }

    /** The page's favourite link: keeps the article among the reader's favourites. */
    Object collectPage(Req r) {
        JsonObject a = article(r);
        String userId = r.need("userId");
        if (store.where("collects", "userId", userId).stream().noneMatch(c -> str(a, "id", "").equals(str(c, "sourceId", "")))) {
            JsonObject c = new JsonObject();
            c.addProperty("userId", userId);
            c.addProperty("sourceId", str(a, "id", ""));
            c.addProperty("sourceName", str(a, "title", ""));
            c.addProperty("sourceCreateTime", str(a, "startTime", ""));
            c.addProperty("createDate", LocalDateTime.now().format(TaskApi.TIME));
            store.add("collects", c);
        }
        return "<html><body>已收藏</body></html>";
    }

    private JsonObject article(Req r) {
        JsonObject a = store.find("articles", r.need("id"));
        if (a == null) throw new ApiError(2007001, "文章不存在");
        return a;
    }
}
