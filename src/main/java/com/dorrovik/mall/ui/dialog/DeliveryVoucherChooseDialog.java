/*
 * Full-screen popup that lists delivery coupons and lets the user pick one. setData must be called
 * before the list is used: it stores the list and the confirm callback, builds a fresh adapter and
 * fills it. Row and checkbox clicks reach selectedCoupon through the adapter, which records the
 * chosen coupon in a field and redraws the list. The OK button passes that coupon to the callback
 * and closes the popup, or shows a tip when nothing is chosen.
 */
package com.dorrovik.mall.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.dorrovik.mall.CustomApplication;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.OrderCoupon;
import com.dorrovik.mall.ui.me.viewholder.OrderDeliveryCouponViewHolder;
import com.dratevo.lanriza.mapskit.view.MaxHeightRecyclerView;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.IItemDecoration;

import java.lang.reflect.Field;
import java.util.List;

public class DeliveryVoucherChooseDialog extends PopupWindow implements View.OnClickListener {

    private ConfirmClickListener confirmOnClickListener;

    private FragmentActivity mActivity;
    private MaxHeightRecyclerView recycler_view;
    private List<OrderCoupon> data;
    private RecyclerViewAdapter<OrderDeliveryCouponViewHolder, OrderCoupon> mAdapter;
    /**
     * The chosen coupon, or null when nothing is chosen. Only selectedCoupon changes it, and the
     * OK button reads it.
     */
    private OrderCoupon coupon;

    public DeliveryVoucherChooseDialog(FragmentActivity activity){
        super(activity);
        this.mActivity = activity;
        setHeight(ConstraintLayout.LayoutParams.MATCH_PARENT);
        setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //通过反射把系统类中的 mLayoutInScreen 标志位设置为true
            try {
                // If the field cannot be found or set, the error is only printed and the popup is
                // still built.
                final Field f1 = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                f1.setAccessible(true);
                f1.set(this, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        LayoutInflater mLayoutInflater = LayoutInflater.from(activity);
        View contentView = mLayoutInflater.inflate(R.layout.dialog_delivery_voucher_choose, null, false);
        recycler_view = contentView.findViewById(R.id.recycler_view);
        contentView.findViewById(R.id.tv_ok).setOnClickListener(this);
        contentView.findViewById(R.id.iv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.v_background).setOnClickListener(this);
        setContentView(contentView);
    }

    private void initRecyclerView(){
        mAdapter = new DeliveryVoucherAdapter(this);
        int dimension = mActivity.getResources().getDimensionPixelSize(R.dimen.dp_20);
        IItemDecoration mItemDecoration = new IItemDecoration();
        mItemDecoration.addConfig(0, 0, 0, 0, 0);
        mItemDecoration.addConfig(dimension, 0, 0, 0);
        // setData builds a new adapter on each call, but the decoration is added only the first
        // time, so the spacing does not stack on repeated calls.
        if (recycler_view.getItemDecorationCount() == 0) {
            recycler_view.addItemDecoration(mItemDecoration);
        }
        recycler_view.setMaxHeight(CustomApplication.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.dp_500));
        recycler_view.setAdapter(mAdapter);
    }

    public void setData(List<OrderCoupon> data, ConfirmClickListener confirmClickListener){
        this.data = data;
        this.confirmOnClickListener = confirmClickListener;
        initRecyclerView();
        mAdapter.setDatas(data);
    }

    /**
     * Toggles the tapped coupon and clears the check on the others. For example, with A checked
     * and B unchecked, tapping B sets coupon to B, checks B and unchecks A. Tapping B again
     * unchecks it and sets coupon to null. setData must run first, because the loop goes over
     * data.
     */
    void selectedCoupon(OrderCoupon item){
        if (item.isCheck()){
            item.setCheck(false);
            coupon = null;
        }else {
            coupon = item;
            item.setCheck(true);
        }
        for (OrderCoupon c : data){
            // Coupons that share the tapped coupon's id keep their own check state.
            if (c.getId() != item.getId()){
                c.setCheck(false);
            }
        }
        // Redraws every row, so the rows that were unchecked update too, not only the tapped one.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_ok:
                // With no coupon chosen, the popup stays open and only the tip toast is shown.
                if (coupon != null){
                    if (confirmOnClickListener != null){
                        confirmOnClickListener.onClick(this.coupon);
                    }
                    this.dismiss();
                }else {
                    ToastUtils.showFailToast(mActivity.getString(R.string.deliveryvoucher_no_choose_tip));
                }
                break;
            case R.id.iv_cancel:
                this.dismiss();
                break;
        }
    }

    public interface ConfirmClickListener {

        void onClick(OrderCoupon coupon);
    }
}
