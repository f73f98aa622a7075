// Stand-in backend: DIY homework, one-question evaluation, writing topics and scales,
// handwriting upload and the object storage bucket that OssUploader puts files into.
package backend;

import static backend.Backend.gateway;
import static backend.Backend.obj;
import static backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;

public class WritingRoutes {
    public static final String OSS_HOST = "oss8.storage.example";

    /** A composition topic (proposition) of a teacher. */
    public static class Proposition {
        public int id, userId, scaleId;
        public String title, requirement, literaryForm, gradeName, language, scaleName;
        public List<String> imageUrls = new ArrayList<>();
    }

    /** A writing scale; Details as the app sent them. */
    public static class Scale {
        public int id, teacherId, categoryId, levelType;
        public String title, remark, categoryName;
        public double totalScore;
        public JsonArray details = new JsonArray();
    }

    /** One student's writing in a homework, as WritingStudentQuestionDetail answers it. */
    public static class Writing {
        public int homeworkId, studentId, totalScore = 25;
        public String realName, gradeName, className, studentNo, title, requirement, beginTime, endTime;
        public double contentScore, languageScore, structScore;
        public List<Draft> drafts = new ArrayList<>();
        /** Judged off the topic; the errors found in it. */
        public boolean offTopic;
        public List<String> errors = new ArrayList<>();
    }

    /** A draft of a writing: its text as the JSON string the app parses (ass_Title, ass_Body, ass_Comment, ass_PrintData). */
    public static class Draft {
        public int id;
        public double score;
        public String content, contentScore, languageScore, structScore;
    }

    /** A photo of a handwritten composition; studentId 0 while unmatched. */
    public static class Photo {
        public int id, homeworkId, classId, batchNo, studentId, matchType;
        public String imageUrl, studentName, recognizedName;
    }

    /** An upload round of photos for one homework and class; status 1 once completed. */
    public static class Batch {
        public int id, homeworkId, classId, batchNo, status;
    }

    /** A teacher's comment on one question of a type-25 homework. */
    public static class Comment {
        public int businessId;
        public String classId, queNum, text, audio;
    }

