/*
 * Renders editable question groups for quick question entry, each with a title, a question count
 * and a per-question score, and writes every edit straight back into the bound item. convert
 * attaches three TextWatchers per row and stores each in its EditText's tag, so the next bind can
 * detach it before loading new values. Count edits recompute fullScore and rebuild the group's
 * sub-question list, numbering it from the previous group when collapsed; score edits recompute
 * fullScore only. Count and score edits post an UpdateTitleEvent on the default EventBus. In
 * read-only mode the fields are disabled and no watchers are attached.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.CreateEasyBean
import com.ly.teacher.lyteacher.bean.UpdateTitleEvent

import org.greenrobot.eventbus.EventBus

/**
 * @description 简单录题的adapter
 * @param data 题目数据
 * @param readOnly 是否是只读模式
 */
class EasyQuestionAdapter(layoutResId: Int, data: MutableList<CreateEasyBean.EasyOnlineQuestionListBean>, private val readOnly:Boolean) :
    BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CreateEasyBean.EasyOnlineQuestionListBean) {
        val titleText = helper.getView<EditText>(R.id.et_easy_title_desc)
        val numText = helper.getView<EditText>(R.id.et_easy_title_num)
        val scoreText = helper.getView<EditText>(R.id.et_easy_title_score)
        val typeText = helper.getView<TextView>(R.id.tv_type)
        val fullScoreText = helper.getView<TextView>(R.id.tv_score)
        val bindTitle = helper.getView<TextView>(R.id.tv_question_bind_name)

        // Taps on delete, expand/close and the type label go to the adapter's item-child-click
        // listener rather than being handled here.
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.tv_expand_close).addOnClickListener(R.id.tv_type)

        // isOpen only picks the expand icon here; it also decides sub-question numbering in the
        // count watcher.
        if (item.isOpen) {
            helper.setImageResource(R.id.iv_expand, R.mipmap.add_exten_unfold)
        } else {
            helper.setImageResource(R.id.iv_expand, R.mipmap.extend_fold)
        }

        // The first group has no delete area or expand icon, so both are hidden for position 0 and
        // shown again for any other position a recycled row lands on.
        if (helper.adapterPosition == 0) {
            helper.setVisible(R.id.view_delete_question, false)
                .setVisible(R.id.iv_expand, false)
        } else {
            helper.setVisible(R.id.view_delete_question, true)
                .setVisible(R.id.iv_expand, true)
        }

        /*
        * 条目每次重新刷新，去除上一次的TextWatcher
        * */
        if (titleText.tag != null && titleText.tag is TextWatcher) {
            val textWatcherOld = titleText.tag as TextWatcher
            titleText.removeTextChangedListener(textWatcherOld)
        }
        if (numText.tag != null && numText.tag is TextWatcher) {
            val textWatcherOld = numText.tag as TextWatcher
            numText.removeTextChangedListener(textWatcherOld)
        }
        if (scoreText.tag != null && scoreText.tag is TextWatcher) {
            val textWatcherOld = scoreText.tag as TextWatcher
            scoreText.removeTextChangedListener(textWatcherOld)
        }

        // Watchers were detached above, so these setText calls load the item without firing a
        // watcher still bound to the item this row showed before.
        titleText.setText(item.annotations)
        numText.setText(item.questionCount)
        scoreText.setText(item.questionScore)
        if (!TextUtils.isEmpty(item.fullScore)){
            fullScoreText.text = "共${item.fullScore}分"
        } else {
            fullScoreText.text = ""
        }
        bindTitle.text = item.annotations
        // Type codes 1 to 7 map to fixed labels; the code is only displayed here, and tapping the
        // label is reported as a child click.
        when (item.questionType) {
            1 -> {
                typeText.text = "选择题"
            }
            2 -> {
                typeText.text = "单空填空"
            }
            3 -> {
                typeText.text = "图片题"
            }
            4 -> {
                typeText.text = "判断题"
            }
            5 -> {
                typeText.text = "小猫钓鱼"
            }
            6 -> {
                typeText.text = "多选题"
            }
            7 -> {
                typeText.text = "多空填空"

            }
        }

        // In read-only mode no watchers are attached, so the item's fields cannot change from this
        // row.
        if (readOnly){
            titleText.isEnabled = false
            numText.isEnabled = false
            scoreText.isEnabled = false
        }else{
            val titleW = TitleTextWatcher(item, bindTitle)
            titleText.addTextChangedListener(titleW)
            // Keeping the watcher in the tag is what lets the next convert of this view find and
            // remove it.
            titleText.setTag(titleW)

            // Declared inline because it also needs the row's position and the adapter's list to
            // number sub-questions.
            val numW =  object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    item.questionCount = editable.toString()

                    // The list is nulled first and replaced below, so even a blank count ends with
                    // an empty list rather than the old sub-questions.
                    item.onlineSubQuestionList = null
                    // The total is cleared when either the count is blank or the stored score does
                    // not parse as a number.
                    if(TextUtils.isEmpty(editable.toString()) || item.questionScore?.toFloatOrNull() == null) {
                        item.fullScore = ""
                        fullScoreText.text = ""
                    }else{
                        // Reached only when the count is non-empty and questionScore parses as
                        // Float. The count must parse as Int. For example, "2.5" and "4" give "10.0".
                        item.fullScore =  (item.questionScore.toFloat() * editable.toString().toInt()).toString()
                        fullScoreText.text = "共${item.fullScore}分"
                    }

                    // 重新赋值下默认数据
                    item.onlineSubQuestionList = arrayListOf()
                    // One sub-question is created per counted question, each copying the group's
                    // current score and type; a count of 3 adds three entries.
                    if (!TextUtils.isEmpty(item.questionCount)) {
                        val count = item.questionCount.toInt()
                        for (index in 0 until  count){
                            var data = CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean()
                            data.questionScore = item.questionScore
                            data.questionType = item.questionType
                            // 第一个题目的默认 就是
                            if (helper.adapterPosition == 0){
                                data.questionNum = index + 1
                            }else{
                                // Numbering depends on isOpen at the moment the count changes;
                                // toggling isOpen alone does not renumber, since the list is
                                // rebuilt only in this watcher.
                                if (item.isOpen){
                                    // 当前没有收起，直接平移
                                    data.questionNum = index + 1
                                }else{
                                    // When collapsed, numbering continues from the previous
                                    // group's last sub-question. If that one is 5 and the count is
                                    // 3, this gives 6, 7 and 8. If the previous group has none,
                                    // numbering starts at 1.
                                    if ( index == 0){
                                        // 收起后的第一个初始值
                                        val pre = mData.get(helper.adapterPosition - 1)
                                        val preList = pre.onlineSubQuestionList
                                        if (preList.isNullOrEmpty()) {
                                            data.questionNum = index + 1
                                        } else {
                                            data.questionNum = preList.get(preList.size - 1).questionNum + 1
                                        }
                                    }else{
                                        // 这个是上一个默认+
                                        data.questionNum = item.onlineSubQuestionList.get(index -1 ).questionNum + 1
                                    }
                                }
                            }
                            item.onlineSubQuestionList.add(data)
                        }
                    }
                    // Posted after every count edit, including edits that clear the total.
                    EventBus.getDefault().post(UpdateTitleEvent())
                }

            }
            numText.addTextChangedListener(numW)
            numText.setTag(numW)
            // Score edits go through ScoreTextWatcher, which updates fullScore but leaves the
            // sub-question list and the scores it copied untouched.
            val scoreW = ScoreTextWatcher(item, fullScoreText)
            scoreText.addTextChangedListener(scoreW)
            scoreText.setTag(scoreW)

        }
    }

    /**
     * Writes the score text into the item and recomputes fullScore as score times count, for
     * example "2" with count "5" giving "10.0"; it stays bound to the item and label of the row it
     * was created in, which is why convert removes it on rebind.
     */
    class ScoreTextWatcher(
        private val item: CreateEasyBean.EasyOnlineQuestionListBean,
        private val mFullScore: TextView
    ) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            item.questionScore = editable.toString()

            // A blank count or a non-numeric score clears the total; otherwise the count must
            // parse as Int for the product.
            if(editable.toString().toFloatOrNull() == null || TextUtils.isEmpty(item.questionCount)) {
                item.fullScore = ""
                mFullScore.text = ""
            }else{
                item.fullScore =  (editable.toString().toFloat() *  item.questionCount.toInt()).toString()
                mFullScore.text = "共${item.fullScore}分"
            }
            // Posted on every score edit, whether or not a total was computed.
            EventBus.getDefault().post(UpdateTitleEvent())
        }
    }

    /**
     * Copies each title edit into item.annotations and into the bound-title label, so the two stay
     * equal while typing; it posts no event.
     */
    class TitleTextWatcher(
        private val item: CreateEasyBean.EasyOnlineQuestionListBean,
        private val tvTitle: TextView
    ) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            item.annotations = editable.toString()

            tvTitle.text = item.annotations

        }

    }



}
