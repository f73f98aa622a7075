package me.alnerix.imaging;

import android.content.Context;

import com.ly.teacher.lyteacher.ui.activity.DrawPictureActivity;

/**
 * Opens the pictures for annotating. filePath holds the local paths joined with ',', position the
 * page shown first.
 */
public class TRSPictureEditor {

    /**
     * The style the projection screens ask for (the width the classroom PC lays pictures out at).
     */
    private static int sStyle;

    public static void setStyle(int style) {
        sStyle = style;
    }

    public static void edit(Context context, String filePath, int position) {
        DrawPictureActivity.show(context, filePath, position);
    }
}
