// Stand-in backend: the mock-exam resource lists (by version/grade/unit and by the entrance-zone
// catalog tags), pushing a container to students with a time window, and the entrance zone's
// location tree, cover, tags and month plans (jobs 49-52, 56). Each container is a Push of
// ExamRoutes (made by its push() helper), so a pushed class shows in the class report.
package backend;

import static backend.Backend.obj;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Store.SchoolClass;

public class P5Routes {
    /** A listed resource: one container of a paper, under a version/grade/unit or a catalog's tags. */
    public static class Item {
        public int id, examinationType = 1, timeTotal = 3600;
        public String version, grade, unit, tag1, tag2, gradeName = "九年级";
        public int catalogId;
        public ExamRoutes.Push push;
    }

    public static final int CATALOG = 601;
    public final List<Item> items = new CopyOnWriteArrayList<>();
    /** Container ids whose pushes are always scored (GetExaminationIdsByIsScoreType). */
    public final List<Integer> scoreTypes = new CopyOnWriteArrayList<>();
    private final ExamRoutes exams;
    private final Store store;

    P5Routes(Backend b) {
        exams = b.part(ExamRoutes.class);
        store = b.store();
        exams.paper(511, "九年级英语模拟卷二", new String[]{"听力理解", "完形填空"}, new int[]{50, 50});
        item(1, exams.pushes.get(0), "11", "21", "31", null, null);
        item(2, exams.push(511, 10001), "11", "21", "31", null, null);
        item(3, exams.push(501, 10001), "11", "21", "32", null, null);
        Item zone = item(4, exams.push(511, 10001), null, null, null, "模拟试卷", "2024");
        item(5, exams.push(501, 10001), null, null, null, "模拟试卷", "2024");
        item(6, exams.push(501, 10001), null, null, null, "模拟试卷", "2023");
        scoreTypes.add(zone.push.containerId);
        b.route("Easy/ResourcePackage/ExistsResourceTypes", r -> obj("code", 200, "result", Arrays.asList(
                type("11", "牛津版", type("21", "九年级上", type("31", "Unit 1"), type("32", "Unit 2"))),
                type("12", "人教版", type("22", "八年级下", type("33", "Unit 3"))))));
        b.route("Easy/ResourceContainer/TeacherList", r -> list(r, false));
        b.route("Easy/ResourceContainer/TeacherByCatalogTags", r -> list(r, true));
        b.route("Examination/GetExaminationIdsByIsScoreType", r -> obj("Code", 0, "Message", "ok", "Data", scoreTypes));
        b.route("Easy/StudentContainer/PushOrderUnLock", r -> push(r) < 0 ? obj("code", 404, "message", "容器不存在") : obj("code", 200, "message", "ok"));
        b.route("Easy/StudentContainer/PushUnLock", r -> {
            int n = push(r);
            return n < 0 ? obj("code", 404, "result", obj("message", "容器不存在", "sccessCount", 0))
                    : obj("code", 200, "result", obj("message", "成功推送给" + n + "名学生", "sccessCount", n));
        });
        b.route("HighSchoolEntrance/GetCatalogSetByCatalogId", r -> obj("Code", 0, "Message", "ok", "Data", Arrays.asList(
                obj("Id", "1", "Level", 1, "Name", "江苏", "NextLevels", Arrays.asList(obj("Id", "11", "Level", 2, "Name", "南京",
                        "NextLevels", Arrays.asList(obj("Id", CATALOG, "Level", 3, "Name", "中考英语", "Type", 1))))),
                obj("Id", "2", "Level", 1, "Name", "浙江", "NextLevels", Arrays.asList(obj("Id", "21", "Level", 2, "Name", "杭州",
                        "NextLevels", Arrays.asList(obj("Id", CATALOG + 1, "Level", 3, "Name", "中考英语", "Type", 1))))))));
        b.route("articleinfo/getarticleinfobyid", r -> obj("Code", 0, "Message", "ok", "Data",
                obj("Id", r.intParam("id", 0), "Imgurl", "http://zone-res.example/img/banner1.png")));
        b.route("Easy/ResourcePackage/CatalogTags", r -> r.intParam("catalogId", 0) != CATALOG ? obj("code", 200, "result", new ArrayList<>())
                : obj("code", 200, "result", Arrays.asList(
                        obj("id", "t1", "name", "模拟试卷", "level", 1, "tagType", 1, "containerCount", 3, "nextLevels", Arrays.asList(
                                tag("t11", "2024", "模拟试卷"), tag("t12", "2023", "模拟试卷"))),
                        obj("id", "t2", "name", "专项训练", "level", 1, "tagType", 0, "containerCount", 0, "nextLevels", new ArrayList<>()))));
        b.route("HighSchoolEntrance/GetMonthTagSetByCatalogId", r -> obj("Code", 0, "Message", "ok", "Data", Arrays.asList(
                obj("Id", 1, "Level1", "模拟试卷", "Level2", "2024", "Level1Id", "t1", "Level2Id", "t11", "Month", 3, "Level1Type", 1),
                obj("Id", 2, "Level1", "专项训练", "Level2", "听力", "Level1Id", "t2", "Level2Id", "t21", "Month", 3, "Level1Type", 0),
                obj("Id", 3, "Level1", "模拟试卷", "Level2", "2023", "Level1Id", "t1", "Level2Id", "t12", "Month", 5, "Level1Type", 1))));
    }

