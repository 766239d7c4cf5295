/*
 * Holds one takeaway order as read-only values. Only expectTime can change after the object
 * exists, through setExpectTime. Product lines sit in productList as GoodsInfo, which can be moved
 * two ways: by Java serialization together with the whole detail, or by Android Parcel through
 * writeToParcel and the Parcel constructor, which must keep the same field order. Amounts use
 * float, double and BigDecimal side by side, so the type of each getter decides how its value can
 * be combined with others.
 */
package com.dorrovik.mall.entity.data;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Full detail of one takeaway order: store, rider, receiver, times, the amount breakdown and the
 * product lines. Serializable because MapEntity carries it to the map screen.
 */
public class OrderDetail implements Serializable {

    /**
     * id and the fields after it have getters only, and nothing in this class assigns them. A
     * field that is never filled therefore keeps its Java default: 0, 0.0, false or null.
     */
    private int id;
    private String orderSn;
    /**
     * A long, unlike the int id, so only this field holds values above 2147483647.
     */
    private long multOrderId;
    private int status;
    private String statusName;
    /** 1 self-operated supermarket, otherwise a takeaway shop */
    private int storeType;
    /** 1 when the store accepts orders now */
    private int storeOrderStatus;
    private int orderApplyCancelType;
    private int merchantId;
    private int storeId;
    private String storeName;
    private String storePic;
    /**
     * Store coordinates are plain doubles that default to 0.0, so a store with no position looks
     * the same as one at latitude 0, longitude 0.
     */
    private double storeLatitude;
    private double storeLongitude;
    private String storeDetailPhone;
    /** chat id of the store, "0" when none */
    private String storeHuangXinId;
    private int deliveryId;
    private String deliveryName;
    private String deliveryIcon;
    private String deliveryDetailPhone;
    private String deliveryPhoneNum;
    /** chat id of the rider, "0" when none */
    private String deliveryHuangXinId;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddressDetail;
    private double receiverLatitude;
    private double receiverLongitude;
    /**
     * createTime, receiveTime and commentTime default to 0 when unset, and this class does not
     * tell a 0 apart from a real value, so callers must test for it.
     */
    private long createTime;
    private long receiveTime;
    private long commentTime;
    /** milliseconds left until the expected time; counted down locally */
    private long expectTime;
    private String expectTimeString;
    private long expectedReceiveTime;
    private long serverTime;
    /** minutes allowed for online payment */
    private int orderPayDateLimit;
    private String currencyName;
    /**
     * payAmount is a float, totalAmount and several charges are doubles, and the coupon and
     * activity amounts are BigDecimal. Adding them together needs an explicit conversion, for
     * example BigDecimal.valueOf(getTotalAmount()).
     */
    private float payAmount;
    private double totalAmount;
    /**
     * BigDecimal fields have no primitive default, so getDishesAmount and the other BigDecimal
     * getters return null when the amount was never filled, while double amounts return 0.0.
     */
    private BigDecimal dishesAmount;
    private double taxAmount;
    private BigDecimal serverRateAmount;
    private double packCharge;
    private double deliverCharge;
    private BigDecimal totalCouponAmount;
    private double firstOrderDerateAmount;
    private BigDecimal discountCouponCharge;
    private BigDecimal originalDeliverAmount;
    private BigDecimal activeDeliverAmount;
    private BigDecimal activeFullMinusAmount;
    private String activeFullMinusName;
    private String activeFullMinusDesc;
    private BigDecimal activeDiscountAmount;
    private String activeDiscountName;
    private String activeDiscountDesc;
    private BigDecimal deliveryCouponAmount;
    private String deliveryCouponName;
    private String deliveryCouponDesc;
    private int deliverSubtotalTip;
    private String deliverSubtotalDesc;
    private int orderDeliverShow;
    private String orderBrief;
    private String orderDesc;
    private String remarks;
    private String payMethodName;
    private String storeDiscountName;
    private String userDiscountDesc;
    /**
     * allowComment is an int kept apart from the canComment and commented booleans, and this class
     * does not link the three.
     */
    private int allowComment;
    /** the rider may be rated */
    private boolean canComment;
    /** the rider was already rated */
    private boolean commented;
    private int totalQuantity;
    /**
     * getProductList hands out this same list object, so changes made through it are seen by every
     * holder of this OrderDetail; it is null when never filled.
     */
    private List<GoodsInfo> productList;

