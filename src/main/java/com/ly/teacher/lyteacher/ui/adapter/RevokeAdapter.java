/*
 * Shows each revoked homework as a card with its title, a revoke button, a one-line summary, the
 * revoke date and a nested list of classes. The summary is chosen by homework type. It is handed
 * to a CheckItemAdapter built for each card, together with the homework's id, image and type.
 * Clicking a class row opens either the type 25 detail screen or the class completion screen,
 * carrying the data the card was bound with.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;
import com.ly.teacher.lyteacher.ui.activity.ClassCompleteActivity;
import com.ly.teacher.lyteacher.ui.activity.Type25DetailActivity;

import java.io.Serializable;
import java.util.List;

public class RevokeAdapter extends BaseQuickAdapter<GetCheckHomeworkBean.DataBean, BaseViewHolder> {

    public RevokeAdapter(int layoutResId, @Nullable List<GetCheckHomeworkBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCheckHomeworkBean.DataBean item) {
        final RecyclerView recycleview = helper.getView(R.id.recycler_item);

        String homeworkTitle = item.getHomeworkTitle();

        //见学概述
        String Description = item.Description;

        //写作标题
        String writingTitle = item.getWritingTitle();
        String homeworkType = item.getHomeworkType();

        // Forwards btn_revoke clicks to the child click listener set on this adapter.
        helper.setText(R.id.item_homework_title, homeworkTitle).addOnClickListener(R.id.btn_revoke);

        String mContent = "";
        // Type "10" uses the writing title, "19" to "22" use the first custom question's text and
        // "25" uses Description. Any other type, including empty or null, builds the summary from
        // the question type list.
        if (!TextUtils.isEmpty(homeworkType) && homeworkType.equals("10")) {
            //写作
            mContent = writingTitle;
        } else if (!TextUtils.isEmpty(homeworkType) && (homeworkType.equals("19") || homeworkType.equals("20") || homeworkType.equals("21") || homeworkType.equals("22"))) {
            //自定义题
            if (item.getDiyQuestions() != null && item.getDiyQuestions().size() > 0) {
                mContent = item.getDiyQuestions().get(0).getQuestionContent();
            }
        } else if (!TextUtils.isEmpty(homeworkType) && homeworkType.equals("25")) {
           //见学概述
            mContent = Description;
        } else {
            List<GetCheckHomeworkBean.DataBean.QuestionTypeListBean> questionTypeList = item.getQuestionTypeList();
            // If the list is null, the summary stays empty.
            if (questionTypeList != null) {
                StringBuilder sb = new StringBuilder();
                String preUnit = "";
                String preTraining = "";
                for (GetCheckHomeworkBean.DataBean.QuestionTypeListBean questionTypeListBean : questionTypeList) {
                    //练习作业
                    String training = questionTypeListBean.getTrainingContent();
                    String unit = questionTypeListBean.getUnit();
                    // A missing unit becomes "unit", so the first entry never equals the initial
                    // empty preUnit and always takes the append branch. This means sb is non-empty
                    // whenever the shortening below runs.
                    if (TextUtils.isEmpty(unit)) {
                        unit = "unit";
                    }
                    //在unit相同的情况下
                    if (preUnit.equals(unit)) {
                        //比对training是否相同
                        if (!preTraining.equals(training)) {
                            // Drops the trailing ";" so the next training joins the current unit's
                            // group, then adds the semicolon back.
                            sb = new StringBuilder(sb.substring(0, sb.length() - 1) + "、" + training + ";");
                        }
                    } else {
                        sb.append(unit)
                                .append(" ")
                                .append(training)
                                .append(";");
                    }
                    preUnit = unit;
                    preTraining = training;
                }
                mContent = sb.toString();
            }
        }

        String updateTime = item.UpdateTime;
        // Shows only the first ten characters; a shorter or empty time leaves the view's text as
        // it was.
        if (!TextUtils.isEmpty(updateTime) && updateTime.length() >= 10) {
            helper.setText(R.id.item_homework_time, "撤销时间：" + updateTime.substring(0, 10));
        }

        final List<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean> homeworkCheckClasslist = item.getHomeworkCheckClasslist();
        // A new layout manager and adapter are set on every bind, so a recycled card never keeps
        // another homework's class list.
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        final CheckItemAdapter itemAdapter = new CheckItemAdapter(R.layout.item_check_time_new, homeworkCheckClasslist, item.getId(), item.getHomeworkImgurl(), homeworkType, writingTitle, mContent);
        recycleview.setAdapter(itemAdapter);
        // The listener belongs to the adapter created in this bind and captures this bind's item
        // and class list, so a click refers to the card's current homework.
        itemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.view_list_item_ll) {
                // Type 25 opens its detail screen with the clicked class's id.
                if (!TextUtils.isEmpty(homeworkType) && homeworkType.equals("25")) {
                    //见学概述的撤销和作业完成情况
                    Type25DetailActivity.show(mContext, item.getId(), item.getHomeworkTitle()
                            ,""+homeworkCheckClasslist.get(position).getClassId());
                }else {
                    Intent intent = new Intent(mContext, ClassCompleteActivity.class);
                    // The whole class list is cast to Serializable and passed with the clicked
                    // position, so the next screen can tell which class was chosen; isRevoke marks
                    // the revoke flow.
                    intent.putExtra("homeworkCheckClasslist", (Serializable) homeworkCheckClasslist);
                    intent.putExtra("endTime", item.getEndTime());
                    intent.putExtra("startTime", item.getBeginTime());
                    intent.putExtra("homeWorkId", item.getId());
                    intent.putExtra("position", position);
                    intent.putExtra("homeworkType", homeworkType);
                    intent.putExtra("isRevoke", true);
                    intent.putExtra("homeworkTitle", item.getHomeworkTitle());
                    //这里只传第一组
                    if (item.getDiyQuestions() != null && item.getDiyQuestions().size() > 0) {
                        intent.putExtra("QuestionContent", item.getDiyQuestions().get(0).getQuestionContent());
                    }
                    mContext.startActivity(intent);
                }

            }
        });
    }
}
