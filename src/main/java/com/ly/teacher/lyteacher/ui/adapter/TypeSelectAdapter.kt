/*
 * Lists question types by name and highlights the one whose type equals selectedType, using the
 * selected state and text color #FF7D4E; the others get #222222.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.EasyBigQuestionBean

class TypeSelectAdapter(layoutResId: Int, data: List<EasyBigQuestionBean>) :
    BaseQuickAdapter<EasyBigQuestionBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Starts at type 1. setSelectedType only stores the value, so the list must be rebound before
     * the highlight moves.
     */
    private var selectedType = 1
    override fun convert(helper: BaseViewHolder, item: EasyBigQuestionBean) {
        helper.setText(R.id.tv_name, item.name)
        val tvName = helper.getView<TextView>(R.id.tv_name)
        if (selectedType == item.type) {
            tvName.isSelected = true
            tvName.setTextColor(Color.parseColor("#FF7D4E"))
        } else {
            tvName.isSelected = false
            tvName.setTextColor(Color.parseColor("#222222"))
        }
    }

    fun setSelectedType(type: Int) {
        selectedType = type
    }
}
