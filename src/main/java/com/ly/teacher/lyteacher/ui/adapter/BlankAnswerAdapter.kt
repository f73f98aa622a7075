/*
 * Binds each fill-in-the-blank sub-question to a nested EditableAnswerAdapter that lists its
 * accepted answers. The answers are stored in rightAnswer as a JSON array string. Each bind parses
 * that string into a fresh local list, and edits write the list back through serializeAnswers.
 * Because of that, the bean, not the list, is what survives a rebind. isEdit turns editing on;
 * when isSync is true, the add/remove and formatting child clicks are not wired, but typed changes
 * are still saved.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.MyApplication
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.CreateEasyBean
import com.ly.teacher.lyteacher.utils.ActivityStackManager
import com.ly.teacher.lyteacher.utils.AppUtils

import org.json.JSONArray

class BlankAnswerAdapter(
    layoutRes: Int,
    list: MutableList<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean>,
    isEdit: Boolean,
    isSync: Boolean
) : BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean, BaseViewHolder>(
    layoutRes, list
) {
    /**
     * Both flags are fixed at construction and apply to every row.
     */
    private var isEdit:Boolean
    private var isSync: Boolean

    init {
        this.isEdit = isEdit
        this.isSync = isSync
    }

    override fun convert(helper: BaseViewHolder, item: CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean) {
        val rvChild = helper.getView<RecyclerView>(R.id.rv_blank)
        val answerList = ArrayList<String>()
        // An empty or null rightAnswer gives a single blank entry, so there is always a row to
        // type into. Otherwise each array element is cast to String: malformed JSON throws
        // JSONException, and a non-string element throws ClassCastException.
        if (TextUtils.isEmpty(item.rightAnswer)) {
            answerList.add("")
        } else {
            val array = JSONArray(item.rightAnswer)
            for (i in 0 until array.length()) {
                answerList.add(array[i] as String)
            }
        }
        rvChild.layoutManager = LinearLayoutManager(mContext)
        val adapter = EditableAnswerAdapter(R.layout.adapter_editable_answer_item,
            answerList, isEdit)
        adapter.setStartNumber(item.questionNum)
        rvChild.adapter = adapter
        if (isEdit) {
            if (!isSync) {
                adapter.setOnItemChildClickListener(object:OnItemChildClickListener {
                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        if (view.id == R.id.fl_delete){
                            // Tapping fl_delete on the first row appends a new blank answer
                            // instead of removing one. On any other row, the answer at that
                            // position is removed. Both paths re-serialize immediately.
                            if(position == 0) {
                                answerList.add("")
                                adapter.notifyDataSetChanged()
                                serializeAnswers(answerList, item)
                            }else{
                                answerList.removeAt(position)
                                adapter.notifyDataSetChanged()
                                serializeAnswers(answerList, item)
                            }
                        } else if (view.id == R.id.et_blank) {
                            // A non-blank answer not ending in '|' gets one appended, then is
                            // split on '|' and rejoined from trimmed parts with " | ". For
                            // example, "a|b " becomes "a|b |", splits into "a", "b " and "", and
                            // is rebuilt as "a | b | ". This branch does not call serializeAnswers
                            // itself.
                            if(answerList[position].isNotBlank() && answerList[position].trim().last() != '|') answerList[position] = answerList[position] + "|"
                            if(!TextUtils.isEmpty(answerList[position])) {
                                val sb = StringBuilder()
                                val parts = answerList[position].split("|")
                                parts.forEachIndexed { index, s ->
                                    if(index != parts.size - 1) sb.append(s.trim()).append(" | ")
                                    else sb.append(s.trim())
                                }
                                answerList[position] = sb.toString()
                            }

                            adapter.notifyItemChanged(position)
                            // The keyboard is hidden through whichever activity is on top of
                            // ActivityStackManager's stack.
                            AppUtils.hideKeyboard(ActivityStackManager.getInstance().topActivity, MyApplication.getInstance())
                        }

                    }
                })
            }
            // Registered whenever isEdit is true, sync mode included. Each change replaces the
            // entry at that position and rewrites rightAnswer.
            adapter.setListener(object : EditableAnswerAdapter.OnAnswerChangedListener {
                override fun onAnswerChanged(position: Int, content: String) {
                    answerList[position] = content
                    serializeAnswers(answerList, item)
                }
            })
        }

    }

    /**
     * Rebuilds the array in list order and overwrites rightAnswer, so a list of "x" and "" is
     * stored as ["x",""].
     */
    private fun serializeAnswers(
        list: MutableList<String>,
        bean: CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean
    ) {
        val ja = JSONArray()
        for (i in list.indices) {
            ja.put(list[i])
        }
        bean.rightAnswer = ja.toString()
    }
}
