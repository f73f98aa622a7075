/*
 * Shows one multiple-choice question in a dialog. It reads the question bean, its position and the
 * progress data from the arguments, renders the question text, lists the options parsed from the
 * bean's direction string and draws a horizontal progress strip. Picking an option makes it the
 * only selected one, posts a Type34Event with a letter and the position on the default EventBus,
 * then closes the dialog. Tapping the header also closes it.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.bean.ReadDetailBean;
import com.ly.teacher.lyteacher.bean.Type34Event;
import com.ly.teacher.lyteacher.ui.adapter.ReadDetailAdapter;
import com.ly.teacher.lyteacher.ui.adapter.TabWidthAdapter;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Type34DialogFragment extends BaseDialogFragment {
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.rv_progress)
    RecyclerView mRvProgress;
    /**
     * One bean per '#'-separated option; the selection flag lives on these beans and the adapter
     * reads it from this shared list.
     */
    private List<ReadDetailBean> options = new ArrayList<>();
    private ItemDetailBean.ListBean item;

    @Override
    protected void initViews() {
        mRlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Without arguments nothing is rendered beyond the header listener set above.
        Bundle arguments = getArguments();
        if (arguments != null) {
            item = (ItemDetailBean.ListBean) arguments.getSerializable("data");
            int position = arguments.getInt("position");
            // Read, but the value is discarded.
            arguments.getInt("currentPosition");
            int size = arguments.getInt("size");
            if (item != null) {
                AppUtils.setStyledText(item.getQuestionContent(), mTvContent);
                // An empty direction returns here, so neither the option list nor the progress
                // strip is set up.
                if (TextUtils.isEmpty(item.getDirection())) {
                    return;
                }
                // A direction of "x#y#z" yields three unselected options in that order; a leading
                // '#' yields an empty first option, which then falls to the list layout below.
                String[] options_arr = item.getDirection().split("#");
                for (int i = 0; i < options_arr.length; i++) {
                    options.add(new ReadDetailBean(options_arr[i], false));
                }
                // The adapter gets the answer from the bean when it is non-empty, otherwise the
                // locally held answer, plus whether the question is already checked.
                final ReadDetailAdapter readAdapter = new ReadDetailAdapter(R.layout.item_read_detail, options, TextUtils.isEmpty(item.getAnswer())?item.localAnswer:item.getAnswer(), item.getIsCheck()==1,item.getAnswerContent());
                // Options starting with "pic:" switch the adapter to picture mode
                if(options.get(0).content.length()>=4){
                    // The length test above keeps substring(0,4) in bounds; the first option alone
                    // decides the layout for all options, a two-column grid in picture mode or a
                    // vertical list otherwise.
                    if(options.get(0).content.length() != 0 && TextUtils.equals("pic:",options.get(0).content.substring(0,4))){
                        readAdapter.setPictureMode(true);
                        mRvLayout.setLayoutManager(new GridLayoutManager(getContext(),2));
                    }else{
                        mRvLayout.setLayoutManager(new LinearLayoutManager(getContext()));
                    }
                }else{
                    mRvLayout.setLayoutManager(new LinearLayoutManager(getContext()));
                }
                mRvLayout.setAdapter(readAdapter);
                readAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        // A checked question is read-only, so taps are ignored.
                        if(item.getIsCheck()==1){
                            return;
                        }
                        // Tapping the option that is already selected does nothing, so no second
                        // event is posted for it.
                        if (!options.get(i).select) {
                            for (int j = 0; j < options.size(); j++) {
                                options.get(j).select = false;
                            }
                            options.get(i).select = true;
                            readAdapter.notifyDataSetChanged();
                            String answer = "";
                            // Only indexes 0 to 3 map to a letter; a fifth or later option posts
                            // an empty answer.
                            if (i == 0) {
                                answer = "A";
                            } else if (i == 1) {
                                answer = "B";
                            } else if (i == 2) {
                                answer = "C";
                            } else if (i == 3) {
                                answer = "D";
                            }
                            // The event pairs the letter with the position read from the
                            // arguments, and the dialog closes right after.
                            EventBus.getDefault().post(new Type34Event(answer, position));
                            dismiss();
                        }
                    }
                });
                List<String> mResults = new ArrayList<>();
                // checkState holds one comma-separated result per question. For "1,0," split drops
                // the trailing empty entry and gives two items. Without checkState, size empty
                // strings fill the list instead.
                String checkState = arguments.getString("checkState");
                if(!TextUtils.isEmpty(checkState)){
                    // Arrays.asList returns a fixed-size list backed by the split array.
                    mResults = Arrays.asList(checkState.split(","));
                }else{
                    for(int i = 0;i<size;i++){
                        mResults.add("");
                    }
                }
                // The progress adapter is given the current position alongside the per-question
                // results.
                TabWidthAdapter  tabWidthAdapter = new TabWidthAdapter(R.layout.item_tab_width,mResults,position);
                mRvProgress.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
                mRvProgress.setAdapter(tabWidthAdapter);
            }
        }
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_type34;
    }
}
