/*
 * Shows the keyword search results from the activity's search list. When a city is chosen, each
 * row gets a distance from the user and has the last keyword highlighted in its name and address.
 * The click listener is attached through the tracking aspect via a SearchAddressClickClosure,
 * whose run performs the real setOnClickListener. A click stamps the chosen city and country onto
 * the point and returns it through finishData.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import com.dorrovik.mall.R;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.ui.me.viewholder.HomeAddressSearchViewHolder;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.MmkvUtil;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchAddressAdapter extends RecyclerViewAdapter<HomeAddressSearchViewHolder, MapPoint> {
    // setOnClickListener 调用的埋点切入点
    private static final JoinPoint.StaticPart SET_CLICK_LISTENER_PART;

    static {
        Factory factory = new Factory("HomeAddressActivity.java", SearchAddressAdapter.class);
        SET_CLICK_LISTENER_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 350);
    }

    final HomeAddressActivity activity;

    SearchAddressAdapter(HomeAddressActivity homeAddressActivity, List list) {
        super(list);
        this.activity = homeAddressActivity;
    }

    @Override
    public void onBindViewHolder(HomeAddressSearchViewHolder holder, int i) {
        try {
            super.onBindViewHolder(holder, i);
            // The distance origin is the physical location, or the activity's home location when
            // there is none.
            LbsPoint lbsPoint = Me.getLocal().getPhysicsLocation();
            if (lbsPoint == null) {
                lbsPoint = activity.lbsPoint;
            }
            // With no chosen city, rows keep only what the base adapter bound; they get no
            // distance and no highlighting.
            if (activity.warehouseEntity != null) {

                // A zero latitude or longitude counts as no location, so no distance is set.
                if (lbsPoint != null && lbsPoint.getLatitude() != 0.0d && lbsPoint.getLongitude() != 0.0d) {
                    String distance = MapUtil.getGBMeterBetweenPointsWithFormat(
                            new LbsPoint(lbsPoint.getLatitude(), lbsPoint.getLongitude()),
                            new LbsPoint(holder.getItemData().getLatitude(), holder.getItemData().getLongitude()));
                    holder.tv_distance.setText(distance);
                }

                // Highlights the last submitted keyword, not the text now in the field, so the
                // highlights match the query that produced the list.
                holder.tv_address.setText(HomeAddressSearchViewHolder.getHighLightKeyWord(activity.getResources().getColor(R.color.color105), holder.getItemData().getName(), activity.keywordStr));
                holder.tv_area.setText(HomeAddressSearchViewHolder.getHighLightKeyWord(activity.getResources().getColor(R.color.color105), holder.getItemData().getAddress(), activity.keywordStr));
            }

            View itemView = holder.itemView;
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.addressInfoSearchList.size() > 0) {
                        MapPoint item = holder.getItemData();
                        if (activity.warehouseEntity != null) {
                            // The city name comes from the chosen city, and the country from
                            // activity.country. Both overwrite fields of the object held in the
                            // shared search list.
                            item.setCity(activity.warehouseEntity.getCityName());
                        }
                        item.setCountry(activity.country);
                        MmkvUtil.put("address_id", 0);
                        activity.finishData(item);
                    }
                }
            };
            // 经埋点切面设置点击监听
            JoinPoint joinPoint = Factory.makeJP(SET_CLICK_LISTENER_PART, this, itemView, listener);
            // The order must match the indices SearchAddressClickClosure.run reads: 0 adapter, 1
            // view, 2 listener, 3 join point.
            Object[] args = {this, itemView, listener, joinPoint};
            AopAspect.aspectOf().setOnClickListenerAround(new SearchAddressClickClosure(args).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reached only through the closure's run, so the listener is attached when the aspect's around
     * advice proceeds.
     */
    static final void setOnClickListenerBody(SearchAddressAdapter adapter, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
