package com.ly.teacher.lyteacher.preview;

import static backend.Backend.obj;
import static com.ly.teacher.lyteacher.preview.PreviewPlayerTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.graphics.drawable.AnimationDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.NewHomeworkActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.Type34DialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.Type41DialogFragment;
import com.ly.teacher.lyteacher.ui.fragment.Type15Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type22Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type34Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type35Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type42Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type43Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type44Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type56Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type95Fragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.TextbookRoutes;
import backend.PreviewAnswerRoutes;

/** The answer pages of the homework preview player (choice, reading, cloze). */
@RunWith(RobolectricTestRunner.class)
public class PreviewPagesTest {
    private Backend backend;
    private PreviewAnswerRoutes saved;

    @Before
    public void login() {
        backend = Backend.start();
        saved = backend.group(PreviewAnswerRoutes.class);
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putInt(app, "vip", 1);
        PrefsHelper.putString(app, "token", backend.store().account("teacher").token);
        // every question audio plays as a one-second clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void stop() {
        backend.stop();
    }

    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    private static NewHomeworkActivity open() {
        return open(new Intent());
    }

    private static NewHomeworkActivity open(Intent intent) {
        NewHomeworkActivity a = Robolectric.buildActivity(NewHomeworkActivity.class, intent).setup().get();
        await(() -> !a.items.isEmpty());
        return a;
    }

