/*
 * Binds editable answer rows: each MutableWriteBean's content fills an EditText that stays
 * editable until the adapter is marked finished, and its text color shows whether the answer is
 * right. A caller can register an OnTextChanged listener through setOnTextChangeListener.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.MutableWriteBean

class MutipleWriteAdapter( layoutResId: Int, data: MutableList<MutableWriteBean>,isFinish:Boolean
) : BaseQuickAdapter<MutableWriteBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Read on every bind, so a change only reaches rows that are rebound afterwards.
     */
    var mIsFinish = isFinish

    override fun convert(helper: BaseViewHolder, item: MutableWriteBean) {
        var etContent = helper.getView<EditText>(R.id.et_content)
        etContent.setText(item.content)
        etContent.isEnabled = !mIsFinish
        // The color is chosen on every bind, so a recycled row always matches its current item.
        if (item.isRight){
            etContent.setTextColor(Color.parseColor("#2CC77E"))
        }else{
            etContent.setTextColor(Color.parseColor("#FF5A36"))
        }


    }
    /**
     * Null until setOnTextChangeListener is called.
     */
    private var mOnTextChanged: OnTextChanged? = null

    /**
     * 设置 Text 改变监听
     *
     * @param onTextChanged
     */
    fun setOnTextChangeListener(onTextChanged: OnTextChanged) {
        mOnTextChanged = onTextChanged
    }

    /**
     * Text 改变监听
     */
    interface OnTextChanged {
        fun afterTextChanged(content: String, position: Int)
    }
}
