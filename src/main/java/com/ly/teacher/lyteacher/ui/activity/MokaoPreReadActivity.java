/*
 * Shows a mock exam before it is taken: it loads the exam by id, fills a grid of big-question
 * headers and a list of questions, and lets the user play sub-question audio or reveal answers.
 * loadExam passes the response to bindExam, which copies the same big-question beans into both
 * topQuestions and questions. Audio state is shared by the click listener, playAudio, pauseAudio
 * and stopPlayingRow through playingIndex, subIndex, playPosition and one MediaPlayer, while a 200
 * ms handler poll pushes progress to the adapter. For question type 3, loadAnswers sends one
 * request per sub-question and opens AnswerDialog when the response for the last index arrives.
 * onDestroy disposes requests, stops polling and releases the player.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService2;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.ExamByIdBean;
import com.ly.teacher.lyteacher.bean.ObjectAnswerContentBean;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.ui.adapter.AnswerListAdapter;
import com.ly.teacher.lyteacher.ui.adapter.BigQuestionAdapter4;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.widget.AnswerDialog;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class MokaoPreReadActivity extends BaseActivity {

    @BindView(R.id.mIv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_totalScore)
    TextView tvTotalScore;
    @BindView(R.id.tv_try)
    TextView tvTry;
    @BindView(R.id.recycler_top)
    RecyclerView recyclerTop;
    @BindView(R.id.recycler)
    RecyclerView recycler;


    /**
     * Read from the "examId" extra, -1 when absent; used for the exam request and forwarded
     * unchanged to ExamDetailActivity.
     */
    private int examId;

    /**
     * Holds every request subscription so onDestroy can cancel any still in flight.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private BigQuestionAdapter4 topAdapter;
    /**
     * After bindExam this holds the same beans as questions; the adapter was built on this list
     * instance, so it is cleared and refilled, never reassigned.
     */
    private List<ExamByIdBean.DataBean.BigQuestionlistBean> topQuestions = new ArrayList<>();
    private AnswerListAdapter questionAdapter;
    /**
     * Backing list of questionAdapter; row positions in click callbacks index into it.
     */
    private List<ExamByIdBean.DataBean.BigQuestionlistBean> questions = new ArrayList<>();

    /**
     * Created on the main thread, so posted runnables run there; carries only the repeating
     * progress poll, which removeCallbacksAndMessages(null) cancels.
     */
    private Handler handler = new Handler();
    private MediaPlayer mediaPlayer;
    private String audioUrl;
    /**
     * Milliseconds saved by pauseAudio and used as the seek target on resume; stopPlayingRow sets
     * it back to 0.
     */
    private int playPosition;// 播放时间
    /**
     * Set true in onPrepared and false on pause or player error.
     */
    private boolean audioPrepared; // 播放资源准备

    /**
     * Row in questions whose audio is active; -1 until the first tap, and it stays set after
     * playback stops.
     */
    private int playingIndex = -1;
    /**
     * Sub-question position of the last tap, sent with each progress update.
     */
    private int subIndex;
    private LoadingDialog loadingDialog;
    private AnswerDialog answerDialog;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_mokao_read, null, false);
    }

    @Override
    protected void initView() {
        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.whiteFagment));
        mIvBack.setOnClickListener(v -> finish());

        Intent intent = getIntent();
        examId = intent.getIntExtra("examId", -1);
        int totalScore = intent.getIntExtra("totalScore", -1);
        int type = intent.getIntExtra("type", 1);
        int resourceId = intent.getIntExtra("resourceId", 0);
        String examName = intent.getStringExtra("examName");
        String bookVersion = intent.getStringExtra("bookVersion");
        String gradeName = intent.getStringExtra("gradeName");

        // Shows -1 as the score when the "totalScore" extra is missing.
        tvTotalScore.setText("满分：" + totalScore + "分");

        // The adapter must exist before loadExam's response reaches setQuestions, which notifies
        // questionAdapter.
        initQuestionList();
        loadExam();

        // Forwards the launch extras to ExamDetailActivity; totalScore is not forwarded.
        tvTry.setOnClickListener(v -> {
            Intent intent1 = new Intent(this, ExamDetailActivity.class);
            intent1.putExtra("examName", examName);
            intent1.putExtra("examId", examId);
            intent1.putExtra("type", type);
            intent1.putExtra("resourceId", resourceId);
            intent1.putExtra("bookVersion", bookVersion);
            intent1.putExtra("gradeName", gradeName);
            startActivity(intent1);
        });
    }


    @Override
    protected void loadData() {
    }

    private void initQuestionList() {
        questionAdapter = new AnswerListAdapter(R.layout.adapter_answer_list, questions, getSupportFragmentManager());
        recycler.setAdapter(questionAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);

        questionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_readAnswer) {
                    int questionType = questions.get(position).getQuestionType();
                    // Type 3 rows fetch answers for each sub-question and show them in a dialog;
                    // any other type toggles the inline showAnswer flag and rebinds just that row.
                    if (questionType == 3) {
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(MokaoPreReadActivity.this);
                        }
                        loadingDialog.showIfHidden();
                        List<SubQuestionListBean> subQuestionBeans = questions.get(position).getSubQuestionList();
                        // One request per sub-question, passing its index so loadAnswers can tell
                        // the last one; with 4 sub-questions, indices 0 to 3 are sent and the
                        // dialog opens when index 3 answers.
                        for (int i = 0; i < subQuestionBeans.size(); i++) {
                            SubQuestionListBean subQuestionListBean = subQuestionBeans.get(i);
                            String questionIamge = subQuestionListBean.getQuestionIamge();
                            int id = subQuestionListBean.getId();
                            loadAnswers(id, i, subQuestionListBean, subQuestionBeans);
                        }
                        return;
                    } else {
                        ExamByIdBean.DataBean.BigQuestionlistBean item = questions.get(position);
                        item.setShowAnswer(!item.isShowAnswer());
                        questionAdapter.notifyItemChanged(position);
                    }
                }
            }
        });

        // Three cases: the same row and its active sub-question toggles pause and resume; the same
        // row with another sub-question restarts from 0; a different row resets the old row first,
        // then starts from 0.
        questionAdapter.setItemClickListener(new AnswerListAdapter.OnAnswerClickListener() {
            @Override
            public void onAnswerClick(int position, int subposition) {
                // 读音频
                List<SubQuestionListBean> subList = questions.get(position).getSubQuestionList();
                SubQuestionListBean subQuestionBean = subList.get(subposition);

                subIndex = subposition;
                String questionAudio = subQuestionBean.getQuestionAudio();
                if (playingIndex == position) {
                    int playingPosition = subQuestionBean.getPlayingPosition();
                    boolean playing = subQuestionBean.isPlaying();
                    // A playingPosition of 1 marks the sub-question whose audio is loaded; all
                    // others in the row hold 0.
                    if (playingPosition == 1) {
                        if (playing) {
                            // Stopping the poll before pausing keeps the adapter from receiving
                            // further progress for a paused player.
                            handler.removeCallbacksAndMessages(null);
                            audioPrepared = false;
                            // 暂停
                            pauseAudio();
                            subQuestionBean.setPlaying(false);
                        } else {
                            if (!TextUtils.isEmpty(questionAudio)) {
                                // Resumes by preparing the URL again and seeking to the position
                                // that pauseAudio saved.
                                playAudio(playPosition, questionAudio);
                                subQuestionBean.setPlaying(true);
                            } else {
                                Toast.makeText(MokaoPreReadActivity.this, "音频播放错误", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(questionAudio)) {
                            // Clears every mark in the row so that only the newly tapped
                            // sub-question is flagged as playing.
                            for (SubQuestionListBean subQuestionListBean : subList) {
                                subQuestionListBean.setPlayingPosition(0);
                                subQuestionListBean.setPlaying(false);
                            }
                            subQuestionBean.setPlayingPosition(1);
                            subQuestionBean.setPlaying(true);
                            playAudio(0, questionAudio);
                        } else {
                            Toast.makeText(MokaoPreReadActivity.this, "音频播放错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // The previously active row is reset and rebound so its controls show at rest
                    // before the new row takes over.
                    if (playingIndex != -1) {
                        List<SubQuestionListBean> subQuestionBeans = questions.get(playingIndex).getSubQuestionList();
                        for (SubQuestionListBean subQuestionListBean : subQuestionBeans) {
                            subQuestionListBean.setPlayingPosition(0);
                            subQuestionListBean.setPlaying(false);
                        }
                        questionAdapter.clearNotified();
                        questionAdapter.notifyItemChanged(playingIndex);
                    }
                    playingIndex = position;
                    String questionAudio1 = subQuestionBean.getQuestionAudio();
                    if (!TextUtils.isEmpty(subQuestionBean.getQuestionAudio())) {
                        for (SubQuestionListBean subQuestionListBean : subList) {
                            subQuestionListBean.setPlayingPosition(0);
                            subQuestionListBean.setPlaying(false);
                        }
                        subQuestionBean.setPlayingPosition(1);
                        subQuestionBean.setPlaying(true);
                        playAudio(0, questionAudio1);
                    } else {
                        Toast.makeText(MokaoPreReadActivity.this, "音频播放错误", Toast.LENGTH_SHORT).show();
                    }
                }
                // The tapped row is rebound in every case, including the toast branches for empty
                // audio.
                questionAdapter.clearNotified();
                questionAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Uses one column per big question, at most 12 and at least 1: 5 questions give 5 columns in
     * one row, 20 give 12 columns over two rows, and 0 gives 1 column. Each call builds a new
     * adapter.
     */
    private void initTopGrid(int size) {
        topAdapter = new BigQuestionAdapter4(R.layout.item_top_question, topQuestions);
        recyclerTop.setAdapter(topAdapter);
        if (size > 12) {
            recyclerTop.setLayoutManager(new GridLayoutManager(this, 12));
        } else {
            recyclerTop.setLayoutManager(new GridLayoutManager(this, Math.max(size, 1)));
        }

    }

    private void loadExam() {
        RetrofitClient.getRetrofit("https://api.example//")
                .create(ApiService2.class)
                .getExaminationByExam(examId)
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<ExamByIdBean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ExamByIdBean examByIdBean) {
                        // The success view is shown for any response, even one with a non-zero
                        // code, where only the server's message is toasted.
                        stateLayout.showSuccessView();
                        if (examByIdBean.getCode() == 0) {
                            ExamByIdBean.DataBean data = examByIdBean.getData();
                            AppUtils.setStyledText(data.getName(), tvName);
                            bindExam(data);
                        } else {
                            Toast.makeText(MokaoPreReadActivity.this, examByIdBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure switches the page to the error view; no retry
                        // is started here.
                        stateLayout.showErrorView();
                    }
                });
    }

    private void bindExam(ExamByIdBean.DataBean data) {
        List<ExamByIdBean.DataBean.BigQuestionlistBean> bigQuestionlistBeans = data.getBigQuestionlist();
        // topQuestions and questions receive the same bean objects, so a flag changed on a list
        // row is also seen by the grid's beans.
        topQuestions.clear();
        topQuestions.addAll(bigQuestionlistBeans);
        initTopGrid(bigQuestionlistBeans.size());
        setQuestions(bigQuestionlistBeans);
    }

    private void setQuestions(List<ExamByIdBean.DataBean.BigQuestionlistBean> bigQuestionlistBeans) {
        questions.clear();
        questions.addAll(bigQuestionlistBeans);
        questionAdapter.notifyDataSetChanged();
    }


    /**
     * Walks audioUrl one char at a time, replacing CJK ideographs and punctuation-block chars with
     * their UTF-8 percent escapes and copying every other char, including existing %XX escapes, as
     * is. If the encoder throws, that char is left out of the result.
     */
    private String encodeUrl() {
        char[] chars = audioUrl.toCharArray();
        String url = "";
        for (int i = 0; i < chars.length; i++) {
            char a = chars[i];
            if (isCjkPunctuation(a) || isCjkIdeograph(a)) {
                // 中文标点或汉字
                try {
                    url += URLEncoder.encode(String.valueOf(a), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                url += a;
            }
        }
        return url;
    }

    /**
     * Cleans the URL, then loads it into the shared player and starts at startPosition once
     * prepared; startPosition is 0 for a fresh start or playPosition for a resume.
     */
    private void playAudio(int startPosition, String questionAudio) {
        audioUrl = questionAudio;
        // If the last char is a space, only that one char is cut; otherwise every space becomes
        // %20, so "a b.mp3" gives "a%20b.mp3".
        if (questionAudio.contains(" ")) {
            String substring = questionAudio.substring(questionAudio.length() - 1, questionAudio.length());
            if (" ".equals(substring)) {
                audioUrl = questionAudio.substring(0, questionAudio.length() - 1);
            } else {
                audioUrl = questionAudio.replace(" ", "%20");
            }
        }
        // These checks test the raw questionAudio but replace inside audioUrl, so each replacement
        // keeps the edits made before it.
        if (questionAudio.contains("\"")) {
            audioUrl = audioUrl.replace("\"", "%22");
        }
        if (questionAudio.contains("{")) {
            audioUrl = audioUrl.replace("{", "%7B");
        }
        if (questionAudio.contains("}")) {
            audioUrl = audioUrl.replace("}", "%7D");
        }

        audioUrl = encodeUrl();
        if (mediaPlayer != null) {
            boolean playing = false;
            try {
                // isPlaying throws IllegalStateException when the player is in its error or
                // released state; a fresh player then replaces it.
                playing = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
            }
            if (playing) {
                mediaPlayer.stop();
            }
        }

        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset puts the player back in its idle state, which setDataSource requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.prepareAsync();

            // Returning true marks the error as handled, so the completion listener is not called
            // as well.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    audioPrepared = false;
                    stopPlayingRow();
                    Toast.makeText(MokaoPreReadActivity.this, "音频播放错误", Toast.LENGTH_SHORT).show();
                    return true;
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    // Polls every 200 ms by re-posting itself, until stopPlayingRow, a pause or
                    // onDestroy clears the handler.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            if (questionAdapter != null) {
                                // 更新进度和状态
                                questionAdapter.updateSelection(currentPosition, playingIndex, subIndex);
                            }
                            handler.postDelayed(this, 200L);

                        }
                    }, 200L);

                    int duration = mediaPlayer.getDuration();
                    // The track length in milliseconds is passed to the adapter before playback
                    // starts.
                    questionAdapter.setAnswerIndex(duration);
                    // Seeks to 0 for a fresh start or to the saved playPosition for a resume.
                    mediaPlayer.seekTo(startPosition);
                    mediaPlayer.start();
                    audioPrepared = true;

                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Natural end of the track resets the row exactly as a playback error does.
                    stopPlayingRow();
                }
            });

        } catch (IOException e) {
            // Reached when setDataSource rejects the URL; the player is stopped and released.
            e.printStackTrace();
            mediaPlayer.stop();
            mediaPlayer.release();
        }


    }

    /**
     * Stops the progress poll and shows the playing row at rest. playingIndex stays set, so the
     * next tap on this row takes the same-index branch.
     */
    private void stopPlayingRow() {
        handler.removeCallbacksAndMessages(null);
        playPosition = 0;
        List<SubQuestionListBean> subQuestionBeans = questions.get(playingIndex).getSubQuestionList();
        for (SubQuestionListBean subQuestionBean : subQuestionBeans) {
            subQuestionBean.setPlayingPosition(0);
            subQuestionBean.setPlaying(false);
        }
        questionAdapter.clearNotified();
        questionAdapter.notifyItemChanged(playingIndex);
    }

    @SuppressLint("NewApi")
    public boolean isCjkIdeograph(char input) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(input);
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT) {
            return true;
        }
        return false;
    }

    @SuppressLint("NewApi")
    public boolean isCjkPunctuation(char input) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(input);
        if (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || ub == Character.UnicodeBlock.VERTICAL_FORMS) {
            return true;
        }
        return false;
    }

    /**
     * Saves the position and pauses only when the player is playing; any exception from the
     * player's state is swallowed, leaving playPosition as it was.
     */
    private void pauseAudio(){
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    playPosition = mediaPlayer.getCurrentPosition();
                    mediaPlayer.pause();
                }
            } catch (Exception e) {

            }

        }
    }


    /**
     * Fetches candidate answers for one sub-question, keeps those scoring 80 or more, and trims
     * them to 3 random picks when more than 3 pass.
     */
    private void loadAnswers(int subId, int subIndex, SubQuestionListBean subQuestionBean, List<SubQuestionListBean> subQuestionBeans) {
        RetrofitClient.getRetrofit("https://api.example//")
                .create(ApiService2.class)
                .getObjectAnswerContent(subId)
                .map(new Function<ObjectAnswerContentBean, ObjectAnswerContentBean>() {
                    @Override
                    public ObjectAnswerContentBean apply(ObjectAnswerContentBean objectAnswerContentBean) throws Exception {
                        // Passes each response through unchanged.
                        return objectAnswerContentBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<ObjectAnswerContentBean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ObjectAnswerContentBean objectAnswerContentBean) {
                        List<ObjectAnswerContentBean.DataBean> answers = new ArrayList<>();
                        List<ObjectAnswerContentBean.DataBean> realAnswers = new ArrayList<>();
                        if (objectAnswerContentBean != null) {
                            // 过滤出满足条件的
                            answers = objectAnswerContentBean.getData();
                            for (ObjectAnswerContentBean.DataBean answer : answers) {
                                float score = answer.getScore();
                                if (score >= 80) {
                                    realAnswers.add(answer);
                                }
                            }

                            List<Integer> ints = new ArrayList<>();
                            for (int i = 0; i < realAnswers.size(); i++) {
                                ints.add(i);
                            }
                            if (realAnswers.size() > 3) {
                                // 随机3个
                                Random random = new Random();
                                // 总共可以选择的元素个数
                                int total = ints.size();
                                // 选择的元素个数
                                int choose = 3;
                                // 创建缓存已生成元素的集合
                                Set<Integer> set = new HashSet<Integer>(choose);
                                // 创建返回结果集合
                                List<Integer> list_result = new ArrayList<Integer>(choose);
                                // Draws indices until the set holds 3 distinct ones; duplicates do
                                // not grow the set, so draws of 4, 1, 4 and 0 from 5 candidates
                                // give the indices 0, 1 and 4.
                                while (set.size() < choose) {
                                    // 随机生成的数；
                                    int a = random.nextInt(total);
                                    set.add(ints.get(a));
                                }
                                // 将set中的元素放入list中
                                Iterator<Integer> it = set.iterator();
                                while (it.hasNext()) {
                                    list_result.add(it.next());
                                }

                                // 根据list中的角标把对应满足条件的answer放进
                                List<ObjectAnswerContentBean.DataBean> finalAnswers = new ArrayList<>();
                                for (int i = 0; i < list_result.size(); i++) {
                                    finalAnswers.add(realAnswers.get(list_result.get(i)));
                                }
                                realAnswers = finalAnswers;

                            }

                            // Writes into the sub-question bean shared with questions, which the
                            // dialog later reads through setSubQuestions.
                            subQuestionBean.setAnswerList(realAnswers);
                            // Opens the dialog when the response for the last index arrives,
                            // whatever the state of the other requests.
                            if (subQuestionBeans.size() == subIndex + 1) {
                                if (loadingDialog != null) {
                                    if (loadingDialog.isShowing()) {
                                        loadingDialog.cancelIfShowing();
                                    }
                                }

                                if (answerDialog == null) {
                                    answerDialog = new AnswerDialog(MokaoPreReadActivity.this);
                                }
                                answerDialog.show();
                                answerDialog.setSubQuestions(subQuestionBeans);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading dialog is dismissed and no answer dialog is
                        // shown.
                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.cancelIfShowing();
                            }
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending so its callbacks cannot reach views after the activity
        // is gone.
        if (disposables != null) {
            disposables.dispose();
        }
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