    public final List<Proposition> propositions = new CopyOnWriteArrayList<>();
    public final List<Writing> writings = new CopyOnWriteArrayList<>();
    public final List<Photo> photos = new CopyOnWriteArrayList<>();
    public final List<Batch> batches = new CopyOnWriteArrayList<>();
    /** Type-25 homeworks as the app posted them, with "id" added. */
    public final List<JsonObject> wisdomScores = new CopyOnWriteArrayList<>();
    public final List<Comment> comments = new CopyOnWriteArrayList<>();
    /** DIY homeworks as the app sent them (AssignDIYHomeworkBeanJson or, type 71, AssignDiyVideoHomeworkBeanJson); seeded with CheckRoutes' 302. */
    public final List<JsonObject> diyHomeworks = new CopyOnWriteArrayList<>();
    /** 中考 writing/translation questions (WriteListBean's ResultData) by directory item of 南京's catalog (ExamResourceRoutes.CATALOG): 801 书面表达, 802 翻译. */
    public final Map<Integer, List<Object>> writeQuestions = new ConcurrentHashMap<>();
    /** Each teacher's writing/translation basket: AddShopping's Question objects, sub-questions merged per BigQuestionId. */
    public final Map<Integer, List<JsonObject>> writeBaskets = new ConcurrentHashMap<>();
    /** Words for word homework (WordHomeworkListBean's ResultData). */
    public final List<Map<String, Object>> words = new CopyOnWriteArrayList<>();
    /** Each teacher's word basket: the QIds added. */
    public final Map<Integer, List<Integer>> wordBaskets = new ConcurrentHashMap<>();
    /** The request that put each word in a basket, by "teacher/QId": its ArticleId, Unit, UnSort and ConTypeId. */
    private final Map<String, Req> wordAdds = new ConcurrentHashMap<>();
    /** Files sent to the gateway's upload paths: URL handed out → multipart body text. */
    public final Map<String, String> uploads = new ConcurrentHashMap<>();
    private final Backend backend;
    public final List<Scale> scales = new CopyOnWriteArrayList<>();
    /** Object storage: key → bytes. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private int nextId = 1;

    WritingRoutes(Backend b) {
        backend = b;
        String[][] wordList = {{"901", "hometown", "n. 家乡", "必修"}, {"902", "travel", "v. 旅行", "必修"}, {"903", "memory", "n. 记忆", "选修"}};
        for (String[] w : wordList) { // all in book 1 (中考词汇); level and part-of-speech ids as baseTypes numbers them
            words.add(obj("QuestionId", Integer.parseInt(w[0]), "QuestionContent", w[1], "meaning", w[2], "CurriculumLevel", w[3],
                    "WordBookTypeId", 1, "CurriculumLevelId", "必修".equals(w[3]) ? 1 : 2, "PosType", w[2].startsWith("n.") ? 1 : 2,
                    "CityScoreRate", 0.8, "CityScoreRateText", "80%", "ClassScoreRateText", ""));
        }
        String[][] questions = {{"801", "601", "书面表达：我的家乡", "请以“My Hometown”为题，介绍你的家乡。", "写出家乡的位置和变化，用一般现在时。", "My hometown is a small town by the river."},
                {"801", "602", "书面表达：一次难忘的旅行", "请以“An Unforgettable Trip”为题，写一次旅行。", "按时间顺序写经过和感受，用一般过去时。", "Last summer I travelled to Hangzhou with my family."},
                {"802", "603", "翻译：句子翻译", "我们应该保护环境。", "should 后接动词原形；保护 protect。", "We should protect the environment."}};
        for (String[] q : questions) {
            int id = Integer.parseInt(q[1]);
            List<Object> subs = java.util.Collections.singletonList(obj("Id", id * 10 + 1, "BigQuestionId", id, "QuestionTypeId", 7, "PrepareTime", 600, "Score", 15,
                    "QuestionContent", q[3], "ErrorAnalysis", q[4], "RightAnswer", q[5]));
            writeQuestions.computeIfAbsent(Integer.parseInt(q[0]), k -> new CopyOnWriteArrayList<>())
                    .add(obj("Id", id, "QuestionTitle", q[2], "QuestionType", 7, "PrepareTime", 600, "SubQuestionList", subs));
        }
        diyHomeworks.add(com.google.gson.JsonParser.parseString("{Id: 302, TeachId: 10001, Title: 'Unit 2 DIY 口语', DIYList: [{QuestionContent: "
                + "'Introduce your family.', AnswerType: 1, RecordTime: 60}]}").getAsJsonObject());
        b.hostRoute(OSS_HOST, this::oss);
        b.route("api/Scale/Save", this::saveScale);
        b.route("common/GetBaseTypeByGroupType", this::baseTypes);
        b.route("Easy/DataDictionary", this::dictionary);
        b.route("Easy/WritingProposition", this::propositions);
        b.route("Easy/WritingProposition/SetScaleId", this::setScale);
        b.route("Easy/WritingRequirementImage", r -> gateway(r.param("ImageUrl")));
        b.route("DeleteByUser", this::deleteProposition);
        b.route("Easy/WisdomScore", this::publishWisdomScore);
        b.route("Easy/WisdomScoreTeaQue", this::comment);
        b.route("api/Directory/GetTwoLevel", r -> {
            // Each catalog's own 写/译专项 entry; only 南京's types (801, 802) hold questions.
            int catalog = r.intParam("catalogId", 0), id = catalog == ExamResourceRoutes.CATALOG ? 800 : catalog * 10;
            return obj("Code", 0, "Message", "", "Data", java.util.Collections.singletonList(obj("DirectoryItem", obj("Id", id, "Name", "写/译专项", "CatalogId", catalog),
                    "Children", java.util.Arrays.asList(obj("Id", id + 1, "ParentId", id, "Name", "书面表达"), obj("Id", id + 2, "ParentId", id, "Name", "翻译")))));
        });
        b.route("GeneratePaper/AddShopping", this::addWrite);
        b.route("GeneratePaper/ClearShopping", r -> {
            writeBaskets.remove(r.intParam("UserId", 0));
            return code(0, "");
        });
        b.route("GeneratePaper/GetShopping", this::writeBasket);
        b.route("GeneratePaper/HighSchoolEntranceQuestions", r -> obj("Code", 0, "Message", "", "Data", obj("TotalRecords",
                writeQuestions.getOrDefault(r.intParam("DirectoryItemId", 0), new ArrayList<>()).size(),
                "ResultData", r.intParam("PageIndex", 1) > 1 ? new ArrayList<>() : writeQuestions.getOrDefault(r.intParam("DirectoryItemId", 0), new ArrayList<>()))));
        b.route("GeneratePaper/RemoveShopping", this::removeWrite);
        b.route("HomeworkCheck/DraftContrast", this::draftContrast);
        b.route("WordBookType/all", r -> obj("Code", 0, "Message", "", "Data", java.util.Arrays.asList(
                obj("Id", 1, "TypeName", "中考词汇", "BookName", "中考词汇"), obj("Id", 24, "TypeName", "自定义词汇", "BookName", "自定义词汇"))));
        b.route("WordHomework/PagedList", this::wordList);
        b.route("WordHomeworkshopping/getShopping", this::wordBasket);
        b.route("WordHomeworkshopping/removeShopping", r -> {
            wordBaskets.remove(r.intParam("UserId", 0));
            return obj("Code", "0000", "Message", "清空成功");
        });
        b.route("WordHomeworkshopping/removeUnirecordShopping", r -> {
            wordBaskets.getOrDefault(r.intParam("UserId", 0), new ArrayList<>()).remove(Integer.valueOf(r.intParam("QId", 0)));
            return obj("Code", "0000", "Message", "移除成功");
        });
        b.route("WordHomeworkshopping/saveIncrementShopping", r -> {
            List<Integer> basket = wordBaskets.computeIfAbsent(r.intParam("UserId", 0), k -> new CopyOnWriteArrayList<>());
            if (basket.contains(r.intParam("QId", 0))) return obj("Code", "1001", "Message", "该词汇已在试题篮中");
            basket.add(r.intParam("QId", 0));
            wordAdds.put(r.intParam("UserId", 0) + "/" + r.intParam("QId", 0), r);
            return obj("Code", "0000", "Message", "添加成功");
        });
        b.route("HomeworkCheck/WritingStudentQuestionDetail", this::writingDetail);
        b.route("Scale/GetHomeworkScales", this::scaleList);
        b.route("teacher/SetDIYHomework", this::assignDiy);
        b.route("TeachWriting/Photo/CompleteBatch", this::completeBatch);
        b.route("TeachWriting/Photo/Delete", this::deletePhoto);
        b.route("TeachWriting/Photo/LatestBatch", this::latestBatch);
        b.route("TeachWriting/Photo/ManualMatch", this::manualMatch);
        b.route("TeachWriting/Photo/Overview", r -> overview(r.intParam("homeworkId", 0), r.intParam("classId", 0), r.intParam("batchNo", 1)));
        b.route("TeachWriting/Photo/OverviewByBatch", r -> overview(r.intParam("homeworkId", 0), r.intParam("classId", 0), r.intParam("batchNo", 1)));
        b.route("TeachWriting/Photo/RemoveMatch", this::removeMatch);
        b.route("TeachWriting/Photo/Save", this::savePhotos);
        b.route("Upload/Res", this::upload);
        b.route("Upload/Streaming/UploadFile", this::upload);
    }

    /**
     * Keeps each object under the request path as the body text re-encoded in UTF-8, so the stored
     * bytes are those of the decoded text rather than necessarily the bytes sent, which a real
     * object store keeps as they arrive. Every method other than PUT is treated as a read here, so
     * a DELETE or HEAD gets the object back, where a real object store would delete it or answer
     * with headers only.
     */
    private Object oss(Req r) {
        if ("PUT".equals(r.method)) {
            objects.put(r.path, r.body.getBytes(StandardCharsets.UTF_8));
            return new MockResponse();
        }
        byte[] bytes = objects.get(r.path);
        return bytes == null ? new MockResponse().setResponseCode(404) : Backend.file(bytes, "application/octet-stream");
    }

