/*
 * Binds one class's scoring summary: the class name, the count of scored students over the total,
 * and the average score over the full score.
 */
package com.ly.teacher.lyteacher.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.TeacherListBean

/**
 * @desc  考试子项待批阅
 */
class ExamListChildAdapter(layoutResId: Int, data: List<TeacherListBean.ResultBean.ClassScoresBean>) : BaseQuickAdapter<TeacherListBean.ResultBean.ClassScoresBean, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, item: TeacherListBean.ResultBean.ClassScoresBean) {
        //班级名
        helper.setText(R.id.tv_class_name, item.gradeName + item.className)
        //已批阅
        helper.setText(R.id.tv_yipi, item.hasScoreStuCount.toString() + "/" + item.studentTotal + "人")

        // rankScore is scaled by totalScore. Example: 0.85 and 120.0 give round(102.0) = 102,
        // shown as "102/120分".
        val avgScore = item.rankScore
        val fullScore = item.totalScore
        val fullScore2 = Math.round(fullScore)

        var avg=""

        // A rankScore of exactly 0.0 is shown as "-" instead of 0.
        if (avgScore != 0.0) {
                avg = Math.round(avgScore * fullScore).toString()
        } else {
            avg = "-"
        }

        helper.setText(R.id.tv_score, avg + "/" + fullScore2 + "分")
        // The push icon is always hidden in this list.
        helper.setGone(R.id.iv_push, false)
    }
}
