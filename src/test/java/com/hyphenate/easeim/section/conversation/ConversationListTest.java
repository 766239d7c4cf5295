/*
 * Robolectric tests of the conversation list, both as MainActivity's messages tab and as its own
 * screen: the platform-message row and read-all, opening chats or system messages, the chat-login
 * requirement, the notification banner with its one-week snooze, pin, unpin and delete from the
 * long-press menu (also across a recreate), and search. Peer messages are saved into the local
 * chat store with receive() before a screen opens. Platform messages and their read status live in
 * the backend store's "chatMessages" list, counted by unreadPlatformMessages(). Rows are read
 * through row(), which idles first and asserts the row is laid out.
 */
package com.hyphenate.easeim.section.conversation;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.ui.ContactFragment;
import com.dorrovik.mall.ui.MeFragment;
import com.google.gson.JsonElement;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeim.ChatTestBase;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.hyphenate.easeim.section.message.SystemMsgsActivity;
import com.hyphenate.easeim.section.search.SearchConversationActivity;
import com.hyphenate.easeui.manager.EaseSystemMsgManager;
import com.lanriza.kit.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConversationListTest extends ChatTestBase {

    private static View row(ContactFragment tab, int position) {
        RecyclerView list = tab.conversationListLayout.getRecyclerView();
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the row is not laid out; the message names the position.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * Counts the platform messages of user 1001 whose status is anything but 1, under the store's
     * lock; read-all is expected to bring this to 0.
     */
    private static int unreadPlatformMessages() {
        int count = 0;
        synchronized (backend.getStore()) {
            for (JsonElement e : backend.getStore().list("chatMessages")) {
                if (e.getAsJsonObject().get("userId").getAsLong() == 1001
                        && e.getAsJsonObject().get("status").getAsInt() != 1) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void messagesTabShowsConversationsAndPlatformRowAndReadAllClearsCounts() {
        chatLogin();
        receive("store201", "Your food is ready");
        receive("store201", "The rider is on the way");
        ContactFragment tab = openMessagesTab();
        View view = tab.getView();
        waitFor("platform row", () -> view.findViewById(R.id.constraintlayout).getVisibility() == View.VISIBLE);

        // The platform row shows the latest platform message and an unread badge of 2, both from
        // the backend's data.
        assertEquals("Order cancelled", text(view, R.id.message));
        assertEquals(View.VISIBLE, view.findViewById(R.id.unread_msg_number).getVisibility());
        assertEquals("2", text(view, R.id.unread_msg_number));
        // Row 0 is the one peer conversation, showing its newer message and an unread count of 2
        // from the two receive() calls.
        View row = row(tab, 0);
        assertNotNull(textView(row, "store201"));
        assertNotNull(textView(row, "The rider is on the way"));
        assertNotNull(textView(row, "2"));

        // Read-all clears both counts: the backend's platform statuses and the local chat store's
        // unread messages.
        click(tab.tv_end);
        waitFor("all read", () -> unreadPlatformMessages() == 0);
        waitFor("platform badge cleared", () -> view.findViewById(R.id.unread_msg_number).getVisibility() == View.GONE);
        assertEquals(View.GONE, view.findViewById(R.id.unread_msg_dot).getVisibility());
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
        assertNull(textView(row(tab, 0), "2"));
    }

    @Test
    public void meTabOpensConversationListWhoseRowsOpenTheChatOrSystemMessages() {
        chatLogin();
        receive("store202", "Hello from Spice Route");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setMainTab(MainActivity.TAB_ME);
        idle();
        MeFragment me = (MeFragment) main.getTabLayout().getCurrentFragment();
        click(me.getView().findViewById(com.dorrovik.mall.R.id.iv_msg_grey));
        ConversationListActivity list = follow(ConversationListActivity.class);
        ConversationListFragment fragment = (ConversationListFragment) list.getSupportFragmentManager()
                .findFragmentById(R.id.fl_main_fragment);
        RecyclerView rows = fragment.conversationListLayout.getRecyclerView();

        // Opening a peer row starts ChatActivity with the peer id in the "conversationId" extra.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("store202", chat.getStringExtra("conversationId"));

        // The system conversation gets the newest message, so after the refresh it is row 0 and
        // opens SystemMsgsActivity, which marks it read.
        receive(EaseSystemMsgManager.SYSTEM_CONVERSATION_ID, "Welcome to the app");
        // onRefresh is called directly so the list picks up the message saved after it was built.
        fragment.onRefresh();
        idle();
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        SystemMsgsActivity system = follow(SystemMsgsActivity.class);
        assertNotNull(textView(system.getWindow().getDecorView(), "Welcome to the app"));
        assertEquals(0, EaseSystemMsgManager.getInstance().getConversation().getUnreadMsgCount());
    }

    @Test
    public void conversationListDoesNotOpenWithoutAChatAccount() {
        login("971501234567", "secret1");
        // The app account stays logged in while the chat layer logs out, so only the chat login is
        // missing.
        com.hyphenate.easeim.DemoHelper.getInstance().loginout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears starts made by MainActivity's setup, so the null below concerns only
        // startActivity.
        forgetStarted();
        ConversationListActivity.startActivity(main);
        idle();
        assertNull(nextStarted());
        assertEquals("not logged in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationBannerShowsUntilClosedForAWeek() {
        chatLogin();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The banner shows only while notifications are disabled.
        shadowOf(notifications).setNotificationsEnabled(false);
        View banner = openMessagesTab().getView().findViewById(R.id.cons_open_notification);
        assertEquals(View.VISIBLE, banner.getVisibility());

        click(banner.findViewById(R.id.tv_open));
        assertNotNull(nextStarted());
        click(banner.findViewById(R.id.iv_close));
        assertEquals(View.GONE, banner.getVisibility());
        // A fresh tab keeps the banner hidden because the close time was stored.
        assertEquals(View.GONE, openMessagesTab().getView().findViewById(R.id.cons_open_notification).getVisibility());

        // A close time 8 days back lies outside the one-week window, so the banner shows again.
        SharedPreferencesUtils.putLong("CLOSE_BUTTON_TIME", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8));
        assertEquals(View.VISIBLE, openMessagesTab().getView().findViewById(R.id.cons_open_notification).getVisibility());
        shadowOf(notifications).setNotificationsEnabled(true);
        // With notifications enabled, the banner is hidden whatever the close time.
        assertEquals(View.GONE, openMessagesTab().getView().findViewById(R.id.cons_open_notification).getVisibility());
    }

    /** Long-presses a row and picks a menu entry of the popup it shows. */
    private static void longPressMenu(ContactFragment tab, int position, int itemId) {
        // The shadow's listener is called directly instead of tapping the popup, after asserting
        // the entry exists.
        row(tab, position).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        assertNotNull("menu entry " + itemId, menu.findItem(itemId));
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.findItem(itemId));
        idle();
    }

    @Test
    public void longPressPinsUnpinsAndDeletesAConversation() {
        chatLogin();
        receive("store201", "older");
        // Time is advanced and store202 dated 1 s ahead, so store202 is newer and sorts first.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
        receive("store202", "newer").setMsgTime(System.currentTimeMillis() + 1000);
        ContactFragment tab = openMessagesTab();
        assertNotNull(textView(row(tab, 0), "store202"));

        // Pinning row 1 (store201) moves it above the newer conversation; unpinning restores the
        // order by time.
        longPressMenu(tab, 1, R.id.action_con_make_top);
        assertNotNull(textView(row(tab, 0), "store201"));
        longPressMenu(tab, 0, R.id.action_con_cancel_top);
        assertNotNull(textView(row(tab, 0), "store202"));

        longPressMenu(tab, 1, R.id.action_con_delete);
        // Delete asks for confirmation in a DialogFragment tagged "dialog" in the activity's
        // manager; its positive button does the deletion.
        DialogFragment dialog = (DialogFragment) tab.getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(EMClient.getInstance().chatManager().getConversation("store201"));
        // The conversation is gone from the chat store and the adapter keeps one row.
        assertEquals(1, tab.conversationListLayout.getListAdapter().getItemCount());
    }

    @Test
    public void deleteDialogStillDeletesAfterTheScreenIsRecreated() {
        chatLogin();
        receive("store201", "older");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        controller.get().setMainTab(MainActivity.TAB_MESSAGE);
        idle();
        longPressMenu((ContactFragment) controller.get().getTabLayout().getCurrentFragment(), 0, R.id.action_con_delete);
        // recreate() destroys and rebuilds the activity; confirming in the dialog restored with it
        // must still delete the conversation.
        controller.recreate();
        idle();
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("dialog");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(EMClient.getInstance().chatManager().getConversation("store201"));
    }

    @Test
    public void searchFindsConversationsByPeerOrMessageAndOpensTheChat() {
        chatLogin();
        receive("store201", "Your food is ready");
        receive("store202", "Table booked");
        ContactFragment tab = openMessagesTab();
        click(tab.getView().findViewById(R.id.tv_search));
        SearchConversationActivity search = follow(SearchConversationActivity.class);
        View root = search.getWindow().getDecorView();
        EditText query = findEditText(root);

        // "READY" in capitals matches "Your food is ready", so search matches message text
        // regardless of case; "store20" then matches both peer ids and "store202" only one.
        query.setText("READY");
        idle();
        RecyclerView list = findRecycler(root);
        assertEquals(1, list.getAdapter().getItemCount());
        query.setText("store20");
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        query.setText("store202");
        idle();
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("store202", nextStarted().getStringExtra("conversationId"));
    }

    /**
     * Depth-first, returning the first EditText in child order, or null if there is none.
     */
    private static EditText findEditText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, returning the first RecyclerView in child order, or null if there is none.
     */
    private static RecyclerView findRecycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findRecycler(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
