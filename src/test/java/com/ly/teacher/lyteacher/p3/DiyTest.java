package com.ly.teacher.lyteacher.p3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.ChooseStudentActivity;
import com.ly.teacher.lyteacher.ui.activity.DiyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 27: a custom (DIY) homework, its students picked group by group. */
@RunWith(RobolectricTestRunner.class)
public class DiyTest extends P3Env {

    private DiyActivity open() {
        DiyActivity a = Robolectric.buildActivity(DiyActivity.class).setup().get();
        awaitRequest("api/user/getStudentList");
        return a;
    }

    @Test
    public void job27_assignDiyHomework() {
        DiyActivity a = open();
        RecyclerView classes = a.findViewById(R.id.recyclerClass);
        assertEquals(2, rows(classes));
        click(row(classes, 0));
        Intent choose = shadowOf(a).getNextStartedActivity();
        ChooseStudentActivity c = Robolectric.buildActivity(ChooseStudentActivity.class, choose).setup().get();
        click(row(c.findViewById(R.id.rv_student), 0).findViewById(R.id.tv_type));
        click(c.findViewById(R.id.tv_save));

        ((EditText) a.findViewById(R.id.et_content)).setText("朗读课文第一段");
        click(a.findViewById(R.id.tv_enter));
        await(a::isFinishing);
        assertEquals("布置作业成功", ShadowToast.getTextOfLatestToast());
        JsonObject hw = p3.diyHomeworks.get(0);
        assertTrue(hw.get("Title").getAsString().startsWith("个性化作业 "));
        assertEquals(2, hw.getAsJsonArray("CUsers").get(0).getAsJsonObject().getAsJsonArray("Users").size());
        assertEquals(1, hw.getAsJsonArray("DIYList").size());
    }

    @Test
    public void job27_checksContentAndStudents() {
        DiyActivity a = open();
        click(a.findViewById(R.id.tv_enter));
        assertEquals("请填写题目内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_content)).setText("朗读课文第一段");
        click(a.findViewById(R.id.tv_enter));
        assertEquals("请选择要布置的学生！", ShadowToast.getTextOfLatestToast());
        assertTrue(p3.diyHomeworks.isEmpty());
    }
}
