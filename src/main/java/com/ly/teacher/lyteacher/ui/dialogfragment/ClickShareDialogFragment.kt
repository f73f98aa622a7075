/*
 * Shares a WeChat mini program card to a chat session when the WeChat text is tapped. On view
 * creation it builds an IWXAPI against the application context and registers it. The click handler
 * builds its own API instance from the fragment context and wraps a WXMiniProgramObject in a
 * WXMediaMessage with a scaled, compressed thumbnail. It sends the message as a SendMessageToWX
 * request and then dismisses. The two private helpers supply the thumbnail bytes and the
 * transaction tag.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ly.teacher.lyteacher.MyApplication
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseKtDialogFragment
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * 点击分享到微信的dialog提示窗
 * */
class ClickShareDialogFragment : BaseKtDialogFragment() {
    override fun getLayoutId(): Int {
        return R.layout.click_share_dialog_layout
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }
    /**
     * Declared lateinit and assigned in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wxApi: IWXAPI
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "YOUR_WECHAT_APP_ID", true)
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        requireView().findViewById<TextView>(R.id.tv_wechat).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                val miniProgramObj = WXMiniProgramObject()
                miniProgramObj.webpageUrl = "http://www.qq.com" // 兼容低版本的网页链接
                // The release type targets the published build of the mini program rather than a
                // development or preview build.
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"     // 小程序原始id
                miniProgramObj.path = "/pages/mainPage/main/main"            //小程序页面路径
                val msg = WXMediaMessage(miniProgramObj)
                msg.title = "快来查看孩子的课堂表现吧！"                    // 小程序消息title
                msg.description = "小程序消息Desc"               // 小程序消息desc
                // The resource is decoded at full size and then scaled to a fixed 450x360 copy,
                // which is the only bitmap used for the thumbnail.
                val thumbBmp = BitmapFactory.decodeResource(resources, R.mipmap.share_pic)
                // 小程序消息封面图片
                val bmp = Bitmap.createScaledBitmap(thumbBmp, 450, 360, true)
                // The full-size decode is freed as soon as the scaled copy exists; the scaled
                // bitmap itself is not recycled in this method.
                thumbBmp.recycle()
                msg.thumbData = compressThumb(bmp)
                val req = SendMessageToWX.Req()
                // The tag is "webpage" followed by the current millisecond time, for example
                // "webpage1234", so two taps in different milliseconds get distinct tags.
                req.transaction = buildTransaction("webpage")
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneSession  // 分享到会话
                api.sendReq(req)
                dismiss()
            }
        })
    }
    /**
     * Encodes the bitmap as WEBP at quality 100 into memory and returns the bytes. The array is
     * taken before close, so a close failure is only printed and the bytes are still returned.
     */
    private fun compressThumb(bitmap: Bitmap): ByteArray {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.WEBP, 100, outputStream)
        val byteArray = outputStream.toByteArray()
        try {
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return byteArray
    }
    private fun buildTransaction(s: String): String {
        // 用于识别请求的唯一性
        return s + System.currentTimeMillis()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
