/*
 * Shows a comma-separated list of image paths as swipeable DrawFragment pages, with a toolbar that
 * paints on, undoes, clears or rotates only the page on screen. Paint mode and pager swiping
 * exclude each other: turning paint on locks the pager, and turning it off unlocks the pager and
 * saves the page. Page swipes made by the user, back navigation and closing each post a JSON
 * SendSocketEvent on EventBus. A SavePicEvent saves every page.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.gson.JsonObject

import com.ly.teacher.lyteacher.MainActivity
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuActivity
import com.ly.teacher.lyteacher.bean.SavePicEvent
import com.ly.teacher.lyteacher.ui.adapter.DrawPictureAdapter
import com.ly.teacher.lyteacher.ui.fragment.DrawFragment
import com.blankj.utilcode.util.BarUtils
import com.ly.teacher.lyteacher.widget.NoTouchViewPager

import kotlin.jvm.JvmStatic

import me.alnerix.imaging.SendSocketEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import qiu.niorgai.StatusBarCompat

class DrawPictureActivity : BaseGuActivity() {

    /**
     * Holds one DrawFragment per path, in pager order. Toolbar handlers index it by currentItem
     * and cast each entry to DrawFragment, so it must hold only DrawFragments.
     */
    private val mFragmentList: MutableList<Fragment> = mutableListOf()

    /**
     * True while paint mode is on. The pager is then locked, and a back press saves the page
     * instead of leaving.
     */
    private var mPaintSelect: Boolean = false
    /**
     * Set only during a user drag, so jumping to a page in code (as initView does) sends no socket
     * message.
     */
    private var mManualDraging: Boolean = false

    /**
     * Saves every page with false, the same argument the paint toggle passes when paint mode ends.
     */
    @Subscribe
    fun onEvent(event: SavePicEvent) {
        mFragmentList.forEach {
            (it as DrawFragment).saveBitmap(false)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_draw_picture

    /**
     * Confirm posts closeActivity and starts MainActivity but never calls finish() here. Cancel
     * only dismisses the dialog.
     */
    private fun showMyDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("退出拍照上传功能，是否退出？")
            .setCancelable(true)
            .setPositiveButton("确认") { di, _ ->
                di.dismiss()
                val jsonObject = JsonObject()
                jsonObject.addProperty("action", "closeActivity")
                EventBus.getDefault().post(SendSocketEvent(jsonObject.toString()))
                startActivity(Intent(this@DrawPictureActivity, MainActivity::class.java))
            }.setNegativeButton("取消") { di, _ ->
                di.dismiss()
            }
        builder.create().show()
    }

    override fun initView() {
        mStateLayout.showSuccessView()
        //设置状态栏为透明
        StatusBarCompat.translucentStatusBar(this, true)
        //隐藏状态栏
        BarUtils.setStatusBarVisibility(this, false)

        // Swiping starts enabled because paint mode starts off.
        findViewById<NoTouchViewPager>(R.id.vp_layout).setTouchEnable(true)

        // A missing "filePath" extra throws here. For example, "a.jpg,b.jpg,c.jpg" with position 1
        // gives three pages and shows "2" over "/3".
        val filePath = intent.getStringExtra("filePath")!!
        val position = intent.getIntExtra("position", 0)
        val split = filePath.split(",")
        findViewById<TextView>(R.id.tv_num).text = (position + 1).toString()
        findViewById<TextView>(R.id.tv_all).text = "/${split.size}"
        // Clearing first keeps a second initView call from adding duplicate pages.
        mFragmentList.clear()
        split.forEachIndexed { index, s ->
            val fragment = DrawFragment()
            fragment.arguments = Bundle().also {
                it.putString("filePath", s)
                it.putInt("position", index)
            }
            mFragmentList.add(fragment)
        }

        val mAdapter = DrawPictureAdapter(supportFragmentManager, mFragmentList)
        findViewById<NoTouchViewPager>(R.id.vp_layout).adapter = mAdapter
        findViewById<NoTouchViewPager>(R.id.vp_layout).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // The counter updates on every page change. The socket message with the new index goes
            // out only when a user drag caused the change.
            override fun onPageSelected(position: Int) {
                findViewById<TextView>(R.id.tv_num).text = (position + 1).toString()
                if (mManualDraging) {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("action", "openImage")
                    jsonObject.addProperty("subAction", "isBeginDrag")
                    jsonObject.addProperty("data", position)
                    EventBus.getDefault().post(SendSocketEvent(jsonObject.toString()))
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // SETTLING leaves the flag unchanged, so the onPageSelected call that fires while a
            // fling settles still sees true. The flag drops only at IDLE.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mManualDraging = false
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mManualDraging = true
                }
            }

        })
        // This runs after the listener is attached, but mManualDraging is still false, so the
        // initial jump posts nothing.
        findViewById<NoTouchViewPager>(R.id.vp_layout).currentItem = position

        //画笔
        findViewById<ImageView>(R.id.iv_paint).setOnClickListener {
            findViewById<ImageView>(R.id.iv_paint).setBackgroundResource(R.drawable.shape_paint_select_bg)
            val fragment = mFragmentList[findViewById<NoTouchViewPager>(R.id.vp_layout).currentItem] as DrawFragment
            // Toggle. Off: disable painting, give back swiping and save the page. On: enable
            // painting and lock the pager so strokes don't turn pages.
            if (mPaintSelect) {
                mPaintSelect = false
                findViewById<ImageView>(R.id.iv_paint).setBackgroundColor(Color.TRANSPARENT)
                fragment.setPaintEnable(false, true)
                findViewById<NoTouchViewPager>(R.id.vp_layout).setTouchEnable(true)
                fragment.saveBitmap(false)
            } else {
                mPaintSelect = true
                fragment.setPaintEnable(true, true)
                findViewById<NoTouchViewPager>(R.id.vp_layout).setTouchEnable(false)
            }

        }
        //撤销
        findViewById<ImageView>(R.id.iv_repeal).setOnClickListener {
            // Undo, clear and rotate act only on the page on screen and always pass true.
            val fragment = mFragmentList[findViewById<NoTouchViewPager>(R.id.vp_layout).currentItem] as DrawFragment
            fragment.repeal(true)
        }
        //清除
        findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            val fragment = mFragmentList[findViewById<NoTouchViewPager>(R.id.vp_layout).currentItem] as DrawFragment
            fragment.clear(true)
        }
        //旋转
        findViewById<ImageView>(R.id.iv_rotate).setOnClickListener {
            val fragment = mFragmentList[findViewById<NoTouchViewPager>(R.id.vp_layout).currentItem] as DrawFragment
            fragment.rotate(true)
        }
        //返回
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            // Unlike the system back press, this button finishes at once without saving, even in
            // paint mode.
            val jsonObject = JsonObject()
            jsonObject.addProperty("action", "backActivity")
            EventBus.getDefault().post(SendSocketEvent(jsonObject.toString()))
            finish()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            showMyDialog()
        }


    }

    override fun onBackPressed() {
        // backActivity is posted on every back press, whether or not the activity then closes.
        val jsonObject = JsonObject()
        jsonObject.addProperty("action", "backActivity")
        EventBus.getDefault().post(SendSocketEvent(jsonObject.toString()))

        // In paint mode the page is saved with true and super isn't called, so this press doesn't
        // close the activity. mPaintSelect stays true.
        if (mPaintSelect) {
            val fragment = mFragmentList[findViewById<NoTouchViewPager>(R.id.vp_layout).currentItem] as DrawFragment
            fragment.saveBitmap(true)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun show(context: Context, filePath: String, currentPosition: Int) {
            context.startActivity(Intent(context, DrawPictureActivity::class.java).also {
                it.putExtra("filePath", filePath)
                it.putExtra("position", currentPosition)
            })
        }
    }

    override fun needScreen(): Boolean = false

    override fun getEventBusState(): Boolean = true

}
