/*
 * Holds one payment option as read-only values: code picks the method, status says whether it can
 * be chosen, and reason explains why not. isDefault is an int, and this class gives it no meaning.
 */
package com.dorrovik.mall.entity.data;

import java.io.Serializable;

/**
 * One payment method: code 1 offline, 2 WeChat; status 1 usable, otherwise reason tells why not.
 */
public class PayMethodDetailVO implements Serializable {

    private int code;
    private String desc;
    private int isDefault;
    private String reason;
    private int status;
    private String tip;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public String getTip() {
        return tip;
    }
}
