/*
 * Binds each Day to a text row showing its name, and reflects isChoose as the view's selected
 * state plus orange text, or unselected grey text otherwise.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.Day

class DayAdapter(layoutResId: Int, data: MutableList<Day>) :
    BaseQuickAdapter<Day, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Day) {
        helper.setText(R.id.item_content,item.name)
        val content=helper.getView<TextView>(R.id.item_content)
        // Both states are written each time, so recycled rows never keep an earlier day's
        // highlight.
        if( item.isChoose){
            content.isSelected=true
            content.setTextColor(Color.parseColor("#FF7D4E"))
        }else{
            content.isSelected=false
            content.setTextColor(Color.parseColor("#666666"))
        }
    }
}
