// Stand-in for PagerBottomTabStrip 2.x (me.majiajie:pager-bottom-tab-strip): the controller of the tab row that PageNavigationView builds.
package me.majiajie.pagerbottomtabstrip;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class NavigationController {
    final List<TextView> tabs = new ArrayList<>();
    final List<int[]> icons = new ArrayList<>();
    private ViewPager pager;

    /** Tab clicks turn the pager, and page changes check the matching tab. */
    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                check(position);
            }
        });
    }

    public void setSelect(int index) {
        check(index);
        if (pager != null) pager.setCurrentItem(index);
    }

    private void check(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setCompoundDrawablesWithIntrinsicBounds(0, icons.get(i)[i == index ? 1 : 0], 0, 0);
            tabs.get(i).setSelected(i == index);
        }
    }
}
