/*
 * Collects a feedback report in a dialog: the user toggles feedback categories loaded from the
 * server, types a description and attaches up to four pictures, then submits. Submitting shows a
 * loading dialog, uploads the chosen pictures one at a time to gather their returned URLs, and
 * finally posts the categories, text, joined URLs, stored user info and the question identifiers
 * from the arguments as JSON. The lists options, selectedPictures and uploadedUrls are shared by
 * the adapters and the network callbacks. Each subscription is added to disposables so onDestroy
 * can cancel it. A layout listener lifts the panel above the soft keyboard.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseKtDialogFragment
import com.ly.teacher.lyteacher.bean.BaseBeans
import com.ly.teacher.lyteacher.bean.CategoriesBean
import com.ly.teacher.lyteacher.bean.Data
import com.ly.teacher.lyteacher.bean.FeedbackTypeBean
import com.ly.teacher.lyteacher.bean.PicBean
import com.ly.teacher.lyteacher.bean.SaveFeedbackJson
import com.ly.teacher.lyteacher.network.ActivityObserver
import com.ly.teacher.lyteacher.network.RxSchedulers
import com.ly.teacher.lyteacher.ui.adapter.MediaAdapter
import com.ly.teacher.lyteacher.ui.adapter.SelectableNameAdapter
import com.ly.teacher.lyteacher.utils.PrefsHelper
import com.ly.teacher.lyteacher.widget.LoadingDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File

class FeedbackMsgDialogFragment : BaseKtDialogFragment() {
    override fun getLayoutId(): Int = R.layout.dialogfragment_feedback
    override fun isCanceledOnTouchOutside(): Boolean = true

    /**
     * Holds every request subscription made here; all are disposed together in onDestroy.
     */
    val disposables = CompositeDisposable()
    lateinit var progressDialog: LoadingDialog

    /**
     * Feedback categories from loadFeedbackTypes. The option adapter holds this same list, so it
     * is changed in place rather than replaced, and each item's isSelect flag records the user's
     * choice.
     */
    val options = mutableListOf<Data>()

    /**
     * Pictures the user picked; the image adapter is given this list, and its size sets how many
     * more may be chosen (four minus its size).
     */
    val selectedPictures = mutableListOf<LocalMedia>()

    /**
     * Display height, read once in onViewCreated.
     */
    private var screenHeight: Int = 0
    /**
     * Visible frame height last handled by adjustForKeyboard; it starts at 0, so the first layout
     * pass is always handled.
     */
    private var lastVisibleHeight: Int = 0

    private var questionId: Int = 0
    private var source: Int = 0
    private var complex: Int = 0
    private var bigQuestionId: Int = 0
    private var subQuestionId: Int = 0
    private var questionTypeId: Int = 0
    private var examinationId: Int = 0


    /**
     * URLs returned by the upload endpoint, in picture order; cleared before each upload chain and
     * joined with "|" in submitFeedback.
     */
    val uploadedUrls = mutableListOf<String>()
    lateinit var imageAdapter: MediaAdapter

    /**
     * Request codes passed to PictureFragment and matched in onActivityResult to tell picker
     * results from camera results.
     */
    private val requestChoose = 921
    private val requestCamera = 922

    /**
     * Both request codes are handled the same way: the returned media are appended to
     * selectedPictures and the adapter is refreshed. Any other code, or a result that is not OK,
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestChoose) {
                // 结果回调
                val result = PictureSelector.obtainSelectorList(data)
                selectedPictures.addAll(result)
                imageAdapter.setMediaList(selectedPictures)
                imageAdapter.notifyDataSetChanged()
            } else if (requestCode == requestCamera) {
                // 结果回调
                val result = PictureSelector.obtainSelectorList(data)
                selectedPictures.addAll(result)
                imageAdapter.setMediaList(selectedPictures)
                imageAdapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * Runs on every global layout but acts only when the visible height has changed, which also
     * keeps the requestLayout below from looping. A gap of more than a quarter of the screen
     * counts as a keyboard: with screenHeight 2000 and a visible height of 1200, the gap of 800
     * exceeds 500 and becomes the bottom margin, while a visible height of 1900 leaves a gap of
     * 100 and resets the margin to 0.
     */
    private fun adjustForKeyboard() {
        val currentVisibleHeight = getVisibleHeight()
        if (currentVisibleHeight != lastVisibleHeight) {
            val keyboardHeight = screenHeight - currentVisibleHeight
            if (keyboardHeight > screenHeight / 4) {
                // 键盘弹出时，bottomMargin 设为键盘高度
                setBottomMargin(keyboardHeight)
            } else {
                // 键盘收起时，重置 bottomMargin
                setBottomMargin(0)
            }
            // setBottomMargin only edits the params object, so this layout request is what applies
            // the new margin.
            requireView().findViewById<RelativeLayout>(R.id.rl_layout).requestLayout()
            lastVisibleHeight = currentVisibleHeight
        }
    }

    /**
     * Enables submit as soon as any option is selected and disables it only when the last index is
     * reached with none selected. With an empty options list the loop never runs and the button
     * keeps its current state.
     */
    private fun updateSubmitEnabled() {
        options.forEachIndexed { index, data ->
            if (data.isSelect) {
                requireView().findViewById<TextView>(R.id.tv_submit).isEnabled = true
                return
            }
            if (index == options.size - 1) {
                requireView().findViewById<TextView>(R.id.tv_submit).isEnabled = false
            }
        }
    }

    /**
     * Opens the picker dialog with both request codes and the number still allowed: with one
     * picture already chosen, number is 3.
     */
    private fun showPictureSelector() {
        val fragmentDialog = PictureFragment()
        val bundle = Bundle()
        bundle.putInt("choose", requestChoose)
        bundle.putInt("camera", requestCamera)
        bundle.putInt("number", 4 - selectedPictures.size)
        fragmentDialog.arguments = bundle
        fragmentDialog.show(childFragmentManager, null)
    }

    /**
     * Assumes rl_layout sits in a FrameLayout; the cast throws otherwise.
     */
    private fun setBottomMargin(bottomMargin: Int) {
        val layoutParams =
            requireView().findViewById<RelativeLayout>(R.id.rl_layout).layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = bottomMargin
    }

    /**
     * Height of the window's visible display frame, which shrinks when the keyboard covers part of
     * the window.
     */
    private fun getVisibleHeight(): Int {
        val rect = Rect()
        requireView().findViewById<RelativeLayout>(R.id.rl_layout).getWindowVisibleDisplayFrame(rect)
        return rect.bottom - rect.top
    }

    /**
     * Last step of a submit, called directly when no pictures were chosen or after the last upload
     * succeeds. Only selected options become categories.
     */
    private fun submitFeedback() {
        val categories = mutableListOf<CategoriesBean>()
        options.forEach {
            if (it.isSelect)
                categories.add(CategoriesBean(it.Id))
        }
        val result = StringBuilder()
        // Puts "|" only between items: ["a","b","c"] gives "a|b|c", and no URLs give an empty
        // string.
        uploadedUrls.forEachIndexed { index, s ->
            if (index == uploadedUrls.size - 1) {
                result.append(s)
            } else {
                result.append(s).append("|")
            }
        }
        val userId = PrefsHelper.getInt2(context, "userId", 0)
        val feedBackDetail = requireView().findViewById<EditText>(R.id.et_content).text.toString()
        val txtPic = result.toString()
        val createByName = PrefsHelper.getString2(context, "realName")
        val deptName = PrefsHelper.getString2(context, "schoolName")
        val rule = SaveFeedbackJson(
            userId,
            categories,
            feedBackDetail,
            txtPic,
            createByName,
            deptName,
            questionId,
            source,
            6,
            complex,
            bigQuestionId,
            subQuestionId,
            questionTypeId,
            examinationId
        )
        val gson = Gson()
        val jsonString = gson.toJson(rule)
        val requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)
        api.saveFeedback(requestBody)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ActivityObserver<BaseBeans>(null) {
                override fun onResult(value: BaseBeans?) {
                    progressDialog.dismiss()
                    // Success is Code 0 here. The loading dialog is closed in every outcome, and
                    // the fragment closes only on success.
                    if (value != null && value.Code == 0) {
                        Toast.makeText(context, "提交成功，谢谢您的反馈!", Toast.LENGTH_SHORT).show()
                        dismiss()
                    } else {
                        Toast.makeText(context, "提交失败，请联系客服!", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun handleError(e: Throwable?) {
                    super.handleError(e)
                    Toast.makeText(context, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show()
                    progressDialog.dismiss()
                }

                override fun addDisposable(d: Disposable) {
                    super.addDisposable(d)
                    disposables.add(d)
                }
            })
    }

    /**
     * Uploads selectedPictures[position] from its compressed file path, then chains: each success
     * stores the URL and uploads the next index, and the last one calls submitFeedback. With three
     * pictures the calls run 0, 1, 2, then submit.
     */
    private fun uploadPicture(position: Int) {
        val file = File(selectedPictures[position].compressPath)
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body = okhttp3.MultipartBody.Part.createFormData("file", file.name, requestFile)
        api.uploadFile(body)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ActivityObserver<PicBean>(null) {

                override fun addDisposable(d: Disposable) {
                    super.addDisposable(d)
                    disposables.add(d)
                }

                override fun onResult(value: PicBean?) {
                    // Upload success is code 200, unlike Code 0 for the other endpoints. Any
                    // failure stops the chain and closes the loading dialog without submitting.
                    if (value != null && value.code == 200) {
                        uploadedUrls.add(value.result)
                        if (position < selectedPictures.size - 1)
                            uploadPicture(position + 1)
                        else
                            submitFeedback()
                    } else {
                        Toast.makeText(context, "图片上传失败~", Toast.LENGTH_SHORT).show()
                        progressDialog.dismiss()
                    }
                }

                override fun handleError(e: Throwable?) {
                    super.handleError(e)
                    Toast.makeText(context, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show()
                    progressDialog.dismiss()
                }
            })
    }

    private fun loadFeedbackTypes() {
        api.getFeedbackTypes()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ActivityObserver<FeedbackTypeBean>(null) {

                override fun addDisposable(d: Disposable) {
                    super.addDisposable(d)
                    disposables.add(d)
                }

                override fun onResult(value: FeedbackTypeBean?) {
                    if (value != null && value.Code == 0) {
                        // Null entries are dropped and the rest appended; the adapter is notified
                        // through the view because it holds this same list.
                        options.addAll(value.Data.filterNotNull())
                        requireView().findViewById<RecyclerView>(R.id.rv_option).adapter?.notifyDataSetChanged()
                    } else {
                        Toast.makeText(activity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun handleError(e: Throwable?) {
                    super.handleError(e)
                    Toast.makeText(activity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = LoadingDialog(context)
        val point = Point()
        // Full display height, the reference for the keyboard threshold; it stays 0 if the
        // fragment has no activity.
        activity?.windowManager?.defaultDisplay?.getSize(point)
        screenHeight = point.y
        // getInt reads a missing key as 0. The key names are case-sensitive and must match the
        // sender's.
        arguments?.let {
            questionId = it.getInt("questionId")
            source = it.getInt("source")
            complex = it.getInt("complex")
            bigQuestionId = it.getInt("BigQuestionId")
            subQuestionId = it.getInt("SubQuestionId")
            questionTypeId = it.getInt("QuestionTypeId")
            examinationId = it.getInt("ExaminationId")

        }
        // The listener is attached to the panel's first child and is not removed here.
        requireView().findViewById<RelativeLayout>(R.id.rl_layout).getChildAt(0).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    adjustForKeyboard()
                }
            }
        )

        requireView().findViewById<RecyclerView>(R.id.rv_option).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rv_pic).isNestedScrollingEnabled = false

        val adapter = SelectableNameAdapter(R.layout.d_item_feedback, options)
        requireView().findViewById<RecyclerView>(R.id.rv_option).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_option).layoutManager = GridLayoutManager(context, 2)

        // Tapping an option toggles its flag, redraws the whole grid and re-checks the submit
        // button.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            options[i].isSelect = !options[i].isSelect
            adapter.notifyDataSetChanged()
            updateSubmitEnabled()
        }

        requireView().findViewById<RecyclerView>(R.id.rv_pic).layoutManager =
            GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)

        imageAdapter = MediaAdapter(context, object : MediaAdapter.OnAddClickListener {
            override fun onAddClick() {
                showPictureSelector()
            }
        })
        imageAdapter.setMediaList(selectedPictures)
        imageAdapter.setMaxCount(4)
        requireView().findViewById<RecyclerView>(R.id.rv_pic).adapter = imageAdapter

        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                //提交
                progressDialog.show()
                // uploadedUrls is cleared first so URLs from an earlier failed attempt are not
                // submitted again.
                if (selectedPictures.size != 0) {
                    uploadedUrls.clear()
                    uploadPicture(0)
                } else {
                    submitFeedback()
                }
            }

        })

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        // Loaded last, after the option adapter is attached, so the result can notify it.
        loadFeedbackTypes()
    }
}
