/*
 * Shows each MutableWriteBean's content in an EditText, coloured by whether the item is marked
 * right. Editing is enabled only when readOnly is false.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.MutableWriteBean

class WriteResultAdapter(
    layoutResId: Int,
    data: List<MutableWriteBean>,
    private var readOnly: Boolean
) :
    BaseQuickAdapter<MutableWriteBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: MutableWriteBean) {
        val etContent = helper.getView<EditText>(R.id.et_content)
        etContent.setText(item.content)
        etContent.isEnabled = !readOnly
        // Each bind sets the colour for both cases, so a recycled view never keeps the previous
        // item's colour: one fixed colour when isRight is true, another otherwise.
        if (item.isRight)
            etContent.setTextColor(Color.parseColor("#2CC77E"))
        else
            etContent.setTextColor(Color.parseColor("#FF5A36"))
    }

    // The listener is accepted but not used
    fun setOnContentChangedListener(onTextChanged: OnContentChangedListener) {

    }

    interface OnContentChangedListener {
    }
}
