// Stand-in for the company backend: the company's products (the app's Product), their materials
// (File) and the product labels that tie customers to products (cusId, productId, tagId).
package linker.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static linker.server.Store.str;

public class ProductApi {
    private final StubServer server;
    private final Store store;
    private final CustomerApi customers;

    ProductApi(StubServer server, CustomerApi customers) {
        this.server = server;
        this.store = server.store();
        this.customers = customers;
    }

    void register() {
        server.route("task/api/product/getAreaFranProductList", this::productList);
        server.route("api/product/getAreaFranProductList", this::productList);
        server.route("api/product/getProductFileList", this::fileList);
        server.route("task/api/product/label/productList", this::labelsOfCustomer);
        server.route("task/api/product/label/cusList", this::customersOfProduct);
        server.route("api/exambank/findBankTag", this::bankTags);
        server.route("task/api/product/label/add", this::addLabel);
        server.route("task/api/product/label/update", this::updateLabel);
        server.route("task/api/product/label/delete", this::deleteLabel);
        server.route("api/product/insertProductCollect", this::collect);
        server.route("api/product/getProductList", this::extendList);
        server.route("task/api/product/getAreaFranProductByUserIdList", this::authorisedProducts);
        server.route("task/api/principle/isPrinciple", this::isPrinciple);
    }

