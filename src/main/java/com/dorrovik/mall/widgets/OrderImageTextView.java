/*
 * Shows a row of equal-width action buttons for one order and carries out the action behind each
 * button. setStatus clears the row and adds one ImageTextview per allowed action, tagged with an
 * action constant; onClick reads that tag and opens a dialog, a chat, a comment or map screen, or
 * sends a cancel or re-order request. setOrderDetail must be called before setStatus, because
 * building the always-present contact-merchant button and the status 7/8 branch both read
 * orderDetail. The hosting context is cast to LifecycleOwner, Activity and FragmentActivity, so it
 * must be an activity of that kind. Cancelling an order, successful or not, posts "ORDER_REFRESH"
 * on LiveDataBus so that other screens can reload.
 */
package com.dorrovik.mall.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dorrovik.android.ui.LoadingView;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.CommentRider;
import com.dorrovik.mall.entity.MapEntity;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.mall.entity.data.OrderDetail;
import com.dorrovik.mall.entity.data.OrderErrorGoodsList;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.dorrovik.mall.ui.BDMapActivity;
import com.dorrovik.mall.ui.MapActivity;
import com.dorrovik.mall.ui.PostCommentActivity;
import com.dorrovik.mall.ui.dialog.CommTipDialog;
import com.dorrovik.mall.ui.dialog.ContactDialog;
import com.dorrovik.mall.ui.dialog.ContactMerchantDialog;
import com.dorrovik.mall.ui.dialog.ContactPhoneDialog;
import com.dorrovik.mall.ui.me.MyCommentActivity;
import com.dorrovik.mall.ui.me.RiderCommentActivity;
import com.dorrovik.mall.ui.me.vm.OrderViewModel;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.hyphenate.easeim.section.chat.activity.entity.ShopOrder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.CallUtils;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.ToastUtil;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderImageTextView extends LinearLayout implements View.OnClickListener {

    /**
     * Action codes stored as each button's tag and switched on in onClick. The value 0 is kept
     * apart: createChildView(0) returns a button with no tag, which onClick ignores.
     */
    final int BUY_AGAIN = 1;
    final int CONTACT = 2;
    final int CALL_COURIER = 3;
    final int COMMENT = 4;
    final int DELIVERY_STATUS = 5;
    final int CANCEL_CHARGEBACK = 6;
    final int REQUEST_CHARGEBACK = 7;
    final int CANCEL_ORDER = 8;
    final int VIEW_COMMENT = 9;
    final int CONTACT_MERCHANT = 10;
    final int RIDER_COMMENT = 11;


    /**
     * A single params instance shared by every child button; width 0 with weight 1 makes the
     * LinearLayout split the row width equally, so three buttons each get a third.
     */
    LinearLayout.LayoutParams params;


    /**
     * Created directly here rather than through a provider; the constructor observes its cancel
     * LiveData for the lifetime of the hosting activity.
     */
    private OrderViewModel orderViewModel;
    /**
     * Read by nearly every click handler without a null check; only customerService tests it for
     * null first.
     */
    private OrderDetail orderDetail;

    public OrderImageTextView(Context context) {
        this(context, null);
    }

    public OrderImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        orderViewModel = new OrderViewModel();
        params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1;

        // The context cast throws ClassCastException if the view is inflated in a context that is
        // not a LifecycleOwner. Each change of the cancel LiveData posts an empty string on
        // "ORDER_REFRESH" so that order lists reload.
        orderViewModel.getCancelOrderLiveData().observe((LifecycleOwner) getContext(), new Observer() {
            @Override
            public void onChanged(Object o) {
                LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
            }
        });
    }

    /**
     * Must be called before setStatus; the buttons read this object both when they are built and
     * when they are clicked.
     */
    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    /**
     * Rebuilds the row from scratch each call, with the contact-merchant button always first. For
     * status 7 with canComment true, commented false and dynamicTipAction 1, the row is: contact
     * merchant, buy again, call courier, rider comment, comment. Status 10, 0 or anything above 15
     * leaves only the contact-merchant button. commentTime is read only when dynamicTipAction is
     * not 1.
     */
    public void setStatus(int status, long commentTime, String arrivedTime, int dynamicTipAction) {
        Logger.e("==status===" + status + "==commentTime==" + commentTime);
        removeAllViews();
        addView(createChildView(CONTACT_MERCHANT));
        switch (status) {
            case 1:
            case 2:
                addView(createChildView(CANCEL_ORDER));
                addView(createChildView(CONTACT));
                break;
            case 3:
            case 4:
                addView(createChildView(CONTACT));
                break;
            case 5:
            case 6:
                addView(createChildView(CONTACT));
                // A null, empty or "0" arrivedTime counts as not set; only a real value adds the
                // courier and delivery-status buttons. For example, status 5 with "0" yields just
                // contact merchant and contact.
                if (!(TextUtils.isEmpty(arrivedTime) || arrivedTime.equals("0"))) {
                    addView(createChildView(CALL_COURIER));
                    addView(createChildView(DELIVERY_STATUS));
                }
                break;
            case 7:
            case 8:
                addView(createChildView(BUY_AGAIN));
                addView(createChildView(CALL_COURIER));
                // Dereferences orderDetail directly, so calling setStatus with status 7 or 8
                // before setOrderDetail throws NullPointerException.
                if (orderDetail.isCanComment() && !orderDetail.isCommented()) {
                    addView(createChildView(RIDER_COMMENT));
                }
                if (dynamicTipAction == 1) {
                    addView(createChildView(COMMENT));
                } else if (commentTime > 0) {
                    addView(createChildView(VIEW_COMMENT));
                }
                break;
            case 9:
                addView(createChildView(BUY_AGAIN));
                break;
            case 11:
            case 12:
                addView(createChildView(BUY_AGAIN));
                addView(createChildView(CONTACT));
                break;
            case 13:
            case 14:
            case 15:
                addView(createChildView(BUY_AGAIN));
                break;
            default:
                break;
        }
    }


    /**
     * Every button shares the row params and uses this view as its click listener, so all clicks
     * arrive at onClick below.
     */
    private ImageTextview createChildView(int type) {
        ImageTextview imageTextview = new ImageTextview(getContext());
        imageTextview.setLayoutParams(params);
        imageTextview.setOnClickListener(this);

        if (type == 0) {
            return imageTextview;
        }

        // Stored as a boxed Integer; onClick unboxes it with an int cast to pick the action.
        imageTextview.setTag(type);
        switch (type) {
            case BUY_AGAIN:
                imageTextview.setIcon(R.drawable.ic_order_another);
                imageTextview.setText(R.string.buy_again);
                break;
            case CONTACT:
                imageTextview.setIcon(R.drawable.ic_order_contact);
                imageTextview.setText(R.string.contact_customer_service);

                break;
            case CALL_COURIER:
                imageTextview.setIcon(R.drawable.ic_order_contact);
                imageTextview.setText(R.string.contact_rider);
                break;
            case COMMENT:
                imageTextview.setIcon(R.drawable.ic_order_comment);
                imageTextview.setText(R.string.comment_order);
                break;

            case DELIVERY_STATUS:
                imageTextview.setIcon(R.drawable.ic_order_delivery_status);
                imageTextview.setText(R.string.delivery_statu);
                break;

            case CANCEL_CHARGEBACK:
                imageTextview.setIcon(R.drawable.ic_order_cancel);
                imageTextview.setText(R.string.cancel_refunded);
                break;

            case REQUEST_CHARGEBACK:
                imageTextview.setIcon(R.drawable.ic_order_cancel);
                imageTextview.setText(R.string.refund);
                break;
            case CANCEL_ORDER:
                imageTextview.setIcon(R.drawable.ic_order_finish);
                imageTextview.setText(R.string.cancel_order);
                break;

            case VIEW_COMMENT:
                imageTextview.setIcon(R.drawable.ic_view_comment);
                imageTextview.setText(R.string.view_comment);
                break;
            case CONTACT_MERCHANT:
                // Store type 1 always gets the normal icon. Other store types get a dimmed icon
                // and gray text once judgeOver24Hour reports true, matching the 24-hour check that
                // contactMerchant makes on click.
                if (orderDetail.getStoreType() == 1) {
                    imageTextview.setIcon(R.drawable.ic_order_contact);
                    imageTextview.setText(R.string.contact_the_merchant);
                } else {
                    imageTextview.setIcon(judgeOver24Hour(orderDetail) ? R.drawable.ic_order_contact_unable : R.drawable.ic_order_contact);
                    imageTextview.setTextColor(judgeOver24Hour(orderDetail) ? R.color.gray_DFDFDF : R.color.color109);
                    imageTextview.setText(R.string.contact_the_merchant);
                }
                break;
            case RIDER_COMMENT:
                imageTextview.setIcon(R.drawable.ic_comment_rider_black);
                imageTextview.setText(R.string.comment_rider_1);
                break;
        }
        return imageTextview;
    }

    @Override
    public void onClick(View v) {
        // Clicks on anything other than a tagged ImageTextview are ignored.
        if (v instanceof ImageTextview) {
            if (v.getTag() == null) return;
            int type = (int) v.getTag();
            switch (type) {
                case CONTACT:
                    customerService();
                    break;
                case CALL_COURIER:
                    // Offers a phone choice and an online choice for reaching the rider; the two
                    // listener methods below handle them.
                    ContactDialog dialog = new ContactDialog(getContext().getString(R.string.phone_contact_rider), getContext().getString(R.string.online_contact_rider));
                    dialog.setContactListener(new ContactDialog.ContactListener() {
                        @Override
                        public void onCallClick() {
                            // An empty rider phone shows a long toast instead of dialling.
                            if (!TextUtils.isEmpty(orderDetail.getDeliveryDetailPhone())) {
                                CallUtils.callTelDetail(getContext(), orderDetail.getDeliveryDetailPhone());

                            } else {
                                Toast toast = Toast.makeText(getContext(), getContext().getString(R.string.rider_phone_empty), Toast.LENGTH_LONG);
                                toast.show();
                            }
                        }

                        @Override
                        public void onMessageClick() {
                            // Chat opens only when the rider chat id is non-null and not "0";
                            // otherwise the tap does nothing and gives no feedback. The ShopOrder
                            // card uses the first product, so the product list must hold at least
                            // one entry.
                            if (orderDetail.getDeliveryHuangXinId() != null && !TextUtils.isEmpty(orderDetail.getDeliveryHuangXinId() + "") && !orderDetail.getDeliveryHuangXinId().equals("0")) {
                                ShopOrder shopOrder = new ShopOrder(orderDetail.getProductList().get(0).getProductPic(), orderDetail.getProductList().get(0).getProductName(),
                                        orderDetail.getStatusName(), orderDetail.getOrderSn(), orderDetail.getCreateTime(), orderDetail.getPayAmount(), orderDetail.getTotalQuantity(),
                                        orderDetail.getId(), orderDetail.getDeliveryId());


                                ChatActivity.actionStart(getContext(), orderDetail.getDeliveryHuangXinId() + "", 1, shopOrder);
                            }

                        }
                    });
                    dialog.showPop((Activity) getContext());
                    break;
                case VIEW_COMMENT:
                    MyCommentActivity.startActivity(getContext());
                    break;
                case COMMENT:
                    Gson gson = new Gson();
                    // The Gson round trip copies every field whose name matches in Order. The
                    // rider fields are set by hand afterwards, since they are held under other
                    // names (deliveryId/deliveryIcon/deliveryName).
                    Order order = gson.fromJson(gson.toJson(orderDetail), Order.class);
                    order.setDeliverId(orderDetail.getDeliveryId());
                    order.setDeliverImgUrl(orderDetail.getDeliveryIcon());
                    order.setDeliverUserName(orderDetail.getDeliveryName());
                    PostCommentActivity.start(getContext(), order);
                    break;
                case DELIVERY_STATUS:
                    // Builds the map screen's input from the order: merchant and rider contact
                    // details, receiver and store coordinates as LbsPoint objects, expected times,
                    // and the status as a string. The whole orderDetail is attached as well.
                    MapEntity mapEntity = new MapEntity();
                    mapEntity.setMerchantName(orderDetail.getStoreName());
                    mapEntity.setMerchantMsgId(orderDetail.getStoreHuangXinId());
                    mapEntity.setMerchantPhone(orderDetail.getStoreDetailPhone());
                    mapEntity.setMerchantUrl(orderDetail.getStorePic());
                    mapEntity.setRiderName(orderDetail.getDeliveryName());
                    mapEntity.setRiderPhone(orderDetail.getDeliveryDetailPhone());
                    mapEntity.setRiderMsgId(orderDetail.getDeliveryHuangXinId());
                    mapEntity.setRiderId(orderDetail.getDeliveryId() + "");
                    mapEntity.setEndTime(orderDetail.getExpectedReceiveTime());
                    LbsPoint userPoint = new LbsPoint();
                    userPoint.setLatitude(orderDetail.getReceiverLatitude());
                    userPoint.setLongitude(orderDetail.getReceiverLongitude());
                    mapEntity.setUserPoint(userPoint);
                    LbsPoint merchantPoint = new LbsPoint();
                    merchantPoint.setLatitude(orderDetail.getStoreLatitude());
                    merchantPoint.setLongitude(orderDetail.getStoreLongitude());
                    mapEntity.setMerchantPoint(merchantPoint);
                    mapEntity.setExpectTime(orderDetail.getExpectTime());
                    mapEntity.setExpectTimeString(orderDetail.getExpectTimeString());
                    mapEntity.setOrderStatus(orderDetail.getStatus() + "");
                    mapEntity.setOrderDetail(orderDetail);
                    // 有谷歌服务用谷歌地图，否则用百度地图
                    if (AppUtils.isGooglePlayServiceAvailable(getContext())) {
                        MapActivity.startactivity(getContext(), mapEntity);
                    } else {
                        BDMapActivity.startactivity(getContext(), mapEntity);
                    }
                    break;
                case CONTACT_MERCHANT:
                    // Store type 1 opens the contact dialog at once, with no 24-hour check and no
                    // server limit request; the other store types go through contactMerchant,
                    // which applies both.
                    if (orderDetail.getStoreType() == 1) {
                        // 超市 直接显示联系商家弹窗
                        ContactMerchantDialog contactMerchantDialog = new ContactMerchantDialog();
                        contactMerchantDialog.setContactListener(new ContactMerchantDialog.ContactListener() {
                            @Override
                            public void onCallClick() {
                                if (!TextUtils.isEmpty(orderDetail.getStoreDetailPhone())) {
                                    CallUtils.callTelDetail(getContext(), orderDetail.getStoreDetailPhone());

                                } else {
                                    Toast toast = Toast.makeText(getContext(), getContext().getString(R.string.merchant_phone_empty), Toast.LENGTH_LONG);
                                    toast.show();
                                }

                            }

                            @Override
                            public void onMessageClick() {
                                // Same guard as the rider chat, but keyed on the store chat id,
                                // and the ShopOrder's last argument is the merchant id rather than
                                // the delivery id.
                                if (orderDetail.getStoreHuangXinId() != null && !TextUtils.isEmpty(orderDetail.getStoreHuangXinId() + "") && !orderDetail.getStoreHuangXinId().equals("0")) {
                                    ShopOrder chatOrder = new ShopOrder(orderDetail.getProductList().get(0).getProductPic(), orderDetail.getProductList().get(0).getProductName(),
                                            orderDetail.getStatusName(), orderDetail.getOrderSn(), orderDetail.getCreateTime(), orderDetail.getPayAmount(), orderDetail.getTotalQuantity(), orderDetail.getId(), orderDetail.getMerchantId());

                                    ChatActivity.actionStart(getContext(), orderDetail.getStoreHuangXinId() + "", 1, chatOrder);

                                }
                            }
                        });
                        contactMerchantDialog.showPop((Activity) getContext());
                    } else {
                        // 商城
                        contactMerchant();
                    }
                    break;
                case RIDER_COMMENT:
                    // Copies the rider, store, order-time and order-id fields the rider comment
                    // screen needs from orderDetail.
                    CommentRider commentRider = new CommentRider();
                    commentRider.setDeliverIcon(orderDetail.getDeliveryIcon());
                    commentRider.setDeliverName(orderDetail.getDeliveryName());
                    commentRider.setCreateOrderTime(orderDetail.getCreateTime());
                    commentRider.setStoreName(orderDetail.getStoreName());
                    commentRider.setOrderUrl(orderDetail.getReceiverAddressDetail());
                    commentRider.setOrderId(orderDetail.getId());
                    RiderCommentActivity.startActivity(getContext(), commentRider, true);
                    break;
                case CANCEL_ORDER:
                    // The cancel request is sent only after the user confirms in the dialog.
                    // Success and error both post "ORDER_REFRESH", so the list reloads either way;
                    // an error also shows its message through LoadingView, which needs the context
                    // to be a FragmentActivity.
                    CommTipDialog commTipDialog = new CommTipDialog(getContext(), R.layout.dialog_cancel_order);
                    commTipDialog.setOkClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderViewModel.cancelOrder(orderDetail.getId() + "", new ZSubscriber() {
                                @Override
                                public void accept(Object o) throws Throwable {
                                    //发送消息刷新列表
                                    LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                                    LoadingView.showTip((FragmentActivity) getContext(), e.getMessage());
                                }
                            });
                            // Shown as soon as the request is issued, before the server has
                            // answered.
                            Toast.makeText(getContext(), getContext().getString(R.string.cancel_order), Toast.LENGTH_SHORT).show();
                        }
                    });
                    commTipDialog.show();
                    break;

                case BUY_AGAIN:
                    // The numeric order id is turned into a string for the re-order request.
                    buyAgain(orderDetail.getId() + "");
                    break;
            }

        }
    }

    /**
     * 超过24小时不能联系商家
     */
    private boolean judgeOver24Hour(OrderDetail orderDetail) {
        // A missing server time (zero or negative) counts as over 24 hours, which blocks
        // contacting the merchant.
        if (orderDetail.getServerTime() <= 0) {
            return true;
        }
        // Treats the difference as milliseconds and uses integer division, so partial hours are
        // dropped: a difference of 86,399,999 ms gives 23 hours and false, while 86,400,000 ms
        // gives 24 and true.
        return (orderDetail.getServerTime() - orderDetail.getCreateTime()) / 1000 / 60 / 60 >= 24;
    }

    /**
     * When orderDetail is set, sends a text message to "kefu" that carries an order-info card and
     * order attributes, then opens the chat with "kefu". Without orderDetail, the chat opens with
     * no order message.
     */
    private void customerService() {
        if (orderDetail != null) {
            Message message = Message.createTxtSendMessage("[自定义消息]", "kefu");
            OrderInfo orderInfo = ContentFactory.createOrderInfo(null);
            // Card title and image come from the first product only, so an empty product list
            // throws here.
            orderInfo.title("商品名称:" + orderDetail.getProductList().get(0).getProductName())
                    .orderTitle("订单号:" + orderDetail.getOrderSn())
                    .price("商品价格:" + CurrencyUnitUtil.checkUnit(orderDetail.getCurrencyName()) + PriceFormatUtil.format(new BigDecimal((orderDetail.getPayAmount()))))
                    .desc("下单时间:" + DateUtils.formatTime(orderDetail.getCreateTime(), "yyyy-MM-dd HH:mm"))
                    .imageUrl(orderDetail.getProductList().get(0).getProductPic() + "");
            message.addContent(orderInfo);
            message.setAttribute("text_order", "true");
            message.setAttribute("order_img", orderDetail.getProductList().get(0).getProductPic() + "");
            message.setAttribute("order_name", orderDetail.getProductList().get(0).getProductName() + "");
            message.setAttribute("order_status", orderDetail.getStatusName() + "");
            message.setAttribute("order_id", orderDetail.getOrderSn());
            message.setAttribute("order_time", DateUtils.formatTime(orderDetail.getCreateTime(), "yyyy-MM-dd HH:mm"));
            message.setAttribute("order_price", orderDetail.getPayAmount() + "");
            message.setAttribute("shop_num", orderDetail.getTotalQuantity());
            message.setAttribute("id", orderDetail.getId());
            // Only when CurrencyUnitUtil.isIn() is true is a "weichat" JSON attribute with a
            // routingRuleFlag added. A JSONException is printed and the message is still sent
            // without that attribute.
            if (CurrencyUnitUtil.isIn()) {
                JSONObject target = new JSONObject();
                try {
                    target.put("routingRuleFlag", "印尼客服1");
                    message.setAttribute("weichat", target);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Sent before the chat screen opens, so the order message is already queued when the
            // conversation appears.
            ChatClient.getInstance().chatManager().sendMessage(message);
        }

        // Runs whether or not orderDetail was null.
        ChatActivity.actionStart(getContext(), "kefu", 1);
    }

    /**
     * 联系商家
     */
    private void contactMerchant() {
        // Local check first: over 24 hours, or no server time, shows the consult-customer-service
        // toast and skips the server call.
        if (judgeOver24Hour(orderDetail)) {
            ToastUtil.showLongToast(getContext().getString(R.string.consult_customer_service));
            return;
        }
        // The server decides whether contacting is allowed for this order id; the result arrives
        // as an untyped Object.
        HttpMethods.getInstance().contactMerchantLimit(orderDetail.getId() + "", new ZSubscriber<Object>() {
            @Override
            public void accept(Object o) throws Throwable {
                // The result is cast to double, so the response must be numeric; 1 opens the
                // phone/chat dialog, and any other value shows the consult-customer-service toast.
                if ((double) o == 1) {
                    ContactPhoneDialog dialog = new ContactPhoneDialog();
                    dialog.setContactListener(new ContactPhoneDialog.ContactListener() {
                        @Override
                        public void onCallClick() {
                            // Empty store phone gives a long toast instead of dialling.
                            if (!TextUtils.isEmpty(orderDetail.getStoreDetailPhone())) {
                                CallUtils.callTelDetail(getContext(), orderDetail.getStoreDetailPhone());

                            } else {
                                Toast toast = Toast.makeText(getContext(), getContext().getString(R.string.merchant_phone_empty), Toast.LENGTH_LONG);
                                toast.show();
                            }
                        }

                        @Override
                        public void onMessageClick() {
                            // Same store chat-id guard and first-product ShopOrder as in the store
                            // type 1 dialog.
                            if (orderDetail.getStoreHuangXinId() != null && !TextUtils.isEmpty(orderDetail.getStoreHuangXinId() + "") && !orderDetail.getStoreHuangXinId().equals("0")) {
                                ShopOrder chatOrder = new ShopOrder(orderDetail.getProductList().get(0).getProductPic(), orderDetail.getProductList().get(0).getProductName(),
                                        orderDetail.getStatusName(), orderDetail.getOrderSn(), orderDetail.getCreateTime(), orderDetail.getPayAmount(), orderDetail.getTotalQuantity(), orderDetail.getId(), orderDetail.getMerchantId());

                                ChatActivity.actionStart(getContext(), orderDetail.getStoreHuangXinId() + "", 1, chatOrder);
                            }
                        }
                    });
                    dialog.showPop((Activity) getContext());
                } else {
                    ToastUtil.showLongToast(getContext().getString(R.string.consult_customer_service));
                }
            }
        });
    }

    /**
     * Asks the server to rebuild the order; the response lists products that could not be added
     * again.
     */
    private void buyAgain(String orderId) {
        HttpMethods.getInstance().reOrder(orderId, new ZSubscriber<OrderErrorGoodsList>() {
            @Override
            public void accept(OrderErrorGoodsList orderErrorGoodsList) throws Throwable {
                // Store type 1 opens the supermarket home for that store, then after 1000 ms posts
                // 2 on "super_cart" so the cart can update once the screen has started.
                if (orderDetail.getStoreType() == 1) {
                    // 跳转超市首页
                    SuperMainActivity.start(getContext(), orderDetail.getStoreId());
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 延迟1秒再通知超市购物车
                            LiveDataBus.get().with("super_cart", Integer.class).postValue(2);
                        }
                    }, 1000l);
                    // Returning here keeps the shop re-order screen from also opening for store
                    // type 1.
                    return;
                }
                // Other store types open the shop screen with the store id and the list of
                // products the server could not re-order.
                ShopActivity.buyAgain(getContext(), orderDetail.getStoreId(), orderErrorGoodsList.getOrderErrorProductInfoList());
            }

            @Override
            public void onError(Throwable t) {
                // Failures are only logged under "Kit"; the user sees nothing beyond what the base
                // subscriber's onError does.
                super.onError(t);
                Logger.e("Kit", t);
            }
        });
    }

}
