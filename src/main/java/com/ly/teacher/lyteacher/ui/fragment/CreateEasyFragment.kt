/*
 * Runs the first step of creating an easy exam: the teacher enters a title, time and description
 * and attaches images. The host CreateEasyExamActivity is captured in onAttach and then handles
 * page navigation, submission and finishing. Tapping the add tile requests storage and camera
 * permissions and then opens a PictureFragment. Its results arrive in onActivityResult under the
 * two request codes, are appended to selectedMedia and are pushed into the grid adapter. The edit,
 * preview and complete buttons each check that title and time are non-empty before acting, and the
 * getters let the host read the live field text.
 */
package com.ly.teacher.lyteacher.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.ly.teacher.lyteacher.MyApplication
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.ui.activity.BigPicActivity
import com.ly.teacher.lyteacher.ui.activity.CreateEasyExamActivity
import com.ly.teacher.lyteacher.ui.activity.PreviewEasyExamActivity
import com.ly.teacher.lyteacher.ui.adapter.UploadImageAdapter
import com.ly.teacher.lyteacher.ui.dialogfragment.PictureFragment
import com.ly.teacher.lyteacher.utils.AppUtils
import com.ly.teacher.lyteacher.utils.BaseFragment
import com.permissionx.guolindev.PermissionX

class CreateEasyFragment : BaseFragment() {
    lateinit var mActivity: CreateEasyExamActivity

    override fun initView() {
    }

    override fun reLoad() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is attached to any other activity, and every click
        // handler below depends on this lateinit value being set here.
        mActivity = activity as CreateEasyExamActivity
    }

    /**
     * 存放选中图片
     */
    lateinit var mUploadAdapter: UploadImageAdapter
    var pictureFragment: PictureFragment? = null
    /**
     * These codes are passed to PictureFragment in its arguments and matched again in
     * onActivityResult, so both places must agree.
     */
    val chooseRequestCode = 902
    val cameraRequestCode = 903
    /**
     * The same list instance is handed to the adapter, so grid positions index straight into it
     * and its order sets the order of the preview paths.
     */
    val selectedMedia: MutableList<LocalMedia> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateLayout.showSuccessView()

        val layoutManager = GridLayoutManager(
            mContext, 3, GridLayoutManager.VERTICAL, false
        )
        // Shows the images in three columns.
        requireView().findViewById<RecyclerView>(R.id.rv_pic).layoutManager = layoutManager
        mUploadAdapter = UploadImageAdapter(mContext, object : UploadImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                requestPermissionsAndPick()
            }
        })
        mUploadAdapter.setList(selectedMedia)
        // Caps the grid at nine images, matching the 9 - selectedMedia.size count sent to the
        // picker.
        mUploadAdapter.setSelectMax(9)
        requireView().findViewById<RecyclerView>(R.id.rv_pic).adapter = mUploadAdapter
        mUploadAdapter.setOnItemClickListener(object : UploadImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                // Opens cutPath, the cropped file, because the picker is started with isCrop set
                // to true.
                BigPicActivity.start(mContext, selectedMedia[position].cutPath)
            }
        })

        requireView().findViewById<TextView>(R.id.tv_edit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // This title and time check is repeated in the preview and complete handlers, so a
                // rule change must be made in all three.
                val title = requireView().findViewById<EditText>(R.id.et_title).text.toString()
                val time = requireView().findViewById<EditText>(R.id.et_time).text.toString()

                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(mContext, "考试标题不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(time)) {
                    Toast.makeText(mContext, "请设置考试时间", Toast.LENGTH_SHORT).show()
                    return
                }
                AppUtils.hideKeyboard(mContext, MyApplication.getInstance())
                // Hides the keyboard first so it does not stay over the next page, then asks the
                // host to show page index 1.
                mActivity.navigateToPage(1)
            }
        })

        requireView().findViewById<TextView>(R.id.tv_preview).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val title = requireView().findViewById<EditText>(R.id.et_title).text.toString()
                val time = requireView().findViewById<EditText>(R.id.et_time).text.toString()

                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(mContext, "考试标题不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(time)) {
                    Toast.makeText(mContext, "请设置考试时间", Toast.LENGTH_SHORT).show()
                    return
                }


                // Joins compressPath values with commas and no trailing comma. For paths a, b and
                // c the result is "a,b,c", and with no images it is an empty string.
                val sf = StringBuilder()
                for ((index, value) in selectedMedia.withIndex()) {
                    if (index == selectedMedia.size - 1) {
                        sf.append(value.compressPath)
                    } else {
                        sf.append(value.compressPath).append(",")
                    }
                }
                PreviewEasyExamActivity.start(
                    mContext,
                    title,
                    requireView().findViewById<EditText>(R.id.et_desc).text.toString(),
                    time,
                    sf.toString()
                )
            }
        })

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mActivity.finish()
            }
        })

        requireView().findViewById<TextView>(R.id.tv_complete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val title = requireView().findViewById<EditText>(R.id.et_title).text.toString()
                val time = requireView().findViewById<EditText>(R.id.et_time).text.toString()

                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(mContext, "考试标题不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(time)) {
                    Toast.makeText(mContext, "请设置考试时间", Toast.LENGTH_SHORT).show()
                    return
                }

                // Final validation and upload are left to the host, which can read the fields
                // through the getters below.
                mActivity.checkAndSubmit()
            }
        })
    }

    private fun requestPermissionsAndPick() {

        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "请允许使用存储文件权限，以便保存拍照图片。\n请允许使用拍照权限，以便拍照上传。",
                    "去开启",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "请前往设备设置页面开启拍照存储权限",
                    "去开启",
                    "取消"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // One PictureFragment is reused, and its arguments are replaced on every open
                    // so the remaining count is current.
                    if (pictureFragment == null) {
                        pictureFragment = PictureFragment()
                    }
                    val bundle = Bundle()
                    bundle.putInt("choose", chooseRequestCode)
                    bundle.putInt("camera", cameraRequestCode)
                    bundle.putBoolean("isCrop", true)
                    // Remaining slots: with 4 images already chosen, the picker may return at most
                    // 5.
                    bundle.putInt("number", 9 - selectedMedia.size)
                    pictureFragment?.arguments = bundle
                    pictureFragment?.show(childFragmentManager, null)
                } else {
                    // Shown when any one of the three permissions is refused, so the picker does
                    // not open.
                    Toast.makeText(mContext, "您未给予拍照和存储权限无法拍照", Toast.LENGTH_LONG).show()
                }
            }
    }

    override fun getSuccView(): View {
        val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)
        // Inflated without a parent; BaseFragment places this view into its state layout.
        return layoutInflater.inflate(R.layout.fragment_create_easy, null, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results for other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == chooseRequestCode || requestCode == cameraRequestCode) {
                val localMedia = PictureSelector.obtainSelectorList(data)
                // New items are appended to the existing ones. Duplicates are not filtered, and
                // the full list is handed to the adapter again before the redraw.
                selectedMedia.addAll(localMedia)
                mUploadAdapter.setList(selectedMedia)
                mUploadAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * All three getters read the view as it is now, so they throw if called before the view is
     * created or after it is destroyed.
     */
    fun getTitle(): String {
        return requireView().findViewById<EditText>(R.id.et_title).text.toString()
    }

    fun getTime(): String {
        return requireView().findViewById<EditText>(R.id.et_time).text.toString()
    }

    fun getDescription(): String {
        return requireView().findViewById<EditText>(R.id.et_desc).text.toString()
    }
}
