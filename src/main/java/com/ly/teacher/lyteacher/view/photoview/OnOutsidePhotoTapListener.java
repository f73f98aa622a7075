package com.ly.teacher.lyteacher.view.photoview;

import android.widget.ImageView;

/**
 * Listener for taps on the view that miss the photo.
 */
public interface OnOutsidePhotoTapListener {
    /**
     * The outside of the photo has been tapped
     */
    void onOutsidePhotoTap(ImageView imageView);
}
