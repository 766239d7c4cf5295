/*
 * Binds views from a LookAddressActivity layout into that activity's fields and sends taps on four
 * of them to its onClick, then undoes both on unbind. The constructor looks up each view by id
 * under a source view. Each lookup is required, so a missing id or a wrong view type throws
 * instead of leaving a null field. The four clickable views are also kept here so their listeners
 * can be removed later. unbind may run only once; afterwards the activity's bound fields are null
 * and the listeners are gone.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dorrovik.android.widget.AreaCodeView;
import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.MyGridView;
import com.lanriza.kit.widget.HRecyclerView;

public class LookAddressActivity_ViewBinding implements Unbinder {
  private LookAddressActivity target;

  private View linMapView;

  private View bdmapView;

  /**
   * Kept only so unbind can detach its listener; together with linAddressView this is the sole
   * reference to a view the activity has no field for.
   */
  private View tvAreaView;

  private View linAddressView;

  public LookAddressActivity_ViewBinding(LookAddressActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LookAddressActivity_ViewBinding(final LookAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mEditConsignee = Utils.findRequiredViewAsType(source, R.id.edit_consignee, "field 'mEditConsignee'", EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditSparePhone = Utils.findRequiredViewAsType(source, R.id.edit_phone2, "field 'mEditSparePhone'", EditText.class);
    target.rv_addressTag = Utils.findRequiredViewAsType(source, R.id.rv_addressTag, "field 'rv_addressTag'", HRecyclerView.class);
    target.mEditArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'mEditArea'", TextView.class);
    target.mEditDetailedAddress = Utils.findRequiredViewAsType(source, R.id.edit_detailed_address, "field 'mEditDetailedAddress'", TextView.class);
    target.etMakani = Utils.findRequiredViewAsType(source, R.id.et_makani, "field 'etMakani'", EditText.class);
    // One lookup serves both the field and the click handler, and the error message names both
    // uses.
    view = Utils.findRequiredView(source, R.id.lin_map, "field 'lin_map' and method 'onClick'");
    target.lin_map = Utils.castView(view, R.id.lin_map, "field 'lin_map'", LinearLayout.class);
    linMapView = view;
    // The debouncing listener filters quick repeat taps before forwarding them, and all four views
    // share the activity's single onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_periphery = Utils.findRequiredViewAsType(source, R.id.tv_periphery, "field 'tv_periphery'", TextView.class);
    target.edit_address_supplement = Utils.findRequiredViewAsType(source, R.id.edit_address_supplement, "field 'edit_address_supplement'", EditText.class);
    target.areaCodeView = Utils.findRequiredViewAsType(source, R.id.areaCodeView, "field 'areaCodeView'", AreaCodeView.class);
    target.tv_makani = Utils.findRequiredViewAsType(source, R.id.tv_makani, "field 'tv_makani'", TextView.class);
    target.v_line3 = Utils.findRequiredView(source, R.id.v_line3, "field 'v_line3'");
    target.tv_tips_content = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'tv_tips_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bdmap, "field 'bdmap' and method 'onClick'");
    target.bdmap = Utils.castView(view, R.id.bdmap, "field 'bdmap'", MapView.class);
    bdmapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", MyGridView.class);
    // Bound only for its click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_area, "method 'onClick'");
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_address, "method 'onClick'");
    linAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LookAddressActivity target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditConsignee = null;
    target.mEditPhone = null;
    target.mEditSparePhone = null;
    target.rv_addressTag = null;
    target.mEditArea = null;
    target.mEditDetailedAddress = null;
    target.etMakani = null;
    target.lin_map = null;
    target.tv_periphery = null;
    target.edit_address_supplement = null;
    target.areaCodeView = null;
    target.tv_makani = null;
    target.v_line3 = null;
    target.tv_tips_content = null;
    target.bdmap = null;
    target.gridView = null;

    // Removing the listeners drops their captured reference to the activity, so these views no
    // longer keep it reachable.
    linMapView.setOnClickListener(null);
    linMapView = null;
    bdmapView.setOnClickListener(null);
    bdmapView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    linAddressView.setOnClickListener(null);
    linAddressView = null;
  }
}
