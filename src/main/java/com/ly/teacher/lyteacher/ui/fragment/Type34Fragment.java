/*
 * Shows one question group from a homework page: it parses the group's sub-questions from the page
 * item's JSON, fills in the stem, instruction and optional image, and lists the sub-questions in a
 * five-column answer sheet whose cells open an answer dialog. Answers come back as Type34Event.
 * Each answer is graded locally by exact match, or for type 41 by the remote voice scoring call,
 * and then uploaded per question with a mastery level from 0 to 3. The check button uploads any
 * still-pending questions one at a time, then sends checkHomework with the joined ids. Separately,
 * checkUpdate and checkItem walk the list through checkPosition and post NextCheckEvent at the
 * end. The list items' needWait, localAnswer and score flags, checkPosition, and the host
 * activity's homeworkId, isFinish, wrongBookId and loadingDialog are shared by all of these paths.
 * onFragmentVisibleChange must run first, because it sets typeListBean, currentItem and
 * bottomAdapter.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.CheckBean;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.bean.NewHwBean;
import com.ly.teacher.lyteacher.bean.NextCheckEvent;
import com.ly.teacher.lyteacher.bean.NextEvent;
import com.ly.teacher.lyteacher.bean.SaveErrorBean;
import com.ly.teacher.lyteacher.bean.SoonScoreBean;
import com.ly.teacher.lyteacher.bean.Type34Event;
import com.ly.teacher.lyteacher.bean.UpdateSentenceBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.NewHomeworkActivity;
import com.ly.teacher.lyteacher.ui.adapter.AnswerSheetAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.Type34DialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.Type41DialogFragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.ToastUtil;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Expects to be hosted by NewHomeworkActivity: most methods read homeworkActivity fields without a
 * null check, and that reference is only set in onAttach when the host is of that type.
 */
public class Type34Fragment extends BaseFragment {

