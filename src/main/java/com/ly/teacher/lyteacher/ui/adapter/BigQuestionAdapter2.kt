/*
 * Binds each big question of an exam as a row with its title, its sub-question count, a check icon
 * that follows isChoose, and a collapsible nested list of sub-questions. For most question types
 * the nested list gets a SubQuestionAdapter. Tapping a sub-question flips its isChoose and
 * recomputes the parent's isChoose from its children. It then rebinds this whole list and asks the
 * hosting PushExamDetailActivity to refresh its summary and select-all text. tv_switch is
 * registered as a child-click target, but this adapter never changes isSwitch itself.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.ExamByIdBean
import com.ly.teacher.lyteacher.ui.activity.PushExamDetailActivity
import com.ly.teacher.lyteacher.utils.AppUtils

class BigQuestionAdapter2(
    layoutResId: Int,
    data: MutableList<ExamByIdBean.DataBean.BigQuestionlistBean>,
    activity: PushExamDetailActivity
) : BaseQuickAdapter<ExamByIdBean.DataBean.BigQuestionlistBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Kept so that sub-question taps can call back into the activity after the selection flags
     * change; getActivity also returns it.
     */
    private var activity:PushExamDetailActivity

    init {
        this.activity = activity
    }

    override fun convert(helper: BaseViewHolder, item: ExamByIdBean.DataBean.BigQuestionlistBean) {
        helper.setText(
            R.id.tv_name,
            item.questionTitle
        ).setText(R.id.tv_number, item.subQuestionList.size.toString()+"小题")
            .addOnClickListener(R.id.tv_switch)
        if (item.isChoose) {
            helper.setImageResource(
                R.id.iv_check,
                R.drawable.img_choose_orange_in
            )
        }else {
            helper.setImageResource(
                R.id.iv_check,
                R.drawable.img_circle_gray
            )
        }

        val tvSwitch = helper.getView<TextView>(R.id.tv_switch)
        // With BaseViewHolder, setGone(id, true) makes the view visible and false makes it gone,
        // so isSwitch true shows the nested list. The label and the arrow drawable follow the same
        // state.
        if (item.isSwitch) {
            helper.setGone(R.id.rv_layout, true)
            tvSwitch.text = "收起"
            AppUtils.setRightDrawable(
                mContext,
                R.drawable.img_up_orange, tvSwitch
            )
        } else {
            helper.setGone(R.id.rv_layout, false)
            tvSwitch.text = "展开"
            AppUtils.setRightDrawable(
                mContext,
                R.drawable.img_down_orange, tvSwitch
            )
        }

        // This runs after the isSwitch branch, so for the listed type codes it wins: the toggle is
        // hidden, the nested list is always gone and no sub-question adapter is attached.
        when (item.questionType) {
            12, 22, 35, 36, 37, 43, 50, 49, 54, 56, 97, 125 -> helper.setVisible(R.id.tv_switch, false).setGone(R.id.rv_layout, false)
            else -> {
                helper.setVisible(R.id.tv_switch, true)
                val rvLayout = helper.getView<RecyclerView>(R.id.rv_layout)
                // A new layout manager and adapter are built on every bind, so a recycled row
                // never keeps another item's sub-question list.
                rvLayout.layoutManager = LinearLayoutManager(mContext)
                val subQuestionAdapter = SubQuestionAdapter(
                    R.layout.adapter_sub_question_item,
                    item.subQuestionList
                )
                rvLayout.adapter = subQuestionAdapter
                subQuestionAdapter.onItemClickListener =
                    object : OnItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>,
                            view: View,
                            position: Int
                        ) {
                            item.subQuestionList[position].isChoose =
                                !item.subQuestionList[position].isChoose
                            var doRefresh = false
                            // The parent counts as chosen if any sub-question is chosen. With
                            // three sub-questions and only the second chosen, a tap on the second
                            // leaves none chosen, so item.isChoose becomes false.
                            for (bean in item.subQuestionList) {
                                if (bean.isChoose) {
                                    doRefresh = true
                                }
                            }
                            item.isChoose = doRefresh
                            // Rebinds every big-question row so the parent check icon updates; the
                            // two activity calls run only after both flags have been written.
                            notifyDataSetChanged()
                            activity.refreshSelectedSummary()
                            activity.refreshSelectAllText()
                        }
                    }
            }
        }
    }

    fun getActivity():PushExamDetailActivity {
        return activity
    }
}
