/*
 * Listens to an Animator for the option at one position of an ExamDetailFragment. When the
 * animator ends, it re-enables clicking and reveals mLlOption with a 200 ms scale-in whose end is
 * handled by OptionRevealEndListener.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.animation.Animator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

class OptionRevealAnimatorListener implements Animator.AnimatorListener {

    final ExamDetailFragment fragment;
    /**
     * Index into the fragment's mClickList, read by both nested listeners.
     */
    final int position;

    OptionRevealAnimatorListener(ExamDetailFragment fragment, final int position) {
        this.fragment = fragment;
        this.position = position;

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.mCanClick = true;
        AnimationSet animationSet = new AnimationSet(true);
        // The four-argument constructor pivots at the view's top-left corner, so mLlOption grows
        // from 30% to full size out from that corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 0.3f, 1.0f);
        scaleAnimation.setDuration(200);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);

        fragment.mLlOption.setVisibility(View.VISIBLE);
        fragment.mLlOption.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new OptionRevealEndListener(this));
        animationSet.setAnimationListener(new ClickRootHideListener(this));
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
