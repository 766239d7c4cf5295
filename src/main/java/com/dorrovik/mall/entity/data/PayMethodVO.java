/*
 * Bundles the list of PayMethodDetailVO options with a tip string for display, as a Serializable
 * holder with plain getters and setters.
 */
package com.dorrovik.mall.entity.data;

import java.io.Serializable;
import java.util.List;

public class PayMethodVO implements Serializable {

    private List<PayMethodDetailVO> payMethodDetailVOList;
    /**
     * Free text shown with the payment options; null when never set.
     */
    private String payTip;

    public List<PayMethodDetailVO> getPayMethodDetailVOList() {
        return payMethodDetailVOList;
    }

    public void setPayMethodDetailVOList(List<PayMethodDetailVO> payMethodDetailVOList) {
        this.payMethodDetailVOList = payMethodDetailVOList;
    }

    public String getPayTip() {
        return payTip;
    }

    public void setPayTip(String payTip) {
        this.payTip = payTip;
    }
}
