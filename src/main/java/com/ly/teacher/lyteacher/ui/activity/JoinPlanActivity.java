/*
 * Lets a teacher add some of their classes to a study plan. initView reads the plan, the plan type
 * and the already-joined classes from the launch intent, then loads the teacher's class list from
 * preferences and marks the joined ones. It then fills the header, the class list and the plan
 * detail list. Each class item carries a type flag: 0 is unselected, 1 is selected and 2 is
 * already joined, and taps toggle only between 0 and 1. The join button calls joinPlan, which
 * posts every class flagged 1; on success it opens the plan detail page and closes this one.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.BaseBean;
import com.ly.teacher.lyteacher.bean.JoinListBean;
import com.ly.teacher.lyteacher.bean.NewLoginBean;
import com.ly.teacher.lyteacher.bean.PlanListBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.StudyPlanAdapter;
import com.ly.teacher.lyteacher.ui.adapter.UserClassAdapter;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.ly.teacher.lyteacher.widget.MyScrollView;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

public class JoinPlanActivity extends BaseGuActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rv_class)
    RecyclerView mRvClass;
    @BindView(R.id.view)
    TextView mView;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.rv_plan)
    RecyclerView mRvPlan;
    @BindView(R.id.sv_layout)
    MyScrollView mSvLayout;
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.ll_class)
    LinearLayout mLlClass;
    @BindView(R.id.rl_plan)
    RelativeLayout mRlPlan;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.views)
    View mViews;

    /**
     * Plan shown on this page, read from the "data" extra. Its id goes into every join request,
     * and the plan is handed back to PlanDetailActivity on success.
     */
    private PlanListBean.ResultBean.DataBean planBean;
    /**
     * Value of the "type" extra, 0 if absent. It is used here only to pass on to
     * PlanDetailActivity.
     */
    private int planType;

    /**
     * Classes already in the plan. initView replaces this list with the "list" extra, which is
     * null when that extra is missing, and only the class ids are read.
     */
    private List<JoinListBean.ResultBean.DataBean> joinedClasses = new ArrayList<>();

    /**
     * Teacher's classes from preferences. The type field on each item is the selection state that
     * the adapter shows and joinPlan reads.
     */
    private List<NewLoginBean.UserClassListBean> classList;

    /**
     * Builds a JSON array body with one object per class flagged 1, each holding the class, grade
     * and school details plus the plan id and the teacher's stored id and name. Example: three
     * classes flagged 2, 1 and 0 produce an array of one object.
     */
    private void joinPlan() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < classList.size(); i++) {
            NewLoginBean.UserClassListBean item = classList.get(i);
            if (item.type == 1) {
                JSONObject params = new JSONObject();
                params.put("classId", item.getClassId());
                params.put("className", item.getClassName());
                params.put("gradeId", item.getGradeId());
                params.put("gradeName", item.getGradeName());
                params.put("schoolId", item.getSchoolId());
                params.put("studyPlanId", planBean.getId());
                params.put("teacherId", PrefsHelper.getInt2(JoinPlanActivity.this, "userId", 0));
                params.put("teacherName", PrefsHelper.getString2(JoinPlanActivity.this, "realName"));

                array.add(params);
            }
        }
        // Nothing is selected, so a toast asks for a class and no request is sent.
        if (array.size() == 0) {
            showShortToast("请选择需添加的班级~");
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), array.toString());
        sSharedApi.joinStudyPlan(body).compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<BaseBean>(this) {
            @Override
            public void onNext(BaseBean bean) {
                // Only code 200 counts as success, and any other code gets no handling here. On
                // success a "refresh" event goes out on the EventBus so subscribers can reload;
                // then the detail page opens and this page finishes.
                if (bean.code == 200) {
                    showShortToast("添加成功~");
                    EventBus.getDefault().post("refresh");
                    PlanDetailActivity.start(JoinPlanActivity.this, planBean, planType);
                    finish();
                }
            }
        });
    }

    /**
     * 启动本页面
     *
     * @param context
     */
    public static void launch(Context context, PlanListBean.ResultBean.DataBean bean, List<JoinListBean.ResultBean.DataBean> list, int type) {
        // The list is stored as a Serializable extra, so both it and the plan bean must be
        // serializable at runtime.
        Intent intent = new Intent(context, JoinPlanActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("type", type);
        intent.putExtra("list", (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mStateLayout.showSuccessView();
        // The status bar is made translucent below, so the page draws under it. This spacer view
        // is sized to the status bar height to keep the header clear of it.
        mViews.getLayoutParams().height = AppUtils.getStatusBarHeight(this);

        StatusBarCompat.translucentStatusBar(this, true);
        StatusBarUtils2.setLightStatusBar(this, true);

        planBean = (PlanListBean.ResultBean.DataBean) getIntent().getSerializableExtra("data");
        joinedClasses = (List<JoinListBean.ResultBean.DataBean>) getIntent().getSerializableExtra("list");
        planType = getIntent().getIntExtra("type", 0);

        classList = PrefsHelper.getList(JoinPlanActivity.this, "classList");

        mTvTitle.setText(planBean.getPlanName());

        mTvContent.setText(planBean.getPlanDescription());
        // Gives flag 2 to every class whose id matches an already-joined class, so it can neither
        // be toggled nor sent again. The inner break stops at the first match.
        if (joinedClasses != null) {
            for (int i = 0; i < classList.size(); i++) {
                for (int j = 0; j < joinedClasses.size(); j++) {
                    if (classList.get(i).getClassId() == joinedClasses.get(j).getClassId()) {
                        classList.get(i).type = 2;
                        break;
                    }
                }
            }
        }

        // Counts joined classes to decide whether the join bar is needed. Example: 3 classes with
        // 2 joined gives complete 2, so the bar stays visible; an empty class list gives 0 == 0
        // and hides it.
        int complete = 0;
        for (int i = 0; i < classList.size(); i++) {
            if (classList.get(i).type == 2) {
                complete++;
            }
        }

        // Hide the join button when every class has already joined the plan
        if (complete == classList.size()) {
            mRlBottom.setVisibility(View.GONE);
        } else {
            mRlBottom.setVisibility(View.VISIBLE);
        }

        // Shows "begin~end" using the first ten characters of each date string. An empty date
        // leaves that side blank, so two empty dates show just "~".
        mTvTime.setText((TextUtils.isEmpty(planBean.getBeginDate()) ? "" : planBean.getBeginDate().substring(0, 10)) +
                "~" + (TextUtils.isEmpty(planBean.getEndDate()) ? "" : planBean.getEndDate().substring(0, 10)));

        final UserClassAdapter classAdapter = new UserClassAdapter(R.layout.item_class, classList);
        mRvClass.setLayoutManager(new LinearLayoutManager(this));
        mRvClass.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Joined classes (flag 2) ignore taps. Otherwise 0 and 1 swap, and the whole list
                // is redrawn so the item shows its new state.
                if (classList.get(position).type != 2) {
                    if (classList.get(position).type == 0) {
                        classList.get(position).type = 1;
                    } else if (classList.get(position).type == 1) {
                        classList.get(position).type = 0;
                    }
                    classAdapter.notifyDataSetChanged();
                }
            }
        });

        StudyPlanAdapter planAdapter = new StudyPlanAdapter(R.layout.item_homework,
                planBean.getStudyPlanDetails());
        mRvPlan.setLayoutManager(new LinearLayoutManager(this));
        mRvPlan.setAdapter(planAdapter);

        planAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ll_plan_item child reacts. Plan type 1 opens the picture book viewer and 2
                // opens the PDF viewer. Other types do nothing.
                if (view.getId() == R.id.ll_plan_item) {
                    // The position indexes the same details list that the adapter was built from.
                    PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean item = planBean.
                            getStudyPlanDetails().get(position);
                    if (item.getPlanType() == 1) {
                        LookPictureBookActivity.start(JoinPlanActivity.this, "" + item.getStudyBusinessId(),
                                null, 0, "", 1);
                    } else if (item.getPlanType() == 2) {
                        PdfHomeworkActivity.startLook(JoinPlanActivity.this, "" + item.getStudyBusinessId(), true, item.getPlanType());
                    }
                }
            }
        });

        // The same shadow settings go on three cards: the description block, the class list and
        // the plan list. DensityUtils.dp2px turns the 3 dp radius and the 8 dp corner into pixels
        // for this screen.
        com.hitomi.cslibrary.CrazyShadow.Builder builder1 = new com.hitomi.cslibrary.CrazyShadow.Builder();
        builder1.setContext(this);
        builder1.setDirection(4096);
        builder1.setBaseShadowColor(Color.parseColor("#1C37639B"));
        builder1.setShadowRadius(DensityUtils.dp2px(this, 3.0F));
        builder1.setCorner(DensityUtils.dp2px(this, 8.0F));
        builder1.setBackground(Color.parseColor("#ffffff"));
        builder1.setImpl("drawer");
        builder1.action(mRlContent);

        com.hitomi.cslibrary.CrazyShadow.Builder builder2 = new com.hitomi.cslibrary.CrazyShadow.Builder();
        builder2.setContext(this);
        builder2.setDirection(4096);
        builder2.setBaseShadowColor(Color.parseColor("#1C37639B"));
        builder2.setShadowRadius(DensityUtils.dp2px(this, 3.0F));
        builder2.setCorner(DensityUtils.dp2px(this, 8.0F));
        builder2.setBackground(Color.parseColor("#ffffff"));
        builder2.setImpl("drawer");
        builder2.action(mLlClass);

        com.hitomi.cslibrary.CrazyShadow.Builder builder3 = new com.hitomi.cslibrary.CrazyShadow.Builder();
        builder3.setContext(this);
        builder3.setDirection(4096);
        builder3.setBaseShadowColor(Color.parseColor("#1C37639B"));
        builder3.setShadowRadius(DensityUtils.dp2px(this, 3.0F));
        builder3.setCorner(DensityUtils.dp2px(this, 8.0F));
        builder3.setBackground(Color.parseColor("#ffffff"));
        builder3.setImpl("drawer");
        builder3.action(mRlPlan);

        // At the very top (y == 0) the header and the status bar spacer are transparent over the
        // page. Any other scroll offset paints both in the same solid color.
        mSvLayout.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y == 0) {
                    mRlHead.setBackgroundColor(Color.TRANSPARENT);
                    mViews.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    mRlHead.setBackgroundColor(Color.parseColor("#22A0FF"));
                    mViews.setBackgroundColor(Color.parseColor("#22A0FF"));
                }
            }
        });


        // Both lists sit inside the scroll view. Turning off their nested scrolling lets the outer
        // view handle all scrolling, so its listener sees the page offset.
        mRvPlan.setNestedScrollingEnabled(false);
        mRvClass.setNestedScrollingEnabled(false);
    }

    /**
     * Back closes the page. Join runs joinPlan, which may finish the page itself.
     */
    @OnClick({R.id.iv_back, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_join:
                joinPlan();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource for this page; its ids must match the bound view fields.
        return R.layout.activity_join_plan;
    }
}
