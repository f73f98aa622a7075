/*
 * Drives the answer-sheet editing page of a host activity, whose shared `questions` list holds
 * sections that each carry sub-questions. The RecyclerView adapter is built on that same list, so
 * every edit made here changes the list in place and then calls `notifyDataSetChanged`. When the
 * sheet is not pushed, the footer adds sections and the row buttons toggle, delete or retype a
 * section. Deleting or toggling renumbers sub-questions from that row down, and totals are
 * recounted from the list. The header buttons check that each section has a count and a score
 * before handing off to the activity to navigate, preview or submit.
 */
package com.ly.teacher.lyteacher.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ly.teacher.lyteacher.MyApplication
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.BigQuestionEvent
import com.ly.teacher.lyteacher.bean.CreateEasyBean
import com.ly.teacher.lyteacher.bean.UpdateAnswerEvent
import com.ly.teacher.lyteacher.bean.UpdateTitleEvent
import com.ly.teacher.lyteacher.ui.activity.CreateEasyExamActivity
import com.ly.teacher.lyteacher.ui.adapter.EasyQuestionAdapter
import com.ly.teacher.lyteacher.ui.dialogfragment.ChooseBigQuestionDialogFragment
import com.ly.teacher.lyteacher.utils.AppUtils
import com.ly.teacher.lyteacher.utils.BaseFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EditAnswerSheetFragment : BaseFragment() {
    /**
     * Row whose type dialog was opened last; the `BigQuestionEvent` handler applies the chosen
     * type to this index.
     */
    var mCurrentPosition: Int = 0
    lateinit var mActivity: CreateEasyExamActivity
    lateinit var mAdapter: EasyQuestionAdapter

    override fun getSuccView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_edit_answer_sheet, null, false)
    }

    /**
     * Views are wired in `onViewCreated`, where `requireView()` is already available.
     */
    override fun initView() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is hosted by any other activity, so it may only be used
        // inside `CreateEasyExamActivity`.
        mActivity = getActivity() as CreateEasyExamActivity
    }

    // 统计总分和题目数
    private fun updateTotals() {
        // Sums `questionCount` as Int and `fullScore` as Float across all sections, skipping empty
        // strings; any other non-numeric text throws NumberFormatException.
        var totalCount = 0
        var totalScore = 0f
        val items = mActivity.questions

        for (item in items) {
            if (!TextUtils.isEmpty(item.questionCount)) {
                totalCount += item.questionCount.toInt()
            }
            if (!TextUtils.isEmpty(item.fullScore)) {
                totalScore += item.fullScore.toFloat()
            }
        }

        // 更新总分
        val scoreText = "总分：$totalScore"
        val ss1 = SpannableString(scoreText)
        val foregroundColorSpan1 = ForegroundColorSpan(Color.parseColor("#EE6410"))
        // Index 3 is the length of the "总分：" label, so only the number is colored; for a total of
        // 12.5 the text is "总分：12.5" and the span covers indices 3 to 7.
        ss1.setSpan(foregroundColorSpan1, 3, scoreText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.tv_score).text = ss1

        // 更新总题数
        val countText = "题目数：$totalCount"
        val ss2 = SpannableString(countText)
        val foregroundColorSpan2 = ForegroundColorSpan(Color.parseColor("#EE6410"))
        // The "题目数：" label is four characters long, so the span starts at 4.
        ss2.setSpan(foregroundColorSpan2, 4, countText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.tv_question_num).text = ss2
    }


    /**
     * Renumbers sub-questions for every section from `start` to the end, in order, because each
     * closed section continues from the previous section's last number. The first section and open
     * sections restart at 1. Example: section 0 has 3 items numbered 1–3, and a closed section 1
     * with 2 items gets 4 and 5.
     */
    private fun assignQuestionNumbers(start: Int) {
        val sections = mActivity.questions
        val totalSections = sections.size
        for(secIndex in start until totalSections) {
            val section = sections[secIndex]
            // Sections with an empty count are skipped and keep their old numbers; a later closed
            // section still chains from whatever they hold.
            if(!TextUtils.isEmpty(section.questionCount)) {
                val itemCount = section.questionCount.toInt()
                for(itemIndex in 0 until itemCount) {
                    // Each `onlineSubQuestionList` must hold at least `questionCount` entries, or
                    // this index throws.
                    val item = section.onlineSubQuestionList[itemIndex]
                    if(secIndex == 0) {
                        item.questionNum = itemIndex + 1
                    } else {
                        if(section.isOpen) {
                            item.questionNum = itemIndex + 1
                        } else {
                            if(itemIndex == 0) {
                                item.questionNum =
                                    (mActivity.questions[secIndex-1].onlineSubQuestionList.lastOrNull()?.questionNum ?: 0) + 1
                            } else {
                                item.questionNum = section.onlineSubQuestionList[itemIndex-1].questionNum + 1
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Result of the type dialog opened from the `tv_type` row button. It applies only when the
     * type changes, and then replaces the section's sub-questions with fresh ones that copy the
     * section's score and type.
     */
    @Subscribe
    fun onEvent(event: BigQuestionEvent) {
        val section = mActivity.questions[mCurrentPosition]
        if(section.questionType != event.type) {
            section.questionType = event.type
            section.onlineSubQuestionList = ArrayList()
            if(!TextUtils.isEmpty(section.questionCount)) {
                val count = section.questionCount.toInt()
                repeat(count) {
                    val item = CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean().apply {
                        questionScore = section.questionScore
                        questionType = section.questionType
                    }
                    // 计算题号
                    if(mCurrentPosition == 0) {
                        // Same numbering rule as `assignQuestionNumbers`. For `it > 0`, the item
                        // read at `it-1` is the one added on the previous iteration.
                        item.questionNum = it +1
                    } else {
                        if(section.isOpen) {
                            item.questionNum = it +1
                        } else {
                            if(it == 0) {
                                item.questionNum =
                                    (mActivity.questions[mCurrentPosition-1].onlineSubQuestionList.lastOrNull()?.questionNum ?: 0) + 1
                            } else {
                                item.questionNum = section.onlineSubQuestionList[it-1].questionNum + 1
                            }
                        }
                    }
                    section.onlineSubQuestionList.add(item)
                }
            }
            // Only this section is renumbered. Later sections keep their numbers from before the
            // rebuild.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getStateLayout().showSuccessView()

        if (mActivity.questions.isNotEmpty()) {
            // With an empty list the total labels keep their layout text.
            updateTotals()
        }

        // 初始化 RecyclerView
        requireView()
            .findViewById<RecyclerView>(R.id.rv_layout).apply {
                // The adapter holds `mActivity.questions` itself, so changes to that list appear
                // after `notifyDataSetChanged`.
                layoutManager = LinearLayoutManager(mContext)
                // The adapter shares mActivity.questions, so edits to that list show up after
                // notifyDataSetChanged.
                mAdapter = EasyQuestionAdapter(
                    R.layout.item_question_type,
                    mActivity.questions,
                    mActivity.isPush
                )
                adapter = mAdapter
            }


        // 新增题目按钮
        val footerView = LayoutInflater.from(mContext)
            .inflate(
                R.layout.item_fotter_question_add,
                requireView().findViewById<RecyclerView>(R.id.rv_layout),
                false
            )
        // The footer is always attached, but its click listener is set only when the sheet is not
        // pushed.
        mAdapter.addFooterView(footerView)

        // A pushed sheet gets no add, toggle, delete or retype handlers. The navigation and submit
        // buttons below are wired in both cases.
        if (!mActivity.isPush) {
            footerView.setOnClickListener {
                val newItem = CreateEasyBean.EasyOnlineQuestionListBean().apply {
                    questionType = 1
                    // `sequence` is 1-based, so the new last section gets the list size after
                    // adding.
                    sequence = mActivity.questions.size + 1
                }
                mActivity.questions.add(newItem)
                mAdapter.notifyDataSetChanged()
            }

            mAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // Toggle section open/closed
                    R.id.tv_expand_close -> {
                        val currentItem = mActivity.questions[position]
                        currentItem.isOpen = !currentItem.isOpen

                        // Open state changes the numbering of this section and of every closed
                        // section after it, so renumbering starts at `position`.
                        assignQuestionNumbers(position)
                        mAdapter.notifyDataSetChanged()

                    }

                    // Delete section and renumber remaining
                    R.id.tv_delete -> {
                        mActivity.questions.removeAt(position)
                        // Re-sequences only the rows that shifted up. Example: removing index 1 of
                        // four sections gives the remaining indices 1 and 2 the sequences 2 and 3.
                        for (i in position until mActivity.questions.size) {
                            mActivity.questions[i].sequence = i + 1
                        }
                        assignQuestionNumbers(position)
                        mAdapter.notifyDataSetChanged()
                        updateTotals()
                    }

                    // Open dialog to choose big question type
                    R.id.tv_type -> {
                        val dialog = ChooseBigQuestionDialogFragment()
                        Bundle().apply {
                            // Passes the current type to the dialog under the "type" key.
                            putInt("type", mActivity.questions[position].questionType)
                        }.also { dialog.arguments = it }
                        dialog.show(childFragmentManager, null)
                        // Recorded here so the later `BigQuestionEvent` applies to this row.
                        mCurrentPosition = position
                    }
                }
            }
        }

        requireView().findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            // Validation requires a non-empty list and a non-empty `questionCount` and
            // `questionScore` in every section. The first failure shows a toast and stops.
            if (mActivity.questions.isEmpty()) {
                Toast.makeText(mContext, "请设置答题卡内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            for (item in mActivity.questions) {
                if (TextUtils.isEmpty(item.questionCount)) {
                    Toast.makeText(mContext, "小题数量不能为空，请检查小题数量", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(item.questionScore)) {
                    Toast.makeText(mContext, "分值不能为空，请检查小题分数", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            AppUtils.hideKeyboard(mContext, MyApplication.getInstance())
            // Moves to page 2 first, then posts `UpdateAnswerEvent`.
            mActivity.navigateToPage(2)
            EventBus.getDefault().post(UpdateAnswerEvent())
        }

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            AppUtils.hideKeyboard(mContext, MyApplication.getInstance())
            mActivity.navigateToPage(0)
        }

        // Runs the same checks as the edit button before `previewExam`.
        requireView().findViewById<TextView>(R.id.tv_preview).setOnClickListener {
            if (mActivity.questions.isEmpty()) {
                Toast.makeText(mContext, "请设置答题卡内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            for (item in mActivity.questions) {
                if (TextUtils.isEmpty(item.questionCount)) {
                    Toast.makeText(mContext, "小题数量不能为空，请检查小题数量", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(item.questionScore)) {
                    Toast.makeText(mContext, "分值不能为空，请检查小题分数", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            mActivity.previewExam()
        }

        requireView().findViewById<TextView>(R.id.tv_complete).setOnClickListener {
            // No local validation here; all checks are left to `checkAndSubmit`.
            mActivity.checkAndSubmit()
        }
    }


    override fun reLoad() {}


    @Subscribe
    fun onEvent(event: UpdateTitleEvent) {
        // Recomputes the header totals when an `UpdateTitleEvent` is posted. `requireView()`
        // inside `updateTotals` throws if this fragment has no view at that moment.
        updateTotals()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getEventBusState(): Boolean = true

}
