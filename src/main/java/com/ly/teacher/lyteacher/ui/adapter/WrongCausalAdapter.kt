/*
 * Shows each cause-analysis option as a text item. The item's IsChoose flag sets both the selected
 * state and the text colour, orange when chosen and grey otherwise.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.WrongCausalAnalysisBean

/**
 * 原因分析
 *
 */
class WrongCausalAdapter(layoutResId: Int, data: MutableList<WrongCausalAnalysisBean.DataBean>) : BaseQuickAdapter<WrongCausalAnalysisBean.DataBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: WrongCausalAnalysisBean.DataBean) {
        helper.setText(R.id.tv_content, item.Name)
        val tv=helper.getView<TextView>(R.id.tv_content)
        // Both branches set both properties, so a recycled view never keeps the previous row's
        // highlight.
        if (item.IsChoose){
            tv.isSelected=true
            tv.setTextColor(Color.parseColor("#FF7D4E"))
        }else{
            tv.isSelected=false
            tv.setTextColor(Color.parseColor("#666666"))
        }

    }
}
