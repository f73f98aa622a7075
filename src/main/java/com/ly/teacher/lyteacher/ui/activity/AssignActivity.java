/*
 * Loads a class roster, lets the teacher pick students and a date window, then sends one of four
 * request branches. initView reads the mode flags and extras, sets a seven-day default window and
 * a dated title, and starts any basket load. initData fills the shared classes list, either from
 * the teacher's roster or from the homework being pushed again. Picks accumulate on that list: row
 * clicks open the student chooser, and groups posted on EventBus are written back by
 * onStudentEvent. onViewClicked validates the input, collects the chosen students, and hands a
 * mapped request to submit, which reports the result and opens the summary.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Intent;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.BaseBeans;
import com.ly.teacher.lyteacher.bean.ClassListBean;
import com.ly.teacher.lyteacher.bean.EditHomeworkBean;
import com.ly.teacher.lyteacher.bean.HomeworkDetailBean;
import com.ly.teacher.lyteacher.bean.PracticeModeInfoBean;
import com.ly.teacher.lyteacher.bean.PushExamHwBean;
import com.ly.teacher.lyteacher.bean.PushExamHwSuccessEvent;
import com.ly.teacher.lyteacher.bean.QIdsBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.SetWordHomeworkRequestBean;
import com.ly.teacher.lyteacher.bean.ShoppingBean;
import com.ly.teacher.lyteacher.bean.SubjectBean;
import com.ly.teacher.lyteacher.bean.SubquestionBean;
import com.ly.teacher.lyteacher.bean.TaskBean;
import com.ly.teacher.lyteacher.bean.TrainNameTypeBean;
import com.ly.teacher.lyteacher.bean.WriteShoppingBean;
import com.ly.teacher.lyteacher.jsonbean.AssignHomeworkBeanJson;
import com.ly.teacher.lyteacher.jsonbean.AssignStudentBean;
import com.ly.teacher.lyteacher.jsonbean.AssignTaskBean;
import com.ly.teacher.lyteacher.jsonbean.RemoveAllBeanJson;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.ClassGroupAdapter;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The assign screen: what the opener chose goes to the students picked here, with a title and a
 * time window. The opener's extras pick the request:
 * - none, or isWrong: the question basket kept in pref "subjectList" → teacher/setHomework;
 * - isExamPush: a paper (list, subList, articleId, fromId, type, totalScore, timeTotal) →
 *   teacher/SetEasyExamHomework, or with isWrite the writing basket → teacher/SetWritingHomework;
 * - isWordHomework: the word basket with practiceModeInfo → WordHomework/setHomework;
 * - isNextPush: homework id pushed again to more students → teacher/EditHomework.
 * A success opens the summary (HwDetailActivity) and posts PushExamHwSuccessEvent.
 */
public class AssignActivity extends BaseGuActivity {
    TextView btn_enter;
    LinearLayout ll_preview;

