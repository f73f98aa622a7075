// Stand-in backend: the wrong-question book and the study
// plans of the "Easy" gateway: grades, plans, joining and leaving, class flower ranking, picture
// books, videos and picture-book homework with praise and recommendation.
package backend;

import static backend.Backend.gateway;
import static backend.Backend.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Store.Account;
import backend.Store.SchoolClass;

public class WrongBookAndPlanRoutes {
    /** Question types per category (听说, 读写) of the wrong-question book, which every class with students holds;
     *  each with its skill (SkillCategory), cause (CausalId, of ErrorBookType/CausalAnalysis) and CreateTime. */
    public final List<Map<String, Object>> wrongTypes = new CopyOnWriteArrayList<>();
    /** Study plans: planType 1 picture books, 2 videos; each item {planType, studyBusinessId, studyBusinessTitle}. */
    public final List<Map<String, Object>> plans = new CopyOnWriteArrayList<>();
    /** Joins: {id, planId, teacherId, classId}. */
    public final List<Map<String, Object>> joins = new CopyOnWriteArrayList<>();
    /** Homework answers: {id, pictureBookId, studentId, liked, submitTime ("yyyy-MM-dd HH:mm:ss", absent until handed in)}. */
    public final List<Map<String, Object>> answers = new CopyOnWriteArrayList<>();
    /** Recommended answer ids. */
    public final List<Integer> recommended = new CopyOnWriteArrayList<>();
    private int nextId = 1;
    private final Store store;

    WrongBookAndPlanRoutes(Backend b) {
        store = b.store();
        // category, its name, type, skill, cause, days ago
        String[][] types = {{"1", "听说", "听力选择", "1", "1", "2"}, {"1", "听说", "朗读句子", "1", "3", "30"}, {"2", "读写", "单项选择", "3", "3", "20"},
                {"2", "读写", "完形填空", "2", "2", "40"}, {"2", "读写", "阅读理解", "2", "1", "100"}};
        for (int i = 0; i < types.length; i++) {
            wrongTypes.add(obj("QuestionCategory", Integer.parseInt(types[i][0]), "QuestionCategoryName", types[i][1], "QuestionCount", 3 + i,
                    "QuestionTypeOrder", i, "TypeId", 100 + i, "TypeName", types[i][2], "ErrorRate", 0.25 * (i % 4), "SkillCategory", Integer.parseInt(types[i][3]),
                    "CausalId", Integer.parseInt(types[i][4]), "CreateTime", java.time.LocalDate.now().minusDays(Integer.parseInt(types[i][5])).toString()));
        }
        plan("春季绘本计划", 1, 501, "The Little Bear");
        plan("寒假视频计划", 2, 601, "Phonics 1");
        b.route("ErrorBookTeacher/GetQuestionTypeSummary", this::wrongSummary);
        b.route("ErrorBookReport/TotalSkillsData", this::totalSkills);
        b.route("ErrorBookStudentReport/Skills", r -> obj("Code", 0, "Message", "成功", "Data", skills()));
        b.route("ErrorBookReport/CausalAnalysis", this::causes);
        b.route("ErrorBookType/Categories", r -> obj("Code", 0, "Message", "成功", "Data", Arrays.asList(obj("Id", 1, "CategoryName", "听力"),
                obj("Id", 2, "CategoryName", "阅读"), obj("Id", 3, "CategoryName", "写作"))));
        b.route("ErrorBookType/CausalAnalysis", r -> obj("Code", 0, "Message", "成功", "Data", causeList()));
        b.route("ErrorBookTeacher/GetSearchConfig", r -> obj("Code", 0, "Message", "成功", "Data", obj("Categories", categories(true),
                "Days", Arrays.asList(obj("Name", "近7天", "RecentDays", 7), obj("Name", "近一年", "RecentDays", 365)), "Rates", new ArrayList<>())));
        b.route("ErrorBookTeacher/GetErrorQuestionList", this::wrongQuestions);
        b.route("ErrorBookTeacher/GetErrorQuestionDetail", this::wrongDetail);
        // the wrong book's one-question removal keeps TextbookRoutes' basket
        b.route("shopping/removeUnirecordShopping", r -> b.group(TextbookRoutes.class).single(r, false));
        b.route("user/GradeInfo", r -> gateway(obj("data", gradeList())));
        b.route("Easy/StudyPlan", this::planList);
        b.route("Easy/StudyPlanJoin", this::join);
        b.route("Easy/StudyPlanJoin/{id}", this::leave);
        b.route("Easy/PictureBookExam/ClassExamFlowLike", this::flowers);
        b.route("Easy/PictureBook/{id}", r -> gateway(obj("bookTitle", title(lastId(r)), "id", lastId(r))));
        b.route("Easy/TeachingVideo/{id}", r -> gateway(obj("videoFilePath", "http://video.example/" + lastId(r) + ".mp4", "title", title(lastId(r)))));
        b.route("Easy/PictureBookExerciseExam/Latest", this::homework);
        b.route("Easy/PictureBookExerciseExam/{id}/Like", this::like);
        b.route("Easy/PictureBookExamRecommend", r -> recommend(r, true));
        b.route("Easy/PictureBookExamRecommend/Cancel", r -> recommend(r, false));
    }

