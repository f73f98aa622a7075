/*
 * Connects EasyPracticeListActivity to its layout. The constructor looks up seven views by id in
 * the source view and stores them in the activity's fields, and it gives the back icon and the
 * create button listeners that both forward to onViewClicked. The create button has no field in
 * the activity and is kept only here, next to the back icon, so that unbind can remove both
 * listeners after nulling the activity's fields.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class EasyPracticeListActivity_ViewBinding implements Unbinder {
  private EasyPracticeListActivity target;

  private View view2131296690;

  private View view2131297793;

  @UiThread
  public EasyPracticeListActivity_ViewBinding(EasyPracticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EasyPracticeListActivity_ViewBinding(final EasyPracticeListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'mRlHead'", RelativeLayout.class);
    // lineTop is stored as a plain View, so no cast is needed and findRequiredView is used
    // directly.
    target.mLineTop = Utils.findRequiredView(source, R.id.lineTop, "field 'mLineTop'");
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SwipeRefreshLayout.class);
    // Only the click is bound here, so the description names just the method; a missing id still
    // makes the binding fail.
    view = Utils.findRequiredView(source, R.id.tvCreateExam, "method 'onViewClicked'");
    view2131297793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyPracticeListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRlHead = null;
    target.mLineTop = null;
    target.mLlNull = null;
    target.mRecycler = null;
    // After this, srl_layout is null, which is why the activity's stopRefresh checks it before
    // use.
    target.srl_layout = null;

    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131297793.setOnClickListener(null);
    view2131297793 = null;
  }
}
