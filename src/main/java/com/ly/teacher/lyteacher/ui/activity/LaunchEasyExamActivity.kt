/*
 * Offers ways to start an easy exam. One row opens CreateEasyExamActivity, and the other only
 * shows a toast saying document upload is unsupported in the app. The screen closes itself when a
 * CreateEasySuccessEvent arrives, so a completed creation does not lead back here.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuActivity
import com.ly.teacher.lyteacher.bean.CreateEasySuccessEvent
import kotlinx.android.synthetic.main.activity_launch_easy_exam.*
import org.greenrobot.eventbus.Subscribe
import qiu.niorgai.StatusBarCompat

/**
 * 发起老师测试
 */
class LaunchEasyExamActivity : BaseGuActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_launch_easy_exam
    }

    override fun initView() {
        // Nothing is loaded here, so the success view is shown at once.
        mStateLayout.showSuccessView()
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.white))
        rl_launch.setOnClickListener{
            CreateEasyExamActivity.launch(this,0,false)
        }
        rl_word.setOnClickListener{
            Toast.makeText(this,"app暂不支持文档上传功能~",Toast.LENGTH_SHORT).show()
        }

        iv_back.setOnClickListener{
            finish()
        }

    }

    override fun getEventBusState(): Boolean {
        return true
    }

    /**
     * Closes this screen once exam creation reports success.
     */
    @Subscribe
    fun onEvent(event: CreateEasySuccessEvent) {
        finish()
    }

    companion object {

        /**
         * 跳转界面
         */
        fun start(context: Context) {
            context.startActivity(Intent(context,LaunchEasyExamActivity::class.java))
        }

        /**
         * 显示
         */
        @JvmStatic
        fun show(context: Context) {

            start(context)

        }

    }
}
