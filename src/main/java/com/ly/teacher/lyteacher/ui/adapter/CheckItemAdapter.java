/*
 * Lists the classes a homework was assigned to, in a draggable list, for checking. Every row
 * repeats the homework title and cover image given to the constructor. Each row also shows a
 * per-class tally of students by score level and a submitted-over-total count. The homework type
 * passed in decides which summary sections are visible and whether the tally is computed.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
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

/**
 * The constructor values are shared by every row. Only the per-class data comes from each item.
 */
public class CheckItemAdapter extends BaseItemDraggableAdapter<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean, BaseViewHolder> {
    private final int homeworkId;
    private final String homeworkImgurl;
    private final String homeworkType;
    private final String writingTitle;
    private final String mTitle;

    public CheckItemAdapter(int layoutResId, @Nullable List<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean> data, int homeworkId, String homeworkImgurl, String homeworkType, String writingTitle, String title) {
        super(layoutResId, data);
        this.homeworkId=homeworkId;
        this.homeworkImgurl=homeworkImgurl;
        this.homeworkType=homeworkType;
        this.writingTitle=writingTitle;
        mTitle=title;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean item) {
        helper.getLayoutPosition();
        // The whole row layout is registered as a child view, so taps arrive through the adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.view_list_item_ll);

        helper.setText(R.id.tv_homeworkTitle,mTitle);
        RoundedImageView ivSrc=helper.getView(R.id.iv_src);
        // No image is loaded when the URL is empty. A value that contains "http" is loaded as
        // given.
        if (!TextUtils.isEmpty(homeworkImgurl)){

            if (homeworkImgurl.contains("http")){
                Glide.with(mContext).load(homeworkImgurl).into(ivSrc);
            }else {
                String url=""+homeworkImgurl;
                Glide.with(mContext).load(url).into(ivSrc);
            }
        }
        // Type "10" hides both summary sections and computes no tally. Type "46" hides only the
        // first section. Every other type shows both sections.
        if (!TextUtils.isEmpty(homeworkType)&&homeworkType.equals("10")){
            helper.setVisible(R.id.view,false);
            helper.setVisible(R.id.view2,false);
        }else if (!TextUtils.isEmpty(homeworkType)&&homeworkType.equals("46")){
            helper.setVisible(R.id.view,false);
            helper.setVisible(R.id.view2,true);
            List<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> studentClassScoreTotolList = item.getStudentClassScoreTotolList();
            if (studentClassScoreTotolList!=null){
                int one=0;
                int two=0;
                int three=0;
                int four=0;
                int five=0;
                int six=0;
                for (GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean studentClassScoreTotolListBean : studentClassScoreTotolList) {
                    // Levels 1 to 4 go to the first four counters, 0 counts as not submitted
                    // ("未提交") and -1 as not scored ("未评分"). Any other level is ignored. For
                    // example, levels [1, 1, 4, 0, -1] give 2, 0, 0, 1, 1 and 1.
                    switch (studentClassScoreTotolListBean.getScoreLevel()){
                        case 1:
                            one++;
                            break;
                        case 2:
                            two++;
                            break;
                        case 3:
                            three++;
                            break;
                        case 4:
                            four++;
                            break;
                        case 0:
                            five++;
                            break;
                        case -1:
                            six++;
                            break;
                    }
                }

                // Each count is followed by "人", so 2 shows as "2人".
                helper.setText(R.id.tv_one,one+"人");
                helper.setText(R.id.tv_two,two+"人");
                helper.setText(R.id.tv_three,three+"人");
                helper.setText(R.id.tv_four,four+"人");
                helper.setText(R.id.tv_five,"未提交   "+five+"人");
                helper.setText(R.id.tv_six,"未评分   "+six+"人");
            }
        }else {
            helper.setVisible(R.id.view,true);
            helper.setVisible(R.id.view2,true);
            List<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> studentClassScoreTotolList = item.getStudentClassScoreTotolList();
            // The tally here is the same as in the type "46" branch. A change to the level mapping
            // must be made in both places.
            if (studentClassScoreTotolList!=null){
                int one=0;
                int two=0;
                int three=0;
                int four=0;
                int five=0;
                int six=0;
                for (GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean studentClassScoreTotolListBean : studentClassScoreTotolList) {
                    switch (studentClassScoreTotolListBean.getScoreLevel()){
                        case 1:
                            one++;
                            break;
                        case 2:
                            two++;
                            break;
                        case 3:
                            three++;
                            break;
                        case 4:
                            four++;
                            break;
                        case 0:
                            five++;
                            break;
                        case -1:
                            six++;
                            break;
                    }
                }

                helper.setText(R.id.tv_one,one+"人");
                helper.setText(R.id.tv_two,two+"人");
                helper.setText(R.id.tv_three,three+"人");
                helper.setText(R.id.tv_four,four+"人");
                helper.setText(R.id.tv_five,"未提交   "+five+"人");
                helper.setText(R.id.tv_six,"未评分   "+six+"人");
            }
        }
        // Grade and class names are joined with no separator.
        helper.setText(R.id.tv_class,item.getGradeName()+item.getClassName());
        TextView tvCompleteCount = helper.getView(R.id.tv_completeCount);

        // Submissions are the total minus those not submitted. A total of 40 with 3 not submitted
        // shows "37/40".
        int allCount = item.getAllCount();
        int receive = allCount - item.getNotSubmitCount();
        SpannableString spannableString=new SpannableString(receive+"/"+allCount);
        // Only the submitted count is colored. The span ends at the length of that number, here
        // the two characters of "37".
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff7d4e)),0, String.valueOf(receive).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCompleteCount.setText(spannableString);

    }
}
