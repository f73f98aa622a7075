/*
 * Binds multi-select sub-questions with options A through D: a number label, four click targets,
 * and a selection built letter by letter from rightAnswer. Because of that, several options can be
 * lit at once.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.CreateEasyBean

class MultiLetterAnswerAdapter(
    layoutRes: Int,
    list: MutableList<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean>
) : BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean, BaseViewHolder>(
    layoutRes, list
) {
    override fun convert(helper: BaseViewHolder, item: CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean) {
        helper.setText(R.id.tv_number, "${item.questionNum}.")
            .addOnClickListener(R.id.tv_a)
            .addOnClickListener(R.id.tv_b)
            .addOnClickListener(R.id.tv_c)
            .addOnClickListener(R.id.tv_d)
        val tvA = helper.getView<TextView>(R.id.tv_a)
        val tvB = helper.getView<TextView>(R.id.tv_b)
        val tvC = helper.getView<TextView>(R.id.tv_c)
        val tvD = helper.getView<TextView>(R.id.tv_d)
        tvA.isSelected = false
        tvB.isSelected = false
        tvC.isSelected = false
        tvD.isSelected = false
        // Each character is checked separately, so "BD" selects B and D. Repeated letters just
        // select the same option again, and any character other than uppercase A through D is
        // ignored. An empty or null rightAnswer leaves all four cleared by the reset above.
        if (!TextUtils.isEmpty(item.rightAnswer)) {
            for (element in item.rightAnswer.toCharArray()) {
                when(element) {
                    'A' -> tvA.isSelected = true
                    'B' -> tvB.isSelected = true
                    'C' -> tvC.isSelected = true
                    'D' -> tvD.isSelected = true
                }
            }
        }
    }
}
