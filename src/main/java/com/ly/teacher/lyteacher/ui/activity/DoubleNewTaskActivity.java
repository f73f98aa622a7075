/*
 * Shows a teacher the exam-paper or video homework for one module within one textbook unit, and
 * lets them switch unit, module or content type, or push an exam paper as an assignment. initView
 * reads the launch extras and wires both lists, and initData then fetches the unit list, marks the
 * unit matching unitId and loads exam homework for the module at position. A unit change goes
 * through loadUnitModules, which replaces moduleList, commits unitId only on success and otherwise
 * calls restoreUnit. Module and type changes arrive as EventBus events and reload whichever list
 * contentType selects. unitIndex, position, contentType and the IsChoose/isChoose flags are shared
 * state that these paths keep in step.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.ChangeModuleEvent;
import com.ly.teacher.lyteacher.bean.ChangeTypeEvent;
import com.ly.teacher.lyteacher.bean.ChangeUnitEvent;
import com.ly.teacher.lyteacher.bean.DoubleNewExamBean;
import com.ly.teacher.lyteacher.bean.DoubleNewHwBean;
import com.ly.teacher.lyteacher.bean.ExamByIdBean;
import com.ly.teacher.lyteacher.bean.MainChangeUnitEvent;
import com.ly.teacher.lyteacher.bean.PushExamHwBean;
import com.ly.teacher.lyteacher.bean.QIdsBean;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.bean.TeacherModuleBean;
import com.ly.teacher.lyteacher.bean.UnitListBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.DoubleHwAdapter;
import com.ly.teacher.lyteacher.ui.adapter.ExamVideoAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.ChangeModuleDialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.ChangeTypeDialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.ChangeUnitDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class DoubleNewTaskActivity extends BaseGuActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_module)
    TextView mTvModule;
    @BindView(R.id.tv_backUnit)
    TextView mTvBackUnit;
    @BindView(R.id.tv_unitName)
    TextView mTvUnitName;
    @BindView(R.id.tv_nextUnit)
    TextView mTvNextUnit;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.rv_exam)
    RecyclerView mRvExam;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.iv_change)
    ImageView mIvChange;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Starts as the "list" extra and is later cleared and refilled by loadUnitModules; the entry
     * at position is the module whose homework is requested and whose isChoose flag is set.
     */
    private List<TeacherModuleBean.ResultBean> moduleList;
    private DoubleHwAdapter homeworkAdapter;
    private ExamVideoAdapter videoAdapter;
    /**
     * Backing lists for the two adapters; they are cleared and refilled in place, never
     * reassigned, so the adapters keep the same instances and notifyDataSetChanged is enough to
     * refresh them.
     */
    private List<DoubleNewHwBean.ResultBean> homeworkList = new ArrayList<>();
    private List<DoubleNewExamBean.ResultBean> videoList = new ArrayList<>();
    /**
     * Filled by initData and handed to ChangeUnitDialogFragment; the IsChoose flags mark which
     * unit is shown.
     */
    private List<UnitListBean.DataBean> unitList = new ArrayList<>();

    private String teachMaterialId, gradeId, semesterName;//教材id,年级id,学期名称

    /**
     * position indexes moduleList and is reset to 0 after a unit change; examinationType comes
     * from the "type" extra and is used only for the unit-list request.
     */
    private int position, examinationType;
    private String articleId;
    /**
     * The committed unit: it changes only when loadUnitModules succeeds, so restoreUnit can fall
     * back to it after a failed switch.
     */
    private String unitId;//单元id
    private LoadingDialog loadingDialog;
    private List<String> permissionList;
    private int userId, contentType = 0;//0:试卷，1：视频
    /**
     * Index of the displayed unit in unitList; the previous/next buttons move it before their
     * request, and updateUnitButtons reads it to enable or disable them.
     */
    private int unitIndex;//单元的上下标志

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_task;
    }

    /**
     * Depends on articleId, examinationType and userId having been read from the intent in
     * initView.
     */
    @Override
    public void initData() {
        //获取单元列表
        sSharedApi.getUnitList(1, articleId, examinationType, userId, "123")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<UnitListBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        mStateLayout.showErrorView();
                    }

                    @Override
                    public void onResult(UnitListBean unitListBean) {
                        // This endpoint signals success with the string "0000", while the homework
                        // and module requests check 200 and the exam request checks 0.
                        if (TextUtils.equals("0000", unitListBean.Code)) {
                            unitList.clear();
                            unitList.addAll(unitListBean.Data);
                            // Marks the unit whose Id equals unitId; if none matches, unitIndex
                            // keeps its default of 0, no unit name is shown and updateUnitButtons
                            // is not called.
                            for (int i = 0; i < unitList.size(); i++) {
                                UnitListBean.DataBean bean = unitList.get(i);
                                if (TextUtils.equals(unitId, bean.Id)) {
                                    mTvUnitName.setText(bean.Name);
                                    bean.IsChoose = true;
                                    unitIndex = i;
                                    updateUnitButtons();
                                }
                            }
                            // Runs after every successful unit-list response, matched or not; the
                            // screen always opens on exam-paper homework.
                            loadExamHomework();
                        } else {
                            mStateLayout.showErrorView();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        StatusBarUtils2.setLightStatusBar(this, true);
        // userId falls back to 0 when nothing is stored under "userId".
        userId = PrefsHelper.getInt2(this, "userId", 0);
        permissionList = PrefsHelper.getList(this, "permission_list");
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        examinationType = intent.getIntExtra("type", 0);
        articleId = intent.getStringExtra("articleId");
        unitId = intent.getStringExtra("unitId");
        teachMaterialId = intent.getStringExtra("teachMaterialId");
        gradeId = intent.getStringExtra("gradeId");
        semesterName = intent.getStringExtra("semesterName");
        // The cast is unchecked, and get(position) below has no bounds check, so the caller must
        // pass a non-empty list and a valid index, as start() does through the same keys.
        moduleList = (List<TeacherModuleBean.ResultBean>) intent.getSerializableExtra("list");
        mTvModule.setText(moduleList.get(position).name);
        moduleList.get(position).isChoose = true;

        //试卷作业列表
        homeworkAdapter = new DoubleHwAdapter(R.layout.adapter_double_new_hw_item, homeworkList);
        mRvExam.setLayoutManager(new LinearLayoutManager(this));
        mRvExam.setAdapter(homeworkAdapter);
        homeworkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This position parameter is the adapter row and shadows the field of the same
                // name.
                DoubleNewHwBean.ResultBean item = homeworkList.get(position);
                switch (view.getId()) {
                    case R.id.tv_read://查看原卷
                        // The paper's total is rounded to a whole number for the read-only view,
                        // e.g. 99.5 becomes 100.
                        int score = (int) Math.round(item.totalScore);
                        Intent ii = new Intent(DoubleNewTaskActivity.this, NewMoKaoPreReadActivity.class);
                        ii.putExtra("examId", item.containerId);
                        ii.putExtra("examName", item.containerName);
                        ii.putExtra("type", item.examinationType);
                        ii.putExtra("resourceId", item.resourceId);
                        ii.putExtra("bookVersion", item.resourceName);
                        ii.putExtra("gradeName", item.gradeName);
                        ii.putExtra("totalScore", score);
                        startActivity(ii);
                        break;
                    case R.id.tv_question://查看题目
                        PushExamDetailActivity.launch(DoubleNewTaskActivity.this, item.resourceName, item.gradeName,
                                item.examinationType, item.containerId, item.resourceId);
                        break;
                    case R.id.tv_push://推送作业
                        pushExamPaper(item);
                        break;
                }
            }
        });

        //视频作业列表
        videoAdapter = new ExamVideoAdapter(R.layout.adapter_exam_video_item, videoList);
        mRvVideo.setLayoutManager(new LinearLayoutManager(this));
        mRvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DoubleNewExamBean.ResultBean item = videoList.get(position);
                switch (view.getId()) {
                    case R.id.tv_push:
                        // Passes the video's id, cover and file path together with the fixed value
                        // 71.
                        DiyActivity.launch(DoubleNewTaskActivity.this, item.id, item.cover, item.videoFilePath, 71);
                        break;
                    case R.id.tv_play:
                        FileShowActivity.launch(DoubleNewTaskActivity.this, item.videoFilePath, true);
                        break;
                }
            }
        });
    }

    //推送试卷
    private void pushExamPaper(DoubleNewHwBean.ResultBean item) {
        // The dialog is created on first use and reused for later pushes; both the error and
        // result callbacks dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showIfHidden();
        sSharedApi.getExamById(item.containerId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ExamByIdBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancelIfShowing();
                        }
                        Toast.makeText(DoubleNewTaskActivity.this, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(ExamByIdBean examByIdBean) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancelIfShowing();
                        }
                        // For this request a code of 0 means success; any other code shows the
                        // server's message as a toast.
                        if (examByIdBean.getCode() == 0) {
                            List<ExamByIdBean.DataBean.BigQuestionlistBean> bigList = examByIdBean.getData().getBigQuestionlist();
                            List<PushExamHwBean.AssignQuestionListBean> finalList = new ArrayList<>();
                            List<QIdsBean> qList = new ArrayList<>();
                            float totalScore = 0;//总分
                            // Builds two parallel lists in question order: for a paper with two
                            // big questions holding 3 and 2 sub-questions, finalList gets 2
                            // entries carrying 5 sub entries in all, and qList gets 2 entries.
                            for (int j = 0; j < bigList.size(); j++) {
                                ExamByIdBean.DataBean.BigQuestionlistBean bigBean = bigList.get(j);
                                List<SubQuestionListBean> subList = bigBean.getSubQuestionList();//该大题的小题集合
                                //大题
                                PushExamHwBean.AssignQuestionListBean bean = new PushExamHwBean.AssignQuestionListBean(bigBean.getId(),
                                        item.resourceId, item.containerId);
                                //小题
                                List<PushExamHwBean.AssignQuestionListBean.AssignSubQuestionListBean> allList = new ArrayList<>();
                                for (int i = 0; i < subList.size(); i++) {
                                    SubQuestionListBean subQuestionListBean = subList.get(i);
                                    // Scores are summed as floats across every sub-question, e.g.
                                    // 2.5 + 2.5 + 5 gives 10.0.
                                    totalScore += subQuestionListBean.getScore();
                                    allList.add(new PushExamHwBean.AssignQuestionListBean.AssignSubQuestionListBean(bigBean.getId(),
                                            subQuestionListBean.getId(), item.containerId, item.resourceId));
                                }
                                qList.add(new QIdsBean(bigBean.getId(), bigBean.getQuestionTitle()));//所有大题集合
                                bean.SubQuestionList = allList;//所有小题集合
                                finalList.add(bean);//大小题集合
                            }
                            Intent intent = new Intent(DoubleNewTaskActivity.this, AssignActivity.class);
                            intent.putExtra("isExamPush", true);//是否是模考推送
                            intent.putExtra("articleId", item.resourceId);
                            intent.putExtra("fromId", examByIdBean.getData().getId());
                            intent.putExtra("type", item.examinationType);
                            intent.putExtra("totalScore", totalScore);//总分
                            int timeTotal = examByIdBean.getData().getTimeTotal();//获取试卷推荐时间
                            // Falls back to summing each big question's prepare time plus each
                            // sub-question's prepare and record times, then rounding up to
                            // minutes: 30 + (10 + 60) + (10 + 60) = 170 seconds, 170 / 60f ≈ 2.83,
                            // giving 3.
                            if (timeTotal == 0) {//如果试卷推荐时间为0，根据准备时间和作答时间换算成分钟
                                int seconds = 0;
                                for (ExamByIdBean.DataBean.BigQuestionlistBean data : bigList) {
                                    seconds += data.getPrepareTime();
                                    for (SubQuestionListBean subQuestionListBean : data.getSubQuestionList()) {
                                        seconds += subQuestionListBean.getPrepareTime() + subQuestionListBean.getRecordTime();
                                    }
                                }
                                intent.putExtra("timeTotal", (int) Math.ceil(seconds / 60f));
                            } else {
                                intent.putExtra("timeTotal", timeTotal);
                            }

                            // Both lists are passed as Serializable extras, and their big-question
                            // order matches, so entry i of qList describes entry i of subList.
                            intent.putExtra("list", (Serializable) qList);
                            intent.putExtra("subList", (Serializable) finalList);
                            startActivity(intent);
                        } else {
                            Toast.makeText(DoubleNewTaskActivity.this, examByIdBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //获取试卷作业
    private void loadExamHomework() {
        // Without permission "100_900" the hint replaces the list and no request is made; the rows
        // already in homeworkList stay as they were.
        if (!permissionList.contains("100_900")) {
            mStateLayout.showSuccessView();
            mTvHint.setVisibility(View.VISIBLE);
            mTvHint.setText("试卷作业暂无权限");
            return;
        }
        // An empty module list returns without touching the state layout or the hint.
        if (moduleList.isEmpty()) {
            return;
        }
        // Requests homework for the id of the module at position, with the fixed first argument 0.
        sSharedApi.getDoubleNewHomework(0, moduleList.get(position).id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<DoubleNewHwBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        mStateLayout.showErrorView();
                    }

                    @Override
                    public void onResult(DoubleNewHwBean doubleNewHwBean) {
                        // The success view is shown for any response; when the code is not 200 the
                        // list and hint keep their previous contents.
                        mStateLayout.showSuccessView();
                        if (doubleNewHwBean.code == 200) {
                            homeworkList.clear();
                            homeworkList.addAll(doubleNewHwBean.result);
                            homeworkAdapter.notifyDataSetChanged();
                            if (homeworkList.isEmpty()) {
                                mTvHint.setVisibility(View.VISIBLE);
                                mTvHint.setText("暂无试卷作业");
                            } else {
                                mTvHint.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    //获取视频作业
    private void loadVideoHomework() {
        // Same flow as loadExamHomework but gated on permission "100_800" and filling videoList;
        // mTvHint is shared by both lists, so whichever load ran last sets its text.
        if (!permissionList.contains("100_800")) {
            mStateLayout.showSuccessView();
            mTvHint.setVisibility(View.VISIBLE);
            mTvHint.setText("视频作业暂无权限");
            return;
        }
        if (moduleList.isEmpty()) {
            return;
        }
        sSharedApi.getDoubleNewVideo(moduleList.get(position).id, "123")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<DoubleNewExamBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        mStateLayout.showErrorView();
                    }

                    @Override
                    public void onResult(DoubleNewExamBean doubleNewExamBean) {
                        mStateLayout.showSuccessView();
                        if (doubleNewExamBean.code == 200) {
                            videoList.clear();
                            videoList.addAll(doubleNewExamBean.result);
                            videoAdapter.notifyDataSetChanged();
                            if (videoList.isEmpty()) {
                                mTvHint.setVisibility(View.VISIBLE);
                                mTvHint.setText("暂无视频作业");
                            } else {
                                mTvHint.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * The extra keys here must match the ones initView reads; moduleList is put as Serializable,
     * and position must be a valid index into it.
     */
    public static void start(Context context, int position, List<TeacherModuleBean.ResultBean> moduleList, String articleId,
                             String unitId, int type, String teachMaterialId, String gradeId, String semesterName) {
        Intent intent = new Intent(context, DoubleNewTaskActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("articleId", articleId);
        intent.putExtra("unitId", unitId);
        intent.putExtra("type", type);
        intent.putExtra("teachMaterialId", teachMaterialId);
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("semesterName", semesterName);
        intent.putExtra("list", (Serializable) moduleList);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_backUnit, R.id.tv_unitName, R.id.tv_nextUnit, R.id.tv_module, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_backUnit://上一个单元
                // The index is moved and the label updated before the request. The list's
                // selection is reset in loadUnitModules, and restored to the current unit when the
                // request fails.
                unitIndex--;
                // No bounds check: this relies on updateUnitButtons having disabled tv_backUnit
                // when unitIndex is 0, otherwise get(-1) would throw.
                UnitListBean.DataBean bean2 = unitList.get(unitIndex);
                mTvUnitName.setText(bean2.Name);
                bean2.IsChoose = true;
                updateUnitButtons();
                loadUnitModules(bean2.Id);
                break;
            case R.id.tv_nextUnit://下一个单元
                // Likewise relies on tv_nextUnit being disabled at the last index, so unitIndex
                // never reaches unitList.size().
                unitIndex++;
                UnitListBean.DataBean bean1 = unitList.get(unitIndex);
                mTvUnitName.setText(bean1.Name);
                bean1.IsChoose = true;
                updateUnitButtons();
                loadUnitModules(bean1.Id);
                break;
            case R.id.tv_unitName:
                // The dialog receives the current unitList; a ChangeUnitEvent, handled below,
                // carries a unit id into loadUnitModules.
                ChangeUnitDialogFragment changeUnitDialogFragment = new ChangeUnitDialogFragment();
                Bundle b = new Bundle();
                b.putSerializable("unitList", (Serializable) unitList);
                changeUnitDialogFragment.setArguments(b);
                changeUnitDialogFragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_module:
                ChangeModuleDialogFragment moduleDialogFragment = new ChangeModuleDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("moduleList", (Serializable) moduleList);
                moduleDialogFragment.setArguments(bundle);
                moduleDialogFragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_type:
                ChangeTypeDialogFragment typeDialogFragment = new ChangeTypeDialogFragment();
                Bundle bundle2 = new Bundle();
                // The current contentType is passed so the dialog starts from the type on screen;
                // a ChangeTypeEvent, handled below, applies the new choice.
                bundle2.putInt("type", contentType);
                typeDialogFragment.setArguments(bundle2);
                typeDialogFragment.show(getSupportFragmentManager(), null);
                break;
        }
    }

    //根据单元标志来更新上一个或者下个单元的按钮显示样式
    private void updateUnitButtons() {
        // Disables the previous button at the first unit and the next button at the last; with a
        // single unit both are disabled because 0 equals size - 1.
        if (unitIndex == 0) {
            mTvBackUnit.setEnabled(false);
            mTvBackUnit.setTextColor(Color.parseColor("#999999"));
        } else {
            mTvBackUnit.setEnabled(true);
            mTvBackUnit.setTextColor(Color.parseColor("#FF9027"));
        }
        if (unitIndex == unitList.size() - 1) {
            mTvNextUnit.setEnabled(false);
            mTvNextUnit.setTextColor(Color.parseColor("#999999"));
        } else {
            mTvNextUnit.setEnabled(true);
            mTvNextUnit.setTextColor(Color.parseColor("#FF9027"));
        }
    }

    /**
     * Rebuilds the selection from the committed unitId field, clearing every other flag; if no
     * unit matches, unitIndex ends at 0 and the name label is left unchanged.
     */
    private void restoreUnit() {
        unitIndex = 0;
        for (int i = 0; i < unitList.size(); i++) {
            UnitListBean.DataBean dataBean = unitList.get(i);
            dataBean.IsChoose = TextUtils.equals(dataBean.Id, unitId);
            if (dataBean.IsChoose) {
                mTvUnitName.setText(dataBean.Name);
                unitIndex = i;
            }
        }
        updateUnitButtons();
    }

    //获取单个单元的模块列表
    private void loadUnitModules(String unitId) {
        // The unitId parameter is the requested unit and shadows the field; the other arguments
        // come from the launch extras or are fixed values.
        sSharedApi.getTeacherModules("123", teachMaterialId, gradeId, semesterName, unitId, "normal", 0)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<TeacherModuleBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        // A failed request shows a toast and calls restoreUnit, so the label and
                        // buttons return to the committed unit.
                        Toast.makeText(DoubleNewTaskActivity.this, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();
                        restoreUnit();
                    }

                    @Override
                    public void onResult(TeacherModuleBean moduleBean) {
                        if (moduleBean.code == 200) {
                            //修改单元名称显示
                            for (int i = 0; i < unitList.size(); i++) {
                                UnitListBean.DataBean dataBean = unitList.get(i);
                                // Compares against the requested unit from the parameter, not the
                                // field, so the new unit becomes the selected one.
                                if (TextUtils.equals(dataBean.Id, unitId)) {
                                    dataBean.IsChoose = true;
                                    mTvUnitName.setText(dataBean.Name);
                                    unitIndex = i;
                                    updateUnitButtons();
                                } else {
                                    dataBean.IsChoose = false;
                                }
                            }
                            //记录当前选中单元的id
                            DoubleNewTaskActivity.this.unitId = unitId;
                            //更新模块列表
                            moduleList.clear();
                            // Modules of types 4, 8, 9, 10, 11 and 12 are removed from the
                            // response list in place before it is copied into moduleList.
                            Iterator<TeacherModuleBean.ResultBean> iterator = moduleBean.result.iterator();
                            while (iterator.hasNext()) {
                                int type = iterator.next().moduleType;
                                if (type == 4 || type == 8 || type == 9 || type == 10 || type == 11 || type == 12) {
                                    iterator.remove();
                                }
                            }
                            moduleList.addAll(moduleBean.result);
                            // When every module was filtered out, position and the module label
                            // keep their old values and no homework is requested.
                            if (!moduleList.isEmpty()) {
                                position = 0;
                                moduleList.get(position).isChoose = true;
                                mTvModule.setText(moduleList.get(position).name);
                                loadExamHomework();
                            }
                            // Exam homework was just reloaded for the new unit, so the screen is
                            // switched back to the exam list if it was showing videos.
                            if (contentType != 0) {
                                contentType = 0;
                                mRvExam.setVisibility(View.VISIBLE);
                                mRvVideo.setVisibility(View.GONE);
                                mTvType.setText("试卷作业");
                            }
                            // 通知其他页面单元已切换
                            EventBus.getDefault().post(new MainChangeUnitEvent(DoubleNewTaskActivity.this.unitId));
                        } else {
                            restoreUnit();
                        }
                    }
                });
    }

    //切换单元
    @Subscribe
    public void onEvent(ChangeUnitEvent bean) {
        // Goes through the same path as the previous/next buttons, including restoreUnit on
        // failure.
        loadUnitModules(bean.unitId);
    }

    //切换作业类型（试卷作业，视频作业）
    @Subscribe
    public void onEvent(ChangeTypeEvent bean) {
        // Only 0 selects exam papers; any other value is treated as video.
        contentType = bean.type;
        if (contentType == 0) {
            mTvType.setText("试卷作业");
            mRvExam.setVisibility(View.VISIBLE);
            mRvVideo.setVisibility(View.GONE);
            loadExamHomework();
        } else {
            mTvType.setText("视频作业");
            mRvExam.setVisibility(View.GONE);
            mRvVideo.setVisibility(View.VISIBLE);
            loadVideoHomework();
        }
    }

    //切换作业模块
    @Subscribe
    public void onEvent(ChangeModuleEvent bean) {
        // Selects the module whose id matches the event and clears every other flag; if none
        // matches, all flags end up false and position keeps its old value.
        for (int i = 0; i < moduleList.size(); i++) {
            TeacherModuleBean.ResultBean resultBean = moduleList.get(i);
            if (resultBean.id == bean.id) {
                resultBean.isChoose = true;
                mTvModule.setText(resultBean.name);
                position = i;
            } else {
                resultBean.isChoose = false;
            }
        }
        // Reloads only the list for the content type currently on screen.
        if (contentType == 0) {
            loadExamHomework();
        } else {
            loadVideoHomework();
        }
    }
}
