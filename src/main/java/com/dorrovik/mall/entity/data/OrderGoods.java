/*
 * Describes one goods line in an order: product and SKU identity, quantity, price, picture,
 * attribute values and stock. Most fields have only getters in this class, so they are filled in
 * from outside and never changed here. Only check, discountFlag, discount and taxPrice can be set,
 * which lets a caller mark a line as selected and attach discount and tax figures.
 */
package com.dorrovik.mall.entity.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderGoods implements Serializable {
    private long id;
    private long productId;
    private String productName;
    private long skuId;
    private int quantity;
    /**
     * Held as a double, while discount and taxPrice use BigDecimal, so arithmetic mixing them
     * needs a conversion.
     */
    private double price;
    private String productPic;
    private String productDesc;
    private long categoryId;
    private long realStock;
    private List<String> attrValue;
    private int discountFlag;
    /**
     * Starts at BigDecimal.ZERO, so the getter gives a non-null value unless a caller passes null
     * to the setter.
     */
    private BigDecimal discount = BigDecimal.ZERO;
    private boolean check;
    /**
     * Like discount, defaults to zero so a line with no tax data reads as 0 rather than null.
     */
    private BigDecimal taxPrice = BigDecimal.ZERO;

    public long getId() {
        return id;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public long getSkuId() {
        return skuId;
    }

    public int getQuantity() {
        return quantity;
    }


    public double getPrice() {
        return price;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getRealStock() {
        return realStock;
    }

    /**
     * Exposes the attrValue field under a different method name.
     */
    public List<String> getAttributeValue() {
        return attrValue;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public int getDiscountFlag() {
        return discountFlag;
    }

    public void setDiscountFlag(int discountFlag) {
        this.discountFlag = discountFlag;
    }

    public BigDecimal getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(BigDecimal taxPrice) {
        this.taxPrice = taxPrice;
    }
}
