/*
 * Lets a teacher send one exam to chosen students. It reads the exam id, title and duration from
 * the launching Intent, loads the teacher's classes into a selectable list, and collects start and
 * end times from a single time picker. pickType tells the shared picker callback which of
 * startTime or endTime to fill, and each pick is checked against the other bound. submitPush walks
 * the same classes list the adapter shows, gathers every student whose isChoose is true, and posts
 * them as JSON; on code 200 it posts RefreshEasyListEvent and closes. A ChooseEvent clears a
 * class's all-select flag once any of its groups is no longer fully chosen.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.BaseBean;
import com.ly.teacher.lyteacher.bean.ChooseEvent;
import com.ly.teacher.lyteacher.bean.ClassListBean;
import com.ly.teacher.lyteacher.bean.PushEasyBean;
import com.ly.teacher.lyteacher.bean.RefreshEasyListEvent;
import com.ly.teacher.lyteacher.jsonbean.AssignStudentBean2;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.ClassSelectAdapter;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class PushEasyPracticeActivity extends BaseGuActivity {
    private TimePickerView timePicker;
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm");
    @BindView(R.id.view_4)
    View mView4;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.view_5)
    LinearLayout mView5;
    @BindView(R.id.view_6)
    View mView6;
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.tv_push)
    TextView mTvPush;
    /**
     * 1 means the next picker result is the start time; any other value means the end time.
     * onViewClicked sets it just before the picker opens.
     */
    private int pickType;
    private ClassSelectAdapter classAdapter;
    /**
     * Backs the class adapter and is the source submitPush reads selections from. loadClasses
     * appends rows to it, and the click handler and onEvent edit those rows in place.
     */
    private List<ClassListBean.ClassesBean> classes = new ArrayList<>();
    private int userId;
    /**
     * Lower bound for both picks. It is captured once, with seconds cleared, when the picker is
     * built, so it holds the moment the screen opened rather than the moment of each pick.
     */
    private Date minDate;
    private CompositeDisposable disposables = new CompositeDisposable();
    private LoadingDialog loadingDialog;
    private int examId;
    private String examTitle;
    /**
     * The picked bounds are kept as Date so each new pick can be compared with the other one;
     * submitPush sends the displayed text instead of these values.
     */
    private Date startTime;
    private Date endTime;
    private int examDuration;
    @BindView(R.id.view)
    RelativeLayout mView;
    @BindView(R.id.tv_name)
    EditText mTvName;
    @BindView(R.id.view_1)
    LinearLayout mView1;
    @BindView(R.id.view_2)
    View mView2;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.view_3)
    LinearLayout mView3;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;

    /**
     * Uses 24-hour HH, so an afternoon pick at 2:05 shows as 14:05. submitPush later sends this
     * exact text.
     */
    private String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(date);
    }

    /**
     * Must run before loadClasses, because that request's onNext calls notifyDataSetChanged on
     * classAdapter.
     */
    private void setupAdapter() {
        classAdapter = new ClassSelectAdapter(R.layout.adapter_class_item, classes);
        mRvLayout.setLayoutManager(new LinearLayoutManager(this));
        mRvLayout.setAdapter(classAdapter);

        classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ClassListBean.ClassesBean clazz = classes.get(position);
                List<ClassListBean.ClassesBean.GroupsBean> groups = null;
                switch (view.getId()) {
                    case R.id.tv_all_select:
                    case R.id.view_all_select:
                    case R.id.iv_check: // ClassSelectAdapter's ids
                        // Any of the three all-select controls flips the class flag and then
                        // pushes the new state down. Each group gets isChoose 1 when selected or 2
                        // when cleared, and every student in it gets the matching boolean that
                        // submitPush later reads.
                        clazz.setAllSelect(!clazz.isAllSelect());
                        //当全选被选中，则所有学生都被选中
                        groups = classes.get(position).Groups;
                        if (clazz.isAllSelect()) {
                            for (int i = 0; i < groups.size(); i++) {
                                ClassListBean.ClassesBean.GroupsBean groupsBean = groups.get(i);
                                groupsBean.isChoose = 1;
                                //给学生全部赋值
                                for (int j = 0; j < groupsBean.Students.size(); j++) {
                                    groupsBean.Students.get(j).isChoose = true;
                                }
                            }
                            classAdapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < groups.size(); i++) {
                                ClassListBean.ClassesBean.GroupsBean groupsBean = groups.get(i);
                                groupsBean.isChoose = 2;
                                //给学生全部赋值
                                for (int j = 0; j < groupsBean.Students.size(); j++) {
                                    groupsBean.Students.get(j).isChoose = false;
                                }
                            }
                            classAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.iv_expand1:
                    case R.id.iv_group_open:
                        // Only toggles whether the class's groups are shown; selections are
                        // untouched.
                        clazz.isOpen = !clazz.isOpen;
                        classAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    private void initTimePicker() {
        //当前时间
        minDate = new Date();
        minDate.setSeconds(0);
        // One picker serves both fields. The callback checks the pick against minDate first, then
        // against the opposite bound chosen by pickType. On any failure it shows a toast and keeps
        // the old value.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //判断时间是否大于当前时间
                if (date.compareTo(minDate) == -1) {
                    // Reached only when the pick is strictly earlier than minDate. Date.compareTo
                    // returns -1, 0 or 1, so a pick equal to minDate passes.
                    Toast.makeText(PushEasyPracticeActivity.this,
                            "选取的时间必须大于当前时间~", Toast.LENGTH_SHORT).show();
                    return;
                }
                //区分开始和结束时间
                if (pickType == 1) {
                    //必须小于截止时间
                    if (endTime != null && date.compareTo(endTime) != -1) {
                        // Rejects a start equal to or after the current end: with the end at
                        // 10:00, a start of 10:00 gives compareTo 0 and is refused.
                        Toast.makeText(PushEasyPracticeActivity.this,
                                "开始时间必须小于截止时间~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mTvStartTime.setText(formatDate(date));
                    startTime = date;
                } else {
                    //必须大于开始时间
                    if (startTime != null && startTime.compareTo(date) != -1) {
                        // Mirrors the start check: with the start at 10:00, an end of 10:00 or
                        // earlier is refused, so the two bounds can never be equal.
                        Toast.makeText(PushEasyPracticeActivity.this,
                                "截止时间必须大于开始时间~", Toast.LENGTH_SHORT).show();
                    } else {
                        mTvEndTime.setText(formatDate(date));
                        endTime = date;
                    }

                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCancelText("取消")
                .setSubmitText("确认")
                .build();
    }

    /**
     * Fetches the classes for userId and appends them to classes. The subscription goes into
     * disposables so onDestroy can cancel it if the screen closes first.
     */
    private void loadClasses() {
        RetrofitClient.getRetrofit("https://user.app.example/usermediate/")
                .create(ApiService.class)
                .getClassList("1234", userId)
                .map(new Function<ClassListBean, ClassListBean>() {
                    @Override
                    public ClassListBean apply(ClassListBean baseBean) throws Exception {
                        return baseBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<ClassListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ClassListBean classListBean) {
                        // Only code "0000" counts as success. Any other code, or a null body,
                        // leaves the list empty with no message, while transport failures reach
                        // onError.
                        if (classListBean != null && classListBean.getCode().equals("0000")) {
                            mStateLayout.showSuccessView();
                            List<ClassListBean.ClassesBean> classes = classListBean.getClasses();
                            // addAll appends rather than replaces, so a second call would
                            // duplicate rows; initView calls this once.
                            PushEasyPracticeActivity.this.classes.addAll(classes);
                            classAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(PushEasyPracticeActivity.this,
                                "班级列表加载失败，请检查网络~", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Validates, builds and sends the push. The local startTime and endTime strings shadow the
     * Date fields, so the payload carries the displayed text. Only the end time and title are
     * required, so an unset start time is sent as an empty string.
     */
    private void submitPush() {
        String startTime = mTvStartTime.getText().toString().trim();
        String endTime = mTvEndTime.getText().toString().trim();
        String title = mTvName.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(this, "请填写截止时间~", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请填写考试标题~", Toast.LENGTH_SHORT).show();
            return;
        }
        List<AssignStudentBean2> temp = new ArrayList<>();

        //处理要推送的学生
        for (ClassListBean.ClassesBean clazz : classes) {
            // Each class becomes an AssignStudentBean2 filled with the students whose isChoose is
            // true across all its groups. A class with none is dropped at the size check below.
            int classId = clazz.getId();
            AssignStudentBean2 classSelectBean = new AssignStudentBean2();
            classSelectBean.setClassId(classId);
            classSelectBean.ClassName = clazz.getName();
            classSelectBean.GradeName = clazz.getGrade();
            List<AssignStudentBean2.UsersBean> studentIds = new ArrayList<>();
            classSelectBean.setUsers(studentIds);
            List<ClassListBean.ClassesBean.GroupsBean> groups = clazz.Groups;
            for (int i = 0; i < groups.size(); i++) {
                List<ClassListBean.ClassesBean.GroupsBean.StudentsBean> students = groups.get(i).Students;
                for (ClassListBean.ClassesBean.GroupsBean.StudentsBean student : students) {
                    if (student.isChoose) {
                        studentIds.add(new AssignStudentBean2.UsersBean(student.Id, student.Name));
                    }
                }

            }
            if (classSelectBean.getUsers().size() > 0) {
                temp.add(classSelectBean);
            }
        }
        // No class had a chosen student, so nothing is sent.
        if (temp.size() == 0) {
            Toast.makeText(this, "请选择要推送的学生~", Toast.LENGTH_SHORT).show();
            return;
        }
        // A second pass copies the kept classes into the request shape: one PushHomeworksBean per
        // class, holding its students as PushStudentsBean id and name pairs.
        List<PushEasyBean.PushHomeworksBean> pushHomeworksList = new ArrayList<>();
        for (int i = 0; i < temp.size(); i++) {
            AssignStudentBean2 classSelectBean = temp.get(i);
            PushEasyBean.PushHomeworksBean pushHomeworksBean = new PushEasyBean.PushHomeworksBean();
            pushHomeworksBean.classId = classSelectBean.getClassId();
            pushHomeworksBean.className = classSelectBean.ClassName;
            pushHomeworksBean.gradeName = classSelectBean.GradeName;
            //所有学生
            List<PushEasyBean.PushHomeworksBean.PushStudentsBean> pushStudentList = new ArrayList<>();
            for (int j = 0; j < classSelectBean.getUsers().size(); j++) {
                AssignStudentBean2.UsersBean selectBean = classSelectBean.getUsers().get(j);
                pushStudentList.add(new PushEasyBean.PushHomeworksBean.PushStudentsBean(selectBean.studentId, selectBean.studentName));
            }

            pushHomeworksBean.pushStudents = pushStudentList;
            pushHomeworksList.add(pushHomeworksBean);
        }
        //组装要推送的数据

        PushEasyBean pushEasyBean = new PushEasyBean(examId, title, userId, PrefsHelper.getString2(this, "realName"), startTime, endTime, 6, pushHomeworksList);
        // The sender name comes from the realName preference. The Gson output is posted as a UTF-8
        // JSON body.
        Gson gson = new Gson();
        String json = gson.toJson(pushEasyBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // A fresh dialog is made for each submission and is closed on both the result path and the
        // error path.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("推送中");
        loadingDialog.showIfHidden();
        sSharedApi.pushEasyPractice(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseBean>(PushEasyPracticeActivity.this) {

                    @Override
                    public void onResult(BaseBean baseBean) {
                        if (loadingDialog != null) {
                            loadingDialog.cancelIfShowing();
                        }
                        // Only code 200 posts the refresh event and closes the screen. Any other
                        // code just hides the dialog and leaves the form as it is, with no
                        // message.
                        if (baseBean.code == 200) {
                            Toast.makeText(PushEasyPracticeActivity.this, "推送成功~", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new RefreshEasyListEvent());
                            finish();
                        }
                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        super.handleError(throwable);
                        if (loadingDialog != null) {
                            loadingDialog.cancelIfShowing();
                        }
                        Toast.makeText(PushEasyPracticeActivity.this, "推送失败，请检查网络~", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_easy;
    }

    /**
     * These extra keys must match the ones initView reads; an absent id or duration reads back as
     * 0.
     */
    public static void start(Context context, int id, String examTitle, int examDuration) {
        Intent intent = new Intent(context, PushEasyPracticeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("examTitle", examTitle);
        intent.putExtra("examDuration", examDuration);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mStateLayout.showSuccessView();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        // userId falls back to 0 when the preference is missing. It is used both for the class
        // request and as the sender in submitPush.
        userId = PrefsHelper.getInt2(this, "userId", 0);
        Intent intent = getIntent();
        if (intent != null) {
            examId = intent.getIntExtra("id", 0);
            examTitle = intent.getStringExtra("examTitle");
            mTvName.setText(examTitle);
            examDuration = intent.getIntExtra("examDuration", 0);
        }
        // examDuration appears here as minutes and is not part of the push payload.
        mTvDuration.setText("学生仅可以在起止时间范围内进入试卷答题\n答题时间为【" + examDuration + "】分钟");
        // The picker and adapter are built before loadClasses so that classAdapter exists when
        // rows arrive.
        initTimePicker();
        setupAdapter();
        loadClasses();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the class-list request. The push request is handled through ActivityObserver and
        // is not held in this container.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Subscribe
    public void onEvent(ChooseEvent event) {
        if (classAdapter != null) {
            List<ClassListBean.ClassesBean.GroupsBean> groups = null;
            for (int i = 0; i < classes.size(); i++) {
                //旧的班级是否全选
                if (classes.get(i).isAllSelect()) {
                    groups = classes.get(i).Groups;
                    for (int j = 0; j < groups.size(); j++) {
                        //只要有没选完的分组，就不算全选
                        if (groups.get(j).isChoose != 1) {
                            classes.get(i).setAllSelect(false);
                        }
                    }
                }
            }
            classAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @OnClick({R.id.view_3, R.id.view_5, R.id.tv_push, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_3:
                //开始时间
                pickType = 1;
                AppUtils.hideKeyboard(this, MyApplication.getInstance());

                timePicker.show();
                break;
            case R.id.view_5:
                pickType = 2;
                AppUtils.hideKeyboard(this, MyApplication.getInstance());
                timePicker.show();
                break;
            case R.id.tv_push:
                submitPush();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
