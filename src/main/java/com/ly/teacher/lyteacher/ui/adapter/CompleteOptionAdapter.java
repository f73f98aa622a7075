/*
 * Binds one choice option per row, using the first character as a letter badge and the text after
 * the next character as the option content. The selected index and the right index are set by the
 * owning adapter before binding. Together they decide each row's badge style and its tick or cross
 * mark, while setShowPic chooses between the plain layout and the picture layout.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 答案选项适配器
 */


public class CompleteOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private TextView tv_option_content;
    private boolean mShowPic;
    /**
     * Selected option index; -1 matches no row, so nothing is highlighted.
     */
    private int position = -1;
    /**
     * -1 means answers are not being checked; any other value turns on the right and wrong marks.
     */
    private int RightPosition = -1;


    public CompleteOptionAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        tv_option_content = helper.getView(R.id.tv_option_content);
        //计算屏幕尺寸
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // 通过宽度设置选项宽度
        tv_option_content.setMaxWidth((int) (widthPixels * 0.72f));

        LinearLayout ll_option = helper.getView(R.id.ll_option);
        TextView rb_option = helper.getView(R.id.rb_option);

        if (!TextUtils.isEmpty(item)) {
            // Tabs, carriage returns and newlines are removed before slicing, so a string made
            // only of these becomes empty and is skipped below.
            Pattern compile = Pattern.compile("\t|\r|\n");
            Matcher matcher = compile.matcher(item);
            item = matcher.replaceAll("");


        }
        //设置数据
        if (!TextUtils.isEmpty(item)) {

            rb_option.setText(item.substring(0, 1));

            ////隐藏空格
            if (item.length() > 1) {
                // Skips the letter and one separator character, e.g. "A.apple" gives "apple"; a
                // two-character item gives empty text.
                String substring = item.substring(2, item.length());
                tv_option_content.setText(substring);
            } else {
                tv_option_content.setText("");
            }
            // Compared directly with the option indices that the owning adapter set.
            int layoutPosition = helper.getLayoutPosition();

            ImageView iv_trueandfaild = helper.getView(R.id.iv_trueandfaild);
            // Hidden first so a recycled row does not keep an earlier mark.
            iv_trueandfaild.setVisibility(View.GONE);

            if (RightPosition == -1) {//没有选中正确答案
                // With no right index, only the selected row gets the filled badge.
                if (position == layoutPosition) {
                    rb_option.setBackgroundResource(R.drawable.shape_option_select);
                    rb_option.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    rb_option.setBackgroundResource(R.drawable.shape_option_nomarl);
                    rb_option.setTextColor(mContext.getResources().getColor(R.color.color_F7986E));
                }
            } else {//已选中正确答案
                //选中了正确答案
                if (RightPosition == position) {
                    // The chosen option is the right one, so only that row gets the filled badge
                    // and a tick.
                    if (position == layoutPosition) {
                        rb_option.setBackgroundResource(R.drawable.shape_option_select);
                        rb_option.setTextColor(mContext.getResources().getColor(R.color.white));

                        iv_trueandfaild.setVisibility(View.VISIBLE);
                        iv_trueandfaild.setImageResource(R.mipmap.succuss_option);
                    } else {
                        rb_option.setBackgroundResource(R.drawable.shape_option_nomarl);
                        rb_option.setTextColor(mContext.getResources().getColor(R.color.color_F7986E));
                    }
                } else {//选中了错误答案
                    // For a wrong choice, the chosen row gets a cross and the right row gets its
                    // own filled badge with a tick; e.g. right 1 and chosen 2 marks row 2 wrong
                    // and row 1 right.
                    if (position == layoutPosition) {
                        rb_option.setBackgroundResource(R.drawable.shape_option_select);
                        rb_option.setTextColor(mContext.getResources().getColor(R.color.white));

                        iv_trueandfaild.setVisibility(View.VISIBLE);
                        iv_trueandfaild.setImageResource(R.mipmap.err_option);
                    } else if (RightPosition == layoutPosition) {
                        rb_option.setBackgroundResource(R.drawable.shape_option_select_right);
                        rb_option.setTextColor(mContext.getResources().getColor(R.color.white));


                        iv_trueandfaild.setVisibility(View.VISIBLE);
                        iv_trueandfaild.setImageResource(R.mipmap.succuss_option);
                    } else {
                        rb_option.setBackgroundResource(R.drawable.shape_option_nomarl);
                        rb_option.setTextColor(mContext.getResources().getColor(R.color.color_F7986E));
                    }
                }
            }

            LinearLayout ll_option_haspic = helper.getView(R.id.ll_option_haspic);
            // The badge and text are filled in either case; only which container is visible
            // changes.
            if (mShowPic) { //有图片布局
                ll_option.setVisibility(View.GONE);
                ll_option_haspic.setVisibility(View.VISIBLE);
            } else {//没有图片布局
                ll_option.setVisibility(View.VISIBLE);
                ll_option_haspic.setVisibility(View.GONE);
            }

        }

    }


    ///设置被选中的条目

    public void setOptionTextColor(int position) {
        // Takes effect on the next bind, since nothing here refreshes the rows.
        this.position = position;
    }

    ///设置正确选项
    public void setRightPosition(int position) {
        // Passing -1 turns checking off again.
        RightPosition = position;
    }

    //有选项显示图片建立布局
    public void setShowPic(boolean showPic) {
        // Like the other setters, this is read only when rows are next bound.
        this.mShowPic = showPic;
    }
}
