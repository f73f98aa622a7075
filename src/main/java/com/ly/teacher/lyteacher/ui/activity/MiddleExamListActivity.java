/*
 * Shows the exams for one level of a middle-exam tag. initView reads the tag, title, catalog id
 * and selected position from the launching intent. It fills a level picker inside a toggleable
 * dialog and an exam list, then loads the exams for the selected level. loadExamList queries the
 * shared API with catalogId, title, the level's name and the stored user id, and refills examList
 * in place when the response code is 200. The position field ties the parts together: the picker,
 * swipe-to-refresh and RefreshExamListEvent each reload the level at that index. Child clicks on
 * an exam row open its assign, class-report, preview or push screen.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.MiddleTagBean;
import com.ly.teacher.lyteacher.bean.RefreshExamListEvent;
import com.ly.teacher.lyteacher.bean.TeacherListBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.MiddleTagAdapter2;
import com.ly.teacher.lyteacher.ui.adapter.TeacherListAdapter;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class MiddleExamListActivity extends BaseGuActivity {
    private MiddleTagAdapter2 catalogAdapter;
    /**
     * Passed unchanged to every list request; it is 0 when the intent carries no catalogId.
     */
    private int catalogId;
    private TeacherListAdapter examAdapter;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.ll_dialog)
    LinearLayout mLlDialog;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.recycler_unit)
    RecyclerView mRecyclerUnit;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.rv_dialog)
    RecyclerView mRvDialog;
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.swip_refresh_layout)
    SwipeRefreshLayout mSwipRefreshLayout;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.to_main)
    View mView;
    private MiddleTagBean.ResultBean middleTag;
    /**
     * Index into nextLevels of the selected level. The picker sets it, and both refresh and
     * onEvent reuse it.
     */
    private int position;
    private String title;
    /**
     * The same list instance is given to catalogAdapter, so isSelect flags changed here appear
     * after notifyDataSetChanged.
     */
    private List<MiddleTagBean.ResultBean.NextLevelsBean> nextLevels = new ArrayList<>();
    /**
     * The same list instance is given to examAdapter, and loadExamList mutates it in place, so the
     * adapter always reads this list.
     */
    private List<TeacherListBean.ResultBean> examList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_middle_exam_list;
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Subscribe
    public void onEvent(RefreshExamListEvent event) {
        loadExamList(this.position);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_status_bar));
        Intent intent = getIntent();
        this.middleTag = (MiddleTagBean.ResultBean) intent.getSerializableExtra("middleData");
        this.title = intent.getStringExtra("title");
        this.catalogId = intent.getIntExtra("catalogId", 0);
        // When the intent has no position, the first level is used.
        this.position = intent.getIntExtra("position", 0);
        this.mTvHead.setText(this.title);
        this.nextLevels.clear();
        // addAll copies references, so the isSelect flags set below change the level objects
        // inside middleTag as well.
        this.nextLevels.addAll(this.middleTag.nextLevels);
        // Guards against an out-of-range index. For example, position 3 with 2 levels marks
        // nothing selected and leaves the name label as it was.
        if (this.nextLevels.size() > this.position) {
            this.nextLevels.get(this.position).isSelect = true;
            // The label shows the level name followed by its container count in parentheses; name
            // "Unit 1" with count 4 gives "Unit 1(4)".
            this.mTvName.setText(this.nextLevels.get(this.position).name + "(" + this.nextLevels.get(this.position).containerCount + ")");
        }
        this.catalogAdapter = new MiddleTagAdapter2(R.layout.item_middle_tag, this.nextLevels);
        this.mRvDialog.setLayoutManager(new LinearLayoutManager(this));
        this.mRvDialog.setAdapter(this.catalogAdapter);
        this.catalogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared first, so exactly one level ends up marked selected.
                for (int i = 0; i < MiddleExamListActivity.this.nextLevels.size(); i++) {
                    MiddleExamListActivity.this.nextLevels.get(i).isSelect = false;
                }
                MiddleExamListActivity.this.nextLevels.get(position).isSelect = true;
                MiddleExamListActivity.this.catalogAdapter.notifyDataSetChanged();
                // Picking a level closes the dialog.
                MiddleExamListActivity.this.mLlDialog.setVisibility(View.GONE);
                // Stored before the load, so later refreshes and events reload this same level.
                MiddleExamListActivity.this.position = position;
                MiddleExamListActivity.this.mTvName.setText(MiddleExamListActivity.this.nextLevels.get(position).name + "(" + MiddleExamListActivity.this.nextLevels.get(position).containerCount + ")");
                MiddleExamListActivity.this.loadExamList(position);
            }
        });
        this.examAdapter = new TeacherListAdapter(R.layout.item_teacher_list, this.examList, true);
        this.mRvLayout.setLayoutManager(new LinearLayoutManager(this));
        this.mRvLayout.setAdapter(this.examAdapter);
        this.examAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Here, position is the row index in examList and shadows the activity's level
                // index.
                TeacherListBean.ResultBean bean = MiddleExamListActivity.this.examList.get(position);
                switch (view.getId()) {
                    case R.id.tv_select_assign:
                        PushExamDetailActivity.launch(MiddleExamListActivity.this, bean.getResourceName(), bean.gradeName, bean.examinationType, bean.getContainerId(), bean.getResourceId());
                        return;
                    case R.id.tv_class_report:
                        int examId = bean.getResourceId();
                        String examName = bean.getContainerName();
                        int containerId = bean.getContainerId();
                        float totalScore = bean.getTotalScore();
                        List<TeacherListBean.ResultBean.ClassScoresBean> examClasses = bean.getClassScores();
                        Intent classCompleteIntent = new Intent(MiddleExamListActivity.this, MokaoClassCompeleteActivity.class);
                        classCompleteIntent.putExtra("examId", examId);
                        classCompleteIntent.putExtra("examName", examName);
                        classCompleteIntent.putExtra("containerId", containerId);
                        classCompleteIntent.putExtra("totalScore", totalScore);
                        classCompleteIntent.putExtra("examClasses", (Serializable) examClasses);
                        MiddleExamListActivity.this.startActivity(classCompleteIntent);
                        return;
                    case R.id.tv_preview_exam:
                        // The preview screen takes an int score. Math.round rounds half up, so
                        // 87.5 becomes 88 and 87.4 becomes 87.
                        int roundedScore = (int) Math.round((double) bean.getTotalScore());
                        Intent preReadIntent = new Intent(MiddleExamListActivity.this, NewMoKaoPreReadActivity.class);
                        preReadIntent.putExtra("examId", bean.getContainerId());
                        preReadIntent.putExtra("examName", bean.getContainerName());
                        preReadIntent.putExtra("type", bean.examinationType);
                        preReadIntent.putExtra("resourceId", bean.getResourceId());
                        preReadIntent.putExtra("bookVersion", bean.getResourceName());
                        preReadIntent.putExtra("gradeName", bean.gradeName);
                        preReadIntent.putExtra("totalScore", roundedScore);
                        MiddleExamListActivity.this.startActivity(preReadIntent);
                        return;
                    case R.id.tv_next:
                        // Concatenating with an empty string turns the numeric id into the String
                        // this launcher takes.
                        PushMiddleExamActivity.start(MiddleExamListActivity.this, "" + bean.getId(), bean.getContainerId(), bean.getTimeTotal(), bean.getContainerName());
                        return;
                    default:
                        return;
                }
            }
        });
        // No request is sent when the tag has no levels. An out-of-range position falls back to
        // level 0 for this first load only; the position field keeps its value.
        if (this.nextLevels.size() != 0) {
            loadExamList(this.nextLevels.size() > this.position ? this.position : 0);
        }
        this.mSwipRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MiddleExamListActivity middleExamListActivity = MiddleExamListActivity.this;
                // Reloads only when position is a valid index; otherwise it just stops the spinner
                // so it does not keep spinning.
                if (middleExamListActivity.nextLevels.size() > middleExamListActivity.position) {
                    middleExamListActivity.loadExamList(middleExamListActivity.position);
                } else {
                    middleExamListActivity.mSwipRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void loadExamList(int position) {
        // The level is identified to the server by its name, not its index; the user id defaults
        // to 0 when it is not stored.
        sSharedApi.getMiddleExamList(this.catalogId, this.title, this.nextLevels.get(position).name, PrefsHelper.getInt2(this, "userId", 0)).compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<TeacherListBean>(this) {
            @Override
            public void onResult(TeacherListBean response) {
                // The spinner stops on every response. A non-200 code leaves the current list
                // untouched.
                MiddleExamListActivity.this.mSwipRefreshLayout.setRefreshing(false);
                if (response.getCode() == 200) {
                    MiddleExamListActivity.this.examList.clear();
                    MiddleExamListActivity.this.examList.addAll(response.getResult());
                    MiddleExamListActivity.this.examAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError keeps the observer's shared error handling, and the spinner is
                // stopped here too.
                super.onError(e);
                MiddleExamListActivity.this.mSwipRefreshLayout.setRefreshing(false);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_top, R.id.to_main})
    public void onViewClicked(View view) {
        // iv_back closes the screen, ll_top toggles the level dialog, and to_main only hides it.
        // Any other id does nothing.
        int id = view.getId();
        if (id != R.id.iv_back) {
            if (id != R.id.ll_top) {
                if (id == R.id.to_main) {
                    this.mLlDialog.setVisibility(View.GONE);
                    return;
                }
                return;
            } else if (this.mLlDialog.getVisibility() == View.VISIBLE) {
                this.mLlDialog.setVisibility(View.GONE);
                return;
            } else {
                this.mLlDialog.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Reached only for iv_back.
        finish();
    }
}
