// Stand-in for the company backend: competitor sales (竞品销售). A product's category
// (api/principle/getProductCategory, the "category" of "products"), and the Elasticsearch search the
// app sends to tongfang/api/search/getEsQueryResult: requestUri "/jingpin_<year>/_search" and an ES
// query (queryJson). That index is made of the stored sales ("sales") of the company's products that
// have a category and the competitors' sales at its terminals ("jpSales": orgId, productName,
// productFactory, productGuige, productClass, month or monthsAgo, count); the query's term, terms and
// match_phrase filters (evaluated as SearchApi evaluates the visit index's) and its terms, sum, cardinality and top_hits aggregations are computed over
// them. The answer is the search result as a JSON string in data, with meta written first: the app
// reads it only so.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static linker.server.Store.str;

public class CompetitorApi {
    private static final String SEARCH = "tongfang/api/search/getEsQueryResult";
    private final StubServer server;
    private final Store store;

    CompetitorApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/principle/getProductCategory", this::category);
        server.route(SEARCH, this::search);
        server.metaFirst(SEARCH);
    }

    Object category(Req r) {
        r.user();
        JsonObject p = store.find("products", r.need("productId"));
        if (p == null) throw new ApiError(1000003, "产品不存在");
        JsonObject o = new JsonObject();
        o.addProperty("categories", str(p, "category", ""));
        return o;
    }

    Object search(Req r) {
        String company = str(r.user(), "companyId", "");
        Matcher m = Pattern.compile("/jingpin_(\\d{4})/_search").matcher(r.need("requestUri"));
        if (!m.matches()) throw new ApiError(1000001, "索引不存在: " + r.get("requestUri"));
        JsonObject q;
        try {
            q = JsonParser.parseString(r.need("queryJson")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(1000001, "queryJson格式错误");
        }
        List<JsonObject> docs = new ArrayList<>();
        for (JsonObject d : docs(company, Integer.parseInt(m.group(1))))
            if (!q.has("query") || SearchApi.matches(q.getAsJsonObject("query"), d)) docs.add(d);
        JsonObject out = new JsonObject();
        // Only size is read from the request body here, so hits always start at the first matching
        // document in the order they were built. Elasticsearch also honours from and sort.
        out.add("hits", hits(docs, q.has("size") ? q.get("size").getAsInt() : 10, q.get("_source")));
        if (q.has("aggs")) out.add("aggregations", aggs(q.getAsJsonObject("aggs"), docs));
        return out.toString();
    }

    /** The index of [year]: one document a stored sale, own or a competitor's, at a terminal of [company]. */
    private List<JsonObject> docs(String company, int year) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.all("sales")) {
            JsonObject p = store.find("products", str(s, "productId", ""));
            if (p != null && !str(p, "category", "").isEmpty())
                doc(out, s, company, year, str(p, "id", ""), str(p, "name", ""), str(p, "factory", ""), str(p, "spec", ""), str(p, "category", ""));
        }
        for (JsonObject j : store.all("jpSales"))
            doc(out, j, company, year, str(j, "id", ""), str(j, "productName", ""), str(j, "productFactory", ""),
                    str(j, "productGuige", ""), str(j, "productClass", ""));
        return out;
    }

    private void doc(List<JsonObject> out, JsonObject sale, String company, int year, String id, String name, String factory, String spec, String cls) {
        JsonObject org = store.find("orgs", str(sale, "orgId", ""));
        if (org == null || !company.equals(str(org, "companyId", "")) || QuotaApi.yearOf(sale) != year) return;
        JsonObject d = new JsonObject();
        d.addProperty("_id", id);
        d.addProperty("orgId", str(org, "id", ""));
        d.addProperty("orgName", str(org, "name", ""));
        d.addProperty("productName", name);
        d.addProperty("productFactory", factory);
        d.addProperty("productGuige", spec);
        d.addProperty("productClass", cls);
        d.addProperty("whichYear", year);
        d.addProperty("whichMonth", QuotaApi.monthOf(sale));
        d.addProperty("salesCount", sale.get("count").getAsDouble());
        out.add(d);
    }

    private static String value(JsonObject d, String field) {
        JsonElement v = d.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static JsonObject hits(List<JsonObject> docs, int size, JsonElement source) {
        Set<String> fields = new HashSet<>();
        if (source != null && source.isJsonArray()) for (JsonElement e : source.getAsJsonArray()) fields.add(e.getAsString());
        else if (source != null) fields.add(source.getAsString());
        JsonArray list = new JsonArray();
        for (JsonObject d : docs.subList(0, Math.min(size, docs.size()))) {
            JsonObject hit = new JsonObject();
            JsonObject src = new JsonObject();
            for (Map.Entry<String, JsonElement> e : d.entrySet())
                if (!e.getKey().equals("_id") && (fields.isEmpty() || fields.contains(e.getKey()))) src.add(e.getKey(), e.getValue());
            hit.add("_id", d.get("_id"));
            hit.add("_source", src);
            list.add(hit);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", docs.size());
        out.add("hits", list);
        return out;
    }

    private static JsonObject aggs(JsonObject spec, List<JsonObject> docs) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> a : spec.entrySet()) {
            JsonObject def = a.getValue().getAsJsonObject();
            JsonObject res = new JsonObject();
            if (def.has("terms")) {
                JsonObject t = def.getAsJsonObject("terms");
                // A terms aggregation needs a field here, whereas Elasticsearch also accepts a
                // script in its place.
                if (!t.has("field")) throw new ApiError(1000001, "不支持的分组: " + t);
                String field = t.get("field").getAsString();
                Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
                for (JsonObject d : docs)
                    if (value(d, field) != null) groups.computeIfAbsent(value(d, field), k -> new ArrayList<>()).add(d);
                List<JsonObject> buckets = new ArrayList<>();
                for (List<JsonObject> g : groups.values()) {
                    JsonObject b = def.has("aggs") ? aggs(def.getAsJsonObject("aggs"), g) : new JsonObject();
                    b.add("key", g.get(0).get(field));
                    b.addProperty("doc_count", g.size());
                    buckets.add(b);
                }
                Map.Entry<String, JsonElement> order = t.has("order") ? t.getAsJsonObject("order").entrySet().iterator().next() : null;
                String by = order == null ? "_count" : order.getKey();
                Comparator<JsonObject> c = by.equals("_key")
                        ? Comparator.comparing(b -> b.get("key").getAsJsonPrimitive().isNumber() ? String.format("%020.4f", b.get("key").getAsDouble()) : b.get("key").getAsString())
                        : Comparator.comparingDouble(b -> by.equals("_count") ? b.get("doc_count").getAsDouble() : b.getAsJsonObject(by).get("value").getAsDouble());
                buckets.sort(order == null || order.getValue().getAsString().equals("desc") ? c.reversed() : c);
                JsonArray list = new JsonArray();
                for (JsonObject b : buckets.subList(0, Math.min(t.has("size") ? t.get("size").getAsInt() : 10, buckets.size()))) list.add(b);
                res.add("buckets", list);
            } else if (def.has("sum")) {
                double sum = 0;
                for (JsonObject d : docs)
                    if (d.has(def.getAsJsonObject("sum").get("field").getAsString())) sum += d.get(def.getAsJsonObject("sum").get("field").getAsString()).getAsDouble();
                res.addProperty("value", sum);
            } else if (def.has("cardinality")) {
                Set<String> seen = new HashSet<>();
                // The count here is exact, whereas Elasticsearch's cardinality is an approximate
                // count above its precision threshold.
                for (JsonObject d : docs) seen.add(value(d, def.getAsJsonObject("cardinality").get("field").getAsString()));
                seen.remove(null);
                res.addProperty("value", seen.size());
            } else if (def.has("top_hits")) {
                JsonObject h = def.getAsJsonObject("top_hits");
                res.add("hits", hits(docs, h.has("size") ? h.get("size").getAsInt() : 3, h.get("_source")));
            } else {
                // Only terms, sum, cardinality and top_hits are computed here. Elasticsearch's
                // other aggregations, such as avg or max, are refused with this error.
                throw new ApiError(1000001, "不支持的聚合: " + a.getKey());
            }
            out.add(a.getKey(), res);
        }
        return out;
    }
}
