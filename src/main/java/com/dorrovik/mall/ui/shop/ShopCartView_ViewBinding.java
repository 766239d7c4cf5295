/*
 * Binds the children of the ShopCartView widget, such as the cart list, pay button, prices and
 * tips, to its fields, and nulls them on unbind. Because ShopCartView is itself a View, the
 * one-argument constructor searches its own subtree. unbind() may be called only once.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.widget.VRecyclerView;

/**
 * The target is cleared on unbind so a repeat call can be detected.
 */
public class ShopCartView_ViewBinding implements Unbinder {
   private ShopCartView target;

   @UiThread
   public ShopCartView_ViewBinding(ShopCartView target) {
      // The view is its own search root, so the ids below must belong to the layout this view
      // contains.
      this(target, target);
   }

   @UiThread
   public ShopCartView_ViewBinding(ShopCartView target, View source) {
      this.target = target;
      // rootLayout, cartLayout, cleanCartView and showDetailView are untyped and stay plain View
      // fields.
      target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
      target.cartLayout = Utils.findRequiredView(source, R.id.cartLayout, "field 'cartLayout'");
      target.cleanCartView = Utils.findRequiredView(source, R.id.cleanCartView, "field 'cleanCartView'");
      // The tv_pay id fills btnPay as a TextView, not a Button.
      target.btnPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'btnPay'", TextView.class);
      target.tv_full_tip =Utils.findRequiredViewAsType(source, R.id.tv_full_tip, "field 'tv_full_tip'", TextView.class);
      // The cartRecyclerView id fills recyclerView as a VRecyclerView.
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cartRecyclerView, "field 'recyclerView'", VRecyclerView.class);
      target.totalPriceView = Utils.findRequiredViewAsType(source, R.id.totalPriceView, "field 'totalPriceView'", PriceView.class);
      target.packageView = Utils.findRequiredViewAsType(source, R.id.packageView, "field 'packageView'", PriceView.class);
      target.boxView = Utils.findRequiredViewAsType(source, R.id.boxView, "field 'boxView'", ImageView.class);
      target.ivDeliverIcon = Utils.findRequiredViewAsType(source, R.id.ivDeliverIcon, "field 'ivDeliverIcon'", ImageView.class);
      target.bubbleView = Utils.findRequiredViewAsType(source, R.id.bubbleView, "field 'bubbleView'", TextView.class);
      target.showDetailView = Utils.findRequiredView(source, R.id.showDetailView, "field 'showDetailView'");
      target.rl_payTogetherTip = Utils.findRequiredViewAsType(source, R.id.rl_payTogetherTip, "field 'rl_payTogetherTip'", RelativeLayout.class);
      target.tv_payTogetherTip= Utils.findRequiredViewAsType(source, R.id.tv_payTogetherTip, "field 'tv_payTogetherTip'", TextView.class);
      // to_main is the one field bound as a Button.
      target.to_main = Utils.findRequiredViewAsType(source, R.id.to_main, "field 'to_main'", Button.class);
      target.btn_pay_layout = Utils.findRequiredViewAsType(source, R.id.btn_pay_layout, "field 'btn_pay_layout'", ConstraintLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ShopCartView target = this.target;
      // A second unbind() throws because the first nulled the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Each field set in the constructor is nulled here; new bindings need a matching line.
      target.rootLayout = null;
      target.cartLayout = null;
      target.cleanCartView = null;
      target.btnPay = null;
      target.tv_full_tip=null;
      target.recyclerView = null;
      target.totalPriceView = null;
      target.packageView = null;
      target.boxView = null;
      target.ivDeliverIcon = null;
      target.bubbleView = null;
      target.showDetailView = null;
      target.rl_payTogetherTip=null;
      target.tv_payTogetherTip=null;
      target.to_main=null;
      target.btn_pay_layout=null;
   }
}
