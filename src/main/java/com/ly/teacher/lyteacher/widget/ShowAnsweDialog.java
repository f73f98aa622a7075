/*
 * Lists sub-question answers in a vertical RecyclerView inside a dialog that a close icon cancels.
 * onCreate builds PicAnswerAdapter over mList, and setData later refills that same list object in
 * place and notifies the adapter. setData must therefore follow the first show, when the adapter
 * exists.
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
import com.ly.teacher.lyteacher.bean.AnswerListBean;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.ui.adapter.PicAnswerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowAnsweDialog extends Dialog {

    private final Context context;
    private List<SubQuestionListBean> mList = new ArrayList<>();
    private PicAnswerAdapter mPicAnswerAdapter;
    private List<AnswerListBean> mData;

    public ShowAnsweDialog(@NonNull Context context) {
        super(context,R.style.CustomDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showanswer_dialog);
        ImageView ivClose = findViewById(R.id.iv_close);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        mPicAnswerAdapter = new PicAnswerAdapter(R.layout.item_pic_answer, mList);
        LinearLayoutManager llm = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(mPicAnswerAdapter);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss() so that any cancel listener set on the dialog
                // also fires.
                cancel();
            }
        });
    }

    /**
     * 设置数据
     */
    public void setData(List<SubQuestionListBean> list){
        // Clearing first replaces the rows instead of appending to them; an empty list leaves the
        // dialog showing no rows.
        mList.clear();
        mList.addAll(list);
        mPicAnswerAdapter.notifyDataSetChanged();
    }
}
