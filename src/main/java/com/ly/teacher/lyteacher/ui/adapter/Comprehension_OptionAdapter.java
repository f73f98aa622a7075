/*
 * Binds answer-option strings for a choice question, showing each as a text row or, when it starts
 * with "pic:", as a square picture tile labelled with a letter. Tabs and line breaks are removed
 * first, and a leading two-character marker such as "A." is dropped from the shown text. Row
 * styling depends on two indexes the caller sets: the chosen option and the correct option, where
 * -1 means the answer is not yet revealed. The setters only store these indexes, so rows change
 * only when the adapter binds them again.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

public class Comprehension_OptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Layout position of the option the user picked; -1 means none.
     */
    private int position = -1;
    /**
     * Layout position of the correct option; while -1 only the selection is styled, afterwards
     * rows show right/wrong styling.
     */
    private int RightPosition = -1;
    private TextView mTv_option_content;
    private boolean mShowPic;
    /**
     * Side length in pixels of a picture tile: screen width minus 105dp, halved. Example: 1080 px
     * screen at density 3 gives (1080 - 315) / 2 = 382.
     */
    private final int mWidth;

    public Comprehension_OptionAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        // Reads the window of the activity on top of ActivityStackManager's stack, so one must be
        // present when the adapter is created.
        int screenWidth = ActivityStackManager.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getWidth();
        mWidth = (screenWidth- DensityUtils.dp2px(ActivityStackManager.getInstance().getTopActivity(),105))/2;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        mTv_option_content = helper.getView(R.id.tv_option_content);
        LinearLayout layout = helper.getView(R.id.ll_option);
        RelativeLayout llOptionHasPic = helper.getView(R.id.ll_option_haspic);
        TextView rbOptionHasPic = helper.getView(R.id.rb_option_haspic);
        ImageView imageView = helper.getView(R.id.iv_pic);
        // Removes every tab, carriage return and newline, so "A.\tcat\n" becomes "A.cat". Null or
        // empty items skip all binding below and leave the row's views as they were.
        if(!TextUtils.isEmpty(item)){
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(item);
            item = m.replaceAll("");
        }
        if (!TextUtils.isEmpty(item)) {
            // Only the shown text loses the prefix: "B.apple" displays "apple", while item itself
            // stays whole for the "pic:" check below.
            if (item.length()>1&&checkHasOption(item)){
                AppUtils.setStyledText(item.substring(2),mTv_option_content);
            }else {
                AppUtils.setStyledText(item,mTv_option_content);
            }
            // This local is the row being bound; this.position is the selected option, and the
            // comparisons below rely on that difference.
            int position = helper.getLayoutPosition();
            // No correct answer yet: only the selected row is highlighted. The picture tile
            // background and letter colour are updated only in this branch.
            if (RightPosition == -1) {
                if (this.position == position) {
                    layout.setBackgroundResource(R.drawable.shape_listener_select);
                    mTv_option_content.setTextColor(mContext.getResources().getColor(R.color.white));
                    llOptionHasPic.setBackgroundResource(R.drawable.shape_type21_select);
                    rbOptionHasPic.setTextColor(Color.parseColor("#FE9430"));
                } else {
                    layout.setBackgroundResource(R.drawable.shape_listener_nomarl);
                    mTv_option_content.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    llOptionHasPic.setBackgroundResource(R.drawable.shape_type21_normal);
                    rbOptionHasPic.setTextColor(Color.parseColor("#666666"));
                }
            } else {
                // The selected option is the correct one: only that row gets the "true" style and
                // every other row is neutral.
                if (RightPosition == this.position) {
                    if (this.position == position) {
                        layout.setBackgroundResource(R.drawable.shape_listener_true);
                        mTv_option_content.setTextColor(mContext.getResources().getColor(R.color.color_010101));
                    } else {
                        layout.setBackgroundResource(R.drawable.shape_comprehension_nomarl);
                        mTv_option_content.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    }
                } else {
                    // Wrong selection: the picked row gets the "false" style, the correct row
                    // still gets the "true" style, and the rest are neutral.
                    if (this.position == position) {
                        layout.setBackgroundResource(R.drawable.shape_listener_false);
                        mTv_option_content.setTextColor(mContext.getResources().getColor(R.color.color_010101));
                    } else if (RightPosition == position) {
                        layout.setBackgroundResource(R.drawable.shape_listener_true);
                        mTv_option_content.setTextColor(mContext.getResources().getColor(R.color.color_010101));
                    } else {
                        layout.setBackgroundResource(R.drawable.shape_comprehension_nomarl);
                        mTv_option_content.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    }
                }
            }
            // Items shorter than four characters cannot carry the "pic:" prefix and always show as
            // text rows.
            if (item.length()>=4){
                if (TextUtils.equals("pic:",item.substring(0,4))){
                    layout.setVisibility(View.GONE);
                    llOptionHasPic.setVisibility(View.VISIBLE);
                    // Letter comes from the row position: 0 gives "A", 4 gives "E", and any other
                    // position gives an empty label.
                    rbOptionHasPic.setText(getStringAnswer(helper.getLayoutPosition()));
                    //重点在于下面这句话，根据条件，动态分配view的大小
                    ViewGroup.LayoutParams linearParams =  llOptionHasPic.getLayoutParams(); //取图片选项容器当前的布局参数
                    ViewGroup.LayoutParams imgParams =  imageView.getLayoutParams(); //取图片当前的布局参数
                    // The tile is made square at mWidth. The image is 10 px narrower and its
                    // height is left as set in the layout.
                    linearParams.height = mWidth;
                    linearParams.width = mWidth;
                    imgParams.width = mWidth-10;
                    if (TextUtils.equals("pic:",item.substring(0,4))){
                        // Everything after "pic:" is handed to Glide as the image source.
                        Glide.with(mContext).load(item.substring(4)).into(imageView);
                    }else {
                        Glide.with(mContext).load(item).into(imageView);
                    }
                }else {
                    layout.setVisibility(View.VISIBLE);
                    llOptionHasPic.setVisibility(View.GONE);
                }
            }else {
                layout.setVisibility(View.VISIBLE);
                llOptionHasPic.setVisibility(View.GONE);
            }
        }
    }

    //记录选中的选项位置
    public void setOptionTextColor(int position) {
        this.position = position;
    }

    public void setRightPosition(int position) {
        this.RightPosition = position;
    }
    public void setShowPic(boolean isShowPic) {
        this.mShowPic = isShowPic;
    }

    /**
     * True when the first two characters are a letter A–E, in either case, followed by a dot. "F."
     * and strings shorter than two characters return false.
     */
    private boolean checkHasOption(String option){
        if (option.length()>1){
            String substring = option.substring(0,2);
            if (substring.contains("A.")||substring.contains("B.")||substring.contains("C.")||substring.contains("D.")||substring.contains("E.")||substring.contains("a.")||substring.contains("b.")||substring.contains("c.")||substring.contains("d.")||substring.contains("e.")){
                return true;
            }
        }
        return false;
    }

    /**
     * Maps positions 0–4 to the letters "A"–"E"; any other value yields "".
     */
    private String getStringAnswer(int answer) {
        String result = "";
        switch (answer) {
            case 0:
                result = "A";
                break;
            case 1:
                result = "B";
                break;
            case 2:
                result = "C";
                break;
            case 3:
                result = "D";
                break;
            case 4:
                result = "E";
                break;

        }
        return result;
    }
}
