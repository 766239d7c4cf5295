/*
 * Fetches store details for a group buy and formats store opening hours into display strings.
 * getGBStoreDetails posts the result, or null on failure, to the LiveData returned by its
 * no-argument twin. The instance getCurrentBusinessHours walks a list of day entries and labels
 * each day through getWeekStr. The static overload formats the time slots of one entry with wider
 * separators and no day label. Each entry has up to three start and end slots, and a slot is shown
 * only when both its start and its end are non-empty.
 */
package com.dorrovik.mall.groupbuy.vm;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.GBStoreDetails;
import com.dorrovik.mall.groupbuy.http.GBHttpMethods;
import com.dorrovik.mall.utils.StringUtil;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;

import java.util.List;

public class GBStoreDetailsViewModel extends BaseViewModel {
    MutableLiveData<GBStoreDetails> gbStoreDetails = new MutableLiveData<>();

    public MutableLiveData<GBStoreDetails> getGBStoreDetails() {
        return gbStoreDetails;
    }

    public void getGBStoreDetails(String userBuyId) {
        GBHttpMethods.getInstance().getGBStoreDetails(userBuyId, new ZSubscriber<GBStoreDetails>() {
            @Override
            public void accept(GBStoreDetails gbStoreDetails) {
                // Qualified with the outer class because the callback parameter shadows the field.
                GBStoreDetailsViewModel.this.gbStoreDetails.postValue(gbStoreDetails);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                GBStoreDetailsViewModel.this.gbStoreDetails.postValue(null);
            }
        });
    }

    /**
     * A null list gives "--" and an empty list gives an empty string. For each entry, the day
     * label and each of the three slot positions are followed by a single space, even when a slot
     * is skipped. Example: weekDay 1 with only slot 1 set gives the week_1 text, a space,
     * start-end, then three spaces.
     */
    public String getCurrentBusinessHours(List<GBStoreDetails.GroupStoreInfoVODTO.TimesDTO> times,Context context) {
        if (times == null) return "--";
        StringBuffer buffer = new StringBuffer();

        for (GBStoreDetails.GroupStoreInfoVODTO.TimesDTO timesDTO : times) {
            // 1：周一,2：周二,3：周三,4：周四,5：周五,6：周六,7：周日
            buffer.append(getWeekStr(timesDTO.getWeekDay(), context));
            buffer.append(" ");
            if (!TextUtils.isEmpty(timesDTO.getStartTime1()) && !TextUtils.isEmpty(timesDTO.getEndTime1())) {
                buffer.append(StringUtil.formatDateStr(timesDTO.getStartTime1()) + "-" + StringUtil.formatDateStr(timesDTO.getEndTime1()));
            }
            buffer.append(" ");
            if (!TextUtils.isEmpty(timesDTO.getStartTime2()) && !TextUtils.isEmpty(timesDTO.getEndTime2())) {
                buffer.append(StringUtil.formatDateStr(timesDTO.getStartTime2()) + "-" + StringUtil.formatDateStr(timesDTO.getEndTime2()));
            }
            buffer.append(" ");
            if (!TextUtils.isEmpty(timesDTO.getStartTime3()) && !TextUtils.isEmpty(timesDTO.getEndTime3())) {
                buffer.append(StringUtil.formatDateStr(timesDTO.getStartTime3()) + "-" + StringUtil.formatDateStr(timesDTO.getEndTime3()));
            }
            buffer.append(" ");
        }
        return buffer.toString();
    }

    /**
     * Maps 1 through 7 to the week_1 through week_7 resources; any other value yields an empty
     * string, so that day's label drops out of the hours text.
     */
    public String getWeekStr(int weekDay, Context context) {
        String weekStr = "";
        switch (weekDay) {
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

    /**
     * Unlike the list version, this joins start and end with " - " and separates slots with three
     * spaces, with no separator after the third slot and no day label. The entry must be non-null.
     * With only slot 2 set, the result is three spaces, start - end, then three more spaces.
     */
    public static String getCurrentBusinessHours(GBStoreDetails.GroupStoreInfoVODTO.TimesDTO timesDTO) {
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(timesDTO.getStartTime1()) && !TextUtils.isEmpty(timesDTO.getEndTime1())) {
            buffer.append(StringUtil.formatDateStr(timesDTO.getStartTime1()) + " - " + StringUtil.formatDateStr(timesDTO.getEndTime1()));
        }
        buffer.append("   ");
        if (!TextUtils.isEmpty(timesDTO.getStartTime2()) && !TextUtils.isEmpty(timesDTO.getEndTime2())) {
            buffer.append(StringUtil.formatDateStr(timesDTO.getStartTime2()) + " - " + StringUtil.formatDateStr(timesDTO.getEndTime2()));
        }
        buffer.append("   ");
        if (!TextUtils.isEmpty(timesDTO.getStartTime3()) && !TextUtils.isEmpty(timesDTO.getEndTime3())) {
            buffer.append(StringUtil.formatDateStr(timesDTO.getStartTime3()) + " - " + StringUtil.formatDateStr(timesDTO.getEndTime3()));
        }
        return buffer.toString();
    }
}
