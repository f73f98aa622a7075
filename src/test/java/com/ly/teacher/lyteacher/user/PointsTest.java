/*
 * Covers the points screen: exchanging goods, refusals for lack of stock or points, a new
 * teacher's empty month, and the error page after a failed load. open and list build
 * IntegralActivity and lay out its recycler, waiting for the three goods the backend seeds. An
 * exchange is checked in the code dialog, the on-screen totals, the backend's user record and the
 * 我的 tab, which must show the new balance after a resume.
 */
package com.ly.teacher.lyteacher.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.MainActivity;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.IntegralActivity;
import com.ly.teacher.lyteacher.ui.activity.IntegralDetailActivity;
import com.ly.teacher.lyteacher.ui.activity.IntegralHistroyActivity;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.ExchangeCodeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Points, exchanging goods, the exchange history. */
public class PointsTest extends UserTestBase {

    /**
     * Every screen here uses the recycler id, so the helper takes only the activity; the
     * 5000-pixel height gives room for every row.
     */
    private static RecyclerView list(android.app.Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycler);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    private IntegralActivity open() {
        IntegralActivity a = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        // Three goods rows mark a finished load.
        waitFor(() -> list(a).getAdapter().getItemCount() == 3);
        return a;
    }

    @Test
    public void job78_exchangeGoodsThenSeeTheHistory() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Fragment index 3 of the main activity is taken as the 我的 tab; its points entry starts
        // IntegralActivity, and the test builds that screen from the started intent.
        View mine = main.get().getSupportFragmentManager().getFragments().get(3).requireView(); // 我的
        mine.findViewById(R.id.ll_points).performClick();
        IntegralActivity a = Robolectric.buildActivity(IntegralActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> list(a).getAdapter().getItemCount() == 3);
        assertEquals("500", ((TextView) a.findViewById(R.id.tv_total_integral)).getText().toString());
        list(a).getChildAt(0).findViewById(R.id.tvExchange).performClick();
        // The code dialog appears only after the exchange request returns; the code it shows must
        // match the exchange the backend recorded.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExchangeCodeDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("兑换码：" + users.exchanges.get(0).code, ((TextView) code.findViewById(R.id.code)).getText().toString());
        code.findViewById(R.id.confirm).performClick();
        assertEquals("验证码复制成功", ShadowToast.getTextOfLatestToast());
        // The total goes from 500 to 400, so the first item costs 100 points, and the backend's
        // record holds the same balance.
        assertEquals("400", ((TextView) a.findViewById(R.id.tv_total_integral)).getText().toString());
        assertEquals(400, backend.store().byId(10001).points);
        // Pausing and resuming the main activity brings the 我的 tab back; its points text must then
        // read 400 rather than the 500 shown before.
        main.pause().resume(); // back on 我的
        assertEquals("400", ((TextView) mine.findViewById(R.id.tv_points)).getText().toString());

        a.findViewById(R.id.ll_histroy).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        IntegralHistroyActivity h = Robolectric.buildActivity(IntegralHistroyActivity.class, next).setup().get();
        // The history adapter may not be set yet, hence the null check before counting the one
        // exchange.
        waitFor(() -> list(h).getAdapter() != null && list(h).getAdapter().getItemCount() == 1);
        settle();
        a.findViewById(R.id.ll_detail).performClick();
        assertEquals(IntegralDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noStockAndTooFewPointsAreRefused() {
        // With 150 points, the third row is refused for stock and the second for points, which
        // means it costs more than 150; no exchange is recorded.
        backend.store().byId(10001).points = 150;
        IntegralActivity a = open();
        list(a).getChildAt(2).findViewById(R.id.tvExchange).performClick();
        assertEquals("抱歉，商品数量不足！", ShadowToast.getTextOfLatestToast());
        list(a).getChildAt(1).findViewById(R.id.tvExchange).performClick();
        assertEquals("您的积分不够", ShadowToast.getTextOfLatestToast());
        assertEquals(0, users.exchanges.size());
    }

    @Test
    public void aNewTeacherHasNoPointsThisMonth() {
        // The seeded teacher has 30 points this month. A new account is then created and made
        // current by writing its id under userId in prefs, so the next open reads that account and
        // shows 0 for both month and total.
        IntegralActivity seeded = open();
        assertEquals("30", ((TextView) seeded.findViewById(R.id.tv_month_integral)).getText().toString());
        int id = backend.store().account(0, "13900000001", "123456", "新老师", "13900000001", "T").id;
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "userId", id);
        IntegralActivity a = open();
        assertEquals("0", ((TextView) a.findViewById(R.id.tv_month_integral)).getText().toString());
        assertEquals("0", ((TextView) a.findViewById(R.id.tv_total_integral)).getText().toString());
    }

    @Test
    public void failedSummaryShowsTheErrorPage() {
        backend.stop();
        IntegralActivity a = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        // With no backend the recycler is either removed or hidden by the error page; the backend
        // is restarted and reassigned afterwards.
        waitFor(() -> a.findViewById(R.id.recycler) == null || !a.findViewById(R.id.recycler).isShown());
        backend = backend.start();
    }
}
