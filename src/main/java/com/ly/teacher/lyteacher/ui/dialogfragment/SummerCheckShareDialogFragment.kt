/*
 * Shows a dialog whose one button shares a fixed web page to a WeChat chat through the Tencent
 * open SDK. onViewCreated creates and registers the SDK handle in api2. The button's tap handler
 * then calls shareWebpage, which wraps the link, a title, a description and a JPEG thumbnail from
 * createThumbData into a send request, and closes the dialog.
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
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * @Description: 暑假检测活动分享到微信
 */
class SummerCheckShareDialogFragment : BaseKtDialogFragment() {

    /**
     * Set only in onViewCreated, and shareWebpage reads it, so sharing cannot happen before the
     * view exists.
     */
    private lateinit var api2: IWXAPI

    override fun getLayoutId(): Int = R.layout.fragment_summer_check_share

    override fun isCanceledOnTouchOutside(): Boolean = true

    /**
     * Appends the current milliseconds to the prefix, e.g. summer_check_webpage at 12345 ms gives
     * summer_check_webpage12345, so repeated shares get different transaction ids.
     */
    private fun createTransactionId(type: String): String {
        return type + System.currentTimeMillis()
    }

    private fun createThumbData(): ByteArray {
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.logo)
        // Only the 120x96 filtered copy is sent, so the full-size decode is recycled at once to
        // free its pixels.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 120, 96, true)
        bitmap.recycle()

        val output = ByteArrayOutputStream()
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, output)
        scaledBitmap.recycle()

        val result = output.toByteArray()
        try {
            output.close()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return result
    }

    private fun shareWebpage() {
        val webpageObject = WXWebpageObject()
        webpageObject.webpageUrl = "https://www.share-page.example/#/h5/summerCheckShare"

        val message = WXMediaMessage(webpageObject)
        message.title = "活动分享"
        message.description = "概要补全-新动力（AI in-side)"
        message.thumbData = createThumbData()

        val req = SendMessageToWX.Req()
        req.transaction = createTransactionId("summer_check_webpage")
        req.message = message
        // WXSceneSession sends to a single chat picked in WeChat rather than to the moments feed.
        req.scene = SendMessageToWX.Req.WXSceneSession
        api2.sendReq(req)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        api2 = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "YOUR_WECHAT_APP_ID", true)
        api2.registerApp("YOUR_WECHAT_APP_ID")
        view.findViewById<TextView>(R.id.tv_wechat).setOnClickListener {
            shareWebpage()
            dismiss()
        }
    }
}
