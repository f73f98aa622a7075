/*
 * Renders each option string either as an image tile or as a lettered text line, choosing the form
 * on every bind from settings that the owner stores beforehand. When displayMode is 21, the string
 * is loaded as an image with Glide and tapping it opens BigPicActivity. picMode does the same
 * inside a square tile and strips any "pic:" prefix. Otherwise the option is drawn as text, shown
 * green when answers are on and its letter equals rightAnswer. The setters never notify the
 * adapter, so they must run before the rows are bound. itemWidth is fixed when the adapter is
 * built, from the current top activity's display.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.BigPicActivity;
import com.ly.teacher.lyteacher.utils.ActivityStackManager;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;

import java.util.List;

public class OptionAdapter3 extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean showAnswer;
    private String rightAnswer;
    private boolean picMode;
    private int displayMode;
    /**
     * Half of the screen width after 105dp is taken off, for a two-column grid. For example, at
     * 1080px wide and density 3, (1080 − 315) / 2 = 382px. A top activity must exist when the
     * adapter is created.
     */
    private final int itemWidth = (ActivityStackManager.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getWidth()-DensityUtils.dp2px(ActivityStackManager.getInstance().getTopActivity(),105))/2;

    public OptionAdapter3(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * 65 is 'A', so position 0 gives "A. " and position 2 gives "C. ".
     */
    private String optionLabel(int position) {
        String option = (char) (65 + position) + ". ";
        return option;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Any Throwable thrown during binding is swallowed, leaving the row only partly bound.
        try{
            final int layoutPosition = helper.getLayoutPosition();
            final TextView textView = helper.getView(R.id.tv_option);
            final TextView tv_content = helper.getView(R.id.tv_content);
            final RelativeLayout relOption = helper.getView(R.id.rel_option);
            final ImageView imgOption =  helper.getView(R.id.img_option);
            String optionLabel = optionLabel(layoutPosition);

            // This branch uses the string as the image URL unchanged, with no "pic:" stripping and
            // no tile sizing.
            if (displayMode==21)
            {
                AppUtils.setStyledText(optionLabel, tv_content);
                relOption.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item).into(imgOption);
                imgOption.setOnClickListener(v -> {
                    BigPicActivity.start(mContext, item);
                });
            }
            else if (picMode) {
                helper.setGone(R.id.tv_option, false);
                helper.setGone(R.id.rel_option, true);
                AppUtils.setStyledText(optionLabel, tv_content);
                ViewGroup.LayoutParams layoutParams=relOption.getLayoutParams();
                ViewGroup.LayoutParams layoutParams2=imgOption.getLayoutParams();
                // The tile is made square at itemWidth, and the image is made 10px narrower while
                // its height is left as the layout sets it.
                layoutParams.width = itemWidth;
                layoutParams.height = itemWidth;
                layoutParams2.width = itemWidth - 10;
                if (item.length() >= 4) {
                    if (!item.equals("") && TextUtils.equals("pic:", item.substring(0, 4))) {
                        Glide.with(mContext).load(item.substring(4)).into(imgOption);
                        imgOption.setOnClickListener(v -> {
                            BigPicActivity.start(mContext, item.substring(4));
                        });
                    } else {
                        Glide.with(mContext).load(item).into(imgOption);
                        imgOption.setOnClickListener(v -> {
                            BigPicActivity.start(mContext, item);
                        });
                    }
                } else {
                    Glide.with(mContext).load(item).into(imgOption);
                    imgOption.setOnClickListener(v -> {
                        BigPicActivity.start(mContext, item);
                    });
                }
            } else {
                helper.setGone(R.id.tv_option, true);
                helper.setGone(R.id.rel_option, false);
                relOption.setVisibility(View.GONE);
                // For example, position 1 with "cat" shows "B. cat".
                AppUtils.setStyledText(optionLabel + item, textView);

                //判断当前选项是否是正确答案
                int i = 'A' + layoutPosition;
                char option = (char) i;
                // An option is correct only if rightAnswer equals its single letter. "B" greens
                // row 1, while a multi-letter value such as "AB" or a null value greens no row.
                if (showAnswer) {
                    if (TextUtils.equals(rightAnswer, option + "")) {
                        textView.setTextColor(Color.GREEN);
                    } else {
                        // Every other case resets the color to gray, so a recycled row never keeps
                        // the green color.
                        textView.setTextColor(Color.parseColor("#666666"));
                    }
                } else {
                    textView.setTextColor(Color.parseColor("#666666"));
                }
            }
        }catch (Throwable ignored){
        }

    }

    /**
     * 设置答案相关信息
     *
     * @param showAnswer 显示答案
     * @param rightAnswer 正确答案
     */
    public void setAnswerInfo(boolean showAnswer, String rightAnswer) {
        this.showAnswer = showAnswer;
        this.rightAnswer = rightAnswer;
    }

    //选项是否为图片
    public void setPicMode(boolean picMode) {
        this.picMode = picMode;
    }

    /**
     * @param displayMode 传逻辑数值
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
