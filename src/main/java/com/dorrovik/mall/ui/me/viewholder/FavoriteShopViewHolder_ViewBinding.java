/*
 * Looks up the ten views of a favourite shop row by id and stores them in the holder's fields;
 * unbind nulls them again.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.lanriza.kit.widget.HRecyclerView;

public class FavoriteShopViewHolder_ViewBinding implements Unbinder {
  private FavoriteShopViewHolder target;

  public FavoriteShopViewHolder_ViewBinding(FavoriteShopViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the view is missing or of a different type, so a
    // layout mismatch fails at bind time.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIv'", ImageView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    target.mTvDelivery = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'mTvDelivery'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.rateView = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rateView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusView'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    // The discounts list must be the kit's HRecyclerView, because the holder sets its adapter
    // directly.
    target.discountsView = Utils.findRequiredViewAsType(source, R.id.discountsView, "field 'discountsView'", HRecyclerView.class);
  }

  @Override
  public void unbind() {
    FavoriteShopViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a holder that may
    // already be rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that this binding no longer refers to the holder.
    this.target = null;

    target.checkBox = null;
    target.mIv = null;
    target.iv_location = null;
    target.mTvDelivery = null;
    target.nameView = null;
    target.rateView = null;
    target.statusView = null;
    target.tv_content = null;
    target.distance = null;
    target.discountsView = null;
  }
}
