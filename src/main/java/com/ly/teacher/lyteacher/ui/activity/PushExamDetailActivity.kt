/*
 * Shows the big questions and sub-questions of one exam paper, lets the teacher choose which to
 * assign, and passes the choice on to AssignActivity. launch packs the extras that initView reads;
 * initData then fetches the paper by the examId that initView set, so it must run after initView.
 * The selection lives in the isChoose flags on the shared questionList beans, which the adapter
 * and every click handler read and write. refreshSelectedSummary turns those flags into counts and
 * totalTime, which the next button uses. A PushExamHwSuccessEvent closes the screen.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuActivity
import com.ly.teacher.lyteacher.bean.ExamByIdBean
import com.ly.teacher.lyteacher.bean.PushExamHwBean
import com.ly.teacher.lyteacher.bean.PushExamHwSuccessEvent
import com.ly.teacher.lyteacher.bean.QIdsBean
import com.ly.teacher.lyteacher.network.ActivityObserver
import com.ly.teacher.lyteacher.network.RxSchedulers
import com.ly.teacher.lyteacher.ui.adapter.BigQuestionAdapter2

import kotlinx.android.synthetic.main.aty_push_exam_detail.*

import org.greenrobot.eventbus.Subscribe

import qiu.niorgai.StatusBarCompat

import kotlin.math.ceil

/**
 *  推送老师试卷详情
 */
class PushExamDetailActivity : BaseGuActivity() {

    /**
     * Read from the "id" extra; used for the fetch and copied into every assign bean.
     */
    var examId = 0
    /**
     * Taken from the fetched paper's data.id and forwarded as "fromId".
     */
    var paperId = 0
    /**
     * Backs the adapter by reference, so it is cleared and refilled in place rather than replaced.
     */
    val questionList: MutableList<ExamByIdBean.DataBean.BigQuestionlistBean> = ArrayList()
    /**
     * Starts true, so before any toggle the first tap on tv_all switches to unselect-all; also
     * decides which timeTotal is sent.
     */
    var allChecked = true
    /**
     * Sum of prepareTime and recordTime for the current selection, rebuilt on each
     * refreshSelectedSummary call and divided by 60 and rounded up when sent.
     */
    var totalTime = 0
    /**
     * Paper total from the server; a value of 0 makes the next button fall back to totalTime.
     */
    var timeTotal = 0

    companion object {
        /**
         * The extra keys written here must match those read in initView.
         */
        @JvmStatic
        fun launch(context: Context, bookVersion: String?, gradeName: String?, type: Int, id: Int, resourceId: Int) {
            val intent = Intent(context, PushExamDetailActivity::class.java)
            intent.putExtra("bookVersion", bookVersion)
            intent.putExtra("gradeName", gradeName)
            intent.putExtra("type", type)
            intent.putExtra("id", id)
            intent.putExtra("resourceId", resourceId)
            context.startActivity(intent)
        }
    }

    override fun getEventBusState(): Boolean {
        return true
    }

    /**
     * Closes this screen once a push has succeeded.
     */
    @Subscribe
    public fun onEvent(event: PushExamHwSuccessEvent) {
        finish()
    }

