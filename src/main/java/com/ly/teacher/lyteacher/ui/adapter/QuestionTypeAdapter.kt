/*
 * Binds one row per question type with its name, question count and error rate.
 */
package com.ly.teacher.lyteacher.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.WrongListQuestionType

class QuestionTypeAdapter(layoutResId: Int, data: MutableList<WrongListQuestionType>) :
    BaseQuickAdapter<WrongListQuestionType, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: WrongListQuestionType) {
        helper.setText(R.id.tv_name, item.typeName).setText(R.id.tv_question_type_question_count,"共${item.questionCount}题")
        // errorRate is a fraction turned into a truncated percent: 0.456 gives 45.6, cut to "45%".
        helper.setText(R.id.tv_question_type_error_rate,(item.errorRate * 100.0).toInt().toString() + "%")
    }
}
