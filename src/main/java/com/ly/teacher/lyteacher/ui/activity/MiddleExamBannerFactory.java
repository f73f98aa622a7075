package com.ly.teacher.lyteacher.ui.activity;

import com.ly.teacher.lyteacher.widget.bannerview.holder.BannerHolder;
import com.ly.teacher.lyteacher.widget.bannerview.holder.BannerHolderFactory;

// Hands out the given holder after preparing it
public final class MiddleExamBannerFactory implements BannerHolderFactory {
    public final MiddleExamActivity.MonthBannerAdapter adapter;

    public MiddleExamBannerFactory(MiddleExamActivity.MonthBannerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Every call returns the one adapter passed in, so all holders from this factory
     * are the same object.
     */
    @Override
    public final BannerHolder createHolder() {
        return this.adapter;
    }
}
