package com.ly.teacher.lyteacher.p1b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.dialogfragment.ShareDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 15 and 80: invite students to a class through the share sheet. */
public class ShareTest extends P1bTest {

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
        waitFor(() -> backend.lastRequest("Easy/H5ShareRecord") != null);
        assertEquals(10001, backend.lastRequest("api/user/getShareInfoByTeacherId").intParam("TeacherId", 0));
        String record = backend.lastRequest("Easy/H5ShareRecord").body;
        assertTrue(record, record.contains("10001") && record.contains("201"));
    }

    @Test
    public void dingTalkAndQqNeedTheirApps() {
        ShareDialogFragment sheet = open();
        sheet.requireView().findViewById(R.id.tv_friend).performClick();
        assertEquals("未安装钉钉，无法分享哦~", ShadowToast.getTextOfLatestToast());
        settle();
        sheet.requireView().findViewById(R.id.tv_qq).performClick();
        assertEquals("未安装qq，无法分享哦~", ShadowToast.getTextOfLatestToast());
    }
}
