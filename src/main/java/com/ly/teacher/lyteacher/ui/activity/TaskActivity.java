/*
 * Lets the user build a list of exercise questions by moving through a textbook hierarchy of book,
 * teaching stage, unit and train, and by marking a whole train or a whole unit as chosen. The
 * chosen questions are kept in a stored list grouped by train name, then task id, then question
 * id, and each group carries a question count and a summed answer time. The list is stored under
 * "chooseList" in answer mode and under "subjectList" otherwise. Presenter callbacks fill the
 * stage, unit and train lists, and every unit change reloads that unit's questions so that
 * refreshChooseState can mark which trains are fully chosen. After an edit the "已选N题" count and
 * the estimated minutes are recomputed from the stored groups, and the "subjectList" copy is
 * posted to the server.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.AllArticlesBean;
import com.ly.teacher.lyteacher.bean.AllQuestionListBean;
import com.ly.teacher.lyteacher.bean.ConfigBean;
import com.ly.teacher.lyteacher.bean.GetArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.GetShoppingBean;
import com.ly.teacher.lyteacher.bean.JoinBean;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.bean.MiddleTagBean;
import com.ly.teacher.lyteacher.bean.ReViewBean;
import com.ly.teacher.lyteacher.bean.RecordBean;
import com.ly.teacher.lyteacher.bean.SaveArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.Shopping;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;
import com.ly.teacher.lyteacher.bean.SubquestionBean;
import com.ly.teacher.lyteacher.bean.TaskBean;
import com.ly.teacher.lyteacher.bean.TrainNameTypeBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.article2.ArticlePresenter;
import com.ly.teacher.lyteacher.article2.ListenerQuestionPresenter;
import com.ly.teacher.lyteacher.jsonbean.RemoveAllBeanJson;
import com.ly.teacher.lyteacher.jsonbean.ShoppingBeanJson;
import com.ly.teacher.lyteacher.ui.adapter.TeachSelectAdapter;
import com.ly.teacher.lyteacher.ui.adapter.TrainAdapter;
import com.ly.teacher.lyteacher.ui.adapter.SubjectManageAdapter;
import com.ly.teacher.lyteacher.ui.adapter.ArticleMenuAdapter;
import com.ly.teacher.lyteacher.ui.adapter.ArticleListAdapter;
import com.ly.teacher.lyteacher.ui.adapter.UnitAdapter;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.ly.teacher.lyteacher.view.ArticleCallback;
import com.ly.teacher.lyteacher.view.ListenerCallback;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import com.google.gson.Gson;
import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaskActivity extends BaseActivity implements ArticleCallback, ListenerCallback {

    @BindView(R.id.ll_sm)
    LinearLayout ll_sm;

    @BindView(R.id.ll_list)
    LinearLayout ll_list;

    @BindView(R.id.rv_homework)
    RecyclerView rv_homework;

    /**
     * List shown in the review panel. Each time the panel opens it is reassigned from the stored
     * list, with groups whose count is 0 dropped. The remove handler then edits it and saves it
     * back.
     */
    private List<TrainNameTypeBean> chooseList;
    @BindView(R.id.mTvPreview)
    TextView mTvPreview;

    @BindView(R.id.mTvEnter)
    TextView mTvEnter;

    @BindView(R.id.mRecycler_subject)
    RecyclerView mRecycler_subject;

    @BindView(R.id.tv_choose_all)
    TextView mTvChoose;

    @BindView(R.id.mIvBack)
    ImageView mIvBack;

    @BindView(R.id.rl_root)
    RelativeLayout ll_root;

    @BindView(R.id.mRl_head)
    RelativeLayout mRlHead;

    @BindView(R.id.mLl_stage)
    LinearLayout mLlStage;
    @BindView(R.id.mLl_book)
    LinearLayout mLlBook;

    @BindView(R.id.mUnderLine)
    View mUnderLine;

    @BindView(R.id.mLineStage)
    View mLineStage;

    @BindView(R.id.mLineContent)
    View mLineContent;

    @BindView(R.id.mTvStage)
    TextView mTvStage;

    @BindView(R.id.mTvBook)
    TextView mTvBook;

    @BindView(R.id.mTvTask)
    TextView mTvTask;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.mLl_useDesc)
    LinearLayout mLlUseDesc;

    @BindView(R.id.mLl_bottom)
    LinearLayout mLlBottom;

    @BindView(R.id.mLl_changeStage)
    LinearLayout mLlStageList;

    @BindView(R.id.mTvChooseNum)
    TextView mTvChooseNum;
    @BindView(R.id.mTvCompleteTime)
    TextView mTvCompleteTime;

    @BindView(R.id.mTvChange)
    TextView mTvChange;
    @BindView(R.id.ll_bookList)
    LinearLayout ll_bookList;
    @BindView(R.id.tv_review)
    TextView tv_review;
    @BindView(R.id.tv_use_desc)
    TextView tv_use_desc;
    @BindView(R.id.tv_backUnit)
    TextView tv_backUnit;
    @BindView(R.id.tv_nextUnit)
    TextView tv_nextUnit;
    @BindView(R.id.tv_chooseAll)
    TextView tv_chooseAll;
    /**
     * Heading of the shared stage/unit overlay. showStageList and the mLl_changeStage click switch
     * this text at the same time as they switch which of the two lists is visible.
     */
    private TextView changeTitleText;

    /**
     * Requests article data, the catalogue, the saved position and the remove-all call. It is
     * created in initView before readIntentType can call it, and it is cancelled in onDestroy.
     */
    private ArticlePresenter taskPresenter;
    /**
     * Posts the chosen list to the server after train, unit and review-panel edits. It is created
     * in initView and cancelled in onDestroy.
     */
    private ListenerQuestionPresenter shoppingPresenter;

    /**
     * Article whose questions are loaded and whose id goes into new question entries. It follows
     * the selected stage's ArticleId when that value is non-empty, and otherwise falls back to
     * bookId, the article picked in the book list.
     */
    private String articleId;
    private String unitId;
    private String stageId;
    private String stageName;
    /**
     * Passed on to SubjectChooseActivity together with stageId and stageName. It is never written
     * into the stored question entries.
     */
    private int stageSort;
    private String unitName;
    /**
     * Written into every new question entry as UnSort and passed on to SubjectChooseActivity. It
     * is updated on each unit change.
     */
    private int unitSort;
    private String articleName;

    private TeachSelectAdapter stageAdapter;
    private UnitAdapter unitAdapter;

    /**
     * Backing list of trainAdapter, cleared and refilled on each unit change. Trains whose name is
     * empty or contains the excluded marker are skipped. refreshChooseState rewrites the isChoose
     * flag on its items.
     */
    private List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean> trainList = new ArrayList<>();
    private TrainAdapter trainAdapter;
    private int userId;
    /**
     * Replaced by the config of each loaded article. In the translationQuestion path it is instead
     * filled with fixed level names. Either way it is handed to SubjectChooseActivity.
     */
    private ConfigBean configBean = new ConfigBean();
    private int isDisabled = 0;
    private String imgUrl;
    /**
     * First column of the book overlay. onAllArticlesLoaded appends the catalogue's entries to it.
     */
    private List<AllArticlesBean.ArticlesBean> bookMenuItems = new ArrayList<>();
    /**
     * Second column of the book overlay. It is preset for types 1 and 2, and rebuilt from the
     * chosen book entry on a menu click or on catalogue load.
     */
    private List<AllArticlesBean.ArticlesBean.ListBeanX.ListBean> bookArticles = new ArrayList<>();
    private ArticleMenuAdapter bookMenuAdapter;
    private ArticleListAdapter bookArticleAdapter;
    private RecyclerView bookListView;
    /**
     * 选中的书
     */
    private int selectedBook = -1;
    /**
     * Mirrors the visibility of ll_bookList so that the change button can toggle the list. It is
     * only set together with that visibility.
     */
    private boolean bookListShown;
    private String bookName;
    private String bookId;
    private String levelId;
    /**
     * Set when a confirm dialog opens: false to add the unit's questions, true to remove them. The
     * dialog does not block, so the flag is already set when the user confirms and
     * onQuestionListLoaded reads it.
     */
    private boolean selectAll;
    private String verId;
    /**
     * Intent extra "answer". It selects the storage key, relabels the two bottom buttons, and
     * decides whether tv_enter returns the list over EventBus or opens AssignActivity.
     */
    private boolean isAnswer;
    /**
     * Becomes true only when a saved position arrives with data. onAllArticlesLoaded then restores
     * that book and article instead of defaulting to the first entry.
     */
    private boolean fromIntention;
    private List<SingleArticlesBean.TeachsBean> stageItems = new ArrayList<>();
    private List<SingleArticlesBean.TeachsBean.UnitsBean> unitList = new ArrayList<>();
    private RecyclerView bookArticleListView;
    private RecyclerView unitListView;
    RecyclerView stageListView;
    private boolean stageListShown;
    /**
     * All questions of the current unit as last loaded. addSelectedQuestions and
     * removeSelectedQuestions act on whatever it holds at call time. For that reason
     * loadTrainQuestions narrows it to one train for the call and then restores the full list.
     */
    private List<AllQuestionListBean.ListBean> questionList = new ArrayList<>();
    /**
     * Type of the chosen article, used as the fallback for subType when a stage's Type is 0.
     * subType is the effective type that is passed to SubjectChooseActivity.
     */
    private int unitType;
    private int subType;
    /**
     * Intent extra "type", default 0. With 0, books come from the catalogue and the position is
     * saved after each stage or unit change. With 1 or 2, initBookViews builds preset article
     * entries and hides the book menu column.
     */
    private int type;
    /**
     * Lets onResume skip its first call, because initView has just filled the train list.
     */
    private boolean firstResume = true;
    private LoadingDialog loadingDialog;
    /**
     * Index of the selected stage in stageItems. onSingleArticleLoaded uses it to read that
     * stage's Type and ArticleId.
     */
    private int teachIndex = 0;
    /**
     * Intent extra "middleData". When it is present, trains are built from its nested levels in
     * initView, and the book and stage pickers are never set up.
     */
    private MiddleTagBean.ResultBean translationQuestion;
    private boolean useDescShown;
    /**
     * Intent extra "jump". onSingleArticleLoaded uses it to choose the starting stage by name
     * before any saved stageId is considered.
     */
    private String jumpType;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_task, null, false);
    }

    @Override
    protected void loadData() {
        // Only shows the loading state. The success view comes from onSingleArticleLoaded or from
        // the translationQuestion path in initView. The error view comes from a failed or
        // non-"0000" article response.
        stateLayout.showLoadingView();
    }


    /**
     * 添加习题到作业
     */
    private void addSelectedQuestions() {
        // Merges every question in questionList into the stored groups. A new train name gets a
        // new group, and a new task id inside a matching group gets a new task. A question id
        // already present in that task is skipped. Example: with an empty stored list and
        // questions q1 and q2 of train A, task t1, q1 creates A/t1/[q1]. q2 then takes the
        // non-empty path, matches A and t1, does not find q2 by the last index, and appends it,
        // giving count 2.
        List<TrainNameTypeBean> list = new ArrayList<>();
        if (isAnswer) {
            list = PrefsHelper.getList(this, "chooseList");// 存放到本地 选中的
        } else {
            list = PrefsHelper.getList(this, "subjectList");// 存放到本地 选中的
        }

        // The stored list grows inside this loop. A question that creates a group or a task makes
        // later questions of the same train or task land in that new entry instead of creating
        // another one.
        for (int i = 0; i < questionList.size(); i++) {
            AllQuestionListBean.ListBean listBean = questionList.get(i);
            String tName = listBean.getTrainName();// 训练名称
            String tId = listBean.getTaskId();// 任务id

            // The inner loops never run on an empty list, so a separate branch seeds the first
            // group.
            if (list.size() > 0) {
                for (int l = 0; l < list.size(); l++) {
                    TrainNameTypeBean typeBean = list.get(l);
                    String mName = typeBean.getName();// 子训练名称
                    int count = typeBean.getCount();
                    long times = typeBean.getTimes();

                    // Groups are matched on train name only, and tasks inside a group are matched
                    // on task id. A matched group whose task list is empty gets nothing added,
                    // because the task loop never runs.
                    if (mName.equals(tName)) {
                        List<TaskBean> taskList = typeBean.getList();
                        for (int j = 0; j < taskList.size(); j++) {
                            TaskBean taskBean = taskList.get(j);
                            // 子任务id
                            String tTaskId = taskBean.getTaskId();

                            if (tId.equals(tTaskId)) {
                                List<SubquestionBean> qIds = taskBean.getQIds();
                                // 习题
                                String questionId = listBean.getId();

                                // Scans the task's questions. It breaks on a duplicate id, and
                                // otherwise appends once it has checked the last entry, so each
                                // question is added at most once per call.
                                if (qIds.size() > 0) {
                                    for (int k = 0; k < qIds.size(); k++) {
                                        SubquestionBean subquestionBean = qIds.get(k);
                                        String id = subquestionBean.getQId();

                                        if (id.equals(questionId)) {
                                            break;
                                        }

                                        if (k == qIds.size() - 1) {
                                            SubquestionBean subBean = new SubquestionBean();
                                            subBean.setArticleId(articleId);
                                            subBean.setQId(questionId);
                                            subBean.setFaceImgUrl(imgUrl);
                                            subBean.setUnit(unitName);
                                            subBean.setUnSort(unitSort);
                                            subBean.setConTypeId(6);
                                            String ansTimes = listBean.getAnsTimes();
                                            if (!TextUtils.isEmpty(ansTimes)) {
                                                // A non-empty ansTimes must be a decimal number, or
                                                // parseLong throws. An empty or null value counts as
                                                // 0 time.
                                                subBean.setTimes(Long.parseLong(ansTimes));
                                            } else {
                                                subBean.setTimes(0);
                                            }

                                            qIds.add(subBean);
                                            break;
                                        }
                                    }
                                    // Leaves the task loop once the matching task has been
                                    // handled, so the "last task" check below cannot also append a
                                    // new task.
                                    break;
                                } else {
                                    SubquestionBean subBean = new SubquestionBean();
                                    subBean.setArticleId(articleId);
                                    subBean.setQId(questionId);
                                    subBean.setFaceImgUrl(imgUrl);
                                    subBean.setUnit(unitName);
                                    subBean.setUnSort(unitSort);
                                    subBean.setConTypeId(6);
                                    String ansTimes = listBean.getAnsTimes();
                                    if (!TextUtils.isEmpty(ansTimes)) {
                                        subBean.setTimes(Long.parseLong(ansTimes));
                                    } else {
                                        subBean.setTimes(0);
                                    }
                                    qIds.add(subBean);
                                    break;
                                }
                            }

                            // Reached only after every task id has been compared without a match,
                            // so the question gets a new task that holds just this question.
                            if (j == taskList.size() - 1) {
                                TaskBean taskBean1 = new TaskBean();
                                taskBean1.setTaskId(tId);
                                List<SubquestionBean> qIds = new ArrayList<>();
                                SubquestionBean subquestionBean = new SubquestionBean();
                                subquestionBean.setArticleId(articleId);
                                subquestionBean.setQId(listBean.getId());
                                subquestionBean.setFaceImgUrl(imgUrl);
                                subquestionBean.setUnit(unitName);
                                subquestionBean.setUnSort(unitSort);
                                subquestionBean.setConTypeId(6);
                                String ansTimes = listBean.getAnsTimes();
                                if (!TextUtils.isEmpty(ansTimes)) {
                                    subquestionBean.setTimes(Long.parseLong(ansTimes));
                                } else {
                                    subquestionBean.setTimes(0);
                                }
                                qIds.add(subquestionBean);
                                taskBean1.setQIds(qIds);

                                taskList.add(taskBean1);
                                break;
                            }
                        }
                        // Leaves the group loop after the matching group, so the "last group"
                        // check cannot create a duplicate group.
                        break;
                    }

                    // No group matched by the last index, so a new group is created for this train
                    // name.
                    if (l == list.size() - 1) {
                        TrainNameTypeBean typeBean1 = new TrainNameTypeBean();
                        typeBean1.setName(tName);

                        List<TaskBean> taskList = new ArrayList<>();
                        TaskBean taskBean = new TaskBean();
                        taskBean.setTaskId(tId);
                        List<SubquestionBean> qIds = new ArrayList<>();
                        SubquestionBean subquestionBean = new SubquestionBean();
                        subquestionBean.setFaceImgUrl(imgUrl);
                        subquestionBean.setArticleId(articleId);
                        subquestionBean.setQId(listBean.getId());
                        subquestionBean.setUnit(unitName);
                        subquestionBean.setUnSort(unitSort);
                        subquestionBean.setConTypeId(6);
                        String ansTimes = listBean.getAnsTimes();
                        if (!TextUtils.isEmpty(ansTimes)) {
                            subquestionBean.setTimes(Long.parseLong(ansTimes));
                        } else {
                            subquestionBean.setTimes(0);
                        }
                        qIds.add(subquestionBean);
                        taskBean.setQIds(qIds);

                        taskList.add(taskBean);
                        typeBean1.setList(taskList);
                        list.add(typeBean1);
                        break;// 这里会进来多次，所以跳出循环
                    }
                }
            } else {
                // First question of an empty stored list: it builds the full group, task and
                // question chain.
                TrainNameTypeBean typeBean = new TrainNameTypeBean();
                typeBean.setName(tName);
                List<TaskBean> taskList = new ArrayList<>();
                TaskBean taskBean = new TaskBean();
                taskBean.setTaskId(tId);
                List<SubquestionBean> qIds = new ArrayList<>();
                SubquestionBean subquestionBean = new SubquestionBean();
                subquestionBean.setFaceImgUrl(imgUrl);
                subquestionBean.setArticleId(articleId);
                subquestionBean.setQId(listBean.getId());
                subquestionBean.setUnit(unitName);
                subquestionBean.setUnSort(unitSort);
                subquestionBean.setConTypeId(6);
                String ansTimes = listBean.getAnsTimes();
                if (!TextUtils.isEmpty(ansTimes)) {
                    subquestionBean.setTimes(Long.parseLong(ansTimes));
                } else {
                    subquestionBean.setTimes(0);
                }
                qIds.add(subquestionBean);
                taskBean.setQIds(qIds);
                taskList.add(taskBean);
                typeBean.setList(taskList);
                list.add(typeBean);
            }
        }

        // Count and time are rebuilt from scratch for every group rather than adjusted. Example:
        // tasks holding 2 and 3 questions with times 30, 30, 40, 0 and 50 give count 5 and times
        // 150.
        for (int a = 0; a < list.size(); a++) {
            long times = 0;
            int count = 0;
            TrainNameTypeBean typeBean = list.get(a);
            List<TaskBean> taskList = typeBean.getList();
            for (int b = 0; b < taskList.size(); b++) {
                TaskBean taskBean = taskList.get(b);
                List<SubquestionBean> qIds = taskBean.getQIds();
                count += qIds.size();
                for (int c = 0; c < qIds.size(); c++) {
                    SubquestionBean questionBean = qIds.get(c);
                    times += questionBean.getTimes();
                }
            }
            typeBean.setCount(count);
            typeBean.setTimes(times);
        }

        if (isAnswer) {
            PrefsHelper.putList(this, "chooseList", list);
        } else {
            PrefsHelper.putList(this, "subjectList", list);
        }

        // Minutes are rounded up per group and then added, so 90 and 30 time units give 2 + 1 = 3
        // minutes, not 2.
        int choose = 0;
        long atime = 0;
        for (int h = 0; h < list.size(); h++) {
            TrainNameTypeBean typeBean = list.get(h);
            int count1 = typeBean.getCount();

            atime += (int) Math.ceil(typeBean.getTimes() / 60f);
            choose += count1;
        }


        // The span from index 2 up to the last character covers just the number. For "已选12题", that
        // is indexes 2 and 3, "12", shown larger and in mainColor.
        String num3 = "已选" + choose + "题";
        SpannableString spanString2 = new SpannableString(num3);
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.mainColor));
        AbsoluteSizeSpan textSpan2 = new AbsoluteSizeSpan(DensityUtils.dp2px(this, 16f));

        spanString2.setSpan(span2, 2, num3.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString2.setSpan(textSpan2, 2, num3.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvChooseNum.setText(spanString2);

        String time = "预计完成时间" + atime + "分钟";
        mTvCompleteTime.setText(time);
    }

    /**
     * 从作业中移除选择的问题
     */
    private void removeSelectedQuestions() {
        // Removes every question in questionList from the stored groups. It finds the group by
        // train name, the task by task id and the entry by question id, lowers the group's count
        // by one and subtracts that entry's time. It is the counterpart of addSelectedQuestions
        // and shares its key choice.
        List<TrainNameTypeBean> dataList = new ArrayList<>();
        if (isAnswer) {
            dataList = PrefsHelper.getList(this, "chooseList");// 存放到本地 选中的
        } else {
            dataList = PrefsHelper.getList(this, "subjectList");// 存放到本地 选中的
        }
        // Nothing is stored, so there is nothing to remove and the totals line is left as it is.
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        if (questionList.size() > 0) {
            for (AllQuestionListBean.ListBean question : questionList) {
                String questionId = question.getId();
                String trainName = question.getTrainName();
                String taskId = question.getTaskId();
                // Only the first group with a matching name and the first task with a matching id
                // are examined. The breaks below stop the search there.
                for (TrainNameTypeBean typeBean : dataList) {
                    int count = typeBean.getCount();
                    long times = typeBean.getTimes();

                    String dtname = typeBean.getName();
                    List<TaskBean> taskBeanList = typeBean.getList();
                    if (trainName.equals(dtname)) {
                        for (TaskBean bean : taskBeanList) {
                            String dTaskId = bean.getTaskId();
                            if (taskId.equals(dTaskId)) {
                                List<SubquestionBean> qIds = bean.getQIds();
                                if (qIds.size() > 0) {
                                    for (SubquestionBean subquestionBean : qIds) {
                                        String subId = subquestionBean.getQId();
                                        if (subId.equals(questionId)) {
                                            // The entry is removed while the for-each loop is
                                            // still on it, and the break right after stops the
                                            // iterator before it can advance over the changed
                                            // list.
                                            qIds.remove(subquestionBean);
                                            // count and times were read before the task loop.
                                            // Since at most one entry is removed per question,
                                            // each group loses exactly one per removed question.
                                            typeBean.setCount(count - 1);
                                            times = times - subquestionBean.getTimes();
                                            typeBean.setTimes(times);
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            }

        }

        // Groups are dropped only when their count reaches 0. A task whose questions are all gone
        // stays inside a group that still has other questions.
        Iterator<TrainNameTypeBean> it = dataList.iterator();
        while (it.hasNext()) {
            TrainNameTypeBean del = it.next();
            int count = del.getCount();
            if (count == 0) {
                it.remove();
            }
        }

        if (isAnswer) {
            PrefsHelper.putList(this, "chooseList", dataList);
        } else {
            PrefsHelper.putList(this, "subjectList", dataList);
        }


        if (dataList != null) {
            int chooseNum = 0;
            long atime = 0;
            for (int h = 0; h < dataList.size(); h++) {
                TrainNameTypeBean typeBean = dataList.get(h);
                int count1 = typeBean.getCount();
                atime += (int) Math.ceil(typeBean.getTimes() / 60f);
                chooseNum += count1;
            }

            String num3 = "已选" + chooseNum + "题";
            SpannableString spanString2 = new SpannableString(num3);
            ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.mainColor));
            AbsoluteSizeSpan textSpan2 = new AbsoluteSizeSpan(DensityUtils.dp2px(this, 16f));

            spanString2.setSpan(span2, 2, num3.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString2.setSpan(textSpan2, 2, num3.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvChooseNum.setText(spanString2);

            String time = "预计完成时间" + atime + "分钟";
            mTvCompleteTime.setText(time);
        }
    }

    /**
     * 单个训练选题，选中后需要变为取消
     *
     * @param train 当前训练项目
     */
    private void loadTrainQuestions(final SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean train) {
        // Loads the whole unit with the same request as loadQuestionsByType. The tapped train's
        // questions are then filtered out of that result by train id.
        BaseActivity.api.getAllQuestionList("1234", articleId, unitId, stageId, 6, PrefsHelper.getString2(this, "schoolId"), 2)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<AllQuestionListBean>(null) {

                    // The disposable is also placed in the activity's compositeSubscription, in
                    // addition to whatever the superclass does with it.
                    @Override
                    public void addDisposable(@NonNull Disposable disposable) {
                        super.addDisposable(disposable);
                        compositeSubscription.add(disposable);
                    }

                    @Override
                    public void onResult(AllQuestionListBean response) {
                        if (TextUtils.equals("0000", response.getCode())) {
                            List<AllQuestionListBean.ListBean> list = response.getList();
                            String id = train.getId();
                            // questionList is narrowed to this train's questions, so that the add
                            // or remove below only touches them.
                            questionList.clear();
                            for (int i = 0; i < list.size(); i++) {
                                if (TextUtils.equals(list.get(i).getTrainId(), id)) {
                                    questionList.add(list.get(i));
                                }
                            }

                            if (questionList != null && questionList.size() != 0) {

                                // The train's current flag decides the direction: a chosen train
                                // is cleared, any other train is fully added.
                                if (train.isChoose) {
                                    removeSelectedQuestions();
                                    train.isChoose = false;
                                } else {
                                    addSelectedQuestions();
                                    train.isChoose = true;
                                }

                                // The full unit list is restored so that refreshChooseState can
                                // judge every train, not just the tapped one.
                                questionList.clear();
                                questionList.addAll(list);

                                // Always posts the "subjectList" copy, whichever key isAnswer
                                // selected for the edit above.
                                List<TrainNameTypeBean> dataList = PrefsHelper.getList(TaskActivity.this, "subjectList");
                                Shopping shopping = new Shopping(userId, dataList);
                                ShoppingBeanJson shoppingBean = new ShoppingBeanJson("1234", shopping);
                                Gson gson = new Gson();
                                String json = gson.toJson(shoppingBean);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                                shoppingPresenter.saveListenerComment(body);
                                refreshChooseState();
                                trainAdapter.notifyDataSetChanged();
                            } else {
                                // The train has no questions in the response, so the full list is
                                // restored and a message is shown without changing the selection.
                                questionList.addAll(list);
                                Toast.makeText(TaskActivity.this, "后台不支持您的操作", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * The parameter is the unit's Type and hides the field of the same name. Trains are editable
     * only when that type is 6 or 0.
     */
    private void loadQuestionsByType(int type) {
        if (type == 6 || type == 0) {
            trainAdapter.setEditable(true);
        } else {
            trainAdapter.setEditable(false);
        }

        BaseActivity.api.getAllQuestionList("1234", articleId, unitId, stageId, 6, PrefsHelper.getString2(this, "schoolId"), 2)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<AllQuestionListBean>(null) {

                    @Override
                    public void addDisposable(@NonNull Disposable disposable) {
                        super.addDisposable(disposable);
                        compositeSubscription.add(disposable);
                    }

                    @Override
                    public void onResult(AllQuestionListBean response) {
                        if (TextUtils.equals("0000", response.getCode())) {
                            if (response.getList() == null) {
                                return;
                            }
                            // Here the reference is replaced with the response list.
                            // loadTrainQuestions, by contrast, refills the existing list in place.
                            questionList = response.getList();
                            refreshChooseState();
                            trainAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 加载初始化数据
     */
    private void initBookViews() {
        // The inflated root has the same name as the field, so the field is reached through this.
        // The same layout also serves the stage overlay, with a menu column and an article column.
        View bookListView = LayoutInflater.from(this).inflate(R.layout.ll_article_list, null, false);
        this.bookListView = bookListView.findViewById(R.id.mRv_firstList);
        bookArticleListView = bookListView.findViewById(R.id.mRv_SecondList);
        TextView textView = bookListView.findViewById(R.id.mTv_listHeadText);
        textView.setText("更换教材");

        RelativeLayout mViewBgColor = bookListView.findViewById(R.id.mViewBgColor);
        // Tapping the dimmed background closes the book list.
        mViewBgColor.setOnClickListener(view -> hideBookList());

        bookListView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ll_bookList.addView(bookListView);

        // For any type other than 0 the menu column is hidden, and only the article column is
        // shown.
        if (type != 0) {
            this.bookListView.setVisibility(View.GONE);
        }
        if (type == 1) {
            // Entries with status "2" react to clicks. Entries with "-1" are ignored by the
            // article click handler below.
            bookArticles.add(new AllArticlesBean.ArticlesBean.ListBeanX.ListBean("7187", "国际音标", "2", 102));
            bookArticles.add(new AllArticlesBean.ArticlesBean.ListBeanX.ListBean("7373", "朗读技巧", "2", 106));
            bookArticles.add(new AllArticlesBean.ArticlesBean.ListBeanX.ListBean("7358", "话题听力", "2", 101));
            bookArticles.add(new AllArticlesBean.ArticlesBean.ListBeanX.ListBean("7358", "听力理解", "2", 101));
            bookArticles.add(new AllArticlesBean.ArticlesBean.ListBeanX.ListBean("70", "自然拼读", "2", 5));
            bookArticles.add(new AllArticlesBean.ArticlesBean.ListBeanX.ListBean("66", "Stem课程", "2", 7));
            bookArticles.add(new AllArticlesBean.ArticlesBean.ListBeanX.ListBean("603", "新题型", "2", 113));

            // The initial label, ids and types match the first preset entry, which
            // requestDefaultArticles then requests.
            mTvBook.setText("国际音标");
            bookId = "7187";
            articleId = "7187";
            unitType = 102;
            subType = 102;
            mLlBook.setVisibility(View.VISIBLE);

        } else if (type == 2) {
            bookArticles.add(new AllArticlesBean.ArticlesBean.ListBeanX.ListBean("7368", "阅读理解", "2", 103));
            bookArticles.add(new AllArticlesBean.ArticlesBean.ListBeanX.ListBean("7371", "词法句法", "2", 107));
            bookArticles.add(new AllArticlesBean.ArticlesBean.ListBeanX.ListBean("0", "写作题库", "-1", 0));
            bookArticles.add(new AllArticlesBean.ArticlesBean.ListBeanX.ListBean("0", "分级绘本", "-1", 0));

            mTvBook.setText("阅读理解");

            bookId = "7368";
            articleId = "7368";
            unitType = 103;
            subType = 103;
            mLlBook.setVisibility(View.VISIBLE);
        } else {
            // Types other than 1 and 2 hide the book label row here. For type 0 the book name is
            // shown in tv_title by the catalogue callbacks instead.
            unitType = 6;
            subType = 6;
            mLlBook.setVisibility(View.GONE);
        }

        bookMenuAdapter = new ArticleMenuAdapter(R.layout.item_first_list, bookMenuItems);
        this.bookListView.setLayoutManager(new LinearLayoutManager(this));
        this.bookListView.setAdapter(bookMenuAdapter);

        bookArticleAdapter = new ArticleListAdapter(R.layout.item_listview_no_type, bookArticles);
        bookArticleListView.setLayoutManager(new LinearLayoutManager(this));
        bookArticleListView.setAdapter(bookArticleAdapter);

        bookMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Picking the already selected book does nothing. Otherwise the article column is
                // rebuilt from that book's levels.
                if (selectedBook != i) {
                    bookArticles.clear();
                    AllArticlesBean.ArticlesBean articlesBean = bookMenuItems.get(i);
                    bookName = articlesBean.getName();
                    verId = articlesBean.getId();
                    List<AllArticlesBean.ArticlesBean.ListBeanX> list = articlesBean.getList();
                    for (AllArticlesBean.ArticlesBean.ListBeanX listBeanX : list) {
                        String id = listBeanX.getId();
                        List<AllArticlesBean.ArticlesBean.ListBeanX.ListBean> beanList = listBeanX.getList();
                        for (AllArticlesBean.ArticlesBean.ListBeanX.ListBean listBean : beanList) {
                            // Each article is tagged with its level id, because levelId is read
                            // from the article when it is picked and then saved as part of the
                            // position.
                            listBean.setLevelId(id);
                        }
                        bookArticles.addAll(beanList);
                    }

                    bookMenuAdapter.setSelectedPosition(i);
                    selectedBook = i;
                    // The article selection is reset because the column now lists a different
                    // book's articles.
                    bookArticleAdapter.setSelectedPosition(-1);
                }
            }
        });

        bookArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Clearing stageId makes onSingleArticleLoaded start at the first stage of the new
                // article, unless jumpType matches a stage by name.
                stageId = null;
                if (bookArticles.get(i).getStatus().equals("2")) {
                    bookArticleAdapter.setSelectedPosition(i);

                    AllArticlesBean.ArticlesBean.ListBeanX.ListBean listBean = bookArticles.get(i);

                    bookId = listBean.getId();
                    levelId = listBean.getLevelId();
                    // The dialog is created once and reused. onSingleArticleLoaded dismisses it.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(TaskActivity.this);
                    }
                    loadingDialog.showIfHidden();
                    // Type 0 always requests type 6. The other types request with the picked
                    // entry's own type, and unitType and subType follow that request.
                    if (type == 0) {
                        taskPresenter.fetchSingleArticle("1234", bookId, 6, userId, PrefsHelper.getString2(TaskActivity.this, "schoolId"));
                        unitType = 6;
                        subType = 6;
                    } else {
                        taskPresenter.fetchSingleArticle("1234", bookId, listBean.getType(), userId, PrefsHelper.getString2(TaskActivity.this, "schoolId"));
                        unitType = listBean.getType();
                        subType = listBean.getType();
                    }
                    hideBookList();
                    // Type 0 shows the book name and the article name. The preset types show only
                    // the entry name.
                    if (type == 0) {
                        mTvBook.setText(bookName + " " + listBean.getName());
                    } else {
                        mTvBook.setText(listBean.getName());
                    }
                }
            }
        });
    }

    /**
     * Sets each train's isChoose flag to whether all of its questions in questionList are in the
     * stored list. If questionList is empty, the flags are left unchanged.
     */
    private void refreshChooseState() {
        if (questionList.isEmpty()) {
            return;
        }
        List<TrainNameTypeBean> dataList;
        if (isAnswer) {
            dataList = PrefsHelper.getList(this, "chooseList");// 存放到本地 选中的
        } else {
            dataList = PrefsHelper.getList(this, "subjectList");// 存放到本地 选中的
        }

        // The stored question ids are flattened across all groups and tasks, so an id chosen under
        // any group counts as chosen.
        List<String> allIds = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            TrainNameTypeBean typeBean = dataList.get(i);
            List<TaskBean> taskBeanList = typeBean.getList();
            for (int j = 0; j < taskBeanList.size(); j++) {
                TaskBean taskBean = taskBeanList.get(j);
                List<SubquestionBean> qIds = taskBean.getQIds();
                for (int k = 0; k < qIds.size(); k++) {
                    SubquestionBean subquestionBean = qIds.get(k);
                    allIds.add(subquestionBean.getQId());
                }
            }
        }

        for (int i = 0; i < trainList.size(); i++) {
            List<String> curIds = new ArrayList<>();
            for (int j = 0; j < questionList.size(); j++) {
                if (TextUtils.equals(trainList.get(i).getId(), questionList.get(j).getTrainId())) {
                    curIds.add(questionList.get(j).getId());
                }
            }

            // A train with no questions in questionList gives an empty curIds, which containsAll
            // accepts, so that train is marked chosen.
            if (allIds.containsAll(curIds)) {
                trainList.get(i).isChoose = true;
            } else {
                trainList.get(i).isChoose = false;
            }
        }
    }


    /**
     * Only types 1 and 2 request an article here. Type 0 starts its loading from readIntentType,
     * through the saved position and the catalogue.
     */
    private void requestDefaultArticles() {

        if (type == 1) {
            taskPresenter.fetchSingleArticle("1234", "7187", 102, PrefsHelper.getInt2(this, "userId", 0), PrefsHelper.getString2(this, "schoolId"));
        } else if (type == 2) {
            taskPresenter.fetchSingleArticle("1234", "7368", 103, PrefsHelper.getInt2(this, "userId", 0), PrefsHelper.getString2(this, "schoolId"));
        }
    }

    /**
     * 加载初始化数据
     */
    private void initStageViews() {
        // Builds the overlay that shows either the stage list or the unit list of the current
        // article. Stage clicks rebuild the unit list, and unit clicks go through selectUnit.
        View unitView = LayoutInflater.from(this).inflate(R.layout.ll_article_list, null, false);
        unitListView = unitView.findViewById(R.id.mRv_SecondList);
        stageListView = unitView.findViewById(R.id.mRv_firstList);
        changeTitleText = unitView.findViewById(R.id.mTv_listHeadText);
        TextView changeStageText = unitView.findViewById(R.id.tv_change_stage);
        // Both the header link and the background tap close the overlay.
        changeStageText.setOnClickListener(view -> hideStageList());
        changeTitleText.setText("更换单元");

        RelativeLayout mViewBgColor = unitView.findViewById(R.id.mViewBgColor);
        mViewBgColor.setOnClickListener(view -> hideStageList());

        unitView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlStageList.addView(unitView);


        //教学内容-默认的
        stageListView.setLayoutManager(new LinearLayoutManager(this));
        stageAdapter = new TeachSelectAdapter(R.layout.item_teach_stage, stageItems);
        stageListView.setAdapter(stageAdapter);

        stageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A new stage also switches articleId and subType, since a stage can name its own
                // article and type and otherwise inherits the book's values.
                stageListView.smoothScrollToPosition(i);
                stageAdapter.setSelectedPosition(i);
                teachIndex = i;
                hideStageList();
                if (!TextUtils.isEmpty(stageItems.get(i).ArticleId)) {
                    articleId = stageItems.get(i).ArticleId;
                } else {
                    articleId = bookId;

                }

                if (stageItems.get(i).Type != 0) {
                    subType = stageItems.get(i).Type;
                } else {
                    subType = unitType;
                }

                SingleArticlesBean.TeachsBean teachsBean = stageItems.get(i);
                unitList.clear();

                stageId = teachsBean.getId();
                stageName = teachsBean.getName();
                stageSort = teachsBean.getSort();
                List<SingleArticlesBean.TeachsBean.UnitsBean> units = teachsBean.getUnits();
                unitList.addAll(units);

                // Keeps the unit whose name equals the current unitName, and otherwise falls back
                // to the first unit. Example: switching between two stages that both have a unit
                // named "Unit 3" stays on "Unit 3".
                int position = 0;
                for (int k = 0; k < unitList.size(); k++) {
                    SingleArticlesBean.TeachsBean.UnitsBean unitsBean = unitList.get(k);
                    if (!TextUtils.isEmpty(unitName) && unitsBean.getName().equals(unitName)) {
                        position = k;
                        break;
                    }
                }

                unitAdapter.setSelectItem(position);
                unitAdapter.notifyDataSetChanged();
                trainList.clear();
                // A stage without units leaves trainList empty, and unitId, unitName and the label
                // keep their previous values.
                if (unitList.size() > 0) {
                    SingleArticlesBean.TeachsBean.UnitsBean unitsBean = units.get(position);
                    unitSort = unitsBean.getSort();
                    unitId = unitsBean.getId();
                    unitName = unitsBean.getName();
                    mTvStage.setText(unitName);

                    loadQuestionsByType(unitsBean.Type);
                    // The back and next labels turn mainColor when a neighbouring unit exists and
                    // green2 at either end. Example: the first of three units gets green2 for back
                    // and mainColor for next.
                    if (position > 0) {
                        tv_backUnit.setTextColor(getResources().getColor(R.color.mainColor));
                    } else {
                        tv_backUnit.setTextColor(getResources().getColor(R.color.green2));
                    }
                    if (unitList.size() - 1 > position) {
                        tv_nextUnit.setTextColor(getResources().getColor(R.color.mainColor));
                    } else {
                        tv_nextUnit.setTextColor(getResources().getColor(R.color.green2));
                    }
                    List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean> trains = unitsBean.getTrains();
                    for (SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean trainsBean : trains) {
                        String name = trainsBean.getName();
                        if (!TextUtils.isEmpty(name) && !name.contains("课堂宝")) {
                            trainList.add(trainsBean);
                        }
                    }
                }

                refreshChooseState();
                trainAdapter.notifyDataSetChanged();
                // In type 0 every stage change is saved as the current position.
                if (type == 0) {
                    onStageReady();
                }
            }
        });

        //单元
        unitListView.setLayoutManager(new LinearLayoutManager(this));
        // The unit list shares unitList with the stage click handler above, which clears and
        // refills it.
        unitAdapter = new UnitAdapter(R.layout.item_teach_unit, unitList);
        unitListView.setAdapter(unitAdapter);

        unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                hideStageList();
                selectUnit(i);
            }
        });

    }

    /**
     * 使用说明浮层，点击任意关闭区域隐藏
     */
    private void initUseDescView() {
        // Only readIntentType calls this, for type 2. Each of the three close targets hides the
        // panel and resets useDescShown.
        View descView = LayoutInflater.from(this).inflate(R.layout.ll_use_desc, null, false);
        LinearLayout tabLayout = descView.findViewById(R.id.ll_tab);
        LinearLayout contentLayout = descView.findViewById(R.id.ll_content);
        TextView closeText = descView.findViewById(R.id.tv_change_stage);
        LinearLayout closeLayout = descView.findViewById(R.id.ll_close);
        closeText.setOnClickListener(view -> {
            useDescShown = false;
            mLlUseDesc.setVisibility(View.GONE);
        });
        closeLayout.setOnClickListener(view -> {
            useDescShown = false;
            mLlUseDesc.setVisibility(View.GONE);
        });
        tabLayout.setOnClickListener(view -> {
            useDescShown = false;
            mLlUseDesc.setVisibility(View.GONE);
        });
        descView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlUseDesc.addView(descView);
    }

    /**
     * Must run after taskPresenter exists and before initBookViews, which reads the type set here.
     */
    private void readIntentType() {
        type = getIntent().getIntExtra("type", 0);
        // Type 0 without translation data first asks for the saved position. Its response then
        // triggers the catalogue request.
        if (type == 0 && translationQuestion == null) {
            taskPresenter.fetchArticleIndentation("123", userId);
        }
        if (type == 2) {
            tv_use_desc.setVisibility(View.VISIBLE);
            initUseDescView();
        } else {
            tv_use_desc.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the current book, level, article, unit and stage ids as the position. In type 0,
     * onArticleIndentationLoaded reads that position back on the next open.
     */
    private void onStageReady() {
        SaveBeanJson jsonBean = new SaveBeanJson();
        jsonBean.setToken("1234");
        jsonBean.setUserId(userId);
        RecordBean record = new RecordBean();
        record.setVerId(verId);
        record.setLevelId(levelId);
        record.setArticleId(articleId);
        record.setUnitId(unitId);
        record.setStageId(stageId);
        jsonBean.setRecord(record);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(jsonBean));
        taskPresenter.saveArticleIndentation(body);
    }

    /**
     * Applies a loaded article: it replaces the stages, picks a stage and a unit, loads that
     * unit's questions and rebuilds the trains.
     */
    @Override
    public void onSingleArticleLoaded(SingleArticlesBean response) {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancelIfShowing();
            }
        }
        if (response != null) {
            if (response.getCode().equals("0000")) {
                stateLayout.showSuccessView();
                // imgUrl and configBean are taken before the teachs check, so they update even
                // when the stage list is missing.
                imgUrl = response.getImgUrl();
                configBean = response.getConfigBean();
                List<SingleArticlesBean.TeachsBean> teachs = response.getTeachs();
                // With no stage list the method returns after showing the success view, and the
                // old stages, units and trains stay as they were.
                if (teachs == null) {
                    return;
                }
                stageItems.clear();
                stageItems.addAll(teachs);
                stageAdapter.notifyDataSetChanged();
                unitList.clear();
                trainList.clear();
                mTvStage.setText("");
                //以上是教材内容数据
                if (teachs.size() > 0) {
                    int position1 = 0;
                    int position2 = 0;
                    boolean isMatch = false;

                    // 判断是否存在跳转指定的教学内容
                    for (int m = 0; m < teachs.size(); m++) {
                        String tEName = teachs.get(m).getName();

                        if (TextUtils.equals("国际音标", jumpType) && tEName.contains("音")
                                || TextUtils.equals("单元测试", jumpType) && tEName.contains("单元测试")
                                || TextUtils.equals(jumpType, tEName)) {
                            position1 = m;
                            isMatch = true;
                            break;
                        }
                    }


                    if (isMatch) {
                        SingleArticlesBean.TeachsBean teachsBean = teachs.get(position1);
                        stageId = teachsBean.getId();
                        stageName = teachsBean.getName();
                        stageSort = teachsBean.getSort();

                        if (teachsBean.getId().equals(stageId)) {
                            List<SingleArticlesBean.TeachsBean.UnitsBean> units = teachsBean.getUnits();

                            // The unit position stays 0 when the saved unitId is not among this
                            // stage's units.
                            for (int f = 0; f < units.size(); f++) {
                                SingleArticlesBean.TeachsBean.UnitsBean unitsBean1 = units.get(f);
                                String id = unitsBean1.getId();
                                if (id.equals(unitId)) {
                                    position2 = f;
                                    break;
                                }
                            }
                        }
                    } else {
                        // No jump match and no stageId, as after a new article pick, so the first
                        // stage is used.
                        if (TextUtils.isEmpty(stageId)) {
                            // 默认第一个
                            SingleArticlesBean.TeachsBean teachsBean = teachs.get(0);
                            stageId = teachsBean.getId();
                            stageName = teachsBean.getName();
                            stageSort = teachsBean.getSort();
                        } else {
                            for (int j = 0; j < teachs.size(); j++) {
                                SingleArticlesBean.TeachsBean teachsBean = teachs.get(j);

                                // In answer mode the stage is looked up by the name "教材跟读" rather
                                // than by the saved stageId, and the saved unitId is then searched
                                // inside it.
                                if (isAnswer) {
                                    if (TextUtils.equals("教材跟读", teachsBean.getName())) {
                                        position1 = j;
                                        stageName = teachsBean.getName();
                                        stageId = teachsBean.getId();
                                        stageSort = teachsBean.getSort();

                                        List<SingleArticlesBean.TeachsBean.UnitsBean> units = teachsBean.getUnits();

                                        for (int k = 0; k < units.size(); k++) {
                                            SingleArticlesBean.TeachsBean.UnitsBean unitsBean1 = units.get(k);
                                            String id = unitsBean1.getId();
                                            if (id.equals(unitId)) {
                                                position2 = k;
                                                break;
                                            }
                                        }

                                        break;
                                    }
                                } else {
                                    String id = teachsBean.getId();
                                    if (id.equals(stageId)) {
                                        position1 = j;
                                        stageName = teachsBean.getName();
                                        stageSort = teachsBean.getSort();
                                        List<SingleArticlesBean.TeachsBean.UnitsBean> units = teachsBean.getUnits();

                                        for (int k = 0; k < units.size(); k++) {
                                            SingleArticlesBean.TeachsBean.UnitsBean unitsBean1 = units.get(k);
                                            String id1 = unitsBean1.getId();
                                            if (id1.equals(unitId)) {
                                                position2 = k;
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                                // The loop ran to the last stage without a break, so the first
                                // stage's fields are used while position1 keeps its value,
                                // normally 0.
                                if (j == teachs.size() - 1) {
                                    SingleArticlesBean.TeachsBean teachsBean1 = teachs.get(0);
                                    stageId = teachsBean1.getId();
                                    stageName = teachsBean1.getName();
                                    stageSort = teachsBean1.getSort();
                                }
                            }
                        }
                    }

                    // From here on, the chosen stage index drives the adapter highlight, subType,
                    // articleId and the unit list.
                    stageAdapter.setSelectedPosition(position1);
                    teachIndex = position1;

                    if (stageItems.get(teachIndex).Type != 0) {
                        subType = stageItems.get(teachIndex).Type;
                    } else {
                        subType = unitType;
                    }

                    if (!TextUtils.isEmpty(stageItems.get(teachIndex).ArticleId)) {
                        articleId = stageItems.get(teachIndex).ArticleId;
                    } else {
                        articleId = bookId;
                    }

                    List<SingleArticlesBean.TeachsBean.UnitsBean> units = teachs.get(position1).getUnits();
                    unitList.addAll(units);
                    unitAdapter.setSelectItem(position2);

                    // The guard keeps a stale position2 from indexing past a shorter unit list. In
                    // that case no unit is loaded and the train list stays empty.
                    if (units.size() > position2) {
                        SingleArticlesBean.TeachsBean.UnitsBean unitsBean = units.get(position2);
                        unitSort = unitsBean.getSort();
                        unitId = unitsBean.getId();
                        unitName = unitsBean.getName();
                        mTvStage.setText(unitName);

                        loadQuestionsByType(unitsBean.Type);
                        if (position2 > 0) {
                            tv_backUnit.setTextColor(getResources().getColor(R.color.mainColor));
                        } else {
                            tv_backUnit.setTextColor(getResources().getColor(R.color.green2));
                        }
                        if (units.size() - 1 > position2) {
                            tv_nextUnit.setTextColor(getResources().getColor(R.color.mainColor));
                        } else {
                            tv_nextUnit.setTextColor(getResources().getColor(R.color.green2));
                        }
                        List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean> trains = unitsBean.getTrains();
                        for (SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean trainsBean : trains) {
                            String name = trainsBean.getName();
                            if (!TextUtils.isEmpty(name) && !name.contains("课堂宝")) {
                                trainList.add(trainsBean);
                            }
                        }
                    }

                    // In type 0 the position chosen on load is saved right away.
                    if (type == 0) {
                        onStageReady();
                    }

                }

                unitAdapter.notifyDataSetChanged();


                stageAdapter.notifyDataSetChanged();
                refreshChooseState();
                trainAdapter.notifyDataSetChanged();
            } else {
                stateLayout.showErrorView();
            }
        } else {
            stateLayout.showErrorView();
        }

    }


    @Override
    public void onSaveArticleIndentationSuccess(SaveArticleIndenTationBean response) {

        if (response != null) {
            response.getCode().equals("0000");
        }
    }

    @Override
    public void onSaveShoppingSuccess(SaveShoppingBean response) {
        if (response != null) {
            response.getCode().equals("0000");
        }
    }

    /**
     * On a "0000" code the review panel is hidden.
     */
    @Override
    public void onShoppingSaved(SaveShoppingBean response) {
        if (response != null) {
            if (response.getCode().equals("0000")) {
                ll_list.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onShoppingError(Throwable throwable) {

    }

    /**
     * Loads the server's saved groups into the local "subjectList" and refreshes the totals line.
     * Nothing happens when the response, its code or the shopping object is missing.
     */
    @Override
    public void onShoppingLoaded(GetShoppingBean response) {
        if (response == null || !response.getCode().equals("0000")) {
            return;
        }
        GetShoppingBean.ShoppingBean shopping = response.getShopping();
        if (shopping == null) {
            return;
        }

        List<TrainNameTypeBean> dataList = shopping.getList(); // 从网络获取的
        for (TrainNameTypeBean typeBean : dataList) {
            int count = typeBean.getCount();
        }

        // The groups are appended, not merged. initView empties the stored list just before
        // requesting this, so in the usual order it takes over the server's groups, but an already
        // stored group with the same name would remain beside the new one.
        List<TrainNameTypeBean> dataList1 = PrefsHelper.getList(TaskActivity.this, "subjectList");
        dataList1.addAll(dataList);
        PrefsHelper.putList(this, "subjectList", dataList1);

        int choose = 0;
        long atime = 0;
        for (int h = 0; h < dataList1.size(); h++) {
            TrainNameTypeBean typeBean = dataList1.get(h);
            int count1 = typeBean.getCount();
            atime += (int) Math.ceil(typeBean.getTimes() / 60f);
            choose += count1;
        }

        String num3 = "已选" + choose + "题";
        SpannableString spanString2 = new SpannableString(num3);
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.mainColor));
        AbsoluteSizeSpan textSpan2 = new AbsoluteSizeSpan(DensityUtils.dp2px(this, 16f));

        spanString2.setSpan(span2, 2, num3.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString2.setSpan(textSpan2, 2, num3.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvChooseNum.setText(spanString2);

        String time = "预计完成时间" + atime + "分钟";
        mTvCompleteTime.setText(time);

    }

    @Override
    protected void initView() {
        // The user id read here is used in every request and in the saved shopping list.
        userId = PrefsHelper.getInt2(this, "userId", 0);
        taskPresenter = new ArticlePresenter(this);
        shoppingPresenter = new ListenerQuestionPresenter(this);

        Intent intent = getIntent();
        isAnswer = intent.getBooleanExtra("answer", false);
        jumpType = intent.getStringExtra("jump");
        translationQuestion = (MiddleTagBean.ResultBean) intent.getSerializableExtra("middleData");


        // Every open starts from an empty stored selection. In normal mode the server copy is
        // fetched right after, and in answer mode only the button labels change.
        resetSelectionCount();
        if (!isAnswer) {
            taskPresenter.fetchShopping("1234", userId);
        } else {
            mTvPreview.setText("清空");
            mTvEnter.setText("确定");
        }

        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.bg_17));

        StatusBarUtils2.setLightStatusBar(this, true);

        mIvBack.setOnClickListener(view -> finish());
        // The type must be read before initBookViews and requestDefaultArticles run further down.
        readIntentType();

        mRecycler_subject.setLayoutManager(new LinearLayoutManager(this));
        trainAdapter = new TrainAdapter(R.layout.item_train, trainList, isAnswer);
        mRecycler_subject.setAdapter(trainAdapter);
        trainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }
        });

        // A task tap opens SubjectChooseActivity with the full current context: article, unit,
        // stage, train, its task list and the tapped task position.
        trainAdapter.setChildClickListener(new TrainAdapter.ChildClickListener() {
            @Override
            public void onChildClick(int position, int childPosition) {


                SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean trainsBean = trainList.get(position);
                List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean> list = trainsBean.getTasks();

                Intent intent = new Intent(TaskActivity.this, SubjectChooseActivity.class);
                intent.putExtra("ConfigBean", configBean);
                intent.putExtra("ArticleId", articleId);
                intent.putExtra("imgUrl", imgUrl);
                intent.putExtra("UnitId", unitId);
                intent.putExtra("UnitName", unitName);
                intent.putExtra("UnSort", unitSort);
                intent.putExtra("StageId", stageId);
                intent.putExtra("StageName", stageName);
                intent.putExtra("StageSort", stageSort);
                intent.putExtra("subType", subType);

                intent.putExtra("answer", isAnswer);
                intent.putExtra("TrainId", trainsBean.getId());
                intent.putExtra("TrainName", trainsBean.getName());
                intent.putExtra("TrainSort", trainsBean.getSort());
                intent.putExtra("TaskIds", (Serializable) list);
                intent.putExtra("IsDisabled", isDisabled);
                intent.putExtra("position", childPosition);
                TaskActivity.this.startActivity(intent);
            }
        });

        trainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                switch (view.getId()) {
                    // 展开和收起
                    case R.id.ll_item: // TrainAdapter reports ll_item and task_select
                        // Expanding and collapsing applies only to trains with more than two
                        // tasks. Shorter trains ignore the tap.
                        SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean trainsBean = trainList.get(i);
                        List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean> list = trainsBean.getTasks();
                        if (list.size() > 2) {
                            SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean trainsBean1 = trainList.get(i);
                            if (trainsBean1.isOpen()) {
                                trainsBean1.setOpen(false);
                            } else {
                                trainsBean1.setOpen(true);
                            }

                            refreshChooseState();
                            trainAdapter.notifyDataSetChanged();
                        }
                        break;
                    // 全选
                    case R.id.task_select:
                        // The train's select control toggles the whole train through
                        // loadTrainQuestions.
                        SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean trainsBean2 = trainList.get(i);
                        loadTrainQuestions(trainsBean2);

                        break;

                }

            }
        });
        // Translation data replaces the book and stage hierarchy. The pickers are hidden, the
        // level names are set by hand, and the unit and stage come from the intent and the passed
        // result.
        if (translationQuestion != null) {
            trainList.clear();
            mLlStage.setVisibility(View.GONE);
            mLlBook.setVisibility(View.GONE);
            mTvChange.setVisibility(View.GONE);
            tv_title.setText(intent.getStringExtra("title"));
            stateLayout.showSuccessView();
            configBean.setLevel1("StageId");
            configBean.setLevel1Name("教学内容");
            configBean.setLevel2("UnitId");
            configBean.setLevel2Name("教学单元");
            configBean.setLevel3("TrainId");
            configBean.setLevel3Name("训练内容");
            configBean.setLevel4("TaskId");
            configBean.setLevel4Name("任务名称");
            imgUrl = intent.getStringExtra("imgurl");
            unitName = "中考专区";
            unitSort = 0;
            unitId = "1";
            stageId = translationQuestion.id;
            stageName = translationQuestion.name;
            stageSort = 0;
            subType = intent.getIntExtra("subjectType", 0);
            // The int extra is turned into the string form that articleId uses elsewhere. A
            // missing extra gives "0".
            articleId = "" + intent.getIntExtra("articleId", 0);

            int wrongPosition = intent.getIntExtra("position", 0);
            // Each next level becomes a train, and each of its own next levels becomes a task of
            // that train. Levels whose name contains the excluded marker are not shown.
            for (int i = 0; i < translationQuestion.nextLevels.size(); i++) {
                SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean trainsBean = new SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean();

                MiddleTagBean.ResultBean.NextLevelsBean nextLevel = translationQuestion.nextLevels.get(i);
                trainsBean.setId(nextLevel.id);
                trainsBean.setName(nextLevel.name);


                List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean> tasksList = new ArrayList<>();
                for (int j = 0; j < nextLevel.nextLevels.size(); j++) {
                    SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean task = new SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean();
                    MiddleTagBean.ResultBean.NextLevelsBean.NextLevelsBeanX subTrain = nextLevel.nextLevels.get(j);
                    task.setId(subTrain.id);
                    task.setName(subTrain.name);
                    tasksList.add(task);
                }
                trainsBean.setTasks(tasksList);

                if (!nextLevel.name.contains("课堂宝")) {
                    trainList.add(trainsBean);
                }
            }
            refreshChooseState();
            trainAdapter.notifyDataSetChanged();
            // Scrolls to the train at the passed position, which defaults to the top.
            mRecycler_subject.scrollToPosition(wrongPosition);
        } else {
            // The normal path builds the book overlay, requests the preset article for types 1 and
            // 2, and then builds the stage overlay.
            initBookViews();
            requestDefaultArticles();
            initStageViews();
        }
    }

    /**
     * Handles the catalogue. It restores the saved book and article when fromIntention is set, and
     * otherwise picks the first book and its first article.
     */
    @Override
    public void onAllArticlesLoaded(AllArticlesBean response) {
        if (response != null) {
            if (response.getCode().equals("0000")) {
                List<AllArticlesBean.ArticlesBean> articles = response.getArticles();

                // Entries are appended, so the menu keeps any entries it already had.
                bookMenuItems.addAll(articles);
                bookMenuAdapter.notifyDataSetChanged();
                if (fromIntention) {
                    for (int i = 0; i < articles.size(); i++) {
                        AllArticlesBean.ArticlesBean articlesBean = articles.get(i);
                        // The book is found by the saved verId. If none matches, no article is
                        // requested and the article column stays as it was.
                        if (articlesBean.getId().equals(verId)) {
                            bookMenuAdapter.setSelectedPosition(i);
                            List<AllArticlesBean.ArticlesBean.ListBeanX> list = articlesBean.getList();

                            for (AllArticlesBean.ArticlesBean.ListBeanX listBeanX : list) {
                                String id = listBeanX.getId();
                                List<AllArticlesBean.ArticlesBean.ListBeanX.ListBean> beanList = listBeanX.getList();
                                for (AllArticlesBean.ArticlesBean.ListBeanX.ListBean listBean : beanList) {
                                    listBean.setLevelId(id);
                                }
                                bookArticles.addAll(beanList);
                            }

                            // The saved articleId is requested with type 6. The loop below
                            // highlights its row and takes its levelId.
                            taskPresenter.fetchSingleArticle("1234", articleId, 6, userId, PrefsHelper.getString2(this, "schoolId"));
                            if (type == 0) {
                                tv_title.setText(bookName + " " + articleName);
                            }
                            for (int l = 0; l < bookArticles.size(); l++) {
                                AllArticlesBean.ArticlesBean.ListBeanX.ListBean listBean = bookArticles.get(l);

                                if (listBean.getId().equals(articleId)) {
                                    bookArticleAdapter.setSelectedPosition(l);
                                    levelId = listBean.getLevelId();
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    bookArticleAdapter.notifyDataSetChanged();
                } else {
                    // Only the first book is used. Its articles from every level fill the column.
                    if (articles.size() > 0) { // 列表的第一个
                        AllArticlesBean.ArticlesBean articlesBean = articles.get(0);
                        bookName = articlesBean.getName();
                        verId = articlesBean.getId();

                        List<AllArticlesBean.ArticlesBean.ListBeanX> list = articlesBean.getList();
                        if (list.size() > 0) {
                            for (AllArticlesBean.ArticlesBean.ListBeanX listBeanX : list) {
                                String id = listBeanX.getId();
                                List<AllArticlesBean.ArticlesBean.ListBeanX.ListBean> beanList = listBeanX.getList();
                                for (AllArticlesBean.ArticlesBean.ListBeanX.ListBean listBean : beanList) {
                                    listBean.setLevelId(id);
                                }
                                bookArticles.addAll(beanList);
                            }
                            // The article requested is the first one of the first level. If that
                            // level is empty, nothing is requested even when later levels have
                            // articles.
                            List<AllArticlesBean.ArticlesBean.ListBeanX.ListBean> list1 = list.get(0).getList();
                            if (list1.size() > 0) {
                                bookId = list1.get(0).getId();
                                taskPresenter.fetchSingleArticle("1234", bookId, 6, userId, PrefsHelper.getString2(this, "schoolId"));
                                if (type == 0) {
                                    tv_title.setText(bookName + " " + list1.get(0).getName());
                                }
                            }
                        }
                    }


                    // levelId follows the first listed article, which matches the requested one
                    // when the first level is non-empty.
                    if (bookArticles.size() > 0) {
                        levelId = bookArticles.get(0).getLevelId();
                    }
                    bookArticleAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    private void hideBookList() {
        bookListShown = false;
        ll_bookList.setVisibility(View.GONE);
    }

    private void showBookList() {
        bookListShown = true;
        ll_bookList.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to unit i of the current stage. It updates the unit fields and label, reloads that
     * unit's questions, recolours the back and next labels and rebuilds the trains. The caller
     * must pass an index inside unitList.
     */
    private void selectUnit(int i) {
        unitAdapter.setSelectItem(i);
        SingleArticlesBean.TeachsBean.UnitsBean unitsBean = unitList.get(i);
        unitSort = unitsBean.getSort();
        unitId = unitsBean.getId();
        unitName = unitsBean.getName();
        mTvStage.setText(unitName);

        loadQuestionsByType(unitsBean.Type);
        if (i > 0) {
            tv_backUnit.setTextColor(getResources().getColor(R.color.mainColor));
        } else {
            tv_backUnit.setTextColor(getResources().getColor(R.color.green2));
        }
        if (unitList.size() - 1 > i) {
            tv_nextUnit.setTextColor(getResources().getColor(R.color.mainColor));
        } else {
            tv_nextUnit.setTextColor(getResources().getColor(R.color.green2));
        }
        List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean> trains = unitsBean.getTrains();
        trainList.clear();
        for (SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean trainsBean : trains) {
            String name = trainsBean.getName();
            if (!TextUtils.isEmpty(name) && !name.contains("课堂宝")) {
                trainList.add(trainsBean);
            }
        }

        refreshChooseState();
        trainAdapter.notifyDataSetChanged();
        if (type == 0) {
            onStageReady();
        }
    }


    private void hideStageList() {
        stageListShown = false;
        mLlStageList.setVisibility(View.GONE);
    }

    /**
     * Opening from the unit label always shows the unit list. mLl_changeStage switches the same
     * overlay to the stage list.
     */
    private void showStageList() {
        stageListShown = true;
        mLlStageList.setVisibility(View.VISIBLE);

        stageListView.setVisibility(View.GONE);
        unitListView.setVisibility(View.VISIBLE);
        changeTitleText.setText("更换单元");
    }

    @Override
    protected void onDestroy() {
        // Cancelling both presenters after the superclass teardown ends their pending requests
        // together with the screen.
        super.onDestroy();
        if (taskPresenter != null) {
            taskPresenter.cancel();
        }
        if (shoppingPresenter != null) {
            shoppingPresenter.cancel();
        }
    }


    /**
     * On confirm it empties the local selection, posts a remove-all request for the user, and
     * clears the train flags that depended on it.
     */
    private void showClearDialog(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resetSelectionCount();

                RemoveAllBeanJson removeShoppingJson = new RemoveAllBeanJson("1234", userId);
                Gson gson1 = new Gson();
                String s = gson1.toJson(removeShoppingJson);
                RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                taskPresenter.saveShopping(body1);

                if (trainAdapter != null) {
                    refreshChooseState();
                    trainAdapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Not cancelable, so the user must press the button to close it.
     */
    private void showSelectTipDialog(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * On confirm it requests every question of the current unit. onQuestionListLoaded then adds or
     * removes them according to selectAll.
     */
    private void showConfirmDialog(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                taskPresenter.fetchAllQuestions("1234", articleId, unitId, stageId, 6);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showVipTipDialog(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }


    /**
     * Another screen reports a change to the stored list. The totals and train flags are rebuilt
     * from storage, and nothing is saved here.
     */
    @Subscribe
    public void onEvent(JoinBean joinBean) {
        if (joinBean.isJoin()) {
            List<TrainNameTypeBean> dataList;
            if (isAnswer) {
                dataList = PrefsHelper.getList(this, "chooseList");// 存放到本地 选中的
            } else {
                dataList = PrefsHelper.getList(this, "subjectList");// 存放到本地 选中的
            }
            if (dataList != null) {
                int choose = 0;
                long atime = 0;
                for (int h = 0; h < dataList.size(); h++) {
                    TrainNameTypeBean typeBean = dataList.get(h);
                    int count1 = typeBean.getCount();
                    atime += (int) Math.ceil(typeBean.getTimes() / 60f);
                    choose += count1;
                }
                String num3 = "已选" + choose + "题";
                SpannableString spanString2 = new SpannableString(num3);
                ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.mainColor));
                AbsoluteSizeSpan textSpan2 = new AbsoluteSizeSpan(DensityUtils.dp2px(this, 16f));

                spanString2.setSpan(span2, 2, num3.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString2.setSpan(textSpan2, 2, num3.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvChooseNum.setText(spanString2);

                String time = "预计完成时间" + atime + "分钟";
                mTvCompleteTime.setText(time);
                refreshChooseState();
                trainAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * A review event clears the stored selection and reruns the flag check.
     */
    @Subscribe
    public void onReView(ReViewBean bean) {
        if (bean.isReView()) {
            resetSelectionCount();
            refreshChooseState();
        }
    }

    /**
     * Writes an empty list under the current key and resets the totals line. After clear() the
     * size is 0, so the label reads "已选0题".
     */
    private void resetSelectionCount() {
        List<TrainNameTypeBean> dataList = new ArrayList<>();
        if (isAnswer) {
            dataList = PrefsHelper.getList(this, "chooseList");// 存放到本地 选中的
        } else {
            dataList = PrefsHelper.getList(this, "subjectList");// 存放到本地 选中的
        }

        if (dataList != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
        }

        if (isAnswer) {
            PrefsHelper.putList(this, "chooseList", dataList);
        } else {
            PrefsHelper.putList(this, "subjectList", dataList);
        }

        String num3 = "已选" + dataList.size() + "题";
        SpannableString spanString2 = new SpannableString(num3);
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.mainColor));
        AbsoluteSizeSpan textSpan2 = new AbsoluteSizeSpan(DensityUtils.dp2px(this, 16f));

        spanString2.setSpan(span2, 2, num3.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString2.setSpan(textSpan2, 2, num3.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvChooseNum.setText(spanString2);

        String time = "预计完成时间" + 0 + "分钟";
        mTvCompleteTime.setText(time);
    }

    /**
     * Handles the whole-unit list requested by showConfirmDialog. An empty or missing list only
     * shows a message and leaves the selection and the label unchanged.
     */
    @Override
    public void onQuestionListLoaded(AllQuestionListBean response) {
        if (response != null) {
            if (response.getCode().equals("0000")) {
                if (response.getList() == null) {
                    Toast.makeText(this, "后台不支持您的操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                questionList = response.getList();
                if (questionList == null || questionList.size() == 0) {
                    Toast.makeText(this, "后台不支持您的操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The unit's questions are removed and the label returns to "全选".
                if (selectAll) { // 已全选，执行移除动作
                    if (questionList != null && questionList.size() > 0) {
                        removeSelectedQuestions();
                    } else {
                        Toast.makeText(this, "后台不支持您的操作", Toast.LENGTH_SHORT).show();
                    }
                    // The label flips to the opposite action after either branch, and tv_choose
                    // reads that label on its next tap.
                    mTvChoose.setText("全选");
                    mTvChoose.setTextColor(Color.parseColor("#FB983A"));
                    Drawable img = getResources().getDrawable(R.mipmap.ic_select3);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    mTvChoose.setCompoundDrawables(img, null, null, null);


                } else { // 未全选,执行添加动作
                    // The unit's questions are added and the label becomes "取消全选".
                    if (questionList != null && questionList.size() > 0) {
                        addSelectedQuestions();
                    }
                    mTvChoose.setText("取消全选");
                    mTvChoose.setTextColor(Color.parseColor("#8D93AB"));

                    Drawable img = getResources().getDrawable(R.mipmap.ic_cancel3);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    mTvChoose.setCompoundDrawables(img, null, null, null);


                }

                // The "subjectList" copy is posted after either branch, whatever key isAnswer
                // selected.
                List<TrainNameTypeBean> dataList = PrefsHelper.getList(this, "subjectList");// 存放到本地的
                Shopping shopping = new Shopping(userId, dataList);
                ShoppingBeanJson shoppingBean = new ShoppingBeanJson("1234", shopping);
                Gson gson = new Gson();
                String json = gson.toJson(shoppingBean);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                shoppingPresenter.saveListenerComment(body);
                refreshChooseState();
                trainAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.mTvChange, R.id.tv_review, R.id.mTvStage, R.id.tv_backUnit, R.id.mLl_changeStage, R.id.ll_all,
            R.id.tv_choose_all, R.id.tv_enter, R.id.tv_nextUnit, R.id.tv_preview, R.id.tv_reset_all, R.id.tv_use_desc,
            R.id.tv_back_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                if (bookListShown) {
                    hideBookList();
                } else {
                    showBookList();

                    if (stageListShown) {
                        hideStageList();
                    }
                }
                break;
            case R.id.tv_review:
                // Toggles the review panel. It opens only when the stored list has at least one
                // group, and the zero-count groups dropped here stay in storage until a removal
                // saves chooseList.
                if (ll_list.getVisibility() == View.GONE) {
                    chooseList = new ArrayList<>(); // 选择的
                    if (isAnswer) {
                        chooseList = PrefsHelper.getList(this, "chooseList");
                    } else {
                        chooseList = PrefsHelper.getList(this, "subjectList");
                    }
                    if (chooseList.size() != 0) {
                        ll_list.setVisibility(View.VISIBLE);

                        Iterator<TrainNameTypeBean> it = chooseList.iterator();
                        while (it.hasNext()) {
                            TrainNameTypeBean del = it.next();
                            int count = del.getCount();
                            if (count == 0) {
                                it.remove();
                            }
                        }

                        SubjectManageAdapter homeworkAdapter = new SubjectManageAdapter(R.layout.item_subject_manage, chooseList);
                        rv_homework.setLayoutManager(new LinearLayoutManager(TaskActivity.this));
                        rv_homework.setAdapter(homeworkAdapter);
                        homeworkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                                switch (view.getId()) {
                                    case R.id.tv_remove:
                                        // Removes the whole train group at row i with all its
                                        // tasks and questions. The stored list and the totals are
                                        // then rebuilt from chooseList, the server copy from
                                        // "subjectList".
                                        chooseList.remove(i);
                                        if (isAnswer) {
                                            PrefsHelper.putList(TaskActivity.this, "chooseList", chooseList);
                                        } else {
                                            PrefsHelper.putList(TaskActivity.this, "subjectList", chooseList);
                                        }
                                        if (trainAdapter != null) {
                                            refreshChooseState();
                                            trainAdapter.notifyDataSetChanged();
                                        }

                                        if (chooseList.size() == 0) {
                                            ll_list.setVisibility(View.GONE);
                                        }

                                        homeworkAdapter.notifyDataSetChanged();

                                        int choose = 0;
                                        long atime = 0;
                                        for (TrainNameTypeBean typeBean : chooseList) {
                                            int count1 = typeBean.getCount();
                                            atime += (int) Math.ceil(typeBean.getTimes() / 60f);
                                            choose += count1;
                                        }

                                        String num3 = "已选" + choose + "题";
                                        SpannableString spanString2 = new SpannableString(num3);
                                        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.mainColor));
                                        AbsoluteSizeSpan textSpan2 = new AbsoluteSizeSpan(DensityUtils.dp2px(TaskActivity.this, 16f));

                                        spanString2.setSpan(span2, 2, num3.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spanString2.setSpan(textSpan2, 2, num3.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        mTvChooseNum.setText(spanString2);

                                        String time = "预计完成时间" + atime + "分钟";
                                        mTvCompleteTime.setText(time);

                                        Shopping shopping = new Shopping(userId, PrefsHelper.getList(TaskActivity.this, "subjectList"));
                                        ShoppingBeanJson shoppingBean = new ShoppingBeanJson("1234", shopping);
                                        Gson gson = new Gson();
                                        String json = gson.toJson(shoppingBean);
                                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

                                        shoppingPresenter.saveListenerComment(body);

                                        break;
                                    default:
                                        break;
                                }
                            }
                        });

                    }
                } else {
                    ll_list.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_use_desc:
                if (!useDescShown) {
                    useDescShown = true;
                    mLlUseDesc.setVisibility(View.VISIBLE);
                } else {
                    useDescShown = false;
                    mLlUseDesc.setVisibility(View.GONE);
                }

                break;
            // Counts the stored questions. With none chosen, only a hint dialog appears.
            case R.id.tv_enter:
                List<TrainNameTypeBean> dataList2 = new ArrayList<>();
                if (isAnswer) {
                    dataList2 = PrefsHelper.getList(this, "chooseList");// 存放到本地 选中的
                } else {
                    dataList2 = PrefsHelper.getList(this, "subjectList");// 存放到本地 选中的
                }

                int choose = 0;
                for (TrainNameTypeBean typeBean : dataList2) {
                    int count1 = typeBean.getCount();
                    choose += count1;
                }
                if (choose == 0) {
                    showSelectTipDialog("提示", "请选择题目,加入作业");
                    return;
                }
                // Answer mode posts the stored list over EventBus and closes. Normal mode opens
                // AssignActivity, which does not receive the list through this intent.
                if (isAnswer) {
                    EventBus.getDefault().post(dataList2);
                    finish();
                } else {
                    Intent intent = new Intent(this, AssignActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.tv_preview:
                showClearDialog("提示", "确定要清空所有题目么？");
                break;
            case R.id.tv_choose:
                // tv_choose decides by the current label text, so the label and selectAll have to
                // stay in step.
                if (TextUtils.equals("全选", mTvChoose.getText().toString())) {
                    showConfirmDialog("提示", "确定要全选本教学单元段所有试题么?(" + unitName + ")");
                    selectAll = false;
                } else {
                    showConfirmDialog("提示", "确定要重置本教学单元所有试题么?(" + unitName + ")");
                    selectAll = true;
                }
                break;
            // isDisabled decides between the confirm dialog and the VIP hint, but selectAll is set
            // to add in both cases.
            case R.id.tv_choose_all:
                if (isDisabled == 0) {
                    showConfirmDialog("提示", "确定要全选本教学单元段所有试题么?(" + unitName + ")");
                } else {
                    showVipTipDialog("提示", "抱歉您是非VIP用户，暂无布置该教学单元题目的权限!");
                }
                selectAll = false;
                break;
            // Arms removal. The confirm dialog loads the unit's questions and then removes them.
            case R.id.tv_reset_all:
                showConfirmDialog("提示", "确定要重置本教学单元所有试题么?(" + unitName + ")");
                selectAll = true;
                break;
            // The loop has no break, so position ends on the last unit named unitName, or 0 if
            // none matches. selectUnit is called only while a following unit exists.
            case R.id.tv_nextUnit:
                int position = 0;
                for (int l = 0; l < unitList.size(); l++) {
                    SingleArticlesBean.TeachsBean.UnitsBean unitsBean = unitList.get(l);
                    if (!TextUtils.isEmpty(unitName) && unitsBean.getName().equals(unitName)) {
                        position = l;
                    }
                }

                int nex = position + 1;
                if (nex < unitList.size()) {
                    selectUnit(nex);
                }
                break;
            // Same scan as for next. Moving back only happens while position1 is above 0.
            case R.id.tv_backUnit:
                int position1 = 0;
                for (int l = 0; l < unitList.size(); l++) {
                    SingleArticlesBean.TeachsBean.UnitsBean unitsBean = unitList.get(l);
                    if (!TextUtils.isEmpty(unitName) && unitsBean.getName().equals(unitName)) {
                        position1 = l;
                    }
                }

                int back = position1 - 1;
                if (back >= 0) {
                    selectUnit(back);
                }
                break;
            case R.id.tv_stage:
                if (stageListShown) {
                    hideStageList();
                } else {
                    showStageList();
                }
                break;
            // Opens the shared overlay in stage mode, the reverse of showStageList.
            case R.id.mLl_changeStage:
                stageListShown = true;
                mLlStageList.setVisibility(View.VISIBLE);

                stageListView.setVisibility(View.VISIBLE);
                unitListView.setVisibility(View.GONE);

                changeTitleText.setText("更换教学内容");
                break;
            case R.id.ll_close2:
                ll_list.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, for example after SubjectChooseActivity, rebuild the train flags from the
        // stored list that screen may have changed.
        if (!firstResume) {
            if (trainAdapter != null) {
                refreshChooseState();
                trainAdapter.notifyDataSetChanged();
            }
        }

        firstResume = false;
    }

    @Override
    public void onSaveShoppingComplete(SaveShoppingBean bean) {
    }

    @Override
    public void onListenerQuestionsLoaded(ListenerQuestionListBean bean) {
    }

    @Override
    public void onRequestFailed(Throwable throwable) {

    }

    @Override
    public void onArticleError(Throwable throwable) {
        stateLayout.showErrorView();
    }

    @Override
    public void onListError(Throwable throwable) {

    }

    /**
     * Applies the saved position for type 0 and then asks for the catalogue. A null response stops
     * the chain, and no catalogue is requested.
     */
    @Override
    public void onArticleIndentationLoaded(GetArticleIndenTationBean response) {


        if (response != null) {

            // A "9999" code skips the saved data, as does any code other than "0000". The
            // catalogue is still requested, and the first book is used.
            if (!response.getCode().equals("9999")) {
                if (response.getCode().equals("0000")) {
                    GetArticleIndenTationBean.DataBean data = response.getData();
                    if (data != null) {
                        fromIntention = true;
                        verId = data.getVerId();
                        bookName = data.getVerName();
                        levelId = data.getLevelId();
                        bookId = data.getArticleId();
                        articleId = data.getArticleId();
                        articleName = data.getArticleName();
                        unitId = data.getUnitId();
                        stageId = data.getStageId();
                    }
                }
            }
            // Requested after every non-null response. fromIntention tells the catalogue handler
            // whether to restore or default.
            taskPresenter.fetchAllArticles("123");
        }
    }

}
