/*
 * Fills one row per class with its name, a count of scored students out of the total, and a score
 * line derived from rankScore and totalScore, with the rank-status icon hidden on every row.
 */
package com.ly.teacher.lyteacher.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.TeacherListBean

class ClassScoreAdapter2(layoutResId: Int, data: MutableList<TeacherListBean.ResultBean.ClassScoresBean>) :
    BaseQuickAdapter<TeacherListBean.ResultBean.ClassScoresBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: TeacherListBean.ResultBean.ClassScoresBean) {
        helper.setText(R.id.tv_name, item.gradeName + item.className)

        helper.setText(
            R.id.tv_class_score_state,
            "${item.hasScoreStuCount}/${item.studentTotal}人"
        )
        val score = item.rankScore
        val total = item.totalScore
        // rankScore is scaled by totalScore and both are rounded: 0.85 and 120 give "102/120分",
        // while a rankScore of exactly zero shows "-/120分".
        if (score != 0.00) {
            helper.setText(
                R.id.tv_score,
                "${Math.round(score * total)}/${Math.round(total)}分"
            )
        } else {
            helper.setText(R.id.tv_score, "-/${Math.round(total)}分")
        }

        helper.setGone(R.id.iv_class_score_rank_status, false
        )
    }
}
