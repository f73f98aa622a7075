/*
 * Two-option chooser dialog: tapping either option highlights it, swaps both icons and records its
 * index, and the confirm button reports the current index to the registered listener without
 * closing the dialog.
 */
package com.ly.teacher.lyteacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ly.teacher.lyteacher.R;

public class SelectDialog extends Dialog
{


    /**
     * Index of the chosen option, 0 for the first and 1 for the second; it starts at 0, so
     * confirming without tapping reports the first option.
     */
    private int selected = 0;
    private OnSelectListener listener;
    private LinearLayout firstOption;
    private LinearLayout secondOption;
    private TextView confirmButton;
    private ImageView firstIcon;
    private ImageView secondIcon;

    public SelectDialog(@NonNull Context context)
    {
        super(context, R.style.DialogOutLayout);
    }

    /**
     * Callback that receives the selected index, 0 or 1, when confirm is pressed.
     */
    public interface OnSelectListener
    {
        void onClick(int which);
    }

    public void setListener(OnSelectListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiazhang_dialog_layout);
        firstOption = findViewById(R.id.ll_1);
        secondOption = findViewById(R.id.ll_2);
        confirmButton = findViewById(R.id.confirm_tv);
        firstIcon = findViewById(R.id.icon_1);
        secondIcon = findViewById(R.id.icon_2);
        firstOption.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Selecting the first option puts the border on it, uses background resource 0 to
                // clear the other border, and switches the icons to the select-left and
                // normal-right pair.
                firstOption.setBackgroundResource(R.drawable.theme_border_layout);
                secondOption.setBackgroundResource(0);
                firstIcon.setImageResource(R.mipmap.exam_detail_dialog_select_left);
                secondIcon.setImageResource(R.mipmap.exam_detail_dialog_normal_right);
                selected = 0;
            }
        });
        secondOption.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Mirrors the first handler, so after any tap exactly one option carries the
                // border and the selected icon.
                secondOption.setBackgroundResource(R.drawable.theme_border_layout);
                firstOption.setBackgroundResource(0);
                firstIcon.setImageResource(R.mipmap.exam_detail_dialog_normal_left);
                secondIcon.setImageResource(R.mipmap.exam_detail_dialog_select_right);
                selected = 1;
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // If no listener is set, confirming does nothing; the dialog stays open either
                // way, so the caller has to dismiss it.
                if (listener != null)
                {
                    listener.onClick(selected);
                }
            }
        });
    }

}
