/*
 * Shows one nearby MapPoint as a list row: setData(MapPoint) puts the point's name in tv_address,
 * and the two-argument setData hides the v_line divider when adapterPosition + 1 equals mCount,
 * e.g. position 4 with mCount 5, and shows it otherwise so recycled rows regain it.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.lanriza.kit.base.RecyclerViewHolder;

public class HomeAddressNearViewHolder extends RecyclerViewHolder<MapPoint> {

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.v_line)
    View v_line;


    public HomeAddressNearViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_address_home_near_item);
    }

    @Override
    public void setData(MapPoint model, int adapterPosition) {
        super.setData(model, adapterPosition);
        if (adapterPosition + 1 == mCount) {
            v_line.setVisibility(View.GONE);
        } else {
            v_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(MapPoint mapPoint) {
        tv_address.setText(mapPoint.getName());

    }

}
