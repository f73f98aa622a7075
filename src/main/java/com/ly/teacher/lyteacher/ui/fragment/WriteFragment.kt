/*
 * Shows a teacher's list of wrong questions with filter panels for class, skill category, error
 * cause, question type and time range, lets the teacher pick questions into a homework selection,
 * and plays each question's audio. Loading runs a chain of API calls in a fixed order: categories,
 * error causes, the server's saved selection, search config, classes, then the first page of
 * questions. Each step starts only after the previous one reports success. The selection is stored
 * through PrefsHelper under "subjectList" as groups of tasks of question ids. Picking or unpicking
 * a row edits that stored list, sends a matching save or remove request and posts JoinBean, so
 * that onEvent re-marks the rows and the summary. One MediaPlayer plays one row at a time: a
 * main-thread handler polls progress every 200 ms, and a cached download is used when streaming
 * fails.
 */
package com.ly.teacher.lyteacher.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lidroid.xutils.HttpUtils
import com.lidroid.xutils.exception.HttpException
import com.lidroid.xutils.http.ResponseInfo
import com.lidroid.xutils.http.callback.RequestCallBack
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuFragment
import com.ly.teacher.lyteacher.bean.ClassListBean
import com.ly.teacher.lyteacher.bean.Day
import com.ly.teacher.lyteacher.bean.GetShoppingBean
import com.ly.teacher.lyteacher.bean.JoinBean
import com.ly.teacher.lyteacher.bean.SaveShoppingBean
import com.ly.teacher.lyteacher.bean.SubquestionBean
import com.ly.teacher.lyteacher.bean.TaskBean
import com.ly.teacher.lyteacher.bean.TrainNameTypeBean
import com.ly.teacher.lyteacher.bean.WrongCategoriesBean
import com.ly.teacher.lyteacher.bean.WrongCausalAnalysisBean
import com.ly.teacher.lyteacher.bean.WrongConfigBean
import com.ly.teacher.lyteacher.bean.WrongConfigQuestionType
import com.ly.teacher.lyteacher.bean.WrongTaskBean
import com.ly.teacher.lyteacher.bean.WrongTaskResultData
import com.ly.teacher.lyteacher.rx.BaseObserver
import com.ly.teacher.lyteacher.network.RxSchedulers
import com.ly.teacher.lyteacher.jsonbean.RemoveAllBeanJson
import com.ly.teacher.lyteacher.jsonbean.RemoveSingleBeanJson
import com.ly.teacher.lyteacher.jsonbean.ShoppingSingleBeanJson
import com.ly.teacher.lyteacher.ui.activity.AssignActivity
import com.ly.teacher.lyteacher.ui.activity.WrongQuestionDetailActivity
import com.ly.teacher.lyteacher.ui.activity.WrongTaskActivity
import com.ly.teacher.lyteacher.ui.adapter.DayAdapter as WrongDayAdapter
import com.ly.teacher.lyteacher.ui.adapter.WrongClassAdapter
import com.ly.teacher.lyteacher.ui.adapter.WrongCategoryAdapter as WrongSkillAdapter
import com.ly.teacher.lyteacher.ui.adapter.WrongQuestionTypeAdapter
import com.ly.teacher.lyteacher.ui.adapter.WrongCausalAdapter as WrongCauseAdapter
import com.ly.teacher.lyteacher.ui.adapter.WrongTaskAdapter
import com.ly.teacher.lyteacher.utils.AppUtils
import com.ly.teacher.lyteacher.utils.DensityUtils
import com.ly.teacher.lyteacher.utils.PrefsHelper
import com.ly.teacher.lyteacher.widget.LoadingDialog

import com.google.gson.Gson

import okhttp3.RequestBody
import okhttp3.MediaType

import java.io.File
import java.io.IOException

import kotlinx.android.synthetic.main.fragment_wrong_task.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Must be hosted by WrongTaskActivity, because onAttach casts the host activity and the cast
 * throws ClassCastException for any other host. The arguments classId, skillCategory and
 * causalName choose which filters start selected.
 */
class WriteFragment : BaseGuFragment() {

    /**
     * Speaker icon of the row whose audio was toggled last. The completion, error,
     * download-failure and IOException paths in playAudio reset it to the small voice icon.
     */
    private var playingIcon: ImageView? = null
    /**
     * Row index that every progress update sends to the adapter as the selected row. It is set
     * when a row starts or resumes.
     */
    private var selectedPosition: Int = 0
    /**
     * True while the row at playingIndex is meant to be sounding. toggleVoice reads it to choose
     * between pausing and resuming that row.
     */
    private var isPlaying = false
    private var isStopped: Boolean = false //文件是否播放完
    private var pausedPosition: Int = 0 //暂停播放时磁头的位置
    private var mediaPlayer: MediaPlayer? = null
    /**
     * One-based page of the question list. Filter confirmation, pull-to-refresh and loadClasses
     * set it to 1, and the load-more listener increments it.
     */
    var pageIndex: Int = 1
    lateinit var singleChooseAdapter: WrongTaskAdapter
    lateinit var jnAdapter: WrongSkillAdapter
    lateinit var wrongTypeAdapter: WrongCauseAdapter
    var loadingDialog: LoadingDialog? = null
        private set
    private var classId: Int = 0
    private var skillCategory: Int = 0
    lateinit var classAdapter: WrongClassAdapter
    var userId: Int = 0
        private set
    /**
     * Outcome of the last select-all tap: true when that tap marked every row, false when it
     * cleared them.
     */
    var allChoose: Boolean = false
    lateinit var questionAdapter: WrongQuestionTypeAdapter
    /**
     * Only the value 5 is checked. It gates the adapter refresh after select-all, clear-all and
     * onEvent, and nothing shown here assigns it.
     */
    var displayMode: Int = 5
        private set
    /**
     * Overwritten by the recentDays of the first chosen time option whenever loadWrongTasks runs,
     * then passed to WrongQuestionDetailActivity together with displayMode.
     */
    var questionLimit: Int = 30
        private set
    /**
     * Filled from every category of the search config, in category order. Each entry's isChoose is
     * a filter toggle.
     */
    val questionTypes: MutableList<WrongConfigQuestionType> = ArrayList()
    /**
     * Rows of the question list. Page 1 replaces them and later pages append. isChoose mirrors
     * whether the row's id is in the stored selection.
     */
    val taskResults: MutableList<WrongTaskResultData> = ArrayList()
    val jnCategories: MutableList<WrongCategoriesBean.DataBean> = ArrayList()
    lateinit var timeAdapter: WrongDayAdapter
    val days: MutableList<Day> = ArrayList()
    val classes: MutableList<ClassListBean.ClassesBean> = ArrayList()
    /**
     * Runs the 200 ms progress ticker. removeCallbacksAndMessages(null) clears every pending
     * ticker before a new playback starts and on every stop, so only one ticker runs at a time.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Row whose audio is loaded, or -1 before any row is played. Neither completion nor stopAll
     * resets it, so a later tap on the same row takes the resume branch of toggleVoice.
     */
    private var playingIndex = -1
    /**
     * Encoded form of the last URL passed to playAudio, used as the player's data source.
     */
    private var audioUrl: String = ""
    private var downloadDir = ""
    /**
     * Path of the cached copy, built in the error listener from downloadDir, userId and
     * currentQuestionId.
     */
    private var localFilePath = ""
    /**
     * Question id of the row last tapped for audio. It is set before toggleVoice so that the cache
     * file name belongs to that row.
     */
    private var currentQuestionId = ""
    /**
     * Error-cause name read from the arguments. Only the cause whose Name is exactly equal starts
     * selected.
     */
    private var causalName = ""
    /**
     * Given to BaseObserver from fetchShopping onwards. The first two calls of the load chain pass
     * null instead.
     */
    var wrongTaskActivity: WrongTaskActivity? = null
        private set
    val wrongCauses: MutableList<WrongCausalAnalysisBean.DataBean> = ArrayList()
    /**
     * Working copy of the stored selection. addTaskToSubjects and removeTaskFromSubjects reload it
     * from PrefsHelper before every edit and write it back afterwards.
     */
    private var subjectList: MutableList<TrainNameTypeBean> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.fragment_wrong_task