    public int getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public long getMultOrderId() {
        return multOrderId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getStoreType() {
        return storeType;
    }

    public int getStoreOrderStatus() {
        return storeOrderStatus;
    }

    public int getOrderApplyCancelType() {
        return orderApplyCancelType;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePic() {
        return storePic;
    }

    public double getStoreLatitude() {
        return storeLatitude;
    }

    public double getStoreLongitude() {
        return storeLongitude;
    }

    public String getStoreDetailPhone() {
        return storeDetailPhone;
    }

    public String getStoreHuangXinId() {
        return storeHuangXinId;
    }

    public int getDeliveryId() {
        return deliveryId;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryIcon() {
        return deliveryIcon;
    }

    public String getDeliveryDetailPhone() {
        return deliveryDetailPhone;
    }

    public String getDeliveryPhoneNum() {
        return deliveryPhoneNum;
    }

    public String getDeliveryHuangXinId() {
        return deliveryHuangXinId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverAddressDetail() {
        return receiverAddressDetail;
    }

    public double getReceiverLatitude() {
        return receiverLatitude;
    }

    public double getReceiverLongitude() {
        return receiverLongitude;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public String getExpectTimeString() {
        return expectTimeString;
    }

    public long getExpectedReceiveTime() {
        return expectedReceiveTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getOrderPayDateLimit() {
        return orderPayDateLimit;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getDishesAmount() {
        return dishesAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public BigDecimal getServerRateAmount() {
        return serverRateAmount;
    }

    public double getPackCharge() {
        return packCharge;
    }

    public double getDeliverCharge() {
        return deliverCharge;
    }

    public BigDecimal getTotalCouponAmount() {
        return totalCouponAmount;
    }

    public double getFirstOrderDerateAmount() {
        return firstOrderDerateAmount;
    }

    public BigDecimal getDiscountCouponCharge() {
        return discountCouponCharge;
    }

    public BigDecimal getOriginalDeliverAmount() {
        return originalDeliverAmount;
    }

    public BigDecimal getActiveDeliverAmount() {
        return activeDeliverAmount;
    }

    public BigDecimal getActiveFullMinusAmount() {
        return activeFullMinusAmount;
    }

    public String getActiveFullMinusName() {
        return activeFullMinusName;
    }

    public String getActiveFullMinusDesc() {
        return activeFullMinusDesc;
    }

    public BigDecimal getActiveDiscountAmount() {
        return activeDiscountAmount;
    }

    public String getActiveDiscountName() {
        return activeDiscountName;
    }

    public String getActiveDiscountDesc() {
        return activeDiscountDesc;
    }

    public BigDecimal getDeliveryCouponAmount() {
        return deliveryCouponAmount;
    }

    public String getDeliveryCouponName() {
        return deliveryCouponName;
    }

    public String getDeliveryCouponDesc() {
        return deliveryCouponDesc;
    }

    public int getDeliverSubtotalTip() {
        return deliverSubtotalTip;
    }

    public String getDeliverSubtotalDesc() {
        return deliverSubtotalDesc;
    }

    public int getOrderDeliverShow() {
        return orderDeliverShow;
    }

    public String getOrderBrief() {
        return orderBrief;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public String getStoreDiscountName() {
        return storeDiscountName;
    }

    public String getUserDiscountDesc() {
        return userDiscountDesc;
    }

    public int getAllowComment() {
        return allowComment;
    }

    public boolean isCanComment() {
        return canComment;
    }

    public boolean isCommented() {
        return commented;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public List<GoodsInfo> getProductList() {
        return productList;
    }

    public long getExpectTime() {
        return expectTime;
    }

    /**
     * This is the single setter in OrderDetail, so after the object is built the remaining time is
     * the only value that can differ from what was first stored.
     */
    public void setExpectTime(long expectTime) {
        this.expectTime = expectTime;
    }

    /**
     * One product line of the order. Parcelable for the buy-again extra, Serializable because the
     * whole detail is.
     */
    public static class GoodsInfo implements Parcelable, Serializable {

        private long productId;
        private long skuId;
        private String productName;
        private String productDesc;
        private String productPic;
        private int quantity;
        /**
         * price is a double and travels through a Parcel with writeDouble, while totalPrice,
         * taxPrice and discount are BigDecimal and travel as strings through writeDecimal and
         * readDecimal.
         */
        private double price;
        private List<String> attrValue;
        private BigDecimal totalPrice;
        private BigDecimal taxPrice;
        /** e.g. 8.5 for 15% off */
        private BigDecimal discount;
        /** 1 when the line is discounted */
        private int discountFlag;

        public long getProductId() {
            return productId;
        }

        public long getSkuId() {
            return skuId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductPic() {
            return productPic;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getPrice() {
            return price;
        }

        public List<String> getAttrValue() {
            return attrValue;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public BigDecimal getTaxPrice() {
            return taxPrice;
        }

        public BigDecimal getDiscount() {
            return discount;
        }

        public int getDiscountFlag() {
            return discountFlag;
        }

        /**
         * Leaves every field at its default; GoodsInfo has no setters, so an instance built this
         * way stays empty.
         */
        public GoodsInfo() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: two longs, three
         * strings, an int, a double, a string list, three decimals, then an int. A Parcel carries
         * no field names, so adding, removing or reordering a field on only one side shifts every
         * later read. For example, the int for discountFlag would then be read where a decimal
         * string is expected.
         */
        protected GoodsInfo(Parcel in) {
            productId = in.readLong();
            skuId = in.readLong();
            productName = in.readString();
            productDesc = in.readString();
            productPic = in.readString();
            quantity = in.readInt();
            price = in.readDouble();
            // createStringArrayList is the read counterpart of the writeStringList call in
            // writeToParcel.
            attrValue = in.createStringArrayList();
            totalPrice = readDecimal(in);
            taxPrice = readDecimal(in);
            discount = readDecimal(in);
            discountFlag = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any new field must go in at the same position here and in GoodsInfo(Parcel).
            dest.writeLong(productId);
            dest.writeLong(skuId);
            dest.writeString(productName);
            dest.writeString(productDesc);
            dest.writeString(productPic);
            dest.writeInt(quantity);
            dest.writeDouble(price);
            dest.writeStringList(attrValue);
            writeDecimal(dest, totalPrice);
            writeDecimal(dest, taxPrice);
            writeDecimal(dest, discount);
            dest.writeInt(discountFlag);
        }

        /** A BigDecimal goes as its string form; null stays null. */
        private static void writeDecimal(Parcel dest, BigDecimal value) {
            // toPlainString avoids exponent notation, and readDecimal parses the text back with
            // new BigDecimal(String). For example, 1E+3 is written as "1000" and read back as 1000
            // with scale 0, which is equal to the original by compareTo but not by equals.
            dest.writeString(value == null ? null : value.toPlainString());
        }

        /**
         * A null string gives null; any other text goes through new BigDecimal(String), which
         * throws NumberFormatException on text that is not a number.
         */
        private static BigDecimal readDecimal(Parcel in) {
            String value = in.readString();
            return value == null ? null : new BigDecimal(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds a Parcelable's factory through a public static field named CREATOR, so
         * renaming this field stops GoodsInfo from being read back from a Parcel.
         */
        public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
            @Override
            public GoodsInfo createFromParcel(Parcel in) {
                return new GoodsInfo(in);
            }

            @Override
            public GoodsInfo[] newArray(int size) {
                // Builds the typed array Parcel needs when reading GoodsInfo arrays; its elements
                // start as null until they are filled.
                return new GoodsInfo[size];
            }
        };
    }
}
