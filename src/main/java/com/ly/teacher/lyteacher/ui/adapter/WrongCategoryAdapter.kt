/*
 * Binds each wrong-question category to a text row showing CategoryName, and reflects IsChoose as
 * the view's selected state with orange text, or unselected with grey text.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.WrongCategoriesBean

class WrongCategoryAdapter(
    layoutResId: Int,
    data: MutableList<WrongCategoriesBean.DataBean>
) : BaseQuickAdapter<WrongCategoriesBean.DataBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: WrongCategoriesBean.DataBean) {
        helper.setText(R.id.item_content, item.CategoryName)
        val content = helper.getView<TextView>(R.id.item_content)
        // Both branches set selection and colour, so a recycled row never carries another
        // category's highlight.
        if (item.IsChoose) {
            content.isSelected = true
            content.setTextColor(Color.parseColor("#FF7D4E"))
        } else {
            content.isSelected = false
            content.setTextColor(Color.parseColor("#666666"))
        }

    }
}
