/*
 * Confirms bringing a revoked homework back. onViewCreated sets the prompt and button texts,
 * cancel dismisses, and confirm sends the homeworkId argument to revokeHomework. On code 0 it
 * toasts success, posts RevokeEvent and dismisses. A failed code or a network error only toasts
 * and keeps the dialog open.
 */
package com.ly.teacher.lyteacher.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.alibaba.fastjson.JSONObject
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseKtDialogFragment
import com.ly.teacher.lyteacher.bean.BaseBean
import com.ly.teacher.lyteacher.bean.RevokeEvent
import com.ly.teacher.lyteacher.network.ActivityObserver
import com.ly.teacher.lyteacher.network.RxSchedulers
import kotlinx.android.synthetic.main.dialog_recall.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

/**
 * 恢复已撤销的作业：确认后作业回到检查列表，RevokeActivity 收到 RevokeEvent 后移除该行。
 */
class RevokeDialogFragment : BaseKtDialogFragment() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_recall
    }

    override fun isCenterGravity(): Boolean {
        return true
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // title, content, tv_cancel and tv_sure are dialog_recall's views reached through the
        // synthetic import. They need the fragment's view, so they are used here, in
        // onViewCreated.
        title.text = "提示"
        content.text = "恢复后，作业将重新出现在检查列表中。是否确定恢复？"
        tv_cancel.text = "取消"
        tv_sure.text = "确定"
        tv_cancel.setOnClickListener { dismiss() }
        tv_sure.setOnClickListener {
            val params = JSONObject()
            // Bundle.getInt gives 0 for a missing key, and null arguments also give 0, so
            // {"HomeworkId":0} is sent then.
            params["HomeworkId"] = arguments?.getInt("homeworkId") ?: 0
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString())
            api.revokeHomework(body).compose(RxSchedulers.applySchedulers()).subscribe(object : ActivityObserver<BaseBean>(null) {
                override fun onResult(bean: BaseBean?) {
                    if (bean != null && bean.code == 0) {
                        // activity is null once the dialog is detached, so each toast is skipped
                        // then. isAdded guards dismiss in the same way.
                        activity?.let { Toast.makeText(it, "恢复成功~", Toast.LENGTH_SHORT).show() }
                        EventBus.getDefault().post(RevokeEvent())
                        if (isAdded) dismiss()
                    } else {
                        activity?.let { Toast.makeText(it, "恢复失败~", Toast.LENGTH_SHORT).show() }
                    }
                }

                override fun handleError(e: Throwable?) {
                    super.handleError(e)
                    activity?.let { Toast.makeText(it, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show() }
                }
            })
        }
    }
}
