/*
 * Binds the category strip of TakeawayCategoryActivity and turns a tap into a new category search.
 * The tap handler writes straight into the activity's shared fields (mSelected, mSearchEntity,
 * pageNum, refreshlayout) and calls its requestData and notice request. Listener setup goes
 * through AopAspect with a closure, the same way the activity's own setup does.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.tracker.EventUploadUtils;
import com.dorrovik.mall.viewholder.TakeawayCategoryViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TakeawayCategoryAdapter extends RecyclerViewAdapter<TakeawayCategoryViewHolder, ContentData> {
    /**
     * Owner whose fields the tap handler reads and changes.
     */
    final TakeawayCategoryActivity activity;

    TakeawayCategoryAdapter(TakeawayCategoryActivity activity, List l) {
        super(l);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(TakeawayCategoryViewHolder holder, final int i) {
        try {
            super.onBindViewHolder(holder, i);
            // Highlights the row whose position equals the activity's mSelected; a tap rebinds
            // every row to move it.
            holder.itemView.setSelected(i == activity.mSelected);
            View itemView = holder.itemView;
            // The id is parsed before mSelected moves. A non-numeric jumpContent leaves the
            // selection and the results as they were.
            View.OnClickListener listener = v-> {
                try {
                    long categoryId = Long.valueOf(holder.getItemData().getJumpContent());
                    activity.mSelected = i;
                    activity.mSearchEntity.setCategoryIds(categoryId + "");
                    activity.mainViewModel.getNoticePushCategory(6, 0, categoryId);
                    EventUploadUtils.eventCateGoryTop(categoryId, holder.getItemData().getTitle(), i);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the tapped item is already the selected one, the failure falls through
                    // and the list reloads with the previous categoryIds.
                    if (activity.mSelected != i) {
                        return;
                    }
                }
                // Rebinds all rows so the highlight follows mSelected, then restarts the search at
                // page 1 with the no-more-data flag cleared.
                notifyDataSetChanged();
                activity.refreshlayout.resetNoMoreData();
                activity.pageNum = 1;
                activity.mSearchEntity.setPageNum(activity.pageNum);
                activity.requestData();
            };
            // Each bind builds a new listener and join point, replacing the listener on the
            // recycled itemView; the listener captures i as the position at bind time.
            JoinPoint point = Factory.makeJP(setOnClickJp, this, itemView, listener);
            AopAspect.aspectOf().setOnClickListenerAround(
                    new AdapterSetOnClickClosure(new Object[]{this, itemView, listener, point}).linkClosureAndJoinPoint(4112),
                    listener);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static final void setOnClickListenerImpl(TakeawayCategoryAdapter adapter, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final JoinPoint.StaticPart setOnClickJp;


    static {
        // One static call-site description shared by every bind.
        Factory factory = new Factory("TakeawayCategoryActivity.java", TakeawayCategoryAdapter.class);
        setOnClickJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 187);
    }
}
