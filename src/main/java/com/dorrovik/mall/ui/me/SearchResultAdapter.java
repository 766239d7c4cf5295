/*
 * Binds search-result MapPoints into rows and hands a tapped row back to whichever picker built
 * the adapter. The constructor used sets one owner field and nulls the other, and binding branches
 * on which one is set. Each row shows its distance from the owner's reference point and its name
 * and address with the last keyword highlighted. For the Google owner, the row click listener goes
 * through the tracking aspect, using a join-point description built once when the class loads.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.me.viewholder.HomeAddressSearchViewHolder;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 地址搜索结果列表
 * Rows for search results. It reads lbs, keywordStr and addressInfoSearchList directly from the
 * activity (BaiduChooseActivity or GoogleChooseActivity, whichever created it).
 */
class SearchResultAdapter extends RecyclerViewAdapter<HomeAddressSearchViewHolder, MapPoint> {
    final BaiduChooseActivity activity;

    SearchResultAdapter(BaiduChooseActivity activity, List datas) {
        super(datas);
        this.activity = activity;
        this.googleActivity = null;
    }

    /**
     * Describes a call to View.setOnClickListener for the tracking aspect; it is built once in the
     * static block and reused on every bind.
     */
    private static JoinPoint.StaticPart setOnClickListenerStaticPart;

    static {
        // join point reported to the tracking aspect
        Factory factory = new Factory("GoogleChooseActivity.java", SearchResultAdapter.class);
        setOnClickListenerStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 562);
    }

    final GoogleChooseActivity googleActivity;
    SearchResultAdapter(GoogleChooseActivity activity, List list) {
        super(list);
        this.activity = null;
        this.googleActivity = activity;
    }


    @Override
    public void onBindViewHolder(@NonNull HomeAddressSearchViewHolder holder, int position) {
        // A null Baidu owner means the GoogleChooseActivity constructor was used.
        if (activity == null) {
            onBindGoogleViewHolder(holder, position);
            return;
        }
        super.onBindViewHolder(holder, position);
        // Name, address and distance are bound only when myMapPoint exists. The distance also
        // needs a non-zero latitude and longitude: a point at latitude 0 skips it.
        if (activity.myMapPoint != null) {
            if (activity.myMapPoint.getLatitude() != 0 && activity.myMapPoint.getLongitude() != 0) {
                String distanceToLocation = MapUtil.getGBMeterBetweenPointsWithFormat(new LbsPoint(activity.myMapPoint.getLatitude(), activity.myMapPoint.getLongitude()),
                        new LbsPoint(holder.getItemData().getLatitude(), holder.getItemData().getLongitude()));
                holder.tv_distance.setText(distanceToLocation);
            }
            holder.tv_address.setText(HomeAddressSearchViewHolder.getHighLightKeyWord(activity.getResources().getColor(R.color.color105), holder.getItemData().getName(), activity.keywordStr));
            holder.tv_area.setText(HomeAddressSearchViewHolder.getHighLightKeyWord(activity.getResources().getColor(R.color.color105), holder.getItemData().getAddress(), activity.keywordStr));
        }

        // A new listener on each bind replaces the one left from the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing once the result list has been emptied.
                if (activity.addressInfoSearchList.size() > 0) {
                    MapPoint mapPoint = holder.getItemData();
                    activity.chooseSuccess(mapPoint);
                }
            }
        });

    }

    /**
     * Same binding as the Baidu path, but the distance is measured from googleActivity.lbs; any
     * throwable is rethrown unchanged.
     */
    private void onBindGoogleViewHolder(HomeAddressSearchViewHolder holder, int position) {
        try {
            super.onBindViewHolder(holder, position);
            if (googleActivity.lbs != null) {
                if (googleActivity.lbs.getLatitude() != 0 && googleActivity.lbs.getLongitude() != 0) {
                    String gbMeterBetweenPointsWithFormat = MapUtil.getGBMeterBetweenPointsWithFormat(new LbsPoint(googleActivity.lbs.getLatitude(), googleActivity.lbs.getLongitude()),
                            new LbsPoint(holder.getItemData().getLatitude(), holder.getItemData().getLongitude()));
                    holder.tv_distance.setText(gbMeterBetweenPointsWithFormat);
                }
                holder.tv_address.setText(HomeAddressSearchViewHolder.getHighLightKeyWord(googleActivity.getResources().getColor(R.color.color105), holder.getItemData().getName(), googleActivity.keywordStr));
                holder.tv_area.setText(HomeAddressSearchViewHolder.getHighLightKeyWord(googleActivity.getResources().getColor(R.color.color105), holder.getItemData().getAddress(), googleActivity.keywordStr));
            }
            View itemView = holder.itemView;
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (googleActivity.addressInfoSearchList.size() > 0) {
                        // 点击地址
                        MapPoint item = holder.getItemData();
                        googleActivity.chooseSuccess(item);

                    }

                }
            };
            // Builds the runtime join point and passes listener registration to AopAspect's around
            // advice; setOnClickListener_aroundBody0 holds the plain registration.
            JoinPoint joinPoint = Factory.makeJP(setOnClickListenerStaticPart, this, itemView, listener);
            Object[] state = {this, itemView, listener, joinPoint};
            AopAspect.aspectOf().setOnClickListenerAround(new SetOnClickListenerClosure(state).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The plain registration, with no tracking.
     */
    static final void setOnClickListener_aroundBody0(SearchResultAdapter adapter, View view, View.OnClickListener listener,
            JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
