/*
 * Logs into the chat server behind a loading dialog, then opens a screen that hosts the
 * conversation list fragment. Both static starters show the dialog and call loginEaseIm with the
 * same arguments. On success, they dismiss the dialog on the UI thread and launch this activity.
 * On error, they dismiss it and toast the message. onCreate reads the toolbar flag from the intent
 * and passes it, along with all extras, to the fragment. Clicks either mark every conversation
 * read and broadcast a change over LiveDataBus, or close the screen.
 */
package com.hyphenate.easeim.section.conversation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.section.base.BaseInitActivity;
import com.hyphenate.easeui.model.EaseEvent;
import com.lanriza.kit.dialog.LoadingDialog;

public class ConversationListActivity extends BaseInitActivity implements View.OnClickListener{

    private ImageView iv_back;
    private TextView tv_end;

    private boolean showFragmentToolBar;

    /**
     * The context must be a FragmentActivity, since it is cast to one for the dialog and to
     * Activity in both callbacks. The intent built here carries no toolbar extra, so onCreate
     * falls back to true.
     */
    public static void startActivity(Context context){
        LoadingDialog.show((FragmentActivity) context, R.string.login_chat_server);
        DemoHelper.getInstance().loginEaseIm("1",  "",0, new DemoHelper.ChatLoginListener() {
            @Override
            public void Success() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss((Activity) context);
                    }
                });
                Intent intent = new Intent(context, ConversationListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void OnError(int errorCode, String error) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss((Activity) context);
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Follows the same login flow as the one-argument starter, but also puts showFragmentToolBar
     * into the intent for onCreate to read.
     */
    public static void startActivity(Context context, boolean showFragmentToolBar){
        LoadingDialog.show((FragmentActivity) context, R.string.login_chat_server);
        DemoHelper.getInstance().loginEaseIm("1",  "",0, new DemoHelper.ChatLoginListener() {
            @Override
            public void Success() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss((Activity) context);
                    }
                });
                Intent intent = new Intent(context, ConversationListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("showFragmentToolBar", showFragmentToolBar);
                context.startActivity(intent);
            }

            @Override
            public void OnError(int errorCode, String error) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss((Activity) context);
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFitSystemForTheme(true, R.color.white);
        setStatusBarTextColor(false);
        // Defaults to true when the extra is absent, as happens when the activity is launched
        // through the one-argument starter.
        showFragmentToolBar = getIntent().getBooleanExtra("showFragmentToolBar", true);
        tv_end = findViewById(R.id.tv_end);
        iv_back = findViewById(R.id.iv_back);
        tv_end.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // The flag reaches the fragment twice: once through its constructor, and again inside the
        // extras set as its arguments on the next line.
        ConversationListFragment conversationListFragment = new ConversationListFragment(showFragmentToolBar);
        conversationListFragment.setArguments(getIntent().getExtras());
        // The fragment is placed into fl_main_fragment, which lives in the layout returned by
        // getLayoutId.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main_fragment, conversationListFragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation_list;
    }
    @Override
    public void onClick(View view) {
        // Marking all conversations read changes state only inside the SDK. Posting a MESSAGE
        // event on "message_change" tells observers to refresh their unread counts and lists.
        if(view.getId() == R.id.tv_end){
            EMClient.getInstance().chatManager().markAllConversationsAsRead();
            LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
        }else if (view.getId() == R.id.iv_back){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1005 post a value on REFRESH_Switch. Every other result is
        // passed to the superclass and otherwise ignored.
        if (requestCode == 1005){
            LiveDataBus.get().with("REFRESH_Switch", String.class).postValue("");
        }

    }
}
