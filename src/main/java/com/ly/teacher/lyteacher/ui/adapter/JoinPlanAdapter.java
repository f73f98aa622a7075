/*
 * Renders one row per joined class of a study plan, showing the class name, the plan's date range,
 * a state label chosen by planState and a push-progress line such as "推送进度  3/10". The plan-wide
 * values (dates, state, detail list, planned and pushed counts) are fixed at construction and
 * shared by every row. Each row nests a four-column grid of the plan details through
 * JoinItemAdapter, and tapping a cell opens NewFlowerRankActivity for that detail and this row's
 * class.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.JoinListBean;
import com.ly.teacher.lyteacher.bean.PlanListBean;
import com.ly.teacher.lyteacher.ui.activity.NewFlowerRankActivity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class JoinPlanAdapter extends BaseQuickAdapter<JoinListBean.ResultBean.DataBean, BaseViewHolder> {
    private final String startTime;
    private final String endTime;
    private final int planState;
    private final int mPlanCount;
    private final int mPushPlanCount;
    private final List<PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean> studyPlanDetails;


    /**
     * planJoinSummary is dereferenced here, so it must not be null; only its two counts are kept.
     */
    public JoinPlanAdapter(int layoutResId, @Nullable List<JoinListBean.ResultBean.DataBean> data, String startTime, String endTime, int planState, List<PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean> studyPlanDetails, PlanListBean.ResultBean.DataBean.PlanJoinSummaryBean planJoinSummary) {

        super(layoutResId, data);
        this.startTime = startTime;
        this.endTime = endTime;
        this.planState = planState;
        this.studyPlanDetails = studyPlanDetails;
        mPlanCount = planJoinSummary.planCount;
        mPushPlanCount = planJoinSummary.pushPlanCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinListBean.ResultBean.DataBean item) {
        helper.addOnClickListener(R.id.tv_delete)
                .setText(R.id.tv_class, item.getGradeName() + item.getClassName())
                .setText(R.id.tv_time, startTime + "~" + endTime);
        // Only the first row treats R.id.view differently from the rest.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view, true);
        } else {
            helper.setGone(R.id.view, false);
        }
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.cTitleIcon);
        // planState 0 reads as not started, 1 as in progress and any other value as ended; each
        // gets its own label colour and delete-button visibility.
        if (planState == 0) {
            helper.setText(R.id.tv_state, "未开始").setGone(R.id.tv_delete, true).setTextColor(R.id.tv_state, Color.parseColor("#FC6D73"));
        } else if (planState == 1) {
            helper.setText(R.id.tv_state, "进行中").setGone(R.id.tv_delete, false).setTextColor(R.id.tv_state, Color.parseColor("#17B64A"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                swipeMenuLayout.setNestedScrollingEnabled(false);
            }
        } else {
            helper.setText(R.id.tv_state, "已结束").setGone(R.id.tv_delete, false).setTextColor(R.id.tv_state, Color.parseColor("#7488A6"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                swipeMenuLayout.setNestedScrollingEnabled(false);
            }
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler);
        // A fresh grid adapter is built on every bind, always over the same studyPlanDetails list,
        // so the cells look the same in every row apart from the class used on click.
        JoinItemAdapter joinItemAdapter = new JoinItemAdapter(R.layout.item_join_son, studyPlanDetails, mPushPlanCount, planState);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(joinItemAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        joinItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cells at or beyond the pushed count open only in the ended state; with 2 pushed
                // and planState 1, tapping position 3 does nothing.
                if (position < mPushPlanCount || (planState != 0 && planState != 1)) {
                    NewFlowerRankActivity.start(mContext, studyPlanDetails.get(position).getStudyBusinessId(), studyPlanDetails.get(position).getStudyBusinessTitle(), item.getClassId(), item.getClassName(), studyPlanDetails.get(position).getPlanType());//排行榜
                }
            }
        });
        // When everything is pushed, the whole text gets one colour.
        if (mPushPlanCount == mPlanCount) {
            helper.setText(R.id.tv_progress, "推送进度" + "  " + mPushPlanCount + "/" + mPlanCount).setTextColor(R.id.tv_progress, Color.parseColor("#496082"));
        } else {
            SpannableString spanString = new SpannableString("推送进度" + "  " + mPushPlanCount + "/" + mPlanCount);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#17B64A"));
            // The span starts at 6, the length of "推送进度" plus two spaces, and covers only the
            // pushed-count digits: with 3 of 10 pushed the text is "推送进度  3/10" and only "3" is
            // highlighted.
            spanString.setSpan(span, 6, (mPushPlanCount + "").length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_progress, spanString);
        }

    }


}
