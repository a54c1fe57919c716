// Stand-in for the company backend: the workbench menu (a tree of WorkItem) and each user's
// common-use menu, kept per user.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static linker.server.Store.str;

public class MenuApi {
    private final StubServer server;
    private final Store store;

    MenuApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/menu/getMenuList", this::menuList);
        server.route("api/menu/getUserCommonMenu", this::commonMenu);
        server.route("api/menu/saveCommonUseMenu", this::saveCommonMenu);
    }

    /** The menu tree of the caller's company (records of "menus" with the company's id or none). */
    Object menuList(Req r) {
        String companyId = str(r.user(), "companyId", "");
        JsonArray out = new JsonArray();
        for (JsonObject m : store.all("menus"))
            if (str(m, "companyId", companyId).equals(companyId)) out.add(m);
        return out;
    }

    /** The caller's saved common menu (or the seed's default ids), as menu items in that order. */
    Object commonMenu(Req r) {
        JsonObject user = r.user();
        Map<String, JsonObject> items = items(user);
        JsonArray out = new JsonArray();
        for (String id : commonIds(user)) if (items.containsKey(id)) out.add(items.get(id));
        return out;
    }

    Object saveCommonMenu(Req r) {
        JsonObject user = r.user();
        List<String> ids = r.list("menus");
        Map<String, JsonObject> items = items(user);
        for (String id : ids) if (!items.containsKey(id)) throw new ApiError(2004001, "菜单不存在: " + id);
        String userId = str(user, "id", "");
        store.table("commonMenus").removeIf(c -> userId.equals(str(c, "userId", null)));
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", userId);
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        rec.add("menus", a);
        store.add("commonMenus", rec);
        r.meta.addProperty("message", "保存成功");
        return null;
    }

    /** The common-use menu ids of a user. */
    public List<String> commonIds(JsonObject user) {
        List<JsonObject> saved = store.where("commonMenus", "userId", str(user, "id", ""));
        JsonArray ids = saved.isEmpty() ? store.settings.getAsJsonArray("defaultCommonMenu") : saved.get(0).getAsJsonArray("menus");
        List<String> out = new java.util.ArrayList<>();
        if (ids != null) for (JsonElement e : ids) out.add(e.getAsString());
        return out;
    }

    private Map<String, JsonObject> items(JsonObject user) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        String companyId = str(user, "companyId", "");
        for (JsonObject m : store.all("menus"))
            if (str(m, "companyId", companyId).equals(companyId)) collect(m, out);
        return out;
    }

    private void collect(JsonObject item, Map<String, JsonObject> out) {
        out.put(str(item, "id", ""), item);
        if (item.has("chilelist"))
            for (JsonElement c : item.getAsJsonArray("chilelist")) collect(c.getAsJsonObject(), out);
    }
}
