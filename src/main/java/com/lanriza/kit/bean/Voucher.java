/*
 * Plain data for one voucher: a no-argument constructor and a getter and setter per field, with no
 * checks or conversions.
 */
package com.lanriza.kit.bean;

import java.io.Serializable;

/**
 * A voucher shown in the get-discount popup.
 */
public class Voucher implements Serializable {

    private long id;
    private String name;
    private String voucherName;
    /**
     * amount is text rather than a number, so it reads back exactly as set, and validUntil is a
     * long whose unit the class does not fix.
     */
    private String amount;
    private long validUntil;

    public Voucher() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(long validUntil) {
        this.validUntil = validUntil;
    }
}
