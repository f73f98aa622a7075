/*
 * Non-cancelable dialog listing drafts, where each draft carries a select flag plus beforPosition
 * and currentPosition markers that hold the draft's own index or -1. Tapping an unselected row
 * clears the row marked "before", demotes the current row to "before" and makes the tapped row
 * current, so up to two rows appear selected. The confirm button resets every flag, then re-marks
 * the rows named by the beforePosition and currentPosition fields as last set by setDrafts, and
 * cancels the dialog. The adapter is created in onCreate, so call setDrafts and
 * setCancelClickListener after show().
 */
package com.ly.teacher.lyteacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.WritingDetailBean;
import com.ly.teacher.lyteacher.ui.adapter.WritingDraftAdapter;

import java.util.ArrayList;
import java.util.List;

public class DraftPickerDialog extends Dialog {

    private TextView confirmButton;
    private TextView cancelButton;

    private RecyclerView draftList;

    private WritingDraftAdapter draftAdapter;

    private List<WritingDetailBean.DataBean.DraftsBean> drafts = new ArrayList<>();

    private final Context context;

    /**
     * Filled by setDrafts: for each marker, the last item whose value isn't -1 wins, and both
     * fields stay 0 when no item carries a marker.
     */
    private int beforePosition;
    private int currentPosition;

    public DraftPickerDialog(@NonNull Context context) {
        super(context, R.style.BlockingDialog);
        this.context = context;
    }

    /**
     * Example: a list whose item 1 has beforPosition 1 and item 3 has currentPosition 3 sets
     * beforePosition=1 and currentPosition=3.
     */
    public void setDrafts(List<WritingDetailBean.DataBean.DraftsBean> list) {
        drafts.clear();
        for (int i = 0; i < list.size(); i++) {
            WritingDetailBean.DataBean.DraftsBean item = list.get(i);
            if (item.getBeforPosition() != -1) {
                beforePosition = item.getBeforPosition();
            }
            if (item.getCurrentPosition() != -1) {
                currentPosition = item.getCurrentPosition();
            }
        }

        // drafts is the list the adapter was built with, so it is refilled in place rather than
        // replaced.
        drafts.addAll(list);
        draftAdapter.notifyDataSetChanged();
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_draft_picker);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        confirmButton = findViewById(R.id.okButton);
        cancelButton = findViewById(R.id.cancelButton);

        draftList = findViewById(R.id.optionList);

        draftAdapter = new WritingDraftAdapter(R.layout.item_draft, drafts);
        draftList.setLayoutManager(new LinearLayoutManager(context));
        draftList.setAdapter(draftAdapter);
        draftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WritingDetailBean.DataBean.DraftsBean item = drafts.get(position);
                item.getId();
                boolean isSelect = item.isSelect();
                // Tapping a row that is already selected changes nothing.
                if (!isSelect) {
                    // Example: row 0 is "before" and row 2 is current; tapping row 1 clears row 0,
                    // turns row 2 into "before" (still selected), then row 1 becomes current,
                    // leaving rows 1 and 2 selected.
                    for (int i = 0; i < drafts.size(); i++) {
                        WritingDetailBean.DataBean.DraftsBean draftsBean = drafts.get(i);
                        int beforPosition = draftsBean.getBeforPosition();
                        int currentPosition = draftsBean.getCurrentPosition();
                        if (i == beforPosition) {
                            draftsBean.setSelect(false);
                            draftsBean.setBeforPosition(-1);
                        }
                        if (i == currentPosition) {
                            draftsBean.setCurrentPosition(-1);
                            draftsBean.setBeforPosition(i);
                        }
                    }
                    item.setCurrentPosition(position);
                    item.setSelect(true);
                    draftAdapter.notifyDataSetChanged();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After clearing, only the two saved rows are re-marked; when both fields are 0,
                // row 0 gets both markers, and an empty list makes drafts.get throw
                // IndexOutOfBoundsException.
                for (WritingDetailBean.DataBean.DraftsBean item : drafts) {
                    item.setSelect(false);
                    item.setBeforPosition(-1);
                    item.setCurrentPosition(-1);
                }

                drafts.get(beforePosition).setBeforPosition(beforePosition);
                drafts.get(beforePosition).setSelect(true);
                drafts.get(currentPosition).setCurrentPosition(currentPosition);
                drafts.get(currentPosition).setSelect(true);
                cancel();
            }
        });
    }

}
