/*
 * Binds sub-questions with eight options into rows showing the number and option views A to H,
 * marking the single option that matches the stored answer. Every option view is registered for
 * child clicks, so taps reach the adapter's child-click listener.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.CreateEasyBean

class EasyType5Adapter(layoutResId: Int, data: MutableList<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean>) : BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean) {
        helper.setText(R.id.tv_number, item.questionNum.toString() + ".")
                .addOnClickListener(R.id.tv_a)
                .addOnClickListener(R.id.tv_b)
                .addOnClickListener(R.id.tv_c)
                .addOnClickListener(R.id.tv_d)
                .addOnClickListener(R.id.tv_e)
                .addOnClickListener(R.id.tv_f)
                .addOnClickListener(R.id.tv_g)
                .addOnClickListener(R.id.tv_h)
        // The row layout must provide views with ids tv_a through tv_h for these lookups to
        // succeed.
        val atv = helper.getView<TextView>(R.id.tv_a)
        val btv = helper.getView<TextView>(R.id.tv_b)
        val ctv = helper.getView<TextView>(R.id.tv_c)
        val dtv = helper.getView<TextView>(R.id.tv_d)
        val etv = helper.getView<TextView>(R.id.tv_e)
        val ftv = helper.getView<TextView>(R.id.tv_f)
        val gtv = helper.getView<TextView>(R.id.tv_g)
        val htv = helper.getView<TextView>(R.id.tv_h)
        // Every view is cleared before the answer is applied, since recycled rows would otherwise
        // still show the mark of the item they held before.
        atv.isSelected = false
        btv.isSelected = false
        ctv.isSelected = false
        dtv.isSelected = false
        etv.isSelected = false
        ftv.isSelected = false
        gtv.isSelected = false
        htv.isSelected = false
        if (item.rightAnswer != null) {
            // Compares the whole answer string, so exactly one letter selects one view: "E" marks
            // only etv, whereas a multi-letter answer such as "AE" matches no branch and leaves
            // all eight clear.
            when (item.rightAnswer) {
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
                "E" -> {
                    etv.isSelected = true
                }
                "F" -> {
                    ftv.isSelected = true
                }
                "G" -> {
                    gtv.isSelected = true
                }
                "H" -> {
                    htv.isSelected = true
                }
                else -> {
                }
            }
        }
    }
}
