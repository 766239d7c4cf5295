/*
 * Connects SelfStoreCartView's annotated fields to child views of a layout by id, and can later
 * clear them. The one-argument constructor searches the view itself; each lookup fails with an
 * error naming the field if the id is absent or the view is of another type.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;

public class SelfStoreCartView_ViewBinding implements Unbinder {
    private SelfStoreCartView target;

    public SelfStoreCartView_ViewBinding(SelfStoreCartView target) {
        // The target is also the root searched for the ids.
        this(target, target);
    }

    public SelfStoreCartView_ViewBinding(SelfStoreCartView target, View source) {
        this.target = target;

        target.cartTotalPriceView = Utils.findRequiredViewAsType(source, R.id.cartTotalPriceView, "field 'cartTotalPriceView'", PriceView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cartRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.checkAllView = Utils.findRequiredViewAsType(source, R.id.checkAllView, "field 'checkAllView'", CheckBox.class);
        target.payBtn = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'payBtn'", Button.class);
        target.totalTvView = Utils.findRequiredViewAsType(source, R.id.totalTvView, "field 'totalTvView'", TextView.class);
        target.deleteSelectBtn = Utils.findRequiredViewAsType(source, R.id.btn_delete_select, "field 'deleteSelectBtn'", Button.class);
    }

    @Override
    public void unbind() {
        SelfStoreCartView target = this.target;
        // Clearing target first makes any second unbind fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the target stops holding its child views.
        target.cartTotalPriceView = null;
        target.recyclerView = null;
        target.checkAllView = null;
        target.payBtn = null;
        target.totalTvView = null;
        target.deleteSelectBtn = null;
    }
}
