/*
 * Binds homework type entries and styles each row from the item's own isChoose flag rather than
 * from a stored position. A caller changes the selection by editing items and refreshing the
 * adapter. Chosen rows get accent text, the selected state on rl_menu and a visible tag.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.HomeworkTypeBean;

import java.util.List;

public class HomeworkTypeAdapter extends BaseQuickAdapter<HomeworkTypeBean, BaseViewHolder> {
    public HomeworkTypeAdapter(int layoutResId, @Nullable List<HomeworkTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeworkTypeBean item) {
        holder.setText(R.id.tv_title, item.name);
        TextView tvTitle = holder.getView(R.id.tv_title);
        RelativeLayout rlMenu = holder.getView(R.id.rl_menu);
        if (item.isChoose) {
            tvTitle.setTextColor(Color.parseColor("#FF4400"));
            // Both branches set the selected state, text colour and tag visibility, so a recycled
            // row never keeps the previous item's look.
            rlMenu.setSelected(true);
            holder.setVisible(R.id.tv_tag, true);
        } else {
            tvTitle.setTextColor(Color.parseColor("#333333"));
            rlMenu.setSelected(false);
            holder.setVisible(R.id.tv_tag, false);
        }
    }
}
