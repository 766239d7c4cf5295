/*
 * Renders one store's block on the order confirmation screen: store name, item count, goods list,
 * package, delivery, tax and discount rows, the coupon row and a remark box capped at 50
 * characters. setData keeps the ConfirmOrder that later calls read, while setDeliveryFee and
 * couponCalOrderAmountData update the display from new figures. updateDiscountCoupon picks the
 * coupon row's label and click handler from the selected coupon and each coupon's minimum spend. A
 * click opens SelectCouponActivity through a launcher registered in initData; its result selects a
 * coupon and asks the host activity's view model to recalculate. The host must hand over the
 * total-price and discount views through setters before data arrives.
 */
package com.dorrovik.mall.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ConfirmOrder;
import com.dorrovik.mall.entity.data.CouponCalOrderAmountData;
import com.dorrovik.mall.entity.data.DeliverAmount;
import com.dorrovik.mall.entity.data.OrderCoupon;
import com.dorrovik.mall.entity.data.OrderGoods;
import com.dorrovik.mall.ui.cart.CreateOrderActivity;
import com.dorrovik.mall.ui.cart.SelectCouponActivity;
import com.dorrovik.mall.vm.DiscountViewModel;
import com.dorrovik.mall.widgets.PriceView;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.widget.MGConstraintLayout;
import com.lanriza.kit.widget.RowView;
import com.lanriza.kit.widget.VRecyclerView;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CreateOrderView extends MGConstraintLayout {
    /**
     * Each static part describes one setOnClickListener call site in updateDiscountCoupon. They
     * are filled once when the class loads, so every later assignment can build its join point
     * from them.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    private static JoinPoint.StaticPart staticPart2 = null;
    private static JoinPoint.StaticPart staticPart3 = null;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.countView)
    TextView countView;
    @BindView(R.id.groupList)
    VRecyclerView groupList;
    @BindView(R.id.packageRow)
    RowView packageRow;

    @BindView(R.id.sendPrice)
    RowView sendPrice;
    @BindView(R.id.taxRow)
    RowView taxRow;
    @BindView(R.id.taxAmount)
    RowView taxAmount;
    @BindView(R.id.discountPriceRow)
    RowView discountPriceRow;
    @BindView(R.id.remarksView)
    EditText remarksView;
    @BindView(R.id.shopDiscountPriceRow)
    RowView shopDiscountPriceRow;
    @BindView(R.id.firstDiscountPriceRow)
    RowView firstDiscountPriceRow;
    /**
     * These two views are not bound from this view's layout. The host passes them in through
     * setCartTotalPriceView and setTotalDiscountAmount, and updateDiscountCoupon dereferences
     * both, so they must be set before setData runs.
     */
    PriceView cartTotalPriceView;
    TextView totalDiscountAmount;
    /**
     * The order currently shown. setData sets it, and the fee, coupon and total calculations read
     * it, so they need setData to have run first.
     */
    private ConfirmOrder mConfirmOrder;
    private DiscountViewModel discountViewModel;
    /**
     * The coupon the user picked, or null for none; getSelectCouponId reports 0 when it is null.
     */
    private OrderCoupon selectOrderCoupon;
    /**
     * Stays null until initData registers it; startSelectCoupon does nothing while it is null.
     */
    private ActivityResultLauncher<Intent> couponLauncher;

    static {
        initJoinPoints();
    }

    /**
     * One static join point per setOnClickListener call in updateDiscountCoupon, in the same order
     * as staticPart0 to staticPart3.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CreateOrderView.java", CreateOrderView.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "com.lanriza.kit.widget.RowView",
                        "android.view.View$OnClickListener", "l", "", "void"), 173);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "com.lanriza.kit.widget.RowView",
                        "android.view.View$OnClickListener", "l", "", "void"), 176);
        staticPart2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "com.lanriza.kit.widget.RowView",
                        "android.view.View$OnClickListener", "l", "", "void"), 179);
        staticPart3 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "com.lanriza.kit.widget.RowView",
                        "android.view.View$OnClickListener", "l", "", "void"), 182);
    }

    public CreateOrderView(Context context) {
        super(context);
    }

    public CreateOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_create_order;
    }

    public void setDeliveryFee(DeliverAmount deliverAmount){
        // Writes the new delivery fee, store discount and pay amount into the stored order, then
        // redraws the whole block through setData so that the dependent rows and totals are
        // recomputed. mConfirmOrder must already be set.
        sendPrice.setValue(PriceFormatUtil.format(deliverAmount.getDeliverAmount()));
        mConfirmOrder.setDeliverCharge(deliverAmount.getDeliverAmount());
        mConfirmOrder.setStoreDiscountAmount(deliverAmount.getStoreDiscountAmount().floatValue());
        mConfirmOrder.setPayAmount(deliverAmount.getPayAmount());
        // setData below runs updateDiscountCoupon, which sets this same text again from the
        // order's getTotalDiscountPrice.
        totalDiscountAmount.setText(String.valueOf(deliverAmount.getTotalCouponAmount()));
        setData(mConfirmOrder);
    }

    public void setData(ConfirmOrder confirmOrder) {
        mConfirmOrder = confirmOrder;
        titleView.setText(confirmOrder.getStoreName());
        countView.setText(getResources().getString(R.string.total_num, confirmOrder.getTotalQuantity()));
        // A new adapter is built on each call, so the goods list follows the order passed in.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter<CreateOrderGoodsViewHolder, OrderGoods>(confirmOrder.getProductList()) {

        };
        groupList.setAdapter(adapter);
        // This runs before the tax, package and discount rows are filled, and it also writes the
        // host's total-discount and pay-amount views.
        updateDiscountCoupon();
        taxAmount.setValue(PriceFormatUtil.format(confirmOrder.getTaxAmount()));
        taxRow.setTitle( getResources().getString(R.string.tax_total_price));
        //合计税
        taxRow.setValue(PriceFormatUtil.format(confirmOrder.getTaxTotalAmount()));
        packageRow.setValue(PriceFormatUtil.format(confirmOrder.getPackCharge()));
        // The shop-discount and first-order rows appear only for a positive amount; zero or a
        // negative amount hides them.
        if (confirmOrder.getStoreDiscountAmount() > 0) {
            shopDiscountPriceRow.setVisibility(VISIBLE);
            shopDiscountPriceRow.setValue(PriceFormatUtil.format(confirmOrder.getStoreDiscountAmount()));
        } else {
            shopDiscountPriceRow.setVisibility(GONE);
        }
        if (confirmOrder.getFirstOrderDerateAmount() > 0) {
            firstDiscountPriceRow.setVisibility(VISIBLE);
            firstDiscountPriceRow.setValue(PriceFormatUtil.format(confirmOrder.getFirstOrderDerateAmount()));
        } else {
            firstDiscountPriceRow.setVisibility(GONE);
        }
    }

    /**
     * 是否有可用的优惠券
     */
    private boolean getUseAbleDiscountCoupon(List<OrderCoupon> orderCoupons){
        // Coupons whose minimum spend is at or below the discountable total are marked enabled in
        // place. The others are left untouched, so an earlier enable is not undone. For example,
        // with a discountable total of 103, coupons with minimums 80 and 120 give one enabled
        // coupon and a true result. An empty list gives false.
        List<OrderCoupon> orderCoupons1 = new ArrayList<>();
        List<OrderCoupon> orderCoupons2 = new ArrayList<>();
        for(int i = 0;i < orderCoupons.size();i++){
            // The threshold is recomputed for each coupon from the order's current values.
            if( orderCoupons.get(i).getMinConsumer() <=  getEnableDiscountTotalAmount()){
                orderCoupons1.add(orderCoupons.get(i).setEnable(true));
            }else{
                orderCoupons2.add(orderCoupons.get(i));
            }
        }

        if(orderCoupons1.size() > 0){
            return true;
        }else{
            return false;
        }
    }

    public void couponCalOrderAmountData(CouponCalOrderAmountData couponCalOrderAmountData) {
        // Success means a non-null result that carries no error message.
        if (couponCalOrderAmountData!=null && TextUtils.isEmpty(couponCalOrderAmountData.errorMessage)){
            // The local refresh runs first and sets the total and discount views from local
            // values. The lines after it then overwrite those views with the result's figures, so
            // swapping the order would leave the local figures showing.
            updateDiscountCoupon();
            sendPrice.setValue(PriceFormatUtil.format(couponCalOrderAmountData.getDeliverCharge()));
            cartTotalPriceView.setPrice(couponCalOrderAmountData.getPayAmount().floatValue());
            totalDiscountAmount.setText(PriceFormatUtil.format(couponCalOrderAmountData.getTotalCouponAmount()));
        }else {
            if (couponCalOrderAmountData != null) {
                ToastUtils.showToast(couponCalOrderAmountData.errorMessage);
            }
            // On any failure, including a null result, the selection is dropped and the coupon row
            // returns to its unselected state. The toast is only shown when a result object
            // exists.
            selectOrderCoupon = null;
            updateDiscountCoupon();
        }
    }

    private void updateDiscountCoupon() {
        try {
            // Click listeners are set through the click-tracking aspect
            if (selectOrderCoupon != null) {
                View.OnClickListener listener = (View v) ->{
                        startSelectCoupon();
                };
                // The join point carries the row as target and the listener as argument. The
                // aspect is given the closure and the listener, and the closure's run is what
                // performs the actual row.setOnClickListener.
                JoinPoint point = Factory.makeJP(staticPart0, this, discountPriceRow, listener);
                Object[] state = {this, discountPriceRow, listener, point};
                AopAspect.aspectOf().setOnClickListenerAround(new CreateOrderView$AjcClosure1(state).linkClosureAndJoinPoint(4112), listener);
                discountPriceRow.setValue(String.format("%s %s", selectOrderCoupon.getName(),
                        PriceFormatUtil.format(selectOrderCoupon.getAmount())));
            } else {
                if (mConfirmOrder.getCouponList() == null || mConfirmOrder.getCouponList().size() == 0) {
                    // A null listener replaces any listener an earlier call set, so the row stops
                    // opening the coupon picker when there is nothing to pick.
                    JoinPoint point = Factory.makeJP(staticPart1, this, discountPriceRow, (Object) null);
                    Object[] state = {this, discountPriceRow, null, point};
                    AopAspect.aspectOf().setOnClickListenerAround(new CreateOrderView$AjcClosure3(state).linkClosureAndJoinPoint(4112), null);
                    discountPriceRow.setValue(getResources().getString(R.string.not_use_coupon));
                } else {
                    //判断是否有可用的优惠券
                    if(getUseAbleDiscountCoupon(mConfirmOrder.getCouponList())){
                        View.OnClickListener listener = (View v) ->{
                                startSelectCoupon();
                        };
                        JoinPoint point = Factory.makeJP(staticPart2, this, discountPriceRow, listener);
                        Object[] state = {this, discountPriceRow, listener, point};
                        AopAspect.aspectOf().setOnClickListenerAround(new CreateOrderView$AjcClosure5(state).linkClosureAndJoinPoint(4112), listener);
                        discountPriceRow.setValue(getResources().getString(R.string.select_coupon));
                    }else{
                        // Coupons exist but none meets its minimum spend, so the row is made inert
                        // in the same way as the no-coupon case.
                        JoinPoint point = Factory.makeJP(staticPart3, this, discountPriceRow, (Object) null);
                        Object[] state = {this, discountPriceRow, null, point};
                        AopAspect.aspectOf().setOnClickListenerAround(new CreateOrderView$AjcClosure7(state).linkClosureAndJoinPoint(4112), null);
                        discountPriceRow.setValue(getResources().getString(R.string.not_use_coupon));
                    }
                }
            }
            // With no coupon selected, the coupon amount counts as 0. The total is shown with two
            // decimals, so 12.5 becomes 12.50. The pay amount comes from the stored order, not
            // from this calculation.
            double amount = selectOrderCoupon == null ? 0 : selectOrderCoupon.getAmount();
            double totalAmount =  mConfirmOrder.getTotalDiscountPrice(amount);
            totalDiscountAmount.setText(String.format("%.02f", totalAmount));
            cartTotalPriceView.setPrice(mConfirmOrder.getPayAmount());
        } catch (Throwable thrown) {
            // Any Throwable from the block above is rethrown unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Each of these bodies performs the plain row.setOnClickListener call for one call site, and
     * is reached through the run of the matching closure.
     */
    static final void setOnClickListener_aroundBody0(CreateOrderView orderView, RowView row, View.OnClickListener listener,
            JoinPoint point) {
        row.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody2(CreateOrderView orderView, RowView row, View.OnClickListener listener,
            JoinPoint point) {
        row.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody4(CreateOrderView orderView, RowView row, View.OnClickListener listener,
            JoinPoint point) {
        row.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody6(CreateOrderView orderView, RowView row, View.OnClickListener listener,
            JoinPoint point) {
        row.setOnClickListener(listener);
    }

    @Override
    protected void initData() {
        // The context must be an ActivityResultCaller. AndroidX allows this registration only
        // before the host reaches the started state, so this view has to be set up while its
        // activity is being created.
        couponLauncher = ((ActivityResultCaller) getContext()).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result -> {
            Intent data = result.getData();
            // Only an OK result changes anything; a cancel keeps the current selection. An id of 0
            // means no coupon, which clears the selection and asks the host's view model to
            // recalculate with 0.
            if (result.getResultCode() == Activity.RESULT_OK) {
                long id = data.getLongExtra("selectCouponId", 0);
                if (id != 0) {
                    // A non-zero id is matched against the order's coupons. Each match selects
                    // that coupon and triggers a recalculation, and an id with no match changes
                    // nothing. The context must be a CreateOrderActivity.
                    for (OrderCoupon orderCoupon : mConfirmOrder.getCouponList()) {
                        if (orderCoupon.getId() == id) {
                            selectOrderCoupon = orderCoupon;
                            ((CreateOrderActivity) getContext()).discountViewModel.couponCalOrderAmount(mConfirmOrder.getOrderSn(),id);
                        }
                    }
                }else {
                    selectOrderCoupon = null;
                    ((CreateOrderActivity) getContext()).discountViewModel.couponCalOrderAmount(mConfirmOrder.getOrderSn(),0L);
                }
            }
        });
        remarksView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s!=null){
                    // Remarks are capped at 50 characters, so pasting 60 keeps the first 50 and
                    // shows a toast. The setText call fires this watcher again, but the length is
                    // then 50, so it does not repeat.
                    if(s.toString().length() > 50){
                        ToastUtils.showToast(R.string.remarkLimit);
                        remarksView.setText(s.toString().substring(0,50));
                    }
                }
            }
        });
    }

    private void startSelectCoupon() {
        // Does nothing until initData has registered the launcher.
        if (couponLauncher != null) {
            Intent intent = new Intent(getContext(), SelectCouponActivity.class);
            intent.putExtra("coupons", mConfirmOrder.getCouponList());
            // The current id is only sent when it is positive, in line with the result handler's
            // use of 0 for no coupon.
            if (selectOrderCoupon != null &&  selectOrderCoupon.getId()>0){
                intent.putExtra("selectCouponId", selectOrderCoupon.getId());
            }
            // The picker receives the same discountable total that getUseAbleDiscountCoupon
            // compares with each coupon's minimum spend.
            intent.putExtra("totalAmount", getEnableDiscountTotalAmount());
            couponLauncher.launch(intent);
        }
    }

    private double getEnableDiscountTotalAmount(){
        // Tax total plus package and delivery charges, minus the store discount; for example 100 +
        // 5 + 8 - 10 = 103.
        return mConfirmOrder.getTaxTotalAmount() + mConfirmOrder.getPackCharge() + mConfirmOrder.getDeliverCharge() - mConfirmOrder.getStoreDiscountAmount();
    }

    private void defaultSelectCoupon(List<OrderCoupon> coupons) {
        // Picks the coupon with the largest amount. The strict comparison keeps the first of equal
        // amounts. A list that CodeUtil.isEmpty rejects, or one with no amount above 0, leaves the
        // selection unchanged.
        if (!CodeUtil.isEmpty(coupons)) {
            float maxAmount = 0;
            for (OrderCoupon coupon : coupons) {
                if (maxAmount < coupon.getAmount()) {
                    maxAmount = coupon.getAmount();
                    selectOrderCoupon = coupon;
                }
            }
        }
    }

    public String getRemark(){
        // The remark is trimmed, so one made only of spaces comes back empty.
        return remarksView.getText().toString().trim();
    }

    public long getSelectCouponId() {
        // 0 stands for no coupon, the same value the result handler uses.
        if (selectOrderCoupon!=null){
            return selectOrderCoupon.getId();
        }
        return 0;
    }

    public void setTotalDiscountAmount(TextView totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public void setCartTotalPriceView(PriceView cartTotalPriceView) {
        this.cartTotalPriceView = cartTotalPriceView;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
