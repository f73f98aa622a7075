/*
 * Binds true/false sub-questions with a number label and tv_t and tv_f as click targets. "T" in
 * rightAnswer selects tv_t and "F" selects tv_f. Both are cleared first, so any other value,
 * including empty, shows neither selected.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.CreateEasyBean

class TrueFalseAnswerAdapter(
    layoutRes: Int,
    list: MutableList<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean>
) : BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean, BaseViewHolder>(
    layoutRes, list
) {
    override fun convert(helper: BaseViewHolder, item: CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean) {
        helper.setText(R.id.tv_number, "${item.questionNum}.")
            .addOnClickListener(R.id.tv_t)
            .addOnClickListener(R.id.tv_f)
        val tvT = helper.getView<TextView>(R.id.tv_t)
        val tvF = helper.getView<TextView>(R.id.tv_f)
        tvT.isSelected = false
        tvF.isSelected = false
        when(item.rightAnswer) {
            "T" -> tvT.isSelected = true
            "F" -> tvF.isSelected = true
        }
    }
}
