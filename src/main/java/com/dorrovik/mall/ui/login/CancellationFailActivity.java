/*
 * Shows a fixed screen after a failed cancellation with two tappable views. One returns to the
 * main screen and posts an order-jump event; the other opens a support chat for a logged-in user,
 * or the login screen otherwise. The layout and status-bar settings are supplied through
 * BaseActivity hooks, and initView and initData do nothing. The static startActivity launches the
 * screen from any Context, and first describes the call to the tracking aspect when that Context
 * is the Application.
 */
package com.dorrovik.mall.ui.login;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.lanriza.kit.base.BaseActivity;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CancellationFailActivity extends BaseActivity {
    /**
     * Join point description of the startActivity call. It is built once in the static
     * initializer, and every launch reuses it.
     */
    private static JoinPoint.StaticPart staticPart0 = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CancellationFailActivity.java", CancellationFailActivity.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                "arg0", "", "void"), 41);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.constraintlayout, R.id.tv_customer_service})
    public void onClick(View view) {
        // Starts MainActivity, then posts an empty string on the "jump_to_order" LiveDataBus
        // channel for whatever observes it.
        if (view.getId() == R.id.constraintlayout) {
           MainActivity.start(this);
            LiveDataBus.get().with("jump_to_order").postValue("");
        }else if (view.getId() == R.id.tv_customer_service){
            // The login state is read from the DataStore user each time. When the user is not
            // logged in, only the login screen is started from here.
            if (DataStore.getInstance().getMe().isLogin()){
                ChatActivity.actionStart(this,"kefu", 1);
            }else {
               LoginActivity.start(this);
            }

        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_cancellation_fail;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }
    /**
     * Any Throwable from building or starting the intent, checked or not, reaches the caller
     * unchanged through rethrow.
     */
    public static void startActivity(Context context){
        try {
            Intent i = new Intent(context,CancellationFailActivity.class);
            // Starting from an application context is reported to the tracking aspect first
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(staticPart0, null, context, i));
            }
            context.startActivity(i);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
