/*
 * Shows a cancelable dialog holding a WheelView filled with three fixed strings built in onCreate,
 * with the first entry chosen at the start; no method here reads the choice back.
 */
package com.ly.teacher.lyteacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelViewDialog extends Dialog {
    private WheelView mWheel_view;

    public WheelViewDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.dialog_wheelview);
        mWheel_view = findViewById(R.id.wheel_view);
        List<String> list = new ArrayList<>();
        list.add("我是你爸爸");
        list.add("我是你弟弟");
        list.add("我是你姐姐");
        // Index 0 makes the first list entry the starting position; the list is local, so no other
        // method can change the items.
        mWheel_view.setItems(list, 0);
    }
}
