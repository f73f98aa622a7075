// Stand-in backend: checking and reviewing homework (the check list, withdrawn homework,
// pushed exams and their recall, class ranking, writing ranking, DIY scores, reminders, review and redo,
// one student's answers and the comments on a DIY answer). Seeded with the teacher's homework in class 201;
// the assigning routes (TextbookRoutes, WritingRoutes) add theirs through assign(); the pushed exams are ExamRoutes' pushes.
package backend;

import static backend.Backend.gateway;
import static backend.Backend.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;

import backend.Store.Account;
import backend.Store.SchoolClass;

public class CheckRoutes {
    /** One student's work on a homework. */
    public static class Work {
        public int userId;
        public boolean submitted, reviewed;
        /** The teacher's score of a DIY answer: 1-4 (优秀..需努力); -1: not scored yet. A textbook work's figures follow from its answers. */
        public int scoreLevel = 1;
        public float score = 90;
        /** The student's answer to each question of a textbook homework (TextbookRoutes' catalogue id → answer), as the student app's submission leaves it. */
        public final Map<String, String> answers = new LinkedHashMap<>();
        public String comment;
        public int remindCount;
        /** A multimodal DIY answer (types 71, 72, 75) as the student sent it, in DiyDetailBean's item members: answerAudio
         * (JSON {questionContent, attachments}, or for 72 the recording), answer (72: the read-aloud scoring), answerContent,
         * integrityScore, fluencyScore, accuracyScore; null while there is none. */
        public JsonObject diyAnswer;
    }

    /** One class's record of a homework; a homework given to several classes has one record per class, all with its id. */
    public static class Homework {
        public int id, teacherId, classId, fromId, resourceId;
        public float totalScore;
        /** content: the DIY question (19-22, 71), the writing's title (10) or the description (25). */
        public String title, type, content, beginTime = "2026-12-01 08:00:00", endTime = "2026-12-31 23:59:59";
        /** Withdrawn (cancelled) by the teacher; shown on the withdrawn list, not the check list. */
        public boolean withdrawn;
        public final Map<Integer, Work> works = new LinkedHashMap<>();
    }

    /** The DIY homework types, whose answers are one recording, video or picture set. */
    private static final List<String> DIY = List.of("19", "20", "21", "22");

    public final List<Homework> homework = new CopyOnWriteArrayList<>();
    /** Recall time of a pushed exam per "containerId/classId". */
    public final Map<String, String> revoked = new java.util.concurrent.ConcurrentHashMap<>();
    /** Recorded comments of classmates on DIY answers, in DiyCommentBean's shape. */
    public final List<Map<String, Object>> classmateComments = new CopyOnWriteArrayList<>();
    /** Reminders sent: "homeworkId/classId". */
    public final List<String> reminders = new CopyOnWriteArrayList<>();
    private final Store store;
    private final Backend backend;

    CheckRoutes(Backend b) {
        backend = b;
        store = b.store();
        Account t = store.account(Store.TEACHER);
        int c = t.classIds.get(0);
        homework(301, t.id, c, "Unit 1 课文朗读", "1", false, true, false, "501-tk3-q1=How are you?", "501-tk3-q2=I am fine, thank you.");
        homework(302, t.id, c, "Unit 2 DIY 口语", "19", false, true, true);
        homework(303, t.id, c, "Unit 3 单词听写", "1", true, true, false, "503-tk7-q1=went", "503-tk7-q2=read");
        homework(304, t.id, c, "Unit 4 阅读理解", "1", true, false, false, "504-tk11-q1=B", "504-tk11-q2=A");
        for (int i = 0; i < 2; i++) {
            Account by = store.students(c).get(1);
            classmateComments.add(obj("Id", 501 + i, "HomeworkId", 302, "CommentUserId", 10002, "CommentUserName", by.realName, "UserId", by.id,
                    "UserName", by.userName, "CreateTime", "2026-12-1" + (1 + i) + " 10:00", "Url", "https://res.example/comment/50" + (1 + i) + ".mp3"));
        }
        homework(302).content = "Introduce your family.";
        b.route("Easy/ResourceContainer/RevokePushContainer", this::recall);
        b.route("Easy/ResourceContainer/TeacherPushHistory", this::pushHistory);
        b.route("HomeworkCheck/GetHomeworkCheckScoreList", this::checkList);
        b.route("HomeworkCheck/GetHomeworkStudentRank", this::rank);
        b.route("HomeworkCheck/GetStudentQuestionDetail", this::studentDetail);
        b.route("HomeworkCheck/WritingHomeworkStudentRank", this::writingRank);
        b.route("homeworkCheck/DIYBatchScore", this::diyScore);
        b.route("homeworkCheck/GetDiyQuestion", this::diyQuestions);
        b.route("homeworkmaster/RemindHomework", this::remind);
        b.route("SeeStudentDIYHomework/GetStudentCommentList", this::comments);
        b.route("Student/GetDiyDetail", r -> diyDetail(r, b.group(WritingRoutes.class)));
        b.route("teacher/cancelHomework", r -> withdraw(r, true));
        b.route("teacher/RecoverHomework", r -> withdraw(r, false));
        b.route("teacher/RedoHomework", this::redo);
        b.route("teacher/ReviewHomework", this::review);
    }

