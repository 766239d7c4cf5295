package com.dorrovik.mall.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.android.widget.ITabHolder;
import com.dorrovik.android.widget.ITabLayout;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.item.BubbleInfo;
import com.dorrovik.mall.entity.item.TabInfo;
import com.dorrovik.mall.vm.MainViewModel;
import com.lanriza.kit.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen whose content is one fragment per tab of an ITabLayout (id tabLayout) with TabHolder
 * tabs: the app's main shell and the supermarket store shell. The tab fragments post their
 * bubbles to the MainViewModel, which this shows on the tab of that index.
 */
public abstract class TabShellActivity extends BaseActivity<MainViewModel> implements ITabLayout.OnBindFragmentCallBack {

    protected ITabLayout mTabLayout;
    protected final List<TabInfo> mTabs = new ArrayList<>();

    /**
     * Shows the given tabs and selects one; call from initView.
     */
    protected void initTabs(int selected, TabInfo... tabs) {
        mTabLayout = findViewById(R.id.tabLayout);
        mTabLayout.setOnBindFragmentCallBack(this);
        for (TabInfo tab : tabs) {
            mTabs.add(tab);
        }
        mTabLayout.setSpanCount(mTabs.size());
        mTabLayout.setData(mTabs, selected);
        mViewModel.getBubbleInfoLiveData().observe(this, this::showBubble);
    }

    private void showBubble(BubbleInfo info) {
        if (info == null || info.getTab() < 0 || info.getTab() >= mTabs.size()) {
            return;
        }
        mTabs.get(info.getTab()).setBubble(info.getBubble());
        mTabLayout.getAdapter().notifyItemChanged(info.getTab());
    }

    /**
     * Changes the icon of one tab (the home tab's "back to top" rocket).
     */
    protected void setTabIcon(int tab, int icon) {
        TabInfo info = mTabs.get(tab);
        if (info.getIcon() != icon) {
            info.setIcon(icon);
            mTabLayout.getAdapter().notifyItemChanged(tab);
        }
    }

    @Override
    public ITabHolder createHolder(ViewGroup parent, int viewType) {
        return new TabHolder(parent);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        mTabLayout.getTabHolderMap().put(position, holder);
    }

    public ITabLayout getTabLayout() {
        return mTabLayout;
    }

    public void setMainTab(int position) {
        mTabLayout.getAdapter().setMainItemClick(mTabLayout.getTabHolderMap(), position);
    }
}
