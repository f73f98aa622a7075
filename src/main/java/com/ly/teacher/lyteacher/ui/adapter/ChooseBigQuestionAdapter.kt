/*
 * Renders question categories as text rows and highlights every row whose type equals the
 * adapter's current mType; setType changes which type counts as chosen.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.EasyBigQuestionBean

class ChooseBigQuestionAdapter(layoutResId: Int, data: MutableList<EasyBigQuestionBean>) : BaseQuickAdapter<EasyBigQuestionBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Starts at 1, so items of type 1 show as chosen before any setType call.
     */
    var mType = 1
    override fun convert(helper: BaseViewHolder, item: EasyBigQuestionBean) {
        helper.setText(R.id.tvContent, item.name)
        val tvName = helper.getView<TextView>(R.id.tvContent)
        if (mType == item.type) {
            tvName.isSelected = true
            tvName.setTextColor(Color.parseColor("#FF7D4E"))
        } else {
            tvName.isSelected = false
            tvName.setTextColor(Color.parseColor("#222222"))
        }
    }

    /**
     * Only stores the value; rows already shown keep their old look until the list rebinds them.
     */
    fun setType(type: Int) {
        mType = type
    }
}
