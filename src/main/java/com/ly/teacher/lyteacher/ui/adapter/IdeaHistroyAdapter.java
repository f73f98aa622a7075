/*
 * Binds one feedback record per row: its message and time, its images in a horizontal nested list,
 * and a status icon.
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

public class IdeaHistroyAdapter extends BaseQuickAdapter<IdeaHistroyBean.ListBean, BaseViewHolder> {


    public IdeaHistroyAdapter(int layoutResId, @Nullable List<IdeaHistroyBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IdeaHistroyBean.ListBean item) {
        helper.setText(R.id.tv_content,item.getMessage());
        helper.setText(R.id.tv_time,item.getCreateTime());
        ImageView iv_src = helper.getView(R.id.iv_src);
        RecyclerView recycler = helper.getView(R.id.recycler);
        // Paths are joined by "|", and the character class "[|]" matches that literal pipe, so
        // "a.jpg|b.jpg" gives two images. A null or empty path hides the nested list.
        String imgPath = item.getImgPath();
        List<String> list;
        if (!TextUtils.isEmpty(imgPath)) {
            String[] split = imgPath.split("[|]");
            list = Arrays.asList(split);
            recycler.setVisibility(View.VISIBLE);
            // A new ImageListAdapter and layout manager are built on every bind, so a recycled row
            // never shows the previous record's images.
            ImageListAdapter imageAdapter = new ImageListAdapter(R.layout.item_image, list);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recycler.setAdapter(imageAdapter);
        } else {
            recycler.setVisibility(View.GONE);
        }
        // An isdelete of 0 shows the uncompleted icon; any other value shows the completed one.
        if (item.getIsdelete() == 0) {
            iv_src.setImageResource(R.mipmap.idea_uncomplete);
        }else {
            iv_src.setImageResource(R.mipmap.idea_complete);
        }

    }
}
