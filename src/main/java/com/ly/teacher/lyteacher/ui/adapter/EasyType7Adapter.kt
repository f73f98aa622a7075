/*
 * Binds each sub-question to a nested list of editable answer rows and keeps the sub-question's
 * rightAnswer field in sync with that list. convert parses rightAnswer, a JSON array of strings,
 * into a mutable list that is shared by the child adapter and the callbacks that change it. Row
 * clicks add or remove answers and normalise '|'-separated alternatives. Text edits overwrite one
 * entry. After each of these changes, updateRightAnswer writes the whole list back to the bean as
 * JSON.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.app.Application
import android.text.TextUtils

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

class EasyType7Adapter(
    layoutResId: Int,
    data: MutableList<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean>,
    canEdit: Boolean,
    isPush: Boolean
) : BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean, BaseViewHolder>(
    layoutResId, data
) {
    /**
     * Copied from the constructor in init; when false, convert attaches no click or text
     * listeners, so the answers stay read-only.
     */
    var mCanEdit = true

    //是否是推送没有结束的考试，是就无法对以填的答案进行编辑修改
    var mIsPush: Boolean = false

    init {
        mCanEdit = canEdit
        mIsPush = isPush
    }

    override fun convert(helper: BaseViewHolder, item: CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean) {
        val tempRecycler = helper.getView<RecyclerView>(R.id.rv_child)

        //当前子问题的答案有几个
        val answerList = ArrayList<String>()
        // A null or empty rightAnswer still yields one blank row, so the question always shows at
        // least one input.
        if (TextUtils.isEmpty(item.rightAnswer)) {
            //默认第一个
            answerList.add("")
        } else {
            // Each element must be a JSON string, or the cast below throws; for example,
            // rightAnswer ["a","b"] gives a list of two rows.
            val jsonArray = JSONArray(item.rightAnswer)
            for (i in 0 until jsonArray.length()) {
                answerList.add(
                    jsonArray[i] as String
                )
            }
        }

        tempRecycler.layoutManager = LinearLayoutManager(mContext)
        // The child adapter gets the same answerList instance, so changing the list and calling
        // notify on ada updates what is shown.
        val adapter = EasyType7ChildAdapter(R.layout.item_easy_child_type7, answerList, mCanEdit)
        adapter.setIndex(item.questionNum)
        tempRecycler.adapter = adapter


        // The text listener is attached whenever editing is allowed, but the add and remove clicks
        // are attached only when the exam is not pushed.
        if (mCanEdit) {
            //没有推送过，可编辑
            if (!mIsPush) {
                //childItem里的加减按钮点击事件
                adapter.setOnItemChildClickListener { ada, view, position ->
                    when (view.id) {
                        // Row 0's button adds a blank answer, and every other row's button removes
                        // that row; both changes are saved at once.
                        R.id.ll_add -> {
                            if (position == 0) {
                                answerList.add("")
                                ada.notifyDataSetChanged()
                                updateRightAnswer(answerList, item)
                            } else {
                                answerList.removeAt(position)
                                ada.notifyDataSetChanged()
                                updateRightAnswer(answerList, item)
                            }
                        }

                        // Ensures the text ends with '|' and then rebuilds it with single " | "
                        // separators. For example, "cat|dog" becomes "cat|dog|", splits into [cat,
                        // dog, ""], and is rebuilt as "cat | dog | ". A second click leaves "cat |
                        // dog | " unchanged, because its trimmed text already ends with '|'.
                        R.id.ll_add_answer -> {
                            //点击添加按钮事件
                            //末尾没有'|'时才添加，防止产生'| ||||||||||||||||||||||||'
                            if (!TextUtils.isEmpty(answerList[position])) {
                                if (answerList[position].trim().lastOrNull() != '|') {
                                    answerList[position] = answerList[position] + "|"
                                }
                            }
                            // 可能的分割条件
                            if (!TextUtils.isEmpty(answerList[position])) {
                                val sb = StringBuilder()
                                val split = answerList[position].split("|")
                                for (i in split.indices) {
                                    if (i != split.size - 1) {
                                        sb.append(split[i].trim()).append(" | ")
                                    } else {
                                        sb.append(split[i].trim())
                                    }
                                }
                                answerList[position] = sb.toString()
                            }
                            // The bean is updated before the row is redrawn, so it holds the
                            // normalised text.
                            updateRightAnswer(answerList, item)
                            ada.notifyItemChanged(position)
                            AppUtils.hideKeyboard(
                                ActivityStackManager.getInstance().getTopActivity(), MyApplication.getInstance() as Application
                            )
                        }
                    }
                }
            }

            //填写答案的文本变化事件
            adapter.setOnTextChangeListener(object :
                EasyType7ChildAdapter.OnTextChangeListener {
                // Receives the row position and the full current text from the child watcher; it
                // stores them and saves the whole list.
                override fun onTextChange(position: Int, content: String) {
                    answerList[position] = content
                    updateRightAnswer(answerList, item)
                }
            })
        }
    }

    /**
     * 更新正确答案到对应的子问题列表中EasyOnlineSubQuestionListBean的rightAnswer字段
     */
    private fun updateRightAnswer(
        answerList: List<String>,
        item: CreateEasyBean.EasyOnlineQuestionListBean.EasyOnlineSubQuestionListBean
    ) {
        //刷新每一条的数据
        val array = JSONArray()
        for (i in answerList.indices) {
            array.put(answerList[i])
        }
        // Replaces the field with a JSON array of every row in order; for example, ["x",""]
        // becomes the string ["x",""].
        item.rightAnswer = array.toString()
    }
}
