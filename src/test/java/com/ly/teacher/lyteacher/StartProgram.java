/*
 * Launches SplashActivity with the Backend running and lets the main looper run through the
 * splash's delayed steps. It then takes the screen: the dialog of a DialogFragment if one is
 * showing, otherwise the activity's window. The visible texts are printed, the screen is drawn at
 * 480×800 into a PNG file, and the test fails if the expected title is missing.
 */
package com.ly.teacher.lyteacher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ly.teacher.lyteacher.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): the host creates MyApplication from the manifest and launches
 * SplashActivity with the stand-in backend running; prints what the first screen shows and
 * writes app/target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // 25 rounds of 40 ms sleep and idle give the backend's answers time to arrive. Then
            // the looper clock is moved 2100 ms ahead, so messages delayed up to then run.
            for (int i = 0; i < 25; i++) {
                Thread.sleep(40);
                shadowOf(Looper.getMainLooper()).idle();
            }
            ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
            View screen = splash.getWindow().getDecorView();
            // When more than one DialogFragment has a dialog, the last one in the list is drawn.
            for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
                Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (d != null) screen = d.getWindow().getDecorView();
            }
            StringBuilder texts = new StringBuilder();
            collect(screen, texts);
            System.out.println("First screen shows:\n" + texts);
            // The screen is measured and laid out at exactly the bitmap's size before drawing.
            // NATIVE graphics mode makes the drawing produce real pixels.
            screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative, so it is resolved against the working directory the tests run
            // in.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
            assertTrue(texts.toString().contains("《隐私政策》"));
        } finally {
            backend.stop();
        }
    }

    /**
     * Depth-first: every visible TextView with text adds one line, indented by two spaces.
     */
    private static void collect(View v, StringBuilder texts) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            texts.append("  ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
