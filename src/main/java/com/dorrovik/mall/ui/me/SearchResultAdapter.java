package com.dorrovik.mall.ui.me;

import android.view.View;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.me.viewholder.HomeAddressSearchViewHolder;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.lanriza.kit.base.RecyclerViewAdapter;

import java.util.List;

/**
 * 地址搜索结果列表
 */
class SearchResultAdapter extends RecyclerViewAdapter<HomeAddressSearchViewHolder, MapPoint> {
    /**
     * Reads myMapPoint, keywordStr and the result list from the owning screen at bind time.
     */
    final BaiduChooseActivity activity;

    SearchResultAdapter(BaiduChooseActivity activity, List datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(HomeAddressSearchViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Both texts are set only once a centre address exists.
        if (activity.myMapPoint != null) {
            // A zero latitude or longitude is treated as unknown, and no distance is written for
            // it.
            if (activity.myMapPoint.getLatitude() != 0 && activity.myMapPoint.getLongitude() != 0) {
                String distanceToLocation = MapUtil.getGBMeterBetweenPointsWithFormat(new LbsPoint(activity.myMapPoint.getLatitude(), activity.myMapPoint.getLongitude()),
                        new LbsPoint(holder.getItemData().getLatitude(), holder.getItemData().getLongitude()));
                holder.tv_distance.setText(distanceToLocation);
            }
            holder.tv_address.setText(HomeAddressSearchViewHolder.getHighLightKeyWord(activity.getResources().getColor(R.color.color105), holder.getItemData().getName(), activity.keywordStr));
            holder.tv_area.setText(HomeAddressSearchViewHolder.getHighLightKeyWord(activity.getResources().getColor(R.color.color105), holder.getItemData().getAddress(), activity.keywordStr));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row returns that row's point through chooseSuccess, which closes the
                // screen.
                if (activity.addressInfoSearchList.size() > 0) {
                    MapPoint mapPoint = holder.getItemData();
                    activity.chooseSuccess(mapPoint);
                }
            }
        });

    }
}
