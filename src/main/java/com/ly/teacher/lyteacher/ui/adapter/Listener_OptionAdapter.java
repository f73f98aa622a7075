/*
 * Draws answer options either as text rows or as square picture tiles, and colours each one by
 * selection and correctness. The callers set the selected index, the correct index and the picture
 * mode, and convert reads them on every bind. The setters do not refresh the list, so the caller
 * must rebind for a change to show. The tile size is worked out once, at construction, from the
 * top activity's display width.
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

public class Listener_OptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no option is selected.
     */
    private int position = -1;      //选中的选项
    /**
     * -1 means no correct answer is known yet, and convert then only marks the selected option.
     */
    private int RightPosition = -1; //正确答案的选项
    private boolean mShowPic;
    /**
     * This is a field, not a local, so it holds the content view of whichever row was bound last.
     */
    private TextView mTv_option_content;
    private final boolean mIsHomeExam;
    /**
     * Half of what is left of the display width after 105dp. For example, a 1080px display at 3x
     * density loses 315px, which gives (1080 - 315) / 2 = 382px. It needs a top activity to exist
     * when the adapter is built.
     */
    private final int mWidth = (ActivityStackManager.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getWidth() -
            DensityUtils.dp2px(ActivityStackManager.getInstance().getTopActivity(), 105)) / 2;

    public Listener_OptionAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, boolean mIsHomeExam) {
        super(layoutResId, data);
        this.mIsHomeExam = mIsHomeExam;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        mTv_option_content = helper.getView(R.id.tv_option_content);

        LinearLayout llOption = helper.getView(R.id.ll_option);

        TextView rbOption = helper.getView(R.id.rb_option);
        TextView rbOptionHasPic = helper.getView(R.id.rb_option_haspic);
        RelativeLayout llOptionHasPic = helper.getView(R.id.ll_option_haspic);

        // Turns the adapter position into a letter: 0 gives 'A' and 1 gives 'B', because 65 is the
        // code of 'A'.
        rbOptionHasPic.setText((char) (65 + helper.getAdapterPosition()) + "");

        if (!TextUtils.isEmpty(item)) {
            // Tabs, carriage returns and newlines are removed before the text is styled and before
            // the "pic:" check and image load.
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(item);
            item = m.replaceAll("");
        }

        if (!TextUtils.isEmpty(item)) {
            AppUtils.setStyledText(item, mTv_option_content);
            int layoutPosition = helper.getLayoutPosition();
            // With no correct answer yet, only the selected row gets the highlight, with white
            // text and an orange letter. Every other row is set back to normal.
            if (RightPosition == -1) {         //尚无正确答案，只标出选中项
                if (this.position == layoutPosition) {
                    llOption.setBackgroundResource(R.drawable.shape_listener_select);
                    mTv_option_content.setTextColor(mContext.getResources().getColor(R.color.white));

                    llOptionHasPic.setBackgroundResource(R.drawable.shape_type21_select);
                    rbOptionHasPic.setTextColor(Color.parseColor("#FE9430"));

                } else {
                    llOption.setBackgroundResource(R.drawable.shape_listener_nomarl);
                    mTv_option_content.setTextColor(mContext.getResources().getColor(R.color.color_666666));

                    llOptionHasPic.setBackgroundResource(R.drawable.shape_type21_normal);
                    rbOptionHasPic.setTextColor(Color.parseColor("#666666"));
                }
            } else {                        //已有正确答案，标出对错
                // The choice was right, so only the selected row gets the true style and all the
                // others stay normal.
                if (RightPosition == this.position) {       //选对
                    if (this.position == layoutPosition) {
                        llOption.setBackgroundResource(R.drawable.shape_listener_true);
                        mTv_option_content.setTextColor(mContext.getResources().getColor(R.color.color_010101));
                    } else {
                        llOption.setBackgroundResource(R.drawable.shape_listener_nomarl);
                        mTv_option_content.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    }
                } else {        //选错，标出选中项和正确答案
                    // The choice was wrong, so the selected row gets the false style, the correct
                    // row gets the true style, and the rest stay normal.
                    if (this.position == layoutPosition) {
                        llOption.setBackgroundResource(R.drawable.shape_listener_false);
                        mTv_option_content.setTextColor(mContext.getResources().getColor(R.color.color_010101));
                    } else if (RightPosition == layoutPosition) {
                        llOption.setBackgroundResource(R.drawable.shape_listener_true);
                        mTv_option_content.setTextColor(mContext.getResources().getColor(R.color.color_010101));
                    } else {
                        llOption.setBackgroundResource(R.drawable.shape_listener_nomarl);
                        mTv_option_content.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    }
                }
            }

            //============================ 图片 ==============================
            ImageView ivPic = helper.getView(R.id.iv_pic);
            // Picture mode hides the text row and shows a square tile mWidth on each side, with
            // the image 10px narrower than the tile.
            if (mShowPic) {  //显示图片
                llOption.setVisibility(View.GONE);
                llOptionHasPic.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams llp = llOptionHasPic.getLayoutParams();
                ViewGroup.LayoutParams ivp = ivPic.getLayoutParams();

                llp.width = mWidth;
                llp.height = mWidth;

                ivp.width = mWidth - 10;

                // In home exam mode the address goes through AppUtils.getDownloadPath, and
                // otherwise the item is loaded directly. In both cases a leading "pic:" is
                // removed, so "pic:a.png" loads "a.png". An item shorter than four characters is
                // used whole.
                if (mIsHomeExam) {
                    if (item.length() >= 4) {
                        if (TextUtils.equals("pic:", item.substring(0, 4))) {
                            Glide.with(mContext).load(AppUtils.getDownloadPath(mContext, item.substring(4))).into(ivPic);
                        } else {
                            Glide.with(mContext).load(AppUtils.getDownloadPath(mContext, item)).into(ivPic);
                        }
                    } else {
                        Glide.with(mContext).load(AppUtils.getDownloadPath(mContext, item)).into(ivPic);
                    }
                } else {
                    if (item.length() >= 4) {
                        if (TextUtils.equals("pic:", item.substring(0, 4))) {
                            Glide.with(mContext).load(item.substring(4)).into(ivPic);
                        } else {
                            Glide.with(mContext).load(item).into(ivPic);
                        }
                    } else {
                        Glide.with(mContext).load(item).into(ivPic);
                    }
                }
            } else {
                llOption.setVisibility(View.VISIBLE);
                llOptionHasPic.setVisibility(View.GONE);
            }

        } else {
            // An empty option still clears what a recycled row showed before.
            mTv_option_content.setText("");
            llOption.setBackgroundResource(R.drawable.shape_listener_nomarl);
            mTv_option_content.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            llOptionHasPic.setBackgroundResource(R.drawable.shape_type21_normal);
            rbOptionHasPic.setTextColor(Color.parseColor("#666666"));
            // Loading a null string stops Glide from leaving an earlier picture in this recycled
            // tile.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_pic));
        }
    }

    //判断是否加标
    private boolean checkHasOption(String item) {
        // Returns true when the first two characters contain a letter from A to E, upper or lower
        // case, followed by a dot. For example "B. cat" gives true, while "F. x" and any
        // one-character string give false.
        if (item.length() > 1) {
            String substring = item.substring(0, 2);
            if (substring.contains("A.") || substring.contains("B.") || substring.contains("C.") || substring.contains("D.") || substring.contains("E.") ||
                    substring.contains("a.") || substring.contains("b.") || substring.contains("c.") || substring.contains("d.") || substring.contains("e.")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the selected index, whatever the name suggests, and the colours change at the
     * next bind.
     */
    public void setOptionTextColor(int position) {
        this.position = position;
    }

    /**
     * Stores the correct index. A value other than -1 makes convert mark right and wrong answers.
     */
    public void setRightPosition(int RightPosition) {
        this.RightPosition = RightPosition;
    }

    /**
     * Read by convert to choose between the text layout and the picture tile.
     */
    public void setShowPic(boolean showPic) {
        this.mShowPic = showPic;
    }
}
