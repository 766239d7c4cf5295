/*
 * Shows the self-store cart inside the cart screen: it reads the NetCart held by DataStore,
 * switches between an empty state and a one-item adapter, and keeps the select-all box, delete
 * count and total price in step with that cart. setCartView must be called before updateData or
 * any button tap, since the empty view, payment and refresh all go through cartView. Manager state
 * swaps the pay row for a delete-selected button, which deletes locally, redraws, and asks the
 * server to remove the same ids.
 */
package com.dorrovik.mall.ui.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.CartDelete;
import com.dorrovik.mall.entity.data.NetCart;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.viewholder.CartGroupViewHolder;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.ResourceUtil;
import com.lanriza.kit.widget.MGConstraintLayout;


public class SelfStoreCartView extends MGConstraintLayout implements ICart{
    @BindView(R.id.cartTotalPriceView)
    PriceView cartTotalPriceView;
    @BindView(R.id.cartRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.checkAllView)
    CheckBox checkAllView;
    @BindView(R.id.btn_pay)
    Button payBtn;
    @BindView(R.id.totalTvView)
    TextView totalTvView;
    @BindView(R.id.btn_delete_select)
    Button deleteSelectBtn;
    /**
     * A new adapter is built on every non-empty updateData, and this is null until the first one,
     * which is why the select-all listener checks it.
     */
    RecyclerViewAdapter<CartGroupViewHolder, NetCart> adapter;
    CartView cartView;

    /**
     * Holds the cart from the last updateData; updateCheckAllState and the select-all box act on
     * this reference rather than reading DataStore again.
     */
    private NetCart netCart;


    public SelfStoreCartView(Context context) {
        super(context);
    }

    public SelfStoreCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfStoreCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelfStoreCartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_self_store_cart;
    }

    @Override
    protected void initData() {
        // Pays with the cart read from DataStore at tap time, not with the netCart field.
        payBtn.setOnClickListener(v -> {
            cartView.toPay(DataStore.getInstance().getSelfStoreNetCart());
        });
        checkAllView.setOnCheckedChangeListener((view, isCheck) -> {
            // setChecked in updateCheckAllState also fires this listener, so only a user press may
            // push the box's state down through setCheckAll; otherwise every redraw would
            // overwrite the items' own choices.
            if (!view.isPressed()) {
                return;
            }
            if (netCart != null) {
                netCart.setCheckAll(isCheck);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
        setOnClickListeners();
    }

    public void updateData() {
        netCart = DataStore.getInstance().getSelfStoreNetCart();
        // A missing cart and an empty cart take the same path.
        if (netCart == null || netCart.isEmpty()) {//购物车为空时
            onCartEmpty();
        } else {//购物车不为空
            onCartNotEmpty();
        }
    }



    /**
     * The recycler keeps whatever adapter it already had; only the price, the select-all box and
     * the empty view change here.
     */
    private void onCartEmpty() {
        cartTotalPriceView.setPrice(0.0);
        checkAllView.setEnabled(false);
        cartView.emptyView.setVisibility(VISIBLE);
    }

    private void onCartNotEmpty() {
        // CodeUtil.toList wraps the whole cart, so the adapter's list is built from this one
        // NetCart; the anonymous subclass adds nothing to RecyclerViewAdapter.
        adapter = new RecyclerViewAdapter<CartGroupViewHolder, NetCart>(CodeUtil.toList(netCart)) { };
        recyclerView.setAdapter(adapter);
        checkAllView.setEnabled(true);
        cartView.emptyView.setVisibility(GONE);
    }

    /**
     * Example: with 3 items checked, the button reads the delete string followed by "(3)" and the
     * price view shows getCheckTotal(); a missing or empty cart gives "(0)", an unchecked box and
     * 0.0.
     */
    public void updateCheckAllState() {
        if (netCart == null || netCart.isEmpty()) {
            checkAllView.setChecked(false);
            deleteSelectBtn.setText(ResourceUtil.getResString(R.string.delete) + "(0)");
            cartTotalPriceView.setPrice(0.0);
            return;
        } else {
            checkAllView.setChecked(netCart.isCheckAll());
        }
        deleteSelectBtn.setText(ResourceUtil.getResString(R.string.delete) + "(" + netCart.getCheckNum() + ")");
        cartTotalPriceView.setPrice(netCart.getCheckTotal());
    }

    public void setCartView(CartView cartView) {
        this.cartView = cartView;
    }

    /**
     * Hides the pay button, total label and price so only the delete-selected button remains;
     * exitManagerState reverses exactly these four changes.
     */
    @Override
    public void showManagerState() {
        payBtn.setVisibility(GONE);
        totalTvView.setVisibility(GONE);
        cartTotalPriceView.setVisibility(GONE);
        deleteSelectBtn.setVisibility(VISIBLE);
    }

    @Override
    public void exitManagerState() {
        payBtn.setVisibility(VISIBLE);
        totalTvView.setVisibility(VISIBLE);
        cartTotalPriceView.setVisibility(VISIBLE);
        deleteSelectBtn.setVisibility(GONE);
    }

    /**
     * Tells ICart callers that this is the self-store cart.
     */
    @Override
    public boolean isSelfStore() {
        return true;
    }

    private void setOnClickListeners() {
        deleteSelectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods marked for deletion leave the self-store cart here and on the server;
                // the server's cart is then fetched again.
                NetCart selfStoreCart = DataStore.getInstance().getSelfStoreNetCart();
                if (selfStoreCart == null || selfStoreCart.isEmpty()) {
                    return;
                }
                selfStoreCart.deleteChecked();
                String ids = selfStoreCart.getDeletedIds();
                // An empty id string means nothing was checked, so no request is sent.
                if (ids.length() > 0) {
                    HttpMethods.getInstance().deleteFromCart(ids, new ZSubscriber<CartDelete>() {
                        @Override
                        public void accept(CartDelete result) {
                            // The view model may be gone when the reply arrives, and the refetch
                            // is then skipped.
                            if (cartView.getCartViewModel() != null) {
                                cartView.getCartViewModel().requestSelfStoreCart(false);
                            }
                        }
                    });
                }
                // Runs at once, before the server replies, so the removed goods leave the screen
                // without waiting for the request.
                updateData();//删除商品后，更新界面
            }
        });

    }
}
