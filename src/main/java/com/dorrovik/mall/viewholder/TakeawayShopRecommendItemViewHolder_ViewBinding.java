/*
 * Connects the view fields of TakeawayShopRecommendItemViewHolder to views in its row, and later
 * clears them, following ButterKnife's Unbinder contract. The constructor looks up each id in the
 * source view and casts it to the field's type. unbind sets each of those fields to null and can
 * run only once per binding.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.lanriza.kit.widget.HRecyclerView;

public class TakeawayShopRecommendItemViewHolder_ViewBinding implements Unbinder {
  private TakeawayShopRecommendItemViewHolder target;

  /**
   * Each lookup is required: a missing id or a view of another type makes Utils throw, and the
   * quoted field description names the field in the message. The source view must therefore come
   * from a layout that holds all these ids.
   */
  public TakeawayShopRecommendItemViewHolder_ViewBinding(TakeawayShopRecommendItemViewHolder target,
      View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIv'", ImageView.class);
    target.ivNewMerchant = Utils.findRequiredViewAsType(source, R.id.ivNewMerchant, "field 'ivNewMerchant'", ImageView.class);
    target.mTvDelivery = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'mTvDelivery'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.rateView = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rateView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusView'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.tv_average_meal_time = Utils.findRequiredViewAsType(source, R.id.tv_average_meal_time, "field 'tv_average_meal_time'", TextView.class);
    target.discountsView = Utils.findRequiredViewAsType(source, R.id.discountsView, "field 'discountsView'", HRecyclerView.class);
    target.linCloseTip = Utils.findRequiredViewAsType(source, R.id.lin_close_tip, "field 'linCloseTip'", LinearLayout.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", ImageView.class);
    target.tv_mask = Utils.findRequiredViewAsType(source, R.id.tv_mask, "field 'tv_mask'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_busy_content = Utils.findRequiredViewAsType(source, R.id.tv_busy_content, "field 'tv_busy_content'", TextView.class);
    target.payName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'payName'", TextView.class);
    target.iv_tag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'iv_tag'", ImageView.class);
  }

  @Override
  public void unbind() {
    TakeawayShopRecommendItemViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared. After this the holder keeps no
    // views, and a later setData would hit null fields.
    this.target = null;

    target.mIv = null;
    target.ivNewMerchant = null;
    target.mTvDelivery = null;
    target.nameView = null;
    target.rateView = null;
    target.statusView = null;
    target.distance = null;
    target.tv_average_meal_time = null;
    target.discountsView = null;
    target.linCloseTip = null;
    target.mask = null;
    target.tv_mask = null;
    target.tv_content = null;
    target.tv_comment = null;
    target.tv_busy_content = null;
    target.payName = null;
    target.iv_tag = null;
  }
}
