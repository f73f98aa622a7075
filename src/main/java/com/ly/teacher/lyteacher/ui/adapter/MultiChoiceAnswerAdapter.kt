/*
 * Binds choice sub-questions with eleven options, A through K, following the same pattern as the
 * four-option adapter. It shows a number label, registers eleven child-click targets and takes the
 * selected state from rightAnswer. rightAnswer is compared as a whole string, so only a
 * single-letter value selects anything, and at most one option is lit.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.CreateEasyBean

class MultiChoiceAnswerAdapter(
    layoutRes: Int,
    list: MutableList<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean>
) : BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean, BaseViewHolder>(
    layoutRes, list
) {
    override fun convert(helper: BaseViewHolder, item: CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean) {
        // Every option must be registered here for the host's child-click listener to receive its
        // taps. tv_a through tv_k must all exist in the row layout, since each one is dereferenced
        // below.
        helper.setText(R.id.tv_number, "${item.questionNum}.")
            .addOnClickListener(R.id.tv_a)
            .addOnClickListener(R.id.tv_b)
            .addOnClickListener(R.id.tv_c)
            .addOnClickListener(R.id.tv_d)
            .addOnClickListener(R.id.tv_e)
            .addOnClickListener(R.id.tv_f)
            .addOnClickListener(R.id.tv_g)
            .addOnClickListener(R.id.tv_h)
            .addOnClickListener(R.id.tv_i)
            .addOnClickListener(R.id.tv_j)
            .addOnClickListener(R.id.tv_k)

        val tvA = helper.getView<TextView>(R.id.tv_a)
        val tvB = helper.getView<TextView>(R.id.tv_b)
        val tvC = helper.getView<TextView>(R.id.tv_c)
        val tvD = helper.getView<TextView>(R.id.tv_d)
        val tvE = helper.getView<TextView>(R.id.tv_e)
        val tvF = helper.getView<TextView>(R.id.tv_f)
        val tvG = helper.getView<TextView>(R.id.tv_g)
        val tvH = helper.getView<TextView>(R.id.tv_h)
        val tvI = helper.getView<TextView>(R.id.tv_i)
        val tvJ = helper.getView<TextView>(R.id.tv_j)
        val tvK = helper.getView<TextView>(R.id.tv_k)
        // Every option is reset before the answer is applied so a recycled row keeps no highlight
        // from another sub-question.
        tvA.isSelected = false
        tvB.isSelected = false
        tvC.isSelected = false
        tvD.isSelected = false
        tvE.isSelected = false
        tvF.isSelected = false
        tvG.isSelected = false
        tvH.isSelected = false
        tvI.isSelected = false
        tvJ.isSelected = false
        tvK.isSelected = false
        // The match is exact: "C" lights tvC, while "AC" or "c" matches no branch and leaves all
        // eleven cleared.
        when(item.rightAnswer) {
            "A" -> tvA.isSelected = true
            "B" -> tvB.isSelected = true
            "C" -> tvC.isSelected = true
            "D" -> tvD.isSelected = true
            "E" -> tvE.isSelected = true
            "F" -> tvF.isSelected = true
            "G" -> tvG.isSelected = true
            "H" -> tvH.isSelected = true
            "I" -> tvI.isSelected = true
            "J" -> tvJ.isSelected = true
            "K" -> tvK.isSelected = true
        }
    }
}
