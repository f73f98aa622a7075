/*
 * Shows each Data item's Name and mirrors its isSelect flag. Selected rows get the selected state
 * and white text, and the others get text colored #333333. The holder is nullable, so a null
 * holder makes convert do nothing.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.Data

class SelectableNameAdapter(layout: Int, data: MutableList<Data>) :
    BaseQuickAdapter<Data, BaseViewHolder>(layout, data) {
    override fun convert(holder: BaseViewHolder?, item: Data) {
        holder?.setText(R.id.tv_name, item.Name)
        val tvName = holder?.getView<TextView>(R.id.tv_name)
        tvName?.isSelected = item.isSelect
        if (item.isSelect) {
            tvName?.setTextColor(Color.WHITE)
        } else {
            tvName?.setTextColor(Color.parseColor("#333333"))
        }
    }


}
