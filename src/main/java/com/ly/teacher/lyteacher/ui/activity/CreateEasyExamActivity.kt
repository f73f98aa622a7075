/*
 * Runs the screen for creating or editing a simple exam, choosing the mode from the "id" extra: 0
 * means create, any other value means edit that exam. In edit mode the exam is loaded from the
 * server and copied into `questions`, while create mode starts with that list empty; the pager
 * pages are built only after this. `checkAndSubmit` checks the data and then starts a chain. In
 * create mode it runs `uploadImages` → `submitExam` → `updateExam`; in edit mode it calls
 * `pushExam` or `updateExam` directly, depending on `isPush`. `UploadPicEvent` triggers the same
 * final step without the checks. A successful save posts `CreateEasySuccessEvent` and closes the
 * activity.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.ly.teacher.lyteacher.MyApplication
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuActivity
import com.ly.teacher.lyteacher.bean.BaseBean
import com.ly.teacher.lyteacher.bean.CreateEasyBean
import com.ly.teacher.lyteacher.bean.CreateEasyExamBean
import com.ly.teacher.lyteacher.bean.CreateEasyResultBean
import com.ly.teacher.lyteacher.bean.CreateEasySuccessEvent
import com.ly.teacher.lyteacher.bean.EasyPicBean
import com.ly.teacher.lyteacher.bean.EasyPracticeBean
import com.ly.teacher.lyteacher.bean.EditEasyBean
import com.ly.teacher.lyteacher.bean.EditEasySuccessBean
import com.ly.teacher.lyteacher.bean.EditPushedEasyBean
import com.ly.teacher.lyteacher.bean.PushedOnlineSubQuestionAnswer
import com.ly.teacher.lyteacher.bean.UploadPicEvent
import com.ly.teacher.lyteacher.network.ActivityObserver
import com.ly.teacher.lyteacher.network.RxSchedulers
import com.ly.teacher.lyteacher.ui.adapter.FragmentListAdapter
import com.ly.teacher.lyteacher.ui.dialogfragment.EasyHintDialogFragment
import com.ly.teacher.lyteacher.ui.fragment.CreateEasyFragment
import com.ly.teacher.lyteacher.ui.fragment.EditAnswerFragment
import com.ly.teacher.lyteacher.ui.fragment.EditAnswerSheetFragment
import com.ly.teacher.lyteacher.utils.AppUtils
import com.ly.teacher.lyteacher.utils.PrefsHelper
import com.ly.teacher.lyteacher.widget.LoadingDialog
import com.ly.teacher.lyteacher.widget.NoTouchViewPager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import qiu.niorgai.StatusBarCompat
import java.io.File
import java.util.ArrayList

class CreateEasyExamActivity : BaseGuActivity() {

    /**
     * Assigned only in create mode, inside `initPages`. Every `!!` use below is reached only when
     * `examId == 0`, either directly or through the `uploadImages` chain.
     */
    private var easyFragment: CreateEasyFragment? = null
    /**
     * Created lazily by `uploadImages` only, so in edit mode it stays null and the
     * `?.cancelIfShowing()` calls do nothing.
     */
    var loadingDialog: LoadingDialog? = null
        private set
    /**
     * Acts as the mode flag for the whole activity: 0 is create mode, anything else is edit mode.
     * It is read from the intent in `initView`.
     */
    private var examId: Int = 0  //试卷的id
    /**
     * Used only in edit mode, where it picks `pushExam` (answers only) over `updateExam` (full
     * answer sheet).
     */
    var isPush: Boolean = false
        private set
    lateinit var pageAdapter: FragmentListAdapter;
    /**
     * Assigned only by a successful `loadExamDetail`. `updateExam` and `previewExam` read it in
     * edit mode, and reading it before the load finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var result: EasyPracticeBean.ResultBean
    /**
     * The same list instance is given to the adapter, so clearing and refilling it and then
     * calling `notifyDataSetChanged` changes the pager's pages.
     */
    private val pages = ArrayList<Fragment>()
    /**
     * Holds the questions that every request sends. It is public, so code outside this class can
     * read and change it; `updateExam` and `pushExam` also change its items in place before
     * sending.
     */
    val questions = ArrayList<CreateEasyBean.EasyOnlineQuestionListBean>()

    companion object {
        /**
         * Launch.
         *
         * @param context the context
         */
        @JvmStatic
        fun launch(context: Context, id: Int, isPush: Boolean) {
            // Passing id 0 opens create mode; `isPush` matters only for a non-zero id.
            val intent = Intent(context, CreateEasyExamActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isPush", isPush)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With ADJUST_PAN the window is panned, not resized, when the keyboard opens, so the
        // focused input field stays in view.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private fun loadExamDetail() {//服务器原始数据
        // Converts the server model into the `CreateEasyBean` types the pages use, turning numeric
        // count and score fields into strings, and then builds the pages.
        sSharedApi.getEasyExamDetail(examId.toString())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ActivityObserver<EasyPracticeBean>(this@CreateEasyExamActivity) {
                override fun handleError(e: Throwable) {
                    super.handleError(e)
                    // Shows the error view; its reload action goes through `onReload`, which runs
                    // this load again.
                    mStateLayout.showErrorView()
                }

                override fun onResult(easyOnlineQuestion: EasyPracticeBean) {
                    // On any other code, the error view is shown so the user can reload.
                    if (easyOnlineQuestion.code != 200) {
                        mStateLayout.showErrorView()
                        return
                    }
                    mStateLayout.showSuccessView()

                    // This check is always true here because the early return above has already
                    // handled any other code.
                    if (easyOnlineQuestion.code == 200) {
                        this@CreateEasyExamActivity.result = easyOnlineQuestion.result//获取服务器原始数据
                        // Clearing first means a reload replaces the list rather than adding to
                        // it.
                        questions.clear()
                        /*通过循环将获取到的数据添加到 list[]集合里 */
                        if (result.onlineQuestionList != null) {
                            for (question in result.onlineQuestionList) {
                                val onlineQuestionListBean = CreateEasyBean.EasyOnlineQuestionListBean()
                                onlineQuestionListBean.fullScore = question.fullScore.toString()
                                onlineQuestionListBean.onlineExamId = question.onlineExamId
                                onlineQuestionListBean.questionCount = question.questionCount.toString()
                                onlineQuestionListBean.questionScore = question.questionScore.toString()
                                onlineQuestionListBean.questionType = question.questionType
                                onlineQuestionListBean.sequence = question.sequence
                                onlineQuestionListBean.annotations = question.annotations
                                onlineQuestionListBean.onlineSubQuestionList =
                                    ArrayList<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean>()
                                for ((index, subQuestion) in question.onlineSubQuestionList.withIndex()) {
                                    // 第一道小题题号为1时默认展开
                                    if (index == 0 && TextUtils.equals(subQuestion.questionNum, "1")) {
                                        onlineQuestionListBean.isOpen = true
                                    }
                                    val easyOnlineSubQuestionListBean =
                                        CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean()
                                    easyOnlineSubQuestionListBean.onlineExamId = subQuestion.onlineExamId
                                    easyOnlineSubQuestionListBean.questionScore = subQuestion.questionScore.toString()
                                    easyOnlineSubQuestionListBean.questionType = subQuestion.questionType
                                    easyOnlineSubQuestionListBean.sequence = subQuestion.sequence
                                    // The string number becomes an Int here; `toInt()` throws
                                    // NumberFormatException if the text is not numeric.
                                    easyOnlineSubQuestionListBean.questionNum = subQuestion.questionNum.toInt()
                                    easyOnlineSubQuestionListBean.rightAnswer = subQuestion.rightAnswer
                                    easyOnlineSubQuestionListBean.id = subQuestion.id

                                    onlineQuestionListBean.onlineSubQuestionList.add(easyOnlineSubQuestionListBean)
                                }
                                questions.add(onlineQuestionListBean)
                            }
                        }

                        initPages()
                    }
                }
            })
    }


    override fun initView() {
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.color_registerColor))
        pageAdapter = FragmentListAdapter(supportFragmentManager, pages)
        val viewPager = findViewById<NoTouchViewPager>(R.id.vp_layout) // 初始化 ViewPage
        viewPager.adapter = pageAdapter//和适配器绑定
        // The adapter is attached before the mode is known; the pages are added afterwards by
        // `initPages`.
        examId = intent.getIntExtra("id", 0)
        isPush = intent.getBooleanExtra("isPush", false)
        // Create mode has nothing to load, so the success view and pages appear at once.
        if (examId == 0) {//examId = 0 表示创建试卷
            mStateLayout.showSuccessView()
            initPages()//添加fragment
        } else {
            loadExamDetail()
        }
    }


    /**
     * Create mode gives the pages [CreateEasyFragment, answer sheet, answer] at indices 0–2, and
     * edit mode gives [answer sheet, answer] at indices 0–1. `navigateToPage` relies on this
     * layout. Each call makes new fragment instances.
     */
    private fun initPages() {
        val editAnswerSheetFragment = EditAnswerSheetFragment() //编辑答题卡
        val editAnswerFragment = EditAnswerFragment()

        pages.clear()
        if (examId == 0) {
            easyFragment = CreateEasyFragment()
            pages.add(easyFragment!!) //创建试卷
        }
        pages.add(editAnswerSheetFragment) //编辑答题卡
        pages.add(editAnswerFragment) //编辑答案

        pageAdapter.notifyDataSetChanged()//更新适配器

    }


    /**
     * 最后一个 ： 创建考试（含获取服务器返回的 id ）
     *
     * @param imageUrl the imageUrl
     */
    fun submitExam(imageUrl: String) {
        //创建与试卷关联的表
        val description = easyFragment!!.getDescription()
        // Title, description and image count come from the create page. The image count must match
        // the number of files sent in `uploadImages`.
        val title = easyFragment!!.getTitle()
        val imageCount = easyFragment!!.selectedMedia.size
        // The author fields are read from stored preferences; `userId` defaults to 0 if it was
        // never stored.
        val userId = PrefsHelper.getInt2(this@CreateEasyExamActivity, "userId", 0)
        val realName = PrefsHelper.getString2(this@CreateEasyExamActivity, "realName")
        val schoolId = PrefsHelper.getString2(this@CreateEasyExamActivity, "schoolId")
        val schoolName = PrefsHelper.getString2(this@CreateEasyExamActivity, "schoolName")

        val exam = CreateEasyExamBean(
            description,
            title,
            imageUrl,
            imageCount,
            userId,
            realName,
            schoolId,
            schoolName
        )

        val body: RequestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(exam))

        sSharedApi.createEasyExam(body)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ActivityObserver<CreateEasyResultBean>(this@CreateEasyExamActivity) {
                override fun handleError(e: Throwable) {
                    super.handleError(e)
                    loadingDialog?.cancelIfShowing()
                    AppUtils.showError(this@CreateEasyExamActivity, e)
                }

                override fun onResult(easyCreateExam: CreateEasyResultBean) {
                    // The server returns the new exam id, which `updateExam` writes onto every
                    // question. The loading dialog stays open until that second request finishes.
                    if (easyCreateExam.code == 200) {
                        val id = easyCreateExam.result.id
                        updateExam(id)
                    } else {
                        loadingDialog?.cancelIfShowing()
                        Toast.makeText(
                            this@CreateEasyExamActivity,
                            "创建失败，请联系客服",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
    }


    /**
     * 2次的时候：编辑答案和答题卡
     *
     * @param examId the exam id
     */
    fun updateExam(examId: Int) {
        // Inside this method `examId` is the parameter, which is the new or edited exam's id, and
        // `this.examId` is the mode flag. `count` numbers the sub-questions across all groups,
        // starting at 1. For example, groups of 3 and 2 sub-questions get sequences 1,2,3 and then
        // 4,5.
        var count: Int = 1
        /*循环设为题目ID，从创建试卷返回id,题型，小题数*/

        for (item in questions) {
            item.onlineExamId = examId
            for (subitem in item.onlineSubQuestionList) {
                subitem.onlineExamId = examId
                subitem.sequence = count++
                subitem.questionScore = item.questionScore
                // For question type 2, each "|"-separated part of the answer is trimmed, so " A |
                // B" becomes "A|B". Empty answers are left as they are.
                if (item.questionType == 2 && !TextUtils.isEmpty(subitem.rightAnswer)) {
                    subitem.rightAnswer =
                        subitem.rightAnswer
                            .split("|")
                            .joinToString("|") { s -> s.trim() }
                }
            }
        }
        val time: String
        // Create mode takes the duration from the create page. Edit mode sends the `examDuration`
        // from the loaded exam, so `result` must already be loaded.
        time = if (this.examId == 0) easyFragment!!.getTime() else result.examDuration.toString() //编辑答题卡 倒计时
        /*******上传带题选项的接口 题目ID，总时间 ，表集合 */

        val editEasyBean = EditEasyBean(examId, time, questions)
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(editEasyBean)
        )

        // The loading dialog is closed whatever the response code is. On failure the activity
        // stays open so the user can try again.
        sSharedApi.editEasyExam(examId, body)//编辑,上传服务器数据
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ActivityObserver<EditEasySuccessBean>(this@CreateEasyExamActivity) {
                override fun handleError(e: Throwable) {
                    super.handleError(e)
                    loadingDialog?.cancelIfShowing()
                    AppUtils.showError(this@CreateEasyExamActivity, e)
                }

                override fun onResult(editEasySuccessBean: EditEasySuccessBean) {
                    loadingDialog?.cancelIfShowing()
                    if (editEasySuccessBean.code == 200) {
                        Toast.makeText(this@CreateEasyExamActivity, "编辑成功", Toast.LENGTH_SHORT)
                            .show()
                        // The event tells subscribers that an exam was saved, before this screen
                        // closes.
                        EventBus.getDefault().post(CreateEasySuccessEvent())
                        finish()
                    } else {
                        Toast.makeText(
                            this@CreateEasyExamActivity,
                            "编辑失败，请联系客服",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
    }

    /**
     * Sends only the answers, one entry per sub-question, keyed by the sub-question `id` that
     * `loadExamDetail` copied from the server. It applies the same type-2 trimming as
     * `updateExam`, and also writes it back into `questions`.
     */
    fun pushExam(examId: Int) {
        // 不为空时 ：设置答案    rightAnswer

        val items = ArrayList<PushedOnlineSubQuestionAnswer>()
        for (item in questions) {
            for (subitem in item.onlineSubQuestionList) {
                if (item.questionType == 2 && !TextUtils.isEmpty(subitem.rightAnswer)) {
                    subitem.rightAnswer = subitem.rightAnswer.split("|")
                        .joinToString("|") { s -> s.trim() }
                }
                items.add(PushedOnlineSubQuestionAnswer(subitem.id, subitem.rightAnswer))
            }
        }
        val editPushedEasyBean = EditPushedEasyBean("1234", examId, items)
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(editPushedEasyBean)
        )

        sSharedApi.editPushedEasyExam(examId, body)//编辑,上传服务器数据
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ActivityObserver<BaseBean>(this@CreateEasyExamActivity) {
                override fun handleError(e: Throwable) {
                    super.handleError(e)
                    loadingDialog?.cancelIfShowing()
                    AppUtils.showError(this@CreateEasyExamActivity, e)
                }

                override fun onResult(editEasySuccessBean: BaseBean) {
                    loadingDialog?.cancelIfShowing()
                    if (editEasySuccessBean.code == 200) {
                        Toast.makeText(this@CreateEasyExamActivity, "编辑成功", Toast.LENGTH_SHORT)
                            .show()
                        EventBus.getDefault().post(CreateEasySuccessEvent())
                        finish()
                    } else {
                        Toast.makeText(
                            this@CreateEasyExamActivity,
                            "编辑失败，请联系客服",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
    }


    fun checkAndSubmit() {
        // In create mode at least one image must be chosen before any question is checked.
        if (examId == 0 && easyFragment!!.selectedMedia.isEmpty()) {
            Toast.makeText(this, "请上传试卷图片", Toast.LENGTH_SHORT).show()
            return
        }
        val builder = StringBuilder()
        if (!questions.isEmpty()) {
            for (question in questions) {
                // Groups are checked in order and the first bad one stops the method. The
                // comparison is on strings, so an empty value or exactly "0" is rejected, but a
                // value such as "00" passes.
                if (TextUtils.isEmpty(question.questionCount) || TextUtils.equals(
                        question.questionCount,
                        "0"
                    )
                ) {
                    Toast.makeText(this, "小题数量不能为空，请检查小题数量", Toast.LENGTH_SHORT).show()
                    return
                } else if (TextUtils.isEmpty(question.questionScore) || TextUtils.equals(
                        question.questionScore,
                        "0"
                    )
                ) {
                    Toast.makeText(this, "分值不能为空，请检查小题分数", Toast.LENGTH_SHORT).show()
                    return
                }
                // Builds a list of sub-question numbers that have no answer, skipping type 3. For
                // example, sub-questions 2 and 5 without answers give "2、5、".
                for (subQuestion in question.onlineSubQuestionList) {
                    if (TextUtils.isEmpty(subQuestion.rightAnswer) && subQuestion.questionType != 3) {
                        builder.append(subQuestion.questionNum).append("、")
                    }
                }
            }
        } else {
            // An empty list is allowed in create mode, where it goes straight to the upload, but
            // it blocks edit mode.
            if (examId != 0) {
                Toast.makeText(this, "请设置答题卡内容", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // The request goes out only when every needed answer is set; otherwise the dialog below
        // lists the missing numbers and nothing is sent.
        if (TextUtils.isEmpty(builder.toString())) {
            /**************上传图片**************/
            if (examId == 0) {//  创造试卷：上传图片
                uploadImages()
            } else  {

                if (isPush){//发布试卷
                    pushExam(examId)
                }else{
                    updateExam(examId)
                }
            }
        } else {
            val dialog = EasyHintDialogFragment()
            val bundle = Bundle()
            bundle.putString("content", builder.toString())
            dialog.arguments = bundle
            dialog.show(this@CreateEasyExamActivity.supportFragmentManager, null)
        }
    }

    /**
     * Takes a position from the create-mode page order (0 create, 1 answer sheet, 2 answer). In
     * edit mode there is no create page, so 1 and 2 shift down to pager indices 0 and 1, and 0
     * closes the activity.
     */
    fun navigateToPage(position: Int) {
        val viewPager = findViewById<NoTouchViewPager>(R.id.vp_layout)
        when (position) {
            0 -> {
                if (examId == 0) {//examId = 0 表示创建试卷
                    viewPager.setCurrentItem(0) //切换到创建试卷
                } else {
                    this@CreateEasyExamActivity.finish()
                }
            }
            1 -> {
                if (examId == 0) {
                    viewPager.setCurrentItem(1)
                } else {
                    viewPager.setCurrentItem(0)
                }
            }
            2 -> {
                if (examId == 0) {
                    viewPager.setCurrentItem(2)
                } else {
                    viewPager.setCurrentItem(1)
                }
            }
        }
    }

    fun previewExam() {
        val imageUrls = StringBuilder()
        // Local preview joins the compressed paths with commas, with no comma after the last path.
        if (examId == 0) {//本地压缩后的图片
            for (i in easyFragment!!.selectedMedia.indices) {
                if (i == easyFragment!!.selectedMedia.size - 1) {
                    imageUrls.append(easyFragment!!.selectedMedia[i].compressPath)
                } else {
                    imageUrls.append(easyFragment!!.selectedMedia[i].compressPath).append(",")
                }
            }
        } else {//服务器上的试卷图片
            // Server images follow the pattern `<imageUrl>/image_<i>.jpg` for i from 1 to
            // `imageCount`. For example, a count of 2 gives "U/image_1.jpg,U/image_2.jpg"; a count
            // of 0 gives an empty string.
            for (i in 1 until result.imageCount + 1) {//从1开始
                if (i == result.imageCount) {
                    imageUrls.append(result.imageUrl).append("/image_$i.jpg")
                } else {
                    imageUrls.append(result.imageUrl).append("/image_$i.jpg").append(",")
                }
            }
        }
        PreviewDetailEasyExamActivity.start(this, imageUrls.toString(), questions)
    }

    /**
     * Upload images.
     */
    fun uploadImages() {
        // One dialog is reused across attempts; it stays open through `submitExam` and
        // `updateExam` and is closed by whichever step fails or finishes.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this@CreateEasyExamActivity)
        }
        loadingDialog?.setMessage("编辑中")
        loadingDialog?.showIfHidden()

        val photos = ArrayList<MultipartBody.Part>()

        // Uploads each file from `cutPath` under the form field "files", while the preview uses
        // `compressPath`.
        for (media in easyFragment!!.selectedMedia) {
            val file: File = File(media.cutPath)
            val requestFile: RequestBody = RequestBody.create(MediaType.parse("*/*"), file)
            val body: MultipartBody.Part =
                MultipartBody.Part.createFormData("files", file.name, requestFile)
            photos.add(body)
        }
        sSharedApi.uploadEasyImages(
            photos
        )
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ActivityObserver<EasyPicBean>(this@CreateEasyExamActivity) {
                override fun handleError(e: Throwable) {
                    super.handleError(e)
                    loadingDialog?.cancelIfShowing()
                    AppUtils.showError(this@CreateEasyExamActivity, e)

                }

                override fun onResult(photos: EasyPicBean) {
                    // The returned `result` string becomes the `imageUrl` of the new exam, the
                    // base used for the `image_<i>.jpg` paths.
                    if (photos.code == 200) {
                        //     上传成功  携带返回的链接提交信息
                        submitExam(photos.result)  //提交时候进行的创建 提交考试

                    } else {
                        loadingDialog?.cancelIfShowing()
                        Toast.makeText(
                            this@CreateEasyExamActivity,
                            "图片上传失败，请联系客服",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            })


    }

    override fun getLayoutId(): Int = R.layout.easy_activity_create_exam

    /**
     * Returning true makes the base activity register for EventBus, which `onEvent` needs in order
     * to receive `UploadPicEvent`.
     */
    override fun getEventBusState(): Boolean = true

    override fun onBackPressed() {
        val viewPager = findViewById<NoTouchViewPager>(R.id.vp_layout)
        // Back closes the screen only from the first page; on any other page it hides the keyboard
        // and moves back one page.
        if (viewPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            AppUtils.hideKeyboard(this, MyApplication.getInstance())
            val viewPager3 = findViewById<NoTouchViewPager>(R.id.vp_layout)
            viewPager3.setCurrentItem(viewPager3.currentItem - 1)
        }
    }

    /**
     * Uses the same routing as the end of `checkAndSubmit` but skips its checks, so the sender is
     * responsible for the data being ready.
     */
    @Subscribe
    fun onEvent(event: UploadPicEvent) {
        if (examId == 0) {
            uploadImages()
        } else  {

            if (isPush){//发布试卷
                pushExam(examId)
            }else{
                updateExam(examId)
            }
        }

    }

    /**
     * Called from the state layout's error view and loads the exam again; it applies only to edit
     * mode, because create mode never shows that view.
     */
    override fun onReload() {
        loadExamDetail()
    }



}
