/*
 * Binds the view fields of a SearchResultViewHolder to child views of a given root and clears them
 * again on unbind. The constructor looks up each required view by id and casts it to the field's
 * type, throwing if any view is missing. unbind first nulls its own holder reference, then nulls
 * every bound field. The constructor must run before unbind, and unbind can succeed only once per
 * binding instance.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.sku.view.FlowLayout;

public class SearchResultViewHolder_ViewBinding implements Unbinder {
  private SearchResultViewHolder target;

  public SearchResultViewHolder_ViewBinding(SearchResultViewHolder target, View source) {
    this.target = target;

    // Each lookup passes a field description so that a missing or wrongly typed view produces an
    // error naming the field that failed.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIv'", ImageView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlowLayout'", FlowLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'mTvRate'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mTvStatus'", TextView.class);
    target.mTvDelivery = Utils.findRequiredViewAsType(source, R.id.solgan, "field 'mTvDelivery'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mTvDistance'", TextView.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", ImageView.class);
    target.tv_mask = Utils.findRequiredViewAsType(source, R.id.tv_mask, "field 'tv_mask'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultViewHolder target = this.target;
    // A second unbind finds the reference already null and throws, rather than silently clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mFlowLayout = null;
    target.mRecyclerView = null;
    target.mTvName = null;
    target.mTvRate = null;
    target.mTvStatus = null;
    target.mTvDelivery = null;
    target.mTvDistance = null;
    target.mask = null;
    target.tv_mask = null;
  }
}
