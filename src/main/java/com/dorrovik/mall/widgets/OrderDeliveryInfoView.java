/*
 * A white rounded card listing order details: order number, creation time, courier, delivery time
 * and method, payment method and extra order text. Each setter writes one string into one bound
 * TextView, and nothing is read back.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.mall.R;

public class OrderDeliveryInfoView extends LinearLayout {
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNum;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_courier)
    TextView mTvCourier;
    @BindView(R.id.tv_delivery_time)
    TextView mTvDeliveryTime;
    @BindView(R.id.tv_delivery_method)
    TextView mTvDeliveryMethod;
    @BindView(R.id.tv_payment_method)
    TextView mTvPayMethod;
    @BindView(R.id.order_info)
    TextView mTvOrderInfo;

    public OrderDeliveryInfoView(@NonNull Context context) {
        // Each constructor chains to the three-argument one, so the layout is inflated and bound
        // exactly once.
        this(context, null);
    }

    public OrderDeliveryInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDeliveryInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates with this view as the attached parent, so the layout's children become children
        // of this LinearLayout. Binding must follow, because the views it looks up exist only
        // after inflation.
        LayoutInflater.from(getContext()).inflate(R.layout.view_order_delivery_info, this);
        ButterKnife.bind(this);

        setBackgroundResource(R.drawable.bg_solid_white_r20);
        setOrientation(VERTICAL);
        // The same pixel size, taken from the dp_30 dimension, pads all four sides.
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_30);
        setPadding(padding, padding, padding, padding);
    }

    public void setOrderNum(String num) {
        mTvOrderNum.setText(num);
    }

    public void setCreateTime(String time) {
        mTvCreateTime.setText(time);
    }

    public void setDeliveryName(String name) {
        mTvCourier.setText(name);
    }

    public void setDeliveryTime(String time) {
        mTvDeliveryTime.setText(time);
    }

    public void setDeliveryMethod(String method) {
        mTvDeliveryMethod.setText(method);
    }

    public void setPayMethod(String method) {
        mTvPayMethod.setText(method);
    }

    public void setOrderInfo(String info) {
        mTvOrderInfo.setText(info);
    }
}
