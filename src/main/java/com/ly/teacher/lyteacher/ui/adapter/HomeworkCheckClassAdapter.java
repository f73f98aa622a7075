/*
 * Binds one draggable row per class for a checked homework, showing the shared title text and
 * icon, the grade and class name, and a submitted-over-total fraction whose submitted count is
 * tinted yellow. Unless the subject type hides it, the row also tallies each student's score level
 * into six counters and writes them to labelled text views. The icon URL, subject type and title
 * are fixed at construction and are the same for every row.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeworkCheckClassAdapter extends BaseItemDraggableAdapter<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean, BaseViewHolder> {
    private final String imageUrl;
    /**
     * Set from the typeName argument. "10" hides both the title and the nested score block, and
     * "46" hides only the title.
     */
    private final String subjectType;
    private final String titleText;

    public HomeworkCheckClassAdapter(int layoutResId, @Nullable List<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean> data, int type, String imageUrl, String typeName, String type2, String titleText) {
        super(layoutResId, data);
        this.imageUrl = imageUrl;
        this.subjectType = typeName;
        this.titleText = titleText;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean item) {
        helper.getLayoutPosition();
        // Taps on the statistics view go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_lookstatistics);
        helper.setText(R.id.tv_question, titleText);
        RoundedImageView icon = helper.getView(R.id.iv_icon);
        // With an empty URL no load is started, so the icon keeps whatever image the view already
        // had.
        if (!TextUtils.isEmpty(imageUrl)) {
            if (imageUrl.contains("http")){
                Glide.with(mContext).load(imageUrl).into(icon);
            }else {
                String data = "" + imageUrl;
                Glide.with(mContext).load(data).into(icon);
            }
        }
        // When the nested block is hidden, the score tallies are skipped entirely.
        if (!TextUtils.isEmpty(subjectType) && subjectType.equals("10")) {
            helper.setVisible(R.id.tv_title, false);
            helper.setVisible(R.id.nested, false);
        } else {
            if (!TextUtils.isEmpty(subjectType) && subjectType.equals("46")) {
                helper.setVisible(R.id.tv_title, false);
            } else {
                helper.setVisible(R.id.tv_title, true);
            }
            helper.setVisible(R.id.nested, true);

            List<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> studentClassScoreTotolList = item.getStudentClassScoreTotolList();
            int excellent = 0;
            int gold = 0;
            int silver = 0;
            int copper = 0;
            int unSubmit = 0;
            int unCheck = 0;
            // A null list leaves the six count labels unset, so a recycled row shows the counts it
            // last held.
            if (studentClassScoreTotolList != null) {

                for (GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean scoreTotolListBean : studentClassScoreTotolList) {
                    int scoreLevel = scoreTotolListBean.getScoreLevel();
                    // Levels 1 to 4 feed excellent, gold, silver and copper, 0 counts as not
                    // submitted and -1 as not scored, and any other level is counted nowhere. For
                    // example, levels 1, 1, 3, 0 give two excellent, one silver and one not
                    // submitted.
                    switch (scoreLevel) {
                        case 1:
                            excellent++;
                            break;
                        case 2:
                            gold++;
                            break;
                        case 3:
                            silver++;
                            break;
                        case 4:
                            copper++;
                            break;
                        case 0:
                            unSubmit++;
                            break;
                        case -1:
                            unCheck++;
                            break;
                    }
                }

                helper.setText(R.id.tv_excellent, excellent + "人");
                helper.setText(R.id.tv_gold, gold + "人");
                helper.setText(R.id.tv_silver, silver + "人");
                helper.setText(R.id.tv_copper, copper + "人");
                helper.setText(R.id.tv_unsubmit, "未提交   " + unSubmit + "人");
                helper.setText(R.id.tv_uncheck, "未评分   " + unCheck + "人");
            }

        }

        helper.setText(R.id.tv_grade, item.getGradeName() + "" + item.getClassName());
        TextView tvFraction = helper.getView(R.id.tv_fraction);
        int allCount = item.getAllCount();
        // The submitted count is the total minus those not submitted, so 40 students with 3 not
        // submitted gives 37/40.
        int no = allCount - item.getNotSubmitCount();
        String str = no + "/" + allCount;
        SpannableString spanString = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.yellow));
        // The span covers only the digits of the submitted count, so in 37/40 the first two
        // characters turn yellow and the slash and total keep the default color.
        spanString.setSpan(span, 0, String.valueOf(no).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFraction.setText(spanString);
    }

}
