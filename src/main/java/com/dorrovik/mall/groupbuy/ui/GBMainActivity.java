/*
 * Screen that hosts a GBFragment in its fragment_root container, using the white color resource
 * for the status bar and dark status icons. The static startActivity builds an explicit intent for
 * it and, when given an Application context, reports the call to AopAspect before starting it.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.ui.fragment.GBFragment;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GBMainActivity extends CustomToolBarActivity {
    @Override
    public int getLayoutResID() {
        return R.layout.activity_gb_main;
    }
    
    @Override
    public int getStatusColor() {
        return R.color.white;
    }
    
    @Override
    public boolean isStatusDark() {
        return true;
    }
    
    @Override
    public void initView() {
        setDarkStatusIcon(true);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Adds a fresh GBFragment on each initView call; add does not replace a fragment already
        // in the container.
        ft.add(R.id.fragment_root, GBFragment.newInstance());
        ft.commit();

    }
    
    @Override
    public void initData() {
    }
    private static JoinPoint.StaticPart startActivityJoinPoint = null;
    static {
        Factory factory = new Factory("GBMainActivity.java", GBMainActivity.class);
        
        // Describes a call to Context.startActivity(Intent) returning void; created once at class
        // load.
        startActivityJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 47);
    }
    
    public static void startActivity(Context ctx) {
        JoinPoint joinPoint = null;
        try {
            Intent intent = new Intent();
            intent.setClass(ctx, GBMainActivity.class);
            // starts from an application context are reported to the tracking aspect
            if (ctx instanceof Application) {
                
                // A static method has no calling instance, so the join point's this is null; ctx
                // is the call target and intent its argument.
                joinPoint = Factory.makeJP(startActivityJoinPoint, (Object) null, ctx, intent);
            
            
                // Runs before the launch; for other contexts the aspect is skipped and joinPoint
                // stays null.
                AopAspect.aspectOf().startActivityApplicationBefore(joinPoint);
            }

            ctx.startActivity(intent);
        
        } catch (Throwable e) {
            
            // rethrow passes any Throwable through unwrapped.
            throw rethrow(e);
        }

    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
    
}
