/*
 * Shows each option string of a choice question as a row labelled "A.", "B." and so on, as either
 * a square image tile or styled text. The constructor works out the tile size once from the
 * display width of the top activity, so that activity must exist when the adapter is built. The
 * mode set through setImageMode is read each time a row binds, so it should be set before the rows
 * bind or be followed by a refresh.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.view.Display;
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

public class ChoiceOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final int itemSize;

    private boolean imageMode;

    public ChoiceOptionAdapter(int layoutResId, @Nullable List<String> data, int state, List<String> triStateSelectedUrls) {
        super(layoutResId, data);
        Display defaultDisplay = ActivityStackManager.getInstance().getTopActivity().getWindowManager().getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        // Integer division runs first, so a 1080 px wide display gives 1080 / 11 = 98, then 784;
        // subtracting 50 dp (150 px at density 3) leaves 634, which makes itemSize 317.
        width = width / 11 * 8;
        width = width - DensityUtils.dp2px(ActivityStackManager.getInstance().getTopActivity(), 50F);
        itemSize = width / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Adds the row position to character code 65, so row 0 is labelled 'A', row 1 'B' and so
        // on.
        char position = (char) (helper.getLayoutPosition() + 65);
        if (imageMode) {
            // With BaseViewHolder.setGone, false hides the view and true shows it, so image mode
            // hides the text row and shows the tile.
            helper.setGone(R.id.tv_name, false);
            helper.setGone(R.id.rl_pic_text, true);
            ImageView iv_option = helper.getView(R.id.iv_option);
            ViewGroup.LayoutParams rlParams = ((RelativeLayout)helper.getView(R.id.rl_pic_text)).getLayoutParams();
            ViewGroup.LayoutParams ivParams = iv_option.getLayoutParams();
            rlParams.width = itemSize;
            rlParams.height = itemSize;
            // Only the image width is forced, 10 px narrower than the square tile; its height
            // stays as the layout defines it.
            ivParams.width = itemSize - 10;
            // image options may carry a "pic:" prefix before the url
            if (item.length() >= 4) {
                // Strings shorter than four characters cannot carry the prefix and load unchanged;
                // "pic:x.png" loads as "x.png".
                if (TextUtils.equals("pic:", item.substring(0, 4))) {
                    Glide.with(mContext).load(item.substring(4)).into(iv_option);
                } else {
                    Glide.with(mContext).load(item).into(iv_option);
                }
            } else {
                Glide.with(mContext).load(item).into(iv_option);
            }
            helper.setText(R.id.tv_position, position + ". ");
        } else {
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.rl_pic_text, false);
            TextView optionTv = helper.getView(R.id.tv_name);
            // The label is joined to the option text before styling, so any markup handled by
            // setStyledText follows the "A. " prefix.
            String text = position + ". " + item;
            AppUtils.setStyledText(text, helper.getView(R.id.tv_name));
        }
    }

    public void setImageMode(boolean imageMode) {
        this.imageMode = imageMode;
    }
}
