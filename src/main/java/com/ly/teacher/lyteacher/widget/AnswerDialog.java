/*
 * Shows a list of sub-question entries in a dialog with a close icon. onCreate inflates the
 * layout, builds the SubQuestionAdapter over the dialog's own list and wires the close icon to
 * cancel(). setSubQuestions later refills that same list and tells the adapter to redraw, so it
 * must be called only after the dialog has been shown.
 */
package com.ly.teacher.lyteacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.ui.adapter.SubQuestionAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnswerDialog extends Dialog {
    private final Context context;

    /**
     * Owned by the dialog and handed to the adapter by reference, so it is refilled in place
     * rather than replaced, which keeps the adapter seeing it.
     */
    private List<SubQuestionListBean> subQuestions;

    private SubQuestionAdapter adapter;

    public AnswerDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        subQuestions = new ArrayList<>();
        this.context = context;
    }

    /**
     * Copies the given items into the shared list. An empty list clears the display, and a null
     * argument throws from addAll.
     */
    public void setSubQuestions(List<SubQuestionListBean> subQuestions) {
        this.subQuestions.clear();
        this.subQuestions.addAll(subQuestions);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_answer);
        ImageView close = findViewById(R.id.close);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new SubQuestionAdapter(R.layout.item_subquestion, subQuestions);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }
}