    private Item item(int id, ExamRoutes.Push push, String version, String grade, String unit, String tag1, String tag2) {
        Item i = new Item();
        i.id = id;
        i.push = push;
        i.version = version;
        i.grade = grade;
        i.unit = unit;
        i.tag1 = tag1;
        i.tag2 = tag2;
        i.catalogId = tag1 == null ? 0 : CATALOG;
        items.add(i);
        return i;
    }

    public Item byContainer(int containerId) {
        for (Item i : items) if (i.push.containerId == containerId) return i;
        return null;
    }

    private static Object type(String key, String value, Object... children) {
        return obj("dictKey", key, "dictValue", value, "dataState", "Normal", "existsTypes", Arrays.asList(children));
    }

    private Object tag(String id, String name, String level1) {
        int count = 0;
        for (Item i : items) if (level1.equals(i.tag1) && name.equals(i.tag2)) count++;
        return obj("id", id, "name", name, "level", 2, "tagType", 1, "containerCount", count, "nextLevels", new ArrayList<>());
    }

    /** Items under the version/grade/unit (TeacherList) or the catalog and its two tag names (TeacherByCatalogTags). */
    private Object list(Req r, boolean byTags) {
        List<Object> out = new ArrayList<>();
        for (Item i : items) {
            boolean match = byTags
                    ? r.intParam("CatalogId", 0) == i.catalogId && eq(r.param("TagLevel1Name"), i.tag1) && eq(r.param("TagLevel2Name"), i.tag2)
                    : i.version != null && eq(r.param("TeachingMaterialId"), i.version) && eq(r.param("GradeSemesterId"), i.grade) && eq(r.param("TeachContentType"), i.unit);
            if (match) out.add(row(i));
        }
        return obj("code", 200, "result", out);
    }

    private static boolean eq(String a, String b) {
        return a != null && a.equals(b);
    }

    private Object row(Item i) {
        ExamRoutes.Paper paper = exams.paper(i.push.resourceId);
        int full = 0;
        for (int s : paper.scores) full += s;
        List<Object> classes = new ArrayList<>();
        for (int classId : i.push.classIds) {
            SchoolClass c = store.classById(classId);
            int scored = 0;
            for (ExamRoutes.Attempt a : exams.attempts) if (a.containerId == i.push.containerId && a.scored && store.students(classId).stream().anyMatch(s -> s.id == a.studentId)) scored++;
            classes.add(obj("classId", classId, "className", c == null ? "" : c.name, "gradeName", c == null ? "" : c.gradeName, "containerId", i.push.containerId,
                    "resourceId", paper.id, "studentTotal", store.students(classId).size(), "hasScoreStuCount", scored, "pushed", 1, "classScoreLevels", new ArrayList<>()));
        }
        return obj("id", i.id, "containerId", i.push.containerId, "containerName", paper.name, "resourceId", paper.id, "resourceName", paper.name,
                "timeTotal", i.timeTotal, "totalScore", full, "examinationType", i.examinationType, "gradeName", i.gradeName,
                "pushStatus", i.push.classIds.isEmpty() ? 0 : 1, "classScores", classes);
    }

    /** PushMiddleBean {teacherId, containerId, studentList [{studentId, classId}], EndTime, ScoreType}: the students' classes join the container's push. */
    private int push(Req r) {
        Item i = byContainer(r.intParam("containerId", 0));
        if (i == null || r.member("studentList") == null) return -1;
        int n = 0;
        for (JsonElement e : r.member("studentList").getAsJsonArray()) {
            int classId = e.getAsJsonObject().get("classId").getAsInt();
            if (!i.push.classIds.contains(classId)) i.push.classIds.add(classId);
            n++;
        }
        i.push.endTime = r.param("EndTime");
        return n;
    }
}
