/*
 * Draws one homework card: its title, a one-line content summary chosen by the homework type code,
 * a revoke-time label, and a nested list of classes. The summary, type, writing title, image and
 * id are handed to a HomeworkCheckClassAdapter built for each card. Tapping a class's statistics
 * button opens one of two detail screens depending on the type. All state comes from the DataBean,
 * and nothing is kept between binds.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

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

public class HomeworkAdapter extends BaseQuickAdapter<GetCheckHomeworkBean.DataBean, BaseViewHolder> {
    public HomeworkAdapter(int layoutResId, @Nullable List<GetCheckHomeworkBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetCheckHomeworkBean.DataBean item) {
        RecyclerView recyclerView = holder.getView(R.id.rv_class_list);
        String title = item.getHomeworkTitle();
        String content2 = item.getWritingTitle();
        // content3 is the homework type code compared as a string, and content2 is the writing
        // title. Both are passed on to the nested adapter and the detail screens.
        String content3 = item.getHomeworkType();

        holder.setText(R.id.tv_name, title).addOnClickListener(R.id.iv_hw_delete);

        String content = "";
        // Summary source by type: "10" uses the writing title, "19" to "22" the first custom
        // question's content (or "" if none), "25" the Description field, and any other or empty
        // type builds a summary from the question type list.
        if (!TextUtils.isEmpty(content3) && content3.equals("10")) {
            content = content2;
        } else if (!TextUtils.isEmpty(content3) && (content3.equals("19") ||
                content3.equals("20") || content3.equals("21")||content3.equals("22"))) {
            if (item.getDiyQuestions() != null && item.getDiyQuestions().size() > 0) {
                content = item.getDiyQuestions().get(0).getQuestionContent();
            } else {
                content = "";
            }
        } else if (!TextUtils.isEmpty(content3) && content3.equals("25")){
            content = item.Description;
        } else {
            // Consecutive entries with the same unit are merged into one "unit content、content;"
            // segment. For example, (U1,A), (U1,B), (U2,C) build "U1 A;", then "U1 A、B;", then "U1
            // A、B;U2 C;". A repeat of the previous content under the same unit adds nothing. A
            // unit that comes back after a different one starts a new segment. A null list leaves
            // content as "".
            List<GetCheckHomeworkBean.DataBean.QuestionTypeListBean> questionTypeList = item.getQuestionTypeList();
            if (questionTypeList != null) {
                StringBuilder s = new StringBuilder();
                String unit_t = "";
                String trainingContent_t = "";
                for (GetCheckHomeworkBean.DataBean.QuestionTypeListBean questionTypeListBean : questionTypeList) {
                    String trainingContent = questionTypeListBean.getTrainingContent();
                    String unit = questionTypeListBean.getUnit();
                    if (TextUtils.isEmpty(unit)) {
                        // A missing unit is replaced by the literal "unit" before comparing, so
                        // consecutive entries without a unit still merge.
                        unit = "unit";
                    }

                    if (unit_t.equals(unit)) {
                        if (!trainingContent_t.equals(trainingContent)) {
                            // Drops the trailing ";" of the last segment, then appends "、" +
                            // content + ";" to extend that segment.
                            s = new StringBuilder(s.substring(0, s.length() - 1) + "、" + trainingContent + ";");
                        }
                    } else {
                        s.append(unit).append(" ").append(trainingContent).append(";");
                    }
                    unit_t = unit;
                    trainingContent_t = trainingContent;


                }
                content = s.toString();
            }
        }
        String updateTime = item.UpdateTime;
        // Keeps the first 10 characters of UpdateTime. Shorter or empty values clear
        // tv_time.
        if (!TextUtils.isEmpty(updateTime) && updateTime.length()>=10){
            holder.setText(R.id.tv_time, "撤销时间：" + updateTime.substring(0, 10));
        } else {
            holder.setText(R.id.tv_time, "");
        }

        List<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean> homeworkCheckClasslist = item.getHomeworkCheckClasslist();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // One nested adapter per card over this homework's class list. Its position index is the
        // index into homeworkCheckClasslist used by the click handler.
        BaseQuickAdapter adapter = new HomeworkCheckClassAdapter(R.layout.check_homework_class_item_layout, homeworkCheckClasslist,
                item.getId(), item.getHomeworkImgurl(), content3,content2,content);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter1, View view, int position) -> {

            switch (view.getId()) {
                case R.id.tv_lookstatistics:
                    // Type "25" opens Type25DetailActivity for the tapped class, passing its
                    // classId as a string. Any other type opens ClassCompleteActivity with the
                    // whole class list plus the tapped position, the time range and the type, with
                    // isRevoke always true. The list is cast to Serializable, so the runtime list
                    // must be serializable.
                    if (!TextUtils.isEmpty(content3) && content3.equals("25")){
                        Type25DetailActivity.show(mContext,item.getId(),item.getHomeworkTitle(),(homeworkCheckClasslist.get(position).getClassId()+""));
                    }else{
                        Intent intent = new Intent(mContext, ClassCompleteActivity.class);
                        intent.putExtra("homeworkCheckClasslist", (Serializable) homeworkCheckClasslist);
                        intent.putExtra("endTime", item.getEndTime());
                        intent.putExtra("startTime", item.getBeginTime());
                        intent.putExtra("homeWorkId", item.getId());
                        intent.putExtra("position", position);
                        intent.putExtra("homeworkType", content3);
                        intent.putExtra("isRevoke", true);
                        intent.putExtra("homeworkTitle", item.getHomeworkTitle());
                        // QuestionContent is added only when custom questions exist, so the
                        // receiving screen may find it missing.
                        if (item.getDiyQuestions() != null && item.getDiyQuestions().size() > 0) {
                            intent.putExtra("QuestionContent", item.getDiyQuestions().get(0).getQuestionContent());
                        }
                        mContext.startActivity(intent);
                    }
                    break;
            }
        });

    }
}
