/*
 * Collects a title and writing requirement for a new composition question and saves them under the
 * task path given by the intent extras. conditionString joins the four names with "-" for the
 * header and the request. save joins the four ids with "," into the condition. On a "0000" reply
 * it posts the event and closes; any other code or a network error shows a toast and keeps the
 * input for another try.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.CompsitionBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes a new composition question into the task that SubjectChooseFragment shows (extras
 * StageId/StageName, UnitId/UnitName, TrainId/TrainName, TaskId/TaskName). On "0000" it posts
 * "saveCompsitionSuccess", which makes the fragment load the task's questions again.
 */
public class CreatCompsitionActivity extends BaseGuActivity {
    private EditText mEtTitle;
    private EditText mEtRequirement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_compsition;
    }

    @Override
    public void initView() {
        // There is no loading phase; the form is shown at once.
        mStateLayout.showSuccessView();
        mEtTitle = findViewById(R.id.et_title);
        mEtRequirement = findViewById(R.id.et_requirement);
        ((TextView) findViewById(R.id.tv_head)).setText(conditionString());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> save());
    }

    private String conditionString() {
        // For names A, B, C and D it gives "A-B-C-D"; the same text is sent as the question's
        // label.
        return getIntent().getStringExtra("StageName") + "-" + getIntent().getStringExtra("UnitName") + "-"
                + getIntent().getStringExtra("TrainName") + "-" + getIntent().getStringExtra("TaskName");
    }

    private void save() {
        String title = mEtTitle.getText().toString().trim();
        String requirement = mEtRequirement.getText().toString().trim();
        // Both fields are trimmed first, so whitespace-only input counts as empty; the title is
        // checked before the requirement.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请填写作文题目", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(requirement)) {
            Toast.makeText(this, "请填写写作要求", Toast.LENGTH_SHORT).show();
            return;
        }
        // For ids 1, 2, 3 and 4 it gives "1,2,3,4", in the same order as the names.
        String condition = getIntent().getStringExtra("StageId") + "," + getIntent().getStringExtra("UnitId") + ","
                + getIntent().getStringExtra("TrainId") + "," + getIntent().getStringExtra("TaskId");
        RetrofitClient.getRetrofit("https://teacherapi.example/api/")
                .create(ApiService.class)
                .saveCompsition(conditionString(), condition, title, requirement, PrefsHelper.getInt2(this, "userId", 0))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<CompsitionBean>(this) {
                    @Override
                    public void onResult(CompsitionBean bean) {
                        // A failed save shows the server message and stays open with the input
                        // kept.
                        if (!"0000".equals(bean.getCode())) {
                            Toast.makeText(CreatCompsitionActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        EventBus.getDefault().post("saveCompsitionSuccess");
                        finish();
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // A network failure shows a fixed failure toast after the base handling,
                        // and the screen stays open.
                        Toast.makeText(CreatCompsitionActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
