// Stand-in backend: a paper's questions for the exam practice player, the player's score
// log and the papers' audio files.
package backend;

import static backend.Backend.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExamPlayerRoutes {
    public static final String RES_HOST = "exam-res.example";

    /** A big question of a paper: its type and sub questions (content, options "A. x#B. y", answer). */
    public static class Big {
        public int id, type;
        public String title, audio;
        public final List<String[]> subs = new ArrayList<>();
    }

    /** Big questions by paper id, in ExamRoutes' papers (same ids and titles). */
    public final Map<Integer, List<Big>> questions = new java.util.concurrent.ConcurrentHashMap<>();
    /** QuestionId of each score log the player sends. */
    public final List<Integer> logged = new CopyOnWriteArrayList<>();
    private final ExamRoutes exams;
    private int nextId = 7001;

    ExamPlayerRoutes(Backend b) {
        exams = b.group(ExamRoutes.class);
        String audio = "http://" + RES_HOST + "/audio/501-1.mp3";
        big(501, 12, "听力理解", audio, new String[]{"What does the man want?", "A. Tea#B. Coffee#C. Milk", "B"},
                new String[]{"Where are they?", "A. At home#B. At school#C. In a shop", "C"});
        big(501, 16, "单项选择", null, new String[]{"She ___ to school every day.", "A. go#B. goes#C. going", "B"},
                new String[]{"There ___ some milk.", "A. is#B. are#C. be", "A"});
        exams.paper(502, "听说练习卷", new String[]{"看图选择", "单词填空", "听力填表"}, new int[]{10, 10, 10});
        big(502, 16, "看图选择", audio, new String[]{"Which one is a cat?", "pic:http://" + RES_HOST + "/img/cat.png#pic:http://" + RES_HOST + "/img/dog.png", "A"});
        big(502, 45, "单词填空", null, new String[]{"A small animal", "tca", "cat"});
        big(502, 15, "听力填表", audio, new String[]{"Listen and fill in the table.", "Name|___#Age|___", "Tom#12"});
        exams.paper(503, "口语练习卷", new String[]{"朗读句子"}, new int[]{10});
        big(503, 3, "朗读句子", null, new String[]{"Read aloud: I like English very much.", "", ""});
        exams.paper(504, "完形练习卷", new String[]{"选词填空"}, new int[]{10});
        big(504, 43, "选词填空", null, new String[]{"I ___ a student.", "A. am#B. is", "A"}, new String[]{"He ___ a teacher.", "A. am#B. is", "B"});
        // the papers ExamResourceRoutes lists besides 501
        big(511, 12, "听力理解", audio, new String[]{"What time is it now?", "A. Seven#B. Eight#C. Nine", "A"},
                new String[]{"Who is the woman?", "A. A doctor#B. A teacher#C. A nurse", "B"});
        big(511, 16, "完形填空", null, new String[]{"Tom ___ up at six every morning.", "A. get#B. gets#C. getting", "B"},
                new String[]{"He goes to school ___ bike.", "A. by#B. on#C. in", "A"});
        big(512, 12, "听力理解", audio, new String[]{"What does the girl like?", "A. Apples#B. Bananas#C. Pears", "C"},
                new String[]{"How does he go home?", "A. By bus#B. On foot#C. By car", "A"});
        big(512, 16, "阅读理解", null, new String[]{"Lucy has a cat. It is white. What colour is Lucy's cat?", "A. Black#B. White#C. Brown", "B"},
                new String[]{"Lucy feeds the cat every day. Who feeds the cat?", "A. Lucy#B. Her mother#C. Her brother", "A"});
        b.route("Examination/GetExaminationByExam", this::paper);
        b.route("score/logscore", r -> {
            logged.add(r.intParam("QuestionId", -1));
            return obj("code", 0);
        });
        // Every path on this host gets the same four bytes, typed image/png when the path ends in
        // .png and audio/mpeg otherwise, whereas a real resource host would send the stored file
        // the path names.
        b.hostRoute(RES_HOST, r -> Backend.file(new byte[]{(byte) 0xFF, (byte) 0xFB, 0, 0}, r.path.endsWith(".png") ? "image/png" : "audio/mpeg"));
    }

    private void big(int paperId, int type, String title, String audio, String[]... subs) {
        Big big = new Big();
        big.id = nextId++;
        big.type = type;
        big.title = title;
        big.audio = audio;
        for (String[] s : subs) big.subs.add(s);
        questions.computeIfAbsent(paperId, k -> new CopyOnWriteArrayList<>()).add(big);
    }

    private Object paper(Req r) {
        int id = r.intParam("Id", -1);
        ExamRoutes.Paper paper = exams.paper(id);
        List<Big> bigs = paper == null ? null : questions.get(paper.id);
        if (paper == null || bigs == null) return obj("Code", 1, "Message", "试卷不存在");
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < bigs.size(); i++) {
            Big big = bigs.get(i);
            List<Object> subs = new ArrayList<>();
            for (int j = 0; j < big.subs.size(); j++) {
                String[] s = big.subs.get(j);
                subs.add(obj("Id", big.id * 10 + j + 1, "ExaminationId", id, "BigQuestionId", big.id, "QuestionTypeId", big.type,
                        "QuestionContent", s[0], "OptionalAnswer", s[1], "RightAnswer", s[2], "QuestionOrder", j + 1,
                        "QuestionAudio", big.audio, "PrepareTime", 3, "RecordTime", 5, "Score", paper.scores[i] / (float) big.subs.size()));
            }
            list.add(obj("Id", big.id, "ExaminationId", id, "QuestionType", big.type, "QuestionOrder", i + 1,
                    "QuestionTitle", big.title, "QuestionTypeName", big.title, "SubQuestionCount", subs.size(),
                    "SubQuestionAudio", big.audio, "SubQuestionScore", paper.scores[i] / (float) big.subs.size(),
                    "SubQuestionList", subs));
        }
        return obj("Code", 0, "Message", "", "Data", obj("Id", id, "Name", paper.name, "TimeTotal", 60,
                "TotalScore", sum(paper.scores), "BigQuestionlist", list));
    }

    private static int sum(int[] scores) {
        int s = 0;
        for (int x : scores) s += x;
        return s;
    }
}
