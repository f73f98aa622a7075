/*
 * Shows one sub-question as a dialog: the question text, its options in a vertical list and,
 * unless the dialog is look-only, a horizontal progress strip with tap-to-answer handling.
 * Everything it shows comes from the fragment arguments "data", "position", "size", "submit" and
 * "isLook", which are read once in initViews. Picking a new option makes it the only selected one,
 * posts a ReadEvent with a letter and the question position on the default EventBus, and closes
 * the dialog. Tapping the header area or outside the dialog also closes it.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.ReadDetailBean;
import com.ly.teacher.lyteacher.bean.ReadEvent;
import com.ly.teacher.lyteacher.bean.SubQuestionExamListBean;
import com.ly.teacher.lyteacher.ui.adapter.ReadDetailAdapter;
import com.ly.teacher.lyteacher.ui.adapter.TabWidthAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReadDetailFragment extends BaseDialogFragment {
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.rv_progress)
    RecyclerView mRvProgress;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Read from the "data" argument. If it is missing, only the header click listener is set up
     * and the dialog stays empty.
     */
    private SubQuestionExamListBean subQuestion;
    /**
     * Holds one entry per '#'-separated option. The adapter and the click handler share this list,
     * so select flags changed in the handler show on screen after notifyDataSetChanged.
     */
    private List<ReadDetailBean> options = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_read_detail  ;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }
    @Override
    protected void initViews() {
        mRlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Bundle arguments = getArguments();
        if (arguments!=null){
         subQuestion= (SubQuestionExamListBean) arguments.getSerializable("data");

            // Index of this question among its siblings, 0 when absent. It goes into the ReadEvent
            // and is also handed to the progress strip adapter.
            int position = arguments.getInt("position");
            int size = arguments.getInt("size");
            // When submit is true, clicks are ignored, so the shown answer cannot change.
            boolean submit = arguments.getBoolean("submit", false);
            boolean isLook = arguments.getBoolean("isLook", false);
            if (subQuestion!=null){
                mTvContent.setText(subQuestion.getQName());
                // Each '#'-separated piece becomes one unselected option; for example "x#y#z"
                // gives three rows.
                String[] split = subQuestion.getOptionContent().split("#");
                for (int i = 0; i < split.length; i++) {
                    ReadDetailBean bean=new ReadDetailBean(split[i],false);
                    options.add(bean);
                }
                // The adapter gets localAnswerContent when it is non-empty and
                // getUserAnswerContent() otherwise, so a pick made locally takes precedence over
                // the stored answer. The submit flag and the correct answer are passed along with
                // it.
                ReadDetailAdapter adapter=new ReadDetailAdapter(R.layout.item_read_detail, options, TextUtils.isEmpty(subQuestion.localAnswerContent) ? subQuestion.getUserAnswerContent() : subQuestion.localAnswerContent,
                        submit, subQuestion.getAnswerContent());
                mRvLayout.setLayoutManager(new LinearLayoutManager(getContext()));
                mRvLayout.setAdapter(adapter);
                // In look-only mode no click listener is attached and the progress strip is never
                // filled.
                if (!isLook){
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            if (submit) return;
                            // Tapping the option that is already selected does nothing: no event
                            // is posted and the dialog stays open.
                            if (!options.get(i).select){
                                // Every flag is cleared before the tapped one is set, so at most
                                // one option is ever marked.
                                for (int j = 0; j < options.size(); j++) {
                                    options.get(j).select=false;
                                }
                                options.get(i).select=true;
                                adapter.notifyDataSetChanged();

                                //发送EventBus，通知答案
                                String answer="";
                                // Maps the row index to a letter: 0→"A", 1→"B", 2→"C", 3→"D". Any
                                // higher index posts an empty string.
                                if (i==0){
                                    answer="A";
                                }else  if (i==1){
                                    answer="B";
                                }else  if (i==2){
                                    answer="C";
                                }else  if (i==3){
                                    answer="D";
                                }
                                // The letter travels with the position, so subscribers can tell
                                // which question was answered.
                                EventBus.getDefault().post(new ReadEvent(answer,position));

                                dismiss();
                            }
                        }
                    });
                    // Only the count matters here: size blank entries give the strip one item per
                    // question.
                    List<String> datas1=new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        datas1.add("");
                    }
                    TabWidthAdapter adapter1 = new TabWidthAdapter(R.layout.item_tab_width, datas1, position);
                    // A horizontal layout, so the items form a single row.
                    mRvProgress.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    mRvProgress.setAdapter(adapter1);
                }

            }

        }



    }

}
