// Stand-in for the company backend: the organisation tree with its members (TeamBean), for
// picking team members, and one office's members.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static linker.server.Store.str;

public class TeamApi {
    private final StubServer server;
    private final Store store;

    TeamApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("task/api/task/office/officeUserTreeNode", this::officeUserTree);
        server.route("api/task/getFollowUserByOffice", this::officeUsers);
    }

    /** The members of officeId, an office of the caller's company. */
    Object officeUsers(Req r) {
        JsonObject office = store.find("offices", r.need("officeId"));
        if (office == null || !str(office, "companyId", "").equals(str(r.user(), "companyId", ""))) throw new ApiError(2005006, "部门不存在");
        JsonArray out = new JsonArray();
        for (JsonObject u : store.where("users", "officeId", str(office, "id", ""))) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "loginName", "name", "officeId", "phone"}) o.addProperty(f, str(u, f, ""));
            o.addProperty("admin", Boolean.parseBoolean(str(u, "admin", "false")));
            out.add(o);
        }
        return out;
    }

    /** The company of userId (default: the caller) as a tree: offices, then their members. */
    Object officeUserTree(Req r) {
        JsonObject user = r.get("userId") != null ? store.find("users", r.get("userId")) : r.user();
        if (user == null) throw new ApiError(2005001, "用户不存在");
        JsonObject company = store.find("companies", str(user, "companyId", null));
        JsonObject root = node(str(company, "id", ""), str(company, "name", ""), false);
        root.addProperty("companyName", str(company, "name", ""));
        root.add("childList", children(str(company, "id", ""), null));
        return root;
    }

    private JsonArray children(String companyId, String parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject o : store.where("offices", "companyId", companyId)) {
            if (!String.valueOf(parentId).equals(String.valueOf(str(o, "parentId", null)))) continue;
            JsonObject n = node(str(o, "id", ""), str(o, "name", ""), false);
            n.addProperty("officeName", str(o, "name", ""));
            JsonArray kids = children(companyId, str(o, "id", ""));
            for (JsonObject u : store.where("users", "officeId", str(o, "id", ""))) {
                JsonObject m = node(str(u, "id", ""), str(u, "name", ""), true);
                m.addProperty("officeName", str(o, "name", ""));
                kids.add(m);
            }
            n.add("childList", kids);
            list.add(n);
        }
        return list;
    }

    private static JsonObject node(String id, String name, boolean user) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("name", name);
        n.addProperty("userdata", user);
        n.addProperty("isChecked", false);
        return n;
    }
}
