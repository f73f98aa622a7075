/*
 * Bottom-anchored grading sheet with a two-column grid of score labels, a comment field and a
 * confirm button. setScores copies the labels and the selected index, and updates the button and
 * adapter once the views exist. Tapping a grid item stores its position and refreshes the button.
 * Confirm passes selectedIndex to the OnConfirmListener without closing the dialog, and -1 means
 * nothing is chosen.
 */
package com.ly.teacher.lyteacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.adapter.SelectableTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScoreDialog extends Dialog {

    private TextView confirmButton;
    private RecyclerView optionList;
    private EditText commentInput;

    private SelectableTextAdapter scoreAdapter;

    private List<String> scores = new ArrayList<>();

    private final Context context;

    private int selectedIndex = -1;

    private OnConfirmListener confirmListener;

    public ScoreDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;

        // Window features must be requested before content is set, so this runs in the constructor
        // ahead of setContentView in onCreate; the bottom gravity anchors the window to the
        // screen's lower edge.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * commentInput is found in onCreate, so getComment and setComment throw a NullPointerException
     * before the dialog is first shown.
     */
    public String getComment() {
        return commentInput.getText().toString();
    }

    public void setComment(String comment) {
        commentInput.setText(comment);
    }

    /**
     * Works before or after show(): the null checks skip view updates until onCreate, which then
     * applies selectedIndex to the new adapter. The caller's list is copied into scores, the list
     * the adapter holds, so later edits to the caller's list don't show up.
     */
    public void setScores(List<String> scores, int selectedIndex) {
        this.scores.clear();
        this.scores.addAll(scores);

        this.selectedIndex = selectedIndex;

        if (confirmButton != null) {
            // A chosen index gets the enabled background and the text 确认评分; -1 gets the disabled
            // background and 修改评分.
            if (this.selectedIndex != -1) {
                confirmButton.setBackgroundResource(R.drawable.bg_score_confirm_enabled);
                confirmButton.setText("确认评分");
            } else {
                confirmButton.setBackgroundResource(R.drawable.bg_score_confirm_disabled);
                confirmButton.setText("修改评分");
            }
        }

        if (scoreAdapter != null) {
            scoreAdapter.setSelectedPosition(selectedIndex);
            scoreAdapter.notifyDataSetChanged();
        }
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void showDialog() {
        this.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        this.setContentView(R.layout.dialog_score);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the window to the full display width in pixels so the sheet spans the screen.
        lp.width = display.getWidth(); //设置宽度
        getWindow().setAttributes(lp);

        optionList = findViewById(R.id.optionList);
        confirmButton = findViewById(R.id.confirmButton);
        commentInput = findViewById(R.id.commentInput);

        scoreAdapter = new SelectableTextAdapter(R.layout.item_selectable_text, scores);
        scoreAdapter.setSelectedPosition(selectedIndex);
        optionList.setLayoutManager(new GridLayoutManager(context, 2));
        optionList.setAdapter(scoreAdapter);
        scoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedIndex = position;

                scoreAdapter.setSelectedPosition(selectedIndex);
                scoreAdapter.notifyDataSetChanged();

                if (selectedIndex != -1) {
                    confirmButton.setBackgroundResource(R.drawable.bg_score_confirm_enabled);
                    confirmButton.setText("确认评分");
                } else {
                    confirmButton.setBackgroundResource(R.drawable.bg_score_confirm_disabled);
                    confirmButton.setText("修改评分");
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after confirm; the listener receives -1 when no score was
                // picked, and nothing happens if no listener is set.
                if (confirmListener != null) {
                    confirmListener.onClick(selectedIndex);
                }
            }
        });
    }

    public interface OnConfirmListener {
        void onClick(int selectedIndex);
    }

}
