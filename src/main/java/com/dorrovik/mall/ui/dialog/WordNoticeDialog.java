/*
 * Shows a push notice in a dialog that the back key cannot close, and reports the user's choice.
 * setData must run first. It stores the NoticePush, fills in the title and content, and shows or
 * hides the close icons and the constraintlayout. For each action button that has text, it can
 * start a countdown that keeps the button disabled under a mask. Every close or action click goes
 * through onClick, which uploads the click when iv_select is selected, runs jump1 or jump2 to open
 * a page chosen by the notice's jump type, then dismisses. The listener setup and each dismiss
 * call are handed to the AopAspect tracking aspect, using static join points built once at class
 * load.
 */
package com.dorrovik.mall.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.OnClick;

import com.dorrovik.mall.R;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.hyphenate.easeim.WebViewActivity;
import com.hyphenate.easeui.http.HttpMethods;
import com.lanriza.kit.bean.NoticePush;
import com.lanriza.kit.dialog.CommonDialog;
import com.lanriza.kit.net.ZSubscriber;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WordNoticeDialog extends CommonDialog {

    /**
     * Static join-point descriptors, filled once by initJoinPoints from the class initializer.
     * Each one names a single call site: the setOnClickListener in setData, the dismiss in each
     * onClick branch, and the dismiss in case 5 of jump1 and jump2. Factory.makeJP pairs one with
     * the current dialog at call time.
     */
    private static JoinPoint.StaticPart setOnClickListenerJp = null;
    private static JoinPoint.StaticPart dismissCloseJp = null;
    private static JoinPoint.StaticPart dismissTv1Jp = null;
    private static JoinPoint.StaticPart dismissTv2Jp = null;
    private static JoinPoint.StaticPart dismissJump1Jp = null;
    private static JoinPoint.StaticPart dismissJump2Jp = null;
    /**
     * Assigned only in setData. Its selected state, toggled by clicks on it, is the flag that
     * decides whether noticePushSubmit uploads anything.
     */
    ImageView iv_select;


    /**
     * Null until setData runs. noticePushSubmit checks it before touching iv_select, so a click
     * that comes before setData sends nothing.
     */
    private NoticePush mNoticePush;


    public WordNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        // With cancel disabled, the back key does not close the dialog; it closes only through the
        // dismiss calls in onClick and in jump type 5.
        setCancelable(false);
    }

    /**
     * Every looked-up view is used without a null check, so the dialog's layout must already
     * contain all these ids when this runs. noticePush itself must be non-null, because its
     * getters are called directly.
     */
    public void setData(NoticePush noticePush) {
        try {
            mNoticePush = noticePush;
            TextView tvTitle = findViewById(R.id.tv_title);
            TextView tvContent = findViewById(R.id.tv_content);
            TextView tv_1 = findViewById(R.id.tv_1);
            TextView tv_mask = findViewById(R.id.tv_mask);
            TextView tv_2 = findViewById(R.id.tv_2);
            TextView tv_mask2 = findViewById(R.id.tv_mask2);
            ImageView ivClose= findViewById(R.id.iv_close);
            ImageView icCloseBottom= findViewById(R.id.ic_close_bottom);
            iv_select= findViewById(R.id.iv_select);
            tvTitle.setText(mNoticePush.getTitle());
            tvContent.setText(mNoticePush.getPushContent());
            // Only operate type 1 shows the two close icons. INVISIBLE hides them but keeps their
            // space in the layout.
            if(noticePush.getOperateType()==1){
                ivClose.setVisibility(View.VISIBLE);
                icCloseBottom.setVisibility(View.VISIBLE);
            }else {
                ivClose.setVisibility(View.INVISIBLE);
                icCloseBottom.setVisibility(View.INVISIBLE);
            }
            // The listener is set through the tracking aspect
            JoinPoint point = Factory.makeJP(setOnClickListenerJp, this, icCloseBottom, this);
            // The order must match the casts in SetOnClickListenerClosure.run: dialog, view,
            // listener, join point. The dialog is the listener, so clicks on ic_close_bottom reach
            // onClick.
            Object[] state = {this, icCloseBottom, this, point};
            // The aspect receives the closure and this dialog. The real setOnClickListener call
            // happens in doSetOnClickListener, which is reached through the closure's run.
            AopAspect.aspectOf().setOnClickListenerAround(new SetOnClickListenerClosure(state).linkClosureAndJoinPoint(4112), this);
            // With empty text, tv_1 keeps its layout text and no countdown starts.
            if (!TextUtils.isEmpty(noticePush.getNoticeStyleContent1())) {
                tv_1.setText(noticePush.getNoticeStyleContent1());
                // Any nonzero seconds value disables the button and shows tv_mask until the timer
                // finishes.
                if (noticePush.getSecondsContent1() != 0) {
                    tv_1.setEnabled(false);
                    tv_mask.setVisibility(View.VISIBLE);
                    // The extra 400 ms keeps whole-second division from losing a count. With 3
                    // seconds the timer runs 3400 ms, and ticks near 3400, 2400 and 1400 ms left
                    // show 3s, 2s and 1s.
                    new CountDownTimer(noticePush.getSecondsContent1() * 1000 + 400, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv_1.setText(noticePush.getNoticeStyleContent1() + "(" + millisUntilFinished / 1000 + "s" + ")");
                        }

                        @Override
                        public void onFinish() {
                            tv_1.setEnabled(true);
                            tv_1.setText(noticePush.getNoticeStyleContent1());
                            tv_mask.setVisibility(View.GONE);
                            cancel();
                        }
                    }.start();
                }
            }
            // Same handling as tv_1, using the second content and seconds fields with tv_2 and
            // tv_mask2.
            if (!TextUtils.isEmpty(noticePush.getNoticeStyleContent2())) {
                tv_2.setText(noticePush.getNoticeStyleContent2());
                if (noticePush.getSecondsContent2() != 0) {
                    tv_2.setEnabled(false);
                    tv_mask2.setVisibility(View.VISIBLE);
                    new CountDownTimer(noticePush.getSecondsContent2() * 1000 + 400, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv_2.setText(noticePush.getNoticeStyleContent2() + "(" + millisUntilFinished / 1000 + "s" + ")");
                        }

                        @Override
                        public void onFinish() {
                            tv_mask2.setVisibility(View.GONE);
                            tv_2.setEnabled(true);
                            tv_2.setText(noticePush.getNoticeStyleContent2());
                            cancel();
                        }
                    }.start();
                }
            }
            ConstraintLayout layout = findViewById(R.id.constraintlayout);
            // Remind type 0 shows the constraintlayout group; any other value removes it from the
            // layout with GONE.
            if(noticePush.getRemindType()==0){
                layout.setVisibility(View.VISIBLE);
            }else {
                layout.setVisibility(View.GONE);
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the click report only when a notice is set and iv_select is selected. Because of the
     * short-circuit order, iv_select is never read while mNoticePush is null.
     */
    public void noticePushSubmit() {
        if (mNoticePush != null&&iv_select.isSelected()) {
            //  上传后台
            HttpMethods.getInstance().clickNoticePushButton(mNoticePush.getId(), 1, 0,new ZSubscriber<Object>(){
                @Override
                public void accept(Object o) throws Throwable {
                    Log.i("TAG", "accept:==========请求成功============");
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Log.i("TAG", "onError: ========请求失败=========="+ e);
                }
            });
        }
    }


    /**
     * Each branch uploads the report first, then (for the action buttons) opens the jump target,
     * then dismisses. ic_close_bottom is missing from the annotation but still arrives here
     * through the listener set in setData, and it shares the iv_close branch.
     */
    @OnClick({R.id.iv_close,R.id.tv_1,R.id.tv_2,R.id.iv_select})
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.iv_close:
                case R.id.ic_close_bottom: {
                    noticePushSubmit();
                    // The join point is built before dismiss, and dialogDismissAfter sits in
                    // finally so the aspect is told about the dismiss even if dismiss throws.
                    JoinPoint point = Factory.makeJP(dismissCloseJp, this, this);
                    try {
                        dismiss();
                    } finally {
                        AopAspect.aspectOf().dialogDismissAfter(point);
                    }
                    break;
                }
                case R.id.tv_1: {
                    //监听后台跳转按钮类型
                    noticePushSubmit();
                    // The jump target starts from the dialog's context before the dialog closes.
                    // If jump1 throws anything other than NumberFormatException, the dismiss below
                    // is skipped.
                    jump1();
                    JoinPoint point = Factory.makeJP(dismissTv1Jp, this, this);
                    try {
                        dismiss();
                    } finally {
                        AopAspect.aspectOf().dialogDismissAfter(point);
                    }
                    break;
                }
                case R.id.tv_2: {
                    noticePushSubmit();
                    jump2();
                    JoinPoint point = Factory.makeJP(dismissTv2Jp, this, this);
                    try {
                        dismiss();
                    } finally {
                        AopAspect.aspectOf().dialogDismissAfter(point);
                    }
                    break;
                }
                // Toggling does not upload anything. The state is read later by noticePushSubmit
                // on a close or action click.
                case R.id.iv_select:
                    iv_select.setSelected(!iv_select.isSelected());
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Picks the target from jump type 1. Types 2 to 4 pass the first jump content as a string or a
     * parsed long. Type 1 and any unlisted type do nothing.
     */
    private void jump1() {
        try {
            switch (mNoticePush.getJumpType1()) {
                case 1:
                    break;
                case 2:
                    String jumpContent1 = mNoticePush.getJumpContent1();
                    if (!TextUtils.isEmpty(jumpContent1))
                        WebViewActivity.startActivity(getContext(), jumpContent1, "");
                    break;
                case 3:
                    jumpContent1 = mNoticePush.getJumpContent1();
                    if (!TextUtils.isEmpty(jumpContent1))
                        DishesDetailActivity.start(getContext(), Long.valueOf(jumpContent1));
                    break;
                case 4:
                    jumpContent1 = mNoticePush.getJumpContent1();
                    if (!TextUtils.isEmpty(jumpContent1))
                        ShopActivity.start(getContext(), Long.valueOf(jumpContent1));
                    break;
                // Dismisses here, inside the jump. onClick then calls dismiss again after jump1
                // returns.
                case 5: {
                    JoinPoint point = Factory.makeJP(dismissJump1Jp, this, this);
                    try {
                        dismiss();
                    } finally {
                        AopAspect.aspectOf().dialogDismissAfter(point);
                    }
                    break;
                }
                case 6:
                    try {
                        // Empty content passes 0. A parse failure or any other exception here is
                        // swallowed by the inner catch and never reaches the outer
                        // NumberFormatException handler.
                        SuperMainActivity.start(getContext(),TextUtils.isEmpty(mNoticePush.getJumpContent1())?0:Long.parseLong(mNoticePush.getJumpContent1()));
                    }catch (Exception ignored){}
                    break;
            }
        } catch (NumberFormatException e) {
            // Non-numeric content for types 3 and 4 opens nothing; onClick still dismisses.
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mirrors jump1 step for step, reading jump type 2 and the second jump content instead.
     */
    private void jump2() {
        try {
            switch (mNoticePush.getJumpType2()) {
                case 1:
                    break;
                case 2:
                    String jumpContent1 = mNoticePush.getJumpContent2();
                    if (!TextUtils.isEmpty(jumpContent1))
                        WebViewActivity.startActivity(getContext(), jumpContent1, "");
                    break;
                case 3:
                    jumpContent1 = mNoticePush.getJumpContent2();
                    if (!TextUtils.isEmpty(jumpContent1))
                        DishesDetailActivity.start(getContext(), Long.valueOf(jumpContent1));
                    break;
                case 4:
                    jumpContent1 = mNoticePush.getJumpContent2();
                    if (!TextUtils.isEmpty(jumpContent1))
                        ShopActivity.start(getContext(), Long.valueOf(jumpContent1));
                    break;
                case 5: {
                    JoinPoint point = Factory.makeJP(dismissJump2Jp, this, this);
                    try {
                        dismiss();
                    } finally {
                        AopAspect.aspectOf().dialogDismissAfter(point);
                    }
                    break;
                }
                case 6:
                    try {
                        SuperMainActivity.start(getContext(),TextUtils.isEmpty(mNoticePush.getJumpContent2())?0:Long.parseLong(mNoticePush.getJumpContent2()));
                    }catch (Exception ignored){}
                    break;
            }
        } catch (NumberFormatException e) {
            // Non-numeric content for types 3 and 4 opens nothing; onClick still dismisses.
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected int getOkViewId() {
        // Hands tv_2's id to the parent dialog's ok-view hook.
        return R.id.tv_2;
    }

    @Override
    protected int getCancelViewId() {
        // Hands iv_close's id to the parent dialog's cancel-view hook.
        return R.id.iv_close;
    }

    protected int getBottomCancelViewId() {
        return R.id.iv_close;
    }

    static {
        // Runs at class load, so every join-point field is set before any instance can call
        // setData or onClick.
        initJoinPoints();
    }

    /**
     * Each makeSJP call describes one call site with a method signature and a position. The five
     * dismiss descriptors share a signature and differ only in that position, which lets the
     * aspect tell the sites apart.
     */
    private static  void initJoinPoints() {
        Factory factory = new Factory("WordNoticeDialog.java", WordNoticeDialog.class);
        setOnClickListenerJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 75);
        dismissCloseJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.WordNoticeDialog", "", "", "", "void"), 152);
        dismissTv1Jp = factory.makeSJP("method-call", factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.WordNoticeDialog", "", "", "", "void"), 157);
        dismissTv2Jp = factory.makeSJP("method-call", factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.WordNoticeDialog", "", "", "", "void"), 162);
        dismissJump1Jp = factory.makeSJP("method-call", factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.WordNoticeDialog", "", "", "", "void"), 198);
        dismissJump2Jp = factory.makeSJP("method-call", factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.WordNoticeDialog", "", "", "", "void"), 238);
    }

    /**
     * The call the closure wraps: attaches the listener to the view.
     */
    static final void doSetOnClickListener(WordNoticeDialog _this, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site, T is inferred as RuntimeException and the cast is erased at runtime,
        // so the original throwable propagates as is. Callers write throw sneakyThrow(...) only so
        // their catch block ends in a throw.
        throw (T) thrown;
    }
}
