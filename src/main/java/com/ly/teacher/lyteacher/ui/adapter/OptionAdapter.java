/*
 * Renders answer options as text or as a square picture, choosing per item from a "pic:" prefix.
 * For text options, a leading letter-dot prefix such as "A." is dropped before display, because
 * hasOptionPrefix detects it. convert styles each row by comparing its layout position with
 * selectedPosition and highlightPosition, both -1 by default. Picture rows also get a letter label
 * from indexToLabel.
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
import java.util.regex.Pattern;

public class OptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Reassigned on each bind, so it refers to the content view of the row bound last.
     */
    private TextView contentView;
    private int selectedPosition = -1;
    private int highlightPosition = -1;
    /**
     * Computed once at construction from the top activity's display width minus 105dp, then
     * halved. It sets both sides of the square picture cell.
     */
    private final int itemWidth = (ActivityStackManager.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(ActivityStackManager.getInstance().getTopActivity(), 105.0f)) / 2;

    public OptionAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * 是否有选项前缀
     */
    private boolean hasOptionPrefix(String string){
        // The result is true only when the first two characters are exactly one letter A to E, in
        // either case, followed by a dot. Because the checked substring is two characters long,
        // each contains test is an equality test. For example, "B.cat" gives true and "Bc" gives
        // false. Strings shorter than two characters give false.
        boolean hasString = false;
        int len = string.length();
        if(len>1){
            String resultString = string.substring(0,2);
            if(resultString.contains("A.")||resultString.contains("B.")||resultString.contains("C.")||resultString.contains("D.")||resultString.contains("E.")||
                    resultString.contains("a.")||resultString.contains("b.")||resultString.contains("c.")||resultString.contains("d.")||resultString.contains("e.")){
                hasString = true;
            }
        }
        return hasString;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        contentView = helper.getView(R.id.content);
        LinearLayout mLinearLayout = helper.getView(R.id.llText);
        RelativeLayout mRelativeLayout = helper.getView(R.id.rlLayout);
        TextView markerView = helper.getView(R.id.index_view);
        ImageView pictureView = helper.getView(R.id.picture_view);
        if (!TextUtils.isEmpty(item)){
            // 消除转义字符
            item = Pattern.compile("\t|\r|\n").matcher(item).replaceAll("");
        }
        if (!TextUtils.isEmpty(item)) {
            // With a prefix, the first two characters are cut, so "C.dog" is shown as "dog".
            // Shorter strings, or strings without a prefix, are shown in full.
            if(item.length()>1){
                boolean hasString = hasOptionPrefix(item);
                if(hasString){
                    String resultString = item.substring(2);
                    AppUtils.setStyledText(resultString, contentView);
                }else{
                    AppUtils.setStyledText(item, contentView);
                }
            }else{
                AppUtils.setStyledText(item, contentView);
            }
            int index = helper.getLayoutPosition();
            // When highlightPosition is -1, only the chosen row gets the selected backgrounds,
            // white text and an orange marker. Every other row is reset to the normal look.
            if(highlightPosition==-1){
                // 只显示选中
                if(selectedPosition==index){
                    mLinearLayout.setBackgroundResource(R.drawable.item_bigquestion3_selected_bg);
                    contentView.setTextColor(mContext.getResources().getColor(R.color.white));
                    mRelativeLayout.setBackgroundResource(R.drawable.option_item_selected_bg);
                    markerView.setTextColor(Color.parseColor("#FE9430"));
                }else{
                    mLinearLayout.setBackgroundResource(R.drawable.item_bigquestion3_bg);
                    contentView.setTextColor(mContext.getResources().getColor(R.color.textColor));
                    mRelativeLayout.setBackgroundResource(R.drawable.option_item_bg);
                    markerView.setTextColor(Color.parseColor("#666666"));
                }
            }else{
                // When the chosen and highlighted positions are equal, that single row gets the
                // yellow background.
                if(highlightPosition==selectedPosition){
                    // 高亮选中为同一个
                    if(selectedPosition==index){
                        // 选中高亮为同一个
                        mLinearLayout.setBackgroundResource(R.drawable.item_bigquestion3_yellow_bg);
                        contentView.setTextColor(mContext.getResources().getColor(R.color.color_007A61));
                    }else{
                        // 非高亮非选中
                        mLinearLayout.setBackgroundResource(R.drawable.bg_option_normal);
                        contentView.setTextColor(mContext.getResources().getColor(R.color.textColor));
                    }
                }else{
                    // 高亮选中非同一个
                    if(selectedPosition==index){
                        // 选中不高亮
                        mLinearLayout.setBackgroundResource(R.drawable.item_bigquestion3_green_bg);
                        // When the chosen and highlighted positions differ, the chosen row gets
                        // the green background and the highlighted row gets the yellow one, both
                        // with the same text colour.
                        contentView.setTextColor(mContext.getResources().getColor(R.color.color_007A61));
                    }else if(highlightPosition==index){
                        // 高亮不选中
                        mLinearLayout.setBackgroundResource(R.drawable.item_bigquestion3_yellow_bg);
                        contentView.setTextColor(mContext.getResources().getColor(R.color.color_007A61));
                    }else{
                        // 非选中非高亮
                        mLinearLayout.setBackgroundResource(R.drawable.bg_option_normal);
                        contentView.setTextColor(mContext.getResources().getColor(R.color.textColor));
                    }
                }
            }
            // Only items that begin with "pic:" switch to the picture cell. Everything else,
            // including strings shorter than four characters, shows the text container.
            if (item.length() >= 4) {
                if (TextUtils.equals("pic:", item.substring(0, 4))) {
                    mLinearLayout.setVisibility(View.GONE);
                    mRelativeLayout.setVisibility(View.VISIBLE);
                    // The letter label is written only for picture rows, taking position 0 as "A".
                    markerView.setText(indexToLabel(helper.getLayoutPosition()));
                    ViewGroup.LayoutParams rlLp = mRelativeLayout.getLayoutParams();
                    ViewGroup.LayoutParams ivLp = pictureView.getLayoutParams();
                    rlLp.width = itemWidth;
                    rlLp.height = itemWidth;
                    ivLp.width = itemWidth - 10;
                    if (TextUtils.equals("pic:", item.substring(0, 4))) {
                        // Loads the path that follows "pic:". For example, "pic:a.png" loads
                        // "a.png".
                        Glide.with(mContext).load(item.substring(4)).into(pictureView);
                    } else {
                        Glide.with(mContext).load(item).into(pictureView);
                    }
                } else {
                    mLinearLayout.setVisibility(View.VISIBLE);
                    mRelativeLayout.setVisibility(View.GONE);
                }
            } else {
                mLinearLayout.setVisibility(View.VISIBLE);
                mRelativeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only stores the index. Rows restyle the next time they are bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Converts positions 0 to 4 to "A" to "E". Every other position returns the empty string.
     */
    private String indexToLabel(int position) {
        String label = "";
        switch (position) {
            case 0:
                label = "A";
                break;
            case 1:
                label = "B";
                break;
            case 2:
                label = "C";
                break;
            case 3:
                label = "D";
                break;
            case 4:
                label = "E";
                break;
            default:
                break;
        }
        return label;
    }

}