    private void plan(String name, int type, int businessId, String title) {
        List<Object> grades = new ArrayList<>();
        grades.add(obj("gradeId", 9, "gradeName", Store.GRADES.get(9)));
        plans.add(obj("id", plans.size() + 1, "planName", name, "planDescription", name, "beginDate", "2026-03-01", "endDate", "2026-06-30",
                "planState", 1, "planType", type, "studyPlanGrades", grades,
                "studyPlanDetails", Arrays.asList(obj("planType", type, "studyBusinessId", businessId, "studyBusinessTitle", title, "pushTimeStr", "2026-03-02"))));
    }

    private static int lastId(Req r) {
        String[] p = r.path.split("/");
        for (int i = p.length - 1; i >= 0; i--) if (p[i].matches("\\d+")) return Integer.parseInt(p[i]);
        return 0;
    }

    private String title(int businessId) {
        for (Map<String, Object> p : plans) {
            for (Object d : (List<?>) p.get("studyPlanDetails")) {
                Map<?, ?> m = (Map<?, ?>) d;
                if (((Integer) m.get("studyBusinessId")) == businessId) return (String) m.get("studyBusinessTitle");
            }
        }
        return "";
    }

    /** Categories with their question types, for a teacher with a class that holds the book; none otherwise. */
    private Object wrongSummary(Req r) {
        Account t = store.byId(r.intParam("teacherId", 0));
        if (t == null || !"T".equals(t.type)) return obj("Code", 1001, "Message", "教师不存在", "Data", new ArrayList<>());
        boolean held = false;
        for (int c : t.classIds) held |= !held(c, 0).isEmpty();
        return obj("Code", 0, "Message", "成功", "Data", held ? categories(false) : new ArrayList<>());
    }

