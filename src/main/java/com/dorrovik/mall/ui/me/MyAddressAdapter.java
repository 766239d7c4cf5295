/*
 * Shows the saved addresses from the activity, reading the activity's list and the visibility of
 * its "more" row directly. Each bind asks the base adapter to fill the row, then hands the click
 * listener to the tracking aspect's around advice. A MyAddressClickClosure carrying the adapter,
 * view, listener and join point performs the actual setOnClickListener when run. A click turns the
 * row's AddressInfo into a MapPoint, returns it through finishData and stores the address id.
 */
package com.dorrovik.mall.ui.me;

import android.text.TextUtils;
import android.view.View;

import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.ui.me.viewholder.HomeAddressViewHolder;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.MmkvUtil;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyAddressAdapter extends RecyclerViewAdapter<HomeAddressViewHolder, AddressInfo> {
    // setOnClickListener 调用的埋点切入点
    private static final JoinPoint.StaticPart SET_CLICK_LISTENER_PART;

    static {
        Factory factory = new Factory("HomeAddressActivity.java", MyAddressAdapter.class);
        SET_CLICK_LISTENER_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 286);
    }

    final HomeAddressActivity activity;

    MyAddressAdapter(HomeAddressActivity homeAddressActivity, List list) {
        super(list);
        activity = homeAddressActivity;
    }

    @Override
    public int getItemCount() {
        // While the "more" row is visible, the count is fixed at three. For example, with seven
        // addresses it returns 3, and after the row is hidden it returns 7.
        return activity.ll_more_address.getVisibility() == View.GONE ? activity.addressInfoMyList.size() : 3;
    }

    @Override
    public void onBindViewHolder(HomeAddressViewHolder holder, int position) {
        try {
            super.onBindViewHolder(holder, position);
            View itemView = holder.itemView;
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.addressInfoMyList.size() > 0) {
                        AddressInfo item = holder.getItemData();
                        // The point's text is the first non-empty of getEnAddress and
                        // getGeneralLocation; if both are empty, it falls back to getCnAddress.
                        MapPoint mapPoint = new MapPoint(item.getLatitude(), item.getLongitude(), TextUtils.isEmpty(item.getEnAddress()) ? (TextUtils.isEmpty(item.getGeneralLocation()) ? item.getCnAddress() : item.getGeneralLocation()) : item.getEnAddress(), null, item.getCityName(), null, item.getCountryCode());
                        activity.finishData(mapPoint);
                        // Unlike search or location picks, which store 0, a saved-address pick
                        // stores its own id under address_id.
                        MmkvUtil.put("address_id", item.getAddressId());
                    }
                }
            };
            // 经埋点切面设置点击监听
            JoinPoint joinPoint = Factory.makeJP(SET_CLICK_LISTENER_PART, this, itemView, listener);
            // The order must match the indices MyAddressClickClosure.run reads: 0 adapter, 1 view,
            // 2 listener, 3 join point.
            Object[] args = {this, itemView, listener, joinPoint};
            AopAspect.aspectOf().setOnClickListenerAround(new MyAddressClickClosure(args).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reached only through the closure's run, so the listener is attached when the aspect's around
     * advice proceeds.
     */
    static final void setOnClickListenerBody(MyAddressAdapter adapter, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
