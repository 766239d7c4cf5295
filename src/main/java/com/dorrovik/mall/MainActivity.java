package com.dorrovik.mall;

import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.android.widget.ITabLayout;
import com.dorrovik.mall.entity.item.TabInfo;
import com.dorrovik.mall.groupbuy.ui.fragment.GBFragment;
import com.dorrovik.mall.ui.CartFragment;
import com.dorrovik.mall.ui.ContactFragment;
import com.dorrovik.mall.ui.HomeOrderFragment;
import com.dorrovik.mall.ui.MeFragment;
import com.dorrovik.mall.ui.TabShellActivity;
import com.dorrovik.mall.ui.TakeawayFragment;
import com.dorrovik.mall.utils.NoticePushUtils;
import com.dorrovik.splash.SplashActivity;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.base.BaseApplication;


/**
 * The tab shell of the app: takeaway home, cart, messages, orders, me and group-buy, one fragment
 * per tab in an ITabLayout. Tab indexes match the bubble indexes the tab fragments post
 * (cart 1, me 4) and the messages tab that the home message icon selects (2).
 */
public class MainActivity extends TabShellActivity {
    public static final int TAB_TAKEAWAY = 0;
    public static final int TAB_CART = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_ORDER = 3;
    public static final int TAB_ME = 4;
    public static final int TAB_GROUP_BUY = 5;

    /**
     * Discount type of the notice popups the home tabs ask for; they read it and reset it to 0.
     */
    public int discountType;

    /**
     * Brings the tab shell to the front, closing the screens above it; a running shell is kept,
     * so it gets the jump_to_* events its caller posts next.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        initTabs(TAB_TAKEAWAY,
                new TabInfo(getString(R.string.main_tab_takeaway), R.drawable.ic_main_tab_takeaway),
                new TabInfo(getString(R.string.main_tab_cart), R.drawable.ic_main_tab_cart),
                new TabInfo(getString(R.string.main_tab_message), R.drawable.ic_main_tab_message),
                new TabInfo(getString(R.string.main_tab_order), R.drawable.ic_main_tab_order),
                new TabInfo(getString(R.string.main_tab_me), R.drawable.ic_main_tab_me),
                new TabInfo(getString(R.string.main_tab_group_buy), R.drawable.ic_main_tab_group_buy));
    }

    @Override
    public void initData() {
        // The splash hands over without closing itself.
        Activity splash = BaseApplication.getInstance().getLifecycleCallbacks().current(SplashActivity.class);
        if (splash != null) {
            splash.finish();
        }
        NoticePushUtils.observe(this, mViewModel);
        LiveDataBus.get().with("jump_to_cart").observe(this, o -> setMainTab(TAB_CART));
        LiveDataBus.get().with("jump_to_main").observe(this, o -> setMainTab(TAB_TAKEAWAY));
        LiveDataBus.get().with("jump_to_order").observe(this, o -> setMainTab(TAB_ORDER));
        LiveEventBus.get("CONTACT_SERVICE").observe(this, o -> ChatActivity.actionStart(this, "kefu", 1));
    }

    @Override
    public Fragment bindFragment(int position) {
        switch (position) {
            case TAB_CART:
                return new CartFragment();
            case TAB_MESSAGE:
                return new ContactFragment();
            case TAB_ORDER:
                return new HomeOrderFragment();
            case TAB_ME:
                return new MeFragment();
            case TAB_GROUP_BUY:
                return new GBFragment();
            default:
                return new TakeawayFragment();
        }
    }

    @Override
    public void onScrollToTop(View view, int position) {
        TakeawayFragment takeawayFragment = getTakeawayFragment();
        if (takeawayFragment != null) {
            takeawayFragment.scrollToTop();
        }
    }

    public boolean onTakeAwayFragment() {
        return mTabLayout.getCurrentFragment() instanceof TakeawayFragment;
    }

    public boolean onGroupBuyFragment() {
        return mTabLayout.getCurrentFragment() instanceof GBFragment;
    }

    public TakeawayFragment getTakeawayFragment() {
        Object fragment = mTabLayout.getFragmentList().get(TAB_TAKEAWAY);
        return fragment instanceof TakeawayFragment ? (TakeawayFragment) fragment : null;
    }

    /**
     * The home tab turns into a "back to top" rocket once the home list is scrolled past its header.
     */
    public void updateRocket() {
        setTabIcon(TAB_TAKEAWAY, R.drawable.ic_main_tab_rocket);
    }

    public void updateRocketReset() {
        setTabIcon(TAB_TAKEAWAY, R.drawable.ic_main_tab_takeaway);
    }

    /**
     * Flies a small dot from the given view to the cart tab, then calls the listener.
     */
    public void playAddToCartAnimation(View from, AnimatorListenerAdapter listener) {
        RecyclerView.ViewHolder cartHolder = mTabLayout.getTabHolderMap().get(TAB_CART);
        FrameLayout content = findViewById(android.R.id.content);
        if (cartHolder == null || content == null) {
            listener.onAnimationEnd(null);
            return;
        }
        int[] start = new int[2];
        int[] end = new int[2];
        int[] origin = new int[2];
        from.getLocationInWindow(start);
        cartHolder.itemView.getLocationInWindow(end);
        content.getLocationInWindow(origin);
        ImageView dot = new ImageView(this);
        dot.setImageResource(R.drawable.ic_main_tab_cart);
        int size = getResources().getDimensionPixelSize(R.dimen.dp_20);
        content.addView(dot, new FrameLayout.LayoutParams(size, size));
        dot.setX(start[0] - origin[0] + from.getWidth() / 2f - size / 2f);
        dot.setY(start[1] - origin[1] + from.getHeight() / 2f - size / 2f);
        dot.animate()
                .x(end[0] - origin[0] + cartHolder.itemView.getWidth() / 2f - size / 2f)
                .y(end[1] - origin[1])
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        content.removeView(dot);
                        listener.onAnimationEnd(animation);
                    }
                })
                .start();
    }
}
