/*
 * Shows an order's delivery on a Google map: the user and merchant get avatar markers once, and
 * the rider's position is fetched every five seconds and redrawn, with a status line giving
 * distance and minutes left. A MapEntity passed in the intent drives everything. onMapReady places
 * the fixed markers and starts the poll, onStop disposes it, and onResume restarts it once the map
 * exists. A one-minute Timer counts elapsed minutes in timeNum, which getRiderLocation subtracts
 * from the order's expected time. Buttons open call-or-chat dialogs for merchant and rider, and a
 * customer-service chat seeded with an order card.
 */
package com.dorrovik.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.LocationEntity;
import com.dorrovik.mall.entity.MapEntity;
import com.dorrovik.mall.entity.data.OrderDetail;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.dialog.ContactDialog;
import com.dorrovik.mall.ui.order.MerchantMarker;
import com.dorrovik.mall.ui.order.UserMarker;
import com.dorrovik.mall.utils.ImageUtil;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.hyphenate.easeim.section.chat.activity.entity.ShopOrder;
import com.hyphenate.helpdesk.model.ContentFactory;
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

public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Set in onMapReady and null until the map is ready, which onResume checks before starting a
     * poll.
     */
    private GoogleMap map;
    private MapEntity mapEntity;
    private String key = "remove_marker";

    @BindView(R.id.tv_content)
    TextView tvContent;
    //标注
    Marker marker;
    /**
     * Rider marker, replaced on every location reply by addMarker1; marker2 below holds the
     * merchant marker and marker holds the user's.
     */
    Marker marker1;
    Marker marker2;
    protected Unbinder mUnbinder;
    /**
     * Current rider poll; null means no poll is running, which is exactly what onResume tests
     * before starting a new one.
     */
    private Disposable disposable;

    /**
     * Opens the screen; the extra key must match the one onCreate reads back, and MapEntity
     * travels as a Serializable.
     */
    public static void startactivity(Context context, MapEntity mapEntity) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("mapEntity", mapEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapview);
        // onMapReady later reads mapEntity and the bound tvContent, both of which are set in the
        // lines below.
        mapFragment.getMapAsync(this);
        mUnbinder = ButterKnife.bind(this);
        mapEntity = (MapEntity) getIntent().getSerializableExtra("mapEntity");
        // Starts the minute counter here, so minutes are measured from the screen opening rather
        // than from the map becoming ready.
        RemainingTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the map is still loading, so onMapReady starts the poll instead;
        // after onStop nulls disposable, this branch restarts it.
        if (disposable == null && map != null && mapEntity != null) {
            startRiderPoll();
        }
    }

    private void startRiderPoll() {
        // interval(0, 5 s) fires at once and then every five seconds, so the first location
        // request goes out immediately; ticks are observed on the main thread because the reply
        // handling touches the map and views.
        disposable = Observable.interval(0, 5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                getRiderLocation();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        // Also registered in the shared composite so that clearing it stops this poll; the field
        // keeps its own handle for onStop and onDestroy.
        if (CompsiteDisposableHelper.getInstance().getCompositeDisposable() != null) {
            CompsiteDisposableHelper.getInstance().getCompositeDisposable().add(disposable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Once the poll is disposed here, onResume starts it again once the map is ready.
        super.onStop();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // Stops the poll if onStop did not, and cancels the timer so its thread stops counting.
        if (null != disposable)
            disposable.dispose();
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * One handler for all five buttons, dispatched on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_refresh, R.id.tv_merchant, R.id.tv_rider, R.id.lin_kefu})
    public void onclick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_refresh) {
            getRiderLocation();
        } else if (view.getId() == R.id.lin_kefu) {
            if (mapEntity != null && mapEntity.getOrderDetail() != null) {
                OrderDetail orderDetails = mapEntity.getOrderDetail();
                // The customer-service chat gets an order card built from the first product of the
                // order, sent as a message to "kefu" before the chat opens.
                Message customMessage = Message.createTxtSendMessage("[自定义消息]", "kefu");
                com.hyphenate.helpdesk.model.OrderInfo orderInfo = ContentFactory.createOrderInfo(null);
                orderInfo.title("商品名称:" + orderDetails.getProductList().get(0).getProductName())
                        .orderTitle("订单号:" + orderDetails.getOrderSn())
                        // 商品价格
                        .price("商品价格:" + CurrencyUnitUtil.checkUnit(orderDetails.getCurrencyName()) + PriceFormatUtil.format(new BigDecimal(orderDetails.getPayAmount())))
                        .desc("下单时间:" + DateUtils.formatTime(orderDetails.getCreateTime(), "yyyy-MM-dd HH:mm"))
                        // 商品图片链接
                        .imageUrl("" + orderDetails.getProductList().get(0).getProductPic());
                // The attributes below repeat the order's fields again as key/value pairs on the
                // same message.
                customMessage.addContent(orderInfo);
                customMessage.setAttribute("text_order", "true");
                customMessage.setAttribute("order_img", "" + orderDetails.getProductList().get(0).getProductPic());
                customMessage.setAttribute("order_name", "" + orderDetails.getProductList().get(0).getProductName());
                customMessage.setAttribute("order_status", "" + orderDetails.getStatusName());
                customMessage.setAttribute("order_id", orderDetails.getOrderSn());
                customMessage.setAttribute("order_time", DateUtils.formatTime(orderDetails.getCreateTime(), "yyyy-MM-dd HH:mm"));
                customMessage.setAttribute("order_price", orderDetails.getPayAmount() + "");
                customMessage.setAttribute("shop_num", orderDetails.getTotalQuantity());
                customMessage.setAttribute("id", orderDetails.getId());
                //是印尼登录的
                if (CurrencyUnitUtil.isIn()) {
                    JSONObject otherExtension = new JSONObject();
                    try {
                        otherExtension.put("routingRuleFlag", "印尼客服1");
                        customMessage.setAttribute("weichat", otherExtension);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ChatClient.getInstance().chatManager().sendMessage(customMessage);
            }
            // The chat opens whether or not an order message was sent above.
            ChatActivity.actionStart(MapActivity.this, "kefu", 1);
        } else if (view.getId() == R.id.tv_merchant) {
            // Call dials the merchant phone or shows a toast when it is empty; chat needs a
            // message id that is non-empty and not "0", and carries a ShopOrder ending with the
            // merchant id when order details exist.
            ContactDialog dialog = new ContactDialog();
            dialog.setContactListener(new ContactDialog.ContactListener() {
                @Override
                public void onCallClick() {
                    if (!TextUtils.isEmpty(mapEntity.getMerchantPhone())) {
                        CallUtils.callTelDetail(MapActivity.this, mapEntity.getMerchantPhone());
                    } else {
                        Toast.makeText(MapActivity.this, getString(R.string.merchant_phone_empty), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onMessageClick() {
                    if (!TextUtils.isEmpty(mapEntity.getMerchantMsgId()) && !mapEntity.getMerchantMsgId().equals("0")) {
                        if (mapEntity != null && mapEntity.getOrderDetail() != null) {
                            OrderDetail orderDetails = mapEntity.getOrderDetail();
                            ShopOrder shopOrder = new ShopOrder(orderDetails.getProductList().get(0).getProductPic(), orderDetails.getProductList().get(0).getProductName(), orderDetails.getStatusName(), orderDetails.getOrderSn(), orderDetails.getCreateTime(), orderDetails.getPayAmount(), orderDetails.getTotalQuantity(), orderDetails.getId(), orderDetails.getMerchantId());
                            ChatActivity.actionStart(MapActivity.this, mapEntity.getMerchantMsgId() + "", 1, shopOrder);
                        } else {
                            ChatActivity.actionStart(MapActivity.this, mapEntity.getMerchantMsgId() + "", 1);
                        }
                    }
                }
            });
            dialog.showPop(this);
        } else if (view.getId() == R.id.tv_rider) {
            // Same flow for the rider with rider labels, phone and message id; here the
            // ShopOrder's last argument is the delivery id instead of the merchant id.
            ContactDialog dialog = new ContactDialog(getString(R.string.phone_contact_rider), getString(R.string.online_contact_rider));
            dialog.setContactListener(new ContactDialog.ContactListener() {
                @Override
                public void onCallClick() {
                    if (!TextUtils.isEmpty(mapEntity.getRiderPhone())) {
                        CallUtils.callTelDetail(MapActivity.this, mapEntity.getRiderPhone());
                    } else {
                        Toast.makeText(MapActivity.this, getString(R.string.rider_phone_empty), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onMessageClick() {
                    if (!TextUtils.isEmpty(mapEntity.getRiderMsgId()) && !mapEntity.getRiderMsgId().equals("0")) {
                        if (mapEntity != null && mapEntity.getOrderDetail() != null) {
                            OrderDetail orderDetails = mapEntity.getOrderDetail();
                            ShopOrder shopOrder = new ShopOrder(orderDetails.getProductList().get(0).getProductPic(), orderDetails.getProductList().get(0).getProductName(), orderDetails.getStatusName(), orderDetails.getOrderSn(), orderDetails.getCreateTime(), orderDetails.getPayAmount(), orderDetails.getTotalQuantity(), orderDetails.getId(),orderDetails.getDeliveryId());
                            ChatActivity.actionStart(MapActivity.this, mapEntity.getRiderMsgId() + "", 1, shopOrder);
                        } else {
                            ChatActivity.actionStart(MapActivity.this, mapEntity.getRiderMsgId() + "", 1);
                        }
                    }
                }
            });
            dialog.showPop(this);
        }
    }

    //计时器，每分钟加一
    int timeNum = -1;
    /**
     * timeNum starts at -1 because the first run fires with zero delay and lifts it to 0; from
     * then on it rises by one each minute on the Timer's own thread.
     */
    Timer timer = new Timer();

    /**
     * Example: 12 minutes after opening, timeNum is 12; an expected time of 1,800,000 ms is 30
     * minutes, so the status line shows 30 - 12 = 18.
     */
    public void RemainingTime() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeNum++;
            }
        }, 0, 1000 * 60);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        if (mapEntity != null) {
            if (CompsiteDisposableHelper.getInstance().getCompositeDisposable() != null) {
                // Clearing the shared composite disposes everything added to it, including any
                // earlier poll, before a new poll is started and added.
                CompsiteDisposableHelper.getInstance().getCompositeDisposable().clear();
            }
            startRiderPoll();
            if (map != null) {
                // Starts centred on the user at zoom 17; each rider reply later recentres on the
                // rider at the same zoom.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapEntity.getUserPoint().getLatitude(), mapEntity.getUserPoint().getLongitude()), 17));
            }
            // Shows "--" as the distance until the first rider location arrives.
            tvContent.setText(Html.fromHtml(String.format(getString(R.string.rider_distance_you) + "<span style='color:#FF7F00'>%s</span>" + getString(R.string.please_wait_patiently2), "--")));
            UserMarker userMarker = new UserMarker(MapActivity.this);
            MerchantMarker merchantMarker = new MerchantMarker(MapActivity.this);
            // The avatar bitmaps are fetched off the main thread; the marker views are then sized,
            // filled and rendered to bitmaps on the UI thread, where map and view calls must run.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = ImageUtils.getBitmap(mapEntity.getMerchantUrl());
                    Bitmap userbitmap = ImageUtils.getBitmap(DataStore.getInstance().getMe().getIconUrl() + "");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                            merchantMarker.setLayoutParams(layoutParams);
                            merchantMarker.setAvatar(bitmap);
                            userMarker.setLayoutParams(layoutParams);
                            userMarker.setAvatar(userbitmap);
                            // Both marker views share one WRAP_CONTENT layout params object; the
                            // user marker goes into the marker slot and the merchant into marker2.
                            addMarker(mapEntity.getUserPoint().getLatitude(), mapEntity.getUserPoint().getLongitude(), ImageUtil.createBitmapFromView(MapActivity.this, userMarker));
                            addMarker2(mapEntity.getMerchantPoint().getLatitude(), mapEntity.getMerchantPoint().getLongitude(), ImageUtil.createBitmapFromView(MapActivity.this, merchantMarker));
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Each reply moves the rider marker and camera, then rewrites tvContent by order status: "3"
     * shows minutes left, "4" or "5" the rider's distance to the merchant plus minutes, and "6"
     * the distance to the user plus minutes. Any other status leaves the text as it was.
     */
    public void getRiderLocation() {
        HttpMethods.getInstance().location(mapEntity.getRiderId() + "", new ZSubscriber<LocationEntity>() {
            @Override
            public void accept(LocationEntity locationEntity) throws Throwable {
                // A reply that arrives after the screen is destroyed is dropped, since its map
                // and views are released by then.
                if (isDestroyed()) {
                    return;
                }
                // addMarker1 removes the previous rider marker first, so only one rider icon is on
                // the map at a time.
                addMarker1(locationEntity.getLatitude(), locationEntity.getLongitude(), ImageUtil.getBitmapForDrawableRes(MapActivity.this, R.drawable.ic_map_rider));
                if (map != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationEntity.getLatitude(), locationEntity.getLongitude()), 17));
                }
                // The status comes from the MapEntity passed at launch and no reply changes it, so
                // the same branch runs for the whole life of the screen.
                if (mapEntity.getOrderStatus().equals("3")) {
                    //出餐
                    if (((mapEntity.getExpectTime() / 1000 / 60)-timeNum) > 0) {
                        tvContent.setText(ResourceUtil.getResFormatString(R.string.expected_meal_out, (mapEntity.getExpectTime() / 60 / 1000)- timeNum));
                    } else {
                        tvContent.setText(getString(R.string.meal_out_finish_tip_1));
                        timer.cancel();
                    }
                } else if (mapEntity.getOrderStatus().equals("4") || mapEntity.getOrderStatus().equals("5")) {
                    //骑手前往商家取餐
                    String spaceText = MapUtil.getMeterBetweenPointsWithFormat(MapActivity.this, mapEntity.getMerchantPoint(), new LbsPoint(locationEntity.getLatitude(), locationEntity.getLongitude()));
                    // A null distance from MapUtil is shown as "--" instead of letting
                    // String.format print null.
                    if (spaceText == null) {
                        spaceText = "--";
                    }
                    if (((mapEntity.getExpectTime() / 1000 / 60)-timeNum) > 0) {


                        Log.i("TAG", "accept:=================== "+timeNum+"=-------------="+mapEntity.getExpectTime() / 60 / 1000);
                        // The distance is wrapped in an orange span, the minutes phrase is built
                        // by nested String.format calls and appended, and the whole string is then
                        // parsed as HTML.
                        Spanned span = Html.fromHtml(String.format(getString(R.string.rider_distance_merchant) + "<span style='color:#FF7F00'>%s</span>", spaceText) + String.format(getString(R.string.expected) + String.format(getString(R.string.take_meal_in_minutes), (mapEntity.getExpectTime() / 60 / 1000)-timeNum)));
                        tvContent.setText(span);
                    } else {
                        tvContent.setText(getString(R.string.rider_pick_count_down_finish_tip));
                        timer.cancel();
                    }
                } else if (mapEntity.getOrderStatus().equals("6")) {
                    //配送中
                    String spaceText = MapUtil.getMeterBetweenPointsWithFormat(MapActivity.this, mapEntity.getUserPoint(), new LbsPoint(locationEntity.getLatitude(), locationEntity.getLongitude()));
                    if (spaceText == null) {
                        spaceText = "--";
                    }
                    if (((mapEntity.getExpectTime() / 1000 / 60)-timeNum) > 0) {
                        // Here both the distance to the user and the minutes left are placed in
                        // orange spans.
                        tvContent.setText(Html.fromHtml(String.format(getString(R.string.rider_distance_you) + "<span style='color:#FF7F00'>%s</span>" + getString(R.string.expected) + "<span style='color:#FF7F00'>%s</span>" + getString(R.string.please_wait_patiently), spaceText, (mapEntity.getExpectTime() / 60 / 1000)-timeNum)));
                    } else {
                        tvContent.setText(getString(R.string.rider_pick_count_down_finish_tip2));
                        timer.cancel();
                    }
                }
            }

            // A failed request is left to ZSubscriber's handling; the interval keeps ticking, so
            // the next tick simply sends a new request.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Each of the three addMarker methods owns one field and removes the marker it holds before
     * adding the new one, so repeated calls move a marker instead of stacking copies. They call
     * map.addMarker directly, so map must already be set.
     */
    public void addMarker(double latitude, double longitude, Bitmap bitmap) {
        if (marker != null) {
            marker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        marker = map.addMarker(markerOptions);
    }

    /**
     * Merchant slot, filled once from onMapReady with the rendered merchant avatar.
     */
    public void addMarker2(double latitude, double longitude, Bitmap bitmap) {
        if (marker2 != null) {
            marker2.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        marker2 = map.addMarker(markerOptions);
    }

    /**
     * Rider slot, refilled on every location reply with the rider drawable at the new position.
     */
    public void addMarker1(double latitude, double longitude, Bitmap bitmap) {
        if (marker1 != null) {
            marker1.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        marker1 = map.addMarker(markerOptions);
    }
}
