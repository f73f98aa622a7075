// Stand-in backend: part P4, checking and reviewing homework (the check list, withdrawn homework,
// pushed exams and their recall, class ranking, DIY scores, reminders, review and redo, one
// student's answers and the comments on a DIY answer). Seeded with the teacher's homework in class 201.
package backend;

import static backend.Backend.gateway;
import static backend.Backend.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Store.Account;
import backend.Store.SchoolClass;

public class CheckRoutes {
    /** One student's work on a homework. */
    public static class Work {
        public int userId;
        public boolean submitted, reviewed;
        /** 1-4 (优秀..需努力); -1: a DIY answer not scored yet. */
        public int scoreLevel = 1, wrongCount;
        public float score = 90;
        public String comment;
        public int remindCount;
        /** A multimodal DIY answer (types 71, 72, 75) as the student sent it, in DiyDetailBean's item members: answerAudio
         * (JSON {questionContent, attachments}, or for 72 the recording), answer (72: the read-aloud scoring), answerContent,
         * integrityScore, fluencyScore, accuracyScore; null while there is none. */
        public JsonObject diyAnswer;
    }

    public static class Homework {
        public int id, teacherId, classId;
        public String title, type, beginTime = "2026-12-01 08:00:00", endTime = "2026-12-31 23:59:59";
        /** Withdrawn (cancelled) by the teacher; shown on the withdrawn list, not the check list. */
        public boolean withdrawn;
        public final Map<Integer, Work> works = new LinkedHashMap<>();
    }

    /** An exam pushed to classes; records hold each class's push and its recall time. */
    public static class Push {
        public int id, teacherId, resourceId;
        public String name;
        public final List<Map<String, Object>> records = new CopyOnWriteArrayList<>();
    }

    /** The DIY homework types, whose answers are one recording, video or picture set. */
    private static final List<String> DIY = List.of("19", "20", "21", "22");

    public final List<Homework> homework = new CopyOnWriteArrayList<>();
    public final List<Push> pushes = new CopyOnWriteArrayList<>();
    /** Recorded comments of classmates on DIY answers, in DiyCommentBean's shape. */
    public final List<Map<String, Object>> classmateComments = new CopyOnWriteArrayList<>();
    /** Reminders sent: "homeworkId/classId". */
    public final List<String> reminders = new CopyOnWriteArrayList<>();
    private final Store store;

    CheckRoutes(Backend b) {
        store = b.store();
        Account t = store.account(Store.TEACHER);
        int c = t.classIds.get(0);
        homework(301, t.id, c, "Unit 1 课文朗读", "1", false, true, false);
        homework(302, t.id, c, "Unit 2 DIY 口语", "19", false, true, true);
        homework(303, t.id, c, "Unit 3 单词听写", "1", true, true, false);
        homework(304, t.id, c, "Unit 4 阅读理解", "1", true, false, false);
        for (int i = 0; i < 2; i++) {
            Account by = store.students(c).get(1);
            classmateComments.add(obj("Id", 501 + i, "HomeworkId", 302, "CommentUserId", 10002, "CommentUserName", by.realName, "UserId", by.id,
                    "UserName", by.userName, "CreateTime", "2026-12-1" + (1 + i) + " 10:00", "Url", "https://res.example/comment/50" + (1 + i) + ".mp3"));
        }
        push(401, t.id, "期中模拟卷", c, t.classIds.get(1));
        push(402, t.id, "期末模拟卷", c);
        b.route("Easy/ResourceContainer/RevokePushContainer", this::recall);
        b.route("Easy/ResourceContainer/TeacherPushHistory", this::pushHistory);
        b.route("HomeworkCheck/GetHomeworkCheckScoreList", this::checkList);
        b.route("HomeworkCheck/GetHomeworkStudentRank", this::rank);
        b.route("HomeworkCheck/GetStudentQuestionDetail", this::studentDetail);
        b.route("homeworkCheck/DIYBatchScore", this::diyScore);
        b.route("homeworkCheck/GetDiyQuestion", this::diyQuestions);
        b.route("homeworkmaster/RemindHomework", this::remind);
        b.route("SeeStudentDIYHomework/GetStudentCommentList", this::comments);
        b.route("Student/GetDiyDetail", r -> diyDetail(r, b.part(P3Routes.class)));
        b.route("teacher/cancelHomework", r -> withdraw(r, true));
        b.route("teacher/RecoverHomework", r -> withdraw(r, false));
        b.route("teacher/RedoHomework", this::redo);
        b.route("teacher/ReviewHomework", this::review);
    }

