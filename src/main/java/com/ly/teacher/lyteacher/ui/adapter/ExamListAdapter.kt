/*
 * Binds one exam container row: its name, a type badge and two nested lists. One list shows
 * per-class scores through ExamListChildAdapter and the other shows push records through
 * ExamPushListAdapter. New child adapters and layout managers are created on every bind. A recall
 * tap in the push list is forwarded to mOnRecallListener with the class id, the container id, the
 * outer row position and the inner position. setOnRecallListener must be called before any recall
 * is tapped, or the lateinit access throws.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.ExamPushListBean

/**
 * @desc  考试列表父容器
 */
class ExamListAdapter(layoutResId: Int, data: List<ExamPushListBean.ResultBean.DataBean>) : BaseQuickAdapter<ExamPushListBean.ResultBean.DataBean, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, item: ExamPushListBean.ResultBean.DataBean) {
        helper.setText(R.id.tv_exam_name, item.containerName)
        //已批阅
        val rv_class = helper.getView<RecyclerView>(R.id.rv_class)
        //已推送
        val rv_push = helper.getView<RecyclerView>(R.id.rv_push)

        val classScores = item.classScores
        val classAdapter = ExamListChildAdapter(R.layout.item_main, classScores)
        rv_class.layoutManager = LinearLayoutManager(mContext)
        rv_class.adapter = classAdapter
        // The detail button goes to this outer adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_detail)

        val pushClassRecords = item.pushClassRecords
        val pushAdapter = ExamPushListAdapter(R.layout.item_exam_push, pushClassRecords)
        rv_push.layoutManager = LinearLayoutManager(mContext)
        rv_push.adapter = pushAdapter
        pushAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.tv_recall -> {
                    // i indexes the same pushClassRecords list that was handed to pushAdapter.
                    val classes = item.pushClassRecords[i]
                    mOnRecallListener.onRecallListener(classes.classId, classes.resourceContainerId, helper.adapterPosition, i)
                }
            }
        }

        // examinationType 1 shows a blue "全卷" badge; any other value shows an orange "听说" badge.
        if (item.examinationType == 1) {
            helper.setText(R.id.tv_type, "全卷").setTextColor(R.id.tv_type, Color.parseColor("#1398FF"))
                    .setBackgroundRes(R.id.tv_type, R.drawable.shape_mokao_quanjuan_bg)
        } else {
            helper.setText(R.id.tv_type, "听说").setTextColor(R.id.tv_type, Color.parseColor("#FF7301"))
                    .setBackgroundRes(R.id.tv_type, R.drawable.shape_mokao_tingshuo_bg)
        }
    }

    interface OnRecallListener {
        fun onRecallListener(classId: Int, resourceContainerId: Int, position: Int, childPosition: Int)
    }

    lateinit var mOnRecallListener: OnRecallListener

    //撤回点击事件
    fun setOnRecallListener(onRecallListener: OnRecallListener) {
        mOnRecallListener = onRecallListener
    }

}
