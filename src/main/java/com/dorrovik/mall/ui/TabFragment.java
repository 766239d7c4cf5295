/*
 * Base class for fragments used as tabs. A subclass supplies its tab index, and the helpers
 * publish a BubbleInfo of index and text to the host activity's MainViewModel LiveData. The plain
 * helpers cast the host to MainActivity and the Super variants cast it to SuperMainActivity. A
 * different host throws ClassCastException.
 */
package com.dorrovik.mall.ui;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.entity.item.BubbleInfo;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.dorrovik.mall.vm.MainViewModel;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.base.BaseViewModel;

public abstract class TabFragment<VM extends BaseViewModel> extends BaseFragment<VM> {
    protected abstract int getTabIndex();

    protected void updateBubble(String bubble) {
        updateBubble(getTabIndex(),bubble );
    }
    protected void updateBubble(int tab, String bubble) {
        MainViewModel mainViewModel = (MainViewModel) ((MainActivity) getLifecycleActivity()).getViewModel();
        // LiveData.setValue must run on the main thread, so these helpers cannot be called from a
        // background thread.
        mainViewModel.getBubbleInfoLiveData().setValue(new BubbleInfo(tab, bubble));
    }

    protected void updateBubbleSuper(String bubble) {
        updateBubbleSuper(getTabIndex(),bubble );
    }
    protected void updateBubbleSuper(int tab, String bubble) {
        MainViewModel mainViewModel = (MainViewModel) ((SuperMainActivity) getLifecycleActivity()).getViewModel();
        mainViewModel.getBubbleInfoLiveData().setValue(new BubbleInfo(tab, bubble));
    }
}
