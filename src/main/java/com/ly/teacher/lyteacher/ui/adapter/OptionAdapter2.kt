/*
 * Fills each option's bar with the share of students who picked it. The row whose letter equals
 * the answer gets a different bar drawable and a visible image. setTotal and setAnswer only store
 * values, so call them before rows are bound or refresh afterwards.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.text.TextUtils
import android.widget.ProgressBar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.OptionBean

/**
 * Describe：选择题统计 选项adapter
 *
 */
class OptionAdapter2(layoutResId: Int, data: MutableList<OptionBean>) :
    BaseQuickAdapter<OptionBean, BaseViewHolder>(layoutResId, data) {
    private var total = 0
    private var answer = ""

    override fun convert(helper: BaseViewHolder, item: OptionBean) {
        helper.setText(R.id.tv_content, item.option)
        val progressBar = helper.getView<ProgressBar>(R.id.pb_layout)
        if (total != 0) {
            // With 7 of 20 students the share is 0.35 and the bar shows 35. When total is 0, the
            // bar is left as it was.
            val pro = (item.studentCount.toFloat() / total)
            progressBar.progress = (pro * 100).toInt()
        }
        //答案
        if (TextUtils.equals(letterAt(helper.layoutPosition), answer)) {
            progressBar.progressDrawable = mContext.resources.getDrawable(R.drawable.pro_drawable1)
            helper.setGone(R.id.img, true)
        } else {
            progressBar.progressDrawable = mContext.resources.getDrawable(R.drawable.pro_drawable2)
            helper.setGone(R.id.img, false)
        }
    }

    //下标转字母 从65（'A'）开始
    fun letterAt(i: Int): String {//0 1 2 3
        return (i + 65).toChar().toString()
    }

    fun setAnswer(answerContent: String) {
        answer = answerContent
    }

    fun setTotal(total: Int) {
        this.total = total
    }

}
