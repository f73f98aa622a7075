/*
 * Binds TextCommentFragment's input, submit text, container and dismiss area from the given view,
 * and routes submit clicks to onViewClicked. unbind clears the four fields and the submit
 * listener, and must run only once.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class TextCommentFragment_ViewBinding implements Unbinder {
  private TextCommentFragment target;

  private View view7f090590;

  @UiThread
  public TextCommentFragment_ViewBinding(final TextCommentFragment target, View source) {
    this.target = target;

    View view;
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    view7f090590 = view;
    // Only the submit view gets a listener here. The listener on the view bound as mView is set by
    // the fragment itself, so unbind does not remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlLayout'", LinearLayout.class);
    // This view is kept as a plain View, so no cast is made.
    target.mView = Utils.findRequiredView(source, R.id.v, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TextCommentFragment target = this.target;
    // Throws on a second call, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtComment = null;
    target.mTvComment = null;
    target.mLlLayout = null;
    target.mView = null;

    view7f090590.setOnClickListener(null);
    view7f090590 = null;
  }
}
