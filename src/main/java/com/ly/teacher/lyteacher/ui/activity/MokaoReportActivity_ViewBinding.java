/*
 * Binds the report screen's views to MokaoReportActivity fields and routes clicks on four selector
 * layouts to the activity's one onViewClicked handler. The constructor finds each view by id under
 * a root view, casts it and stores it on the target. It also keeps the four clickable views here
 * so that unbind can detach their listeners. unbind may run only once; after it, the target's
 * bound fields are null.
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

public class MokaoReportActivity_ViewBinding implements Unbinder {
  private MokaoReportActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the next three view fields serve
   * the same purpose.
   */
  private View llVersionView;

  private View llGrandeView;

  private View llSearchVersionView;

  private View llSearchGrandeView;

  /**
   * Roots every lookup at the window's decor view, so each id must exist somewhere in the
   * activity's layout.
   */
  @UiThread
  public MokaoReportActivity_ViewBinding(MokaoReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MokaoReportActivity_ViewBinding(final MokaoReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string only names the field in that error message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    // The view is found once and then used twice: it is cast for the field and it receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'mLlVersion' and method 'onViewClicked'");
    target.mLlVersion = Utils.castView(view, R.id.ll_version, "field 'mLlVersion'", LinearLayout.class);
    llVersionView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a quick double tap calls onViewClicked once. All four layouts share
    // onViewClicked, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvGrande = Utils.findRequiredViewAsType(source, R.id.tv_grande, "field 'mTvGrande'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_grande, "field 'mLlGrande' and method 'onViewClicked'");
    target.mLlGrande = Utils.castView(view, R.id.ll_grande, "field 'mLlGrande'", LinearLayout.class);
    llGrandeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSwipRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefreshLayout, "field 'mSwipRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search_version, "field 'mLlSearchVersion' and method 'onViewClicked'");
    target.mLlSearchVersion = Utils.castView(view, R.id.ll_search_version, "field 'mLlSearchVersion'", LinearLayout.class);
    llSearchVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_grande, "field 'mLlSearchGrande' and method 'onViewClicked'");
    target.mLlSearchGrande = Utils.castView(view, R.id.ll_search_grande, "field 'mLlSearchGrande'", LinearLayout.class);
    llSearchGrandeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recycler_unit = Utils.findRequiredViewAsType(source, R.id.recycler_unit, "field 'recycler_unit'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled first, so a second unbind throws instead of
    // running again on cleared fields.
    MokaoReportActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvBack = null;
    target.mTvHead = null;
    target.mRlHead = null;
    target.mTvVersion = null;
    target.mIvLeft = null;
    target.mLlVersion = null;
    target.mTvGrande = null;
    target.mIvRight = null;
    target.mLlGrande = null;
    target.mRecycler = null;
    target.mSwipRefreshLayout = null;
    target.mLlSearchVersion = null;
    target.mLlSearchGrande = null;
    target.recycler_unit = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from the
    // views.
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llGrandeView.setOnClickListener(null);
    llGrandeView = null;
    llSearchVersionView.setOnClickListener(null);
    llSearchVersionView = null;
    llSearchGrandeView.setOnClickListener(null);
    llSearchGrandeView = null;
  }
}
