/*
 * Shows one card per wrong-question category, with its icon, name colour and question count, and a
 * nested list of question types from QuestionTypeAdapter. switchState decides whether the nested
 * list holds every type or at most the first six, and the expand icon tap goes to the adapter's
 * child-click listener.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.WrongListData
import com.ly.teacher.lyteacher.bean.WrongListQuestionType

class WrongListAdapter(layoutResId: Int, data: MutableList<WrongListData>) :
    BaseQuickAdapter<WrongListData, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: WrongListData) {
        val rv = helper.getView<RecyclerView>(R.id.rv_question_type)
        // This local list shadows the adapter's own mData and is rebuilt on every bind.
        var mData: MutableList<WrongListQuestionType> = arrayListOf()
        // switchState 1 shows every type together with the "more" row; any other value caps the
        // list at six.
        if (item.switchState == 1) {
            helper.setImageResource(R.id.iv_expand, R.mipmap.toggle_down)
                .setGone(R.id.ll_question_more, true)
            mData.addAll(item.questionTypes)
        } else {
            // For example, 9 types show the first 6 with the "more" row, while 4 types show all 4
            // without it.
            if (item.questionTypes.size > 6){
                // 默认显示6个
                mData.addAll(item.questionTypes.subList(0, 6))
                helper.setGone(R.id.ll_question_more, true)
            }else{
                mData.addAll(item.questionTypes)
                helper.setGone(R.id.ll_question_more, false)
            }
        }
        helper.addOnClickListener(R.id.iv_expand)

        val adapter = QuestionTypeAdapter(R.layout.item_question_type2, mData)
        rv.layoutManager = LinearLayoutManager(mContext)
        rv.adapter = adapter
        // Taps on inner question-type rows reach a listener that does nothing.
        adapter.onItemClickListener = ItemClickNoOpListener

        // The category name picks the icon and name colour; names other than 读写 get the same style
        // as 听说.
        when (item.questionCategoryName) {
            "听说" -> {
                helper.setImageResource(R.id.iv_question_type_icon, R.mipmap.wrong_list_listen)
                    .setText(R.id.tv_name, item.questionCategoryName)
                    .setTextColor(R.id.tv_name, Color.parseColor("#FF7D4E"))
            }
            "读写" -> {
                helper.setImageResource(R.id.iv_question_type_icon, R.mipmap.wrong_list_write)
                    .setText(R.id.tv_name, item.questionCategoryName)
                    .setTextColor(R.id.tv_name, Color.parseColor("#4D90FF"))
            }
            else -> {
                helper.setImageResource(R.id.iv_question_type_icon, R.mipmap.wrong_list_listen)
                    .setText(R.id.tv_name, item.questionCategoryName)
                    .setTextColor(R.id.tv_name, Color.parseColor("#FF7D4E"))
            }
        }
        helper.setText(R.id.tv_question_type_question_count, "共${item.questionCount}题")

    }

    private object ItemClickNoOpListener : OnItemClickListener {
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
        ) {

        }

    }
}
