package com.hyphenate.easeim;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;
import com.lanriza.kit.base.ToolBarActivity;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UserAgreementActivity extends  ToolBarActivity implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    private static JoinPoint.StaticPart staticPart2 = null;

    ImageView iv_back;

    LinearLayout user_service_layout;
    LinearLayout user_privacy_layout;

    static {
        initJoinPoints();
    }

    // Static join point descriptors used by the tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("UserAgreementActivity.java", UserAgreementActivity.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                        "arg0", "", "void"), 29);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout",
                        "android.view.View$OnClickListener", "l", "", "void"), 46);
        staticPart2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout",
                        "android.view.View$OnClickListener", "l", "", "void"), 47);
    }

    public static void startActivity(Context context, String service, String privacy) {
        try {
            Intent intent = new Intent();
            intent.putExtra("userServiceAgreement", service);
            intent.putExtra("userPrivacyAgreement", privacy);
            intent.setClass(context, UserAgreementActivity.class);
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(staticPart0, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_agreement_layout;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public void initData() {
        try {
            setTitle(R.string.user_agreement);

            iv_back = findViewById(R.id.iv_back);

            user_service_layout = (LinearLayout) findViewById(R.id.user_service_layout);
            user_privacy_layout = (LinearLayout) findViewById(R.id.user_privacy_layout);

            // Click listeners are set through the tracking aspect
            LinearLayout serviceLayout = user_service_layout;
            JoinPoint serviceJoinPoint = Factory.makeJP(staticPart1, this, serviceLayout, this);
            Object[] serviceState = {this, serviceLayout, this, serviceJoinPoint};
            AopAspect.aspectOf().setOnClickListenerAround(
                    new UserAgreementActivity$AjcClosure1(serviceState).linkClosureAndJoinPoint(4112), this);

            LinearLayout privacyLayout = user_privacy_layout;
            JoinPoint privacyJoinPoint = Factory.makeJP(staticPart2, this, privacyLayout, this);
            Object[] privacyState = {this, privacyLayout, this, privacyJoinPoint};
            AopAspect.aspectOf().setOnClickListenerAround(
                    new UserAgreementActivity$AjcClosure3(privacyState).linkClosureAndJoinPoint(4112), this);

            iv_back.setVisibility(View.GONE);

            getToolbar().setBackgroundResource(getStatusColor());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setDark(true);
            intiStatusBar();
            setFitSystemForTheme(true, getStatusColor());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void setOnClickListener_aroundBody0(UserAgreementActivity activity, LinearLayout layout,
            View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody2(UserAgreementActivity activity, LinearLayout layout,
            View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_service_layout) {
            String agreement = getIntent().getStringExtra("userServiceAgreement");
            if (!TextUtils.isEmpty(agreement)) {
                WebViewActivity.startActivity(UserAgreementActivity.this, agreement, getString(R.string.user_service_agreement));
            }
        } else if (v.getId() == R.id.user_privacy_layout) {
            String agreement = getIntent().getStringExtra("userPrivacyAgreement");
            if (!TextUtils.isEmpty(agreement)) {
                WebViewActivity.startActivity(UserAgreementActivity.this, agreement, getString(R.string.user_privacy_agreement));
            }
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
