// Stand-in backend: part P7 (the homework preview player): the teacher's preview homework, the
// speech scorer (score/scoreone scores the recording against the expected text), text-to-speech,
// the student statistics, audio uploads, photo notes and finishing the homework.
package backend;

import static backend.Backend.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class P7Routes {
    /** The homework id the player uses when its opener passes none (the preview). */
    public static final int PREVIEW_HOMEWORK = 3;

    /** One question of the preview: its group, type, scorer and texts. */
    public static class Question {
        public int id, type, scoreInterType;
        public String group, content, answer;

        public Question(int id, String group, int type, int scoreInterType, String content, String answer) {
            this.id = id;
            this.group = group;
            this.type = type;
            this.scoreInterType = scoreInterType;
            this.content = content;
            this.answer = answer;
        }
    }

    /** The teacher's homework as the preview shows it, in order. */
    public final List<Question> preview = new CopyOnWriteArrayList<>();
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

    P7Routes(Backend b) {
        backend = b;
        preview.add(new Question(7001, "单词跟读", 1, 4, "apple", "apple"));
        preview.add(new Question(7002, "单词跟读", 1, 4, "good morning", "good morning"));
        preview.add(new Question(7011, "句子跟读", 32, 4, "How are you?", "How are you?"));
        preview.add(new Question(7012, "句子跟读", 32, 4, "I am fine, thank you.", "I am fine, thank you."));
        b.route("teacher/GetPreviewHomeworkQuestion", this::previewHomework);
        b.route("score/scoreone", this::score);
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
            if (empty(user) || "0".equals(user)) return obj("Code", "1001", "Message", "userId missing");
            finished.add(r.intParam("homeworkId", 0) + "/" + user);
            return obj("Code", "0000", "Message", "ok");
        });
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** Whether the question has an answer saved (smallProgram/IseScore) for the preview homework. */
    public boolean answered(int questionId) {
        P8Routes saved = backend.part(P8Routes.class);
        return saved != null && saved.answers.containsKey(PREVIEW_HOMEWORK + "/" + questionId);
    }

    /**
     * The questions grouped by group name; a group of type 32 travels as one page (its subject and
     * list), the others page by page. Answered questions have status 1 and their audio path.
     */
    private Object previewHomework(Req r) {
        if (backend.store().accounts.stream().noneMatch(a -> String.valueOf(a.id).equals(r.param("teacherId")))) {
            return obj("Code", "1001", "Message", "no such teacher");
        }
        List<Object> groups = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Question q : preview) if (!names.contains(q.group)) names.add(q.group);
        for (String name : names) {
            List<Object> list = new ArrayList<>();
            int type = 0;
            for (Question q : preview) {
                if (!q.group.equals(name)) continue;
                type = q.type;
                boolean done = answered(q.id);
                list.add(obj("id", q.id, "type", q.type, "scoreInterType", q.scoreInterType, "typeName", name,
                        "trainingContent", name, "questionContent", q.content, "answerContent", q.answer,
                        "maxScore", 100, "recordTime", 5, "homeworkId", PREVIEW_HOMEWORK, "status", done ? 1 : 0,
                        "audioPath", done ? backend.url("voice/" + q.id + ".mp3") : ""));
            }
            groups.add(obj("id", groups.size() + 1, "typeName", name, "subject",
                    obj("type", type, "questionContent", name, "direction", name), "List", list));
        }
        return obj("Code", "0000", "Message", "ok", "homeworkTitle", "预览", "TypeList", groups);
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
        return obj("Code", 0, "Message", "ok", "Data", obj("AnswerScore", score, "AnswerText", answer, "originalResult", answer,
                "standardWord", answer, "WordList", wordList,
                "Accuracy", (int) (score * 100), "Fluency", (int) (score * 100), "Integrity", (int) (score * 100), "audioPath", path));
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