    /**
     * Class c's students: the first has submitted, answering the questions ("catalogue id=answer") right; the second too when
     * bothSubmitted, leaving the last question blank.
     */
    private void homework(int id, int teacherId, int classId, String title, String type, boolean withdrawn, boolean bothSubmitted, boolean diy,
                          String... answers) {
        Homework h = new Homework();
        h.id = id;
        h.teacherId = teacherId;
        h.classId = classId;
        h.title = title;
        h.type = type;
        h.withdrawn = withdrawn;
        List<Account> students = store.students(classId);
        for (int i = 0; i < students.size(); i++) {
            Work w = new Work();
            w.userId = students.get(i).id;
            w.submitted = i == 0 || bothSubmitted && !diy;
            for (int k = 0; k < answers.length && w.submitted; k++) w.answers.put(answers[k].split("=")[0], k < answers.length - i ? answers[k].split("=")[1] : "");
            if (diy) w.scoreLevel = -1;
            h.works.put(w.userId, w);
        }
        homework.add(h);
    }

    /**
     * A homework assigned in the app: per class, a record (made if the homework has none for it) and a
     * work, not submitted, for each chosen student of that class who has none yet.
     */
    public List<Homework> assign(int id, int teacherId, String title, String type, String begin, String end, String content,
                                 List<Integer> classIds, List<Integer> students) {
        List<Homework> out = new ArrayList<>();
        for (int classId : classIds) {
            Homework h = homework(id, classId);
            if (h == null) {
                h = new Homework();
                h.id = id;
                h.teacherId = teacherId;
                h.classId = classId;
                h.title = title;
                h.type = type;
                h.content = content;
                h.beginTime = begin;
                h.endTime = end;
                homework.add(h);
            }
            for (Account s : store.students(classId)) {
                if (!students.contains(s.id) || h.works.containsKey(s.id)) continue;
                Work w = new Work();
                w.userId = s.id;
                if (DIY.contains(type) || type.equals("71")) w.scoreLevel = -1;
                h.works.put(s.id, w);
            }
            out.add(h);
        }
        return out;
    }

    public Homework homework(int id) {
        return homework(id, 0);
    }

    /** The homework's record of this class (0: its first). */
    public Homework homework(int id, int classId) {
        for (Homework h : homework) if (h.id == id && (classId == 0 || h.classId == classId)) return h;
        return null;
    }

    /** The record of the homework that holds this student's work. */
    private Homework holding(int id, int userId) {
        for (Homework h : homework) if (h.id == id && h.works.containsKey(userId)) return h;
        return null;
    }

    private static int num(Req r, String name) {
        return r.intParam(name, 0);
    }

