/*
 * Shows the coupons from the launching Intent, split into a usable list and a disabled list.
 * initData marks the earlier choice and sorts coupons by status and by the choices kept in
 * CreateOrderNewActivity.selectCouponIdsMap. Clicks on usable rows reach setResult, which posts a
 * CalCouponEntity on the select_coupon_discount channel and finishes.
 */
package com.dorrovik.mall.ui.cart;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.OrderCoupon;
import com.dorrovik.mall.ui.me.viewholder.OrderCouponViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.IItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectCouponActivity extends CustomToolBarActivity {


    @BindView(R.id.useableRecyclerView)
    RecyclerView mUsableRecyclerView;
    @BindView(R.id.disableRecyclerView)
    RecyclerView mDisableRecyclerView;

    @BindView(R.id.disableTitle)
    TextView disableTitle;
    /**
     * Order this choice belongs to. It is sent back with the result and used as the key into
     * selectCouponIdsMap.
     */
    private String orderSn;
    /**
     * Coupon id chosen earlier for this order. A value of 0, the default when the extra is absent,
     * means none.
     */
    private long selectCouponId;
    List<OrderCoupon> couponList;

    @Override
    public void initView() {

        setTitle(R.string.select_coupon);
        setToolBarBackgound(R.color.white);
        setFitSystemForTheme(true, R.color.white);
    }

    @Override
    public void initData() {
        double totalAmount;
        couponList = getIntent().getParcelableArrayListExtra("coupons");
        for (OrderCoupon couponBean : couponList) {
            Log.i("TAG", "initData: -------------------" + couponBean.getPushType());
        }
        totalAmount = getIntent().getDoubleExtra("totalAmount", 0);
        selectCouponId = getIntent().getLongExtra("selectCouponId", 0l);
        orderSn = getIntent().getStringExtra("orderSn");
        // Only the first coupon whose id matches is checked. With id 0 this step is skipped.
        if (selectCouponId > 0) {
            for (OrderCoupon orderCoupon : couponList) {
                if (orderCoupon.getId() == selectCouponId) {
                    orderCoupon.setCheck(true);
                    break;
                }
            }
        }



        //筛选哪些优惠券可用
        ArrayList<OrderCoupon> enableList = new ArrayList<>();
        ArrayList<OrderCoupon> disableList = new ArrayList<>();
        if (couponList != null) {
            for (int i = 0; i < couponList.size(); i++) {
                // Only status 1 coupons can be usable. Any other status goes to the disabled list.
                if (couponList.get(i).getStatus() == 1) {
                    if (CreateOrderNewActivity.selectCouponIdsMap.size() == 0) {
                        enableList.add(couponList.get(i).setEnable(true));
                    } else {
                        // A coupon already chosen for some order stays usable only if it is this
                        // order's own choice. For example, with the map holding coupon 7 for order
                        // A, coupon 7 is usable when orderSn is A and disabled when it is B.
                        // Coupons chosen for no order stay usable.
                        if (CreateOrderNewActivity.selectCouponIdsMap.containsValue(couponList.get(i).getId())) {

                            if (CreateOrderNewActivity.selectCouponIdsMap.get(orderSn) != null && CreateOrderNewActivity.selectCouponIdsMap.get(orderSn) == couponList.get(i).getId()){
                                enableList.add(couponList.get(i).setEnable(true));
                            }else {
                                disableList.add(couponList.get(i));
                            }
                        }else {
                            enableList.add(couponList.get(i).setEnable(true));
                        }
                    }
                } else {
                    Log.i("TAG", "initData:-------------------"+ couponList.get(i).getPushType());
                    disableList.add(couponList.get(i));
                }
            }
        }

        // Only the usable list gets CouponAdapter, so only its rows can select a coupon.
        CouponAdapter enableAdapter = new CouponAdapter(this, enableList);
        mUsableRecyclerView.setAdapter(enableAdapter);

        IItemDecoration iItemDecoration = new IItemDecoration();
        // The same decoration, with dp_20 in pixels for the first three config values and 0 for
        // the last, is shared by both lists.
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_20);
        iItemDecoration.addConfig(padding, padding, padding, 0);
        mUsableRecyclerView.addItemDecoration(iItemDecoration);

        if (disableList.size() > 0) {
            disableTitle.setVisibility(View.VISIBLE);
            mDisableRecyclerView.setVisibility(View.VISIBLE);
            // Plain adapter without CouponAdapter's click listeners, so disabled coupons show but
            // can't be chosen.
            RecyclerViewAdapter<OrderCouponViewHolder, OrderCoupon> disableAdapter = new RecyclerViewAdapter<OrderCouponViewHolder, OrderCoupon>(disableList) {

            };
            mDisableRecyclerView.setAdapter(disableAdapter);
            mDisableRecyclerView.addItemDecoration(iItemDecoration);
        }

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_select_coupon;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    /**
     * Toggles the coupon and reports the outcome. A checked coupon becomes unchecked and 0 is
     * posted, meaning no coupon; otherwise it becomes checked and its id is posted, so tapping
     * unchecked coupon 42 posts 42, tagged with orderSn.
     */
    void setResult(OrderCoupon couponBean) {
        long selectCouponId = 0;
        if (couponBean.isCheck()) {
            couponBean.setCheck(false);
        } else {
            couponBean.setCheck(true);
            selectCouponId = couponBean.getId();
        }
        CalCouponEntity calCouponEntity = new CalCouponEntity();
        calCouponEntity.setSelectCouponId(selectCouponId);
        calCouponEntity.setOrderSn(orderSn);
        LiveEventBus.get("select_coupon_discount").post(calCouponEntity);
        finish();
    }

    /**
     * Passes only the coupon list, so the other extras take their defaults: nothing is preselected
     * and orderSn is null.
     */
    public static void start(Context context, ArrayList<OrderCoupon> couponList) {
        Intent intent = new Intent(context, SelectCouponActivity.class);
        intent.putExtra("coupons", couponList);
        context.startActivity(intent);
    }

    /**
     * Event payload holding the chosen coupon id, 0 for none, and the order it applies to.
     */
    public class CalCouponEntity implements Serializable {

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
