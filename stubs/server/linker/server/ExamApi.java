// Stand-in for the company backend: exams of the caller's company (papers of bank questions),
// answers submitted and scored from the bank's stored right options, rankings and answer details;
// papers made by their creator (createExam/updateExam, questions picked from the bank, reference files) and their statistics.
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static linker.server.Store.str;

public class ExamApi {
    private final StubServer server;
    private final Store store;

    ExamApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/exam/getExamByCondition", this::examList);
        server.route("api/exam/getExamBankInfo", this::examBankInfo);
        server.route("api/answer/v2/submitAnswer", this::submit);
        server.route("api/answer/rankingInfo", this::rankingInfo);
        server.route("api/answer/answerInfo", this::answerInfo);
        server.route("api/exam/getExamAndBankInfo", this::examAndBankInfo);
        server.route("api/exam/deleteExam", r -> {
            store.remove("exams", str(own(r), "id", ""));
            return null;
        });
        server.route("api/exam/terminateExam", r -> {
            own(r).addProperty("isTerminate", "1");
            return null;
        });
        server.route("api/exam/createExam", r -> save(r, null));
        server.route("api/exam/updateExam", r -> save(r, own(r)));
        server.route("api/exam/getExamInfo", this::examInfo);
        server.route("api/exambank/findBankByCondition", this::findBanks);
        server.route("api/exambank/findBankProduct", this::bankProducts);
        server.route("api/slave/getExamSlave", r -> TaskApi.page(slaves(exam(r, r.need("examId"))), r));
        server.route("api/exambank/v2/getBankTitInfo", this::bankTitInfo);
        server.route("api/exambank/submitExamBank", this::submitBanks);
        server.route("api/exam/getOnceExamList", r -> statistics(r, "onceExamList"));
        server.route("api/exam/getTeamRoundExamList", r -> statistics(r, "teamRoundExamList"));
        server.route("api/exam/getPersonRoundExamList", r -> statistics(r, "personRoundExamList"));
    }

    /** A paper created or (its creator's) updated: name, type, time, scope and way; random 10 (examWay 10) is drawn and published at once. */
    Object save(Req r, JsonObject e) {
        JsonObject me = r.user();
        String name = r.need("examName"), start = r.need("startTime"), end = r.need("endTime");
        if (start.compareTo(end) >= 0) throw new ApiError(2006006, "结束时间必须大于开始时间");
        if (e == null) {
            e = new JsonObject();
            e.addProperty("companyId", str(me, "companyId", ""));
            e.addProperty("createById", str(me, "id", ""));
            e.addProperty("createDate", LocalDateTime.now().format(TaskApi.TIME));
            e.addProperty("examState", "0");
            e.add("banks", new JsonArray());
            store.add("exams", e);
        }
        e.addProperty("examName", name);
        e.addProperty("examType", r.get("examType", "1"));
        e.addProperty("startTime", start);
        e.addProperty("endTime", end);
        e.addProperty("times", r.get("times", "30"));
        e.addProperty("examWay", r.get("examWay", "501"));
        e.addProperty("examDesc", r.get("examDesc", ""));
        e.add("examScope", Store.GSON.toJsonTree(r.list("examScope")));
        e.add("fileIds", Store.GSON.toJsonTree(r.list("fileIds")));
        if ("10".equals(str(e, "examWay", ""))) {
            List<String> types = r.list("subjectTypeCondition");
            JsonArray banks = new JsonArray();
            for (JsonObject b : store.where("banks", "companyId", str(me, "companyId", "")))
                if (banks.size() < 10 && (types.isEmpty() || types.contains(str(b, "subjectType", "")))) banks.add(paperBank(str(b, "id", ""), 0));
            if (banks.size() == 0) throw new ApiError(2006007, "题库中没有符合条件的试题");
            for (JsonElement x : banks) x.getAsJsonObject().addProperty("bankScore", 100 / banks.size());
            e.add("banks", banks);
            e.addProperty("examState", "1");
        }
        return str(e, "id", "");
    }

    private static JsonObject paperBank(String bankId, int score) {
        JsonObject b = new JsonObject();
        b.addProperty("bankId", bankId);
        b.addProperty("bankScore", score);
        return b;
    }

    /** A paper as its editor loads it, with the people of its scope. */
    Object examInfo(Req r) {
        JsonObject e = exam(r, r.need("id"));
        JsonObject v = e.deepCopy();
        v.remove("banks");
        v.addProperty("examType", Integer.parseInt(str(e, "examType", "1")));
        v.addProperty("times", Integer.parseInt(str(e, "times", "30")));
        JsonArray names = new JsonArray();
        for (JsonObject u : deliverees(e)) {
            JsonObject n = new JsonObject();
            n.addProperty("id", str(u, "id", ""));
            n.addProperty("name", str(u, "name", ""));
            names.add(n);
        }
        v.add("nameList", names);
        v.add("slaveList", Store.array(slaves(e)));
        return v;
    }

    /** The reference files of a paper, as its attachments. */
    private List<JsonObject> slaves(JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        if (e.has("fileIds")) for (JsonElement id : e.getAsJsonArray("fileIds")) {
            JsonObject f = store.find("files", id.getAsString());
            if (f == null) continue;
            JsonObject s = new JsonObject();
            s.addProperty("fileId", str(f, "id", ""));
            s.addProperty("slaveName", str(f, "fileName", ""));
            s.addProperty("slaveAddr", str(f, "storePath", ""));
            s.addProperty("slaveMinPath", str(f, "storeMinPath", ""));
            s.addProperty("fileSuffix", str(f, "fileSuffix", ""));
            s.addProperty("productId", str(f, "productId", ""));
            s.addProperty("productName", str(f, "productName", ""));
            out.add(s);
        }
        return out;
    }

    /** The company's products a paper's questions are picked by, by name (inputCondition), paged. */
    Object bankProducts(Req r) {
        String name = r.get("inputCondition");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where("products", "companyId", str(r.user(), "companyId", "")))
            if (name == null || str(p, "name", "").contains(name)) out.add(server.product.view(p));
        return TaskApi.page(out, r);
    }

    /** The company's bank questions by subjectType and the product/tag ids they carry, paged. */
    Object findBanks(Req r) {
        String type = r.get("subjectType");
        List<String> products = r.list("productIds"), tags = r.list("tagsId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : store.where("banks", "companyId", str(r.user(), "companyId", ""))) {
            if (type != null && !type.equals(str(b, "subjectType", ""))) continue;
            if (!products.isEmpty() && !carries(b, "productIds", products) || !tags.isEmpty() && !carries(b, "tagIds", tags)) continue;
            out.add(subject(b));
        }
        return TaskApi.page(out, r);
    }

    private static boolean carries(JsonObject b, String field, List<String> ids) {
        if (!b.has(field)) return false;
        for (JsonElement x : b.getAsJsonArray(field)) if (ids.contains(x.getAsString())) return true;
        return false;
    }

    private static JsonObject subject(JsonObject b) {
        JsonObject s = new JsonObject();
        s.addProperty("id", str(b, "id", ""));
        s.addProperty("subjectContent", str(b, "subjectContent", ""));
        s.add("subjectType", b.get("subjectType"));
        s.addProperty("delMark", "0");
        return s;
    }

    /** A paper's questions, in its order. */
    Object bankTitInfo(Req r) {
        JsonObject e = exam(r, r.need("id"));
        JsonArray banks = new JsonArray();
        for (JsonElement x : e.getAsJsonArray("banks")) banks.add(subject(server.daily.bank(str(x.getAsJsonObject(), "bankId", null))));
        JsonObject d = new JsonObject();
        d.addProperty("examId", str(e, "id", ""));
        d.add("banks", banks);
        JsonArray out = new JsonArray();
        out.add(d);
        return out;
    }

    /** examId, bankIds [{bankId, bankNo}] (at most 25, scored evenly out of 100), submitStatus 0 draft, 1 publish, 2 preview. */
    Object submitBanks(Req r) {
        JsonObject e = own(r, r.need("examId"));
        List<String> sent = r.list("bankIds");
        if (sent.isEmpty()) throw new ApiError(1000001, "缺少参数bankIds");
        if (sent.size() > 25) throw new ApiError(2006008, "试题最多只能选25道");
        JsonArray banks = new JsonArray();
        for (String s : sent) {
            String id = str(JsonParser.parseString(s).getAsJsonObject(), "bankId", null);
            server.daily.bank(id);
            banks.add(paperBank(id, 100 / sent.size()));
        }
        e.add("banks", banks);
        e.add("fileIds", Store.GSON.toJsonTree(r.list("fileIds")));
        if ("1".equals(r.get("submitStatus"))) e.addProperty("examState", "1");
        return null;
    }

    /** The people a paper is sent to: its scope, else the company's users. */
    private List<JsonObject> deliverees(JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        if (e.has("examScope") && e.getAsJsonArray("examScope").size() > 0) {
            for (JsonElement x : e.getAsJsonArray("examScope")) if (store.find("users", x.getAsString()) != null) out.add(store.find("users", x.getAsString()));
        } else out.addAll(store.where("users", "companyId", str(e, "companyId", "")));
        return out;
    }

    /**
     * A paper's statistics under [list]: onceExamList ranks each person's best record (those yet to answer last),
     * teamRoundExamList the same with each person's count of attempts, personRoundExamList one person's records (userId).
     */
    Object statistics(Req r, String list) {
        r.user();
        JsonObject e = exam(r, r.need("examId"));
        List<JsonObject> people = deliverees(e);
        List<String> only = r.list("userIdJson");
        if (!only.isEmpty()) people.removeIf(u -> !only.contains(str(u, "id", "")));
        List<JsonObject> rows = new ArrayList<>();
        int unanswered = 0;
        String person = r.get("userId");
        for (JsonObject u : people) {
            String uid = str(u, "id", "");
            List<JsonObject> mine = records(str(e, "id", ""), uid);
            if (mine.isEmpty()) unanswered++;
            if (person != null) {
                if (person.equals(uid)) for (JsonObject a : mine) rows.add(record(a, u, mine.size()));
                continue;
            }
            JsonObject best = mine.stream().max(Comparator.comparingInt(a -> a.get("userScore").getAsInt())).orElse(null);
            JsonObject row = best == null ? new JsonObject() : record(best, u, mine.size());
            if (best == null) {
                row.addProperty("userId", uid);
                row.addProperty("userName", str(u, "name", ""));
                row.addProperty("userTime", 0);
                row.addProperty("answerCount", 0);
            }
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject a) -> a.get("userTime").getAsInt() == 0 ? 1 : 0)
                .thenComparing(a -> -Integer.parseInt(str(a, "userScore", "0"))));
        JsonObject info = info(e);
        JsonObject creator = store.find("users", str(e, "createById", ""));
        info.addProperty("createByName", str(creator, "name", ""));
        info.addProperty("updateDate", str(e, "createDate", str(e, "startTime", "")));
        info.addProperty("deliverNum", people.size());
        info.addProperty("notAnswerUserNum", unanswered);
        if (person != null) info.addProperty("userName", str(store.find("users", person), "name", ""));
        JsonObject out = new JsonObject();
        out.add("examInfo", info);
        out.add(list, TaskApi.page(rows, r));
        return out;
    }

    private JsonObject record(JsonObject a, JsonObject u, int count) {
        JsonObject v = new JsonObject();
        v.addProperty("id", str(a, "id", ""));
        v.addProperty("userId", str(u, "id", ""));
        v.addProperty("userName", str(u, "name", ""));
        v.addProperty("userScore", str(a, "userScore", "0"));
        v.addProperty("userWrong", str(a, "userWrong", "0"));
        v.addProperty("userTime", Math.max(1, a.has("userTime") ? a.get("userTime").getAsInt() : 1));
        v.addProperty("endTime", str(a, "endTime", ""));
        v.addProperty("answerCount", count);
        return v;
    }

    /** The caller's company's exams, by examType, examState, name (inputCondition), examId and time range, newest first. */
    Object examList(Req r) {
        JsonObject me = r.user();
        String type = r.get("examType"), state = r.get("examState"), key = r.get("inputCondition"), id = r.get("examId");
        String from = r.get("startTime"), to = r.get("endTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : store.where("exams", "companyId", str(me, "companyId", ""))) {
            if (type != null && !type.equals(str(e, "examType", ""))) continue;
            if (state != null && !state.equals(str(e, "examState", ""))) continue;
            if (key != null && !str(e, "examName", "").contains(key)) continue;
            if (id != null && !id.equals(str(e, "id", ""))) continue;
            // Another's draft, or a paper not sent to me, is not mine to see.
            if (!str(me, "id", "").equals(str(e, "createById", "")) && ("0".equals(str(e, "examState", ""))
                    || deliverees(e).stream().noneMatch(u -> str(u, "id", "").equals(str(me, "id", ""))))) continue;
            if (from != null && str(e, "endTime", "").compareTo(from) < 0 || to != null && str(e, "startTime", "").compareTo(to) > 0) continue;
            out.add(row(e, me));
        }
        out.sort(Comparator.comparing((JsonObject e) -> str(e, "startTime", "")).reversed());
        return TaskApi.page(out, r);
    }

    /** An exam as the list shows it to [me]: my attempts, best score and last record. */
    private JsonObject row(JsonObject e, JsonObject me) {
        JsonObject v = e.deepCopy();
        v.remove("banks");
        String meId = str(me, "id", "");
        List<JsonObject> mine = records(str(e, "id", ""), meId);
        JsonObject creator = store.find("users", str(e, "createById", ""));
        v.addProperty("examId", str(e, "id", ""));
        v.addProperty("examTypeLabel", "2".equals(str(e, "examType", "")) ? "考试" : "练习");
        v.addProperty("examStateLabel", "1".equals(str(e, "examState", "")) ? "进行中" : "已结束");
        v.addProperty("isCreateUser", meId.equals(str(e, "createById", "")) ? "1" : "0");
        v.addProperty("isProgress", "1".equals(str(e, "examState", "")) ? "1" : "0");
        v.addProperty("isTerminate", str(e, "isTerminate", "0"));
        if (!e.has("examLabel")) { // 0 draft, 1 not started, 2 open, 3 over
            String now = LocalDateTime.now().format(TaskApi.TIME);
            v.addProperty("examLabel", "0".equals(str(e, "examState", "")) ? 0 : now.compareTo(str(e, "startTime", "")) < 0 ? 1
                    : now.compareTo(str(e, "endTime", "")) > 0 || "1".equals(str(e, "isTerminate", "")) ? 3 : 2);
        }
        v.addProperty("createByName", str(creator, "name", ""));
        v.addProperty("userId", meId);
        v.addProperty("quizNum", mine.size());
        v.addProperty("fieldNum", slaves(e).size());
        v.addProperty("userScore", mine.stream().mapToInt(a -> a.get("userScore").getAsInt()).max().orElse(0));
        if (!mine.isEmpty()) v.addProperty("userRecordId", str(mine.get(mine.size() - 1), "id", ""));
        return v;
    }

    /** The questions of an exam, without their right answers. */
    Object examBankInfo(Req r) {
        JsonObject e = exam(r, r.need("id"));
        JsonArray out = new JsonArray();
        int no = 1;
        for (JsonElement x : e.getAsJsonArray("banks")) {
            JsonObject bank = server.daily.bank(str(x.getAsJsonObject(), "bankId", null));
            JsonObject b = bank.deepCopy();
            JsonArray opts = new JsonArray();
            for (JsonElement o : bank.getAsJsonArray("options")) {
                JsonObject c = o.getAsJsonObject().deepCopy();
                c.remove("answer");
                opts.add(c);
            }
            b.remove("options");
            b.add("bankOptions", opts);
            JsonObject q = new JsonObject();
            q.addProperty("id", str(e, "id", "") + "-" + no);
            q.addProperty("examId", str(e, "id", ""));
            q.addProperty("examNo", no++);
            q.add("bankScore", x.getAsJsonObject().get("bankScore"));
            q.addProperty("times", str(e, "times", "30"));
            q.addProperty("examName", str(e, "examName", ""));
            q.add("subjectType", bank.get("subjectType"));
            q.add("bank", b);
            out.add(q);
        }
        return out;
    }

    /** examId, startTime, userTime and bankIds [{bankId, bankOption: [{optionNo, userSelect}]}]: scored and kept. */
    Object submit(Req r) {
        JsonObject me = r.user();
        JsonObject e = exam(r, r.need("examId"));
        String meId = str(me, "id", "");
        if (!"1".equals(str(e, "examState", "")) || "1".equals(str(e, "isTerminate", ""))) throw new ApiError(2006002, "考试已结束");
        if ("2".equals(str(e, "examType", "")) && !records(str(e, "id", ""), meId).isEmpty()) throw new ApiError(2006003, "只有一次答题机会");
        Map<String, TreeSet<String>> sent = new java.util.HashMap<>();
        for (String s : r.list("bankIds")) {
            JsonObject q = JsonParser.parseString(s).getAsJsonObject();
            sent.put(str(q, "bankId", ""), DailyApi.chosen(q.getAsJsonArray("bankOption")));
        }
        int score = 0, wrong = 0, total = 0;
        JsonArray details = new JsonArray();
        for (JsonElement x : e.getAsJsonArray("banks")) {
            String bankId = str(x.getAsJsonObject(), "bankId", "");
            TreeSet<String> chosen = sent.getOrDefault(bankId, new TreeSet<>());
            boolean right = chosen.equals(DailyApi.right(server.daily.bank(bankId)));
            total++;
            if (right) score += x.getAsJsonObject().get("bankScore").getAsInt();
            else wrong++;
            JsonObject d = new JsonObject();
            d.addProperty("bankId", bankId);
            d.addProperty("isCorrect", right ? 1 : 0);
            d.addProperty("optionNoString", String.join(",", chosen));
            details.add(d);
        }
        JsonObject a = new JsonObject();
        a.addProperty("examId", str(e, "id", ""));
        a.addProperty("userId", meId);
        a.addProperty("userScore", score);
        a.addProperty("userWrong", wrong);
        a.addProperty("userTime", r.getInt("userTime", 0));
        a.addProperty("startTime", r.get("startTime", ""));
        a.addProperty("endTime", LocalDateTime.now().format(TaskApi.TIME));
        a.addProperty("correctRate", String.valueOf(total == 0 ? 0 : (total - wrong) * 100 / total));
        a.add("details", details);
        store.add("examAnswers", a);
        return result(a);
    }

    Object rankingInfo(Req r) {
        r.user();
        return result(record(r.need("id")));
    }

    /** A record with its ranking among the exam's records (by score) and the answerer's name. */
    private JsonObject result(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.remove("details");
        int score = a.get("userScore").getAsInt();
        long better = store.where("examAnswers", "examId", str(a, "examId", "")).stream()
                .filter(x -> x.get("userScore").getAsInt() > score).count();
        v.addProperty("ranking", better + 1);
        v.addProperty("rankingLabel", String.valueOf(better + 1));
        v.addProperty("userName", str(store.find("users", str(a, "userId", "")), "name", ""));
        return v;
    }

    /** A record's questions with the options chosen, the right ones and whether each was right. */
    Object answerInfo(Req r) {
        JsonObject a = record(r.need("userRecordId"));
        JsonObject e = exam(r, str(a, "examId", ""));
        JsonObject out = new JsonObject();
        out.add("exam", info(e));
        out.add("examRecord", result(a));
        Map<String, JsonObject> given = new java.util.HashMap<>();
        if (a.has("details")) for (JsonElement d : a.getAsJsonArray("details")) given.put(str(d.getAsJsonObject(), "bankId", ""), d.getAsJsonObject());
        out.add("replyDetails", details(e, given));
        return out;
    }

    /** An exam not taken: its questions with the right options. */
    Object examAndBankInfo(Req r) {
        JsonObject e = exam(r, r.need("id"));
        JsonObject out = new JsonObject();
        out.add("examInfo", info(e));
        out.add("details", details(e, Map.of()));
        return out;
    }

    private JsonArray details(JsonObject e, Map<String, JsonObject> given) {
        JsonArray out = new JsonArray();
        for (JsonElement x : e.getAsJsonArray("banks")) {
            JsonObject bank = server.daily.bank(str(x.getAsJsonObject(), "bankId", null));
            JsonObject d = given.get(str(bank, "id", ""));
            List<String> chosen = d == null ? List.of() : List.of(str(d, "optionNoString", "").split(","));
            JsonObject b = bank.deepCopy();
            JsonArray opts = new JsonArray();
            for (JsonElement o : b.getAsJsonArray("options")) {
                JsonObject c = o.getAsJsonObject();
                c.addProperty("isAnswer", c.get("answer").getAsInt());
                c.addProperty("userSelect", chosen.contains(str(c, "optionNo", "")) ? 1 : 0);
                opts.add(c);
            }
            b.remove("options");
            b.add("bankOptions", opts);
            b.addProperty("answerNoString", String.join(",", DailyApi.right(bank)));
            if (d != null) {
                b.add("isCorrect", d.get("isCorrect"));
                b.addProperty("optionNoString", str(d, "optionNoString", ""));
            }
            out.add(b);
        }
        return out;
    }

    private JsonObject info(JsonObject e) {
        JsonObject i = new JsonObject();
        i.addProperty("id", str(e, "id", ""));
        i.addProperty("examName", str(e, "examName", ""));
        i.addProperty("examNum", e.getAsJsonArray("banks").size());
        i.addProperty("commitNum", store.where("examAnswers", "examId", str(e, "id", "")).size());
        return i;
    }

    /** An exam the caller created (only its creator stops or deletes it). */
    private JsonObject own(Req r) {
        return own(r, r.need("id"));
    }

    private JsonObject own(Req r, String id) {
        JsonObject e = exam(r, id);
        if (!str(e, "createById", "").equals(str(r.user(), "id", ""))) throw new ApiError(2006005, "只有创建人可以操作该试卷");
        return e;
    }

    private List<JsonObject> records(String examId, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.where("examAnswers", "examId", examId)) if (userId.equals(str(a, "userId", ""))) out.add(a);
        return out;
    }

    private JsonObject record(String id) {
        JsonObject a = store.find("examAnswers", id);
        if (a == null) throw new ApiError(2006004, "答题记录不存在");
        return a;
    }

    /** An exam of the caller's company, or the not-found error. */
    private JsonObject exam(Req r, String id) {
        JsonObject e = store.find("exams", id);
        if (e == null || !str(e, "companyId", "").equals(str(r.user(), "companyId", ""))) throw new ApiError(2006001, "试卷不存在");
        if (!e.has("banks")) e.add("banks", new JsonArray());
        return e;
    }
}
