/*
 * Groups the time-slot entries for one day, identified by an int weekday plus a remark and a date
 * string. GBDetails holds a list of these, and its DB checks take one TimeRelVOSDTO slot at a
 * time.
 */
package com.dorrovik.mall.groupbuy.entity;

import java.io.Serializable;
import java.util.List;

public class ReserveTimesDtos implements Serializable {

    private List<TimeRelVOSDTO> timeRelVOS;
    private int weekDay;
    private String weedDayRemark;
    private String dateStr;

    public List<TimeRelVOSDTO> getTimeRelVOS() {
        return timeRelVOS;
    }

    public void setTimeRelVOS(List<TimeRelVOSDTO> timeRelVOS) {
        this.timeRelVOS = timeRelVOS;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public String getWeedDayRemark() {
        return weedDayRemark;
    }

    public void setWeedDayRemark(String weedDayRemark) {
        this.weedDayRemark = weedDayRemark;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
}
