/*
 * Connects WordDetailDialogFragment's four TextView fields to their views in source and sends the
 * close icon's clicks to onViewClicked; unbind undoes both. The constructor throws at once when a
 * required view is missing or has another type.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.ly.teacher.lyteacher.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the word's text views and sends the close button's click to onViewClicked.
 */
public class WordDetailDialogFragment_ViewBinding implements Unbinder {
  private WordDetailDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewClose;

  @UiThread
  public WordDetailDialogFragment_ViewBinding(final WordDetailDialogFragment target, View source) {
    this.target = target;

    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    target.mTvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'mTvPhonetic'", TextView.class);
    target.mTvExplanation = Utils.findRequiredViewAsType(source, R.id.tv_explanation, "field 'mTvExplanation'", TextView.class);
    target.mTvExamples = Utils.findRequiredViewAsType(source, R.id.tv_examples, "field 'mTvExamples'", TextView.class);
    viewClose = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    viewClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDetailDialogFragment target = this.target;
    // A cleared target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWord = null;
    target.mTvPhonetic = null;
    target.mTvExplanation = null;
    target.mTvExamples = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
