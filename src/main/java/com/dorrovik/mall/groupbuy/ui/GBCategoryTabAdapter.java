/*
 * Binds the category tabs for GBCategoryActivity and marks the tab at the activity's mSelected as
 * selected. Each bind builds a click listener that switches the activity to that category at page
 * 1 and reloads it. The listener goes to AopAspect's around advice with a
 * GBCategoryTabAdapterClickClosure, which performs the actual setOnClickListener. The adapter
 * reads and writes the activity's package-private mSelected, pageNum and mRefreshLayout directly.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.groupbuy.vh.GBCategoryTabViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GBCategoryTabAdapter extends RecyclerViewAdapter<GBCategoryTabViewHolder, ContentData> {
    private static JoinPoint.StaticPart itemClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    // Join point woven for the AopAspect tracker
    private static void initJoinPoints() {
        Factory factory = new Factory("GBCategoryActivity.java", GBCategoryTabAdapter.class);
        itemClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 179);
    }

    GBCategoryTabAdapter(GBCategoryActivity activity, List list) {
        super(list);
        this.activity = activity;
    }

    final GBCategoryActivity activity;

    @Override
    public void onBindViewHolder(GBCategoryTabViewHolder holder, int position) {
        try {
            super.onBindViewHolder(holder, position);
            // Runs on every bind, so after notifyDataSetChanged only the newly chosen tab is shown
            // as selected.
            holder.itemView.setSelected(position == activity.mSelected);
            View itemView = holder.itemView;
            View.OnClickListener listener = v -> {
                // mSelected is set first so the full rebind highlights the new tab. No-more-data
                // is reset and pageNum set to 1 before getData, so the new category replaces the
                // list instead of appending to it.
                activity.mSelected = position;
                notifyDataSetChanged();
                activity.mRefreshLayout.resetNoMoreData();
                activity.pageNum = 1;
                activity.getData();
            };
            JoinPoint point = Factory.makeJP(itemClickJoinPoint, this, itemView, listener);
            // Same index order that GBCategoryTabAdapterClickClosure.run reads: adapter, view,
            // listener, join point.
            Object[] state = {this, itemView, listener, point};
            AopAspect.aspectOf().setOnClickListenerAround(new GBCategoryTabAdapterClickClosure(state).linkClosureAndJoinPoint(4112),
                    listener);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void setOnClickListenerBody(GBCategoryTabAdapter adapter, View view, View.OnClickListener listener,
            JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the original throwable unchanged through an erased cast, so checked exceptions
        // leave onBindViewHolder undeclared.
        throw (T) thrown;
    }
}
