// Stand-in backend: assigning homework from the textbook (jobs 18-24): the teacher's current book,
// its directory, units and teaching modules, and the homework assigned to classes.
package backend;

import static backend.Backend.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class P2Routes {
    /** One assigned homework as the app posted it; kind is the path it came by. */
    public static class Homework {
        public int id, teachId, questions, finishTime;
        public String kind, title, begin, end;
        public final List<Integer> classIds = new ArrayList<>(), students = new ArrayList<>();
    }

    /** The teacher's current book (getArticleIndentation / saveArticleIndentation). */
    public String articleId = "3001", articleName = "七年级上册", verId = "11", verName = "人教版";
    public final List<String[]> units = new CopyOnWriteArrayList<>();
    public final List<Homework> homeworks = new CopyOnWriteArrayList<>();
    /** Set by a test to make the assigning paths answer with this failure message. */
    public String failAssign;

    private final Store store;

    P2Routes(Backend b) {
        store = b.store();
        units.add(new String[]{"501", "Unit 1 My name's Gina."});
        units.add(new String[]{"502", "Unit 2 This is my sister."});
        b.route("Easy/ContainerModuleRelation/GetBindExaminations", this::papers);
        b.route("Easy/TeachingModule/List", this::modules);
        b.route("Easy/TeachingVideo/Videos", this::videos);
        b.route("Examination/GetExaminationByExam", this::paper);
        b.route("teacher/EditHomework", this::edit);
        b.route("teacher/getArticleIndentation", this::indentation);
        b.route("teacher/getArticleSearchStage", this::stages);
        b.route("teacher/getArticleUnit", this::units);
        b.route("teacher/GetHomeworkDetail", this::detail);
        b.route("teacher/saveArticleIndentation", this::saveIndentation);
        b.route("teacher/SetEasyExamHomework", r -> assign(r, "exam", true));
        b.route("teacher/setHomework", r -> assign(r, "textbook", false));
        b.route("teacher/SetWritingHomework", r -> assign(r, "writing", true));
        b.route("WordHomework/setHomework", r -> assign(r, "word", true));
    }

    /** GetArticleIndenTationBean {Code, Message, Data: {ArticleId, ArticleName, VerId, VerName, ...}}. */
    private Object indentation(Req r) {
        Map<String, Object> out = obj("Code", "0000", "Message", "查询成功");
        out.put("Data", obj("ArticleId", articleId, "ArticleName", articleName, "VerId", verId, "VerName", verName,
                "LevelId", "7", "LevelName", "七年级", "StageId", "", "UnitId", units.get(0)[0]));
        return out;
    }

    /** Body {Record: {ArticleId, ...}}: the book the teacher changes to. */
    private Object saveIndentation(Req r) {
        JsonObject record = r.json().has("Record") ? r.json().getAsJsonObject("Record") : r.json();
        if (record.has("ArticleId") && !record.get("ArticleId").isJsonNull()) articleId = record.get("ArticleId").getAsString();
        return obj("Code", "0000", "Message", "保存成功");
    }

    /** DirectoryBean {Code, Data: [{Name, Stages: [{Id, Name, Sort, Type}]}]} of ?ArticleId. */
    private Object stages(Req r) {
        List<Object> stages = new ArrayList<>();
        stages.add(obj("Id", "1", "Name", "同步练习", "Sort", 1, "Type", 6, "ArticleId", r.param("ArticleId")));
        stages.add(obj("Id", "2", "Name", "教材跟读", "Sort", 2, "Type", 6, "ArticleId", r.param("ArticleId")));
        List<Object> data = new ArrayList<>();
        data.add(obj("Name", "教学内容", "Stages", stages));
        return obj("Code", "0000", "Message", "查询成功", "Data", data);
    }

    /** UnitListBean {Code, Data: [{Id, Name}]}. */
    private Object units(Req r) {
        List<Object> data = new ArrayList<>();
        for (String[] u : units) data.add(obj("Id", u[0], "Name", u[1], "IsChoose", false));
        return obj("Code", "0000", "Message", "查询成功", "Data", data);
    }

    /** TeacherModuleBean {code, result: [{id, name, moduleType, ...}]} of the book and unit. */
    private Object modules(Req r) {
        List<Object> result = new ArrayList<>();
        String[] names = {"双新作业", "视频作业", "DIY练习", "模考学情"};
        int[] types = {1, 2, 6, 7};
        for (int i = 0; i < names.length; i++) {
            result.add(obj("id", 70 + i, "name", names[i], "moduleType", types[i], "sequence", i, "enabled", true,
                    "unitId", r.intParam("UnitId", 0), "semesterName", r.param("SemesterName")));
        }
        return Backend.gateway(result);
    }

    /**
     * The assigning paths: body {TeachId, Title, BTime, ETime, FTimes, CUsers: [{ClassId, Users}], QList}.
     * setHomework answers SaveShoppingBean (Code "0000"); the others BaseBeans (Code 0).
     */
    private Object assign(Req r, String kind, boolean numericCode) {
        if (failAssign != null) return numericCode ? obj("Code", 1, "Message", failAssign) : obj("Code", "1001", "Message", failAssign);
        JsonObject body = r.json();
        Homework h = new Homework();
        h.id = 9001 + homeworks.size();
        h.kind = kind;
        h.teachId = body.get("TeachId").getAsInt();
        h.title = body.get("Title").getAsString();
        h.begin = body.has("BTime") ? body.get("BTime").getAsString() : "";
        h.end = body.has("ETime") ? body.get("ETime").getAsString() : "";
        h.finishTime = body.has("FTimes") ? body.get("FTimes").getAsInt() : 0;
        if (body.has("QList")) {
            for (JsonElement task : body.getAsJsonArray("QList")) {
                JsonObject t = task.getAsJsonObject();
                h.questions += t.has("QIds") ? t.getAsJsonArray("QIds").size() : 1;
            }
        }
        addUsers(h, body.has("CUsers") ? body.getAsJsonArray("CUsers") : body.getAsJsonArray("ClassUserList"));
        homeworks.add(h);
        return numericCode ? obj("Code", 0, "Message", "布置成功") : obj("Code", "0000", "Message", "布置成功");
    }

    private static void addUsers(Homework h, Iterable<JsonElement> classes) {
        for (JsonElement c : classes) {
            JsonObject o = c.getAsJsonObject();
            if (!h.classIds.contains(o.get("ClassId").getAsInt())) h.classIds.add(o.get("ClassId").getAsInt());
            for (JsonElement u : o.getAsJsonArray("Users")) if (!h.students.contains(u.getAsInt())) h.students.add(u.getAsInt());
        }
    }

    private Homework find(int id) {
        for (Homework h : homeworks) if (h.id == id) return h;
        return null;
    }

    /** ?homeworkId=&teachId= ; HomeworkDetailBean {Code, Data: {Homework, QuestionCount, Classes}}. */
    private Object detail(Req r) {
        Homework h = find(r.intParam("homeworkId", 0));
        if (h == null) return obj("Code", 1, "Message", "作业不存在");
        List<Object> classes = new ArrayList<>();
        for (Store.SchoolClass c : store.classes) {
            if (!h.classIds.contains(c.id)) continue;
            List<Object> students = new ArrayList<>();
            for (Store.Account s : store.students(c.id)) students.add(obj("Id", s.id, "Name", s.realName, "IsArrange", h.students.contains(s.id)));
            List<Object> groups = new ArrayList<>();
            groups.add(obj("GroupId", "0", "GroupName", "全班", "Count", "" + students.size(), "Students", students));
            classes.add(obj("Grade", c.gradeName, "Id", c.id, "Name", c.name, "Groups", groups));
        }
        return obj("Code", 0, "Message", "查询成功", "Data", obj("Homework", obj("HomeworkTitle", h.title, "BeginTime", h.begin,
                "EndTime", h.end, "FinishTime", h.finishTime), "QuestionCount", h.questions, "Classes", classes));
    }

    /** Body {HomeworkId, TeachId, ClassUserList: [{ClassId, Users}]}: more students get the homework. */
    private Object edit(Req r) {
        Homework h = find(r.json().get("HomeworkId").getAsInt());
        if (h == null) return obj("Code", "1001", "Message", "作业不存在");
        addUsers(h, r.json().getAsJsonArray("ClassUserList"));
        return obj("Code", "0000", "Message", "布置成功");
    }

    /** ?ModuleId= ; DoubleNewHwBean {code, result: [{id, containerId, containerName, resourceId, ...}]}: two papers. */
    private Object papers(Req r) {
        List<Object> result = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            result.add(obj("id", 80 + i, "containerId", 600 + i, "containerName", "Unit 1 双新试卷" + i, "resourceId", 700 + i,
                    "resourceName", "人教版", "gradeName", "七年级", "examinationType", 1, "totalScore", 10.0, "subQuestionCount", 2));
        }
        return Backend.gateway(result);
    }

    /** DoubleNewExamBean {code, result: [{id, name, cover, videoFilePath}]}. */
    private Object videos(Req r) {
        List<Object> result = new ArrayList<>();
        result.add(obj("id", 91, "name", "Unit 1 微课", "cover", "", "videoFilePath", "http://127.0.0.1/video/91.mp4"));
        return Backend.gateway(result);
    }

    /** Form Id= ; ExamByIdBean {Code, Data: {Id, Name, TimeTotal, BigQuestionlist: [{Id, QuestionTitle, SubQuestionList}]}}. */
    private Object paper(Req r) {
        int id = r.intParam("Id", 0);
        if (id == 0) return obj("Code", 1, "Message", "试卷不存在");
        List<Object> big = new ArrayList<>();
        for (int b = 1; b <= 2; b++) {
            List<Object> subs = new ArrayList<>();
            subs.add(obj("Id", id * 10 + b, "BigQuestionId", b, "Score", 5.0, "PrepareTime", 30, "RecordTime", 30));
            big.add(obj("Id", b, "QuestionTitle", "第" + b + "大题", "PrepareTime", 0, "SubQuestionList", subs));
        }
        return obj("Code", 0, "Message", "查询成功", "Data", obj("Id", id, "Name", "双新试卷", "TimeTotal", 0, "BigQuestionlist", big));
    }
}
