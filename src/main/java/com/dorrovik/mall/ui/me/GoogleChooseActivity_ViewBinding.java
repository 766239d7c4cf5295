/*
 * Finds the address-picking views of the activity by id, writes them into its fields and routes
 * clicks on some of them to the activity's onclick. The constructor does all lookups and listener
 * setup in one pass; unbind undoes both, nulling the twelve fields and detaching every listener it
 * attached, and may run only once. The one-argument constructor searches the activity's decor
 * view, so the content view must already be set.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

/**
 * Binds GoogleChooseActivity and, through ButterKnife's superclass lookup,
 * GoogleEditAddressInfoActivity.
 */
public class GoogleChooseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks bindings that were already
   * cleared.
   */
  private GoogleChooseActivity target;

  /**
   * These hold the clickable views only so unbind can remove their listeners.
   */
  private View viewSubmit;

  private View viewTipFinish;

  private View viewLocation;

  private View viewSearch;

  private View viewCityLayout;

  public GoogleChooseActivity_ViewBinding(GoogleChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoogleChooseActivity_ViewBinding(final GoogleChooseActivity target, View source) {
    this.target = target;

    View view;
    // All five clickable views share one listener calling target.onclick(v), which branches on
    // v's id.
    View.OnClickListener onclick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    };
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.iv_marker = Utils.findRequiredViewAsType(source, R.id.iv_marker, "field 'iv_marker'", ImageView.class);
    target.releative_tip = Utils.findRequiredViewAsType(source, R.id.releative_tip, "field 'releative_tip'", RelativeLayout.class);
    target.tv_tip_value = Utils.findRequiredViewAsType(source, R.id.tv_tip_value, "field 'tv_tip_value'", TextView.class);
    // tv_submit is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onclick'");
    // castView throws if the found view is not a TextView, naming the field in the message.
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(onclick);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'll_location' and method 'onclick'");
    target.ll_location = Utils.castView(view, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    viewLocation = view;
    view.setOnClickListener(onclick);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recycler_view_search = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recycler_view_search'", RecyclerView.class);
    target.cl_search = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'cl_search'", ConstraintLayout.class);
    target.cl_no_address_search = Utils.findRequiredViewAsType(source, R.id.cl_no_address_search, "field 'cl_no_address_search'", ConstraintLayout.class);
    target.cl_search_results = Utils.findRequiredViewAsType(source, R.id.cl_search_results, "field 'cl_search_results'", ConstraintLayout.class);
    // iv_tip_finish, iv_search and city_layout have no activity field. The view is kept only so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_tip_finish, "method 'onclick'");
    viewTipFinish = view;
    view.setOnClickListener(onclick);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onclick'");
    viewSearch = view;
    view.setOnClickListener(onclick);
    view = Utils.findRequiredView(source, R.id.city_layout, "method 'onclick'");
    viewCityLayout = view;
    view.setOnClickListener(onclick);
  }

  @Override
  public void unbind() {
    GoogleChooseActivity target = this.target;
    // Clearing target before the nulling below means any later unbind call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are cleared, in the same order; a field added there
    // must also be nulled here.
    target.tv_place = null;
    target.iv_marker = null;
    target.releative_tip = null;
    target.tv_tip_value = null;
    target.tv_submit = null;
    target.ll_location = null;
    target.tv_city = null;
    target.et_search = null;
    target.recycler_view_search = null;
    target.cl_search = null;
    target.cl_no_address_search = null;
    target.cl_search_results = null;

    // Each saved view is non-null here, because the constructor throws before finishing if any of
    // these ids is missing. Removing the listener drops the view's reference to the listener,
    // which holds the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTipFinish.setOnClickListener(null);
    viewTipFinish = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCityLayout.setOnClickListener(null);
    viewCityLayout = null;
  }
}
