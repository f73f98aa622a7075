/*
 * Binds wrong-question results into rows with styled type, unit and question text, a month-day
 * date, the error rate as both a percent and a progress bar, the student count, and a choose icon.
 * Taps on iv_choose_class reach the adapter's child click listener.
 */
package com.ly.teacher.lyteacher.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.WrongTaskResultData
import com.ly.teacher.lyteacher.utils.AppUtils
import android.widget.ProgressBar

class ReadSentenceAdapter(layoutResId: Int, data: MutableList<WrongTaskResultData>
) : BaseQuickAdapter<WrongTaskResultData, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: WrongTaskResultData) {
        // createTime needs at least ten characters; characters 5 to 9 of a yyyy-MM-dd prefix
        // become MM月dd, and 日 is appended.
        helper.setText(R.id.tv_title, AppUtils.toStyledText(item.typeName))
            .setText(R.id.tv_date, item.createTime.substring(5, 10).replaceFirst("-", "月",false) + "日")
            .setText(R.id.tv_unit, AppUtils.toStyledText(item.unit))
            .setText(R.id.tv_desc,  AppUtils.toStyledText(item.questionContent))
            .setText(R.id.tv_percent, (item.errorRate *100).toInt().toString() + "%").setText(R.id.tv_count, "练习人数：" + item.studentCount + "人")
            .addOnClickListener(R.id.iv_choose_class)

        var progressBar = helper.getView<ProgressBar>(R.id.pb_layout)
        // errorRate is read as a fraction and truncated, so 0.456 gives 45 both in the text and on
        // the bar.
        progressBar.progress = ( item.errorRate*100).toInt()
        if (item.isChoose) {
            helper.setImageResource(R.id.iv_choose_class, R.mipmap.icon_choose);
        } else {
            helper.setImageResource(R.id.iv_choose_class, R.mipmap.icon_unchoose);
        }

    }
}
