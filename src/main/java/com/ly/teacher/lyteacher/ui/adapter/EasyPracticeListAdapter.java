/*
 * Shows quick-practice papers with their title, student count, duration in minutes and last update
 * time. Each card also lists its pushes in a nested RecyclerView driven by
 * EasyPracticeListChildAdapter. The action views are registered as child clicks, so the host
 * handles them through the adapter's child-click listener. The icon beside tv_look shows whether
 * the paper can be reviewed.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.EasyPracticeListBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class EasyPracticeListAdapter extends BaseQuickAdapter<EasyPracticeListBean.ResultBean.DataBean,BaseViewHolder> {

    public EasyPracticeListAdapter(int layoutResId, @Nullable List<EasyPracticeListBean.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyPracticeListBean.ResultBean.DataBean item) {
        // modifyTime must match "yyyy-MM-dd HH:mm:ss". It is shown as month-day hour:minute after
        // "更新于". If parsing fails, the exception is printed and tv_create_time is cleared for
        // this item.
        SimpleDateFormat formatRaw = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatResult = new SimpleDateFormat("MM-dd HH:mm");
        try {
            helper.setText(R.id.tv_create_time,"更新于"+formatResult.format(formatRaw.parse(item.modifyTime)));
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_create_time,"");
        }
        // Only views registered here reach the adapter's item-child click callback with this row's
        // position.
        helper.setText(R.id.tv_people,""+item.studentExamCount)
                .setText(R.id.tv_date,item.examDuration+"分钟")
                .setText(R.id.tv_item_title,item.examTitle)
                .addOnClickListener(R.id.ll_content)
                .addOnClickListener(R.id.tv_push)
                .addOnClickListener(R.id.tv_analyze)
                .addOnClickListener(R.id.tv_preview)
                .addOnClickListener(R.id.tv_share)
                .addOnClickListener(R.id.tv_look);

        TextView tvLook = helper.getView(R.id.tv_look);
        // canReviewed equal to 1 shows the "select" switch icon; any other value shows the normal
        // icon.
        if (item.canReviewed==1){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.switch_select);
            // Compound drawables set with setCompoundDrawables draw using their own bounds, so the
            // bounds are set to the drawable's minimum size first.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());//必须设置图片的大小否则不显示
            tvLook.setCompoundDrawables(null,null,drawable,null);
        }else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.switch_normal);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());//必须设置图片的大小否则不显示
            tvLook.setCompoundDrawables(null,null,drawable,null);
        }

        RecyclerView rvItem = helper.getView(R.id.item_rv);
        EasyPracticeListChildAdapter mAdapter;
        // A new child adapter and layout manager are built on every bind, so the inner list always
        // reflects this item's pushHomeworks.
        mAdapter = new EasyPracticeListChildAdapter(R.layout.item_easy_child_layout,item.pushHomeworks);
        rvItem.setLayoutManager(new LinearLayoutManager(mContext));
        rvItem.setAdapter(mAdapter);

        // Touches on the inner list are forwarded to the row's itemView, and its result decides
        // whether the event is consumed. This lets a touch on the nested list act on the card
        // itself.
        rvItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return helper.itemView.onTouchEvent(event);
            }
        }) ;
    }
}
