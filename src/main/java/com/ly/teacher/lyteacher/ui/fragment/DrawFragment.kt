/*
 * Shows one image with a drawing board laid over it, and keeps that board in step with a remote
 * peer. Local actions (enable painting, undo, clear, rotate) change the PaletteView and, when
 * asked, post a SendSocketEvent on EventBus carrying an "opImage" JSON command. Incoming strokes
 * arrive as PathBean JSON through draw, which maps them onto the board. saveBitmap crops a
 * screenshot of the window to the board's on-screen rectangle and writes it as a JPEG. Every view
 * lookup goes through getView()!!, so these methods must only be called between onViewCreated and
 * view destruction.
 */
package com.ly.teacher.lyteacher.ui.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.utils.AppUtils
import com.ly.teacher.lyteacher.utils.BaseFragment
import com.ly.teacher.lyteacher.utils.DensityUtils
import com.ly.teacher.lyteacher.widget.PaletteView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import me.alnerix.imaging.PathBean
import me.alnerix.imaging.SendSocketEvent

import org.greenrobot.eventbus.EventBus

class DrawFragment : BaseFragment() {
    private val TAG = "DrawFragment"

    /**
     * Path of the image being annotated, read from the arguments. Glide and the PaletteView use
     * it, and draw and rotate decode the file again on each call to get its pixel size.
     */
    var mFilePath: String = ""
    /**
     * Grows by 90 on every rotate call and is never wrapped back, so it runs 90, 180, 270, 360,
     * 450 and so on; only its value modulo 180 picks the scaling direction.
     */
    var mCurrentDegree: Float = 0f

    var mPosition = 0

    var mRootWidth = 0
    var mRootHeight = 0

    var mFocusX = 0f
    var mFocusY = 0f

    var mScale = 1f

    override fun initView() {

    }

    override fun getSuccView(): View {
        // Inflated with no parent, so the layout's root layout parameters are not applied here.
        val view = LayoutInflater.from(mContext).inflate(R.layout.fragment_draw, null, false)
        return view

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getStateLayout().showSuccessView()
        // Requires a "filePath" argument; if the arguments or that key are missing, the !! throws
        // a NullPointerException. A missing "position" just reads as 0.
        mFilePath = arguments?.getString("filePath")!!
        mPosition = arguments?.getInt("position")!!

        // The same file is loaded into the background ImageView and handed to the PaletteView, so
        // both layers refer to one image.
        Glide.with(mContext).load(mFilePath).into(getView()!!.findViewById<ImageView>(R.id.iv_pic)!!)
        getView()!!.findViewById<PaletteView>(R.id.pv_canvas)!!.setFilePath(mFilePath)
    }

