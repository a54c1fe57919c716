// Stand-in for the company backend: the search service (task/api/search/getEsQueryResult) that runs an
// Elasticsearch query (queryJson) on an index (requestUri) and answers ES's own result as a JSON string.
// The visit index (*_task_redundancy_*) holds one document per stored task and product (a task without
// products has one); the task's time used (actTimeUse) is on its first document only, so a sum counts
// each visit once. The query's bool clauses (term, terms, range, wildcard) and its cardinality / sum /
// value_count / terms (with sub-aggregations) / top_hits aggregations are evaluated on them. The app
// cuts this answer's text by position: it is written meta first.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static linker.server.Store.str;

public class SearchApi {
    private final StubServer server;
    private final Store store;

    SearchApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("task/api/search/getEsQueryResult", this::search);
        server.metaFirst("task/api/search/getEsQueryResult");
    }

    Object search(Req r) {
        if (!r.need("requestUri").contains("_task_redundancy_")) throw new ApiError(9000001, "索引不存在");
        JsonObject q = JsonParser.parseString(r.need("queryJson")).getAsJsonObject();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject d : docs(r)) if (!q.has("query") || matches(q.getAsJsonObject("query"), d)) hits.add(d);
        JsonObject out = new JsonObject();
        JsonObject h = new JsonObject(), total = new JsonObject();
        // Elasticsearch also puts "relation" beside this value and by default stops counting
        // exactly at 10000, but this count is always exact and has no relation.
        total.addProperty("value", hits.size());
        h.add("total", total);
        JsonArray page = new JsonArray();
        // The query's "from" and "sort" are not read, so hits come in store order from the first
        // match, and each hit holds only _source, with no _id, _index or _score.
        int size = q.has("size") ? q.get("size").getAsInt() : 10;
        for (JsonObject d : hits.subList(0, Math.min(size, hits.size()))) {
            JsonObject hit = new JsonObject();
            hit.add("_source", d);
            page.add(hit);
        }
        h.add("hits", page);
        out.add("hits", h);
        out.add("aggregations", q.has("aggs") ? aggs(q.getAsJsonObject("aggs"), hits) : new JsonObject());
        return out.toString();
    }

    /** The named aggregations of [spec] over [docs]: metrics, terms buckets (each with its own sub-aggregations), top hits. */
    private static JsonObject aggs(JsonObject spec, List<JsonObject> docs) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> a : spec.entrySet()) {
            JsonObject def = a.getValue().getAsJsonObject();
            Map.Entry<String, JsonElement> op = def.entrySet().stream().filter(e -> !e.getKey().equals("aggs")).findFirst().get();
            JsonObject arg = op.getValue().getAsJsonObject();
            JsonObject value = new JsonObject();
            if (op.getKey().equals("terms")) value.add("buckets", buckets(arg, def.has("aggs") ? def.getAsJsonObject("aggs") : new JsonObject(), docs));
            else if (op.getKey().equals("top_hits")) value.add("hits", topHits(arg, docs));
            else {
                String field = arg.get("field").getAsString();
                Set<String> distinct = new HashSet<>();
                double sum = 0;
                int count = 0;
                for (JsonObject d : docs) for (String v : values(d, field)) {
                    distinct.add(v);
                    count++;
                    try { sum += Double.parseDouble(v); } catch (NumberFormatException ignored) { }
                }
                // This count is exact, whereas Elasticsearch's cardinality is approximate above
                // its precision threshold.
                if (op.getKey().equals("cardinality")) value.addProperty("value", distinct.size());
                else if (op.getKey().equals("sum")) value.addProperty("value", sum);
                else if (op.getKey().equals("value_count")) value.addProperty("value", count);
                else continue;
            }
            out.add(a.getKey(), value);
        }
        return out;
    }

    /** A terms aggregation: one bucket per value of the field (by count, or by key as ordered), at most size. */
    private static JsonArray buckets(JsonObject terms, JsonObject sub, List<JsonObject> docs) {
        Map<String, List<JsonObject>> byKey = new LinkedHashMap<>();
        for (JsonObject d : docs) for (String v : new LinkedHashSet<>(values(d, terms.get("field").getAsString())))
            byKey.computeIfAbsent(v, k -> new ArrayList<>()).add(d);
        List<String> keys = new ArrayList<>(byKey.keySet());
        Comparator<String> byCount = Comparator.comparing((String k) -> byKey.get(k).size());
        Comparator<String> order = byCount.reversed().thenComparing(SearchApi::compare);
        if (terms.has("order")) {
            Map.Entry<String, JsonElement> o = terms.getAsJsonObject("order").entrySet().iterator().next();
            // Any order key other than _key is taken as the document count, with no tiebreak by
            // key, whereas Elasticsearch can order by a sub-aggregation.
            order = o.getKey().equals("_key") ? SearchApi::compare : byCount;
            if (o.getValue().getAsString().equals("desc")) order = order.reversed();
        }
        keys.sort(order);
        JsonArray out = new JsonArray();
        for (String k : keys.subList(0, Math.min(keys.size(), terms.has("size") ? terms.get("size").getAsInt() : 10))) {
            JsonObject b = aggs(sub, byKey.get(k));
            // Keys are always strings here, whereas Elasticsearch gives numbers for numeric
            // fields.
            b.addProperty("key", k);
            b.addProperty("doc_count", byKey.get(k).size());
            out.add(b);
        }
        return out;
    }

    /** Top hits: the first size documents, each with only the _source fields asked for. */
    private static JsonObject topHits(JsonObject arg, List<JsonObject> docs) {
        JsonArray hits = new JsonArray();
        for (JsonObject d : docs.subList(0, Math.min(docs.size(), arg.has("size") ? arg.get("size").getAsInt() : 3))) {
            JsonObject source = d;
            // A _source given as a string or an includes object is ignored, so the whole document
            // is returned, and top_hits' sort is not read.
            if (arg.has("_source") && arg.get("_source").isJsonArray()) {
                source = new JsonObject();
                for (JsonElement f : arg.getAsJsonArray("_source")) if (d.has(f.getAsString())) source.add(f.getAsString(), d.get(f.getAsString()));
            }
            JsonObject hit = new JsonObject();
            hit.add("_source", source);
            hits.add(hit);
        }
        JsonObject total = new JsonObject(), out = new JsonObject();
        total.addProperty("value", docs.size());
        out.add("total", total);
        out.add("hits", hits);
        return out;
    }

    /** The company's tasks, one document per product with its id, name, spec, factory and type (finishFlag above 10 once signed out). */
    private List<JsonObject> docs(Req r) {
        String company = str(r.user(), "companyId", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.all("tasks")) {
            JsonObject user = store.find("users", str(t, "userId", null));
            if (!company.equals(str(user, "companyId", ""))) continue;
            JsonObject d = t.deepCopy();
            d.remove("productIds");
            d.addProperty("taskId", str(t, "id", ""));
            d.addProperty("userName", str(user, "name", ""));
            d.addProperty("orgName", str(store.find("orgs", str(t, "orgId", null)), "name", ""));
            d.addProperty("cusName", str(store.find("customers", str(t, "cusId", null)), "name", ""));
            d.addProperty("finishFlag", "4".equals(str(t, "status", "")) ? 20 : 0);
            JsonArray products = t.has("productIds") ? t.getAsJsonArray("productIds") : new JsonArray();
            if (products.isEmpty()) out.add(d);
            for (int i = 0; i < products.size(); i++) {
                String id = products.get(i).getAsString();
                JsonObject product = store.find("products", id), row = d.deepCopy();
                row.addProperty("productId", id);
                row.addProperty("productName", str(product, "name", ""));
                row.addProperty("productGuige", str(product, "spec", ""));
                row.addProperty("productFactory", str(product, "factory", ""));
                row.addProperty("productTypeValue", str(product, "productTypeValue", "1"));
                if (i > 0) row.remove("actTimeUse");
                out.add(row);
            }
        }
        return out;
    }

    /** A field's values in a document; "a.b" reads b of each object under a. */
    private static List<String> values(JsonObject d, String field) {
        List<String> out = new ArrayList<>();
        String[] path = field.split("\\.", 2);
        JsonElement e = d.get(path[0]);
        if (e == null || e.isJsonNull()) return out;
        for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : List.of(e)) {
            if (path.length > 1) { if (x.isJsonObject()) out.addAll(values(x.getAsJsonObject(), path[1])); }
            else if (x.isJsonPrimitive()) out.add(x.getAsString());
        }
        return out;
    }

    /** A bool query's clauses of one kind: an array, or a single clause. */
    private static JsonArray clauses(JsonObject bool, String kind) {
        JsonElement e = bool.get(kind);
        if (e == null || e.isJsonArray()) return e == null ? new JsonArray() : e.getAsJsonArray();
        JsonArray one = new JsonArray();
        one.add(e);
        return one;
    }

    /** Whether document [d] satisfies the query [clause] (the competitor index's too). */
    static boolean matches(JsonObject clause, JsonObject d) {
        Map.Entry<String, JsonElement> c = clause.entrySet().iterator().next();
        if (c.getKey().equals("bool")) {
            JsonObject b = c.getValue().getAsJsonObject();
            for (String k : new String[]{"filter", "must"}) for (JsonElement x : clauses(b, k)) if (!matches(x.getAsJsonObject(), d)) return false;
            for (JsonElement x : clauses(b, "must_not")) if (matches(x.getAsJsonObject(), d)) return false;
            if (!b.has("should") || b.getAsJsonArray("should").isEmpty()) return true;
            // Only the presence of minimum_should_match is tested, so any value needs one matching
            // should clause.
            if (!b.has("minimum_should_match") && (b.has("filter") || b.has("must"))) return true;
            for (JsonElement x : b.getAsJsonArray("should")) if (matches(x.getAsJsonObject(), d)) return true;
            return false;
        }
        Map.Entry<String, JsonElement> f = c.getValue().getAsJsonObject().entrySet().iterator().next();
        List<String> vs = values(d, f.getKey());
        JsonElement arg = f.getValue();
        switch (c.getKey()) {
            case "term":
            // match_phrase is compared against the whole value, with no text analysis.
            case "match_phrase":
                String want = arg.isJsonObject() ? arg.getAsJsonObject().get("value").getAsString() : arg.getAsString();
                return vs.contains(want);
            case "terms":
                for (JsonElement x : arg.getAsJsonArray()) if (x.isJsonPrimitive() && vs.contains(x.getAsString())) return true;
                return false;
            case "wildcard":
                String pattern = arg.isJsonObject() ? arg.getAsJsonObject().get("value").getAsString() : arg.getAsString();
                for (String v : vs) if (v.matches(pattern.replace("*", ".*").replace("?", "."))) return true;
                return false;
            case "range":
                for (String v : vs) {
                    boolean ok = true;
                    for (Map.Entry<String, JsonElement> b : arg.getAsJsonObject().entrySet()) {
                        // Date math such as now-1d is compared as plain text.
                        int cmp = compare(v, b.getValue().getAsString());
                        ok &= b.getKey().equals("gt") ? cmp > 0 : b.getKey().equals("gte") ? cmp >= 0 : b.getKey().equals("lt") ? cmp < 0 : cmp <= 0;
                    }
                    if (ok) return true;
                }
                return false;
            default:
                throw new ApiError(9000002, "不支持的查询: " + c.getKey());
        }
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }
}
