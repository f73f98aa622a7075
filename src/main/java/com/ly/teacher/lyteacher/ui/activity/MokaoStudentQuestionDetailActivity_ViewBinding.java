/*
 * Binds the five views of the per-question detail screen, including the tab bar and the pager, to
 * MokaoStudentQuestionDetailActivity. unbind nulls them and may be called only once.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.widget.NoPreloadViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MokaoStudentQuestionDetailActivity_ViewBinding implements Unbinder {
  private MokaoStudentQuestionDetailActivity target;

  @UiThread
  public MokaoStudentQuestionDetailActivity_ViewBinding(MokaoStudentQuestionDetailActivity target) {
    // Looks the views up under the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MokaoStudentQuestionDetailActivity_ViewBinding(MokaoStudentQuestionDetailActivity target,
      View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    // The lookup throws if the tab view is not a MagicIndicator or the viewpager is not a
    // NoPreloadViewPager.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoPreloadViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MokaoStudentQuestionDetailActivity target = this.target;
    // Stops a second unbind, since target was nulled by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvBack = null;
    target.mTvHead = null;
    target.mRlHead = null;
    target.mTab = null;
    target.mViewpager = null;
  }
}
