// Stand-in backend: assigning homework from the textbook: the teacher's current book,
// its directory, units and teaching modules, and the homework assigned to classes.
package backend;

import static backend.Backend.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public class TextbookRoutes {
    /** A catalogue question id as the chooser names it: unit, task number, question number ("501-tk6-q2"). */
    static final Pattern QUESTION = Pattern.compile("(\\d+)-tk(\\d+)-q(\\d+)");
    /** One assigned homework as the app posted it; kind is the path it came by. */
    public static class Homework {
        public int id, teachId, questions, finishTime;
        public String kind, title, begin, end;
        public final List<Integer> classIds = new ArrayList<>(), students = new ArrayList<>();
        public final List<String> questionIds = new ArrayList<>();
    }

    /** The teacher's current book (getArticleIndentation / saveArticleIndentation). */
    public String articleId = "3001", unitId = "501";
    /** The books 更换教材 offers: id, name, version id and name, level id and name; a version named （双新） is a double-new book. */
    private final String[][] bookNames = {{"3001", "七年级上册", "11", "人教版", "7", "七年级"}, {"3002", "七年级下册", "11", "人教版", "7", "七年级"},
            {"3101", "高一上册", "12", "沪教（双新）", "10", "高一"}};
    public final List<String[]> units = new CopyOnWriteArrayList<>();
    public final List<Homework> homeworks = new CopyOnWriteArrayList<>();
    /** Each teacher's question basket in the shape of TrainNameTypeBean: [{Name, Count, Times, List: [{TaskId, QIds: [{QId}]}]}]. */
    public final Map<Integer, JsonArray> baskets = new java.util.concurrent.ConcurrentHashMap<>();
    /** The trains of every unit: train id, train name, then its tasks as id:name:question count. */
    public final String[][] trains = {{"tr1", "听力训练", "tk1:听力选择:2", "tk2:听后应答:1"}, {"tr2", "口语训练", "tk3:朗读句子:2"}, {"tr3", "写作训练", "tk4:书面表达:1"},
            {"tr4", "词汇语法", "tk5:单词跟读:2", "tk6:单项选择:2", "tk7:单词填空:2", "tk8:词形转换:1", "tk9:选词填空:1"},
            {"tr5", "阅读训练", "tk10:完形填空:1", "tk11:阅读理解:2", "tk12:阅读填空:2", "tk13:短文选词:2", "tk14:短文填空:1", "tk15:补全对话:1", "tk16:任务型阅读:1", "tk17:短文朗读:1"}};
    /**
     * The questions of each task as the player shows them (PreviewPlayerRoutes' preview): task id, page type
     * (":scoreInterType" for spoken pages), the group's subject as content|direction|audio|picture,
     * then question N as content|direction (options)|answer|audio|picture. Audio and pictures are
     * paths on ExamPlayerRoutes' resource host.
     */
    public final String[][] pages = {
            {"tk1", "35", "", "What does Tom like?|tea#milk#coffee|A|audio/tk1-1.mp3", "Where does Tom live?|Paris#London#Rome|B|audio/tk1-2.mp3"},
            {"tk2", "3:4", "", "What's your name?||My name is Gina.|audio/tk2-1.mp3"},
            {"tk3", "32:4", "", "How are you?||How are you?", "I am fine, thank you.||I am fine, thank you."},
            {"tk4", "18:18", "", "Write about your family and take a photo of your writing.||My family"},
            {"tk5", "1:4", "", "apple||apple", "good morning||good morning"},
            {"tk6", "35", "", "It's ___ apple.|a#an#the|B||img/apple.png", "They ___ friends.|is#are#am|B"},
            {"tk7", "15", "Fill in the blanks.", "I ___ to school yesterday.||went", "She ___ a book last night.||read"},
            {"tk8", "42", "Use the right form of the word.", "He ___ (go) home yesterday.||went"},
            {"tk9", "36", "", "I ## tea and ## milk.|like#hate|like#hate"},
            {"tk10", "22", "", "I ___ Tom. He ___ my friend.||am#is|audio/tk10-1.mp3"},
            {"tk11", "34", "Read and choose.|Tom lives in London. He likes tea.||img/london.png", "Where does Tom live?|Paris#London#Rome|B", "What does he like?|tea#milk#coffee|A"},
            {"tk12", "41", "Read and answer.|Tom lives in London. He likes tea.", "Where does Tom live?||London", "What does he like?||tea"},
            {"tk13", "43", "Tom ___ tea and ___ milk.|likes#hates", "1||A", "2||B"},
            {"tk14", "44", "Read and fill in the blanks.|Tom likes tea and milk.", "Tom likes ___ and ___.||tea#milk"},
            {"tk15", "56", "A: Hi! B: ___|Hello!#Bye!", "1||A"},
            {"tk16", "95", "Read and fill.|Tom drinks tea and milk every day.", "Tom drinks ___ and ___.||tea#milk"},
            {"tk17", "2:3", "", "Tom likes tea.||Tom likes tea."}};
    /** The page of a task ("tk6"), or null. */
    String[] page(String task) {
        for (String[] p : pages) if (p[0].equals(task)) return p;
        return null;
    }

    /** A task's name as its train lists it ("tk6" is 单项选择); the id itself when no train does. */
    String taskName(String task) {
        for (String[] tr : trains) for (int k = 2; k < tr.length; k++) if (tr[k].startsWith(task + ":")) return tr[k].split(":")[1];
        return task;
    }

    /** The compositions of the writing task tk4 (DisplayType 5): id, title, requirement; saveWritingProposition adds one. */
    public final List<String[]> compositions = new CopyOnWriteArrayList<>();
    /** Set by a test to make the assigning paths answer with this failure message. */
    public String failAssign;

    private final Store store;
    private final Backend backend;

    TextbookRoutes(Backend b) {
        backend = b;
        store = b.store();
        units.add(new String[]{"501", "Unit 1 My name's Gina."});
        units.add(new String[]{"502", "Unit 2 This is my sister."});
        compositions.add(new String[]{"c1", "My family", "介绍你的家人，不少于60词。"});
        b.route("Easy/ContainerModuleRelation/GetBindExaminations", this::papers);
        b.route("Easy/TeachingModule/List", this::modules);
        b.route("Easy/TeachingVideo/Videos", this::videos);
        b.route("teacher/EditHomework", this::edit);
        b.route("shopping/getShopping", this::basket);
        b.route("shopping/removeShopping", r -> single(r, false));
        b.route("shopping/saveIncrementShopping", r -> single(r, true));
        b.route("shopping/saveShopping", this::saveBasket);
        b.route("teacher/getArticleIndentation", this::indentation);
        b.route("Student/GetQuestionAnswers", this::answers);
        b.route("teacher/getArticleList", this::books);
        b.route("teacher/getArticleQuestionList", this::taskQuestions);
        b.route("teacher/getArticleSearchextend", this::book);
        b.route("teacher/getArticleTeachStageList", this::stageQuestions);
        b.route("teacher/getArticleSearchStage", this::stages);
        b.route("teacher/getArticleUnit", this::units);
        b.route("teacher/GetHomeworkDetail", this::detail);
        b.route("teacher/GetQuestionStatus", this::status);
        b.route("teacher/saveArticleIndentation", this::saveIndentation);
        b.route("teacher/saveWritingProposition", this::saveComposition);
        b.route("teacher/SetEasyExamHomework", r -> assign(r, "exam", true));
        b.route("teacher/setHomework", r -> assign(r, "textbook", false));
        b.route("teacher/SetWritingHomework", r -> assign(r, "writing", true));
        b.route("WordHomework/setHomework", r -> assign(r, "word", true));
    }

    /** GetArticleIndenTationBean {Code, Message, Data: {ArticleId, ArticleName, VerId, VerName, ...}}. */
    private Object indentation(Req r) {
        Map<String, Object> out = obj("Code", "0000", "Message", "查询成功");
        String[] book = bookNames[0];
        for (String[] b : bookNames) if (b[0].equals(articleId)) book = b;
        out.put("Data", obj("ArticleId", articleId, "ArticleName", book[1], "VerId", book[2], "VerName", book[3],
                "LevelId", book[4], "LevelName", book[5], "StageId", "", "UnitId", unitId));
        return out;
    }

    /** Body {Record: {ArticleId, ...}}: the book the teacher changes to. */
    private Object saveIndentation(Req r) {
        JsonObject record = r.json().has("Record") ? r.json().getAsJsonObject("Record") : r.json();
        if (record.has("ArticleId") && !record.get("ArticleId").isJsonNull()) articleId = record.get("ArticleId").getAsString();
        if (record.has("UnitId") && !record.get("UnitId").isJsonNull()) unitId = record.get("UnitId").getAsString();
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

    /** TeacherModuleBean {code, result: [{id, name, moduleType, ...}]} of the book and unit; a module's id is its unit's id * 10 + n. */
    private Object modules(Req r) {
        List<Object> result = new ArrayList<>();
        String[] names = {"双新作业", "视频作业", "DIY练习", "模考学情"};
        int[] types = {1, 2, 6, 7};
        for (int i = 0; i < names.length; i++) {
            result.add(obj("id", r.intParam("UnitId", 0) * 10 + i, "name", names[i], "moduleType", types[i], "sequence", i, "enabled", true,
                    "unitId", r.intParam("UnitId", 0), "semesterName", r.param("SemesterName")));
        }
        return Backend.gateway(result);
    }

    /**
     * The assigning paths: body {TeachId, Title, BTime, ETime, FTimes, CUsers: [{ClassId, Users}], QList}.
     * setHomework answers SaveShoppingBean (Code "0000"); the others BaseBeans (Code 0). The check list
     * gets each: a paper (exam) as type 46, pushed to the classes as a container of ExamRoutes whose
     * homework id it takes; writing as type 10 with its first question's title; textbook and word homework as
     * the book's type 6.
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
                if (t.has("QIds")) for (JsonElement q : t.getAsJsonArray("QIds")) h.questionIds.add(q.getAsJsonObject().get("Id").getAsString());
            }
        }
        addUsers(h, body.has("CUsers") ? body.getAsJsonArray("CUsers") : body.getAsJsonArray("ClassUserList"));
        ExamRoutes exams = backend.group(ExamRoutes.class);
        ExamRoutes.Push push = null;
        if (kind.equals("exam")) {
            push = exams.push(exams.paper(body.get("FromId").getAsInt()).id, h.teachId, h.classIds.stream().mapToInt(Integer::intValue).toArray());
            push.beginTime = h.begin;
            push.endTime = h.end;
            h.id = push.homeworkId;
        }
        String writingTitle = null;
        if (kind.equals("writing") && body.has("QuestionList")) {
            Object first = body.getAsJsonArray("QuestionList").get(0).getAsJsonObject().get("BigQuestionId").getAsInt();
            for (List<Object> list : backend.group(WritingRoutes.class).writeQuestions.values()) {
                for (Object q : list) if (((Map<?, ?>) q).get("Id").equals(first)) writingTitle = (String) ((Map<?, ?>) q).get("QuestionTitle");
            }
        }
        homeworks.add(h);
        String type = kind.equals("exam") ? "46" : kind.equals("writing") ? "10" : "6";
        for (CheckRoutes.Homework c : backend.group(CheckRoutes.class).assign(h.id, h.teachId, h.title, type, h.begin, h.end, writingTitle, h.classIds, h.students)) {
            if (push == null) continue;
            c.fromId = push.containerId;
            c.resourceId = push.resourceId;
            c.totalScore = body.get("TotalScore").getAsFloat();
        }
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
        CheckRoutes.Homework c = backend.group(CheckRoutes.class).homework(h.id);
        backend.group(CheckRoutes.class).assign(h.id, h.teachId, h.title, c.type, c.beginTime, c.endTime, c.content, h.classIds, h.students);
        return obj("Code", "0000", "Message", "布置成功");
    }

    /**
     * ?teachingModuleId ; DoubleNewHwBean {code, result: [{id, containerId, containerName, resourceId, ...}]}: ExamRoutes' papers
     * 501 and 502 (ExamPlayerRoutes serves their questions), bound to the modules of Unit 1 (501); other modules have none.
     */
    private Object papers(Req r) {
        List<Object> result = new ArrayList<>();
        for (int i = 1; i <= 2 && r.intParam("teachingModuleId", 0) / 10 == 501; i++) {
            result.add(obj("id", 80 + i, "containerId", 500 + i, "containerName", "Unit 1 双新试卷" + i, "resourceId", 700 + i,
                    "resourceName", "人教版", "gradeName", "七年级", "examinationType", 1, "totalScore", 10.0, "subQuestionCount", 2));
        }
        return Backend.gateway(result);
    }

    /** ?teachingModuleId ; DoubleNewExamBean {code, result: [{id, name, cover, videoFilePath}]}: one video, bound to the modules of Unit 1 (501). */
    private Object videos(Req r) {
        List<Object> result = new ArrayList<>();
        if (r.intParam("teachingModuleId", 0) / 10 == 501) result.add(obj("id", 91, "name", "Unit 1 微课", "cover", "", "videoFilePath", "http://127.0.0.1/video/91.mp4"));
        return Backend.gateway(result);
    }

    /** AllArticlesBean {Code, Articles: [{Id (version), Name, List: [{Id (level), Name, List: [{Id (book), Name, Type}]}]}]}. */
    private Object books(Req r) {
        List<Object> versions = new ArrayList<>();
        Map<String, List<Object>> levels = new java.util.LinkedHashMap<>(), books = new java.util.LinkedHashMap<>();
        for (String[] b : bookNames) {
            String level = b[2] + "/" + b[4];
            if (!levels.containsKey(b[2])) versions.add(obj("Id", b[2], "Name", b[3], "List", levels.computeIfAbsent(b[2], k -> new ArrayList<>())));
            if (!books.containsKey(level)) levels.get(b[2]).add(obj("Id", b[4], "Name", b[5], "List", books.computeIfAbsent(level, k -> new ArrayList<>())));
            books.get(level).add(obj("Id", b[0], "Name", b[1], "Type", 6, "Status", "2"));
        }
        return obj("Code", "0000", "Message", "查询成功", "Articles", versions);
    }

    /** SingleArticlesBean {Code, ImgUrl, Levels: [stage {Id, Name, Type, NextLevels: [unit {NextLevels: [train {NextLevels: [task]}]}]}]}. */
    private Object book(Req r) {
        String book = r.param("ArticleId");
        List<Object> stagesOut = new ArrayList<>();
        String[] stageNames = {"同步练习", "教材跟读"};
        for (int s = 0; s < stageNames.length; s++) {
            List<Object> unitsOut = new ArrayList<>();
            for (int u = 0; u < units.size(); u++) {
                List<Object> trainsOut = new ArrayList<>();
                for (int t = 0; t < trains.length; t++) {
                    List<Object> tasks = new ArrayList<>();
                    for (int k = 2; k < trains[t].length; k++) {
                        String[] task = trains[t][k].split(":");
                        tasks.add(obj("Id", task[0], "Name", task[1], "QType", "1", "Sort", k - 1, "AnsTimes", "60"));
                    }
                    trainsOut.add(obj("Id", trains[t][0], "Name", trains[t][1], "Sort", t + 1, "NextLevels", tasks));
                }
                unitsOut.add(obj("Id", units.get(u)[0], "Name", units.get(u)[1], "Sort", u + 1, "Type", 6, "NextLevels", trainsOut));
            }
            stagesOut.add(obj("Id", "s" + (s + 1), "Name", stageNames[s], "Sort", s + 1, "Type", 6, "ArticleId", book, "NextLevels", unitsOut));
        }
        return obj("Code", "0000", "Message", "查询成功", "ArticleId", book, "ImgUrl", "",
                "Config", obj("HomeworkType", "6", "Level1", "StageId", "Level2", "UnitId", "Level3", "TrainId", "Level4", "TaskId"), "Levels", stagesOut);
    }

    /** AllQuestionListBean {Code, List: [{Id, TaskId, TrainId, TrainName, AnsTimes}]}: the questions of ?UnitId. */
    private Object stageQuestions(Req r) {
        List<Object> list = new ArrayList<>();
        String unit = r.param("UnitId");
        for (String[] train : trains) {
            for (int k = 2; k < train.length; k++) {
                String[] task = train[k].split(":");
                for (int q = 1; q <= Integer.parseInt(task[2]); q++) {
                    list.add(obj("Id", unit + "-" + task[0] + "-q" + q, "TaskId", task[0], "TrainId", train[0], "TrainName", train[1], "AnsTimes", "60"));
                }
            }
        }
        return obj("Code", "0000", "Message", "查询成功", "List", list);
    }

    /** ?UserId= ; GetShoppingBean {Code, Shopping: {UserId, List}}. */
    private Object basket(Req r) {
        int user = r.intParam("UserId", 0);
        JsonArray list = baskets.get(user);
        return obj("Code", "0000", "Message", "查询成功", "Shopping", obj("UserId", "" + user, "List", list == null ? new JsonArray() : list));
    }

    /** Body {Token, Shopping: {UserId, List}}: the whole basket replaced; {Token, UserId} empties it. */
    private Object saveBasket(Req r) {
        JsonObject shopping = r.json().has("Shopping") ? r.json().getAsJsonObject("Shopping") : r.json();
        baskets.put(shopping.get("UserId").getAsInt(), shopping.has("List") ? shopping.getAsJsonArray("List") : new JsonArray());
        return obj("Code", "0000", "Message", "保存成功");
    }

    /** Body {UserId, Name (train), TaskId, QId, ...}: one question added to or taken from the basket. */
    Object single(Req r, boolean add) {
        JsonObject b = r.json();
        JsonArray list = baskets.computeIfAbsent(b.get("UserId").getAsInt(), k -> new JsonArray());
        String name = b.get("Name").getAsString(), taskId = b.get("TaskId").getAsString(), qId = b.get("QId").getAsString();
        JsonObject group = null, task = null;
        for (JsonElement g : list) if (g.getAsJsonObject().get("Name").getAsString().equals(name)) group = g.getAsJsonObject();
        if (group == null && add) {
            group = new JsonObject();
            group.addProperty("Name", name);
            group.addProperty("Count", 0);
            group.addProperty("Times", 0);
            group.add("List", new JsonArray());
            list.add(group);
        }
        if (group == null) return obj("Code", "0000", "Message", "操作成功");
        for (JsonElement t : group.getAsJsonArray("List")) if (t.getAsJsonObject().get("TaskId").getAsString().equals(taskId)) task = t.getAsJsonObject();
        if (task == null && add) {
            task = new JsonObject();
            task.addProperty("TaskId", taskId);
            task.add("QIds", new JsonArray());
            group.getAsJsonArray("List").add(task);
        }
        if (task == null) return obj("Code", "0000", "Message", "操作成功");
        JsonArray qIds = task.getAsJsonArray("QIds");
        for (int i = qIds.size() - 1; i >= 0; i--) {
            if (qIds.get(i).getAsJsonObject().get("QId").getAsString().equals(qId)) {
                if (add) return obj("Code", "0000", "Message", "操作成功");
                qIds.remove(i);
                group.addProperty("Count", group.get("Count").getAsInt() - 1);
            }
        }
        if (add) {
            JsonObject q = new JsonObject();
            q.addProperty("QId", qId);
            qIds.add(q);
            group.addProperty("Count", group.get("Count").getAsInt() + 1);
        }
        return obj("Code", "0000", "Message", "操作成功");
    }

    /** ListenerQuestionListBean {Code, List: [{Id, Name, QType, AnsTimes, DisplayType 2}]}: the questions of ?TaskId. */
    private Object taskQuestions(Req r) {
        String task = r.param("TaskId");
        List<Object> list = new ArrayList<>();
        if ("tk4".equals(task)) {
            for (String[] c : compositions) list.add(obj("Id", c[0], "Name", c[1], "Option", c[2], "QType", "5", "AnsTimes", "900", "DisplayType", 5));
        }
        for (String[] train : trains) {
            for (int k = 2; k < train.length; k++) {
                String[] t = train[k].split(":");
                if (!t[0].equals(task)) continue;
                for (int q = 1; q <= Integer.parseInt(t[2]); q++) {
                    list.add(obj("Id", r.param("UnitId") + "-" + t[0] + "-q" + q, "Name", t[1] + " 第" + q + "题", "QType", q == 2 ? 3 : 1, "AnsTimes", "60", "DisplayType", 2));
                }
            }
        }
        return obj("Code", "0000", "Message", "查询成功", "CurPage", 1, "PageSize", 20, "TotalNum", list.size(), "List", list);
    }

    /** Form teacherId, questionIds (comma separated); QuestionStatusBean {Code, Data, SubQuestionIds}: those already assigned. */
    private Object status(Req r) {
        List<String> assigned = new ArrayList<>();
        String ids = r.param("questionIds");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            for (Homework h : homeworks) if (h.teachId == r.intParam("teacherId", 0) && h.questionIds.contains(id) && !assigned.contains(id)) assigned.add(id);
        }
        return obj("Code", 0, "Message", "查询成功", "Data", !assigned.isEmpty(), "SubQuestionIds", assigned);
    }

    /**
     * ?questionId= as the chooser (501-tk3-q1) or the preview (5010301) names it ; SubjectiveBean {Code 0,
     * Data: [{Id, Answers}]}: the question's reference answer from pages, no Answers for an unknown question.
     */
    private Object answers(Req r) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)-tk(\\d+)-q(\\d+)|(\\d+)(\\d\\d)(\\d\\d)").matcher(String.valueOf(r.param("questionId")));
        int id = 0;
        List<String> answers = new ArrayList<>();
        if (m.matches()) {
            int g = m.group(1) != null ? 1 : 4, task = Integer.parseInt(m.group(g + 1)), q = Integer.parseInt(m.group(g + 2));
            id = Integer.parseInt(m.group(g)) * 10000 + task * 100 + q;
            String[] p = page("tk" + task);
            if (p != null && q >= 1 && q <= p.length - 3) answers.add((p[2 + q] + "||").split("\\|", -1)[2]);
        }
        answers.removeIf(String::isEmpty);
        List<Object> data = new ArrayList<>();
        data.add(obj("Id", id, "Answers", answers));
        return obj("Code", 0, "Message", "成功", "Data", data);
    }

    /** Form ConditionString, Condition (StageId,UnitId,TrainId,TaskId), Title, Requirement, UserId ; CompsitionBean {Code, Message}. */
    private Object saveComposition(Req r) {
        if (r.param("Title") == null || r.param("Title").isEmpty()) return obj("Code", "1001", "Message", "作文题目不能为空");
        compositions.add(new String[]{"c" + (compositions.size() + 1), r.param("Title"), r.param("Requirement")});
        return obj("Code", "0000", "Message", "保存成功");
    }
}
