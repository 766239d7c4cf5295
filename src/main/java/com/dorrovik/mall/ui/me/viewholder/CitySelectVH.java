package com.dorrovik.mall.ui.me.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.SortWarehouseEntity;
import com.dorrovik.mall.entity.data.WarehouseEntity;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;

/**
 * One country section of the city picker: the country name and a grid of its cities
 * ({@link CitySelectChildVH}). The listener given here is handed to every city chip.
 */
public class CitySelectVH extends RecyclerViewHolder<SortWarehouseEntity> {

    private static final int SPAN_COUNT = 3;

    private final TextView mTvCountry;
    private final RecyclerView mRvCity;
    private CitySelectChildVH.OnCitySelectedListener mOnCitySelectedListener;

    public CitySelectVH(ViewGroup parent) {
        super(parent, R.layout.adapter_city_select);
        mTvCountry = itemView.findViewById(R.id.tv_country);
        mRvCity = itemView.findViewById(R.id.rv_city);
        mRvCity.setLayoutManager(new GridLayoutManager(parent.getContext(), SPAN_COUNT));
        mRvCity.setNestedScrollingEnabled(false);
    }

    public void setOnCitySelectedListener(CitySelectChildVH.OnCitySelectedListener listener) {
        mOnCitySelectedListener = listener;
    }

    @Override
    public void setData(SortWarehouseEntity data) {
        mTvCountry.setText(data.getCountryName());
        mRvCity.setAdapter(new RecyclerViewAdapter<CitySelectChildVH, WarehouseEntity>(data.getList()) {
            @Override
            public void onBindViewHolder(@NonNull CitySelectChildVH holder, int position) {
                // read at bind time, so a listener set after this section was bound still applies
                holder.setOnCitySelectedListener(city -> {
                    if (mOnCitySelectedListener != null) {
                        mOnCitySelectedListener.citySelect(city);
                    }
                });
                super.onBindViewHolder(holder, position);
            }
        });
    }
}
