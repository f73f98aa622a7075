/*
 * Exercises the class-invitation share sheet against the backend that UserTestBase starts, logged
 * in as teacher 10001. open shows the sheet in a bare host activity with hand-set arguments for
 * class 201, while the class-screen test reaches the sheet through ClassManagerActivity's row
 * share icon. A tap on a share target is expected to produce two backend requests, one for share
 * info and one share record, so the tests poll for the record and then read both from the
 * backend's request log.
 */
package com.ly.teacher.lyteacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.NewLoginBean;
import com.ly.teacher.lyteacher.ui.activity.ClassManagerActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.ShareDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.util.ArrayList;

import backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My classes, inviting students to a class through the share sheet. */
public class ShareTest extends UserTestBase {

    /**
     * Builds a fresh host, passes the class and share text as the sheet's arguments and shows it;
     * the looper is paused, so the show transaction and the sheet's view only exist after settle,
     * which requireView in the callers depends on.
     */
    private ShareDialogFragment open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle b = new Bundle();
        b.putString("classId", "201");
        b.putString("shareTitle", "加入班级");
        b.putString("shareContent", "轻松英语是一款…");
        b.putInt("shareType", 1);
        ShareDialogFragment sheet = new ShareDialogFragment();
        sheet.setArguments(b);
        sheet.show(host.getSupportFragmentManager(), null);
        settle();
        return sheet;
    }

    @Test
    public void job80_shareToWeChatRecordsTheClassInvitation() {
        ShareDialogFragment sheet = open();
        sheet.requireView().findViewById(R.id.tv_wechat).performClick();
        // The requests run on IO threads, so the record is polled for rather than read at once;
        // reading it straight after the click would give null.
        waitFor(() -> backend.lastRequest("Easy/H5ShareRecord") != null);
        // intParam falls back to 0 when TeacherId is absent, so a missing parameter fails against
        // the 10001 that UserTestBase stores as userId.
        assertEquals(10001, backend.lastRequest("api/user/getShareInfoByTeacherId").intParam("TeacherId", 0));
        String record = backend.lastRequest("Easy/H5ShareRecord").body;
        // The body is passed as the failure message, and only substrings are checked, so 10001 and
        // 201 may sit anywhere in the record.
        assertTrue(record, record.contains("10001") && record.contains("201"));
    }

    @Test
    public void job15_inviteStudentsFromTheClassScreen() {
        // 我的班级 (MineFragment) opens the class screen without extras; each class row has a share icon
        PrefsHelper.putList(RuntimeEnvironment.getApplication(), "classList", new ArrayList<NewLoginBean.UserClassListBean>()); // stored at login
        // Without laying out the list below, no row views exist to click even after the adapter
        // has its items.
        ClassManagerActivity c = Robolectric.buildActivity(ClassManagerActivity.class).setup().get();
        RecyclerView rv = c.findViewById(R.id.recycler);
        // The rows come from a backend request, so the adapter count is polled; the backend store
        // is expected to hold two classes for this teacher.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Measuring and laying out at 1080 by 1920 creates the child views, so getChildAt(1)
        // returns the second row, class 202.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // Expected texts come from the backend store rather than literals, so they follow its
        // data; the title is grade name and class name joined with no separator.
        Store.SchoolClass c202 = backend.store().classById(202);
        assertEquals(c202.gradeName + c202.name, ((TextView) rv.getChildAt(1).findViewById(R.id.class_name)).getText().toString());
        assertEquals("班级人数：" + backend.store().students(202).size(), ((TextView) rv.getChildAt(1).findViewById(R.id.students_num)).getText().toString());
        rv.getChildAt(1).findViewById(R.id.iv_share).performClick();
        settle();
        // Assumes the sheet is the only fragment in the activity's manager.
        ShareDialogFragment sheet = (ShareDialogFragment) c.getSupportFragmentManager().getFragments().get(0);
        sheet.requireView().findViewById(R.id.tv_wechat).performClick();
        waitFor(() -> backend.lastRequest("Easy/H5ShareRecord") != null);
        // The sheet opened from the row carries that row's class, so ClassId is 202 here, not the
        // 201 that open passes.
        assertEquals(202, backend.lastRequest("api/user/getShareInfoByTeacherId").intParam("ClassId", 0));
        JSONObject record = JSONObject.parseObject(backend.lastRequest("Easy/H5ShareRecord").body);
        assertEquals("addClass", record.getString("openTo"));
        assertEquals("同学们一起学英语吧！", record.getString("shareTitle"));
        // shareData is a JSON string nested inside the record, hence the second parse; ClassNumber
        // is read as the string "202".
        assertEquals("202", JSONObject.parseObject(record.getString("shareData")).getString("ClassNumber"));
    }

    @Test
    public void dingTalkAndQqNeedTheirApps() {
        ShareDialogFragment sheet = open();
        // No share target app is installed under Robolectric, so each tap shows a not-installed
        // toast, read straight after the click.
        sheet.requireView().findViewById(R.id.tv_friend).performClick();
        assertEquals("未安装钉钉，无法分享哦~", ShadowToast.getTextOfLatestToast());
        // Idling between the taps lets the click debounce reset on the main looper; without it the
        // second click could be dropped.
        settle();
        sheet.requireView().findViewById(R.id.tv_qq).performClick();
        assertEquals("未安装qq，无法分享哦~", ShadowToast.getTextOfLatestToast());
    }
}
