/*
 * Binds one PoiInfo search result into a list row: it shows the row's 1-based position, the name
 * and the address, and forwards taps to onItemOnclick. It then starts a fix through the shared
 * MyLocation singleton and, on success, prefixes the distance to the POI onto the address. That
 * singleton holds only one listener, so each bind replaces the listener set by the previous bind.
 */
package com.dratevo.baidu.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dratevo.baidu.MyLocation;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.R;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.lanriza.kit.base.RecyclerViewHolder;

public class SearchPoiHolder extends RecyclerViewHolder<PoiInfo> {


    TextView mTvName, mTvAddr,mTvPosition;


    public onItemOnclick getOnItemOnclick() {
        return onItemOnclick;
    }

    public void setOnItemOnclick(onItemOnclick onItemOnclick) {
        this.onItemOnclick = onItemOnclick;
    }

    private onItemOnclick onItemOnclick;

    public SearchPoiHolder(ViewGroup parentView) {
        super(parentView, R.layout.item_mapaddr);
    }


    @Override
    public void setData(final PoiInfo mapPoint) {
        mTvName = itemView.findViewById(R.id.name);
        mTvAddr = itemView.findViewById(R.id.address);
        mTvPosition = itemView.findViewById(R.id.position);
        // mPosition counts from zero, so the first row shows "1".
        mTvPosition.setText(""+(mPosition+1));
        mTvName.setText(mapPoint.getName());
        if (TextUtils.isEmpty(mapPoint.getAddress())) {
            mTvAddr.setVisibility(View.GONE);
        } else {
            mTvAddr.setText(mapPoint.getAddress());
            mTvAddr.setVisibility(View.VISIBLE);
        }
        // The tap handler calls onItemOnclick without a null check, so it must be set before any
        // row can be tapped.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemOnclick.onClick(mapPoint);
            }
        });
        MyLocation.getInstance().start();
        MyLocation.getInstance().setLocationResultsListener(new MyLocation.LocationResultsListener() {
            @Override
            public void locationSuccess(BDLocation location) {

                LbsPoint m = new LbsPoint();
                m.setLatitude(location.getLatitude());
                m.setLongitude(location.getLongitude());

                String meterBetweenPoints = MapUtil.getMeterBetweenPointsWithFormat(itemView.getContext(), m, new LbsPoint(mapPoint.getLocation().latitude, mapPoint.getLocation().longitude));
                // A formatted distance such as "350m" turns the text into "350m  |  <address>",
                // and a null distance clears the text. If the address view is GONE, the text
                // changes but stays hidden.
                mTvAddr.setText(meterBetweenPoints == null ? "" : meterBetweenPoints + "  |  " + mTvAddr.getText().toString());
            }

            @Override
            public void locationError(int code) {

            }
        });
    }


    public interface onItemOnclick {
        void onClick(PoiInfo mapPoint);
    }


}
