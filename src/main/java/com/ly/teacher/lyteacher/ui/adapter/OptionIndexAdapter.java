/*
 * Binds option strings such as "A.text" into a row with an index letter and a description, colored
 * by the selected and answered positions. With no answer, only the selected row is filled. Once an
 * answer is set, a matching selection shows a right mark, and a mismatch shows a wrong mark on the
 * selected row and a green right mark on the answered row. The setters store positions without
 * refreshing, so the caller must notify the adapter after calling them.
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

public class OptionIndexAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means nothing is selected or answered; both are compared with layout positions.
     */
    private int selectedPosition = -1;
    private int answeredPosition = -1;
    private boolean alternateLayout;
    /**
     * Holds only the description view of the row bound most recently.
     */
    private TextView textView;

    public OptionIndexAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        textView = helper.getView(R.id.tvDes);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        // Caps the description at 72% of the screen width, e.g. 777 px on a 1080 px wide screen.
        textView.setMaxWidth((int) (0.72f * w_screen));
        LinearLayout ll = helper.getView(R.id.ll_default);
        TextView tvIndex = helper.getView(R.id.tvIndex);
        if (!TextUtils.isEmpty(item)) {
            // Tabs, carriage returns and newlines are removed before the index split, so a leading
            // line break cannot become the index letter.
            Pattern compile = Pattern.compile("\t|\r|\n");
            Matcher matcher = compile.matcher(item);
            item = matcher.replaceAll("");
        }
        if (!TextUtils.isEmpty(item)) {
            // The first character is the index, and the text starts at offset 2, skipping one
            // separator: "A.apple" gives "A" and "apple", while "A." gives an empty description.
            tvIndex.setText(item.substring(0, 1));
            if (item.length() > 1) {
                textView.setText(item.substring(2, item.length()));
            } else {
                textView.setText("");
            }
        } else {
            // An empty item returns before the state icon, colors and layout visibility are set,
            // so a recycled view keeps the look of its previous binding.
            return;
        }
        int layoutPosition = helper.getLayoutPosition();
        ImageView ivState = helper.getView(R.id.ivState);
        ivState.setVisibility(View.GONE);
        if (answeredPosition == -1) {
            if (selectedPosition == layoutPosition) {
                tvIndex.setBackgroundResource(R.drawable.bg_option_index);
                tvIndex.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            } else {
                tvIndex.setBackgroundResource(R.drawable.bg_option_index_gray_stroke);
                tvIndex.setTextColor(mContext.getResources().getColor(R.color.color_358CE8));
            }
        } else {
            // The answer matches the selection: the selected row shows the filled index and the
            // right mark.
            if (answeredPosition == selectedPosition) {
                if (selectedPosition == layoutPosition) {
                    tvIndex.setBackgroundResource(R.drawable.bg_option_index);
                    tvIndex.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    ivState.setVisibility(View.VISIBLE);
                    ivState.setImageResource(R.mipmap.icon_option_answer_right);
                } else {
                    tvIndex.setBackgroundResource(R.drawable.bg_option_index_gray_stroke);
                    tvIndex.setTextColor(mContext.getResources().getColor(R.color.color_358CE8));
                }
            } else {
                // Mismatch, e.g. selected 1 and answered 2: row 1 gets the wrong mark, row 2 gets
                // a green index with the right mark, and other rows stay gray.
                if (selectedPosition == layoutPosition) {
                    tvIndex.setBackgroundResource(R.drawable.bg_option_index);
                    tvIndex.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    ivState.setVisibility(View.VISIBLE);
                    ivState.setImageResource(R.mipmap.icon_option_answer_wrong);
                } else {
                    if (answeredPosition == layoutPosition) {
                        tvIndex.setBackgroundResource(R.drawable.bg_option_index_green);
                        tvIndex.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                        ivState.setVisibility(View.VISIBLE);
                        ivState.setImageResource(R.mipmap.icon_option_answer_right);
                    } else {
                        tvIndex.setBackgroundResource(R.drawable.bg_option_index_gray_stroke);
                        tvIndex.setTextColor(mContext.getResources().getColor(R.color.color_358CE8));
                    }
                }
            }
        }

        LinearLayout ll_alternate = helper.getView(R.id.ll_alternate);
        // Exactly one of the two containers is visible, depending on alternateLayout.
        if (alternateLayout) {
            ll.setVisibility(View.GONE);
            ll_alternate.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.VISIBLE);
            ll_alternate.setVisibility(View.GONE);
        }
    }

    /**
     * Does not refresh the list; call notifyDataSetChanged or notifyItemChanged afterwards.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setAnsweredPosition(int answeredPosition) {
        this.answeredPosition = answeredPosition;
    }
}
