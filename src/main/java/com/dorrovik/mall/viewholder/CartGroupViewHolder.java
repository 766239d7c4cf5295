/*
 * Shows one store's group in the cart list: header with name, store type and online-pay tag, a
 * nested goods list, the group total and a pay button. Every setOnClickListener goes through
 * AopAspect's around advice, which gets a join point plus a closure whose run calls the matching
 * setOnClickListener_aroundBody method to do the real registration. setData stores the NetCart
 * both in the netCart field and in totalPriceView's tag, and updateTotalPrice, updateCheckAllState
 * and onClick read those, so setData must run first. The static TakeAwayCartView.isManagerMode
 * flag switches every part between checkout mode and delete mode.
 */
package com.dorrovik.mall.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.CartGoods;
import com.dorrovik.mall.entity.data.NetCart;
import com.dorrovik.mall.supermarket.ui.SuperClassifiActivity;
import com.dorrovik.mall.ui.GoodsDetailActivity;
import com.dorrovik.mall.ui.cart.CartGroupVRecyclerView;
import com.dorrovik.mall.ui.cart.CartView;
import com.dorrovik.mall.ui.cart.TakeAwayCartView;
import com.dorrovik.mall.ui.cart.TakeawayCartGroupVRecyclerView;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;
import com.dorrovik.mall.widgets.WxPayTagView;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CartGroupViewHolder extends RecyclerViewHolder<NetCart> implements View.OnClickListener {
    /**
     * Join point descriptors, built once by initJoinPoints in the static initializer and reused on
     * every bind; each pairs with one closure class.
     */
    private static JoinPoint.StaticPart staticPart0;
    private static JoinPoint.StaticPart staticPart1;
    private static JoinPoint.StaticPart staticPart2;
    private static JoinPoint.StaticPart staticPart3;
    private static JoinPoint.StaticPart staticPart4;
    private static JoinPoint.StaticPart staticPart5;
    @BindView(R.id.ckTitle)
    CheckBox groupCheckBox;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.groupDeleteCb)
    CheckBox groupDeleteCb;
    @BindView(R.id.priceView2)
    PriceView totalPriceView;
    @BindView(R.id.groupList)
    CartGroupVRecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name_del)
    TextView tv_name_del;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_name_del)
    LinearLayout ll_name_del;
    @BindView(R.id.tv_enter_shop)
    TextView tv_enter_shop;
    @BindView(R.id.settlementLayout)
    View settlementLayout;
    @BindView(R.id.bottomGap)
    View bottomGap;
    @BindView(R.id.store_type_layout)
    LinearLayout store_type_layout;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.storeTypeIcon)
    TextView storeTypeIcon;
    @BindView(R.id.ivPayType)
    WxPayTagView ivPayType;
    /**
     * Rebuilt on every setData; the two group checkbox listeners call notifyDataSetChanged on it,
     * so they depend on setData having run.
     */
    RecyclerViewAdapter<CartGoodsViewHolder, CartGoods> adapter;
    /**
     * The enclosing list, kept so removeSelfFromParent can notify its adapter.
     */
    TakeawayCartGroupVRecyclerView parent;
    /**
     * Found by id in the hosting activity; receives pay requests and is asked to recompute the
     * page-wide check state after group changes.
     */
    CartView cartView;

    static {
        initJoinPoints();
    }

    // Join point descriptors for the click listener calls routed through the tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("CartGroupViewHolder.java", CartGroupViewHolder.class);
        // staticPart0 describes the pay button registration. staticPart1 to staticPart5 describe, in
        // order, the group checkbox, the delete checkbox, enter shop, the name, and the name shown
        // in delete mode.
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                "android.view.View$OnClickListener", "l", "", "void"), 108);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.CheckBox",
                "android.view.View$OnClickListener", "l", "", "void"), 162);
        staticPart2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.CheckBox",
                "android.view.View$OnClickListener", "l", "", "void"), 170);
        staticPart3 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                "android.view.View$OnClickListener", "l", "", "void"), 178);
        staticPart4 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                "android.view.View$OnClickListener", "l", "", "void"), 188);
        staticPart5 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                "android.view.View$OnClickListener", "l", "", "void"), 198);
    }

    /**
     * Inflates view_cart_group and registers the pay listener once. The parent must be a
     * TakeawayCartGroupVRecyclerView whose context is an Activity; otherwise a cast throws inside
     * the try and rethrow passes the exception on unchanged.
     */
    public CartGroupViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_cart_group);
        try {
            // findViewById returns null when the activity's layout has no cartView; the pay,
            // checkbox and total paths all call this field.
            this.cartView = ((Activity) parent.getContext()).findViewById(R.id.cartView);
            this.parent = (TakeawayCartGroupVRecyclerView) parent;
            recyclerView.setParentRecyclerView((TakeawayCartGroupVRecyclerView) parent);
            // Uses getItemData at click time rather than a captured cart, so the button pays for
            // whichever group is bound when it is tapped.
            View.OnClickListener payListener = v -> {
                cartView.toPay(getItemData());
            };
            // The join point records this holder, btnPay and the listener; the advice gets the
            // closure and decides when the actual registration in setOnClickListener_aroundBody0
            // runs.
            JoinPoint payPoint = Factory.makeJP(staticPart0, this, btnPay, payListener);
            AopAspect.aspectOf().setOnClickListenerAround(new CartGroupViewHolder$AjcClosure1(
                    new Object[]{this, btnPay, payListener, payPoint}).linkClosureAndJoinPoint(4112), payListener);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The plain registration that CartGroupViewHolder$AjcClosure1 runs for the pay button; holder
     * and joinPoint are not used.
     */
    static final void setOnClickListener_aroundBody0(CartGroupViewHolder holder, TextView view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Runs on every bind, so the five click listeners and the goods adapter are replaced each time
     * rather than added to.
     */
    @Override
    public void setData(NetCart netCart) {
        try {
            // INVISIBLE keeps the row's space when supportOnlinePay is not 1; a Google-channel
            // build then forces GONE whatever the value.
            lin.setVisibility(netCart.getSupportOnlinePay() == 1 ? View.VISIBLE : View.INVISIBLE);
            if (AppUtils.isGoogleChannel(itemView.getContext())) {
                lin.setVisibility(View.GONE);
            }
            // TextUtils.isEmpty also catches null, so setPayName never receives null.
            ivPayType.setPayName(!TextUtils.isEmpty(netCart.getSupportOnlinePayName()) ? netCart.getSupportOnlinePayName() : "");
            store_type_layout.setVisibility(TextUtils.isEmpty(netCart.getSubTypeName())?View.GONE:View.VISIBLE);
            Log.e("getSupportOnlinePay", netCart.getSupportOnlinePay() + "---" + lin.getVisibility() + "---" + netCart.getName());
            if (!TextUtils.isEmpty(netCart.getSubTypeName())){
                storeTypeIcon.setText(netCart.getSubTypeName());
            }
            // Only the last group shows the bottom gap: with 3 groups in the DataStore cart list,
            // only absolute position 2 matches. The count comes from the global store, not from
            // this adapter.
            if (getAbsoluteAdapterPosition() == DataStore.getInstance().getNetCarts().getCartList().size() - 1) {
                bottomGap.setVisibility(View.VISIBLE);
            } else {
                bottomGap.setVisibility(View.GONE);
            }
            // A group with no products hides its whole row but is still bound by the rest of this
            // method.
            if (CodeUtil.isEmpty(netCart.getProductList())) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
            // Stored before the listeners because they, onClick and updateCheckAllState read this
            // field rather than getItemData.
            this.netCart = netCart;
            // Self-store groups show a fixed label in both name rows and hide the settlement bar;
            // other stores show their own name.
            if (netCart.isSelfStore()) {
                tv_name.setText(R.string.self_store);
                tv_name_del.setText(R.string.self_store);
                settlementLayout.setVisibility(View.GONE);
            } else {
                settlementLayout.setVisibility(View.VISIBLE);
                tv_name.setText(netCart.getName());
                tv_name_del.setText(netCart.getName());
            }
            // Exactly one of the two name rows is visible: the delete-mode row with groupDeleteCb
            // in manager mode, else the normal row.
            ll_name.setVisibility(TakeAwayCartView.isManagerMode ? View.GONE : View.VISIBLE);
            ll_name_del.setVisibility(TakeAwayCartView.isManagerMode ? View.VISIBLE : View.GONE);
            // Copies the box's checked state into every item through setCheckAll, redraws the
            // goods list, then lets cartView update the page-wide box.
            View.OnClickListener checkAllListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getItemData().setCheckAll(groupCheckBox.isChecked());
                    adapter.notifyDataSetChanged();
                    cartView.updateCheckAllState();
                }
            };
            JoinPoint checkAllPoint = Factory.makeJP(staticPart1, this, groupCheckBox, checkAllListener);
            AopAspect.aspectOf().setOnClickListenerAround(new CartGroupViewHolder$AjcClosure3(
                    new Object[]{this, groupCheckBox, checkAllListener, checkAllPoint}).linkClosureAndJoinPoint(4112), checkAllListener);
            // Same flow as checkAllListener, but for the delete selection used in manager mode.
            View.OnClickListener deleteAllListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getItemData().setDeleteCheckAll(groupDeleteCb.isChecked());
                    adapter.notifyDataSetChanged();
                    cartView.updateCheckAllState();
                }
            };
            JoinPoint deleteAllPoint = Factory.makeJP(staticPart2, this, groupDeleteCb, deleteAllListener);
            AopAspect.aspectOf().setOnClickListenerAround(new CartGroupViewHolder$AjcClosure5(
                    new Object[]{this, groupDeleteCb, deleteAllListener, deleteAllPoint}).linkClosureAndJoinPoint(4112), deleteAllListener);
            // Type 1 opens the supermarket category screen with 0; any other type opens the store
            // page by storeId. The two name listeners below repeat this rule.
            View.OnClickListener enterShopListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (netCart.getType() == 1) {
                        SuperClassifiActivity.start(itemView.getContext(), 0L);
                    } else {
                        ShopActivity.start(itemView.getContext(), ((NetCart) netCart).getStoreId());
                    }
                }
            };
            // Enter-shop, name and delete-mode name each get their own join point and closure (7,
            // 9 and 11), so the advice sees each registration apart.
            JoinPoint enterShopPoint = Factory.makeJP(staticPart3, this, tv_enter_shop, enterShopListener);
            AopAspect.aspectOf().setOnClickListenerAround(new CartGroupViewHolder$AjcClosure7(
                    new Object[]{this, tv_enter_shop, enterShopListener, enterShopPoint}).linkClosureAndJoinPoint(4112), enterShopListener);
            View.OnClickListener nameListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (netCart.getType() == 1) {
                        SuperClassifiActivity.start(itemView.getContext(), 0L);
                    } else {
                        ShopActivity.start(itemView.getContext(), ((NetCart) netCart).getStoreId());
                    }
                }
            };
            JoinPoint namePoint = Factory.makeJP(staticPart4, this, tv_name, nameListener);
            AopAspect.aspectOf().setOnClickListenerAround(new CartGroupViewHolder$AjcClosure9(
                    new Object[]{this, tv_name, nameListener, namePoint}).linkClosureAndJoinPoint(4112), nameListener);
            View.OnClickListener nameDelListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (netCart.getType() == 1) {
                        SuperClassifiActivity.start(itemView.getContext(), 0L);
                    } else {
                        ShopActivity.start(itemView.getContext(), ((NetCart) netCart).getStoreId());
                    }
                }
            };
            JoinPoint nameDelPoint = Factory.makeJP(staticPart5, this, tv_name_del, nameDelListener);
            AopAspect.aspectOf().setOnClickListenerAround(new CartGroupViewHolder$AjcClosure11(
                    new Object[]{this, tv_name_del, nameDelListener, nameDelPoint}).linkClosureAndJoinPoint(4112), nameDelListener);
            // mPosition is the base holder's position, handed to the nested list before its new
            // adapter is attached.
            recyclerView.setPosition(mPosition);
            // A new goods adapter is built on each bind from this holder, the product list and the
            // cart.
            adapter = new CartGroupViewHolder$GoodsAdapter(this, netCart.getProductList(), netCart);
            recyclerView.setAdapter(adapter);
            // updateTotalPrice reads the cart from this tag, so the tag has to be set before the
            // call on the next line.
            totalPriceView.setTag(netCart);
            updateTotalPrice();
        } catch (Throwable t) {
            // Passes any Throwable on unchanged, checked ones included.
            throw rethrow(t);
        }
    }

    /**
     * The registration body that CartGroupViewHolder$AjcClosure3 runs for the group checkbox.
     */
    static final void setOnClickListener_aroundBody2(CartGroupViewHolder holder, CheckBox box,
            View.OnClickListener listener, JoinPoint joinPoint) {
        box.setOnClickListener(listener);
    }

    /**
     * The registration body that CartGroupViewHolder$AjcClosure5 runs for the delete checkbox.
     */
    static final void setOnClickListener_aroundBody4(CartGroupViewHolder holder, CheckBox box,
            View.OnClickListener listener, JoinPoint joinPoint) {
        box.setOnClickListener(listener);
    }

    /**
     * The registration body that CartGroupViewHolder$AjcClosure7 runs for the enter-shop label.
     */
    static final void setOnClickListener_aroundBody6(CartGroupViewHolder holder, TextView view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * The registration body that CartGroupViewHolder$AjcClosure9 runs for the store name.
     */
    static final void setOnClickListener_aroundBody8(CartGroupViewHolder holder, TextView view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * The registration body that CartGroupViewHolder$AjcClosure11 runs for the delete-mode store
     * name.
     */
    static final void setOnClickListener_aroundBody10(CartGroupViewHolder holder, TextView view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Posting with a 100 ms delay on the item view means the refresh runs after the current amount
     * callback has returned. If that change left the group with no products, the group removes
     * itself from the parent list.
     */
    AmountView.OnAmountChangeListener mAmountChangeListener = new AmountView.OnAmountChangeListener() {
        @Override
        public void onAmountChange(AmountView view, int amount) {
            itemView.postDelayed(() -> {
                updateTotalPrice();
                if (CodeUtil.isEmpty(netCart.getProductList())) {
                    removeSelfFromParent();
                }
            },100);
        }
    };

    CartGoodsViewHolder holder;

    /**
     * Sets the total and the pay button from the cart in totalPriceView's tag, then syncs the
     * group and page check boxes. Any Exception is printed and swallowed, so a failed refresh
     * leaves the old state on screen.
     */
    final void updateTotalPrice() {
        try {
            NetCart netCart = (NetCart) totalPriceView.getTag();
            // Delete mode hides pay and enter-shop and shows the total of items marked for
            // deletion; a null tag skips only the price.
            if (TakeAwayCartView.isManagerMode) {
                btnPay.setVisibility(View.GONE);
                tv_enter_shop.setVisibility(View.GONE);
                if (netCart != null) {
                    double price = netCart.getDeleteCheckTotal();
                    totalPriceView.setPrice(price);
                }
            } else {
                btnPay.setVisibility(View.VISIBLE);
                if (netCart != null) {
                    double price = netCart.getCheckTotal();
                    totalPriceView.setPrice(price);
                    // Three cases by checked total: 0 or less disables pay; below leastOrderCost
                    // shows the shortfall, e.g. minimum 20 and total 15 puts the formatted 5 into
                    // still_need; otherwise pay is enabled only when getCheckNum is above 0.
                    if (price <= 0) {
                        btnPay.setEnabled(false);
                        btnPay.setText(R.string.to_settlement);
                    } else if (price < netCart.getLeastOrderCost()) {
                        btnPay.setEnabled(false);
                        btnPay.setText(itemView.getResources().getString(R.string.still_need, PriceFormatUtil.format(netCart.getLeastOrderCost() - price)));
                    } else {
                        int checkNum = getItemData().getCheckNum();
                        btnPay.setEnabled(checkNum > 0);
                        btnPay.setText(R.string.to_settlement);
                    }
                    // Checked after the price cases, so these win: status not 1 gives
                    // merchant_close, otherwise orderStatus not 1 gives stop_settlement. Both set
                    // the shown price to 0, disable pay and hide enter-shop.
                    if (netCart.getStatus() != 1) {
                        totalPriceView.setPrice(0.0);
                        btnPay.setEnabled(false);
                        btnPay.setText(R.string.merchant_close);
                        tv_enter_shop.setVisibility(View.GONE);
                    } else if (netCart.getOrderStatus() != 1) {
                        totalPriceView.setPrice(0.0);
                        btnPay.setEnabled(false);
                        btnPay.setText(R.string.stop_settlement);
                        tv_enter_shop.setVisibility(View.GONE);
                    } else {
                        tv_enter_shop.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Runs in both modes and even when the tag is null; updateCheckAllState then reads the
            // netCart field.
            updateCheckAllState();
            cartView.updateCheckAllState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only by setData and null before the first bind, so onClick and updateCheckAllState need
     * a bind first.
     */
    private NetCart netCart;

    /**
     * Opens the detail screen for the id in the clicked view's tag, which must be a Long. Self
     * stores use GoodsDetailActivity and other stores use DishesDetailActivity.
     */
    @Override
    public void onClick(View v) {
        if (netCart.isSelfStore()) {
            GoodsDetailActivity.start(v.getContext(), (Long) v.getTag());
        } else {
            DishesDetailActivity.start(v.getContext(), (Long) v.getTag());
        }
    }

    /**
     * Copies the model's all-checked flags onto the boxes. In normal mode the group box is
     * unchecked and disabled whenever store status or order status is not 1, the same cases in
     * which updateTotalPrice disables pay.
     */
    public void updateCheckAllState() {
        if (TakeAwayCartView.isManagerMode) {
            boolean isAllChecked = getItemData().isCheckDeleteAll();
            groupDeleteCb.setChecked(isAllChecked);
            groupDeleteCb.setEnabled(true);
        } else {
            boolean isAllChecked = getItemData().isCheckAll();
            groupCheckBox.setChecked(isAllChecked && netCart.getStatus() == 1 && netCart.getOrderStatus() == 1);
            groupCheckBox.setEnabled(!(netCart.getStatus() != 1 || netCart.getOrderStatus() != 1));
        }
    }

    /**
     * Reports removal at this holder's position, then marks the range from the parent's click
     * index with the adapter's item count as changed, so those rows rebind.
     */
    private void removeSelfFromParent() {
        parent.getAdapter().notifyItemRemoved(mPosition);
        parent.getAdapter().notifyItemRangeChanged(parent.getClickIndex(), parent.getAdapter().getItemCount());
    }

    // Rethrows anything raised by the around advice without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
