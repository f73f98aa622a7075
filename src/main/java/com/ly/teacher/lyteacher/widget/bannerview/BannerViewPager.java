/*
 * Wraps a plain ViewPager that fills this frame. The builder-style setters configure it, and
 * create installs an adapter over a copy of the data. For each position the adapter asks the
 * factory for a fresh holder, inflates the holder's layout into the pager and lets it bind the
 * item, and it removes the page view again when the pager drops that page.
 */
package com.ly.teacher.lyteacher.widget.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ly.teacher.lyteacher.widget.bannerview.holder.BannerHolder;
import com.ly.teacher.lyteacher.widget.bannerview.holder.BannerHolderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A page strip (the month plans of MiddleExamActivity): one page per item, each inflated and bound
 * by the holder that the factory gives; revealWidth leaves that much of the neighbours in view.
 * It draws no indicator and does not loop.
 */
public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager viewPager;
    private BannerHolderFactory holderFactory;
    private int indicatorVisibility = View.VISIBLE;
    private int indicatorGravity;
    private boolean canLoop;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Without this the padding added by setRevealWidth would clip the neighbouring pages
        // instead of showing them.
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        // Gap in pixels between adjacent pages.
        viewPager.setPageMargin(margin);
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        // Equal padding on both sides narrows each page by twice revealWidth, and that padding
        // shows the edges of the pages beside it.
        viewPager.setPadding(revealWidth, 0, revealWidth, 0);
        return this;
    }

    public BannerViewPager<T> setHolderCreator(BannerHolderFactory factory) {
        holderFactory = factory;
        return this;
    }

    public void create(List<T> data) {
        // Copying the data fixes the page count, so later changes to the caller's list do not
        // reach the adapter; calling create again installs a new adapter.
        final List<T> items = new ArrayList<>(data);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page view itself is the key returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The factory must be set before create, and each page gets its own holder. The
                // raw holder from the factory is cast to this pager's item type.
                BannerHolder<T> holder = holderFactory.createHolder();
                // Inflating with attachToRoot false gives the page the container's layout params;
                // addView then attaches it.
                View page = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutRes(), container, false);
                holder.bindItem(page, items.get(position), position, holder.getLayoutRes());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Adds rather than replaces, so each call leaves every earlier listener in place.
        viewPager.addOnPageChangeListener(listener);
    }
}
