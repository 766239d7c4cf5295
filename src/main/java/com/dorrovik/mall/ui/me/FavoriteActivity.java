/*
 * Shows the user's favorites as two ViewPager pages, goods and shops, with the starting page
 * picked from a FavoriteType extra. The toolbar end title toggles between normal and manage mode,
 * and manage mode reveals a remove bar. After each mode or page change, the current fragment is
 * cast to CheckChangeObserver and notified. updateCheckCount stores the ids chosen for removal and
 * shows their count on the remove button. Pressing that button sends the ids as one comma-joined
 * string to the goods or shop delete request, depending on the current page, and on success
 * refreshes the page and returns to normal mode.
 */
package com.dorrovik.mall.ui.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.CheckChangeObserver;
import com.dorrovik.mall.entity.data.FavoriteType;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.me.fragment.FavoriteGoodsFragment;
import com.dorrovik.mall.ui.me.fragment.FavoriteShopFragment;
import com.dorrovik.mall.vm.CartViewModel;
import com.google.android.material.tabs.TabLayout;
import com.lanriza.kit.base.ViewPagerAdapter;
import com.lanriza.kit.net.ZSubscriber;

import java.util.List;

public class FavoriteActivity extends CustomToolBarActivity<CartViewModel> {
    /**
     * Intent extra key written by startActivity and read back in initView.
     */
    static final String FAVORITE_TYPE = "favorite_type";

    /**
     * Array order fixes the page indices: index 0 is goods and index 1 is shops, which
     * isFavoriteGoodsPage and the ordinal-based selection both depend on.
     */
    int[] tabTitle = {
            R.string.favorite_goods
            , R.string.favorite_shop
    };
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.btnRemove)
    TextView btnRemove;
    @BindView(R.id.removeLayout)
    View removeLayout;
    FavoriteType mFavoriteType;
    /**
     * Holds the very list object passed to updateCheckCount, so clearing it after a delete also
     * empties the caller's list.
     */
    private List<Long> willRemoveIds;
    ViewPagerAdapter pagerAdapter;

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_favorite;
    }


    @Override
    public void initView() {
        setTitle(R.string.my_favorite);
        setToolBarBackgound(getStatusColor());
        setDarkStatusIcon(true);
        setEndTitle(R.string.manager);
        setEndOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end title's activated flag is the mode itself: unactivated means normal
                // mode, so a click enters manage mode, and the reverse.
                if (!v.isActivated()) {
                    showManageMode();
                } else {
                    showNormalMode();
                }
                // Each page fragment must implement CheckChangeObserver, or this cast throws.
                CheckChangeObserver item = (CheckChangeObserver) pagerAdapter.getItem(mViewPager.getCurrentItem());
                item.onCheckChange();
            }
        });

        // Null when the activity is started without the extra, and then the first page stays
        // selected.
        mFavoriteType = (FavoriteType) getIntent().getSerializableExtra(FAVORITE_TYPE);


        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        // The tab and its fragment are added in the same pass, so tab i always matches page i.
        for (int title : tabTitle) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
            if (title == R.string.favorite_goods) {
                pagerAdapter.addFragment(FavoriteGoodsFragment.newInstance(), getString(title));
            } else if (title == R.string.favorite_shop) {
                pagerAdapter.addFragment(FavoriteShopFragment.newInstance(), getString(title));
            }
        }

        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        if (mFavoriteType != null) {
            // The page index is the enum ordinal, so FavoriteType constants must be declared in
            // tab order; for example, ordinal 1 opens the shop page.
            mViewPager.setCurrentItem(mFavoriteType.ordinal());
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page switch drops back to normal mode before the newly shown fragment is
                // notified.
                showNormalMode();
                CheckChangeObserver item = (CheckChangeObserver) pagerAdapter.getItem(mViewPager.getCurrentItem());
                item.onCheckChange();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit equal to the tab count keeps both pages alive while the user switches between
        // them.
        mViewPager.setOffscreenPageLimit(tabTitle.length);

        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is null before any updateCheckCount call; in that case, or when the
                // list is empty, nothing is sent.
                if (willRemoveIds != null && willRemoveIds.size() > 0) {
                    // Ids are joined with commas, so [3, 17, 42] becomes "3,17,42".
                    StringBuilder willRemoveIdsStr = new StringBuilder();
                    for (Long removeId : willRemoveIds) {
                        if (willRemoveIdsStr.length() > 0) {
                            willRemoveIdsStr.append(",");
                        }
                        willRemoveIdsStr.append(removeId);
                    }

                    // Page 0 is treated as goods and every other page as shops.
                    if (isFavoriteGoodsPage()) {
                        HttpMethods.getInstance().deleteFavoriteGoods(willRemoveIdsStr.toString(), new ZSubscriber<Integer>() {
                            @Override
                            public void accept(Integer o) throws Throwable {
                                // On success the current page reloads, the selection is emptied
                                // and manage mode ends.
                                CheckChangeObserver item = (CheckChangeObserver) pagerAdapter.getItem(mViewPager.getCurrentItem());
                                item.refreshData();
                                willRemoveIds.clear();
                                showNormalMode();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Errors only go to the base handler, so the selection and manage
                                // mode stay as they were.
                                super.onError(throwable);
                            }
                        });
                    } else {
                        HttpMethods.getInstance().deleteFavoriteShop(willRemoveIdsStr.toString(), new ZSubscriber<Integer>() {
                            @Override
                            public void accept(Integer o) throws Throwable {
                                CheckChangeObserver item = (CheckChangeObserver) pagerAdapter.getItem(mViewPager.getCurrentItem());
                                item.refreshData();
                                willRemoveIds.clear();
                                showNormalMode();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * Must stay the inverse of showManageMode, because click handling reads the activated flag to
     * decide which mode comes next.
     */
    private void showNormalMode() {
        mTvEnd.setActivated(false);
        mTvEnd.setText(R.string.manager);
        removeLayout.setVisibility(View.GONE);
    }

    private void showManageMode() {
        mTvEnd.setActivated(true);
        mTvEnd.setText(R.string.completed);
        removeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A null type is allowed and opens the goods page.
     */
    public static void startActivity(Context context, FavoriteType type) {
        Intent intent = new Intent(context, FavoriteActivity.class);
        intent.putExtra(FAVORITE_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
    }

    public boolean isCheckMode() {
        return mTvEnd.isActivated();
    }


    /**
     * The list must be non-null; for example, 3 ids give the remove_favorite text formatted with
     * 3.
     */
    public void updateCheckCount(List<Long> willRemoveIds) {
        this.willRemoveIds = willRemoveIds;
        btnRemove.setText(getString(R.string.remove_favorite, willRemoveIds.size()));
    }

    private boolean isFavoriteGoodsPage() {
        // Relies on goods being the first entry in tabTitle.
        return mViewPager.getCurrentItem() == 0;
    }
}
