/*
 * Binds each question to its text and a nested list of its options. The option string is split on
 * "#", empty pieces are dropped, and the rest are shown by an OptionAdapter3. If the first option
 * starts with "pic:", the nested list switches to picture mode in a two-column grid; otherwise it
 * uses a single column. A tap on any option reaches the registered listener as one onOptionClick,
 * with no position.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionOptionAdapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX.ListBean, BaseViewHolder> {

    private List<String> options = new ArrayList<>();

    public QuestionOptionAdapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX.ListBean item) {
        // options is a new list built for each bind.
        List<String> options = new ArrayList<>();

        RecyclerView rv = helper.getView(R.id.rv_option);
        rv.setClickable(false);
        rv.setPressed(false);
        rv.setEnabled(false);

        String option = item.getOption();
        if (!TextUtils.isEmpty(option)) {
            // Example: "A.x##B.y#" splits into ["A.x", "", "B.y"], since split drops trailing
            // empty pieces, and the filter below removes the inner empty one, leaving two options.
            String[] optionSplit = option.split("#");
            List<String> asList = Arrays.asList(optionSplit);
            for (int i = 0;i < asList.size();i ++) {
                if (!TextUtils.isEmpty(asList.get(i))) {
                    options.add(asList.get(i));
                }
            }
            OptionAdapter3 optionAdapter = new OptionAdapter3(R.layout.item_choise_read_option, options);
            // The length check keeps substring(0, 4) from throwing, so a short first option such
            // as "A" falls through to the single-column layout.
            if (!options.isEmpty() && options.get(0).length() >= 4) {
                if (options.get(0).length() != 0 && TextUtils.equals("pic:",options.get(0).substring(0, 4))) {
                    optionAdapter.setPicMode(true);
                    rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                } else {
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                }
            }else {
                rv.setLayoutManager(new LinearLayoutManager(mContext));
            }
            rv.setAdapter(optionAdapter);
            optionAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener != null) {
                        listener.onOptionClick();
                    }
                }
            });
        } else {
            // A question with no option text clears the nested adapter, so a recycled row drops
            // options left from the previous question. Text made only of "#" still reaches the
            // branch above, with an empty list.
            rv.setAdapter(null);
        }

        AppUtils.setStyledText(item.getName(), helper.getView(R.id.tv_option_content));
    }

    private OptionClickListener listener;
    interface OptionClickListener {
        void onOptionClick();
    }

    /**
     * Only one listener is kept; null turns option taps into no-ops.
     */
    public void setOptionClickListener(OptionClickListener listener) {
        this.listener = listener;
    }

}
