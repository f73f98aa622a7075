/*
 * Shows a study plan passed in the intent: its title, its description and the join records loaded
 * from the server. It also lets the user delete a record or join the plan. The adapter is built
 * once over joinList, so loadJoinList and the "delete" event both change that list in place and
 * then notify the adapter. Deleting takes two steps: a tap on a row's delete view stores
 * deletePosition and opens the dialog, and a later "delete" string event removes that row. A
 * "refresh" event fetches the list from the server again.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.JoinListBean;
import com.ly.teacher.lyteacher.bean.PlanListBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.PlanJoinAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.ExplainDialogFragment;
import com.ly.teacher.lyteacher.ui.fragment.DeletePlanDialogFragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class PlanDetailActivity extends BaseGuActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.views)
    View mViews;
    private PlanJoinAdapter planAdapter;
    /**
     * Backing list of planAdapter. It is also passed to JoinPlanActivity when the user joins.
     */
    private List<JoinListBean.ResultBean.DataBean> joinList = new ArrayList<>();
    private PlanListBean.ResultBean.DataBean plan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_detail;
    }

    @Override
    public void initView() {
        mStateLayout.showSuccessView();

        mViews.getLayoutParams().height = AppUtils.getStatusBarHeight(this);

        StatusBarCompat.translucentStatusBar(this, true);
        StatusBarUtils2.setLightStatusBar(this, true);

        Intent intent = getIntent();
        plan = (PlanListBean.ResultBean.DataBean) intent.getSerializableExtra("data");
        // Defaults to 0 when the extra is absent, and is only forwarded to JoinPlanActivity.
        int type = intent.getIntExtra("type", 0);
        tvTitle.setText(plan.getPlanName());

        // The begin and end dates are cut to their first ten characters. A null or empty value
        // becomes "".
        planAdapter = new PlanJoinAdapter(R.layout.item_plan_join, joinList,
                TextUtils.isEmpty(plan.getBeginDate()) ? "" : plan.getBeginDate().substring(0, 10),
                TextUtils.isEmpty(plan.getEndDate()) ? "" : plan.getEndDate().substring(0, 10),
                plan.getPlanState(),
                plan.getStudyPlanDetails(), plan.planJoinSummary);
        mRvLayout.setLayoutManager(new LinearLayoutManager(PlanDetailActivity.this));
        mRvLayout.setAdapter(planAdapter);
        mRvLayout.setNestedScrollingEnabled(false);

        planAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_del child reacts. The row index is kept in deletePosition because
                // the removal happens later, in onEvent.
                if (view.getId() == R.id.tv_del) {
                    deletePosition = position;
                    showDeleteDialog(joinList.get(position).getId());
                }
            }
        });

        // State 2 turns the join button into a disabled label in the ended style with no click
        // listener. Any other state opens JoinPlanActivity.
        if (plan.getPlanState() == 2) {
            tvJoin.setText("已结束");
            tvJoin.setTextColor(Color.parseColor("#496082"));
            tvJoin.setBackgroundResource(R.drawable.bg_plan_join);
            tvJoin.setEnabled(false);
        } else {
            tvJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JoinPlanActivity.launch(PlanDetailActivity.this, plan, joinList, type);
                }
            });
        }
        tvContent.setText(plan.getPlanDescription());


        // The header and the list get identical shadow settings: a 3dp radius, 8dp corners and a
        // white background.
        com.hitomi.cslibrary.CrazyShadow.Builder params = new com.hitomi.cslibrary.CrazyShadow.Builder();
        params.setContext(this);
        params.setDirection(4096);
        params.setBaseShadowColor(Color.parseColor("#1C37639B"));
        params.setShadowRadius(DensityUtils.dp2px(this, 3.0F));
        params.setCorner(DensityUtils.dp2px(this, 8.0F));
        params.setBackground(Color.parseColor("#ffffff"));
        params.setImpl("drawer");
        params.action(ll_head);

        com.hitomi.cslibrary.CrazyShadow.Builder params_rv = new com.hitomi.cslibrary.CrazyShadow.Builder();
        params_rv.setContext(this);
        params_rv.setDirection(4096);
        params_rv.setBaseShadowColor(Color.parseColor("#1C37639B"));
        params_rv.setShadowRadius(DensityUtils.dp2px(this, 3.0F));
        params_rv.setCorner(DensityUtils.dp2px(this, 8.0F));
        params_rv.setBackground(Color.parseColor("#ffffff"));
        params_rv.setImpl("drawer");
        params_rv.action(mRvLayout);
        // joinList starts empty, so the list shows no rows until this request returns.
        loadJoinList();
        mRvLayout.setNestedScrollingEnabled(false);

    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Subscribe
    public void onEvent(String eventStr) {
        // "refresh" fetches the list from the server again. "delete" removes a row locally without
        // a request and hides the list once it is empty.
        if (TextUtils.equals("refresh", eventStr)) {
            loadJoinList();
        } else if (TextUtils.equals("delete", eventStr)) {

            // Removes the row chosen by the last tap on a delete view.
            joinList.remove(deletePosition);
            planAdapter.notifyDataSetChanged();
            if(joinList.size()!=0){
                mRvLayout.setVisibility(View.VISIBLE);
            }else {
                mRvLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Written by the tv_del click and read by the "delete" event.
     */
    private int deletePosition;

    private void showDeleteDialog(int id) {
        DeletePlanDialogFragment deletePlanDialogFragment = new DeletePlanDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog receives only the record's id.
        bundle.putInt("id", id);
        deletePlanDialogFragment.setArguments(bundle);
        deletePlanDialogFragment.show(getSupportFragmentManager(), null);

    }

    private void loadJoinList() {

        // Here userId is read as an int under the "userId" key.
        sSharedApi.getJoinList(200, 1, "normal", plan.getId(), PrefsHelper.getInt2(PlanDetailActivity.this, "userId", 0))
                .compose(RxSchedulers.<JoinListBean>applySchedulers())
                .subscribe(new ActivityObserver<JoinListBean>(PlanDetailActivity.this) {
                    @Override
                    public void onResult(JoinListBean joinListBean) {
                        // A code other than 200 leaves the existing rows and the list's visibility
                        // unchanged.
                        if (joinListBean.getCode() == 200) {
                            joinList.clear();
                            joinList.addAll(joinListBean.getResult().getData());
                            planAdapter.notifyDataSetChanged();
                            if (joinList.size() != 0) {
                                mRvLayout.setVisibility(View.VISIBLE);
                            } else {
                                mRvLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bottom:
                // The bottom view opens the explanation dialog. Nothing is passed to it.
                new ExplainDialogFragment().show(getSupportFragmentManager(), null);
                break;
        }
    }

    /**
     * The extras use the keys "data" and "type", which initView reads back.
     */
    public static void start(Context context, PlanListBean.ResultBean.DataBean data, int type) {
        Intent starter = new Intent(context, PlanDetailActivity.class);
        starter.putExtra("data", data);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
}
