/*
 * Connects DoubleNewTaskActivity to its layout. The two-argument constructor looks up each view by
 * id in a source view and stores it in the activity's matching field. Seven of those views also
 * get a click listener that forwards to target.onViewClicked, so one handler in the activity tells
 * them apart by the clicked view. Those seven views are also kept in fields of this class, and
 * unbind uses them to remove the listeners after nulling the activity's fields. Binding must
 * happen on the UI thread before the fields are read, and unbind may run only once.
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

public class DoubleNewTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and nulled first in unbind, which is
   * how a second unbind is detected.
   */
  private DoubleNewTaskActivity target;

  /**
   * This field and the ones below hold the clickable views, one per listener, so unbind can remove
   * the listeners it attached; views without a listener are not kept here.
   */
  private View view2131296690;

  private View view2131296699;

  private View view2131297641;

  private View view2131297994;

  private View view2131297835;

  private View view2131297820;

  private View view2131297988;

  @UiThread
  public DoubleNewTaskActivity_ViewBinding(DoubleNewTaskActivity target) {
    // With no source given, lookups search the window's decor view, which is the whole activity
    // layout, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoubleNewTaskActivity_ViewBinding(final DoubleNewTaskActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not in the layout, findRequiredView fails with an exception that includes this
    // description, so a layout missing any of these ids cannot be bound; castView likewise reports
    // a view of the wrong class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296690 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener here calls the same onViewClicked and passes the clicked view, so the
        // activity can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step and keeps no extra reference here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'mIvChange' and method 'onViewClicked'");
    target.mIvChange = Utils.castView(view, R.id.ivChange, "field 'mIvChange'", ImageView.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'mRlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_backUnit, "field 'mTvBackUnit' and method 'onViewClicked'");
    target.mTvBackUnit = Utils.castView(view, R.id.tv_backUnit, "field 'mTvBackUnit'", TextView.class);
    view2131297641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unitName, "field 'mTvUnitName' and method 'onViewClicked'");
    target.mTvUnitName = Utils.castView(view, R.id.tv_unitName, "field 'mTvUnitName'", TextView.class);
    view2131297994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nextUnit, "field 'mTvNextUnit' and method 'onViewClicked'");
    target.mTvNextUnit = Utils.castView(view, R.id.tv_nextUnit, "field 'mTvNextUnit'", TextView.class);
    view2131297835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_module, "field 'mTvModule' and method 'onViewClicked'");
    target.mTvModule = Utils.castView(view, R.id.tv_module, "field 'mTvModule'", TextView.class);
    view2131297820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    view2131297988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two RecyclerViews and the hint text are only stored; their adapters and contents are
    // left to the activity.
    target.mRvExam = Utils.findRequiredViewAsType(source, R.id.rvExam, "field 'mRvExam'", RecyclerView.class);
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'mRvVideo'", RecyclerView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because the field is cleared before the activity's view fields are nulled
    // through it.
    DoubleNewTaskActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so a repeat call hits the check above.
    this.target = null;

    // Nulling the activity's fields lets the views be released while the activity object lives on;
    // activity code that runs after this must expect these fields to be null.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvChange = null;
    target.mRlHead = null;
    target.mTvBackUnit = null;
    target.mTvUnitName = null;
    target.mTvNextUnit = null;
    target.mTvModule = null;
    target.mTvType = null;
    target.mRvExam = null;
    target.mRvVideo = null;
    target.mTvHint = null;

    // Removing each listener detaches the anonymous listener, which holds the activity, from the
    // view; the field is then nulled so this binding no longer holds the view either.
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131297641.setOnClickListener(null);
    view2131297641 = null;
    view2131297994.setOnClickListener(null);
    view2131297994 = null;
    view2131297835.setOnClickListener(null);
    view2131297835 = null;
    view2131297820.setOnClickListener(null);
    view2131297820 = null;
    view2131297988.setOnClickListener(null);
    view2131297988 = null;
  }
}
