/*
 * Shows a teacher's homework or pushed exams for checking. checkType picks the list, the class
 * panel filters both lists and the time panel filters homework only. initView builds both dropdown
 * panels and both lists, then calls loadCheckList, the one entry point for every load. For
 * homework it sends a JSON body through HomeworkCheckPresenter, whose replies come back to
 * onCheckHomeworkLoaded or onCheckHomeworkError; for exams it calls loadExams. pageNo, classId and
 * timeType are shared query state: a filter change, refresh or tab switch resets pageNo to 1 so
 * the reply clears its list, and load-more raises it so rows are appended. An exam recall opens a
 * dialog, and a later RecallEvent stamps the remembered record.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.MainActivity;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseGuFragment;
import com.ly.teacher.lyteacher.bean.ClassListBean;
import com.ly.teacher.lyteacher.bean.DeleteHomeworkBean;
import com.ly.teacher.lyteacher.bean.ExamPushListBean;
import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;
import com.ly.teacher.lyteacher.bean.RecallEvent;
import com.ly.teacher.lyteacher.bean.TeacherListBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.review.HomeworkCheckPresenter;
import com.ly.teacher.lyteacher.jsonbean.GetCheckListBeanJson;
import com.ly.teacher.lyteacher.ui.activity.MokaoClassCompeleteActivity;
import com.ly.teacher.lyteacher.ui.activity.RevokeActivity;
import com.ly.teacher.lyteacher.ui.adapter.ClassListAdapter;
import com.ly.teacher.lyteacher.ui.adapter.CheckHomeworkAdapter;
import com.ly.teacher.lyteacher.ui.adapter.ExamPushAdapter;
import com.ly.teacher.lyteacher.ui.adapter.SelectableTextAdapter4;
import com.ly.teacher.lyteacher.ui.dialogfragment.RecallDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.view.HomeworkCheckCallback;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements HomeworkCheckCallback so that the presenter built in loadCheckList can hand homework
 * results and errors back to this fragment.
 */
public class CheckFragment extends BaseGuFragment implements HomeworkCheckCallback {

