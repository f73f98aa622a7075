/*
 * Connects HomeFragment to its inflated layout. The constructor looks up every listed view in
 * source and stores twelve of them in the fragment's fields. It also attaches a debouncing click
 * listener to twenty-two views, and each of those listeners forwards to the single
 * target.onViewClicked(View), which has to tell them apart by id. Every clickable view is also
 * kept in a field of this object so that unbind can later detach its listener. unbind reverses the
 * constructor by clearing the fragment's fields and the listeners, and it may be called only once
 * per binding.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and nulled at the start of
   * unbind, which treats a null value as a sign of a second call.
   */
  private HomeFragment target;

  /**
   * Each View field of this kind holds one view that got a click listener in the constructor. It
   * is kept only so that unbind can call setOnClickListener(null) on that view and then drop the
   * reference.
   */
  private View view2131296620;

  private View view2131296623;

  private View view2131296629;

  private View view2131296622;

  private View view5;

  private View view2131296616;

  private View view2131296728;

  private View view2131296634;

  private View view2131296624;

  private View view2131296625;

  private View view2131296619;

  private View view2131296621;

  private View view2131296632;

  private View view2131296618;

  private View view2131296749;

  private View view2131296806;

  private View view2131296635;

  private View view2131297658;

  private View view2131296633;

  private View view2131296807;

  private View view2131296612;

  private View view2131296614;

  /**
   * Must run on the main thread with source already inflated. Any id below that is missing from
   * source makes the Utils lookup throw, so the layout has to contain all of them; the quoted
   * description strings only feed that error message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Bound as a field only; the banner gets no click listener here.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.Banner_home_fragment, "field 'mBanner'", Banner.class);
    // The view is looked up once and reused for both the typed field and the listener, so the
    // fragment's field and the clickable view are the same object.
    View view = Utils.findRequiredView(source, R.id.home_tv_diy, "field 'mHomeTvDiy' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and fails with the description if the
    // layout declares another class.
    target.mHomeTvDiy = Utils.castView(view, R.id.home_tv_diy, "field 'mHomeTvDiy'", TextView.class);
    view2131296620 = view;
    // The listener captures the final target parameter, so the view keeps a reference to the
    // fragment until unbind clears the listener. DebouncingOnClickListener drops a click that
    // comes before the previous one has been re-enabled on the main thread, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The homework list is bound for the fragment to fill and gets no click handling here.
    target.mHomeRvHomework = Utils.findRequiredViewAsType(source, R.id.home_rv_homework, "field 'mHomeRvHomework'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_tv_guanli, "field 'mHomeTvGuanli' and method 'onViewClicked'");
    target.mHomeTvGuanli = Utils.castView(view, R.id.home_tv_guanli, "field 'mHomeTvGuanli'", TextView.class);
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tv_shangcheng, "field 'mHomeTvShangcheng' and method 'onViewClicked'");
    target.mHomeTvShangcheng = Utils.castView(view, R.id.home_tv_shangcheng, "field 'mHomeTvShangcheng'", TextView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tv_fankui, "field 'mHomeTvFankui' and method 'onViewClicked'");
    target.mHomeTvFankui = Utils.castView(view, R.id.home_tv_fankui, "field 'mHomeTvFankui'", TextView.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same lookup, cast and listener steps as above, but the view is cast to ImageView and its
    // listener view is kept in view5.
    view = Utils.findRequiredView(source, R.id.view_5, "field 'mView5' and method 'onViewClicked'");
    target.mView5 = Utils.castView(view, R.id.view_5, "field 'mView5'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only bindings are mixed in among the clickable ones; each lookup is independent of the
    // others, so their order does not change the result.
    target.mView1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'mView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_tv_allone, "field 'mHomeTvAllone' and method 'onViewClicked'");
    target.mHomeTvAllone = Utils.castView(view, R.id.home_tv_allone, "field 'mHomeTvAllone'", TextView.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common_bar, "field 'mTvTitle'", TextView.class);
    // mViews is bound as a plain View, so no cast or type check happens.
    target.mViews = Utils.findRequiredView(source, R.id.view_title_home_fragment, "field 'mViews'");
    view = Utils.findRequiredView(source, R.id.iv_homework_home_fragment, "field 'mIvHomework' and method 'onViewClicked'");
    target.mIvHomework = Utils.castView(view, R.id.iv_homework_home_fragment, "field 'mIvHomework'", ImageView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound only for clicks. The fragment gets no field for them, and the
    // only references to them are this object's own fields.
    view = Utils.findRequiredView(source, R.id.home_clk_diy, "method 'onViewClicked'");
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_clk_guanli, "method 'onViewClicked'");
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_clk_shangcheng, "method 'onViewClicked'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_clk_fankui, "method 'onViewClicked'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_clk5, "method 'onViewClicked'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_clk_allone, "method 'onViewClicked'");
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_clk1, "method 'onViewClicked'");
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views share the handler used by the home_clk ones, so onViewClicked must branch on the
    // id of the view passed in as p0.
    view = Utils.findRequiredView(source, R.id.tv_clk_shuma, "method 'onViewClicked'");
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clk_yingyu, "method 'onViewClicked'");
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_clk2, "method 'onViewClicked'");
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clk_yuwen, "method 'onViewClicked'");
    view2131297658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_clk_xiaoxue, "method 'onViewClicked'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clk_yinle, "method 'onViewClicked'");
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_clk3, "method 'onViewClicked'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding. Each listener view set here must also be cleared in unbind, or its listener
    // would stay attached and keep the fragment reachable.
    view = Utils.findRequiredView(source, R.id.home_clk4, "method 'onViewClicked'");
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding: the fragment's view fields become null and every listener set in the
   * constructor is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran, so a second call is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first drops this binding's hold on the fragment; the local copy is what the
    // field resets below use.
    this.target = null;

    // Nulling the fragment's fields stops it from referring to views of a layout that is being
    // torn down.
    target.mBanner = null;
    target.mHomeTvDiy = null;
    target.mHomeRvHomework = null;
    target.mHomeTvGuanli = null;
    target.mHomeTvShangcheng = null;
    target.mHomeTvFankui = null;
    target.mView5 = null;
    target.mView1 = null;
    target.mHomeTvAllone = null;
    target.mTvTitle = null;
    target.mViews = null;
    target.mIvHomework = null;

    // Each listener captured target, so removing it breaks the link from view to fragment. The
    // field is then dropped so that this object no longer holds the view either.
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131297658.setOnClickListener(null);
    view2131297658 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
  }
}
