/*
 * Binds the activity's five view fields to layout views by id and clears them again in unbind.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so these fields are
 * non-null once construction succeeds.
 */
package com.dorrovik.mall.supermarket.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SuperMoreProductActivity_ViewBinding implements Unbinder {
    private SuperMoreProductActivity target;

    public SuperMoreProductActivity_ViewBinding(SuperMoreProductActivity target) {
        // The single-argument form searches the activity's window decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public SuperMoreProductActivity_ViewBinding(SuperMoreProductActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.view, "field 'imageView'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SuperMoreProductActivity target = this.target;
        // target is set to null below, so a second unbind ends here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.subTitle = null;
        target.imageView = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
