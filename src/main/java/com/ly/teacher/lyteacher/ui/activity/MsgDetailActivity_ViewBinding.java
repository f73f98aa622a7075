/*
 * Connects MsgDetailActivity's annotated view fields to views found under a source view. Clicks on
 * the back icon and on the new-message bar are both routed to the activity's onViewClicked. unbind
 * reverses all of this and may be called only once per binding.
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

public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  private View ivBackView;

  private View newMsgView;

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    // Uses the window's decor view as the root to search for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailActivity_ViewBinding(final MsgDetailActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws if the id is absent. The description string names the field and
    // method, so the error message identifies which binding failed.
    View view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener collapses rapid repeat clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.mRlHead, "field 'mRlHead'", RelativeLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.mEtContent, "field 'mEtContent'", EditText.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.mRlBottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.mRvLayout, "field 'mRvLayout'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mLlNewmsg, "field 'mLlNewmsg' and method 'onViewClicked'");
    target.mLlNewmsg = Utils.castView(view, R.id.mLlNewmsg, "field 'mLlNewmsg'", LinearLayout.class);
    newMsgView = view;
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
    MsgDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mRlHead = null;
    target.mEtContent = null;
    target.mRlBottom = null;
    target.mRvLayout = null;
    target.mLlNewmsg = null;

    // Removing the listeners drops their references to the activity held by the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    newMsgView.setOnClickListener(null);
    newMsgView = null;
  }
}
