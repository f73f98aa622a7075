/*
 * Binds each question type into a row with its name, its total question count as 共N题, and its
 * error rate as a whole percent.
 */
package com.ly.teacher.lyteacher.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.WrongListQuestionType

class WrongChildAdapter(layoutResId: Int, data: MutableList<WrongListQuestionType>) :
    BaseQuickAdapter<WrongListQuestionType, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: WrongListQuestionType) {
        helper.setText(R.id.tv_title,item.typeName)
            .setText(R.id.tv_desc,"共"+item.questionCount +"题")
            .setText(R.id.tv_percent,(item.errorRate*100).toInt().toString() + "%")
    }
}
