// Stand-in backend: teacher tests ("easy practice", GeneralExam on the gateway): papers with their
// answer sheets, pushes to students, the students' records, ranking and statistics.
package backend;

import static backend.Backend.gateway;
import static backend.Backend.obj;
import static backend.Backend.str;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps papers and student records as Gson JSON objects in two in-memory lists; one counter
 * numbers papers, questions, sub-questions, pushes, records and uploads alike, and each timestamp
 * is one second after the previous one. A push adds one record per chosen student with examStatus
 * 1, and submit stores answers keyed by sub-question id and sets the status to 2. Scores are never
 * stored: each request regrades a record against the paper's current right answers, so
 * UpdateSubQAnswers changes later ranks and summaries. A type 3 sub-question never scores, type 2
 * accepts any of its "|"-separated answers, and other types match letters in any order and case,
 * so "BA" counts for "ab". Deleting a paper also drops its records.
 */
public class EasyPracticeRoutes {
    private static final Gson GSON = new Gson();
    /** Papers in the shape of EasyPracticeBean.ResultBean, plus pushHomeworks; oldest first. */
    public final List<JsonObject> exams = new CopyOnWriteArrayList<>();
    /** Students' papers in the shape of EasyRankListBean.DataBean, plus answers (sub-question id -> answer). */
    public final List<JsonObject> records = new CopyOnWriteArrayList<>();
    private final Store store;
    private int nextId = 30001;
    private long clock = System.currentTimeMillis();

    EasyPracticeRoutes(Backend b) {
        store = b.store();
        b.route("GeneralExam/OnlineExam", r -> r.method.equals("POST") ? gateway(obj("id", create(r.json()))) : list(r));
        b.route("GeneralExam/OnlineExam/{id}", this::exam);
        b.route("GeneralExam/OnlineExam/{id}/CanReviewed", r -> set(r, "canReviewed", "setReviewTime"));
        b.route("GeneralExam/OnlineExam/{id}/ClassList", this::classNames);
        b.route("GeneralExam/OnlineExam/{id}/Publish", r -> set(r, "publishStatus", "publishTime"));
        b.route("GeneralExam/OnlineExam/{id}/UpdateSubQAnswers", this::updateAnswers);
        b.route("GeneralExam/OnlineStudentExam", this::rankList);
        b.route("GeneralExam/OnlineStudentExam/{id}", r -> records.remove(record(id(r))) ? gateway(null) : missing());
        b.route("GeneralExam/OnlineStudentExam/{id}/SubQuestionList", this::sheet);
        b.route("GeneralExam/OnlineStudentExam/ClassSummary", this::summary);
        b.route("GeneralExam/OnlineStudentExam/Redo", this::redo);
        b.route("GeneralExam/PushHomework", r -> push(r.json()));
        b.route("Upload/Res/UploadImages", r -> gateway(b.url("upload/easy/" + nextId++)));
        seed();
    }

    /** The seeded teacher's two papers; the first is pushed to class 201, where one student has handed in. */
    private void seed() {
        int first = create(json(obj("examTitle", "Unit 1 测试", "examDescription", "第一单元", "imageUrl", "http://img.example/easy/1",
                "imageCount", 2, "teacherId", 10001, "teacherName", "王老师")));
        edit(first, json(obj("examDuration", "30", "onlineQuestionList", Arrays.asList(
                question(1, 1, "2", answers(1, "A", "B")),
                question(2, 2, "3", answers(3, "apple|apples"))))));
        create(json(obj("examTitle", "Unit 2 测试", "imageUrl", "http://img.example/easy/2", "imageCount", 1,
                "teacherId", 10001, "teacherName", "王老师")));
        List<Object> students = new ArrayList<>();
        for (Store.Account s : store.students(201)) students.add(obj("studentId", s.id, "studentName", s.realName));
        push(json(obj("onlineExamId", first, "teacherId", 10001, "beginTime", "", "expireTime", "2099-01-01 08:00",
                "pushHomeworks", Arrays.asList(obj("classId", 201, "className", "1班", "gradeName", "九年级", "pushStudents", students)))));
        submit(first, 10002, "A", "C", "apples");
    }

