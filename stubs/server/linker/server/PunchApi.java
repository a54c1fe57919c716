// Stand-in for the company backend: attendance punches (clock in at a place), my punch list and
// month calendar, the team's punches and who has not punched, and the places near a position
// (the map web service's reverse geocoding, answered from the stored places).
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static linker.server.Store.str;

public class PunchApi {
    private final StubServer server;
    private final Store store;

    PunchApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/punch/punchIn", this::punchIn);
        server.route("api/punch/getPunchList", this::punchList);
        server.route("api/punch/getPunchDayByYearMoth", this::monthDays);
        server.route("api/punch/getPunchTeamList", r -> TaskApi.page(team(r, true), r));
        server.route("api/punch/getNoSignInTeamList", r -> TaskApi.page(team(r, false), r));
        server.route("task/api/map/tx/geocoderLocation", this::geocoder);
    }

    /** A punch of the caller at the posted position and place. */
    Object punchIn(Req r) {
        JsonObject me = r.user();
        JsonObject p = new JsonObject();
        p.addProperty("userId", str(me, "id", ""));
        p.addProperty("actLat", r.need("actLat"));
        p.addProperty("actLon", r.need("actLon"));
        for (String f : new String[]{"provinceName", "cityName", "areaName", "address", "orgName", "remarks"})
            if (r.get(f) != null) p.addProperty(f, r.get(f));
        p.addProperty("createDate", LocalDateTime.now().format(TaskApi.TIME));
        store.add("punches", p);
        return "签到成功";
    }

    private List<JsonObject> punchesOf(String userId, String dayPrefix) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where("punches", "userId", userId))
            if (dayPrefix == null || str(p, "createDate", "").startsWith(dayPrefix)) out.add(p);
        out.sort(Comparator.comparing((JsonObject p) -> str(p, "createDate", "")).reversed());
        return out;
    }

    /** My punches (of the day startTime, or all), newest first, paged; with today's count. */
    Object punchList(Req r) {
        String me = str(r.user(), "id", "");
        JsonObject d = new JsonObject();
        d.add("page", TaskApi.page(punchesOf(me, r.get("startTime")), r));
        d.addProperty("todaySignNum", punchesOf(me, LocalDate.now().toString()).size());
        return d;
    }

    /** The days of the month of startTime on which I punched. */
    Object monthDays(Req r) {
        String me = str(r.user(), "id", "");
        String month = r.need("startTime").substring(0, 7);
        Set<Integer> days = new TreeSet<>();
        for (JsonObject p : punchesOf(me, month)) days.add(Integer.parseInt(str(p, "createDate", "").substring(8, 10)));
        JsonObject d = new JsonObject();
        d.addProperty("signDays", days.size());
        JsonArray a = new JsonArray();
        days.forEach(a::add);
        d.add("dayAllMoth", a);
        d.addProperty("todaySignNum", punchesOf(me, LocalDate.now().toString()).size());
        return d;
    }

    /** Members (userIdJson, else the caller's company) who punched on startTime (their last punch and count), or who did not. */
    private List<JsonObject> team(Req r, boolean punched) {
        JsonObject me = r.user();
        String day = r.get("startTime", LocalDate.now().toString()).substring(0, 10);
        List<String> ids = r.list("userIdJson");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.where("users", "companyId", str(me, "companyId", ""))) {
            if (!ids.isEmpty() && !ids.contains(str(u, "id", ""))) continue;
            List<JsonObject> ps = punchesOf(str(u, "id", ""), day);
            if (ps.isEmpty() == punched) continue;
            JsonObject row = ps.isEmpty() ? new JsonObject() : ps.get(0).deepCopy();
            row.addProperty("userId", str(u, "id", ""));
            row.addProperty("userName", str(u, "name", ""));
            row.addProperty("todaySignNum", ps.size());
            out.add(row);
        }
        return out;
    }

    /** The stored places nearest to lat/lng (within 5 km), nearest first, with the nearest one's region. */
    Object geocoder(Req r) {
        r.user();
        double lat = Double.parseDouble(r.need("lat")), lng = Double.parseDouble(r.need("lng"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject p : store.all("places")) {
            double dist = meters(lat, lng, Double.parseDouble(str(p, "lat", "0")), Double.parseDouble(str(p, "lng", "0")));
            if (dist > 5000) continue;
            JsonObject poi = new JsonObject();
            poi.addProperty("id", str(p, "id", ""));
            poi.addProperty("title", str(p, "title", ""));
            poi.addProperty("address", str(p, "address", ""));
            poi.addProperty("distance", String.valueOf(Math.round(dist)));
            JsonObject loc = new JsonObject();
            loc.addProperty("lat", str(p, "lat", ""));
            loc.addProperty("lng", str(p, "lng", ""));
            poi.add("location", loc);
            JsonObject ad = new JsonObject();
            for (String f : new String[]{"province", "city", "district", "adcode"}) ad.addProperty(f, str(p, f, ""));
            poi.add("adInfo", ad);
            near.add(poi);
        }
        near.sort(Comparator.comparingDouble(p -> Double.parseDouble(str(p, "distance", "0"))));
        JsonObject out = new JsonObject();
        out.add("pois", Store.array(near));
        if (!near.isEmpty()) {
            out.add("adInfo", near.get(0).get("adInfo"));
            out.addProperty("address", str(near.get(0), "address", ""));
        }
        if (!store.all("regions").isEmpty()) out.add("adInfo", ((JsonObject) server.taskVisual.geocoder(r)).get("adInfo"));
        return out;
    }

    /** Great-circle distance in metres. */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
