/*
 * Supplies BannerViewPager with a new holder for each page it builds.
 */
package com.ly.teacher.lyteacher.widget.bannerview.holder;

public interface BannerHolderFactory {
    BannerHolder createHolder();
}
