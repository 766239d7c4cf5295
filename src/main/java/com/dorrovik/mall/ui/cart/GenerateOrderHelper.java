/*
 * Turns selected carts into a delayed order-generation request. toSinglePay wraps one cart in a
 * list for toBatchPay, which first goes through a login prompt when the user is not logged in.
 * toBatchPayExecute then filters the carts, shows a loading dialog and calls generateOrder, which
 * stores the carts and subscriber in the shared singleton fields and posts runnable one second
 * later.
 */
package com.dorrovik.mall.ui.cart;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.account.OnLoginHelper;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.GenerateOrderResponse;
import com.dorrovik.mall.entity.data.NetCart;
import com.lanriza.kit.net.ZSubscriber;

import java.util.ArrayList;
import java.util.List;

public class GenerateOrderHelper {

    /**
     * Bound to the main looper, so the posted runnable runs on the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    List<NetCart> netCartList;
    ZSubscriber<GenerateOrderResponse> zSubscriber;
    Context mContext;
    long excuteTime;
    Runnable runnable = new GenerateOrderHelper$ConfirmOrderRunnable(this);
    private static GenerateOrderHelper instance;


    private GenerateOrderHelper() {
    }

    /**
     * Creates the instance on the first call, and later calls return the same object, so every
     * caller shares its fields.
     */
    public static GenerateOrderHelper getInstance() {
        if (instance == null) {
            instance = new GenerateOrderHelper();
        }
        return instance;
    }

    public void generateOrder(List<NetCart> netCartList, ZSubscriber<GenerateOrderResponse> zSubscriber) {
        this.netCartList = netCartList;
        this.zSubscriber = zSubscriber;
        // Cancelling any pending post means calls within the one-second window replace each other,
        // and only the last list and subscriber are used.
        excuteTime = 0;
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 1000);
    }

    public void toSinglePay(Context context, NetCart netCart) {
        List<NetCart> netCarts = new ArrayList<>();
        netCarts.add(netCart);
        toBatchPay(context, netCarts);
    }

    /**
     * context must be an Activity, and a FragmentActivity on the execute path, because it is cast
     * for the loading dialog.
     */
    public void toBatchPay(Context context, List<NetCart> netCarts) {
        if (!DataStore.getInstance().getMe().isLogin()) {
            new OnLoginHelper() {
                @Override
                public void doClick(Context loginContext) {
                    // False means no request was started, so the loading dialog is closed.
                    if (!toBatchPayExecute(context, netCarts)) {
                        LoadingDialog.dismiss((Activity) context);
                    }
                }
            }.onClick(context);
        } else {
            if (!toBatchPayExecute(context, netCarts)) {
                LoadingDialog.dismiss((Activity) context);
            }
        }
    }

    public boolean toBatchPayExecute(Context context, List<NetCart> netCarts) {
        mContext = context;
        List<NetCart> formatNetCarts = new ArrayList<>();
        for (int i = 0; i < netCarts.size(); i++) {
            NetCart cart = netCarts.get(i);
            // A null entry aborts the whole batch before the dialog is shown.
            if (cart == null) {
                return false;
            }
            double checkTotal = cart.getCheckTotal();
            //是否满足最低消费
            if (cart.containsCheck() && checkTotal < cart.getLeastOrderCost() || checkTotal <= 0
                    || cart.containsCheck() && cart.getStatus() != 1
                    || cart.containsCheck() && cart.getOrderStatus() != 1) {
                continue;
            }
            formatNetCarts.add(cart);
        }
        // Shown even if every cart was filtered out, so generateOrder may get an empty list.
        LoadingDialog.show((FragmentActivity) context);
        generateOrder(formatNetCarts, new GenerateOrderHelper$BatchPaySubscriber(this, context));
        return true;
    }
}
