/*
 * Shows a styled dialog where the user picks one of two side-by-side options and confirms with an
 * enter button. Tapping either option highlights it, clears the other option's highlight, swaps
 * both icons and records 0 for the left option or 1 for the right. Tapping enter passes the
 * recorded index to the listener registered through setOnEnterClickListener.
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

public class ChooseAutoDialog extends Dialog {
    private LinearLayout ll_left, ll_right;
    private TextView tv_enter;
    private ImageView mIv_left, mIv_right;

    private OnEnterClickListener mOnEnterClickListener;
    /**
     * Holds 0 until a side is tapped, so confirming without a tap reports the left option.
     */
    private int mSelectPosition = 0;

    public ChooseAutoDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 指定布局
        this.setContentView(R.layout.dialog_fauto);
        // These lookups only succeed after setContentView above, so they must stay below it.
        ll_left = findViewById(R.id.ll_left);
        ll_right = findViewById(R.id.ll_right);
        tv_enter = findViewById(R.id.tv_enter);
        mIv_left = findViewById(R.id.iv_left);
        mIv_right = findViewById(R.id.iv_right);

        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_left.setBackgroundResource(R.drawable.shape_choose_auto_select);
                // Passing resource id 0 removes the background, so only one side looks highlighted
                // at a time.
                ll_right.setBackgroundResource(0);
                mIv_left.setImageResource(R.mipmap.exam_detail_dialog_select_left);
                mIv_right.setImageResource(R.mipmap.exam_detail_dialog_normal_right);
                mSelectPosition = 0;
            }
        });
        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_right.setBackgroundResource(R.drawable.shape_choose_auto_select);
                ll_left.setBackgroundResource(0);
                mIv_left.setImageResource(R.mipmap.exam_detail_dialog_normal_left);
                mIv_right.setImageResource(R.mipmap.exam_detail_dialog_select_right);
                mSelectPosition = 1;
            }
        });

        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, enter taps do nothing; the dialog also never
                // dismisses itself here.
                if (mOnEnterClickListener != null) {
                    mOnEnterClickListener.onClick(mSelectPosition);
                }
            }
        });
    }

    public interface OnEnterClickListener {
        void onClick(int position);
    }

    /**
     * Can be set before or after show, because the enter handler reads the field at click time.
     */
    public void setOnEnterClickListener(OnEnterClickListener onEnterClickListener) {
        this.mOnEnterClickListener = onEnterClickListener;
    }

}
