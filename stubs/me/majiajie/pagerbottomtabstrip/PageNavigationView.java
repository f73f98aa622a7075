// Stand-in for PagerBottomTabStrip 2.x (me.majiajie:pager-bottom-tab-strip, jcenter only), not on Maven Central: only the members this app calls (a row of tabs, each an icon and a title, that follows a ViewPager).
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PageNavigationView extends LinearLayout {

    public PageNavigationView(Context context) {
        super(context);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts a material-style tab row; build() puts the tabs in this view. */
    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    public class MaterialBuilder {
        private final NavigationController controller = new NavigationController();

        public MaterialBuilder addItem(int drawable, int checkedDrawable, String title) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
            int index = controller.tabs.size();
            tab.setOnClickListener(v -> controller.setSelect(index));
            controller.tabs.add(tab);
            controller.icons.add(new int[]{drawable, checkedDrawable});
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            return this;
        }

        public NavigationController build() {
            controller.setSelect(0);
            return controller;
        }
    }
}
