/*
 * Connects PdfHomeworkActivity's layout to six view fields and sends clicks on iv_back and
 * tv_baogao to the activity's onViewClicked method. The constructor finds each id under the source
 * view, checks its class and stores it. The two clickable views are also kept here so unbind can
 * detach their listeners. unbind clears all fields and listeners, and throws if it is called a
 * second time.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class PdfHomeworkActivity_ViewBinding implements Unbinder {
  private PdfHomeworkActivity target;

  private View view2131296690;

  /**
   * Holds the tv_baogao view solely so unbind can remove its click listener.
   */
  private View view2131297642;

  @UiThread
  public PdfHomeworkActivity_ViewBinding(PdfHomeworkActivity target) {
    // The decor view is searched, so the content view must be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfHomeworkActivity_ViewBinding(final PdfHomeworkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    // The recycler element must be an androidx RecyclerView, or the cast check throws.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_baogao, "field 'mTvBaogao' and method 'onViewClicked'");
    target.mTvBaogao = Utils.castView(view, R.id.tv_baogao, "field 'mTvBaogao'", TextView.class);
    view2131297642 = view;
    // Both listeners forward to onViewClicked, which must tell iv_back from tv_baogao by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This screen binds its title to the tv_title id.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfHomeworkActivity target = this.target;
    // Guards against a second unbind; target is nulled next to mark the binding cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRlHead = null;
    target.mRecycler = null;
    target.mTvBaogao = null;
    target.mTvTitle = null;
    target.mTvNodata = null;

    // Removing the listeners releases the activity, which the anonymous listeners capture, from
    // the views.
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131297642.setOnClickListener(null);
    view2131297642 = null;
  }
}
