/*
 * Shows an exam preview page in a WebView, built from the exam id passed in the intent, with a
 * back button and a try button. The try button opens ExamDetailActivity and forwards the same six
 * extras this screen read, unchanged. When the type is 22, the try button is hidden, so the screen
 * is preview only.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.content.Intent
import android.view.View
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuActivity
import com.ly.teacher.lyteacher.utils.AppUtils
import kotlinx.android.synthetic.main.activity_new_moka_pre_read.*
import qiu.niorgai.StatusBarCompat

class NewMoKaoPreReadActivity : BaseGuActivity() {

    override fun getLayoutId() = R.layout.activity_new_moka_pre_read

    override fun initView() {
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.colorWhite))
        mStateLayout.showSuccessView()

        // Without an examId extra this is -1, and the page still loads with -1 in the preview
        // path.
        val id  = intent.getIntExtra("examId",-1)
        val type = intent.getIntExtra("type", 1)
        val resourceId = intent.getIntExtra("resourceId", 0)
        val examName = intent.getStringExtra("examName")
        val bookVersion = intent.getStringExtra("bookVersion")
        val gradeName = intent.getStringExtra("gradeName")

        // Type 22 removes the only route to ExamDetailActivity; other types, including the default
        // 1, keep it.
        if(type == 22){
            tv_try.visibility = View.GONE
        }

        // WebView settings are configured before loadUrl, so the first page load already uses
        // them.
        AppUtils.configWebView(web_view)
        web_view.loadUrl("https://weixin.school.example/lyactivity/#/examPreview/${id}")

        iv_back.setOnClickListener {
            finish()
        }
        tv_try.setOnClickListener {
            val intent = Intent(this, ExamDetailActivity::class.java)
            intent.putExtra("examName", examName)
            intent.putExtra("examId", id)
            intent.putExtra("type", type)
            intent.putExtra("resourceId", resourceId)
            intent.putExtra("bookVersion", bookVersion)
            intent.putExtra("gradeName", gradeName)
            startActivity(intent)
        }
    }

}
