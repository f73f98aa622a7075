/*
 * Shows each question type as a text item. isChoose sets both the view's selected state and its
 * text colour, orange when chosen and grey otherwise.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.WrongConfigQuestionType

/**
 * 题型
 *
 */
class WrongTypeAdapter(layoutResId: Int, data: MutableList<WrongConfigQuestionType>) : BaseQuickAdapter<WrongConfigQuestionType, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: WrongConfigQuestionType) {
        helper.setText(R.id.tv_content, item.typeName)
        val tv=helper.getView<TextView>(R.id.tv_content)
        // Each branch resets both properties, so recycling cannot carry a highlight over to
        // another row.
        if (item.isChoose){
            tv.isSelected=true
            tv.setTextColor(Color.parseColor("#FF7D4E"))
        }else{
            tv.isSelected=false
            tv.setTextColor(Color.parseColor("#666666"))
        }

    }
}