    private static Map<String, Object> question(int type, int sequence, String score, List<Object> subs) {
        return obj("questionType", type, "sequence", sequence, "questionScore", score, "questionCount", String.valueOf(subs.size()),
                "onlineSubQuestionList", subs);
    }

    private static List<Object> answers(int firstNum, String... rightAnswers) {
        List<Object> subs = new ArrayList<>();
        for (String a : rightAnswers) subs.add(obj("questionNum", firstNum++, "rightAnswer", a));
        return subs;
    }

    /** A student of a pushed paper hands in answers, one per sub-question in paper order; returns the record. */
    public JsonObject submit(int examId, int studentId, String... answers) {
        for (JsonObject r : records) {
            if (r.get("onlineExamId").getAsInt() != examId || r.get("studentId").getAsInt() != studentId) continue;
            List<JsonObject> subs = subs(exam(examId));
            JsonObject given = new JsonObject();
            for (int i = 0; i < answers.length && i < subs.size(); i++) given.addProperty(subs.get(i).get("id").getAsString(), answers[i]);
            r.add("answers", given);
            r.addProperty("examStatus", 2);
            r.addProperty("submitTime", now());
            return r;
        }
        throw new IllegalArgumentException("not pushed to " + studentId);
    }

    public JsonObject exam(int id) {
        for (JsonObject e : exams) if (e.get("id").getAsInt() == id) return e;
        return null;
    }

    private JsonObject record(int id) {
        for (JsonObject r : records) if (r.get("id").getAsInt() == id) return r;
        return null;
    }

    private static JsonObject json(Object o) {
        return GSON.toJsonTree(o).getAsJsonObject();
    }

    private static Map<String, Object> missing() {
        return obj("code", 404, "message", "记录不存在");
    }

    /** The number in the path (".../OnlineExam/30001/Publish"). */
    private static int id(Req r) {
        for (String s : r.path.split("/")) if (s.matches("\\d+")) return Integer.parseInt(s);
        return 0;
    }

    private static double num(JsonObject o, String name) {
        String s = str(o, name);
        return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
    }

