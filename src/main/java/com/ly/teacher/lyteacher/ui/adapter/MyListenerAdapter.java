/*
 * Shows answer options labelled A., B., C. by position, either as text or as images depending on
 * mShowPic. Image cells are squares sized at construction from the top activity's screen width,
 * two per row. An image entry may carry a "pic:" prefix, which is stripped before the address is
 * loaded with Glide.
 */
package com.ly.teacher.lyteacher.ui.adapter;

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
import com.ly.teacher.lyteacher.utils.ActivityStackManager;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;

import java.util.List;

public class MyListenerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final int mWidth;
    private boolean mShowPic;
    private final int type;
    private final List<String> answerStrings;

    public MyListenerAdapter(int layoutResId, @Nullable List<String> data, int type, List<String> answerStrings) {
        super(layoutResId, data);
        this.type = type;
        this.answerStrings = answerStrings;
        // Integer division comes first. For example, a 1100px display gives 1100 / 11 * 8 = 800px;
        // with 50dp at density 2 (100px), mWidth = (800 - 100) / 2 = 350px.
        int mScreenWidth = (ActivityStackManager.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getWidth() / 11) * 8;
        mWidth = ((mScreenWidth - DensityUtils.dp2px(ActivityStackManager.getInstance().getTopActivity(), 50))) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int option = helper.getLayoutPosition();
        if (mShowPic) {
            helper.setGone(R.id.tv_class, false)
                    .setGone(R.id.ll_option_haspic, true);
            ImageView pic = helper.getView(R.id.iv_pic);
            RelativeLayout ll = helper.getView(R.id.ll_option_haspic);
            ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
            ViewGroup.LayoutParams layoutParams1 = pic.getLayoutParams();
            layoutParams.width = mWidth;
            layoutParams.height = mWidth;
            // The image is 10px narrower than its square container.
            layoutParams1.width = mWidth - 10;


            // The length check keeps substring(0, 4) in range; any item without the prefix is
            // loaded unchanged.
            if (item.length() >= 4) {
                if (TextUtils.equals("pic:", item.substring(0, 4))) {
                    item = item.substring(4, item.length());
                    Glide.with(mContext).load(item).into(pic);
                } else {
                    Glide.with(mContext).load(item).into(pic);
                }
            } else {
                Glide.with(mContext).load(item).into(pic);
            }


            helper.setText(R.id.rb_option_haspic, getOption(option));
        } else {
            // Text mode joins the label and the item, so position 1 with item "apple" yields "B.
            // apple".
            helper.setGone(R.id.tv_class, true)
                    .setGone(R.id.ll_option_haspic, false);
            TextView rb_option = helper.getView(R.id.tv_class);
            String s = getOption(option) + item;
            AppUtils.setStyledText(s, (TextView) helper.getView(R.id.tv_class));
        }
    }

    /**
     * Only stores the flag; rows already bound change only when they are rebound.
     */
    public void setShowPic(boolean showPic) {
        mShowPic = showPic;
    }


    // option letter: 0 -> "A. ", 1 -> "B. ", ...
    private String getOption(int option) {
        // Positions past 25 go beyond the letters, so 26 gives "[. ".
        return (char) (option + 'A') + ". ";
    }
}