    private static Fragment page(NewHomeworkActivity a, int position) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position", -1) == position) return f;
        }
        throw new AssertionError("no page " + position);
    }

    static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    @Test
    public void choicePageSavesTheChosenLetter() {
        choose(backend, "词汇语法", "tk6", 2);
        NewHomeworkActivity a = open();
        assertEquals(2, a.items.size());
        Fragment page = page(a, 0);
        assertTrue(page instanceof Type35Fragment);
        assertEquals("单项选择  1/2", ((TextView) page.getView().findViewById(R.id.tv_num)).getText().toString());

        RecyclerView row = list(page.getView(), R.id.rv_layout).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvOption);
        list(row, R.id.rvOption).findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> "B".equals(saved.answers.get("3/5010601")));
        assertEquals(1, a.items.get(0).getStatus());
    }

    @Test
    public void readingPageAnswersFromItsSheetAndChecks() {
        choose(backend, "阅读训练", "tk11", 2);
        NewHomeworkActivity a = open();
        assertEquals(1, a.items.size());
        Type34Fragment page = (Type34Fragment) page(a, 0);
        View v = page.getView();
        assertEquals("Tom lives in London. He likes tea.", ((TextView) v.findViewById(R.id.tv_content)).getText().toString());

        answer(page, 0, 1);
        await(() -> "B".equals(saved.answers.get("3/5011101")));
        answer(page, 1, 0);
        await(() -> "A".equals(saved.answers.get("3/5011102")));
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_unfinish).getVisibility());
        assertEquals(1, a.items.get(0).getStatus());

        v.findViewById(R.id.tv_check).performClick();
        await(() -> saved.checked.containsAll(Arrays.asList("3/5011101", "3/5011102"))
                && ((TextView) v.findViewById(R.id.tv_check)).getCurrentTextColor() == android.graphics.Color.parseColor("#88A0C3"));
    }

    /** Answers whose upload failed are sent again, as the teacher gave them, when the page is checked. */
    @Test
    public void readingPageChecksWithTheAnswersWhoseUploadFailed() {
        choose(backend, "阅读训练", "tk11", 2);
        Set<String> refused = ConcurrentHashMap.newKeySet();
        backend.route("smallProgram/IseScore", r -> {
            refused.add(r.param("QuestionId"));
            return obj("Code", "1001", "Message", "busy");
        });
        NewHomeworkActivity a = open();
        Type34Fragment page = (Type34Fragment) page(a, 0);
        answer(page, 0, 1);
        await(() -> refused.contains("5011101"));
        answer(page, 1, 0);
        await(() -> refused.contains("5011102"));
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, String> sent = new ConcurrentHashMap<>();
        backend.route("smallProgram/IseScore", r -> {
            sent.put(r.param("QuestionId"), String.valueOf(r.param("Answer")));
            return obj("Code", "0000", "Message", "ok");
        });
        page.getView().findViewById(R.id.tv_check).performClick();
        await(() -> "B".equals(sent.get("5011101")) && "A".equals(sent.get("5011102")));
    }

    /** The reading page's fill-in questions (type 41): the answer typed in the sheet's dialog is saved. */
    @Test
    public void readingFillInPageSavesTheTypedAnswer() {
        choose(backend, "阅读训练", "tk12", 2);
        Type34Fragment page = (Type34Fragment) page(open(), 0);
        list(page.getView(), R.id.rv_bottom).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment d = page.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof Type41DialogFragment).findFirst().get();
        ((EditText) d.getView().findViewById(R.id.et_content)).setText("tea");
        d.getView().findViewById(R.id.to_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> "tea".equals(saved.answers.get("3/5011202")));
    }

    /** Opens sub-question q from the answer sheet and picks option k in its dialog. */
    private static void answer(Type34Fragment page, int q, int k) {
        list(page.getView(), R.id.rv_bottom).findViewHolderForAdapterPosition(q).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment d = null;
        for (Fragment f : page.getChildFragmentManager().getFragments()) if (f instanceof Type34DialogFragment && f.isAdded()) d = (DialogFragment) f;
        list(d.getView(), R.id.rv_layout).findViewHolderForAdapterPosition(k).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cloze web page: a tapped blank opens the keyboard; the answer is saved when every blank is filled. */
    @Test
    public void clozePageFillsBlanksThroughTheBridge() {
        choose(backend, "阅读训练", "tk10", 1);
        NewHomeworkActivity a = open();
        Type22Fragment page = (Type22Fragment) page(a, 0);
        type(a, () -> page.getFocus("0,0"), "am");
        assertTrue(saved.answers.isEmpty());
        type(a, () -> page.getFocus("0,1"), "is");
        await(() -> "am#is".equals(saved.answers.get("3/5011001")));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.tv_start).getVisibility());
    }

    /** A cloze page already done plays its question audio again from the speaker. */
    @Test
    public void clozePageReplaysItsAudioFromTheSpeaker() {
        choose(backend, "阅读训练", "tk10", 1);
        saved.answers.put("3/5011001", "am#is");
        View v = page(open(), 0).getView();
        v.findViewById(R.id.iv_laba).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ImageView) v.findViewById(R.id.iv_laba)).getDrawable() instanceof AnimationDrawable);
    }

    /** A finished homework opens its cloze page graded, also when the blanks were never answered. */
    @Test
    public void finishedClozePageOpensUnanswered() {
        choose(backend, "阅读训练", "tk10", 1);
        Type22Fragment page = (Type22Fragment) page(open(new Intent().putExtra("isFinish", true)), 0);
        assertEquals(View.INVISIBLE, page.getView().findViewById(R.id.rl_unfinish).getVisibility());
    }

    /** Calls the bridge as the page does, types into the keyboard popup and closes it. */
    private static void type(NewHomeworkActivity a, Runnable bridgeCall, String text) {
        bridgeCall.run();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText input = popup.getContentView().findViewById(R.id.et_input);
        (input != null ? input : (EditText) popup.getContentView().findViewById(R.id.et_input_123)).setText(text);
        popup.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The web choice page reports a chosen option through dataChange; a moved option clears the other blank. */
    @Test
    public void webChoicePageSavesWhatThePageReports() {
        choose(backend, "阅读训练", "tk13", 2);
        NewHomeworkActivity a = open();
        Type43Fragment page = (Type43Fragment) page(a, 0);
        page.dataChange("{\"index\":0,\"cancelIndex\":-1,\"answer\":\"B\"}");
        await(() -> "B".equals(saved.answers.get("3/5011301")));
        page.dataChange("{\"index\":1,\"cancelIndex\":0,\"answer\":\"B\"}");
        await(() -> "B".equals(saved.answers.get("3/5011302")) && "".equals(saved.answers.get("3/5011301")));
    }

    /** A finished homework with a blank never answered opens the web choice page in check mode. */
    @Test
    public void webChoicePageOpensFinishedWithAnUnansweredBlank() {
        choose(backend, "阅读训练", "tk13", 2);
        saved.answers.put("3/5011301", "B");
        NewHomeworkActivity a = Robolectric.buildActivity(NewHomeworkActivity.class, new Intent().putExtra("isFinish", true)).setup().get();
        await(() -> !a.items.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, page(a, 0).getView().findViewById(R.id.rl_unfinish).getVisibility());
    }

    /** Under a locale that writes a decimal comma the web choice page still uploads its answer. */
    @Test
    public void webChoicePageSavesUnderADecimalCommaLocale() {
        choose(backend, "阅读训练", "tk13", 2);
        Type43Fragment page = (Type43Fragment) page(open(), 0);
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            page.dataChange("{\"index\":0,\"cancelIndex\":-1,\"answer\":\"B\"}");
        } finally {
            Locale.setDefault(locale);
        }
        await(() -> "B".equals(saved.answers.get("3/5011301")));
    }

    /** The fill-in web page: each blank typed in the keyboard popup is saved; a bad blank index opens nothing. */
    @Test
    public void fillInPageSavesEachTypedBlank() {
        choose(backend, "词汇语法", "tk7", 2);
        NewHomeworkActivity a = open();
        Type15Fragment page = (Type15Fragment) page(a, 0);
        page.getFocus("9");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        type(a, () -> page.getFocus("1"), "read");
        await(() -> "read".equals(saved.answers.get("3/5010702")));
        assertEquals(View.INVISIBLE, page.getView().findViewById(R.id.rl_unfinish).getVisibility());
        type(a, () -> page.getFocus("0"), "went");
        await(() -> "went".equals(saved.answers.get("3/5010701")));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.rl_unfinish).getVisibility());
    }

    /** A finished homework opens its fill-in page graded, also when an item was never answered. */
    @Test
    public void finishedFillInPageOpensUnanswered() {
        choose(backend, "词汇语法", "tk7", 2);
        Type15Fragment page = (Type15Fragment) page(open(new Intent().putExtra("isFinish", true)), 0);
        assertEquals(View.INVISIBLE, page.getView().findViewById(R.id.rl_unfinish).getVisibility());
    }

    /** The Kotlin web page (type 56) saves the option its page reports. */
    @Test
    public void webMatchingPageSavesWhatThePageReports() {
        choose(backend, "阅读训练", "tk15", 1);
        NewHomeworkActivity a = open();
        Type56Fragment page = (Type56Fragment) page(a, 0);
        page.dataChange("{\"index\":0,\"cancelIndex\":-1,\"answer\":\"A\"}");
        await(() -> "A".equals(saved.answers.get("3/5011501")));
    }

    /** An answer the server does not take is kept for another upload and the page says so. */
    @Test
    public void choicePageWarnsWhenTheAnswerIsNotSaved() {
        choose(backend, "词汇语法", "tk6", 1);
        backend.route("smallProgram/IseScore", r -> obj("Code", "1001", "Message", "busy"));
        NewHomeworkActivity a = open();
        View page = page(a, 0).getView();
        RecyclerView row = list(page, R.id.rv_layout).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvOption);
        list(row, R.id.rvOption).findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> "网络异常~请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.items.get(0).isNeedWait());
    }

    /** The word-form page (type 42) and the reading fill-in page (type 44, "question,blank" focus). */
    @Test
    public void wordAndReadingFillInPagesSaveTypedAnswers() {
        choose(backend, "词汇语法", "tk8", 1);
        choose(backend, "阅读训练", "tk14", 1);
        NewHomeworkActivity a = open();
        Type42Fragment words = (Type42Fragment) page(a, 0);
        type(a, () -> words.getFocus("0"), "went");
        await(() -> "went".equals(saved.answers.get("3/5010801")));

        a.findViewById(R.id.vp_layout).post(() -> ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.vp_layout)).setCurrentItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        Type44Fragment reading = (Type44Fragment) page(a, 1);
        type(a, () -> reading.getFocus("0,0"), "tea");
        type(a, () -> reading.getFocus("0,1"), "milk");
        await(() -> "tea#milk".equals(saved.answers.get("3/5011401")));
    }

    /** The word-form page: an answer whose upload failed is sent again on submit. */
    @Test
    public void wordFormPageSubmitsAnAnswerWhoseUploadFailed() {
        choose(backend, "词汇语法", "tk8", 1);
        NewHomeworkActivity a = open();
        Type42Fragment page = (Type42Fragment) page(a, 0);
        Map<String, String> sent = refuseThenRecord(() -> type(a, () -> page.getFocus("0"), "went"), "5010801");
        a.exitWithSubmit();
        await(() -> "went".equals(sent.get("5010801")));
    }

    /** The web choice page: an answer whose upload failed is sent again on submit. */
    @Test
    public void webChoicePageSubmitsAnAnswerWhoseUploadFailed() {
        choose(backend, "阅读训练", "tk13", 2);
        NewHomeworkActivity a = open();
        Type43Fragment page = (Type43Fragment) page(a, 0);
        Map<String, String> sent = refuseThenRecord(() -> page.dataChange("{\"index\":0,\"cancelIndex\":-1,\"answer\":\"B\"}"), "5011301");
        a.exitWithSubmit();
        await(() -> "B".equals(sent.get("5011301")));
    }

    /** Runs the step while the server refuses the question's score, then records the answers it takes. */
    private Map<String, String> refuseThenRecord(Runnable step, String questionId) {
        Set<String> refused = ConcurrentHashMap.newKeySet();
        backend.route("smallProgram/IseScore", r -> {
            refused.add(r.param("QuestionId"));
            return obj("Code", "1001", "Message", "busy");
        });
        step.run();
        await(() -> refused.contains(questionId));
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> sent = new ConcurrentHashMap<>();
        backend.route("smallProgram/IseScore", r -> {
            sent.put(r.param("QuestionId"), String.valueOf(r.param("Answer")));
            return obj("Code", "0000", "Message", "ok");
        });
        return sent;
    }

    /** The reading fill-in page uploads a filled blank whose key is the empty last one. */
    @Test
    public void readingFillInPageSavesABlankPastTheKey() {
        for (String[] p : backend.group(TextbookRoutes.class).pages) if (p[0].equals("tk14")) p[3] = "Tom likes ___, ___ and ___.||tea#milk#";
        choose(backend, "阅读训练", "tk14", 1);
        NewHomeworkActivity a = open();
        Type44Fragment reading = (Type44Fragment) page(a, 0);
        type(a, () -> reading.getFocus("0,0"), "tea");
        type(a, () -> reading.getFocus("0,1"), "milk");
        type(a, () -> reading.getFocus("0,2"), "juice");
        await(() -> "tea#milk#juice".equals(saved.answers.get("3/5011401")));
    }

    /** The reading fill-in page: a half-filled sub-question is uploaded on submit, even after another sub-question was saved. */
    @Test
    public void readingFillInPageSubmitsAHalfFilledSubQuestion() {
        String[][] pages = backend.group(TextbookRoutes.class).pages;
        for (int i = 0; i < pages.length; i++) {
            if (pages[i][0].equals("tk14")) pages[i] = new String[]{"tk14", "44", pages[i][2], pages[i][3], "Tom eats ___ and ___.||rice#eggs"};
        }
        choose(backend, "阅读训练", "tk14", 2);
        NewHomeworkActivity a = open();
        Type44Fragment page = (Type44Fragment) page(a, 0);
        type(a, () -> page.getFocus("0,0"), "tea");
        type(a, () -> page.getFocus("1,0"), "rice");
        type(a, () -> page.getFocus("1,1"), "eggs");
        await(() -> "rice#eggs".equals(saved.answers.get("3/5011402")));
        a.exitWithSubmit();
        await(() -> "tea#".equals(saved.answers.get("3/5011401")));
    }

    /** The task page (type 95): a half-filled sub-question is not uploaded; a filled one is. */
    @Test
    public void taskPageUploadsAFilledSubQuestion() {
        choose(backend, "阅读训练", "tk16", 1);
        NewHomeworkActivity a = open();
        Type95Fragment page = (Type95Fragment) page(a, 0);
        type(a, () -> page.getFocus("0,0"), "tea");
        assertTrue(saved.answers.isEmpty());
        type(a, () -> page.getFocus("0,1"), "milk");
        await(() -> "tea#milk".equals(saved.answers.get("3/5011601")));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.rl_unfinish).getVisibility());
    }

    /** A finished homework opens its task page graded when a filled blank lies past the key's empty last one. */
    @Test
    public void finishedTaskPageOpensWithABlankPastTheKey() {
        for (String[] p : backend.group(TextbookRoutes.class).pages) if (p[0].equals("tk16")) p[3] = "Tom drinks ___, ___ and ___.||tea#milk#";
        choose(backend, "阅读训练", "tk16", 1);
        saved.answers.put("3/5011601", "tea#milk#juice");
        NewHomeworkActivity a = Robolectric.buildActivity(NewHomeworkActivity.class, new Intent().putExtra("isFinish", true)).setup().get();
        await(() -> !a.items.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(a, 0).getView() != null);
    }

    /** A finished homework opens its matching page (type 56) although an item was left unanswered. */
    @Test
    public void finishedMatchingPageOpensWithAnUnansweredItem() {
        choose(backend, "阅读训练", "tk15", 1);
        NewHomeworkActivity a = Robolectric.buildActivity(NewHomeworkActivity.class, new Intent().putExtra("isFinish", true)).setup().get();
        await(() -> !a.items.isEmpty());
        assertTrue(page(a, 0).getView() != null);
    }

    /** The task page: a half-filled sub-question is uploaded on submit, even after another sub-question was saved. */
    @Test
    public void taskPageSubmitsAHalfFilledSubQuestion() {
        String[][] pages = backend.group(TextbookRoutes.class).pages;
        for (int i = 0; i < pages.length; i++) {
            if (pages[i][0].equals("tk16")) pages[i] = new String[]{"tk16", "95", pages[i][2], pages[i][3], "Tom eats ___ and ___.||rice#eggs"};
        }
        choose(backend, "阅读训练", "tk16", 2);
        NewHomeworkActivity a = open();
        Type95Fragment page = (Type95Fragment) page(a, 0);
        type(a, () -> page.getFocus("0,0"), "tea");
        type(a, () -> page.getFocus("1,0"), "rice");
        type(a, () -> page.getFocus("1,1"), "eggs");
        await(() -> "rice#eggs".equals(saved.answers.get("3/5011602")));
        page.getView().findViewById(R.id.tv_next).performClick();
        await(() -> "tea#".equals(saved.answers.get("3/5011601")));
    }

    /** The drag-fill page (type 36): tapping options fills the blanks in turn; the full answer is saved. */
    @Test
    public void dragFillPageSavesTheTappedOptions() {
        choose(backend, "词汇语法", "tk9", 1);
        NewHomeworkActivity a = open();
        android.view.ViewGroup options = page(a, 0).getView().findViewById(R.id.options);
        options.getChildAt(0).performClick();
        options.getChildAt(1).performClick();
        await(() -> "like#hate".equals(saved.answers.get("3/5010901")));
        assertEquals(View.VISIBLE, page(a, 0).getView().findViewById(R.id.rl_unfinish).getVisibility());
    }

    /** The drag-fill page on this passage (tk9's options like, hate), both options tapped: the passage shown. */
    private String dragFill(String passage) {
        backend.group(TextbookRoutes.class).pages[8][3] = passage + "|like#hate|like#hate";
        choose(backend, "词汇语法", "tk9", 1);
        View view = page(open(), 0).getView().findViewById(R.id.dfbv_content);
        android.view.ViewGroup options = view.findViewById(R.id.options);
        options.getChildAt(0).performClick();
        options.getChildAt(1).performClick();
        await(() -> "like#hate".equals(saved.answers.get("3/5010901")));
        return ((TextView) view.findViewById(R.id.content)).getText().toString();
    }

    /** Underlined words before and between the blanks: the options land in the blanks. */
    @Test
    public void dragFillPageFillsTheBlanksAroundUnderlinedWords() {
        assertEquals("We like tea. They hate milk.\n\n", dragFill("<u>We</u> ## tea. <u>They</u> ## milk."));
    }

    /** The same underlined word twice: the page shows, and the options land in the blanks. */
    @Test
    public void dragFillPageFillsTheBlanksAfterARepeatedUnderlinedWord() {
        assertEquals("We like tea. We hate milk.\n\n", dragFill("<u>We</u> ## tea. <u>We</u> ## milk."));
    }
}
