/*
 * Assigns the weekday view and the three time views of a BusinessTimeViewHolder from the given
 * item view by resource id. unbind clears all four fields once.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class BusinessTimeViewHolder_ViewBinding implements Unbinder {
  private BusinessTimeViewHolder target;

  @UiThread
  public BusinessTimeViewHolder_ViewBinding(BusinessTimeViewHolder target, View source) {
    this.target = target;

    target.tv_weekDay = Utils.findRequiredViewAsType(source, R.id.tv_weekDay, "field 'tv_weekDay'", TextView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessTimeViewHolder target = this.target;
    // Nulling target first makes any repeated unbind call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_weekDay = null;
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.tv_time3 = null;
  }
}
