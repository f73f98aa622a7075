/*
 * Shows up to four pictures whose paths arrive as one comma-joined string, and links each of them
 * to an external picture editor and a remote display. Tapping a picture opens TRSPictureEditor at
 * that index and posts an "openImage" message as a SendSocketEvent, which leaves the socket itself
 * to whatever handles that event. The edited file comes back as a ChangePicEvent, which replaces
 * the path and reloads its view. Incoming ReceiveSocketEvent actions "minimize" and "restore" show
 * or dismiss a blocking dialog kept in mDialog. Each way out through back, the exit dialog or the
 * ban dialog sends "closeActivity" before posting CloseWebSocketEvent.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.text.TextUtils
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuActivity
import com.blankj.utilcode.util.BarUtils
import com.ly.teacher.lyteacher.utils.FileUtils

import java.io.File

import kotlinx.android.synthetic.main.activity_look_picture.*

import me.alnerix.imaging.ChangePicEvent
import me.alnerix.imaging.CloseActivityEvent
import me.alnerix.imaging.CloseIMEDialogEvent
import me.alnerix.imaging.CloseLookDialogEvent
import me.alnerix.imaging.CloseWebSocketEvent
import me.alnerix.imaging.FinishEvent
import me.alnerix.imaging.ReceiveSocketEvent
import me.alnerix.imaging.SendSocketEvent
import me.alnerix.imaging.TRSPictureEditor

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import qiu.niorgai.StatusBarCompat

/**
 * LookPictureActivity  查看图片页面
 */
class LookPictureActivity : BaseGuActivity() {

    /**
     * Holds only the dialog built by showBanDialog. The exit dialog from showMyDialog is never
     * stored here, so CloseLookDialogEvent and "restore" cannot dismiss it.
     */
    private var mDialog: AlertDialog? = null

    /**
     * The index in this list is the position shared by the image views, the editor and the socket
     * "data" field.
     */
    var mPathList = mutableListOf<String>()//当前页面图片列表
    /**
     * Keeps the raw comma-joined extra. The editor always receives this string, not mPathList, so
     * paths replaced by ChangePicEvent are not reflected in it.
     */
    var    mFilePath = ""
    var    mImgUrl = ""


    /**
     * 图片编辑后替换对应位置的图片
     */
    @Subscribe
    fun onEvent(event: ChangePicEvent) {

        // Guards the index. For example, with two pictures a ChangePicEvent for position 3 is
        // ignored. Positions above 3 update the list but match no view.
        if (mPathList.size > event.position) {
            mPathList[event.position] = event.filePath
            when(event.position){
                0->{
                    Glide.with(this).load(mPathList[0]).into(iv_one)
                }
                1->{
                    Glide.with(this).load(mPathList[1]).into(iv_two)
                }
                2->{
                    Glide.with(this).load(mPathList[2]).into(iv_three)
                }
                3->{
                    Glide.with(this).load(mPathList[3]).into(iv_four)
                }
            }
        }
    }

    override fun initView() {
        mStateLayout.showSuccessView()
        StatusBarCompat.translucentStatusBar(this, true)
        BarUtils.setStatusBarVisibility(this, false)

        // The !! throws if the extra is missing, so callers should start this screen through
        // show().
        mFilePath = intent.getStringExtra("filePath")!!
        mImgUrl = intent.getStringExtra("imgUrl")!!
        // A string with no comma gives one entry, which opens the editor at once below, before any
        // picture is tapped.
        val list = mFilePath.split(",")
        mPathList.clear()
        list.forEach {
            mPathList.add(it)
        }
        if (mPathList.size == 1){
            openDrawActivity(0)
        }

        // Sizes above four match no branch, so no picture is loaded. For one picture, iv_two and
        // ll_bottom are hidden, and for two pictures only ll_bottom is hidden.
        when (mPathList.size) {
            1 -> {
                Glide.with(this).load(mPathList[0]).into(iv_one)
                iv_two.visibility = View.GONE
                ll_bottom.visibility = View.GONE
            }
            2 -> {
                Glide.with(this).load(mPathList[0]).into(iv_one)
                Glide.with(this).load(mPathList[1]).into(iv_two)
                ll_bottom.visibility = View.GONE
            }
            3, 4 -> {
                Glide.with(this).load(mPathList[0]).into(iv_one)
                Glide.with(this).load(mPathList[1]).into(iv_two)
                Glide.with(this).load(mPathList[2]).into(iv_three)
                if (mPathList.size == 4) {
                    Glide.with(this).load(mPathList[3]).into(iv_four)
                }
            }
        }

        // Each click opens the editor first and then tells the remote side which index is being
        // drawn on, using the same index in both calls.
        iv_one.setOnClickListener {
            openDrawActivity(0)
            run {
                val sendJson = JsonObject()
                sendJson.addProperty("action","openImage")
                sendJson.addProperty("subAction","isBeginDraw")
                sendJson.addProperty("data",0)
                sendSocketMessage(sendJson.toString())
            }
        }

        iv_two.setOnClickListener {

            openDrawActivity(1)

                run {
                    val sendJson = JsonObject()
                    sendJson.addProperty("action","openImage")
                    sendJson.addProperty("subAction","isBeginDraw")
                    sendJson.addProperty("data",1)
                    sendSocketMessage(sendJson.toString())
                }
        }

        iv_three.setOnClickListener {

            openDrawActivity(2)

                run {
                    val sendJson = JsonObject()
                    sendJson.addProperty("action","openImage")
                    sendJson.addProperty("subAction","isBeginDraw")
                    sendJson.addProperty("data",2)
                    sendSocketMessage(sendJson.toString())
                }
        }

        iv_four.setOnClickListener {

            // With three pictures iv_four stays visible but empty, so this check keeps a tap on it
            // from opening an index that does not exist.
            if (mPathList.size == 4) {
                openDrawActivity(3)

                    run {
                        val sendJson = JsonObject()
                        sendJson.addProperty("action","openImage")
                        sendJson.addProperty("subAction","isBeginDraw")
                        sendJson.addProperty("data",3)
                        sendSocketMessage(sendJson.toString())
                    }
            }
        }

        iv_close.setOnClickListener {
            showMyDialog()
        }
    }

