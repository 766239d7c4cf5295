package com.dorrovik.mall.ui.me.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.WarehouseEntity;
import com.lanriza.kit.base.RecyclerViewHolder;

/**
 * One city chip of the city picker. Only cities whose service is open (openFlag 1) can be picked;
 * a tap reports the city through {@link OnCitySelectedListener}.
 */
public class CitySelectChildVH extends RecyclerViewHolder<WarehouseEntity> {

    /**
     * A city was picked.
     */
    public interface OnCitySelectedListener {
        void citySelect(WarehouseEntity data);
    }

    private final TextView mTvCity;
    private OnCitySelectedListener mOnCitySelectedListener;

    public CitySelectChildVH(ViewGroup parent) {
        super(parent, R.layout.adapter_city_select_child);
        mTvCity = itemView.findViewById(R.id.tv_city);
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        mOnCitySelectedListener = listener;
    }

    @Override
    public void setData(WarehouseEntity data) {
        mTvCity.setText(data.getCityName());
        boolean open = data.getOpenFlag() == 1;
        mTvCity.setEnabled(open);
        itemView.setEnabled(open);
        itemView.setOnClickListener(v -> {
            if (open && mOnCitySelectedListener != null) {
                mOnCitySelectedListener.citySelect(getItemData());
            }
        });
    }
}
