/*
 * Backs the home and "me" screens: it builds the tappable option and order-shortcut rows, and
 * fetches home sections, order status, order detail, ads and invite info into separate LiveData
 * fields. Every fetch is fire-and-forget; the caller observes the matching getter, and each
 * ZSubscriber callback writes the result with setValue. The takeaway and supermarket home requests
 * share mTakeawayLiveData, so whichever answers last is what observers see. Several fetches
 * publish null for empty or failed results, so observers must handle null.
 */
package com.dorrovik.mall.vm;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorrovik.android.entity.MeItemInfo;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.OnLoginClickListener;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.InviteInfoEntity;
import com.dorrovik.mall.entity.data.CouponListType;
import com.dorrovik.mall.entity.data.FavoriteType;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.entity.data.GroupList;
import com.dorrovik.mall.entity.data.OrderDetail;
import com.dorrovik.mall.entity.data.OrderStatusFollow;
import com.dorrovik.mall.entity.data.OrderTab;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.supermarket.http.SuperHttpMethods;
import com.dorrovik.mall.ui.me.CommonProblemActivity;
import com.dorrovik.mall.ui.me.CouponActivity;
import com.dorrovik.mall.ui.me.CustomerServiceActivity;
import com.dorrovik.mall.ui.me.FavoriteActivity;
import com.dorrovik.mall.ui.me.MyAddressActivity;
import com.dorrovik.mall.ui.me.OrderActivity;
import com.lanriza.kit.bean.Advertisement;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.MmkvUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends CartViewModel {
    /**
     * Filled by both requestTakeawayData and requestSuperHomeData; it holds a GroupList when
     * groups came back, and null otherwise.
     */
    MutableLiveData<GroupList> mTakeawayLiveData = new MutableLiveData<>();

    MutableLiveData<GroupList> groupBuyHomeLiveData = new MutableLiveData<>();

    MutableLiveData<GroupList> mStoreLiveData = new MutableLiveData<>();

    /**
     * Filled by orderDetail; a failure leaves the previous value in place.
     */
    MutableLiveData<OrderDetail> mOrderDetail = new MutableLiveData<>();

    /**
     * Only ever receives non-null results; a null reply or an error keeps the last value.
     */
    MutableLiveData<OrderStatusFollow> mOrderStatusFollow = new MutableLiveData<>();

    /**
     * Replaced whole on each successful getAd call; errors are ignored silently.
     */
    MutableLiveData<List<Advertisement>> mAd = new MutableLiveData<>();

    MutableLiveData<InviteInfoEntity> mInviteInfoEntity = new MutableLiveData<>();


    /**
     * Returns a new list on each call, in display order: coupons, favourites, address, customer
     * service, common problems. Each listener captures the given context to start its screen, so
     * the list holds that context for as long as it is kept.
     */
    public List<MeItemInfo> createMeOptionList(@NonNull Context context) {
        List<MeItemInfo> meItemInfos = new ArrayList<>();
        MeItemInfo myCoupon = new MeItemInfo(context.getString(R.string.my_coupon), R.drawable.ic_coupon);
        myCoupon.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                // Opens the coupon list on the usable-coupon tab.
                CouponActivity.startActivity(context, CouponListType.USEABLE_COUPON);
            }
        });
        meItemInfos.add(myCoupon);
        MeItemInfo myFavorite = new MeItemInfo(context.getString(R.string.my_favorite), R.drawable.ic_me_collection);
        myFavorite.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                // Opens favourites on the goods tab.
                FavoriteActivity.startActivity(context, FavoriteType.FAVORITE_GOODS);
            }
        });
        meItemInfos.add(myFavorite);
        MeItemInfo myAddress = new MeItemInfo(context.getString(R.string.my_address), R.drawable.ic_me_address);
        myAddress.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                context.startActivity(new Intent(context, MyAddressActivity.class));
            }
        });
        meItemInfos.add(myAddress);
        MeItemInfo myCustomerService = new MeItemInfo(context.getString(R.string.my_customer_service), R.drawable.ic_me_customer_service);
        myCustomerService.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                context.startActivity(new Intent(context, CustomerServiceActivity.class));
            }
        });
        meItemInfos.add(myCustomerService);
        MeItemInfo myCommonProblem = new MeItemInfo(context.getString(R.string.my_common_problem), R.drawable.ic_me_problem);
        // Unlike the four rows above, this one uses a plain lambda rather than an
        // OnLoginClickListener, so it does not go through that listener's doClick path.
        myCommonProblem.setOnClickListener(v-> {
            context.startActivity(new Intent(context, CommonProblemActivity.class));
        });
        meItemInfos.add(myCommonProblem);
        return meItemInfos;
    }

    /**
     * Each entry opens OrderActivity on the tab given by an OrderTab constant's ordinal, so
     * reordering that enum changes which tab opens.
     */
    public List<MeItemInfo> createOrderList(@NonNull Context context) {
        MeItemInfo allOrder;
        MeItemInfo pendingOrder;
        MeItemInfo toBeReceive;
        MeItemInfo toBeComment;
        MeItemInfo groupBuyUse;
        List<MeItemInfo> meItemInfos = new ArrayList<>();
        // The flag defaults to true when it was never stored. True picks the regular icons and
        // false the new_year variants, while the group-buy entry uses ic_gb_used either way.
        boolean visible = MmkvUtil.getBoolean("show_new_year_icon", true);
        if (visible) {
            allOrder = new MeItemInfo(context.getString(R.string.all_order_short), R.drawable.ic_me_order_all);
            pendingOrder = new MeItemInfo(context.getString(R.string.pending_order), R.drawable.ic_me_pending_order);
            toBeReceive = new MeItemInfo(context.getString(R.string.to_be_receive), R.drawable.ic_me_self_pickup);
            toBeComment = new MeItemInfo(context.getString(R.string.to_be_comment), R.drawable.ic_me_to_be_comment);
            groupBuyUse = new MeItemInfo(context.getString(R.string.group_buy_order_use), R.drawable.ic_gb_used);
        }else {
            allOrder = new MeItemInfo(context.getString(R.string.all_order_short), R.drawable.ic_me_order_all_new_year);
            pendingOrder = new MeItemInfo(context.getString(R.string.pending_order), R.drawable.ic_me_pending_order_new_year);
            toBeReceive = new MeItemInfo(context.getString(R.string.to_be_receive), R.drawable.ic_me_self_pickup_new_year);
            toBeComment = new MeItemInfo(context.getString(R.string.to_be_comment), R.drawable.ic_me_to_be_comment_new_year);
            groupBuyUse = new MeItemInfo(context.getString(R.string.group_buy_order_use), R.drawable.ic_gb_used);
        }

        allOrder.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                OrderActivity.startActivity(context, OrderTab.ALL_ORDER.ordinal());
            }
        });
        // Entries are added in this order: all, pending, to receive, group-buy use, to comment,
        // which is not the order they were declared in above.
        meItemInfos.add(allOrder);
        pendingOrder.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                OrderActivity.startActivity(context, OrderTab.PENDING_ORDER.ordinal());
            }
        });
        meItemInfos.add(pendingOrder);

        toBeReceive.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                OrderActivity.startActivity(context, OrderTab.TO_BE_RECEIVED.ordinal());
            }
        });
        meItemInfos.add(toBeReceive);


        groupBuyUse.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                OrderActivity.startActivity(context, OrderTab.TO_BE_USE.ordinal());
            }
        });
        meItemInfos.add(groupBuyUse);

        // The badge count is read once from the cached Me while the list is built, so it only
        // changes when the list is built again.
        toBeComment.setHotMsg(DataStore.getInstance().getMe().getWaitEvaluateAndUnReadNum());
        toBeComment.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                OrderActivity.startActivity(context, OrderTab.TO_BE_COMMENT.ordinal());
            }
        });
        meItemInfos.add(toBeComment);



        return meItemInfos;
    }

    /**
     * Publishes a GroupList for a non-empty reply; an empty list, a null reply or an error all
     * publish null.
     */
    public void requestStoreData() {
        HttpMethods.getInstance().requestSelfStore(new ZSubscriber<List<Group>>() {
            @Override
            public void accept(List<Group> categories) throws Throwable {
                if (categories != null && categories.size() > 0) {
                    mStoreLiveData.setValue(new GroupList(categories));
                } else {
                    mStoreLiveData.setValue(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mStoreLiveData.setValue(null);
            }
        });

    }

    /**
     * Same handling as requestStoreData but into mTakeawayLiveData; latitude and longitude are
     * passed through as boxed Doubles after the callback.
     */
    public void requestTakeawayData(Double latitude, Double longitude) {
        HttpMethods.getInstance().requestTakeaway(new ZSubscriber<List<Group>>() {
            @Override
            public void accept(List<Group> groups) throws Throwable {
                if (groups != null && groups.size() > 0) {
                    mTakeawayLiveData.setValue(new GroupList(groups));
                } else {
                    mTakeawayLiveData.setValue(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Null is published before ZSubscriber's own error handling runs.
                mTakeawayLiveData.setValue(null);
                super.onError(e);
            }
        }, latitude, longitude);
    }


    /**
     * Returns the mutable field itself, so a caller can also set values into it.
     */
    public MutableLiveData<GroupList> getTakeawayLiveData() {
        return mTakeawayLiveData;
    }

    public MutableLiveData<GroupList> getStoreLiveData() {
        return mStoreLiveData;
    }

    public MutableLiveData<GroupList> getGroupBuyHomeLiveData() {
        return groupBuyHomeLiveData;
    }

    public MutableLiveData<OrderStatusFollow> getOrderStatusFollow() {
        return mOrderStatusFollow;
    }

    public void orderStatusFollow() {
        // Failures are only logged under the "Kit" tag, and super.onError is not called here.
        HttpMethods.getInstance().orderStatusFollow(new ZSubscriber<OrderStatusFollow>() {
            @Override
            public void accept(OrderStatusFollow orderStatusFollow) throws Throwable {
                if (orderStatusFollow != null) {
                    mOrderStatusFollow.setValue(orderStatusFollow);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("Kit", e);
            }
        });

    }


    public MutableLiveData<OrderDetail> getOrderDetail() {
        return mOrderDetail;
    }

    public void orderDetail(long orderId) {
        HttpMethods.getInstance().orderDetail(orderId, new ZSubscriber<OrderDetail>() {
            @Override
            public void accept(OrderDetail orderDetail) {
                // Unlike orderStatusFollow, this publishes a null reply as it is. setValue is
                // LiveData's main-thread setter, so this relies on the callback arriving on the
                // main thread, whereas OrderDetailViewModel uses postValue for the same endpoint.
                mOrderDetail.setValue(orderDetail);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.e("Kit", e);
            }
        });

    }

    public MutableLiveData<List<Advertisement>> getAdLiveData() {
        return mAd;
    }

    public void getAd(int adTypeId) {
        // The empty onError drops failures without calling super.onError, so mAd keeps its
        // previous list.
        HttpMethods.getInstance().getAd(adTypeId, new ZSubscriber<List<Advertisement>>() {
            @Override
            public void accept(List<Advertisement> advertisements) throws Throwable {
                mAd.setValue(advertisements);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void requestSuperHomeData(Double latitude, Double longitude) {
        // Goes through SuperHttpMethods instead of HttpMethods but writes the same
        // mTakeawayLiveData. For example, if this is called after requestTakeawayData, observers
        // end up with whichever reply arrives second.
        SuperHttpMethods.getInstance().requestSuperHome(new ZSubscriber<List<Group>>() {
            @Override
            public void accept(List<Group> groups) throws Throwable {
                if (groups != null && groups.size() > 0) {
                    mTakeawayLiveData.setValue(new GroupList(groups));
                } else {
                    mTakeawayLiveData.setValue(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                mTakeawayLiveData.setValue(null);
                super.onError(e);
            }
        }, latitude, longitude);
    }

    public void getInviteInfo(int inviteTypeId) {
        HttpMethods.getInstance().getInviteInfo(inviteTypeId, new ZSubscriber<InviteInfoEntity>() {
            @Override
            public void accept(InviteInfoEntity inviteInfoEntity) throws Throwable {
                // Both branches publish the reply unchanged, so a null reply clears any earlier
                // value.
                if (inviteInfoEntity != null) {
                    mInviteInfoEntity.setValue(inviteInfoEntity);
                } else {
                    mInviteInfoEntity.setValue(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error likewise clears the value to null before the default handling runs.
                mInviteInfoEntity.setValue(null);
                super.onError(e);
            }
        });
    }

    public MutableLiveData<InviteInfoEntity> getInviteInfoEntityLiveData() {
        return mInviteInfoEntity;
    }

}
