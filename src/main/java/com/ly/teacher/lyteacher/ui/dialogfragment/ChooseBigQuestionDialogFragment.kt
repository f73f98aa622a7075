/*
 * Shows a list of seven question kinds, each paired with a numeric type code, and lets the teacher
 * pick one. The pick is reported through EventBus as a BigQuestionEvent carrying that code. The
 * caller passes the currently selected code under the "type" argument, and the adapter uses it to
 * mark the matching row. Picking a row dismisses the dialog and then posts the event, while the
 * back icon only dismisses.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseKtDialogFragment
import com.ly.teacher.lyteacher.bean.BigQuestionEvent
import com.ly.teacher.lyteacher.bean.EasyBigQuestionBean
import com.ly.teacher.lyteacher.ui.adapter.TypeSelectAdapter
import org.greenrobot.eventbus.EventBus

/**
 * 选择大题的dialog提示窗
 * */
class ChooseBigQuestionDialogFragment : BaseKtDialogFragment() {
    override fun getLayoutId(): Int {
        return R.layout.choose_big_question_dialog_layout
    }

    /**
     * Filled in onViewCreated and cleared first, so a recreated view does not append a second
     * copy. List order is display order, not code order; for example, the third row carries code 5
     * and the last row carries code 3.
     */
    val questions = mutableListOf<EasyBigQuestionBean>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        questions.clear()
        questions.add(EasyBigQuestionBean("选择题",1))
        questions.add(EasyBigQuestionBean("单空填空",2))
        questions.add(EasyBigQuestionBean("小猫钓鱼",5))
        questions.add(EasyBigQuestionBean("多选题",6))
        questions.add(EasyBigQuestionBean("判断题",4))
        questions.add(EasyBigQuestionBean("多空填空",7))
        questions.add(EasyBigQuestionBean("大题",3))
        // Arguments must be set before the dialog is shown, because a missing bundle throws at the
        // !! assertion. getInt returns 0 when "type" is absent, and no listed code is 0.
        val bundle = arguments!!
        val type = bundle.getInt("type")
        requireView().findViewById<RecyclerView>(R.id.rv_layout).layoutManager = LinearLayoutManager(context)
        val typeSelectAdapter = TypeSelectAdapter(R.layout.item_type_select, questions)
        typeSelectAdapter.setSelectedType(type)
        requireView().findViewById<RecyclerView>(R.id.rv_layout).adapter = typeSelectAdapter

        typeSelectAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
            ) {
                dismiss()
                // position indexes questions directly, so the adapter rows must stay in the same
                // order as this list for the posted code to match the tapped row.
                EventBus.getDefault().post(BigQuestionEvent(questions[position].type))
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
