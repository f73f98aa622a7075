/*
 * Shows one wrong question's class detail and lets the teacher toggle that question into a cached
 * assignment selection. initView reads the WrongTaskResultData and the filter values from the
 * intent and wires the buttons. initData fetches the detail and hosts either SingleChooseFragment
 * (typeId 5) or ReadSentenceFragment in fl_content. Every toggle rewrites the "subjectList" list
 * in PrefsHelper under a single entry named "错题本" with task "4800000", mirrors the change to the
 * server, and posts JoinBean and FragmentChooseEvent on EventBus. Header counters are recomputed
 * from the stored list, so the preferences copy, not selectList, holds the selection.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import androidx.fragment.app.FragmentTransaction

import com.google.gson.Gson

import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuActivity
import com.ly.teacher.lyteacher.base.BaseGuFragment
import com.ly.teacher.lyteacher.bean.FragmentChooseEvent
import com.ly.teacher.lyteacher.bean.JoinBean
import com.ly.teacher.lyteacher.bean.SaveShoppingBean
import com.ly.teacher.lyteacher.bean.SubquestionBean
import com.ly.teacher.lyteacher.bean.TaskBean
import com.ly.teacher.lyteacher.bean.TrainNameTypeBean
import com.ly.teacher.lyteacher.bean.WrongQuestionDetailBean
import com.ly.teacher.lyteacher.bean.WrongTaskResultData
import com.ly.teacher.lyteacher.network.ActivityObserver
import com.ly.teacher.lyteacher.network.RxSchedulers
import com.ly.teacher.lyteacher.jsonbean.RemoveAllBeanJson
import com.ly.teacher.lyteacher.jsonbean.RemoveSingleBeanJson
import com.ly.teacher.lyteacher.jsonbean.ShoppingSingleBeanJson
import com.ly.teacher.lyteacher.ui.fragment.ReadSentenceFragment
import com.ly.teacher.lyteacher.ui.fragment.SingleChooseFragment
import com.ly.teacher.lyteacher.utils.AppUtils
import com.ly.teacher.lyteacher.utils.DensityUtils
import com.ly.teacher.lyteacher.utils.PrefsHelper
import com.ly.teacher.lyteacher.utils.StatusBarUtils2

import okhttp3.RequestBody
import okhttp3.MediaType

import kotlin.math.ceil

import kotlinx.android.synthetic.main.activity_wrong_question_detail.*

import org.greenrobot.eventbus.EventBus

import qiu.niorgai.StatusBarCompat

class WrongQuestionDetailActivity :BaseGuActivity() {

    /**
     * Query filters for getWrongQuestionDetail; they keep their 0 or empty defaults until initView
     * copies them from the intent and mBean.
     */
    private var gradeId: Int = 0
    private var recentDays: Int = 0
    /**
     * typeId, errorRate, studentCount and unit can be read from outside but are set only in
     * initView.
     */
    var typeId: Int = 0
        private set
    private var questionId: Int = 0
    var errorRate: Double = 0.0
        private set
    var studentCount: Int = 0
        private set
    /**
     * Read from preferences in initView and sent with every add, remove and clear-all request.
     */
    private var userId: Int = 0
        private set
    /**
     * Copied from mBean.ids and passed unchanged as the last query argument.
     */
    private var ids: String = ""
    var unit: String = ""
        private set

    /**
     * The question being shown. Its isChoose flag is the toggle state and is flipped in place by
     * addQuestionToSelection, so every method that reads it must run after initView assigns it.
     */
    lateinit var mBean: WrongTaskResultData

    //已选择
    private  var selectList: MutableList<TrainNameTypeBean> = java.util.ArrayList()

    companion object{
        // initView reads these extras back: recentDays and typeId as ints, and bean with
        // getSerializableExtra, so bean has to travel as a Serializable.
        fun start(context: Context, recentDays:Int,typeId:Int, bean: WrongTaskResultData){
            val intent=Intent(context,WrongQuestionDetailActivity::class.java)
            intent.putExtra("recentDays",recentDays)
            intent.putExtra("typeId",typeId)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {
       return R.layout.activity_wrong_question_detail
    }

    override fun initData() {
        // User id and school id come straight from preferences. The other arguments are fields
        // that initView fills, so without initView first they would be sent as their defaults.
        sSharedApi.getWrongQuestionDetail(PrefsHelper.getInt2(this, "userId", 0),
                PrefsHelper.getString2(this,"schoolId"),gradeId,recentDays,typeId,questionId,ids)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object :ActivityObserver<WrongQuestionDetailBean>(this){
                    override fun onResult(data: WrongQuestionDetailBean) {
                        // The success view is shown for any response, including a non-zero code or
                        // an empty list, and both of those leave fl_content empty.
                        mStateLayout.showSuccessView()
                        if (data.code==0){
                            if (data.data.question.list.isEmpty()) {
                                return
                            }
                            // typeId 5 gets SingleChooseFragment and every other value gets
                            // ReadSentenceFragment. Both receive the same bundle keys: the detail
                            // data, class error rate, student count, unit, creation time, type
                            // name and current selection flag.
                            if (typeId!=5&&data.data.question.list.isNotEmpty()){
                                val fragment=ReadSentenceFragment()
                                val bundle=Bundle()
                                bundle.putSerializable("data",data.data)
                                bundle.putDouble("classErrorRate",errorRate)
                                bundle.putInt("classStudentCount",studentCount)
                                bundle.putString("unit",unit)
                                bundle.putString("time", mBean.createTime)
                                bundle.putString("name", mBean.typeName)
                                bundle.putBoolean("isChoose", mBean.isChoose )
                                fragment.arguments=bundle
                                // replace drops any fragment an earlier response put in
                                // fl_content.
                                supportFragmentManager.beginTransaction()
                                        .replace(R.id.fl_content, fragment)
                                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                        .commit()
                            }else if(typeId==5&&data.data.question.list.isNotEmpty()){
                                val fragment=SingleChooseFragment()
                                val bundle=Bundle()
                                bundle.putSerializable("data",data.data)
                                bundle.putDouble("classErrorRate",errorRate)
                                bundle.putInt("classStudentCount",studentCount)
                                bundle.putString("unit",unit)
                                bundle.putString("time", mBean.createTime)
                                bundle.putString("name", mBean.typeName)
                                bundle.putBoolean("isChoose",mBean.isChoose)
                                fragment.arguments=bundle
                                supportFragmentManager.beginTransaction()
                                        .replace(R.id.fl_content, fragment)
                                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                        .commit()
                            }
                        }
                    }

                    /**
                     * 错误异常处理
                     */
                    override fun handleError(e: Throwable) {
                        super.handleError(e)
                        // After the base observer's handling, failures switch the layout to the
                        // error view.
                        mStateLayout.showErrorView()
                    }
                })

    }

    override fun initView() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE)
        StatusBarUtils2.setLightStatusBar(this, true)
        // The cast fails if the bean extra is missing or of another type. The fields below, and
        // every later use of mBean, depend on it.
        mBean=intent.getSerializableExtra("bean") as WrongTaskResultData
        gradeId=mBean.gradeId
        recentDays=intent.getIntExtra("recentDays",0)
        typeId=intent.getIntExtra("typeId",0)
        questionId=mBean.questionId
        errorRate=mBean.errorRate
        studentCount=mBean.studentCount
        ids=mBean.ids
        unit=mBean.unit

        // Same preference key that initData reads; this copy feeds the shopping requests.
        userId = PrefsHelper.getInt2(this, "userId", 0)


        // The row and the select label toggle the same bean. Each tap flips isChoose and adds the
        // question or removes it.
        fl_layout.setOnClickListener {
            addQuestionToSelection(mBean)
        }
        tv_allchoose.setOnClickListener {
            addQuestionToSelection(mBean)
        }
        // tv_preview opens a confirm dialog that empties the whole cached selection, not only this
        // question.
        tv_preview.setOnClickListener {
            showClearAllPrompt("提示", "确定要清空所有题目么？")
        }
        iv_back.setOnClickListener{
            finish()
        }
        //选择题目,分配作业
        tv_enter.setOnClickListener {
            // Counts come from the stored list rather than selectList, so entries added on other
            // screens are included. Example: entries with counts 3 and 2 give typeCount 5 and open
            // AssignActivity. No entries, or only zero counts, show the prompt instead.
            val censusBeans: MutableList<TrainNameTypeBean> = java.util.ArrayList()
            censusBeans.addAll(PrefsHelper.getList(this, "subjectList"))
            var typeCount = 0
            if (censusBeans.size != 0) {
                // 计算题目数量
                for (bean in censusBeans) {
                    typeCount += bean.count
                }
            }
            if (typeCount == 0) {
                showAlertPrompt("提示", "请选择题目,加入作业")
            } else {
                val intent = Intent(this, AssignActivity::class.java)
                //设置标识,判断为错题本
                intent.putExtra("isWrong",true)
                startActivity(intent)
            }
        }

        //初始化已选择题目
        refreshTopShowInfo1()
    }
    /**
     * Flips bean.isChoose and applies the new state to the cached selection, then saves, refreshes
     * and syncs. Selecting finds or creates the "错题本" entry, its "4800000" task and a
     * SubquestionBean for this question id, then recounts the entry. Unselecting removes the
     * matching SubquestionBean, lowers that entry's count and times, and prunes entries whose
     * count is 0. The server request always follows the new state, even when nothing changed
     * locally.
     */
    private    fun addQuestionToSelection(bean: WrongTaskResultData){
        val isChoose=!(bean.isChoose)
        bean.isChoose=isChoose
        val qId=bean.questionId.toString()
        // Stays true except on an unselect with an empty cache, where nothing is written.
        var saveSelection=true
        selectList=(PrefsHelper.getList(this, "subjectList"))
        if (isChoose) {
            // Scans the entries in order and modifies only the first "错题本" entry. A new entry is
            // appended only when the scan reaches the last entry without finding one.
            if (selectList.size>0){
                for (selectBean in selectList){
                    val name=selectBean.name
                    val count =selectBean.count
                    val time =selectBean.times
                    if ("错题本" == name){
                        val tasks=selectBean.list
                        for (taskBean in tasks){
                            val taskId=taskBean.taskId
                            // Within the entry, only the task with id "4800000" receives questions
                            // added here; other tasks are passed over.
                            if ("4800000" == taskId){
                                val qIds=taskBean.qIds
                                val id=bean.questionId
                                if (qIds.size>0){
                                    // A matching id ends the walk without adding anything. The
                                    // append happens only once the last element has been checked
                                    // with no match.
                                    for (idBean in qIds){
                                        val qid=idBean.qId
                                        if (qid == id.toString()){
                                            break
                                        }else{
                                            if (qIds.size-1 == qIds.indexOf(idBean)){
                                                val subQuestionBean=SubquestionBean()
                                                subQuestionBean.QType=bean.questionType
                                                subQuestionBean.faceImgUrl="https://upload.example/teach/errorbook/errorbook.png"
                                                subQuestionBean.articleId="1000"
                                                subQuestionBean.qId=id.toString()
                                                subQuestionBean.unit=bean.skillCategoryName
                                                subQuestionBean.unSort=0
                                                subQuestionBean.conTypeId=6
                                                subQuestionBean.Answer=bean.optionAnswer
                                                // times is parsed from the text of recordTime, and
                                                // empty text gives 0. Every branch below sets the
                                                // same fields, and the add request later sends the
                                                // same values, so the local and server copies match.
                                                val dotime=bean.recordTime.toString()
                                                if (!TextUtils.isEmpty(dotime)) {
                                                    subQuestionBean.times=(dotime.toLong())
                                                }else{
                                                    subQuestionBean.times=(0)
                                                }
                                                // break right after add stops the for-each from
                                                // advancing over the list it just changed, which
                                                // would throw ConcurrentModificationException. The
                                                // same holds for the other add-then-break steps.
                                                qIds.add(subQuestionBean)
                                                break
                                            }
                                        }
                                    }
                                    break
                                }else{
                                    val subQuestionBean=SubquestionBean()
                                    subQuestionBean.QType=bean.questionType
                                    subQuestionBean.faceImgUrl="https://upload.example/teach/errorbook/errorbook.png"
                                    subQuestionBean.articleId="1000"
                                    subQuestionBean.qId=id.toString()
                                    subQuestionBean.unit=bean.skillCategoryName
                                    subQuestionBean.unSort=0
                                    subQuestionBean.conTypeId=6
                                    subQuestionBean.Answer=bean.optionAnswer
                                    val dotime=bean.recordTime.toString()
                                    if (!TextUtils.isEmpty(dotime)) {
                                        subQuestionBean.times=(dotime.toLong())
                                    }else{
                                        subQuestionBean.times=(0)
                                    }
                                    qIds.add(subQuestionBean)
                                    break
                                }
                            }else{
                                // If the last task is reached without a "4800000" task, a new one
                                // holding only this question is appended.
                                if (tasks.size-1 == tasks.indexOf(taskBean)){
                                    val newTaskbean=TaskBean()
                                    newTaskbean.taskId="4800000"
                                    val qIds: MutableList<SubquestionBean> = java.util.ArrayList()
                                    val subQuestionBean=SubquestionBean()
                                    subQuestionBean.QType=bean.questionType
                                    subQuestionBean.faceImgUrl="https://upload.example/teach/errorbook/errorbook.png"
                                    subQuestionBean.articleId="1000"
                                    subQuestionBean.qId=bean.questionId.toString()
                                    subQuestionBean.unit=bean.skillCategoryName
                                    subQuestionBean.unSort=0
                                    subQuestionBean.conTypeId=6
                                    subQuestionBean.Answer=bean.optionAnswer
                                    val dotime=bean.recordTime.toString()
                                    if (!TextUtils.isEmpty(dotime)) {
                                        subQuestionBean.times=(dotime.toLong())
                                    }else{
                                        subQuestionBean.times=(0)
                                    }
                                    qIds.add(subQuestionBean)
                                    newTaskbean.qIds=(qIds)
                                    tasks.add(newTaskbean)
                                    break
                                }
                            }
                        }
                        break
                    }else{
                        // If the last entry is reached without a "错题本" entry, a new entry with one
                        // task and this question is appended. Its count and times are filled in by
                        // the recount below.
                        if (selectList.size-1 == selectList.indexOf(selectBean)){
                            val bookbean=TrainNameTypeBean()
                            bookbean.name=("错题本")
                            val tasks: MutableList<TaskBean>?= java.util.ArrayList()
                            val newTaskbean=TaskBean()
                            newTaskbean.taskId="4800000"
                            val qIds: MutableList<SubquestionBean>? = java.util.ArrayList()
                            val subQuestionBean=SubquestionBean()
                            subQuestionBean.QType=bean.questionType
                            subQuestionBean.faceImgUrl="https://upload.example/teach/errorbook/errorbook.png"
                            subQuestionBean.articleId="1000"
                            subQuestionBean.qId=bean.questionId.toString()
                            subQuestionBean.unit=bean.skillCategoryName
                            subQuestionBean.unSort=0
                            subQuestionBean.conTypeId=6
                            subQuestionBean.Answer=bean.optionAnswer
                            val dotime=bean.recordTime.toString()
                            if (!TextUtils.isEmpty(dotime)) {
                                subQuestionBean.times=(dotime.toLong())
                            }else{
                                subQuestionBean.times=(0)
                            }
                            qIds?.add(subQuestionBean)
                            newTaskbean.qIds=(qIds)
                            tasks?.add(newTaskbean)
                            bookbean.list=tasks
                            selectList.add(bookbean)
                            break
                        }
                    }
                }

            }else{
                // Empty cache: the same new entry as above is built directly.
                val bookbean=TrainNameTypeBean()
                bookbean.name=("错题本")
                val tasks: MutableList<TaskBean>?= java.util.ArrayList()
                val newTaskbean=TaskBean()
                newTaskbean.taskId="4800000"
                val qIds: MutableList<SubquestionBean>? = java.util.ArrayList()
                val subQuestionBean=SubquestionBean()
                subQuestionBean.QType=bean.questionType
                subQuestionBean.faceImgUrl="https://upload.example/teach/errorbook/errorbook.png"
                subQuestionBean.articleId="1000"
                subQuestionBean.qId=bean.questionId.toString()
                subQuestionBean.unit=bean.skillCategoryName
                subQuestionBean.unSort=0
                subQuestionBean.conTypeId=6
                subQuestionBean.Answer=bean.optionAnswer
                val dotime=bean.recordTime.toString()
                if (!TextUtils.isEmpty(dotime)) {
                    subQuestionBean.times=(dotime.toLong())
                }else{
                    subQuestionBean.times=(0)
                }
                qIds?.add(subQuestionBean)
                newTaskbean.qIds=(qIds)
                tasks?.add(newTaskbean)
                bookbean.list=tasks
                selectList.add(bookbean)
            }
            // 重新统计错题本的题目数量和用时
            for (selectBean in selectList){
                if ("错题本" == selectBean.name){
                    var questionCount=0
                    var totalTime=0L
                    for (taskBean in selectBean.list){
                        val qIds=taskBean.qIds
                        questionCount+=qIds.size
                        for (idBean in qIds){
                            totalTime+=idBean.times
                        }
                    }
                    selectBean.count=questionCount
                    selectBean.times=totalTime
                }
            }
        } else {
            // Unselect with no cached entries: there is nothing to remove, and saving is skipped.
            if (selectList.size==0){
                saveSelection=false
            }else{
                // The labelled loop ends at the first "错题本" entry whether or not the id is found.
                // Entries with other names before it are passed over.
                loop@ for (selectBean in selectList){
                    var count= selectBean.count
                    var time =selectBean.times
                    val name=selectBean.name
                    val tasks=selectBean.list
                    if ("错题本" == name) {
                        for (taskBean in tasks){
                            val taskId=taskBean.taskId
                            if ("4800000" == taskId){
                                val qIds=taskBean.qIds
                                if (qIds.size>0){
                                    for (idBean in qIds){
                                        val qid=idBean.qId
                                        // Removing and then leaving both loops at once avoids
                                        // iterating the shortened list. count and times are
                                        // adjusted by this question only, not recounted. Example:
                                        // count 3 and times 200, minus a question with times 60,
                                        // give 2 and 140.
                                        if (qid == qId){
                                            //删除选择题目
                                            qIds.remove(idBean)
                                            count -= 1
                                            time -= idBean.times
                                            selectBean.count=count
                                            selectBean.times=time
                                            break@loop
                                        }
                                    }
                                }
                                break@loop
                            }
                        }
                        break@loop
                    }
                }

                // Prunes every entry with count 0, whatever its name. The explicit iterator allows
                // removal during the walk, and an emptied "错题本" entry leaves the cache here.
                val iterator = selectList.iterator()
                while (iterator.hasNext()) {
                    val bean2 = iterator.next()
                    if (bean2.count == 0) {
                        iterator.remove()
                    }
                }
            }
        }
        // saveSelection is false only on an unselect with an empty cache. JoinBean is raised
        // only after the list is written; the icon and choose event follow every toggle.
        if (saveSelection){
            PrefsHelper.putList(this, "subjectList", selectList)
            EventBus.getDefault().post(JoinBean(true))
            EventBus.getDefault().post(FragmentChooseEvent(bean.isChoose))
            refreshTopShowInfo1()
        }else{
            EventBus.getDefault().post(FragmentChooseEvent(bean.isChoose))
            refreshChooseIcon()
        }
        // The server call mirrors the new isChoose state. It uses the same user, entry name, task
        // id, question id and article id as the cached bean, and onResult ignores the response.
        if (isChoose){
            val ids=bean.questionId.toString()
            val upDataRequest = ShoppingSingleBeanJson("1234", userId,"错题本",
                    bean.recordTime.toString(), "4800000", ids, "1000",
                    "https://upload.example/teach/errorbook/errorbook.png",bean.skillCategoryName,6,0,bean.questionType)
            // Gson turns the request object into the JSON body sent as application/json.
            val strEntity = Gson().toJson(upDataRequest)
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity)
            sendAddRequest(body)
        }else{
            val ids=bean.questionId.toString()
            val upDataRequest = RemoveSingleBeanJson("1234",userId,"错题本","4800000",ids,"1000")
            val strEntity = Gson().toJson(upDataRequest)
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity)
            sendRemoveRequest(body)
        }
    }

    /**
     * Rebuilds the header from the stored list, not selectList. Minutes are rounded up per entry:
     * two entries with times 90 and 30 give 2 + 1 = 3, not 2. A null list leaves the texts
     * unchanged but still refreshes the icon.
     */
    private fun refreshTopShowInfo1() {
        var questionCount=0
        var completeCount=0L
        val beans: MutableList<TrainNameTypeBean>? = PrefsHelper.getList(this, "subjectList")
        if (beans != null) {
            // 计算选择题目数量
            for (bean in beans) {
                questionCount += bean.count
                completeCount+= ceil(bean.times / 60.0f).toInt()
            }
            val questionNum = "已选" + questionCount + "题"
            val spannableString = SpannableString(questionNum)
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.colorMainTheme))
            val sizeSpan = AbsoluteSizeSpan(DensityUtils.dp2px(this,16.0f))
            // The span from 2 to length minus 1 skips the two-character prefix and the final
            // character, so only the number is styled. For "已选12题" (length 5) it covers indices 2
            // to 4, the "12".
            spannableString.setSpan(colorSpan, 2, questionNum.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(sizeSpan, 2, questionNum.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv_chooseNum.setText(spannableString)
            tv_completeTime.setText("预计完成时间"+completeCount+"分钟")
        }
        refreshChooseIcon()
    }

    /**
     * The icon depends only on mBean.isChoose, so this must not run before initView assigns mBean.
     */
    private fun refreshChooseIcon() {
        if (mBean.isChoose){
            AppUtils.setLeftDrawable(this, R.drawable.assign_alread_select_icon, tv_allchoose)
        }else{
            AppUtils.setLeftDrawable(this, R.drawable.assign_not_select_icon, tv_allchoose)
        }
    }

    /**
     * The response is not checked, and local state is already updated before the request is sent.
     */
    private fun sendRemoveRequest( body: RequestBody){
        BaseGuFragment.api.removeSingleShopping(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object :ActivityObserver<SaveShoppingBean>(this){
                    override fun onResult(data: SaveShoppingBean) {
                    }
                })
    }
    /**
     * Same as sendRemoveRequest but for adding. Both use the API on BaseGuFragment, while initData
     * and the clear-all call use sSharedApi.
     */
    private fun sendAddRequest(body: RequestBody){
        BaseGuFragment.api.saveSingleShopping(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object :ActivityObserver<SaveShoppingBean>(this){
                    override fun onResult(data: SaveShoppingBean) {
                    }
                })
    }

    /**
     * Confirming clears the cached list and the header first, then asks the server to remove
     * everything for this user without waiting. It also resets this question's flag and icon and
     * posts the same events a toggle sends. Cancelling only dismisses.
     */
    private fun showClearAllPrompt(title: String, msg: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setCancelable(true)
        builder.setPositiveButton("确定", object :DialogInterface.OnClickListener{
            override fun onClick(di: DialogInterface, i: Int) {

                clearSelection()
                val upDataRequest = RemoveAllBeanJson("1234", userId)
                val strEntity = Gson().toJson(upDataRequest)

                val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity)
                sSharedApi.removeAllShopping(body)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(object :ActivityObserver<SaveShoppingBean>(this@WrongQuestionDetailActivity){
                            override fun onResult(data: SaveShoppingBean) {

                            }
                        })
                // Only mBean is reset here, because clearSelection already zeroed the header.
                mBean.isChoose=false
                refreshChooseIcon()
                di.dismiss()
                EventBus.getDefault().post(JoinBean(true))
                EventBus.getDefault().post(FragmentChooseEvent(mBean.isChoose))
            }
        })
        builder.setNegativeButton("取消",CancelListener)
        builder.create().show()
    }

    /**
     * Not cancelable, so the user has to press the single button to close it.
     */
    private fun showAlertPrompt(title: String, msg: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setCancelable(false)
        builder.setPositiveButton("确定", ConfirmListener)
        builder.create().show()
    }

    /**
     * Writes an empty list back under the same key instead of leaving the old one. After the
     * clear, list.size is 0 and the header reads "已选0题" with the 0 styled, the same text
     * refreshTopShowInfo1 would build from an empty list.
     */
    private fun clearSelection() {
        var list: MutableList<TrainNameTypeBean>? = PrefsHelper.getList(this, "subjectList")
        if (list != null) {
            list.clear()
        } else {
            list = java.util.ArrayList()
        }
        PrefsHelper.putList(this, "subjectList", list)
        val questionNum = "已选" + list.size + "题"
        val spannableString = SpannableString(questionNum)
        val resources=resources
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.colorMainTheme))
        val sizeSpan = AbsoluteSizeSpan(DensityUtils.dp2px(this, 16f))
        spannableString.setSpan(colorSpan, 2, questionNum.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(sizeSpan, 2, questionNum.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_chooseNum.setText(spannableString)
        tv_completeTime.setText("预计完成时间0分钟")
    }

}
