/*
 * Fills SubjectChooseFragment's thirteen view fields from the inflated source. It routes clicks on
 * the choose-all, review and join-text-word views to the one onViewClicked, which must branch on
 * the view id. unbind clears every field the constructor set and detaches the three listeners, so
 * a field added to one method must be added to the other.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SubjectChooseFragment_ViewBinding implements Unbinder {
  private SubjectChooseFragment target;

  /**
   * The three view fields hold the clickable views so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View view7f09057f;

  private View view7f090671;

  private View view7f0905fb;

  @UiThread
  public SubjectChooseFragment_ViewBinding(final SubjectChooseFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used for both the field cast and the listener; if the id is
    // missing, the quoted text names both in the failure message.
    view = Utils.findRequiredView(source, R.id.tv_choose_all, "field 'mTvChooseAll' and method 'onViewClicked'");
    target.mTvChooseAll = Utils.castView(view, R.id.tv_choose_all, "field 'mTvChooseAll'", TextView.class);
    view7f09057f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'mTvReview' and method 'onViewClicked'");
    target.mTvReview = Utils.castView(view, R.id.tv_review, "field 'mTvReview'", TextView.class);
    view7f090671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'mLlChoose'", LinearLayout.class);
    // The seven RecyclerView fields are found the same way, and each must exist as a RecyclerView
    // in the layout or binding throws.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.recycler_listner = Utils.findRequiredViewAsType(source, R.id.recycler_listner, "field 'recycler_listner'", RecyclerView.class);
    target.recycler_type4 = Utils.findRequiredViewAsType(source, R.id.recycler_type4, "field 'recycler_type4'", RecyclerView.class);
    // The cast checks this view against TagFlowLayout from the flowlayout library.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_join_text_word, "field 'mTvJoinTextWord' and method 'onViewClicked'");
    target.mTvJoinTextWord = Utils.castView(view, R.id.tv_join_text_word, "field 'mTvJoinTextWord'", TextView.class);
    view7f0905fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
    target.recycler_composition = Utils.findRequiredViewAsType(source, R.id.recycler_composition, "field 'recycler_composition'", RecyclerView.class);
    target.recycler_selectText = Utils.findRequiredViewAsType(source, R.id.recycler_selectText, "field 'recycler_selectText'", RecyclerView.class);
    target.recycler_read = Utils.findRequiredViewAsType(source, R.id.recycler_read, "field 'recycler_read'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectChooseFragment target = this.target;
    // Clearing this.target before the fields means a repeated unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChooseAll = null;
    target.mTvReview = null;
    target.mLlChoose = null;
    target.mRecycler = null;
    target.recycler_listner = null;
    target.recycler_type4 = null;
    target.mFlowLayout = null;
    target.mTvJoinTextWord = null;
    target.mScrollView = null;
    target.recycler_pic = null;
    target.recycler_composition = null;
    target.recycler_selectText = null;
    target.recycler_read = null;

    // The listeners capture target, so removing them keeps the views from calling the fragment
    // after unbind.
    view7f09057f.setOnClickListener(null);
    view7f09057f = null;
    view7f090671.setOnClickListener(null);
    view7f090671 = null;
    view7f0905fb.setOnClickListener(null);
    view7f0905fb = null;
  }
}
