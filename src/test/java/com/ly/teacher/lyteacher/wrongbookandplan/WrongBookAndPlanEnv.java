package com.ly.teacher.lyteacher.wrongbookandplan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ly.teacher.lyteacher.bean.NewLoginBean;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.util.ArrayList;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.WrongBookAndPlanRoutes;
import backend.Store;

/** The stand-in backend with its teacher logged in, and waits for answers. */
public abstract class WrongBookAndPlanEnv {
    protected Backend backend;
    protected WrongBookAndPlanRoutes wrongBookAndPlans;
    protected Application app;

    @Before
    public void startBackend() {
        backend = Backend.start();
        wrongBookAndPlans = backend.group(WrongBookAndPlanRoutes.class);
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt(app, "userId", backend.store().account(Store.TEACHER).id);
        PrefsHelper.putString(app, "realName", "王老师");
        PrefsHelper.putString(app, "token", backend.store().account(Store.TEACHER).token);
        // The class list as login stores it.
        ArrayList<NewLoginBean.UserClassListBean> list = new Gson().fromJson("[{ClassId:201,ClassName:'1班',GradeId:9,GradeName:'初一'},"
                + "{ClassId:202,ClassName:'2班',GradeId:9,GradeName:'初一'}]", new TypeToken<ArrayList<NewLoginBean.UserClassListBean>>() {}.getType());
        PrefsHelper.putList(app, "classList", list);
    }

    @After
    public void stopBackend() {
        shadowOf(Looper.getMainLooper()).idle(); // runs butterknife's pending re-enable of clicks
        backend.stop();
    }

    /** Runs the main looper until the condition holds (requests answer on IO threads). */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Whether a shown TextView under root reads text (e.g. a state layout's error message). */
    protected static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return true;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Lays the list out so that its rows exist, and returns row i's view. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
