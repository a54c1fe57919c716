// Stand-in for the company backend: the weekly visit summary (SummaryBean) of the company, an office
// or one user, computed from the sign-in and sign-out times of the stored tasks, beside last week's.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import static linker.server.Store.str;

public class SummaryApi {
    private final StubServer server;
    private final Store store;

    SummaryApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("task/api/weeksummary", this::company);
        server.route("task/api/weeksummary/office", this::office);
        server.route("task/api/weeksummary/user", this::user);
    }

    /** The caller's company: one row per office; online = members who signed in that week. */
    Object company(Req r) {
        LocalDate[] w = week(r);
        String companyId = str(r.user(), "companyId", "");
        List<String> users = ids(store.where("users", "companyId", companyId));
        JsonArray rows = new JsonArray();
        for (JsonObject o : store.where("offices", "companyId", companyId)) {
            List<String> members = ids(store.where("users", "officeId", str(o, "id", "")));
            if (members.isEmpty()) continue;
            JsonObject row = row(avg(members, w[0], true) * 5, avg(members, w[0], false));
            row.addProperty("officeId", str(o, "id", ""));
            row.addProperty("officeName", str(o, "name", ""));
            row.addProperty("userdata", false);
            rows.add(row);
        }
        return answer(users, w, 0, 0, rows);
    }

    /** An office: one row per member; its rank among the company's offices by terminals per member. */
    Object office(Req r) {
        LocalDate[] w = week(r);
        JsonObject office = store.find("offices", r.need("officeId"));
        if (office == null || !str(office, "companyId", "").equals(str(r.user(), "companyId", ""))) throw new ApiError(2007001, "部门不存在");
        List<String> members = ids(store.where("users", "officeId", str(office, "id", "")));
        JsonArray rows = new JsonArray();
        for (String id : members) {
            JsonObject row = row(workHours(id, w[0], w[0].plusDays(7)), stayHours(id, w[0], w[0].plusDays(7)));
            row.addProperty("userId", id);
            row.addProperty("userName", str(store.find("users", id), "name", ""));
            row.addProperty("officeId", str(office, "id", ""));
            row.addProperty("officeName", str(office, "name", ""));
            row.addProperty("userdata", true);
            rows.add(row);
        }
        List<List<String>> offices = new ArrayList<>();
        for (JsonObject o : store.where("offices", "companyId", str(office, "companyId", ""))) {
            List<String> m = ids(store.where("users", "officeId", str(o, "id", "")));
            if (!m.isEmpty()) offices.add(m);
        }
        return answer(members, w, rank(members, offices, w[0]), rank(members, offices, w[0].minusDays(7)), rows);
    }

    /** One user: one detail row per day; the user's rank in their office by terminals visited. */
    Object user(Req r) {
        LocalDate[] w = week(r);
        JsonObject user = store.find("users", r.need("userId"));
        if (user == null || !str(user, "companyId", "").equals(str(r.user(), "companyId", ""))) throw new ApiError(2005001, "用户不存在");
        String id = str(user, "id", "");
        JsonArray rows = new JsonArray();
        for (LocalDate d = w[0]; !d.isAfter(w[1]); d = d.plusDays(1)) {
            JsonObject row = row(workHours(id, d, d.plusDays(1)), stayHours(id, d, d.plusDays(1)));
            row.addProperty("date", d.toString());
            row.addProperty("detail", true);
            rows.add(row);
        }
        List<List<String>> mates = new ArrayList<>();
        for (JsonObject u : store.where("users", "officeId", str(user, "officeId", ""))) mates.add(List.of(str(u, "id", "")));
        List<String> me = List.of(id);
        return answer(me, w, rank(me, mates, w[0]), rank(me, mates, w[0].minusDays(7)), rows);
    }

    /** SummaryBean: visit (work hours a day) and stay (hours on site), each beside last week's. */
    private JsonObject answer(List<String> users, LocalDate[] w, int order, int preOrder, JsonArray rows) {
        LocalDate prev = w[0].minusDays(7);
        JsonObject out = new JsonObject();
        for (boolean visit : new boolean[]{true, false}) {
            JsonObject d = new JsonObject();
            d.addProperty("duration", round(avg(users, w[0], visit)));
            d.addProperty("preWeekDuration", round(avg(users, prev, visit)));
            d.addProperty("orgs", orgs(users, w[0]).size());
            d.addProperty("preWeekOrgs", orgs(users, prev).size());
            d.addProperty("order", order);
            d.addProperty("preWeekOrder", preOrder);
            d.addProperty("onlineTimes", online(users, w[0]));
            d.addProperty("preOnlineTimes", online(users, prev));
            d.add("userDurations", rows);
            out.add(visit ? "visit" : "stay", d);
        }
        return out;
    }

    private JsonObject row(double work, double stay) {
        JsonObject row = new JsonObject();
        row.addProperty("workDuration", round(work));
        row.addProperty("duration", round(stay));
        row.addProperty("detail", false);
        return row;
    }

    /** Per user of [users]: work hours a day (the week's effective hours over 5) or hours on site; their mean. */
    private double avg(List<String> users, LocalDate monday, boolean visit) {
        double sum = 0;
        for (String id : users)
            sum += visit ? workHours(id, monday, monday.plusDays(7)) / 5 : stayHours(id, monday, monday.plusDays(7));
        return users.isEmpty() ? 0 : sum / users.size();
    }

    /** Effective hours in [from, to): each day, the last sign-out minus the first sign-in. */
    private double workHours(String userId, LocalDate from, LocalDate to) {
        TreeMap<LocalDate, LocalDateTime[]> days = new TreeMap<>();
        for (JsonObject t : done(userId, from, to)) {
            LocalDateTime in = at(t, "signInDate"), out = at(t, "signOutDate");
            LocalDateTime[] d = days.computeIfAbsent(in.toLocalDate(), k -> new LocalDateTime[]{in, out});
            if (in.isBefore(d[0])) d[0] = in;
            if (out.isAfter(d[1])) d[1] = out;
        }
        double s = 0;
        for (LocalDateTime[] d : days.values()) s += Duration.between(d[0], d[1]).getSeconds();
        return s / 3600;
    }

    /** Hours on site in [from, to): each signed-out task's time between sign-in and sign-out. */
    private double stayHours(String userId, LocalDate from, LocalDate to) {
        double s = 0;
        for (JsonObject t : done(userId, from, to)) s += Duration.between(at(t, "signInDate"), at(t, "signOutDate")).getSeconds();
        return s / 3600;
    }

    /** The user's tasks signed in within [from, to) and signed out. */
    private List<JsonObject> done(String userId, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.where("tasks", "userId", userId)) {
            if (str(t, "signInDate", null) == null || str(t, "signOutDate", null) == null) continue;
            LocalDate d = at(t, "signInDate").toLocalDate();
            if (!d.isBefore(from) && d.isBefore(to)) out.add(t);
        }
        return out;
    }

    /** Terminals signed in at by [users] in the week from [monday]. */
    private Set<String> orgs(List<String> users, LocalDate monday) {
        Set<String> out = new HashSet<>();
        for (String id : users)
            for (JsonObject t : store.where("tasks", "userId", id)) {
                if (str(t, "signInDate", null) == null || str(t, "orgId", null) == null) continue;
                LocalDate d = at(t, "signInDate").toLocalDate();
                if (!d.isBefore(monday) && d.isBefore(monday.plusDays(7))) out.add(str(t, "orgId", ""));
            }
        return out;
    }

    private int online(List<String> users, LocalDate monday) {
        int n = 0;
        for (String id : users) if (!orgs(List.of(id), monday).isEmpty()) n++;
        return n;
    }

    /** 1 + the groups with more terminals per member than [group]. */
    private int rank(List<String> group, List<List<String>> groups, LocalDate monday) {
        double mine = (double) orgs(group, monday).size() / group.size();
        int r = 1;
        for (List<String> g : groups) if ((double) orgs(g, monday).size() / g.size() > mine) r++;
        return r;
    }

    /** startDate..endDate (yyyy-MM-dd); the server's error for a missing or bad date. */
    private static LocalDate[] week(Req r) {
        try {
            return new LocalDate[]{LocalDate.parse(r.need("startDate")), LocalDate.parse(r.need("endDate"))};
        } catch (DateTimeParseException e) {
            throw new ApiError(1000001, "参数格式错误startDate");
        }
    }

    private static LocalDateTime at(JsonObject t, String field) {
        return LocalDateTime.parse(str(t, field, ""), TaskApi.TIME);
    }

    private static List<String> ids(List<JsonObject> records) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : records) out.add(str(o, "id", ""));
        return out;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
