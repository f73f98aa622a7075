/*
 * Shows a small centered dialog with an optional message while work runs; back cancels it but
 * outside taps do not.
 */
package com.ly.teacher.lyteacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ly.teacher.lyteacher.R;

/**
 * 加载中
 */
public class LoadingDialog extends Dialog {
    private TextView messageView;
    /**
     * Read only in onCreate, which runs on the first show, so setMessage has to come before that
     * first show() to appear.
     */
    private String message;

    public LoadingDialog(Context context) {
        super(context, R.style.Loading_Dialog);
    }

    /**
     * This method and showIfHidden make repeated calls harmless by skipping a cancel or show that
     * would change nothing.
     */
    public void cancelIfShowing() {
        if (isShowing()) {
            cancel();
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void showIfHidden() {
        if (!isShowing()) {
            show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        messageView = findViewById(R.id.message_view);
        if (message != null) {
            messageView.setText(message);
        }
    }
}
