/*
 * Shows a preview of an easy exam: its title, description, duration line and a vertical list of
 * images. The start method puts four strings into the intent, and initView reads them back. The
 * duration string is parsed as an integer and shown with the number and unit coloured. The url
 * string is split on commas into one ImageAdapter row per piece.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.LinearLayoutManager
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuActivity
import com.ly.teacher.lyteacher.ui.adapter.ImageAdapter
import kotlinx.android.synthetic.main.activity_preview_easy_exam.*
import qiu.niorgai.StatusBarCompat

class PreviewEasyExamActivity : BaseGuActivity() {


    override fun getLayoutId() = R.layout.activity_preview_easy_exam

    override fun initView() {
        mStateLayout.showSuccessView()
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.colorWhite))
        val title = intent.getStringExtra("title")
        val desc = intent.getStringExtra("desc")
        val time = intent.getStringExtra("time")
        val url = intent.getStringExtra("url")
        tv_title.text = title
        tv_desc.text = desc
        // time must be a decimal integer string: null throws via !!, and text such as "45 min"
        // throws NumberFormatException. Parsing also drops leading zeros, so "045" shows as 45.
        val str = "本次考试时长为：${Integer.parseInt(time!!)}分钟"
        val span = SpannableString(str)
        // Index 8 is the length of the fixed prefix "本次考试时长为：", so only the number and "分钟" are
        // coloured. For example, time "45" gives a 12-character string with indices 8 to 12
        // ("45分钟") coloured.
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFF7D4E")),
            8,
            str.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv_time.text = span

        // Each comma-separated piece becomes one row; a null url throws here.
        val split = url!!.split(",")
        val layoutAdapter = ImageAdapter(R.layout.item_preview_easy_exam_pic, split)

        rv_layout.layoutManager = LinearLayoutManager(this)
        rv_layout.adapter = layoutAdapter

        iv_back.setOnClickListener {
            finish()
        }
    }

    companion object {

        fun start(context: Context, title: String, desc: String, time: String, url: String) {
            val intent = Intent(context, PreviewEasyExamActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("desc", desc)
            intent.putExtra("time", time)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

}
