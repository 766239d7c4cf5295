/*
 * Shows the places found around the home location from the activity's near list. Each bind lets
 * the base adapter fill the row, then attaches the click listener through the tracking aspect via
 * a NearAddressClickClosure, whose run performs the real setOnClickListener. A click returns the
 * tapped MapPoint itself through finishData after rewriting its city and country fields.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import com.dorrovik.mall.ui.me.viewholder.HomeAddressNearViewHolder;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NearAddressAdapter extends RecyclerViewAdapter<HomeAddressNearViewHolder, MapPoint> {
    // setOnClickListener 调用的埋点切入点
    private static final JoinPoint.StaticPart SET_CLICK_LISTENER_PART;

    static {
        Factory factory = new Factory("HomeAddressActivity.java", NearAddressAdapter.class);
        SET_CLICK_LISTENER_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 310);
    }

    final HomeAddressActivity activity;

    NearAddressAdapter(HomeAddressActivity homeAddressActivity, List list) {
        super(list);
        activity = homeAddressActivity;
    }

    @Override
    public void onBindViewHolder(HomeAddressNearViewHolder holder, int position) {
        try {
            super.onBindViewHolder(holder, position);
            View itemView = holder.itemView;
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The guard keeps clicks inert if the list was emptied after binding.
                    if (activity.addressInfoNearList.size() > 0) {
                        MapPoint item = holder.getItemData();
                        // City and country are overwritten from the point's city and country codes
                        // on the very object held in the shared list, so the change persists in
                        // addressInfoNearList.
                        item.setCity(item.getCityCode());
                        item.setCountry(item.getCountryCode());
                        activity.finishData(item);
                    }
                }
            };
            // 经埋点切面设置点击监听
            JoinPoint joinPoint = Factory.makeJP(SET_CLICK_LISTENER_PART, this, itemView, listener);
            // The order must match the indices NearAddressClickClosure.run reads: 0 adapter, 1
            // view, 2 listener, 3 join point.
            Object[] args = {this, itemView, listener, joinPoint};
            AopAspect.aspectOf().setOnClickListenerAround(new NearAddressClickClosure(args).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reached only through the closure's run, so the listener is attached when the aspect's around
     * advice proceeds.
     */
    static final void setOnClickListenerBody(NearAddressAdapter adapter, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
