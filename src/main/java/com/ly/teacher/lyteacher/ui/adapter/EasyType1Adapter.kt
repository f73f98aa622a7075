/*
 * Binds single-choice sub-questions into rows that show the question number and four option views
 * A to D, marking the option that matches the stored right answer. Taps on the options are
 * reported through the adapter's child-click listener, where the caller handles them.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.CreateEasyBean

/**
 * @Description: 单项选择题
 */
class EasyType1Adapter(layoutResId: Int, data: MutableList<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean>) : BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean) {
        helper.setText(R.id.tv_number, item.questionNum.toString() + ".")
                .addOnClickListener(R.id.tv_a)
                .addOnClickListener(R.id.tv_b)
                .addOnClickListener(R.id.tv_c)
                .addOnClickListener(R.id.tv_d)
        val atv = helper.getView<TextView>(R.id.tv_a)
        val btv = helper.getView<TextView>(R.id.tv_b)
        val ctv = helper.getView<TextView>(R.id.tv_c)
        val dtv = helper.getView<TextView>(R.id.tv_d)
        // All four are cleared first because rows are recycled; without this, a mark from an
        // earlier item would remain.
        atv.isSelected = false
        btv.isSelected = false
        ctv.isSelected = false
        dtv.isSelected = false
        if (item.rightAnswer != null) {
            // Exact match on one letter: "B" selects only the B view, while "AB" or a lowercase
            // letter falls to else and leaves all four clear.
            when (item.rightAnswer.toString()) {
                "A" -> {
                    atv.isSelected = true
                }
                "B" -> {
                    btv.isSelected = true
                }
                "C" -> {
                    ctv.isSelected = true
                }
                "D" -> {
                    dtv.isSelected = true
                }
                else -> {
                }
            }
        }
    }
}
