/*
 * Animation listener that hides the root view of the item at the parent listener's position in
 * mClickList once the animation it is attached to ends.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.view.animation.Animation;

class ClickRootHideListener implements Animation.AnimationListener {

    final OptionRevealAnimatorListener parent;

    ClickRootHideListener(final OptionRevealAnimatorListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE, not GONE, so the item keeps its layout space.
        parent.fragment.mClickList.get(parent.position).getLl_root().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
