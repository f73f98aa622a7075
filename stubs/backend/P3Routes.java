// Stand-in backend: part P3 (DIY homework, one-question evaluation, writing topics and scales,
// handwriting upload) and the object storage bucket that OssUploader puts files into.
package backend;

import static backend.Backend.gateway;
import static backend.Backend.obj;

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

public class P3Routes {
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

    public final List<Proposition> propositions = new CopyOnWriteArrayList<>();
    public final List<Scale> scales = new CopyOnWriteArrayList<>();
    /** Object storage: key → bytes. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private int nextId = 1;

    P3Routes(Backend b) {
        b.hostRoute(OSS_HOST, this::oss);
        b.route("api/Scale/Save", this::saveScale);
        b.route("common/GetBaseTypeByGroupType", this::baseTypes);
        b.route("Easy/DataDictionary", this::dictionary);
        b.route("Easy/WritingProposition", this::propositions);
        b.route("Easy/WritingProposition/SetScaleId", this::setScale);
        b.route("Easy/WritingRequirementImage", r -> gateway(r.param("ImageUrl")));
        b.route("DeleteByUser", this::deleteProposition);
        b.route("Scale/GetHomeworkScales", this::scaleList);
    }

    private Object oss(Req r) {
        if ("PUT".equals(r.method)) {
            objects.put(r.path, r.body.getBytes(StandardCharsets.ISO_8859_1));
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
        if ("ScaleCategory".equalsIgnoreCase(r.param("groupType"))) {
            String[] names = {"听", "说", "读", "写"};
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
}
