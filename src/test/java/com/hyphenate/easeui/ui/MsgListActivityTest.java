/*
 * Robolectric tests of the platform message list, run against the in-process backend that
 * ChatTestBase provides, whose store the tests both edit and read back. Each test logs in, opens
 * MsgListActivity from the messages tab or by its start method, and waits until the first page
 * holds 20 messages. It then loads more (4 more, 24 in all), taps rows or "read all", and checks
 * the red dots, the counters kept in MMKV, the screens started and the message status in the
 * store.
 */
package com.hyphenate.easeui.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.ui.ContactFragment;
import com.dorrovik.mall.ui.me.MyCommentDetailActivity;
import com.dorrovik.mall.ui.me.OrderDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.easeim.ChatTestBase;
import com.hyphenate.easeui.R;
import com.lanriza.kit.utils.MmkvUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class MsgListActivityTest extends ChatTestBase {

    /** Opens the platform messages from the messages tab's platform row. */
    private static MsgListActivity openFromMessagesTab() {
        ContactFragment tab = openMessagesTab();
        View platform = tab.getView().findViewById(R.id.constraintlayout);
        // The row is only clicked once it is visible.
        waitFor("platform row", () -> platform.getVisibility() == View.VISIBLE);
        click(platform);
        MsgListActivity list = follow(MsgListActivity.class);
        // Waiting for exactly 20 makes sure the first page has arrived before anything reads the
        // list.
        waitFor("first page", () -> list.msgListBeans.size() == 20);
        // Lets the RecyclerView lay out the loaded rows before a caller looks for them.
        idle();
        return list;
    }

    private static View item(MsgListActivity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.recycle);
        idle();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the idle
        // call above has to come first.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static JsonObject message(long msgId) {
        // Reads the store under its lock, so the read does not interleave with other code that
        // locks the same store.
        synchronized (backend.getStore()) {
            for (JsonElement e : backend.getStore().list("chatMessages")) {
                if (e.getAsJsonObject().get("msgId").getAsLong() == msgId) {
                    // Returns a copy, so the caller reads its fields outside the lock.
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        // Null when no stored message has that id.
        return null;
    }

    @Test
    public void pagedListLoadsTheNextPageAndStops() {
        chatLogin();
        MsgListActivity list = openFromMessagesTab();
        assertEquals("Order cancelled", list.msgListBeans.get(0).getMsgDetail());

        list.smartRefreshLayout.autoLoadMore();
        // 24 means the second page added 4 rows to the first page's 20.
        waitFor("second page", () -> list.msgListBeans.size() == 24);
        idle();
        // State None means load-more has ended rather than staying in its loading state.
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, list.smartRefreshLayout.getState());
        // every load also marks all read on the server
        waitFor("read on load", () -> message(70001).get("status").getAsInt() == 1);
    }

    @Test
    public void readingAnOrderMessageOpensTheOrderAndCountsItRead() {
        chatLogin();
        synchronized (backend.getStore()) {
            // Marks every stored message unread, so the first row must show its red dot.
            backend.getStore().list("chatMessages").forEach(e -> e.getAsJsonObject().addProperty("status", 0));
        }
        MsgListActivity.startActivity(RuntimeEnvironment.getApplication());
        MsgListActivity list = follow(MsgListActivity.class);
        waitFor("first page", () -> list.msgListBeans.size() == 20);
        View first = item(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_red).getVisibility());

        click(first);
        Intent order = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), screenOf(order));
        // Tapping the first message opens its order, 5001 in the stored data.
        assertEquals(5001L, order.getLongExtra("orderId", -1));
        // The dot disappears as soon as the row is opened.
        assertEquals(View.GONE, item(list, 0).findViewById(R.id.iv_red).getVisibility());

        click(item(list, 2));
        Intent review = nextStarted();
        assertEquals(MyCommentDetailActivity.class.getName(), screenOf(review));
        assertEquals(8001L, review.getLongExtra("commentId", -1));
    }

    @Test
    public void readAllZeroesTheCountersAndClearsTheDots() {
        chatLogin();
        MsgListActivity list = openFromMessagesTab();
        assertNotNull(message(70003));
        click(list.findViewById(R.id.tv_end));
        // The default of -1 makes a missing key fail the wait, so only a stored 0 passes.
        waitFor("counters zeroed", () -> MmkvUtil.getInt("notReadNum", -1) == 0
                && MmkvUtil.getInt("cancelAndBackMsgNumCount", -1) == 0);
        waitFor("reloaded read", () -> list.msgListBeans.size() == 20 && list.msgListBeans.get(0).getStatus() == 1);
        assertEquals(View.GONE, item(list, 0).findViewById(R.id.iv_red).getVisibility());
        assertEquals(1, message(70003).get("status").getAsInt());
    }

    @Test
    public void readAllAfterTheSecondPageShowsEachMessageOnce() {
        chatLogin();
        MsgListActivity list = openFromMessagesTab();
        list.smartRefreshLayout.autoLoadMore();
        waitFor("second page", () -> list.msgListBeans.size() == 24);
        idle();
        click(list.findViewById(R.id.tv_end));
        // Waits until "read all" has replaced the 24 loaded rows.
        waitFor("reloaded", () -> list.msgListBeans.size() != 24);
        // Only the first page of 20 comes back, so no row appears twice.
        assertEquals(20, list.msgListBeans.size());
    }
}
