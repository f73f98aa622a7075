/*
 * Binds each class entry to one text row that reads grade followed by name, and shows the entry's
 * isSelect flag as both the view's selected state and an orange or grey text colour.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.ClassListBean

class ClassAdapter2(layoutResId: Int, data: List<ClassListBean.ClassesBean>) : BaseQuickAdapter<ClassListBean.ClassesBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ClassListBean.ClassesBean) {
        helper.setText(R.id.item_content,item.grade+item.name)
        val content=helper.getView<TextView>(R.id.item_content)
        // Both branches set every property, so a recycled row never keeps the previous entry's
        // highlight.
        if( item.isSelect){
            content.isSelected=true
            content.setTextColor(Color.parseColor("#FF7D4E"))
        }else{
            content.isSelected=false
            content.setTextColor(Color.parseColor("#666666"))
        }

    }
}
