package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import com.dorrovik.mall.groupbuy.vh.GBPhotoViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Photo grid adapter. Each bound item gets a click listener that previews the whole list from that
 * item's position.
 */
class GBStorePhotoActivity$PhotoAdapter extends RecyclerViewAdapter<GBPhotoViewHolder, String> {
    private static JoinPoint.StaticPart staticPart0;
    final GBStorePhotoActivity activity;

    static {
        initJoinPoints();
    }

    /**
     * Describes the setOnClickListener call site once per class load. Every bind reuses it when
     * making its join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("GBStorePhotoActivity.java", GBStorePhotoActivity$PhotoAdapter.class);
        staticPart0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 91);
    }

    GBStorePhotoActivity$PhotoAdapter(GBStorePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(GBPhotoViewHolder holder, int position) {
        try {
            // The base class binds the URL first. A fresh listener then captures the current
            // position, so a recycled view never previews a stale index.
            super.onBindViewHolder(holder, position);
            View view = holder.itemView;
            GBStorePhotoActivity$PhotoAdapter$PreviewClickListener listener = new GBStorePhotoActivity$PhotoAdapter$PreviewClickListener(this, position);
            JoinPoint joinPoint = Factory.makeJP(staticPart0, this, view, listener);
            // the tracking aspect wraps the listener before it is set
            AopAspect.aspectOf().setOnClickListenerAround(new GBStorePhotoActivity$PhotoAdapter$AjcClosure1(new Object[]{this, view, listener, joinPoint}).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Body run by the closure; the adapter and join point are unused, only the plain listener
     * assignment happens.
     */
    final static void setOnClickListener_aroundBody0(GBStorePhotoActivity$PhotoAdapter adapter, View view, View.OnClickListener l , JoinPoint joinPoint) {
        view.setOnClickListener(l);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
