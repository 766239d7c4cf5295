/*
 * Binds one Order to a row of the group-buy order list. setData fills the store, badge, time,
 * price and status views, and picks the status text color and whether the status bar shows from
 * the order's status code. It also gives the status view an OrderStatusClicker for the status
 * buttons. It installs the row click listener through the tracking aspect: ViewClickClosure
 * carries the holder, view, listener and join point, and ends in setOnClickListenerAroundBody. The
 * store-area click reads the order field, so setData must run first.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.mall.groupbuy.ui.DBSubscriberDetailActivity;
import com.dorrovik.mall.groupbuy.ui.GBOrderDetailActivity;
import com.dorrovik.mall.groupbuy.ui.GBStoreDetailsActivity;
import com.dorrovik.mall.groupbuy.view.GBOrderStatusView;
import com.dorrovik.mall.ui.me.vm.OrderViewModel;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.GlideManager;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GroupBuyOrderListViewHolder extends RecyclerViewHolder<Order> {

    /**
     * Built once in the static block and reused by every setData call to create the join point for
     * View.setOnClickListener(View.OnClickListener).
     */
    private static final JoinPoint.StaticPart SET_ON_CLICK_LISTENER_PART;

    static {
        Factory factory = new Factory("GroupBuyOrderListViewHolder.java", GroupBuyOrderListViewHolder.class);
        SET_ON_CLICK_LISTENER_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 253);
    }

    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_order_status)
    TextView mTvStatus;
    @BindView(R.id.order_status_view)
    GBOrderStatusView mOrderView;
    @BindView(R.id.iv_icon)
    ShapeableImageView iv_icon;
    @BindView(R.id.priceView)
    PriceView mPriceView;
    @BindView(R.id.iv_shop_image)
    ShapeableImageView iv_shop_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_group_buy_icon)
    TextView tv_group_buy_icon;
    @BindView(R.id.tv_time)
    TextView tv_time;


    /**
     * The last bound order. Only the store-area click reads this field; the row listener captures
     * setData's parameter instead.
     */
    private Order order;
    /**
     * Replaced on every setData. OrderStatusClicker reads this field to delete the order.
     */
    OrderViewModel orderViewModel = new OrderViewModel();

    /**
     * Parent's context, used for status colors and cast to FragmentActivity by OrderStatusClicker
     * when it shows a delete error.
     */
    Context mContext;


    public GroupBuyOrderListViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.adapter_group_buy_order_list_item);
        mContext = viewGroup.getContext();
    }


    @Override
    public void setData(Order order) {
        // Stored first, so a later store-area click opens the store of the row as it is now bound.
        this.order = order;
        orderViewModel = new OrderViewModel();

        mTvNum.setText(itemView.getContext().getString(R.string.total_num, order.getNum()));
        mTvAddress.setText(order.getStoreName());

        // The store picture loads only when a URL is present; otherwise the image view is cleared.
        if (null != order.getStorePic()) {
            GlideManager.displayImageCache(iv_icon, order.getStorePic(), null);
        } else {
            iv_icon.setImageDrawable(null);
        }
        // Type 1 gets the group-buy badge and a validity range, with the start date as
        // "yyyy-MM-dd" and the end as "yyyy-MM-dd HH:mm". Every other type gets the subscriber
        // badge and the raw purchase date after a label.
        if (order.getGroupBuyType() == 1) {
            tv_group_buy_icon.setText(R.string.group_buy);
            tv_group_buy_icon.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_solid_ff8100_r4));
            tv_time.setText(String.format(getString(R.string.effective_time), DateUtils.formatTime(order.getEffectiveStartDate(),
                    "yyyy-MM-dd"), DateUtils.formatTime(order.getEffectiveEndDate(), "yyyy-MM-dd HH:mm")));
        } else {
            tv_group_buy_icon.setText(R.string.subscriber);
            tv_group_buy_icon.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_solid_fa4c41_r4));
            tv_time.setText(getString(R.string.subscriber_time) + order.getPurchaseDate());
        }
        mTvAddress.setText(order.getStoreName());
        // The currency name is mapped through CurrencyUnitUtil.checkUnit before it reaches the
        // price view.
        mPriceView.setCurrency(CurrencyUnitUtil.checkUnit(order.getCurrencyName()));
        mPriceView.setPrice(order.getPayAmount());
        tv_name.setText(order.getGroupBuyName());
        // Unlike the store picture, this image view is left as it is when the URL is null.
        if (null != order.getGroupBuyPic()) {
            GlideManager.displayImageCache(iv_shop_image, order.getGroupBuyPic(), null);
        }
        mTvOrderTime.setText(getString(R.string.order_time2) + DateUtils.formatTime(order.getCreateTime(), "yyyy-MM-dd HH:mm"));


        mTvStatus.setText(order.getStatusDetail());
        // Status 0 and unknown codes share the default branch: black text and no status bar.
        // Statuses 1, 60 and 70 set no color of their own, so they show the black reset below.
        mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.black_1));
        // For example, 10 gives orange text, 20 and 30 blue, 40 green, 80 red with the bar hidden,
        // and 70 hides the bar with the black text set above.
        switch (order.getStatus()) {
            case 0:
            default:
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.black_1));
                mOrderView.setVisibility(View.GONE);
                break;
            case 1:
                mOrderView.setVisibility(View.VISIBLE);
                break;
            case 10:
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ff8100));
                mOrderView.setVisibility(View.VISIBLE);
                break;
            case 20:
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.blue_3596FA));
                mOrderView.setVisibility(View.VISIBLE);
                break;
            case 30:
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.blue_3596FA));
                mOrderView.setVisibility(View.VISIBLE);
                break;
            case 40:
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green_35C2AB));
                mOrderView.setVisibility(View.VISIBLE);
                break;
            case 60:
                mOrderView.setVisibility(View.VISIBLE);
                break;
            case 70:
                mOrderView.setVisibility(View.GONE);
                break;
            case 80:
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red_FA4C41));
                mOrderView.setVisibility(View.GONE);
                break;
            case 90:
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.black_1));
                mOrderView.setVisibility(View.VISIBLE);
                break;

        }
        // The raw status code goes to the status view even when the view is hidden, along with a
        // fixed second argument.
        mOrderView.setOrderStatus(order.getStatus(), 1645428299269L);

        // A new clicker on each bind, so the status buttons act on this row's order and read this
        // holder's context and view model.
        mOrderView.setmOnStatusItemClicker(new OrderStatusClicker(this, order));

        // Group-buy type 1 opens the group-buy order detail with the order id. Any other type
        // opens the subscriber detail with the id and 1.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order.getGroupBuyType() == 1){
                    GBOrderDetailActivity.start(itemView.getContext(), order.getId());
                }else {
                    DBSubscriberDetailActivity.start(itemView.getContext(), order.getId(),1);
                }

            }
        };

        // The click listener is installed through the tracking aspect's around advice
        JoinPoint point = Factory.makeJP(SET_ON_CLICK_LISTENER_PART, this, itemView, listener);
        // The closure's state order (holder, view, listener, join point) must match the casts in
        // ViewClickClosure.run. Only when the advice proceeds through the closure is the listener
        // actually set.
        try {
            AopAspect.aspectOf().setOnClickListenerAround(
                    new ViewClickClosure(new Object[]{this, itemView, listener, point}).linkClosureAndJoinPoint(4112),
                    listener);
        } catch (Throwable throwable) {
            // Throwables from the advice, checked ones included, pass through unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * The body that the closure runs, which sets the listener on the given view.
     */
    static final void setOnClickListenerAroundBody(GroupBuyOrderListViewHolder holder, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }


    /**
     * ButterKnife routes clicks on R.id.lin here. The store id is turned into a string by
     * concatenation before the store details open.
     */
    @OnClick(R.id.lin)
    public void OnClick(View view) {
        if (view.getId() == R.id.lin) {
            GBStoreDetailsActivity.startActivity(itemView.getContext(), "" + order.getStoreId());
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
