/*
 * Stand-in for the ttpai "Track" library (com.ttpai.track, an AspectJ aspect, not served by the registry).
 * The app's code is already woven: every setOnClickListener / Dialog.show / dismiss / finish / startActivity
 * site calls this aspect by hand. Around advice here always proceeds, so the real call happens; the other
 * advice are tracking notifications and only log at debug level.
 */
package com.ttpai.track;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Page/click tracking aspect. Its only effect on the app is {@link #startActivityApplicationBefore(JoinPoint)},
 * which makes an Application-context start legal by adding {@link Intent#FLAG_ACTIVITY_NEW_TASK}.
 */
public class AopAspect {
    private static final String TAG = "AopAspect";
    private static final AopAspect INSTANCE = new AopAspect();

    public static AopAspect aspectOf() {
        return INSTANCE;
    }

    /** Around advice of {@code View.setOnClickListener(l)}: runs the original call; {@code l} may be null. */
    public Object setOnClickListenerAround(ProceedingJoinPoint joinPoint, View.OnClickListener listener) {
        return proceed(joinPoint);
    }

    /** Around advice of {@code Dialog.show()}: runs the original call. */
    public Object dialogShowAround(ProceedingJoinPoint joinPoint) {
        return proceed(joinPoint);
    }

    /** Before advice of {@code Context.startActivity(Intent)} on an Application context. */
    public void startActivityApplicationBefore(JoinPoint joinPoint) {
        if (joinPoint == null) {
            return;
        }
        Object[] args = joinPoint.getArgs();
        if (args != null && args.length > 0 && args[0] instanceof Intent) {
            ((Intent) args[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /** After advice of {@code Dialog.dismiss()}: notification only. */
    public void dialogDismissAfter(JoinPoint joinPoint) {
        log("dialogDismiss", joinPoint);
    }

    /** Before advice of {@code Activity.finish()}: notification only. */
    public void onFinish(JoinPoint joinPoint) {
        log("finish", joinPoint);
    }

    /** Before advice of {@code PopupWindow.showAtLocation(...)}: notification only. */
    public void popupWindowShow(JoinPoint joinPoint) {
        log("popupWindowShow", joinPoint);
    }

    /** Advice of {@code PopupWindow.dismiss()}: notification only. */
    public void popupWindowDismiss(JoinPoint joinPoint) {
        log("popupWindowDismiss", joinPoint);
    }

    /** Advice of a dialog button click: notification only. */
    public void dialogButtonClick(JoinPoint joinPoint) {
        log("dialogButtonClick", joinPoint);
    }

    private static Object proceed(ProceedingJoinPoint joinPoint) {
        if (joinPoint == null) {
            return null;
        }
        try {
            return joinPoint.proceed();
        } catch (Throwable t) {
            throw AopAspect.<RuntimeException>sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    private static void log(String what, JoinPoint joinPoint) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, what + " " + (joinPoint == null ? "" : joinPoint.getSignature()));
        }
    }
}