    private String now() {
        clock += 1000;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(clock));
    }

    private static List<JsonObject> subs(JsonObject exam) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement q : exam.getAsJsonArray("onlineQuestionList")) {
            for (JsonElement s : q.getAsJsonObject().getAsJsonArray("onlineSubQuestionList")) out.add(s.getAsJsonObject());
        }
        return out;
    }

    private static Map<String, Object> page(List<?> all, Req r) {
        int take = r.intParam("take", 20), index = Math.max(1, r.intParam("PageIndex", 1));
        List<Object> data = new ArrayList<>();
        for (int i = (index - 1) * take; i < all.size() && i < index * take; i++) data.add(all.get(i));
        int pages = (all.size() + take - 1) / take;
        return gateway(obj("pageIndex", index, "pageSize", take, "totalCount", all.size(), "totalPages", pages,
                "hasPreviousPage", index > 1, "hasNextPage", index < pages, "data", data));
    }

    /** POST OnlineExam, CreateEasyExamBean: a paper without an answer sheet yet. */
    private int create(JsonObject body) {
        JsonObject e = body.deepCopy();
        int id = nextId++;
        e.addProperty("id", id);
        e.addProperty("createTime", now());
        e.addProperty("modifyTime", str(e, "createTime"));
        e.addProperty("publishStatus", 1);
        e.addProperty("canReviewed", 0);
        e.addProperty("examDuration", 0);
        e.addProperty("dataState", "normal");
        e.add("onlineQuestionList", new JsonArray());
        e.add("pushHomeworks", new JsonArray());
        exams.add(e);
        return id;
    }

    /** GET OnlineExam?take&PageIndex&sort=CreateTime&order=desc&teacherId: the teacher's papers, newest first. */
    private Object list(Req r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject e : exams) {
            if (e.get("teacherId").getAsInt() != r.intParam("teacherId", 0)) continue;
            JsonObject row = e.deepCopy();
            int handedIn = 0, pushed = 0;
            for (JsonObject rec : records) {
                if (rec.get("onlineExamId").getAsInt() != e.get("id").getAsInt()) continue;
                pushed++;
                if (rec.get("examStatus").getAsInt() == 2) handedIn++;
            }
            row.addProperty("studentExamCount", handedIn);
            row.addProperty("examStudentCount", pushed);
            mine.add(0, row);
        }
        return page(mine, r);
    }

    /** GET, PUT (EditEasyBean) or DELETE OnlineExam/{id}. */
    private Object exam(Req r) {
        JsonObject e = exam(id(r));
        if (e == null) return missing();
        if (r.method.equals("PUT")) return edit(id(r), r.json());
        if (r.method.equals("DELETE")) {
            exams.remove(e);
            records.removeIf(rec -> rec.get("onlineExamId").getAsInt() == id(r));
        }
        return gateway(e);
    }

    /** The answer sheet replaces the paper's questions; sub-questions keep their ids when sent with them. */
    private Object edit(int id, JsonObject body) {
        JsonObject e = exam(id);
        JsonArray questions = new JsonArray();
        double total = 0;
        int count = 0;
        for (JsonElement qe : body.getAsJsonArray("onlineQuestionList")) {
            JsonObject q = qe.getAsJsonObject(), nq = new JsonObject();
            int qid = nextId++;
            double score = num(q, "questionScore");
            nq.addProperty("id", qid);
            nq.addProperty("onlineExamId", id);
            nq.addProperty("questionType", q.get("questionType").getAsInt());
            nq.addProperty("sequence", q.has("sequence") ? q.get("sequence").getAsInt() : questions.size() + 1);
            nq.addProperty("annotations", str(q, "annotations"));
            nq.addProperty("questionScore", score);
            nq.addProperty("questionCount", (int) num(q, "questionCount"));
            nq.addProperty("fullScore", score * num(q, "questionCount"));
            JsonArray subs = new JsonArray();
            if (q.has("onlineSubQuestionList") && q.get("onlineSubQuestionList").isJsonArray()) {
                for (JsonElement se : q.getAsJsonArray("onlineSubQuestionList")) {
                    JsonObject s = se.getAsJsonObject(), ns = new JsonObject();
                    ns.addProperty("id", num(s, "id") > 0 ? (int) num(s, "id") : nextId++);
                    ns.addProperty("onlineQuestionId", qid);
                    ns.addProperty("onlineExamId", id);
                    ns.addProperty("questionType", nq.get("questionType").getAsInt());
                    ns.addProperty("sequence", ++count);
                    ns.addProperty("questionNum", str(s, "questionNum"));
                    ns.addProperty("rightAnswer", str(s, "rightAnswer"));
                    ns.addProperty("questionScore", score);
                    total += score;
                    subs.add(ns);
                }
            }
            nq.add("onlineSubQuestionList", subs);
            questions.add(nq);
        }
        e.add("onlineQuestionList", questions);
        e.addProperty("examDuration", (int) num(body, "examDuration"));
        e.addProperty("questionCount", count);
        e.addProperty("totalScore", total);
        e.addProperty("modifyTime", now());
        return gateway(obj("id", id));
    }

    /** POST OnlineExam/{id}/Publish or /CanReviewed: one flag and its time. */
    private Object set(Req r, String flag, String time) {
        JsonObject e = exam(id(r));
        if (e == null) return missing();
        e.addProperty(flag, r.intParam(flag, 0));
        e.addProperty(time, r.param(time));
        return gateway(null);
    }

    /** POST OnlineExam/{id}/UpdateSubQAnswers, EditPushedEasyBean: new right answers of a pushed paper. */
    private Object updateAnswers(Req r) {
        JsonObject e = exam(id(r));
        if (e == null) return missing();
        for (JsonElement a : r.json().getAsJsonArray("onlineSubQuestionAnswers")) {
            for (JsonObject s : subs(e)) {
                if (s.get("id").getAsInt() == a.getAsJsonObject().get("onlineSubQuestionId").getAsInt()) {
                    s.addProperty("rightAnswer", str(a.getAsJsonObject(), "rightAnswer"));
                }
            }
        }
        return gateway(null);
    }

    /** GET OnlineExam/{id}/ClassList: the names of the classes it was pushed to. */
    private Object classNames(Req r) {
        JsonObject e = exam(id(r));
        if (e == null) return missing();
        List<String> names = new ArrayList<>();
        for (JsonElement h : e.getAsJsonArray("pushHomeworks")) {
            String name = str(h.getAsJsonObject(), "className");
            if (!names.contains(name)) names.add(name);
        }
        return gateway(names);
    }

    /** POST GeneralExam/PushHomework, PushEasyBean: each chosen student gets a record of the paper. */
    private Object push(JsonObject body) {
        JsonObject e = exam(body.get("onlineExamId").getAsInt());
        if (e == null) return missing();
        if (str(body, "expireTime") == null || !body.has("pushHomeworks") || body.getAsJsonArray("pushHomeworks").size() == 0) {
            return obj("code", 400, "message", "请选择学生并填写截止时间");
        }
        for (JsonElement he : body.getAsJsonArray("pushHomeworks")) {
            JsonObject h = he.getAsJsonObject().deepCopy();
            h.addProperty("id", nextId++);
            h.addProperty("onlineExamId", e.get("id").getAsInt());
            h.addProperty("beginTime", seconds(str(body, "beginTime")));
            h.addProperty("expireTime", seconds(str(body, "expireTime")));
            h.addProperty("studentCount", h.getAsJsonArray("pushStudents").size());
            for (JsonElement se : h.getAsJsonArray("pushStudents")) {
                JsonObject s = se.getAsJsonObject();
                records.add(json(obj("id", nextId++, "onlineExamId", e.get("id").getAsInt(), "studentId", s.get("studentId").getAsInt(),
                        "studentName", str(s, "studentName"), "classId", h.get("classId").getAsInt(), "className", str(h, "className"),
                        "beginTime", str(body, "beginTime"), "endTime", str(h, "expireTime"), "examStatus", 1)));
            }
            e.getAsJsonArray("pushHomeworks").add(h);
        }
        return gateway(null);
    }

    /** "yyyy-MM-dd HH:mm" as the push sends it, to the list's "yyyy-MM-dd HH:mm:ss". */
    private static String seconds(String time) {
        return time != null && time.length() == 16 ? time + ":00" : time;
    }

    private static boolean right(JsonObject sub, String answer) {
        String right = str(sub, "rightAnswer");
        if (answer == null || right == null || sub.get("questionType").getAsInt() == 3) return false;
        if (sub.get("questionType").getAsInt() == 2) return Arrays.asList(right.split("\\|")).contains(answer.trim());
        char[] a = answer.toUpperCase().toCharArray(), b = right.toUpperCase().toCharArray();
        Arrays.sort(a);
        Arrays.sort(b);
        return Arrays.equals(a, b);
    }

    private static String answer(JsonObject record, JsonObject sub) {
        JsonObject given = record.getAsJsonObject("answers");
        return given == null ? null : str(given, sub.get("id").getAsString());
    }

    private double score(JsonObject record) {
        double score = 0;
        for (JsonObject s : subs(exam(record.get("onlineExamId").getAsInt()))) if (right(s, answer(record, s))) score += num(s, "questionScore");
        return score;
    }

    /** GET OnlineStudentExam?take&PageIndex&sort=SubmitTime|FinalScore&order&ClassName&OnlineExamId&examStatus. */
    private Object rankList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        String className = r.param("ClassName");
        for (JsonObject rec : records) {
            if (rec.get("onlineExamId").getAsInt() != r.intParam("OnlineExamId", 0) || rec.get("examStatus").getAsInt() != r.intParam("examStatus", 2)) continue;
            if (className != null && !className.isEmpty() && !className.equals(str(rec, "className"))) continue;
            JsonObject row = rec.deepCopy();
            row.remove("answers");
            row.addProperty("finalScore", (int) Math.round(score(rec)));
            rows.add(row);
        }
        rows.sort("FinalScore".equalsIgnoreCase(r.param("sort"))
                ? Comparator.comparing((JsonObject o) -> -o.get("finalScore").getAsInt())
                : Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "submitTime"))));
        return page(rows, r);
    }

    /** GET OnlineStudentExam/{id}/SubQuestionList: one student's answer sheet, StudentExamRecorderBean. */
    private Object sheet(Req r) {
        JsonObject rec = record(id(r));
        if (rec == null) return missing();
        JsonObject e = exam(rec.get("onlineExamId").getAsInt());
        List<Object> details = new ArrayList<>(), questions = new ArrayList<>();
        for (JsonElement qe : e.getAsJsonArray("onlineQuestionList")) {
            JsonObject q = qe.getAsJsonObject();
            questions.add(obj("onlineQuestionId", q.get("id"), "annotations", str(q, "annotations"), "questionType", q.get("questionType"), "onlineExamId", e.get("id")));
        }
        for (JsonObject s : subs(e)) {
            String answer = answer(rec, s);
            double got = right(s, answer) ? num(s, "questionScore") : 0;
            details.add(obj("onlineSubQuestionId", s.get("id").getAsString(), "onlineQuestionId", s.get("onlineQuestionId"),
                    "questionType", s.get("questionType"), "questionNum", str(s, "questionNum"), "sequence", s.get("sequence"),
                    "questionScore", s.get("questionScore"), "rightAnswer", str(s, "rightAnswer"), "answer", answer,
                    "studentScore", got, "finalScore", got, "studentId", rec.get("studentId"), "studentName", str(rec, "studentName"),
                    "className", str(rec, "className"), "onlineExamId", e.get("id")));
        }
        return gateway(obj("className", str(rec, "className"), "studentName", str(rec, "studentName"), "studentId", rec.get("studentId"),
                "onlineExamId", e.get("id"), "studentScore", score(rec), "totalScore", e.get("totalScore"),
                "details", details, "questionDetails", questions));
    }

    /** GET OnlineStudentExam/ClassSummary?OnlineExamId&ClassNameList=a,b: per sub-question answer shares of the handed-in papers. */
    private Object summary(Req r) {
        JsonObject e = exam(r.intParam("OnlineExamId", 0));
        if (e == null) return missing();
        List<String> classes = Arrays.asList(String.valueOf(r.param("ClassNameList")).split(","));
        List<JsonObject> handedIn = new ArrayList<>();
        double total = 0;
        for (JsonObject rec : records) {
            if (rec.get("onlineExamId").getAsInt() == e.get("id").getAsInt() && rec.get("examStatus").getAsInt() == 2 && classes.contains(str(rec, "className"))) {
                handedIn.add(rec);
                total += score(rec);
            }
        }
        List<Object> answers = new ArrayList<>(), questions = new ArrayList<>();
        for (JsonElement qe : e.getAsJsonArray("onlineQuestionList")) {
            JsonObject q = qe.getAsJsonObject();
            questions.add(obj("onlineExamId", e.get("id"), "onlineQuestionId", q.get("id"), "questionType", q.get("questionType"), "annotations", str(q, "annotations")));
        }
        for (JsonObject s : subs(e)) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            int rightCount = 0;
            for (JsonObject rec : handedIn) {
                String a = answer(rec, s);
                if (a == null) continue;
                counts.merge(a, 1, Integer::sum);
                if (right(s, a)) rightCount++;
            }
            double n = Math.max(1, handedIn.size());
            List<Object> items = new ArrayList<>();
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                items.add(obj("answer", c.getKey(), "percentage", c.getValue() / n, "percentageString", Math.round(c.getValue() * 100 / n) + "%"));
            }
            answers.add(obj("onlineQuestionId", s.get("onlineQuestionId"), "onlineSubQuestionId", s.get("id").getAsString(),
                    "rightAnswer", str(s, "rightAnswer"), "sequence", s.get("sequence"), "questionType", s.get("questionType"),
                    "questionNum", str(s, "questionNum"), "rightPercentage", rightCount / n,
                    "rightPercentageString", Math.round(rightCount * 100 / n) + "%", "items", items));
        }
        String average = handedIn.isEmpty() ? "0" : String.valueOf(total / handedIn.size());
        return gateway(obj("averageScore", average, "averageScoreString", average, "totalScore", str(e, "totalScore"),
                "questionAnswerList", questions, "answerList", answers));
    }

    /** POST OnlineStudentExam/Redo {id}: the paper goes back to the student, answers cleared. */
    private Object redo(Req r) {
        JsonObject rec = record(r.intParam("id", 0));
        if (rec == null) return missing();
        rec.addProperty("examStatus", 1);
        rec.remove("answers");
        rec.remove("submitTime");
        return gateway(null);
    }
}
