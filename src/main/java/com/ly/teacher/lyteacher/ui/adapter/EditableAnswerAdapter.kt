/*
 * Binds a list of answer strings to rows whose EditText is either live or disabled, depending on
 * the constructor flag. Each bind first removes the TextWatcher stored in the EditText's tag and
 * then sets the new text. In editable mode it then attaches a new watcher that sends the edited
 * text, with the row position, to the registered OnAnswerChangedListener. Only the first row shows
 * a number label, taken from startNumber, so setStartNumber must run before that row is bound.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.MyApplication
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.utils.ActivityStackManager
import com.ly.teacher.lyteacher.utils.AppUtils

class EditableAnswerAdapter(layoutResId: Int, data: List<String>, editable: Boolean) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    private var listener: OnAnswerChangedListener? = null
    private val editable = editable
    private var startNumber = 1

    override fun convert(helper: BaseViewHolder, item: String) {
        val tvQuestionNo = helper.getView<TextView>(R.id.tv_questionNo)
        val etContent = helper.getView<EditText>(R.id.et_content)
        val mainLL = helper.getView<LinearLayout>(R.id.ll)
        // Every bind moves focus to the row layout and hides the keyboard of the top activity, so
        // a rebind can close an open keyboard.
        mainLL.requestFocus()
        AppUtils.hideKeyboard(
            ActivityStackManager.getInstance().getTopActivity(),
            MyApplication.getInstance()
        );
        // Drop the watcher left on a recycled view before the text is reset
        val old = etContent.getTag()
        if (old != null && old is TextWatcher) {
            etContent.removeTextChangedListener(old as TextWatcher?)
        }

        etContent.setText(item)
        // The position is read once here and captured by the watcher below, so edits report the
        // position the row had when it was bound.
        val position = helper.getAdapterPosition()

        // Only position 0 gets the number label and the unselected background. Every other row
        // hides the label and uses the underline background, so a recycled row never keeps the
        // first row's look.
        if (position === 0) {
            helper.setVisible(R.id.tv_number, true).setText(
                R.id.tv_number,
                "$startNumber."
            ).setBackgroundRes(R.id.fl_content, R.drawable.bg_edittext_unselected)
            AppUtils.setLeftDrawable(mContext, R.mipmap.mark_blue, tvQuestionNo)
        } else {
            helper.setVisible(R.id.tv_number, false)
                .setBackgroundRes(R.id.fl_content, R.drawable.bg_edittext_underline)
            AppUtils.setLeftDrawable(mContext, R.mipmap.mark, tvQuestionNo)
        }

        helper.addOnClickListener(R.id.fl_content)
            .addOnClickListener(R.id.fl_delete)
        // In the adapter library, setGone with true shows the view and false hides it, so
        // fl_content is visible only in editable mode.
        if (editable) {
            helper.setGone(R.id.fl_content, true)
            val textWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (listener != null) {
                        // The listener gets the full current text after each change, not the
                        // changed range.
                        listener!!.onAnswerChanged(position, s.toString())
                    }
                }
            }
            etContent.addTextChangedListener(textWatcher)
            // The watcher is stored in the tag so that the next bind of this view can find it and
            // remove it before calling setText.
            etContent.tag = textWatcher
        } else {
            etContent.isEnabled = false
            helper.setGone(R.id.fl_content, false)
        }
    }

    fun setStartNumber(startNumber: Int) {
        this.startNumber = startNumber
    }

    fun setListener(listener: OnAnswerChangedListener?) {
        this.listener = listener
    }

    interface OnAnswerChangedListener {
        fun onAnswerChanged(position: Int, text: String)
    }
}
