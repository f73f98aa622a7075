/*
 * Shows one card per pushed exam, each holding two nested lists: per-class score rows from
 * ClassScoreAdapter2 and push records from ExamPushRecordAdapter. Delete and check-details taps on
 * the card go to the adapter's child-click listener, while a revoke tap inside a push record is
 * forwarded to the OnRecallListener with the card position and the record position. The listener
 * must be set through setRecallListener before any revoke tap.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.ExamPushListBean

class ExamPushAdapter(layoutResId: Int, data: MutableList<ExamPushListBean.ResultBean.DataBean>) :
    BaseQuickAdapter<ExamPushListBean.ResultBean.DataBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ExamPushListBean.ResultBean.DataBean) {
        helper.setText(R.id.tv_exam_push_title, item.containerName)

        val rvClass = helper.getView<RecyclerView>(R.id.rv_exam_push_class_data)
        val rvPush = helper.getView<RecyclerView>(R.id.rv_exam_push_push_data)

        // 设置数据
        val data = item.classScores
        // 设置适配器
        val classAdapter = ClassScoreAdapter2(R.layout.item_class_score_layout, data)
        // A new inner adapter and layout manager are created on every bind, so a recycled card
        // always shows this item's lists.
        rvClass.layoutManager = LinearLayoutManager(mContext)
        rvClass.adapter = classAdapter

        helper.addOnClickListener(R.id.iv_exam_push_delete, R.id.tv_check_details)
        val pushData = item.pushClassRecords
        val adapter = ExamPushRecordAdapter(
            R.layout.item_exam_push_push_2,
            pushData
        )
        rvPush.layoutManager = LinearLayoutManager(mContext)
        rvPush.adapter = adapter
        // In the lambda, position is the record's index within pushClassRecords and
        // helper.adapterPosition is the card's; both are passed to onRecall along with that
        // record's class and container ids.
        adapter.onItemChildClickListener =
            OnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tv_list_item_exam_push_record_revoke ->
                        getRecallListener().onRecall(
                            item.pushClassRecords[position].classId,
                            item.pushClassRecords[position].resourceContainerId,
                            helper.adapterPosition, position
                        )

                }
            }
        // examinationType 1 is labelled 全卷 in blue; every other value is labelled 听说 in orange.
        if (item.examinationType == 1) {
            helper.setText(R.id.tv_type, "全卷")
                .setTextColor(R.id.tv_type, Color.parseColor("#1398FF"))
                .setBackgroundRes(R.id.tv_type, R.drawable.shape_exam_push_blue)
        } else {
            helper.setText(R.id.tv_type, "听说")
                .setTextColor(R.id.tv_type, Color.parseColor("#FF7301"))
                .setBackgroundRes(R.id.tv_type, R.drawable.shape_exam_push_orange)
        }
    }

    /**
     * Being lateinit, reading it before setRecallListener has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnRecallListener: OnRecallListener

    interface OnRecallListener {
        /**
         * 撤回接口
         * @param classId
         * @param containerId
         * @param parentPosition
         * @param position
         */
        fun onRecall(classId:Int,containerId:Int,parentPosition:Int,position: Int)
    }


    fun getRecallListener(): OnRecallListener {
        return mOnRecallListener
    }

    fun setRecallListener(onRecallListener: OnRecallListener) {
        this.mOnRecallListener = onRecallListener
    }
}
