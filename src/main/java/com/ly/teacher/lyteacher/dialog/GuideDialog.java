/*
 * Full-screen guide overlay dialog: onCreate inflates the guide layout into a transparent window,
 * and a click on the guide area stores a true "isClick" preference and closes the dialog, while
 * the confirm text view takes a listener supplied by the caller.
 */
package com.ly.teacher.lyteacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

public class GuideDialog extends Dialog
{

    /**
     * Kept from the constructor so the click handler writes the preference with the same context
     * the dialog was built with.
     */
    private final Context context;
    private TextView confirmButton;

    public GuideDialog(@NonNull Context context)
    {
        super(context);
        this.context = context;
    }

    /**
     * confirmButton is only looked up in onCreate, so this has to be called after the dialog has
     * been created, for instance after show().
     */
    public void setConfirmListener(View.OnClickListener onClickListener)
    {
        confirmButton.setOnClickListener(onClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, which is why this comes
        // before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.guide_dialog_layout, null);
        setContentView(contentView);
        //使得对话框背景为透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT in both directions makes the transparent window cover the whole screen, so
        // the guide layout can act as a full overlay.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(contentView);
        RelativeLayout rl = findViewById(R.id.rl_guide);
        rl.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PrefsHelper.putBoolean(context, "isClick", true);
                dismiss();
            }
        });
        confirmButton = findViewById(R.id.confirm_tv);
    }
}
