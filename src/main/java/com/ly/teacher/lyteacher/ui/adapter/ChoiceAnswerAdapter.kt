/*
 * Binds single-choice sub-questions. It shows the questionNum followed by a dot, registers A
 * through D as child-click targets, and marks the option whose letter equals rightAnswer as
 * selected. Handling a tap and updating rightAnswer happen outside this adapter.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.CreateEasyBean

class ChoiceAnswerAdapter(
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
        // All four options are cleared first so a recycled row drops its old selection. A
        // rightAnswer outside "A" to "D", including empty or multi-letter values, leaves none
        // selected.
        tvA.isSelected = false
        tvB.isSelected = false
        tvC.isSelected = false
        tvD.isSelected = false
        when(item.rightAnswer) {
            "A" -> tvA.isSelected = true
            "B" -> tvB.isSelected = true
            "C" -> tvC.isSelected = true
            "D" -> tvD.isSelected = true
        }
    }
}
