/*
 * Shows each Rate as a text row with its name, orange when isChoose is set and dark grey
 * otherwise, so the chosen rate stands out.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.Rate

class WrongPercentAdapter(layoutResId: Int, data: MutableList<Rate>) : BaseQuickAdapter<Rate, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Rate) {
        helper.setText(R.id.tv_type, item.name)
        val tv = helper.getView<TextView>(R.id.tv_type)
        // Both branches set a colour because recycled row views keep whatever colour they were
        // last given.
        if (item.isChoose) {
            tv.setTextColor(Color.parseColor("#FF7D4E"))
        } else {
            tv.setTextColor(Color.parseColor("#333333"))
        }
    }
}
