package com.ly.teacher.lyteacher.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.fragment.CheckFragment;

import org.junit.Test;
import backend.Backend;
import org.robolectric.shadows.ShadowToast;

/** Jobs 38 (the check tab), 39 (delete an assigned homework), 40 (pushed exams and recall). */
public class CheckFragmentTest extends CheckTestBase {

    @Test
    public void checkTabListsTheSubmittedHomework() {
        CheckFragment fragment = new CheckFragment();
        host(fragment);
        View root = fragment.getView();
        await(() -> count(root, R.id.rv_homework) == 2);
        assertEquals("2", text(root, R.id.tv_num));
        assertEquals("Unit 1 课文朗读", text(row(root, R.id.rv_homework, 0), R.id.tvDay));
        assertEquals("Unit 2 DIY 口语", text(row(root, R.id.rv_homework, 1), R.id.tvDay));
        assertEquals("未评分   1人", text(row(row(root, R.id.rv_homework, 1), R.id.recyclerView, 0), R.id.tv_uncheck));
    }

    @Test
    public void deleteRemovesTheRowAndWithdrawsTheHomework() {
        CheckFragment fragment = new CheckFragment();
        host(fragment);
        View root = fragment.getView();
        await(() -> count(root, R.id.rv_homework) == 2);
        row(root, R.id.rv_homework, 0).findViewById(R.id.btnDel).performClick();
        assertEquals(1, count(root, R.id.rv_homework));
        await(() -> check.homework(301).withdrawn);
    }

    @Test
    public void examTabListsPushesAndRecallsOne() {
        CheckFragment fragment = new CheckFragment();
        host(fragment);
        View root = fragment.getView();
        await(() -> count(root, R.id.rv_homework) == 2);
        root.findViewById(R.id.tv_exam).performClick();
        await(() -> count(root, R.id.rv_exam) == 2);
        assertEquals("期中模拟卷", text(row(root, R.id.rv_exam, 0), R.id.tv_exam_push_title));
        View push = row(row(root, R.id.rv_exam, 0), R.id.rv_exam_push_push_data, 0);
        push.findViewById(R.id.tv_list_item_exam_push_record_revoke).performClick();
        dialogView(fragment.getChildFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "撤回成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(check.pushes.get(0).records.get(0).get("revokeTime"));
    }

    @Test
    public void classFilterNarrowsTheList() {
        CheckFragment fragment = new CheckFragment();
        host(fragment);
        View root = fragment.getView();
        await(() -> count(root, R.id.rv_homework) == 2);
        root.findViewById(R.id.ll_class).performClick();
        View classes = root.findViewById(R.id.ll_search_class);
        await(() -> count(classes, R.id.recyclerView) == 3);
        row(classes, R.id.recyclerView, 2).performClick();
        await(() -> count(root, R.id.rv_homework) == 0);
        assertEquals("0", text(root, R.id.tv_num));
        assertTrue(backend.lastRequest("HomeworkCheck/GetHomeworkCheckScoreList").body.contains("\"ClassId\":202"));
    }

    @Test
    public void aFailedRequestShowsTheErrorView() {
        System.setProperty(Backend.PROPERTY, "http://127.0.0.1:1/");
        CheckFragment fragment = new CheckFragment();
        host(fragment);
        await(() -> shows(fragment.getView(), "加载失败，点击重试"));
        System.setProperty(Backend.PROPERTY, backend.url(""));
    }

    @Test
    public void recallingAPushAlreadyRecalledFails() {
        CheckFragment fragment = new CheckFragment();
        host(fragment);
        View root = fragment.getView();
        await(() -> count(root, R.id.rv_homework) == 2);
        root.findViewById(R.id.tv_exam).performClick();
        await(() -> count(root, R.id.rv_exam) == 2);
        check.pushes.get(0).records.get(0).put("revokeTime", "2026-12-16 09:00:00");
        row(row(root, R.id.rv_exam, 0), R.id.rv_exam_push_push_data, 0).findViewById(R.id.tv_list_item_exam_push_record_revoke).performClick();
        dialogView(fragment.getChildFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "撤回失败~".equals(ShadowToast.getTextOfLatestToast()));
    }
}
