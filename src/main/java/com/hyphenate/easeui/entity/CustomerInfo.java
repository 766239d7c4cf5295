package com.hyphenate.easeui.entity;

import java.util.List;

/**
 * Customer-service contacts.
 */
public class CustomerInfo {

    private List<CustomerBean> customerList;

    public List<CustomerBean> getCustomerList() {
        return customerList;
    }

    /**
     * One contact: phone number and WhatsApp/WeChat account.
     */
    public static class CustomerBean {

        private String phoneNum;
        private String wechat;

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getWechat() {
            return wechat;
        }
    }
}
