// Stand-in backend for the answer pages of the homework preview player: answers and scores saved per
// question (IseScore), the answer check, the error log, and one-shot scoring.
package backend;

import static backend.Backend.obj;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PreviewAnswerRoutes {
    /** homeworkId/questionId → the last answer saved for it. */
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    /** homeworkId/questionId → the Score, accuracyScore, fluencyScore and integrityScore saved with it (null when not sent). */
    public final Map<String, Float[]> scores = new ConcurrentHashMap<>();
    /** homeworkId/questionId of the questions checked. */
    public final List<String> checked = new CopyOnWriteArrayList<>();
    public final List<String> errors = new CopyOnWriteArrayList<>();

    PreviewAnswerRoutes(Backend b) {
        b.route("smallProgram/IseScore", this::saveAnswer);
        b.route("smallProgram/CheckScore", this::check);
        b.route("log/SaveErrorMessage", r -> {
            errors.add(r.param("Message"));
            return obj("Code", "0000", "Message", "ok");
        });
        // PreviewPlayerRoutes' scorer scores a recording; a typed answer (ASRContent, no file) is compared with the right answer.
        b.route("score/scoreone", r -> PreviewPlayerRoutes.part(r.body, "file") == null && PreviewPlayerRoutes.part(r.body, "ASRContent") != null
                ? typed(r) : b.group(PreviewPlayerRoutes.class).score(r));
    }

    private Object typed(Req r) {
        String said = PreviewPlayerRoutes.part(r.body, "ASRContent"), right = PreviewPlayerRoutes.part(r.body, "rightanswer");
        float score = said.trim().equalsIgnoreCase(right == null ? "" : right.trim()) ? 1f : 0f;
        return obj("Code", 0, "Message", "ok", "Data", obj("AnswerScore", score, "AnswerText", said));
    }

    private Object saveAnswer(Req r) {
        int questionId = r.intParam("QuestionId", 0);
        if (questionId == 0) return obj("Code", "1001", "Message", "QuestionId missing");
        String answer = r.param("Answer"), key = r.intParam("HomeworkId", 0) + "/" + questionId;
        answers.put(key, answer == null ? "" : answer);
        scores.put(key, new Float[]{number(r, "Score"), number(r, "accuracyScore"), number(r, "fluencyScore"), number(r, "integrityScore")});
        return obj("Code", "0000", "Message", "ok");
    }

    private static Float number(Req r, String name) {
        return r.param(name) == null ? null : Float.valueOf(r.param(name));
    }

    private Object check(Req r) {
        String ids = r.param("QuestionIds");
        if (ids == null || ids.isEmpty()) return obj("Code", "1001", "Message", "QuestionIds missing");
        for (String id : ids.split(",")) checked.add(r.intParam("HomeworkId", 0) + "/" + id.trim());
        return obj("Code", "0000", "Message", "ok");
    }
}
