package me.alnerix.imaging.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The editor's canvas (image_canvas in image_fragment_edit). IMGEditBaseFragment only sets the
 * picture on it, so it is an image view.
 */
public class IMGView extends AppCompatImageView {

    public IMGView(Context context) {
        super(context);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
