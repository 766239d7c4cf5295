/*
 * Holds one serializable content item that can carry product data (name, description, price,
 * discount, tax price, status), jump type and content, ordering values, a selection flag, nested
 * product previews and a list of RecommendShop entries. Prices are float, while the discount and
 * tax price are BigDecimal values that start at zero. The class has no logic besides accessors and
 * toString. Some fields are declared below the methods that use them, which Java allows.
 */
package com.dorrovik.mall.entity.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ContentData implements Serializable {

    private String productDesc;
  private String picUrl;
  private String subTitle;
  private long contentId;
  private long componentContentId;
  private int sort;
  private String title;
  /**
   * Both start at BigDecimal.ZERO, so their getters return zero, not null, until a setter runs.
   */
  private BigDecimal productDiscount = BigDecimal.ZERO;
  private BigDecimal productTaxPrice = BigDecimal.ZERO;
  private int contentType;
  /**
   * Held as a float, unlike the BigDecimal discount and tax price. A float keeps about seven
   * significant digits.
   */
  private float productPrice;
  private int productStatus;
  private String jumpType;
  private String jumpContent;
  private int groupBuyType;
  private String color;

    private int sortType;
  /**
   * Defaults to false and is read through isSelected rather than a get-style accessor.
   */
  private boolean selected;
  /**
   * Holds Integer values, while contentId itself is a long.
   */
  private List<Integer> contentIds;
  private String productName;


    private int supermarketCategoryId;

    private String iconUrl;

   private List<ProductVOS> productVOS;

    private int productDiscountFlag;
    private String currencyName;

    /**
     * A separate int id, distinct from contentId and componentContentId. The nested ProductVOS
     * class uses a long id instead.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductDesc() {
      return productDesc;
  }
  public String getPicUrl() {
      return picUrl;
  }
  public String getSubTitle() {
      return subTitle;
  }
  public long getContentId() {
      return contentId;
  }
  public int getSort() {
      return sort;
  }
  public String getTitle() {
      return title;
  }
  public int getContentType() {
      return contentType;
  }
  public float getProductPrice() {
      return productPrice;
  }
  public String getJumpType() {
      return jumpType;
  }
  public String getJumpContent() {
      return jumpContent;
  }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public List<Integer> getContentIds() {
        return contentIds;
    }

    public void setContentIds(List<Integer> contentIds) {
        this.contentIds = contentIds;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpContent(String jumpContent) {
        this.jumpContent = jumpContent;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    /**
     * Declared after its accessors and not printed by toString.
     */
    private String contentName;

    /**
     * Prints a fixed subset of fields. It leaves out productDiscount, productTaxPrice,
     * productDiscountFlag, groupBuyType, color, iconUrl, supermarketCategoryId, currencyName,
     * productVOS, contentName and id. String values are wrapped in single quotes without escaping,
     * a null field prints as null, and list is printed with the list's own toString.
     */
    @Override
    public String toString() {
        return "ContentData{" +
            "productDesc='" + productDesc + '\'' +
            ", picUrl='" + picUrl + '\'' +
            ", subTitle='" + subTitle + '\'' +
            ", contentId=" + contentId +
            ", componentContentId=" + componentContentId +
            ", sort=" + sort +
            ", title='" + title + '\'' +
            ", contentType=" + contentType +
            ", productPrice=" + productPrice +
            ", productStatus=" + productStatus +
            ", jumpType='" + jumpType + '\'' +
            ", jumpContent='" + jumpContent + '\'' +
            ", sortType=" + sortType +
            ", selected=" + selected +
            ", contentIds=" + contentIds +
            ", productName='" + productName + '\'' +
            ", merchantId=" + merchantId +
            ", storeId=" + storeId +
            ", list=" + list +
            '}';
    }

    public String getProductName() {
        return productName;
    }

    /**
     * merchantId, storeId and list have getters but no setters, and nothing in this class assigns
     * them.
     */
    private long merchantId;
  private long storeId;

    public long getMerchantId() { return merchantId; }

    public long getStoreId() { return storeId; }

    /**
     * Starts null, and nothing in this class creates or fills it.
     */
    private List<RecommendShop> list;

    public List<RecommendShop> getList() {
      return list;
  }

    public long getComponentContentId() {
        return componentContentId;
    }

    public void setComponentContentId(long componentContentId) {
        this.componentContentId = componentContentId;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public BigDecimal getProductDiscount() {
        return productDiscount;
    }

    public void setProductDiscount(BigDecimal productDiscount) {
        this.productDiscount = productDiscount;
    }

    public int getProductDiscountFlag() {
        return productDiscountFlag;
    }

    public void setProductDiscountFlag(int productDiscountFlag) {
        this.productDiscountFlag = productDiscountFlag;
    }

    public BigDecimal getProductTaxPrice() {
        return productTaxPrice;
    }

    public void setProductTaxPrice(BigDecimal productTaxPrice) {
        this.productTaxPrice = productTaxPrice;
    }

    public int getGroupBuyType() {
        return groupBuyType;
    }

    public void setGroupBuyType(int groupBuyType) {
        this.groupBuyType = groupBuyType;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<ProductVOS> getProductVOS() { return productVOS; }

    public void setProductVOS(List<ProductVOS> productVOS) { this.productVOS = productVOS; }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getSupermarketCategoryId() {
        return supermarketCategoryId;
    }

    public void setSupermarketCategoryId(int supermarketCategoryId) {
        this.supermarketCategoryId = supermarketCategoryId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    /**
     * Holds one product preview: an icon, a float price, a BigDecimal discount that starts at
     * zero, a discount flag, a category id and a long id. Because it is static, an instance does
     * not need an enclosing ContentData.
     */
    public static class ProductVOS {
    private String iconUrl;
    private float price;
    private BigDecimal discount = BigDecimal.ZERO;
    private int discountFlag;

       public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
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

        public int getSupermarketCategoryId() {
            return supermarketCategoryId;
        }

        public void setSupermarketCategoryId(int supermarketCategoryId) {
            this.supermarketCategoryId = supermarketCategoryId;
        }

        /**
         * This is the nested class's own field, separate from the outer supermarketCategoryId,
         * because a static nested class has no outer instance to read from.
         */
        private int supermarketCategoryId;

       public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * A long, unlike the int id of the enclosing ContentData.
     */
    private long id;
    }
}
