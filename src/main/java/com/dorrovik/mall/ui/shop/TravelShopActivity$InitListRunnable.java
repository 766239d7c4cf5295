/*
 * Fills the shop page from the detail already stored in the activity's mShop. It binds the toolbar
 * and its chat button, builds the two tab fragments and the pager, loads the banner and logo
 * images and writes the header texts. The activity runs it from buyAgain when the launch intent
 * has no goodsInfoList. All of this happens only while isRefreshDiscount is false, so a detail
 * fetched through requestShopDetail(true) leaves the built page alone. The chat listener is
 * attached through the tracking aspect with a closure, not directly.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;
import android.widget.ImageView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.adapter.TagsPagerAdapter;
import com.dorrovik.mall.data.DataStore;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TravelShopActivity$InitListRunnable implements Runnable {
    // join point reported to the tracking aspect
    private static JoinPoint.StaticPart setClickListenerPart;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static description of the chat icon's setOnClickListener call; the static block
     * runs it once, before run can pass it to Factory.makeJP.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TravelShopActivity.java", TravelShopActivity$InitListRunnable.class);
        setClickListenerPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                        "android.view.View$OnClickListener", "l", "", "void"), 360);
    }

    /**
     * Activity whose views and shop data run reads and writes; the chat listener also reaches the
     * shop through it.
     */
    final TravelShopActivity activity;

    TravelShopActivity$InitListRunnable(TravelShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // A refresh request skips the whole setup, which would otherwise add both fragments to
            // the list again and rebind the pager.
            if (!activity.isRefreshDiscount) {
                activity.toolbar.setShop(activity.mShop, (ShopViewModel) activity.mViewModel);
                ImageView ivShopChat = activity.toolbar.ivShopChat;
                TravelShopActivity$InitListRunnable$ShopChatClickListener chatClickListener = new TravelShopActivity$InitListRunnable$ShopChatClickListener(this);
                // The aspect receives the closure and the listener; the actual setOnClickListener
                // happens when the aspect runs the closure, which calls setImageClickListener0.
                JoinPoint point = Factory.makeJP(setClickListenerPart, this, ivShopChat, chatClickListener);
                AopAspect.aspectOf().setOnClickListenerAround(
                        new TravelShopActivity$InitListRunnable$AjcClosure1(new Object[]{this, ivShopChat, chatClickListener, point}).linkClosureAndJoinPoint(4112),
                        chatClickListener);

                // Tab order matters: index 0 is the full listing and index 1 the shop info tab,
                // which setCommentCount retitles and onRequestPermissionsResult finds by pager
                // position.
                activity.fragments.add(AllTravelShopFragment.newInstance());
                activity.fragments.add(ShopInfoFragment.newInstance(1));

                TagsPagerAdapter adapter = new TagsPagerAdapter(activity.getSupportFragmentManager(), activity.tags, activity.fragments);
                // A limit of 2 keeps both pages attached while the user switches tabs.
                activity.viewPager.setOffscreenPageLimit(2);
                activity.viewPager.setAdapter(adapter);
                activity.tabLayout.setupWithViewPager(activity.viewPager);

                // The "index" extra picks the starting tab and defaults to 0; the start methods of
                // TravelShopActivity put no such extra, so they open on the first tab.
                int index = activity.getIntent().getIntExtra("index", 0);
                activity.viewPager.setCurrentItem(index);
                // With no background pictures the banner falls back to the main color; otherwise
                // only the first picture is loaded, with a resize query asking for width 1000 and
                // height 800.
                if (activity.mShop.getGroupStoreInfoVO().getBackgroundPics() == null || activity.mShop.getGroupStoreInfoVO().getBackgroundPics().size() <= 0) {
                    activity.iv_shopImg.setBackgroundColor(activity.getResources().getColor(R.color.main));
                } else {
                    Glide.with(activity.iv_shopImg
                    ).applyDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.drawable.ic_default_img)
                            .error(R.drawable.ic_default_img)
                    ).load(activity.mShop.getGroupStoreInfoVO().getBackgroundPics().get(0) + "?x-oss-process=image/resize,h_800,w_1000")
                            .into(activity.iv_shopImg);
                }
                // The logo gets the same placeholder and error image, with a resize query for
                // width 500 and height 300.
                Glide.with(activity.shopLogoView
                ).applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.drawable.ic_default_img)
                        .error(R.drawable.ic_default_img))
                        .load(activity.mShop.getGroupStoreInfoVO().getIconUrl() + "?x-oss-process=image/resize,h_300,w_500")
                        .into(activity.shopLogoView);
                activity.shopNameView.setText(activity.mShop.getGroupStoreInfoVO().getName());
                // Average spend is the formatted price plus the current currency unit; distance is
                // measured from the user's home location to the shop's latitude and longitude.
                String capita = activity.getString(R.string.capita, PriceFormatUtil.format(activity.mShop.getGroupStoreInfoVO().getAverageConsumption()), CurrencyUnitUtil.getUnit());
                String distance = MapUtil.getGBMeterBetweenPointsWithFormat(DataStore.getInstance().getMe().getHomeLocation(), new LbsPoint(activity.mShop.getGroupStoreInfoVO().getLatitude(), activity.mShop.getGroupStoreInfoVO().getLongitude()));
                // A positive star score is shown as plain text; zero or less hides the score view.
                if (activity.mShop.getGroupStoreInfoVO().getStars() > 0) {
                    activity.scoreView.setText(activity.mShop.getGroupStoreInfoVO().getStars() + "");
                    activity.scoreView.setVisibility(View.VISIBLE);
                } else {
                    activity.scoreView.setVisibility(View.GONE);
                }
                // Both parts share one line, joined as "capita | distance".
                activity.tv_capita_distance.setText(capita + " | " + distance);

                // A non-empty intro fills and shows the notice line; an empty one hides it.
                if (!activity.mShop.getGroupStoreInfoVO().getIntro().isEmpty()) {
                    activity.notificationView.setVisibility(View.VISIBLE);
                    activity.notificationView.setText(activity.mShop.getGroupStoreInfoVO().getIntro());
                } else {
                    activity.notificationView.setVisibility(View.GONE);
                }
                // Chooses the business or resting label from the shop's isOnBussiness flag.
                activity.tv_business_status.setText(activity.mShop.getGroupStoreInfoVO().isOnBussiness() ? activity.getString(R.string.business) : activity.getString(R.string.resting));

                ((ShopViewModel) activity.mViewModel).getCartCountLiveData().observe(activity, integer -> activity.updateCartInfoPre());
            }
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves run unchanged through rethrow, so run
            // need not declare it.
            throw rethrow(throwable);
        }
    }

    /**
     * Plain target of the closure: attaches the listener to the given view.
     */
    static final void setImageClickListener0(TravelShopActivity$InitListRunnable runnable, ImageView view, View.OnClickListener clickListener, JoinPoint joinPoint) {
        view.setOnClickListener(clickListener);
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable propagates as is; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
