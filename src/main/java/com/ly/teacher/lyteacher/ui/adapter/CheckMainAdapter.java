/*
 * Binds one homework card per data item: it shows the title and deadline, builds a one-line
 * summary of the homework's content, and fills a nested list of per-class rows with a
 * CheckItemAdapter. The homework type string decides which summary is built and which screen a
 * class row opens. The two "previous" fields are scratch state for the summary loop. They are
 * reset at the start of each bind, so they only carry values between entries of one item's
 * question list. Deleting is handed to an outside listener set through
 * setOnMainDeleteClickListener.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.DiyQuestionBean;
import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;
import com.ly.teacher.lyteacher.ui.activity.ClassCompleteActivity;
import com.ly.teacher.lyteacher.ui.activity.MokaoClassCompeleteActivity;
import com.ly.teacher.lyteacher.ui.activity.Type25DetailActivity;

import java.io.Serializable;
import java.util.List;

public class CheckMainAdapter extends BaseQuickAdapter<GetCheckHomeworkBean.DataBean, BaseViewHolder> {
    /**
     * Unit label of the previous question-type entry in the current bind. It starts empty, and the
     * loop never stores an empty label, so the first entry always starts a new group.
     */
    private String mPreUnit = "";
    /**
     * Training content of the previous entry, used to avoid appending the same content twice in a
     * row under one unit.
     */
    private String mPretrainingContent = "";
    /**
     * Optional; while it is null, taps on the delete button do nothing.
     */
    private OnMainDeleteClickListener mOnMainDeleteClickListener;

    public CheckMainAdapter(int layoutResId, @Nullable List<GetCheckHomeworkBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCheckHomeworkBean.DataBean item) {
        int layoutPosition = helper.getLayoutPosition();
        // Reset here so that grouping from the previously bound item cannot merge into this one.
        mPreUnit = "";
        mPretrainingContent = "";
        RecyclerView recyclerView = helper.getView(R.id.recycler_item);
        //作业名称
        String homeworkTitle = item.getHomeworkTitle();
        String questionContent = item.getWritingTitle();
        String homeworkType = item.getHomeworkType();
        helper.setText(R.id.tvName, homeworkTitle);
        // Summary handed to the nested adapter; it stays empty when the chosen source has no data.
        String pMuName = "";
        if (!TextUtils.isEmpty(homeworkType) && homeworkType.equals("10")) {//写作
            pMuName = questionContent;
        } else if (!TextUtils.isEmpty(homeworkType) && (homeworkType.equals("19") || homeworkType.equals("20") || homeworkType.equals("21") || homeworkType.equals("22"))) {//订制
            // Only the first custom question's content is used as the summary.
            if (item.getDiyQuestions() != null && item.getDiyQuestions().size() > 0) {
                pMuName = item.getDiyQuestions().get(0).getQuestionContent();
            }
        } else if (!TextUtils.isEmpty(homeworkType) && homeworkType.equals("25")) {//复合作业
            pMuName = item.Description;
        } else {
            // Other types build "unit content;" groups from the question type list. Consecutive
            // entries with the same unit join their contents with "、" by replacing the trailing
            // ";". Example: (U1,A),(U1,B),(U1,B),(U2,C) gives "U1 A;", then "U1 A、B;", then no
            // change because B repeats, then "U1 A、B;U2 C;".
            List<GetCheckHomeworkBean.DataBean.QuestionTypeListBean> questionTypeList = item.getQuestionTypeList();
            if (questionTypeList != null) {
                for (GetCheckHomeworkBean.DataBean.QuestionTypeListBean questionTypeListBean : questionTypeList) {
                    String typeName = questionTypeListBean.getTypeName();
                    String unit = questionTypeListBean.getTrainingContent();
                    String unit_name = questionTypeListBean.getUnit();
                    if (TextUtils.isEmpty(unit_name)) {
                        // A missing unit label falls back to "unit", so the label is never empty.
                        // The first entry therefore always takes the else branch and leaves a
                        // trailing ";" for later substring calls to drop.
                        unit_name = "unit";
                    }
                    if (mPreUnit.equals(unit_name)) {//本条数据的unit和上一条相等
                        if (!mPretrainingContent.equals(unit)) {
                            pMuName = pMuName.substring(0, pMuName.length() - 1) + "、" + unit + ";";
                        }
                    } else {
                        pMuName = pMuName + unit_name + " " + unit + ";";
                    }
                    mPreUnit = unit_name;
                    mPretrainingContent = unit;
                }
            }
        }
        String endTime = item.getEndTime();//结束时间
        // Shows only the first ten characters; a null or shorter value leaves the label untouched.
        if (!TextUtils.isEmpty(endTime) && endTime.length() >= 10) {
            helper.setText(R.id.categoryTv, "截止日期：" + endTime.substring(0, 10));
        }
        List<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean> homeworkCheckClasslist = item.getHomeworkCheckClasslist();
        String homeworkImgurl = item.getHomeworkImgurl();
        // A new layout manager and nested adapter are created on every bind, so the nested list
        // always reflects this item's class list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CheckItemAdapter checkItemAdapter = new CheckItemAdapter(R.layout.item_check_time_new, homeworkCheckClasslist, item.getId(), homeworkImgurl, homeworkType, questionContent, pMuName);
        recyclerView.setAdapter(checkItemAdapter);
        // Only taps on view_list_item_ll are handled. The position is the row within the nested
        // class list, not within this adapter.
        checkItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.view_list_item_ll://班级名字
                        if (!TextUtils.isEmpty(homeworkType) && homeworkType.equals("25")) {//复合作业跳转
                            // Passes the class id of the tapped class row, converted to a string.
                            Type25DetailActivity.show(mContext,item.getId(),item.getHomeworkTitle(),homeworkCheckClasslist.get(position).getClassId()+"");
                            }
                        else if (!TextUtils.isEmpty(homeworkType) && homeworkType.equals("46")) {
                            // This branch hands over the whole class list plus the tapped index
                            // instead of a single class id.
                            Intent intent = new Intent(mContext, MokaoClassCompeleteActivity.class);
                            intent.putExtra("examId", item.getResourceid());
                            intent.putExtra("examName", item.getHomeworkTitle());
                            intent.putExtra("containerId", item.FromId);
                            // TotalScore is narrowed to int with a cast, so any fractional part is
                            // dropped.
                            intent.putExtra("totalScore", (int) item.TotalScore);
                            intent.putExtra("position", position);
                            intent.putExtra("homeworkId", item.getId());
                            intent.putExtra("classList", (Serializable) item.getHomeworkCheckClasslist());
                            ActivityUtils.startActivity(intent);
                        }
                        else {
                            Intent intent = new Intent(mContext, ClassCompleteActivity.class);
                            intent.putExtra("homeworkCheckClasslist", (Serializable) homeworkCheckClasslist);
                            intent.putExtra("endTime", item.getEndTime());
                            intent.putExtra("startTime", item.getBeginTime());
                            intent.putExtra("homeWorkId", item.getId());
                            intent.putExtra("position", position);
                            intent.putExtra("homeworkType", homeworkType);
                            intent.putExtra("homeworkTitle", item.getHomeworkTitle());
                            // Question content is added whenever custom questions exist, whatever
                            // the homework type.
                            if (item.getDiyQuestions() != null && item.getDiyQuestions().size() > 0){ //是订制作业的话传递题目详情
                                intent.putExtra("QuestionContent", item.getDiyQuestions().get(0).getQuestionContent());
                            }
                            // Started from the adapter's context, while the previous branch goes
                            // through ActivityUtils.
                            mContext.startActivity(intent);
                        }
                        break;
                }
            }
        });

        Button btnDelete = helper.getView(R.id.btnDelete);//删除作业
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnMainDeleteClickListener != null) {
                    // Reports the layout position captured when this row was bound.
                    mOnMainDeleteClickListener.onDeleteClick(layoutPosition);
                }
            }
        });
    }


    public void setOnMainDeleteClickListener(OnMainDeleteClickListener onMainDeleteClickListener) {
        mOnMainDeleteClickListener = onMainDeleteClickListener;
    }

    //删除作业
    public interface OnMainDeleteClickListener {
        /**
         * Receives this adapter's layout position for the card whose delete button was tapped.
         */
        void onDeleteClick(int pos);
    }
}