    private static Map<String, Object> fail(int code, String message) {
        return obj("code", code, "message", message);
    }

    /** DictType WRITING_LITERARY_FORM (topic forms) or DIY_RECORD_TIME (answer lengths). */
    private Object dictionary(Req r) {
        String type = r.param("DictType");
        String[] values = "DIY_RECORD_TIME".equals(type) ? new String[]{"30", "60", "120", "180"}
                : "WRITING_LITERARY_FORM".equals(type) ? new String[]{"记叙文", "议论文", "说明文", "应用文"} : new String[0];
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            data.add(obj("id", i + 1, "dictType", type, "dictKey", String.valueOf(i + 1), "dictValue", values[i]));
        }
        return gateway(obj("totalCount", data.size(), "pageIndex", 1, "data", data));
    }

    /** GET lists the teacher's topics (Keyword filters titles); POST creates one. */
    private Object propositions(Req r) {
        int userId = r.intParam("UserId", 0);
        if ("POST".equals(r.method)) {
            String title = r.param("Title");
            if (title == null || title.trim().isEmpty()) return fail(400, "题目不能为空");
            Proposition p = new Proposition();
            p.id = nextId++;
            p.userId = userId;
            p.title = title;
            p.requirement = r.param("Requirement");
            p.literaryForm = r.param("LiteraryForm");
            p.gradeName = r.param("GradeName");
            p.language = r.param("Language");
            JsonElement urls = r.member("ImageUrls");
            if (urls != null && urls.isJsonArray()) for (JsonElement u : urls.getAsJsonArray()) p.imageUrls.add(u.getAsString());
            propositions.add(p);
            return gateway(p.id);
        }
        String keyword = r.param("Keyword");
        List<Proposition> out = new ArrayList<>();
        for (Proposition p : propositions) {
            if (p.userId == userId && (keyword == null || p.title.contains(keyword))) out.add(p);
        }
        return gateway(obj("totalCount", out.size(), "data", out));
    }

    private Proposition proposition(int id) {
        for (Proposition p : propositions) if (p.id == id) return p;
        return null;
    }

    /** .../WritingProposition/{id}/DeleteByUser */
    private Object deleteProposition(Req r) {
        String[] parts = r.path.split("/");
        Proposition p = proposition(Integer.parseInt(parts[parts.length - 2]));
        if (p == null) return fail(404, "命题不存在");
        propositions.remove(p);
        return gateway(true);
    }

    /** {id, linkId}: linkId 0 is the system scale. */
    private Object setScale(Req r) {
        Proposition p = proposition(r.intParam("id", 0));
        if (p == null) return fail(404, "命题不存在");
        int scaleId = r.intParam("linkId", 0);
        Scale s = scale(scaleId);
        if (scaleId != 0 && s == null) return fail(404, "量表不存在");
        p.scaleId = scaleId;
        p.scaleName = s == null ? null : s.title;
        return gateway(true);
    }

    private Scale scale(int id) {
        for (Scale s : scales) if (s.id == id) return s;
        return null;
    }

    /** groupType ScaleCategory: the scale categories (听, 说, 读, 写). */
    private Object baseTypes(Req r) {
        List<Object> data = new ArrayList<>();
        String group = r.param("groupType");
        if ("ScaleCategory".equalsIgnoreCase(group) || "WordCurriculumLevel".equalsIgnoreCase(group) || "WordPosType".equalsIgnoreCase(group)) {
            String[] names = "ScaleCategory".equalsIgnoreCase(group) ? new String[]{"听", "说", "读", "写"}
                    : "WordPosType".equalsIgnoreCase(group) ? new String[]{"名词", "动词"} : new String[]{"必修", "选修"};
            for (int i = 0; i < names.length; i++) data.add(obj("Id", i + 1, "Name", names[i], "Sort", i + 1));
        }
        return obj("Code", 0, "Message", "", "Data", data);
    }

    private Object scaleList(Req r) {
        int teacherId = r.intParam("teacherId", 0), categoryId = r.intParam("CategoryId", 0);
        String search = r.param("searchValue");
        List<Object> data = new ArrayList<>();
        for (Scale s : scales) {
            if (s.teacherId != teacherId || (categoryId != 0 && s.categoryId != categoryId)) continue;
            if (search != null && !search.isEmpty() && !s.title.contains(search)) continue;
            data.add(obj("Id", s.id, "Title", s.title, "Remark", s.remark, "CategoryId", s.categoryId, "CategoryName", s.categoryName,
                    "LevelType", s.levelType, "TotalScore", s.totalScore, "TeacherId", s.teacherId, "Details", s.details));
        }
        return obj("Code", 0, "Message", "", "Data", data);
    }

    private Object saveScale(Req r) {
        String title = r.param("Title");
        if (title == null || title.isEmpty()) return obj("Code", 1, "Message", "量表名称不能为空", "Data", false);
        Scale s = new Scale();
        s.id = 100 + nextId++;
        s.teacherId = r.intParam("TeacherId", 0);
        s.title = title;
        s.remark = r.param("Remark");
        s.categoryId = r.intParam("CategoryId", 0);
        s.categoryName = r.param("CategoryName");
        s.levelType = r.intParam("LevelType", 1);
        JsonElement details = r.member("Details");
        if (details != null && details.isJsonArray()) s.details = details.getAsJsonArray();
        for (JsonElement d : s.details) {
            JsonObject o = d.getAsJsonObject();
            if (o.has("Score")) s.totalScore += o.get("Score").getAsDouble();
        }
        scales.add(s);
        return obj("Code", 0, "Message", "", "Data", true);
    }

    /** A multipart file kept under a new URL; the gateway answers {code: 200, result: url}. */
    private Object upload(Req r) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(r.body);
        if (!m.find()) return fail(400, "没有文件");
        String url = "https://" + OSS_HOST + "/res/" + nextId++ + "_" + m.group(1);
        uploads.put(url, r.body);
        return gateway(url);
    }

    /** Type25Bean: answered per class at Easy/WisdomScore/{id}/{classId}. */
    private Object publishWisdomScore(Req r) {
        JsonObject ws = r.json();
        if (!ws.has("title") || ws.get("title").getAsString().isEmpty()) return fail(400, "标题不能为空");
        return gateway(addWisdomScore(ws));
    }

    /** Keeps a type-25 homework (Type25Bean's JSON) under a new id, with its detail per class of its students; the check list gets it. */
    public int addWisdomScore(JsonObject ws) {
        int id = nextId++;
        ws.addProperty("id", id);
        wisdomScores.add(ws);
        List<Integer> classIds = new ArrayList<>(), students = new ArrayList<>();
        for (JsonElement rel : ws.getAsJsonArray("wisdomScoreRelationList")) {
            int classId = rel.getAsJsonObject().get("classId").getAsInt();
            backend.route("Easy/WisdomScore/" + id + "/" + classId, q -> gateway(obj("id", id, "classId", classId, "title", ws.get("title").getAsString())));
            if (!classIds.contains(classId)) classIds.add(classId);
            students.add(rel.getAsJsonObject().get("studentId").getAsInt());
        }
        backend.group(CheckRoutes.class).assign(id, ws.get("teacherId").getAsInt(), ws.get("title").getAsString(), "25", str(ws, "beginDate"),
                str(ws, "endDate"), str(ws, "description"), classIds, students);
        return id;
    }

    private JsonObject wisdomScore(int id) {
        for (JsonObject ws : wisdomScores) if (ws.get("id").getAsInt() == id) return ws;
        return null;
    }

    /** {businessId, businessType, classId, queNum, interpretationText | interpretationAudio} */
    private Object comment(Req r) {
        if (wisdomScore(r.intParam("businessId", 0)) == null) return fail(400, "作业不存在");
        Comment c = new Comment();
        c.businessId = r.intParam("businessId", 0);
        c.classId = r.param("classId");
        c.queNum = r.param("queNum");
        c.text = r.param("interpretationText");
        c.audio = r.param("interpretationAudio");
        comments.add(c);
        return gateway(true);
    }

    /** {HomeworkId, userId, Token} */
    private Object writingDetail(Req r) {
        for (Writing w : writings) {
            if (w.homeworkId != r.intParam("HomeworkId", 0) || w.studentId != r.intParam("userId", 0)) continue;
            List<Object> drafts = new ArrayList<>();
            for (Draft d : w.drafts) drafts.add(obj("Id", d.id, "Score", d.score));
            return obj("Code", "0000", "Message", "", "Data", obj("HomeworkId", w.homeworkId, "UserId", w.studentId, "RealName", w.realName,
                    "GradeName", w.gradeName, "ClassName", w.className, "StudentNo", w.studentNo, "WritingTitle", w.title,
                    "WritingRequirement", w.requirement, "WorkhomeBeginTime", w.beginTime, "WorkhomeEndTime", w.endTime,
                    "TotalScore", w.totalScore, "ContentScore", w.contentScore, "LanguageScore", w.languageScore, "StructScore", w.structScore,
                    "ContentScoreTotal", 10, "LanguageScoreTotal", 10, "StructScoreTotal", 5, "OffTopic", w.offTopic ? "1" : "0", "Drafts", drafts));
        }
        return obj("Code", "1001", "Message", "该学生暂无作答");
    }

    /** {CurrentDraft, Token} */
    private Object draftContrast(Req r) {
        for (Writing w : writings) {
            for (Draft d : w.drafts) {
                if (d.id != r.intParam("CurrentDraft", 0)) continue;
                return obj("Code", "0000", "Message", "", "Data", java.util.Collections.singletonList(obj("assignmentHistoryId", d.id,
                        "assignmentHistoryContent", d.content, "content", d.contentScore, "language", d.languageScore, "Struct", d.structScore,
                        "contentTotal", "10", "languageTotal", "10", "StructTotal", "5")));
            }
        }
        return obj("Code", "1001", "Message", "稿件不存在");
    }

    private static Map<String, Object> code(int code, String message) {
        return obj("Code", code, "Message", message);
    }

    private Batch batch(int homeworkId, int classId, int batchNo) {
        Batch latest = null;
        for (Batch b : batches) {
            if (b.homeworkId != homeworkId || b.classId != classId) continue;
            if (b.batchNo == batchNo) return b;
            if (batchNo == 0 && (latest == null || b.batchNo > latest.batchNo)) latest = b;
        }
        return latest;
    }

    /** ?homeworkId=&classId= : the newest batch, Data null before the first. */
    private Object latestBatch(Req r) {
        Batch b = batch(r.intParam("homeworkId", 0), r.intParam("classId", 0), 0);
        Map<String, Object> out = code(0, "");
        out.put("Data", b == null ? null : obj("Id", b.id, "BatchNo", b.batchNo, "Status", b.status));
        return out;
    }

    /**
     * {HomeworkId, ClassId, BatchNo, Photos: [{ImageUrl}]}. The matching reads each photo from the bucket: a
     * photo that shows the name of a student of the class not yet matched goes to that student.
     */
    private Object savePhotos(Req r) {
        int homeworkId = r.intParam("HomeworkId", 0), classId = r.intParam("ClassId", 0), batchNo = r.intParam("BatchNo", 1);
        JsonElement list = r.member("Photos");
        if (list == null || list.getAsJsonArray().size() == 0) return code(1, "请上传照片");
        if (batch(homeworkId, classId, batchNo) == null) {
            Batch b = new Batch();
            b.id = nextId++;
            b.homeworkId = homeworkId;
            b.classId = classId;
            b.batchNo = batchNo;
            batches.add(b);
        }
        for (JsonElement e : list.getAsJsonArray()) {
            Photo p = new Photo();
            p.id = nextId++;
            p.homeworkId = homeworkId;
            p.classId = classId;
            p.batchNo = batchNo;
            p.imageUrl = e.getAsJsonObject().get("ImageUrl").getAsString();
            byte[] bytes = objects.get(p.imageUrl.replaceFirst("^https?://[^/]+/", ""));
            String text = bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
            for (Store.Account s : backend.store().students(classId)) {
                if (text.contains(s.realName) && matched(homeworkId, classId, batchNo, s.id) == null) {
                    p.studentId = s.id;
                    p.studentName = p.recognizedName = s.realName;
                    p.matchType = 1;
                    break;
                }
            }
            photos.add(p);
        }
        return overview(homeworkId, classId, batchNo);
    }

    private Photo matched(int homeworkId, int classId, int batchNo, int studentId) {
        for (Photo p : photos) {
            if (p.homeworkId == homeworkId && p.classId == classId && p.batchNo == batchNo && p.studentId == studentId) return p;
        }
        return null;
    }

    private Photo photo(int id) {
        for (Photo p : photos) if (p.id == id) return p;
        return null;
    }

    /** WriteResultBean of one batch. */
    private Object overview(int homeworkId, int classId, int batchNo) {
        List<Object> matched = new ArrayList<>(), unmatched = new ArrayList<>();
        for (Photo p : photos) {
            if (p.homeworkId != homeworkId || p.classId != classId || p.batchNo != batchNo) continue;
            (p.studentId == 0 ? unmatched : matched).add(obj("Id", p.id, "HomeworkId", p.homeworkId, "ClassId", p.classId, "ImageUrl", p.imageUrl,
                    "StudentId", p.studentId, "StudentName", p.studentName, "RecognizedName", p.recognizedName, "MatchType", p.matchType,
                    "MatchStatus", p.studentId == 0 ? 0 : 1));
        }
        Map<String, Object> out = code(0, "");
        out.put("Data", obj("TotalCount", matched.size() + unmatched.size(), "MatchedCount", matched.size(), "UnmatchedCount", unmatched.size(),
                "MatchedPhotos", matched, "UnmatchedPhotos", unmatched));
        return out;
    }

    /** {Id, HomeworkId, ClassId, StudentId} */
    private Object manualMatch(Req r) {
        Photo p = photo(r.intParam("Id", 0));
        Store.Account s = backend.store().byId(r.intParam("StudentId", 0));
        if (p == null || s == null) return code(1, "照片或学生不存在");
        Photo other = matched(p.homeworkId, p.classId, p.batchNo, s.id);
        if (other != null && other != p) return code(1, "该学生已有匹配的照片");
        p.studentId = s.id;
        p.studentName = s.realName;
        p.recognizedName = null;
        p.matchType = 2;
        return overview(p.homeworkId, p.classId, p.batchNo);
    }

    /** {Id}: the photo goes back to the unmatched ones. */
    private Object removeMatch(Req r) {
        Photo p = photo(r.intParam("Id", 0));
        if (p == null) return code(1, "照片不存在");
        p.studentId = 0;
        p.studentName = p.recognizedName = null;
        p.matchType = 0;
        return code(0, "");
    }

    /** {Id} of an unmatched photo. */
    private Object deletePhoto(Req r) {
        Photo p = photo(r.intParam("Id", 0));
        if (p == null) return code(1, "照片不存在");
        if (p.studentId != 0) return code(1, "已匹配的照片不能删除");
        photos.remove(p);
        return code(0, "");
    }

    /** {BatchId} */
    private Object completeBatch(Req r) {
        for (Batch b : batches) {
            if (b.id != r.intParam("BatchId", 0)) continue;
            b.status = 1;
            return code(0, "");
        }
        return code(1, "批次不存在");
    }

    /**
     * {TeachId, Title, BTime, ETime, FTimes, DIYList, CUsers: [{ClassId, Users}]}; SaveShoppingBean {Code "0000"}. The check
     * list gets it as type 19-22 by the first question's AnswerType 1-4 (audio, video, photo, recite), or 71.
     */
    private Object assignDiy(Req r) {
        JsonElement users = r.member("CUsers"), list = r.member("DIYList");
        if (users == null || users.getAsJsonArray().size() == 0 || list == null || list.getAsJsonArray().size() == 0) {
            return obj("Code", "9999", "Message", "作业内容或学生为空");
        }
        int id = nextId++;
        r.json().addProperty("Id", id);
        diyHomeworks.add(r.json());
        List<Integer> classIds = new ArrayList<>(), students = new ArrayList<>();
        for (JsonElement c : users.getAsJsonArray()) {
            classIds.add(c.getAsJsonObject().get("ClassId").getAsInt());
            for (JsonElement u : c.getAsJsonObject().getAsJsonArray("Users")) students.add(u.getAsInt());
        }
        JsonObject first = list.getAsJsonArray().get(0).getAsJsonObject();
        int answerType = first.get("AnswerType").getAsInt();
        backend.group(CheckRoutes.class).assign(id, r.intParam("TeachId", 0), r.param("Title"), String.valueOf(answerType == 71 ? 71 : 18 + answerType),
                r.param("BTime"), r.param("ETime"), str(first, "QuestionContent"), classIds, students);
        return obj("Code", "0000", "Message", "布置成功");
    }

    /** {UserId, Question: {BigQuestionId, QuestionTitle, QuestionTypeId, Times, SubQuestionList: [{SubQuestionId, Score, Times}]}} */
    private Object addWrite(Req r) {
        JsonElement q = r.member("Question");
        if (q == null) return code(1, "试题为空");
        List<JsonObject> basket = writeBaskets.computeIfAbsent(r.intParam("UserId", 0), k -> new CopyOnWriteArrayList<>());
        JsonObject question = q.getAsJsonObject();
        for (JsonObject held : basket) {
            if (held.get("BigQuestionId").getAsInt() != question.get("BigQuestionId").getAsInt()) continue;
            held.getAsJsonArray("SubQuestionList").addAll(question.getAsJsonArray("SubQuestionList"));
            return code(0, "");
        }
        basket.add(question);
        return code(0, "");
    }

    /** {UserId, QuestionTitle, QuestionType, QuestionIds}: the sub-questions go, and questions left without any. */
    private Object removeWrite(Req r) {
        List<JsonObject> basket = writeBaskets.getOrDefault(r.intParam("UserId", 0), new ArrayList<>());
        java.util.Set<Integer> ids = new java.util.HashSet<>();
        JsonElement list = r.member("QuestionIds");
        if (list != null) for (JsonElement id : list.getAsJsonArray()) ids.add(id.getAsInt());
        for (JsonObject held : basket) {
            JsonArray subs = held.getAsJsonArray("SubQuestionList");
            for (int i = subs.size() - 1; i >= 0; i--) if (ids.contains(subs.get(i).getAsJsonObject().get("SubQuestionId").getAsInt())) subs.remove(i);
            if (subs.size() == 0) basket.remove(held);
        }
        return code(0, "");
    }

    /** ?userId= ; WriteShoppingBean {Code, Data: {TotalCount, TotalTimes (minutes), Questions}}; each question with Count, the number of its sub-questions. */
    private Object writeBasket(Req r) {
        List<JsonObject> basket = writeBaskets.getOrDefault(r.intParam("userId", 0), new ArrayList<>()), questions = new ArrayList<>();
        int count = 0, seconds = 0;
        for (JsonObject q : basket) {
            for (JsonElement sub : q.getAsJsonArray("SubQuestionList")) {
                count++;
                seconds += sub.getAsJsonObject().get("Times").getAsInt();
            }
            JsonObject question = q.deepCopy();
            question.addProperty("Count", q.getAsJsonArray("SubQuestionList").size());
            questions.add(question);
        }
        Map<String, Object> out = code(0, "");
        out.put("Data", obj("TotalCount", count, "TotalTimes", (seconds + 59) / 60, "Questions", questions));
        return out;
    }

    /**
     * The words of the sent wordBookTypeId, curriculumLevelId and posType (0 or "": any), starting with prefix, tested "1" (in a
     * word homework of the TeacherId) or "0" (in none); pageIndex's page of pageSize. No class rate (empty text): no word results are kept.
     */
    private Object wordList(Req r) {
        String prefix = r.param("prefix") == null ? "" : r.param("prefix").toLowerCase(), tested = r.param("tested");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> w : words) {
            boolean assigned = false;
            for (TextbookRoutes.Homework h : backend.group(TextbookRoutes.class).homeworks) {
                assigned |= h.teachId == r.intParam("TeacherId", 0) && "word".equals(h.kind) && h.questionIds.contains(String.valueOf(w.get("QuestionId")));
            }
            if ((r.intParam("wordBookTypeId", 0) == 0 || w.get("WordBookTypeId").equals(r.intParam("wordBookTypeId", 0)))
                    && (r.intParam("curriculumLevelId", 0) == 0 || w.get("CurriculumLevelId").equals(r.intParam("curriculumLevelId", 0)))
                    && (r.intParam("posType", 0) == 0 || w.get("PosType").equals(r.intParam("posType", 0)))
                    && ((String) w.get("QuestionContent")).toLowerCase().startsWith(prefix)
                    && (tested == null || tested.isEmpty() || tested.equals(assigned ? "1" : "0"))) found.add(w);
        }
        int size = r.intParam("pageSize", 50), from = Math.min(found.size(), (r.intParam("pageIndex", 1) - 1) * size);
        return obj("Code", 0, "Message", "", "Data", obj("TotalRecords", found.size(), "ResultData", found.subList(from, Math.min(found.size(), from + size))));
    }

    /** ?UserId= ; ShoppingBean {Code "0000", Shopping: {UserId, List: [{Name, Count, List: [{TaskId, QIds: [{QId, ArticleId, Unit, UnSort, ConTypeId}]}]}]}}. */
    private Object wordBasket(Req r) {
        List<Object> qids = new ArrayList<>();
        for (int id : wordBaskets.getOrDefault(r.intParam("UserId", 0), new ArrayList<>())) {
            Req add = wordAdds.get(r.intParam("UserId", 0) + "/" + id);
            qids.add(obj("QId", id, "ArticleId", add.intParam("ArticleId", 0), "Unit", add.param("Unit"), "UnSort", add.intParam("UnSort", 0), "ConTypeId", add.intParam("ConTypeId", 0)));
        }
        List<Object> list = qids.isEmpty() ? new ArrayList<>() : java.util.Collections.singletonList(obj("Name", "双新词汇", "Count", qids.size(),
                "List", java.util.Collections.singletonList(obj("TaskId", "1", "QIds", qids))));
        return obj("Code", "0000", "Message", "", "Shopping", obj("UserId", r.param("UserId"), "List", list));
    }
}
