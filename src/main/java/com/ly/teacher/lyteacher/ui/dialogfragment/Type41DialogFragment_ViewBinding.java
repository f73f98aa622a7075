/*
 * Binds the seven view fields of Type41DialogFragment from the inflated layout. Clicks on the
 * image and to_main views go to its onViewClicked, which handles both ids alike. unbind clears the
 * fields, detaches both listeners, and throws if it is called a second time.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class Type41DialogFragment_ViewBinding implements Unbinder {
  private Type41DialogFragment target;

  /**
   * Both View fields keep the clicked views only so that unbind can remove their listeners.
   */
  private View view2131298071;

  private View view2131296717;

  @UiThread
  public Type41DialogFragment_ViewBinding(final Type41DialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type throws IllegalStateException naming the quoted field, so
    // the layout must define every one of these ids.
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mIvStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'mIvStar1'", ImageView.class);
    target.mIvStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'mIvStar2'", ImageView.class);
    target.mIvStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'mIvStar3'", ImageView.class);
    target.ll_star = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'll_star'", LinearLayout.class);
    // These two views have no fragment field; the quoted text names the method in the failure
    // message if an id is missing.
    view = Utils.findRequiredView(source, R.id.to_main, "method 'onViewClicked'");
    view2131298071 = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not post the answer event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "method 'onViewClicked'");
    view2131296717 = view;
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
    Type41DialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind into an IllegalStateException.
    this.target = null;

    target.mRlHead = null;
    target.mTvContent = null;
    target.mEtContent = null;
    target.mIvStar1 = null;
    target.mIvStar2 = null;
    target.mIvStar3 = null;
    target.ll_star = null;

    // Detaching the listeners drops the views' hold on the anonymous classes, which capture the
    // fragment.
    view2131298071.setOnClickListener(null);
    view2131298071 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
  }
}
