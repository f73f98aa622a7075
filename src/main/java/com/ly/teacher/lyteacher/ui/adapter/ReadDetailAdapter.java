/*
 * Binds reading-question options, each given as text or as a picture path, and styles them against
 * a chosen answer string and a correct answer string that the caller supplies. Every row's letter
 * label is derived from its adapter position. Four helpers set a complete style (text colour,
 * index colour and both backgrounds), and convert picks one per row. In multiSelect mode, rows are
 * marked correct or wrong. Otherwise, only the chosen row is highlighted.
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

public class ReadDetailAdapter extends BaseQuickAdapter<ReadDetailBean, BaseViewHolder> {

    /**
     * The answer letter or letters the caller supplied. It is compared, trimmed, with each row's
     * single-letter label.
     */
    private String selectedAnswer;
    private boolean multiSelect;
    private final String correctAnswer;
    private boolean pictureMode;

    /**
     * Set once in the constructor from the top activity's display width minus 105dp, then halved.
     * It sets the size of the square picture cell.
     */
    private final int itemWidth;

    public ReadDetailAdapter(int layoutResId, @Nullable List<ReadDetailBean> data, String answer, boolean isMultiSelect, String correctAnswer) {
        super(layoutResId, data);
        selectedAnswer = answer;
        multiSelect = isMultiSelect;
        this.correctAnswer = correctAnswer;
        itemWidth = (ActivityStackManager.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(ActivityStackManager.getInstance().getTopActivity(), 105.0f)) / 2;
    }

    /**
     * Each style helper sets all four properties, so applying one fully overwrites whatever style
     * a recycled row had before.
     */
    private void applyDefaultStyle(BaseViewHolder holder) {
        holder.setTextColor(R.id.tvContent, Color.parseColor("#566272"))
                .setTextColor(R.id.index_view, Color.parseColor("#666666"))
                .setBackgroundRes(R.id.rlLayout, R.drawable.bg_read_pic_normal)
                .setBackgroundRes(R.id.tvContent, R.drawable.item_read_text_normal);
    }

    private void applyCorrectStyle(BaseViewHolder holder) {
        holder.setTextColor(R.id.tvContent, Color.WHITE)
                .setTextColor(R.id.index_view, Color.parseColor("#00C083"))
                .setBackgroundRes(R.id.rlLayout, R.drawable.bg_read_pic_right)
                .setBackgroundRes(R.id.tvContent, R.drawable.item_read_text_right);
    }

    private void applySelectedStyle(BaseViewHolder holder) {
        holder.setTextColor(R.id.tvContent, Color.WHITE)
                .setTextColor(R.id.index_view, Color.parseColor("#FE9430"))
                .setBackgroundRes(R.id.rlLayout, R.drawable.bg_read_pic_select)
                .setBackgroundRes(R.id.tvContent, R.drawable.item_read_text_select);
    }

    private void applyWrongStyle(BaseViewHolder holder) {
        holder.setTextColor(R.id.tvContent, Color.WHITE)
                .setTextColor(R.id.index_view, Color.parseColor("#FF6C6C"))
                .setBackgroundRes(R.id.rlLayout, R.drawable.bg_read_pic_wrong)
                .setBackgroundRes(R.id.tvContent, R.drawable.item_read_text_wrong);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadDetailBean item) {
        int index = helper.getAdapterPosition();
        // The label is the letter offset by the adapter position, so index 2 gives "C".
        String label = String.valueOf((char) ('A' + index));

        if (pictureMode) {
            // setGone(id, true) shows a view and setGone(id, false) hides it. Picture mode
            // therefore hides the text view and shows the picture cell with its letter.
            helper.setGone(R.id.tvContent, false)
                    .setGone(R.id.rlLayout, true)
                    .setText(R.id.index_view, label);
            ImageView imageView = helper.getView(R.id.picture_view);
            ViewGroup.LayoutParams llp = ((RelativeLayout) helper.getView(R.id.rlLayout)).getLayoutParams();
            ViewGroup.LayoutParams ivLp = imageView.getLayoutParams();
            llp.width = itemWidth;
            llp.height = itemWidth;
            ivLp.width = itemWidth - 10;
            // A leading "pic:" is stripped before loading. Other content, including strings
            // shorter than four characters, is passed to Glide as it is.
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
            // Text mode shows the text view, hides the picture cell and renders the content
            // through the styled-text helper.
            helper.setGone(R.id.tvContent, true)
                    .setGone(R.id.rlLayout, false);
            AppUtils.setStyledText(item.content, (TextView) helper.getView(R.id.tvContent));
        }

        // With no chosen answer, every row uses the default style. When the chosen answer equals
        // the correct one after trimming, only the row whose label matches gets the correct style.
        if (multiSelect) {
            if (!TextUtils.isEmpty(selectedAnswer)) {
                if (TextUtils.equals(correctAnswer.trim(), selectedAnswer.trim())) {
                    if (TextUtils.equals(label, selectedAnswer.trim())) {
                        applyCorrectStyle(helper);
                    } else {
                        applyDefaultStyle(helper);
                    }
                } else {
                    // On a wrong answer, the correct label's row gets the correct style and the
                    // chosen label's row gets the wrong style. For example, correct "B" and chosen
                    // "D" mark B green and D red. All other rows keep the default style.
                    if (TextUtils.equals(label, correctAnswer.trim())) {
                        applyCorrectStyle(helper);
                    } else {
                        if (TextUtils.equals(label, selectedAnswer.trim())) {
                            applyWrongStyle(helper);
                        } else {
                            applyDefaultStyle(helper);
                        }
                    }
                }
            } else {
                applyDefaultStyle(helper);
            }
        } else {
            // The bean's own select flag comes first. If it is not set, a row is still highlighted
            // when its label equals the trimmed selectedAnswer.
            if (item.select) {
                applySelectedStyle(helper);
            } else {
                if (!TextUtils.isEmpty(selectedAnswer)) {
                    if (TextUtils.equals(label, selectedAnswer.trim())) {
                        applySelectedStyle(helper);
                    } else {
                        applyDefaultStyle(helper);
                    }
                } else {
                    applyDefaultStyle(helper);
                }
            }
        }
    }

    /**
     * Only replaces the stored answer. The new styling appears when rows are rebound.
     */
    public void setSelectedAnswer(String answer) {
        this.selectedAnswer = answer;
    }

    /**
     * Read on every bind. Changing it has no effect until rows are rebound.
     */
    public void setPictureMode(boolean b) {
        pictureMode = b;
    }

}
