/*
 * Shows the delivery coupons passed in the launching intent as two lists, usable and unavailable,
 * and hands the tapped usable coupon back through the event bus. initData reads the extras,
 * pre-checks the coupon matching selectCouponId, then sorts coupons by status and by the static
 * map in CreateOrderNewActivity that links order serials to chosen coupon ids, so a coupon held by
 * another order cannot be picked here. A tap on a usable row or its checkbox calls setResult,
 * which toggles the coupon, stamps this orderSn on it, posts it and closes the screen.
 */
package com.dorrovik.mall.ui.cart;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.OrderCoupon;
import com.dorrovik.mall.ui.me.viewholder.OrderDeliveryCouponViewHolder;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.OnItemClickedListener;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.LogUtils;
import com.lanriza.kit.widget.IItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectDeliveryCouponActivity extends CustomToolBarActivity {
    public static final String TAG = SelectDeliveryCouponActivity.class.getSimpleName();

    @BindView(R.id.useableRecyclerView)
    RecyclerView mUsableRecyclerView;
    @BindView(R.id.disableRecyclerView)
    RecyclerView mDisableRecyclerView;
    @BindView(R.id.disableTitle)
    TextView disableTitle;
    @BindView(R.id.useableTitle)
    TextView useableTitle;
    @BindView(R.id.emptyCouponView)
    LinearLayout emptyCouponView;

    /**
     * Id of the coupon already chosen for this order; the default 0 means none, so no row starts
     * checked.
     */
    private long selectCouponId;

    /**
     * Serial of the order this screen picks for: the key looked up in the shared map and stamped
     * onto the returned coupon.
     */
    private String orderSn;
    List<OrderCoupon> deliveryCouponList;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_select_delivery_coupon;
    }

    @Override
    public void initView() {
        setTitle(R.string.select_coupon);
        setToolBarBackgound(R.color.white);
        setFitSystemForTheme(true, R.color.white);
    }

    @Override
    public void initData() {
        // A missing extra becomes an empty list, so the loops below do nothing and only the empty
        // view shows.
        deliveryCouponList = getIntent().getParcelableArrayListExtra("coupons");
        if (deliveryCouponList == null) {
            deliveryCouponList = new ArrayList<>();
        }
        for (OrderCoupon orderCoupon : deliveryCouponList
        ) {
            LogUtils.d(TAG, "initData: -------------------" + orderCoupon.getPushType());
        }
        double totalAmount = getIntent().getDoubleExtra("totalAmount", 0);
        selectCouponId = getIntent().getLongExtra("selectCouponId", 0);
        orderSn = getIntent().getStringExtra("orderSn");

        // Only the first coupon whose id matches is checked; the break stops there even if ids
        // repeat.
        if (selectCouponId > 0) {
            for (OrderCoupon coupon : deliveryCouponList
            ) {
                if (coupon.getId() == selectCouponId) {
                    coupon.setCheck(true);
                    break;
                }
            }
        }

        List<OrderCoupon> usableCoupons = new ArrayList<>();
        List<OrderCoupon> disableCoupons = new ArrayList<>();//不可用
        if (deliveryCouponList != null) {
            for (int i = 0; i < deliveryCouponList.size(); i++) {
                OrderCoupon coupon = deliveryCouponList.get(i);
                // Only status 1 can be usable; any other status goes straight to the unavailable
                // list.
                if (coupon.getStatus() == 1) {
                    if (CreateOrderNewActivity.selectDeliveryCouponIdsMap.size() == 0) {
                        usableCoupons.add(coupon.setEnable(true));
                    } else if (CreateOrderNewActivity.selectDeliveryCouponIdsMap.containsValue(coupon.getId())) {
                        if (CreateOrderNewActivity.selectDeliveryCouponIdsMap.get(orderSn) != null && CreateOrderNewActivity.selectDeliveryCouponIdsMap.get(orderSn) == coupon.getId()) {
                            usableCoupons.add(coupon.setEnable(true));
                        } else {
                            disableCoupons.add(coupon);
                        }
                    } else {
                        // Coupons no order has taken stay usable.
                        usableCoupons.add(coupon.setEnable(true));
                    }
                } else {
                    LogUtils.i(TAG, "initData --> getPushType=" + coupon.getPushType());
                    disableCoupons.add(coupon);
                }
            }

        }
        // One decoration is shared by both lists, using dp_20 for the first three values and 0 for
        // the last.
        IItemDecoration itemDecoration = new IItemDecoration();
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_20);
        itemDecoration.addConfig(padding, padding, padding, 0);

        // Each list and its title are hidden when it has no rows.
        if (usableCoupons.size() > 0) {
            mUsableRecyclerView.setVisibility(View.VISIBLE);
            useableTitle.setVisibility(View.VISIBLE);
            RecyclerViewAdapter adapter = new UsableCouponAdapter(this, usableCoupons);
            mUsableRecyclerView.setAdapter(adapter);
            mUsableRecyclerView.addItemDecoration(itemDecoration);
        } else {
            mUsableRecyclerView.setVisibility(View.GONE);
            useableTitle.setVisibility(View.GONE);
        }
        if (disableCoupons.size() > 0) {
            disableTitle.setVisibility(View.VISIBLE);
            mDisableRecyclerView.setVisibility(View.VISIBLE);
            // The unavailable list gets an adapter with no click listeners, so its rows return
            // nothing.
            RecyclerViewAdapter adapter = new RecyclerViewAdapter<OrderDeliveryCouponViewHolder, OrderCoupon>(disableCoupons) {
            };
            mDisableRecyclerView.setAdapter(adapter);
            mDisableRecyclerView.addItemDecoration(itemDecoration);
        } else {
            disableTitle.setVisibility(View.GONE);
            mDisableRecyclerView.setVisibility(View.GONE);
        }

        // The empty view appears only when both lists are empty.
        emptyCouponView.setVisibility(usableCoupons.size() > 0 || disableCoupons.size() > 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * 点击后，设置返回数据
     */
    private void setResult(OrderCoupon orderCoupon) {
        // A checked coupon is unchecked and its id set to 0, which tells the listener to drop it;
        // an unchecked one is checked and keeps its id. The same object sits in the adapter's
        // list, so the change shows there too.
        if (orderCoupon.isCheck()) {
            orderCoupon.setCheck(false);
            orderCoupon.setId(0);
            orderCoupon.setOrderSn(orderSn);
        } else {
            orderCoupon.setCheck(true);
            orderCoupon.setId(orderCoupon.getId());
            orderCoupon.setOrderSn(orderSn);
        }

        new CalDeliveryCouponEntity();

        // Listeners on "event_select_delivery_coupon" get the changed coupon; the screen returns
        // no result intent.
        LiveDataBus.get().with("event_select_delivery_coupon", OrderCoupon.class).postValue(orderCoupon);

        finish();
    }

    /**
     * 可用的
     */
    static class UsableCouponAdapter extends RecyclerViewAdapter<OrderDeliveryCouponViewHolder, OrderCoupon> {

        /**
         * The nested class is static, so it keeps an explicit reference to reach the activity's
         * private setResult.
         */
        final SelectDeliveryCouponActivity activity;

        UsableCouponAdapter(SelectDeliveryCouponActivity activity, List<OrderCoupon> dataList) {
            super(dataList);
            this.activity = activity;
        }

        /**
         * Listeners are set again on each attach, so a recycled holder acts on the item it shows
         * now.
         */
        @Override
        public void onViewAttachedToWindow(OrderDeliveryCouponViewHolder holder) {
            super.onViewAttachedToWindow(holder);


            // The checkbox and the whole row both lead to setResult with the row's coupon.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderCoupon activeCoupon = holder.getItemData();
                    activity.setResult(activeCoupon);

                }
            });
            holder.setOnItemClickedListener(new OnItemClickedListener<OrderCoupon>() {
                @Override
                public void onItemClicked(View view, OrderCoupon rebate, int position) {
                    activity.setResult(rebate);
                }
            });
        }
    }


    /**
     * Only "coupons" is put, so initData sees selectCouponId 0 and a null orderSn; no result is
     * awaited.
     */
    public static void start(Context context, ArrayList<OrderCoupon> orderCoupons) {
        Intent intent = new Intent(context, SelectDeliveryCouponActivity.class);
        intent.putExtra("coupons", orderCoupons);
        context.startActivity(intent);
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }


    /**
     * Inner, not static, so each instance belongs to an activity instance.
     */
    public class CalDeliveryCouponEntity implements Serializable {
        private long selectCouponId;
        private String orderSn;

        public long getSelectCouponId() {
            return selectCouponId;
        }

        public void setSelectCouponId(long selectCouponId) {
            this.selectCouponId = selectCouponId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }
    }
}
