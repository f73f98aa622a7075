/*
 * Binds answer-sheet items to numbered cells through BaseQuickAdapter's convert callback, one cell
 * per item in list order. Each cell's background comes from one of three cases: a checked item
 * scored 0 or 1 outside subject type 41 gets a device-sized image with its number blanked; an item
 * with neither a server nor a local answer gets the unanswered style; anything else gets the
 * answered style.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

public class AnswerSheetAdapter extends BaseQuickAdapter<ItemDetailBean.ListBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime. Type 41 skips the image case for every item, so its
     * checked items fall through to the answered or unanswered styling.
     */
    private final int subjectType;

    public AnswerSheetAdapter(int layoutResId, @Nullable List<ItemDetailBean.ListBean> data,int subjectType) {
        super(layoutResId,data);
        this.subjectType = subjectType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDetailBean.ListBean item) {
        // Adapter position is zero-based, so the first cell reads 1 and position 4 reads 5.
        // Setting the text on every bind also restores the number on a recycled view whose text
        // had been blanked.
        int position = helper.getAdapterPosition() + 1;
        helper.setText(R.id.tv_number, position + "");
        try {
            if(item.getIsCheck()==1&&subjectType!= 41&&(item.getScore()==1||item.getScore()==0)){
                // A score of 1 takes the cuo image and 0 takes the dui image. Any other score
                // leaves the number shown with the answered or unanswered styling.
                if (item.getScore()==1){
                    // AppUtils.isTablet picks the tablet or phone variant of the image, and the
                    // text is then cleared so only the image shows.
                    helper.setBackgroundRes(R.id.tv_number, AppUtils.isTablet(mContext)?R.mipmap.cuo_ipad:R.mipmap.cuo_phone);
                    helper.setText(R.id.tv_number,"");
                }else if (item.getScore()==0){
                    helper.setBackgroundRes(R.id.tv_number, AppUtils.isTablet(mContext)?R.mipmap.dui_ipad:R.mipmap.dui_phone);
                    helper.setText(R.id.tv_number,"");
                }
            }else if(TextUtils.isEmpty(item.getAnswer())&&TextUtils.isEmpty(item.localAnswer)){
                // This style needs both answer sources to be empty. A non-empty getAnswer() or
                // localAnswer on its own selects the answered style below.
                helper.setBackgroundRes(R.id.tv_number, R.drawable.unanswered).setTextColor(R.id.tv_number, Color.parseColor("#437EA6"));
            }else{
                helper.setBackgroundRes(R.id.tv_number, R.drawable.answer).setTextColor(R.id.tv_number, Color.WHITE);
            }
        } catch (Throwable throwable) {
        }
    }

}
