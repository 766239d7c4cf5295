package com.dorrovik.mall.entity.data;

import java.util.List;

/**
 * One line of a takeaway or self-store cart: a product SKU with its quantity and price. Lines
 * come from the server cart (Gson) or are built locally by NetCarts; a local change marks the line
 * as waiting to be synced, and NetCarts sends it and calls setSynced.
 */
public class CartGoods {

    /** Cart line id on the server; 0 until the add request returns. */
    private long id;
    private long storeId;
    private long merchantId;
    private long productId;
    private long productSkuId;
    private String productName;
    private String productPic;
    private String productDesc;
    /** Comma-separated ids of the chosen attribute tags, or null. */
    private String productAttributeTagIds;
    /** Display values of the chosen attributes, e.g. ["Large", "No ice"]. */
    private List<String> attrValue;
    private double price;
    private int quantity;
    private int minNumber;
    private int maxNumber;
    /**
     * 1 while the product is on sale; any other value greys the line out. Lines built locally
     * are on sale, hence the default.
     */
    private int status = 1;
    private double packageCharges;
    private boolean check;
    private boolean deleteCheck;
    private boolean selfStore;
    /** true when an add was merged into this existing line, so it is updated rather than added. */
    private boolean useUpdate;
    /** Local only: the quantity changed and the server has not been told yet. */
    private transient boolean waitingSync;

    /**
     * Joins attribute values for display, e.g. ["Large", "No ice"] gives "Large,No ice". A null or
     * empty list gives an empty string.
     */
    public static String convertAttributeValuesToString(List<String> attrValues) {
        if (attrValues == null || attrValues.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String value : attrValues) {
            if (value == null || value.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(value);
        }
        return sb.toString();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(long productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductAttributeTagIds() {
        return productAttributeTagIds;
    }

    public void setProductAttributeTagIds(String productAttributeTagIds) {
        this.productAttributeTagIds = productAttributeTagIds;
    }

    public List<String> getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(List<String> attrValue) {
        this.attrValue = attrValue;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Changes the quantity and marks the line for the next sync.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        this.waitingSync = true;
    }

    public int getMinNumber() {
        return minNumber;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public int getStatus() {
        return status;
    }

    public double getPackageCharges() {
        return packageCharges;
    }

    public void setPackageCharges(double packageCharges) {
        this.packageCharges = packageCharges;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isDeleteCheck() {
        return deleteCheck;
    }

    public void setDeleteCheck(boolean deleteCheck) {
        this.deleteCheck = deleteCheck;
    }

    public boolean isSelfStore() {
        return selfStore;
    }

    public void setSelfStore(boolean selfStore) {
        this.selfStore = selfStore;
    }

    public boolean isUseUpdate() {
        return useUpdate;
    }

    public void setUseUpdate(boolean useUpdate) {
        this.useUpdate = useUpdate;
    }

    public boolean isWaitingSync() {
        return waitingSync;
    }

    /**
     * Called once the server accepted the current quantity.
     */
    public void setSynced() {
        this.waitingSync = false;
    }

    /**
     * Marks the line deleted: quantity 0, waiting for sync. NetCart.getDeletedIds then collects
     * and removes it.
     */
    public void doDelete() {
        setQuantity(0);
    }

    /**
     * True when the quantity lies outside the allowed range, e.g. 5 with maxNumber 3. A bound of 0
     * means no limit on that side.
     */
    public boolean isOutOfNumber() {
        if (maxNumber > 0 && quantity > maxNumber) {
            return true;
        }
        return minNumber > 0 && quantity > 0 && quantity < minNumber;
    }

    /**
     * Sets the initial selection after the cart is loaded: lines on sale and within their number
     * range are checked, the others are not; nothing is marked for deletion.
     */
    public void initCheckState() {
        check = status == 1 && !isOutOfNumber();
        deleteCheck = false;
    }

    @Override
    public String toString() {
        return "{\"id\":" + id
                + ", \"productId\":" + productId
                + ", \"productSkuId\":" + productSkuId
                + ", \"quantity\":" + quantity
                + ", \"price\":" + price
                + '}';
    }
}
