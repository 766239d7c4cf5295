/*
 * Assigns MoreProductActivity's six view fields by looking up ids under a root view, and sets them
 * back to null on unbind. Each lookup requires the view to exist and to have the declared type;
 * the quoted field name labels the error raised otherwise. One instance binds one activity, and it
 * can be unbound only once.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MoreProductActivity_ViewBinding implements Unbinder {
  private MoreProductActivity target;

  public MoreProductActivity_ViewBinding(MoreProductActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MoreProductActivity_ViewBinding(MoreProductActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.view, "field 'imageView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.cl_empty_view = Utils.findRequiredViewAsType(source, R.id.cl_empty_view, "field 'cl_empty_view'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MoreProductActivity target = this.target;
    // A second unbind call throws instead of failing silently; target is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.imageView = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.cl_empty_view = null;
  }
}