    /** The class's wrong questions (the book's rows while it has students) of one skill category (0 = all). */
    private List<Map<String, Object>> held(int classId, int skill) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (store.students(classId).isEmpty()) return out;
        for (Map<String, Object> m : wrongTypes) if (skill == 0 || (Integer) m.get("SkillCategory") == skill) out.add(m);
        return out;
    }

    /** A comma-separated id parameter; null when not sent. */
    private static List<String> ids(Req r, String name) {
        return r.param(name) == null ? null : Arrays.asList(r.param(name).split(","));
    }

    /** percent: ErrorRate as a whole percentage (the search config's types read it as an int). */
    private List<Object> categories(boolean percent) {
        List<Object> out = new ArrayList<>();
        for (String name : new String[] {"听说", "读写"}) {
            List<Object> types = new ArrayList<>();
            int count = 0, category = 0;
            for (Map<String, Object> m : wrongTypes) {
                if (!name.equals(m.get("QuestionCategoryName"))) continue;
                Map<String, Object> type = new java.util.LinkedHashMap<>(m);
                if (percent) type.put("ErrorRate", (int) (100 * (Double) m.get("ErrorRate")));
                types.add(type);
                count += (Integer) m.get("QuestionCount");
                category = (Integer) m.get("QuestionCategory");
            }
            if (!types.isEmpty()) out.add(obj("QuestionCategory", category, "QuestionCategoryName", name, "QuestionCount", count, "QuestionTypes", types));
        }
        return out;
    }

    /** The class's wrong questions, one per question type, filtered by QuestionTypeIds, CategoryIds (skills),
     *  CausalAnalysisIds and recentDays (counted back from today). */
    private Object wrongQuestions(Req r) {
        SchoolClass c = store.classById(r.intParam("ClassIds", 0));
        if (c == null) return obj("Code", 1001, "Message", "班级不存在");
        List<String> types = ids(r, "QuestionTypeIds"), skills = ids(r, "CategoryIds"), causes = ids(r, "CausalAnalysisIds");
        int days = r.intParam("recentDays", 0);
        String since = java.time.LocalDate.now().minusDays(days).toString();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : held(c.id, 0)) {
            if (types != null && !types.contains("" + m.get("TypeId")) || skills != null && !skills.contains("" + m.get("SkillCategory"))
                    || causes != null && !causes.contains("" + m.get("CausalId")) || days > 0 && m.get("CreateTime").toString().compareTo(since) < 0) continue;
            out.add(obj("QuestionId", 9000 + (Integer) m.get("TypeId"), "QuestionType", m.get("TypeId"), "TypeName", m.get("TypeName"), "QuestionContent", m.get("TypeName") + "题",
                    "SkillCategoryName", m.get("QuestionCategoryName"), "ErrorRate", m.get("ErrorRate"), "StudentCount", store.students(c.id).size(), "RecordTime", 60, "Ids", "1",
                    "CreateTime", m.get("CreateTime"), "GradeId", c.gradeId, "QuestionAudio", "", "QuestionImage", "", "Unit", "Unit 1"));
        }
        return obj("Code", 0, "Message", "成功", "Data", obj("DisplayRecords", out.size(), "TotalRecords", out.size(), "ResultData", out));
    }

    /** One question of the book: its row's content and rate, and the students of its grade's classes in the teacher's school. */
    private Object wrongDetail(Req r) {
        int id = r.intParam("questionId", 0);
        Account t = store.byId(r.intParam("teacherId", 0));
        for (Map<String, Object> m : wrongTypes) {
            if (9000 + (Integer) m.get("TypeId") != id) continue;
            int students = 0;
            for (SchoolClass c : store.classes) if (t != null && c.schoolId == t.schoolId && c.gradeId == r.intParam("gradeId", 0)) students += store.students(c.id).size();
            return obj("Code", 0, "Message", "成功", "Data", obj("GradeErrorRate", m.get("ErrorRate"), "GradeStudentCount", students, "Question", obj("id", id,
                    "typeName", m.get("TypeName"), "subType", 0, "List", Arrays.asList(obj("id", id, "questionContent", m.get("TypeName") + "题", "questionImage", "",
                    "questionAudio", "", "displayType", 0)))));
        }
        return obj("Code", 1001, "Message", "题目不存在");
    }

    /** Skill categories of the analysis: 1 听力, 2 阅读, 3 写作. */
    private static List<Object> skills() {
        return Arrays.asList(obj("SkillCategory", 1, "SkillCategoryName", "听力"), obj("SkillCategory", 2, "SkillCategoryName", "阅读"),
                obj("SkillCategory", 3, "SkillCategoryName", "写作"));
    }

    /** Causes of wrong answers, each with the cause ids it stands for. */
    private static List<Object> causeList() {
        return Arrays.asList(obj("Name", "词汇", "IdList", Arrays.asList(1, 2)), obj("Name", "语法", "IdList", Arrays.asList(3)));
    }

    /** A class's wrong-question count and its rate per skill (its rows' rates, weighted by their counts). */
    private Object totalSkills(Req r) {
        SchoolClass c = store.classById(r.intParam("classId", 0));
        if (c == null) return obj("Code", 1001, "Message", "班级不存在");
        int count = 0;
        for (Map<String, Object> m : held(c.id, 0)) count += (Integer) m.get("QuestionCount");
        List<Object> rates = new ArrayList<>();
        for (Object o : skills()) {
            Map<String, Object> m = new java.util.LinkedHashMap<>((Map<String, Object>) o);
            double wrong = 0;
            int n = 0;
            for (Map<String, Object> q : held(c.id, (Integer) m.get("SkillCategory"))) {
                n += (Integer) q.get("QuestionCount");
                wrong += (Integer) q.get("QuestionCount") * (Double) q.get("ErrorRate");
            }
            m.put("CategoryRate", n == 0 ? 0f : (float) (wrong / n));
            rates.add(m);
        }
        return obj("Code", 0, "Message", "成功", "Data", obj("ErrorQuestionCount", count, "ClassSkillPredictionData", rates));
    }

    /** Each cause's share of the class's wrong questions in one skill category (0 = all); none when it has none. */
    private Object causes(Req r) {
        if (store.classById(r.intParam("classId", 0)) == null) return obj("Code", 1001, "Message", "班级不存在");
        List<Map<String, Object>> rows = held(r.intParam("classId", 0), r.intParam("category", 0));
        int total = 0;
        for (Map<String, Object> m : rows) total += (Integer) m.get("QuestionCount");
        List<Object> out = new ArrayList<>();
        if (total > 0) for (Object o : causeList()) {
            int n = 0;
            for (Map<String, Object> m : rows) if (((List<?>) ((Map<?, ?>) o).get("IdList")).contains(m.get("CausalId"))) n += (Integer) m.get("QuestionCount");
            out.add(obj("CausalName", ((Map<?, ?>) o).get("Name"), "CausalRate", (float) n / total));
        }
        return obj("Code", 0, "Message", "成功", "Data", out);
    }

    private static List<Object> gradeList() {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, String> g : Store.GRADES.entrySet()) out.add(obj("gradeId", g.getKey(), "gradeNo", g.getKey(), "gradeName", g.getValue()));
        return out;
    }

    /** Plans of one type for any of the GradeIds sent; hasJoin and planJoinSummary for this teacher. */
    private Object planList(Req r) {
        int teacher = r.intParam("TeacherId", 0), type = r.intParam("PlanType", 0);
        List<String> grades = Arrays.asList(String.valueOf(r.param("GradeIds")).split(","));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : plans) {
            if (type != 0 && (Integer) p.get("planType") != type) continue;
            boolean meets = false;
            for (Object g : (List<?>) p.get("studyPlanGrades")) meets |= grades.contains("" + ((Map<?, ?>) g).get("gradeId"));
            if (!meets) continue;
            int joined = joinsOf((Integer) p.get("id"), teacher).size();
            Map<String, Object> copy = new java.util.LinkedHashMap<>(p);
            copy.put("hasJoin", joined > 0);
            List<?> details = (List<?>) p.get("studyPlanDetails");
            int pushed = 0;
            for (Object d : details) if (((Map<?, ?>) d).get("pushTimeStr").toString().compareTo(today) <= 0) pushed++;
            copy.put("planJoinSummary", obj("planCount", details.size(), "pushPlanCount", pushed));
            out.add(copy);
        }
        return gateway(obj("data", out));
    }

    private List<Map<String, Object>> joinsOf(int planId, int teacher) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> j : joins) if ((Integer) j.get("planId") == planId && (Integer) j.get("teacherId") == teacher) out.add(j);
        return out;
    }

    /** GET: this teacher's classes in a plan; POST {studyPlanId, teacherId, classIds}: joins them. */
    private Object join(Req r) {
        if ("GET".equals(r.method)) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> j : joinsOf(r.intParam("StudyPlanId", 0), r.intParam("TeacherId", 0))) {
                SchoolClass c = store.classById((Integer) j.get("classId"));
                out.add(obj("id", j.get("id"), "classId", c.id, "className", c.name, "gradeName", c.gradeName));
            }
            return gateway(obj("data", out));
        }
        // The body is a JSON array of {classId, studyPlanId, teacherId, ...}, one per class.
        JsonArray rows = JsonParser.parseString(r.body).getAsJsonArray();
        if (rows.size() == 0) return obj("code", 400, "message", "请选择班级");
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            int classId = o.get("classId").getAsInt();
            if (store.classById(classId) == null) return obj("code", 400, "message", "班级不存在");
            joins.add(obj("id", nextId++, "planId", o.get("studyPlanId").getAsInt(), "teacherId", o.get("teacherId").getAsInt(), "classId", classId));
        }
        return obj("code", 200, "message", "成功");
    }

    private Object leave(Req r) {
        int id = lastId(r);
        boolean gone = joins.removeIf(j -> (Integer) j.get("id") == id);
        return gone ? obj("code", 200, "message", "成功") : obj("code", 404, "message", "不存在");
    }

    /** The class's students for one book or video, counted from their answers: likes, flowers (likes and recommendations), sentences handed in. */
    private Object flowers(Req r) {
        List<Object> out = new ArrayList<>();
        for (Account s : store.students(r.intParam("ClassId", 0))) {
            int likes = 0, recommends = 0, handedIn = 0;
            for (Map<String, Object> a : answers) {
                if ((Integer) a.get("studentId") != s.id || (Integer) a.get("pictureBookId") != r.intParam("PictureBookId", 0)) continue;
                likes += (Integer) a.get("liked");
                if (recommended.contains(a.get("id"))) recommends++;
                if (a.get("submitTime") != null) handedIn++;
            }
            out.add(obj("studentId", s.id, "studentName", s.realName, "flowerCount", likes + recommends, "likeCount", likes, "sencentceCount", 5, "userSencentceCount", handedIn,
                    "recommendState", recommends > 0 ? 1 : 0));
        }
        return gateway(obj("stuExamFlowLikes", out));
    }

    /** The book's exercise with each stored answer: a student's own, the teacher's first class, or unsubmitted in the preview (UserId 0). */
    private Object homework(Req r) {
        int book = r.intParam("PictureBookId", 0);
        Account t = store.byId(r.intParam("UserId", 0));
        List<Object> out = new ArrayList<>();
        if (t == null) out.add(exercise(book, null, null));
        if (t == null || t.classIds.isEmpty()) return gateway(obj("data", out));
        for (Account s : store.students(t.classIds.get(0))) {
            if ("S".equals(t.type) && s.id != t.id) continue; // a student's own answers
            Map<String, Object> a = null;
            for (Map<String, Object> m : answers) if ((Integer) m.get("studentId") == s.id && (Integer) m.get("pictureBookId") == book) a = m;
            out.add(exercise(book, s, a));
        }
        return gateway(obj("data", out));
    }

    /** One exercise row; a null answer (or student) is not handed in. */
    private Map<String, Object> exercise(int book, Account s, Map<String, Object> a) {
        boolean in = a != null && a.get("submitTime") != null;
        return obj("id", a == null ? 0 : a.get("id"), "pictureBookId", book, "studentId", s == null ? 0 : s.id, "studentName", s == null ? "" : s.realName, "bookTitle", title(book),
                "exerciseName", "朗读", "exerciseType", 1, "answerVideoPath", "", "isSubmit", in, "submitTime", in ? a.get("submitTime") : null, "scored", 0, "referenceAnswer", "Read it aloud.",
                "theacherLiked", a == null ? 0 : a.get("liked"), "recommendState", a != null && recommended.contains(a.get("id")) ? 1 : 0);
    }

    private Object like(Req r) {
        int id = lastId(r);
        for (Map<String, Object> a : answers) {
            if ((Integer) a.get("id") != id) continue;
            a.put("liked", r.intParam("liked", 1));
            return obj("code", 200, "message", "成功");
        }
        return obj("code", 404, "message", "作业不存在");
    }

    /** Body {examStudentId, pictureBookId, ...}: the student's answer for the book. */
    private Object recommend(Req r, boolean on) {
        int id = 0;
        for (Map<String, Object> a : answers) {
            if ((Integer) a.get("studentId") == r.intParam("examStudentId", 0) && (Integer) a.get("pictureBookId") == r.intParam("pictureBookId", 0)) id = (Integer) a.get("id");
        }
        if (id == 0) return obj("code", 404, "message", "作业不存在");
        if (on && !recommended.contains(id)) recommended.add(id);
        if (!on) recommended.remove(Integer.valueOf(id));
        return obj("code", 200, "message", "成功");
    }
}
