/*
 * Holds what is shown after payment completes: the order id and deal name, store contact values,
 * and a list of per-item detail entries. It is a plain holder with no logic.
 */
package com.dorrovik.mall.groupbuy.entity;

import java.util.ArrayList;
import java.util.List;

public class PayCompleteResponse {
    /**
     * The order id as a long; it is 0 until set.
     */
    private long groupBuyOrderId;
    private String groupBuyName;
    private String storeHuangXinId;         //商店环信id
    private String storePhoneNum;           //商店电话
    private String storeDetailPhone;        //商店详情显示电话
    /**
     * Starts as an empty ArrayList, so callers can add entries through the getter without a null
     * check. The setter replaces the reference, and passing it null brings the null case back.
     */
    private List<GroupBuyPayCompleteGroupBuyOrderDetailInfo> groupBuyPayCompleteGroupBuyOrderDetailInfoList = new ArrayList<>();

    public long getGroupBuyOrderId() {
        return groupBuyOrderId;
    }

    public void setGroupBuyOrderId(long groupBuyOrderId) {
        this.groupBuyOrderId = groupBuyOrderId;
    }

    public String getGroupBuyName() {
        return groupBuyName;
    }

    public void setGroupBuyName(String groupBuyName) {
        this.groupBuyName = groupBuyName;
    }

    public String getStoreHuangXinId() {
        return storeHuangXinId;
    }

    public void setStoreHuangXinId(String storeHuangXinId) {
        this.storeHuangXinId = storeHuangXinId;
    }

    public String getStorePhoneNum() {
        return storePhoneNum;
    }

    public void setStorePhoneNum(String storePhoneNum) {
        this.storePhoneNum = storePhoneNum;
    }

    public String getStoreDetailPhone() {
        return storeDetailPhone;
    }

    public void setStoreDetailPhone(String storeDetailPhone) {
        this.storeDetailPhone = storeDetailPhone;
    }

    public List<GroupBuyPayCompleteGroupBuyOrderDetailInfo> getGroupBuyPayCompleteGroupBuyOrderDetailInfoList() {
        return groupBuyPayCompleteGroupBuyOrderDetailInfoList;
    }

    public void setGroupBuyPayCompleteGroupBuyOrderDetailInfoList(List<GroupBuyPayCompleteGroupBuyOrderDetailInfo> groupBuyPayCompleteGroupBuyOrderDetailInfoList) {
        this.groupBuyPayCompleteGroupBuyOrderDetailInfoList = groupBuyPayCompleteGroupBuyOrderDetailInfoList;
    }
}
