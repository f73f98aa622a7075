/*
 * Lets the user pick up to four images, preview one of them enlarged, and upload them one at a
 * time. Once every upload succeeds, it posts the joined URLs and local paths over EventBus, then
 * opens either the picture editor or the viewer, and closes itself. State is shared through
 * mAnswerList (the selection), mPosition (the previewed index) and mPicUrls (collected URLs). The
 * flow runs selectPic, then onActivityResult appends the results, then tv_upload calls
 * uploadPic(0), which recurses. showErrorDialog can restart the chain from the first image.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuActivity
import com.ly.teacher.lyteacher.bean.FilePathEvent
import com.ly.teacher.lyteacher.bean.NoVipBean
import com.ly.teacher.lyteacher.network.CommonObserver
import com.ly.teacher.lyteacher.network.Transformer
import com.ly.teacher.lyteacher.ui.adapter.UploadImageAdapter
import com.ly.teacher.lyteacher.ui.dialogfragment.PictureFragment
import com.blankj.utilcode.util.BarUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.ly.teacher.lyteacher.widget.RoundedCornersTransform
import com.ly.teacher.lyteacher.widget.LoadingDialog
import kotlinx.android.synthetic.main.activity_picture_upload.*
import me.alnerix.imaging.SendSocketEvent
import me.alnerix.imaging.TRSPictureEditor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import qiu.niorgai.StatusBarCompat
import java.io.File

class PictureUploadActivity : BaseGuActivity() {

    /**
     * Index in mAnswerList of the image shown in iv_pic. It is adjusted on every add and delete so
     * it keeps pointing at the same image.
     */
    var mPosition = 0
    lateinit var mUploadAdapter: UploadImageAdapter
    /**
     * Selected media in display and upload order. The adapter gets this list through setList, and
     * the cap of four comes from setSelectMax and the picker's number argument.
     */
    val mAnswerList = mutableListOf<LocalMedia>()
    /**
     * Server URLs joined by '|'. Cleared only when an upload run starts at index 0.
     */
    var mPicUrls = ""
    var mMyProgressDialog : LoadingDialog? = null
    /**
     * Request codes handed to PictureFragment and matched again in onActivityResult.
     */
    val CHOOSE_QUEST = 902
    val CAMERA_QUEST = 903
    var mPictureFragment: PictureFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_picture_upload
    }

    override fun initView() {
        mStateLayout.showSuccessView()
        StatusBarCompat.translucentStatusBar(this, true)
        BarUtils.setStatusBarVisibility(this, false)

        // Four columns, so a full selection of four fits in a single row.
        val fullyGridLayoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        rv_pic.layoutManager = fullyGridLayoutManager
        mUploadAdapter = UploadImageAdapter(this, object : UploadImageAdapter.onAddPicClickListener{
            override fun onAddPicClick() {
                selectPic()
            }
        })
        mUploadAdapter.setList(mAnswerList)
        mUploadAdapter.setSelectMax(4)
        rv_pic.adapter = mUploadAdapter
        mUploadAdapter.setOnItemClickListener(object : UploadImageAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, v: View?) {
                mPosition = position
                iv_pic.visibility = View.VISIBLE
                Glide.with(this@PictureUploadActivity)
                    .load(mAnswerList[position].compressPath)
                    .apply(RequestOptions.bitmapTransform(RoundedCornersTransform(this@PictureUploadActivity, 4)))
                    .into(iv_pic)
            }
        })
        mUploadAdapter.setOnItemDeleteListener(object : UploadImageAdapter.OnItemDeleteListener{
            override fun onItemClick(position: Int) {
                // Keeps the preview consistent after a removal. Deleting the previewed item falls
                // back to index 0, or hides iv_pic if nothing is left. Deleting an earlier item
                // shifts the index down, e.g. previewing 2 and deleting 0 gives mPosition 1, which
                // is still the same image.
                if(position == mPosition){
                    mPosition = 0
                    if(mAnswerList.isNotEmpty()){
                        iv_pic.visibility = View.VISIBLE
                        Glide.with(this@PictureUploadActivity)
                            .load(mAnswerList[0].compressPath)
                            .apply(RequestOptions.bitmapTransform(RoundedCornersTransform(this@PictureUploadActivity, 4)))
                            .into(iv_pic)
                    }else{
                        iv_pic.visibility = View.INVISIBLE
                    }
                }else{
                    if(position < mPosition){
                        mPosition--
                    }
                    if(mAnswerList.isEmpty()){
                        iv_pic.visibility = View.INVISIBLE
                    }
                }
                // Refreshes the count label against the fixed limit of four.
                tv_upload.text = "上传(${mAnswerList.size}/4)"
            }
        })

        tv_upload.setOnClickListener{
            // An empty list would make uploadPic index out of range, so this stops it early.
            if(mAnswerList.isEmpty()){
                Toast.makeText(this, "请选择上传图片", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            uploadPic(0)
        }
        iv_back.setOnClickListener{
            finish()
        }
    }

    // Uploads the images one after another, collecting the returned URLs separated by '|'
    fun uploadPic(position: Int){
        // One dialog is created lazily and reused across every recursive call and retry.
        if(mMyProgressDialog == null){
            mMyProgressDialog = LoadingDialog(this)
        }
        mMyProgressDialog?.setMessage("图片上传中...")
        mMyProgressDialog?.showIfHidden()
        // Only the first call resets the URLs, so a retry from index 0 discards partial results
        // from the failed run.
        if(position == 0) {
            mPicUrls = ""
        }
        var path = mAnswerList[position].compressPath
        var file = File(path)
        // The file is sent as the multipart field "file", using its own file name.
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)

        sSharedApi.noVipUploadFile(part)
            .compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<NoVipBean>(this){
                override fun doOnNext(noVipBean: NoVipBean){
                    if(noVipBean.code==0 && !TextUtils.isEmpty(noVipBean.data)){
                        // The next upload is started only from this response, so requests run
                        // strictly in sequence. With three images, indexes 0 and 1 each append
                        // "url|" and index 2 appends its URL bare, giving "a|b|c".
                        if(position < mAnswerList.size - 1){
                            mPicUrls += (noVipBean.data.toString() + "|")
                            uploadPic(position + 1)
                        }else{
                            mPicUrls += noVipBean.data
                            mMyProgressDialog?.let {
                                if(it.isShowing){
                                    it.dismiss()
                                }
                            }
                            // Local compressed paths joined by ',' in the same order as the URLs.
                            val builder = StringBuilder()
                            mAnswerList.forEachIndexed { index, localMedia ->
                                if(index == mAnswerList.size - 1){
                                    builder.append(localMedia.compressPath)
                                }else{
                                    builder.append(localMedia.compressPath).append(",")
                                }
                            }
                            // Both events are posted before navigating, so subscribers receive
                            // them even though this activity finishes right after.
                            val jsonObject = JsonObject()
                            jsonObject.addProperty("action", "uploadImage")
                            jsonObject.addProperty("data", mPicUrls)
                            EventBus.getDefault().post(SendSocketEvent(jsonObject.toString()))
                            EventBus.getDefault().post(FilePathEvent(builder.toString()))

                            // A single image opens in the editor by its local path. Several images
                            // open in LookPictureActivity with both the paths and the URLs.
                            if(mAnswerList.size == 1){
                                TRSPictureEditor.setStyle(375)
                                TRSPictureEditor.edit(this@PictureUploadActivity, builder.toString(), 0)
                            }else{
                                LookPictureActivity.show(this@PictureUploadActivity, builder.toString(), mPicUrls)
                            }
                            finish()
                        }
                    }else{
                        // A non-zero code or empty data counts as failure. The remaining images
                        // are not uploaded and the user is offered a retry.
                        mMyProgressDialog?.let {
                            if(it.isShowing){
                                it.dismiss()
                            }
                        }
                        Toast.makeText(this@PictureUploadActivity, "上传图片失败", Toast.LENGTH_SHORT).show()
                        showErrorDialog()
                    }
                }

                // Transport errors get the same handling as a rejected response.
                override fun doOnError(e: Throwable) {
                    mMyProgressDialog?.let {
                        if(it.isShowing){
                            it.dismiss()
                        }
                    }
                    Toast.makeText(this@PictureUploadActivity, "上传失败，请检查网络情况后再试", Toast.LENGTH_SHORT).show()
                    showErrorDialog()
                }
            })
    }

    fun showErrorDialog(){
        val builder = AlertDialog.Builder(this)
        builder.setMessage("网络故障，请稍后重试")
        builder.setCancelable(true)
        // Retry always restarts at index 0, so images that already uploaded are sent again.
        builder.setPositiveButton("重新上传") { di, i ->
            uploadPic(0)
            di.dismiss()
        }.setNegativeButton("取消上传") { di, i -> di.dismiss() }
        builder.create().show()
    }

    private fun selectPic() {
        // The fragment instance is reused, and its arguments are replaced on every open.
        if(mPictureFragment==null)
            mPictureFragment = PictureFragment()
        val bundle = Bundle()
        bundle.putInt("choose", CHOOSE_QUEST)
        bundle.putInt("camera", CAMERA_QUEST)
        // Remaining free slots, e.g. one image already chosen lets the picker allow three more.
        bundle.putInt("number", 4 - mAnswerList.size)
        mPictureFragment?.arguments = bundle
        mPictureFragment?.show(supportFragmentManager, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == CHOOSE_QUEST
                || requestCode==CAMERA_QUEST){
                val list = PictureSelector.obtainSelectorList(data)
                if(list.isNotEmpty()){
                    iv_pic.visibility = View.VISIBLE
                    Glide.with(this)
                        .load(list[0].compressPath)
                        .apply(RequestOptions.bitmapTransform(RoundedCornersTransform(this, 4)))
                        .into(iv_pic)
                    // Set before addAll, so this equals the index the first new item will occupy.
                    // That matches list[0], which was just loaded into the preview; e.g. two
                    // existing images plus new ones gives 2.
                    mPosition = mAnswerList.size
                }
                // Appends even when the result is empty, which changes nothing but still refreshes
                // the adapter and label.
                mAnswerList.addAll(list)
                mUploadAdapter.setList(mAnswerList)
                mUploadAdapter.notifyDataSetChanged()
                tv_upload.text = "上传(${mAnswerList.size}/4)"
            }
        }
    }

    companion object{
        @JvmStatic
        fun show(context : Context){
            context.startActivity(Intent(context, PictureUploadActivity::class.java))
        }
    }
}