    /**
     * The check list, or (with Status in the body) the withdrawn list, latest first by SortType (1: begin
     * time, 2: end time); a homework's class records make one row. Message carries the count.
     */
    private Object checkList(Req r) {
        int teacherId = num(r, "userId");
        int classId = num(r, "ClassId");
        boolean withdrawn = r.member("Status") != null;
        List<Homework> sorted = new ArrayList<>(homework);
        sorted.sort(Comparator.comparing((Homework h) -> num(r, "SortType") == 2 ? h.endTime : h.beginTime).reversed());
        Map<Integer, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Homework h : sorted) {
            if (h.teacherId != teacherId || h.withdrawn != withdrawn || classId != 0 && h.classId != classId) continue;
            SchoolClass c = store.classById(h.classId);
            int notSubmitted = 0;
            for (Work w : h.works.values()) if (!w.submitted) notSubmitted++;
            Map<String, Object> cls = obj("ClassId", c.id, "ClassName", c.name, "GradeId", c.gradeId, "GradeName", c.gradeName,
                    "AllCount", h.works.size(), "NotSubmitCount", notSubmitted, "OnTimeCount", h.works.size() - notSubmitted, "OverdueCount", 0,
                    "StudentClassScoreTotolList", students(h));
            if (rows.containsKey(h.id)) {
                ((List<Object>) rows.get(h.id).get("HomeworkCheckClasslist")).add(cls);
                continue;
            }
            List<Object> diy = new ArrayList<>();
            if (DIY.contains(h.type) || h.type.equals("71")) diy.add(obj("Id", h.id * 10 + 1, "QuestionContent", h.content, "QuestionType", 2));
            rows.put(h.id, obj("Id", h.id, "OldHomeworkId", h.id, "TeacherId", h.teacherId, "HomeworkTitle", h.title, "HomeworkType", h.type,
                    "BeginTime", h.beginTime, "EndTime", h.endTime, "Status", h.withdrawn ? 0 : 1, "DiyQuestions", diy,
                    "WritingTitle", h.type.equals("10") ? h.content : null, "Description", h.type.equals("25") ? h.content : null,
                    "FromId", h.fromId, "Resourceid", h.resourceId, "TotalScore", h.totalScore, "HomeworkCheckClasslist", new ArrayList<>(List.of(cls))));
        }
        List<Object> data = new ArrayList<>(rows.values());
        return obj("Code", 0, "Message", String.valueOf(data.size()), "Data", page(data, num(r, "PageIndex"), num(r, "PageSize")));
    }

    /** One page of the rows: index counts from 1, size rows a page (10 when fewer are asked). */
    private static List<Object> page(List<Object> data, int index, int size) {
        int from = Math.min(data.size(), (Math.max(index, 1) - 1) * Math.max(size, 10));
        return new ArrayList<>(data.subList(from, Math.min(data.size(), from + Math.max(size, 10))));
    }

    /** cancelHomework (withdraw) and RecoverHomework (restore). */
    private Object withdraw(Req r, boolean withdrawn) {
        if (homework(num(r, "HomeworkId")) == null) return withdrawn ? obj("Code", "1001", "Message", "作业不存在") : obj("code", 1, "message", "作业不存在");
        for (Homework h : homework) if (h.id == num(r, "HomeworkId")) h.withdrawn = withdrawn;
        return withdrawn ? obj("Code", "0000", "Message", "撤销成功") : obj("code", 0, "message", "恢复成功");
    }

    /**
     * The teacher's pushed containers (ExamResourceRoutes' items whose push has classes), with each class's push
     * record (the students it reached) and its recall, and the items' class scores; one page of them
     * (pageIndex from 1, take rows), totalCount all of them.
     */
    private Object pushHistory(Req r) {
        int teacherId = num(r, "teacherId");
        int classId = num(r, "classId");
        ExamResourceRoutes resources = backend.group(ExamResourceRoutes.class);
        List<Object> data = new ArrayList<>();
        for (ExamResourceRoutes.Item i : resources.items) {
            if (i.push.teacherId != teacherId) continue;
            List<Object> records = new ArrayList<>();
            for (int c : i.push.classIds) {
                if (classId != 0 && c != classId) continue;
                SchoolClass sc = store.classById(c);
                records.add(obj("id", i.push.containerId * 1000 + c, "classId", c, "className", sc.name, "gradeName", sc.gradeName,
                        "resourceContainerId", i.push.containerId, "pushStudentCount", i.push.reached(c).size(), "isSelf", true,
                        "revokeTime", revoked.get(i.push.containerId + "/" + c), "teacherName", store.byId(i.push.teacherId).realName));
            }
            if (records.isEmpty()) continue;
            Map<String, Object> row = resources.row(i);
            row.put("pushClassRecords", records);
            data.add(row);
        }
        return gateway(obj("totalCount", data.size(), "pageIndex", num(r, "pageIndex"), "pageSize", num(r, "take"), "data", page(data, num(r, "pageIndex"), num(r, "take"))));
    }

    private Object recall(Req r) {
        int classId = num(r, "classId");
        int containerId = num(r, "resourceContainerId");
        ExamRoutes.Push p = backend.group(ExamRoutes.class).pushByContainer(containerId);
        if (p == null || !p.classIds.contains(classId) || revoked.containsKey(containerId + "/" + classId)) return obj("code", 400, "message", "推送不存在");
        revoked.put(containerId + "/" + classId, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return obj("code", 200, "message", "撤回成功");
    }

    private List<Object> students(Homework h) {
        List<Object> out = new ArrayList<>();
        for (Work w : h.works.values()) {
            Account a = store.byId(w.userId);
            float[] f = figures(marked(h, w), w);
            out.add(obj("UserId", a.id, "RealName", a.realName, "UserName", a.userName, "ClassId", h.classId, "HomeworkId", h.id,
                    "HomeworkScore", w.submitted ? f[0] : -1, "ScoreLevel", w.submitted ? (int) f[1] : 0, "QuestionWrongCount", w.submitted ? (int) f[2] : 0,
                    "Status", w.reviewed ? "1" : "0", "UpdateTime", "2026-12-10 09:00:00", "TeacherComment", w.comment, "DisplayScore", w.submitted ? String.valueOf((int) f[0]) : null));
        }
        return out;
    }

    private Object rank(Req r) {
        Homework h = homework(num(r, "HomeworkId"), num(r, "ClassId"));
        if (h == null) return obj("Code", "1001", "Message", "作业不存在");
        return obj("Code", "0000", "Message", "", "Data", obj("Id", h.id, "HomeworkTitle", h.title, "HomeworkType", h.type,
                "HomeworkCheckClasslist", List.of(obj("ClassId", h.classId, "StudentClassScoreTotolList", students(h)))));
    }

    /**
     * {HomeworkId, ClassId, UserId}: the class's students with their writings of this homework (WritingRoutes),
     * best first (-1: no writing), and the errors found in the writings with the students who made them.
     */
    private Object writingRank(Req r) {
        Homework h = homework(num(r, "HomeworkId"), num(r, "ClassId"));
        if (h == null) return obj("Code", "1001", "Message", "作业不存在");
        List<Map<String, Object>> students = new ArrayList<>();
        Map<String, List<String>> errors = new LinkedHashMap<>();
        for (Work w : h.works.values()) {
            Account a = store.byId(w.userId);
            WritingRoutes.Writing wr = null;
            for (WritingRoutes.Writing x : backend.group(WritingRoutes.class).writings) if (x.homeworkId == h.id && x.studentId == a.id) wr = x;
            if (wr == null) {
                students.add(obj("UserId", a.id, "RealName", a.realName, "UserName", a.userName, "ClassId", h.classId, "HomeworkId", h.id, "HomeworkScore", -1.0));
                continue;
            }
            students.add(obj("UserId", a.id, "RealName", a.realName, "UserName", a.userName, "StudentNo", wr.studentNo, "ClassId", h.classId, "HomeworkId", h.id,
                    "HomeworkScore", wr.contentScore + wr.languageScore + wr.structScore, "MaxScore", wr.totalScore, "ContentScore", wr.contentScore,
                    "LanguageScore", wr.languageScore, "StructScore", wr.structScore, "DraftCount", wr.drafts.size(), "OffTopic", wr.offTopic ? "1" : "0"));
            for (String e : wr.errors) errors.computeIfAbsent(e, k -> new ArrayList<>()).add(a.realName);
        }
        students.sort((x, y) -> Double.compare((Double) y.get("HomeworkScore"), (Double) x.get("HomeworkScore")));
        List<Object> writingErrors = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : errors.entrySet()) writingErrors.add(obj("Error", e.getKey(), "StudentsCount", e.getValue().size(), "Students", e.getValue()));
        long written = students.stream().filter(s -> (Double) s.get("HomeworkScore") > -1).count();
        SchoolClass c = store.classById(h.classId);
        return obj("Code", "0000", "Message", "", "Data", obj("Id", h.id, "HomeworkTitle", h.title, "HomeworkType", h.type, "WritingTitle", h.content,
                "BeginTime", h.beginTime, "EndTime", h.endTime, "HomeworkCheckClasslist", List.of(obj("ClassId", c.id, "ClassName", c.name, "GradeName", c.gradeName,
                        "AllCount", students.size(), "NotSubmitCount", students.size() - written, "OnTimeCount", written, "WritingError", writingErrors,
                        "WritingStudentClassScoreList", students))));
    }

    /** The DIY homework's questions as the teacher assigned them (its DIYList); AnswerCount: the submitted works. */
    private Object diyQuestions(Req r) {
        Homework h = homework(num(r, "homeworkId"));
        JsonObject d = h == null ? null : diy(backend.group(WritingRoutes.class), h.id);
        if (d == null) return obj("Code", "1001", "Message", "作业不存在", "Data", new ArrayList<>());
        int answers = 0;
        for (Homework c : homework) for (Work w : c.works.values()) if (c.id == h.id && w.submitted) answers++;
        List<Object> data = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("DIYList")) {
            JsonObject q = e.getAsJsonObject();
            data.add(obj("Id", h.id * 10 + 1 + data.size(), "QuestionType", 2, "QuestionContent", q.get("QuestionContent"), "Answer", q.get("Answer"),
                    "AnswerCount", answers, "RecordTime", q.get("RecordTime"), "AnswerType", q.get("AnswerType"), "CreateTime", h.beginTime));
        }
        return obj("Code", "0000", "Message", "", "Data", data);
    }

    /** The DIY homework with this Id as teacher/SetDIYHomework sent it (the latest sent), or null. */
    private static JsonObject diy(WritingRoutes writing, int id) {
        JsonObject found = null;
        for (JsonObject d : writing.diyHomeworks) if (d.has("Id") && d.get("Id").getAsInt() == id) found = d;
        return found;
    }

    /** {homeworkid, questionId, userIds, score?, Comment?}. */
    private Object diyScore(Req r) {
        Homework h = homework(num(r, "homeworkid"));
        JsonElement ids = r.member("userIds");
        if (h == null || ids == null) return obj("Code", "1001", "Message", "打分失败");
        for (JsonElement id : ids.getAsJsonArray()) {
            Homework held = holding(h.id, id.getAsInt());
            if (held == null) continue;
            Work w = held.works.get(id.getAsInt());
            if (r.param("score") != null) {
                w.score = Float.parseFloat(r.param("score"));
                w.scoreLevel = level(w.score);
            }
            if (r.param("Comment") != null) w.comment = r.param("Comment");
            w.reviewed = true;
        }
        return obj("Code", "0000", "Message", "打分成功");
    }

    private Object remind(Req r) {
        Homework h = homework(num(r, "homeworkId"), num(r, "classId"));
        if (h == null) return obj("Code", 1, "Message", "作业不存在");
        for (Work w : h.works.values()) if (!w.submitted) w.remindCount++;
        reminders.add(h.id + "/" + num(r, "classId"));
        return obj("Code", 0, "Message", "催缴成功");
    }

    /** One-click review {TeachId, HomeworkId, ClassId}, or one student's {TeachId, HomeworkId, StudentId};
     * ExamRoutes hands on the requests of this path that carry no containerId. */
    Object review(Req r) {
        int userId = r.param("StudentId") != null ? num(r, "StudentId") : num(r, "UserId");
        Homework h = userId != 0 ? holding(num(r, "HomeworkId"), userId) : homework(num(r, "HomeworkId"), num(r, "ClassId"));
        if (h == null) return obj("Code", 1, "Message", "作业不存在");
        for (Work w : h.works.values()) if (w.submitted && (userId == 0 || w.userId == userId)) w.reviewed = true;
        return obj("Code", 0, "Message", "已阅");
    }

    /** The student's submission is sent back: not submitted any more. */
    private Object redo(Req r) {
        Homework h = holding(num(r, "HomeworkId"), num(r, "UserId"));
        Work w = h == null ? null : h.works.get(num(r, "UserId"));
        if (w == null || !w.submitted) return obj("Code", 1, "Message", "退回失败");
        w.submitted = false;
        w.reviewed = false;
        return obj("Code", 0, "Message", "退回成功");
    }

    /**
     * One student's answers: a textbook homework's questions (marked), grouped by task, or the DIY answer; the
     * figures follow from the marks (a DIY answer: the teacher's score).
     */
    private Object studentDetail(Req r) {
        Homework h = holding(num(r, "HomeworkId"), num(r, "UserId"));
        Work w = h == null ? null : h.works.get(num(r, "UserId"));
        if (w == null || !w.submitted) return obj("Code", "1001", "Message", "该学生未提交");
        Account a = store.byId(w.userId);
        List<Map<String, Object>> subs = marked(h, w);
        float[] f = figures(subs, w);
        Map<Object, List<Map<String, Object>>> tasks = new LinkedHashMap<>();
        for (Map<String, Object> q : subs) tasks.computeIfAbsent(q.get("fromid"), k -> new ArrayList<>()).add(q);
        List<Object> types = new ArrayList<>();
        for (List<Map<String, Object>> t : tasks.values()) {
            long right = t.stream().filter(q -> q.get("HomeworkScore").equals(100)).count();
            types.add(obj("FromId", t.get(0).get("fromid"), "HomeworkId", h.id, "QuestionType", t.get(0).get("QuestionType"), "TypeName", t.get(0).get("TypeName"),
                    "ScoreLevel", level(100f * right / t.size()), "TypeMaxscore", 100));
        }
        if (DIY.contains(h.type)) {
            subs.add(obj("SubQuestionId", h.id * 10 + 1, "HomeworkId", h.id, "UserId", a.id, "fromid", 1, "TypeName", "DIY", "QuestionType", 2,
                    "QuestionContent", h.content, "AnswerAudio", "https://res.example/answer/" + h.id + "_" + a.id + ".mp3",
                    "TeacherComment", w.comment, "HomeworkScore", w.score / 100, "ScoreLevel", w.scoreLevel, "TotalScore", 100, "SubmitTime", "2026-12-10 09:00:00"));
        }
        return obj("Code", "0000", "Message", "", "Data", obj("HomeworkId", h.id, "UserId", a.id, "RealName", a.realName, "UserName", a.userName,
                "HomeworkScore", f[0], "TotalScore", 100, "ScoreLevel", (int) f[1], "DisplayScore", String.valueOf((int) f[0]), "SubmitState", 1,
                "QuestionTypeList", types, "SubQuestionScoreList", subs));
    }

    /**
     * A work's rows of a textbook homework: its questions as 布置 sent them (the TextbookRoutes homework's questionIds; a seeded
     * homework, which has none there, those its work answered), resolved in TextbookRoutes' catalogue as PreviewPlayerRoutes' preview resolves
     * them, each with the student's answer, right (full marks) or wrong (0) against the reference answer.
     */
    private List<Map<String, Object>> marked(Homework h, Work w) {
        TextbookRoutes catalogue = backend.group(TextbookRoutes.class);
        List<String> ids = new ArrayList<>(w.answers.keySet());
        for (TextbookRoutes.Homework assigned : catalogue.homeworks) if (assigned.id == h.id) ids = assigned.questionIds;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : ids) {
            Matcher m = TextbookRoutes.QUESTION.matcher(id);
            if (!m.matches()) continue;
            String[] page = catalogue.page("tk" + m.group(2));
            if (page == null || Integer.parseInt(m.group(3)) > page.length - 3) continue;
            String name = catalogue.taskName(page[0]);
            String[] f = (page[2 + Integer.parseInt(m.group(3))] + "||||").split("\\|", -1), s = (page[2] + "||||").split("\\|", -1);
            String answer = w.answers.getOrDefault(id, "");
            rows.add(obj("SubQuestionId", Integer.parseInt(m.group(1)) * 10000 + Integer.parseInt(m.group(2)) * 100 + Integer.parseInt(m.group(3)),
                    "HomeworkId", h.id, "UserId", w.userId, "fromid", Integer.parseInt(m.group(2)), "TypeName", name, "QuestionType", Integer.parseInt(page[1].split(":")[0]),
                    "QuestionOrder", rows.size() + 1, "Title", s[0], "BodyContent", s[1], "QuestionContent", f[0], "OptionAnswer", f[1], "AnswerContent", answer,
                    "QuestionAnswer", f[2], "HomeworkScore", f[2].equalsIgnoreCase(answer) ? 100 : 0, "TotalScore", 100, "SubmitTime", "2026-12-10 09:00:00"));
        }
        return rows;
    }

    /** A work's score, level and wrong count: from its marked rows when its homework has questions, else the teacher's score (DIY). */
    private static float[] figures(List<Map<String, Object>> rows, Work w) {
        float wrong = rows.stream().filter(q -> q.get("HomeworkScore").equals(0)).count();
        float score = rows.isEmpty() ? w.score : 100 * (rows.size() - wrong) / rows.size();
        return new float[]{score, rows.isEmpty() ? w.scoreLevel : level(score), wrong};
    }

    private static int level(float score) {
        return score >= 95 ? 1 : score >= 80 ? 2 : score >= 60 ? 3 : 4;
    }

    /** Classmates' recorded comments on one student's DIY answer (CommentUserId: that student). */
    private Object comments(Req r) {
        int homeworkId = num(r, "HomeworkId");
        int student = num(r, "CommentUserId");
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> c : classmateComments) {
            if (c.get("HomeworkId").equals(homeworkId) && c.get("CommentUserId").equals(student)) data.add(c);
        }
        return obj("Code", 0, "Message", "", "Data", data);
    }

    /**
     * One student's multimodal DIY answer (studentUserId, homeworkId): the question from the DIY homework as the teacher
     * assigned it (teacher/SetDIYHomework, found by its Id), the student's answer, the teacher's score (a
     * fraction, "-10.00" while unscored) and comment; isCheck 1 once the teacher has scored or reviewed it.
     */
    private Object diyDetail(Req r, WritingRoutes writing) {
        Homework h = holding(num(r, "homeworkId"), num(r, "studentUserId"));
        Work w = h == null ? null : h.works.get(num(r, "studentUserId"));
        JsonObject d = h == null ? null : diy(writing, h.id);
        JsonObject question = d == null ? null : d.getAsJsonArray("DIYList").get(0).getAsJsonObject();
        if (w == null || !w.submitted || w.diyAnswer == null || question == null) return obj("code", "1001", "message", "该学生暂无作答");
        JsonObject item = w.diyAnswer.deepCopy();
        item.addProperty("id", h.id * 10 + 1);
        item.add("questionContent", question.get("QuestionContent"));
        item.add("recordTime", question.get("RecordTime"));
        item.addProperty("isCheck", w.reviewed ? 1 : 0);
        item.addProperty("score", w.scoreLevel == -1 ? "-10.00" : String.format(Locale.ROOT, "%.2f", w.score / 100));
        item.addProperty("TeacherComment", w.comment);
        List<Integer> types = new ArrayList<>();
        if (question.has("AnswerTypes")) for (JsonElement t : question.getAsJsonArray("AnswerTypes")) types.add(t.getAsInt());
        return obj("code", "0000", "message", "", "AnswerType", question.get("AnswerType").getAsInt(), "List", List.of(item), "AnswerTypes", types);
    }
}
