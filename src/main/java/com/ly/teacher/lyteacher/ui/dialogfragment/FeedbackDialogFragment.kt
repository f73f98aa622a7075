/*
 * Offers two feedback routes for a question: a message form and a customer-service chat. The
 * arguments bundle describing the question is needed for any button to respond. The message route
 * forwards the same bundle to FeedbackMsgDialogFragment. The service route builds a ConsultSource
 * whose product card links to the question view, opens the Unicorn service activity, and then also
 * starts KefuActivity. Both routes dismiss this dialog afterwards.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseKtDialogFragment
import com.ly.teacher.lyteacher.ui.activity.KefuActivity
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.ProductDetail
import com.qiyukf.unicorn.api.Unicorn

/**
 * 选择反馈方式的dialog提示窗
 * */
class FeedbackDialogFragment : BaseKtDialogFragment() {
    override fun getLayoutId(): Int {
        return R.layout.add_feedback_dialog
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When arguments are null, no listener is attached, so every button, cancel included, does
        // nothing and only an outside touch closes the dialog.
        val b = arguments
        if (b != null) {
            requireView().findViewById<TextView>(R.id.tv_message)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val dialogFragment = FeedbackMsgDialogFragment()
                        // The same Bundle instance is handed on, so the message dialog reads
                        // exactly the keys this dialog received.
                        dialogFragment.setArguments(b)
                        // activity!! throws if the fragment is no longer attached when the click
                        // arrives.
                        dialogFragment.show(activity!!.supportFragmentManager, null)
                        dismiss()
                    }
                })
            requireView().findViewById<TextView>(R.id.tv_service)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The source records the message screen's class name and the "消息" title as
                        // the origin of the consultation.
                        val source =
                                ConsultSource("com.ly.teacher.lyteacher.ui.fragment.MessageFragment", "消息", "custom information string")

                        // The query string is built from seven integer arguments, and getInt
                        // yields 0 for any absent key; for example, a missing "questionId"
                        // produces QuestionId=0. The keys differ in case ("questionId" versus
                        // "BigQuestionId"), so callers must use exactly these spellings.
                        val sb = StringBuilder()
                        sb.append("https://edu.example/edu-student/#/questionView?")
                                .append("QuestionId=")
                                .append(b.getInt("questionId"))
                                .append("&Source=")
                                .append(b.getInt("source"))
                                .append("&Complex=")
                                .append(b.getInt("complex"))
                                .append("&BigQuestionId=")
                                .append(b.getInt("BigQuestionId"))
                                .append("&SubQuestionId=")
                                .append(b.getInt("SubQuestionId"))
                                .append("&QuestionTypeId=")
                                .append(b.getInt("QuestionTypeId"))
                                .append("&ExaminationId=")
                                .append(b.getInt("ExaminationId"))
                        // 随客服会话发送的题目卡片
                        val builder =
                                ProductDetail.Builder().setTitle(b.getString("title") ?: "").setDesc(b.getString("content")?:"")
                                        .setPicture("https://cdn.example/common/logo.png")
                                        .setUrl(sb.toString())
                                        .setSendByUser(true).setAlwaysSend(true)
                        // The card is attached before the service activity opens. A missing title
                        // or content falls back to empty text rather than failing.
                        source?.productDetail = builder.build()
                        Unicorn.openServiceActivity(
                            activity,
                            "客服咨询",
                            source
                        )
                        // KefuActivity is started right after the service activity, and this
                        // dialog is dismissed only after both launches.
                        KefuActivity.show(context)
                        dismiss()
                    }
                })
            requireView().findViewById<TextView>(R.id.tv_cancel)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        dismiss()
                    }
                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
