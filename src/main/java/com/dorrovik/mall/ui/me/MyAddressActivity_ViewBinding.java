/*
 * Looks up three required views under a source view and stores them in MyAddressActivity's fields;
 * unbind later sets those fields back to null. The one-argument constructor searches the activity
 * window's decor view, so the activity's content must already be set before it runs.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a SwipeRecyclerView; the quoted field name
    // goes into that error message.
    target.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
    target.mLayoutNo = Utils.findRequiredViewAsType(source, R.id.layout_no_address, "field 'mLayoutNo'", ConstraintLayout.class);
    target.lin_add = Utils.findRequiredViewAsType(source, R.id.lin_add, "field 'lin_add'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    // Clearing the stored target before nulling the fields makes a second unbind call throw here
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRecyclerView = null;
    target.mLayoutNo = null;
    target.lin_add = null;
  }
}
