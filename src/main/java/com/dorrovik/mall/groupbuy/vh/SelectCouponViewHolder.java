/*
 * Shows one group-buy coupon code as a selectable row and toggles its check flag when the row is
 * tapped. The two-argument setData saves the adapter's item list and attaches the row listener.
 * The one-argument setData draws the box state, the text and the colour from the item. A tap flips
 * the flag of the tapped item when its status allows it, makes the adapter rebind every row so
 * each box is redrawn from its flag, and then reports the position through the optional
 * BoxOnClick.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.GBOrderDetail;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;

import java.util.List;

import org.aspectj.lang.JoinPoint;

public class SelectCouponViewHolder extends RecyclerViewHolder<GBOrderDetail.GroupBuyOrderCodeInfoVO> {

    @BindView(R.id.tv_coupon_code)
    TextView tv_coupon_code;
    @BindView(R.id.iv_box)
    ImageView iv_box;
    @BindView(R.id.relative)
    RelativeLayout relative;

    /**
     * Optional callback; while it is null, a tap still toggles the flag and refreshes the list,
     * but nothing is notified.
     */
    private BoxOnClick boxOnClick;

    public BoxOnClick getBoxOnClick() {
        return boxOnClick;
    }

    public void setBoxOnClick(BoxOnClick boxOnClick) {
        this.boxOnClick = boxOnClick;
    }

    public SelectCouponViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_select_coupon);
    }

    /**
     * Receives the position captured at bind time, and only after the flag change and the refresh
     * have run.
     */
    public interface BoxOnClick {
        void onclick(int position);
    }

    /**
     * Reassigned on every bind, so the click handler works on the list that was current at the
     * most recent bind.
     */
    private List<GBOrderDetail.GroupBuyOrderCodeInfoVO> groupBuyOrderCodeInfoVOList;

    @Override
    public void setData(GBOrderDetail.GroupBuyOrderCodeInfoVO groupBuyOrderCodeInfoVO, int position) {
        // The adapter this holder is bound to must be a RecyclerViewAdapter, or this cast throws.
        groupBuyOrderCodeInfoVOList = ((RecyclerViewAdapter) getBindingAdapter()).getDatas();
        super.setData(groupBuyOrderCodeInfoVO, position);
        // Each bind replaces the previous listener, so a recycled row never acts on an old item or
        // position.
        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle the clicked code only when its status (10, 60 or 80) allows selection
                for (int i = 0; i < groupBuyOrderCodeInfoVOList.size(); i++) {
                    // Only the entry at the bound position can change. For example, tapping a
                    // status-20 row changes no flag, but it still refreshes the list and still
                    // calls back.
                    if (i == position && (groupBuyOrderCodeInfoVO.getCouponCodeStatus() == 10
                            || groupBuyOrderCodeInfoVO.getCouponCodeStatus() == 60
                            || groupBuyOrderCodeInfoVO.getCouponCodeStatus() == 80)) {
                        groupBuyOrderCodeInfoVOList.get(i).setCheck(!groupBuyOrderCodeInfoVOList.get(position).isCheck());
                    }
                }
                // Rebinding every row redraws all boxes from their flags, not only the tapped one.
                getBindingAdapter().notifyDataSetChanged();
                if (boxOnClick != null) {
                    boxOnClick.onclick(position);
                }
            }
        });
    }

    // Target of the woven setOnClickListener call, invoked by the click closure
    static final void setOnClickListener_aroundBody0(SelectCouponViewHolder holder, RelativeLayout layout,
            View.OnClickListener listener, JoinPoint point) {
        layout.setOnClickListener(listener);
    }

    @Override
    public void setData(GBOrderDetail.GroupBuyOrderCodeInfoVO data) {
        // The box's selected state mirrors the flag, so it shows each toggle once the refresh
        // rebinds the row.
        iv_box.setSelected(data.isCheck());

        // Both branches set the colour, because a recycled row may still carry the other colour.
        if (data.getCouponCodeStatus() == 10) {
            tv_coupon_code.setTextColor(itemView.getResources().getColor(R.color.black_1));
            tv_coupon_code.setText(data.getCouponCode());
        } else {
            // Other statuses show a gray label after two spaces: code A1 with status 40 becomes
            // "A1  (" + expired + ")". A status outside 20 to 90 in steps of ten sets no text
            // here, so the view keeps its earlier text.
            if (data.getCouponCodeStatus() == 20) {
                tv_coupon_code.setText(data.getCouponCode() + "  (" + itemView.getContext().getResources().getString(R.string.used) + ")");
            } else if (data.getCouponCodeStatus() == 30) {
                tv_coupon_code.setText(data.getCouponCode() + "  (" + itemView.getContext().getResources().getString(R.string.order_canceled) + ")");
            } else if (data.getCouponCodeStatus() == 40) {
                tv_coupon_code.setText(data.getCouponCode() + "  (" + itemView.getContext().getResources().getString(R.string.expired) + ")");
            } else if (data.getCouponCodeStatus() == 50) {
                tv_coupon_code.setText(data.getCouponCode() + "  (" + itemView.getContext().getResources().getString(R.string.to_be_merchant_confirmed) + ")");
            } else if (data.getCouponCodeStatus() == 60) {
                tv_coupon_code.setText(data.getCouponCode() + "  (" + itemView.getContext().getResources().getString(R.string.cancel_failed) + ")");
            } else if (data.getCouponCodeStatus() == 70) {
                tv_coupon_code.setText(data.getCouponCode() + "  (" + itemView.getContext().getResources().getString(R.string.order_Refunding) + ")");
            } else if (data.getCouponCodeStatus() == 80) {
                tv_coupon_code.setText(data.getCouponCode() + "  (" + itemView.getContext().getResources().getString(R.string.refund_failed) + ")");
            } else if (data.getCouponCodeStatus() == 90) {
                tv_coupon_code.setText(data.getCouponCode() + "  (" + itemView.getContext().getResources().getString(R.string.refunded_successful) + ")");
            }
            tv_coupon_code.setTextColor(itemView.getResources().getColor(R.color.gray9));

        }
    }
}
