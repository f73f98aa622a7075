/*
 * Looks up each view a CheckFragment needs in its layout and stores it in the fragment's fields.
 * Clicks on seven views go to the fragment's single onViewClicked handler: the two search rows,
 * the time and class rows, the homework and exam tabs, and tv_recalled_homework. The constructor
 * does all lookups and wiring in one pass on the UI thread. unbind reverses this by nulling every
 * field it set and removing each click listener. The private view references exist only so unbind
 * can reach the views that have listeners, including one the fragment keeps no field for.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class CheckFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive views. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private CheckFragment target;

  /**
   * Kept so unbind can clear the click listener on ll_search_time. The other *Clickable fields and
   * clickableView serve the same purpose for their own views.
   */
  private View searchTimeClickable;

  private View searchClassClickable;

  private View timeClickable;

  private View classClickable;

  private View homeworkClickable;

  private View examClickable;

  private View clickableView;

  @UiThread
  public CheckFragment_ViewBinding(final CheckFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_time, "field 'mLlSearchTime' and method 'onViewClicked'");
    target.mLlSearchTime = Utils.castView(view, R.id.ll_search_time, "field 'mLlSearchTime'", LinearLayout.class);
    searchTimeClickable = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. It passes the
    // clicked view through so onViewClicked can tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_class, "field 'mLlSearchClass' and method 'onViewClicked'");
    target.mLlSearchClass = Utils.castView(view, R.id.ll_search_class, "field 'mLlSearchClass'", LinearLayout.class);
    searchClassClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRvHomework = Utils.findRequiredViewAsType(source, R.id.rv_homework, "field 'mRvHomework'", RecyclerView.class);
    target.mRvExam = Utils.findRequiredViewAsType(source, R.id.rv_exam, "field 'mRvExam'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onViewClicked'");
    target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    timeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'mLlClass' and method 'onViewClicked'");
    target.mLlClass = Utils.castView(view, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
    classClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_SortType = Utils.findRequiredViewAsType(source, R.id.ll_SortType, "field 'll_SortType'", LinearLayout.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_homework, "field 'mTvHomework' and method 'onViewClicked'");
    target.mTvHomework = Utils.castView(view, R.id.tv_homework, "field 'mTvHomework'", TextView.class);
    homeworkClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam, "field 'mTvExam' and method 'onViewClicked'");
    target.mTvExam = Utils.castView(view, R.id.tv_exam, "field 'mTvExam'", TextView.class);
    examClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mSrlHomework = Utils.findRequiredViewAsType(source, R.id.srl_homework, "field 'mSrlHomework'", SwipeRefreshLayout.class);
    target.mSrlExam = Utils.findRequiredViewAsType(source, R.id.srl_exam, "field 'mSrlExam'", SwipeRefreshLayout.class);
    target.mIvExamNull = Utils.findRequiredViewAsType(source, R.id.iv_exam_null, "field 'mIvExamNull'", ImageView.class);
    // tv_recalled_homework is bound only for its click and the fragment has no field for it, so
    // clickableView is the only reference unbind has for detaching its listener.
    view = Utils.findRequiredView(source, R.id.tv_recalled_homework, "method 'onViewClicked'");
    clickableView = view;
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
    CheckFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means later code there sees null rather than views from a
    // discarded layout.
    target.mTvTime = null;
    target.mTvClass = null;
    target.mLlSearchTime = null;
    target.mLlSearchClass = null;
    target.mRvHomework = null;
    target.mRvExam = null;
    target.mLlTime = null;
    target.mLlClass = null;
    target.ll_SortType = null;
    target.iv_left = null;
    target.iv_right = null;
    target.mTvHomework = null;
    target.mTvExam = null;
    target.mTvDesc = null;
    target.mTvNum = null;
    target.mSrlHomework = null;
    target.mSrlExam = null;
    target.mIvExamNull = null;

    // Each anonymous listener captures the fragment, so removing it breaks the link from the view
    // back to the fragment.
    searchTimeClickable.setOnClickListener(null);
    searchTimeClickable = null;
    searchClassClickable.setOnClickListener(null);
    searchClassClickable = null;
    timeClickable.setOnClickListener(null);
    timeClickable = null;
    classClickable.setOnClickListener(null);
    classClickable = null;
    homeworkClickable.setOnClickListener(null);
    homeworkClickable = null;
    examClickable.setOnClickListener(null);
    examClickable = null;
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
