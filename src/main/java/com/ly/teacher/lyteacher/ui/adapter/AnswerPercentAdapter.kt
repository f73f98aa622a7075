/*
 * Binds each answer item to a row: its answer text goes into a disabled EditText and its
 * fractional percentage is shown as a whole-number percent label.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.ClassTotalBean

class AnswerPercentAdapter(layoutResId: Int, data: List<ClassTotalBean.ResultBean.AnswerListBean.ItemsBean>) :
    BaseQuickAdapter<ClassTotalBean.ResultBean.AnswerListBean.ItemsBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ClassTotalBean.ResultBean.AnswerListBean.ItemsBean) {
        val etContent: EditText = helper.getView(R.id.et_content)
        etContent.setText(item.answer)
        etContent.isEnabled = false
        // The percentage is scaled by 100 through BigDecimal and then cut to an Int, which
        // truncates rather than rounds. For example, 0.375 becomes 37.5 and is shown as "37%".
        helper.setText(R.id.tv_percent, (item.percentage.toString().toBigDecimal().movePointRight(2).toInt()).toString() + "%")
    }
}
