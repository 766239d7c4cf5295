/*
 * Drives the bottom cart bar of a shop screen. It shows the item-count bubble, package charge,
 * total and a minimum-order tip for one shop's cart, and can expand into a list of the cart's
 * goods. The host passes in the shop with setShop and the cart with setData or setEmpty, plus the
 * view model and the required-item lists; setTotalPrice wires the pay button once a shop is set. A
 * pay tap first checks that at least one required item is in the cart, and if none is, shows a
 * dialog that leads to the shop's required section. When the check passes, the shop is fetched
 * again and the shop live data observer sets the cart status and hands the cart to the order
 * helper.
 */
package com.dorrovik.mall.ui.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.CartDelete;
import com.dorrovik.mall.entity.data.CartGoods;
import com.dorrovik.mall.entity.data.DeliveredGoods;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.entity.data.NetCart;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.ui.cart.GenerateOrderHelper;
import com.dorrovik.mall.ui.dialog.RequiredProductDialog;
import com.dorrovik.mall.viewholder.ShopCartGoodsViewHolder;
import com.dorrovik.mall.vm.CartViewModel;
import com.dorrovik.mall.widgets.PriceView;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.ActivityCollector;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.widget.MGConstraintLayout;
import com.lanriza.kit.widget.VRecyclerView;

import java.util.List;

public class ShopCartView extends MGConstraintLayout {
    @BindView(R.id.cleanCartView)
    View cleanCartView;
    @BindView(R.id.to_main)
    Button to_main;
    @BindView(R.id.boxView)
    ImageView boxView;
    @BindView(R.id.bubbleView)
    TextView bubbleView;
    @BindView(R.id.cartRecyclerView)
    VRecyclerView recyclerView;
    @BindView(R.id.cartLayout)
    View cartLayout;
    @BindView(R.id.packageView)
    PriceView packageView;
    @BindView(R.id.totalPriceView)
    PriceView totalPriceView;
    @BindView(R.id.tv_pay)
    TextView btnPay;
    @BindView(R.id.tv_full_tip)
    TextView tv_full_tip;
    @BindView(R.id.showDetailView)
    View showDetailView;
    @BindView(R.id.rootLayout)
    View rootLayout;
    @BindView(R.id.btn_pay_layout)
    ConstraintLayout btn_pay_layout;
    @BindView(R.id.ivDeliverIcon)
    ImageView ivDeliverIcon;
    /**
     * Cart currently shown; it stays null until setData runs, and the detail toggle and the shop
     * observer check for null before using it.
     */
    private NetCart netCart;
    /**
     * Kept in a field so that the same instance can be removed from the add-cart event bus and
     * added back again.
     */
    private Observer observer;
    /**
     * Shop set by setShop. Type 1 sends a pay tap to selfSupport and makes the back button finish
     * the host activity; its least order cost drives the tip.
     */
    private Shop shop;
    @BindView(R.id.rl_payTogetherTip)
    RelativeLayout rl_payTogetherTip;
    @BindView(R.id.tv_payTogetherTip)
    TextView tv_payTogetherTip;
    private AnimationDrawable anim;

    public ShopCartView(Context context) {
        super(context);
    }

