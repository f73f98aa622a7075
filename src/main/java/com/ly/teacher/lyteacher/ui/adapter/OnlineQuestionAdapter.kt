/*
 * Shows each online question as a row with an optional title, a hint line and a nested
 * RecyclerView whose adapter is chosen by questionType, from 1 to 7. When the row is editable, a
 * child-click listener on the nested adapter writes the chosen answer straight into rightAnswer of
 * that question's sub-question beans. The nested list is then refreshed, so the edits land in the
 * same bean list this adapter was built from. Each listener holds the question it was made for,
 * and the position it receives indexes both the nested adapter and onlineSubQuestionList, because
 * each nested adapter is built from that same list.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.MyApplication
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.CreateEasyBean
import com.ly.teacher.lyteacher.utils.ActivityStackManager
import com.ly.teacher.lyteacher.utils.AppUtils

/**
 * The constructor parameters are plain parameters, not properties, so the init block copies them
 * into fields that convert can read on every bind.
 */
class OnlineQuestionAdapter(layoutResId: Int, data: MutableList<CreateEasyBean.EasyOnlineQuestionListBean>,
                            editable: Boolean, multiFill: Boolean) :
        BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean, BaseViewHolder>(layoutResId, data){
    //是否可以编辑
    private var editable = true
    //是否多个填空，默认单个
    private var multiFill = false

    init {
        this.editable = editable
        this.multiFill = multiFill
    }

    /**
     * Runs on every bind, including when a holder is recycled, so it creates a fresh nested
     * adapter, layout manager and listener each time rather than reusing the previous ones.
     */
    override fun convert(helper: BaseViewHolder, item: CreateEasyBean.EasyOnlineQuestionListBean) {
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val tvDesc = helper.getView<TextView>(R.id.tv_desc)
        val rvLayout = helper.getView<RecyclerView>(R.id.rv_layout)

        // Clears title, description and nested list before returning, so a recycled row shows
        // nothing from the question it held before.
        if (null == item.onlineSubQuestionList){
            tvTitle.setVisibility(View.GONE)
            tvDesc.setText("")
            rvLayout.setAdapter(null)
            return
        }
        // Both branches set visibility, because a recycled title may have been hidden or shown by
        // an earlier item.
        if (TextUtils.isEmpty(item.annotations)){
            tvTitle.setVisibility(View.GONE)
        } else {
            tvTitle.setVisibility(View.VISIBLE)
            tvTitle.setText(item.annotations)
        }
        // A questionType outside 1 to 7 matches no branch, so the hint text and nested adapter
        // keep whatever the last bind of this holder set.
        when (item.questionType){
            //单选题 4选1
            1 -> {
                tvDesc.setText("从四个选项中点选一个正确选项即可")
                //首先，创建adapter
                val questionAdapter: BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean, *> =
                    ChoiceAnswerAdapter(R.layout.recycler_choice_answer_item, item.onlineSubQuestionList)

                //然后，设置layoutManager
                rvLayout.setLayoutManager(LinearLayoutManager(mContext))
                //最后，设置adapter
                rvLayout.setAdapter(questionAdapter)

                // Listeners are attached only when editable, so in read-only mode taps on the
                // options change no data.
                if (editable) {
                    //然后监听点击事件
                    questionAdapter.setOnItemChildClickListener(
                        ChoiceClickListener(
                            item
                        )
                    )
                }
            } 2 -> {//填空题，一个空多个答案
                // A blank with several accepted answers; MultiAnswerAdapter takes editable itself,
                // and the listener keeps the concrete adapter so it can refresh one row instead of
                // the whole list.
                tvDesc.setText("一个空有多答案时，学生只要答对任意一个答案就算正确")
                //首先，创建adapter
                val questionAdapter =
                    MultiAnswerAdapter(R.layout.recycler_multi_answer_item, item.onlineSubQuestionList, editable)

                //然后，设置layoutManager
                rvLayout.setLayoutManager(LinearLayoutManager(mContext))
                //最后，设置adapter
                rvLayout.setAdapter(questionAdapter)

                if (editable) {
                    //然后监听点击事件
                    questionAdapter.setOnItemChildClickListener(
                        MultiAnswerClickListener(
                            item,
                            questionAdapter
                        )
                    )
                }
            } 3 -> {//简答题
                // Answers are graded by hand, so no answer is stored here and no listener is
                // attached.
                tvDesc.setText("由学生拍摄上传答案，老师手动打分")
                //首先，创建adapter
                val questionAdapter = QuestionNumberAdapter(R.layout.recycler_question_number_item, item.onlineSubQuestionList)

                //然后，设置layoutManager
                rvLayout.setLayoutManager(LinearLayoutManager(mContext))
                //最后，设置adapter
                rvLayout.setAdapter(questionAdapter)
            } 4 -> {//判断题
                // Stores "T" or "F" through TrueFalseClickListener.
                tvDesc.setText("从T、F选项中点选正确答案即可")
                //首先，创建adapter
                val questionAdapter: BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean, *> =
                    TrueFalseAnswerAdapter(R.layout.recycler_true_false_answer_item, item.onlineSubQuestionList)

                //然后，设置layoutManager
                rvLayout.setLayoutManager(LinearLayoutManager(mContext))
                //最后，设置adapter
                rvLayout.setAdapter(questionAdapter)

                if (editable) {
                    //然后监听点击事件
                    questionAdapter.setOnItemChildClickListener(
                        TrueFalseClickListener(
                            item
                        )
                    )
                }
            } 5 -> {//单选字母
                // Offers eleven options, A to K, handled by LetterClickListener.
                tvDesc.setText("从十一个选项中点选一个正确选项即可")
                //首先，创建adapter
                val questionAdapter: BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean, *> =
                    MultiChoiceAnswerAdapter(R.layout.recycler_multi_choice_answer_item, item.onlineSubQuestionList)

                //然后，设置layoutManager
                rvLayout.setLayoutManager(LinearLayoutManager(mContext))
                //最后，设置adapter
                rvLayout.setAdapter(questionAdapter)

                if (editable) {
                    //然后监听点击事件
                    questionAdapter.setOnItemChildClickListener(LetterClickListener(item))
                }
            } 6 -> {//多选字母
                // The sub-question answer is a string of letters toggled by
                // MultiChoiceClickListener.
                tvDesc.setText("从四个选项中点选多个正确选项即可")
                //首先，创建adapter
                val questionAdapter: BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean, *> =
                    MultiLetterAnswerAdapter(R.layout.recycler_choice_answer_item, item.onlineSubQuestionList)

                //然后，设置layoutManager
                rvLayout.setLayoutManager(LinearLayoutManager(mContext))
                //最后，设置adapter
                rvLayout.setAdapter(questionAdapter)

                if (editable) {
                    //然后监听点击事件
                    questionAdapter.setOnItemChildClickListener(MultiChoiceClickListener(item))
                }
            } 7 -> {//填空题
                // Only this type passes multiFill on; editing is left to BlankAnswerAdapter, which
                // receives editable, so no listener is attached here.
                tvDesc.setText("每个小题支持多个填空，一个空有多个答案时，用“｜”分隔答案，学生只要答对任意一个答案就算正确")
                //首先，创建adapter
                val questionAdapter =
                        BlankAnswerAdapter(R.layout.recycler_blank_answer_item, item.onlineSubQuestionList, editable, multiFill)

                //然后，设置layoutManager
                rvLayout.setLayoutManager(LinearLayoutManager(mContext))
                //最后，设置adapter
                rvLayout.setAdapter(questionAdapter)
            }
        }
    }

    /**
     * Maps the tapped option view to a single letter and overwrites the sub-question's answer, so
     * only one choice is kept.
     */
    private class ChoiceClickListener(private val item: CreateEasyBean.EasyOnlineQuestionListBean) :
        BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                                      view: View, i: Int) {
            when (view.getId()) {
                R.id.tv_a -> item.onlineSubQuestionList.get(i).rightAnswer = "A"
                R.id.tv_b -> item.onlineSubQuestionList.get(i).rightAnswer = "B"
                R.id.tv_c -> item.onlineSubQuestionList.get(i).rightAnswer = "C"
                R.id.tv_d -> item.onlineSubQuestionList.get(i).rightAnswer = "D"
            }
            // Refreshes the whole nested list so the old choice's look is redrawn along with the
            // new one; taps on other views still cause a refresh but change no data.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Reacts only to the add button: it makes sure the answer ends with a separator, opening a new
     * empty slot, and then rewrites the whole string in one spacing format.
     */
    private class MultiAnswerClickListener(private val item: CreateEasyBean.EasyOnlineQuestionListBean,
                                           private val answerAdapter: MultiAnswerAdapter) :
            BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                                      view: View, i: Int) {
            if (view.getId() == R.id.iv_add) {
                // A "|" is added only when the trimmed answer does not already end with one, so
                // repeated taps do not pile up empty slots.
                if (!TextUtils.isEmpty(item.onlineSubQuestionList.get(i).rightAnswer)){
                    if (item.onlineSubQuestionList.get(i).rightAnswer.trim().last() != '|'){
                        item.onlineSubQuestionList.get(i).rightAnswer = item.onlineSubQuestionList.get(i).rightAnswer + "|"
                    }
                }
                // Splits on "|", trims each part and joins with " | ". For example, "cat|dog"
                // becomes "cat|dog|", splits into "cat", "dog" and "", and is rebuilt as "cat |
                // dog | ". A second tap finds the trailing "|" and yields the same string.
                if (!TextUtils.isEmpty(item.onlineSubQuestionList.get(i).rightAnswer)){
                    val stringBuilder = StringBuilder()
                    val answers = item.onlineSubQuestionList.get(i).rightAnswer.split("|")
                    // i2 is the index within the split parts, kept apart from the outer
                    // sub-question position i.
                    for ((i2,str) in answers.withIndex()){
                        if (i2 != answers.size -1){
                            stringBuilder.append("${str.trim()} | ")
                        }else{
                            stringBuilder.append(str.trim())
                        }
                    }
                    item.onlineSubQuestionList.get(i).rightAnswer = stringBuilder.toString()
                }
                // Only this row is redrawn, so the others keep their input state. The keyboard is
                // then hidden using the activity on top of the stack.
                answerAdapter.notifyItemChanged(i)
                AppUtils.hideKeyboard(ActivityStackManager.getInstance().getTopActivity(), MyApplication.getInstance())
            }
        }
    }

    /**
     * Overwrites the answer with "T" or "F"; any other view id leaves it unchanged.
     */
    private class TrueFalseClickListener(private val item: CreateEasyBean.EasyOnlineQuestionListBean) :
        BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                                      view: View, i: Int) {
            when (view.getId()) {
                R.id.tv_t -> item.onlineSubQuestionList.get(i).rightAnswer = "T"
                R.id.tv_f -> item.onlineSubQuestionList.get(i).rightAnswer = "F"
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Same as ChoiceClickListener but over eleven option views, A to K, each mapped to its letter.
     */
    private class LetterClickListener(private val item: CreateEasyBean.EasyOnlineQuestionListBean) :
        BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                                      view: View, i: Int) {
            when (view.getId()) {
                R.id.tv_a -> item.onlineSubQuestionList.get(i).rightAnswer = "A"
                R.id.tv_b -> item.onlineSubQuestionList.get(i).rightAnswer = "B"
                R.id.tv_c -> item.onlineSubQuestionList.get(i).rightAnswer = "C"
                R.id.tv_d -> item.onlineSubQuestionList.get(i).rightAnswer = "D"
                R.id.tv_e -> item.onlineSubQuestionList.get(i).rightAnswer = "E"
                R.id.tv_f -> item.onlineSubQuestionList.get(i).rightAnswer = "F"
                R.id.tv_g -> item.onlineSubQuestionList.get(i).rightAnswer = "G"
                R.id.tv_h -> item.onlineSubQuestionList.get(i).rightAnswer = "H"
                R.id.tv_i -> item.onlineSubQuestionList.get(i).rightAnswer = "I"
                R.id.tv_j -> item.onlineSubQuestionList.get(i).rightAnswer = "J"
                R.id.tv_k -> item.onlineSubQuestionList.get(i).rightAnswer = "K"
            }
            // The full refresh redraws the old and the new selected letter together.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Toggles letters in a multiple-choice answer string. For example, with "AC", tapping C
     * removes it to give "A", and tapping B then appends it to give "AB". Letters stay in tap
     * order and are not sorted.
     */
    private class MultiChoiceClickListener(private val item: CreateEasyBean.EasyOnlineQuestionListBean) :
            BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                                      view: View, i: Int) {
            // When the id is none of the four options, answer stays empty, and both the replace
            // and the append branches then leave the stored string as it was.
            var answer = ""
            when (view.getId()) {
                R.id.tv_a -> answer = "A"
                R.id.tv_b -> answer  = "B"
                R.id.tv_c -> answer  = "C"
                R.id.tv_d -> answer  = "D"
            }
            //已经是A，再选A去掉A
            if (!TextUtils.isEmpty(item.onlineSubQuestionList.get(i).rightAnswer)
                    && item.onlineSubQuestionList.get(i).rightAnswer.contains(answer)){
                item.onlineSubQuestionList.get(i).rightAnswer = item.onlineSubQuestionList.get(i).rightAnswer.replace(answer, "")
            }else{
                if (!TextUtils.isEmpty(item.onlineSubQuestionList.get(i).rightAnswer)){
                    item.onlineSubQuestionList.get(i).rightAnswer = item.onlineSubQuestionList.get(i).rightAnswer + answer
                }else{
                    // With no answer yet, the letter starts the string, so there is no leading
                    // separator.
                    item.onlineSubQuestionList.get(i).rightAnswer = answer
                }
            }
            // The whole nested list is refreshed so every option's selected state matches the new
            // string.
            adapter.notifyDataSetChanged()
        }
    }

}
