/*
 * Sets up the app process: a static block installs default pull-to-refresh header and footer
 * builders, and onCreate, in the main process only, configures and starts the ChatClient SDK with
 * push settings chosen by package name. After a successful init it prepares the preferences and
 * helper and watches for disconnects that should force a logout. A foreground/background listener
 * shares the mDisposable field with loginEaseIm: coming to the foreground starts a periodic
 * re-login, and going to the background stops it. The "time" value in MmkvUtil is written on both
 * transitions so the next foreground event can measure how long the app was away.
 */
package com.hyphenate.easeim;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.easeim.common.interfaceOrImplement.UserActivityLifecycleCallbacks;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.common.utils.PreferenceManager;
import com.hyphenate.easeim.section.chat.ChatPresenter;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.utils.PreferenceUtils;
import com.hyphenate.push.EMPushConfig;
import com.hyphenate.util.EMLog;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.platform.IFlavors;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.MmkvUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public abstract class DemoApplication<Flavor extends IFlavors> extends BaseApplication<Flavor> {
    static {
        // Runs once when the class loads, before any SmartRefreshLayout is inflated, so every
        // layout without its own header or footer gets these Translate-style classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        // Vector drawables from resources are only switched on for platforms older than Lollipop.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }
    /**
     * Set in onCreate, so getInstance returns null before the application object has been created.
     */
    private static DemoApplication instance;
    private UserActivityLifecycleCallbacks mLifecycleCallbacks=new UserActivityLifecycleCallbacks();
    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        int p = android.os.Process.myPid();
        String processAppName = AppUtils.getProcessName(this, p);
        // if there is application has remote service, application:onCreate() maybe called twice
        // this check is to make sure SDK will initialized only once
        // return if process name is not application's name since the package has sub-process which will run your code
        if (!this.getPackageName().equals(processAppName)) {
            return;
        }
        //注册activity生命周期回调
        registerActivityLifecycleCallbacks();
        //关闭android P弹框
        closeAndroidPDialog();
        // The app key is read through AppUtils.getChannelName under the "EASEMOB_APPKEY" key, and
        // auto-login is enabled so the SDK may restore the last session.
        ChatClient.Options options = new ChatClient.Options();
        Log.i("TAG", "onCreate: =======111111=================" + AppUtils.getChannelName(this,"EASEMOB_APPKEY"));
        options.setAppkey(AppUtils.getChannelName(this,"EASEMOB_APPKEY"));

        options.setTenantId("YOUR_TENANT_ID");
        //自动登录
        options.setAutoLogin(true);
        EMPushConfig.Builder builder = new EMPushConfig.Builder(this);
        // The three branches differ only in the Mi and Oppo credentials, picked by exact
        // package-name match; any other package falls through to the last branch.
        if (getPackageName().equals("com.dorrovik.mall.android")){
            builder.enableVivoPush() // 需要在AndroidMainfest.xml中配置appId和appKey
                    .enableMeiZuPush("YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")//需要在AndroidMainfest.xml中配置appKey和appId
                    .enableMiPush("YOUR_MALL_MI_APP_ID", "YOUR_MALL_MI_APP_KEY")//需要在AndroidMainfest.xml中配置appKey和appId
                    .enableOppoPush("YOUR_MALL_OPPO_APP_KEY", "YOUR_MALL_OPPO_APP_SECRET")// 需要传入appKey和appSecret
                    .enableHWPush()// 需要在AndroidMainfest.xml中配置appId
                    .enableFCM("YOUR_FCM_SENDER_ID");
        }else if (getPackageName().equals("com.dorrovik.merchant.android")){
            builder.enableVivoPush() // 需要在AndroidMainfest.xml中配置appId和appKey
                    .enableMeiZuPush("YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")//需要在AndroidMainfest.xml中配置appKey和appId
                    .enableMiPush("YOUR_MERCHANT_MI_APP_ID", "YOUR_MERCHANT_MI_APP_KEY")//需要在AndroidMainfest.xml中配置appKey和appId
                    .enableOppoPush("YOUR_MERCHANT_OPPO_APP_KEY", "YOUR_MERCHANT_OPPO_APP_SECRET")// 需要传入appKey和appSecret
                    .enableHWPush()// 需要在AndroidMainfest.xml中配置appId
                    .enableFCM("YOUR_FCM_SENDER_ID");
        }else {
            builder.enableVivoPush() // 需要在AndroidMainfest.xml中配置appId和appKey
                    .enableMeiZuPush("YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")//需要在AndroidMainfest.xml中配置appKey和appId
                    .enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")//需要在AndroidMainfest.xml中配置appKey和appId
                    .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")// 需要传入appKey和appSecret
                    .enableHWPush()// 需要在AndroidMainfest.xml中配置appId
                    .enableFCM("YOUR_FCM_SENDER_ID");
        }

            // The push config must be attached before init, because init receives the options
            // object.
            options.setPushConfig(builder.build());
        // Everything inside this block depends on a successful init; if init returns false, only
        // initAppStatusListener still runs.
        if (ChatClient.getInstance().init(getApplicationContext(), options)) {
            Log.i("TAG", "onBecameForeground: ==========chushihua ================");
            initHx();
            ArrayList<String> list = new ArrayList<>();
            // Stores an empty list through PreferenceUtils, which initHx has just initialised, so
            // this line must stay after initHx.
            PreferenceUtils.getInstance().setDataList(list);
            ChatClient.getInstance().addConnectionListener(new ChatClient.ConnectionListener() {
                @Override
                public void onConnected() {

                }

                @Override
                public void onDisconnected(int i) {
                    Log.i("TAG", "onDisconnected =" + i);
                    String errString = null;
                    // Only the codes 207, 206, 305, 216 and 217 set a reason; any other code
                    // leaves errString null and the disconnect is ignored.
                    if (i == 207) {
                        errString = "account_removed";
                    } else if (i == 206) {
                        errString = "conflict";
                    } else if (i == 305) {
                        errString = "user_forbidden";
                    } else if (i == 216) {
                        //密码被修改
                        errString = "kicked_by_change_password";
                    } else if (i == 217) {
                        errString = "kicked_by_another_device";
                    }
                    // For a recognised reason, observers of "account_change" get an ACCOUNT event,
                    // the SDK logs out, and auto-login is turned off so the next start does not
                    // restore the session.
                    if (!TextUtils.isEmpty(errString)) {
                        LiveDataBus.get().with("account_change").postValue(new EaseEvent(errString, EaseEvent.TYPE.ACCOUNT));
                        EMLog.e("loginout", "---------环信监听执行-----------" + errString);
                        ChatClient.getInstance().logout(false, null);
                        //自动登录设置成flase
                        DemoHelper.getInstance().setAutoLogin(false);
                    }
                }
            });
        }
        initAppStatusListener();
    }
    private Disposable mDisposable;
    /**
     * ForegroundCallbacks reports app-level transitions rather than single activities, so these
     * two methods run once per switch between foreground and background.
     */
    private void initAppStatusListener(){
        ForegroundCallbacks.init(this).addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground(Activity activity) {
                Log.i("TAG", "onBecameForeground: ==========前台================");
                Log.i("TAG", "onBecameForeground: =============="+ (System.currentTimeMillis() - MmkvUtil.getLong("time",0L))/(60*1000));
                // Elapsed whole minutes since "time" was last written, by integer division by
                // 60000: a gap of 7 min 30 s gives 450000 / 60000 = 7, which is at least 5, so
                // "refresh_foreground" is posted; a gap of 4 min 59 s gives 4 and nothing is
                // posted. With no stored time the default 0 gives a very large value, so the first
                // foreground event also posts.
                if (((System.currentTimeMillis() - MmkvUtil.getLong("time",0L))/(60*1000))>=5) {
                    LiveDataBus.get().with("refresh_foreground").postValue(activity);
                }
                // Written after the check so the comparison above still sees the previous
                // timestamp.
                MmkvUtil.put("time",System.currentTimeMillis());
                DemoApplication.this.loginEaseIm();
                try {
                    // Failures from resetting the notifier or clearing push notifications are
                    // caught and dropped, so they never reach the lifecycle callback.
                    ChatPresenter.getInstance().getNotifier().reset();
                    clearXiaoMiNotification(getApplicationContext());
                }catch (Exception e){
                }
            }

            @Override
            public void onBecameBackground() {
                // Recording the time here makes the next foreground check measure how long the app
                // stayed in the background.
                MmkvUtil.put("time",System.currentTimeMillis());
                Log.i("TAG", "onBecameBackground: ==========后台================");
                // Disposing stops the periodic login started by loginEaseIm; nulling the field
                // marks that no timer is running.
                if (mDisposable != null){
                    mDisposable.dispose();
                    mDisposable = null;
                }


            }
        });
    }

    /**
     * The order matters: both preference stores are initialised before DemoHelper, which may read
     * them during init.
     */
    private void initHx() {
        PreferenceManager.init(this);
        PreferenceUtils.init(this);
        DemoHelper.getInstance().init(this);
    }

    private void loginEaseIm() {
        // interval(0, 10, MINUTES) emits at once and then every ten minutes, so each foreground
        // switch triggers an immediate login attempt followed by repeats until onBecameBackground
        // disposes the subscription. Ticks are delivered on the main thread.
        mDisposable = Observable.interval(0, 10, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Empty user name and password with 0 and null are passed on every tick,
                        // so what this does depends entirely on DemoHelper.loginEaseIm.
                        DemoHelper.getInstance().loginEaseIm("", "", 0, null);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed; after onError the interval ends and is not
                        // restarted until the next foreground switch.
                        throwable.printStackTrace();
                    }
                });
    }

    private void registerActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(mLifecycleCallbacks);
    }
    public static DemoApplication getInstance() {
        return instance;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by everything that
        // onCreate calls on platforms that need MultiDex.
        MultiDex.install(this);
    }

    private void closeAndroidPDialog() {
        // Only API level 28 is handled; on every other level the method does nothing.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            try {
                Class aClass = Class.forName("android.content.pm.PackageParser$Package");
                Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Reflection gets the current ActivityThread and sets its mHiddenApiWarningShown
                // flag to true; any reflection failure is printed and ignored, leaving startup
                // unaffected.
                Class cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public static void clearXiaoMiNotification(Context context){
        // The brand is lower-cased and compared exactly, so only devices reporting one of these
        // two brands have their MiPush notifications cleared.
        if(Build.BRAND.toLowerCase().equals("redmi") || Build.BRAND.toLowerCase().equals("xiaomi")){
            MiPushClient.clearNotification(context);
        }
    }
}