    @BindView(R.id.ll_sortType)
    LinearLayout ll_SortType;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_search_time)
    LinearLayout mLlSearchTime;
    @BindView(R.id.ll_search_class)
    LinearLayout mLlSearchClass;
    @BindView(R.id.homework_srl)
    SwipeRefreshLayout mSrlHomework;
    @BindView(R.id.exam_srl)
    SwipeRefreshLayout mSrlExam;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.ll_class)
    LinearLayout mLlClass;
    @BindView(R.id.tv_exam_num)
    TextView mTvNum;
    @BindView(R.id.tv_exam_desc)
    TextView mTvDesc;
    
    @BindView(R.id.rv_checkhomework)
    RecyclerView mRvHomework;
    @BindView(R.id.rv_exam)
    RecyclerView mRvExam;

    @BindView(R.id.tv_label_homework)
    TextView mTvHomework;
    @BindView(R.id.tv_label_exam)
    TextView mTvExam;

    @BindView(R.id.iv_exam_null)
    ImageView mIvExamNull;
    TextView mTvTime;
    TextView mTvClass;

    private RecyclerView timeRecyclerView;
    private RecyclerView classRecyclerView;
    private SelectableTextAdapter4 timeAdapter;
    private ClassListAdapter classAdapter;
    private HomeworkCheckPresenter checkPresenter;
    private MainActivity mainActivity;

    private LoadingDialog loadingDialog;

    /**
     * True while the matching dropdown panel is visible; onViewClicked reads both flags to toggle
     * a panel and to close the other one.
     */
    private boolean timeFilterOpen;
    private boolean classFilterOpen;
    /**
     * Read from preferences in initView, with 0 as the default; sent with the class, homework and
     * exam requests.
     */
    private int userId;
    /**
     * The time panel's position plus one, so 1 or 2; initView starts it at 1. Only the homework
     * query sends it.
     */
    private int timeType;
    /**
     * initView sets it to 0 before the first load; later it takes the id of the entry chosen in
     * the class panel. Both homework and exam queries send it.
     */
    private int classId;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private int classPosition = 0;
    List<GetCheckHomeworkBean.DataBean> homeworkList = new ArrayList<>();
    private List<ExamPushListBean.ResultBean.DataBean> examList = new ArrayList<>();
    /**
     * pageNo is 1-based and shared by both lists: a reply for page 1 replaces its list and updates
     * the header, and any later page is appended.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    private CheckHomeworkAdapter homeworkAdapter;
    private ExamPushAdapter examAdapter;
    /**
     * groupIndex and recordIndex keep the exam row and push record the recall dialog was opened
     * for, so onEvent can update that record when the event arrives.
     */
    private int groupIndex;
    private int recordIndex;
    /**
     * 1 shows homework and 2 shows exams; loadCheckList uses it to choose which request to make.
     */
    private int checkType = 1;

    /**
     * Backs classAdapter. Once classes load, index 0 holds the extra all entry, and the panel's
     * positions index straight into this list.
     */
    private List<ClassListBean.ClassesBean> classList = new ArrayList<>();
    /**
     * Holds the class-list subscription so that onDestroy can dispose it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Closes the time panel and resets its arrow; showTimeFilter below does the reverse and sets
     * the flag to true.
     */
    private void hideTimeFilter() {
        timeFilterOpen = false;
        mLlSearchTime.setVisibility(View.GONE);
        iv_left.setImageResource(R.mipmap.iv_arrow_up);
    }

    private void showTimeFilter() {
        timeFilterOpen = true;
        mLlSearchTime.setVisibility(View.VISIBLE);
        iv_left.setImageResource(R.mipmap.iv_arrow_down);
    }

    /**
     * Inflates the time panel into mLlSearchTime. Its ll_time area is sized to three fifths of the
     * screen height, e.g. 1920 px gives 1152 px, and a tap on that area closes the panel.
     */
    private void initTimeFilter() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.filter_time, null, false);
        LinearLayout background_right = inflate.findViewById(R.id.ll_time);
        timeRecyclerView = inflate.findViewById(R.id.recyclerView);
        background_right.setOnClickListener(v -> hideTimeFilter());
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlSearchTime.addView(inflate);
        DisplayMetrics dm2 = getResources().getDisplayMetrics();
        int screenHeight2 = dm2.heightPixels;
        background_right.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight2 * 3 / 5));

        timeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Two options: position 0 becomes timeType 1 and position 1 becomes timeType 2.
        List<String> list = new ArrayList<>();
        list.add("布置时间");
        list.add("截止时间");
        timeAdapter = new SelectableTextAdapter4(R.layout.item_onlyreview_list, list);
        timeRecyclerView.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener((adapter, view, position) -> {
            timeAdapter.setSelectedPosition(position);
            timeAdapter.notifyDataSetChanged();
            hideTimeFilter();
            timeType = position + 1;
            // A new filter starts again at page 1, so onCheckHomeworkLoaded clears the old rows
            // instead of appending to them.
            pageNo = 1;

            // The loading dialog is created on first use and then reused; each response and error
            // handler cancels it.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            loadingDialog.showIfHidden();
            loadCheckList();
        });
    }

    private void hideClassFilter() {
        classFilterOpen = false;
        mLlSearchClass.setVisibility(View.GONE);
        iv_right.setImageResource(R.mipmap.iv_arrow_up);
    }

    private void showClassFilter() {
        classFilterOpen = true;
        mLlSearchClass.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.iv_arrow_down);
    }

    /**
     * Fetches the teacher's classes. On success it appends them to classList and puts an extra
     * entry at the front. Any error switches the page to its error view. The subscription goes
     * into disposables so onDestroy can release it.
     */
    private void loadClasses() {
        String url = "https://user.school-platform.example/usermediate/";
        RetrofitClient.getRetrofit(url).create(ApiService.class)
            .getClassList("1234", userId).map(classListBean -> classListBean)
            .compose(RetrofitClient.sObservableTransformer)
            .subscribe(new Observer<ClassListBean>() {
                @Override
                public void onError(Throwable e) {
                    stateLayout.showErrorView();
                }

                @Override
                public void onNext(ClassListBean bean) {
                    // Only code "0000" counts as success; a null bean or any other code leaves the
                    // list and the page state unchanged.
                    if (bean != null && bean.getCode().equals("0000")) {
                        stateLayout.showSuccessView();
                        List<ClassListBean.ClassesBean> classes = bean.getClasses();
                        classList.addAll(classes);
                        classAdapter.notifyDataSetChanged();
                        // The extra entry has grade 全部, an empty name and no id set, so the first
                        // row of the class panel stands for all classes.
                        ClassListBean.ClassesBean all = new ClassListBean.ClassesBean();
                        all.setGrade("全部");
                        all.setName("");
                        classList.add(0, all);
                    }

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    disposables.add(d);
                }
            });
    }

    /**
     * Builds the class panel the same way as the time panel. classAdapter has to exist before
     * loadClasses replies, because the reply notifies it; that is why the load starts at the end
     * of this method.
     */
    private void initClassFilter() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.filter_class, null, false);
        LinearLayout background_right = inflate.findViewById(R.id.ll_class_popup);
        classRecyclerView = inflate.findViewById(R.id.recyclerView);
        background_right.setOnClickListener(v -> hideClassFilter());
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlSearchClass.addView(inflate);
        DisplayMetrics dm2 = getResources().getDisplayMetrics();
        int screenHeight2 = dm2.heightPixels;
        background_right.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight2 * 3 / 5));

        classRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        classAdapter = new ClassListAdapter(R.layout.item_class_list, classList);
        classRecyclerView.setAdapter(classAdapter);
        classAdapter.setSelectedPosition(classPosition);
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
            classAdapter.setSelectedPosition(position);
            classAdapter.notifyDataSetChanged();
            hideClassFilter();
            // Adapter positions index classList directly, so position 0 takes its classId from the
            // leading all entry.
            classId = classList.get(position).getId();
            pageNo = 1;

            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            loadingDialog.showIfHidden();
            loadCheckList();
        });

        loadClasses();
    }

    /**
     * Wires both RecyclerViews to their adapters. Each pull-to-refresh resets to page 1. Homework
     * rows can be deleted, exam rows can be recalled, and an exam's details screen can be opened.
     */
    private void initHomeworkAndExamLists() {
        homeworkAdapter = new CheckHomeworkAdapter(R.layout.item_test_list, homeworkList);
        mRvHomework.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvHomework.setAdapter(homeworkAdapter);
        mSrlHomework.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSrlHomework.setRefreshing(true);
                pageNo = 1;
                loadCheckList();
            }
        });
        homeworkAdapter.setListener(new CheckHomeworkAdapter.CheckButtonListener() {
            @Override
            public void onButtonClick(int i) {
                // The delete request is sent, then the row is removed locally at once, without
                // waiting for the server's reply.
                deleteHomework(homeworkList.get(i));
                homeworkList.remove(i);
                // 当只有一个数据时，调用notifyDataSetChanged()
                if (homeworkList.size() < 1) {
                    homeworkAdapter.notifyDataSetChanged();
                } else {
                    // With rows left, only the removed row is animated out.
                    homeworkAdapter.notifyItemRemoved(i);

                    // When the last row was removed, i equals the new size and no rows are left
                    // below. Otherwise, e.g. removing index 2 of 5 leaves 4 rows, and rows 2 to 3
                    // are rebound so their positions stay current.
                    if (i != homeworkList.size()) {
                        // 刷新删除点以下数据
                        homeworkAdapter.notifyItemRangeChanged(i, homeworkList.size() - i);
                    }

                }
            }
        });

        examAdapter = new ExamPushAdapter(R.layout.item_exampush, examList);
        mRvExam.setLayoutManager(new LinearLayoutManager(mContext));
        mRvExam.setAdapter(examAdapter);
        examAdapter.setRecallListener(new ExamPushAdapter.OnRecallListener() {
            @Override
            public void onRecall(int classId, int resourceContainerId, int groupIndex, int recordIndex) {
                // The indexes are stored before the dialog opens because the recall result arrives
                // later, through onEvent.
                CheckFragment.this.groupIndex = groupIndex;
                CheckFragment.this.recordIndex = recordIndex;
                showRecallDialog(classId, resourceContainerId);
            }

        });

        examAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the details button reacts. It opens the class summary with the exam's
                // resource id as examId, its name, container id and total score, and its per-class
                // scores passed as a Serializable extra.
                if (view.getId() == R.id.tv_check_details) {
                    ExamPushListBean.ResultBean.DataBean dataBean = examList.get(position);
                    int resourceId = dataBean.resourceId;
                    String containerName = dataBean.containerName;
                    int containerId = dataBean.containerId;
                    float totalScore = dataBean.totalScore;
                    List<TeacherListBean.ResultBean.ClassScoresBean> examClasses = dataBean.classScores;
                    Intent intent = new Intent(mContext, MokaoClassCompeleteActivity.class);
                    intent.putExtra("examId", resourceId);
                    intent.putExtra("examName", containerName);
                    intent.putExtra("containerId", containerId);
                    intent.putExtra("totalScore", totalScore);
                    intent.putExtra("examClasses", (Serializable)examClasses);
                    startActivity(intent);
                }
            }
        });

        mSrlExam.setOnRefreshListener(() -> {
            mSrlExam.setRefreshing(true);
            pageNo = 1;
            loadCheckList();
        });
    }

    /**
     * Requests one page of pushed exams for the current class, with the fixed value 6, the page
     * size and pageNo. Its disposable is also handed to mainActivity, which onAttach sets only
     * when the host is MainActivity, so this needs that host. An error stops the spinner and the
     * dialog.
     */
    private void loadExams() {
        api.getExamPushList(userId, 6,
            pageSize, pageNo, classId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new ActivityObserver<ExamPushListBean>(null) {
                @Override
                public void handleError(Throwable e) {
                    super.handleError(e);
                    if (loadingDialog != null) {
                        loadingDialog.cancelIfShowing();
                    }
                    mSrlExam.setRefreshing(false);
                }

                @Override
                public void addDisposable(@NonNull Disposable d) {
                    super.addDisposable(d);
                    mainActivity.addSubscription(d);
                }

                @Override
                public void onResult(ExamPushListBean bean) {
                    mSrlExam.setRefreshing(false);
                    if (loadingDialog != null) {
                        loadingDialog.cancelIfShowing();
                    }
                    // Only code 200 changes the list; any other code just stops the spinner and
                    // the dialog.
                    if (bean.code == 200) {
                        if (pageNo == 1) {
                            // On page 1 the old rows are dropped, and the header shows the
                            // server's total count instead of the number of rows loaded.
                            examList.clear();
                            mTvDesc.setText("试卷数");
                            mTvNum.setText(String.valueOf(bean.result.totalCount));
                        }

                        examList.addAll(bean.result.data);
                        examAdapter.notifyDataSetChanged();
                        // A non-empty page finishes the current load-more; an empty page marks the
                        // end of the data.
                        if (bean.result.data.size() != 0) {
                            examAdapter.loadMoreComplete();
                        }

                        if (bean.result.data.size() == 0) {
                            examAdapter.loadMoreEnd();
                        }

                        // The empty-state image reflects the whole list, not just the latest page.
                        if (examList.size() == 0) {
                            mIvExamNull.setVisibility(View.VISIBLE);
                        } else {
                            mIvExamNull.setVisibility(View.GONE);
                        }

                        // Ten or more rows suggests more pages, so load-more is enabled and its
                        // listener advances pageNo. E.g. 10 rows on page 1 lets scrolling to the
                        // bottom fetch page 2, while 7 rows turns load-more off.
                        if (bean.result.data.size() >= 10) {
                            examAdapter.setEnableLoadMore(true);
                            examAdapter.setOnLoadMoreListener(() -> {
                                mSrlExam.setRefreshing(false);
                                pageNo++;
                                loadCheckList();
                            }, mRvExam);
                        } else {
                            examAdapter.setEnableLoadMore(false);
                        }
                    }
                }
            });
    }

    /**
     * Single entry point for every load. The presenter is created on first use and reused after
     * that. The homework query is built from the shared state plus the fixed value 6, then
     * serialised with Gson into a UTF-8 JSON request body.
     */
    private void loadCheckList() {
        if (checkPresenter == null)
            checkPresenter = new HomeworkCheckPresenter(this);
        if (checkType == 1) {
             GetCheckListBeanJson li = new GetCheckListBeanJson(userId, classId, timeType, pageNo, pageSize, 6);
            String strEntity = new Gson().toJson(li);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
            checkPresenter.fetchCheckHomework(body);
        } else {
            loadExams();
        }
    }

    /**
     * The order matters. The defaults are set first so the first request uses classId 0 and
     * timeType 1. Then userId comes from preferences, the panels are built (which starts the class
     * load), and the adapters are created before loadCheckList so its callback finds them.
     */
    @Override
    public void initView(View sendHomeworkView) {
        classId = 0;
        timeType = 1;
        mTvHomework.setSelected(true);
        mTvExam.setSelected(false);
        userId = PrefsHelper.getInt2(getActivity(), "userId", 0);
        initTimeFilter();
        initClassFilter();
        initHomeworkAndExamLists();
        loadCheckList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check;
    }

    /**
     * mainActivity is kept only when the host is MainActivity; loadExams depends on it to register
     * its subscription.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity)activity;
        }
    }

    /**
     * The panel cases toggle one dropdown and close the other, so at most one is open. The tab
     * cases do nothing when that tab is already active.
     */
    @OnClick({R.id.ll_sortType, R.id.ll_backgroundRight, R.id.ll_Class, R.id.ll_backgroundLeft,
    R.id.tv_label_homework, R.id.tv_label_exam, R.id.fl_exam_revoke})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_time:
                hideTimeFilter();
                break;

            case R.id.ll_search_class:
                hideClassFilter();
                break;
            case R.id.ll_time:
                if (!timeFilterOpen) {
                    showTimeFilter();
                    if (classFilterOpen) {
                        hideClassFilter();
                    }
                } else {
                    hideTimeFilter();
                }
                break;
            case R.id.ll_class:
                if (!classFilterOpen) {
                    showClassFilter();
                    if (timeFilterOpen) {
                        hideTimeFilter();
                    }
                } else {
                    hideClassFilter();
                }
                break;
            case R.id.tv_homework:
                if (checkType != 1) {
                    // Switching to homework resets to page 1, shows the time filter row again,
                    // swaps the visible list and loads.
                    pageNo = 1;
                    checkType = 1;
                    mLlTime.setVisibility(View.VISIBLE);
                    mTvHomework.setTextColor(Color.WHITE);
                    mTvExam.setTextColor(Color.parseColor("#FF7D50"));
                    mTvHomework.setSelected(true);
                    mTvExam.setSelected(false);
                    mSrlHomework.setVisibility(View.VISIBLE);
                    mSrlExam.setVisibility(View.GONE);
                    loadCheckList();
                }
                break;

            case R.id.tv_exam:
                if (checkType != 2) {
                    pageNo = 1;
                    checkType = 2;
                    // The time row is hidden for exams because loadExams sends no time type.
                    mLlTime.setVisibility(View.GONE);
                    mTvHomework.setTextColor(Color.parseColor("#FF7D50"));
                    mTvExam.setTextColor(Color.WHITE);
                    mTvHomework.setSelected(false);
                    mTvExam.setSelected(true);
                    mSrlHomework.setVisibility(View.GONE);
                    mSrlExam.setVisibility(View.VISIBLE);
                    loadCheckList();
                }
                break;

            case R.id.tv_recalled_homework:
                // Opens the screen of recalled items.
                RevokeActivity.show(mContext);
                break;
        }
    }
    @Override
    public boolean getEventBusState() {
        return true;
    }

    /**
     * Sets the remembered push record's revokeTime to the current local time in yyyy-MM-dd
     * HH:mm:ss form, then redraws the exam list. If the list changed since the dialog opened and
     * the stored indexes no longer resolve, the null or index exception is caught and only
     * printed.
     */
    @Subscribe
    public void onEvent(RecallEvent recallEvent) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String str = format.format(new Date());
            examList.get(groupIndex).pushClassRecords.get(recordIndex).revokeTime = str;
            examAdapter.notifyDataSetChanged();

        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the presenter's request and disposes the class-list subscription; the exam
     * subscription was handed to mainActivity instead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        checkPresenter.cancel();
        disposables.dispose();
    }
    
    /**
     * Code 0 is success. On page 1 the list is cleared and the header shows the response message
     * as the count. Paging follows the same rule as loadExams: 10 or more rows enables load-more.
     * A null data list ends load-more, and any other code shows the error view.
     */
    @Override
    public void onCheckHomeworkLoaded(GetCheckHomeworkBean response) {
        if (loadingDialog != null) {
            loadingDialog.cancelIfShowing();
        }
        mSrlHomework.setRefreshing(false);
        if (response.getCode() == 0) {
            stateLayout.showSuccessView();
            if (pageNo == 1) {
                homeworkList.clear();
                mTvDesc.setText("作业数");
                mTvNum.setText(response.getMessage());
            }
            List<GetCheckHomeworkBean.DataBean> data = response.getData();
            if (data != null) {
                homeworkList.addAll(data);
                homeworkAdapter.notifyDataSetChanged();
                if (data.size() != 0) {
                    homeworkAdapter.loadMoreComplete();
                }
                
                if (data.size() == 0) {
                    homeworkAdapter.loadMoreEnd();
                }

                if (data.size() >= 10) {
                    homeworkAdapter.setEnableLoadMore(true);
                    homeworkAdapter.setOnLoadMoreListener(() -> {
                        mSrlHomework.setRefreshing(false);
                        pageNo++;
                        loadCheckList();
                    }, mRvHomework);
                } else {
                    homeworkAdapter.setEnableLoadMore(false);
                }
            } else {
                homeworkAdapter.loadMoreEnd();
            }
        } else {
            stateLayout.showErrorView();
        }

    }

    /**
     * Stops the dialog and the spinner and shows the error view; pageNo is not rolled back.
     */
    @Override
    public void onCheckHomeworkError(Throwable t) {
        if (loadingDialog != null) {
            loadingDialog.cancelIfShowing();
        }
        stateLayout.showErrorView();
        mSrlHomework.setRefreshing(false);
    }

    /**
     * The retry path from the error view. Classes are fetched again only when none were loaded, so
     * a retry never appends the class list twice; the check list then restarts at page 1.
     */
    @Override
    public void onReload() {
        super.onReload();
        stateLayout.showLoadingView();
        if (classList.isEmpty()) {
            loadClasses();
        }
        pageNo = 1;
        loadCheckList();
    }

    /**
     * Passes the class and container ids as arguments and shows the dialog through the child
     * fragment manager.
     */
    private void showRecallDialog(int classId, int resourceContainerId) {
        RecallDialogFragment recallDialogFragment = new RecallDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        bundle.putInt("resourceContainerId", resourceContainerId);
        recallDialogFragment.setArguments(bundle);
        recallDialogFragment.show(getChildFragmentManager(), null);
    }

    /**
     * Deletes one homework on the server. Type "25" is deleted by its OldHomeworkId; a null type
     * or any other type is deleted by getId. Errors are only printed, and this subscription is not
     * added to disposables.
     */
    private void deleteHomework(GetCheckHomeworkBean.DataBean data) {

        int id;
        if (data.getHomeworkType() != null && TextUtils.equals("25", data.getHomeworkType())) {
            id = data.OldHomeworkId;
        } else {
            id = data.getId();
        }

        RetrofitClient.getRetrofit("https://teacherapi.school-platform.example/api/")
        .create(ApiService.class).deleteHomework("123", id)
        .map(DeleteHomeworkMapper.INSTANCE)
        .compose(RetrofitClient.sObservableTransformer)
        .subscribe(new Observer<DeleteHomeworkBean>() {
            @Override
            public void onError(Throwable e) {
                System.out.println(e);
            }

            @Override
            public void onNext(DeleteHomeworkBean data) {
                if (data != null) {
                    data.getCode();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }
        });
    }

}
