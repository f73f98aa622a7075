/*
 * Binds one answer option of a reading question to a row. The row is labelled with a letter taken
 * from its position and shows the option either as styled text or as a square image, depending on
 * setShowPic. Before submission the chosen option is highlighted; after submission rows are marked
 * against the right answer, green for correct and red for a wrong pick. Callers change
 * mAnswerContent, mShowPic and mIsSubmit through the setters and then refresh the list, since the
 * setters alone redraw nothing.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ReadDetailBean;
import com.ly.teacher.lyteacher.utils.ActivityStackManager;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;

import java.util.List;

public class ReadOptionAdapter extends BaseQuickAdapter<ReadDetailBean, BaseViewHolder> {

    /**
     * Side length in pixels of a square picture option, fixed at construction as half of the top
     * activity's screen width left after subtracting 105 dp. For example, a 1080-pixel screen
     * where dp2px returns 315 gives (1080 - 315) / 2 = 382.
     */
    private final int mWidth;
    /**
     * The learner's chosen letter, compared after trimming against each row's letter; null or
     * empty means nothing was chosen.
     */
    private String mAnswerContent;
    private boolean mIsSubmit;
    /**
     * Letter of the correct option, trimmed before comparison; it must be non-null once the
     * question is submitted with an answer present.
     */
    private final String mRightAnswer;
    /**
     * False by default, so rows show text until setShowPic(true) is called.
     */
    private boolean mShowPic;

    public ReadOptionAdapter(int layoutResId, @Nullable List<ReadDetailBean> data, String answerContent, boolean isSubmit, String rightAnswer) {
        super(layoutResId, data);
        mAnswerContent = answerContent;
        mIsSubmit = isSubmit;
        mRightAnswer = rightAnswer;
        mWidth = (ActivityStackManager.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(ActivityStackManager.getInstance().getTopActivity(), 105)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadDetailBean item) {
        // Position 0 gives 'A' (65), 1 gives 'B', and so on; the answer strings are matched
        // against this letter.
        String option = (char) (helper.getAdapterPosition() + 65) + "";
        //图片选项
        if (mShowPic) {
            // Picture mode hides the text row, shows the picture container and puts the letter in
            // its label.
            helper.setGone(R.id.rb_content, false).setGone(R.id.ll_option_haspic, true).setText(R.id.rb_option_haspic, option);
            ImageView imageView = helper.getView(R.id.iv_pic);
            ViewGroup.LayoutParams layoutParams = helper.<RelativeLayout>getView(R.id.ll_option_haspic).getLayoutParams();
            ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
            // The container is made square at mWidth on each side, and the image is 10 pixels
            // narrower.
            int width = mWidth;
            layoutParams.width = width;
            layoutParams.height = width;
            layoutParams1.width = width - 10;
            // Content of four or more characters that starts with "pic:" has that prefix stripped
            // before loading, so "pic:x.png" loads "x.png". Shorter content is loaded as is, which
            // also keeps substring(0, 4) within range.
            if (item.content.length() >= 4) {
                if (TextUtils.equals("pic:", item.content.substring(0, 4))) {
                    Glide.with(mContext).load(item.content.substring(4)).into(imageView);
                } else {
                    Glide.with(mContext).load(item.content).into(imageView);
                }
            } else {
                Glide.with(mContext).load(item.content).into(imageView);
            }
        } else {
            // Text mode hides the picture container and shows the content in the text row.
            helper.setGone(R.id.rb_content, true).setGone(R.id.ll_option_haspic, false);
            AppUtils.setStyledText(item.content, helper.<TextView>getView(R.id.rb_content));
        }

        // Example after submission with right answer "B": if the learner picked "B", only B turns
        // green; if they picked "C", B is green, C is red and the rest stay normal.
        if (mIsSubmit) {
            //提交过了.根据系统判卷结果显示
            if (!TextUtils.isEmpty(mAnswerContent)) {
                //如果正确答案和我选择的答案一样
                if (TextUtils.equals(mRightAnswer.trim(), mAnswerContent.trim())) {
                    //此选项被选中.选项是正确答案.设置绿色
                    if (TextUtils.equals(option, mAnswerContent.trim())) {
                        setRightOption(helper);
                    } else {
                        setNormalOption(helper);
                    }
                } else {
                    //此选项是正确答案.设置绿色
                    if (TextUtils.equals(option, mRightAnswer.trim())) {
                        setRightOption(helper);
                    } else //此选项被选中,选项被选中.设置红色
                        if (TextUtils.equals(option, mAnswerContent.trim())) {
                            setWrongOption(helper);
                        } else {
                            setNormalOption(helper);
                        }
                }
            } else {
                // When submitted with no answer, every row stays normal and the right answer is
                // not marked.
                setNormalOption(helper);
            }
        } else {
            //没有提交过
            if (item.select) {
                setSelectOption(helper);
            } else {
                if (!TextUtils.isEmpty(mAnswerContent)) {
                    //选过.设置选中
                    if (TextUtils.equals(option, mAnswerContent.trim())) {
                        setSelectOption(helper);
                    } else {//没选过.设置默认样式
                        setNormalOption(helper);
                    }
                } else {//没选过.设置默认样式
                    setNormalOption(helper);
                }
            }
        }
    }

    /**
     * Each style method sets both the text row and the picture container, so a recycled row looks
     * right in either mode. This one uses white text on the selected background and an orange
     * label.
     */
    private void setSelectOption(BaseViewHolder helper) {
        helper.setTextColor(R.id.rb_content, Color.WHITE)
                .setTextColor(R.id.rb_option_haspic, Color.parseColor("#FE9430"))
                .setBackgroundRes(R.id.ll_option_haspic, R.drawable.shape_havepic_select)
                .setBackgroundRes(R.id.rb_content, R.drawable.shape_readoption_select);
    }

    private void setNormalOption(BaseViewHolder helper) {
        helper.setTextColor(R.id.rb_content, Color.parseColor("#566272"))
                .setTextColor(R.id.rb_option_haspic, Color.parseColor("#666666"))
                .setBackgroundRes(R.id.ll_option_haspic, R.drawable.shape_havepic_normal)
                .setBackgroundRes(R.id.rb_content, R.drawable.shape_readoption_normal);
    }

    private void setWrongOption(BaseViewHolder helper) {
        helper.setTextColor(R.id.rb_content, Color.WHITE)
                .setTextColor(R.id.rb_option_haspic, Color.parseColor("#FF6C6C"))
                .setBackgroundRes(R.id.ll_option_haspic, R.drawable.shape_havepic_wrong)
                .setBackgroundRes(R.id.rb_content, R.drawable.shape_readoption_wrong);
    }

    private void setRightOption(BaseViewHolder helper) {
        helper.setTextColor(R.id.rb_content, Color.WHITE)
                .setTextColor(R.id.rb_option_haspic, Color.parseColor("#00C083"))
                .setBackgroundRes(R.id.ll_option_haspic, R.drawable.shape_havepic_right)
                .setBackgroundRes(R.id.rb_content, R.drawable.shape_readoption_right);
    }

    /**
     * Only stores the value; rows pick up the new answer on their next bind.
     */
    public void setAnswerContent(String answerContent) {
        mAnswerContent = answerContent;
    }

    public void setShowPic(boolean showPic) {
        mShowPic = showPic;
    }

    public void setSubmit(boolean submit) {
        mIsSubmit = submit;
    }

    /**
     * Reports the submit flag as last set by the constructor or setSubmit.
     */
    public boolean getSubmit() {
        return mIsSubmit;
    }
}
