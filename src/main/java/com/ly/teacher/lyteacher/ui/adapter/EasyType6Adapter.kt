/*
 * Binds indefinite-choice sub-questions into rows with a number and options A to D, where the
 * stored answer may name several letters and each named option is marked. Taps on the options go
 * to the adapter's child-click listener.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.CreateEasyBean

/**
 * @Description: 不定项选择题
 */
class EasyType6Adapter(layoutResId: Int, data: MutableList<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean>) : BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean, BaseViewHolder>(layoutResId, data) {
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
        // Cleared first because a recycled row may still show marks from an earlier item.
        atv.isSelected = false
        btv.isSelected = false
        ctv.isSelected = false
        dtv.isSelected = false
        // TextUtils.isEmpty is true for both null and empty strings, so the !! below only runs on
        // a non-empty answer.
        if (!TextUtils.isEmpty(item.rightAnswer)) {
            val chars = item.rightAnswer!!.toCharArray()
            // Each character is checked on its own: "ACD" marks A, C and D; repeated letters are
            // harmless, and letters past D or in lowercase are skipped.
            for (c in chars) {
                when (c) {
                    'A' -> {
                        atv.isSelected = true
                    }
                    'B' -> {
                        btv.isSelected = true
                    }
                    'C' -> {
                        ctv.isSelected = true
                    }
                    'D' -> {
                        dtv.isSelected = true
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
