/*
 * Binds views in the activity's layout to fields of BaiduChooseActivity and sends clicks on five
 * of them to its single onClick(View) method, then undoes that binding. The constructor looks up
 * each view by resource id, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps the view in a field of this class and attaches a listener. unbind
 * clears the target's fields and detaches the listeners through those kept references, and it can
 * run only once per binding.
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

import com.baidu.mapapi.map.MapView;
import com.dorrovik.mall.R;

public class BaiduChooseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null here to detect a second call.
   */
  private BaiduChooseActivity target;

  /**
   * This and the next four fields hold the clickable views so unbind can remove their listeners.
   * iv_search and city_layout have no field on the target, so these are the only references to
   * them.
   */
  private View viewSubmit;

  private View viewTipFinish;

  private View viewLocation;

  private View viewSearch;

  private View viewCityLayout;

  public BaiduChooseActivity_ViewBinding(BaiduChooseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BaiduChooseActivity_ViewBinding(final BaiduChooseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is absent from the layout or the view is
    // of another type, instead of leaving the field null.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    // The description string only appears in the error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener filters rapid repeated clicks and then forwards the view to the
    // activity. The activity's onClick must tell the sources apart by view id, because every
    // clickable view shares this one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tip_finish, "field 'iv_tip_finish' and method 'onClick'");
    target.iv_tip_finish = Utils.castView(view, R.id.iv_tip_finish, "field 'iv_tip_finish'", ImageView.class);
    viewTipFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.releative_tip = Utils.findRequiredViewAsType(source, R.id.releative_tip, "field 'releative_tip'", RelativeLayout.class);
    target.tv_tip_value = Utils.findRequiredViewAsType(source, R.id.tv_tip_value, "field 'tv_tip_value'", TextView.class);
    target.iv_marker = Utils.findRequiredViewAsType(source, R.id.iv_marker, "field 'iv_marker'", ImageView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'll_location' and method 'onClick'");
    target.ll_location = Utils.castView(view, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cl_search = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'cl_search'", ConstraintLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.cl_search_results = Utils.findRequiredViewAsType(source, R.id.cl_search_results, "field 'cl_search_results'", ConstraintLayout.class);
    target.recycler_view_search = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recycler_view_search'", RecyclerView.class);
    target.cl_no_address_search = Utils.findRequiredViewAsType(source, R.id.cl_no_address_search, "field 'cl_no_address_search'", ConstraintLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // This view is only wired for clicks, so no target field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_layout, "method 'onClick'");
    viewCityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaiduChooseActivity target = this.target;
    // A second unbind call ends here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means a later call still fails fast, even if
    // clean-up below throws.
    this.target = null;

    target.mMapView = null;
    target.tv_submit = null;
    target.iv_tip_finish = null;
    target.releative_tip = null;
    target.tv_tip_value = null;
    target.iv_marker = null;
    target.tv_place = null;
    target.ll_location = null;
    target.cl_search = null;
    target.et_search = null;
    target.cl_search_results = null;
    target.recycler_view_search = null;
    target.cl_no_address_search = null;
    target.tv_city = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // view reference is released.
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