    override fun initData() {
        sSharedApi.getExamById(examId).compose(RxSchedulers.applySchedulers()).subscribe(
                object : ActivityObserver<ExamByIdBean>(this) {
                    override fun handleError(e: Throwable) {
                        super.handleError(e)

                        // The base observer's error handling runs first, then the error layout is
                        // shown.
                        mStateLayout.showErrorView()
                    }

                    override fun onResult(t: ExamByIdBean) {
                        mStateLayout.showSuccessView()

                        // Only code 0 fills the list; any other code just shows the server message
                        // as a toast.
                        if (t.code == 0) {
                            timeTotal = t.data.timeTotal

                            tv_head.text = t.data.name
                            paperId = t.data.id

                            questionList.clear()
                            questionList.addAll(t.data.bigQuestionlist)
                            // The index runs on across big questions, so sub-questions get one
                            // global number: two big questions with 3 and 2 subs give 1..5.
                            var index = 0
                            for (question in questionList) {
                                for (question1 in question.subQuestionList) {
                                    question1.questionIndex = ++index
                                }
                            }

                            rv_layout.adapter?.notifyDataSetChanged()

                            // Recomputes the counts and time from whatever isChoose flags the new
                            // beans carry.
                            refreshSelectedSummary()
                        } else {
                            Toast.makeText(this@PushExamDetailActivity, t.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_push_exam_detail
    }

    override fun initView() {
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.colorWhile))

        val bookVersion = intent.getStringExtra("bookVersion")
        val gradeName = intent.getStringExtra("gradeName")
        val type = intent.getIntExtra("type", 0)
        examId = intent.getIntExtra("id", 0)
        val resourceId = intent.getIntExtra("resourceId", 0)

        // A missing extra hides the label instead of showing empty text.
        if (bookVersion == null) {
            tv_book_version.visibility = View.GONE
        } else {
            tv_book_version.visibility = View.VISIBLE
            tv_book_version.text = bookVersion
        }

        if (gradeName == null) {
            tv_book_grande.visibility = View.GONE
        } else {
            tv_book_grande.visibility = View.VISIBLE
            tv_book_grande.text = gradeName
        }

        // Type 1 shows the full-paper label and any other value the listening-speaking label; the
        // raw type is also forwarded on next.
        when (type) {
            1 -> tv_book_type.text = "全卷"
            else -> tv_book_type.text = "听说"
        }

        val adapter = BigQuestionAdapter2(R.layout.item_text_question2, questionList, this)
        rv_layout.layoutManager = LinearLayoutManager(this)
        rv_layout.adapter = adapter

        // Toggling a big question copies its new flag to every sub-question, so partial picks
        // inside it are overwritten.
        adapter.setOnItemClickListener { _, _, position ->
            questionList[position].isChoose = !questionList[position].isChoose
            for (question in questionList[position].subQuestionList) {
                question.isChoose = questionList[position].isChoose
            }

            adapter.notifyDataSetChanged()
            refreshSelectedSummary()

            // "select all" stays on only while every big question is chosen
            for ((index, question) in questionList.withIndex()) {
                if (question.isChoose) {
                    // The label switches to unselect-all only when the loop reaches the last index
                    // without a break; with an empty list nothing changes.
                    if (index == questionList.size - 1) {
                        tv_all.text = "取消全选"
                        allChecked = true
                    }
                } else {
                    tv_all.text = "全选"
                    allChecked = false

                    break
                }
            }
        }

        // Only flips isSwitch, which leaves the selection alone, so the summary is not refreshed.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            questionList[position].isSwitch = !questionList[position].isSwitch
            adapter.notifyDataSetChanged()
        }

        tv_back.setOnClickListener {
            finish()
        }

        tv_all.setOnClickListener {
            // Flips first, then pushes the new value into every big and sub-question flag.
            allChecked = !allChecked

            if (allChecked) {
                tv_all.text = "取消全选"
            } else {
                tv_all.text = "全选"
            }

            for (question in questionList) {
                question.isChoose = allChecked

                for (question1 in question.subQuestionList) {
                    question1.isChoose = allChecked
                }
            }

            adapter.notifyDataSetChanged()

            refreshSelectedSummary()
        }

        tv_next.setOnClickListener {
            val qIds = ArrayList<QIdsBean>()
            val assignList = ArrayList<PushExamHwBean.AssignQuestionListBean>()
            var totalScore = 0f

            for (question in questionList) {
                var isChecked = false
                // Built for every big question but kept only if at least one of its sub-questions
                // is chosen.
                val assignBean = PushExamHwBean.AssignQuestionListBean(question.id, resourceId, examId)
                val assignSubList = ArrayList<PushExamHwBean.AssignQuestionListBean.AssignSubQuestionListBean>()

                for (question1 in question.subQuestionList) {
                    if (question1.isChoose) {
                        assignSubList.add(PushExamHwBean.AssignQuestionListBean.AssignSubQuestionListBean(question.id, question1.id, examId, resourceId))

                        isChecked = true
                        // Score is summed from chosen sub-questions only.
                        totalScore += question1.score
                    }
                }

                if (isChecked) {
                    qIds.add(QIdsBean(question.id, question.questionTitle))

                    assignBean.SubQuestionList = assignSubList
                    assignList.add(assignBean)
                }
            }

            // With nothing chosen, a toast is shown and the screen stays open.
            if (qIds.isEmpty()) {
                Toast.makeText(this, "请选择至少一个小题~", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val intent = Intent(this, AssignActivity::class.java)
            intent.putExtra("isExamPush", true)
            intent.putExtra("articleId", resourceId)
            intent.putExtra("fromId", paperId)
            intent.putExtra("type", type)
            intent.putExtra("totalScore", totalScore)
            intent.putExtra("list", qIds)
            intent.putExtra("subList", assignList)

            // The server's timeTotal is used only with select-all on and a nonzero value;
            // otherwise totalTime is rounded up to minutes, e.g. 125 gives ceil(2.08) = 3.
            if (allChecked) {
                if (timeTotal == 0) {
                    intent.putExtra("timeTotal", ceil(totalTime.toFloat() / 60).toInt())
                } else {
                    intent.putExtra("timeTotal", timeTotal)
                }
            } else {
                intent.putExtra("timeTotal", ceil(totalTime.toFloat() / 60).toInt())
            }
            startActivity(intent)
        }
    }

    /**
     * A big question counts once if any sub-question is chosen, and its own prepareTime is then
     * added once on top of its chosen subs' times.
     */
    fun refreshSelectedSummary() {
        var bigChoose = 0
        var smallChoose = 0

        totalTime = 0

        for (bigBean in questionList) {
            var isChecked = false
            for (smallBean in bigBean.subQuestionList) {
                if (smallBean.isChoose) {
                    smallChoose++
                    isChecked = true

                    totalTime += smallBean.prepareTime
                    totalTime += smallBean.recordTime
                }
            }

            if (isChecked) {
                bigChoose++

                totalTime += bigBean.prepareTime
            }
        }

        val content = "已选 ${bigChoose}大题 ${smallChoose}小题"
        val style = SpannableString(content)
        val bigDivide = ForegroundColorSpan(Color.parseColor("#FF8100"))
        val smallDivide = ForegroundColorSpan(Color.parseColor("#FF8100"))
        // "已选 " is 3 chars, so the big count starts at index 3; the small count starts after that
        // number plus "大题 " (3 more chars). For 2 and 12: spans [3,4) and [7,9).
        style.setSpan(bigDivide, 3, bigChoose.toString().length + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        style.setSpan(smallDivide, 3 + bigChoose.toString().length + 3,
                3 + bigChoose.toString().length + 3 + smallChoose.toString().length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        tv_content.text = style
    }

    /**
     * Unlike the item-click loop, this checks sub-question flags, so allChecked ends true only
     * when every sub-question is chosen; a big question with no subs counts as fully chosen.
     */
    fun refreshSelectAllText() {
        // Starts at -1 so the first increment gives index 0.
        var index = -1
        for (question in questionList) {
            index++

            var isAll = true
            for (question1 in question.subQuestionList) {
                if (!question1.isChoose) {
                    isAll = false
                    break
                }
            }

            if (isAll) {
                if (index == questionList.size - 1) {
                    tv_all.text = "取消全选"
                    allChecked = true
                }
            } else {
                tv_all.text = "全选"
                allChecked = false

                break
            }
        }
    }
}
