/*
 * Binds each class into a row labelled with its grade followed directly by its name, and marks the
 * row selected and recolors its text when isSelect is set.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.ClassListBean

class WrongClassAdapter(layoutResId: Int, data: MutableList<ClassListBean.ClassesBean>
) : BaseQuickAdapter<ClassListBean.ClassesBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ClassListBean.ClassesBean) {
        helper.setText(R.id.tv_class,item.grade+item.name)
        var tv_class = helper.getView<TextView>(R.id.tv_class)
        // Both branches set the selection and the color, so a recycled row never carries over the
        // previous class's look.
        if (item.isSelect){
            tv_class.setSelected(true)
            tv_class.setTextColor(Color.parseColor("#FF7D4E"))

        }else{
            tv_class.setSelected(false)
            tv_class.setTextColor(Color.parseColor("#666666"))

        }
    }
}