    override fun getEventBusState(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // userId keys every shopping request, the question query and the cached audio file name.
        userId = PrefsHelper.getInt2(mContext, "userId", 0)
        PrefsHelper.getString2(mContext, "schoolId")
        // When arguments are missing, skillCategory 0 and an empty causalName skip their
        // preselection. classId 0 is compared with class ids as it stands in loadClasses.
        classId = arguments?.getInt("classId") ?: 0
        skillCategory = arguments?.getInt("skillCategory") ?: 0
        causalName = arguments?.getString("causalName") ?: ""

        timeAdapter = WrongDayAdapter(R.layout.item_layout_choose_main, days)
        rv_time.layoutManager = GridLayoutManager(mContext, 4)
        rv_time.adapter = timeAdapter
        // Time range is single-choice. Tapping an unselected option makes it the only chosen one,
        // and tapping the chosen option changes nothing, so once an option is chosen a tap never
        // leaves none.
        timeAdapter.setOnItemClickListener { _, _, position ->
            if (!days[position].isChoose) {
                days.forEachIndexed { index, bean ->
                    bean.isChoose = index == position
                }
                timeAdapter.notifyDataSetChanged()
            }
        }
        iv_back.setOnClickListener { activity?.finish() }
        classAdapter = WrongClassAdapter(R.layout.item_layout_choose_main, classes)
        rv_class.layoutManager = GridLayoutManager(mContext, 4)
        rv_class.adapter = classAdapter
        // Classes toggle, and selecting one clears the classes of every other grade, so several
        // classes of one grade can be selected together. For example, with 3A and 3B selected,
        // tapping 4A leaves only 4A. loadWrongTasks still sends only the first selected class.
        classAdapter.setOnItemClickListener { _, _, position ->
            if (classes[position].isSelect) {
                classes[position].isSelect = false
            } else {
                classes[position].isSelect = true
                classes.forEach {
                    if (classes[position].grade != it.grade) {
                        it.isSelect = false
                    }
                }
            }
            classAdapter.notifyDataSetChanged()
        }
        jnAdapter = WrongSkillAdapter(R.layout.item_layout_choose_main, jnCategories)
        rv_jn.layoutManager = GridLayoutManager(mContext, 4)
        rv_jn.adapter = jnAdapter
        // Skill categories toggle independently, and every chosen Id is joined into CategoryIds.
        jnAdapter.setOnItemClickListener { _, _, position ->
            jnCategories[position].IsChoose = !jnCategories[position].IsChoose
            jnAdapter.notifyDataSetChanged()
        }
        wrongTypeAdapter = WrongCauseAdapter(R.layout.item_layout_choose_main, wrongCauses)
        rv_wrong.layoutManager = GridLayoutManager(mContext, 4)
        rv_wrong.adapter = wrongTypeAdapter
        // Error causes toggle independently, and a chosen cause contributes every id in its
        // IdList.
        wrongTypeAdapter.setOnItemClickListener { _, _, position ->
            wrongCauses[position].IsChoose = !wrongCauses[position].IsChoose
            wrongTypeAdapter.notifyDataSetChanged()
        }
        questionAdapter = WrongQuestionTypeAdapter(R.layout.item_layout_choose_main, questionTypes)
        rv_type.layoutManager = GridLayoutManager(mContext, 4)
        rv_type.adapter = questionAdapter
        // Question types toggle independently, and every chosen typeId is joined into
        // QuestionTypeIds.
        questionAdapter.setOnItemClickListener { _, _, position ->
            questionTypes[position].isChoose = !questionTypes[position].isChoose
            questionAdapter.notifyDataSetChanged()
        }


        rv_layout.layoutManager = LinearLayoutManager(mContext)


        singleChooseAdapter = WrongTaskAdapter(R.layout.fragment_wrong_task_item, taskResults)
        (rv_layout.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // Child clicks are either the checkbox, which picks or unpicks the question, or the sound
        // icon, which toggles that row's audio.
        singleChooseAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data: WrongTaskResultData = taskResults[position]
            if (view.id == R.id.cb_wrong_task) {
                // isChoose is flipped before the stored-list call, because addTaskToSubjects adds
                // only when it is true and removeTaskFromSubjects removes only when it is false.
                if (data.isChoose) {
                    data.isChoose = false
                    removeTaskFromSubjects(data)
                    val qid = data.questionId.toString()
                    // The remove request names only the question id and fixed values. The stored
                    // list has already been edited, and the response is ignored by the empty
                    // onResult.
                    val json = RemoveSingleBeanJson("1234", userId, "错题本", "4800000", qid, "1000")
                    val str = Gson().toJson(json)
                    val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str)
                    updateShopping(body)
                } else {
                    data.isChoose = true
                    addTaskToSubjects(data)
                    //add shopping cart
                    val recordTime = data.recordTime.toString()
                    val qid2 = data.questionId.toString()
                    // The save request carries the record time, skill category name and question
                    // type together with the same fixed values that addTaskToSubjects stores
                    // locally, so the server copy matches what fetchShopping later reloads.
                    val json = ShoppingSingleBeanJson(
                        "1234", userId, "错题本", recordTime, "4800000", qid2, "1000",
                        "https://static.school.example/teach/errorbook/errorbook.png", data.skillCategoryName,
                        6, 0, data.questionType
                    )
                    val str = Gson().toJson(json)
                    val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str)
                    addShoppingItem(body)

                }
                // Redraws the checkbox from the flipped isChoose.
                singleChooseAdapter.notifyDataSetChanged()
            }

