/*
 * Shows a list of strings in which at most one row, the one at selectedPosition, is highlighted:
 * blue background, white text and a visible icon. Each row also gets a star image chosen by which
 * position band it falls in. setSelectedPosition only stores the index, so the caller has to
 * refresh the list for the change to appear.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

public class SelectableTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public SelectableTextAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        TextView name = helper.getView(R.id.tv_text);
        ImageView img = helper.getView(R.id.iv_icon);

        name.setText(item);
        // Selection is compared with the layout position. Unselected rows make the icon invisible
        // rather than gone, so it still takes up its space and the text does not shift.
        if (selectedPosition == position){
            name.setBackgroundResource(R.drawable.bg_blue_5r);
            name.setTextColor(mContext.getResources().getColor(R.color.text_white));
            img.setVisibility(View.VISIBLE);
        }else {
            name.setBackgroundResource(R.drawable.bg_f5f6fb_5r);
            name.setTextColor(mContext.getResources().getColor(R.color.text_black));
            img.setVisibility(View.INVISIBLE);
        }
        ImageView imageView = helper.getView(R.id.img);
        // The star bands work like this: positions 0 to 4 get icon_star4, 5 and 6 get icon_star5,
        // 7 and 8 get icon_star2, and 9 onward get icon_star6.
        if (helper.getAdapterPosition() <= 4) {
            imageView.setImageResource(R.mipmap.icon_star4);
        } else if (helper.getAdapterPosition() <= 6) {
            imageView.setImageResource(R.mipmap.icon_star5);
        } else if (helper.getAdapterPosition() <= 8) {
            imageView.setImageResource(R.mipmap.icon_star2);
        }else {
            imageView.setImageResource(R.mipmap.icon_star6);
        }
    }
    public void setSelectedPosition(int position){
        selectedPosition = position;
    }
}
