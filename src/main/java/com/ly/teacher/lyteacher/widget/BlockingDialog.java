/*
 * Modal dialog with a fixed layout that neither the back key nor a touch outside it can dismiss;
 * the caller hooks a click handler onto its container view.
 */
package com.ly.teacher.lyteacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ly.teacher.lyteacher.R;

public class BlockingDialog extends Dialog {

    private FrameLayout container;

    public BlockingDialog(@NonNull Context context) {
        super(context, R.style.BlockingDialog);
    }

    /**
     * container is only assigned in onCreate, so call this after show(); before that, container is
     * null and this throws a NullPointerException.
     */
    public void setContainerClickListener(View.OnClickListener listener) {
        container.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_blocking);

        container = findViewById(R.id.container);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Left empty so the back key does nothing and the dialog stays open.
     */
    @Override
    public void onBackPressed() {
    }
}
