/*
 * Binds one study plan card per row. It draws a shadow behind the card, then fills in the plan
 * name, a joined tag, the date range, the recommended grades and a pushed-over-total count. The
 * grade line reads as unlimited when the plan's grade count equals unlimitedGradeCount. Callers
 * set that value through setUnlimitedGradeCount before the list binds; until then it is 0.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hitomi.cslibrary.CrazyShadow;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.PlanListBean;
import com.ly.teacher.lyteacher.utils.DensityUtils;

import java.util.Collections;
import java.util.List;

/**
 * 计划列表adapter
 */
public class PlanAdapter extends BaseQuickAdapter<PlanListBean.ResultBean.DataBean, BaseViewHolder> {
    /**
     * Grade count that means "no grade restriction". It is compared with the size of each plan's
     * grade list.
     */
    private int unlimitedGradeCount;

    public PlanAdapter(int layoutResId, @Nullable List<PlanListBean.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListBean.ResultBean.DataBean item) {
        // 卡片阴影
        CrazyShadow.Builder mNsTv = new CrazyShadow.Builder();
        mNsTv.setContext(mContext);
        mNsTv.setDirection(4096);
        mNsTv.setBaseShadowColor(Color.parseColor("#1C37639B"));
        mNsTv.setShadowRadius(DensityUtils.dp2px(mContext, 3.0F));
        mNsTv.setCorner(DensityUtils.dp2px(mContext, 8.0F));
        mNsTv.setBackground(Color.parseColor("#ffffff"));
        mNsTv.setImpl("drawer");
        // The shadow builder is created and applied to cs_plan again on every bind.
        mNsTv.action(helper.getView(R.id.cs_plan));

        StringBuilder builder;
        String pushCount;
        // The join tag is hidden unless the plan has been joined. A non-empty date must be at
        // least ten characters long, because only its first ten characters are kept. An empty or
        // null date leaves its side of "~" blank.
        helper.setText(R.id.plan_title, item.getPlanName())
                .setVisible(R.id.tv_type, item.isHasJoin())
                .setText(R.id.plan_time, "持续时间：  "
                        + (TextUtils .isEmpty(item.getBeginDate()) ? "" : item.getBeginDate().substring(0, 10)) + "~"
                        + (TextUtils .isEmpty(item.getEndDate()) ? "" : item.getEndDate().substring(0, 10)));


        List<PlanListBean.ResultBean.DataBean.StudyPlanGradesBean> grades = item.getStudyPlanGrades();
        // If unlimitedGradeCount is 6, a plan listing six grades shows "不限". Otherwise the plan's
        // own grade list is sorted in place by the beans' natural order and joined with "、", so
        // three grades read "A、B、C" with no trailing separator.
        if (grades.size() == unlimitedGradeCount) {
            helper.setText(R.id.plan_grade, "推荐年级：  不限");
        } else {
            Collections.sort(grades);
            builder = new StringBuilder();
            for (int i = 0; i < grades.size(); i++) {
                if (i < grades.size() - 1) {
                    builder.append(grades.get(i).getGradeName());
                    builder.append("、");
                } else {
                    builder.append(grades.get(i).getGradeName());
                }
            }
            helper.setText(R.id.plan_grade, "推荐年级：  " + builder.toString());
        }
        // When the pushed count equals the plan count, the text is plain in one colour. Otherwise
        // only the pushed number is coloured: for "3/10" the span covers characters 0 to 1, which
        // is just the "3".
        if (item.planJoinSummary.pushPlanCount == item.planJoinSummary.planCount) {
            helper.setText(R.id.plan_num, item.planJoinSummary.pushPlanCount + "/" + item.planJoinSummary.planCount)
                    .setTextColor(R.id.plan_num, Color.parseColor("#496082"));
        } else {
            SpannableString spannableString;
            spannableString = new SpannableString(item.planJoinSummary.pushPlanCount + "/" + item.planJoinSummary.planCount);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#17B64A"));
            pushCount = "" + item.planJoinSummary.pushPlanCount;
            // 已推送数量高亮
            spannableString.setSpan(span, 0, pushCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.plan_num, spannableString);
        }
    }

    public void setUnlimitedGradeCount(int unlimitedGradeCount) {
        this.unlimitedGradeCount = unlimitedGradeCount;
    }
}
