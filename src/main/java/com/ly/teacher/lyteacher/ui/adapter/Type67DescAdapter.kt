/*
 * Shows each string as a numbered line, numbered from the row's adapter position plus one, so the
 * first item reads 1.
 */
package com.ly.teacher.lyteacher.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R

class Type67DescAdapter(layoutResId: Int, data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_index, (helper.adapterPosition + 1).toString() + ".").setText(R.id.tv_title, item)
    }
}