    /**
     * Any exception in capturing or cropping shows the failure toast. The file itself is written
     * only when a bitmap was captured, and onSaveBitmap handles its own IO errors.
     */
    fun saveBitmap(isFinish: Boolean) {
        try {
            var paletteView: PaletteView = getView()!!.findViewById(R.id.pv_canvas) as PaletteView

            var mBitmap = getAndroidBitmap(paletteView)
            if (mBitmap != null) {
                onSaveBitmap(mBitmap, isFinish)
            }

        } catch (e: Exception) {
            Toast.makeText(mContext, "图片保存失败", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * Passing false for needSendSocket applies the change only on this device. Passing true also
     * sends it to the peer, with data 1 for enabled and 0 for disabled.
     */
    fun setPaintEnable(enable: Boolean, needSendSocket: Boolean) {
        getView()!!.findViewById<PaletteView>(R.id.pv_canvas)!!.setTouchEnable(enable)
        if (needSendSocket) {
            var jsonObject = JsonObject()
            jsonObject.addProperty("action", "opImage")
            jsonObject.addProperty("subAction", "canUsePaint")
            if (enable) {
                jsonObject.addProperty("data", 1)
            } else {
                jsonObject.addProperty("data", 0)
            }
            EventBus.getDefault().post(SendSocketEvent(jsonObject.toString()))
        }
    }

    /**
     * Undoes the last stroke on the board and, if asked, sends a "cancelDoodle" command so the
     * peer does the same.
     */
    fun repeal(needSendSocket: Boolean) {
        getView()!!.findViewById<PaletteView>(R.id.pv_canvas)!!.undo()
        if (needSendSocket){
            var jsonObject = JsonObject()
            jsonObject.addProperty("action","opImage")
            jsonObject.addProperty("subAction","cancelDoodle")
            EventBus.getDefault().post(SendSocketEvent(jsonObject.toString()))
        }
    }


    fun clear(needSendSocket: Boolean) {
        getView()!!.findViewById<PaletteView>(R.id.pv_canvas)!!.clear()
        if (needSendSocket) {
            var jsonObject: JsonObject = JsonObject()
            jsonObject.addProperty("action", "opImage")
            jsonObject.addProperty("subAction", "clearDoodle")
            EventBus.getDefault().post(SendSocketEvent(jsonObject.toString()))
        }
    }

    /**
     * Replays one remote stroke on the board. The image is fitted into the board either by width
     * or by height, and the stroke is scaled from the width or height stored in the PathBean, then
     * shifted by the letterbox offset.
     */
    fun draw(json: String?) {
        var pathBean = Gson().fromJson<PathBean>(json, PathBean::class.java)
        // The board is the full screen width minus 120dp, and the full screen height.
        var widthPx: Int = AppUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 120f)
        var heightPx: Int = AppUtils.getScreenHeight(mContext)
        var bitmap = BitmapFactory.decodeFile(mFilePath)

        var dx: Int = 0
        var dy: Int = 0
        var scale = 1f
        // Example: with a 1680x1080 board and a 2000x1000 image, 2.0 > 1.556, so the width fills
        // the board and dy = (1080 - 1000*1680/2000)/2 = 120. If pathBean.width is 840, scale is 2
        // and a point (100, 50) lands at (200, 170).
        if (bitmap!!.width.toFloat() / bitmap!!.height > widthPx.toFloat() / heightPx) {//图片宽高比大于画板，图片宽填充屏幕
            // These are integer operations, so the fitted height and the halved gap are truncated
            // before they are used as an offset.
            dy = (heightPx - bitmap!!.height * widthPx / bitmap!!.width) / 2
            scale = widthPx.toFloat() / pathBean.width

        } else {//图片宽高比小于画板，图片高填充屏幕
            dx = (widthPx - bitmap!!.width * heightPx / bitmap!!.height) / 2
            scale = heightPx.toFloat() / pathBean.height
        }
        var i = 0
        // The first point starts the path, the last one ends it and every point in between extends
        // it. A list with one point gets only firstPoint, and an empty list draws nothing.
        pathBean!!.pointList.forEach {
            if (i == 0) {
                getView()!!.findViewById<PaletteView>(R.id.pv_canvas)!!.firstPoint((it.x * scale) + dx, (it.y * scale) + dy)
            } else if (i == pathBean!!.pointList.size - 1) {
                getView()!!.findViewById<PaletteView>(R.id.pv_canvas)!!.lastPoint((it.x * scale) + dx, (it.y * scale) + dy)
            } else {
                getView()!!.findViewById<PaletteView>(R.id.pv_canvas)!!.drawPath((it.x * scale) + dx, (it.y * scale) + dy)
            }
            i++
        }
    }

    /**
     * Turns the whole root layout a further 90 degrees and rescales it so the turned image fits
     * the screen. If asked, it sends "rotatingDoodle" once the animation set ends. If the file
     * cannot be decoded, nothing happens.
     */
    fun rotate(needSendSocket: Boolean) {

        try {

            var mBitmap = BitmapFactory.decodeFile(mFilePath)
            if (mBitmap != null) {
                var animator = ObjectAnimator.ofFloat(getView()!!.findViewById<RelativeLayout>(R.id.rl_root), "rotation", mCurrentDegree, mCurrentDegree + 90)
                mCurrentDegree += 90
                animator.setDuration(10)
                animator.start()
                // The factor is the screen height over the bitmap width. In a quarter turn the
                // image width runs along the screen height, so the image fills it; for example, a
                // 1080 screen height and a 2160-wide image give 0.5.
                var scale = AppUtils.getScreenHeight(mContext).toFloat() / mBitmap.width
                // After a turn to 180, 360 and so on, the layout is upright or upside down, so the
                // scale returns from the factor to 1. After a turn to 90, 270 and so on, it goes
                // from 1 to the factor.
                if (mCurrentDegree % 180 == 0f) {
                    var animatorX = ObjectAnimator.ofFloat(getView()!!.findViewById<RelativeLayout>(R.id.rl_root), "scaleX", scale, 1f)
                    animatorX.setDuration(10)
                    animatorX.start()
                    var animatorY = ObjectAnimator.ofFloat(getView()!!.findViewById<RelativeLayout>(R.id.rl_root), "scaleY", scale, 1f)
                    animatorY.setDuration(10)
                    animatorY.start()
                    var set = AnimatorSet()

                    set.play(animator).with(animatorX).with(animatorY)
                    set.start()

                    // The peer is notified from onAnimationEnd, so the command is sent only after
                    // the local rotation and scaling have played.
                    set.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            if (needSendSocket) {
                                var jsonObject = JsonObject()
                                jsonObject.addProperty("action", "opImage")
                                jsonObject.addProperty("subAction", "rotatingDoodle")
                                EventBus.getDefault().post(SendSocketEvent(jsonObject.toString()))
                            }
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                        }

                        override fun onAnimationStart(animation: Animator?) {
                        }

                    })
                } else {
                    var animatorX = ObjectAnimator.ofFloat(getView()!!.findViewById<RelativeLayout>(R.id.rl_root), "scaleX", 1f, scale)
                    animatorX.setDuration(10)
                    animatorX.start()
                    var animatorY = ObjectAnimator.ofFloat(getView()!!.findViewById<RelativeLayout>(R.id.rl_root), "scaleY", 1f, scale)
                    animatorY.setDuration(10)
                    animatorY.start()
                    var set = AnimatorSet()

                    set.play(animator).with(animatorX).with(animatorY)
                    set.start()

                    set.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            if (needSendSocket) {
                                var jsonObject = JsonObject()
                                jsonObject.addProperty("action", "opImage")
                                jsonObject.addProperty("subAction", "rotatingDoodle")
                                EventBus.getDefault().post(SendSocketEvent(jsonObject.toString()))
                            }
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                        }

                        override fun onAnimationStart(animation: Animator?) {
                        }

                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun reLoad() {
    }

    /**
     * 获取图片
     */
    fun getAndroidBitmap(view: View): Bitmap? {

        // Takes the decor view's drawing cache as a snapshot of the whole window, then crops it to
        // the given view's position and size on screen. It returns null when no cache could be
        // built.
        var mBitmap: Bitmap? = null
        //获取当前activity的decorView
        var mContentView = mContext.getWindow().getDecorView();
        //使decorView可以进行绘制缓存
        mContentView.setDrawingCacheEnabled(true)
        //开始缓存绘制
        mContentView.buildDrawingCache()


        mBitmap = mContentView.getDrawingCache()




        //获取当前屏幕截图
        if (mBitmap != null) {
            // getLocationOnScreen overwrites this array. The crop below uses the view's screen
            // location and size.
            var location: IntArray = intArrayOf(DensityUtils.dp2px(mContext, 60f), 0)
            view.getLocationOnScreen(location)
            // If the view's on-screen rectangle does not fit inside the snapshot, createBitmap
            // throws an IllegalArgumentException, which saveBitmap catches.
            mBitmap = Bitmap.createBitmap(mBitmap, location[0], location[1], view.getWidth(), view.getHeight())
            //停止缓存绘制
            mContentView.setDrawingCacheEnabled(false);
        }

        return mBitmap
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a subfolder of the app's external Downloads
     * directory. mkdir creates only that last folder level.
     */
    private fun onSaveBitmap(mBitmap: Bitmap, isFinish: Boolean) {
        val dir = File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Boohee");
        if (!dir.exists()) {
            dir.mkdir()
        }
        // Uses the current time in milliseconds as the file name, so each save makes a new file.
        val currentTime = System.currentTimeMillis()
        val fileName = "$currentTime.jpg"
        val file = File(dir, fileName)
        try {
            FileOutputStream(file).use { out ->
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            // The activity is closed only after the write succeeded; an IOException keeps it open
            // and shows the toast.
            if (isFinish) {
                activity?.finish()
            }
        } catch (e: IOException) {
            Toast.makeText(mContext, "图片保存失败", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }


}
