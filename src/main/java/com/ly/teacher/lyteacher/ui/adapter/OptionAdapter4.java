/*
 * Renders answer options as lettered rows that show either styled text or, in editable mode, a
 * square image loaded from the option string. Selection styling depends on two positions set from
 * outside, selectedPosition and lastPosition, where -1 means none. The setters only store values,
 * so callers must refresh the adapter before new styling appears. Tabs and line breaks are
 * stripped from each option first, and an option that is empty after that gets no styling at all.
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

public class OptionAdapter4 extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no option is selected. The value is compared with each row's layout position on
     * every bind.
     */
    private int selectedPosition = -1;
    /**
     * -1 selects the plain highlight mode. Any other value chooses between the middle and
     * middle-top styles, depending on whether it equals selectedPosition.
     */
    private int lastPosition = -1;
    private final boolean useLocalPath;
    private boolean editable;
    /**
     * Reassigned on every bind, so it refers to the title view of the most recently bound row.
     */
    private TextView titleView;

    /**
     * Computed once per adapter as the top activity's display width minus 105dp, halved. For
     * example, a 1080px screen at density 3 gives (1080 - 315) / 2 = 382px. A top activity must
     * exist when the adapter is constructed.
     */
    private final int itemWidth = (ActivityStackManager.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(ActivityStackManager.getInstance().getTopActivity(), 105)) / 2;

    public OptionAdapter4(@LayoutRes int layoutResId, @Nullable List<String> data, boolean useLocalPath) {
        super(layoutResId, data);
        this.useLocalPath = useLocalPath;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        titleView = helper.getView(R.id.tv_option);
        LinearLayout llTitle = helper.getView(R.id.layout_text);
        TextView letter = helper.getView(R.id.letter);
        TextView text = helper.getView(R.id.text);
        RelativeLayout llImage = helper.getView(R.id.layout_image);
        // Adding 65 to the position gives the letter, so position 0 shows A and position 2 shows
        // C.
        text.setText((char) (helper.getAdapterPosition() + 65) + "");
        if (!TextUtils.isEmpty(item)) {
            // For example, "a\tb\nc" becomes "abc".
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(item);
            String dest = m.replaceAll("");
            item = dest;
        }
        if (!TextUtils.isEmpty(item)) {
            AppUtils.setStyledText(item,titleView);

            int currentPosition = helper.getLayoutPosition();
            // With no last position, the selected row also gets the highlighted image border and
            // orange letter, and every other row is reset to gray.
            if (lastPosition == -1) {
                if (selectedPosition == currentPosition) {
                    llTitle.setBackgroundResource(R.drawable.selected_ttv);
                    titleView.setTextColor(mContext.getResources().getColor(R.color.yellow2));
                    llImage.setBackgroundResource(R.drawable.image_select_border);
                    text.setTextColor(Color.parseColor("#FE9430"));
                } else {
                    llTitle.setBackgroundResource(R.drawable.ttv);
                    titleView.setTextColor(mContext.getResources().getColor(R.color.text666));
                    llImage.setBackgroundResource(R.drawable.image_select_border_gray);
                    text.setTextColor(Color.parseColor("#666666"));
                }
            } else if (lastPosition == selectedPosition) {
                // When last and selected coincide, only that row takes the middle style and the
                // rest revert to the default text style.
                if (selectedPosition == currentPosition) {
                    llTitle.setBackgroundResource( R.drawable.selected_middle );
                    titleView.setTextColor(mContext.getResources().getColor( R.color.green7 ));
                }else {
                    llTitle.setBackgroundResource(R.drawable.ttv);
                    titleView.setTextColor(mContext.getResources().getColor(R.color.text666));
                }

            } else {
                // When the two positions differ, the selected row takes the middle-top style and
                // the last row takes the middle style, both in green7.
                if (selectedPosition == currentPosition) {
                    llTitle.setBackgroundResource(R.drawable.selected_middle_top);
                    titleView.setTextColor(mContext.getResources().getColor(R.color.green7));
                } else if (lastPosition == currentPosition) {
                    llTitle.setBackgroundResource(R.drawable.selected_middle);
                    titleView.setTextColor(mContext.getResources().getColor(R.color.green7));
                } else {
                    llTitle.setBackgroundResource(R.drawable.ttv);
                    titleView.setTextColor(mContext.getResources().getColor(R.color.text666));
                }
            }

            ImageView imageView = helper.getView(R.id.image);
            // Editable mode swaps the text block for a square image box itemWidth on each side,
            // with the image itself itemWidth - 10 wide.
            if (editable) {
                llTitle.setVisibility(View.GONE);
                llImage.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = llImage.getLayoutParams();
                ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.height = itemWidth;
                layoutParams1.width = itemWidth - 10;
                // A leading "pic:" is stripped before loading, so "pic:a.png" loads "a.png", and
                // strings shorter than four characters load as they are. With useLocalPath, the
                // value is first resolved through AppUtils.getDownloadPath.
                if (useLocalPath) {
                    if (item.length() >= 4) {
                        if (TextUtils.equals("pic:", item.substring(0, 4))) {
                            Glide.with(mContext).load(AppUtils.getDownloadPath(mContext, item.substring(4))).into(imageView);
                        } else {
                            Glide.with(mContext).load(AppUtils.getDownloadPath(mContext, item)).into(imageView);
                        }
                    } else {
                        Glide.with(mContext).load(AppUtils.getDownloadPath(mContext, item)).into(imageView);
                    }
                } else {
                    if (item.length() >= 4) {
                        if (TextUtils.equals("pic:", item.substring(0, 4))) {
                            Glide.with(mContext).load(item.substring(4)).into(imageView);
                        } else {
                            Glide.with(mContext).load(item).into(imageView);
                        }
                    } else {
                        Glide.with(mContext).load(item).into(imageView);
                    }
                }
            } else {
                llTitle.setVisibility(View.VISIBLE);
                llImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes effect only when rows are bound again, so refresh the adapter after calling it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Like the selection setter, this only stores the value for later binds.
     */
    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    /**
     * Switches every row between text and image display on the next bind.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
