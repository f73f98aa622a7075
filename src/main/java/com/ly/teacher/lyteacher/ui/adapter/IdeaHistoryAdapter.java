/*
 * Binds one feedback history entry per row. The message and creation time are shown as text. A
 * path string split on pipes fills a horizontal image strip, and the isdelete flag picks the
 * status icon. Each bind creates a new nested adapter for that row's images.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.IdeaHistroyBean;

import java.util.Arrays;
import java.util.List;

/**
 * Describe： 意见历史
 */
public class IdeaHistoryAdapter extends BaseQuickAdapter<IdeaHistroyBean.ListBean, BaseViewHolder> {

    public IdeaHistoryAdapter(int layoutResId, @Nullable List<IdeaHistroyBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdeaHistroyBean.ListBean item) {

        // 文字信息
        helper.setText(R.id.tv_question_title, item.getMessage());
        helper.setText(R.id.tv_time, item.getCreateTime());
        ImageView state = helper.getView(R.id.iv_city_selecter); // 状态
        RecyclerView imgList = helper.getView(R.id.rv_idea_image_list);

        // An empty or null path hides the strip. The hide is needed because the recycled row would
        // otherwise keep the previous entry's images visible.
        if (!TextUtils.isEmpty(item.getImgPath())) {
            // 有图片
            String[] split = item.getImgPath().split("[|]");
            List<String> data = Arrays.asList(split);
            imgList.setVisibility(View.VISIBLE);
            ImageListAdapter adapter = new ImageListAdapter(R.layout.item_image, data);
            imgList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            imgList.setAdapter(adapter);

        } else {
            imgList.setVisibility(View.GONE);
        }

        // A value of 0 shows the waiting icon, and any other value shows the finished icon.
        if (item.getIsdelete() == 0) {
            state.setImageResource(R.drawable.wait);
        } else {
            state.setImageResource(R.drawable.finish);
        }


    }
}
