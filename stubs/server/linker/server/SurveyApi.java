// Stand-in for the company backend: questionnaires of the caller's company (created, edited with their
// questions, published, stopped, deleted) and their results computed from the stored answers.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static linker.server.Store.str;

public class SurveyApi {
    private final StubServer server;
    private final Store store;

    SurveyApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/survey/getSurveyList", this::list);
        server.route("api/survey/createSurvey", this::create);
        server.route("api/survey/editSurvey", r -> {
            JsonObject s = own(r);
            s.addProperty("surName", r.need("surName"));
            s.addProperty("endTime", r.need("endTime"));
            s.addProperty("description", r.get("description", ""));
            return null;
        });
        server.route("api/survey/getSurveyInfo", r -> info(survey(r, r.need("id"))));
        server.route("api/survey/surPresetsList", r -> {
            JsonObject d = new JsonObject();
            d.add("list", Store.array(store.where("surveyPresets", "companyId", str(r.user(), "companyId", ""))));
            return d;
        });
        server.route("api/survey/submitSurvey", this::submit);
        server.route("api/survey/terminateSurvey", r -> {
            own(r).addProperty("surState", "2");
            return null;
        });
        server.route("api/survey/deleteSurvey", r -> {
            store.remove("surveys", str(own(r), "id", ""));
            return null;
        });
        server.route("api/survey/getSurStatisticsResult", this::statistics);
        server.route("api/survey/getSurPresetsList", this::answersTo);
        server.route("api/surveyback/getBackSurveyList", this::bindable);
        server.route("api/survey/getSurDetailList", r -> {
            String id = str(survey(r, r.need("surId")), "id", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : store.where("surveyAnswers", "surId", id)) {
                JsonObject v = new JsonObject();
                v.add("id", a.get("id"));
                v.add("submitTime", a.get("submitTime"));
                v.add("userName", a.get("userName"));
                out.add(v);
            }
            return TaskApi.page(out, r);
        });
    }

    /** The company's questionnaires by state (surStateCondition), name (inputCondition) and end-time range, newest first. */
    Object list(Req r) {
        JsonObject me = r.user();
        String state = r.get("surStateCondition"), key = r.get("inputCondition");
        String from = r.get("startTimeCondition"), to = r.get("endTimeCondition");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.where("surveys", "companyId", str(me, "companyId", ""))) {
            if (state != null && !state.equals(str(s, "surState", ""))) continue;
            if (key != null && !str(s, "surName", "").contains(key)) continue;
            if (from != null && str(s, "endTime", "").compareTo(from) < 0 || to != null && str(s, "endTime", "").compareTo(to + " 23:59:59") > 0) continue;
            out.add(row(s));
        }
        out.sort(Comparator.comparing((JsonObject s) -> str(s, "createTime", "")).reversed());
        return TaskApi.page(out, r);
    }

    private JsonObject row(JsonObject s) {
        JsonObject v = s.deepCopy();
        v.remove("questions");
        JsonObject user = new JsonObject();
        user.addProperty("id", str(s, "createById", ""));
        user.addProperty("name", str(store.find("users", str(s, "createById", "")), "name", ""));
        v.add("user", user);
        v.addProperty("qrcodeAddrApp", server.domain() + "share/examinationSys/#/questionnaireInfor?recordId=" + str(s, "id", "") + "&companyId=" + str(s, "companyId", ""));
        return v;
    }

    /** surName, endTime, description: a questionnaire being edited (surState 0), with no questions yet. */
    Object create(Req r) {
        JsonObject me = r.user();
        JsonObject s = new JsonObject();
        s.addProperty("companyId", str(me, "companyId", ""));
        s.addProperty("createById", str(me, "id", ""));
        s.addProperty("surName", r.need("surName"));
        s.addProperty("endTime", r.need("endTime"));
        s.addProperty("description", r.get("description", ""));
        s.addProperty("surState", "0");
        s.addProperty("createTime", LocalDateTime.now().format(TaskApi.TIME));
        s.add("questions", new JsonArray());
        store.add("surveys", s);
        JsonObject d = new JsonObject();
        d.add("id", s.get("id"));
        return d;
    }

    /** id, surveyQuestion (the questions, as JSON) and surState: the questions kept; surState 1 publishes and answers the share link. */
    Object submit(Req r) {
        JsonObject s = own(r);
        JsonArray qs = JsonParser.parseString(r.need("surveyQuestion")).getAsJsonArray();
        for (JsonElement q : qs) {
            q.getAsJsonObject().addProperty("surId", str(s, "id", ""));
            if (!q.getAsJsonObject().has("id")) q.getAsJsonObject().addProperty("id", store.nextId());
        }
        String state = r.need("surState");
        if ("1".equals(state) && str(s, "endTime", "").compareTo(LocalDateTime.now().format(TaskApi.TIME)) < 0) throw new ApiError(2007001, "失效时间必须晚于当前时间");
        s.add("questions", qs);
        s.addProperty("surState", state);
        return "1".equals(state) ? str(row(s), "qrcodeAddrApp", "") : null;
    }

    private JsonObject info(JsonObject s) {
        JsonObject d = new JsonObject();
        JsonObject v = row(s);
        d.add("surSurvey", v);
        d.add("questions", s.getAsJsonArray("questions").deepCopy());
        return d;
    }

    /** Per question: how many respondents chose each option (and what share), a rating's highest, lowest and mean score; counts of respondents. */
    Object statistics(Req r) {
        JsonObject s = survey(r, r.need("id"));
        List<JsonObject> answers = store.where("surveyAnswers", "surId", str(s, "id", ""));
        JsonObject d = info(s);
        for (JsonElement e : d.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            String no = str(q, "surNo", "");
            List<String> given = new ArrayList<>();
            for (JsonObject a : answers) if (a.getAsJsonObject("answers").has(no)) given.add(str(a.getAsJsonObject("answers"), no, ""));
            if (q.has("options")) {
                for (JsonElement o : q.getAsJsonArray("options")) {
                    String text = str(o.getAsJsonObject(), "optionContent", "");
                    long n = given.stream().filter(g -> Arrays.asList(g.split(",")).contains(text)).count();
                    o.getAsJsonObject().addProperty("selectUserNum", n);
                    o.getAsJsonObject().addProperty("proportion", given.isEmpty() ? 0 : n * 100 / given.size());
                }
            } else if ("13".equals(str(q, "subjectType", ""))) {
                int[] scores = given.stream().mapToInt(Integer::parseInt).toArray();
                q.addProperty("maxScore", String.valueOf(Arrays.stream(scores).max().orElse(0)));
                q.addProperty("minScore", String.valueOf(Arrays.stream(scores).min().orElse(0)));
                q.addProperty("average", String.format("%.1f", Arrays.stream(scores).average().orElse(0)));
            }
        }
        d.addProperty("forwardNum", str(s, "forwardNum", "0"));
        d.addProperty("readNum", str(s, "readNum", "0"));
        d.addProperty("commitNum", String.valueOf(answers.size()));
        return d;
    }

    /** The answers given to one question (bankId) of a questionnaire (surId), numbered in the order submitted; a picture question's as addresses. */
    Object answersTo(Req r) {
        JsonObject s = survey(r, r.need("surId"));
        String bank = r.need("bankId");
        JsonObject q = null;
        for (JsonElement e : s.getAsJsonArray("questions")) if (bank.equals(str(e.getAsJsonObject(), "id", ""))) q = e.getAsJsonObject();
        if (q == null) throw new ApiError(2007404, "题目不存在");
        List<JsonObject> answers = store.where("surveyAnswers", "surId", str(s, "id", ""));
        answers.sort(Comparator.comparing(a -> str(a, "submitTime", "")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : answers) {
            String given = str(a.getAsJsonObject("answers"), str(q, "surNo", ""), "");
            if (given.isEmpty()) continue;
            JsonObject v = new JsonObject();
            v.add("id", a.get("id"));
            v.addProperty("content", given);
            v.addProperty("answerOrder", out.size() + 1);
            JsonArray pics = new JsonArray();
            if ("4".equals(str(q, "subjectType", ""))) for (String address : given.split(",")) {
                JsonObject o = new JsonObject();
                o.addProperty("address", address);
                pics.add(o);
            }
            v.add("options", pics);
            out.add(v);
        }
        return TaskApi.page(out, r);
    }

    /** The company's published questionnaires still open, newest first: what an activity can be given. */
    Object bindable(Req r) {
        String now = LocalDateTime.now().format(TaskApi.TIME);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.where("surveys", "companyId", str(r.user(), "companyId", "")))
            if ("1".equals(str(s, "surState", "")) && str(s, "endTime", "").compareTo(now) > 0) out.add(row(s));
        out.sort(Comparator.comparing((JsonObject s) -> str(s, "createTime", "")).reversed());
        return TaskApi.page(out, r);
    }

    private JsonObject survey(Req r, String id) {
        JsonObject me = r.user();
        JsonObject s = store.find("surveys", id);
        if (s == null || !str(me, "companyId", "").equals(str(s, "companyId", ""))) throw new ApiError(2007404, "问卷不存在");
        return s;
    }

    /** The caller's own questionnaire named by id. */
    private JsonObject own(Req r) {
        JsonObject s = survey(r, r.need("id"));
        if (!str(r.user(), "id", "").equals(str(s, "createById", ""))) throw new ApiError(2007403, "无权操作");
        return s;
    }
}
