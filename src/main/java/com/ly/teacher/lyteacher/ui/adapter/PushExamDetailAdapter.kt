/*
 * Binds each big question of an exam into a row showing its title, its sub-question count with the
 * label 小题, and a chosen or unchosen icon taken from its isChoose flag.
 */
package com.ly.teacher.lyteacher.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.ExamByIdBean

class PushExamDetailAdapter(layoutResId: Int, data: MutableList<ExamByIdBean.DataBean.BigQuestionlistBean>
) : BaseQuickAdapter<ExamByIdBean.DataBean.BigQuestionlistBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ExamByIdBean.DataBean.BigQuestionlistBean) {
        helper.setText(R.id.tv_title_name,item.questionTitle)
            .setText(R.id.tv_desc,item.subQuestionList.size.toString() + "小题")

        // Both branches set the icon, so a recycled row never keeps the previous item's choice.
        if (item.isChoose) {
            helper.setImageResource(R.id.iv_choose, R.mipmap.exam_choose);
        } else {
            helper.setImageResource(R.id.iv_choose, R.mipmap.exam_unchoose);
        }

    }
}
