/*
 * Binds one homework card per item: the title, a summary line, an end date, a nested list of the
 * classes the homework was sent to, and a delete button. The homework type code decides how the
 * summary is built. The summary is then passed, with the id, image URL and type, to a
 * HomeworkCheckClassAdapter that is created again on every bind. Tapping a class row's statistics
 * view opens one of three screens, chosen by the same type code. The delete button reports the
 * card's position through CheckButtonListener, set with setListener.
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
import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;
import com.ly.teacher.lyteacher.ui.activity.ClassCompleteActivity;
import com.ly.teacher.lyteacher.ui.activity.MokaoClassCompeleteActivity;
import com.ly.teacher.lyteacher.ui.activity.Type25DetailActivity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.io.Serializable;
import java.util.List;

public class CheckHomeworkAdapter extends BaseQuickAdapter<GetCheckHomeworkBean.DataBean, BaseViewHolder> {

    /**
     * Scratch state for the unit-summary loop in convert. It is shared by all rows, so convert
     * resets both fields before each bind.
     */
    private String lastUnit = "";
    private String lastContent = "";
    /**
     * Receives delete taps; while it is null, taps do nothing.
     */
    private CheckButtonListener listener;

    public interface CheckButtonListener {
        void onButtonClick(int position);
    }

    public void setListener(CheckButtonListener listener) {
        this.listener = listener;
    }

    public CheckHomeworkAdapter(int layoutResId, @Nullable List<GetCheckHomeworkBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetCheckHomeworkBean.DataBean item) {
        // Captured once per bind. The delete callback reports this value rather than a position
        // looked up at click time.
        final int position = helper.getLayoutPosition();
        lastUnit = "";
        lastContent = "";

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        String title = item.getHomeworkTitle();
        String name = item.getWritingTitle();
        final String homeworkType = item.getHomeworkType();
        //标题
        helper.setText(R.id.tvDay, title);
        // Summary text handed to the class adapter; it stays empty when no branch below fills it.
        String last = "";

        // Type "10" uses the writing title as its summary.
        if (!TextUtils.isEmpty(homeworkType) && homeworkType.equals("10")) {
            last = name;
        } else if (!TextUtils.isEmpty(homeworkType) && (homeworkType.equals("19") || homeworkType.equals("20") || homeworkType.equals("21") || homeworkType.equals("22") ||
                homeworkType.equals("71") || homeworkType.equals("72") || homeworkType.equals("75"))) {
            // These custom-question types use the text of the first custom question; a null or
            // empty list leaves the summary empty.
            if (item.getDiyQuestions() != null && item.getDiyQuestions().size() > 0) {
                last = item.getDiyQuestions().get(0).getQuestionContent();
            }
        } else if (!TextUtils.isEmpty(homeworkType) && homeworkType.equals("25")) {
            // Type "25" uses the item's Description field as its summary.
            last = item.Description;
        } else {
            // All other types join each question type's training content, grouped by unit. For
            // example, (U1, A), (U1, B), (U1, B), (U2, C) builds "U1 A;", then "U1 A、B;". The
            // second B leaves it unchanged, and the last entry gives "U1 A、B;U2 C;".
            List<GetCheckHomeworkBean.DataBean.QuestionTypeListBean> questionTypeList = item.getQuestionTypeList();
            if (questionTypeList != null) {
                for (GetCheckHomeworkBean.DataBean.QuestionTypeListBean bean : questionTypeList) {
                    bean.getTypeName();
                    String otherName = bean.getTrainingContent();
                    String unit = bean.getUnit();
                    // A missing unit is grouped under the literal "unit". This also keeps unit
                    // non-empty, so the first pass never matches the initial empty lastUnit and
                    // the substring below never runs on an empty summary.
                    if (TextUtils.isEmpty(unit)) {
                        unit = "unit";
                    }
                    if (lastUnit.equals(unit)) {
                        if (!lastContent.equals(otherName)) {
                            // Drops the trailing ";" and appends the content after "、". Only the
                            // immediately preceding content is compared, so a repeat with another
                            // content in between is appended again.
                            last = last.substring(0, last.length() - 1) + "、" + otherName + ";";
                        }
                    } else {
                        last += unit + " " + otherName + ";";
                    }
                    lastUnit = unit;
                    lastContent = otherName;
                }
            }
        }

        //截止日期
        String endTiem = item.getEndTime();
        // Cleared first so a recycled card does not keep the previous item's date.
        helper.setText(R.id.tvDate, "");
        if (!TextUtils.isEmpty(endTiem)) {
            // Only the first ten characters are shown. A shorter or empty end time leaves tvDate
            // blank.
            if (endTiem.length() >= 10) {
                endTiem = endTiem.substring(0, 10);
                helper.setText(R.id.tvDate, "截止日期：" + endTiem);
            }
        }
        //班级列表
        final List<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean> classlist = item.getHomeworkCheckClasslist();
        String url = item.getHomeworkImgurl();

        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.sw);
        // The swipe layout is reused across items, so it is closed; otherwise a new item could
        // appear with its delete menu already open.
        swipeMenuLayout.quickClose();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final BaseQuickAdapter adapter = new HomeworkCheckClassAdapter(R.layout.item_homework_check_class, classlist, item.getId(), url, homeworkType, name, last);
        recyclerView.setAdapter(adapter);
        // Leaves scrolling to the outer list rather than the nested class list.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.tv_lookstatistics) {
                    if (!TextUtils.isEmpty(homeworkType) && homeworkType.equals("25")) {
                        // Type 25 opens its detail screen for the tapped class, with the class id
                        // converted to a string.
                        Type25DetailActivity.show(mContext, item.getId(), item.getHomeworkTitle(), classlist.get(position).getClassId() + "");
                    } else if (!TextUtils.isEmpty(homeworkType) && homeworkType.equals("46")) {
                        // Type 46 sends the homework's resource id as the exam id, along with the
                        // full class list and the tapped index.
                        Intent intent = new Intent(mContext, MokaoClassCompeleteActivity.class);
                        intent.putExtra("examId", item.getResourceid());
                        intent.putExtra("examName", item.getHomeworkTitle());
                        intent.putExtra("containerId", item.FromId);
                        intent.putExtra("totalScore", item.TotalScore);
                        intent.putExtra("position", position);
                        intent.putExtra("homeworkId", item.getId());
                        intent.putExtra("classList", (Serializable) item.getHomeworkCheckClasslist());
                        ActivityUtils.startActivity(intent);
                    } else {
                        // All other types send the class list, begin and end times, id, tapped
                        // index, type and title. The first custom question's text is added only
                        // when one exists.
                        Intent intent = new Intent(mContext, ClassCompleteActivity.class);
                        intent.putExtra("homeworkCheckClasslist", (Serializable) classlist);
                        intent.putExtra("endTime", item.getEndTime());
                        intent.putExtra("startTime", item.getBeginTime());
                        intent.putExtra("homeWorkId", item.getId());
                        intent.putExtra("position", position);
                        intent.putExtra("homeworkType", homeworkType);
                        intent.putExtra("homeworkTitle", item.getHomeworkTitle());
                        if (item.getDiyQuestions() != null && item.getDiyQuestions().size() > 0) {
                            intent.putExtra("QuestionContent", item.getDiyQuestions().get(0).getQuestionContent());
                        }
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        Button btn = helper.getView(R.id.btnDel);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClick(position);
                }
            }
        });
    }
}
