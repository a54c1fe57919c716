// Stand-in for the company backend: product shipments (product flow) to terminals, credited to a
// salesperson, filtered by year, product, terminal and person, with their summary counts; the
// sales the quotas and purchase analysis count (QuotaApi) are shipments too.
package linker.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static linker.server.Store.str;

public class ShipmentApi {
    private final StubServer server;
    private final Store store;

    ShipmentApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("task/api/shipment/list", this::list);
        server.route("task/api/shipment/listSummary", this::summary);
    }

    /** Shipments as ProductFlowBean rows, newest first, paged. */
    Object list(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : matching(r)) {
            JsonObject p = store.find("products", str(s, "productId", null));
            JsonObject o = store.find("orgs", str(s, "orgId", null));
            JsonObject v = new JsonObject();
            v.addProperty("productId", str(p, "id", ""));
            v.addProperty("productName", str(p, "name", ""));
            v.addProperty("productGuige", str(p, "spec", ""));
            v.addProperty("productFactory", str(p, "factory", ""));
            v.addProperty("orgId", str(o, "id", ""));
            v.addProperty("orgName", str(o, "name", ""));
            v.addProperty("orgType", str(o, "orgType", ""));
            v.addProperty("orgArea", str(o, "address", ""));
            v.addProperty("userId", str(s, "userId", ""));
            v.addProperty("userName", str(store.find("users", str(s, "userId", null)), "name", ""));
            v.addProperty("bizUserName", str(v, "userName", ""));
            v.addProperty("salesCount", str(s, "num", "0"));
            v.addProperty("salesAmount", str(s, "amount", "0"));
            v.addProperty("batchnumber", str(s, "batch", ""));
            v.addProperty("incomedate", str(s, "date", ""));
            out.add(v);
        }
        out.sort((a, b) -> str(b, "incomedate", "").compareTo(str(a, "incomedate", "")));
        return TaskApi.page(out, r);
    }

    /** How many terminals, products and people the matching shipments cover (a JSON text). */
    Object summary(Req r) {
        TreeSet<String> orgs = new TreeSet<>(), products = new TreeSet<>(), users = new TreeSet<>();
        for (JsonObject s : matching(r)) {
            orgs.add(str(s, "orgId", ""));
            products.add(str(s, "productId", ""));
            users.add(str(s, "userId", ""));
        }
        JsonObject d = new JsonObject();
        d.addProperty("orgNum", orgs.size());
        d.addProperty("proNum", products.size());
        d.addProperty("userNum", users.size());
        return d.toString();
    }

    /** The caller's company's shipments of the year, product, terminal and people asked for. */
    private List<JsonObject> matching(Req r) {
        String company = str(r.user(), "companyId", "");
        String year = r.get("whichYear");
        String product = r.get("productId");
        String org = r.get("orgId");
        List<String> names = r.list("userNames");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(store.all("shipments"));
        for (JsonObject x : store.all("sales")) {
            JsonObject s = x.deepCopy();
            s.addProperty("num", str(x, "count", "0"));
            s.addProperty("date", QuotaApi.dateOf(x).toString());
            all.add(s);
        }
        for (JsonObject s : all) {
            JsonObject p = store.find("products", str(s, "productId", null));
            if (!company.equals(str(p, "companyId", null))) continue;
            if (year != null && !str(s, "date", "").startsWith(year)) continue;
            if (product != null && !product.equals(str(s, "productId", ""))) continue;
            if (org != null && !org.equals(str(s, "orgId", ""))) continue;
            if (!names.isEmpty() && !names.contains(str(store.find("users", str(s, "userId", null)), "name", ""))) continue;
            out.add(s);
        }
        return out;
    }
}
