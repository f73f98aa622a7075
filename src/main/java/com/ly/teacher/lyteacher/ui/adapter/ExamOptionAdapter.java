/*
 * Binds each option string of a question to one row. It strips tabs and line breaks and, on
 * phones, labels rows A to E by their layout position. Two indexes set from outside drive the
 * styling: position marks the chosen row, and RightPosition, once it is not -1, reveals the
 * answer. The chosen row then gets a success or error icon, and after a wrong pick the correct row
 * is marked as well. With mShowPic set, the text row is hidden and a square tile shows the option
 * as an image loaded by Glide. The setters only store values, so rows change the next time they
 * are bound.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.utils.ActivityStackManager;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExamOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the chosen option, or -1 for none; convert compares it with each row's layout
     * position.
     */
    private int position = -1;
    /**
     * Index of the correct option; -1 means the answer is not revealed and only selection styling
     * is used.
     */
    private int RightPosition = -1;
    /**
     * Reassigned on every bind, so it only refers to the row being bound inside convert.
     */
    private TextView mTv_option_content;
    private boolean mShowPic;
    /**
     * Side length of the square image tile, fixed when the adapter is built.
     */
    private final int mWidth;

    public ExamOptionAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        // The top activity must exist when the adapter is built. The tile side is half the width
        // left after 105dp; for example, a 1080px display where 105dp is 315px gives (1080 - 315)
        // / 2 = 382px.
        WindowManager wm1 = ActivityStackManager.getInstance().getTopActivity().getWindowManager();
        int width1 = wm1.getDefaultDisplay().getWidth();
        int width2 = DensityUtils.dp2px(ActivityStackManager.getInstance().getTopActivity(),105);
        mWidth=(width1-width2)/2;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        mTv_option_content = helper.getView(R.id.tv_option_content);
        // Phones cap the option text at 72% of the display width; for example, 1080px gives 777px
        // once the int cast drops the .6.
        if (!AppUtils.isTablet(mContext)) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            int maxWidth = (int) (((float) screenWidth) * 0.72f);
            mTv_option_content.setMaxWidth(maxWidth);
        }
        LinearLayout ll_option = helper.getView(R.id.ll_option);
        TextView tv_anwser = helper.getView(R.id.rb_option);
        TextView tv_anwser1 = helper.getView(R.id.rb_option_haspic);
        RelativeLayout ll_haspic = helper.getView(R.id.ll_option_haspic);
        String replace = null;
        // A null or empty item leaves replace null, and then nothing below runs, so that row's
        // views are not updated for it.
        if (!TextUtils.isEmpty(item)) {
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(item);
            replace = m.replaceAll("");
        }
        if (!TextUtils.isEmpty(replace)) {
            if (!AppUtils.isTablet(mContext)) {
                // Positions above 4 get an empty label.
                tv_anwser.setText(getStringAnswer(helper.getLayoutPosition()));
            }
            if (replace.length() > 0) {
                AppUtils.setStyledText(replace, mTv_option_content);
            } else {
                mTv_option_content.setText("");
            }
            if (!AppUtils.isTablet(mContext)) {
                tv_anwser1.setText(getStringAnswer(helper.getLayoutPosition()));
            }
            int adapterPosition = helper.getLayoutPosition();
            ImageView iv_trueandfaild = helper.getView(R.id.iv_trueandfaild);
            // Hidden first on every bind because rows are recycled; only the revealed-answer
            // branches show it again.
            iv_trueandfaild.setVisibility(View.GONE);
            // Before the answer is revealed, tablets mark the chosen row through ll_option's
            // selected state and white text, and phones mark it through the letter badge; both
            // tint the picture tile.
            if (RightPosition == -1) {
                if (AppUtils.isTablet(mContext)) {
                    if (position == adapterPosition) {
                        ll_option.setSelected(true);
                        mTv_option_content.setTextColor(Color.WHITE);
                        ll_haspic.setBackgroundResource(R.drawable.shape_type21_select);
                        tv_anwser1.setTextColor(Color.parseColor("#FE9430"));
                    } else {
                        ll_option.setSelected(false);
                        mTv_option_content.setTextColor(Color.parseColor("#666666"));
                        ll_haspic.setBackgroundResource(R.drawable.shape_type21_normal);
                        tv_anwser1.setTextColor(Color.parseColor("#666666"));
                    }
                } else {
                    if (position == adapterPosition) {
                        tv_anwser.setBackgroundResource(R.drawable.shape_option_select);
                        tv_anwser.setTextColor(mContext.getResources().getColor(R.color.white));
                        ll_haspic.setBackgroundResource(R.drawable.shape_type21_select);
                        tv_anwser1.setTextColor(Color.parseColor("#FE9430"));
                    } else {
                        tv_anwser.setBackgroundResource(R.drawable.shape_option_nomarl);
                        tv_anwser.setTextColor(mContext.getResources().getColor(R.color.color_F7986E));
                        ll_haspic.setBackgroundResource(R.drawable.shape_type21_normal);
                        tv_anwser1.setTextColor(Color.parseColor("#666666"));
                    }
                }
            } else {
                // The chosen option is correct, so only the chosen row gets the filled badge and
                // the success icon.
                if (RightPosition == position) {
                    if (position == adapterPosition) {
                        tv_anwser.setBackgroundResource(R.drawable.shape_option_select);
                        tv_anwser.setTextColor(mContext.getResources().getColor(R.color.white));
                        iv_trueandfaild.setVisibility(View.VISIBLE);
                        iv_trueandfaild.setImageResource(R.mipmap.succuss_option);
                    } else {
                        tv_anwser.setBackgroundResource(R.drawable.shape_option_nomarl);
                        tv_anwser.setTextColor(mContext.getResources().getColor(R.color.color_F7986E));
                    }
                } else {
                    // The chosen option is wrong. For example, position 1 and RightPosition 3 give
                    // B the error icon and give D the right-answer badge with the success icon.
                    // With position -1, only the correct row is marked.
                    if (position == adapterPosition) {
                        tv_anwser.setBackgroundResource(R.drawable.shape_option_select);
                        tv_anwser.setTextColor(mContext.getResources().getColor(R.color.white));
                        iv_trueandfaild.setVisibility(View.VISIBLE);
                        iv_trueandfaild.setImageResource(R.mipmap.err_option);
                    } else if (RightPosition == adapterPosition) {
                        tv_anwser.setBackgroundResource(R.drawable.shape_option_select_right);
                        tv_anwser.setTextColor(mContext.getResources().getColor(R.color.white));
                        iv_trueandfaild.setVisibility(View.VISIBLE);
                        iv_trueandfaild.setImageResource(R.mipmap.succuss_option);
                    } else {
                        tv_anwser.setBackgroundResource(R.drawable.shape_option_nomarl);
                        tv_anwser.setTextColor(mContext.getResources().getColor(R.color.color_F7986E));
                    }
                }
            }
            ImageView option = helper.getView(R.id.iv_icon);
            // In picture mode the tile is mWidth square and the image is mWidth - 10 wide; the
            // layout params are changed in place.
            if (mShowPic) {
                ll_option.setVisibility(View.GONE);
                ll_haspic.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = ll_haspic.getLayoutParams();
                ViewGroup.LayoutParams optionLayout = option.getLayoutParams();
                layoutParams.width=mWidth;
                layoutParams.height=mWidth;
                optionLayout.width=mWidth-10;
                // A leading "pic:" is cut before loading, so "pic:a.png" loads "a.png"; shorter or
                // unprefixed strings are loaded as they are.
                if (replace.length()>=4){
                String substring = replace.substring(0, 4);
                if (TextUtils.equals("pic:",substring)){
                    replace=replace.substring(4);
                    Glide.with(mContext).load(replace).into(option);
                }else {
                    Glide.with(mContext).load(replace).into(option);
                }
                }else {
                    Glide.with(mContext).load(replace).into(option);
                }
                
                
            } else {
                // Text mode shows the plain row and hides the tile, which undoes the picture mode
                // of a recycled row.
                ll_option.setVisibility(View.VISIBLE);
                ll_haspic.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Stores the chosen option index despite the name; it does not redraw.
     */
    public void setOptionTextColor(int position) {
        this.position = position;
    }

    public void setRightPosition(int RightPosition) {
        this.RightPosition = RightPosition;
    }

    public void setShowPic(boolean showPic) {
        mShowPic = showPic;
    }

    /**
     * Maps layout positions 0 to 4 to the letters A to E; any other index, including -1, yields an
     * empty string.
     */
    private String getStringAnswer(int adapterPosition) {
        String answer = "";
        switch (adapterPosition) {
            case 0:
                answer = "A";
                break;
            case 1:
                answer = "B";
                break;
            case 2:
                answer = "C";
                break;
            case 3:
                answer = "D";
                break;
            case 4:
                answer = "E";
                break;
        }
        return answer;
    }
}
