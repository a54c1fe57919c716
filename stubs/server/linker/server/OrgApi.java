// Stand-in for the company backend: terminals (organisations, the app's Device) of the caller's
// company by review state (delType 0 audited, 2 in review, 3 refused), their details, sales and
// visits, submitting and correcting them, and the dictionary of terminal types and levels.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static linker.server.Store.str;

public class OrgApi {
    private final StubServer server;
    private final Store store;

    OrgApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("task/api/organize/selectOrganizePage", this::orgPage);
        server.route("task/api/organize/selectOrganizeInfoPage", this::orgPage);
        server.route("api/organize/getOrgByID", r -> view(own(r, r.need("id"))));
        server.route("api/organize/creatOrg", this::createOrg);
        server.route("api/organize/updateOrgAdressAndLevelById", this::updateOrg);
        server.route("task/api/visu/orgSales", this::orgSales);
        server.route("task/api/central/relationship/org/info/list", this::relationship);
        server.route("api/utils/v2/getDictByKey", this::dict);
        server.route("api/organize/delOrgById", this::deleteOrg);
        server.route("task/api/organize/getAreaFranOrgByUserIdList", this::authorisedOrgs);
        server.route("task/api/central/relationship/org/info/judgeFranAuthByOrgId", this::hasAuthorisation);
    }

    /** Deletes a refused terminal its submitter no longer wants. */
    Object deleteOrg(Req r) {
        JsonObject o = own(r, r.need("id"));
        if (!"3".equals(str(o, "delType", "0")) || !str(o, "createrId", "").equals(str(r.user(), "id", "")))
            throw new ApiError(7000013, "该终端不能删除");
        store.remove("orgs", str(o, "id", ""));
        r.meta.addProperty("message", "删除成功");
        return null;
    }

    /** The terminals a customer (userId) is authorised at, by name, paged. */
    Object authorisedOrgs(Req r) {
        JsonObject c = server.customer.own(r, r.need("userId"));
        String name = r.get("name");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.where("areaFrans", "cusId", str(c, "id", ""))) {
            JsonObject o = store.find("orgs", str(a, "orgId", null));
            if (o == null || out.stream().anyMatch(v -> str(o, "id", "").equals(str(v, "id", ""))) || name != null && !str(o, "name", "").contains(name)) continue;
            out.add(view(o));
        }
        return TaskApi.page(out, r);
    }

    /** Whether the caller holds an authorisation at the terminal. */
    Object hasAuthorisation(Req r) {
        JsonObject o = own(r, r.need("orgId"));
        for (JsonObject a : store.where("areaFrans", "orgId", str(o, "id", "")))
            if (str(a, "userId", "").equals(str(r.user(), "id", ""))) return true;
        return false;
    }

    /** The company's terminals of a review state (default audited), by name (orgName or name) and type, paged. */
    Object orgPage(Req r) {
        String delType = r.get("delType", "0");
        String name = r.get("orgName", r.get("name"));
        String type = r.get("orgType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.where("orgs", "companyId", str(r.user(), "companyId", ""))) {
            if (!delType.equals(str(o, "delType", "0"))) continue;
            if (name != null && !str(o, "name", "").contains(name)) continue;
            if (type != null && !type.equals(str(o, "orgType", ""))) continue;
            out.add(view(o));
        }
        return TaskApi.page(out, r);
    }

    /** A new terminal, or a refused one resubmitted (id): goes to review. */
    Object createOrg(Req r) {
        JsonObject me = r.user();
        JsonObject o = r.get("id") == null ? null : own(r, r.get("id"));
        if (o != null && !"3".equals(str(o, "delType", "0"))) throw new ApiError(7000011, "该终端不能重新提交");
        String name = r.need("orgName");
        String type = r.need("orgType");
        for (JsonObject x : store.where("orgs", "companyId", str(me, "companyId", "")))
            if (x != o && name.equals(str(x, "name", "")) && !"3".equals(str(x, "delType", "0")))
                throw new ApiError(7000012, "终端名称已存在");
        if (o == null) {
            o = new JsonObject();
            o.addProperty("companyId", str(me, "companyId", ""));
            o.addProperty("createrId", str(me, "id", ""));
            store.add("orgs", o);
        }
        o.addProperty("name", name);
        o.addProperty("orgType", type);
        o.addProperty("address", r.get("orgAddress", str(o, "address", "")));
        o.addProperty("lat", r.get("lat", str(o, "lat", "")));
        o.addProperty("lon", r.get("lon", str(o, "lon", "")));
        if (r.get("addressJson") != null) o.add("pictures", JsonParser.parseString(r.get("addressJson")));
        for (String f : new String[]{"hosLevel", "orgAreaId", "adcode"}) if (r.get(f) != null) o.addProperty(f, r.get(f));
        o.addProperty("delType", "2");
        o.remove("rejection");
        r.meta.addProperty("message", "提交成功");
        return str(o, "id", "");
    }

    /** Corrects an audited terminal's address, point and level. */
    Object updateOrg(Req r) {
        JsonObject o = own(r, r.need("id"));
        o.addProperty("address", r.need("orgAddress"));
        o.addProperty("lat", r.need("lat"));
        o.addProperty("lon", r.need("lon"));
        o.addProperty("hosLevel", r.need("hosLevel"));
        for (String f : new String[]{"adcode", "isMedical"}) if (r.get(f) != null) o.addProperty(f, r.get(f));
        r.meta.addProperty("message", "修改成功");
        return null;
    }

    /** The terminal's shipments and visits in the last 30/60/90 days (dateType 1/2/3). */
    Object orgSales(Req r) {
        JsonObject o = own(r, r.need("orgId"));
        String from = LocalDate.now().minusDays(30L * r.getInt("dateType", 1)).toString();
        double money = 0;
        int sales = 0;
        for (JsonObject s : store.where("shipments", "orgId", str(o, "id", ""))) {
            if (str(s, "date", "").compareTo(from) < 0) continue;
            sales += Integer.parseInt(str(s, "num", "0"));
            money += Double.parseDouble(str(s, "amount", "0"));
        }
        int visits = 0;
        long time = 0;
        for (JsonObject t : store.where("tasks", "orgId", str(o, "id", ""))) {
            if (str(t, "startTime", "").compareTo(from) < 0 || str(t, "signInDate", null) == null) continue;
            visits++;
            time += Long.parseLong(str(t, "actTimeUse", "0"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("money", money);
        d.addProperty("sales", sales);
        d.addProperty("taskOrg", visits);
        d.addProperty("taskTime", time);
        return d.toString();
    }

    /** The terminal's community centre and stations; "ok" when it belongs to none. */
    Object relationship(Req r) {
        JsonObject o = own(r, r.need("orgId"));
        JsonObject centre = store.find("orgs", str(o, "centralId", null));
        if (centre == null) return "ok";
        JsonObject d = new JsonObject();
        d.add("orgCentral", view(centre));
        JsonArray stations = new JsonArray();
        for (JsonObject s : store.where("orgs", "centralId", str(centre, "id", ""))) stations.add(view(s));
        d.add("orgCentralStationFranList", stations);
        return d.toString();
    }

    /** The dictionary entries of a type (id, label, value), for every part's pickers. */
    Object dict(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject e : store.where("dicts", "type", r.need("type"))) out.add(e);
        return out;
    }

    /** A terminal in review (delType 2) or refused (3) is not yet one of the company's terminals. */
    static boolean audited(JsonObject o) {
        return "0".equals(str(o, "delType", "0"));
    }

    JsonObject own(Req r, String id) {
        JsonObject o = store.find("orgs", id);
        if (o == null || !str(o, "companyId", "").equals(str(r.user(), "companyId", ""))) throw new ApiError(7000010, "终端不存在");
        return o;
    }

    /** A stored terminal as the app's Device reads it. */
    JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("orgId", str(o, "id", ""));
        v.addProperty("orgName", str(o, "name", ""));
        v.addProperty("orgAddress", str(o, "address", ""));
        v.addProperty("delType", str(o, "delType", "0"));
        v.addProperty("createrId", str(o, "createrId", ""));
        if (!o.has("isPhone")) v.addProperty("isPhone", 0);
        for (JsonObject e : store.where("dicts", "type", "org_type"))
            if (str(e, "value", "").equals(str(o, "orgType", ""))) v.addProperty("orgTypeName", str(e, "label", ""));
        String levelType = "hospital".equals(str(o, "orgType", "")) ? "hos_level" : "pharmacy_level";
        for (JsonObject e : store.where("dicts", "type", levelType))
            if (str(e, "value", "").equals(str(o, "hosLevel", ""))) v.addProperty("hosLevelName", str(e, "label", ""));
        JsonArray pics = new JsonArray();
        if (o.has("pictures")) for (JsonElement p : o.getAsJsonArray("pictures")) {
            JsonObject pic = p.isJsonObject() ? p.getAsJsonObject().deepCopy() : new JsonObject();
            pic.addProperty("domain", server.domain() + "/");
            pics.add(pic);
        }
        v.add("list", pics);
        v.remove("pictures");
        return v;
    }
}
