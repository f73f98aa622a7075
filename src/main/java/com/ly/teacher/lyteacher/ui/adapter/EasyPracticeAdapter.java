/*
 * Fills each practice row's texts from its bean and registers six child views as clickable, so the
 * screen's item-child click listener receives each action by view id.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.EasyPracticeListBean;

import java.util.List;

/**
 * One row per easy practice of EasyPracticeListActivity: title, duration, hand-ins and pushes, with
 * the row's actions (edit again, push, share, preview, analyse, allow review).
 */
public class EasyPracticeAdapter extends BaseQuickAdapter<EasyPracticeListBean.ResultBean.DataBean, BaseViewHolder> {

    public EasyPracticeAdapter(int layoutResId, @Nullable List<EasyPracticeListBean.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyPracticeListBean.ResultBean.DataBean item) {
        // A null push list counts as no pushes.
        int pushes = item.pushHomeworks == null ? 0 : item.pushHomeworks.size();
        // Examples: 0 pushes shows 未推送 and 3 shows 已推送3次; 12 hand-ins of 40 students shows
        // "12/40". A duration of 45 shows "45分钟". Only canReviewed equal to 1 shows the switch as
        // on, and any other value shows off.
        helper.setText(R.id.tv_item_title, item.examTitle)
                .setText(R.id.tv_date, item.examDuration + "分钟")
                .setText(R.id.tv_people, item.studentExamCount + "/" + item.examStudentCount)
                .setText(R.id.tv_target, pushes == 0 ? "未推送" : "已推送" + pushes + "次")
                .setText(R.id.tvPermitHomework, item.canReviewed == 1 ? "允许查看作答：开" : "允许查看作答：关")
                .addOnClickListener(R.id.tvAgain, R.id.ivFxStudent, R.id.ivFxParent, R.id.ivPreview, R.id.ivAnalysis, R.id.tvPermitHomework);
    }

}
