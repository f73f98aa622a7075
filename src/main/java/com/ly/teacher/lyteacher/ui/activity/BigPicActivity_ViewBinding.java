/*
 * Connects BigPicActivity's mIvPic field to the iv_pic view and clears it again on unbind(). The
 * field points at the PhotoView only between construction and unbind().
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;
import com.ly.teacher.lyteacher.R;

public class BigPicActivity_ViewBinding implements Unbinder {
    private BigPicActivity target;

    @UiThread
    public BigPicActivity_ViewBinding(BigPicActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BigPicActivity_ViewBinding(BigPicActivity target, View source) {
        this.target = target;

        // Throws if iv_pic is missing or is not a PhotoView. The message names the field.
        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BigPicActivity target = this.target;
        // unbind() works only once. The first call drops target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPic = null;
    }
}
