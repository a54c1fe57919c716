// Stand-in for the company backend: the daily question (one bank question a day per company),
// the caller's answers to it, marked right or wrong from the bank's stored right options.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import static linker.server.Store.str;

public class DailyApi {
    private final StubServer server;
    private final Store store;

    DailyApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/answer/getDailyBankInfo", this::todayQuestion);
        server.route("api/answer/submitDailyAnswer", this::submit);
        server.route("api/answer/listAnswer", this::listAnswer);
        server.route("api/statistics/dailyQuestionList", this::listAnswer);
        server.route("api/answer/getAnswerDetail", this::answerDetail);
    }

    /** The newest question of the caller's company the caller hasn't answered (null when none is left). */
    Object todayQuestion(Req r) {
        JsonObject me = r.user();
        JsonObject day = store.where("everydays", "companyId", str(me, "companyId", "")).stream()
                .filter(d -> answer(str(me, "id", ""), str(d, "id", "")) == null)
                .max(Comparator.comparing((JsonObject d) -> str(d, "createDate", ""))).orElse(null);
        if (day == null) return null;
        JsonObject bank = bank(str(day, "bankId", null));
        JsonObject out = new JsonObject();
        out.addProperty("id", str(bank, "id", ""));
        out.addProperty("everydayId", str(day, "id", ""));
        out.addProperty("subjectContent", str(bank, "subjectContent", ""));
        out.add("subjectType", bank.get("subjectType"));
        out.add("bankOptions", bank.get("options"));
        return out;
    }

    /** everydayId and bankIds [{bankId, subjectType, bankOption: [{optionNo, userOption, userSelect}]}]. */
    Object submit(Req r) {
        JsonObject me = r.user();
        JsonObject day = store.find("everydays", r.need("everydayId"));
        if (day == null || !str(day, "companyId", "").equals(str(me, "companyId", ""))) throw new ApiError(2005001, "题目不存在");
        if (answer(str(me, "id", ""), str(day, "id", "")) != null) throw new ApiError(2005002, "今日已答题");
        List<String> sent = r.list("bankIds");
        if (sent.isEmpty()) throw new ApiError(1000001, "缺少参数bankIds");
        JsonObject q = com.google.gson.JsonParser.parseString(sent.get(0)).getAsJsonObject();
        JsonObject bank = bank(str(day, "bankId", null));
        TreeSet<String> chosen = chosen(q.getAsJsonArray("bankOption"));
        if (chosen.isEmpty()) throw new ApiError(2005003, "请选择答案");
        JsonObject a = new JsonObject();
        a.addProperty("everydayId", str(day, "id", ""));
        a.addProperty("userId", str(me, "id", ""));
        a.addProperty("bankId", str(bank, "id", ""));
        a.addProperty("userOption", String.join(",", chosen));
        a.addProperty("isCorrect", chosen.equals(right(bank)) ? 1 : 0);
        a.addProperty("createDate", LocalDateTime.now().format(TaskApi.TIME));
        store.add("dailyAnswers", a);
        return null;
    }

    /** The answers of userIdJson (default: the caller), newest first, by date range, isCorrect and examContent. */
    Object listAnswer(Req r) {
        JsonObject me = r.user();
        List<String> users = r.list("userIdJson");
        if (users.isEmpty()) users = List.of(str(me, "id", ""));
        String from = r.get("startTime"), to = r.get("endTime"), correct = r.get("isCorrect"), key = r.get("examContent");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.all("dailyAnswers")) {
            if (!users.contains(str(a, "userId", ""))) continue;
            JsonObject v = view(a);
            String date = str(v, "createDate", "");
            if (from != null && date.compareTo(from) < 0 || to != null && date.compareTo(to) > 0) continue;
            if (correct != null && !correct.equals(str(v, "isCorrect", ""))) continue;
            if (key != null && !str(v, "examContent", "").contains(key)) continue;
            out.add(v);
        }
        out.sort(Comparator.comparing((JsonObject a) -> str(a, "createDate", "")).reversed());
        return TaskApi.page(out, r);
    }

    /** The caller's answer to bankId (on createDate when given), with the options, the right ones and the chosen ones. */
    Object answerDetail(Req r) {
        String me = str(r.user(), "id", "");
        String bankId = r.need("bankId"), date = r.get("createDate");
        JsonObject a = store.where("dailyAnswers", "userId", me).stream()
                .filter(x -> bankId.equals(str(x, "bankId", "")) && (date == null || date.equals(str(view(x), "createDate", ""))))
                .findFirst().orElseThrow(() -> new ApiError(2005004, "答题记录不存在"));
        JsonObject v = view(a);
        JsonObject bank = bank(bankId);
        List<String> chosen = List.of(str(a, "userOption", "").split(","));
        JsonArray options = new JsonArray();
        for (JsonElement e : bank.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("isAnswer", o.get("answer").getAsInt());
            o.addProperty("userSelect", chosen.contains(str(o, "optionNo", "")) ? 1 : 0);
            options.add(o);
        }
        v.add("bankOptions", options);
        v.addProperty("optionNoString", str(a, "userOption", ""));
        v.addProperty("correctAnswer", String.join(",", right(bank)));
        return v;
    }

    /** An answer as the list shows it: the question's text and type beside the stored answer. */
    private JsonObject view(JsonObject a) {
        JsonObject v = a.deepCopy();
        JsonObject bank = bank(str(a, "bankId", null));
        JsonObject day = store.find("everydays", str(a, "everydayId", null));
        v.addProperty("examContent", str(bank, "subjectContent", ""));
        v.addProperty("subjectType", str(bank, "subjectType", ""));
        if (!v.has("createDate")) v.addProperty("createDate", str(day, "createDate", ""));
        return v;
    }

    private JsonObject answer(String userId, String everydayId) {
        return store.where("dailyAnswers", "userId", userId).stream()
                .filter(a -> everydayId.equals(str(a, "everydayId", ""))).findFirst().orElse(null);
    }

    JsonObject bank(String id) {
        JsonObject b = store.find("banks", id);
        if (b == null) throw new ApiError(2005005, "题目不存在");
        return b;
    }

    /** The optionNos of a bank question's right options. */
    static TreeSet<String> right(JsonObject bank) {
        TreeSet<String> out = new TreeSet<>();
        for (JsonElement e : bank.getAsJsonArray("options"))
            if (e.getAsJsonObject().get("answer").getAsInt() == 1) out.add(str(e.getAsJsonObject(), "optionNo", ""));
        return out;
    }

    /** The optionNos the user selected (userSelect 1) in a sent bankOption list. */
    static TreeSet<String> chosen(JsonArray sent) {
        TreeSet<String> out = new TreeSet<>();
        if (sent != null) for (JsonElement e : sent)
            if ("1".equals(str(e.getAsJsonObject(), "userSelect", ""))) out.add(str(e.getAsJsonObject(), "optionNo", ""));
        return out;
    }
}
