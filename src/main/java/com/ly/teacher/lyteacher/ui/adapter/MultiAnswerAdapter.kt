package com.ly.teacher.lyteacher.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.CreateEasyBean

/**
 * Sub-questions of a one-blank fill-in question: the answer is typed, accepted answers separated by
 * "|"; iv_add (a child click) prepares a slot for one more answer.
 */
class MultiAnswerAdapter(
    layoutRes: Int,
    list: MutableList<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean>,
    private val editable: Boolean
) : BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean, BaseViewHolder>(
    layoutRes, list
) {
    override fun convert(helper: BaseViewHolder, item: CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean) {
        helper.setText(R.id.tv_number, "${item.questionNum}.")
            .setGone(R.id.iv_add, editable)
            .addOnClickListener(R.id.iv_add)
        val etAnswer = helper.getView<EditText>(R.id.et_answer)
        // The watcher of the row's previous item goes before the text is set.
        val old = etAnswer.tag
        if (old is TextWatcher) {
            etAnswer.removeTextChangedListener(old)
        }
        etAnswer.setText(item.rightAnswer)
        etAnswer.isEnabled = editable
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                item.rightAnswer = editable.toString()
            }
        }
        etAnswer.addTextChangedListener(watcher)
        etAnswer.tag = watcher
    }
}