    /** The company's products by name, paged; noneCusTag=1: only those customer cusId has no label for. */
    Object productList(Req r) {
        String name = r.get("productName");
        List<String> labelled = new ArrayList<>();
        if ("1".equals(r.get("noneCusTag")))
            for (JsonObject l : store.where("productLabels", "cusId", str(customers.own(r, r.need("cusId")), "id", ""))) labelled.add(str(l, "productId", ""));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : mine(r))
            if ((name == null || str(p, "name", "").contains(name)) && !labelled.contains(str(p, "id", ""))) out.add(view(p));
        // The caller's pinned (collected) products come first.
        List<String> pinned = pinned(r);
        for (JsonObject v : out) v.addProperty("isCollect", pinned.contains(str(v, "id", "")) ? 1 : 0);
        out.sort((a, b) -> b.get("isCollect").getAsInt() - a.get("isCollect").getAsInt());
        return TaskApi.page(out, r);
    }

    /** Pins (isCollect 1) or unpins (0) a product for the caller. */
    Object collect(Req r) {
        String me = str(r.user(), "id", ""), id = str(own(r, r.need("productId")), "id", "");
        store.table("productCollects").removeIf(c -> me.equals(str(c, "userId", "")) && id.equals(str(c, "productId", "")));
        if ("1".equals(r.need("isCollect"))) {
            JsonObject c = new JsonObject();
            c.addProperty("userId", me);
            c.addProperty("productId", id);
            store.add("productCollects", c);
        }
        r.meta.addProperty("message", "操作成功");
        return null;
    }

    private List<String> pinned(Req r) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : store.where("productCollects", "userId", str(r.user(), "id", ""))) out.add(str(c, "productId", ""));
        return out;
    }

    /** The company's products by their extension flag (extendFlag, 0 when not set), paged. */
    Object extendList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : mine(r))
            if (r.get("extendFlag") == null || r.get("extendFlag").equals(str(p, "extendFlag", "0"))) out.add(view(p));
        return TaskApi.page(out, r);
    }

    /** The products a customer (userId) is authorised for, by name, paged. */
    Object authorisedProducts(Req r) {
        JsonObject c = customers.own(r, r.need("userId"));
        String name = r.get("name");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.where("areaFrans", "cusId", str(c, "id", ""))) {
            JsonObject p = store.find("products", str(a, "productId", null));
            if (p == null || out.stream().anyMatch(v -> str(p, "id", "").equals(str(v, "id", ""))) || name != null && !str(p, "name", "").contains(name)) continue;
            out.add(view(p));
        }
        return TaskApi.page(out, r);
    }

    /** Whether the caller is the principal of the product at the terminal: a team leader of the company that has both. */
    Object isPrinciple(Req r) {
        own(r, r.need("productId"));
        server.org.own(r, r.need("orgId"));
        return r.user().has("team");
    }

    /** A product's materials by file name, paged. */
    Object fileList(Req r) {
        JsonObject p = own(r, r.need("productId"));
        String name = r.get("fileName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : store.where("productFiles", "productId", str(p, "id", ""))) {
            if (name != null && !str(f, "fileName", "").contains(name)) continue;
            JsonObject v = f.deepCopy();
            v.addProperty("productName", str(p, "name", ""));
            v.addProperty("name", str(f, "fileName", ""));
            out.add(v);
        }
        return TaskApi.page(out, r);
    }

    /** The customer's product labels, as products with the label's id, tagId and tagName. */
    Object labelsOfCustomer(Req r) {
        JsonObject c = customers.own(r, r.need("cusId"));
        String name = r.get("productName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : store.where("productLabels", "cusId", str(c, "id", ""))) {
            JsonObject p = store.find("products", str(l, "productId", null));
            if (p == null || name != null && !str(p, "name", "").contains(name)) continue;
            JsonObject v = view(p);
            v.addProperty("id", str(l, "id", ""));
            v.addProperty("productId", str(p, "id", ""));
            v.addProperty("tagId", str(l, "tagId", ""));
            v.addProperty("tagName", tagName(str(l, "tagId", "")));
            out.add(v);
        }
        return TaskApi.page(out, r);
    }

    /** The customers labelled with the product, by name, paged. */
    Object customersOfProduct(Req r) {
        JsonObject p = own(r, r.need("productId"));
        String name = r.get("cusName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : store.where("productLabels", "productId", str(p, "id", ""))) {
            JsonObject c = store.find("customers", str(l, "cusId", null));
            if (c == null || name != null && !str(c, "name", "").contains(name)) continue;
            JsonObject v = customers.view(c);
            v.addProperty("tagName", tagName(str(l, "tagId", "")));
            out.add(v);
        }
        return TaskApi.page(out, r);
    }

    /** The company's tags of a kind (tagType 8: customer-product labels, 9: workflow template categories), paged. */
    Object bankTags(Req r) {
        String type = r.get("tagType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.where("labelTags", "companyId", str(r.user(), "companyId", "")))
            if (type == null || type.equals(str(t, "tagType", ""))) out.add(t);
        return TaskApi.page(out, r);
    }

    /** Labels a customer for a product with a tag; one label per customer and product. */
    Object addLabel(Req r) {
        JsonObject c = customers.own(r, r.need("cusId"));
        JsonObject p = own(r, r.need("productId"));
        String tag = tag(r);
        for (JsonObject l : store.where("productLabels", "cusId", str(c, "id", "")))
            if (str(p, "id", "").equals(str(l, "productId", ""))) throw new ApiError(7000021, "该客户已有此产品标签");
        JsonObject l = new JsonObject();
        l.addProperty("cusId", str(c, "id", ""));
        l.addProperty("productId", str(p, "id", ""));
        l.addProperty("tagId", tag);
        store.add("productLabels", l);
        r.meta.addProperty("message", "添加成功");
        return str(l, "id", "");
    }

    Object updateLabel(Req r) {
        label(r).addProperty("tagId", tag(r));
        r.meta.addProperty("message", "修改成功");
        return null;
    }

    Object deleteLabel(Req r) {
        store.remove("productLabels", str(label(r), "id", ""));
        r.meta.addProperty("message", "删除成功");
        return null;
    }

    private JsonObject label(Req r) {
        JsonObject l = store.find("productLabels", r.need("id"));
        if (l == null) throw new ApiError(7000022, "标签不存在");
        customers.own(r, str(l, "cusId", ""));
        return l;
    }

    private String tag(Req r) {
        JsonObject t = store.find("labelTags", r.need("tagId"));
        if (t == null || !str(t, "companyId", "").equals(str(r.user(), "companyId", ""))) throw new ApiError(7000023, "标签不存在");
        return str(t, "id", "");
    }

    String tagName(String tagId) {
        return str(store.find("labelTags", tagId), "tagName", "");
    }

    List<JsonObject> mine(Req r) {
        return store.where("products", "companyId", str(r.user(), "companyId", ""));
    }

    JsonObject own(Req r, String id) {
        JsonObject p = store.find("products", id);
        if (p == null || !str(p, "companyId", "").equals(str(r.user(), "companyId", ""))) throw new ApiError(7000020, "产品不存在");
        return p;
    }

    /** A stored product as the app's Product reads it. */
    JsonObject view(JsonObject p) {
        JsonObject v = p.deepCopy();
        v.addProperty("productId", str(p, "id", ""));
        v.addProperty("productName", str(p, "name", ""));
        v.addProperty("productGuige", str(p, "spec", ""));
        v.addProperty("productFactory", str(p, "factory", ""));
        v.addProperty("fileNum", String.valueOf(store.where("productFiles", "productId", str(p, "id", "")).size()));
        if (!p.has("authFlag")) v.addProperty("authFlag", "0");
        if (!p.has("isCollect")) v.addProperty("isCollect", 0);
        return v;
    }
}
