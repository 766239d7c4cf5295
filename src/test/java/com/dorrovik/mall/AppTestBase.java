package com.dorrovik.mall;

import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.dorrovik.backend.BackendServer;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.account.MobileAccount;
import com.dorrovik.mall.data.DataStore;
import com.lanriza.kit.net.ZSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started on a free loopback port
 * and named to the app through the base-URL setting.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected static BackendServer backend;

    /**
     * One stand-in serves the whole test JVM, because the app's HTTP clients are singletons that
     * keep the first base URL; each test class starts from the seed data again.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(Paths.get("stubs/backend/data"));
        } else {
            backend.reset();
        }
        System.setProperty(MallFlavors.BASE_URL_PROPERTY, backend.getBaseUrl());
    }

    /**
     * The app keeps its user in a singleton that outlives the test's application: each test
     * starts logged out.
     */
    @Before
    public void startLoggedOut() {
        if (DataStore.getInstance().getMe().isLogin()) {
            DataStore.getInstance().logout();
        }
    }

    /**
     * The threads of the running test's RxJava work: the app's requests, their answers and its
     * timers. Each test, from its application's start, gets new ones.
     */
    private static ScheduledThreadPoolExecutor appThreads;
    private static Scheduler threadsOfThisTest;

    static {
        newAppThreads();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> threadsOfThisTest);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> threadsOfThisTest);
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> threadsOfThisTest);
        RxJavaPlugins.setSingleSchedulerHandler(scheduler -> threadsOfThisTest);
    }

    private static void newAppThreads() {
        appThreads = new ScheduledThreadPoolExecutor(32);
        appThreads.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        appThreads.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
        threadsOfThisTest = Schedulers.from(appThreads);
    }

    /**
     * An answer still in flight when a test ends would be posted to the main looper during the
     * next test's setup, and lay out this test's windows before that test has its application.
     * So the test ends only when its requests have been answered and their answers handed to the
     * main looper (which drops them with the test), and its timers are dropped. Its windows are
     * closed, so that nothing that reaches their views later lays them out.
     */
    @After
    public void finishTheAppsWork() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (appThreads.getActiveCount() > 0
                || appThreads.getQueue().stream().anyMatch(task -> ((Delayed) task).getDelay(TimeUnit.MILLISECONDS) <= 0))) {
            Thread.sleep(10);
        }
        appThreads.shutdown();
        boolean ended = appThreads.awaitTermination(10, TimeUnit.SECONDS);
        newAppThreads();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View window : new ArrayList<>(windows.getWindowViews())) {
            windows.removeView(window, true);
        }
        assertTrue("the app's threads still run", ended);
    }

    /**
     * Logs in through the app's own account class and stores the user as LoginActivity does.
     */
    protected static Me login(String phone, String password) {
        Me[] result = new Me[1];
        new MobileAccount(phone, password, "", "1", "").login(new ZSubscriber<Me>() {
            @Override
            public void accept(Me me) {
                DataStore.getInstance().getMe().update(me, false);
                result[0] = me;
            }
        });
        waitFor("login", () -> result[0] != null);
        return DataStore.getInstance().getMe();
    }

    /** Moves the main looper's clock a second on (delayed UI work; click debouncing). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The device fix is Dubai (the location stand-in's property), with location granted. */
    protected static void locateInDubai() {
        System.setProperty("stub.location", "25.2048,55.2708");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Runs the main looper until the condition holds: answers arrive on other threads and are
     * handed to the main thread.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The view shows with some height and lies wholly inside its window (its screen). */
    protected static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getHeight() > 0 && at[1] >= 0
                && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }
}
