/*
 * Shows a title, a redemption code behind a fixed label, and a confirm button in a dialog. The
 * views are looked up in onCreate, so setTitleAndCode and setOnConfirmClickListener work only
 * after the dialog has been shown.
 */
package com.ly.teacher.lyteacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ly.teacher.lyteacher.R;

/**
 * 兑换码对话框
 */
public class ExchangeCodeDialog extends Dialog {
    private TextView titleText, codeText, confirmText;

    public ExchangeCodeDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    public void setTitleAndCode(String title, String code) {
        titleText.setText(title);
        codeText.setText("兑换码：" + code);
    }

    /**
     * The dialog does not close itself on confirm; the listener has to dismiss it if that is
     * wanted.
     */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmText.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_code);
        titleText = findViewById(R.id.title);
        codeText = findViewById(R.id.code);
        confirmText = findViewById(R.id.confirm);

    }
}
