// Stand-in for the company backend: the online statistics (articles shared, sent and read, surveys,
// study, exams, daily questions) of the chosen users over today / N days / a date range, counted
// from the records the other areas keep, and the records behind each count.
package linker.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static linker.server.Store.str;

public class StatisticsApi {
    private final StubServer server;
    private final Store store;

    StatisticsApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/statistics/dailyQuestion", this::dailyQuestion);
        server.route("api/statistics/dailyQuestionUser", this::dailyQuestionUser);
        server.route("api/statistics/article", this::article);
        server.route("api/statistics/paper", this::paper);
        server.route("api/statistics/study", this::study);
        server.route("api/statistics/exam", this::exam);
        server.route("api/online/statistics/articleShareList", r -> list(r, "shares", "createDate"));
        server.route("api/online/statistics/articleSendList", r -> list(r, "articleSends", "createDate"));
        server.route("api/online/statistics/articleReadRecordList", r -> list(r, "articleReads", "createDate"));
        server.route("api/online/statistics/learnArticleList", r -> list(r, "articleReads", "createDate"));
        server.route("api/online/statistics/openSurveyList", r -> list(r, "surveyOpens", "createDate"));
        server.route("api/online/statistics/submitSurveyList", r -> list(r, "surveyAnswers", "createDate"));
        server.route("api/online/statistics/submitExamList", r -> list(r, "examAnswers", "endTime"));
    }

    /** The users counted: userIdJson, else the caller's office (a team lead) or the caller. */
    private Set<String> users(Req r) {
        JsonObject me = r.user();
        Set<String> out = new HashSet<>(r.list("userIdJson"));
        if (!out.isEmpty()) return out;
        if (!"true".equals(str(me, "team", ""))) return Set.of(str(me, "id", ""));
        for (JsonObject u : store.where("users", "officeId", str(me, "officeId", ""))) out.add(str(u, "id", ""));
        return out;
    }

    /** Records of [table] by the counted users dated ([field]) within days (0: today) or startTime..endTime. */
    private List<JsonObject> records(Req r, String table, String field) {
        Set<String> users = users(r);
        String from, to = LocalDate.now() + " 23:59:59";
        if (r.get("days") != null) from = LocalDate.now().minusDays(Math.max(0, r.getInt("days", 0) - 1)) + " 00:00:00";
        else {
            from = r.get("startTime", "");
            to = r.get("endTime", to);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : store.all(table)) {
            String date = str(x, field, "");
            if (users.contains(str(x, "userId", "")) && !date.isEmpty() && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) out.add(x);
        }
        return out;
    }

    Object dailyQuestion(Req r) {
        List<JsonObject> a = records(r, "dailyAnswers", "createDate");
        long right = a.stream().filter(x -> "1".equals(str(x, "isCorrect", ""))).count();
        JsonObject out = new JsonObject();
        out.addProperty("times", a.size());
        out.addProperty("correctRate", a.isEmpty() ? 0 : right * 100 / a.size());
        return out;
    }

    /** The counted users who answered, by name: how many answers each gave and the share right. */
    Object dailyQuestionUser(Req r) {
        String name = r.get("name");
        Map<String, List<JsonObject>> byUser = new TreeMap<>();
        for (JsonObject a : records(r, "dailyAnswers", "createDate")) byUser.computeIfAbsent(str(a, "userId", ""), k -> new ArrayList<>()).add(a);
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byUser.entrySet()) {
            String userName = str(store.find("users", e.getKey()), "name", "");
            if (name != null && !userName.contains(name)) continue;
            long right = e.getValue().stream().filter(x -> "1".equals(str(x, "isCorrect", ""))).count();
            JsonObject v = new JsonObject();
            v.addProperty("userId", e.getKey());
            v.addProperty("name", userName);
            v.addProperty("times", e.getValue().size());
            v.addProperty("correctRate", right * 100 / e.getValue().size());
            out.add(v);
        }
        return TaskApi.page(out, r);
    }

    Object article(Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("shareNum", records(r, "shares", "createDate").size());
        out.addProperty("sendNum", records(r, "articleSends", "createDate").size());
        out.addProperty("readNum", records(r, "articleReads", "createDate").size());
        return out;
    }

    Object paper(Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("openSurveyNum", records(r, "surveyOpens", "createDate").size());
        out.addProperty("submitSurveyNum", records(r, "surveyAnswers", "createDate").size());
        return out;
    }

    /** Study: seconds spent reading files, articles read, and the average minutes per user. */
    Object study(Req r) {
        int seconds = records(r, "fileReads", "startTime").stream().mapToInt(x -> x.get("readTimes").getAsInt()).sum();
        JsonObject out = new JsonObject();
        out.addProperty("sumStudyTimes", seconds);
        out.addProperty("learnArticleNum", records(r, "articleReads", "createDate").size());
        out.addProperty("timeStudyAvg", seconds / 60 / Math.max(1, users(r).size()));
        return out;
    }

    Object exam(Req r) {
        List<JsonObject> a = records(r, "examAnswers", "endTime");
        int score = a.stream().mapToInt(x -> x.get("userScore").getAsInt()).sum();
        int time = a.stream().mapToInt(x -> x.has("userTime") ? x.get("userTime").getAsInt() : 0).sum();
        JsonObject out = new JsonObject();
        out.addProperty("submitExamNum", a.size());
        out.addProperty("averageScore", a.isEmpty() ? 0 : (double) score / a.size());
        out.addProperty("sumTimes", time);
        out.addProperty("averageTime", a.isEmpty() ? 0 : time / 60 / a.size());
        return out;
    }

    /** The records behind a count, as the detail list shows them: what, who, when. */
    Object list(Req r, String table, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : records(r, table, field)) {
            JsonObject v = new JsonObject();
            v.addProperty("id", str(x, "id", ""));
            v.addProperty("updateDate", str(x, field, ""));
            v.addProperty("nickName", str(store.find("users", str(x, "userId", "")), "name", ""));
            JsonObject what = store.find("articles", str(x, "articleId", str(x, "sourceId", "")));
            if (what == null) what = store.find("exams", str(x, "examId", ""));
            if (what == null) what = store.find("files", str(x, "sourceId", ""));
            v.addProperty("title", str(what, "title", str(what, "examName", str(what, "fileName", ""))));
            if (x.has("userScore")) v.add("userScore", x.get("userScore"));
            if (x.has("userTime")) v.add("userTime", x.get("userTime"));
            out.add(v);
        }
        out.sort((a, b) -> str(b, "updateDate", "").compareTo(str(a, "updateDate", "")));
        return TaskApi.page(out, r);
    }
}
