/*
 * Shows each string with a 1-based number taken from the row's adapter position, so position 0 is
 * labelled "1." and position 4 "5.".
 */
package com.ly.teacher.lyteacher.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R

/**
 * 带编号的文本列表适配器
 *
 */
class NumberedTextAdapter(layoutResId: Int, data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_list_item_hint_number, "${helper.adapterPosition + 1}.").setText(
            R.id.tv_content,
            item
        )
    }

}
