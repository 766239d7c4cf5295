/*
 * Shows a Baidu map that tracks the delivery rider for one order, which arrives as the serialized
 * "mapEntity" intent extra. While the screen is visible, a five-second Rx poll asks the server for
 * the rider's position. Each reply moves a single rider marker, recenters the map and rewrites the
 * status text. That text comes from the order status and from a minute counter that a
 * java.util.Timer advances. The poll runs from onCreate until onStop, and onResume restarts it,
 * using a null disposable as the sign that no poll is running. Buttons go back, refresh at once,
 * open the customer-service chat with an order card, or contact the merchant or the rider by phone
 * or chat.
 */
package com.dorrovik.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.LocationEntity;
import com.dorrovik.mall.entity.MapEntity;
import com.dorrovik.mall.entity.data.OrderDetail;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.dialog.ContactDialog;
import com.dorrovik.mall.ui.order.MerchantMarker;
import com.dorrovik.mall.ui.order.UserMarker;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.hyphenate.easeim.section.chat.activity.entity.ShopOrder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.CallUtils;
import com.lanriza.kit.utils.CompsiteDisposableHelper;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.ImageUtils;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.ResourceUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class BDMapActivity extends AppCompatActivity {

    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private BaiduMap mBaiduMap;
    /**
     * Rider icon rendered once from a layout and reused for every replacement rider marker, so
     * each location reply does not inflate a view again.
     */
    private BitmapDescriptor bitmapA;
    protected Unbinder mUnbinder;
    /**
     * Subscription of the running location poll; null means no poll is active, and onResume relies
     * on that to decide whether to start one.
     */
    private Disposable disposable;
    private MapEntity mapEntity;
    /**
     * Minutes elapsed since the screen opened. It starts at -1 because the timer's first run fires
     * with no delay and lifts it to 0 at once.
     */
    int timeNum=-1;
    Timer timer =new Timer();
    private String key="remove_marker";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdmap);
        // Binding must come before any use of mMapView or tvContent, which ButterKnife fills in
        // here.
        mUnbinder = ButterKnife.bind(this);
        mBaiduMap = mMapView.getMap();
        bitmapA = BitmapDescriptorFactory
                .fromView(LayoutInflater.from(this).inflate(R.layout.map_rider_icon, null));
        // May be null; the whole map setup below is then skipped, while the minute counter still
        // starts.
        mapEntity = (MapEntity) getIntent().getSerializableExtra("mapEntity");
        RemainingTime();
        if (mapEntity!=null) {
            // Empties the shared container held by the helper before startRiderPoll adds this
            // screen's poll to it.
            if (CompsiteDisposableHelper.getInstance().getCompositeDisposable() != null) {
                CompsiteDisposableHelper.getInstance().getCompositeDisposable().clear();
            }
            // The interval's first emission has no delay, so the first location request goes out
            // at once.
            startRiderPoll();
            // Starts centered on the customer's point; the first rider reply then moves the center
            // to the rider.
            mapCenter(mapEntity.getUserPoint().getLatitude(), mapEntity.getUserPoint().getLongitude());
            // Shows "--" as the distance until a rider location has arrived.
            tvContent.setText(Html.fromHtml(String.format(ResourceUtil.getResString(R.string.rider_distance_you) + "<span style='color:#FF7F00'>%s</span>" + ResourceUtil.getResString(R.string.please_wait_patiently2), "--")));
            UserMarker userMarker = new UserMarker(this);
            MerchantMarker merchantMarker = new MerchantMarker(this);
            // Both avatar bitmaps are fetched off the main thread; the views and map overlays are
            // then built back on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = ImageUtils.getBitmap(mapEntity.getMerchantUrl());
                    Bitmap userbitmap = ImageUtils.getBitmap(DataStore.getInstance().getMe().getIconUrl() + "");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // One wrap-content LayoutParams object is given to both marker views
                            // before addMarker turns each view into a map icon.
                            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                            merchantMarker.setLayoutParams(layoutParams);
                            merchantMarker.setAvatar(bitmap);
                            userMarker.setLayoutParams(layoutParams);
                            userMarker.setAvatar(userbitmap);
                            // The customer and merchant markers are added once and never removed,
                            // unlike the rider marker that each reply replaces.
                            addMarker(mapEntity.getUserPoint().getLatitude(), mapEntity.getUserPoint().getLongitude(), userMarker);
                            addMarker(mapEntity.getMerchantPoint().getLatitude(), mapEntity.getMerchantPoint().getLongitude(), merchantMarker);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Zoom is fixed at 18, so each location reply animates the map back to that zoom and undoes
     * any zoom the user made.
     */
    public void mapCenter(double latitude, double longitude) {
        LatLng cenpt = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(cenpt).zoom(18.0f);

        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    //添加marker
    public void addMarker(double latitude, double longitude, View view) {
        //定义Maker坐标点
        LatLng point = new LatLng(latitude, longitude);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory.fromView(view));
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    /**
     * The MapView gets its lifecycle call first. The poll restarts only after onStop has set
     * disposable to null; on the first resume after onCreate the poll already exists, so no second
     * one starts.
     */
    @Override
    protected void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
        super.onResume();
        if (disposable == null && mapEntity != null) {
            startRiderPoll();
        }
    }

    /**
     * Overwrites disposable without disposing the old value, so callers start it only while no
     * poll is running. With subscribeOn io and observeOn main, getRiderLocation runs on the UI
     * thread every five seconds. Errors are only printed, and an error ends the interval.
     */
    private void startRiderPoll() {
        disposable = Observable.interval(0L, 5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getRiderLocation();
                    }
                },new Consumer<Throwable>(){
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        // Adding the poll to the shared container means that clearing the container elsewhere also
        // stops it.
        if (CompsiteDisposableHelper.getInstance().getCompositeDisposable() != null) {
            CompsiteDisposableHelper.getInstance().getCompositeDisposable().add(disposable);
        }
    }

    @Override
    protected void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }


    /**
     * Polling is disposed here and onResume starts it again when the screen becomes visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (disposable != null) {
            disposable.dispose();
            // Setting it to null is what lets onResume see that the poll must be started again.
            disposable = null;
        }
    }

    /**
     * Releases the map view, the view bindings, the poll and the minute timer. Cancelling the
     * timer ends its background thread.
     */
    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (null != disposable) {
            disposable.dispose();
        }
        if (timer!=null){
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The one rider marker now on the map, kept so the next reply can remove it before adding its
     * replacement.
     */
    private Marker mMarker;

    /**
     * Requests the rider's location by rider id. It is called by the poll and by the refresh
     * button, so two replies can be handled back to back. Each reply replaces the rider marker
     * and, for statuses "3" to "6", rewrites the text with a minute countdown equal to the
     * expected time in milliseconds, divided by 1000 and by 60, minus timeNum.
     */
    public void getRiderLocation() {
        HttpMethods.getInstance().location(mapEntity.getRiderId() + "", new ZSubscriber<LocationEntity>() {
            @Override
            public void accept(LocationEntity entity) throws Throwable {
                // A reply that arrives after the screen is destroyed is dropped, since its map
                // and views are released by then.
                if (isDestroyed()) {
                    return;
                }
                // Removing the previous marker keeps at most one rider icon on the map.
                if (mMarker != null) {
                    mMarker.remove();
                }
                mapCenter(entity.getLatitude(), entity.getLongitude());
                LatLng point = new LatLng(entity.getLatitude(), entity.getLongitude());
                MarkerOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmapA);
                // The returned overlay is kept so that the next reply can remove it.
                mMarker = (Marker) mBaiduMap.addOverlay(option);
                // Example: an expected time of 1,200,000 ms is 20 minutes; with timeNum at 5, the
                // text shows 15. Once the result reaches 0 or below, the finished tip is shown and
                // the timer is cancelled. timeNum then stops growing, so each later reply takes
                // the same finished branch. Any other status changes only the marker.
                if (mapEntity.getOrderStatus().equals("3")){
                    if (mapEntity.getExpectTime()/1000/60-timeNum>0){
                        tvContent.setText(ResourceUtil.getResFormatString(R.string.expected_meal_out, mapEntity.getExpectTime()/60/1000-timeNum));
                    }else {
                        tvContent.setText(ResourceUtil.getResString(R.string.meal_out_finish_tip_1));
                        timer.cancel();
                    }
                }else if (mapEntity.getOrderStatus().equals("4")||mapEntity.getOrderStatus().equals("5")){
                    // For status "4" or "5", the distance is measured from the merchant's point to
                    // the rider; a null result from the formatter is shown as "--".
                    String distance = MapUtil.getMeterBetweenPointsWithFormat(BDMapActivity.this, mapEntity.getMerchantPoint(), new LbsPoint(entity.getLatitude(), entity.getLongitude()));
                    if (distance==null) distance="--";
                    if (mapEntity.getExpectTime()/1000/60-timeNum>0) {
                        // Joins the orange merchant distance with the expected minutes into a
                        // single HTML string before parsing it.
                        Spanned spanned = Html.fromHtml(String.format(ResourceUtil.getResString(R.string.rider_distance_merchant) + "<span style='color:#FF7F00'>%s</span>", distance)
                                + String.format(ResourceUtil.getResString(R.string.expected) + String.format(ResourceUtil.getResString(R.string.take_meal_in_minutes), mapEntity.getExpectTime()/60/1000-timeNum)));
                        tvContent.setText(spanned);
                    }else {
                        tvContent.setText(ResourceUtil.getResString(R.string.rider_pick_count_down_finish_tip));
                        timer.cancel();
                    }
                }else if (mapEntity.getOrderStatus().equals("6")){
                    // For status "6", the distance is measured from the customer's point to the
                    // rider instead.
                    String distance = MapUtil.getMeterBetweenPointsWithFormat(BDMapActivity.this, mapEntity.getUserPoint(), new LbsPoint(entity.getLatitude(), entity.getLongitude()));
                    if (distance==null) distance="--";
                    if (mapEntity.getExpectTime()/1000/60-timeNum>0) {
                        // Two placeholders are filled: the distance first, then the remaining
                        // minutes, both shown in orange.
                        tvContent.setText(Html.fromHtml(String.format(ResourceUtil.getResString(R.string.rider_distance_you) + "<span style='color:#FF7F00'>%s</span>" + ResourceUtil.getResString(R.string.expected) + "<span style='color:#FF7F00'>%s</span>" + ResourceUtil.getResString(R.string.please_wait_patiently), distance, mapEntity.getExpectTime()/60/1000-timeNum)));
                    }else {
                        tvContent.setText(ResourceUtil.getResString(R.string.rider_pick_count_down_finish_tip2));
                        timer.cancel();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The dispatch compares view ids, so adding a button here also needs a matching branch below.
     */
    @OnClick({R.id.iv_back, R.id.iv_refresh, R.id.tv_merchant, R.id.tv_rider,R.id.lin_kefu})
    public void onclick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_refresh) {
            // Sends one extra request outside the poll schedule; the poll keeps its own timing.
            getRiderLocation();
        } else if (view.getId()==R.id.lin_kefu){
            // When order details are present, a text message to "kefu" carries an order card plus
            // string attributes with the same order fields. It is sent before the chat opens, so
            // the chat starts with the order already posted. The first product supplies the name
            // and the image.
            if (mapEntity!=null&&mapEntity.getOrderDetail()!=null){
                OrderDetail orderDetail = mapEntity.getOrderDetail();
                Message message = Message.createTxtSendMessage("[自定义消息]", "kefu");
                OrderInfo orderInfo = ContentFactory.createOrderInfo(null);
                orderInfo.title("商品名称:"+orderDetail.getProductList().get(0).getProductName())
                        .orderTitle("订单号:"+orderDetail.getOrderSn())
                        .price("商品价格:"+CurrencyUnitUtil.checkUnit(orderDetail.getCurrencyName())+ PriceFormatUtil.format(new BigDecimal(orderDetail.getPayAmount())))
                        .desc("下单时间:"+DateUtils.formatTime(orderDetail.getCreateTime(),"yyyy-MM-dd HH:mm"))
                        .imageUrl(orderDetail.getProductList().get(0).getProductPic()+"");
                message.addContent(orderInfo);

                message.setAttribute("text_order","true");
                message.setAttribute("order_img", orderDetail.getProductList().get(0).getProductPic()+"");
                message.setAttribute("order_name", orderDetail.getProductList().get(0).getProductName()+"");
                message.setAttribute("order_status", orderDetail.getStatusName()+"");
                message.setAttribute("order_id", orderDetail.getOrderSn());
                message.setAttribute("order_time",DateUtils.formatTime(orderDetail.getCreateTime(),"yyyy-MM-dd HH:mm"));
                message.setAttribute("order_price", orderDetail.getPayAmount()+"");
                message.setAttribute("shop_num", orderDetail.getTotalQuantity());
                message.setAttribute("id", orderDetail.getId());
                // The routing JSON is attached under "weichat" only when CurrencyUnitUtil.isIn()
                // is true.
                if (CurrencyUnitUtil.isIn()){
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("routingRuleFlag","印尼客服1");
                        message.setAttribute("weichat",jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                ChatClient.getInstance().chatManager().sendMessage(message);
            }
            // The chat opens even when no order details exist; in that case nothing is sent first.
            ChatActivity.actionStart(this, "kefu", 1);
        }
        else if (view.getId() == R.id.tv_merchant) {
            // The merchant dialog uses the default labels. A call needs a non-empty phone number,
            // or else a toast explains the problem.
            ContactDialog contactDialog = new ContactDialog();
            contactDialog.setContactListener(new ContactDialog.ContactListener() {
                @Override
                public void onCallClick() {
                    if (!TextUtils.isEmpty(mapEntity.getMerchantPhone())) {
                        CallUtils.callTelDetail(BDMapActivity.this, mapEntity.getMerchantPhone());
                    } else {
                        Toast.makeText(BDMapActivity.this, ResourceUtil.getResString(R.string.merchant_phone_empty), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onMessageClick() {
                    // Chat opens only for a merchant message id that is non-empty and not "0".
                    // With order details, the chat gets a ShopOrder built from the first product
                    // whose last field is the merchant id.
                    if (!TextUtils.isEmpty(mapEntity.getMerchantMsgId()) && !mapEntity.getMerchantMsgId().equals("0")) {
                        if (mapEntity != null && mapEntity.getOrderDetail() != null) {
                            OrderDetail orderDetail = mapEntity.getOrderDetail();
                            ShopOrder shopOrder = new ShopOrder(orderDetail.getProductList().get(0).getProductPic(), orderDetail.getProductList().get(0).getProductName(), orderDetail.getStatusName(),
                                    orderDetail.getOrderSn(), orderDetail.getCreateTime(), orderDetail.getPayAmount(), orderDetail.getTotalQuantity(), orderDetail.getId(), orderDetail.getMerchantId());
                            ChatActivity.actionStart(BDMapActivity.this, mapEntity.getMerchantMsgId() + "", 1, shopOrder);
                        } else {
                            ChatActivity.actionStart(BDMapActivity.this, mapEntity.getMerchantMsgId() + "", 1);
                        }
                    }
                }
            });
            contactDialog.showPop(BDMapActivity.this);

        } else if (view.getId() == R.id.tv_rider) {
            // The rider dialog passes its own call and chat labels; otherwise it works like the
            // merchant dialog.
            ContactDialog contactDialog = new ContactDialog(ResourceUtil.getResString(R.string.phone_contact_rider), ResourceUtil.getResString(R.string.online_contact_rider));
            contactDialog.setContactListener(new ContactDialog.ContactListener() {
                @Override
                public void onCallClick() {
                    if (!TextUtils.isEmpty(mapEntity.getRiderPhone())) {
                        CallUtils.callTelDetail(BDMapActivity.this, mapEntity.getRiderPhone());
                    } else {
                        Toast.makeText(BDMapActivity.this, ResourceUtil.getResString(R.string.rider_phone_empty), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onMessageClick() {
                    // Same rule as the merchant chat, but the ShopOrder's last field is the
                    // order's delivery id instead of the merchant id.
                    if (!TextUtils.isEmpty(mapEntity.getRiderMsgId()) && !mapEntity.getRiderMsgId().equals("0")) {
                        if (mapEntity != null && mapEntity.getOrderDetail() != null) {
                            OrderDetail orderDetail = mapEntity.getOrderDetail();
                            ShopOrder shopOrder = new ShopOrder(orderDetail.getProductList().get(0).getProductPic(), orderDetail.getProductList().get(0).getProductName(), orderDetail.getStatusName(),
                                    orderDetail.getOrderSn(), orderDetail.getCreateTime(), orderDetail.getPayAmount(), orderDetail.getTotalQuantity(), orderDetail.getId(), orderDetail.getDeliveryId());
                            ChatActivity.actionStart(BDMapActivity.this, mapEntity.getRiderMsgId() + "", 1, shopOrder);
                        } else {
                            ChatActivity.actionStart(BDMapActivity.this, mapEntity.getRiderMsgId() + "", 1);
                        }
                    }
                }
            });
            contactDialog.showPop(BDMapActivity.this);
        }
    }
    // Counts the minutes elapsed since the page was opened
    public void RemainingTime(){
        // Delay 0 and period 60,000 ms: timeNum becomes 0 on opening, 1 after one minute, and so
        // on. The task runs on the Timer's own thread, not on the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeNum++;
            }
        }, 0, 60 * 1000);
    }

    /**
     * MapEntity travels as a Serializable extra under "mapEntity", the same key onCreate reads it
     * back with.
     */
    public static void startactivity(Context context, MapEntity mapEntity) {
        Intent intent = new Intent(context, BDMapActivity.class);
        intent.putExtra("mapEntity",mapEntity);
        context.startActivity(intent);

    }
}
