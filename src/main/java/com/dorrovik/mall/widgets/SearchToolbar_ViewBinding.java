/*
 * Binds SearchToolbar in ButterKnife's generated form: the constructor finds each annotated
 * field's view by id in the source view and assigns it, and unbind clears those fields again.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class SearchToolbar_ViewBinding implements Unbinder {
  private SearchToolbar target;

  public SearchToolbar_ViewBinding(SearchToolbar target) {
    this(target, target);
  }

  /**
   * findRequiredView and findRequiredViewAsType fail if an id is missing or the view has the wrong
   * type; the one-argument constructor searches the toolbar itself.
   */
  public SearchToolbar_ViewBinding(SearchToolbar target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchLogo = Utils.findRequiredViewAsType(source, R.id.searchLogo, "field 'searchLogo'", ImageView.class);
    target.searchRoot = Utils.findRequiredView(source, R.id.searchRoot, "field 'searchRoot'");
    target.searchLayout = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout'");
    target.ivShopFavorite = Utils.findRequiredViewAsType(source, R.id.favoriteView, "field 'ivShopFavorite'", ImageView.class);
    target.ivShopChat = Utils.findRequiredViewAsType(source, R.id.chatView, "field 'ivShopChat'", ImageView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchToolbar target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.searchLogo = null;
    target.searchRoot = null;
    target.searchLayout = null;
    target.ivShopFavorite = null;
    target.ivShopChat = null;
    target.backView = null;
  }
}
