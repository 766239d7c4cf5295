package com.lanriza.kit.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.lanriza.kit.R;
import com.lanriza.kit.language.AppLanguageUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity base of the kit. onCreate runs, in order: the status bar setup (theme flag,
 * {@link #getStatusColor()}, {@link #isStatusDark()}), setContentView(getLayoutResID()),
 * ButterKnife binding, creation of {@link #mViewModel} from the type argument VM (a plain
 * BaseViewModel for raw subclasses), then {@link #initView()} and {@link #initData()}.
 * The binding is released in onDestroy. The context is switched to the app language chosen in
 * the settings unless the app follows the device language.
 *
 * @param <VM> the view model of the screen
 */
public abstract class BaseActivity<VM extends BaseViewModel> extends AppCompatActivity {

    /**
     * Public because helper classes of some screens (outside their activity) read it.
     */
    public VM mViewModel;
    protected Unbinder mUnbinder;

    /**
     * Content drawn under a transparent status bar (set before super.onCreate).
     */
    private boolean mSystemForTheme;
    /**
     * Dark status bar icons requested through setDark; null means isStatusDark() decides.
     */
    private Boolean mDark;
    private boolean mCreated;
    private final List<ActivityLifecycleCallbacks> mActivityLifecycleCallbacks = new ArrayList<>();

    public abstract int getLayoutResID();

    public abstract void initView();

    public abstract void initData();

    /**
     * Status bar colour, a colour resource id.
     */
    public int getStatusColor() {
        return R.color.main;
    }

    /**
     * True for dark status bar icons (light status bar backgrounds).
     */
    public boolean isStatusDark() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        BaseApplication<?> app = BaseApplication.getInstance();
        if (app != null && !app.isFollowSystemLanguage()) {
            // Texts read through the application (ResourceUtil, BaseApplication.getString) follow the choice too.
            AppLanguageUtils.changeAppLanguage(app, app.getAppLanguage(newBase));
            super.attachBaseContext(AppLanguageUtils.attachBaseContext(newBase, app.getAppLanguage(newBase)));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCreated = true;
        applyStatusBar();
        setContentView(getLayoutResID());
        if (mUnbinder == null) {
            mUnbinder = ButterKnife.bind(this);
        }
        mViewModel = createViewModel();
        initView();
        initData();
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<?> cls = GenericTypes.resolve(getClass(), BaseActivity.class, 0);
        if (cls == null || !BaseViewModel.class.isAssignableFrom(cls)) {
            cls = BaseViewModel.class;
        }
        return (VM) new ViewModelProvider(this).get((Class<? extends BaseViewModel>) cls);
    }

    public VM getViewModel() {
        return mViewModel;
    }

    /**
     * Replaces the view model made in onCreate (e.g. by one created directly).
     */
    public void setmViewModel(VM viewModel) {
        mViewModel = viewModel;
    }

    /**
     * Lets the content draw under a transparent status bar. Call before super.onCreate.
     */
    public void setSystemForTheme(boolean systemForTheme) {
        mSystemForTheme = systemForTheme;
        if (mCreated) {
            applyStatusBar();
        }
    }

    /**
     * Dark (true) or light status bar icons. May be called before super.onCreate; it then takes
     * effect when the status bar is set up.
     */
    public void setDark(boolean dark) {
        mDark = dark;
        if (mCreated) {
            applyStatusIcons(dark);
        }
    }

    /**
     * Makes the content root fit (or not) the system windows and colours the status bar with
     * colorRes (a colour resource id, 0 keeps the colour).
     */
    public void setFitSystemForTheme(boolean fitSystemForTheme, int colorRes) {
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fitSystemForTheme);
            root.requestApplyInsets();
        }
        if (colorRes != 0) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    public void addActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
        if (callbacks != null && !mActivityLifecycleCallbacks.contains(callbacks)) {
            mActivityLifecycleCallbacks.add(callbacks);
        }
    }

    void applyStatusBar() {
        Window window = getWindow();
        boolean dark = mDark != null ? mDark : isStatusDark();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (mSystemForTheme) {
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else {
            int color = getStatusColor();
            if (color != 0) {
                window.setStatusBarColor(ContextCompat.getColor(this, color));
            }
        }
        decor.setSystemUiVisibility(withStatusIcons(flags, dark));
    }

    private void applyStatusIcons(boolean dark) {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(withStatusIcons(decor.getSystemUiVisibility(), dark));
    }

    private static int withStatusIcons(int flags, boolean dark) {
        return dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (ActivityLifecycleCallbacks callbacks : new ArrayList<>(mActivityLifecycleCallbacks)) {
            callbacks.onActivityRestarted();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityLifecycleCallbacks.clear();
        if (mUnbinder != null) {
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException ignored) {
                // already unbound
            }
            mUnbinder = null;
        }
    }
}
