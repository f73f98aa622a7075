/*
 * Shows a dialog for viewing or submitting a homework item's note images. For finished items, the
 * saved answer URLs appear in a tappable read-only grid. Otherwise those URLs seed mediaList, and
 * the picker adds more through PictureSelectEvent. The commit button starts a chain in which
 * uploadMediaAt walks the list index by index, uploading local files and collecting URLs into
 * uploadedPaths joined by |. uploadNotes then saves that string to the server and posts
 * UpdateNoteEvent, and whichever callback ends the chain dismisses progressDialog.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.ly.teacher.lyteacher.MyApplication
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseKtDialogFragment
import com.ly.teacher.lyteacher.bean.BaseBeans
import com.ly.teacher.lyteacher.bean.ItemDetailBean
import com.ly.teacher.lyteacher.bean.NoVipBean
import com.ly.teacher.lyteacher.bean.PictureSelectEvent
import com.ly.teacher.lyteacher.bean.UpdateNoteEvent
import com.ly.teacher.lyteacher.network.ActivityObserver
import com.ly.teacher.lyteacher.network.RxSchedulers
import com.ly.teacher.lyteacher.ui.activity.BigPicActivity
import com.ly.teacher.lyteacher.ui.adapter.ImageListAdapter2
import com.ly.teacher.lyteacher.ui.adapter.PreviewMediaAdapter
import com.ly.teacher.lyteacher.utils.OssUploader
import com.ly.teacher.lyteacher.utils.PrefsHelper
import com.ly.teacher.lyteacher.widget.LoadingDialog
import kotlinx.android.synthetic.main.fragment_upload_notes.*
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UploadNotesDialogFragment : BaseKtDialogFragment() {
    lateinit var itemData : ItemDetailBean.ListBean
    /**
     * Assigned only in the commit handler, before uploadMediaAt(0); every upload and save callback
     * dismisses it, so that chain must only start from commit.
     */
    lateinit var progressDialog: LoadingDialog
    private var pictureFragment: PictureFragment? = null
    /**
     * Upper bound on note images; the picker is offered maxCount minus the current count.
     */
    private val maxCount = 4
    private val mediaList = ArrayList<LocalMedia>()
    /**
     * Filled only in read-only mode, with one entry per |-separated segment of the saved answer.
     */
    val answerPaths = ArrayList<String>()
    private val chooseRequestCode = 902
    private val cameraRequestCode = 903
    /**
     * Built by uploadMediaAt as a |-joined list of URLs and sent as the answer by uploadNotes.
     */
    var uploadedPaths = ""
    override fun getLayoutId(): Int =R.layout.fragment_upload_notes
    override fun getEventBusState(): Boolean = true

    override fun isCanceledOnTouchOutside(): Boolean = true

    /**
     * Returns mediaList itself, not a copy, so the adapter and the upload chain see the same list
     * that onEvent changes.
     */
    val selectedMedia: ArrayList<LocalMedia>
        get() = mediaList

    /**
     * Reuses one PictureFragment and gives it fresh arguments each time: with 1 image already
     * chosen, number becomes 4 - 1 = 3.
     */
    private fun showPictureSelector(selectedMediaList: List<LocalMedia>) {
        if (this.pictureFragment == null) {
            this.pictureFragment = PictureFragment()
        }
        val args = Bundle()
        args.putInt("choose", this.chooseRequestCode)
        args.putInt("camera", this.cameraRequestCode)
        args.putInt("number", this.maxCount - selectedMediaList.size)
        this.pictureFragment?.arguments = args
        this.pictureFragment?.show(this.childFragmentManager, null)
    }

    private fun uploadNotes()  {
        // Sends homeworkId (0 if absent), the stored userId as text (-1 if unset), the item id and
        // the joined URLs.
        api.updateAnswerContent(arguments!!.getInt("homeworkId" ,0),
            PrefsHelper.getInt2(context ,"userId" ,-1 ).toString(),itemData.id , uploadedPaths
        ).compose(RxSchedulers.applySchedulers()).subscribe(object : ActivityObserver<BaseBeans>(activity) {
            public override fun onResult(bean: BaseBeans) {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                // Only Code 0 closes the dialog and tells listeners the new paths and image count;
                // otherwise the server message is shown and the dialog stays open so commit can be
                // tapped again.
                if(bean.Code  == 0){
                    Toast.makeText(activity, "笔记上传成功" ,Toast.LENGTH_SHORT).show()
                    EventBus.getDefault().post(UpdateNoteEvent(uploadedPaths ,selectedMedia.size))
                    dismiss()
                }else{
                    Toast.makeText(activity, bean.Message ,Toast.LENGTH_SHORT).show()
                }
            }

            public override fun handleError(e: Throwable) {
                super.handleError(e)
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                Toast.makeText(activity, "笔记上传失败，请检查网络" ,Toast.LENGTH_SHORT).show()
            }
        })
    }

    // Paths that are already remote URLs are reused; local files are uploaded one by one
    private fun uploadMediaAt(index: Int) {
        // Index 0 starts a fresh chain, so a retry does not append to paths from an earlier
        // attempt.
        if (index == 0) {
            uploadedPaths = ""
        }
        // A pick whose compression failed has no compressed path; its own file is uploaded instead.
        val path = mediaList[index].compressPath ?: mediaList[index].realPath
        if (TextUtils.isEmpty(path) || !path.startsWith("http")) {
            val file = File(path)
            OssUploader.getInstance(MyApplication.getInstance())
                .uploadFile(file).compose(RxSchedulers.applySchedulers()).subscribe(object : ActivityObserver<NoVipBean>(activity) {
                    public override fun onResult(noVipBean: NoVipBean) {
                        if (noVipBean.code == 0 && !TextUtils.isEmpty(noVipBean.data)) {
                            // Only the last index triggers uploadNotes. Earlier ones add a
                            // separator and recurse once the async upload returns, so uploads run
                            // strictly in order. With a remote first item and a local second, the
                            // result is first-url|returned-url.
                            if (index < selectedMedia.size - 1) {
                                uploadedPaths = uploadedPaths + noVipBean.data + "|"
                                uploadMediaAt(index + 1)
                            } else {
                                uploadedPaths = uploadedPaths + noVipBean.data
                                uploadNotes()
                            }
                        } else {
                            if (progressDialog!!.isShowing) {
                                progressDialog!!.dismiss()
                            }
                            Toast.makeText(activity, "笔记上传失败" ,Toast.LENGTH_SHORT).show()
                        }
                    }

                    public override fun handleError(e: Throwable) {
                        super.handleError(e)
                        if (progressDialog!!.isShowing) {
                            progressDialog!!.dismiss()
                        }
                        Toast.makeText(activity, "笔记上传失败，请检查网络" ,Toast.LENGTH_SHORT).show()
                    }
                })
        } else if (index < mediaList.size - 1) {
            uploadedPaths = uploadedPaths + path + "|"
            uploadMediaAt(index + 1)
        } else {
            uploadedPaths = uploadedPaths + path
            uploadNotes()
        }
    }
    @Subscribe
    fun onEvent( event: PictureSelectEvent ) {
        mediaList.addAll(event.list)
        tv_commit.setEnabled(!mediaList.isEmpty())
        rv_layout.adapter?.notifyDataSetChanged()
    }
    override fun onViewCreated(view: View,savedInstanceState: Bundle? ) {
        super.onViewCreated(view,savedInstanceState)
        arguments?.let {
            itemData = it.getSerializable("data") as ItemDetailBean.ListBean
            // Finished items get a view-only grid where tapping an image opens it full size, and
            // the commit button is hidden.
            if (it.getBoolean("isFinish", false)){
                answerPaths.clear()
                if(!TextUtils.isEmpty(itemData.answer)){
                    // An empty answer is skipped, so no blank entry is added.
                    val  list =  itemData.answer.split("|")
                    for(i in  list ){
                        answerPaths.add(i)
                    }
                }
                val adapter = ImageListAdapter2(R.layout.item_image_list2, answerPaths)
                rv_layout.layoutManager = GridLayoutManager(activity, 4)
                rv_layout.adapter = adapter
                adapter.onItemClickListener = object  : BaseQuickAdapter.OnItemClickListener{
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        BigPicActivity.start(activity,answerPaths[position])
                    }
                }
                tv_commit.visibility = View.GONE
            } else {
                mediaList.clear()
                if(!TextUtils.isEmpty(itemData.answer)){
                    val  list =  itemData.answer.split("|")
                    for(i in  list){
                        val media = LocalMedia()
                        // Setting both paths to the saved value lets uploadMediaAt append entries
                        // that start with http instead of uploading them again.
                        media.setCompressPath(i)
                        media.setPath(i)
                        mediaList.add(media)
                    }
                }
                val layoutManager = GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false)
                rv_layout.layoutManager = layoutManager
                val mediaAdapter = PreviewMediaAdapter(activity
                ) {showPictureSelector(selectedMedia!!) }
                mediaAdapter.setMediaList(selectedMedia)
                mediaAdapter.setMaxCount(maxCount)
                rv_layout?.setAdapter(mediaAdapter)
                // After a delete, commit stays enabled only while the list still holds an image.
                mediaAdapter.setDeleteListener(PreviewMediaAdapter.OnDeleteListener {
                        position ->

                        tv_commit.setEnabled(!selectedMedia.isEmpty())
                })
            }
            // Each tap builds a new loading dialog and restarts the chain from index 0.
            tv_commit.setOnClickListener {
                progressDialog = LoadingDialog(activity)
                progressDialog!!.setMessage("上传中...")
                progressDialog.showIfHidden()
                uploadMediaAt(0)
            }
            rl_head.setOnClickListener{
                dismiss()
            }
        }
    }
}
