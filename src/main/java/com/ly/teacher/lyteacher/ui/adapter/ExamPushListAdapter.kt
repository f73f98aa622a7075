/*
 * Binds one push record: a sentence naming the teacher, class and student count, and a recall
 * state. An empty revokeTime with isSelf shows an underlined "撤回" link. An empty revokeTime
 * without isSelf hides both recall views. A set revokeTime shows the "已撤回" label. Taps on
 * tv_recall reach the item-child listener that ExamListAdapter registers.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.ExamPushListBean

/**
 * @desc  已推送
 */

class ExamPushListAdapter(layoutResId: Int, data: List<ExamPushListBean.ResultBean.DataBean.PushClassRecordsBean>) : BaseQuickAdapter<ExamPushListBean.ResultBean.DataBean.PushClassRecordsBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ExamPushListBean.ResultBean.DataBean.PushClassRecordsBean) {
        helper.setText(R.id.tv_push_info, "试卷已由[" + item.teacherName + "]推送给[" + item.gradeName + item.className + "]" + item.pushStudentCount + "名学生")
                .addOnClickListener(R.id.tv_recall)

        // revokeTime.substring(5, 16) needs at least 16 characters; for a timestamp in the form
        // yyyy-MM-dd HH:mm:ss it shows MM-dd HH:mm.
        if (TextUtils.isEmpty(item.revokeTime)) {
            //未撤回
            if (item.isSelf) {
                //可撤回

                val s1 = SpannableString("撤回")
                // The span covers both characters of "撤回", indices 0 to 2.
                s1.setSpan(UnderlineSpan(), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                helper.setGone(R.id.tv_recall, true)
                        .setGone(R.id.tv_withdrawn, false)
                        .setText(R.id.tv_recall, s1)

            } else {
                //不可撤回
                helper.setGone(R.id.tv_recall, false)
                        .setGone(R.id.tv_withdrawn, false)
            }
        } else {
            //已撤回
            helper.setGone(R.id.tv_recall, false)
                    .setGone(R.id.tv_withdrawn, true)
                    .setText(R.id.tv_withdrawn, "已撤回：" + item.revokeTime.substring(5, 16))
        }
    }


}
