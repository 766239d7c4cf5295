/*
 * Shows the delivery address on an order screen and fetches the delivery fee for it. Tapping the
 * view opens MyAddressActivity for selection, and the picked AddressInfo comes back through an
 * activity-result launcher registered in init. Two modes share the view. setOrderSn loads the
 * user's default address and requests a single-order fee kept in deliveryFee. setBatchOrderSn
 * stores a subscriber and starts empty, and a later pick requests a multi-order fee whose response
 * is passed to that subscriber. Whether zSubscriber is set decides which path a pick takes.
 */
package com.dorrovik.mall.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.CustomApplication;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.entity.data.DeliverAmount;
import com.dorrovik.mall.entity.data.GenerateOrderResponse;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.me.MyAddressActivity;
import com.dorrovik.mall.viewholder.CreateOrderView;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.widget.MGConstraintLayout;

public class OrderAddressView extends MGConstraintLayout implements View.OnClickListener {

    @BindView(R.id.addView)
    TextView addView;
    @BindView(R.id.nameView)
    TextView nameView;
    @BindView(R.id.mobileView)
    TextView mobileView;

    private AddressInfo addressInfo;
    private DeliverAmount deliveryFee;
    /**
     * True until a non-null address is shown, and set back to true by setEmptyView.
     */
    private boolean isEmpty = true;
    private String orderSn;
    /**
     * Set only by setBatchOrderSn; a non-null value marks batch mode.
     */
    private ZSubscriber<GenerateOrderResponse> zSubscriber;
    private ActivityResultLauncher<Intent> addressLauncher;
    public OrderAddressView(Context context) {
        super(context);
    }

    public OrderAddressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderAddressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OrderAddressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init() {
        super.init();
        setOnClickListener(this);
        // The context must be an ActivityResultCaller. Registration has to happen before the host
        // reaches the started state, which the result API enforces by throwing.
        addressLauncher = ((ActivityResultCaller) getContext()).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // A result without data leaves the view unchanged.
            if (data != null) {
                AddressInfo item = (AddressInfo) data.getSerializableExtra("address_info");
                addressInfo = item;
                // Single-order mode applies when no batch subscriber has been given. Both branches
                // need a non-null item because the fee requests read its address id.
                if (item != null && zSubscriber == null) {
                    setData(addressInfo);
                } else if (item != null) {
                    LoadingDialog.show((FragmentActivity) getContext());
                    setBatchOrderData(addressInfo);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_order_address;
    }

    @Override
    protected void initData() {
    }

    public void setCreateOrderView(CreateOrderView createOrderView) {
    }

    /**
     * Shows contact, phone and the detailed address, then requests the fee; a null address
     * switches to the empty layout instead, and no request is sent.
     */
    public void setData(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
        if (addressInfo != null) {
            isEmpty = false;
            nameView.setText(addressInfo.getContact());
            mobileView.setText(addressInfo.getPhoneNum());
            addView.setText(addressInfo.getDetailAddress());
            mobileView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);
            requestDeliveryFee();
        } else {
            setEmptyView();
        }
    }

    /**
     * Batch counterpart of setData: it shows the second detail-address field and asks for the
     * multi-order fee. On null it closes the loading dialog, which needs the context to be an
     * Activity.
     */
    public void setBatchOrderData(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
        if (addressInfo != null) {
            isEmpty = false;
            nameView.setText(addressInfo.getContact());
            mobileView.setText(addressInfo.getPhoneNum());
            addView.setText(addressInfo.getDetailAddress1());
            mobileView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);
            requestBatchOrderDeliverFee();
        } else {
            LoadingDialog.dismiss((Activity)getContext());
            setEmptyView();
        }
    }

    public void requestDeliveryFee() {
        // With no configured location, the request goes out with latitude and longitude of 0.0
        // rather than being skipped.
        LbsPoint lbs = CustomApplication.getInstance().getFlavors().getSettingLbs();
        if (lbs == null) {
            lbs = new LbsPoint(0.0, 0.0);
        }
        // Expects addressInfo to be non-null, as setData ensures; the response replaces
        // deliveryFee when it arrives.
        HttpMethods.getInstance().getDeliverAmount(
                orderSn,
                addressInfo.getAddressId(),
                lbs.getLatitude(),
                lbs.getLongitude(),
                new ZSubscriber<DeliverAmount>() {
                    @Override
                    public void accept(DeliverAmount response) throws Throwable {
                        deliveryFee = response;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }
        );
    }

    /**
     * Uses the device location rather than the flavour setting. Latitude goes before longitude,
     * as in requestDeliveryFee.
     */
    public void requestBatchOrderDeliverFee() {
        LbsPoint lbs = Me.getLocal().getPhysicsLocation();
        if (lbs == null) {
            lbs = new LbsPoint(0.0, 0.0);
        }
        HttpMethods.getInstance().getDeliverAmountMult(
                orderSn,
                addressInfo.getAddressId(),
                lbs.getLatitude(),
                lbs.getLongitude(),
                new ZSubscriber<GenerateOrderResponse>() {
                    @Override
                    public void accept(GenerateOrderResponse response) throws Throwable {
                        // Relies on zSubscriber having been set by setBatchOrderSn; the response
                        // is passed on unchanged after a loading dialog is shown.
                        LoadingDialog.show((FragmentActivity) OrderAddressView.this.getContext());
                        zSubscriber.accept(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }
        );
    }

    private void setEmptyView() {
        isEmpty = true;
        addView.setText(R.string.please_create_address);
        mobileView.setVisibility(View.GONE);
        nameView.setVisibility(View.GONE);
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    @Override
    public void onClick(View v) {
        if (addressLauncher == null) return;
        // The picker is told the current address id only when one is shown, and is always opened
        // in selection mode for warehouse addresses.
        Intent intent = new Intent(getContext(), MyAddressActivity.class);
        if (addressInfo != null) {
            intent.putExtra("currentUseAddressId", addressInfo.getAddressId());
        }
        intent.putExtra("isWarehouseAddress", true);
        intent.putExtra("isSelect", true);
        addressLauncher.launch(intent);
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    /**
     * Single-order entry point: the order number is stored first because setData's fee request
     * sends it, then the user's default address is shown.
     */
    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
        setData(DataStore.getInstance().getMe().getDefaultAddress());
    }

    /**
     * Starts batch mode with no address shown; the fee is requested only after the user picks one.
     */
    public void setBatchOrderSn(String orderSn, ZSubscriber<GenerateOrderResponse> zSubscriber) {
        this.orderSn = orderSn;
        this.zSubscriber = zSubscriber;
        setBatchOrderData(null);
    }
}