    /** Class c's students: the first has submitted; the second too when bothSubmitted. */
    private void homework(int id, int teacherId, int classId, String title, String type, boolean withdrawn, boolean bothSubmitted, boolean diy) {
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
            w.wrongCount = i;
            if (diy) w.scoreLevel = -1;
            h.works.put(w.userId, w);
        }
        homework.add(h);
    }

    private void push(int id, int teacherId, String name, int... classIds) {
        Push p = new Push();
        p.id = id;
        p.teacherId = teacherId;
        p.resourceId = id + 100;
        p.name = name;
        for (int classId : classIds) {
            SchoolClass c = store.classById(classId);
            p.records.add(obj("id", id * 10 + classId, "classId", classId, "className", c.name, "gradeName", c.gradeName,
                    "resourceContainerId", id, "pushStudentCount", store.students(classId).size(), "isSelf", true, "revokeTime", null));
        }
        pushes.add(p);
    }

    public Homework homework(int id) {
        for (Homework h : homework) if (h.id == id) return h;
        return null;
    }

    private static int num(Req r, String name) {
        return r.intParam(name, 0);
    }

    /** The check list, or (with Status in the body) the withdrawn list; Message carries the count. */
    private Object checkList(Req r) {
        int teacherId = num(r, "userId");
        int classId = num(r, "ClassId");
        boolean withdrawn = r.member("Status") != null;
        List<Object> data = new ArrayList<>();
        for (Homework h : homework) {
            if (h.teacherId != teacherId || h.withdrawn != withdrawn || classId != 0 && h.classId != classId) continue;
            SchoolClass c = store.classById(h.classId);
            int notSubmitted = 0;
            for (Work w : h.works.values()) if (!w.submitted) notSubmitted++;
            Map<String, Object> cls = obj("ClassId", c.id, "ClassName", c.name, "GradeId", c.gradeId, "GradeName", c.gradeName,
                    "AllCount", h.works.size(), "NotSubmitCount", notSubmitted, "OnTimeCount", h.works.size() - notSubmitted, "OverdueCount", 0,
                    "StudentClassScoreTotolList", students(h));
            List<Object> diy = new ArrayList<>();
            if (h.type.equals("19")) diy.add(obj("Id", h.id * 10 + 1, "QuestionContent", "Introduce your family.", "QuestionType", 2));
            data.add(obj("Id", h.id, "OldHomeworkId", h.id, "TeacherId", h.teacherId, "HomeworkTitle", h.title, "HomeworkType", h.type,
                    "BeginTime", h.beginTime, "EndTime", h.endTime, "Status", h.withdrawn ? 0 : 1, "DiyQuestions", diy, "HomeworkCheckClasslist", List.of(cls)));
        }
        int from = Math.min(data.size(), (Math.max(num(r, "PageIndex"), 1) - 1) * Math.max(num(r, "PageSize"), 10));
        List<Object> page = data.subList(from, Math.min(data.size(), from + Math.max(num(r, "PageSize"), 10)));
        return obj("Code", 0, "Message", String.valueOf(data.size()), "Data", new ArrayList<>(page));
    }

    /** cancelHomework (withdraw) and RecoverHomework (restore). */
    private Object withdraw(Req r, boolean withdrawn) {
        Homework h = homework(num(r, "HomeworkId"));
        if (h == null) return withdrawn ? obj("Code", "1001", "Message", "作业不存在") : obj("code", 1, "message", "作业不存在");
        h.withdrawn = withdrawn;
        return withdrawn ? obj("Code", "0000", "Message", "撤销成功") : obj("code", 0, "message", "恢复成功");
    }

    private Object pushHistory(Req r) {
        int teacherId = num(r, "teacherId");
        int classId = num(r, "classId");
        List<Object> data = new ArrayList<>();
        for (Push p : pushes) {
            if (p.teacherId != teacherId) continue;
            List<Object> records = new ArrayList<>();
            for (Map<String, Object> rec : p.records) if (classId == 0 || rec.get("classId").equals(classId)) records.add(rec);
            if (records.isEmpty()) continue;
            data.add(obj("id", p.id, "containerId", p.id, "containerName", p.name, "resourceId", p.resourceId, "resourceName", p.name,
                    "totalScore", 100, "createTime", "2026-12-01 08:00:00", "pushStatus", 1, "pushClassRecords", records, "classScores", new ArrayList<>()));
        }
        return gateway(obj("totalCount", data.size(), "pageIndex", num(r, "pageIndex"), "pageSize", num(r, "take"), "data", data));
    }

    private Object recall(Req r) {
        int classId = num(r, "classId");
        int containerId = num(r, "resourceContainerId");
        for (Push p : pushes) {
            if (p.id != containerId) continue;
            for (Map<String, Object> rec : p.records) {
                if (rec.get("classId").equals(classId) && rec.get("revokeTime") == null) {
                    rec.put("revokeTime", "2026-12-17 10:00:00");
                    return obj("code", 200, "message", "撤回成功");
                }
            }
        }
        return obj("code", 400, "message", "推送不存在");
    }

    private List<Object> students(Homework h) {
        List<Object> out = new ArrayList<>();
        for (Work w : h.works.values()) {
            Account a = store.byId(w.userId);
            out.add(obj("UserId", a.id, "RealName", a.realName, "UserName", a.userName, "ClassId", h.classId, "HomeworkId", h.id,
                    "HomeworkScore", w.submitted ? w.score : -1, "ScoreLevel", w.submitted ? w.scoreLevel : 0, "QuestionWrongCount", w.wrongCount,
                    "Status", w.reviewed ? "1" : "0", "UpdateTime", "2026-12-10 09:00:00", "TeacherComment", w.comment, "DisplayScore", w.submitted ? String.valueOf((int) w.score) : null));
        }
        return out;
    }

    private Object rank(Req r) {
        Homework h = homework(num(r, "HomeworkId"));
        if (h == null) return obj("Code", "1001", "Message", "作业不存在");
        return obj("Code", "0000", "Message", "", "Data", obj("Id", h.id, "HomeworkTitle", h.title, "HomeworkType", h.type,
                "HomeworkCheckClasslist", List.of(obj("ClassId", h.classId, "StudentClassScoreTotolList", students(h)))));
    }

    private Object diyQuestions(Req r) {
        Homework h = homework(num(r, "homeworkId"));
        if (h == null) return obj("Code", "1001", "Message", "作业不存在", "Data", new ArrayList<>());
        return obj("Code", "0000", "Message", "", "Data", List.of(obj("Id", h.id * 10 + 1, "QuestionType", 2, "QuestionContent",
                "Introduce your family.", "AnswerCount", 1, "RecordTime", 60, "CreateTime", h.beginTime)));
    }

    /** {homeworkid, questionId, userIds, score?, Comment?}. */
    private Object diyScore(Req r) {
        Homework h = homework(num(r, "homeworkid"));
        JsonElement ids = r.member("userIds");
        if (h == null || ids == null) return obj("Code", "1001", "Message", "打分失败");
        for (JsonElement id : ids.getAsJsonArray()) {
            Work w = h.works.get(id.getAsInt());
            if (w == null) continue;
            if (r.param("score") != null) {
                w.score = Float.parseFloat(r.param("score"));
                w.scoreLevel = w.score >= 95 ? 1 : w.score >= 80 ? 2 : w.score >= 60 ? 3 : 4;
            }
            if (r.param("Comment") != null) w.comment = r.param("Comment");
            w.reviewed = true;
        }
        return obj("Code", "0000", "Message", "打分成功");
    }

    private Object remind(Req r) {
        Homework h = homework(num(r, "homeworkId"));
        if (h == null) return obj("Code", 1, "Message", "作业不存在");
        for (Work w : h.works.values()) if (!w.submitted) w.remindCount++;
        reminders.add(h.id + "/" + num(r, "classId"));
        return obj("Code", 0, "Message", "催缴成功");
    }

    /** One-click review {TeachId, HomeworkId, ClassId}, or one student's {TeachId, HomeworkId, StudentId};
     * ExamRoutes hands on the requests of this path that carry no containerId. */
    Object review(Req r) {
        Homework h = homework(num(r, "HomeworkId"));
        if (h == null) return obj("Code", 1, "Message", "作业不存在");
        int userId = r.param("StudentId") != null ? num(r, "StudentId") : num(r, "UserId");
        for (Work w : h.works.values()) if (w.submitted && (userId == 0 || w.userId == userId)) w.reviewed = true;
        return obj("Code", 0, "Message", "已阅");
    }

    /** The student's submission is sent back: not submitted any more. */
    private Object redo(Req r) {
        Homework h = homework(num(r, "HomeworkId"));
        Work w = h == null ? null : h.works.get(num(r, "UserId"));
        if (w == null || !w.submitted) return obj("Code", 1, "Message", "退回失败");
        w.submitted = false;
        w.reviewed = false;
        return obj("Code", 0, "Message", "退回成功");
    }

    /** One student's answers: one task with two sub-questions. */
    private Object studentDetail(Req r) {
        Homework h = homework(num(r, "HomeworkId"));
        Work w = h == null ? null : h.works.get(num(r, "UserId"));
        if (w == null || !w.submitted) return obj("Code", "1001", "Message", "该学生未提交");
        Account a = store.byId(w.userId);
        List<Object> subs = new ArrayList<>();
        String[][] words = {{"apple", "苹果"}, {"banana", "香蕉"}};
        if (DIY.contains(h.type)) {
            subs.add(obj("SubQuestionId", h.id * 10 + 1, "HomeworkId", h.id, "UserId", a.id, "fromid", 1, "TypeName", "DIY", "QuestionType", 2,
                    "QuestionContent", "Introduce your family.", "AnswerAudio", "https://res.example/answer/" + h.id + "_" + a.id + ".mp3",
                    "TeacherComment", w.comment, "HomeworkScore", w.score / 100, "ScoreLevel", w.scoreLevel, "TotalScore", 100, "SubmitTime", "2026-12-10 09:00:00"));
        }
        for (int i = 0; i < words.length && !DIY.contains(h.type); i++) {
            subs.add(obj("SubQuestionId", h.id * 10 + i, "HomeworkId", h.id, "UserId", a.id, "fromid", 1, "TypeName", "单词跟读", "QuestionType", 1,
                    "QuestionOrder", i + 1, "Title", words[i][0], "QuestionContent", words[i][0], "AnswerContent", words[i][0], "QuestionAnswer", words[i][1],
                    "HomeworkScore", w.score, "TotalScore", 100, "ScoreLevel", w.scoreLevel, "SubmitTime", "2026-12-10 09:00:00"));
        }
        return obj("Code", "0000", "Message", "", "Data", obj("HomeworkId", h.id, "UserId", a.id, "RealName", a.realName, "UserName", a.userName,
                "HomeworkScore", w.score, "TotalScore", 100, "ScoreLevel", w.scoreLevel, "DisplayScore", String.valueOf((int) w.score), "SubmitState", 1,
                "QuestionTypeList", List.of(obj("FromId", 1, "HomeworkId", h.id, "QuestionType", 1, "TypeName", "单词跟读", "ScoreLevel", w.scoreLevel, "TypeMaxscore", 100)),
                "SubQuestionScoreList", subs));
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
     * assigned it (teacher/SetDIYHomework, found by teacher and title), the student's answer, the teacher's score (a
     * fraction, "-10.00" while unscored) and comment; isCheck 1 once the teacher has scored or reviewed it.
     */
    private Object diyDetail(Req r, P3Routes p3) {
        Homework h = homework(num(r, "homeworkId"));
        Work w = h == null ? null : h.works.get(num(r, "studentUserId"));
        JsonObject question = null;
        for (JsonObject d : p3.diyHomeworks) {
            if (h != null && d.get("TeachId").getAsInt() == h.teacherId && h.title.equals(d.get("Title").getAsString())) {
                question = d.getAsJsonArray("DIYList").get(0).getAsJsonObject();
            }
        }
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
