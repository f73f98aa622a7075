/*
 * Lists exam images and online questions, one below the other, in two vertical RecyclerViews. The
 * start method packs a comma-separated image string and a serializable question list into the
 * intent. initView unpacks both, splitting the string into one image entry per piece and giving
 * the list to OnlineQuestionAdapter.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuActivity
import com.ly.teacher.lyteacher.bean.CreateEasyBean
import com.ly.teacher.lyteacher.ui.adapter.ImageAdapter
import com.ly.teacher.lyteacher.ui.adapter.OnlineQuestionAdapter
import kotlinx.android.synthetic.main.activity_preview_detail_easy_exam.*
import qiu.niorgai.StatusBarCompat
import java.io.Serializable

class PreviewDetailEasyExamActivity : BaseGuActivity() {


    override fun getLayoutId() = R.layout.activity_preview_detail_easy_exam

    override fun initView() {
        mStateLayout.showSuccessView()
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.colorWhite))

        // The url extra is required: starting without it throws here, before any list is shown.
        val url = intent.getStringExtra("url")!!
        // For example, "a,b,c" becomes three image rows; a trailing comma adds an empty last
        // entry.
        val split = url.split(",")
        val layoutAdapter = ImageAdapter(R.layout.item_preview_easy_exam_pic, split)

        rv_pic.layoutManager = LinearLayoutManager(this)
        rv_pic.adapter = layoutAdapter

        // start accepts any Serializable, but this cast needs an ArrayList of
        // EasyOnlineQuestionListBean; anything else throws ClassCastException when the screen
        // opens.
        val list =
            intent.getSerializableExtra("list") as ArrayList<CreateEasyBean.EasyOnlineQuestionListBean>

        val detailAdapter = OnlineQuestionAdapter(R.layout.item_preview_detail_easy_quest, list,false,false)

        rv_detail.layoutManager = LinearLayoutManager(this)
        rv_detail.adapter = detailAdapter

        iv_back.setOnClickListener {
            finish()
        }
    }

    companion object {

        /**
         * This is the entry point that sets both extras initView requires; url is the comma-joined
         * image list.
         */
        fun start(context: Context, url: String, list: Serializable) {
            val intent = Intent(context, PreviewDetailEasyExamActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("list", list)
            context.startActivity(intent)
        }
    }

}
