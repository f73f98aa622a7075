/*
 * Binds each Data item's Name into a title whose selected state and text color follow isSelect.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.Data

class UpQuestionTypeAdapter(layoutResId: Int, data: MutableList<Data>
) : BaseQuickAdapter<Data, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: Data) {
        // The holder is declared nullable; when it is null, each call here is skipped and nothing
        // is bound.
        helper?.setText(R.id.tv_title, item.Name)
        var tv_title = helper?.getView<TextView>(R.id.tv_title)
        tv_title?.setSelected(item.isSelect);

        if (item.isSelect){
            tv_title?.setTextColor(Color.WHITE)
        }else{
            tv_title?.setTextColor(Color.parseColor("#333333"))

        }

    }
}
