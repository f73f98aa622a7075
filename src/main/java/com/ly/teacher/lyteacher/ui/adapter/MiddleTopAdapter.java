/*
 * Binds each next-level bean in a RecyclerView as its name with its containerCount in brackets,
 * and styles the row by its isSelect flag. A selected row gets orange text, a tinted background
 * and a visible right arrow; any other row gets dark text on white with the arrow gone.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.MiddleTagBean;

import java.util.List;

public class MiddleTopAdapter extends BaseQuickAdapter<MiddleTagBean.ResultBean.NextLevelsBean, BaseViewHolder> {


    public MiddleTopAdapter(int layoutResId, @Nullable List<MiddleTagBean.ResultBean.NextLevelsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MiddleTagBean.ResultBean.NextLevelsBean item) {
        // For example, name "Unit" with containerCount 3 shows "Unit(3)".
        helper.setText(R.id.tv_name, item.name + "(" + item.containerCount + ")");

        // Both branches set the text colour, background and arrow, so a recycled row never keeps
        // the previous item's look.
        if (item.isSelect) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#FF4908"))
                    .setBackgroundColor(R.id.ll_root, Color.parseColor("#F8F4F8"))
                    .setGone(R.id.iv_right, true);
        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"))
                    .setBackgroundColor(R.id.ll_root, Color.WHITE)
                    .setGone(R.id.iv_right, false);
        }
    }
}
