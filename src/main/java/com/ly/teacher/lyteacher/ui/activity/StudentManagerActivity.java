/*
 * Lets the user name a student group and pick its members, then saves the group through the shared
 * API. start packs the group id, class id and group name into the intent, and initView reads them
 * back, fills the name box and attaches the adapter to the shared students list. initData loads
 * the class's students, each with an in-group flag, into that list. Tapping a row flips its flag,
 * and the complete button sends the name and the flagged ids, posts a RefreshEvent and closes the
 * screen.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.base.RefreshEvent;
import com.ly.teacher.lyteacher.bean.BaseCodeBean;
import com.ly.teacher.lyteacher.bean.StudentManagerBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.StudentManagerAdapter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

public class StudentManagerActivity extends BaseGuActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.rv_student)
    RecyclerView mRvStudent;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.ll_complete)
    LinearLayout mLlComplete;

    /**
     * Read from the intent in initView. A groupId of "0" makes saveGroup report a creation rather
     * than an edit.
     */
    private String groupId;
    private String classId;
    private String groupName;
    /**
     * The adapter gets this same list when it is created, so the list is refilled in place;
     * assigning a new list would leave the adapter showing the old rows.
     */
    private List<StudentManagerBean.DataBean> students = new ArrayList<>();
    private StudentManagerAdapter studentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_manager;
    }

    public static void start(Context context, String groupId, String classId, String groupName) {
        Intent intent = new Intent(context, StudentManagerActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("classId", classId);
        intent.putExtra("groupName", groupName);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Needs initView to have run first, because it reads groupId and classId and calls
        // studentAdapter. A response whose code is not "0000" leaves the list untouched.
        sSharedApi.getGroupStudents(groupId, classId).compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<StudentManagerBean>(this) {
                    @Override
                    public void onResult(StudentManagerBean obj) {
                        if (TextUtils.equals("0000", obj.getCode())) {
                            // Clearing before addAll makes a repeated load replace the rows
                            // instead of appending duplicates.
                            students.clear();
                            students.addAll(obj.getData());
                            studentAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        mStateLayout.showSuccessView();
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        classId = intent.getStringExtra("classId");
        groupName = intent.getStringExtra("groupName");
        mEtName.setText(groupName);
        studentAdapter = new StudentManagerAdapter(R.layout.item_student_manager, students);
        mRvStudent.setLayoutManager(new LinearLayoutManager(this));
        mRvStudent.setAdapter(studentAdapter);
        studentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes students directly because the adapter holds that same list.
                // The flipped flag is what saveGroup later reads.
                boolean inGroup = students.get(position).isIsInGroup();
                students.get(position).setIsInGroup(!inGroup);
                studentAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_complete:
                saveGroup();
                break;
        }
    }

    private void saveGroup() {
        // An empty name shows a toast and returns before any request is sent.
        String group = mEtName.getText().toString();
        if (TextUtils.isEmpty(group)) {
            showShortToast("请输入小组名称");
            return;
        }
        // Collects the ids of flagged students in list order. For rows with ids 5, 7 and 9 where
        // only 7 and 9 are flagged, ids becomes [7, 9]; if no row is flagged, a toast is shown and
        // nothing is sent.
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < students.size(); i++) {
            StudentManagerBean.DataBean dataBean = students.get(i);
            if (dataBean.isIsInGroup()) {
                ids.add(dataBean.getId());
            }
        }
        if (ids.size() == 0) {
            showShortToast("请选择小组成员");
            return;
        }
        // Builds a body like {"GroupId":..,"ClassId":..,"GroupName":..,"StudentIdList":[7,9]} and
        // sends it with a UTF-8 JSON media type.
        JSONObject params = new JSONObject();
        params.put("GroupId", groupId);
        params.put("ClassId", classId);
        params.put("GroupName", group);
        params.put("StudentIdList", ids);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; " +
                "charset=utf-8"), params.toString());
        sSharedApi.saveStudentGroup(body).compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<BaseCodeBean>(this) {
            @Override
            public void onResult(BaseCodeBean baseCodeBean) {
                if (TextUtils.equals("0000", baseCodeBean.Code)) {
                    if (TextUtils.equals("0", groupId)) {
                        showShortToast("创建成功");
                    } else {
                        showShortToast("修改成功");
                    }
                    // Only code "0000" posts the RefreshEvent and finishes. Any other code keeps
                    // the screen open and shows a failure toast.
                    EventBus.getDefault().post(new RefreshEvent());
                    finish();
                } else {
                    showShortToast("请求失败");
                }
            }
        });
    }
}
