/*
 * Loads one class's students and groups from the user service into two lists, and each list backs
 * a RecyclerView adapter. initView reads the class id and wires both lists. initData fetches the
 * data, refills both lists in place and notifies the adapters. Resetting a password and removing a
 * student each go through a confirmation dialog first. A successful removal reloads through
 * initData, and so does each RefreshEvent received in onEvent.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.base.RefreshEvent;
import com.ly.teacher.lyteacher.bean.ClassesUserListBean;
import com.ly.teacher.lyteacher.bean.DeleteBean;
import com.ly.teacher.lyteacher.bean.ResetPswBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.ClassesUserAdapter;
import com.ly.teacher.lyteacher.ui.adapter.StudentGroupAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

/**
 * The students and groups of one class (extras classId, className, studentCount from
 * ClassManagerActivity). A student row resets the student's password or removes the student from
 * the class; a group opens StudentManagerActivity, and tv_add_group creates a group there (groupId
 * "0"). Saving a group posts RefreshEvent, which reloads this list.
 */
public class ClassesUserListActivity extends BaseGuActivity {

    /**
     * Base URL for every request here; api() builds a service on it for each call.
     */
    private static final String USER_URL = "https://user.school.example/usermediate/";

    /**
     * Defaults to 0 when the extra is absent. It is sent with the list and removal requests, and
     * is passed as a string to StudentManagerActivity.
     */
    private int classId;
    /**
     * The adapters hold these same list objects, so loads clear and refill them instead of
     * replacing them.
     */
    private final List<ClassesUserListBean.ListBean> students = new ArrayList<>();
    private final List<ClassesUserListBean.GroupListBean> groups = new ArrayList<>();
    private ClassesUserAdapter studentAdapter;
    private StudentGroupAdapter groupAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classes_user_list;
    }

    @Override
    public boolean getEventBusState() {
        // Returns true; onEvent below depends on event-bus delivery to reload after a group is
        // saved.
        return true;
    }

    @Override
    public void initView() {
        classId = getIntent().getIntExtra("classId", 0);
        ((TextView) findViewById(R.id.tv_head)).setText(getIntent().getStringExtra("className"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // classId + "" turns the int into the string form that StudentManagerActivity.start takes.
        findViewById(R.id.tv_add_group).setOnClickListener(v ->
                StudentManagerActivity.start(this, "0", classId + "", ""));

        studentAdapter = new ClassesUserAdapter(R.layout.item_classes_user, students);
        RecyclerView rvStudent = findViewById(R.id.rv_student);
        rvStudent.setLayoutManager(new LinearLayoutManager(this));
        rvStudent.setAdapter(studentAdapter);
        studentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes the same list the adapter shows, so the row and the student match.
            ClassesUserListBean.ListBean student = students.get(position);
            if (view.getId() == R.id.tv_reversion_password) {
                // The reset runs only if the positive button of the dialog is pressed.
                confirm("确定重置" + student.getName() + "的密码吗？", () -> resetPassword(student));
            } else if (view.getId() == R.id.tv_delete) {
                confirm("确定将" + student.getName() + "移出班级吗？", () -> deleteStudent(student));
            }
        });

        groupAdapter = new StudentGroupAdapter(R.layout.item_student_group, groups);
        RecyclerView rvGroup = findViewById(R.id.rv_group);
        rvGroup.setLayoutManager(new LinearLayoutManager(this));
        rvGroup.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClassesUserListBean.GroupListBean group = groups.get(position);
            // An existing group passes its own id and name, unlike the "0" and empty name used for
            // a new group.
            StudentManagerActivity.start(this, group.GroupId, classId + "", group.GroupName);
        });
    }

    @Override
    public void initData() {
        api().getClassesUserList(classId).compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ClassesUserListBean>(this) {
                    @Override
                    public void onResult(ClassesUserListBean bean) {
                        // Any code other than "0000" shows the error view and leaves the lists as
                        // they were.
                        if (!TextUtils.equals("0000", bean.getCode())) {
                            mStateLayout.showErrorView();
                            return;
                        }
                        mStateLayout.showSuccessView();
                        students.clear();
                        // A null list counts as empty, so a class with no students still clears
                        // the old rows.
                        if (bean.getList() != null) {
                            students.addAll(bean.getList());
                        }
                        groups.clear();
                        if (bean.GroupList != null) {
                            groups.addAll(bean.GroupList);
                        }
                        // Both adapters are notified only after both lists are refilled.
                        studentAdapter.notifyDataSetChanged();
                        groupAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // The error view lets onReload retry the request.
                        super.handleError(e);
                        mStateLayout.showErrorView();
                    }
                });
    }

    @Override
    public void onReload() {
        // A reload shows the loading view; onEvent and a removal skip this, so the old rows stay
        // on screen until the reply arrives.
        mStateLayout.showLoadingView();
        initData();
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        initData();
    }

    private ApiService api() {
        return RetrofitClient.getRetrofit(USER_URL).create(ApiService.class);
    }

    /**
     * The action runs only on the positive button; the negative button has no listener and just
     * dismisses the dialog.
     */
    private void confirm(String message, Runnable action) {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> action.run())
                .setNegativeButton("取消", null)
                .show();
    }

    private static RequestBody json(JSONObject params) {
        // Serializes the parameters as a UTF-8 JSON request body, as the reset and removal
        // endpoints take.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
    }

    private void resetPassword(ClassesUserListBean.ListBean student) {
        JSONObject params = new JSONObject();
        params.put("UserId", student.getId());
        api().resetPsw(json(params)).compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ResetPswBean>(this) {
                    @Override
                    public void onResult(ResetPswBean bean) {
                        // The server's message is shown whatever the code. The list is not
                        // reloaded, since a reset changes no row.
                        showShortToast(bean.getMessage());
                    }
                });
    }

    private void deleteStudent(ClassesUserListBean.ListBean student) {
        JSONObject params = new JSONObject();
        params.put("UserId", student.getId());
        params.put("ClassId", classId);
        // The body carries UserId and ClassId. On "0000" it shows a toast and reloads; any other
        // code shows the server message and keeps the list.
        api().deleteStudent(json(params)).compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<DeleteBean>(this) {
                    @Override
                    public void onResult(DeleteBean bean) {
                        if (TextUtils.equals("0000", bean.getCode())) {
                            showShortToast("移除成功");
                            initData();
                        } else {
                            showShortToast(bean.getMessage());
                        }
                    }
                });
    }
}
