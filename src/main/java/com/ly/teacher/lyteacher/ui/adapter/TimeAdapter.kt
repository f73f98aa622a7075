/*
 * Binds each Day as a text row whose selected state and text color follow its isChoose flag.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.Day

class TimeAdapter(layoutResId: Int, data: MutableList<Day>
) : BaseQuickAdapter<Day, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Day) {
        helper.setText(R.id.tv_time, item.name)
        var tv_time = helper.getView<TextView>(R.id.tv_time)
        if (item.isChoose){
            // Setting the selected state lets any state-dependent drawables on the view mark the
            // chosen day along with the text color.
            tv_time.setSelected(true)
            tv_time.setTextColor(Color.parseColor("#FF7D4E"))

        }else{
            tv_time.setSelected(false)
            tv_time.setTextColor(Color.parseColor("#666666"))

        }
    }
}
