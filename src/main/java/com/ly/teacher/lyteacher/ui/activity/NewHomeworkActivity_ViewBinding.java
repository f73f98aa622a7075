/*
 * Connects NewHomeworkActivity's views to its fields and sends clicks on four of them to
 * onViewClicked. The constructor finds each required view in source and casts it to the field's
 * type. For back, delete, grasp and feedback it also keeps the view and attaches a debouncing
 * listener. unbind can run only once: it forgets the target, nulls all eleven view fields and
 * detaches the four listeners, and a second call throws.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class NewHomeworkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private NewHomeworkActivity target;

  /**
   * The four held views are the clickable ones, kept so unbind can clear their listeners; each
   * also sits in an activity field.
   */
  private View view2131296690;

  private View view2131297712;

  private View view2131297767;

  private View view2131297745;

  @UiThread
  public NewHomeworkActivity_ViewBinding(NewHomeworkActivity target) {
    // Searching from the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHomeworkActivity_ViewBinding(final NewHomeworkActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at once, with the field and method named in
    // the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296690 = view;
    // Every listener calls the same onViewClicked, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    view2131297712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grasp, "field 'mTvGrasp' and method 'onViewClicked'");
    target.mTvGrasp = Utils.castView(view, R.id.tv_grasp, "field 'mTvGrasp'", TextView.class);
    view2131297767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    target.mVpLayout = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'mVpLayout'", ViewPager.class);
    target.mIvPing = Utils.findRequiredViewAsType(source, R.id.iv_ping, "field 'mIvPing'", ImageView.class);
    target.mTvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'mTvMs'", TextView.class);
    target.mTvNonet = Utils.findRequiredViewAsType(source, R.id.tv_nonet, "field 'mTvNonet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'mTvFeedback' and method 'onViewClicked'");
    target.mTvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'mTvFeedback'", TextView.class);
    view2131297745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    // mViews is a plain View, so it is only looked up, with no type cast.
    target.mViews = Utils.findRequiredView(source, R.id.views, "field 'mViews'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeworkActivity target = this.target;
    // A null target means unbind already ran. It is nulled first so that a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvVip = null;
    target.mTvDelete = null;
    target.mTvGrasp = null;
    target.mVpLayout = null;
    target.mIvPing = null;
    target.mTvMs = null;
    target.mTvNonet = null;
    target.mTvFeedback = null;
    target.mViews = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131297767.setOnClickListener(null);
    view2131297767 = null;
    view2131297745.setOnClickListener(null);
    view2131297745 = null;
  }
}
