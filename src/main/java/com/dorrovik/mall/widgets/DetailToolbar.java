/*
 * Detail-page toolbar that fades from transparent to white as the linked AppBarLayout scrolls, and
 * keeps a favorite button in step with a DishesViewModel. The constructors inflate
 * view_toolbar_detail into the toolbar and bind its views. bindAppbarLayout then hooks the scroll
 * listener, looks up the share and favorite menu views and installs the favorite click listener
 * through AopAspect, so it must run before setFavorite or any scroll callback uses those views.
 * Favorite state lives only in the favorite view's activated flag: setFavorite writes it, while
 * the click listener and the icon choices read it.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Goods;
import com.dorrovik.mall.vm.DishesViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.lanriza.kit.behavior.AppBarStateChangeListener;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DetailToolbar extends Toolbar {
    private static JoinPoint.StaticPart staticPart0 = null;

    @BindView(R.id.tabView1)
    View tabView1;
    @BindView(R.id.tabView2)
    View tabView2;
    @BindView(R.id.tabView3)
    View tabView3;
    @BindView(R.id.detailRoot)
    View detailRoot;
    private ActionMenuItemView shareView;
    private ActionMenuItemView favoriteView;
    private ImageButton backView;
    /**
     * Set by setViewModel; the favorite click listener calls it without a null check, so it must
     * be set before a click on loaded goods.
     */
    private DishesViewModel viewModel;
    private Goods goods;
    /**
     * Optional view that fades together with the toolbar background; while it is null, only the
     * toolbar is recolored.
     */
    private View statusView;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DetailToolbar.java", DetailToolbar.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "androidx.appcompat.view.menu.ActionMenuItemView",
                        "android.view.View$OnClickListener", "l", "", "void"), 91);
    }

    public DetailToolbar(Context context) {
        super(context);
        init();
    }

    public DetailToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_toolbar_detail, this);
        ButterKnife.bind(this);
    }


    public void bindAppbarLayout(AppBarLayout appBarLayout) {
        try {
            // All three states pass the same fraction v to onToolBarStateChanged; the branches
            // differ only in their labels.
            appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state, float v) {
                    if (state == State.EXPANDED) {
                        //展开状态
                        onToolBarStateChanged(v);
                    } else if (state == State.COLLAPSED) {
                        //折叠状态
                        onToolBarStateChanged(v);
                    } else {
                        //中间状态
                        onToolBarStateChanged(v);
                    }
                }
            });

            shareView = findViewById(R.id.menu_share);
            // The share view stays hidden, though onToolBarStateChanged still sets its icon.
            shareView.setVisibility(View.GONE);
            favoriteView = findViewById(R.id.menu_favorite);
            // Chooses remove or add from the activated flag without changing the flag itself; the
            // flag changes only when setFavorite is called, as the view model observer does. A
            // null goods makes the click do nothing.
            View.OnClickListener listener = v -> {
                if (isFavorite()) {
                    if (goods != null) {
                        viewModel.removeFavorite(goods.getFavoriteId());
                    }
                } else {
                    if (goods != null) {
                        viewModel.addFavorite(goods.getMerchantId(), goods.getId());
                    }
                }
            };
            // the click listener is installed through the tracking aspect
            JoinPoint point = Factory.makeJP(staticPart0, this, favoriteView, listener);
            Object[] state = {this, favoriteView, listener, point};
            AopAspect.aspectOf().setOnClickListenerAround(new DetailToolbar$AjcClosure1(state).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Called by the closure to perform the actual listener registration on the favorite view.
     */
    static final void setOnClickListener_aroundBody0(DetailToolbar toolbar, ActionMenuItemView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // Finds the navigation button by its content description; if none matches, backView
            // stays null and the icon updates skip it.
            if ("NAVIGATION".equals(childAt.getContentDescription())) {
                backView = (ImageButton) childAt;
            }
        }
    }

    /**
     * v is treated as a 0 to 1 fraction and sets both the white background's alpha and the opacity
     * of the detail content.
     */
    private void onToolBarStateChanged(float v) {
        // The float overload of Color.argb exists only from API 26; older versions get the same
        // white with v scaled to 0-255, so v 0.5 gives alpha 127.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (statusView != null) {
                statusView.setBackgroundColor(Color.argb(v, 1f, 1f, 1f));
            }
            setBackgroundColor(Color.argb(v, 1f, 1f, 1f));
        } else {
            if (statusView != null) {
                statusView.setBackgroundColor(Color.argb((int) (v * 255), 255, 255, 255));
            }
            setBackgroundColor(Color.argb((int) (v * 255), 255, 255, 255));
        }
        detailRoot.setAlpha(v);
        // While any background shows, the share and back icons darken as v grows, e.g. v 0.2 gives
        // grey 204 and v 1 gives black.
        if (v > 0) {
            VectorDrawableCompat drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_share, getContext().getTheme());
            // Maps 1 - v onto the 0-255 channel range; the int cast truncates.
            int ch = (int) ((1 - v) * 255);
            // Favorite icons here are not tinted; the red icon marks a favorite at every v.
            if (isFavorite()) {
                favoriteView.setIcon(getResources().getDrawable(R.drawable.ic_favorite_red));
            } else {
                VectorDrawableCompat drawable1 = VectorDrawableCompat.create(getResources(), R.drawable.ic_favorite_white1, getContext().getTheme());
                favoriteView.setIcon(drawable1);
            }
            drawable.setTint(Color.rgb(ch, ch, ch));

            shareView.setIcon(drawable);

            if (backView != null) {
                VectorDrawableCompat drawable1 = VectorDrawableCompat.create(getResources(), R.drawable.ic_back_circle_white, getContext().getTheme());
                drawable1.setTint(Color.rgb(ch, ch, ch));
                backView.setImageDrawable(drawable1);
            }
        } else {
            // At v 0 the circled icon variants are used, with the black outline for a
            // non-favorite.
            shareView.setIcon(getResources().getDrawable(R.drawable.ic_share_circle));
            favoriteView.setIcon(isFavorite() ? getResources().getDrawable(R.drawable.ic_favorite_red) : getResources().getDrawable(R.drawable.ic_favorite_black));
            if (backView != null) {
                backView.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_circle));
            }
        }
    }

    public void setViewModel(DishesViewModel viewModel) {
        this.viewModel = viewModel;
        // The toolbar's context must be a LifecycleOwner or the cast fails; each emitted value
        // goes to setFavorite, which needs bindAppbarLayout to have run first.
        viewModel.getFavoriteLiveData().observe((LifecycleOwner) getContext(), (Observer<Boolean>) this::setFavorite);
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    /**
     * favoriteView is null until bindAppbarLayout runs. A non-favorite gets the plain white
     * outline here, not the tinted or circled icon onToolBarStateChanged would pick.
     */
    public void setFavorite(boolean favorite) {
        favoriteView.setActivated(favorite);
        favoriteView.setIcon(isFavorite() ? getResources().getDrawable(R.drawable.ic_favorite_red) : getResources().getDrawable(R.drawable.ic_favorite_white1));
    }

    private boolean isFavorite() {
        return favoriteView.isActivated();
    }

    public View getStatusView() {
        return statusView;
    }

    public void setStatusView(View statusView) {
        this.statusView = statusView;
    }

    /**
     * Always throws its argument; the call site infers RuntimeException, so a checked Throwable
     * passes out unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
