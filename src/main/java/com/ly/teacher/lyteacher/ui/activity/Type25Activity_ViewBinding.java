/*
 * Connects Type25Activity's view fields to its layout and sends clicks on seven views to the
 * activity's onViewClicked(View). The constructor resolves each resource id under a source view
 * and assigns the result to the target's field. For the back, sm, delete, gongbu, start-time,
 * end-time and buzhi views it also installs a debouncing listener and keeps the view in a private
 * field. unbind reverses this once: it nulls every view field on the activity, then detaches and
 * drops the seven listeners.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.EditText;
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

public class Type25Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; because of this, a second unbind call throws.
   */
  private Type25Activity target;

  /**
   * These seven fields exist only so unbind can clear the click listeners the constructor
   * installed.
   */
  private View backClick;

  private View smClick;

  private View deleteClick;

  private View gongbuClick;

  private View startTimeClick;

  private View endTimeClick;

  private View buzhiClick;

  @UiThread
  public Type25Activity_ViewBinding(Type25Activity target) {
    // Uses the window's decor view as the search root, so this constructor works only once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Type25Activity_ViewBinding(final Type25Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used for views that are both fields and click
    // targets; the description names both field and method, so either failure reads clearly.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backClick = view;
    // Clicks are debounced: after one is dispatched, others are dropped until the main thread runs
    // the listener's reset, so rapid taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call onViewClicked, which has to branch on v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sm, "field 'mTvSm' and method 'onViewClicked'");
    target.mTvSm = Utils.castView(view, R.id.tv_sm, "field 'mTvSm'", TextView.class);
    smClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no listener go through findRequiredViewAsType, which finds and casts in one call.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    deleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", RelativeLayout.class);
    target.mTvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'mTvUp'", TextView.class);
    target.mRvUp = Utils.findRequiredViewAsType(source, R.id.rv_up, "field 'mRvUp'", RecyclerView.class);
    target.mLlUp = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'mLlUp'", RelativeLayout.class);
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    target.mLlCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'mLlCount'", LinearLayout.class);
    target.mEtStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'mEtStart'", EditText.class);
    target.mEtEnd = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'mEtEnd'", EditText.class);
    target.mLlRange = Utils.findRequiredViewAsType(source, R.id.ll_range, "field 'mLlRange'", LinearLayout.class);
    // et_type is cast to TextView, not EditText, so the field must be declared as TextView or a
    // supertype.
    target.mEtType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'mEtType'", TextView.class);
    target.mLlType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mRvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'mRvAnswer'", RecyclerView.class);
    target.mLlAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'mLlAnswer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gongbu, "field 'mTvGongbu' and method 'onViewClicked'");
    target.mTvGongbu = Utils.castView(view, R.id.tv_gongbu, "field 'mTvGongbu'", TextView.class);
    gongbuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlGongbu = Utils.findRequiredViewAsType(source, R.id.ll_gongbu, "field 'mLlGongbu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_start_time, "field 'mEtStartTime' and method 'onViewClicked'");
    // The start and end time views are cast to TextView and are clickable, unlike the EditText
    // fields above.
    target.mEtStartTime = Utils.castView(view, R.id.et_start_time, "field 'mEtStartTime'", TextView.class);
    startTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_end_time, "field 'mEtEndTime' and method 'onViewClicked'");
    target.mEtEndTime = Utils.castView(view, R.id.et_end_time, "field 'mEtEndTime'", TextView.class);
    endTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'mLlEndTime'", LinearLayout.class);
    target.mRvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'mRvClass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buzhi, "field 'mTvBuzhi' and method 'onViewClicked'");
    target.mTvBuzhi = Utils.castView(view, R.id.tv_buzhi, "field 'mTvBuzhi'", TextView.class);
    buzhiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBuzhi = Utils.findRequiredViewAsType(source, R.id.ll_buzhi, "field 'mLlBuzhi'", LinearLayout.class);
    target.mLlGbDialog = Utils.findRequiredViewAsType(source, R.id.ll_gb_dialog, "field 'mLlGbDialog'", LinearLayout.class);
    target.mLlUseDesc = Utils.findRequiredViewAsType(source, R.id.ll_use_desc, "field 'mLlUseDesc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy and the early null check make unbind run once; setting this.target to null
    // before clearing fields marks the binding as spent.
    Type25Activity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every field means the activity holds no reference to these views after unbind.
    target.mIvBack = null;
    target.mTvSm = null;
    target.mEtTitle = null;
    target.mIvDelete = null;
    target.mLlTitle = null;
    target.mTvContent = null;
    target.mEtContent = null;
    target.mLlContent = null;
    target.mTvUp = null;
    target.mRvUp = null;
    target.mLlUp = null;
    target.mEtCount = null;
    target.mLlCount = null;
    target.mEtStart = null;
    target.mEtEnd = null;
    target.mLlRange = null;
    target.mEtType = null;
    target.mLlType = null;
    target.mTvAnswer = null;
    target.mRvAnswer = null;
    target.mLlAnswer = null;
    target.mTvGongbu = null;
    target.mLlGongbu = null;
    target.mEtStartTime = null;
    target.mLlStartTime = null;
    target.mEtEndTime = null;
    target.mLlEndTime = null;
    target.mRvClass = null;
    target.mTvBuzhi = null;
    target.mLlBuzhi = null;
    target.mLlGbDialog = null;
    target.mLlUseDesc = null;

    // Each listener captured target, so removing it breaks the link from the view back to the
    // activity.
    backClick.setOnClickListener(null);
    backClick = null;
    smClick.setOnClickListener(null);
    smClick = null;
    deleteClick.setOnClickListener(null);
    deleteClick = null;
    gongbuClick.setOnClickListener(null);
    gongbuClick = null;
    startTimeClick.setOnClickListener(null);
    startTimeClick = null;
    endTimeClick.setOnClickListener(null);
    endTimeClick = null;
    buzhiClick.setOnClickListener(null);
    buzhiClick = null;
  }
}
