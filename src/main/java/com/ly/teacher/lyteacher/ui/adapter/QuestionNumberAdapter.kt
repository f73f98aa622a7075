/*
 * Shows only each sub-question's number followed by a dot in tv_number, with no click targets or
 * answer state; a questionNum of 3 shows "3.".
 */
package com.ly.teacher.lyteacher.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.CreateEasyBean

class QuestionNumberAdapter(
    layoutRes: Int,
    list: MutableList<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean>
) : BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean, BaseViewHolder>(
    layoutRes, list
) {
    override fun convert(helper: BaseViewHolder, item: CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean) {
        helper.setText(R.id.tv_number, "${item.questionNum}.")
    }
}
