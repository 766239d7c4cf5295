package com.hyphenate.easeim;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.http.HttpHeader;
import com.dorrovik.mall.ui.ContactFragment;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lanriza.kit.base.BaseApplication;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the chat tests share: an empty chat store, a user logged in as LoginActivity leaves it
 * (app account, then the chat account through DemoHelper), messages arriving from a peer (the chat
 * stand-in has no server, so a test puts them into the local store), taps past the fast-click
 * window and the screens they start.
 */
public abstract class ChatTestBase extends AppTestBase {

    @Before
    public void emptyChatStore() {
        for (String id : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
            EMClient.getInstance().chatManager().deleteConversation(id, true);
        }
        ChatClient.getInstance().logout(true, null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Logs in user 1001 and then, as LoginActivity does, the chat layer. */
    protected static Me chatLogin() {
        Me me = login("971501234567", "secret1");
        // the first app request after login stores the headers the chat module sends
        HttpHeader.getHeader();
        DemoHelper.getInstance().login(BaseApplication.getInstance(), me.getToken(), me.getAuth(),
                me.getExpireTime() + "", "2", me.getUserId() + "");
        return DataStore.getInstance().getMe();
    }

    /** A text from a peer arrives in the local chat store (unread). */
    protected static EMMessage receive(String peer, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(peer);
        message.setTo(EMClient.getInstance().getCurrentUser());
        message.setBody(new EMTextMessageBody(text));
        EMClient.getInstance().chatManager().saveMessage(message);
        return message;
    }

    protected static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    /** Forgets the screens started so far (e.g. the permission requests of the main screen). */
    protected static void forgetStarted() {
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    protected static Intent nextStarted() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the screen the last action started, checking it is the expected one. */
    protected static <T extends Activity> T follow(Class<T> screen) {
        Intent intent = nextStarted();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen an (implicit) intent opens, as the manifest resolves it. */
    protected static String screenOf(Intent intent) {
        android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0);
        assertNotNull("no screen for " + intent, info);
        return info.activityInfo.name;
    }

    /** The messages tab of a freshly opened app. */
    protected static ContactFragment openMessagesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.setMainTab(MainActivity.TAB_MESSAGE);
        idle();
        return (ContactFragment) main.getTabLayout().getCurrentFragment();
    }

    /** The view under root that shows exactly this text. */
    protected static TextView textView(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = textView(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
