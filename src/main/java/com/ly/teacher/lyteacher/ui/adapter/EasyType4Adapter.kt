/*
 * Binds true/false sub-questions into rows with a number and two choice views, marking the one
 * that matches the stored answer and forwarding taps on either to the adapter's child-click
 * listener.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.CreateEasyBean

/**
 * @Description: 判断题
 */
class EasyType4Adapter(layoutResId: Int, data: MutableList<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean>) : BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean) {
        helper.setText(R.id.tv_number, item.questionNum.toString() + ".")
                .addOnClickListener(R.id.tv_t)
                .addOnClickListener(R.id.tv_f)
        val t = helper.getView<TextView>(R.id.tv_t)
        val f = helper.getView<TextView>(R.id.tv_f)
        // Both are reset first so a recycled row does not keep a previous item's mark.
        t.isSelected = false
        f.isSelected = false
        if (item.rightAnswer != null) {
            // Only the exact values "T" and "F" select a view; anything else, including lowercase,
            // leaves both clear.
            when (item.rightAnswer) {
                "T" -> {
                    t.isSelected = true
                }
                "F" -> {
                    f.isSelected = true
                }
                else -> {
                }
            }
        }
    }
}
