/*
 * Shows the answer-editing step of an exam being built in CreateEasyExamActivity, and works
 * directly on that activity's shared questions list. Because getEventBusState returns true, the
 * fragment receives EventBus events. An UpdateAnswerEvent renumbers the sub-questions and redraws
 * the list. An UpdateTitleEvent recomputes the totals header. The buttons go back to page 1, ask
 * for a preview or submit, all through activity methods. onAttach must run before the view is
 * created, since every later step reads examActivity.
 */
package com.ly.teacher.lyteacher.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ly.teacher.lyteacher.MyApplication
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.CreateEasyBean
import com.ly.teacher.lyteacher.bean.UpdateAnswerEvent
import com.ly.teacher.lyteacher.bean.UpdateTitleEvent
import com.ly.teacher.lyteacher.ui.activity.CreateEasyExamActivity
import com.ly.teacher.lyteacher.ui.adapter.OnlineQuestionAdapter
import com.ly.teacher.lyteacher.utils.AppUtils
import com.ly.teacher.lyteacher.utils.BaseFragment
import org.greenrobot.eventbus.Subscribe

class EditAnswerFragment: BaseFragment() {

    /**
     * Set in onAttach; the host must be a CreateEasyExamActivity, otherwise the cast there throws.
     */
    lateinit var examActivity: CreateEasyExamActivity

    override fun getSuccView(): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.fragment_edit_answer, null, false)
        return view
    }

    override fun getEventBusState(): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        examActivity = activity as CreateEasyExamActivity
    }

    override fun initView() {


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getStateLayout().showSuccessView()

        // Totals are drawn only when groups exist; with an empty list the header keeps its layout
        // text until an UpdateTitleEvent arrives.
        if (!examActivity.questions.isEmpty()) {
            refreshScoreText()
        }

        // Edit and back share one action: the keyboard is hidden before switching so it does not
        // stay open over page 1.
        requireView().findViewById<TextView>(R.id.tv_edit).setOnClickListener{
            AppUtils.hideKeyboard(mContext, MyApplication.getInstance())
            examActivity.navigateToPage(1)
        }

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener{
            AppUtils.hideKeyboard(mContext, MyApplication.getInstance())
            examActivity.navigateToPage(1)
        }

        requireView().findViewById<TextView>(R.id.tv_preview).setOnClickListener {
            examActivity.previewExam()
        }

        requireView().findViewById<TextView>(R.id.tv_complete).setOnClickListener {
            examActivity.checkAndSubmit()
        }

    }

    override fun reLoad() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe
    fun onEvent(event: UpdateAnswerEvent) {
        refreshQuestionList()
    }


    // Builds or renumbers the sub-questions of every question group, then shows them in the list
    private fun refreshQuestionList() {
        // index is the group's position in questions, used to reach the previous group when
        // numbering continues across groups.
        var index = 0
        examActivity.questions.forEach {
            val titleBean = it
            // A group without sub-questions gets questionCount new ones, each copying the group's
            // score and type; a group that already has them keeps its size and is only renumbered.
            if (titleBean.onlineSubQuestionList == null) {
                titleBean.onlineSubQuestionList =
                    ArrayList<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean>()
                val questionCount = titleBean.questionCount.toInt()
                for (i in 0 until questionCount) {
                    val question = CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean()
                    question.questionScore = titleBean.questionScore
                    question.questionType = titleBean.questionType
                    // The first group and any group with isOpen set start at 1; other groups
                    // continue after the last number of the previous group. For example, groups of
                    // 3 and 2 with the second not open give 1, 2, 3 then 4, 5.
                    if (index == 0) {
                        question.questionNum = i + 1
                    } else {
                        if (titleBean.isOpen) {
                            question.questionNum = i + 1
                        } else {
                            if (i == 0) {
                                // Reads the previous group's final sub-question, which has already
                                // been numbered in this pass because groups are walked in order.
                                question.questionNum = examActivity.questions[index - 1].onlineSubQuestionList[examActivity.questions[index - 1].onlineSubQuestionList.size - 1].questionNum + 1
                            } else {
                                question.questionNum = titleBean.onlineSubQuestionList[i - 1].questionNum + 1
                            }
                        }
                    }
                    titleBean.onlineSubQuestionList.add(question)
                }
            } else {
                // The same numbering rules as above, applied in place to the existing sub-question
                // objects.
                for (j in 0 until titleBean.onlineSubQuestionList.size) {
                    val question = titleBean.onlineSubQuestionList[j]
                    if (index == 0) {
                        question.questionNum = j + 1
                    } else {
                        if (titleBean.isOpen) {
                            question.questionNum = j + 1
                        } else {
                            if (j == 0) {
                                question.questionNum = examActivity.questions[index - 1].onlineSubQuestionList[examActivity.questions[index - 1].onlineSubQuestionList.size - 1].questionNum + 1
                            } else {
                                question.questionNum = titleBean.onlineSubQuestionList[j - 1].questionNum + 1
                            }
                        }
                    }
                }
            }
            index++
        }

        // A new adapter is built on every refresh over the same questions list, passing true and
        // the activity's isPush flag.
        requireView().findViewById<RecyclerView>(R.id.rv_layout).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = OnlineQuestionAdapter(R.layout.item_online_question, examActivity.questions, true, examActivity.isPush)
        }
    }

    @Subscribe
    fun onEvent(event: UpdateTitleEvent) {
        refreshScoreText()
    }

    private fun refreshScoreText() {
        var count = 0
        var score = 0F
        examActivity.questions.forEach {
            // Empty questionCount or fullScore strings are skipped, so a half-filled group adds
            // nothing to either sum.
            if (!TextUtils.isEmpty(it.questionCount)) {
                count += it.questionCount.toInt()
            }
            if (!TextUtils.isEmpty(it.fullScore)) {
                score += it.fullScore.toFloat()
            }
        }

        //总分
        val scoreT = "总分：${score}"
        val scoreSpannable = SpannableString(scoreT)
        // The span starts at 3, the length of the 总分： prefix, so only the number is coloured; for
        // example, full scores of 10 and 5.5 show 总分：15.5 with 15.5 highlighted.
        scoreSpannable.setSpan(ForegroundColorSpan(Color.parseColor("#EE6410")), 3, scoreT.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.tv_score).text = scoreSpannable

        //题目数
        val typeT = "题目数：${count}"
        val typeSpannable = SpannableString(typeT)
        // Here the prefix 题目数： is four characters, hence start index 4; counts of 3 and 2 show
        // 题目数：5.
        typeSpannable.setSpan(ForegroundColorSpan(Color.parseColor("#EE6410")), 4, typeT.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.tv_question_num).text = typeSpannable
    }

}
