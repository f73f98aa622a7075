/*
 * Two-button dialog whose left and right buttons run caller-supplied click listeners;
 * setCancelable(true) lets the back key close it. Both buttons are looked up in onCreate, so set
 * the listeners only after show().
 */
package com.ly.teacher.lyteacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ly.teacher.lyteacher.R;

public class ConfirmDialog extends Dialog {

    private TextView leftButton;
    private TextView rightButton;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.BlockingDialog);
    }

    /**
     * Neither button closes the dialog by itself; any dismissal has to happen inside the listener
     * passed here.
     */
    public void setRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        this.setContentView(R.layout.dialog_confirm);

        leftButton = findViewById(R.id.leftButton);
        rightButton = findViewById(R.id.rightButton);
    }

}
