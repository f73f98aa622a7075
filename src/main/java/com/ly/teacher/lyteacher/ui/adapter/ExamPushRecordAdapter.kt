/*
 * Shows one push record per row as a sentence naming the teacher, grade, class and student count.
 * It then picks one of three states for the revoke area: an underlined revoke link, nothing, or
 * the time the push was revoked.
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
 * 推送记录列表适配器
 *
 */
class ExamPushRecordAdapter(layoutResId: Int, data: MutableList<ExamPushListBean.ResultBean.DataBean.PushClassRecordsBean>) : BaseQuickAdapter<ExamPushListBean.ResultBean.DataBean.PushClassRecordsBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ExamPushListBean.ResultBean.DataBean.PushClassRecordsBean) {
        helper.setText(R.id.tv_content, "试卷已由[" + item.teacherName + "]推送给[" + item.gradeName + item.className + "]" + item.pushStudentCount + "名学生")
                .addOnClickListener(R.id.tv_list_item_exam_push_record_revoke)
        if (TextUtils.isEmpty(item.revokeTime)) {
            // isSelf is compared with true, so a null value acts like false and hides the link.
            if (item.isSelf == true) {
                val spanny = SpannableString("撤回")
                // The span covers indices 0 to 2, which is both characters of the label.
                spanny.setSpan(UnderlineSpan(), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                helper.setGone(R.id.tv_list_item_exam_push_record_revoke, true)
                        .setGone(R.id.tv_list_item_exam_push_record_revoke_time, false)
                        .setText(R.id.tv_list_item_exam_push_record_revoke, spanny)
            } else {
                helper.setGone(R.id.tv_list_item_exam_push_record_revoke, false)
                        .setGone(R.id.tv_list_item_exam_push_record_revoke_time, false)
            }
        } else {
            helper.setGone(R.id.tv_list_item_exam_push_record_revoke, false)
                    .setGone(R.id.tv_list_item_exam_push_record_revoke_time, true)
                    .setText(R.id.tv_list_item_exam_push_record_revoke_time, "已撤回：" + item.revokeTime.substring(5, 16))
        }
    }

}
