/*
 * Lists study plans for the user's grades in two network steps. loadClassGrades fetches the grade
 * list, maps the grades of the classes saved in preferences to grade ids, and only then calls
 * loadPlans. loadPlans fetches plans for those ids and for the type taken from the arguments.
 * planList is the list the adapter shows, so it is refilled in place and the adapter is notified.
 * Tapping a plan opens its detail if the user has joined it, otherwise the join screen; onReload
 * repeats both steps, while refreshPlans repeats only the second.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuFragment;
import com.ly.teacher.lyteacher.bean.ChangeIdBean;
import com.ly.teacher.lyteacher.bean.NewLoginBean;
import com.ly.teacher.lyteacher.bean.PlanListBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.JoinPlanActivity;
import com.ly.teacher.lyteacher.ui.activity.PlanDetailActivity;
import com.ly.teacher.lyteacher.ui.adapter.PlanAdapter;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StudyPlanFragment extends BaseGuFragment {
    @BindView(R.id.mRvLayout)
    RecyclerView mRvLayout;
    @BindView(R.id.mTvNodata)
    TextView mTvNodata;
    private PlanAdapter adapter;
    /**
     * Shared with PlanAdapter and read by position in the item click handler, so it is only
     * cleared and refilled in place, never replaced.
     */
    private List<PlanListBean.ResultBean.DataBean> planList = new ArrayList<>();
    /**
     * From the "type" argument, 0 when missing; sent to getPlanList and passed to both plan
     * screens.
     */
    private int type;
    /**
     * Stays true until loadPlans first runs, which keeps refreshPlans from sending a request
     * before that.
     */
    private boolean firstLoad = true;
    /**
     * Comma-separated grade ids built in loadClassGrades; null until its first response with code
     * 200.
     */
    private StringBuilder gradeIds;

    @Override
    public void initView(View view) {
        adapter = new PlanAdapter(R.layout.rv_item_plan, planList);
        mRvLayout.setLayoutManager(new LinearLayoutManager(mContext));
        mRvLayout.setAdapter(adapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlanListBean.ResultBean.DataBean dataBean = planList.get(position);
                if (dataBean.isHasJoin()) {
                    PlanDetailActivity.start(mContext, dataBean, type);
                } else {
                    JoinPlanActivity.launch(mContext, dataBean, null, type);
                }
            }
        });
        loadClassGrades();
    }

    private void loadClassGrades() {
        api.getGradeList(50, 1, "normal", 1).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new ActivityObserver<ChangeIdBean>(activity) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        stateLayout.showErrorView();
                    }

                    @Override
                    public void onResult(ChangeIdBean T) {
                        // With any code other than 200 nothing happens: the state view does not
                        // change and loadPlans does not run.
                        if (T.getCode() == 200) {
                            List<NewLoginBean.UserClassListBean> classList = PrefsHelper.getList(StudyPlanFragment.this.mContext, "classList");
                            List<Integer> gradeIdList = new ArrayList<>();
                            // Collects each distinct grade of the saved classes in first-seen
                            // order; for example, classes in grades 3, 3 and 5 give [3, 5].
                            for (int i = 0; i < classList.size(); i++) {
                                if (!gradeIdList.contains(classList.get(i).getGradeId())) {
                                    gradeIdList.add(classList.get(i).getGradeId());
                                }
                            }
                            gradeIds = new StringBuilder();
                            List<ChangeIdBean.ResultBean.DataBean> data = T.getResult().getData();
                            adapter.setUnlimitedGradeCount(data.size());
                            // For each of those grades, the first response entry whose grade
                            // number matches adds its grade id. If entries with numbers 3 and 5
                            // have ids 13 and 15, gradeIds becomes "13,15". Grades with no match
                            // are skipped, and if none match the string stays empty.
                            for (int i = 0; i < gradeIdList.size(); i++) {
                                for (int j = 0; j < data.size(); j++) {
                                    if (gradeIdList.get(i) == data.get(j).getGradeNo()) {
                                        if (gradeIds.length() > 0) {
                                            gradeIds.append(",");
                                        }
                                        gradeIds.append(data.get(j).getGradeId());
                                        break;
                                    }
                                }
                            }
                            loadPlans();
                        }
                    }
                });
    }

    private void loadPlans() {
        firstLoad = false;
        api.getPlanList(PrefsHelper.getInt2(mContext, "userId", 0),
                200, 1, gradeIds.toString(),
                "BeginDate", "Desc", 1, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<PlanListBean>(activity) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        stateLayout.showErrorView();
                    }

                    @Override
                    public void onResult(PlanListBean T) {
                        // The success view is shown before the code check, so a non-200 response
                        // still shows the list, unchanged.
                        stateLayout.showSuccessView();
                        if (T.getCode() == 200) {
                            planList.clear();
                            List<PlanListBean.ResultBean.DataBean> dataBeans = T.getResult().getData();
                            for (int i = 0; i < dataBeans.size(); i++) {
                                PlanListBean.ResultBean.DataBean dataBean = dataBeans.get(i);
                                // Plans in state 2 are dropped unless the user has joined them.
                                if (dataBean.getPlanState() != 2 || dataBean.isHasJoin()) {
                                    planList.add(dataBeans.get(i));
                                }
                            }
                            // Sorting uses DataBean's natural order, so DataBean must implement
                            // Comparable.
                            Collections.sort(planList);
                            adapter.notifyDataSetChanged();
                            if (planList.size() == 0) {
                                mTvNodata.setVisibility(View.VISIBLE);
                            } else {
                                mTvNodata.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        loadClassGrades();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan;
    }

    /**
     * Sends no request until loadClassGrades has built gradeIds and loadPlans has run once. After
     * that it reloads plans with the stored gradeIds without fetching grades again.
     */
    public void refreshPlans() {
        if (gradeIds == null || firstLoad) {
            return;
        }
        loadPlans();
    }
}