            // The question id is set before toggleVoice so that a failed stream caches under this
            // row's id.
            if (view.id == R.id.iv_list_item_wrong_task_sound) {
                currentQuestionId = data.questionId.toString()
                toggleVoice(view, position, data.questionAudio)
            }
        }

        // A row tap opens the detail screen with the current time-range limit, the display mode
        // and the row's data.
        singleChooseAdapter.setOnItemClickListener { adapter, view, position ->
            val data: WrongTaskResultData = taskResults[position]
            WrongQuestionDetailActivity.start(mContext, questionLimit, displayMode, data)

        }
        // Each header button opens the overlay with only its own panel visible. resetVisibleFilter
        // and refreshFilterState later check which panel is visible to decide what to clear.
        tv_head.setOnClickListener {
            ll_dialog_select.visibility = View.VISIBLE
            ll_jn.visibility = View.GONE
            ll_wrong.visibility = View.GONE
            ll_type.visibility = View.GONE
            ll_time.visibility = View.GONE
            ll_class.visibility = View.VISIBLE
        }

        tv_jn.setOnClickListener {
            ll_dialog_select.visibility = View.VISIBLE
            ll_jn.visibility = View.VISIBLE
            ll_wrong.visibility = View.GONE
            ll_type.visibility = View.GONE
            ll_time.visibility = View.GONE
            ll_class.visibility = View.GONE
        }
        tv_wrong.setOnClickListener {
            ll_dialog_select.visibility = View.VISIBLE
            ll_jn.visibility = View.GONE
            ll_wrong.visibility = View.VISIBLE
            ll_type.visibility = View.GONE
            ll_time.visibility = View.GONE
            ll_class.visibility = View.GONE
        }
        tv_type.setOnClickListener {
            ll_dialog_select.visibility = View.VISIBLE
            ll_jn.visibility = View.GONE
            ll_wrong.visibility = View.GONE
            ll_type.visibility = View.VISIBLE
            ll_time.visibility = View.GONE
            ll_class.visibility = View.GONE
        }
        tv_time.setOnClickListener {
            ll_dialog_select.visibility = View.VISIBLE
            ll_jn.visibility = View.GONE
            ll_wrong.visibility = View.GONE
            ll_type.visibility = View.GONE
            ll_time.visibility = View.VISIBLE
            ll_class.visibility = View.GONE
        }

        // Reset affects only the open panel and leaves the overlay open.
        tv_restart.setOnClickListener {
            resetVisibleFilter()
        }
        // 拦截遮罩层点击
        ll_dialog_select.setOnClickListener { }
        // Confirming applies the open panel's choice, clears the other filters as
        // refreshFilterState decides, closes the overlay and reloads from page 1.
        tv_sure.setOnClickListener {
            refreshFilterState()
            ll_dialog_select.visibility = View.GONE
            tv_type.isClickable = true
            tv_wrong.isClickable = true
            pageIndex = 1
            loadWrongTasks()
        }

        // allChoose is true when at least one row is unchosen. Every loaded row, including rows
        // already chosen, is then marked, added to the stored list and sent as a save request, and
        // addTaskToSubjects skips ids already stored. Otherwise every row is unmarked, removed and
        // sent as a remove request. One request goes out per row, so 40 loaded rows send 40
        // requests.
        tv_allchoose.setOnClickListener {
            if (taskResults.isNotEmpty()) {
                allChoose = !taskResults.all { it.isChoose }
                if (allChoose) {
                    taskResults.forEach { activity ->
                        activity.isChoose = true
                        addTaskToSubjects(activity)
                        val recordTime = activity.recordTime.toString()
                        var qid = activity.questionId.toString()
                        val json = ShoppingSingleBeanJson(
                            "1234", userId, "错题本", recordTime, "4800000", qid, "1000",
                            "https://static.school.example/teach/errorbook/errorbook.png", activity.skillCategoryName,
                            6, 0, activity.questionType
                        )
                        val str = Gson().toJson(json)
                        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str)
                        addShoppingItem(body)
                    }
                } else {
                    taskResults.forEach { activity ->
                        activity.isChoose = false
                        removeTaskFromSubjects(activity)
                        var qid = activity.questionId.toString()
                        val json = RemoveSingleBeanJson("1234", userId, "错题本", "4800000", qid, "1000")
                        val str = Gson().toJson(json)
                        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str)
                        updateShopping(body)
                    }
                }
                if (displayMode == 5)
                    singleChooseAdapter.notifyDataSetChanged()
            } else {
                Toast.makeText(mContext, "暂无题目可以选择哦~", Toast.LENGTH_SHORT).show()
            }
        }
        // Asks for confirmation before clearing the whole selection, both locally and on the
        // server.
        tv_preview.setOnClickListener {
            showConfirmDialog("提示", "确定要清空所有题目么？")
        }
        // Assignment needs at least one stored question, counted as the sum of every group's
        // count. With a count above zero, AssignActivity opens with isWrong set.
        tv_enter.setOnClickListener {
            var totalNum = 0
            val subjectList = PrefsHelper.getList<TrainNameTypeBean>(mContext, "subjectList") as List<TrainNameTypeBean>
            subjectList.forEach { activity ->
                totalNum += activity.count
            }
            if (totalNum == 0) {
                showInfoDialog("提示", "请选择题目,加入作业")
                return@setOnClickListener
            }
            val intent = Intent(mContext, AssignActivity::class.java)
            intent.putExtra("isWrong", true)
            startActivity(intent)
        }

        // Load-more is turned off before page 1 reloads, and the page-1 result turns it back on
        // only when that page holds 20 rows.
        srl_layout.setOnRefreshListener {
            if (displayMode == 5) {
                singleChooseAdapter.setEnableLoadMore(false)
            }
            pageIndex = 1
            loadWrongTasks()
        }


        // Empties the stored selection and shows a zero summary. fetchShopping later replaces the
        // list with the server's copy.
        clearSubjects()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast makes WrongTaskActivity a hard requirement for the host.
        wrongTaskActivity = activity as WrongTaskActivity
    }

    /**
     * Retrying from the error view reruns the whole load chain from the categories.
     */
    override fun onReload() {
        loadData()
    }

    /**
     * Start of the load chain. A failure at any step shows the error view, and a nonzero result
     * code stops the chain without any message.
     */
    override fun loadData() {
        //加载技能类别
        api.getWrongCategories().compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<WrongCategoriesBean>(null) {

                override fun handleError(e: Throwable) {
                    super.handleError(e)
                    stateLayout.showErrorView()
                }

                override fun onResult(data: WrongCategoriesBean) {
                    if (data.Code == 0) {
                        jnCategories.clear()
                        jnCategories.addAll(data.Data)

                        // Preselects the category whose Id equals the skillCategory argument. 0
                        // means none.
                        if (skillCategory != 0) {
                            jnCategories.forEach {
                                if (it.Id == skillCategory) {
                                    it.IsChoose = true
                                }
                            }
                        }

                        jnAdapter.notifyDataSetChanged()
                        //加载错误原因
                        api.getCausalAnalysis()
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(object : BaseObserver<WrongCausalAnalysisBean>(null) {
                                override fun handleError(e: Throwable) {
                                    super.handleError(e)
                                    stateLayout.showErrorView()
                                }

                                override fun onResult(data: WrongCausalAnalysisBean) {


                                    if (data.Code == 0) {
                                        wrongCauses.clear()
                                        wrongCauses.addAll(data.Data)
                                        // Preselects every cause whose Name equals causalName
                                        // exactly.
                                        if (causalName.isNotEmpty()) {
                                            wrongCauses.forEach {
                                                if (it.Name == causalName) {
                                                    it.IsChoose = true
                                                }
                                            }
                                        }
                                        wrongTypeAdapter.notifyDataSetChanged()


                                        // The saved selection loads only after both filter lists
                                        // are filled.
                                        fetchShopping()
                                    }
                                }
                            })

                    }
                }
            })
    }

    /**
     * Replaces the stored selection with the server's list, so rows and the summary show choices
     * saved in earlier sessions, then continues the chain.
     */
    private fun fetchShopping() {
        //加载已经选择的题目
        api.getShopping("1234", userId).compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<GetShoppingBean>(wrongTaskActivity) {
                override fun handleError(e: Throwable?) {
                    super.handleError(e)
                    stateLayout.showErrorView()
                    reportError("shopping/getShopping", e)
                }

                override fun onResult(data: GetShoppingBean) {
                    // A null shopping object leaves the stored list unchanged but still continues
                    // to loadSearchConfig. Any code other than "0000" stops the chain.
                    if (data.code == "0000") {

                        data.shopping?.let {


                            var totalList: ArrayList<TrainNameTypeBean> = arrayListOf()

                            val presetList = it.list
                            var totalNum = 0
                            for (i in presetList) {
                                totalNum += i.count
                            }
                            totalList.clear()
                            totalList.addAll(presetList)

                            // The stored list is cleared and refilled with the server's groups,
                            // then written back under the same key.
                            val aa = PrefsHelper.getList<TrainNameTypeBean>(mContext, "subjectList") as MutableList<TrainNameTypeBean>



                            aa.clear()
                            aa.addAll(totalList)

                            PrefsHelper.putList(mContext, "subjectList", aa)

                        }

                        loadSearchConfig()
                    }
                }
            })
    }

    /**
     * Collects every stored question id and every loaded row id. The unselect drawable shows only
     * when both lists are non-empty and every row id is stored, otherwise the select drawable
     * shows. For example, stored {1,2,3} with rows {1,2} shows unselect, and rows {1,4} shows
     * select.
     */
    private fun updateAllChooseButton() {
        val temp = PrefsHelper.getList<TrainNameTypeBean>(mContext, "subjectList") as List<TrainNameTypeBean>
        var shoppingList = temp
        val firstQidList = arrayListOf<String>()
        val secondQidList = arrayListOf<String>()
        for (i in shoppingList.indices) {
            val list: MutableList<TaskBean> = shoppingList[i].list
            for (j in list.indices) {
                val taskBean = list[j]
                val qIds = taskBean.qIds
                for (k in qIds.indices) {
                    val subquestionBean = qIds[k]
                    val qId = subquestionBean.qId
                    firstQidList.add(qId)
                }
            }
        }

        for (i in taskResults.indices) {
            secondQidList.add(taskResults[i].questionId.toString())
        }

        if (firstQidList.isNotEmpty() && secondQidList.isNotEmpty()) {
            if (firstQidList.containsAll(secondQidList)) {
                AppUtils.setLeftDrawable(mContext, R.drawable.unselect, tv_allchoose)
            } else {
                AppUtils.setLeftDrawable(mContext, R.drawable.select, tv_allchoose)

            }
        } else {
            AppUtils.setLeftDrawable(mContext, R.drawable.select, tv_allchoose)
        }
    }

    /**
     * Loads the question types and time options, marks the 365-day option as the default range,
     * then loads the classes.
     */
    private fun loadSearchConfig() {
        api.getSearchConfig()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<WrongConfigBean>(wrongTaskActivity) {
                override fun handleError(e: Throwable?) {
                    super.handleError(e)
                    stateLayout.showErrorView()
                    reportError("ErrorBookTeacher/GetSearchConfig", e)
                }

                override fun onResult(data: WrongConfigBean) {
                    if (data.code == 0) {
                        val categories = data.data.categories

                        // Types from every category are merged into one flat list for the type
                        // panel.
                        questionTypes.clear()
                        categories.forEach {
                            questionTypes.addAll(it.questionTypes)
                        }
                        questionAdapter.notifyDataSetChanged()
                        // The option whose recentDays is 365 becomes the default, the same default
                        // that clearDaySelection restores.
                        val days14 = data.data.days
                        days14.forEach {
                            if (it.recentDays == 365) {
                                it.isChoose = true
                            }
                        }
                        days.clear()
                        days.addAll(data.data.days)
                        timeAdapter.notifyDataSetChanged()


                        loadClasses()
                    }
                }
            })
    }


    /**
     * 教师班级
     */
    private fun loadClasses() {

        // Loads the teacher's classes. The class whose id equals classId starts selected, and its
        // grade and name become the header text. The first page of questions loads after that.
        api.getStudentList(userId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<ClassListBean>(wrongTaskActivity) {
                override fun handleError(e: Throwable?) {
                    super.handleError(e)
                    stateLayout.showErrorView()
                    reportError("api/user/getStudentList", e)
                }

                override fun onResult(data: ClassListBean) {
                    if (TextUtils.equals("0000", data.code)) {
                        classes.clear()
                        classes.addAll(data.classes)
                        classes.forEach {
                            if (it.id == classId) {
                                it.isSelect = true

                                tv_head.text = "${it.grade}${it.name}"
                            }
                        }

                        classAdapter.notifyDataSetChanged()

                        pageIndex = 1
                        loadWrongTasks()
                    }
                }
            })
    }


    /**
     * Builds the query from the current filters and requests one page of 20 rows. Multi-choice
     * filters are joined with commas, for example chosen type ids 3 and 7 give
     * QuestionTypeIds=3,7. A filter with nothing chosen leaves its key out.
     */
    fun loadWrongTasks() {
        val parmMap = mutableMapOf<String, String>()
        val typeIds = StringBuilder()
        questionTypes.forEachIndexed { _, bean ->
            if (bean.isChoose) {
                typeIds.append(bean.typeId).append(",")
            }
        }
        if (typeIds.isNotEmpty()) {
            // Drops the trailing comma that the loop leaves after the last id.
            val idStr = typeIds.substring(0, typeIds.length - 1)
            parmMap["QuestionTypeIds"] = idStr
        }
        // Only the first chosen time option is sent, and it also becomes questionLimit. With none
        // chosen, recentDays is left out and questionLimit keeps its previous value.
        for (day in days) {
            if (day.isChoose) {
                questionLimit = day.recentDays
                parmMap["recentDays"] = questionLimit.toString()
                break
            }
        }

        // Only the first selected class in list order is sent, even when several classes of one
        // grade are selected.
        for (classInfo in classes) {
            if (classInfo.isSelect) {
                parmMap["ClassIds"] = classInfo.id.toString()
                break
            }
        }

        val categoryIdss = StringBuilder()
        jnCategories.forEachIndexed { index, it ->
            if (it.IsChoose) {
                categoryIdss.append(it.Id).append(",")
            }
        }

        if (categoryIdss.isNotEmpty()) {
            val idStr = categoryIdss.substring(0, categoryIdss.length - 1)
            parmMap["CategoryIds"] = idStr
        }


        // Ids of every chosen cause are flattened into one list, for example causes with IdList
        // [1,2] and [5] give CausalAnalysisIds=1,2,5.
        val causalIdss = StringBuilder()
        wrongCauses.forEachIndexed { index, it ->
            if (it.IsChoose) {
                val idList = it.IdList
                idList.forEach {
                    causalIdss.append(it).append(",")
                }
            }
        }

        if (causalIdss.isNotEmpty()) {
            val idStr = causalIdss.substring(0, causalIdss.length - 1)
            parmMap["CausalAnalysisIds"] = idStr
        }


        // TeacherId, pageSize 20 and the page number are always sent.
        parmMap["pageIndex"] = pageIndex.toString()
        parmMap["pageSize"] = 20.toString()
        parmMap["TeacherId"] = userId.toString()

        // Only page 1 shows the blocking loading dialog. Later pages load behind the list.
        if (pageIndex == 1) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(context)
            }

            loadingDialog?.showIfHidden()
        }


        api.getErrorQuestionList(parmMap)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<WrongTaskBean>(wrongTaskActivity) {
                // On failure, shows the error view, ends the refresh spinner and closes the page-1
                // dialog.
                override fun handleError(e: Throwable?) {
                    super.handleError(e)
                    stateLayout.showErrorView()
                    reportError("ErrorBookTeacher/GetErrorQuestionList", e)
                    stopRefreshing()
                    loadingDialog?.let {
                        if (pageIndex == 1 && it.isShowing)
                            loadingDialog?.cancelIfShowing()
                    }
                }

                // The dialog is closed and the success view shown before the code is checked, so a
                // nonzero code ends with the previous rows left in place.
                override fun onResult(data: WrongTaskBean) {
                    srl_layout.isRefreshing = false
                    stateLayout.showSuccessView()
                    loadingDialog?.let {
                        if (pageIndex == 1 && it.isShowing)
                            loadingDialog?.cancelIfShowing()
                    }
                    if (data.code == 0) {
                        // Page 1 replaces the rows and later pages append.
                        if (pageIndex == 1) {
                            taskResults.clear()
                        }
                        taskResults.addAll(data.data.resultData)


                        // Marks are rebuilt from the stored ids, so questions chosen on earlier
                        // pages or in earlier sessions show as checked. When nothing is stored,
                        // the rows keep the marks they arrived with.
                        val subjectList = PrefsHelper.getList<TrainNameTypeBean>(mContext, "subjectList") as List<TrainNameTypeBean>
                        val qid = ArrayList<String>()
                        for (i in subjectList.indices) {
                            val list = subjectList[i].list
                            for (j in list.indices) {
                                val qIds = list[j].qIds

                                for (k in qIds.indices) {
                                    val qId = qIds[k].qId
                                    qid.add(qId)
                                }
                            }
                        }

                        if (qid.isNotEmpty()) {
                            taskResults.forEach {
                                it.isChoose = qid.contains(it.questionId.toString())
                            }
                        }

                        // Page 1 attaches the adapter again and later pages only notify.
                        if (rv_layout.adapter != null && pageIndex > 1) {
                            singleChooseAdapter.notifyDataSetChanged()
                        } else {
                            rv_layout.adapter = singleChooseAdapter
                        }

                        // loadMoreEnd is used for an empty page and loadMoreComplete for any page
                        // with rows.
                        if (data.data.resultData.size != 0)
                            singleChooseAdapter.loadMoreComplete()
                        else
                            singleChooseAdapter.loadMoreEnd()


                        // The empty message depends on all loaded rows, not only on this page.
                        if (taskResults.size == 0) {
                            tv_empty.visibility = View.VISIBLE
                        } else {
                            tv_empty.visibility = View.GONE
                        }

                        // A page shorter than 20 rows means there are no more pages. A full page
                        // installs the load-more listener, which waits 1000 ms and then requests
                        // pageIndex + 1. For example, 45 results load as 20, 20 and 5, and the
                        // third page disables load-more.
                        val length = data.data.resultData.size
                        if (length < 20) {
                            singleChooseAdapter.setEnableLoadMore(false)
                        } else {
                            singleChooseAdapter.setEnableLoadMore(true)
                            singleChooseAdapter.setOnLoadMoreListener(
                                BaseQuickAdapter.RequestLoadMoreListener {
                                    rv_layout.postDelayed(Runnable {
                                        pageIndex++
                                        loadWrongTasks()
                                    }, 1000)
                                }, rv_layout
                            )
                        }
                        stopRefreshing()
                        // Refreshes the count, the time and the select-all icon from the stored
                        // list.
                        updateSelectedSummary()

                    } else {

                        stopRefreshing()
                    }
                }
            })
    }

    /**
     * On confirm, the stored list is cleared first, then the server is asked to remove everything
     * without waiting for the reply. All rows are unmarked, and JoinBean is posted so that
     * listeners reread the now empty list.
     */
    private fun showConfirmDialog(title: String, msg: String) {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setCancelable(true)
        builder.setPositiveButton("确定") { dialog, _ ->
            clearSubjects()
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(
                RemoveAllBeanJson(
                    "1234",
                    userId
                )
            ))
            api.removeAllShopping(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : BaseObserver<SaveShoppingBean>(wrongTaskActivity) {
                    override fun onResult(data: SaveShoppingBean) {
                    }
                })
            // Runs after the stored list was cleared, so it finds no stored ids and shows the
            // select drawable.
            updateAllChooseButton()
            taskResults.forEach {
                it.isChoose = false
            }
            if (displayMode == 5)
                singleChooseAdapter.notifyDataSetChanged()
            dialog.dismiss()

            EventBus.getDefault().post(JoinBean(true))
        }
        builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    private fun showInfoDialog(title: String, msg: String) {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setCancelable(false)
        builder.setPositiveButton("确定") { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    /**
     * 播放音频
     */
    private fun playAudio(time: Int, audioUrl: String) {
        // Encodes the URL in two passes before use. The error listener still compares and
        // downloads using the unencoded parameter of this call.
        this.audioUrl = audioUrl
        this.audioUrl = AppUtils.encodeUrl(audioUrl)
        this.audioUrl = AppUtils.encodeNonAscii(this.audioUrl)
        // isPlaying throws IllegalStateException on a player in a bad state, and such a player is
        // replaced by a fresh one. This local isPlaying shadows the field and only decides whether
        // to stop the current sound.
        if (mediaPlayer != null) {
            var isPlaying = false
            try {
                isPlaying = mediaPlayer!!.isPlaying
            } catch (e: IllegalStateException) {
                mediaPlayer?.release()
                mediaPlayer = null
                mediaPlayer = MediaPlayer()
            }

            if (isPlaying) {
                mediaPlayer?.stop()
            }
        }
        try {
            if (mediaPlayer == null) {

                mediaPlayer = MediaPlayer()
            }
            // reset can throw in the same way, and the player is then replaced instead of reused.
            try {
                mediaPlayer?.reset()
            } catch (e: IllegalStateException) {
                mediaPlayer = null
                mediaPlayer = MediaPlayer()
            }
            // setDataSource needs the idle state that reset leaves. prepareAsync returns at once,
            // and playback begins in the prepared listener.
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(this.audioUrl)
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer?.setVolume(1f, 1f)
            mediaPlayer?.prepareAsync()
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener. The extra code -1005 shows the error dialog without trying a
            // cached copy.
            mediaPlayer?.setOnErrorListener(MediaPlayer.OnErrorListener { _, _, extra ->
                if (extra == -1005) {
                    handler.removeCallbacksAndMessages(null)
                    this.isPlaying = false
                    showErrorDialog()
                    this.playingIcon?.setImageResource(R.drawable.icon_voice_small)
                } else {
                    // Any other error releases the player and falls back to a copy cached per user
                    // and question. For example, user 12 and question 345 give
                    // ".../voice/download/12345.mp3". If that copy itself failed, it is deleted and
                    // the error dialog shows.
                    handler.removeCallbacksAndMessages(null)
                    mediaPlayer?.stop()
                    mediaPlayer?.release()
                    mediaPlayer = null
                    //catch error case
                    downloadDir = mContext.externalCacheDir!!.absolutePath + "/voice/download/"
                    //新建文件夹，若存在则不创建
                    val file1 = File(downloadDir)
                    if (!file1.exists()) {
                        file1.mkdirs()
                    }
                    localFilePath = downloadDir + userId + currentQuestionId + ".mp3"
                    val targetFile = File(localFilePath)
                    if (audioUrl == localFilePath) {
                        // Deleting the failed copy means the next failure on this question
                        // downloads the file again.
                        targetFile.delete()
                        this.isPlaying = false
                        showErrorDialog()
                        this.playingIcon?.setImageResource(R.drawable.icon_voice_small)
                    } else if (targetFile.exists()) {
                        playAudio(0, localFilePath)
                    } else {
                        //如果该音频本地资源不存在
                        val httpUtils = HttpUtils()
                        // Downloads from the unencoded URL of this call. onSuccess plays the path
                        // in the result, since the auto-rename flag can move the file away from
                        // localFilePath.
                        httpUtils.download(
                            audioUrl,
                            localFilePath,
                            true, // 如果目标文件存在，接着未完成的部分继续下载
                            true, // 如果从请求返回信息中获取到文件名，下载完成后自动重命名。
                            object : RequestCallBack<File>() {
                                override fun onSuccess(responseInfo: ResponseInfo<File>) {
                                    val path = responseInfo.result.path
                                    playAudio(0, path)

                                }

                                override fun onFailure(error: HttpException, msg: String) {
                                    println(msg)
                                    // A failed resume whose message reports the file as complete
                                    // is treated as success, and the local copy is played. Any
                                    // other failure ends the playing state.
                                    if (msg == "maybe the file has downloaded completely")
                                        playAudio(0, localFilePath)
                                    else {
                                        isPlaying = false
                                        playingIcon?.setImageResource(R.drawable.icon_voice_small)
                                    }

                                }
                            })
                    }
                }
                true
            })
            // Once the player is prepared, a ticker on handler reports the position to the adapter
            // every 200 ms until the callbacks are removed. seekTo(time) resumes a paused row, for
            // example 42000 continues 42 seconds in, and 0 starts from the beginning.
            mediaPlayer?.setOnPreparedListener { // 控制进度的更新
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        val currentPosition = mediaPlayer!!.currentPosition
                        singleChooseAdapter.updatePlayback(currentPosition, selectedPosition, playingIndex, isStopped)
                        handler.postDelayed(this, 200)
                    }
                }, 200)
                mediaPlayer?.seekTo(time)
                mediaPlayer?.start()
                // The duration is read after start and sent to the adapter for the progress
                // display.
                val total = mediaPlayer!!.duration
                singleChooseAdapter.setDuration(total)

            }
            // Resets pausedPosition to 0, so the next tap on this row, which takes the resume
            // branch of toggleVoice, starts again from the beginning.
            mediaPlayer?.setOnCompletionListener { // 播放完成后，将位置归0
                handler.removeCallbacksAndMessages(null)
                pausedPosition = 0
                isPlaying = false
                isStopped = true
                playingIcon?.setImageResource(R.drawable.icon_voice_small)
                singleChooseAdapter.setDuration(0)
                singleChooseAdapter.updatePlayback(0, selectedPosition, playingIndex, isStopped)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            isPlaying = false
            playingIcon?.setImageResource(R.drawable.icon_voice_small)
        }

    }

    /**
     * 已选择的总时间和题目数
     */
    private fun updateSelectedSummary() {
        // Sums the counts and the per-group minutes of the stored list into the summary bar. A
        // null list leaves the text unchanged but still updates the select-all icon.
        var totalNum = 0
        var totalTime: Long = 0
        val list = PrefsHelper.getList<TrainNameTypeBean>(mContext, "subjectList")
        list?.let {
            for (item in list) {
                totalNum += item.count
                val times = item.times.toFloat()
                // Each group's times is divided by 60 and rounded up separately, for example
                // groups with 130 and 60 give 3 + 1 = 4 minutes.
                totalTime += Math.ceil((times / 60).toDouble()).toInt().toLong()
            }
            val str = "已选$totalNum" + "题"
            val ss = SpannableString(str)
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
            val sizeSpan = AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 16f))
            // The spans cover the number between the two-character prefix and the final character,
            // for example "已选12题" colours and enlarges "12" at indices 2 to 4.
            ss.setSpan(colorSpan, 2, str.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(sizeSpan, 2, str.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv_chooseNum.text = ss
            tv_completeTime.text = "预计完成时间${totalTime}分钟"
        }
        // Keeps the select-all icon in step with every summary change.
        updateAllChooseButton()
    }


    /**
     * 已选的题目添加到数据列表
     */
    private fun addTaskToSubjects(data: WrongTaskResultData) {
        // Adds the row's question to the stored selection, under the group named "错题本" and the
        // task with id "4800000", creating the group or the task when it is absent. The group is
        // then recounted, the list saved, JoinBean posted and the summary refreshed.
        subjectList = PrefsHelper.getList<TrainNameTypeBean>(mContext, "subjectList") as MutableList<TrainNameTypeBean>
        // When the row is not chosen, the groups are left alone, but the recount, save, post and
        // summary still run.
        if (data.isChoose) {
            if (subjectList.isNotEmpty()) {
                // Groups are scanned in order, and the scan stops at the first "错题本" group. A
                // group with another name matters only when it is the last one, where a new "错题本"
                // group is appended.
                for (i in subjectList.indices) {
                    val oldCount = subjectList[i].count
                    val oldTime = subjectList[i].times
                    val unitName = subjectList[i].name
                    val list = subjectList[i].list

                    if ("错题本" == unitName) {
                        // Within the group, the first task with id "4800000" receives the
                        // question. If the last task is reached without a match, a new task
                        // holding only this question is appended. A group whose task list is empty
                        // gets nothing added.
                        for (j in list.indices) {
                            val qIds = list[j].qIds
                            val taskId = list[j].taskId
                            if ("4800000" == taskId) {
                                //有错题本子目录
                                val qid = data.questionId
                                if (qIds.size > 0) {
                                    // The entry is appended only when the loop reaches the last id
                                    // without a match, and the loop stops at the first match, so a
                                    // question already present is not added twice. For example,
                                    // with stored ids [5, 8] and new id 9, both comparisons differ
                                    // and the entry is appended at k = 1. The range was fixed
                                    // before the append, so the new entry is not visited.
                                    for (k in qIds.indices) {
                                        val qId = qIds[k].qId
                                        val isEqual = qId == qid.toString()
                                        if (!isEqual) {
                                            if (k == qIds.size - 1) {
                                                val subquestionBean = SubquestionBean()
                                                subquestionBean.QType = data.questionType
                                                subquestionBean.setFaceImgUrl("https://static.school.example/teach/errorbook/errorbook.png")
                                                subquestionBean.setArticleId("1000")
                                                subquestionBean.setQId(qid.toString())
                                                subquestionBean.setUnit(data.skillCategoryName)
                                                subquestionBean.setUnSort(0)
                                                subquestionBean.setConTypeId(6)
                                                subquestionBean.Answer = data.optionAnswer
                                                // The question's times comes from recordTime, which
                                                // the recount below sums into the group's times.
                                                val times = data.recordTime.toString()
                                                if (!TextUtils.isEmpty(times)) {
                                                    subquestionBean.setTimes(times.toLong())
                                                } else {
                                                    subquestionBean.setTimes(0)
                                                }
                                                qIds.add(subquestionBean)
                                            }
                                        } else {
                                            break
                                        }
                                    }
                                    break
                                } else {
                                    // An empty task gets the question directly, with no comparison
                                    // needed.
                                    val subquestionBean = SubquestionBean()
                                    subquestionBean.QType = data.questionType
                                    subquestionBean.setFaceImgUrl("https://static.school.example/teach/errorbook/errorbook.png")
                                    subquestionBean.setArticleId("1000")
                                    subquestionBean.setQId(qid.toString())
                                    subquestionBean.setUnit(data.skillCategoryName)
                                    subquestionBean.setUnSort(0)
                                    subquestionBean.setConTypeId(6)
                                    subquestionBean.Answer = data.optionAnswer
                                    val times = data.recordTime.toString()
                                    if (!TextUtils.isEmpty(times)) {
                                        subquestionBean.setTimes(times.toLong())
                                    } else {
                                        subquestionBean.setTimes(0)
                                    }
                                    qIds.add(subquestionBean)
                                    break
                                }
                            } else {
                                if (j == list.size - 1) {
                                    //没有对应的子目录
                                    val taskBean = TaskBean()
                                    taskBean.taskId = "4800000"
                                    val unitQuestion: ArrayList<SubquestionBean> =
                                        ArrayList()
                                    val questionBean = SubquestionBean()
                                    questionBean.QType = data.questionType
                                    questionBean.setFaceImgUrl("https://static.school.example/teach/errorbook/errorbook.png")
                                    questionBean.setArticleId("1000")
                                    questionBean.setQId(data.questionId.toString())
                                    questionBean.setUnit(data.skillCategoryName)
                                    questionBean.setUnSort(0)
                                    questionBean.setConTypeId(6)
                                    questionBean.Answer = data.optionAnswer
                                    val times = data.recordTime.toString()
                                    if (!TextUtils.isEmpty(times)) {
                                        questionBean.setTimes(times.toLong())
                                    } else {
                                        questionBean.setTimes(0)
                                    }
                                    unitQuestion.add(questionBean)

                                    taskBean.qIds = unitQuestion
                                    list.add(taskBean)
                                    break
                                }
                            }
                        }
                        break

                    } else {
                        // The stored list has no "错題本" group yet, so one is appended after the
                        // last group with a single task and this question.
                        if (i == subjectList.size - 1) {
                            //没有对应的任务集合
                            val trainNameTypeBean = TrainNameTypeBean()
                            trainNameTypeBean.name = "错题本"

                            val taskList: ArrayList<TaskBean> = ArrayList()

                            val taskBean = TaskBean()
                            taskBean.taskId = "4800000"
                            val unitQuestion: ArrayList<SubquestionBean> =
                                ArrayList()
                            val questionBean = SubquestionBean()
                            questionBean.QType = data.questionType
                            questionBean.setFaceImgUrl("https://static.school.example/teach/errorbook/errorbook.png")
                            questionBean.setArticleId("1000")
                            questionBean.setQId(data.questionId.toString())
                            questionBean.setUnit(data.skillCategoryName)
                            questionBean.setUnSort(0)
                            questionBean.setConTypeId(6)
                            questionBean.Answer = data.optionAnswer
                            val times = data.recordTime.toString()
                            if (!TextUtils.isEmpty(times)) {
                                questionBean.setTimes(times.toLong())
                            } else {
                                questionBean.setTimes(0)
                            }
                            unitQuestion.add(questionBean)

                            taskBean.qIds = unitQuestion
                            taskList.add(taskBean)
                            trainNameTypeBean.list = taskList

                            subjectList.add(trainNameTypeBean)
                            break
                        }
                    }

                }

            } else {
                //wrong book集合自动加上
                val trainNameTypeBean = TrainNameTypeBean()
                // An empty stored list gets a fresh "错题本" group holding one task and this
                // question.
                trainNameTypeBean.name = "错题本"

                val taskList: ArrayList<TaskBean> = ArrayList()

                val taskBean = TaskBean()
                taskBean.taskId = "4800000"
                val unitQuestion: ArrayList<SubquestionBean> =
                    ArrayList()
                val questionBean = SubquestionBean()
                questionBean.QType = data.questionType
                questionBean.setFaceImgUrl("https://static.school.example/teach/errorbook/errorbook.png")
                questionBean.setArticleId("1000")
                questionBean.setQId(data.questionId.toString())
                questionBean.setUnit(data.skillCategoryName)
                questionBean.setUnSort(0)
                questionBean.setConTypeId(6)
                questionBean.Answer = data.optionAnswer
                val times = data.recordTime.toString()
                if (!TextUtils.isEmpty(times)) {
                    questionBean.setTimes(times.toLong())
                } else {
                    questionBean.setTimes(0)
                }
                unitQuestion.add(questionBean)

                taskBean.qIds = unitQuestion
                taskList.add(taskBean)
                trainNameTypeBean.list = taskList

                subjectList.add(trainNameTypeBean)
            }
        }

        // 重新统计错题本的题目数量和时间
        for (item in subjectList) {
            // The count is the number of question entries, and times is the sum of their times.
            // For example, tasks holding 2 and 1 questions with times 30, 45 and 60 give count 3
            // and times 135.
            val unitName = item.name
            if ("错题本" == unitName) {
                var totalTime: Long = 0
                var totalCount = 0
                for (task in item.list) {
                    totalCount += task.qIds.size
                    for (question in task.qIds) {
                        totalTime += question.times
                    }
                }
                item.count = totalCount
                item.times = totalTime
            }
        }
        // The list is saved before JoinBean is posted, so onEvent reads the updated selection.
        PrefsHelper.putList(mContext, "subjectList", subjectList)

        EventBus.getDefault().post(JoinBean(true))
        updateSelectedSummary()
    }


    /**
     * 已选的题目移除数据列表
     */
    private fun removeTaskFromSubjects(data: WrongTaskResultData) {
        // Removes the row's question from the "4800000" task of the "错题本" group, lowering count by
        // 1 and times by that question's times, then drops every group whose count is 0 and saves.
        // An empty stored list returns at once, before anything is posted.
        subjectList = PrefsHelper.getList<TrainNameTypeBean>(mContext, "subjectList") as MutableList<TrainNameTypeBean>
        if (subjectList.size == 0)
            return
        var qid = data.questionId
        // Searches only when the row is already unmarked, which callers ensure by clearing
        // isChoose first.
        if (!data.isChoose) {
            //先找到横大类
            for (classification in subjectList) {
                val oldCount = classification.count
                val oldTime = classification.times
                //横大类的名称
                val unitName = classification.name
                //任务集合
                val tasks = classification.list
                if ("错题本" == unitName) {
                    for (task in tasks) {
                        val taskId = task.taskId
                        if ("4800000" == taskId) {
                            //在集合中找到对应子集,只有当集合内有数据时才继续查找
                            val qIds = task.qIds
                            if (qIds.size > 0) {
                                for (question in qIds) {
                                    val qid1 = question.qId
                                    if (qid1 == qid.toString()) {
                                        //先去再刷
                                        qIds.remove(question)
                                        // The new values are derived from the ones read before the
                                        // loop. For example, count 3 and times 135, after removing
                                        // a question with times 45, become 2 and 90.
                                        classification.count = oldCount - 1
                                        classification.times = oldTime - question.times
                                        break
                                    }
                                }
                                break
                            } else {
                                //没有就不操作，不用去找
                                break
                            }
                        }
                    }
                    break

                }
            }
        }

        // Every group with count 0 is dropped, including groups loaded from the server that
        // already had count 0.
        val itemIterator = subjectList.iterator()
        while (itemIterator.hasNext()) {
            val item = itemIterator.next()
            if (item.count == 0) {
                itemIterator.remove()
            }
        }
        PrefsHelper.putList(mContext, "subjectList", subjectList)
        EventBus.getDefault().post(JoinBean(true))
        updateSelectedSummary()
    }

    private fun clearSubjects() {
        // A null stored list is replaced by a new empty one, so the key always ends up holding an
        // empty list. No JoinBean is posted here.
        var subjectList = PrefsHelper.getList<TrainNameTypeBean>(mContext, "subjectList") as MutableList<TrainNameTypeBean>?
        if (subjectList != null) {
            subjectList.clear()
        } else {
            subjectList = ArrayList()
        }
        PrefsHelper.putList(mContext, "subjectList", subjectList)

        // The list is empty at this point, so the text always reads "已选0题", with the span covering
        // the 0.
        val str = "已选" + subjectList.size + "题"
        val ss = SpannableString(str)
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
        val sizeSpan = AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 16f))
        ss.setSpan(colorSpan, 2, str.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(sizeSpan, 2, str.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_chooseNum.text = ss
        tv_completeTime.text = "预计完成时间0分钟"
    }

    /**
     * There are three cases by row. A new row starts from 0. The playing row pauses and keeps its
     * position. The paused row plays again from pausedPosition through playAudio, which reloads
     * the source and seeks.
     */
    private fun toggleVoice(view: View, position: Int, url: String) {
        var url = url
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = "" + url
        }
        playingIcon = view as ImageView

        // Stops any running ticker before the playback state changes.
        handler.removeCallbacksAndMessages(null)

        if (playingIndex != position) {
            isPlaying = true

            playingIcon!!.setImageResource(R.drawable.icon_speaker)
            //点击选择
            selectedPosition = position
            //处于播放状态
            isStopped = false
            // Sent before playingIndex moves, so this update still carries the index of the row
            // that was playing before.
            if (playingIndex != -1) {
                singleChooseAdapter.updatePlayback(0, position, playingIndex, false)
            }
            playingIndex = position
            playAudio(0, url)
        } else {
            if (isPlaying) {
                //处于播放状态,点击后变为停止
                isStopped = true
                singleChooseAdapter.updatePlayback(0, position, playingIndex, true)

                playingIcon!!.setImageResource(R.drawable.icon_voice_small)
                isPlaying = false
                // 暂停
                pause()
                handler.removeCallbacksAndMessages(null)

            } else {
                isStopped = false
                singleChooseAdapter.updatePlayback(0, position, playingIndex, false)

                playingIcon!!.setImageResource(R.drawable.icon_speaker)
                isPlaying = true
                //点击选择
                selectedPosition = position

                // Resumes with a new prepare of the same URL, seeking to the position that pause
                // or stopAll left behind.
                playAudio(pausedPosition, url)
            }
        }


    }

    /**
     * Saves the position only when the player is actually sounding, so a second pause keeps the
     * first saved position.
     */
    private fun pause() {
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            // 获取当前播放的位置，以便恢复播放
            pausedPosition = mediaPlayer!!.currentPosition
            mediaPlayer!!.pause()
        }
    }

    private fun showErrorDialog() {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle("提示")
        builder.setMessage("抱歉该音频出现未知错误")
        builder.setCancelable(true)
        builder.setPositiveButton("好的") { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    fun reportError(url: String, e: Throwable?) {

    }

    /**
     * Handles JoinBean(true), which this fragment itself posts after every change to the stored
     * list. It refreshes the summary and re-marks every loaded row from the stored ids, unmarking
     * all rows when nothing is stored.
     */
    @Subscribe
    fun onEvent(joinBean: JoinBean) {
        if (joinBean.isJoin) {
            updateSelectedSummary()
            val temp = PrefsHelper.getList<TrainNameTypeBean>(mContext, "subjectList") as List<TrainNameTypeBean>
            val qid = ArrayList<String>()

            for (i in temp.indices) {
                val list: MutableList<TaskBean> = temp[i].list

                for (j in list.indices) {
                    val taskBean = list[j]
                    val qIds = taskBean.qIds

                    for (k in qIds.indices) {
                        val subquestionBean = qIds[k]
                        val qId = subquestionBean.qId
                        qid.add(qId)
                    }
                }
            }


            if (qid.isNotEmpty()) {
                taskResults.forEach {
                    it.isChoose = qid.contains(it.questionId.toString())
                }
            } else {
                taskResults.forEach {
                    it.isChoose = false
                }
            }

            if (displayMode == 5)
                singleChooseAdapter.notifyDataSetChanged()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Leaving the screen stops audio and releases the player.
     */
    override fun onPause() {
        super.onPause()

        stopAll()
    }


    /**
     * Stops the ticker, marks playback stopped, zeroes the adapter's duration and releases the
     * player. pausedPosition and playingIndex stay, so the next tap on that row resumes from the
     * saved position with a new player.
     */
    fun stopAll() {
        handler.removeCallbacksAndMessages(null)
        isPlaying = false
        isStopped = true

        singleChooseAdapter.setDuration(0)
        singleChooseAdapter.updatePlayback(
            0, selectedPosition, playingIndex, isStopped
        )


        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * The safe call skips the work when the layout view is null. Both result paths and the error
     * path of loadWrongTasks call this.
     */
    fun stopRefreshing() {
        srl_layout?.let {
            it.isRefreshing = false//关闭刷新
            it.isEnabled = true//设置是否可用
        }

    }



    /**
     * Resets only the panel that is open. Time goes back to the 365-day option, classes go back to
     * the class from the arguments, and the three other panels are cleared.
     */
    private fun resetVisibleFilter() {
        if (ll_time.visibility == View.VISIBLE) {
            clearDaySelection()
        } else if (ll_class.visibility == View.VISIBLE) {
            refreshClassSelection()
        } else if (ll_jn.visibility == View.VISIBLE) {
            clearJnSelection()
        } else if (ll_wrong.visibility == View.VISIBLE) {
            clearWrongTypeSelection()
        } else if (ll_type.visibility == View.VISIBLE) {
            clearQuestionTypeSelection()
        }
    }


    /**
     * Sends a single remove request, and the reply is ignored.
     */
    private fun updateShopping(body: RequestBody) {
        api.removeShopping(body)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<SaveShoppingBean>(wrongTaskActivity) {
                override fun onResult(data: SaveShoppingBean) {
                }
            })
    }

    /**
     * Sends a single incremental save request, and the reply is ignored.
     */
    private fun addShoppingItem(body: RequestBody) {
        api.saveIncrementShopping(body)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<SaveShoppingBean>(wrongTaskActivity) {
                override fun onResult(data: SaveShoppingBean) {
                }
            })
    }

    /**
     * Confirming one panel clears the filters of the other four, so a search combines the open
     * panel's choice with the 365-day default. The time panel is the exception and keeps the
     * others. Confirming the class panel also writes the selected class into the header, and when
     * several classes of one grade are selected, the last one in the list wins.
     */
    private fun refreshFilterState() {
        if (ll_time.visibility == View.VISIBLE) {
            // 时间面板打开时保持其他筛选不变
        } else if (ll_class.visibility == View.VISIBLE) {
            clearDaySelection()
            clearJnSelection()
            clearWrongTypeSelection()
            clearQuestionTypeSelection()
            //更新多题显示班级
            classes.forEach {
                if (it.isSelect) {
                    tv_head.text = "${it.grade}${it.name}"
                }
            }

        } else if (ll_jn.visibility == View.VISIBLE) {
            clearDaySelection()
            clearWrongTypeSelection()
            clearQuestionTypeSelection()
        } else if (ll_wrong.visibility == View.VISIBLE) {
            clearDaySelection()
            clearJnSelection()
            clearQuestionTypeSelection()
        } else if (ll_type.visibility == View.VISIBLE) {
            clearDaySelection()
            clearJnSelection()
            clearWrongTypeSelection()
        }


    }

    private fun clearJnSelection() {
        jnCategories.forEach {
            it.IsChoose = false
        }
        jnAdapter.notifyDataSetChanged()
    }

    /**
     * Resets time to the 365-day option rather than to none, so a time range is normally sent with
     * each search.
     */
    private fun clearDaySelection() {
        days.forEach {
            it.isChoose = it.recentDays == 365
        }
        timeAdapter.notifyDataSetChanged()
    }

    /**
     * Reselects only the class from the arguments, dropping any other class picked since.
     */
    private fun refreshClassSelection() {
        classes.forEachIndexed { i, it ->
            it.isSelect = it.id == classId
        }
        classAdapter.notifyDataSetChanged()
    }

    private fun clearQuestionTypeSelection() {
        questionTypes.forEach { it.isChoose = false }
        questionAdapter.notifyDataSetChanged()
    }

    private fun clearWrongTypeSelection() {
        wrongCauses.forEach { it.IsChoose = false }
        wrongTypeAdapter.notifyDataSetChanged()
    }
}
