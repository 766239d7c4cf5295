/*
 * Product record that Android can pass between screens as a Parcelable, and from which shopping
 * screens derive prices, limits and images. Most derived values come from skuList: getPrice,
 * getMaxNumber and getMinNumber read its first entry, getPriceArea scans all entries, and the
 * single-SKU checks look at its size. The Parcel constructor must read fields in exactly the order
 * that writeToParcel writes them. picList, tag, state, operator, attributeList, tags, check and
 * commentNum are never written, so after a parcel round trip they come back as null, false or 0.
 * Two Goods are equal when their ids match.
 */
package com.dorrovik.mall.entity.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dorrovik.mall.entity.Commend;
import com.dorrovik.mall.sku.Sku;
import com.dorrovik.mall.sku.SkuAttribute;
import com.lanriza.kit.utils.CodeUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class Goods implements Parcelable {

    /**
     * Only this field takes part in equals and hashCode.
     */
    private long id;
    //商户id
    protected long merchantId;
    protected long storeId;
    protected int sales;
    protected String name;
    protected List<IndexPic> picList;
    protected boolean isSelected;
    protected FilterTag tag;
    private GoodsState state;
    private GoodsOperator operator;
    private List<Attribute> attributeList;
    private String description;
    private String detail;
    private int stockQuantity;
    private List<Sku> skuList;
    private String iconUrl;
    private long favoriteId;
    private int status;
    private List<Tag> tags;
    /**
     * Unlike isSelected, this flag is not written to the parcel, so it resets to false on the
     * receiving side.
     */
    private boolean check;
    private int commentNum;
    private float packageAmount;
    private double lowestPrice;
    /**
     * Starts at ZERO so writeToParcel can call floatValue on a newly built object. It crosses a
     * parcel as a float and is rebuilt with BigDecimal.valueOf from that float widened to a
     * double.
     */
    private BigDecimal discount = BigDecimal.ZERO;
    private int discountFlag;
    private BigDecimal taxPrice = BigDecimal.ZERO;
    /**
     * isSingleSku treats a null or empty list here as a product with no selectable attributes.
     */
    private List<SkuAttribute> productAttributeTagVOList;
    private List<Commend> commendList;
    private String selectOptionTags;
    private List<String> selectAttrValues;

    public Goods() {
    }

    /**
     * Lists read here come back non-null in practice because writeToParcel swaps a null list for
     * an empty one before writing it. Adding a field means adding a read here and a write in
     * writeToParcel at the same position.
     */
    protected Goods(Parcel in) {
        id = in.readLong();
        sales = in.readInt();
        name = in.readString();
        isSelected = in.readByte() != 0;
        description = in.readString();
        detail = in.readString();
        stockQuantity = in.readInt();
        skuList = in.createTypedArrayList(Sku.CREATOR);
        productAttributeTagVOList = in.createTypedArrayList(SkuAttribute.CREATOR);
        commendList = in.createTypedArrayList(Commend.CREATOR);
        iconUrl = in.readString();
        merchantId = in.readLong();
        storeId = in.readLong();
        favoriteId = in.readLong();
        status = in.readInt();
        packageAmount = in.readFloat();
        lowestPrice = in.readDouble();
        // discount and taxPrice were written as floats, so they are rebuilt from a float and not
        // from their original BigDecimal scale.
        discount = BigDecimal.valueOf(in.readFloat());
        discountFlag = in.readInt();
        taxPrice = BigDecimal.valueOf(in.readFloat());
        // readStringList needs a non-null target list
        selectAttrValues = new ArrayList<>();
        in.readStringList(selectAttrValues);
        selectOptionTags = in.readString();

    }

    /**
     * Wraps the single URL in a one-element picture list, so getMainImg and getImgList have one
     * picture to return.
     */
    public Goods(String title, String picUrl) {
        this.name = title;
        this.picList = new ArrayList<>();
        picList.add(new IndexPic(0, picUrl));
    }

    /**
     * Android calls this to rebuild Goods objects and arrays from a Parcel.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    public float getPackageAmount() {
        return packageAmount;
    }

    public void setPackageAmount(float packageAmount) {
        this.packageAmount = packageAmount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public GoodsState getState() {
        return state;
    }

    public void setState(GoodsState state) {
        this.state = state;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    /**
     * Takes the first SKU's price, not the lowest one, and returns 0 when skuList is null or
     * empty. Use getPriceArea when the minimum and maximum are needed.
     */
    public double getPrice() {
        if (getSkuList() != null && getSkuList().size() > 0) {
            return getSkuList().get(0).getPrice();
        } else {
            return 0L;
        }
    }

    /**
     * True for two or more SKUs, the only case in which getPriceArea can return two values.
     */
    public boolean hasPriceArea() {
        return getSkuList() != null && getSkuList().size() > 1;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicList(List<IndexPic> picList) {
        this.picList = picList;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTag(FilterTag tag) {
        this.tag = tag;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList;
    }

    public void setCommendList(List<Commend> commendList) {
        this.commendList = commendList;
    }

    public void setProductAttributeTagVOList(List<SkuAttribute> productAttributeTagVOList) {
        this.productAttributeTagVOList = productAttributeTagVOList;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setAttributeList(List<Attribute> attributeList) {
        this.attributeList = attributeList;
    }

    /**
     * skuList must be non-null, because the loop below dereferences it. Example: prices 9.9 and
     * 19.9 give {9.9, 19.9}, while prices 5.0 and 5.0 give {5.0}. An empty list leaves min at
     * Float.MAX_VALUE and max at 0, so it yields those two values.
     */
    public double[] getPriceArea() {
        double min = Float.MAX_VALUE;
        double max = 0L;
        for (Sku sku : getSkuList()) {
            if (sku.getPrice() < min) {
                min = sku.getPrice();
            }
            if (sku.getPrice() > max) {
                max = sku.getPrice();
            }
        }
        // Prices that differ by less than 0.0001 count as equal, so a one-element array means that
        // all SKUs share one price.
        if (Math.abs(min - max) < 0.0001) {
            return new double[]{min};
        }
        return new double[]{min, max};
    }

    public GoodsOperator getOperator() {
        return operator;
    }

    public void setOperator(GoodsOperator operator) {
        this.operator = operator;
    }

    /**
     * Sorts picList in place by ascending sort value, so getMainImg called afterwards returns the
     * lowest-sort picture. Each URL gets a resize query for height 800, width 1000. Goods without
     * a picture list give an empty list.
     */
    public List getImgList() {
        if (picList != null && picList.size() > 0) {
            Collections.sort(picList, (a, b) -> Integer.compare(a.getSort(), b.getSort()));
        }
        List<String> strings = new ArrayList<>();
        if (picList == null) {
            return strings;
        }
        for (IndexPic url : picList) {
            strings.add(url.getPicUrl() + "?x-oss-process=image/resize,h_800,w_1000");
        }
        return strings;
    }

    /**
     * Returns null when picList is null or empty.
     */
    public IndexPic getMainImg() {
        if (picList != null && picList.size() > 0) {
            return picList.get(0);
        }
        return null;
    }

    public List<Sku> getSkuList() {
        return skuList;
    }

    /**
     * With exactly one SKU, that SKU is returned whatever skuId is passed. With more SKUs it must
     * match by id. A null list or no match gives null.
     */
    public Sku getSkuBuyId(long skuId) {
        if (skuList != null) {
            if (skuList.size() == 1) {
                return skuList.get(0);
            }
            for (int i = 0; i < skuList.size(); i++) {
                if (skuList.get(i).getId() == skuId) {
                    return skuList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Reads the same field as the productAttributeTagVOList setter, under a second name.
     */
    public List<SkuAttribute> getSkuAttributeTagVOList() {
        return productAttributeTagVOList;
    }

    public void setSkuAttributeTagVOList(List<SkuAttribute> productAttributeTagVOList) {
        this.productAttributeTagVOList = productAttributeTagVOList;
    }


    public int getStockQuantity() {
        return stockQuantity;
    }

    public long getId() {
        return id;
    }

    public int getSales() {
        return sales;
    }

    public String getName() {
        return name;
    }

    public List<IndexPic> getPicList() {
        return picList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public FilterTag getTag() {
        return tag;
    }

    public String getDetail() {
        return detail;
    }

    public List<Commend> getCommentList() {
        return commendList;
    }

    public List<Attribute> getAttributeList() {
        return attributeList;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getIconUrl() {
        return iconUrl;
    }


    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isManyKindsSku() {
        return skuList != null && skuList.size() > 1;
    }

    public boolean isJustOneSku() {
        return skuList != null && skuList.size() == 1;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public long getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(long favoriteId) {
        this.favoriteId = favoriteId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(float lowestPrice) {
        this.lowestPrice = lowestPrice;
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

    public String getSelectOptionTags() {
        return selectOptionTags;
    }

    public void setSelectOptionTags(String selectOptionTags) {
        this.selectOptionTags = selectOptionTags;
    }

    public List<String> getSelectAttrValues() {
        return selectAttrValues;
    }

    public void setSelectAttrValues(List<String> selectAttrValues) {
        this.selectAttrValues = selectAttrValues;
    }

    /**
     * 根据skuId查询sku
     *
     * @param skuId
     * @return
     */
    public Sku getSku(long skuId) {
        // Unlike getSkuBuyId, there is no single-SKU shortcut and no null check: skuList must be
        // non-null, or this loop throws.
        for (Sku sku : skuList) {
            if (sku.getId() == skuId) {
                return sku;
            }
        }
        return null;
    }

    /**
     * 当商品只有唯一一个skuId的时候
     *
     * @return
     */
    public long getJustOneSkuId() {
        // Returns 0 when there are no SKUs or more than one, so 0 stands for "no unique SKU".
        if (isJustOneSku()) {
            return skuList.get(0).getId();
        }
        return 0L;
    }

    /**
     * A merchantId of 0, the default for an unset long, marks the goods as self-operated.
     */
    public boolean isSelfStore() {
        return merchantId == 0L;
    }

    /**
     * 是否选中
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * 最多选择的规格
     */
    public int getMaxNumber() {
        // The limit comes from the first SKU only. It falls back to 10 when CodeUtil.isEmpty
        // reports the list empty.
        if (!CodeUtil.isEmpty(skuList)) {
            return skuList.get(0).getMaxNumber();
        }
        return 10;
    }

    /**
     * 最少选择的规格
     */
    public int getMinNumber() {
        // As in getMaxNumber, the first SKU decides. The fallback here is 1.
        if (!CodeUtil.isEmpty(skuList)) {
            return skuList.get(0).getMinNumber();
        }
        return 1;
    }


    /**
     * Uses the SKU's own name when the SKU is non-null and its name is non-empty. Otherwise it
     * falls back to the goods name.
     */
    public String getName(Sku sku) {
        if (sku != null && !TextUtils.isEmpty(sku.getName())) {
            return sku.getName();
        }
        return getName();
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * 是单规格仅有一种规格的商品
     */
    public boolean isSingleSku() {
        // Both conditions must hold: exactly one SKU, and no attribute tags. One SKU that carries
        // attribute tags is not single.
        if (getSkuList() != null && getSkuList().size() == 1) {
            if (getSkuAttributeTagVOList() == null || getSkuAttributeTagVOList().size() == 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format that the Parcel constructor reads back. Keep both
     * methods in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.sales);
        dest.writeString(this.name);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeString(this.detail);
        dest.writeInt(this.stockQuantity);
        // These null checks replace null lists on this object itself, not only in the parcel, so
        // after writing, skuList, productAttributeTagVOList, commendList and selectAttrValues are
        // empty lists rather than null.
        if (skuList == null) {
            skuList = new ArrayList<>();
        }
        dest.writeTypedList(this.skuList);
        if (productAttributeTagVOList == null) {
            productAttributeTagVOList = new ArrayList<>();
        }
        dest.writeTypedList(this.productAttributeTagVOList);
        if (commendList == null) {
            commendList = new ArrayList<>();
        }
        dest.writeTypedList(this.commendList);
        dest.writeString(this.iconUrl);
        dest.writeLong(this.merchantId);
        dest.writeLong(this.storeId);
        dest.writeLong(this.favoriteId);
        dest.writeInt(this.status);
        dest.writeFloat(this.packageAmount);
        dest.writeDouble(this.lowestPrice);
        // discount and taxPrice must be non-null here, since floatValue is called on them
        // directly.
        dest.writeFloat(this.discount.floatValue());
        dest.writeInt(this.discountFlag);
        dest.writeFloat(this.taxPrice.floatValue());

        // writeStringList is given a list even when none was set, so the reading side's
        // readStringList fills an empty list.
        if (selectAttrValues == null) {
            selectAttrValues = new ArrayList<>();
        }
        dest.writeStringList(this.selectAttrValues);
        dest.writeString(this.selectOptionTags);
    }

    /**
     * Compares ids only. Goods with the same id but different selection, SKU or price data count
     * as equal, which matches hashCode being built from id alone.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Goods that = (Goods) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

}