    private EditText mEtTitle;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private TextView mTvTopic;
    private TextView mTvTime;
    /**
     * Shows the rows of classes. The adapter shares that list, so any change to it needs
     * notifyDataSetChanged before it appears.
     */
    private ClassGroupAdapter classAdapter;
    /**
     * Mutated in place with clear and addAll, never replaced, so the adapter keeps seeing the same
     * list object. Selection state lives on the students' isChoose flags inside it.
     */
    private List<ClassListBean.ClassesBean> classes = new ArrayList<>();
    /**
     * Zero-padded yyyy-MM-dd text sorts lexically in date order, which the String.compareTo checks
     * in pickDate and onViewClicked rely on. For example, day 09 sorts before day 10.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private int userId;
    /**
     * The class row opened last for student picking. onStudentEvent writes the returned groups
     * into this class.
     */
    private int selectedClassPosition;
    /**
     * Kept as text. initView sets the defaults, pickDate replaces either end, and the homework
     * detail overwrites both when pushing again.
     */
    private String beginTime;
    private String endTime;
    /**
     * The question count and expected minutes shown in the summary. Each mode accumulates them
     * differently, and submit passes both on to the summary screen.
     */
    private int topicCount;
    private int totalTime;
    /**
     * Read once from the intent extras in initView; each flag is false when its extra is absent.
     */
    private boolean isWrong, isExamPush, isWrite, isWordHomework, isNextPush;
    /**
     * The "id" extra, 0 when absent. It is read only on the isNextPush path.
     */
    private int homeworkId;
    /**
     * The pref basket. It is filled only in the basket modes and stays empty in the exam, word and
     * next-push modes.
     */
    private List<TrainNameTypeBean> subjectList = new ArrayList<>();
    /** The word and the writing basket's questions, read in loadWordBasket and loadWriteBasket. */
    private List<SetWordHomeworkRequestBean.QList> wordQuestions = new ArrayList<>();
    /**
     * Overwritten by each word in turn, so it ends as the ArticleId of the last word loaded.
     */
    private int wordArticleId;
    /**
     * Sent as the QuestionList of a writing push in place of the subList extra.
     */
    private List<PushExamHwBean.AssignQuestionListBean> writeQuestions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assign;
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Override
    public void initView() {
        mEtTitle = findViewById(R.id.et_title);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mTvTopic = findViewById(R.id.tv_topic);
        mTvTime = findViewById(R.id.tv_time);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mTvStartTime.setOnClickListener(v -> pickDate(true));
        mTvEndTime.setOnClickListener(v -> pickDate(false));
        userId = PrefsHelper.getInt2(this, "userId", 0);
        isWrong = getIntent().getBooleanExtra("isWrong", false);
        isExamPush = getIntent().getBooleanExtra("isExamPush", false);
        isWrite = getIntent().getBooleanExtra("isWrite", false);
        isWordHomework = getIntent().getBooleanExtra("isWordHomework", false);
        isNextPush = getIntent().getBooleanExtra("isNextPush", false);
        homeworkId = getIntent().getIntExtra("id", 0);

        RecyclerView recyclerClass = findViewById(R.id.recyclerClass);
        recyclerClass.setLayoutManager(new LinearLayoutManager(this));
        classAdapter = new ClassGroupAdapter(R.layout.item_choose_class_group, classes);
        recyclerClass.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the chooser starts, so the groups it posts back land on this
                // class.
                selectedClassPosition = position;
                ClassListBean.ClassesBean bean = classes.get(position);
                // ChooseStudentActivity gets the extras of its start().
                startActivity(new Intent(AssignActivity.this, ChooseStudentActivity.class)
                        .putExtra("groups", (java.io.Serializable) bean.Groups).putExtra("isAllChoose", bean.isAllSelect()));
            }
        });
        classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Select all toggles every student of the class who is not assigned already.
                if (view.getId() == R.id.tv_select_all) {
                    ClassListBean.ClassesBean classesBean = classes.get(position);
                    // Toggles from the class's current all-select state, and applies the result to
                    // every group and every student in it.
                    boolean choose = !classesBean.isAllSelect();
                    classesBean.setAllSelect(choose);
                    for (ClassListBean.ClassesBean.GroupsBean group : classesBean.Groups) {
                        // Groups take 1 when chosen and 2 when not, an int instead of a boolean.
                        group.isChoose = choose ? 1 : 2;
                        for (ClassListBean.ClassesBean.GroupsBean.StudentsBean student : group.Students) {
                            student.isChoose = choose;
                        }
                    }
                    classAdapter.setSelectedPosition(position);
                }
            }
        });

        // The default window runs from today to seven days ahead.
        beginTime = dateFormat.format(new Date());
        // 7 * 24 * 3600 * 1000L is 604,800,000 ms. The trailing L makes the product a long before
        // it is added to currentTimeMillis.
        endTime = dateFormat.format(new Date(System.currentTimeMillis() + 7 * 24 * 3600 * 1000L));
        String prefix;
        if (isExamPush) {
            // The timeTotal extra, 0 when absent. Exam pushes take the expected minutes from the
            // opener instead of computing them.
            totalTime = getIntent().getIntExtra("timeTotal", 0);
            List<QIdsBean> list = (List<QIdsBean>) getIntent().getSerializableExtra("list");
            // The count is the size of the paper's question list. A missing list counts as 0.
            topicCount = list == null ? 0 : list.size();
            prefix = isWrite ? "写作练习 " : "试卷作业 ";
            // The writing basket loads asynchronously. When it arrives it replaces topicCount with
            // the basket's TotalCount.
            if (isWrite) loadWriteBasket();
        } else if (isWordHomework) {
            prefix = "词汇作业 ";
            // The word basket loads asynchronously and adds each item's Count to topicCount.
            // totalTime stays 0 in this mode.
            loadWordBasket();
        } else {
            subjectList = PrefsHelper.getList(this, "subjectList");
            for (TrainNameTypeBean typeBean : subjectList) {
                topicCount += typeBean.getCount();
                // Each type's seconds are rounded up to whole minutes before summing. For example,
                // types of 90 s and 30 s give 2 + 1 = 3 minutes, not ceil(120 / 60) = 2.
                totalTime += (int) Math.ceil(typeBean.getTimes() / 60f);
            }
            prefix = isWrong ? "错题作业 " : "同步作业 ";
        }
        // substring(5) drops the "yyyy-" of beginTime. The title becomes the mode prefix followed
        // by MM-dd.
        mEtTitle.setText(prefix + beginTime.substring(5));
        // Shows the defaults at once. The asynchronous loaders call showSummary again with their
        // counts.
        showSummary();
    }

    /** The word basket that VocabularyListActivity filled: its words are the homework's questions. */
    private void loadWordBasket() {
        sSharedApi.getShoppingList(userId, "222")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ShoppingBean>(this) {
                    @Override
                    public void onResult(ShoppingBean bean) {
                        // A code other than the text "0000", or a missing Shopping, leaves the
                        // word list empty and the count unchanged, with no message.
                        if (!"0000".equals(bean.Code) || bean.Shopping == null) return;
                        for (ShoppingBean.ShoppingData.ShoppingListItem item : bean.Shopping.List) {
                            // The count is added per item from the reply, not counted from the
                            // words collected below.
                            topicCount += item.Count;
                            for (ShoppingBean.ShoppingData.ShoppingListItem.TaskItem task : item.List) {
                                // One QList per task, holding every word of that task.
                                SetWordHomeworkRequestBean.QList q = new SetWordHomeworkRequestBean.QList();
                                q.QIds = new ArrayList<>();
                                for (ShoppingBean.ShoppingData.ShoppingListItem.TaskItem.QIdItem word : task.QIds) {
                                    SetWordHomeworkRequestBean.QId id = new SetWordHomeworkRequestBean.QId();
                                    id.Id = word.QId;
                                    // The task id arrives as text and is parsed here. parseInt
                                    // throws NumberFormatException for a TaskId that is not a
                                    // whole number.
                                    id.ConId = Integer.parseInt(task.TaskId);
                                    id.ConTypeId = word.ConTypeId;
                                    id.UnSort = word.UnSort;
                                    id.Unit = word.Unit;
                                    q.QIds.add(id);
                                    wordArticleId = word.ArticleId;
                                }
                                wordQuestions.add(q);
                            }
                        }
                        showSummary();
                    }
                });
    }

    /** The writing basket that WriteTranslationActivity filled: its questions are the homework's. */
    private void loadWriteBasket() {
        sSharedApi.getWriteShopping(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WriteShoppingBean>(this) {
                    @Override
                    public void onResult(WriteShoppingBean bean) {
                        // This reply's Code is an int and must be 0, unlike the text "0000" of the
                        // word basket.
                        if (bean.Code != 0 || bean.Data == null) return;
                        for (WriteShoppingBean.DataBean.QuestionsBean q : bean.Data.Questions) {
                            // Each big question keeps its ids, and its sub-questions are copied
                            // one by one into the request's own types.
                            PushExamHwBean.AssignQuestionListBean big = new PushExamHwBean.AssignQuestionListBean(q.BigQuestionId, q.ResourcePackageId, q.ContainerId);
                            big.SubQuestionList = new ArrayList<>();
                            for (WriteShoppingBean.DataBean.QuestionsBean.SubQuestionListBean sub : q.SubQuestionList) {
                                big.SubQuestionList.add(new PushExamHwBean.AssignQuestionListBean.AssignSubQuestionListBean(sub.BigQuestionId, sub.SubQuestionId, sub.ContainerId, sub.ResourcePackageId));
                            }
                            writeQuestions.add(big);
                        }
                        // The basket's TotalCount replaces the paper-list size that initView set.
                        topicCount = bean.Data.TotalCount;
                        showSummary();
                    }
                });
    }

    /**
     * Writes the four summary views from the current fields, and is called after any of them
     * changes. For example, topicCount 12 and totalTime 25 show "12道" and "预计25分钟".
     */
    private void showSummary() {
        mTvStartTime.setText(beginTime);
        mTvEndTime.setText(endTime);
        mTvTopic.setText(topicCount + "道");
        mTvTime.setText("预计" + totalTime + "分钟");
    }

    @Override
    public void initData() {
        // Pushing again reads the homework: its window, its size and its classes, where the
        // students who have it already come marked as arranged.
        if (isNextPush) {
            sSharedApi.getHomeworkDetail(homeworkId, userId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ActivityObserver<HomeworkDetailBean>(this) {
                        @Override
                        public void onResult(HomeworkDetailBean bean) {
                            // Needs Code 0 and a present Data. Otherwise the error view shows, and
                            // onReload runs this same request again.
                            if (bean.Code != 0 || bean.Data == null) {
                                mStateLayout.showErrorView();
                                return;
                            }
                            HomeworkDetailBean.DataBean.HomeworkBean homework = bean.Data.Homework;
                            mEtTitle.setText(homework.HomeworkTitle);
                            beginTime = homework.BeginTime;
                            endTime = homework.EndTime;
                            topicCount = bean.Data.QuestionCount;
                            // FinishTime becomes the expected minutes shown and later passed to
                            // the summary.
                            totalTime = homework.FinishTime;
                            showSummary();
                            // Replaced in place, so the adapter's list stays the same object.
                            classes.clear();
                            classes.addAll(bean.Data.Classes);
                            classAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void handleError(Throwable e) {
                            super.handleError(e);
                            mStateLayout.showErrorView();
                        }
                    });
            // Returns here so the roster request below does not also run and overwrite the
            // homework's classes.
            return;
        }
        sSharedApi.getStudentList(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ClassListBean>(this) {
                    @Override
                    public void onResult(ClassListBean bean) {
                        // This reply's code is compared as the text "0000".
                        if (!"0000".equals(bean.getCode())) {
                            mStateLayout.showErrorView();
                            return;
                        }
                        classes.clear();
                        classes.addAll(bean.getClasses());
                        classAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        mStateLayout.showErrorView();
                    }
                });
    }

    @Override
    public void onReload() {
        // Shows the loading view, then reruns whichever request initData picks for the current
        // mode.
        mStateLayout.showLoadingView();
        initData();
    }

    private void pickDate(boolean isStart) {
        // The dialog opens on today. The chosen day replaces the date in calendar, and only the
        // formatted date is kept.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            String date = dateFormat.format(calendar.getTime());
            // Neither end of the window may lie before today.
            if (date.compareTo(dateFormat.format(new Date())) < 0) {
                Toast.makeText(this, isStart ? "开始时间要大于当前时间" : "截止时间要大于当前时间", Toast.LENGTH_SHORT).show();
                return;
            }
            // Start and end are not compared here; onViewClicked refuses an end before the start
            // when submitting.
            if (isStart) {
                beginTime = date;
            } else {
                endTime = date;
            }
            showSummary();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Subscribe
    public void onStudentEvent(List<ClassListBean.ClassesBean.GroupsBean> beans) {
        // Lists of other kinds reach this subscriber too (EventBus goes by the raw class).
        if (!beans.isEmpty() && beans.get(0) instanceof ClassListBean.ClassesBean.GroupsBean) {
            // The groups replace those of the class opened last. An empty list, or one whose first
            // element is not a GroupsBean, changes nothing.
            classes.get(selectedClassPosition).Groups = beans;
            classAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any view other than ll_preview is treated as the submit action.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_preview) {
            // The preview plays the teacher's basket as a student would.
            startActivity(new Intent(this, NewHomeworkActivity.class));
            return;
        }
        String title = mEtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请填写作业标题", Toast.LENGTH_SHORT).show();
            return;
        }
        // An end equal to the start passes, which gives a one-day window.
        if (endTime.compareTo(beginTime) < 0) {
            Toast.makeText(this, "截止时间不能早于开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        List<AssignStudentBean> users = new ArrayList<>();
        StringBuilder classNames = new StringBuilder();
        for (ClassListBean.ClassesBean classesBean : classes) {
            AssignStudentBean studentBean = new AssignStudentBean();
            studentBean.setClassId(classesBean.getId());
            List<Integer> ids = new ArrayList<>();
            for (ClassListBean.ClassesBean.GroupsBean group : classesBean.Groups) {
                for (ClassListBean.ClassesBean.GroupsBean.StudentsBean student : group.Students) {
                    // A student counts if chosen and not yet arranged. ids.contains keeps a
                    // student who appears in two groups of one class from being sent twice.
                    if (student.isChoose && !student.IsArrange && !ids.contains(student.Id)) {
                        ids.add(student.Id);
                    }
                }
            }
            studentBean.setUsers(ids);
            // Classes with no chosen students are left out of both the request and the names.
            // Names join grade and class with "、", for example "三年级1班、三年级2班".
            if (!ids.isEmpty()) {
                users.add(studentBean);
                classNames.append(classNames.length() == 0 ? "" : "、").append(classesBean.getGrade()).append(classesBean.getName());
            }
        }
        // Refuses before any request when no class has a chosen, unarranged student.
        if (users.isEmpty()) {
            Toast.makeText(this, "请选择要布置的学生！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        // Every branch maps its reply to "" on success or to the server's message otherwise, so
        // submit handles all of them the same way.
        Observable<String> call;
        if (isNextPush) {
            EditHomeworkBean bean = new EditHomeworkBean();
            bean.HomeworkId = homeworkId;
            bean.TeachId = userId;
            bean.ClassUserList = users;
            // The edit request carries only the homework id, the teacher and the newly chosen
            // students. Its reply code is checked as the text "0000".
            call = sSharedApi.editHomework(json(gson.toJson(bean))).map(r -> "0000".equals(r.getCode()) ? "" : r.getMessage());
        } else if (isExamPush) {
            PushExamHwBean bean = new PushExamHwBean();
            // articleId is sent as text; it is "0" when the extra is absent.
            bean.ArticleId = getIntent().getIntExtra("articleId", 0) + "";
            bean.FromId = getIntent().getIntExtra("fromId", 0);
            bean.HomeworkMode = getIntent().getIntExtra("type", 0);
            bean.TotalScore = getIntent().getFloatExtra("totalScore", 0);
            // A writing push sends the basket loaded in loadWriteBasket. A paper push sends the
            // subList extra as given.
            bean.QuestionList = isWrite ? writeQuestions : (List<PushExamHwBean.AssignQuestionListBean>) getIntent().getSerializableExtra("subList");
            fill(bean, title, users);
            Observable<BaseBeans> request = isWrite ? sSharedApi.setWritingHomework(json(gson.toJson(bean)))
                    : sSharedApi.setEasyExamHomework(json(gson.toJson(bean)));
            // Both exam requests reply with an int Code, and 0 means success.
            call = request.map(r -> r.Code == 0 ? "" : r.Message);
        } else if (isWordHomework) {
            SetWordHomeworkRequestBean bean = new SetWordHomeworkRequestBean();
            bean.LoginType = "6";
            bean.Token = "1234";
            bean.Title = title;
            bean.BTime = beginTime;
            bean.ETime = endTime;
            bean.TeachId = userId;
            // The last word's ArticleId, as loadWordBasket leaves it.
            bean.ArticleId = wordArticleId;
            bean.QList = wordQuestions;
            // The same per-class student split, copied into the word request's own CUser type.
            bean.CUsers = new ArrayList<>();
            for (AssignStudentBean user : users) {
                SetWordHomeworkRequestBean.CUser cUser = new SetWordHomeworkRequestBean.CUser();
                cUser.ClassId = user.getClassId();
                cUser.Users = user.getUsers();
                bean.CUsers.add(cUser);
            }
            // The practiceModeInfo extra arrives as JSON text and is parsed back. Gson returns
            // null for a null string.
            bean.PracticeModeInfo = gson.fromJson(getIntent().getStringExtra("practiceModeInfo"), PracticeModeInfoBean.class);
            call = sSharedApi.setWordHomework(json(gson.toJson(bean))).map(r -> r.Code == 0 ? "" : r.Message);
        } else {
            // Only the basket mode refuses a zero count. Here topicCount is the sum of the basket
            // types' counts.
            if (topicCount == 0) {
                Toast.makeText(this, "请选择题目,加入作业", Toast.LENGTH_SHORT).show();
                return;
            }
            AssignHomeworkBeanJson bean = new AssignHomeworkBeanJson();
            bean.setToken("1234");
            bean.setLoginType("6");
            bean.setTeachId(userId);
            bean.setTitle(title);
            bean.setBTime(beginTime);
            bean.setETime(endTime);
            bean.setFTimes(totalTime);
            bean.setCUsers(users);
            List<AssignTaskBean> qList = new ArrayList<>();
            for (TrainNameTypeBean typeBean : subjectList) {
                for (TaskBean task : typeBean.getList()) {
                    AssignTaskBean taskBean = new AssignTaskBean();
                    taskBean.setTaskId(task.getTaskId());
                    List<SubjectBean> qIds = new ArrayList<>();
                    for (SubquestionBean question : task.getQIds()) {
                        SubjectBean subject = new SubjectBean();
                        subject.setId(question.getQId());
                        subject.setConId(task.getTaskId());
                        subject.setConTypeId(question.getConTypeId());
                        subject.setUnSort(question.getUnSort());
                        subject.setUnit(question.getUnit());
                        qIds.add(subject);
                        // The ArticleId and cover are taken together from the first question whose
                        // ArticleId is not null. Later questions leave them as they are.
                        if (bean.getArticleId() == null) {
                            bean.setArticleId(question.getArticleId());
                            bean.setFaceImgUrl(question.getFaceImgUrl());
                        }
                    }
                    taskBean.setQIds(qIds);
                    qList.add(taskBean);
                }
            }
            bean.setQList(qList);
            // This branch builds its own ApiService on the teacher API base and does not use
            // sSharedApi.
            call = RetrofitClient.getRetrofit("https://teacherapi.example/api/")
                    .create(ApiService.class)
                    .assignHomework(json(gson.toJson(bean)))
                    .map(r -> "0000".equals(r.getCode()) ? "" : r.getMessage());
        }
        // classNames reaches the summary screen only if the request succeeds.
        submit(call, title, classNames.toString());
    }

    /**
     * Sets the fields shared by both exam requests. The caller fills the paper-specific fields and
     * QuestionList first.
     */
    private void fill(PushExamHwBean bean, String title, List<AssignStudentBean> users) {
        bean.Title = title;
        bean.BTime = beginTime;
        bean.ETime = endTime;
        bean.FTimes = totalTime;
        bean.TeachId = userId;
        bean.LoginType = "6";
        bean.Token = "1234";
        bean.CUsers = users;
    }

    /**
     * Wraps JSON text as a UTF-8 application/json body. Every request on this screen uses it.
     */
    private RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
    }

    /**
     * The call gives "" on success, else the server's message.
     */
    private void submit(Observable<String> call, String title, String classNames) {
        // The wait dialog is hidden both on a reply and on a failure.
        showWaitDialog("布置中...");
        call.compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<String>(this) {
                    @Override
                    public void onResult(String message) {
                        hideWaitDialog();
                        // A non-empty message means the server refused. The screen stays open,
                        // keeping the picks for another try.
                        if (!message.isEmpty()) {
                            Toast.makeText(AssignActivity.this, message, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only the basket modes, plain or isWrong, empty the local basket pref
                        // after success.
                        if (!isExamPush && !isWordHomework && !isNextPush) {
                            PrefsHelper.putList(AssignActivity.this, "subjectList", new ArrayList<TrainNameTypeBean>());
                            // The server's basket too, as SubjectChooseActivity's 清空 does; not disposed with this screen.
                            sSharedApi.saveShopping(json(new Gson().toJson(new RemoveAllBeanJson("1234", userId))))
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(new ActivityObserver<SaveShoppingBean>(null) {});
                        }
                        // Posted before the summary opens and this screen finishes.
                        EventBus.getDefault().post(new PushExamHwSuccessEvent());
                        // The summary gets the values as they stand at submit, including the typed
                        // title and the current window.
                        HwDetailActivity.launchDetail(AssignActivity.this, classNames, beginTime, endTime, topicCount,
                                totalTime, title, isNextPush, isWrong);
                        finish();
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        hideWaitDialog();
                        // Network or parse failures show one generic toast, and the picks stay as
                        // they were.
                        Toast.makeText(AssignActivity.this, "布置作业失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