    /**
     * Answer-sheet adapter over typeListBean's list, rebuilt on each visible change; it is
     * notified after answers or check flags change so the cells redraw from the same mutated
     * items.
     */
    private AnswerSheetAdapter bottomAdapter;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.rv_bottom)
    RecyclerView mRvBottom;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    /**
     * Spacer whose height is set to 75dp or 150dp depending on whether the bottom bar is shown and
     * on how many rows the answer sheet has.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.tv_check)
    TextView mTvCheck;
    /**
     * Bottom bar holding the check and commit buttons; it is shown only once every sub-question
     * has an answer and the homework is not finished.
     */
    @BindView(R.id.rl_unfinish)
    LinearLayout rl_unfinish;
    @BindView(R.id.sv_layout)
    ScrollView sv_layout;
    /**
     * Parsed from currentItem.readContent; its list items are mutated in place by the event
     * handler, the dialogs' arguments, the upload callbacks and the check chain.
     */
    private NewHwBean.TypeListBean typeListBean;
    /**
     * Index of the sub-question whose dialog is open; onEvent advances it to open the next dialog
     * automatically.
     */
    private int currentIndex = 0;
    /**
     * Cursor of the checkUpdate chain; -1 means no chain is running, and every failure path resets
     * it to -1 so uploadScore's success does not keep advancing.
     */
    private int checkPosition = -1;
    private NewHomeworkActivity homeworkActivity;
    /**
     * Chooses the lenient mastery thresholds for the first three grades.
     */
    private boolean isLowerGrade;
    /**
     * The page item passed in the arguments; its type 41 selects voice scoring and the Type41
     * dialog instead of exact-match grading.
     */
    private ItemDetailBean.ListBean currentItem;
    /**
     * This page's index in the host, compared with homeworkActivity.getCurrentPosition() so that
     * only the visible page handles answer events.
     */
    private int itemPosition;
    /**
     * Grading mode: 1 grades each answer, any other value uploads the -10 score with level 0 and
     * hides the check button.
     */
    private int mode = 1;

    @Override
    public View getSuccView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_type34, null, false);
    }

    @Override
    protected void reLoad() {

    }

    @Override
    protected void initView() {
        getStateLayout().showSuccessView();

        // The class name stored in preferences decides the threshold table; any name other than
        // the first three grade names keeps isLowerGrade false.
        String classname = PrefsHelper.getString2(mContext, "classname");
        if (TextUtils.equals("一年级", classname) || TextUtils.equals("二年级", classname) || TextUtils.equals("三年级", classname)) {
            this.isLowerGrade = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // Casts only when the host is NewHomeworkActivity; under any other host the field stays
        // null.
        if (activity instanceof NewHomeworkActivity) {
            homeworkActivity = (NewHomeworkActivity) activity;
        }
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Subscribe
    public void onEvent(Type34Event event) {
        // Several pages of this fragment can be alive at once, so the position check keeps a
        // single event from being graded by every page; empty answers are ignored entirely.
        if (homeworkActivity.getCurrentPosition() == itemPosition && !TextUtils.isEmpty(event.answer)) {
            List<ItemDetailBean.ListBean> List = typeListBean.getList();
            // event.position indexes typeListBean's list, so it must be below the list size.
            ItemDetailBean.ListBean m = List.get(event.position);

            // Type 41 answers are scored asynchronously by scoreVoiceAnswer, which uploads later.
            // Other types get score 1 and level 3 on an exact match with getAnswerContent, else
            // score 0 and level 0. Example: expected "B", answer "B" uploads 1.0 with level 3;
            // answer "b" uploads 0.0 with level 0.
            if (mode == 1) {
                if (currentItem.getType() == 41) {
                    scoreVoiceAnswer(event.answer, m);
                } else {
                    if (event.answer.equals(m.getAnswerContent())) {
                        m.setScore(1.0f);
                        // needWait stays true until uploadScore reports code "0000", so the check
                        // flow re-uploads this question if the upload fails.
                        m.setNeedWait(true);
                        uploadScore(homeworkActivity.homeworkId, "" + PrefsHelper.getInt2(homeworkActivity, "userId", 0), m.getId(), 1.0f, m.getMaxScore(), null, event.answer, null, 3, m);
                    } else {
                        m.setScore(0.0f);
                        m.setNeedWait(true);
                        uploadScore(homeworkActivity.homeworkId, "" + PrefsHelper.getInt2(homeworkActivity, "userId", 0), m.getId(), 0.0f, m.getMaxScore(), null, event.answer, null, 0, m);
                    }
                }
            } else {
                // With mode other than 1, the -10 score is stored and uploaded with level 0, so
                // uploadAndCheck's thresholds would later also give level 0.
                m.setScore(-10f);
                m.setNeedWait(true);
                uploadScore(homeworkActivity.homeworkId, "" + PrefsHelper.getInt2(homeworkActivity, "userId", 0), m.getId(), -10f, m.getMaxScore(), null, event.answer, null, 0, m);
            }
            // localAnswer is set right away so the completeness scan below sees this answer before
            // the upload returns and copies it into the item's answer.
            m.localAnswer = event.answer;
            bottomAdapter.notifyDataSetChanged();
            // Opens the next question's dialog unless this was the last one. Example: five
            // questions, currentIndex 2 moves to 3 and shows question 3; at currentIndex 4 no
            // dialog opens.
            if (currentIndex < List.size() - 1) {
                ++currentIndex;
                if (currentItem.getType() == 41) {
                    Type41DialogFragment fragment = new Type41DialogFragment();
                    Bundle bundle = new Bundle();
                    ItemDetailBean.ListBean data = List.get(currentIndex);
                    bundle.putSerializable("data", data);
                    bundle.putInt("position", currentIndex);
                    bundle.putBoolean("isFinish", homeworkActivity.isFinish);
                    fragment.setArguments(bundle);
                    fragment.show(getChildFragmentManager(), null);
                } else {
                    Type34DialogFragment fragment = new Type34DialogFragment();
                    Bundle bundle = new Bundle();
                    ItemDetailBean.ListBean data = List.get(currentIndex);
                    bundle.putSerializable("data", data);
                    bundle.putInt("position", currentIndex);
                    bundle.putInt("size", List.size());
                    fragment.setArguments(bundle);
                    fragment.show(getChildFragmentManager(), null);
                }
            }
            //遍历List，所有题目都已作答时显示底部操作布局
            for (int i = 0; i < List.size(); i++) {
                // A question counts as answered if it has either a local answer from this session
                // or a stored answer from the server; the first unanswered one leaves the bar
                // hidden and stops the scan.
                if (TextUtils.isEmpty(List.get(i).localAnswer) && TextUtils.isEmpty(List.get(i).getAnswer())) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // More than five questions means more than one row in the five-column grid;
                    // with five or fewer the spacer keeps its layout height.
                    if (List.size() > 5) {
                        layoutParams.height = DensityUtils.dp2px(homeworkActivity, 75.0F);
                    }
                    view.setLayoutParams(layoutParams);
                    return;
                }
                // Reached only when every earlier index passed the answered test, so the bar is
                // shown exactly when all questions are answered.
                if (i == List.size() - 1) {
                    if (rl_unfinish != null) {
                        rl_unfinish.setVisibility(View.VISIBLE);
                        // Both branches set the same visibility. The already-checked branch also
                        // greys out the check button to show that the check is done.
                        if (List.get(i).getIsCheck() == 0) {
                            if (mode == 0) {
                                mTvCheck.setVisibility(View.GONE);
                            } else {
                                if (currentItem.getType() != 41) {
                                    mTvCheck.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (mode == 0) {
                                mTvCheck.setVisibility(View.GONE);
                            } else {
                                if (currentItem.getType() != 41) {
                                    mTvCheck.setVisibility(View.VISIBLE);
                                }
                            }
                            mTvCheck.setTextColor(Color.parseColor("#88A0C3"));
                            mTvCheck.setBackgroundResource(R.drawable.bg_type_gray);
                        }
                        mRlBottom.setBackgroundResource(R.drawable.bg_cur);
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        if (List.size() > 5) {
                            layoutParams.height = DensityUtils.dp2px(homeworkActivity, 150.0F);
                        } else {
                            layoutParams.height = DensityUtils.dp2px(homeworkActivity, 75.0F);
                        }
                        view.setLayoutParams(layoutParams);
                        // Marks the page item as complete once all its sub-questions are answered.
                        currentItem.setStatus(1);
                    }
                }
            }
        }
    }

    /**
     * The check button uploads pending answers and then checks the whole group; the commit button
     * either submits and exits, or posts NextEvent to move on.
     */
    @OnClick({R.id.tv_check, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                if (typeListBean == null || typeListBean.getList().size() == 0) {
                    return;
                }
                // Only the first question's isCheck flag is tested, which works because a
                // successful check sets isCheck on every question in the group.
                if (typeListBean.getList().get(0).getIsCheck() == 1) {
                    return;
                }
                uploadAndCheck();
                // isFinish is set as soon as the check starts, without waiting for the check
                // result, except when wrongBookId is 1.
                if (homeworkActivity.wrongBookId != 1) {
                    homeworkActivity.isFinish = true;
                }
                break;
            case R.id.tv_commit:
                // The commit label is set to the finish text only on the last page when
                // wrongBookId is 1; any other label advances to the next page.
                if (TextUtils.equals("完成", mTvCommit.getText().toString())) {
                    homeworkActivity.exitWithSubmit();
                } else {
                    EventBus.getDefault().post(new NextEvent());
                }
                break;
        }
    }

    /**
     * Works as a loop over network calls. Each call uploads the first question still flagged
     * needWait and returns; its success clears the flag and calls this method again. Once no
     * question is pending, it falls through to checkHomework. Any failure cancels the dialog and
     * stops the sequence, so nothing is checked.
     */
    private void uploadAndCheck() {
        if (homeworkActivity.loadingDialog == null) {
            homeworkActivity.loadingDialog = new LoadingDialog(homeworkActivity);
        }
        homeworkActivity.loadingDialog.setMessage("检查中");
        homeworkActivity.loadingDialog.showIfHidden();
        for (ItemDetailBean.ListBean bean : typeListBean.getList()) {
            if (bean.isNeedWait()) {
                // The answer from this session takes priority over the stored one.
                String answer = TextUtils.isEmpty(bean.localAnswer) ? bean.getAnswer() : bean.localAnswer;
                float score = bean.getScore();

                //按得分换算掌握等级 0~3
                int errorLevel = 0;
                // Score to level mapping. Lower grades use 0.3, 0.6 and 0.8 as cut-offs; other
                // grades use 0.6, 0.8 and 0.95. Example: 0.7 gives level 2 for lower grades but 1
                // otherwise; 0.95 gives 3 and 2; the -10 score gives 0 in both.
                if (isLowerGrade) {
                    if (score < 0.3) {
                        errorLevel = 0;
                    } else if (score >= 0.3 && score < 0.6) {
                        errorLevel = 1;
                    } else if (score >= 0.6 && score < 0.8) {
                        errorLevel = 2;
                    } else {
                        errorLevel = 3;
                    }
                } else {
                    if (score < 0.6) {
                        errorLevel = 0;
                    } else if (score >= 0.6 && score < 0.8) {
                        errorLevel = 1;
                    } else if (score >= 0.8 && score <= 0.95) {
                        errorLevel = 2;
                    } else {
                        errorLevel = 3;
                    }
                }

                // This upload uses a client built here instead of sSharedApi, with its own
                // transformer for threading.
                ApiService test = RetrofitClient
                        .getRetrofit("https://api.example/api/").create(ApiService.class);
                // The map step passes the response through unchanged.
                test.uploadScore(homeworkActivity.homeworkId, "" + PrefsHelper.getInt2(homeworkActivity, "userId", 0), bean.getId(), score, bean.getMaxScore(), null, answer, null, errorLevel)
                        .map(new Function<UpdateSentenceBean, UpdateSentenceBean>() {
                            @Override
                            public UpdateSentenceBean apply(UpdateSentenceBean updateSentenceBean) throws Exception {
                                return unwrapBean(updateSentenceBean);
                            }

                            public UpdateSentenceBean unwrapBean(UpdateSentenceBean bean) throws Exception {
                                return bean;
                            }
                        })
                        .compose(RetrofitClient.sObservableTransformer)
                        .subscribe(new Observer<UpdateSentenceBean>() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (homeworkActivity.loadingDialog == null) {
                                    homeworkActivity.loadingDialog = new LoadingDialog(homeworkActivity);
                                }
                                homeworkActivity.loadingDialog.cancelIfShowing();
                                Toast.makeText(homeworkActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(UpdateSentenceBean result) {
                                // A missing or failed response stops the loop with a toast. On
                                // success, the flag is cleared before recursing, so the next pass
                                // picks the following pending question instead of this one again.
                                if (result != null && result.getCode().equals("0000")) {
                                    bean.setNeedWait(false);
                                    uploadAndCheck();
                                } else {
                                    if (homeworkActivity.loadingDialog == null) {
                                        homeworkActivity.loadingDialog = new LoadingDialog(homeworkActivity);
                                    }
                                    homeworkActivity.loadingDialog.cancelIfShowing();
                                    Toast.makeText(homeworkActivity, "上传答案失败~请重新上传", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }
                        });
                // Only one upload is in flight at a time; the rest wait for the recursive call.
                return;
            }
        }

        // Joins all question ids with commas and no trailing comma. Example: ids 7, 8, 9 give
        // "7,8,9"; a single id 7 gives "7".
        String ids = "";
        for (int m = 0; m < typeListBean.getList().size(); m++) {
            int id = typeListBean.getList().get(m).getId();
            if (m == typeListBean.getList().size() - 1) {
                ids += id;
            } else {
                ids += (id + ",");
            }
        }

        // Checks every question in the group, not only the ones just uploaded.
        sSharedApi.checkHomework(homeworkActivity.homeworkId, "" + PrefsHelper.getInt2(homeworkActivity, "userId", 0), ids)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<CheckBean>(homeworkActivity) {
                    @Override
                    public void onResult(CheckBean result) {
                        // Dismisses the "checking" dialog shown at the start of uploadAndCheck,
                        // whatever the result.
                        if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
                            homeworkActivity.loadingDialog.cancelIfShowing();
                        }
                        if (result != null) {
                            if (result.getCode().equals("0000")) {
                                List<ItemDetailBean.ListBean> List = typeListBean.getList();
                                // Setting isCheck on every question makes the first-item test in
                                // onViewClicked block a second check and lets the answer sheet
                                // show checked state.
                                for (ItemDetailBean.ListBean t : List) {
                                    t.setIsCheck(1);
                                }
                                bottomAdapter.notifyDataSetChanged();
                                mTvCheck.setTextColor(Color.parseColor("#88A0C3"));
                                mTvCheck.setBackgroundResource(R.drawable.bg_type_gray);
                            } else {
                                ToastUtil.showToast(mContext, result.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Rebuilds the page each time it becomes visible. It reads the page item and its position from
     * the arguments, parses the group JSON, fills the views, attaches a new answer sheet and sets
     * the bottom bar from the stored answers. The events and clicks handled elsewhere depend on
     * the fields set here.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            this.isFirst = true;
            Bundle arguments = getArguments();
            if (arguments != null) {
                currentItem = (ItemDetailBean.ListBean) arguments.getSerializable("data");
                // The bar is first shown or hidden by the finish flag alone; the answered scan
                // below can then hide it again.
                if (homeworkActivity.isFinish) {
                    rl_unfinish.setVisibility(View.GONE);
                } else {
                    rl_unfinish.setVisibility(View.VISIBLE);
                }
                boolean isEnd = arguments.getBoolean("last", false);
                itemPosition = arguments.getInt("position");
                // The "last" argument marks the final page. If the homework is not finished, the
                // commit button becomes the finish action when wrongBookId is 1 and is hidden
                // otherwise.
                if (isEnd && !homeworkActivity.isFinish) {
                    if (homeworkActivity.wrongBookId == 1) {
                        mTvCommit.setText("完成");
                    } else {
                        mTvCommit.setVisibility(View.GONE);
                    }
                }
                if (currentItem != null) {
                    // Voice questions in the wrong-book case never offer a check button.
                    if (currentItem.getType() == 41 && homeworkActivity.wrongBookId == 1) {
                        mTvCheck.setVisibility(View.GONE);
                    }

                    mTvNum.setText(currentItem.desc);
                    String data = currentItem.readContent;
                    // Parsing happens on every visible change, so the list and any local answers
                    // are replaced by a fresh parse of readContent.
                    NewHwBean.TypeListBean typeListBean = new Gson().fromJson(data, NewHwBean.TypeListBean.class);
                    this.typeListBean = typeListBean;
                    if (!TextUtils.isEmpty(typeListBean.getSubject().instruction)) {
                        mTvDesc.setVisibility(View.VISIBLE);
                        mTvDesc.setText(typeListBean.getSubject().instruction);
                    }
                    AppUtils.setStyledText(typeListBean.getSubject().getQuestionContent(), mTvTitle);
                    AppUtils.setStyledText(typeListBean.getSubject().getDirection(), mTvContent);
                    if (!TextUtils.isEmpty(typeListBean.getSubject().getQuestionImage())) {
                        // The image size is read off the main thread. Only the Glide load is
                        // posted back, and it is skipped if the views have been unbound by then.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final int[] size = AppUtils.getImageSize(Type34Fragment.this.typeListBean.getSubject().getQuestionImage());
                                    ViewGroup.LayoutParams layoutParams = mIvImg.getLayoutParams();
                                    layoutParams.height = DensityUtils.dp2px(mContext, 150.0F);
                                    // Scales the width to keep the aspect ratio at a fixed 150dp
                                    // height, treating size[0] as width and size[1] as height.
                                    // Example: a 400x200 image with 150dp = 450px gives a height
                                    // of 450 and a width of 400 × 450/200 = 900.
                                    layoutParams.width = (int) (size[0] * ((float) DensityUtils.dp2px(mContext, 150.0F) / size[1]));
                                    homeworkActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mIvImg != null) {
                                                Glide.with(mContext).load(Type34Fragment.this.typeListBean.getSubject().getQuestionImage()).into(mIvImg);
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    List<ItemDetailBean.ListBean> List = typeListBean.getList();
                    // The adapter is given the page type, so it can draw cells differently for
                    // voice questions.
                    bottomAdapter = new AnswerSheetAdapter(R.layout.item_list_sheet, List, currentItem.getType());
                    mRvBottom.setLayoutManager(new GridLayoutManager(homeworkActivity, 5));
                    mRvBottom.setAdapter(bottomAdapter);
                    bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Records the tapped index so that onEvent's auto-advance continues
                            // from this question.
                            currentIndex = position;
                            if (currentItem.getType() == 41) {
                                Type41DialogFragment fragment = new Type41DialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", List.get(position));
                                bundle.putInt("position", position);
                                bundle.putBoolean("isFinish", homeworkActivity.isFinish);
                                fragment.setArguments(bundle);
                                fragment.show(getChildFragmentManager(), null);
                            } else {
                                Type34DialogFragment fragment = new Type34DialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", List.get(position));
                                bundle.putInt("position", position);
                                bundle.putInt("size", List.size());

                                // For a checked group, the dialog gets one mark per question: "1,"
                                // for score 1 and "0," for score 0; other scores such as -10 or
                                // partial voice scores are skipped. Example: scores 1, 0, -10, 1
                                // give "1,0,1,".
                                if (List.get(currentIndex).getIsCheck() == 1) {
                                    StringBuilder builder = new StringBuilder();
                                    for (int j = 0; j < List.size(); j++) {
                                        if (List.get(j).getScore() == 1) {
                                            builder.append("1");
                                            builder.append(",");
                                        } else if (List.get(j).getScore() == 0) {
                                            builder.append("0");
                                            builder.append(",");
                                        }
                                    }
                                    bundle.putString("checkState", builder.toString());
                                }

                                fragment.setArguments(bundle);
                                fragment.show(getChildFragmentManager(), null);
                            }
                        }
                    });

                    //遍历List，有未作答的题目时隐藏底部操作布局
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (List.size() > 5) {
                        layoutParams.height = DensityUtils.dp2px(homeworkActivity, 75.0F);
                    }
                    view.setLayoutParams(layoutParams);
                    // Unlike onEvent, this scan looks only at stored server answers, since
                    // localAnswer has just been reset by the fresh parse; one unanswered question
                    // hides the bar and ends the loop.
                    for (int i = 0; i < List.size(); i++) {
                        if (TextUtils.isEmpty(List.get(i).getAnswer())) {
                            rl_unfinish.setVisibility(View.GONE);
                            break;
                        } else {
                            if (i == List.size() - 1) {
                                if (rl_unfinish != null) {
                                    if (homeworkActivity.isFinish) {
                                        rl_unfinish.setVisibility(View.GONE);
                                    } else {
                                        rl_unfinish.setVisibility(View.VISIBLE);
                                        mRlBottom.setBackgroundResource(R.drawable.bg_cur);
                                        layoutParams = view.getLayoutParams();
                                        if (List.size() > 5) {
                                            layoutParams.height = DensityUtils.dp2px(homeworkActivity, 150.0F);
                                        } else {
                                            layoutParams.height = DensityUtils.dp2px(homeworkActivity, 75.0F);
                                        }
                                        view.setLayoutParams(layoutParams);
                                    }
                                    // An unchecked group shows the check button in grading mode
                                    // except for voice questions; a checked group hides it instead
                                    // of greying it as onEvent does.
                                    if (List.get(i).getIsCheck() == 0) {//未检查
                                        if (mode == 0) {
                                            mTvCheck.setVisibility(View.GONE);
                                        } else {
                                            if (currentItem.getType() != 41) {
                                                mTvCheck.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        mTvCheck.setVisibility(View.GONE);
                                    }
                                    // Marks the page item complete when every stored answer is
                                    // present, even if the homework is already finished.
                                    currentItem.setStatus(1);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * One step of the check chain that checkUpdate drives. A question still flagged needWait is
     * re-graded and uploaded, and uploadScore's success then advances the chain. Otherwise the
     * cursor moves on at once. Exact-match grading calls equals on localAnswer, so a pending
     * non-voice question must have a local answer.
     */
    public void checkItem(ItemDetailBean.ListBean item) {
        if (item.isNeedWait()) {
            if (mode == 1) {
                if (currentItem.getType() == 41) {
                    scoreVoiceAnswer(item.localAnswer, item);
                } else {
                    if (item.localAnswer.equals(item.getAnswerContent())) {
                        item.setScore(1.0f);
                        item.setNeedWait(true);
                        // The page item is flagged too, so the host can tell that this page still
                        // has uploads pending until they succeed.
                        currentItem.setNeedWait(true);
                        uploadScore(homeworkActivity.homeworkId, "" + PrefsHelper.getInt2(homeworkActivity, "userId", 0), item.getId(), 1f, item.getMaxScore(), null, item.localAnswer, null, 3, item);
                    } else {
                        item.setScore(0.0f);
                        item.setNeedWait(true);
                        currentItem.setNeedWait(true);
                        uploadScore(homeworkActivity.homeworkId, "" + PrefsHelper.getInt2(homeworkActivity, "userId", 0), item.getId(), 0.0f, item.getMaxScore(), null, item.localAnswer, null, 0, item);
                    }
                }
            } else {
                item.setScore(-10f);
                item.setNeedWait(true);
                currentItem.setNeedWait(true);
                uploadScore(homeworkActivity.homeworkId, "" + PrefsHelper.getInt2(homeworkActivity, "userId", 0), item.getId(), -10f, item.getMaxScore(), null, item.localAnswer, null, 0, item);
            }
        } else {
            // Questions that are already uploaded are skipped synchronously, so a fully uploaded
            // group runs through to NextCheckEvent without any network call.
            checkPosition += 1;
            checkUpdate();
        }
    }

    /**
     * Starts or continues the check chain. When the cursor is -1 it starts at 0, and when it
     * passes the end it resets to -1 and posts NextCheckEvent. Example: with three questions all
     * uploaded, positions 0, 1 and 2 are skipped, 3 ends the chain.
     */
    public void checkUpdate() {
        List<ItemDetailBean.ListBean> List = typeListBean.getList();
        if (checkPosition == -1) {
            checkPosition = 0;
        }

        if (checkPosition < List.size()) {
            ItemDetailBean.ListBean currentItem = List.get(checkPosition);
            checkItem(currentItem);
        } else {
            checkPosition = -1;
            EventBus.getDefault().post(new NextCheckEvent());
        }
    }

    /**
     * Any null or empty value becomes an empty text/plain part.
     */
    private RequestBody toRequestBody(String value) {
        if (TextUtils.isEmpty(value)) {
            //解决post请求参数为null时，实际赋值字符串null
            return RequestBody.create(MediaType.parse("text/plain"), "");
        }
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Sends the recognised speech text with the expected answer, phonetic, student level and ids
     * as multipart text fields to the voice scoring service. The returned score is then clamped,
     * mapped to a level and uploaded through uploadScore, which also continues the check chain
     * when one is running.
     */
    private void scoreVoiceAnswer(String s, ItemDetailBean.ListBean listBean) {
        HashMap<String, RequestBody> param = new HashMap<>();
        param.put("rightanswer", toRequestBody(listBean.getAnswerContent() + ""));
        param.put("requestSource", toRequestBody("3"));
        param.put("phonetic", toRequestBody(listBean.getPhonetic() + ""));
        // The student level comes from preferences and defaults to 0.
        param.put("StudentLevel", toRequestBody(PrefsHelper.getInt2(MyApplication.getInstance(), "StudentLevel", 0) + ""));
        param.put("HomeworkId", toRequestBody(homeworkActivity.homeworkId + ""));
        param.put("UserId", toRequestBody(PrefsHelper.getInt2(homeworkActivity, "userId", 0) + ""));
        param.put("QuestionId", toRequestBody(listBean.getId() + ""));
        param.put("requestType", toRequestBody(listBean.getScoreInterType() + ""));
        param.put("ASRContent", toRequestBody(s));
        sSharedApi.submitSoonScore(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<SoonScoreBean>(homeworkActivity) {
                    // A network failure keeps both flags pending and stops any running check
                    // chain.
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        listBean.setNeedWait(true);
                        currentItem.setNeedWait(true);
                        checkPosition = -1;
                    }

                    @Override
                    public void onResult(SoonScoreBean result) {
                        // A code of 0 means the score is usable; any other code shows a toast,
                        // keeps the question pending and stops the chain.
                        if (result.getCode() == 0) {
                            SoonScoreBean.DataBean data = result.getData();
                            float answerScore = data.getAnswerScore();
                            // needWait is cleared here, before the score upload; uploadScore sets
                            // it back to true if the upload fails.
                            listBean.setNeedWait(false);
                            data.getAnswerText();

                            int errorLevel = 0;
                            // Scores above 1 are clamped to 1 before mapping. Example: 1.2 becomes
                            // 1 and maps to level 3 in both tables.
                            if (answerScore > 1) {
                                answerScore = 1;
                            }
                            //按得分换算掌握等级 0~3
                            if (isLowerGrade) {
                                if (answerScore < 0.3) {
                                    errorLevel = 0;
                                } else if (answerScore >= 0.3 && answerScore < 0.6) {
                                    errorLevel = 1;
                                } else if (answerScore >= 0.6 && answerScore < 0.8) {
                                    errorLevel = 2;
                                } else {
                                    errorLevel = 3;
                                }
                            } else {
                                if (answerScore < 0.6) {
                                    errorLevel = 0;
                                } else if (answerScore >= 0.6 && answerScore < 0.8) {
                                    errorLevel = 1;
                                } else if (answerScore >= 0.8 && answerScore <= 0.95) {
                                    errorLevel = 2;
                                } else {
                                    errorLevel = 3;
                                }
                            }

                            // The clamped score is stored, so the checkState string in the
                            // answer-sheet click gives "1," only for a full voice score.
                            listBean.setScore(answerScore);
                            uploadScore(homeworkActivity.homeworkId, "" + PrefsHelper.getInt2(homeworkActivity, "userId", 0), listBean.getId(), answerScore, listBean.getMaxScore(), null, s, null, errorLevel, listBean);
                        } else {
                            Toast.makeText(homeworkActivity, "评分失败，请检查网络~", Toast.LENGTH_SHORT).show();
                            listBean.setNeedWait(true);
                            currentItem.setNeedWait(true);
                            checkPosition = -1;
                        }
                    }
                });
    }

    /**
     * 上报错误记录
     */
    private void saveErrorRecord(String userId, int type, String answer, String errorCode, int questionId, int homeworkId) {
        // Sends the error record and ignores the result; no other step waits on it.
        sSharedApi.saveError(userId, type, answer, errorCode, questionId, homeworkId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<SaveErrorBean>(homeworkActivity) {
                    @Override
                    public void onResult(SaveErrorBean result) {

                    }
                });
    }

    /**
     * 上传题目得分，检查流程中成功后继续处理下一题
     */
    private void uploadScore(int homeworkid, String userid, int questionid, Float score, int fullscore, String errortype, String error_content, String correctanswer, int errorLevel, ItemDetailBean.ListBean item) {
        // The item is passed so that the callbacks can update its flags. With checkPosition at -1,
        // as during onEvent grading, success only stores the answer and clears needWait.
        sSharedApi.uploadScore(homeworkid, userid, questionid, score, fullscore, errortype, error_content, correctanswer, errorLevel)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<UpdateSentenceBean>(homeworkActivity) {

                    @Override
                    public void onResult(UpdateSentenceBean bean) {
                        if (TextUtils.equals("0000", bean.getCode())) {
                            // The uploaded answer becomes the item's stored answer, so
                            // completeness checks and uploadAndCheck's answer choice see it even
                            // without localAnswer.
                            item.setAnswer(error_content);
                            item.setNeedWait(false);
                            if (checkPosition != -1) {
                                checkPosition += 1;
                                checkUpdate();
                            }
                        } else {
                            Toast.makeText(homeworkActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                            String code = bean.getCode();
                            // A non-"0000" code is also logged as error type 4 with the server's
                            // code and the question and homework ids.
                            saveErrorRecord(userid, 4, "上传评分错误", code, questionid, homeworkid);
                            item.setNeedWait(true);
                            currentItem.setNeedWait(true);
                            if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
                                homeworkActivity.loadingDialog.cancelIfShowing();
                            }
                            // Resetting the cursor stops the check chain; a later checkUpdate
                            // starts again from the first question.
                            checkPosition = -1;
                        }
                    }

                    // Transport failures get the same cleanup as a bad code, except for the error
                    // record: the loading dialog is closed, the chain stops and the item and page
                    // stay pending.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
                            homeworkActivity.loadingDialog.cancelIfShowing();
                        }
                        checkPosition = -1;
                        item.setNeedWait(true);
                        currentItem.setNeedWait(true);
                    }
                });
    }

}
