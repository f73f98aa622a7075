/*
 * Connects TaskActivity's view fields to the views in its layout and sends clicks on fourteen
 * views to the activity's single onViewClicked(View) handler. The constructor looks up each view
 * by resource id under a source view tree and stores it in the matching field of the target. For
 * each clickable view it also installs a debouncing listener that forwards the click. Those
 * clickable views are also kept in private fields so that unbind can later detach their listeners.
 * unbind runs at most once, after which the target's view fields and this object's references are
 * all null.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class TaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is also how a second unbind
   * call is detected.
   */
  private TaskActivity target;

  /**
   * Each View field of this kind holds a view that got a click listener; it is read only by
   * unbind, to remove that listener.
   */
  private View changeClick;

  private View chooseClick;

  private View previewClick;

  private View enterClick;

  private View bookClick;

  private View stageClick;

  private View backUnitClick;

  private View nextUnitClick;

  private View bottomClick;

  private View chooseAllClick;

  private View reviewClick;

  private View useDescClick;

  private View closeClick;

  private View shetuanClick;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // Binds against the window's decor view, the root of the whole content hierarchy, so the
    // activity's layout must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'mTvBook'", TextView.class);
    // view is reused for each clickable view: it is found once, cast into the target field,
    // remembered for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'mTvChange' and method 'onViewClicked'");
    target.mTvChange = Utils.castView(view, R.id.tv_change, "field 'mTvChange'", TextView.class);
    changeClick = view;
    // After one click is dispatched, the debouncing listener drops further clicks on any view
    // using it until the main thread runs a posted reset, so a quick double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same method, so onViewClicked must tell the
        // source apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'mTvChoose' and method 'onViewClicked'");
    target.mTvChoose = Utils.castView(view, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
    chooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecycler_subject = Utils.findRequiredViewAsType(source, R.id.recycler_subject, "field 'mRecycler_subject'", RecyclerView.class);
    target.mTvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'mTvChooseNum'", TextView.class);
    target.mTvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'mTvCompleteTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'mTvPreview' and method 'onViewClicked'");
    target.mTvPreview = Utils.castView(view, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
    previewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onViewClicked'");
    target.mTvEnter = Utils.castView(view, R.id.tv_enter, "field 'mTvEnter'", TextView.class);
    enterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book, "field 'mLlBook' and method 'onViewClicked'");
    target.mLlBook = Utils.castView(view, R.id.ll_book, "field 'mLlBook'", LinearLayout.class);
    bookClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The quoted description always repeats the field name, whatever its naming style, so a failed
    // lookup points at the right field.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
    target.ll_bookList = Utils.findRequiredViewAsType(source, R.id.ll_bookList, "field 'll_bookList'", LinearLayout.class);
    target.ll_sm = Utils.findRequiredViewAsType(source, R.id.ll_sm, "field 'll_sm'", LinearLayout.class);
    target.mLlUseDesc = Utils.findRequiredViewAsType(source, R.id.ll_use_desc, "field 'mLlUseDesc'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type at that id is accepted; mLineStage and
    // mUnderLine are bound the same way.
    target.mLineContent = Utils.findRequiredView(source, R.id.line_content, "field 'mLineContent'");
    view = Utils.findRequiredView(source, R.id.tv_stage, "field 'mTvStage' and method 'onViewClicked'");
    target.mTvStage = Utils.castView(view, R.id.tv_stage, "field 'mTvStage'", TextView.class);
    stageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_backUnit, "field 'tv_backUnit' and method 'onViewClicked'");
    target.tv_backUnit = Utils.castView(view, R.id.tv_backUnit, "field 'tv_backUnit'", TextView.class);
    backUnitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nextUnit, "field 'tv_nextUnit' and method 'onViewClicked'");
    target.tv_nextUnit = Utils.castView(view, R.id.tv_nextUnit, "field 'tv_nextUnit'", TextView.class);
    nextUnitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlStage = Utils.findRequiredViewAsType(source, R.id.ll_stage, "field 'mLlStage'", LinearLayout.class);
    target.mLineStage = Utils.findRequiredView(source, R.id.line_stage, "field 'mLineStage'");
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'mTvTask'", TextView.class);
    target.mUnderLine = Utils.findRequiredView(source, R.id.line_bottom, "field 'mUnderLine'");
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom' and method 'onViewClicked'");
    target.mLlBottom = Utils.castView(view, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    bottomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlStageList = Utils.findRequiredViewAsType(source, R.id.ll_stage_list, "field 'mLlStageList'", LinearLayout.class);
    // Resource id tv_choose_all fills field tv_chooseAll; the id and the field name differ, so
    // renaming either means checking the other.
    view = Utils.findRequiredView(source, R.id.tv_choose_all, "field 'tv_chooseAll' and method 'onViewClicked'");
    target.tv_chooseAll = Utils.castView(view, R.id.tv_choose_all, "field 'tv_chooseAll'", TextView.class);
    chooseAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'tv_review' and method 'onViewClicked'");
    target.tv_review = Utils.castView(view, R.id.tv_review, "field 'tv_review'", TextView.class);
    reviewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_desc, "field 'tv_use_desc' and method 'onViewClicked'");
    target.tv_use_desc = Utils.castView(view, R.id.tv_use_desc, "field 'tv_use_desc'", TextView.class);
    useDescClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.rv_homework = Utils.findRequiredViewAsType(source, R.id.rv_homework, "field 'rv_homework'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // ll_close2 and tv_shetuan get only a listener and no target field, so the activity reacts to
    // their clicks but never holds them.
    view = Utils.findRequiredView(source, R.id.ll_close2, "method 'onViewClicked'");
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shetuan, "method 'onViewClicked'");
    shetuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field before any other work means a second call
    // sees null and throws instead of running twice.
    TaskActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the target's view fields means the activity no longer references these views after
    // unbind.
    target.mIvBack = null;
    target.mRlHead = null;
    target.mTvBook = null;
    target.mTvChange = null;
    target.mTvChoose = null;
    target.mRecycler_subject = null;
    target.mTvChooseNum = null;
    target.mTvCompleteTime = null;
    target.mTvPreview = null;
    target.mTvEnter = null;
    target.mLlBook = null;
    target.ll_root = null;
    target.ll_bookList = null;
    target.ll_sm = null;
    target.mLlUseDesc = null;
    target.mLineContent = null;
    target.mTvStage = null;
    target.tv_backUnit = null;
    target.tv_nextUnit = null;
    target.mLlStage = null;
    target.mLineStage = null;
    target.mTvTask = null;
    target.mUnderLine = null;
    target.mLlBottom = null;
    target.mLlStageList = null;
    target.tv_chooseAll = null;
    target.tv_review = null;
    target.tv_use_desc = null;
    target.ll_list = null;
    target.rv_homework = null;
    target.tv_title = null;

    // Each listener is removed because the anonymous listeners capture target; left on the views,
    // they would still reach the activity.
    changeClick.setOnClickListener(null);
    changeClick = null;
    chooseClick.setOnClickListener(null);
    chooseClick = null;
    previewClick.setOnClickListener(null);
    previewClick = null;
    enterClick.setOnClickListener(null);
    enterClick = null;
    bookClick.setOnClickListener(null);
    bookClick = null;
    stageClick.setOnClickListener(null);
    stageClick = null;
    backUnitClick.setOnClickListener(null);
    backUnitClick = null;
    nextUnitClick.setOnClickListener(null);
    nextUnitClick = null;
    bottomClick.setOnClickListener(null);
    bottomClick = null;
    chooseAllClick.setOnClickListener(null);
    chooseAllClick = null;
    reviewClick.setOnClickListener(null);
    reviewClick = null;
    useDescClick.setOnClickListener(null);
    useDescClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
    shetuanClick.setOnClickListener(null);
    shetuanClick = null;
  }
}
