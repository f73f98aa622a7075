/*
 * Binds each section row of an answer sheet for editing: a description, a question count, a
 * per-question score, a switch image and a type label. In edit mode, three TextWatchers write each
 * typed value back into the bound bean. The count and score watchers recompute the section's full
 * score as count times score and post an UpdateTitleEvent; the count watcher also rebuilds the
 * numbered sub-question list. Each watcher is kept in its EditText's tag, so a recycled holder can
 * detach the previous row's watchers before new text is set. In push mode the inputs are disabled
 * and no watchers are attached.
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

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class EditAnswerSheetAdapter(layoutResId: Int, data: List<CreateEasyBean.EasyOnlineQuestionListBean>, isPush: Boolean) : BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean, BaseViewHolder>(layoutResId, data) {

    /**
     * When true, rows are read-only; it is set once from the constructor argument.
     */
    var mIsPush = false

    init {
        this.mIsPush = isPush
    }

    /**
     * Taps on the type row, the switch and delete go to the adapter's item-child click listener.
     */
    override fun convert(helper: BaseViewHolder, item: CreateEasyBean.EasyOnlineQuestionListBean) {
        helper.addOnClickListener(R.id.rl_type)
                .addOnClickListener(R.id.iv_switch)
                .addOnClickListener(R.id.tv_delete)
        // isOpen also decides whether this section restarts its sub-question numbering at 1 in the
        // count watcher.
        if (item.isOpen) {
            helper.setImageResource(R.id.iv_switch, R.mipmap.switch_easy_on)
        } else {
            helper.setImageResource(R.id.iv_switch, R.mipmap.switch_easy_off)
        }
        // The first row has no previous section to continue numbering from, so its switch is
        // hidden and it always starts at 1.
        if (helper.adapterPosition == 0) {
            helper.setVisible(R.id.view2, false)
                    .setVisible(R.id.iv_switch, false)

        } else {
            helper.setVisible(R.id.view2, true)
                    .setVisible(R.id.iv_switch, true)
        }
        val et_desc = helper.getView<EditText>(R.id.et_desc)
        val et_num = helper.getView<EditText>(R.id.et_num)
        val et_score = helper.getView<EditText>(R.id.et_score)
        val tv_type = helper.getView<TextView>(R.id.tv_type)
        val tv_score = helper.getView<TextView>(R.id.tv_score)
        val tv_title = helper.getView<TextView>(R.id.tv_title)

        // 复用的输入框先移除上次绑定的监听
        if (et_desc.tag != null && et_desc.tag is TextWatcher) {
            et_desc.removeTextChangedListener(et_desc.tag as TextWatcher)
        }
        if (et_num.tag != null && et_num.tag is TextWatcher) {
            et_num.removeTextChangedListener(et_num.tag as TextWatcher)
        }
        if (et_score.tag != null && et_score.tag is TextWatcher) {
            et_score.removeTextChangedListener(et_score.tag as TextWatcher)
        }

        // These setText calls run after the old watchers are removed and before the new ones are
        // added, so filling the fields writes into no bean and does not trigger a recompute.
        et_desc.setText(item.annotations)
        et_num.setText(item.questionCount)
        et_score.setText(item.questionScore)
        if (!TextUtils.isEmpty(item.fullScore)) {
            tv_score.setText("共" + item.fullScore + "分")
        } else {
            tv_score.setText("")
        }
        tv_title.text = item.annotations
        // Codes 1 to 7 map to the type labels; other values leave tv_type unchanged.
        when (item.questionType) {
            1 -> tv_type.text = "选择题"
            2 -> tv_type.text = "单空填空"
            3 -> tv_type.text = "图片题"
            4 -> tv_type.text = "判断题"
            5 -> tv_type.text = "小猫钓鱼"
            6 -> tv_type.text = "多选题"
            7 -> tv_type.text = "多空填空"
        }

        if (mIsPush) {
            et_desc.isEnabled = false
            et_num.isEnabled = false
            et_score.isEnabled = false
        } else {
            // Keeps annotations and the visible title in step with the description as it is typed.
            val titleWatch: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    item.annotations = s.toString()
                    tv_title.text = item.annotations
                }

            }
            et_desc.addTextChangedListener(titleWatch)
            // The tag lets the next bind of this recycled view find this watcher and remove it.
            et_desc.setTag(titleWatch)

            val countWatch: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Example: questionScore "2.5" and count "4" give a fullScore of "10.0" and the
                // label "共10.0分". A count with no parsable score clears both.
                override fun afterTextChanged(s: Editable?) {
                    item.questionCount = s.toString()
                    item.onlineSubQuestionList = null
                    if (!TextUtils.isEmpty(s.toString()) && item.questionScore?.toFloatOrNull() != null) {
                        item.fullScore = (item.questionScore.toFloat() * s.toString().toInt()).toString()
                        tv_score.setText("共" + item.fullScore + "分")
                    } else {
                        item.fullScore = ""
                        tv_score.setText("")
                    }
                    // The list is rebuilt from scratch on every count edit, with one bean per
                    // question that copies the current score and type.
                    item.onlineSubQuestionList = ArrayList()
                    if (!TextUtils.isEmpty(item.questionCount)) {
                        // Numbering rule: the first row or an open row counts 1..n. Any other row
                        // continues from the previous row's last questionNum, so if the previous
                        // row ends at 5 and the count is 3, this row gets 6, 7, 8.
                        for (i in 0 until item.questionCount.toInt()) {
                            val bean = CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean()
                            bean.questionScore = item.questionScore
                            bean.questionType = item.questionType
                            if (helper.adapterPosition == 0) {
                                bean.questionNum = i + 1
                            } else {
                                if (item.isOpen) {
                                    bean.questionNum = i + 1
                                } else {
                                    if (i == 0) {
                                        val bean1 = mData[helper.adapterPosition - 1]
                                        // If the previous row has no sub-questions yet, numbering
                                        // starts at 1.
                                        bean.questionNum = (bean1.onlineSubQuestionList?.lastOrNull()?.questionNum ?: 0) + 1
                                    } else {
                                        bean.questionNum = item.onlineSubQuestionList!![i - 1].questionNum + 1
                                    }
                                }
                            }
                            item.onlineSubQuestionList.add(bean)
                        }
                    }
                    // Posted only after the bean is updated, so subscribers read the new values.
                    EventBus.getDefault().post(UpdateTitleEvent())
                }

            }
            et_num.addTextChangedListener(countWatch)
            et_num.setTag(countWatch)

            val scoreWatch: TextWatcher = object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Updates the score and full score but leaves the sub-question list as built by
                // the last count edit, including the score copied into it then.
                override fun afterTextChanged(s: Editable?) {
                    item.questionScore = s.toString()
                    // Example: score "3" with an empty count clears fullScore and the label.
                    if (s.toString().toFloatOrNull() != null && !TextUtils.isEmpty(item.questionCount)) {
                        item.fullScore = (s.toString().toFloat() * item.questionCount.toInt()).toString()
                        tv_score.setText("共" + item.fullScore + "分")
                    } else {
                        item.fullScore = ""
                        tv_score.setText("")
                    }
                    EventBus.getDefault().post(UpdateTitleEvent())
                }

            }
            et_score.addTextChangedListener(scoreWatch)
            et_score.setTag(scoreWatch)
        }
    }
}
