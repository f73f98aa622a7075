/*
 * When the scale-in started by OptionRevealAnimatorListener ends, keeps the option layout shown,
 * allows clicks and hides the root view at that position.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.view.animation.Animation;

class OptionRevealEndListener implements Animation.AnimationListener {

    final OptionRevealAnimatorListener parent;

    OptionRevealEndListener(OptionRevealAnimatorListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        parent.fragment.mLlOption.setVisibility(View.VISIBLE);
        parent.fragment.mCanClick = true;
        // INVISIBLE keeps the root's space in the layout, so the views around it do not shift.
        parent.fragment.mClickList.get(parent.position).getLl_root().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
