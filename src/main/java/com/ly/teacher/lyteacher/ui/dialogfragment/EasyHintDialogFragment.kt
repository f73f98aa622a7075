/*
 * Asks the teacher to confirm submission when some sub-questions have no answer. The caller passes
 * the question numbers in the "content" argument. Confirming posts an UploadPicEvent over EventBus
 * and closes the dialog, while cancelling or touching outside only closes it. The dialog is
 * centered on screen.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseKtDialogFragment
import com.ly.teacher.lyteacher.bean.UploadPicEvent
import org.greenrobot.eventbus.EventBus

/**
 * 确认是否上传的的dialog提示窗
 * */
class EasyHintDialogFragment : BaseKtDialogFragment() {
    override fun getLayoutId(): Int {
        return R.layout.easy_hint_dialog_layout
    }

    override fun isCenterGravity(): Boolean {
        return true
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments!!
        // This is a required argument: a missing bundle or a missing key throws at the !!
        // assertions.
        val content = bundle.getString("content")!!
        requireView().findViewById<TextView>(R.id.title).text = "提示"
        // The last character of content is dropped before it is shown, so "3,5," is displayed as
        // "3,5". content must therefore hold at least one character.
        requireView().findViewById<TextView>(R.id.content).text = "题号为"+content.substring(0,content.length-1)+"的小题答案尚未填写，是否确认提交？"
        requireView().findViewById<TextView>(R.id.tv_sure).text = "确定"
        requireView().findViewById<TextView>(R.id.tv_cancel).text = "取消"
        requireView().findViewById<TextView>(R.id.tv_sure).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // UploadPicEvent carries no data; confirming only signals whichever subscriber is
                // registered.
                EventBus.getDefault().post(UploadPicEvent())
                dismiss()
            }

        })
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
