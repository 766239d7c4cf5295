package com.dorrovik.mall.ui.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.NetCart;
import com.dorrovik.mall.entity.data.NetCarts;
import com.dorrovik.mall.viewholder.CartGroupViewHolder;
import com.dorrovik.mall.vm.CartViewModel;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.ResourceUtil;
import com.lanriza.kit.widget.MGConstraintLayout;

import java.util.List;

/**
 * Cart panel of the takeaway tab: one group per store (CartGroupViewHolder in a
 * TakeawayCartGroupVRecyclerView), a check-all box, the checked total with a batch pay button,
 * and a manager mode in which checked goods are deleted from the server cart.
 * <p>
 * Layout view_take_away_cart: cartRecyclerView (TakeawayCartGroupVRecyclerView), checkAllView
 * (CheckBox), cartTotalPriceView (PriceView), totalTvView (TextView), btn_pay (Button),
 * btn_delete_select (Button).
 */
public class TakeAwayCartView extends MGConstraintLayout implements ICart {

    /**
     * One flag for every cart holder: in manager mode the rows show delete boxes instead of check
     * boxes and the groups hide their pay buttons.
     */
    public static boolean isManagerMode;

    // Filled in initData, which runs inside the super constructor, so no initialisers here.
    PriceView cartTotalPriceView;
    TakeawayCartGroupVRecyclerView recyclerView;
    CheckBox checkAllView;
    Button payBtn;
    TextView totalTvView;
    Button deleteSelectBtn;
    RecyclerViewAdapter<CartGroupViewHolder, NetCart> adapter;
    CartView cartView;

    public TakeAwayCartView(Context context) {
        super(context);
    }

    public TakeAwayCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TakeAwayCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TakeAwayCartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_take_away_cart;
    }

    @Override
    protected void initData() {
        cartTotalPriceView = findViewById(R.id.cartTotalPriceView);
        recyclerView = findViewById(R.id.cartRecyclerView);
        checkAllView = findViewById(R.id.checkAllView);
        payBtn = findViewById(R.id.btn_pay);
        totalTvView = findViewById(R.id.totalTvView);
        deleteSelectBtn = findViewById(R.id.btn_delete_select);
        // A new panel starts in normal mode; the flag is static and may be left over.
        isManagerMode = false;
        deleteSelectBtn.setVisibility(GONE);

        // Pays every checked store at once; CartView checks that something is checked.
        payBtn.setOnClickListener(v -> {
            if (cartView != null) {
                cartView.toBatchPayPre();
            }
        });
        checkAllView.setOnCheckedChangeListener((view, isCheck) -> {
            // updateCheckAllState also calls setChecked; only a tap pushes the state down.
            if (!view.isPressed()) {
                return;
            }
            NetCarts netCarts = DataStore.getInstance().getNetCarts();
            if (netCarts.isEmpty()) {
                return;
            }
            if (isManagerMode) {
                netCarts.setDeleteCheckAll(isCheck);
            } else {
                netCarts.setCheckAll(isCheck);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            updateCheckAllState();
        });
        deleteSelectBtn.setOnClickListener(v -> deleteChecked());
    }

    /**
     * Zeroes the goods marked for deletion and lets NetCarts send the delete request and drop the
     * emptied stores, then redraws.
     */
    private void deleteChecked() {
        NetCarts netCarts = DataStore.getInstance().getNetCarts();
        if (netCarts.isEmpty() || netCarts.getTotalCheckDeleteNum() <= 0) {
            return;
        }
        CartViewModel cartViewModel = cartView != null && cartView.getCartViewModel() != null
                ? cartView.getCartViewModel() : new CartViewModel();
        netCarts.deleteChecked(cartViewModel);
        updateData();
    }

    /**
     * Rebuilds the store groups from DataStore's takeaway cart, or shows CartView's empty state.
     * setCartView must have been called.
     */
    @Override
    public void updateData() {
        NetCarts netCarts = DataStore.getInstance().getNetCarts();
        if (netCarts.isEmpty()) {
            adapter = null;
            recyclerView.setAdapter(null);
            cartTotalPriceView.setPrice(0.0);
            checkAllView.setChecked(false);
            checkAllView.setEnabled(false);
            payBtn.setEnabled(false);
            deleteSelectBtn.setText(ResourceUtil.getResString(R.string.delete) + "(0)");
            if (cartView != null) {
                cartView.emptyView.setVisibility(VISIBLE);
            }
        } else {
            List<NetCart> carts = netCarts.getCartList();
            adapter = new RecyclerViewAdapter<CartGroupViewHolder, NetCart>(carts) {
            };
            recyclerView.setAdapter(adapter);
            checkAllView.setEnabled(true);
            if (cartView != null) {
                cartView.emptyView.setVisibility(GONE);
            }
            updateCheckAllState();
        }
    }

    /**
     * Syncs the check-all box, the total and the buttons with the store groups. In manager mode
     * the box follows the delete marks and the delete button shows their count.
     */
    @Override
    public void updateCheckAllState() {
        NetCarts netCarts = DataStore.getInstance().getNetCarts();
        if (netCarts.isEmpty()) {
            checkAllView.setChecked(false);
            cartTotalPriceView.setPrice(0.0);
            payBtn.setEnabled(false);
            deleteSelectBtn.setText(ResourceUtil.getResString(R.string.delete) + "(0)");
            return;
        }
        boolean all = true;
        for (NetCart cart : netCarts.getCartList()) {
            if (isManagerMode ? !cart.isCheckDeleteAll() : !cart.isCheckAll()) {
                all = false;
                break;
            }
        }
        checkAllView.setChecked(all);
        deleteSelectBtn.setText(ResourceUtil.getResString(R.string.delete) + "(" + netCarts.getTotalCheckDeleteNum() + ")");
        cartTotalPriceView.setPrice(netCarts.getCheckTotal());
        payBtn.setEnabled(netCarts.getTotalCheckNum() > 0);
    }

    @Override
    public void setCartView(CartView cartView) {
        this.cartView = cartView;
    }

    /**
     * Only the delete button stays; the groups redraw with delete boxes, none marked.
     */
    @Override
    public void showManagerState() {
        isManagerMode = true;
        payBtn.setVisibility(GONE);
        totalTvView.setVisibility(GONE);
        cartTotalPriceView.setVisibility(GONE);
        deleteSelectBtn.setVisibility(VISIBLE);
        DataStore.getInstance().getNetCarts().setDeleteCheckAll(false);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateCheckAllState();
    }

    @Override
    public void exitManagerState() {
        isManagerMode = false;
        payBtn.setVisibility(VISIBLE);
        totalTvView.setVisibility(VISIBLE);
        cartTotalPriceView.setVisibility(VISIBLE);
        deleteSelectBtn.setVisibility(GONE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateCheckAllState();
    }

    @Override
    public boolean isSelfStore() {
        return false;
    }
}
