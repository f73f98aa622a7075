package com.ly.teacher.lyteacher.p5;

import static com.ly.teacher.lyteacher.p5.ExamReportTest.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.MiddleExamActivity;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.P5Routes;

/** Job 56: the entrance-exam zone (location, tags, month plans) and its exam lists. */
@RunWith(RobolectricTestRunner.class)
public class EntranceZoneTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putString(app, "ProvName", "浙江省");
        PrefsHelper.putString(app, "CityName", "杭州市");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void zoneShowsTheSavedCityAndAsksForItsTags() throws Exception {
        MiddleExamActivity zone = Robolectric.buildActivity(MiddleExamActivity.class).setup().get();
        TextView location = zone.findViewById(R.id.tv_location);
        await(() -> "杭州中考英语".contentEquals(location.getText()));
        assertEquals(String.valueOf(P5Routes.CATALOG + 1), backend.lastRequest("Easy/ResourcePackage/CatalogTags").param("catalogId"));

    }
}
