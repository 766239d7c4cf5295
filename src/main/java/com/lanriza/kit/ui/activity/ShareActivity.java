/*
 * Shows a share chooser for WeChat friends, WeChat Moments and Line. Its launching intent carries
 * a title, text, image URL, Line text, link URL and a type. startShareActivity packs those values
 * as extras, onCreate copies them into fields, and initView registers this activity as the click
 * listener on four buttons. onClick passes the stored values to the view model's share with the
 * chosen platform name, then finishes. Each listener registration, each finish and, for an
 * Application context, the start call are reported to AopAspect with a JoinPoint built from static
 * parts prepared once in the static block.
 */
package com.lanriza.kit.ui.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.line.Line;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lanriza.kit.R;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.vm.ShareViewModel;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShareActivity extends BaseActivity<ShareViewModel> implements View.OnClickListener {
    /**
     * Static join-point descriptors; each later Factory.makeJP call pairs one of them with the
     * runtime caller, target and arguments.
     */
    private static JoinPoint.StaticPart startActivityPart;
    private static JoinPoint.StaticPart cancelClickPart;
    private static JoinPoint.StaticPart weChatClickPart;
    private static JoinPoint.StaticPart circleClickPart;
    private static JoinPoint.StaticPart lineClickPart;
    /**
     * The four finish parts share one method signature and differ only in the last makeSJP
     * argument, so each onClick branch reports its own descriptor.
     */
    private static JoinPoint.StaticPart cancelFinishPart;
    private static JoinPoint.StaticPart weChatFinishPart;
    private static JoinPoint.StaticPart circleFinishPart;
    private static JoinPoint.StaticPart lineFinishPart;
    /**
     * Share payload copied from intent extras in onCreate; each field stays null when its extra is
     * absent and is passed unchanged to the view model.
     */
    private String shareTitle, shareContent, shareImagesUrl, shareUrl, lineText;
    /**
     * Falls back to 0 when the launching intent carries no "type" extra.
     */
    private int shareType;

    // Join point descriptions handed to the tracking aspect
    static {
        // Runs once at class load, so the descriptors exist before startShareActivity, initView or
        // onClick build join points from them.
        Factory factory = new Factory("ShareActivity.java", ShareActivity.class);
        startActivityPart = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                        "arg0", "", "void"), 38);
        cancelClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 90);
        weChatClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 91);
        circleClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 92);
        lineClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 93);
        cancelFinishPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.lanriza.kit.ui.activity.ShareActivity", "", "", "", "void"),
                104);
        weChatFinishPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.lanriza.kit.ui.activity.ShareActivity", "", "", "", "void"),
                110);
        circleFinishPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.lanriza.kit.ui.activity.ShareActivity", "", "", "", "void"),
                116);
        lineFinishPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.lanriza.kit.ui.activity.ShareActivity", "", "", "", "void"),
                122);
    }

    /**
     * The extra keys written here must match the ones onCreate reads, e.g. shareContent goes under
     * "text" and shareImagesUrl under "images".
     */
    public static void startShareActivity(Context context, String shareTitle, String shareContent, String lineText, String shareImagesUrl, String shareUrl, int shareType) {
        // A null context launches nothing and reports nothing to the aspect.
        if (context == null) return;
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("title", shareTitle);
        intent.putExtra("text", shareContent);
        intent.putExtra("images", shareImagesUrl);
        intent.putExtra("lineText", lineText);
        intent.putExtra("url", shareUrl);
        intent.putExtra("type", shareType);
        // Only an Application context is reported before the call; an Activity context starts the
        // screen without that notice. The join point has a null this object because the method is
        // static.
        if (context instanceof Application) {
            AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(startActivityPart, null, context, intent));
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // dimAmount runs from 0 (no dim) to 1 (fully dark); the new value only takes effect once
        // the params are written back with setAttributes.
        windowParams.dimAmount = 0.2f;
        window.setAttributes(windowParams);
        // The fields are filled here and only read in onClick, so a click relies on onCreate
        // having run first.
        shareTitle = getIntent().getStringExtra("title");
        shareContent = getIntent().getStringExtra("text");
        shareImagesUrl = getIntent().getStringExtra("images");
        shareUrl = getIntent().getStringExtra("url");
        lineText = getIntent().getStringExtra("lineText");
        shareType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_share_layout;
    }

    /**
     * Target of ShareActivity$AjcClosure1.run, which does the real registration; activity and
     * point are carried along but not read. The next three methods do the same for closures 3, 5
     * and 7.
     */
    static final void setOnClickListenerCancel(ShareActivity activity, View view, View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListenerWeChat(ShareActivity activity, View view, View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListenerCircle(ShareActivity activity, View view, View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListenerLine(ShareActivity activity, View view, View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // Click listeners are registered through the tracking aspect, which proceeds into the closures
    @Override
    public void initView() {
        // Each join point records this activity as caller, the button as target and this activity
        // as the listener argument. The closure state array holds the same objects in the order
        // its run method casts them: activity, view, listener, join point. The layout must contain
        // all four ids, since each view is used without a null check.
        View cancelView = findViewById(R.id.mBtnCancel);
        JoinPoint cancelPoint = Factory.makeJP(cancelClickPart, this, cancelView, this);
        AopAspect.aspectOf().setOnClickListenerAround(new ShareActivity$AjcClosure1(new Object[]{this, cancelView, this, cancelPoint}).linkClosureAndJoinPoint(4112), this);
        // The same pattern repeats per button, each with its own static part and closure class, so
        // the aspect gets a distinct join point for every registration.
        View weChatView = findViewById(R.id.mWeChatFriendsShare);
        JoinPoint weChatPoint = Factory.makeJP(weChatClickPart, this, weChatView, this);
        AopAspect.aspectOf().setOnClickListenerAround(new ShareActivity$AjcClosure3(new Object[]{this, weChatView, this, weChatPoint}).linkClosureAndJoinPoint(4112), this);
        View circleView = findViewById(R.id.mWeChatFriendsCircleShare);
        JoinPoint circlePoint = Factory.makeJP(circleClickPart, this, circleView, this);
        AopAspect.aspectOf().setOnClickListenerAround(new ShareActivity$AjcClosure5(new Object[]{this, circleView, this, circlePoint}).linkClosureAndJoinPoint(4112), this);
        View lineView = findViewById(R.id.mLineShare);
        JoinPoint linePoint = Factory.makeJP(lineClickPart, this, lineView, this);
        AopAspect.aspectOf().setOnClickListenerAround(new ShareActivity$AjcClosure7(new Object[]{this, lineView, this, linePoint}).linkClosureAndJoinPoint(4112), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Each branch reports its finish join point to the aspect before
        // calling finish. Clicks on any other view do nothing.
        if (v.getId() == R.id.mBtnCancel) {
            AopAspect.aspectOf().onFinish(Factory.makeJP(cancelFinishPart, this, this));
            // Cancel shares nothing and only closes the screen.
            finish();
        } else if (v.getId() == R.id.mWeChatFriendsShare) {
            // A missing view model skips sharing, but the screen still reports and finishes. The
            // three share branches differ only in the platform name, here Wechat.NAME.
            if (mViewModel != null)
                mViewModel.share(this, Wechat.NAME, shareTitle, shareContent, lineText, shareImagesUrl, shareUrl, shareType);
            AopAspect.aspectOf().onFinish(Factory.makeJP(weChatFinishPart, this, this));
            finish();
        } else if (v.getId() == R.id.mWeChatFriendsCircleShare) {
            if (mViewModel != null)
                mViewModel.share(this, WechatMoments.NAME, shareTitle, shareContent, lineText, shareImagesUrl, shareUrl, shareType);
            AopAspect.aspectOf().onFinish(Factory.makeJP(circleFinishPart, this, this));
            finish();
        } else if (v.getId() == R.id.mLineShare) {
            if (mViewModel != null)
                mViewModel.share(this, Line.NAME, shareTitle, shareContent, lineText, shareImagesUrl, shareUrl, shareType);
            AopAspect.aspectOf().onFinish(Factory.makeJP(lineFinishPart, this, this));
            finish();
        }
    }

}
