/*
 * Shows one group-buy store's details screen, loaded by the store id passed in the launching
 * intent. initView wires the toolbar, photo banner, pull-to-refresh, two lists and an observer on
 * the view model's details. initData shows a loading dialog and starts the fetch. Each emitted
 * result is kept in mGBStoreDetails and flattened into photoImgUrls, and the click handlers for
 * photos, business hours, map navigation and calling read both. Calling needs CALL_PHONE,
 * requested through RxPermissions, and callPending remembers a tapped call still waiting on that
 * permission.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.android.moregood.banner.Banner;
import com.android.moregood.banner.listener.OnBannerListener;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.groupbuy.entity.GBStoreDetails;
import com.dorrovik.mall.groupbuy.vh.DBOrderListViewHolder;
import com.dorrovik.mall.groupbuy.vh.GroupBuyDetailsViewHolder;
import com.dorrovik.mall.groupbuy.vm.GBStoreDetailsViewModel;
import com.dorrovik.mall.loader.GlideImageLoader;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.dialog.SelectMapAppDialog;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.CallUtils;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Taps on the bound views come through the single onClick method via the OnClick binding, so it
 * both implements View.OnClickListener and handles the listed ids.
 */
public class GBStoreDetailsActivity extends GBToolBarActivity<GBStoreDetailsViewModel> implements View.OnClickListener {
    private static final String TAG = "GBStoreDetailsActivity";

    @BindView(R.id.location)
    ImageView location;

