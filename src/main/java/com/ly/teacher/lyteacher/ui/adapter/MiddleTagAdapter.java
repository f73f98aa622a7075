/*
 * Shows tag cards in a grid, each with a title, a fixed height passed in by the caller, and a
 * header image picked by the card's position. Positions 0 to 8 each have their own image, and
 * later positions reuse the first one.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.MiddleTagBean;

import java.util.List;

public class MiddleTagAdapter extends BaseQuickAdapter<MiddleTagBean.ResultBean, BaseViewHolder> {
    /**
     * Row height in pixels, given once in the constructor and applied to every card in convert.
     */
    private final int itemHeight;

    public MiddleTagAdapter(int layoutResId, @Nullable List<MiddleTagBean.ResultBean> data, int height) {
        super(layoutResId, data);
        itemHeight = height;
    }

    @Override
    protected void convert(BaseViewHolder helper, MiddleTagBean.ResultBean item) {
        helper.setText(R.id.tv_title, item.name);
        View mLinearLayout = helper.getView(R.id.ll_item);
        // The cast needs the RecyclerView to use GridLayoutManager, since its row params are of
        // this type. With another layout manager, the cast throws ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) mLinearLayout.getLayoutParams();
        // Writes the height directly into the existing params object that the grid uses when it
        // lays out the row.
        layoutParams.height = itemHeight;
        // The image is chosen by adapter position, not by item. Position 9 and beyond fall to the
        // default and show the same image as position 0.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setImageResource(R.id.iv_head_img, R.mipmap.class_bg_0);
                break;
            case 1:
                helper.setImageResource(R.id.iv_head_img, R.mipmap.class_bg_1);
                break;
            case 2:
                helper.setImageResource(R.id.iv_head_img, R.mipmap.class_bg_2);
                break;
            case 3:
                helper.setImageResource(R.id.iv_head_img, R.mipmap.class_bg_3);
                break;
            case 4:
                helper.setImageResource(R.id.iv_head_img, R.mipmap.class_bg_4);
                break;
            case 5:
                helper.setImageResource(R.id.iv_head_img, R.mipmap.class_bg_5);
                break;
            case 6:
                helper.setImageResource(R.id.iv_head_img, R.mipmap.class_bg_6);
                break;
            case 7:
                helper.setImageResource(R.id.iv_head_img, R.mipmap.class_bg_7);
                break;
            case 8:
                helper.setImageResource(R.id.iv_head_img, R.mipmap.class_bg_8);
                break;
            default:
                helper.setImageResource(R.id.iv_head_img, R.mipmap.class_bg_0);
                break;
        }

    }
}
