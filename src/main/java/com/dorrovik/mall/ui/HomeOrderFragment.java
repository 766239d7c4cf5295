/*
 * Shows the order list as a tab of the main screen, opening on the all-orders tab without a back
 * control. Each time the tab is selected it sets a white status bar and asks the hosting
 * MainActivity's view model for notice push data, so this fragment must live inside MainActivity.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import butterknife.BindView;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.OrderTab;
import com.dorrovik.mall.ui.me.vm.OrderViewModel;
import com.dorrovik.mall.ui.order.OrderView;
import com.gyf.immersionbar.ImmersionBar;

public class HomeOrderFragment extends TabFragment<OrderViewModel> {
    @BindView(R.id.orderView)
    OrderView orderView;



    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home_order;
    }

    @Override
    public void initView(View view) {
        // The child fragment manager keeps OrderView's fragments nested inside this fragment, and
        // the all-orders ordinal picks the starting tab.
        orderView.initView(getChildFragmentManager(), OrderTab.ALL_ORDER.ordinal());
        orderView.hideBackView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected int getTabIndex() {
        return 2;
    }

    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();

        // The status bar is set again on every selection because all tabs share one window's bar.
        ImmersionBar.with(this).fitsSystemWindows(true).autoDarkModeEnable(true).statusBarColor(R.color.white).init();

        // The cast fails if the host activity is not MainActivity.
        MainActivity activity = (MainActivity) getLifecycleActivity();
        activity.getViewModel().getNoticePush(3,0);
    }

}
