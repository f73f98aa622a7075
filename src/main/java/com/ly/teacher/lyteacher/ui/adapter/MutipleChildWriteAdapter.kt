/*
 * Binds each answer item of a class summary into a read-only row: the answer text fills a disabled
 * EditText, and the item's share is shown as a whole percent.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.ClassTotalBean
import java.math.BigDecimal

class MutipleChildWriteAdapter(layoutResId: Int, data: MutableList<ClassTotalBean.ResultBean.AnswerListBean.ItemsBean>
) : BaseQuickAdapter<ClassTotalBean.ResultBean.AnswerListBean.ItemsBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ClassTotalBean.ResultBean.AnswerListBean.ItemsBean) {
        var etContent = helper.getView<EditText>(R.id.et_content)
        etContent.setText(item.answer)
        etContent.isEnabled = false
        // Shifting the decimal point on the value's string form keeps the printed digits, so 0.29
        // shows as 29%, and it truncates, so 0.375 shows as 37%.
        helper.setText(R.id.tv_percent,BigDecimal(item.percentage.toString()).movePointRight(2).toInt().toString() + "%")

    }
}
