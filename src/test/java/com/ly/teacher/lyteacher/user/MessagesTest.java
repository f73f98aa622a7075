/*
 * Exercises the message list fragment, the main screen's message tab, the one-to-one chat screen
 * and the system-message screen against the test backend. list lays out a RecyclerView inside an
 * activity so its rows can be clicked. The tests then look at started intents, the backend's chat
 * records, its request log and log output to see what each tap did. The system-message test also
 * moves the main looper's clock forward to drive polling.
 */
package com.ly.teacher.lyteacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ly.teacher.lyteacher.MainActivity;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.BannerWebActivity;
import com.ly.teacher.lyteacher.ui.activity.MsgDetailActivity;
import com.ly.teacher.lyteacher.ui.activity.SystemMsgActivity;
import com.ly.teacher.lyteacher.ui.fragment.MessageFragment;

import org.junit.Test;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Conversations, customer service, chat and system messages. */
public class MessagesTest extends UserTestBase {

    /**
     * RecyclerView has no child views until laid out; the 1080 by 3000 box gives every row in
     * these lists room to appear.
     */
    private static RecyclerView list(android.app.Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 3000);
        return rv;
    }

    @Test
    public void job75_conversationsListedAndAChatOpens() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists before the wait
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        // header (customer service) + system messages + the chat with 李雷
        waitFor(() -> list(host, R.id.rv_layout).getAdapter().getItemCount() == 3);
        // If the header tap started an activity, it would be read as the next intent and the chat
        // assertion below would fail.
        list(host, R.id.rv_layout).getChildAt(0).performClick();
        list(host, R.id.rv_layout).getChildAt(2).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen learns who the other party is from relationUserId, here 10002.
        assertEquals(10002, chat.getIntExtra("relationUserId", 0));
        list(host, R.id.rv_layout).getChildAt(1).performClick();
        assertEquals(SystemMsgActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job75_messagesTabOfTheMainScreenOpensCustomerService() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) m.findViewById(R.id.mViewPager)).setCurrentItem(2); // the 消息 tab
        // Fragment index 2 in the main activity's fragment manager is taken as the message tab;
        // its list is laid out by hand before its rows are clicked.
        RecyclerView rv = m.getSupportFragmentManager().getFragments().get(2).requireView().findViewById(R.id.rv_layout);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 3000);
        ((ViewGroup) rv.getChildAt(0)).getChildAt(0).performClick(); // the header inside the adapter's header block
        // The customer service request is seen only as a log line under this tag; the newest one
        // must name the consultation title and MessageFragment as its source.
        List<ShadowLog.LogItem> qiyu = ShadowLog.getLogsForTag("Unicorn");
        assertTrue(qiyu.get(qiyu.size() - 1).msg.startsWith("customer service requested: 客服咨询 from " + MessageFragment.class.getName()));
    }

    @Test
    public void job76_chatWithAStudent() {
        Intent intent = new Intent().putExtra("relationUserId", 10002).putExtra("relationPic", 0).putExtra("relationName", "李雷");
        MsgDetailActivity a = Robolectric.buildActivity(MsgDetailActivity.class, intent).setup().get();
        waitFor(() -> list(a, R.id.mRvLayout).getAdapter().getItemCount() >= 1);
        EditText input = a.findViewById(R.id.mEtContent);
        input.setText("收到，明天讲评");
        // Sending goes through the SEND editor action rather than a button; the backend then holds
        // two chat entries, with the new one at index 1.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> users.chats.size() == 2);
        assertEquals(10001, users.chats.get(1).sender);
        assertEquals(10002, users.chats.get(1).receiver);
        assertEquals("收到，明天讲评", users.chats.get(1).content);
    }

    @Test
    public void job77_systemMessagesAreReadAndMarked() {
        Intent intent = new Intent().putExtra("relationUserId", 0).putExtra("relationPic", 0).putExtra("relationName", "系统消息");
        SystemMsgActivity a = Robolectric.buildActivity(SystemMsgActivity.class, intent).setup().get();
        // Two rows mark a finished load, and the load marks the first stored message as read.
        waitFor(() -> list(a, R.id.rv_layout).getAdapter().getItemCount() == 2);
        assertTrue(backend.store().messages.get(0).read);
        // two more polls 5 s apart ask after the last message and add nothing
        for (int poll = 2; poll <= 3; poll++) {
            int n = poll;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            waitFor(() -> backend.requests().stream().filter(r -> r.path.endsWith("UserMessage/Read")).count() == n);
            settle();
        }
        // The last poll sends LastId "2", matching the two messages already shown, and the list
        // stays at 2 rows.
        assertEquals("2", backend.lastRequest("Easy/UserMessage/Read").param("LastId"));
        assertEquals(2, list(a, R.id.rv_layout).getAdapter().getItemCount());
        // the second message links to a page
        TextView link = list(a, R.id.rv_layout).getChildAt(1).findViewById(R.id.tv_link);
        assertEquals("查看详情", link.getText().toString());
        link.performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(BannerWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.store().messages.get(1).link, page.getStringExtra("content"));
        a.finish();
        settle();
    }
}
