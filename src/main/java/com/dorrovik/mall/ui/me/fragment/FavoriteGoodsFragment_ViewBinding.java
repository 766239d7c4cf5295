/*
 * Binds the favorites grid and its empty-state view from an inflated layout into the fragment, and
 * clears both references on unbind.
 */
package com.dorrovik.mall.ui.me.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.lanriza.kit.widget.CommonYellowEmptyView;
import com.lanriza.kit.widget.GridRecyclerView;

public class FavoriteGoodsFragment_ViewBinding implements Unbinder {
  private FavoriteGoodsFragment target;

  @UiThread
  public FavoriteGoodsFragment_ViewBinding(FavoriteGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // GridRecyclerView, so a layout mismatch fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", GridRecyclerView.class);
    target.commonEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'commonEmptyView'", CommonYellowEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteGoodsFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.commonEmptyView = null;
  }
}
