/*
 * Shows one reading exercise (its title, an indented passage and a five-column answer-sheet grid)
 * and sends each sub-question's answer to the server as soon as it is entered. Tapping a grid cell
 * opens ReadDetailFragment for that question. The answer comes back here as a ReadEvent, which
 * records it locally in localAnswerContent, uploads it, opens the next question and checks again
 * whether every question is answered. Once all are answered and the homework is not yet submitted,
 * the commit row appears. Pressing commit runs uploadAnswers, which walks the list from index zero
 * and re-sends, one request at a time, only the answers the server has not confirmed. homeworkData
 * is the state all of these read and update.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.ExerciseSubQuestionExamListBean;
import com.ly.teacher.lyteacher.bean.PdfHomeworkBean;
import com.ly.teacher.lyteacher.bean.PdfHomeworkJson;
import com.ly.teacher.lyteacher.bean.ReadEvent;
import com.ly.teacher.lyteacher.bean.SubQuestionExamListBean;
import com.ly.teacher.lyteacher.bean.UpPicHomeworkBean;
import com.ly.teacher.lyteacher.ui.adapter.ScoreSheetAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.ReadDetailFragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class PdfReadActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rv_bottom)
    RecyclerView mRvBottom;
    @BindView(R.id.tv_check)
    TextView mTvCheck;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.ll_btn)
    LinearLayout mLlBtn;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.sv_layout)
    ScrollView sv_layout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.views)
    View mViews;
    /**
     * Serializable bean taken from the launching intent. Its subQuestionExamList is the same list
     * the grid adapter shows, so changes to its items appear after notifyDataSetChanged.
     */
    private PdfHomeworkBean.ResultBean.DataBean homeworkData;
    private ScoreSheetAdapter bottomAdapter;
    /**
     * Index of the question whose detail dialog was last opened. A grid tap sets it, and onEvent
     * advances it to open the following question.
     */
    private int currentPosition = 0;
    private LoadingDialog progressDialog;
    /**
     * Cursor for the sequential upload in uploadAnswers. Each commit click resets it to 0, and it
     * advances only after a question is skipped or saved.
     */
    private int currentIndex;
    /**
     * Read from the isLook extra and forwarded to the detail dialog opened by a grid tap.
     */
    private boolean lookOnly;

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_pdf_read, null, false);
    }

    @Override
    protected void initView() {
        stateLayout.showSuccessView();
        // Sizes the spacer view to the status bar height, so the content starts below the
        // translucent status bar set on the next lines.
        mViews.getLayoutParams().height = AppUtils.getStatusBarHeight(this);

        StatusBarCompat.translucentStatusBar(this, true);
        StatusBarUtils2.setLightStatusBar(this, true);

        Intent intent = getIntent();
        // The keys "bean" and "isLook" must match the ones start() writes.
        homeworkData = (PdfHomeworkBean.ResultBean.DataBean) intent.getSerializableExtra("bean");
        lookOnly = intent.getBooleanExtra("isLook", false);
        mTvTitle.setText(homeworkData.qTitle);
        // Every line break is followed by two full-width spaces, and the first line gets the same
        // prefix, so "a\nb" shows as two paragraphs that are each indented.
        String content = homeworkData.qContent.replace("\n", "\n　　");
        mTvContent.setText("　　" + content);
        // The adapter also receives isSubmit, and the grid lays its cells out five per row.
        bottomAdapter = new ScoreSheetAdapter(R.layout.item_score_sheet, homeworkData.subQuestionExamList, homeworkData.isSubmit);
        mRvBottom.setLayoutManager(new GridLayoutManager(this, 5));
        mRvBottom.setAdapter(bottomAdapter);
        bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembering the tapped index lets onEvent open the question after it once this
                // one is answered.
                currentPosition = position;
                ReadDetailFragment detailFragment = new ReadDetailFragment();
                Bundle bundle = new Bundle();
                // The dialog gets the question bean, its index, the list size and both flags, so
                // it can show its place in the sheet.
                bundle.putSerializable("data", homeworkData.subQuestionExamList.get(position));
                bundle.putInt("position", position);
                bundle.putInt("size", homeworkData.subQuestionExamList.size());
                bundle.putBoolean("isLook", lookOnly);
                bundle.putBoolean("submit", homeworkData.isSubmit);
                detailFragment.setArguments(bundle);
                detailFragment.show(getSupportFragmentManager(), null);
            }
        });

        // A submitted homework never shows the commit row, so the answer scan is skipped.
        if (homeworkData.isSubmit) {
            return;
        }
        // Show the submit button once every question has a saved answer
        for (int i = 0; i < homeworkData.subQuestionExamList.size(); i++) {
            // The first question without a server-confirmed answer ends the scan, so the row shows
            // only when the loop reaches the last index with every answer present. An empty list
            // never enters the loop and leaves the row hidden.
            if (TextUtils.isEmpty(homeworkData.subQuestionExamList.get(i).getUserAnswerContent())) {
                return;
            }
            if (i == homeworkData.subQuestionExamList.size() - 1) {
                mLlBtn.setVisibility(View.VISIBLE);
                mRlBottom.setBackgroundResource(R.drawable.bg_pdf_read_bottom);
                view.getLayoutParams().height = DensityUtils.dp2px(this, 75.0F);
            }
        }
    }

    @Override
    protected void loadData() {

    }


    @Subscribe
    public void onEvent(ReadEvent readEvent) {
        // An empty answer from the dialog is ignored entirely: nothing is stored, uploaded or
        // opened.
        if (!TextUtils.isEmpty(readEvent.answer)) {
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // One timestamp string, in the form yyyy-MM-dd HH:mm:ss, fills every date argument of
            // the request.
            String date = format.format(currentTimeMillis);

            List<ExerciseSubQuestionExamListBean> subQuestionExamList = new ArrayList<>();
            // readEvent.position, not currentPosition, selects the answered question, so the
            // upload targets whichever question the event names.
            SubQuestionExamListBean answer = homeworkData.subQuestionExamList.get(readEvent.position);
            ExerciseSubQuestionExamListBean subQuestionExamListBean = new ExerciseSubQuestionExamListBean(
                    readEvent.answer,
                    answer.getPicBookExerciseQuestionId(),
                    answer.getId(),
                    homeworkData.getPictureBookExerciseId(),
                    answer.getSubQId());
            // The request carries only this one sub-question. Other answers travel in their own
            // events or in uploadAnswers.
            subQuestionExamList.add(subQuestionExamListBean);
            PdfHomeworkJson homeworkJson = new PdfHomeworkJson("", homeworkData.getBookTitle(),
                    date, date,
                    homeworkData.getPictureBookExerciseId(),
                    homeworkData.getPictureBookId(),
                    PrefsHelper.getInt2(this, "schoolId", 0),
                    date, PrefsHelper.getString2(this, "userId"),
                    PrefsHelper.getString2(this, "student"), 1,
                    PrefsHelper.getString2(this, "username"),
                    PrefsHelper.getString2(this, "school"),
                    homeworkData.getExerciseType(),
                    subQuestionExamList);
            String json = new Gson().toJson(homeworkJson);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

            // The answer is stored locally before the request returns. This lets the grid and the
            // commit check treat the question as answered even if the upload fails. uploadAnswers
            // then re-sends it, because its server-side answer is still empty.
            answer.localAnswerContent = readEvent.answer;
            bottomAdapter.notifyDataSetChanged();

            ApiService apiService = RetrofitClient.getRetrofit("https://api.example/").create(ApiService.class);
            apiService.uploadHomework(body)
                    .compose(RetrofitClient.sObservableTransformer)
                    .subscribe(new Observer<UpPicHomeworkBean>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(UpPicHomeworkBean value) {
                            if (value == null || value.getCode() != 200) {
                                Toast.makeText(PdfReadActivity.this, value.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                // Only a 200 response copies the answer into the server-confirmed
                                // field and stores the returned id on homeworkData. Any other
                                // outcome keeps only the local copy.
                                homeworkData.subQuestionExamList.get(readEvent.position).setUserAnswerContent(readEvent.answer);
                                homeworkData.setId(value.getResult().getId());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(PdfReadActivity.this, "上传作业失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            // The next question's dialog opens without waiting for the upload. After the last
            // question, no dialog opens.
            if (currentPosition < homeworkData.subQuestionExamList.size() - 1) {
                currentPosition++;
                ReadDetailFragment detailFragment = new ReadDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", homeworkData.subQuestionExamList.get(currentPosition));
                bundle.putInt("position", currentPosition);
                bundle.putInt("size", homeworkData.subQuestionExamList.size());
                bundle.putBoolean("submit", homeworkData.isSubmit);
                detailFragment.setArguments(bundle);
                detailFragment.show(getSupportFragmentManager(), null);
            }

            // Show the submit button once every question has a local or saved answer
            for (int i = 0; i < homeworkData.subQuestionExamList.size(); i++) {
                // Unlike the check in initView, a local answer counts here, so the row can appear
                // before the uploads finish. Example: with three questions, the first two
                // confirmed and the third just answered locally, the scan reaches index 2 and
                // shows the row.
                if (TextUtils.isEmpty(homeworkData.subQuestionExamList.get(i).localAnswerContent)
                        && TextUtils.isEmpty(homeworkData.subQuestionExamList.get(i).getUserAnswerContent())) {
                    return;
                }
                if (i == homeworkData.subQuestionExamList.size() - 1) {
                    // unbind sets mLlBtn, mRlBottom and view to null together, so this check keeps
                    // an event that arrives after unbinding from touching the layout.
                    if (mLlBtn != null) {
                        mLlBtn.setVisibility(View.VISIBLE);
                        mRlBottom.setBackgroundResource(R.drawable.bg_pdf_read_bottom);
                        view.getLayoutParams().height = DensityUtils.dp2px(this, 75.0F);
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_check, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // One LoadingDialog is reused across clicks, and every commit restarts the upload
                // walk from the first question.
                if (progressDialog == null) {
                    progressDialog = new LoadingDialog(PdfReadActivity.this);
                }
                progressDialog.setMessage("提交中");
                progressDialog.showIfHidden();
                currentIndex = 0;
                uploadAnswers();
                break;
        }
    }

    // Uploads, one after another from currentIndex, the answers not yet saved on the server
    private void uploadAnswers() {
        List<SubQuestionExamListBean> subQuestionExamList = homeworkData.subQuestionExamList;
        // Once currentIndex reaches the list size every answer is saved: the chain ends with the
        // success toast and closes the dialog.
        if (currentIndex < subQuestionExamList.size()) {
            // A question the server has already confirmed takes the else branch, which moves on at
            // once without a request.
            if (TextUtils.isEmpty(subQuestionExamList.get(currentIndex).getUserAnswerContent())) {
                // A question with neither answer stops the whole chain with a toast and closes the
                // dialog. Earlier questions stay confirmed, so a later commit skips them.
                if (TextUtils.isEmpty(subQuestionExamList.get(currentIndex).localAnswerContent)) {
                    Toast.makeText(PdfReadActivity.this, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date = format.format(currentTimeMillis);

                List<ExerciseSubQuestionExamListBean> subQuestionExamList2 = new ArrayList<>();
                // Each unconfirmed question is sent in its own request, built the same way as in
                // onEvent but from the local answer.
                SubQuestionExamListBean answer = homeworkData.subQuestionExamList.get(currentIndex);
                ExerciseSubQuestionExamListBean subQuestionExamListBean = new ExerciseSubQuestionExamListBean(
                        subQuestionExamList.get(currentIndex).localAnswerContent,
                        answer.getPicBookExerciseQuestionId(),
                        answer.getId(),
                        homeworkData.getPictureBookExerciseId(),
                        answer.getSubQId());
                subQuestionExamList2.add(subQuestionExamListBean);
                PdfHomeworkJson homeworkJson = new PdfHomeworkJson("", homeworkData.getBookTitle(),
                        date, date,
                        homeworkData.getPictureBookExerciseId(),
                        homeworkData.getPictureBookId(),
                        PrefsHelper.getInt2(this, "schoolId", 0),
                        date, PrefsHelper.getString2(this, "userId"),
                        PrefsHelper.getString2(this, "student"), 1,
                        PrefsHelper.getString2(this, "username"),
                        PrefsHelper.getString2(this, "school"),
                        homeworkData.getExerciseType(),
                        subQuestionExamList2);
                String json = new Gson().toJson(homeworkJson);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                ApiService apiService = RetrofitClient.getRetrofit("https://api.example/").create(ApiService.class);
                apiService.uploadHomework(body)
                        .compose(RetrofitClient.sObservableTransformer)
                        .subscribe(new Observer<UpPicHomeworkBean>() {

                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onNext(UpPicHomeworkBean value) {
                                if (value == null || value.getCode() != 200) {
                                    Toast.makeText(PdfReadActivity.this, value.getMessage(), Toast.LENGTH_SHORT).show();
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                } else {
                                    // Success marks this question confirmed, stores the returned
                                    // id and recurses to the next index, so only one request is in
                                    // flight at a time. Example: with three questions where only
                                    // index 1 is unconfirmed, index 0 is skipped, index 1 is
                                    // uploaded, and its success skips index 2 and reaches the
                                    // success toast.
                                    homeworkData.subQuestionExamList.get(currentIndex).setUserAnswerContent(subQuestionExamList.get(currentIndex).localAnswerContent);
                                    homeworkData.setId(value.getResult().getId());
                                    currentIndex++;
                                    uploadAnswers();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network error stops the chain at currentIndex. The questions
                                // confirmed before it keep their server-side answers.
                                Toast.makeText(PdfReadActivity.this, "上传作业失败", Toast.LENGTH_SHORT).show();
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            } else {
                currentIndex++;
                uploadAnswers();
            }
        } else {
            // Reached only when currentIndex equals the list size, meaning every question was
            // skipped or saved. An empty list comes straight here.
            Toast.makeText(PdfReadActivity.this, "提交成功~", Toast.LENGTH_SHORT).show();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Entry point for this screen. The extras use the keys that initView reads back.
     */
    public static void start(Context context, PdfHomeworkBean.ResultBean.DataBean data, boolean look) {
        Intent starter = new Intent(context, PdfReadActivity.class);
        starter.putExtra("bean", data);
        starter.putExtra("isLook", look);
        context.startActivity(starter);
    }
}
