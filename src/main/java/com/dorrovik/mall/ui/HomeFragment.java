/*
 * Builds the home tab screen: it asks HomeViewModel for store data, turns the returned groups into
 * RecyclerView rows and into tabs backed by a ViewPager, and shows the first nearby point's name
 * as the location. initView must run first, since it wires the data observer, the app bar listener
 * and the layout listener that fills mCollapsHeight. onObtainData then fills the list and the
 * pager. onOffsetChanged reads mCollapsHeight to tint the tab strip, and allows pull-to-refresh
 * only while the app bar is fully expanded.
 */
package com.dorrovik.mall.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.entity.data.GroupList;
import com.dorrovik.mall.ui.me.MyAddressActivity;
import com.dorrovik.mall.vm.HomeViewModel;
import com.dorrovik.mall.widgets.BrowseAdapter;
import com.dorrovik.mall.widgets.BrowseRow;
import com.dorrovik.mall.widgets.BrowseTemplate;
import com.dorrovik.mall.widgets.SearchLayout;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.MapsMgr;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanriza.kit.base.ViewPagerAdapter;
import com.lanriza.kit.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends TabFragment<HomeViewModel> implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.imageView1)
    ImageView mIvLocation;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_layout)
    SearchLayout mSearchLayout;
    @BindView(R.id.tabLayout)
    TabLayout mMoreTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapseActionView)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @Override
    public void initView(View view) {
        // Only the first POI's name is shown; an empty POI list leaves the location text as it
        // was.
        MapsMgr.get().getLbs().getLbsPoint(result -> {
            if (!result.getPois().isEmpty()) {
                mTvLocation.setText(((MapPoint) result.getPois().get(0)).getName());
            }
        });
        marginStart = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        mSearchLayout.setSearchType(1);
        mAppBarLayout.addOnOffsetChangedListener(this);
        // The toolbar height is unknown until layout, so this listener records the first non-zero
        // height and then removes itself. Until then mCollapsHeight stays 0 and onOffsetChanged
        // skips the tinting.
        mCollapsingToolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mCollapsingToolbarLayout.getHeight() > 0) {
                    mCollapsHeight = mCollapsingToolbarLayout.getHeight();
                    mCollapsingToolbarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        mRefreshLayout.setColorSchemeResources(R.color.green);
        // A pull stops the spinner after 2000 ms and redraws the rows the current adapter already
        // holds; the null check covers a pull before any data arrived.
        mRefreshLayout.setOnRefreshListener(()->{
            mRefreshLayout.postDelayed(()->{
                mRefreshLayout.setRefreshing(false);
                RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }, 2000);

        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The dialog is dismissed on every emission, including a null one, but only non-null data
        // is rendered.
        mViewModel.getStoreLiveData().observe(this, (v)->{
            LoadingDialog.dismiss(getLifecycleActivity());
            if   (v != null){
                onObtainData(v);
            }
        });
        // The dialog opens right after the request and is closed by the observer above.
        mViewModel.requestStoreData();
        LoadingDialog.show(getLifecycleActivity(), false);

    }

    /**
     * Sorts groups three ways. A group with template 600106 and some content is held back for the
     * tabs, and a later such group replaces an earlier one. Template 0 is dropped. Any other group
     * becomes a row if BrowseRow resolves a holder class for it. Example: three groups with
     * content and templates 0, 600106 and 5 give one tab group and, if its holder class is found,
     * one row.
     */
    private void onObtainData(GroupList v) {
        Logger.d("groupList>>" + v.groups.size());
        List<BrowseRow> list = new ArrayList<>();
        Group moreGroup = null;
        for (int i = 0; i < v.groups.size(); i++) {
            Group group = v.groups.get(i);
            int position = BrowseTemplate.getTemplate(group);
            Logger.d("browseTemplate>>" + position + ",group==" + i
                    + ",type>>" + group.getType()
                    + ",style>>" + group.getStyle()
                    + ",size>>" + group.getContentList().size());
            // A 600106 group with an empty content list skips this check and falls through to the
            // template-0 test and row creation below.
            if (!group.getContentList().isEmpty()) {
                if (position == 600106) {
                    moreGroup = group;
                    continue;
                }
                for (ContentData data : group.getContentList()) {
                    Logger.d("i===" + data.getTitle());
                }
            }
            if (position == 0) {
                continue;
            }
            BrowseRow<Group> row = new BrowseRow(group, position);
            if (row.getHolderClass() != null) {
                list.add(row);
            }
        }
        // With no rows the RecyclerView keeps whatever adapter it had; the refresh layout is
        // stored in its tag.
        if (list.size() > 0) {
            BrowseAdapter adapter = new BrowseAdapter(list);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setTag(mRefreshLayout);
        }
        //解析more
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        if (moreGroup != null) {
            for (int i = 0; i < moreGroup.getContentList().size(); i++) {
                String title = moreGroup.getContentList().get(i).getTitle();
                mMoreTabLayout.addTab(mMoreTabLayout.newTab().setText(title));
                pagerAdapter.addFragment(HomeRecommendFragment.newInstance(moreGroup.getContentList().get(i)), title);
            }
        }
        mViewPager.setAdapter(pagerAdapter);
        mMoreTabLayout.setupWithViewPager(mViewPager);

    }

    /**
     * Scroll range of the toolbar in pixels when fully collapsed, set once by the layout listener;
     * 0 means not measured yet.
     */
    int mCollapsHeight;
    int marginStart;

    /**
     * AppBarLayout reports offset 0 when fully expanded and a negative value as it collapses, and
     * refresh is enabled only at 0. With mCollapsHeight 300, offset -300 paints the tab strip
     * white and puts R.color.color4 in its tag. The next offset that finds that tag paints the
     * strip color4 and clears the tag, so the swap back happens once.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        mRefreshLayout.setEnabled(offset == 0);
        if (mCollapsHeight <= 0) {
            return;
        }
        if (-offset == mCollapsHeight) {
            mMoreTabLayout.setBackgroundColor(getResources().getColor(R.color.white));
            mMoreTabLayout.setTag(R.color.color4);
        } else {
            // The tag holds a boxed resource id, so it is unboxed before the compare.
            if (mMoreTabLayout.getTag() != null && (int) mMoreTabLayout.getTag() == R.color.color4) {
                mMoreTabLayout.setBackgroundColor(getResources().getColor((int) mMoreTabLayout.getTag()));
                mMoreTabLayout.setTag(null);
            }
        }
    }

    ViewPagerAdapter pagerAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    public int getStatusColor() {
        return R.color.color7;

    }


    @Override
    protected int getTabIndex() {
        return 1;
    }

    /**
     * Tapping the location text opens the address screen.
     */
    @OnClick(R.id.tv_location)
    public void onClick(View view) {
        startActivity(new Intent(getContext(), MyAddressActivity.class));
    }
}
