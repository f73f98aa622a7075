// Stand-in backend: mock exams pushed to classes, their class report (type summary, score levels,
// ranking), reminders, marking a class's answers reviewed and sending a student's exam back.
package backend;

import static backend.Backend.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import backend.Store.Account;

public class ExamRoutes {
    /** A paper: its big questions, each with a score. */
    public static class Paper {
        public int id;
        public String name;
        public String[] bigQuestions;
        public int[] scores;
    }

    /** A paper pushed to classes: one container, one homework. */
    public static class Push {
        public int containerId, homeworkId, resourceId, teacherId;
        public final List<Integer> classIds = new CopyOnWriteArrayList<>();
        /** The students the push reached, per class. */
        public final Map<Integer, Set<Integer>> students = new ConcurrentHashMap<>();
        public String beginTime, endTime;

        /** The student of the class joins the push, and the class with them. */
        public void add(int classId, int studentId) {
            if (!classIds.contains(classId)) classIds.add(classId);
            students.computeIfAbsent(classId, k -> new CopyOnWriteArraySet<>()).add(studentId);
        }

        /** The ids of the class's students the push reached (none when it never reached the class). */
        public Set<Integer> reached(int classId) {
            return students.getOrDefault(classId, Set.of());
        }
    }

    /** One student's attempt at a pushed paper; points per big question. */
    public static class Attempt {
        public int id, containerId, studentId;
        public int[] points;
        public boolean scored, reviewed;
    }

    public final List<Paper> papers = new CopyOnWriteArrayList<>();
    public final List<Push> pushes = new CopyOnWriteArrayList<>();
    public final List<Attempt> attempts = new CopyOnWriteArrayList<>();
    /** "homeworkId/classId" of each reminder sent. */
    public final List<String> reminders = new CopyOnWriteArrayList<>();
    private final Store store;
    private int nextId = 601;

    ExamRoutes(Backend b) {
        store = b.store();
        Paper p = paper(501, "九年级英语模拟卷一", new String[]{"听力理解", "单项选择"}, new int[]{40, 60});
        Push push = push(p.id, 10001, 201);
        attempt(push, 10002, true, 36, 50);
        attempt(push, 10003, true, 20, 40);
        b.route("Easy/ClassScoreLevel/StudentTotal", this::levels);
        b.route("Easy/StudentExam/StudentScoreLevelMerge", this::ranking);
        b.route("Easy/StudentExamScore/ClassQuestionTypeSummary", this::typeSummary);
        b.route("api/homeworkmaster/RemindEasyHomework", this::remind);
        b.route("api/teacher/RedoEasyHomework", this::redo);
        b.route("api/teacher/ReviewHomework", r -> r.param("containerId") == null ? b.group(CheckRoutes.class).review(r) : review(r));
    }

    public Paper paper(int id, String name, String[] bigQuestions, int[] scores) {
        Paper p = new Paper();
        p.id = id;
        p.name = name;
        p.bigQuestions = bigQuestions;
        p.scores = scores;
        papers.add(p);
        return p;
    }

    public synchronized Push push(int resourceId, int teacherId, int... classIds) {
        Push p = new Push();
        p.containerId = nextId++;
        p.homeworkId = p.containerId + 100;
        p.resourceId = resourceId;
        p.teacherId = teacherId;
        for (int c : classIds) {
            p.classIds.add(c);
            for (Account s : store.students(c)) p.add(c, s.id);
        }
        pushes.add(p);
        return p;
    }

    public synchronized Attempt attempt(Push push, int studentId, boolean scored, int... points) {
        Attempt a = new Attempt();
        a.id = 9000 + attempts.size() + 1;
        a.containerId = push.containerId;
        a.studentId = studentId;
        a.scored = scored;
        a.points = points;
        attempts.add(a);
        return a;
    }

    /** A paper by its id, or by the id of a container (push) of it: the screens fetch a listed paper by its container id. */
    public Paper paper(int id) {
        for (Paper p : papers) if (p.id == id) return p;
        Push push = pushByContainer(id);
        return push == null ? null : paper(push.resourceId);
    }

    public Push pushByContainer(int containerId) {
        for (Push p : pushes) if (p.containerId == containerId) return p;
        return null;
    }

    public Push pushByHomework(int homeworkId) {
        for (Push p : pushes) if (p.homeworkId == homeworkId) return p;
        return null;
    }

    public Attempt attempt(int containerId, int studentId) {
        for (Attempt a : attempts) if (a.containerId == containerId && a.studentId == studentId) return a;
        return null;
    }

    private static int total(int[] points) {
        int sum = 0;
        for (int p : points) sum += p;
        return sum;
    }

