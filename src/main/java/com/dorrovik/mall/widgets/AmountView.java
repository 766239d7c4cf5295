package com.dorrovik.mall.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dorrovik.mall.R;
import com.dorrovik.mall.account.OnLoginClickListener;
import com.dorrovik.mall.data.Constant;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.CartGoods;
import com.dorrovik.mall.entity.data.CartGoodsList;
import com.dorrovik.mall.entity.data.Goods;
import com.dorrovik.mall.entity.data.NetCarts;
import com.dorrovik.mall.sku.Sku;
import com.dorrovik.mall.ui.SkuDialogProvider;
import com.dorrovik.mall.ui.shop.SkuDialog;
import com.dorrovik.mall.vm.CartViewModel;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Quantity stepper ("-  n  +") that adds dishes to and removes them from the takeaway cart
 * ({@link DataStore#getNetCarts()}), which syncs the change to the server.
 * <p>
 * Two bindings:
 * <ul>
 * <li>{@link #bindGoods}: a product row or detail page. The number is the product's total quantity
 * in its shop's cart. "+" adds one unit of a single-SKU product, or opens the SKU dialog (through a
 * {@link SkuDialogProvider} host, else {@link SkuDialog}) when the product has several SKUs or
 * option tags; "-" removes one unit of the most recently added line of the product.</li>
 * <li>{@link #bindCartGoods}: one cart line; "+"/"-" change that line.</li>
 * </ul>
 * The view refreshes itself whenever the cart count channel ({@link Constant#CART_COUNT_UPDATE})
 * fires, and tells {@link OnAmountChangeListener}s about each change made through it.
 */
public class AmountView extends LinearLayout {

    /**
     * Told after a tap changed the amount; amount 0 means the product or line left the cart.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(AmountView view, int amount);
    }

    private TextView mDecreaseView;
    private TextView mAmountView;
    private TextView mIncreaseView;

    private CartViewModel mCartViewModel;
    private Goods mGoods;
    private CartGoods mCartGoods;
    /** keep "-" and the number visible at 0 (detail page) */
    private boolean mAlwaysShowAmount;
    private boolean mInCart;
    private int mAmount;
    private final List<OnAmountChangeListener> mListeners = new ArrayList<>();

    private final Observer<Integer> mCartCountObserver = count -> refresh();

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(22);

        mDecreaseView = new TextView(getContext());
        mDecreaseView.setBackgroundResource(R.drawable.ic_decrease);
        addView(mDecreaseView, new LayoutParams(size, size));

        mAmountView = new TextView(getContext());
        mAmountView.setGravity(Gravity.CENTER);
        mAmountView.setMinWidth(dp(28));
        mAmountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mAmountView.setTextColor(Color.parseColor("#111111"));
        addView(mAmountView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mIncreaseView = new TextView(getContext());
        mIncreaseView.setText("+");
        mIncreaseView.setGravity(Gravity.CENTER);
        mIncreaseView.setTextColor(Color.WHITE);
        mIncreaseView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        GradientDrawable plus = new GradientDrawable();
        plus.setShape(GradientDrawable.OVAL);
        plus.setColor(Color.parseColor("#FFC300"));
        mIncreaseView.setBackground(plus);
        addView(mIncreaseView, new LayoutParams(size, size));

        mIncreaseView.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View view) {
                onIncrease();
            }
        });
        mDecreaseView.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View view) {
                onDecrease();
            }
        });
        setAmountText(0);
    }

    /**
     * Binds a product. alwaysShowAmount keeps "-" and the number visible while the product is not
     * in the cart (used by the dish detail page).
     */
    public void bindGoods(CartViewModel cartViewModel, Goods goods, boolean alwaysShowAmount) {
        mCartViewModel = cartViewModel;
        mGoods = goods;
        mCartGoods = null;
        mAlwaysShowAmount = alwaysShowAmount;
        refresh();
    }

    /**
     * Binds one cart line.
     */
    public void bindCartGoods(CartViewModel cartViewModel, CartGoods cartGoods) {
        mCartViewModel = cartViewModel;
        mCartGoods = cartGoods;
        mGoods = null;
        refresh();
    }

    /**
     * Shows the number; at 0 the "-" and the number are hidden unless the view is in the cart or in
     * always-show mode.
     */
    public void setAmountText(int amount) {
        mAmount = Math.max(0, amount);
        mAmountView.setText(String.valueOf(mAmount));
        boolean show = mAmount > 0 || mInCart || mAlwaysShowAmount;
        mDecreaseView.setVisibility(show ? VISIBLE : INVISIBLE);
        mAmountView.setVisibility(show ? VISIBLE : INVISIBLE);
        mDecreaseView.setBackgroundResource(mAmount > 0 ? R.drawable.ic_decrease : R.drawable.ic_decrease_unable);
    }

    /**
     * Registers a listener once; binding the same holder again does not add it twice.
     */
    public void addListener(OnAmountChangeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setInCart(boolean inCart) {
        mInCart = inCart;
        setAmountText(mAmount);
    }

    /**
     * True when no more units may be added: the bound cart line says so, or the product already
     * holds its maximum number in the cart.
     */
    public boolean isOutOfNumber() {
        if (mCartGoods != null) {
            return mCartGoods.isOutOfNumber();
        }
        if (mGoods != null) {
            int max = mGoods.getMaxNumber();
            return max > 0 && mAmount >= max;
        }
        return false;
    }

    /**
     * Re-reads the amount from the cart.
     */
    private void refresh() {
        if (mCartGoods != null) {
            setAmountText(mCartGoods.getQuantity());
        } else if (mGoods != null) {
            CartGoodsList list = getCartLines();
            setAmountText(list == null ? 0 : list.getQuantity());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LiveEventBus.get(Constant.CART_COUNT_UPDATE, Integer.class).observeForever(mCartCountObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        LiveEventBus.get(Constant.CART_COUNT_UPDATE, Integer.class).removeObserver(mCartCountObserver);
        super.onDetachedFromWindow();
    }

    private NetCarts getNetCarts() {
        return DataStore.getInstance().getNetCarts();
    }

    private CartViewModel getCartViewModel() {
        if (mCartViewModel == null) {
            mCartViewModel = new CartViewModel();
        }
        return mCartViewModel;
    }

    /**
     * The cart lines of the bound product (all SKUs), or null when none.
     */
    private CartGoodsList getCartLines() {
        if (mGoods == null) {
            return null;
        }
        CartGoodsList list = DataStore.getInstance().getTakeAwayCartGoods(mGoods.getStoreId(), mGoods.getId());
        if ((list == null || list.isEmpty()) && mGoods.getStoreId() != 0) {
            // the product may sit in a cart keyed by another store id
            list = DataStore.getInstance().getTakeAwayCartGoods(0, mGoods.getId());
        }
        return list;
    }

    private void onIncrease() {
        if (mCartGoods != null) {
            int max = mCartGoods.getMaxNumber();
            if (max > 0 && mCartGoods.getQuantity() >= max) {
                ToastUtils.showToast(getContext().getString(R.string.over_max, mCartGoods.getProductName(), max));
                return;
            }
            getNetCarts().addToTakeAwayCart(getCartViewModel(), mCartGoods.getStoreId(), mCartGoods.getMerchantId(), mCartGoods, 1);
            afterChange(mCartGoods.getQuantity());
            return;
        }
        if (mGoods == null) {
            return;
        }
        if (mGoods.getSkuList() == null || mGoods.getSkuList().isEmpty()) {
            ToastUtils.showFailToast(R.string.lost_sku);
            return;
        }
        if (!mGoods.isSingleSku()) {
            showSkuDialog();
            return;
        }
        addSku(mGoods.getSkuList().get(0), 1, null, null);
    }

    private void onDecrease() {
        if (mCartGoods != null) {
            afterChange(decreaseLine(mCartGoods));
            return;
        }
        CartGoodsList list = getCartLines();
        if (list == null || list.isEmpty()) {
            setAmountText(0);
            return;
        }
        List<CartGoods> lines = list.getCartGoodsList();
        // several SKU lines: the most recently added one goes first
        decreaseLine(lines.get(lines.size() - 1));
        CartGoodsList after = getCartLines();
        afterChange(after == null ? 0 : after.getQuantity());
    }

    /**
     * Removes one unit of a cart line, or the whole line when it would fall under its minimum.
     * Returns the line's new quantity.
     */
    private int decreaseLine(CartGoods line) {
        int minNumber = Math.max(1, line.getMinNumber());
        if (line.getQuantity() - 1 < minNumber) {
            getNetCarts().deleteFromCart(getCartViewModel(), line);
            return 0;
        }
        getNetCarts().addToTakeAwayCart(getCartViewModel(), line.getStoreId(), line.getMerchantId(), line, -1);
        return line.getQuantity();
    }

    /**
     * Adds count units of a SKU of the bound product (at least its minimum number for a first add).
     */
    private void addSku(Sku sku, int count, String optionTagIds, List<String> attrValues) {
        if (sku == null) {
            ToastUtils.showFailToast(R.string.lost_sku);
            return;
        }
        CartGoods line = getNetCarts().getCartGoods(mGoods.getId(), sku.getId(), optionTagIds);
        int inCart = line == null ? 0 : line.getQuantity();
        int max = sku.getMaxNumber();
        if (max > 0 && inCart + count > max) {
            ToastUtils.showToast(getContext().getString(R.string.over_max, mGoods.getName(sku), max));
            return;
        }
        if (inCart == 0) {
            count = Math.max(count, sku.getMinNumber());
        }
        String pic = sku.getPicUrl();
        if (TextUtils.isEmpty(pic)) {
            pic = mGoods.getMainImg() != null ? mGoods.getMainImg().getPicUrl() : mGoods.getIconUrl();
        }
        observeAddResult(sku.getId());
        getNetCarts().addToTakeAwayCart(getCartViewModel(), mGoods.getStoreId(), mGoods.getMerchantId(),
                mGoods.getMinNumber(), mGoods.getMaxNumber(), mGoods.getId(), sku.getId(), count,
                sku.getPrice(), pic, mGoods.getDescription(), mGoods.getName(sku), optionTagIds, attrValues);
        // lets the shop cart bar play its add animation
        LiveEventBus.get("LIVE_EVENT_ADD_CART").post(true);
        CartGoodsList after = getCartLines();
        afterChange(after == null ? 0 : after.getQuantity());
    }

    /**
     * Listens once for the server answer to the add request; a failure removed the line again, so
     * the number is re-read.
     */
    private void observeAddResult(long skuId) {
        final String key = Constant.getCartAddResultKey(mGoods.getId(), skuId);
        LiveEventBus.get(key, Boolean.class).observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                LiveEventBus.get(key, Boolean.class).removeObserver(this);
                refresh();
                for (OnAmountChangeListener listener : new ArrayList<>(mListeners)) {
                    listener.onAmountChange(AmountView.this, mAmount);
                }
            }
        });
    }

    private void showSkuDialog() {
        Activity activity = findActivity(getContext());
        if (activity instanceof SkuDialogProvider) {
            ((SkuDialogProvider) activity).showSkuDialog(this, mGoods.getSkuList());
            return;
        }
        if (activity == null) {
            return;
        }
        final Goods goods = mGoods;
        SkuDialog dialog = new SkuDialog(activity, goods, (sku, selectOptionString, selectTag, amount) -> {
            if (goods == mGoods) {
                addSku(sku, Math.max(1, amount), TextUtils.isEmpty(selectOptionString) ? null : selectOptionString, selectTag);
            }
        });
        dialog.show();
    }

    private void afterChange(int amount) {
        setAmountText(amount);
        for (OnAmountChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onAmountChange(this, amount);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
