/*
 * Shows a full-screen dialog with a transparent window background, inflated from a layout. Tapping
 * anywhere on the root layout stores true under the "isClick" key through PrefsHelper and closes
 * the dialog. Callers attach their own enter-button handler with setEnterButton once the dialog
 * has been created.
 */
package com.ly.teacher.lyteacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

public class ExamFirstDialog extends Dialog {

    private ImageView mIv_src, mIv_close;
    private final Context context;
    private TextView mtv_enter;

    public ExamFirstDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before any content is set, or the window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_full_screen_exam, null);
        this.setContentView(rootView);
        // 透明背景配合下一行的 MATCH_PARENT 尺寸，让布局铺满整个屏幕。
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去除默认边框
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.setContentView(rootView);
        RelativeLayout ll_root = findViewById(R.id.ll_root);
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击后仅第一次显示该提示框
                PrefsHelper.putBoolean(context, "isClick", true);
                dismiss();
            }
        });
        mtv_enter = findViewById(R.id.tv_enter);

    }

    /**
     * mtv_enter stays null until onCreate runs, which happens on the first show(), so this must be
     * called after show.
     */
    public void setEnterButton(View.OnClickListener onClickListener) {
        mtv_enter.setOnClickListener(onClickListener);
    }

}
