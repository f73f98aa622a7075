/*
 * Lets a teacher pick students from their classes, choose a grading mode and an end date, and then
 * push an exam to those students. initView reads the launch extras, builds the class list and
 * starts two requests. loadClasses fills the shared classes list, which the adapter displays and
 * which the click handlers and ChooseEvent change in place; loadExamScore may fix the mode at 1.
 * Tapping next runs submitPush, which reads the selection flags from classes and builds one
 * request body. It sends that body to one of two endpoints, depending on whether teaching and
 * grade names were passed in. A successful push ends either in a share screen or in a finish
 * dialog.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.BaseBean;
import com.ly.teacher.lyteacher.bean.ChooseEvent;
import com.ly.teacher.lyteacher.bean.ClassListBean;
import com.ly.teacher.lyteacher.bean.PushExamBean;
import com.ly.teacher.lyteacher.bean.PushFinishEvent;
import com.ly.teacher.lyteacher.bean.PushMiddleBean;
import com.ly.teacher.lyteacher.bean.RefreshExamListEvent;
import com.ly.teacher.lyteacher.bean.ScoreExamBean;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.jsonbean.AssignStudentBean2;
import com.ly.teacher.lyteacher.ui.adapter.ClassSelectAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.PushFinishDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.LoadingDialog;
import com.ly.teacher.lyteacher.widget.DatePickerDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class PushMiddleExamActivity extends BaseGuActivity {

    /**
     * Exam container id from the launch intent, 0 if the extra is absent. It is sent in the push
     * body and is also looked up in the score-exam list to decide whether the mode is fixed at 1.
     */
    private int containerId;
    /**
     * Read from preferences with a default of 0 and used both for the class-list request and in
     * the push body.
     */
    private int userId;
    private String resourceContainerId;
    /**
     * The adapter is built on this same list, so in-place edits here followed by
     * notifyDataSetChanged are what the screen shows, and click positions index this list
     * directly.
     */
    private List<ClassListBean.ClassesBean> classes = new ArrayList<>();
    private ClassSelectAdapter adapter;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays null until a date is picked in the end-time dialog; submitPush sends whatever value it
     * holds at that moment.
     */
    private String endTime;
    private DatePickerDialog dateDialog;
    /**
     * Uses the same yyyy-MM-dd pattern that getCurrentDate produces, so parsing that output
     * succeeds.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Built by submitPush from the chosen classes' grade and name, joined with 、, and read later
     * by both success callbacks.
     */
    private String className;
    /**
     * Minutes: initView divides the seconds extra by 60 with integer division, so an extra of 90
     * becomes 1.
     */
    private int time;
    private String containerName;
    private LoadingDialog loadingDialog;

    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.iv_rank)
    ImageView mIvRank;
    @BindView(R.id.iv_score)
    ImageView mIvScore;
    @BindView(R.id.view_3)
    View mView3;
    @BindView(R.id.view_4)
    TextView mView4;
    @BindView(R.id.view_5)
    LinearLayout mView5;
    /**
     * 0 for the rank option and 1 for the score option; it is set by those clicks or fixed at 1 by
     * loadExamScore, and sent as the last field of the push body.
     */
    private int examType = 0;

    /**
     * Formats the current date in the default time zone as yyyy-MM-dd; the end-time picker uses it
     * to preselect today.
     */
    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR));
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(date);
        Log.e(null, format);
        return format;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_middle_exam;
    }

    /**
     * Must run before loadClasses, because the class-list response handler calls
     * notifyDataSetChanged on the adapter created here.
     */
    private void initRecycler() {
        adapter = new ClassSelectAdapter(R.layout.item_class, classes);
        mRvLayout.setLayoutManager(new LinearLayoutManager(this));
        mRvLayout.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes classes directly, because that list is the adapter's data.
                ClassListBean.ClassesBean classesBean = classes.get(position);
                switch (view.getId()) {
                    case R.id.ll_class:
                    case R.id.iv_group_open: // ClassSelectAdapter's ids
                        // Flips only the expand flag; the selection state of the class, its groups
                        // and its students is untouched.
                        classesBean.isOpen = !classesBean.isOpen;
                        PushMiddleExamActivity.this.adapter.notifyDataSetChanged();
                        break;
                    case R.id.select_box:
                    case R.id.tv_select:
                    case R.id.tv_all_select:
                    case R.id.iv_check:
                        //是否选中
                        classesBean.setAllSelect(!classesBean.isAllSelect());
                        // The class flag is toggled first and then copied down: every group gets
                        // isChoose 1 or 2 and every student the matching boolean, so after a tap
                        // the class, its groups and its students all agree.
                        List<ClassListBean.ClassesBean.GroupsBean> groups = classes.get(position).Groups;
                        if (classesBean.isAllSelect()) {
                            //选中，全部选中
                            for (int i = 0; i < groups.size(); i++) {
                                ClassListBean.ClassesBean.GroupsBean groupsBean = groups.get(i);
                                //1,全选 2.全不选
                                groupsBean.isChoose = 1;
                                for (int j = 0; j < groupsBean.Students.size(); j++) {
                                    groupsBean.Students.get(j).isChoose = true;
                                }
                            }
                            PushMiddleExamActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            //不选中，全部不选
                            for (int i = 0; i < groups.size(); i++) {
                                ClassListBean.ClassesBean.GroupsBean groupsBean = groups.get(i);
                                groupsBean.isChoose = 2;
                                for (int j = 0; j < groupsBean.Students.size(); j++) {
                                    groupsBean.Students.get(j).isChoose = false;
                                }
                            }
                            PushMiddleExamActivity.this.adapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Fetches the teacher's classes for userId and replaces the contents of classes with them.
     */
    private void loadClasses() {
        // The map step returns the bean unchanged, the shared transformer is then applied, and the
        // subscription is added to disposables so that onDestroy can cancel it.
        RetrofitClient.getRetrofit("https://api.example/usermediate/")
                      .create(ApiService.class)
                      .getClassList("1234", userId)
                      .map(new Function<ClassListBean, ClassListBean>() {
                          @Override
                          public ClassListBean apply(ClassListBean classListBean) throws Exception {
                              checkBean(classListBean);
                              return classListBean;
                          }

                          public ClassListBean checkBean(ClassListBean bean) throws Exception {
                              return bean;
                          }
                      })
                      .compose(RetrofitClient.sObservableTransformer)
                      .subscribe(new Observer<ClassListBean>() {

                          @Override
                          public void onSubscribe(Disposable disposable) {
                              disposables.add(disposable);
                          }

                          @Override
                          public void onNext(ClassListBean classListBean) {
                              // The success view is shown for any response, including a null bean
                              // or a code other than "0000"; in those cases classes keeps its
                              // previous rows.
                              mStateLayout.showSuccessView();
                              if (classListBean != null) {
                                  if (classListBean.getCode()
                                                   .equals("0000")) {
                                      mStateLayout.showSuccessView();
                                      List<ClassListBean.ClassesBean> classesBeans = classListBean.getClasses();
                                      // Replaces the existing rows rather than appending.
                                      classes.clear();
                                      classes.addAll(classesBeans);
                                      adapter.notifyDataSetChanged();
                                  }
                              }
                          }

                          @Override
                          public void onError(Throwable e) {
                              // Only stream or network errors reach this point; onReload reruns
                              // both loads from here.
                              mStateLayout.showErrorView();//网络出错反馈

                          }

                          @Override
                          public void onComplete() {

                          }
                      });
    }

    /**
     * Fetches a list of container ids. If Code is 0 and the list holds this screen's containerId,
     * the three views are hidden and examType is fixed at 1. Otherwise examType keeps whatever the
     * user chose.
     */
    private void loadExamScore() {
        sSharedApi.getScoreExamList()
                  .compose(RxSchedulers.applySchedulers())
                  .subscribe(new ActivityObserver<ScoreExamBean>(this) {
                      @Override
                      public void handleError(Throwable e) {
                          super.handleError(e);
                          mStateLayout.showErrorView();
                      }

                      @Override
                      public void onResult(ScoreExamBean bean) {
                          mStateLayout.showSuccessView();
                          if (bean.Code == 0) {
                              if (bean.Data.contains(containerId)) {
                                  mView3.setVisibility(View.GONE);
                                  mView4.setVisibility(View.GONE);
                                  mView5.setVisibility(View.GONE);
                                  examType = 1;
                              }
                          }
                      }
                  });
    }


    /**
     * Works in four passes over the current selection: the chosen students per class, the class
     * label, a flat list of student rows, and finally the request.
     */
    private void submitPush() {
        // Holds one AssignStudentBean2 per class that has chosen students; a class with none is
        // dropped. For example, class A with 2 chosen and class B with 0 give a one-entry list.
        List<AssignStudentBean2> list = new ArrayList<>();
        for (ClassListBean.ClassesBean classesBean : classes) {      //每个班级
            int classID = classesBean.getId();
            AssignStudentBean2 classBean = new AssignStudentBean2();
            classBean.setClassId(classID);   //记录班级id
            classBean.ClassName = classesBean.getName();
            classBean.GradeName = classesBean.getGrade();
            List<AssignStudentBean2.UsersBean> users = new ArrayList<>();
            classBean.setUsers(users);
            List<ClassListBean.ClassesBean.GroupsBean> groups = classesBean.Groups;
            for (int i = 0; i < groups.size(); i++) {
                List<ClassListBean.ClassesBean.GroupsBean.StudentsBean> students = groups.get(i).Students;
                for (ClassListBean.ClassesBean.GroupsBean.StudentsBean student : students) {
                    if (student.isChoose) {
                        users.add(new AssignStudentBean2.UsersBean(student.Id, student.Name));
                    }
                }
            }
            if (classBean.getUsers()
                         .size() > 0) {   //这个班级有学生
                list.add(classBean);    //加入班级
            }
        }

        // If no student is chosen anywhere, nothing is sent and no loading dialog is shown.
        if (list.size() == 0) {
            Toast.makeText(PushMiddleExamActivity.this, "请选择要推送的学生~", Toast.LENGTH_SHORT)
                 .show();
            //未选择学生
            return;
        }
        // A class is added to the label if its all-select flag is set or if any student in any of
        // its groups is chosen. The labelled break stops at the first hit, so each class appears
        // once. For example, grade "G7" with class C1 fully selected and C2 with one student
        // chosen gives "G7C1、G7C2、".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < classes.size(); i++) {
            ClassListBean.ClassesBean classesBean = classes.get(i);
            if (!classesBean.isAllSelect()) {   //没有全选
                List<ClassListBean.ClassesBean.GroupsBean> groups = classesBean.Groups;
                loop:
                for (int j = 0; j < groups.size(); j++) {
                    List<ClassListBean.ClassesBean.GroupsBean.StudentsBean> students = groups.get(j).Students;
                    for (int k = 0; k < students.size(); k++) {
                        if (students.get(k).isChoose) {
                            builder.append(classesBean.getGrade())
                                   .append(classesBean.getName())
                                   .append("、");
                            break loop;
                        }
                    }
                }
            } else {
                builder.append(classesBean.getGrade())
                       .append(classesBean.getName())
                       .append("、");
            }
        }
        // Drops the trailing 、. The builder cannot be empty here, because the check above
        // guarantees a chosen student, and that student's class is appended by one of the two
        // branches.
        className = builder.substring(0, builder.length() - 1);
        // Flattens the per-class entries into one list, where each row carries the student plus
        // the id and name of the student's class.
        List<PushMiddleBean.StudentListBean> studentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AssignStudentBean2 assignStudentBean2 = list.get(i);
            for (int j = 0; j < assignStudentBean2.getUsers()
                                                  .size(); j++) {
                AssignStudentBean2.UsersBean usersBean = assignStudentBean2.getUsers()
                                                                           .get(j);
                studentList.add(new PushMiddleBean.StudentListBean(usersBean.studentId,
                                                                   usersBean.studentName,
                                                                   assignStudentBean2.getClassId(),
                                                                   assignStudentBean2.ClassName));
            }
        }


        // The dialog is created once and reused on later submits; each callback below cancels it
        // if it is showing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(PushMiddleExamActivity.this);
        }
        loadingDialog.showIfHidden();


        // endTime may still be null if no date was picked; realName, schoolId and schoolName are
        // read from preferences.
        PushMiddleBean bean = new PushMiddleBean(userId,
                                                 PrefsHelper.getString2(PushMiddleExamActivity.this, "realName"),
                                                 resourceContainerId,
                                                 containerId,
                                                 studentList,
                                                 PrefsHelper.getString2(PushMiddleExamActivity.this, "schoolId"),
                                                 PrefsHelper.getString2(PushMiddleExamActivity.this, "schoolName"),
                                                 endTime,
                                                 examType);

        // Both names are present only when the screen was launched through startWithTeaching; if
        // either one is empty, the plain endpoint is used.
        String teachingName = getIntent().getStringExtra("teachingName");
        String gradeName = getIntent().getStringExtra("gradeName");
        if (TextUtils.isEmpty(teachingName) || TextUtils.isEmpty(gradeName)) {
            //没有教材名或年级名
            String json = new Gson().toJson(bean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            sSharedApi.pushMiddleExam(body)
                      .compose(RxSchedulers.applySchedulers())
                      .subscribe(new ActivityObserver<BaseBean>(this) {
                          @Override
                          public void onResult(BaseBean bean) {
                              if (loadingDialog != null && loadingDialog.isShowing()) {
                                  loadingDialog.cancelIfShowing();
                              }
                              // Success is judged by code 200 in the body. Any other code shows
                              // the failure toast and leaves the screen and its selection open for
                              // another try.
                              if (bean.code == 200) {
                                  //成功
                                  Toast.makeText(PushMiddleExamActivity.this, "推送成功~", Toast.LENGTH_SHORT)
                                       .show();
                                  // Tells subscribers to reload their exam lists. Then the share
                                  // screen opens with today's date and containerName passed twice,
                                  // and this activity finishes.
                                  EventBus.getDefault()
                                          .post(new RefreshExamListEvent());
                                  Date date = new Date();
                                  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                  ShareExamDetailActivity.start(PushMiddleExamActivity.this,
                                                                className,
                                                                dateFormat.format(date),
                                                                time,
                                                                containerName,
                                                                containerName);
                                  finish();
                              } else {
                                  Toast.makeText(PushMiddleExamActivity.this, "推送失败~", Toast.LENGTH_SHORT)
                                       .show();
                              }
                          }

                          @Override
                          public void handleError(Throwable e) {
                              // On a network failure the selection stays as it was, so tapping
                              // next again resends the same choices.
                              super.handleError(e);
                              Toast.makeText(PushMiddleExamActivity.this,
                                             "推送失败，请检查网络~",
                                             Toast.LENGTH_SHORT)
                                   .show();
                              if (loadingDialog != null && loadingDialog.isShowing()) {
                                  loadingDialog.cancelIfShowing();
                              }
                          }

                      });
        } else {
            //包含教材名和年级名
            bean.gradeName = gradeName;
            bean.teachingName = teachingName;
            String json = new Gson().toJson(bean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            sSharedApi.pushExamWithTeaching(body)
                      .compose(RxSchedulers.applySchedulers())
                      .subscribe(new ActivityObserver<PushExamBean>(this) {
                          @Override
                          public void onResult(PushExamBean bean) {
                              if (loadingDialog != null && loadingDialog.isShowing()) {
                                  loadingDialog.cancelIfShowing();
                              }
                              // On success this activity stays open behind
                              // PushFinishDialogFragment, which gets the server message and the
                              // same class, time, date and name values; the screen closes in
                              // onEvent(PushFinishEvent).
                              if (bean.code == 200) {
                                  PushFinishDialogFragment fragment = new PushFinishDialogFragment();
                                  Date date = new Date();
                                  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                  Bundle bundle = new Bundle();
                                  bundle.putString("content", bean.result.message);
                                  bundle.putString("mClassName", className);
                                  bundle.putInt("mTime", time);
                                  bundle.putString("mPushTime", dateFormat.format(date));
                                  bundle.putString("mContainerName", containerName);
                                  fragment.setArguments(bundle);
                                  fragment.show(getSupportFragmentManager(), null);
                              } else {
                                  Toast.makeText(PushMiddleExamActivity.this, "推送失败~", Toast.LENGTH_SHORT)
                                       .show();
                              }
                          }

                          @Override
                          public void handleError(Throwable e) {
                              super.handleError(e);
                              Toast.makeText(PushMiddleExamActivity.this,
                                             "推送失败，请检查网络~",
                                             Toast.LENGTH_SHORT)
                                   .show();
                              if (loadingDialog != null && loadingDialog.isShowing()) {
                                  loadingDialog.cancelIfShowing();
                              }
                          }
                      });
        }

    }


    /**
     * Passes no teaching or grade names, so submitPush uses pushMiddleExam. time is expected in
     * seconds, because initView divides it by 60.
     */
    public static void start(Context context, String resourceContainerId, int containerId, int time, String name) {
        Intent intent = new Intent(context, PushMiddleExamActivity.class);
        intent.putExtra("resourceContainerId", resourceContainerId);
        intent.putExtra("containerId", containerId);
        intent.putExtra("time", time);
        intent.putExtra("containerName", name);
        context.startActivity(intent);
    }

    /**
     * With both names non-empty, submitPush uses pushExamWithTeaching; if either name is empty, it
     * falls back to the plain endpoint.
     */
    public static void startWithTeaching(Context context, String resourceContainerId, int containerId, String teachingName, String gradeName, int time, String name) {
        Intent intent = new Intent(context, PushMiddleExamActivity.class);
        intent.putExtra("resourceContainerId", resourceContainerId);
        intent.putExtra("containerId", containerId);
        intent.putExtra("teachingName", teachingName);
        intent.putExtra("gradeName", gradeName);
        intent.putExtra("time", time);
        intent.putExtra("containerName", name);
        context.startActivity(intent);
    }


    /**
     * Reads the extras, shows the name and the minutes, then builds the list and starts both
     * requests. Missing extras leave containerId and time at 0 and the name null.
     */
    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.grey_ec_color));
        // Read before loadClasses runs, because the class-list request uses it.
        userId = PrefsHelper.getInt2(PushMiddleExamActivity.this, "userId", 0);
        Intent intent = getIntent();
        if (intent != null) {
            resourceContainerId = intent.getStringExtra("resourceContainerId");
            containerId = intent.getIntExtra("containerId", 0);
            time = intent.getIntExtra("time", 0) / 60;
            mTvTime.setText(time + "分钟");
            containerName = intent.getStringExtra("containerName");
            mTvName.setText(containerName);
        }
        initRecycler();
        loadClasses();
        loadExamScore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }


    @Override
    public void onReload() {
        super.onReload();
        loadClasses();
        loadExamScore();
    }

    @OnClick({R.id.iv_back,
            R.id.tv_next,
            R.id.ll_rank,
            R.id.ll_score,
            R.id.iv_rank,
            R.id.iv_score,
            R.id.tv_end_time})
    public void onViewClicked(View view) {
        // Rank and score each have a row id and an icon id that map to the same case, and the two
        // icons are always set to opposite states.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                submitPush();
                break;
            case R.id.ll_rank:
            case R.id.iv_rank:
                examType = 0;
                mIvRank.setImageResource(R.drawable.btn_select_on);
                mIvScore.setImageResource(R.drawable.btn_clsoe_off);
                break;
            case R.id.ll_score:
            case R.id.iv_score:
                examType = 1;
                mIvRank.setImageResource(R.drawable.btn_clsoe_off);
                mIvScore.setImageResource(R.drawable.btn_select_on);
                break;
            case R.id.tv_end_time:
                // A new picker is made on each tap, preselected to today with the time hidden. The
                // listener stores the picked string as endTime and shows it.
                dateDialog = new DatePickerDialog(PushMiddleExamActivity.this);
                try {
                    // If parsing fails, the preselect and the time hiding are skipped, but the
                    // dialog still opens.
                    Date data = dateFormat.parse(PushMiddleExamActivity.getCurrentDate());
                    dateDialog.setSelectedDate(data);
                    dateDialog.setShowTime(false);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dateDialog.show();
                dateDialog.setOnDateSelectListener(new DatePickerDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelect(String date) {
                        endTime = date;
                        dateDialog.dismiss();
                        mTvEndTime.setText(date);
                    }
                });
                break;
        }
    }

    /**
     * Reconciles class flags after a group or student changes: any class marked all-select that
     * has a group whose isChoose isn't 1 loses its flag. It only clears the flag, so a class whose
     * groups all become 1 is not marked here. The adapter check covers events that arrive before
     * initRecycler.
     */
    @Subscribe
    public void onEvent(ChooseEvent event) {
        if (adapter != null) {
            for (int i = classes.size() - 1; i >= 0; i--) {
                if (classes.get(i)
                           .isAllSelect()) {
                    List<ClassListBean.ClassesBean.GroupsBean> groups = classes.get(i).Groups;
                    for (int j = 0; j < groups.size(); j++) {
                        ClassListBean.ClassesBean.GroupsBean groupsBean = groups.get(j);
                        if (groupsBean.isChoose != 1) {
                            //不是全选，父布局设置没有全选
                            classes.get(i)
                                   .setAllSelect(false);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(PushFinishEvent event) {
        finish();
    }


}
