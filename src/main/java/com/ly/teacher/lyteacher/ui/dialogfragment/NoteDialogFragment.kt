/*
 * Asks for confirmation when the user has not yet uploaded a photo or note, then reports the
 * choice over EventBus. The "content" argument picks the submit-homework wording when it equals
 * "提交作业" and the next-question wording otherwise, and "isPic" switches between photo and note
 * wording. The left button posts OpenNoteDialogEvent. The right button posts SubmitHwEvent or
 * NextEvent under the same test. Both then dismiss the dialog.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseKtDialogFragment
import com.ly.teacher.lyteacher.bean.NextEvent
import com.ly.teacher.lyteacher.bean.OpenNoteDialogEvent
import com.ly.teacher.lyteacher.bean.SubmitHwEvent
import org.greenrobot.eventbus.EventBus

class NoteDialogFragment: BaseKtDialogFragment() {
    override fun getLayoutId(): Int = R.layout.dialogfragment_note

    override fun isCanceledOnTouchOutside(): Boolean = true

    override fun isCenterGravity(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All texts and both click listeners are set only inside this block, so without arguments
        // the layout's defaults show and no click listener is attached.
        arguments?.let {
            val action = it.getString("content")
            val isPic = it.getBoolean("isPic", false)
            if (isPic) {
                requireView().findViewById<TextView>(R.id.tv_cancel).text = "拍照上传"
            }else {
                requireView().findViewById<TextView>(R.id.tv_cancel).text = "上传笔记"
            }
            requireView().findViewById<TextView>(R.id.title).text = "提示"
            // TextUtils.equals treats a missing (null) content as unequal, so that case falls to
            // the next-question branch.
            if (TextUtils.equals(action,"提交作业")) {
                if (isPic) {
                    requireView().findViewById<TextView>(R.id.content).text = "还未拍照上传作业，确定提交吗"
                }else {
                    requireView().findViewById<TextView>(R.id.content).text = "还未拍照上传笔记，确定提交作业吗"
                }
                requireView().findViewById<TextView>(R.id.tv_sure).text = "提交作业"
            }else {
                if (isPic) {
                    requireView().findViewById<TextView>(R.id.content).text = "还未拍照上传作业，确定进入下一题吗"
                }else {
                    requireView().findViewById<TextView>(R.id.content).text = "还未拍照上传笔记，确定进入下一题吗"
                }
                requireView().findViewById<TextView>(R.id.tv_sure).text = "下一题"
            }
            requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    //去上传
                    EventBus.getDefault().post(OpenNoteDialogEvent())
                    dismiss()
                }
            })
            requireView().findViewById<TextView>(R.id.tv_sure).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Repeats the test above so the event posted always matches the label shown on
                    // this button.
                    if (TextUtils.equals(action,"提交作业")) {
                        EventBus.getDefault().post(SubmitHwEvent())
                    }else {
                        EventBus.getDefault().post(NextEvent())
                    }
                    dismiss()

                }
            })
        }
    }
}
