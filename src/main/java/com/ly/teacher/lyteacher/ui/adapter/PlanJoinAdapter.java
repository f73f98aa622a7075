/*
 * Draws one class row of a study plan, where the plan's status, dates, detail list and push counts
 * are fixed at construction and shared by every row. convert sets the class name and date range, a
 * status label and colour, and whether the swipe-delete button shows. It also fills a 4-column
 * grid of plan detail cells through StudyPlanAdapter2, whose cell taps open NewFlowerRankActivity
 * for this row's class. A push-progress line ends the row, with the pushed count highlighted while
 * pushing is unfinished.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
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

public class PlanJoinAdapter extends BaseQuickAdapter<JoinListBean.ResultBean.DataBean, BaseViewHolder> {

    private final String startDate;
    private final String endDate;
    private final int status;
    private final List<PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean> studyPlanDetails;
    private final int planCount;
    private final int pushPlanCount;

    public PlanJoinAdapter(int layoutResId, @Nullable List<JoinListBean.ResultBean.DataBean> data,
                           String startDate, String endDate, int status, List<PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean> studyPlanDetails,
                           PlanListBean.ResultBean.DataBean.PlanJoinSummaryBean planJoinSummary) {
        super(layoutResId, data);
        this.startDate = startDate;
        this.endDate = endDate;
        this.status = status;
        this.studyPlanDetails = studyPlanDetails;
        // The counts are copied out of planJoinSummary once, so it must be non-null, and later
        // changes to it do not reach this adapter.
        this.planCount = planJoinSummary.planCount;
        this.pushPlanCount = planJoinSummary.pushPlanCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, JoinListBean.ResultBean.DataBean item) {
        holder.addOnClickListener(R.id.tv_del).setText(R.id.tv_class, item.getGradeName()+item.getClassName())
                .setText(R.id.tv_time, startDate + "~" + endDate);
        // With this library's setGone(id, visible), view_line is visible only on the first row and
        // gone on the others.
        if (holder.getAdapterPosition()==0){
            holder.setGone(R.id.view_line, true);
        }else{
            holder.setGone(R.id.view_line, false);
        }
        SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.sm_layout);
        // Status 0 reads "未开始" and shows tv_del. Status 1 ("进行中") and any other value ("已结束") hide
        // it and, on API 21 and above, turn off nested scrolling on the swipe layout.
        if (status == 0) {
            holder.setText(R.id.tv_use_state, "未开始")
                    .setGone(R.id.tv_del, true)
                    .setTextColor(R.id.tv_use_state, Color.parseColor("#FC6D73"));
        } else if (status == 1) {
            holder.setText(R.id.tv_use_state, "进行中")
                    .setGone(R.id.tv_del, false)
                    .setTextColor(R.id.tv_use_state, Color.parseColor("#17B64A"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                swipeMenuLayout.setNestedScrollingEnabled(false);
            }
        } else {
            holder.setText(R.id.tv_use_state, "已结束")
                    .setGone(R.id.tv_del, false)
                    .setTextColor(R.id.tv_use_state, Color.parseColor("#7488A6"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                swipeMenuLayout.setNestedScrollingEnabled(false);
            }
        }

        RecyclerView recyclerView = holder.getView(R.id.rv_flower);
        // Every row gets its own grid adapter over the same shared studyPlanDetails list, laid out
        // in 4 columns.
        BaseQuickAdapter studyPlanAdapter2 = new StudyPlanAdapter2(R.layout.plan_choose_item_2, studyPlanDetails, pushPlanCount, status);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(studyPlanAdapter2);
        recyclerView.setNestedScrollingEnabled(false);
        studyPlanAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While the plan is not started or running, cells past the pushed count do
                // nothing. With pushPlanCount 3, taps on the fourth cell and later are ignored. In
                // a finished plan every cell opens the rank screen.
                if (position >= pushPlanCount && (status == 0 || status == 1)) {
                    return;
                }
                NewFlowerRankActivity.start(mContext,
                        studyPlanDetails.get(position).getStudyBusinessId(),
                        studyPlanDetails.get(position).getStudyBusinessTitle(),
                        item.getClassId(), item.getClassName(),
                        studyPlanDetails.get(position).getPlanType());
            }
        });



        // When every plan is pushed, the line uses one plain colour. Otherwise only the pushed
        // count is green.
        if (pushPlanCount==planCount){
            holder.setText(R.id.tv_plan_push, "推送进度  " + pushPlanCount + "/" + planCount)
                    .setTextColor(R.id.tv_plan_push, Color.parseColor("#496082"));
        }else{
            SpannableString spannableString=new SpannableString("推送进度  " + pushPlanCount + "/" + planCount);
            ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(Color.parseColor("#17B64A"));
            // Index 6 is the length of "推送进度  " (four characters plus two spaces). For
            // pushPlanCount 3 and planCount 10 the text is "推送进度  3/10", and the span [6, 7)
            // covers just "3".
            spannableString.setSpan(foregroundColorSpan,6,(pushPlanCount+"").length()+6,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_plan_push, spannableString);
        }
    }
}
