/*
 * Renders one answer option per row for a choice question, as styled text or, in picture mode, as
 * a square image loaded with Glide. The caller sets selectedPosition, highlightPosition and
 * pictureMode through the setters, and convert reads all three on every bind. When no highlight is
 * set, only the chosen row is styled. When a highlight is set, rows are marked right or wrong with
 * an icon. Tablets and phones differ: only phones cap the text width and fill in the letter
 * labels, and only tablets toggle the selected state of the text container.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

public class ChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Reassigned on every bind, so after a bind pass it points at the content view of whichever
     * row was bound last.
     */
    private TextView titleView;
    /**
     * -1 means no option is chosen, so no row index can match it.
     */
    private int selectedPosition = -1;
    /**
     * -1 means the correct option is not revealed, which puts convert into selection-only styling.
     * Any other value switches convert to right/wrong marking.
     */
    private int highlightPosition = -1;
    private boolean pictureMode;
    /**
     * Evaluated once, when the adapter is built, from the top activity's display width. It
     * reserves 105dp and halves the rest. For example, on a 1080px display where dp2px returns
     * 315, each picture cell is (1080 - 315) / 2 = 382px square.
     */
    private final int itemWidth = (ActivityStackManager.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(ActivityStackManager.getInstance().getTopActivity(), 105.0f)) / 2;

    public ChoiceAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        titleView = helper.getView(R.id.content);
        // On phones, option text is capped at 72% of the screen width. For example, 1080px gives a
        // 777px maximum after the cast truncates 777.6.
        if (!AppUtils.isTablet(mContext)) {
            DisplayMetrics outMetrics2 = mContext.getResources().getDisplayMetrics();
            int mWidth = outMetrics2.widthPixels;
            int mHeight = outMetrics2.heightPixels;
            //设置最大宽度为屏幕的%
            titleView.setMaxWidth((int) (mWidth * 0.72f));
        }
        LinearLayout mLinearLayout = helper.getView(R.id.llText);
        TextView markerView = helper.getView(R.id.marker_view);
        TextView indexView = helper.getView(R.id.index_view);
        RelativeLayout mRelativeLayout = helper.getView(R.id.rlLayout);
        // Tabs, carriage returns and newlines are removed before display, so an option made only
        // of those characters becomes empty.
        if (!TextUtils.isEmpty(item)) {
            // 消除转义字符
            item = Pattern.compile("\t|\r|\n").matcher(item).replaceAll("");
        }
        // An item that is empty after stripping leaves the recycled row exactly as it was last
        // bound.
        if (!TextUtils.isEmpty(item)) {
            // Letter labels come from the layout position, so row 0 reads "A". Rows past position
            // 4 get an empty label.
            if(!AppUtils.isTablet(mContext)){
                markerView.setText(indexToLabel(helper.getLayoutPosition()));
            }
            if (item.length() > 0) {
                AppUtils.setStyledText(item, titleView);
            } else {
                titleView.setText("");
            }
            if(!AppUtils.isTablet(mContext)){
                indexView.setText(indexToLabel(helper.getLayoutPosition()));
            }
            int index = helper.getLayoutPosition();
            ImageView iv = helper.getView(R.id.iv);
            // The result icon is hidden first, so a recycled row never keeps an icon from its
            // previous binding. Only the branches below show it again.
            iv.setVisibility(View.GONE);
            if(highlightPosition==-1){
                // Tablets style the whole item: the chosen row gets white text, the selected
                // background and an orange index. Phones style only the small marker view.
                if (AppUtils.isTablet(mContext)) {
                    if(selectedPosition==index){
                        mLinearLayout.setSelected(true);
                        titleView.setTextColor(Color.WHITE);
                        mRelativeLayout.setBackgroundResource(R.drawable.option_item_selected_bg);
                        indexView.setTextColor(Color.parseColor("#FE9430"));
                    }else{
                        mLinearLayout.setSelected(false);
                        titleView.setTextColor(Color.parseColor("#666666"));
                        mRelativeLayout.setBackgroundResource(R.drawable.option_item_bg);
                        indexView.setTextColor(Color.parseColor("#666666"));
                    }
                } else {
                    // 只显示选中
                    if(selectedPosition==index){
                        markerView.setBackgroundResource(R.drawable.select_bg);
                        markerView.setTextColor(mContext.getResources().getColor(R.color.white));
                        mRelativeLayout.setBackgroundResource(R.drawable.option_item_selected_bg);
                        indexView.setTextColor(Color.parseColor("#FE9430"));
                    }else{
                        markerView.setBackgroundResource(R.drawable.normal_bg);
                        markerView.setTextColor(mContext.getResources().getColor(R.color.text_color_666));
                        mRelativeLayout.setBackgroundResource(R.drawable.option_item_bg);
                        indexView.setTextColor(Color.parseColor("#666666"));
                    }
                }
            }else{
                // selectedPosition 考生选中的选项 highlightPosition 标准答案
                if(highlightPosition==selectedPosition){
                    // 高亮显示的选项和选中显示的选项为同一个
                    if(selectedPosition==index){
                        markerView.setBackgroundResource(R.drawable.select_bg);
                        markerView.setTextColor(mContext.getResources().getColor(R.color.white));
                        iv.setVisibility(View.VISIBLE);
                        iv.setImageResource(R.mipmap.icon_right);
                    }else{
                        markerView.setBackgroundResource(R.drawable.normal_bg);
                        markerView.setTextColor(mContext.getResources().getColor(R.color.text_color_666));
                    }
                }else{
                    // 高亮显示的选项和选中显示的选项非为同一个
                    if(selectedPosition==index){
                        // The chosen row is marked wrong. For example, with selectedPosition 1 and
                        // highlightPosition 3, row B shows the wrong icon and row D, handled
                        // below, shows the right icon on the right_bg marker.
                        markerView.setBackgroundResource(R.drawable.select_bg);
                        markerView.setTextColor(mContext.getResources().getColor(R.color.white));
                        iv.setVisibility(View.VISIBLE);
                        iv.setImageResource(R.mipmap.icon_wrong);
                    }else if(highlightPosition==index){
                        markerView.setBackgroundResource(R.drawable.right_bg);
                        markerView.setTextColor(mContext.getResources().getColor(R.color.white));
                        iv.setVisibility(View.VISIBLE);
                        iv.setImageResource(R.mipmap.icon_right);
                    }else{
                        markerView.setBackgroundResource(R.drawable.normal_bg);
                        markerView.setTextColor(mContext.getResources().getColor(R.color.text_color_666));
                    }
                }
            }
            // In picture mode the text container is hidden and the square picture cell is shown.
            // The image width is kept 10px narrower than the cell.
            ImageView pictureView = helper.getView(R.id.picture_view);
            // 选项显示图片
            if (pictureMode) {
                mLinearLayout.setVisibility(View.GONE);
                mRelativeLayout.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams rlLp = mRelativeLayout.getLayoutParams();
                ViewGroup.LayoutParams ivLp = pictureView.getLayoutParams();
                rlLp.width = itemWidth;
                rlLp.height = itemWidth;
                ivLp.width = itemWidth - 10;
                // A leading "pic:" is stripped before loading, so "pic:x.png" loads "x.png". Any
                // other string, including one shorter than four characters, goes to Glide
                // unchanged.
                if (item.length() >= 4) {
                    if (TextUtils.equals("pic:", item.substring(0, 4))) {
                        Glide.with(mContext).load(item.substring(4)).into(pictureView);
                    } else {
                        Glide.with(mContext).load(item).into(pictureView);
                    }
                } else {
                    Glide.with(mContext).load(item).into(pictureView);
                }
            } else {
                // 选项显示文字
                mLinearLayout.setVisibility(View.VISIBLE);
                // Text mode hides the picture cell, so a recycled row that showed a picture goes
                // back to text.
                mRelativeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only stores the index. Rows pick up the change the next time they are bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Passing a value other than -1 switches convert from selection-only styling to right/wrong
     * marking. Passing -1 switches it back.
     */
    public void setHighlightPosition(int highlightPosition) {
        this.highlightPosition = highlightPosition;
    }

    // 选项内容显示图片
    public void setPictureMode(boolean b) {
        // Read by every later convert call, so a change shows only after rows are rebound.
        pictureMode = b;
    }

    /**
     * Converts positions 0 to 4 to "A" to "E". Any other position gives an empty label.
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
        }
        return label;
    }

}
