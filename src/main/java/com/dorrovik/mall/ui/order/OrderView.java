package com.dorrovik.mall.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.OrderTab;
import com.dorrovik.mall.ui.me.fragment.OrderFragment;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.ViewPagerAdapter;

/**
 * The order list screen body shared by the Orders tab (HomeOrderFragment) and OrderActivity: a
 * title bar with a back arrow (iv_back) and the title (tv_title), a tab row (tab_layout) and a
 * pager (view_pager) with one
 * {@link OrderFragment} per {@link OrderTab}, in enum order.
 * <p>
 * Only the tab picked in {@link #initView(FragmentManager, int)} loads when created. Selecting a
 * tab posts its ordinal on the LiveDataBus "ORDER" channel, which makes that tab reload from page
 * 1. An "ORDER_REFRESH" post (order cancelled, paid, commented, ...) reloads the tab on screen the
 * same way; the other tabs reload when they are selected.
 */
public class OrderView extends LinearLayout {

    private View mBackView;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ViewPagerAdapter mAdapter;
    private LifecycleOwner mLifecycleOwner;

    /**
     * The bus hands an observer only the posts made after it registered (LiveDataBus).
     */
    private final Observer<String> mRefreshObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            // A view left behind by a recreated host no longer shows the tabs.
            if (isAttachedToWindow()) {
                refreshCurrentTab();
            }
        }
    };

    private final ViewPager.SimpleOnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            postOrder(position);
        }
    };

    public OrderView(Context context) {
        super(context);
        init();
    }

    public OrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_order, this, true);
        mBackView = findViewById(R.id.iv_back);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        if (mBackView != null) {
            mBackView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }
            });
        }
        TextView title = findViewById(R.id.tv_title);
        if (title != null) {
            title.setText(R.string.main_tab_order);
        }
        observeRefresh();
    }

    /**
     * Builds the tabs with fragmentManager (the host's child or activity manager) and opens the tab
     * whose {@link OrderTab} ordinal is tab; an ordinal out of range opens the first tab. Calling it
     * again rebuilds the tabs (fragments already in the manager are reused by the pager).
     */
    public void initView(FragmentManager fragmentManager, int tab) {
        OrderTab[] tabs = OrderTab.values();
        if (tab < 0 || tab >= tabs.length) {
            tab = 0;
        }
        mAdapter = new ViewPagerAdapter(fragmentManager);
        for (OrderTab orderTab : tabs) {
            mAdapter.addFragment(OrderFragment.newInstance(orderTab, tab), orderTab.getName());
        }
        mViewPager.removeOnPageChangeListener(mPageListener);
        mViewPager.setAdapter(mAdapter);
        // Every tab stays alive, so switching back keeps its list and scroll position.
        mViewPager.setOffscreenPageLimit(tabs.length);
        if (mTabLayout != null) {
            mTabLayout.setupWithViewPager(mViewPager);
        }
        mViewPager.setCurrentItem(tab, false);
        // Added after the first selection: the opening tab loads by itself (see OrderFragment).
        mViewPager.addOnPageChangeListener(mPageListener);
    }

    /**
     * For the Orders tab of the main screen, which has nothing to go back to.
     */
    public void hideBackView() {
        if (mBackView != null) {
            mBackView.setVisibility(View.GONE);
        }
    }

    /**
     * Ordinal of the tab on screen.
     */
    public int getCurrentTab() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Reloads the tab on screen from its first page.
     */
    public void refreshCurrentTab() {
        if (mAdapter != null) {
            postOrder(mViewPager.getCurrentItem());
        }
    }

    private static void postOrder(int ordinal) {
        LiveDataBus.get().with("ORDER", int.class).postValue(ordinal);
    }

    /**
     * Observes "ORDER_REFRESH" with the hosting activity's lifecycle while the view is attached,
     * so a refresh posted while the user is on another screen is applied on return. Without a
     * lifecycle owner in the context chain the observer lives while the view is attached.
     */
    private void observeRefresh() {
        MutableLiveData<String> refresh = LiveDataBus.get().with("ORDER_REFRESH", String.class);
        mLifecycleOwner = findLifecycleOwner(getContext());
        if (mLifecycleOwner != null) {
            refresh.observe(mLifecycleOwner, mRefreshObserver);
        }
    }

    private static LifecycleOwner findLifecycleOwner(Context context) {
        while (context != null) {
            if (context instanceof LifecycleOwner) {
                return (LifecycleOwner) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MutableLiveData<String> refresh = LiveDataBus.get().with("ORDER_REFRESH", String.class);
        refresh.removeObserver(mRefreshObserver);
        if (mLifecycleOwner == null) {
            refresh.observeForever(mRefreshObserver);
        } else {
            refresh.observe(mLifecycleOwner, mRefreshObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        LiveDataBus.get().with("ORDER_REFRESH", String.class).removeObserver(mRefreshObserver);
        super.onDetachedFromWindow();
    }
}
