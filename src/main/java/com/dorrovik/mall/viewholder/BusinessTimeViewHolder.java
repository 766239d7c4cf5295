/*
 * Shows one day of business hours: a localized weekday name and up to three time ranges. Each
 * range is drawn from a start and an end string. The first range is always shown, and the second
 * and third appear only when both of their ends are present.
 */
package com.dorrovik.mall.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.BusinessTimeDto;
import com.lanriza.kit.base.RecyclerViewHolder;

public class BusinessTimeViewHolder extends RecyclerViewHolder<BusinessTimeDto> {
    @BindView(R.id.tv_weekDay)
    TextView tv_weekDay;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    public BusinessTimeViewHolder(ViewGroup container) {
        super(container, R.layout.adapter_business_time);
    }

    @Override
    public void setData(BusinessTimeDto businessTimeDto) {
        // Weekdays 1 to 7 map to the strings week_1 through week_7. Any other value leaves
        // tv_weekDay's text as it was, which on a reused holder is the previous entry's day.
        switch ((int)businessTimeDto.getWeekDay()){
            case 1:
                tv_weekDay.setText(getString(R.string.week_1));
                break;
            case 2:
                tv_weekDay.setText(getString(R.string.week_2));
                break;
            case 3:
                tv_weekDay.setText(getString(R.string.week_3));
                break;
            case 4:
                tv_weekDay.setText(getString(R.string.week_4));
                break;
            case 5:
                tv_weekDay.setText(getString(R.string.week_5));
                break;
            case 6:
                tv_weekDay.setText(getString(R.string.week_6));
                break;
            case 7:
                tv_weekDay.setText(getString(R.string.week_7));
                break;
        }
        // A range needs both ends: start "09:00" with end "12:00" prints "09:00-12:00". If either
        // end is empty, tv_time1 stays visible but its text is cleared.
        if (!TextUtils.isEmpty(businessTimeDto.getStartTime1())&&!TextUtils.isEmpty(businessTimeDto.getEndTime1())){
            tv_time1.setText(String.format("%s-%s",businessTimeDto.getStartTime1(),businessTimeDto.getEndTime1()));
        }else {
            tv_time1.setText("");
        }if (!TextUtils.isEmpty(businessTimeDto.getStartTime2())&&!TextUtils.isEmpty(businessTimeDto.getEndTime2())){
            tv_time2.setVisibility(View.VISIBLE);
            tv_time2.setText(String.format("%s-%s",businessTimeDto.getStartTime2(),businessTimeDto.getEndTime2()));
        }else {
            tv_time2.setVisibility(View.GONE);
        }if (!TextUtils.isEmpty(businessTimeDto.getStartTime3())&&!TextUtils.isEmpty(businessTimeDto.getEndTime3())){
            tv_time3.setVisibility(View.VISIBLE);
            tv_time3.setText(String.format("%s-%s",businessTimeDto.getStartTime3(),businessTimeDto.getEndTime3()));

        }else {
            tv_time3.setVisibility(View.GONE);
        }
    }
}
