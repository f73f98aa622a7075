// Stand-in backend: the mock-exam resource lists (their version/grade/unit tree, by version/grade/unit and by the entrance-zone
// catalog tags), pushing a container to students with a time window, and the entrance zone's
// catalogs (a province's city and its level: the location tree, cover), their tags (from the
// containers listed under them) and month plans. Each container is a Push of
// ExamRoutes (made by its push() helper), so a pushed class shows in the class report.
package backend;

import static backend.Backend.obj;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Store.SchoolClass;

public class ExamResourceRoutes {
    /** A listed resource: one container of a paper, under a version/grade/unit or a catalog's tags. */
    public static class Item {
        public int id, examinationType = 1, timeTotal = 3600;
        public String version, grade, unit, tag1, tag2, gradeName = "九年级";
        public int catalogId;
        public ExamRoutes.Push push;
    }

    /** An entrance-zone catalog: a province's city and its level, with its cover (null: none). */
    public static class Catalog {
        public int id;
        public String province, city, name, cover;
    }

    /** A month plan (month 1-12) of a catalog: one tag pair of its containers. */
    public static class Plan {
        public int catalogId, month;
        public String tag1, tag2;
    }

    /** Names of the version, grade and unit keys the items are listed under. */
    private final Map<String, String> names = new LinkedHashMap<>();
    /** The versions (keys) ExistsResourceTypes lists, each with the grades and units of the teacher's items; none: no grades. */
    private final List<String> versions = Arrays.asList("11", "12");
    /** The catalog the zone asks the location tree of. */
    public static final int ZONE = 600;
    public static final int CATALOG = 601;
    public final List<Item> items = new CopyOnWriteArrayList<>();
    public final List<Catalog> catalogs = new CopyOnWriteArrayList<>();
    public final List<Plan> plans = new CopyOnWriteArrayList<>();
    /** Container ids whose pushes are always scored (GetExaminationIdsByIsScoreType). */
    public final List<Integer> scoreTypes = new CopyOnWriteArrayList<>();
    private final ExamRoutes exams;
    private final Store store;

    ExamResourceRoutes(Backend b) {
        exams = b.group(ExamRoutes.class);
        store = b.store();
        exams.paper(511, "九年级英语模拟卷二", new String[]{"听力理解", "完形填空"}, new int[]{50, 50});
        item(1, exams.pushes.get(0), "11", "21", "31", 0, null, null);
        item(2, exams.push(511, 10001), "11", "21", "31", 0, null, null);
        item(3, exams.push(501, 10001), "11", "21", "32", 0, null, null);
        String[] dict = {"11", "牛津版", "12", "人教版", "21", "九年级上", "31", "Unit 1", "32", "Unit 2"};
        for (int k = 0; k < dict.length; k += 2) names.put(dict[k], dict[k + 1]);
        catalog(CATALOG, "江苏", "南京", "中考英语", "http://zone-res.example/img/nanjing.png");
        catalog(CATALOG + 1, "浙江", "杭州", "中考英语", "http://zone-res.example/img/hangzhou.png");
        Item zone = item(4, exams.push(511, 10001), null, null, null, CATALOG + 1, "模拟试卷", "2024");
        item(5, exams.push(501, 10001), null, null, null, CATALOG + 1, "模拟试卷", "2024");
        item(6, exams.push(501, 10001), null, null, null, CATALOG + 1, "模拟试卷", "2023");
        item(7, exams.push(511, 10001), null, null, null, CATALOG + 1, "真题汇编", "2023");
        item(8, exams.push(501, 10001), null, null, null, CATALOG, "模拟试卷", "2024");
        item(9, exams.push(511, 10001), null, null, null, CATALOG, "听说专项", "2024").examinationType = 2; // a 听说 container
        plan(CATALOG + 1, 3, "模拟试卷", "2024");
        plan(CATALOG + 1, 3, "真题汇编", "2023");
        plan(CATALOG + 1, 5, "模拟试卷", "2023");
        plan(CATALOG, 4, "听说专项", "2024");
        exams.paper(512, "九年级英语单元测试卷", new String[]{"听力理解", "阅读理解"}, new int[]{50, 50});
        item(10, exams.push(512, 10001), "11", "21", "32", 0, null, null);
        scoreTypes.add(zone.push.containerId);
        b.route("Easy/ResourcePackage/ExistsResourceTypes", this::types);
        b.route("Easy/ResourceContainer/TeacherList", r -> list(r, false));
        b.route("Easy/ResourceContainer/TeacherByCatalogTags", r -> list(r, true));
        b.route("Examination/GetExaminationIdsByIsScoreType", r -> obj("Code", 0, "Message", "ok", "Data", scoreTypes));
        b.route("Easy/StudentContainer/PushOrderUnLock", r -> push(r) < 0 ? obj("code", 404, "message", "容器不存在") : obj("code", 200, "message", "ok"));
        b.route("Easy/StudentContainer/PushUnLock", r -> {
            int n = push(r);
            return n < 0 ? obj("code", 404, "result", obj("message", "容器不存在", "sccessCount", 0))
                    : obj("code", 200, "result", obj("message", "成功推送给" + n + "名学生", "sccessCount", n));
        });
        b.route("HighSchoolEntrance/GetCatalogSetByCatalogId", this::locations);
        b.route("articleinfo/getarticleinfobyid", r -> {
            Catalog c = catalog(r.intParam("id", 0));
            return c == null || c.cover == null ? obj("Code", 1, "Message", "文章不存在", "Data", null)
                    : obj("Code", 0, "Message", "ok", "Data", obj("Id", c.id, "Imgurl", c.cover));
        });
        b.route("Easy/ResourcePackage/CatalogTags", this::tags);
        b.route("HighSchoolEntrance/GetMonthTagSetByCatalogId", this::monthPlans);
    }

