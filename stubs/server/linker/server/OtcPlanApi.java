// Stand-in for the company backend: visit-coverage plans (otcPlans: a user's terminals, each to be
// signed in at "times" times a cycle, a cycle being a month), progress computed from the signed-in
// tasks, and a team lead's reminders, each leaving the member a type-11 notice.
package linker.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static linker.server.Store.str;

public class OtcPlanApi {
    private final StubServer server;
    private final Store store;

    OtcPlanApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/otcplan/getUnCompleteList", this::unCompleteList);
        server.route("api/otcplan/clickReminder", this::clickReminder);
    }

    /** dataType 1: one user's terminals (OtcSignSelf); 2: the lead's team, one row a member (OtcSignGroup). */
    Object unCompleteList(Req r) {
        JsonObject me = r.user();
        YearMonth cycle = YearMonth.now().minusMonths("2".equals(r.get("currentFlag")) ? 1 : 0);
        String userId = r.get("userId", str(me, "id", ""));
        if (r.get("id") != null) { // a reminder notice: its member and cycle
            JsonObject rem = store.find("otcReminders", r.get("id"));
            if (rem == null || !str(rem, "userId", "").equals(str(me, "id", ""))) throw new ApiError(2008002, "提醒不存在");
            cycle = str(rem, "cycle", null) == null ? YearMonth.now() : YearMonth.parse(str(rem, "cycle", ""));
        }
        if (r.get("endTimeStr") != null) { // a team summary notice: the cycle ending that day
            try {
                cycle = YearMonth.from(LocalDate.parse(r.get("endTimeStr").substring(0, 10)));
            } catch (DateTimeParseException | StringIndexOutOfBoundsException e) {
                throw new ApiError(1000001, "参数格式错误endTimeStr");
            }
        }
        boolean team = "2".equals(r.get("dataType"));
        // The name sort: the team lists send orderField 3, the self lists 1; both send 2 for completion.
        boolean byName = (team ? "3" : "1").equals(r.get("orderField"));
        boolean desc = "2".equals(r.get("orderRule"));
        JsonObject d = new JsonObject();
        List<JsonObject> rows = new ArrayList<>();
        int targets = 0, open = 0, unvisited = 0;
        if (team) {
            lead(me);
            for (String id : team(me)) {
                int t = 0, done = 0;
                for (int[] o : progress(id, cycle)) {
                    t += o[0];
                    done += o[1];
                    if (o[1] == 0) unvisited++;
                }
                targets += t;
                open += t - done;
                JsonObject row = new JsonObject();
                row.addProperty("userId", id);
                row.addProperty("userName", str(store.find("users", id), "name", ""));
                row.addProperty("targets", t);
                row.addProperty("completions", done);
                row.addProperty("comRateStr", done + "/" + t);
                row.addProperty("cycleStr", cycleStr(cycle));
                row.addProperty("reminderNum", reminders(id, cycle));
                rows.add(row);
            }
            rows.sort(byName ? Comparator.comparing((JsonObject o) -> str(o, "userName", ""))
                    : Comparator.comparingDouble((JsonObject o) -> rate(o.get("completions").getAsInt(), o.get("targets").getAsInt())));
        } else {
            List<String> orgIds = orgIds(userId);
            List<int[]> progress = progress(userId, cycle);
            for (int i = 0; i < orgIds.size(); i++) {
                int[] o = progress.get(i);
                targets += o[0];
                open += o[0] - o[1];
                if (o[1] == 0) unvisited++;
                JsonObject org = store.find("orgs", orgIds.get(i));
                JsonObject row = new JsonObject();
                row.addProperty("orgId", orgIds.get(i));
                row.addProperty("orgName", str(org, "name", ""));
                row.addProperty("orgType", str(org, "orgType", ""));
                row.addProperty("notCompletions", o[0] - o[1]);
                row.addProperty("comRateStr", o[1] + "/" + o[0]);
                row.addProperty("rate", rate(o[1], o[0]));
                rows.add(row);
            }
            rows.sort(byName ? Comparator.comparing((JsonObject o) -> str(o, "orgName", ""))
                    : Comparator.comparingDouble((JsonObject o) -> o.get("rate").getAsDouble()));
        }
        if (desc) java.util.Collections.reverse(rows);
        d.addProperty("targets", targets);
        d.addProperty("notCompletions", open);
        d.addProperty("unVisitOrgNum", unvisited);
        d.addProperty("cycleStr", cycleStr(cycle));
        d.add("list", TaskApi.page(rows, r));
        return d;
    }

    /** Reminds one member (userId) or every member of the lead's team behind in this cycle and not yet reminded. */
    Object clickReminder(Req r) {
        JsonObject me = r.user();
        lead(me);
        YearMonth cycle = YearMonth.now();
        List<String> who = new ArrayList<>();
        if (r.get("userId") != null) {
            if (!team(me).contains(r.get("userId"))) throw new ApiError(2008003, "该成员没有拜访计划");
            who.add(r.get("userId"));
        } else {
            for (String id : team(me)) {
                int open = 0;
                for (int[] o : progress(id, cycle)) open += o[0] - o[1];
                if (open > 0 && reminders(id, cycle) == 0) who.add(id);
            }
        }
        for (String id : who) {
            int open = 0;
            for (int[] o : progress(id, cycle)) open += o[0] - o[1];
            JsonObject rem = new JsonObject();
            rem.addProperty("userId", id);
            rem.addProperty("byUserId", str(me, "id", ""));
            rem.addProperty("cycle", cycle.toString());
            store.add("otcReminders", rem);
            JsonObject content = new JsonObject();
            content.addProperty("content", str(me, "name", "") + "提醒您：本周期还有" + open + "次拜访未完成");
            server.notice.send(id, "11", "打卡提醒", str(rem, "id", ""), content);
        }
        r.meta.addProperty("message", "提醒成功");
        return null;
    }

    private void lead(JsonObject me) {
        if (!me.has("team") || !me.get("team").getAsBoolean()) throw new ApiError(2008001, "仅团队负责人可查看团队");
    }

    /** The other users of the lead's company who have a plan. */
    private List<String> team(JsonObject me) {
        List<String> out = new ArrayList<>();
        for (JsonObject u : store.where("users", "companyId", str(me, "companyId", "")))
            if (!str(u, "id", "").equals(str(me, "id", "")) && !orgIds(str(u, "id", "")).isEmpty()) out.add(str(u, "id", ""));
        return out;
    }

    private List<String> orgIds(String userId) {
        List<String> out = new ArrayList<>();
        for (JsonObject p : store.where("otcPlans", "userId", userId))
            for (JsonElement e : p.getAsJsonArray("orgIds")) out.add(e.getAsString());
        return out;
    }

    /** Per planned terminal of the user, in plan order: {times due, times signed in this cycle (at most due)}. */
    private List<int[]> progress(String userId, YearMonth cycle) {
        List<int[]> out = new ArrayList<>();
        for (JsonObject p : store.where("otcPlans", "userId", userId)) {
            int times = Integer.parseInt(str(p, "times", "1"));
            for (JsonElement e : p.getAsJsonArray("orgIds")) {
                int done = 0;
                for (JsonObject t : store.where("tasks", "userId", userId))
                    if (e.getAsString().equals(str(t, "orgId", "")) && str(t, "signInDate", "").startsWith(cycle.toString())) done++;
                out.add(new int[]{times, Math.min(times, done)});
            }
        }
        return out;
    }

    private int reminders(String userId, YearMonth cycle) {
        int n = 0;
        for (JsonObject rem : store.where("otcReminders", "userId", userId))
            if (cycle.toString().equals(str(rem, "cycle", YearMonth.now().toString()))) n++;
        return n;
    }

    private static double rate(int done, int due) {
        return due == 0 ? 1 : (double) done / due;
    }

    private static String cycleStr(YearMonth c) {
        return c.atDay(1) + "~" + c.atEndOfMonth();
    }
}
