/*
 * Binds listening-question rows with the item's name, an arranged marker and selection styling.
 * Selected rows get basis_color text, a visible point and a white background; other rows get gray
 * text, a hidden point and a gf2f2f2 background.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

public class ListenerQuestionAdapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX.ListBean, BaseViewHolder> {

    public ListenerQuestionAdapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX.ListBean item) {
        if (item.isArrange){
            // setGone with true shows the marker, so it appears only for arranged items.
            helper.setGone(R.id.yet_arrange_image,true);
        }else {
            helper.setGone(R.id.yet_arrange_image,false);
        }
        TextView textView = helper.getView(R.id.tv_title);
        AppUtils.setStyledText(item.getName(), textView);
        // The same tv_title view as above, so the colour set below also applies to the styled
        // name.
        TextView className = helper.getView(R.id.tv_title);
        View pointView = helper.getView(R.id.point_view);
        LinearLayout classRoot = helper.getView(R.id.root_view);
        helper.addOnClickListener(R.id.mImgSee); // the preview icon SubjectChooseFragment opens the detail from
        // Both branches set colour, point and background, so a recycled row never keeps another
        // item's styling.
        if (!item.isSelect()) {
            className.setTextColor(mContext.getResources().getColor(R.color.littleGray));
            pointView.setVisibility(View.INVISIBLE);
            classRoot.setBackgroundResource(R.color.gf2f2f2);
        } else {
            className.setTextColor(mContext.getResources().getColor(R.color.basis_color));
            pointView.setVisibility(View.VISIBLE);
            classRoot.setBackgroundResource(R.color.white);
        }
    }

}