    public ShopCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShopCartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_bottom;
    }

    /**
     * Built on the first setData call and reused on later calls, which only swap its data.
     */
    RecyclerViewAdapter<ShopCartGoodsViewHolder, CartGoods> adapter;
    CartViewModel cartViewModel;
    // set in initData, which runs from the super constructor before field initializers
    private ShopViewModel payViewModel;

    public String getRequiredName() {
        return requiredName;
    }

    public void setRequiredName(String requiredName) {
        this.requiredName = requiredName;
    }

    /**
     * Inserted into the "not added" dialog text through String.format.
     */
    private String requiredName = "";

    public int getRequiredPosition() {
        return requiredPosition;
    }

    /**
     * Posted on the required_item bus when the dialog's OK leads back to an already open shop
     * screen.
     */
    private int requiredPosition = 0;

    public List<Dishes> getDishesList() {
        return dishesList;
    }

    public void setDishesList(List<Dishes> dishesList) {
        this.dishesList = dishesList;
    }

    /**
     * Required dishes checked for type 1 shops; when it is null or empty, the check is skipped and
     * checkout starts at once.
     */
    private List<Dishes> dishesList;

    public void setRequiredPosition(int requiredPosition) {
        this.requiredPosition = requiredPosition;
    }

    public List<DeliveredGoods> getRequiredList() {
        return requiredList;
    }

    public void setRequiredList(List<DeliveredGoods> requiredList) {
        this.requiredList = requiredList;
    }

    /**
     * Required goods checked for shops of other types, with the same rule as dishesList.
     */
    private List<DeliveredGoods> requiredList;

    @Override
    protected void initData() {
        // pay() fetches the shop afresh; its answer sets the cart status before paying. An order
        // status of 0 gives status 2. Otherwise a business status of exactly 1 gives 1, and any
        // other value gives 0.
        payViewModel = new ShopViewModel();
        payViewModel.getShopLiveData().observeForever(new Observer<Shop>() {
            @Override
            public void onChanged(Shop shop) {
                // A shop reply that arrives before any cart is set is dropped, so no checkout
                // starts.
                if (netCart == null) {
                    return;
                }
                if (shop.getStoreOrderStatus() == 0) {
                    netCart.setStatus(2);
                } else {
                    if (shop.getStoreBusinessStatus() != 1)
                        netCart.setStatus(0);
                    else
                        netCart.setStatus(1);
                }
                // Checkout continues straight from here, so each shop reply this observer receives
                // opens the order flow.
                toPay();
            }
        });

        bubbleView.setVisibility(GONE);
        showDetailView.setOnClickListener(v -> {
            // The server cart is requested on every tap, even when the local cart is empty and
            // nothing toggles.
            DataStore.getInstance().requestTakeAwayServerCart(null);
            if (netCart == null || netCart.isEmpty()) return;
            if (cartLayout.getVisibility() == View.VISIBLE) {
                hideCartDetail();
            } else {
                showCartDetail();
            }
        });
        // Tapping outside the list area collapses the detail.
        rootLayout.setOnClickListener(v -> hideCartDetail());

        cleanCartView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is dismissed in both the success and the error branch.
                LoadingDialog.show((FragmentActivity) getContext(), true);
                DataStore.getInstance().getNetCarts().clean(netCart, new ZSubscriber<CartDelete>() {
                    @Override
                    public void accept(CartDelete aBoolean) throws Throwable {
                        LoadingDialog.dismiss((Activity) getContext());
                        // Only the local product list is cleared; the total count is then read
                        // again from DataStore and posted so that cart badges update.
                        netCart.getProductList().clear();
                        cartViewModel.getCartCountLiveData().post(DataStore.getInstance().getTotalCartCount());
                        ToastUtils.showSuccessToast(getResources().getString(R.string.delete_cart_success));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LoadingDialog.dismiss((Activity) getContext());
                    }
                });
            }
        });

        // Shown only when more than one cart exists; a tap opens the main screen and asks it to
        // switch to the cart.
        rl_payTogetherTip.setOnClickListener(v -> {
            MainActivity.start(getContext());
            LiveDataBus.get().with("jump_to_cart").postValue("");
        });

        to_main.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 shops go back by finishing the host activity; other shops open the main
                // screen and post jump_to_main.
                if (shop != null && shop.getType() == 1) {
                    Activity context = (Activity) getContext();
                    context.finish();
                } else {
                    MainActivity.start(getContext());
                    LiveDataBus.get().with("jump_to_main", String.class).postValue(null);
                }
            }
        });

        tv_payTogetherTip.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_payTogetherTip.setSingleLine(true);
        // A marquee scrolls only while the TextView is selected, so selection and single-line mode
        // are both needed here.
        tv_payTogetherTip.setSelected(true);
        tv_payTogetherTip.setFocusable(true);
        tv_payTogetherTip.setFocusableInTouchMode(true);

        if (observer == null) {
            observer = new Observer() {
                @Override
                public void onChanged(Object o) {
                    // The animated drawable is set again on each event, because setData and
                    // setEmpty replace the background with static icons.
                    ivDeliverIcon.setBackground(getResources().getDrawable(R.drawable.add_cart_anim));
                    anim = (AnimationDrawable) ivDeliverIcon.getBackground();
                    if (!anim.isRunning()) {
                        anim.start();
                    }
                }
            };
        }
        // Removing before adding keeps a single registration, since onAttachedToWindow registers
        // the same observer again.
        LiveEventBus.get("LIVE_EVENT_ADD_CART").removeObserver(observer);
        LiveEventBus.get("LIVE_EVENT_ADD_CART").observeForever(observer);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (observer != null) {
            LiveEventBus.get("LIVE_EVENT_ADD_CART").removeObserver(observer);
            LiveEventBus.get("LIVE_EVENT_ADD_CART").observeForever(observer);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (observer != null) {
            // Unregistered on detach so that the event bus stops calling into a view that is no
            // longer shown.
            LiveEventBus.get("LIVE_EVENT_ADD_CART").removeObserver(observer);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Checkout of this shop's cart (the cart tab's single-shop checkout), after the shop's current
     * state has been fetched.
     */
    private void pay() {
        // Without a shop nothing is requested, so the tap has no effect.
        if (shop != null) {
            payViewModel.requestShopDetail(shop.getId());
        }
    }

    public void toPay() {
        // Every product is marked checked so that toSinglePay receives the whole cart. netCart
        // must be set; the shop observer, which calls this, returns early when it is null.
        for (int i = 0; i < netCart.getProductList().size(); i++) {
            netCart.getProductList().get(i).setCheck(true);
        }
        GenerateOrderHelper.getInstance().toSinglePay(getContext(), netCart);
    }

    public void setEmpty() {
        bubbleView.setVisibility(GONE);
        // setTotalPrice also installs the pay listener again when a shop is set.
        setTotalPrice(0, 0);
        hideCartDetail();
        ivDeliverIcon.setBackground(getResources().getDrawable(R.drawable.ic_cart_deliver_normal));
    }

    public void setData(NetCart netCart) {
        this.netCart = netCart;
        bubbleView.setVisibility(VISIBLE);
        bubbleView.setText(String.valueOf(netCart.getCount()));
        packageView.setPrice(netCart.getPackageCharge());
        Logger.e("netCartCount>>" + netCart.getCount());
        ivDeliverIcon.setBackground(getResources().getDrawable(R.drawable.ic_cart_deliver_close));
        // The goods total plus the package charge is shown; passing the charge separately lets
        // setTotalPrice compare goods alone against the minimum.
        setTotalPrice(netCart.getTotal() + netCart.getPackageCharge(), netCart.getPackageCharge());
        if (adapter == null) {
            adapter = new RecyclerViewAdapter<ShopCartGoodsViewHolder, CartGoods>(netCart.getProductList()) {

                @Override
                public void onBindViewHolder(ShopCartGoodsViewHolder holder, int position) {
                    // Merchant id and view model are given to the holder before super binds it.
                    // The id comes from the cart passed to setData when the adapter was built.
                    holder.setMerchantId(netCart.getMerchantId());
                    holder.setCartViewModel(cartViewModel);
                    super.onBindViewHolder(holder, position);
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            // Later carts only replace the list and refresh every row.
            adapter.setDatas(netCart.getProductList());
            adapter.notifyDataSetChanged();
        }
        isShowPayTogetherTip();
    }

    public void showCartDetail() {
        // Changing the height makes the bar fill its parent so the list has room; hideCartDetail
        // shrinks it back to the bar's own size.
        getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
        cartLayout.setVisibility(View.VISIBLE);
    }

    public void hideCartDetail() {
        getLayoutParams().height = FrameLayout.LayoutParams.WRAP_CONTENT;
        cartLayout.setVisibility(View.GONE);
    }

    public void setCartViewModel(CartViewModel cartViewModel) {
        this.cartViewModel = cartViewModel;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
        // Resetting the price here installs the pay listener now that a shop exists.
        setTotalPrice(0, 0);
    }

    private void setTotalPrice(double totalPrice, double packagePrice) {
        totalPriceView.setPrice(totalPrice);
        // With no shop, only the price is shown; the listener and tip stay as they were.
        if (shop == null) return;
        btn_pay_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions from the required checks are swallowed, so a failing tap does nothing
                // visible.
                try {
                    if (shop != null && shop.getType() == 1)
                        selfSupport();
                    else nonSelfOperated();
                } catch (Exception ignored) {
                }
            }
        });

        // The goods amount is totalPrice minus packagePrice. Example: goods 15 and package 2
        // arrive as 17 and 2; against a minimum of 20, 15 is short, so the tip shows 20 - 17 + 2 =
        // 5. setShop's (0, 0) shows the whole minimum, or hides the tip when the minimum is 0.
        if ((totalPrice - packagePrice) >= shop.getLeastOrderCost()) {
            tv_full_tip.setVisibility(GONE);
        } else {
            tv_full_tip.setVisibility(VISIBLE);
            String still_need = getResources().getString(R.string.still_need, PriceFormatUtil.format(shop.getLeastOrderCost() - totalPrice + packagePrice));
            tv_full_tip.setText(still_need);
        }
    }

    public void selfSupport() {
        boolean flag = false;
        // With no required dishes configured, checkout starts at once.
        if (dishesList == null || dishesList.size() <= 0) {
            pay();
            return;
        }
        // With no cart, flag stays false and the dialog is shown.
        if (netCart != null) {
            for (Dishes dishes : dishesList) {
                for (CartGoods cartGoods : netCart.getProductList()) {
                    if (dishes.getId() == cartGoods.getProductId()) {
                        flag = true;
                        // break leaves only the inner loop and the outer loop keeps going, but
                        // flag never resets. Any single match passes: required {3, 8} against cart
                        // {8} gives true.
                        break;
                    }
                }
            }
        }

        if (!flag) {
            RequiredProductDialog requiredProductLayout = new RequiredProductDialog(getContext(), R.layout.dialog_required_product, false);
            requiredProductLayout.setContent(String.format(getContext().getString(R.string.not_added), requiredName));
            requiredProductLayout.setOkClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // When no shop screen is open, one is started for this shop, the current
                        // screen is closed, and a static flag tells the supermarket dishes
                        // fragment to jump to the required item.
                        if (!ActivityCollector.isActivityExist(ShopActivity.class)) {
                            ShopActivity.start(getContext(), shop.getId());
                            Activity context = (Activity) getContext();
                            context.finish();
                            AllDishesSupermarketFragment.isJumpRequired = true;
                        } else {
                            // When a shop screen is already open, any other screen is closed and
                            // the bus events ask the shop screen to close its overlays and scroll
                            // to requiredPosition.
                            if (!(getContext() instanceof ShopActivity)) {
                                Activity context = (Activity) getContext();
                                context.finish();
                            }
                            LiveDataBus.get().with("finish_activity", String.class).postValue("");
                            LiveDataBus.get().with("required_item", Integer.class).postValue(requiredPosition);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            requiredProductLayout.show();
        } else {
            pay();
        }
    }

    /**
     * Same as selfSupport, but it checks requiredList and sets AllDishesFragment's jump flag.
     */
    public void nonSelfOperated() {
        boolean flag = false;
        if (requiredList == null || requiredList.size() <= 0) {
            pay();
            return;
        }
        if (netCart != null) {
            for (DeliveredGoods deliveredGoods : requiredList) {
                for (CartGoods cartGoods : netCart.getProductList()) {
                    if (deliveredGoods.getId() == cartGoods.getProductId()) {
                        flag = true;
                        break;
                    }
                }
            }
        }

        if (!flag) {
            RequiredProductDialog requiredProductLayout = new RequiredProductDialog(getContext(), R.layout.dialog_required_product, false);
            requiredProductLayout.setContent(String.format(getContext().getString(R.string.not_added), requiredName));
            requiredProductLayout.setOkClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Same routing as in selfSupport, using AllDishesFragment's flag.
                        if (!ActivityCollector.isActivityExist(ShopActivity.class)) {
                            ShopActivity.start(getContext(), shop.getId());
                            Activity context = (Activity) getContext();
                            context.finish();
                            AllDishesFragment.isJumpRequired = true;
                        } else {
                            if (!(getContext() instanceof ShopActivity)) {
                                Activity context = (Activity) getContext();
                                context.finish();
                            }
                            LiveDataBus.get().with("finish_activity", String.class).postValue("");
                            LiveDataBus.get().with("required_item", Integer.class).postValue(requiredPosition);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            requiredProductLayout.show();
        } else {
            pay();
        }
    }

    /**
     * Only true has an effect; false leaves the bar as it is.
     */
    public void setBusy(boolean flag) {
        if (flag) {
            tv_full_tip.setVisibility(View.GONE);
            btnPay.setText(getContext().getString(R.string.stop_settlement2));
            // The next setTotalPrice call, through setData, setEmpty or setShop, installs the
            // listener again but does not change the button text back.
            btn_pay_layout.setOnClickListener(null);
        }
    }

    private void isShowPayTogetherTip() {
        // Counts every cart held by DataStore, not just this shop's.
        if ((DataStore.getInstance().getNetCarts().getCartList().size() > 1)) {
            rl_payTogetherTip.setVisibility(VISIBLE);
        } else {
            rl_payTogetherTip.setVisibility(GONE);
        }
    }

}
