/*
 * Full-screen dialog with three buttons and an image, each with a setter for its click listener,
 * so the caller decides what every element does. onCreate inflates the layout, zeroes the decor
 * view's padding and stretches the window to MATCH_PARENT in both directions. The views are looked
 * up only in onCreate, so all four setters must be called after show().
 */
package com.ly.teacher.lyteacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ly.teacher.lyteacher.R;

public class MenuDialog extends Dialog {

    private Button thirdButton;
    private Button secondButton;
    private Button firstButton;

    private ImageView imageView;

    private final Context context;

    public MenuDialog(@NonNull Context context) {
        super(context, R.style.NONE_DIALOG);
        this.context = context;
    }

    /**
     * imageView stays null until onCreate, so calling this earlier throws a NullPointerException;
     * the button setters behave the same way.
     */
    public void setImageClickListener(View.OnClickListener listener) {
        imageView.setOnClickListener(listener);
    }

    public void setFirstButtonClickListener(View.OnClickListener listener) {
        firstButton.setOnClickListener(listener);
    }

    public void setSecondButtonClickListener(View.OnClickListener listener) {
        secondButton.setOnClickListener(listener);
    }

    public void setThirdButtonClickListener(View.OnClickListener listener) {
        thirdButton.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_menu, null);
        this.setContentView(v);

        // Zeroing the decor padding together with the MATCH_PARENT width and height below lets the
        // content reach the window edges.
        getWindow().getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        thirdButton = findViewById(R.id.thirdButton);
        secondButton = findViewById(R.id.secondButton);
        firstButton = findViewById(R.id.firstButton);

        imageView = findViewById(R.id.imageView);
    }

}
