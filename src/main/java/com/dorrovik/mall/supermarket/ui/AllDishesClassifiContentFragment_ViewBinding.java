/*
 * Binds the fragment's view fields to views in its inflated layout by id, and clears them again.
 * The constructor looks up each id under source with Utils.findRequiredViewAsType, which fails
 * when a view is missing or has another type, naming the field in its message.
 */
package com.dorrovik.mall.supermarket.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllDishesClassifiContentFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private AllDishesClassifiContentFragment target;

    public AllDishesClassifiContentFragment_ViewBinding(AllDishesClassifiContentFragment target, View source) {
        this.target = target;

        target.mRecyclerDetail = Utils.findRequiredViewAsType(source, R.id.list_category_detail, "field 'mRecyclerDetail'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.tv_headTip = Utils.findRequiredViewAsType(source, R.id.tv_headTip, "field 'tv_headTip'", TextView.class);
        target.mFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'mFooter'", ClassicsFooter.class);
        target.tv_footTip = Utils.findRequiredViewAsType(source, R.id.srl_classics_title, "field 'tv_footTip'", TextView.class);
        target.releative_top = Utils.findRequiredViewAsType(source, R.id.releative_top, "field 'releative_top'", RelativeLayout.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AllDishesClassifiContentFragment target = this.target;
        // unbind can succeed only once; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerDetail = null;
        target.refreshlayout = null;
        target.tv_headTip = null;
        target.mFooter = null;
        target.tv_footTip = null;
        target.releative_top = null;
        target.progress_bar = null;
    }
}
