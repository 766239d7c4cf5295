/*
 * Shows one weekday of a store's business hours as a single line of text: the localized day name,
 * three spaces, then the hours string built by GBStoreDetailsViewModel. The day name comes from a
 * switch over the numeric weekday, and the string resources are read through the text view's
 * context.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.GBStoreDetails;
import com.dorrovik.mall.groupbuy.vm.GBStoreDetailsViewModel;
import com.lanriza.kit.base.RecyclerViewHolder;

public class GBBusinessHoursViewHolder extends RecyclerViewHolder<GBStoreDetails.GroupStoreInfoVODTO.TimesDTO> {

    @BindView(R.id.tv_time)
    TextView tv_time;

    public GBBusinessHoursViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_gb_business_time_item);
    }

    @Override
    public void setData(GBStoreDetails.GroupStoreInfoVODTO.TimesDTO data) {
        StringBuilder sb = new StringBuilder();
        // 周
        sb.append(getWeekStr(data.getWeekDay(), tv_time.getContext()));
        // Three spaces keep the day name and the hours visually apart in the same TextView.
        sb.append("   ");
        sb.append(GBStoreDetailsViewModel.getCurrentBusinessHours(data));
        tv_time.setText(sb.toString());
    }

    /**
     * Maps 1 to 7 onto the week_1 to week_7 string resources, so weekday 3 yields the week_3 text.
     * Any other value, including 0 or 8, falls through every case and returns an empty string,
     * leaving the row with just the spaces and the hours.
     */
    public String getWeekStr(int week, Context context) {
        String weekStr = "";
        switch (week) {
            case 1:
                weekStr = context.getString(R.string.week_1);
                break;
            case 2:
                weekStr = context.getString(R.string.week_2);
                break;
            case 3:
                weekStr = context.getString(R.string.week_3);
                break;
            case 4:
                weekStr = context.getString(R.string.week_4);
                break;
            case 5:
                weekStr = context.getString(R.string.week_5);
                break;
            case 6:
                weekStr = context.getString(R.string.week_6);
                break;
            case 7:
                weekStr = context.getString(R.string.week_7);
                break;
        }
        return weekStr;
    }
}