    /**
     * Sets the editor style before every edit call, then opens the editor on the whole path string
     * at the given position.
     */
    private fun openDrawActivity(position:Int) {

        val style = 375
        TRSPictureEditor.setStyle(style)

        TRSPictureEditor.edit(this, mFilePath, position)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_look_picture
    }

    private fun showMyDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("退出拍照上传功能，是否退出？")
        builder.setCancelable(true)

        // The "closeActivity" message is posted ahead of CloseWebSocketEvent, so it is handed off
        // before the socket is asked to close.
        builder.setPositiveButton("确认") { dialog, _ ->
            dialog.dismiss()

            val json = JsonObject()
            json.addProperty("action","closeActivity")
            sendSocketMessage(json.toString())

            EventBus.getDefault().post(CloseWebSocketEvent())
            finish()
        }

        builder.setNegativeButton("取消") { dialog, _ ->
            dialog.dismiss()
        }

        val alert = builder.create()
        alert.show()
    }

    override fun needScreen(): Boolean {
        return false
    }

    override fun getEventBusState(): Boolean {
        return true
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the "Boohee" folder under the app's external Downloads directory, then posts
        // FinishEvent for other subscribers.
        FileUtils.deleteDirectory(File(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Boohee").absolutePath)
        EventBus.getDefault().post(FinishEvent())
    }

    /**
     * 返回按钮事件
     */
    override fun onBackPressed() {
        // Does the same as the exit dialog's confirm button, without asking first.
        val json = JsonObject()
        json.addProperty("action","closeActivity")
        sendSocketMessage(json.toString())
        EventBus.getDefault().post(CloseWebSocketEvent())
        super.onBackPressed()
    }

    @Subscribe
    fun onEvent(event: CloseActivityEvent) {
        finish()
    }

    /**
     * 收到关闭弹框事件
     */
    @Subscribe
    fun onEvent(event: CloseLookDialogEvent) {
        // Dismisses the ban dialog only while it is showing.
        if (mDialog!=null){
            if (mDialog!!.isShowing){
                mDialog!!.dismiss()
            }
        }
    }

    private fun sendSocketMessage(json: String) {
        EventBus.getDefault().post(SendSocketEvent(json))
    }

    /**
     * 收到web socket  返回数据
     */
    @Subscribe
    fun onEvent(event: ReceiveSocketEvent) {

        // TextUtils.equals also accepts a null action, which matches neither branch.
        if (TextUtils.equals("restore", event.action)) {//电脑端 还原窗口
            //关闭窗口已被收起的弹框

            if (mDialog!=null){
                if (mDialog!!.isShowing){
                    mDialog!!.dismiss()
                }
            }
        } else if (TextUtils.equals("minimize", event.action)) {
            //最小化     显示禁止手机端进入的弹框
            showBanDialog()
        }

    }

    /**
     * 弹框提醒 电脑端窗口已被收起
     */
    private fun showBanDialog() {

        // The dialog cannot be cancelled, so the user must choose between restoring the remote
        // window and ending the session.
        val builder = AlertDialog.Builder(this)
        builder.setMessage("电脑端展示窗口已被收起")
        builder.setCancelable(false)

        builder.setPositiveButton("展开图片") { dialog, _ ->

            dialog.dismiss()

            val text = "restore"

            // This builds the same {"action": ...} shape as the Gson messages, but with fastjson.
            val sendJson = JSONObject()
            sendJson.put("action", text)
            EventBus.getDefault().post(SendSocketEvent(sendJson.toString()))

            EventBus.getDefault().post(CloseIMEDialogEvent())


        }
        // Ends the session the same way as the exit dialog's confirm button.
        builder.setNegativeButton("结束放映") { dialog, _ ->
//            关闭socket  退出此页面
            dialog.dismiss()
            val text = "closeActivity"
            val sendJson = JSONObject()
            sendJson.put("action", text)
            EventBus.getDefault().post(SendSocketEvent(sendJson.toString()))

            EventBus.getDefault().post(CloseWebSocketEvent())

            finish()

        }
        // Each minimize message builds a new dialog; any earlier one is dismissed, and only the
        // latest one is kept in mDialog.
        mDialog?.dismiss()
        mDialog = builder.create()
        mDialog?.show()
    }

    companion object {
        /**
         * Both extras are put here because initView reads them with !!. filePath must be
         * comma-joined when more than one picture is passed.
         */
        @JvmStatic
        fun show(context: Context, filePath: String, imgUrl: String) {
            val intent = Intent(context, LookPictureActivity::class.java)
            intent.putExtra("filePath", filePath)
            intent.putExtra("imgUrl", imgUrl)
            context.startActivity(intent)
        }

    }
}
