/*
 * Draws each answer option of a single-choice question as a bar showing the share of students who
 * picked it, and marks the correct one. Callers pass the total through setSum and the correct
 * letter through setRightAnswer. The setters do not refresh the list, so call them before binding
 * or notify afterwards.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.text.TextUtils
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.OptionBean

class WrongSingleChooseAdapter(layoutResId: Int, data: MutableList<OptionBean>) : BaseQuickAdapter<OptionBean, BaseViewHolder>(layoutResId, data) {

    var mSum = 0
    var mAnswerContent = ""

    fun setRightAnswer(answerContent: String) {
        mAnswerContent = answerContent
    }

    fun setSum(sum: Int) {
        mSum = sum
    }

    override fun convert(helper: BaseViewHolder, item: OptionBean) {
        helper.setText(R.id.tv_select, item.option)
        val progress = helper.getView<ProgressBar>(R.id.pb_layout)
        // A zero total would divide by zero, so the bar is left empty instead.
        if (mSum != 0) {
            // For example, studentCount 3 with mSum 8 gives 0.375, and the bar shows 37 because
            // toInt truncates.
            val rl = item.studentCount.toFloat() / mSum
            progress.progress = (rl * 100).toInt()
        } else {
            progress.progress = 0
        }
        // The correct answer is matched by the row's position turned into a letter, not by
        // item.option, so mAnswerContent must be a capital letter such as "B" for the second row.
        if (TextUtils.equals(getOption(helper.layoutPosition), mAnswerContent)) {
            progress.progressDrawable = mContext.resources.getDrawable(R.drawable.right_progress_bg)
            // setGone with true shows the correct-answer marker, and false in the other branch
            // hides it again on recycled rows.
            helper.setGone(R.id.iv_right, true)
        } else {
            progress.progressDrawable = mContext.resources.getDrawable(R.drawable.wrong_progress_bg)
            helper.setGone(R.id.iv_right, false)
        }
    }

    // Option letter for a position: 0 -> "A", 1 -> "B", ...
    fun getOption(layoutPosition: Int): String {
        val temp = 65 + layoutPosition
        return temp.toChar().toString() + ""
    }


}