    /** Rate of each big question over the class's scored attempts. */
    private Object typeSummary(Req r) {
        Push push = pushByContainer(r.intParam("ContainerId", 0));
        if (push == null) return obj("code", 404, "result", new ArrayList<>());
        Paper paper = paper(push.resourceId);
        List<Object> out = new ArrayList<>();
        List<Attempt> scored = scored(push, r.intParam("ClassId", 0));
        for (int i = 0; i < paper.bigQuestions.length && !scored.isEmpty(); i++) {
            double sum = 0;
            for (Attempt a : scored) sum += a.points[i];
            out.add(obj("bigQuestionName", paper.bigQuestions[i], "rankScore", sum / scored.size() / paper.scores[i]));
        }
        return obj("code", 200, "result", out);
    }

    /** The class's students that the push reached. */
    private List<Account> reached(Push push, int classId) {
        List<Account> out = new ArrayList<>();
        for (Account s : store.students(classId)) if (push.reached(classId).contains(s.id)) out.add(s);
        return out;
    }

    private List<Attempt> scored(Push push, int classId) {
        List<Attempt> out = new ArrayList<>();
        for (Account s : reached(push, classId)) {
            Attempt a = attempt(push.containerId, s.id);
            if (a != null && a.scored) out.add(a);
        }
        return out;
    }

    /** Students by level: A (85%+), B (60%+), C, and those without a scored attempt. */
    private Object levels(Req r) {
        Push push = pushByContainer(r.intParam("ContainerId", 0));
        int classId = r.intParam("ClassId", 0);
        String[] names = {"A", "B", "C", "未完成"};
        List<List<Object>> groups = new ArrayList<>();
        for (String ignored : names) groups.add(new ArrayList<>());
        List<Account> students = push == null ? store.students(classId) : reached(push, classId);
        for (Account s : students) {
            Attempt a = push == null ? null : attempt(push.containerId, s.id);
            int level = 3;
            if (a != null && a.scored) {
                double rate = total(a.points) / (double) total(paper(push.resourceId).scores);
                level = rate >= 0.85 ? 0 : rate >= 0.6 ? 1 : 2;
            }
            groups.get(level).add(obj("studentId", s.id, "classId", classId, "finalScore", a == null ? 0 : total(a.points), "isScored", a != null && a.scored));
        }
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            out.add(obj("rankScoreType", names[i], "studentTotal", students.size(), "studentExams", groups.get(i)));
        }
        return obj("code", 200, "result", out);
    }

    /** The class's students that the push reached, best score first; an unscored attempt shows its state. */
    private Object ranking(Req r) {
        Push push = pushByContainer(r.intParam("ContainerId", 0));
        if (push == null) return obj("code", 404, "result", new ArrayList<>());
        int full = total(paper(push.resourceId).scores);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Account s : reached(push, r.intParam("ClassId", 0))) {
            Attempt a = attempt(push.containerId, s.id);
            List<Object> details = new ArrayList<>();
            if (a != null) {
                details.add(obj("isScored", a.scored, "score", String.valueOf(total(a.points)), "rankScoreType", String.valueOf(full),
                        "scoreState", a.scored ? "已完成" : "订正中", "studentExamId", a.id));
            } else {
                details.add(obj("isScored", false, "score", "0", "rankScoreType", String.valueOf(full), "scoreState", "未完成", "studentExamId", 0));
            }
            out.add(obj("studentId", s.id, "studentName", s.realName, "scoreLevelDetails", details, "sort", a != null && a.scored ? total(a.points) : -1));
        }
        out.sort((x, y) -> (Integer) y.get("sort") - (Integer) x.get("sort"));
        return obj("code", 200, "result", out);
    }

    private Object remind(Req r) {
        Push push = pushByHomework(r.intParam("homeworkId", 0));
        if (push == null || !push.classIds.contains(r.intParam("ClassId", 0))) return obj("Code", 1, "Message", "作业不存在");
        reminders.add(push.homeworkId + "/" + r.intParam("ClassId", 0));
        return obj("Code", 0, "Message", "ok");
    }

    /** {resourceId, classId, containerId, teacherId, teacherName}: the class's scored attempts at the container are marked reviewed. */
    private Object review(Req r) {
        Push push = pushByContainer(r.intParam("containerId", 0));
        if (push == null || !push.classIds.contains(r.intParam("classId", 0))) return obj("code", 404, "message", "作业不存在");
        for (Attempt a : scored(push, r.intParam("classId", 0))) a.reviewed = true;
        return obj("code", 200, "message", "ok");
    }

    /** {homeworkId, teacherId, studentId, teacherName}: the student's attempt goes back unscored. */
    private Object redo(Req r) {
        Push push = pushByHomework(r.intParam("homeworkId", 0));
        Attempt a = push == null ? null : attempt(push.containerId, r.intParam("studentId", 0));
        if (a == null || !a.scored) return obj("Code", 1, "Message", "没有可退回的答卷");
        a.scored = false;
        return obj("Code", 0, "Message", "ok");
    }
}
