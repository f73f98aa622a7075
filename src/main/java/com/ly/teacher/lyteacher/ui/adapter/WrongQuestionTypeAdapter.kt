/*
 * Shows each WrongConfigQuestionType as a text row with its typeName, orange when isChoose is set
 * and dark grey otherwise, so the chosen question type stands out in the list.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.WrongConfigQuestionType

class WrongQuestionTypeAdapter(layoutResId: Int, data: MutableList<WrongConfigQuestionType>) : BaseQuickAdapter<WrongConfigQuestionType, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: WrongConfigQuestionType) {
        helper.setText(R.id.tv_type, item.typeName)
        val tv = helper.getView<TextView>(R.id.tv_type)
        // Setting the colour in both branches stops a recycled row from keeping the previous
        // item's highlight.
        if (item.isChoose) {
            tv.setTextColor(Color.parseColor("#FF7D4E"))
        } else {
            tv.setTextColor(Color.parseColor("#333333"))
        }
    }
}
