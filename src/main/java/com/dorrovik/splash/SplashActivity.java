/*
 * Shows the launch splash screen and counts down before opening MainActivity; the screen is either
 * a default layout or a stored image. onCreate finishes early when a launcher intent reaches an
 * instance that is not the task root. initData picks the layout from MMKV, starts the countdown
 * and installs two click listeners. The listeners go through the AopAspect around advice, whose
 * closures call back into the static aroundBody methods. The timer's onFinish and both clicks open
 * MainActivity and may call jump, which opens a target screen from the first SplashEntity one
 * second later.
 */
package com.dorrovik.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.hyphenate.easeim.WebViewActivity;
import com.hyphenate.easeui.entity.SplashEntity;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.utils.SharedPreferencesUtils;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SplashActivity extends BaseActivity {
    /**
     * Join-point descriptors for the finish call and the two setOnClickListener calls, filled once
     * by the static initializer.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    private static JoinPoint.StaticPart staticPart2 = null;

    @BindView(R.id.tv_intent)
    TextView tv_intent;
    @BindView(R.id.lin_intent)
    LinearLayout lin_intent;

    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    Handler mHandler = new Handler();
    /**
     * Read from MMKV in initData and may be null; only the first element is ever used.
     */
    private List<SplashEntity> entityList;

    static {
        initJoinPoints();
    }

    // Join point descriptions used by the tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SplashActivity.java", SplashActivity.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dorrovik.splash.SplashActivity", "", "", "", "void"), 75);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                "android.view.View$OnClickListener", "l", "", "void"), 115);
        staticPart2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                "android.view.View$OnClickListener", "l", "", "void"), 123);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            setSystemForTheme(true);
            super.onCreate(savedInstanceState);
            // Written before the relaunch check, so the flag is stored even when the activity
            // finishes straight away.
            MmkvUtil.put("show_new_year_icon",true);
            /*
             如果不是根Activity和不是主Activity直接关闭
            */
            if (! isTaskRoot( ) && getIntent( ).hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent( ).getAction( ) != null && getIntent( ).getAction( ).equals(Intent.ACTION_MAIN)) {
                // The aspect is told about the finish before it happens, and the return skips any
                // further setup in this method.
                JoinPoint finishPoint = Factory.makeJP(staticPart0, this, this);
                AopAspect.aspectOf().onFinish(finishPoint);
                finish();
                return;
            }
        } catch (Throwable thrown) {
            // rethrow passes any throwable on unchanged, so this catch adds no handling of its
            // own.
            throw rethrow(thrown);
        }
    }

    @Override
    public void initView() {

    }



    @Override
    public void initData() {
        try {
            // The countdown text stays hidden unless setCountDownTimer receives a positive time.
            tv_intent.setVisibility(View.GONE);
            // A non-empty start_splash value selects the stored-image layout; otherwise the
            // default layout is shown with a zero countdown.
            if (!TextUtils.isEmpty(MmkvUtil.getString("start_splash", ""))) {
                try {
                    constraintlayout.setVisibility(View.GONE);
                    iv_image.setVisibility(View.VISIBLE);
                    iv_image.setImageDrawable(SharedPreferencesUtils.getDrawable(this,"start_splash_image",null));
                    lin_intent.setVisibility(View.VISIBLE);
                    // The cast is unchecked; a stored value of another type fails here or at the
                    // first element access and lands in the catch below.
                    entityList = (List<SplashEntity>) MmkvUtil.getSerializable("list_splash");
                    if (entityList!=null&&entityList.size()>0){
                        // The countdown length in seconds comes from the first entry, narrowed to
                        // int; a null or empty list gives 0.
                        setCountDownTimer((int) entityList.get(0).getCountDownTime());
                    }else {
                        setCountDownTimer(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Falls back to a zero-length countdown so the screen still moves on to
                    // MainActivity, unless a timer was already started before the failure.
                    if (timer == null) {
                        setCountDownTimer(0);
                    }
                }

            } else {
                constraintlayout.setVisibility(View.VISIBLE);
                iv_image.setVisibility(View.GONE);
                lin_intent.setVisibility(View.VISIBLE);
                setCountDownTimer(0);
            }
            View.OnClickListener imageClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each branch above starts a timer before the listeners are installed;
                    // cancelling it keeps onFinish from opening MainActivity a second time.
                    timer.cancel();
                    MainActivity.start(SplashActivity.this);
                    // Unlike the text click and the timer, the image click calls jump without
                    // checking the operate type; jump itself returns on a null or empty list.
                    jump(entityList);

                }
            };
            // The listener is set through the tracking aspect's around advice
            JoinPoint imageClickPoint = Factory.makeJP(staticPart1, this, iv_image, imageClickListener);
            // The view gets its listener only when the closure's run calls
            // setOnClickListener_aroundBody0 with the packed state.
            AopAspect.aspectOf().setOnClickListenerAround(new SplashActivity$AjcClosure1(
                    new Object[]{this, iv_image, imageClickListener, imageClickPoint}).linkClosureAndJoinPoint(4112),
                    imageClickListener);
            View.OnClickListener textClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timer.cancel();
                    MainActivity.start(SplashActivity.this);

                    if (entityList!=null&&entityList.size()>0) {
                        // The text click leads to a target screen only when the first entry has
                        // operate type 1.
                        if (entityList.get(0).getOpearateType()==1)
                            jump(entityList);
                    }

                }
            };
            JoinPoint textClickPoint = Factory.makeJP(staticPart2, this, tv_intent, textClickListener);
            AopAspect.aspectOf().setOnClickListenerAround(new SplashActivity$AjcClosure3(
                    new Object[]{this, tv_intent, textClickListener, textClickPoint}).linkClosureAndJoinPoint(4112),
                    textClickListener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Bodies of the intercepted calls, reached through the closures' run methods; activity and
     * point are passed along but not used.
     */
    static final void setOnClickListener_aroundBody0(SplashActivity activity, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody2(SplashActivity activity, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    public void jump(final List<SplashEntity> entity) {
        // Every caller issues MainActivity.start first, and the target screen opens one second
        // after this call.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (entity==null||entity.size()==0){
                        return;
                    }
                    // jumpType 1 opens jumpContent as a web page; types 2 and 3 parse it as a long
                    // dish or shop id. An unparsable id throws NumberFormatException, which the
                    // catch only logs, and other types do nothing.
                    if (entity.get(0).getJumpType() == 1) {

                        WebViewActivity.startActivity(SplashActivity.this, entity.get(0).getJumpContent(), "");

                    } else if (entity.get(0).getJumpType() == 2) {
                        if (!TextUtils.isEmpty(entity.get(0).getJumpContent()))
                            DishesDetailActivity.start(SplashActivity.this, Long.parseLong(entity.get(0).getJumpContent()));

                    } else if (entity.get(0).getJumpType() == 3) {
                        if (!TextUtils.isEmpty(entity.get(0).getJumpContent()))
                            ShopActivity.start(SplashActivity.this, Long.parseLong(entity.get(0).getJumpContent()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 1000);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // MainActivity is started whatever the permission result is.
        MainActivity.start(SplashActivity.this);

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    public int getStatusColor() {
        return R.color.green1;
    }

    CountDownTimer timer;

    /**
     * time is in seconds; a positive value shows the countdown text that onTick updates.
     */
    public void setCountDownTimer(int time) {
        if (time > 0)
            tv_intent.setVisibility(View.VISIBLE);

        // For example, time 3 gives a 3400 ms timer ticking every 1000 ms, so the first label
        // still reads 3 after a few milliseconds have passed. Time 0 gives a 400 ms timer that
        // simply opens MainActivity.
        timer = new CountDownTimer(time * 1000 + 400, 1000) {
            @Override
            public void onFinish() {
                // Same sequence as the text click: open MainActivity, then call jump only for
                // operate type 1.
                MainActivity.start(SplashActivity.this);

                if (entityList!=null&&entityList.size()>0) {
                    if (entityList.get(0).getOpearateType()==1)
                        jump(entityList);
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the skip label followed by the whole seconds left, truncated by integer
                // division.
                tv_intent.setText(getResources().getString(R.string.skip) + " " + millisUntilFinished / 1000);

            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending onFinish from opening MainActivity after this activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
