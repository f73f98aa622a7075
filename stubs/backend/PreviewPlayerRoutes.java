// Stand-in backend for the homework preview player: the teacher's preview homework, the
// speech scorer (score/scoreone scores the recording against the expected text), text-to-speech,
// the student statistics, audio uploads, photo notes and finishing the homework.
package backend;

import static backend.Backend.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;

public class PreviewPlayerRoutes {
    /** The homework id the player uses when its opener passes none (the preview). */
    public static final int PREVIEW_HOMEWORK = 3;

    /** userId → recorded seconds reported by updateUserStatistics. */
    public final Map<String, Integer> recordTime = new ConcurrentHashMap<>();
    /** "homeworkId/userId" of the finished homework. */
    public final List<String> finished = new CopyOnWriteArrayList<>();
    /** "homeworkId/questionId" → photo notes saved by UpdateAnswerContent. */
    public final Map<String, String> notes = new ConcurrentHashMap<>();
    /** While true the scorer answers 500, as an overloaded scoring server does. */
    public volatile boolean scorerDown;
    private final Backend backend;
    private int nextUpload = 1;

    PreviewPlayerRoutes(Backend b) {
        backend = b;
        b.route("teacher/GetPreviewHomeworkQuestion", this::previewHomework);
        b.route("Score/GetScoreReadSentence", this::score);
        b.route("tts/GetTTSConvert", r -> empty(r.param("text")) ? obj("Code", 1, "Message", "text missing")
                : obj("Code", 0, "Message", "ok", "Data", obj("TTStext", r.param("text"), "VoiceUrlNormal", b.url("tts/" + Math.abs(r.param("text").hashCode()) + ".mp3"))));
        b.route("smallProgram/updateUserStatistics", r -> {
            String user = r.param("userId");
            if (empty(user) || "0".equals(user)) return obj("Code", "1001", "Message", "userId missing");
            recordTime.merge(user, r.intParam("recordTime", 0), Integer::sum);
            return obj("Code", "0000", "Message", "ok");
        });
        b.route("TextCompare/AndriodUpload", r -> obj("Code", 0, "Message", "ok", "Data", b.url("voice/" + nextUpload++ + ".mp3")));
        b.route("SmallProgram/UpdateAudioPath", r -> obj("Code", "0000", "Message", "ok"));
        b.route("Student/UpdateAnswerContent", r -> {
            String answer = r.param("answer");
            if (empty(answer)) return obj("Code", 1, "Message", "请上传笔记");
            notes.put(r.intParam("homeworkId", 0) + "/" + r.intParam("questionId", 0), answer);
            return obj("Code", 0, "Message", "ok");
        });
        b.route("smallProgram/finishHomework", r -> {
            String user = r.param("userId");
            if (b.store().byId(r.intParam("userId", 0)) == null) return obj("Code", "1001", "Message", "no such user");
            finished.add(r.intParam("homeworkId", 0) + "/" + user);
            return obj("Code", "0000", "Message", "ok");
        });
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * The teacher's question basket (TextbookRoutes, kept by TaskActivity and SubjectChooseActivity) as
     * the player takes it: one group per chosen task with its subject and its chosen questions, in
     * basket order. Grouped types travel as one page, the others page by page. A question's id is
     * unit * 10000 + task * 100 + number ("501-tk6-q2" is 5010602; its group 5010600); answers
     * saved for the preview homework (smallProgram/IseScore) come back with status 1 and the scores
     * saved with them, photo notes (UpdateAnswerContent) as the answer of their question.
     */
    private Object previewHomework(Req r) {
        if (backend.store().accounts.stream().noneMatch(a -> String.valueOf(a.id).equals(r.param("teacherId")))) {
            return obj("Code", "1001", "Message", "no such teacher");
        }
        TextbookRoutes catalogue = backend.group(TextbookRoutes.class);
        PreviewAnswerRoutes saved = backend.group(PreviewAnswerRoutes.class);
        JsonArray basket = catalogue.baskets.get(r.intParam("teacherId", 0));
        List<Object> groups = new ArrayList<>();
        for (JsonElement g : basket == null ? new JsonArray() : basket) {
            String train = g.getAsJsonObject().get("Name").getAsString();
            for (JsonElement t : g.getAsJsonObject().getAsJsonArray("List")) {
                String task = t.getAsJsonObject().get("TaskId").getAsString();
                String[] page = catalogue.page(task);
                if (page == null) continue;
                String[] kind = (page[1] + ":0").split(":");
                String name = catalogue.taskName(task);
                List<Object> list = new ArrayList<>();
                int groupId = 0;
                for (JsonElement q : t.getAsJsonObject().getAsJsonArray("QIds")) {
                    Matcher m = TextbookRoutes.QUESTION.matcher(q.getAsJsonObject().get("QId").getAsString());
                    if (!m.matches() || Integer.parseInt(m.group(3)) > page.length - 3) continue;
                    groupId = Integer.parseInt(m.group(1)) * 10000 + Integer.parseInt(m.group(2)) * 100;
                    int id = groupId + Integer.parseInt(m.group(3));
                    String[] f = (page[2 + Integer.parseInt(m.group(3))] + "||||").split("\\|", -1);
                    String key = PREVIEW_HOMEWORK + "/" + id, answer = saved.answers.get(key);
                    Float[] score = saved.scores.getOrDefault(key, new Float[4]);
                    list.add(obj("id", id, "type", Integer.parseInt(kind[0]), "scoreInterType", Integer.parseInt(kind[1]), "typeName", name,
                            "trainingContent", train, "questionContent", f[0], "direction", f[1], "answerContent", f[2],
                            "questionAudio", res(f[3]), "questionImage", res(f[4]), "maxScore", 100, "recordTime", 5,
                            "homeworkId", PREVIEW_HOMEWORK, "status", answer == null ? 0 : 1, "answer", notes.getOrDefault(key, answer),
                            "score", score[0], "accuracyScore", score[1], "fluencyScore", score[2], "integrityScore", score[3],
                            "audioPath", answer == null ? "" : backend.url("voice/" + id + ".mp3")));
                }
                if (list.isEmpty()) continue;
                String[] s = (page[2] + "||||").split("\\|", -1);
                groups.add(obj("id", groupId, "typeName", name, "subject", obj("id", groupId, "type", Integer.parseInt(kind[0]),
                        "questionContent", s[0], "direction", s[1], "questionAudio", res(s[2]), "questionImage", res(s[3])), "List", list));
            }
        }
        return obj("Code", "0000", "Message", "ok", "homeworkTitle", "预览", "TypeList", groups);
    }

    /** A path on ExamPlayerRoutes' resource host, or "" for none. */
    private static String res(String path) {
        return empty(path) ? "" : "http://" + ExamPlayerRoutes.RES_HOST + "/" + path;
    }

    /**
     * Scores a recording against the expected text (multipart field rightanswer): about 0.4 s of
     * speech per word counts as full marks, shorter takes score less. The recording is the MP3
     * stand-in's file, 417 bytes per 26 ms frame.
     */
    Object score(Req r) {
        if (scorerDown) return new okhttp3.mockwebserver.MockResponse().setResponseCode(500).setBody("busy");
        String answer = part(r.body, "rightanswer");
        String file = part(r.body, "file");
        if (file == null || file.isEmpty()) return obj("Code", 1, "Message", "no recording");
        double seconds = file.length() / 417 * 1152 / 44100.0;
        int words = empty(answer) ? 1 : answer.trim().split("\\s+").length;
        double score = Math.min(1.0, Math.round(seconds / (0.4 * words) * 100) / 100.0);
        String path = backend.url("voice/" + part(r.body, "QuestionId") + ".mp3");
        List<Object> wordList = new ArrayList<>();
        if (!empty(answer)) {
            for (String w : answer.trim().toLowerCase().split("\\s+")) wordList.add(obj("Word", w, "AnswerScore", score, "flag", score >= 0.6));
        }
        // the paragraph scorer (MultiDimension) gives the three dimensions as fractions, the sentence scorer as whole percentages
        Object dimension = "true".equals(part(r.body, "MultiDimension")) ? (Object) score : (Object) (int) (score * 100);
        return obj("Code", 0, "Message", "ok", "Data", obj("AnswerScore", score, "AnswerText", answer, "originalResult", answer,
                "standardWord", answer, "WordList", wordList,
                "Accuracy", dimension, "Fluency", dimension, "Integrity", dimension, "audioPath", path));
    }

    /** The content of one multipart/form-data part, or null. */
    static String part(String body, String name) {
        int at = body.indexOf("name=\"" + name + "\"");
        if (at < 0) return null;
        int start = body.indexOf("\r\n\r\n", at);
        if (start < 0) return null;
        start += 4;
        int end = body.indexOf("\r\n--", start);
        return end < 0 ? body.substring(start) : body.substring(start, end);
    }
}