    private Item item(int id, ExamRoutes.Push push, String version, String grade, String unit, int catalogId, String tag1, String tag2) {
        Item i = new Item();
        i.id = id;
        i.push = push;
        i.version = version;
        i.grade = grade;
        i.unit = unit;
        i.tag1 = tag1;
        i.tag2 = tag2;
        i.catalogId = catalogId;
        items.add(i);
        return i;
    }

    public Item byContainer(int containerId) {
        for (Item i : items) if (i.push.containerId == containerId) return i;
        return null;
    }

    private Object type(String key, List<Object> children) {
        return obj("dictKey", key, "dictValue", names.get(key), "dataState", "normal", "existsTypes", children);
    }

    /** Each version with the grades and units (in item order) of the UserId's items under it. */
    private Object types(Req r) {
        List<Object> out = new ArrayList<>();
        for (String v : versions) {
            Map<String, Map<String, Object>> grades = new LinkedHashMap<>();
            for (Item i : items) if (v.equals(i.version) && i.push.teacherId == r.intParam("UserId", 0))
                grades.computeIfAbsent(i.grade, k -> new LinkedHashMap<>()).computeIfAbsent(i.unit, k -> type(k, new ArrayList<>()));
            List<Object> children = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> g : grades.entrySet()) children.add(type(g.getKey(), new ArrayList<>(g.getValue().values())));
            out.add(type(v, children));
        }
        return obj("code", 200, "result", out);
    }

    private void catalog(int id, String province, String city, String name, String cover) {
        Catalog c = new Catalog();
        c.id = id;
        c.province = province;
        c.city = city;
        c.name = name;
        c.cover = cover;
        catalogs.add(c);
    }

    public Catalog catalog(int id) {
        for (Catalog c : catalogs) if (c.id == id) return c;
        return null;
    }

    private void plan(int catalogId, int month, String tag1, String tag2) {
        Plan p = new Plan();
        p.catalogId = catalogId;
        p.month = month;
        p.tag1 = tag1;
        p.tag2 = tag2;
        plans.add(p);
    }

    /** The zone's tree: province, city, then the catalogs (levels) of that city. */
    private Object locations(Req r) {
        Map<String, Map<String, List<Object>>> tree = new LinkedHashMap<>();
        if (r.intParam("catalogId", 0) == ZONE) for (Catalog c : catalogs) {
            tree.computeIfAbsent(c.province, k -> new LinkedHashMap<>()).computeIfAbsent(c.city, k -> new ArrayList<>())
                    .add(obj("Id", c.id, "Level", 3, "Name", c.name, "Type", 1, "NextLevels", new ArrayList<>()));
        }
        List<Object> provinces = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Object>>> p : tree.entrySet()) {
            List<Object> cities = new ArrayList<>();
            for (Map.Entry<String, List<Object>> c : p.getValue().entrySet())
                cities.add(obj("Id", p.getKey() + "/" + c.getKey(), "Level", 2, "Name", c.getKey(), "NextLevels", c.getValue()));
            provinces.add(obj("Id", p.getKey(), "Level", 1, "Name", p.getKey(), "NextLevels", cities));
        }
        return obj("Code", 0, "Message", "ok", "Data", provinces);
    }

    /** The catalog's tags: its containers' level-1 tags, each with its level-2 tags and container counts. */
    private Object tags(Req r) {
        int catalogId = r.intParam("catalogId", 0);
        Map<String, Map<String, Integer>> tags = new LinkedHashMap<>();
        for (Item i : items) if (i.catalogId == catalogId && catalogId != 0) tags.computeIfAbsent(i.tag1, k -> new LinkedHashMap<>()).merge(i.tag2, 1, Integer::sum);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Integer>> t : tags.entrySet()) {
            List<Object> next = new ArrayList<>();
            for (Map.Entry<String, Integer> n : t.getValue().entrySet())
                next.add(obj("id", tagId(catalogId, t.getKey(), n.getKey()), "name", n.getKey(), "level", 2, "tagType", 1, "containerCount", n.getValue(), "nextLevels", new ArrayList<>()));
            out.add(obj("id", tagId(catalogId, t.getKey(), null), "name", t.getKey(), "level", 1, "tagType", 1,
                    "containerCount", t.getValue().values().stream().mapToInt(Integer::intValue).sum(), "nextLevels", next));
        }
        return obj("code", 200, "result", out);
    }

    private static String tagId(int catalogId, String tag1, String tag2) {
        return catalogId + "/" + tag1 + (tag2 == null ? "" : "/" + tag2);
    }

    /** The catalog's month plans (month 0: all months), with the ids of their tags. */
    private Object monthPlans(Req r) {
        int catalogId = r.intParam("catalogId", 0), month = r.intParam("month", 0);
        List<Object> out = new ArrayList<>();
        for (Plan p : plans) {
            if (p.catalogId != catalogId || month != 0 && p.month != month) continue;
            out.add(obj("Id", out.size() + 1, "Level1", p.tag1, "Level2", p.tag2, "Level1Id", tagId(catalogId, p.tag1, null),
                    "Level2Id", tagId(catalogId, p.tag1, p.tag2), "Month", p.month, "Level1Type", 1, "CatalogId", catalogId));
        }
        return obj("Code", 0, "Message", "ok", "Data", out);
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

    Map<String, Object> row(Item i) {
        ExamRoutes.Paper paper = exams.paper(i.push.resourceId);
        int full = 0;
        for (int s : paper.scores) full += s;
        List<Object> classes = new ArrayList<>();
        for (int classId : i.push.classIds) {
            SchoolClass c = store.classById(classId);
            int scored = 0, points = 0;
            for (ExamRoutes.Attempt a : exams.attempts) {
                if (a.containerId != i.push.containerId || !a.scored || store.students(classId).stream().noneMatch(s -> s.id == a.studentId)) continue;
                scored++;
                points += Arrays.stream(a.points).sum();
            }
            classes.add(obj("classId", classId, "className", c == null ? "" : c.name, "gradeName", c == null ? "" : c.gradeName, "containerId", i.push.containerId,
                    "resourceId", paper.id, "schoolId", c == null ? 0 : c.schoolId, "studentTotal", i.push.reached(classId).size(), "hasScoreStuCount", scored,
                    "rankScore", scored == 0 ? 0 : points / (double) scored / full, "totalScore", full, "pushed", 1, "classScoreLevels", new ArrayList<>()));
        }
        return obj("id", i.id, "containerId", i.push.containerId, "containerName", paper.name, "resourceId", paper.id, "resourceName", paper.name,
                "timeTotal", i.timeTotal, "totalScore", full, "examinationType", i.examinationType, "gradeName", i.gradeName,
                "pushStatus", i.push.classIds.isEmpty() ? 0 : 1, "classScores", classes);
    }

    /** PushMiddleBean {teacherId, containerId, studentList [{studentId, classId}], EndTime, ScoreType}: the students, with their classes, join the container's push. */
    private int push(Req r) {
        Item i = byContainer(r.intParam("containerId", 0));
        if (i == null || r.member("studentList") == null) return -1;
        int n = 0;
        for (JsonElement e : r.member("studentList").getAsJsonArray()) {
            i.push.add(e.getAsJsonObject().get("classId").getAsInt(), e.getAsJsonObject().get("studentId").getAsInt());
            n++;
        }
        i.push.endTime = r.param("EndTime");
        return n;
    }
}
