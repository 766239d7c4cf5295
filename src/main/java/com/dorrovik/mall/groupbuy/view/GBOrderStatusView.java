/*
 * Shows a right-aligned row of order-action buttons whose text, style and visibility follow an
 * integer order status code. initView inflates the layout, binds the two TextViews and gives both
 * one shared click listener. setOrderStatus picks which button shows and stores the status. A
 * click on a visible button is passed to an optional onStatusItemClicker along with that stored
 * status, so the caller never has to track which status the row is showing.
 */
package com.dorrovik.mall.groupbuy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.mall.R;

public class GBOrderStatusView extends LinearLayout {
    @BindView(R.id.btn_change)
    TextView mBtnChange;
    @BindView(R.id.btn_delOder)
    TextView mDelOder;
    /**
     * Last status given to setOrderStatus; it stays 0 until the first call, so a click before then
     * reports 0.
     */
    int mStatus;

    public onStatusItemClicker getmOnStatusItemClicker() {
        return mOnStatusItemClicker;
    }

    public void setmOnStatusItemClicker(onStatusItemClicker mOnStatusItemClicker) {
        this.mOnStatusItemClicker = mOnStatusItemClicker;
    }

    onStatusItemClicker mOnStatusItemClicker;
    public GBOrderStatusView(Context context) {
        super(context);
        initView();
    }

    public GBOrderStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GBOrderStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    /**
     * One listener serves both buttons and tells them apart by view id: btn_change goes to
     * onStatuItemRightClick and btn_delOder to onStatuItemCenterClick. With no listener set,
     * clicks do nothing.
     */
    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnStatusItemClicker != null) {
                if (v.getId() == R.id.btn_change) {
                    mOnStatusItemClicker.onStatuItemRightClick(mStatus);
                } else if (v.getId() == R.id.btn_delOder) {
                    mOnStatusItemClicker.onStatuItemCenterClick(mStatus);
                }
            }
        }
    };

    /**
     * Inflating must come before ButterKnife.bind, because binding looks up the fields among the
     * inflated children. Listeners are attached only after binding, since both fields are null
     * before it.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_group_buy_order_status, this);
        ButterKnife.bind(this);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
        mBtnChange.setOnClickListener(mClickListener);
        mDelOder.setOnClickListener(mClickListener);
    }

    /**
     * Each known code styles btn_change and then shows one of the two buttons. For example, 1
     * shows a white-on-orange payment button and 10 shows a grey-outlined cancel button, both with
     * delete hidden. Codes 30, 60 and 90 show only delete, and any unlisted code hides both.
     */
    public void setOrderStatus(int status, long time) {
        mStatus = status;
        if (status == 1) {
            mBtnChange.setText(R.string.to_payment);
            mBtnChange.setBackground(getContext().getResources().getDrawable(R.drawable.bg_solid_ff8100_r45));
            mBtnChange.setTextColor(getContext().getResources().getColor(R.color.white));
            mBtnChange.setVisibility(VISIBLE);
            mDelOder.setVisibility(GONE);
        } else if (status == 10) {
            mBtnChange.setText(R.string.cancel_order);
            mBtnChange.setBackground(getContext().getResources().getDrawable(R.drawable.bg_stoke_cccccc_r45));
            mBtnChange.setTextColor(getContext().getResources().getColor(R.color.black_1));
            mBtnChange.setVisibility(VISIBLE);
            mDelOder.setVisibility(GONE);
        } else if (status == 20) {
            mBtnChange.setText(R.string.see_coupon_code);
            mBtnChange.setBackground(getContext().getResources().getDrawable(R.drawable.bg_solid_yellow_r45));
            mBtnChange.setTextColor(getContext().getResources().getColor(R.color.black_1));
            mBtnChange.setVisibility(VISIBLE);
            mDelOder.setVisibility(GONE);
        } else if (status == 30) {
            mBtnChange.setVisibility(GONE);
            mDelOder.setVisibility(VISIBLE);

        } else if (status == 40) {
            mBtnChange.setText(R.string.evaluate);
            mBtnChange.setBackground(getContext().getResources().getDrawable(R.drawable.bg_solid_blue_r45));
            mBtnChange.setTextColor(getContext().getResources().getColor(R.color.white));
            mBtnChange.setVisibility(GONE);
            mDelOder.setVisibility(VISIBLE);
        } else if (status == 60) {
            mBtnChange.setVisibility(GONE);
            mDelOder.setVisibility(VISIBLE);
        } else if (status == 90) {
            mBtnChange.setVisibility(GONE);
            mDelOder.setVisibility(VISIBLE);
        } else {
            mBtnChange.setVisibility(GONE);
            mDelOder.setVisibility(GONE);
        }
    }

    /**
     * Both callbacks receive the status stored by the last setOrderStatus call at the moment of
     * the click.
     */
    public interface onStatusItemClicker {
        void onStatuItemRightClick(int status);

        void onStatuItemCenterClick(int status);
    }
}