    @BindView(R.id.order_list)
    RecyclerView mRecyclerViewOrder;
    @BindView(R.id.group_buy_list)
    RecyclerView mRecyclerViewGroupBuy;

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.business)
    TextView business;
    @BindView(R.id.business_time)
    TextView business_time;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.tv_imgs)
    TextView tv_imgs;
    @BindView(R.id.capita_price)
    TextView capita_price;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.store_score)
    TextView store_score;
    @BindView(R.id.store_score_star)
    NiceRatingBar store_score_star;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    /**
     * Read from the "id" extra in initData and reused for every refresh; it stays null if the
     * activity was started without that extra.
     */
    private String storeId;

    private RecyclerViewAdapter<GroupBuyDetailsViewHolder, GBStoreDetails.GroupBuysDTO> mGroupBuyAdapter;
    private RecyclerViewAdapter<DBOrderListViewHolder, GBStoreDetails.GroupBuysDTO> mOrderAdapter;
    /**
     * Rebuilt on each result as background, then external, then interior pictures, and shared by
     * the banner, its preview and the photo page so positions line up across them.
     */
    private List<String> photoImgUrls = new ArrayList<>();

    /**
     * Stays null until the first non-null result arrives, which is why every click branch checks
     * it before reading store info.
     */
    private GBStoreDetails mGBStoreDetails;


    @BindView(R.id.order_layout)
    ConstraintLayout order_layout;
    @BindView(R.id.order_hint)
    LinearLayout order_hint;

    @BindView(R.id.group_buy_layout)
    ConstraintLayout group_buy_layout;
    @BindView(R.id.group_buy_list_hint)
    LinearLayout group_buy_list_hint;

    /**
     * Created on the first navigation tap and reused afterwards, with its destination reset on
     * each tap.
     */
    private SelectMapAppDialog mapAppDialog;

    @Override
    public void initView() {
        initToolBar();

        initBanner();

        initRefreshView();

        initGroupBuyAdapter();

        initOrderAdapter();

        initDataListener();
    }

    @Override
    public void initData() {
        // The key must match the one written by startActivity below.
        storeId = getIntent().getStringExtra("id");
        // Dismissed in the observer whenever a result arrives, including a null one, so a failed
        // load does not leave it showing.
        LoadingDialog.show(this);
        getData();
    }

    private void initToolBar() {
        setTitle(R.string.store_details);
        setToolBarBackgound(getStatusColor());
    }

    private void initBanner() {
        // Each banner slide is shown for 5000 ms before advancing.
        mBanner.setDelayTime(5000);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // The clicked index i is used directly as the preview start position, which works
                // because the banner was given this same photoImgUrls list.
                ImagePreview.getInstance()
                        .setContext(GBStoreDetailsActivity.this)
                        .setImageList(photoImgUrls)
                        .setIndex(i
                        )
                        .start();
            }
        });
        mBanner.setBannerStyle(0);
        ViewPager mViewPager = (ViewPager) mBanner.findViewById(R.id.bannerViewPager);
        // Letting pages draw into the padding set below is what makes the neighbouring pages
        // visible at both edges.
        mViewPager.setClipToPadding(false);
        //设置左右两边的界限（显示出两边）
        mViewPager.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_20), 0, getResources().getDimensionPixelSize(R.dimen.dp_20), 0);
        //设置两张图片之间的距离
        mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.dp_30));
        mBanner.setImgRadius(getResources().getDimensionPixelSize(R.dimen.dp_20));
    }

    /**
     * Static launcher that packs the store id under "id", the key initData reads back.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, GBStoreDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    private void initRefreshView() {
        // Only pull-down refresh is enabled, and it reloads the whole page rather than appending.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the view model's page counter to 1 before refetching the same store.
                mViewModel.pageNum = 1;
                getData();
            }
        });
    }

    private void initGroupBuyAdapter() {
        // Both adapters are typed on GroupBuysDTO; this one is filled from getGroupBuys in
        // showDetails.
        mGroupBuyAdapter = new RecyclerViewAdapter<GroupBuyDetailsViewHolder, GBStoreDetails.GroupBuysDTO>() {
        };
        mRecyclerViewGroupBuy.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewGroupBuy.setAdapter(mGroupBuyAdapter);
    }

    private void initOrderAdapter() {
        // Filled from getPurcharsList in showDetails, which also yields GroupBuysDTO items.
        mOrderAdapter = new RecyclerViewAdapter<DBOrderListViewHolder, GBStoreDetails.GroupBuysDTO>() {
        };
        mRecyclerViewOrder.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewOrder.setAdapter(mOrderAdapter);
    }

    private void getData() {
        // Single fetch path shared by the first load and pull-to-refresh; results come back only
        // through the observer set in initDataListener.
        mViewModel.getGBStoreDetails(storeId);
    }

    @Override
    @OnClick({R.id.ll_photo, R.id.ll_business, R.id.location, R.id.address, R.id.distance, R.id.telephone, R.id.telephone_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_photo:
                // The photo page opens only when at least one picture URL was collected; an empty
                // list makes the tap do nothing.
                if (mGBStoreDetails != null && photoImgUrls != null && photoImgUrls.size() > 0) {
                    GBStorePhotoActivity.startActivity(this, photoImgUrls);
                }
                break;
            case R.id.ll_business:
                // Business hours open only when times exist and status is not 0, the value
                // showDetails treats as a closed store.
                if (mGBStoreDetails != null && mGBStoreDetails.getGroupStoreInfoVO().getTimes() != null && mGBStoreDetails.getGroupStoreInfoVO().getTimes().size() > 0
                        && mGBStoreDetails.getGroupStoreInfoVO().getStatus() != 0) {
                    GBBusinessHoursActivity.startActivity(this, mGBStoreDetails.getGroupStoreInfoVO().getTimes());
                }
                break;
            case R.id.location:
            case R.id.distance:
            case R.id.address:
                // Only strictly positive latitude and longitude count as set; a zero or negative
                // value skips the dialog.
                if (mGBStoreDetails != null && mGBStoreDetails.getGroupStoreInfoVO().getLatitude() > 0
                        && mGBStoreDetails.getGroupStoreInfoVO().getLongitude() > 0) {
                    if (mapAppDialog == null) mapAppDialog = new SelectMapAppDialog(this);
                    mapAppDialog.setDestination(mGBStoreDetails.getGroupStoreInfoVO().getLatitude(), mGBStoreDetails.getGroupStoreInfoVO().getLongitude());
                    mapAppDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.telephone:
            case R.id.telephone_text:
                // Set before callPhone so that, if the permission result arrives through
                // onRequestPermissionsResult, the call can still be placed there.
                callPending = true;
                callPhone();
                break;
            default:
                break;
        }
    }

    private void initDataListener() {
        mViewModel.getGBStoreDetails().observe(this, new Observer<GBStoreDetails>() {
            @Override
            public void onChanged(GBStoreDetails gbStoreDetails) {
                // Closes the refresh header on every emission, so a null result also ends the
                // pull-to-refresh animation.
                mRefreshLayout.closeHeaderOrFooter();
                LoadingDialog.dismiss(GBStoreDetailsActivity.this);
                // A null result keeps the previously shown details and mGBStoreDetails unchanged.
                if (gbStoreDetails != null) {
                    mGBStoreDetails = gbStoreDetails;
                    showDetails(gbStoreDetails);
                }
            }
        });
    }

    private void showDetails(GBStoreDetails gbStoreDetails) {
        store_name.setText(gbStoreDetails.getGroupStoreInfoVO().getName());
        // The same star value drives both the numeric text and the rating bar.
        store_score.setText(String.valueOf(gbStoreDetails.getGroupStoreInfoVO().getStars()));
        store_score_star.setRating(gbStoreDetails.getGroupStoreInfoVO().getStars());
        // The per-person price is formatted first and then combined with the currency unit into
        // the capita string resource.
        capita_price.setText(getString(R.string.capita, PriceFormatUtil.format(gbStoreDetails.getGroupStoreInfoVO().getAverageConsumption()), CurrencyUnitUtil.getUnit()));
        if (!TextUtils.isEmpty(gbStoreDetails.getGroupStoreInfoVO().getIntro())) {
            subtitle.setText(gbStoreDetails.getGroupStoreInfoVO().getIntro());
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }
        // Computed before the status check but only shown in the open branch.
        String currentBusinessHours = mViewModel.getCurrentBusinessHours(gbStoreDetails.getGroupStoreInfoVO().getTimes(), this);
        // Status 0 hides the hours, both list sections and the arrow. The list blocks further down
        // then reset group_buy_layout and order_layout from list contents, so a closed store with
        // group buys still shows that section.
        if (gbStoreDetails.getGroupStoreInfoVO().getStatus() == 0) {
            business.setText(getString(R.string.store_is_closed));
            business_time.setVisibility(View.GONE);

            group_buy_layout.setVisibility(View.GONE);

            order_layout.setVisibility(View.GONE);

            iv_arrow.setVisibility(View.GONE);
        } else {
            // For an open store, isOnBussiness selects between the in-operation and rest labels.
            if (gbStoreDetails.getGroupStoreInfoVO().isOnBussiness()) {
                business.setText(getString(R.string.in_operation));
            } else {
                business.setText(getString(R.string.rest));
            }
            business_time.setText(currentBusinessHours);
            business_time.setVisibility(View.VISIBLE);

            group_buy_layout.setVisibility(View.VISIBLE);

            order_layout.setVisibility(View.VISIBLE);
        }

        address.setText(gbStoreDetails.getGroupStoreInfoVO().getLocationDetail());
        // Distance and the location icon are hidden first and shown again only when a usable home
        // location exists below.
        distance.setVisibility(View.GONE);
        location.setVisibility(View.GONE);

        if (DataStore.getInstance().getMe().getHomeLocation() != null) {
            LbsPoint point = DataStore.getInstance().getMe().getHomeLocation();
            if (point.getLatitude() > 0 && point.getLongitude() > 0) {
                // Distance runs from the user's stored home location to the store's coordinates.
                // Both home coordinates must be positive, and the formatting is left to MapUtil.
                String distanceStr = MapUtil.getGBMeterBetweenPointsWithFormat(point, new LbsPoint(gbStoreDetails.getGroupStoreInfoVO().getLatitude(), gbStoreDetails.getGroupStoreInfoVO().getLongitude()));
                distance.setText(getString(R.string.distance, distanceStr));
                distance.setVisibility(View.VISIBLE);
                location.setVisibility(View.VISIBLE);
            }
        }

        // Cleared first so a refresh replaces the pictures instead of appending duplicates.
        photoImgUrls.clear();
        if (gbStoreDetails.getGroupStoreInfoVO().getBackgroundPics() != null && gbStoreDetails.getGroupStoreInfoVO().getBackgroundPics().size() > 0) {
            photoImgUrls.addAll(gbStoreDetails.getGroupStoreInfoVO().getBackgroundPics());
        }
        if (gbStoreDetails.getGroupStoreInfoVO().getExternalPics() != null && gbStoreDetails.getGroupStoreInfoVO().getExternalPics().size() > 0) {
            photoImgUrls.addAll(gbStoreDetails.getGroupStoreInfoVO().getExternalPics());
        }
        if (gbStoreDetails.getGroupStoreInfoVO().getInteriorPics() != null && gbStoreDetails.getGroupStoreInfoVO().getInteriorPics().size() > 0) {
            photoImgUrls.addAll(gbStoreDetails.getGroupStoreInfoVO().getInteriorPics());
        }
        // The banner is restarted only when background pictures exist, and it then shows the whole
        // combined list, not just the background ones.
        if (gbStoreDetails.getGroupStoreInfoVO().getBackgroundPics() != null && gbStoreDetails.getGroupStoreInfoVO().getBackgroundPics().size() > 0) {
            mBanner.setImages(photoImgUrls).setImageLoader(new GlideImageLoader(R.drawable.ic_default_img)).start();
        }
        // Shows the combined count, for example 2 background, 1 external and 3 interior pictures
        // give 6.
        tv_imgs.setText(String.valueOf(photoImgUrls.size()));

        if (gbStoreDetails.getGroupBuys() != null && gbStoreDetails.getGroupBuys().size() > 0) {
            mGroupBuyAdapter.setDatas(gbStoreDetails.getGroupBuys());
            group_buy_layout.setVisibility(View.VISIBLE);
            group_buy_list_hint.setVisibility(View.GONE);
        } else {
            // Passing null clears rows left from an earlier load before the empty hint is shown.
            mGroupBuyAdapter.setDatas(null);
            group_buy_layout.setVisibility(View.GONE);
            group_buy_list_hint.setVisibility(View.VISIBLE);
        }

        if (gbStoreDetails.getPurcharsList() != null && gbStoreDetails.getPurcharsList().size() > 0) {
            mOrderAdapter.setDatas(gbStoreDetails.getPurcharsList());
            order_layout.setVisibility(View.VISIBLE);
            order_hint.setVisibility(View.GONE);
        } else {
            mOrderAdapter.setDatas(null);
            order_layout.setVisibility(View.GONE);
            order_hint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_group_buy_store_details;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    /**
     * Created on the first call attempt and kept for later requests.
     */
    private RxPermissions rxPermissions;
    /**
     * True from a phone tap until a permission result is handled, either in the subscription below
     * or in onRequestPermissionsResult.
     */
    private boolean callPending;

    /**
     * Does nothing until details are loaded and the store's detail phone is set. It then asks for CALL_PHONE and
     * dials only if permission is granted.
     */
    private void callPhone() {
        if (mGBStoreDetails != null && !TextUtils.isEmpty(mGBStoreDetails.getGroupStoreInfoVO().getStoreDetailPhone())) {
            if (rxPermissions == null) {
                rxPermissions = new RxPermissions(this);
            }
            rxPermissions
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        // Cleared on any result, granted or not, so a later permission callback
                        // does not dial again.
                        callPending = false;
                        if (granted) {
                            CallUtils.callTelDetail(this, mGBStoreDetails.getGroupStoreInfoVO().getStoreDetailPhone());
                        }
                    });
        }
    }

    /**
     * After any permission result, calls again only if a tapped call is still pending and CALL_PHONE
     * is granted. Otherwise it returns quietly.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!callPending || ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Cleared before retrying so the next permission result does not place a second call.
        callPending = false;
        callPhone();

    }
}
