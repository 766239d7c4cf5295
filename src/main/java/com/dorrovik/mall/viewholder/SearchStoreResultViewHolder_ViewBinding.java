/*
 * Binds fifteen view fields of a SearchStoreResultViewHolder to the views with matching ids inside
 * its row layout, and clears them again on unbind. The constructor looks up each id under the
 * given source view and casts the result to the field's type. unbind nulls the same fields and
 * forgets the target, so the binding can be released only once.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.WxPayTagView;

public class SearchStoreResultViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled here. unbind sets it to null, which marks the
   * binding as released.
   */
  private SearchStoreResultViewHolder target;

  public SearchStoreResultViewHolder_ViewBinding(SearchStoreResultViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If a view is missing or has another type, construction fails with
    // the quoted field name in the message.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIv'", ImageView.class);
    target.lab_recycleview = Utils.findRequiredViewAsType(source, R.id.lab_recycleview, "field 'lab_recycleview'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'mTvRate'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mTvStatus'", TextView.class);
    // The delivery text field is bound to the view whose id is solgan.
    target.mTvDelivery = Utils.findRequiredViewAsType(source, R.id.solgan, "field 'mTvDelivery'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mTvDistance'", TextView.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", ImageView.class);
    target.ivNewMerchant = Utils.findRequiredViewAsType(source, R.id.ivNewMerchant, "field 'ivNewMerchant'", ImageView.class);
    target.tv_mask = Utils.findRequiredViewAsType(source, R.id.tv_mask, "field 'tv_mask'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_busy_content = Utils.findRequiredViewAsType(source, R.id.tv_busy_content, "field 'tv_busy_content'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    // payName is the custom WxPayTagView, so the layout's payName view must be of that type.
    target.payName = Utils.findRequiredViewAsType(source, R.id.payName, "field 'payName'", WxPayTagView.class);
  }

  @Override
  public void unbind() {
    SearchStoreResultViewHolder target = this.target;
    // The target is read into a local and the field is nulled first. A second unbind therefore
    // throws at once instead of clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views, so the layout can be let go
    // while the holder object itself stays alive.
    target.mIv = null;
    target.lab_recycleview = null;
    target.mRecyclerView = null;
    target.mTvName = null;
    target.mTvRate = null;
    target.mTvStatus = null;
    target.mTvDelivery = null;
    target.mTvDistance = null;
    target.mask = null;
    target.ivNewMerchant = null;
    target.tv_mask = null;
    target.tv_content = null;
    target.tv_busy_content = null;
    target.tv_comment = null;
    target.payName = null;
  }
}
