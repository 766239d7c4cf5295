/*
 * Holds one store's slice of a shopping cart: store and merchant details plus a list of CartGoods,
 * from which it derives unit counts, money totals and selection state. Each item carries two
 * separate flags, check for checkout and deleteCheck for removal editing, and most queries filter
 * on one of them. Mutating methods edit productList in place. Deletion is a two-step sequence:
 * deleteChecked zeroes the quantity of delete-checked items, then getDeletedIds removes every
 * zero-quantity item and returns their ids. createOrderSuccess drops checked items after an order;
 * clean, deleteChecked, createOrderSuccess and getPackageCharge expect productList to be set
 * first.
 */
package com.dorrovik.mall.entity.data;

import android.util.ArrayMap;

import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NetCart {
    private int orderStatus;
    private int supportOnlinePay;//是否支持在线付款
    private String supportOnlinePayName;//支持在线支付名称
    private String shppingCardInfoDesc;//购物车中 描述
    private String storeSubTypeIcon; //店铺类型icon

    private float leastOrderCost;//最低消费
    private long merchantId;
    private long storeId;

    private String name;

    private int status;

    private String remarks;

    /**
     * Starts at zero rather than null, so getPayAmount has a value before any setPayAmount call.
     */
    private BigDecimal payAmount = new BigDecimal(0);

    public long getMerchantId() {
        return merchantId;
    }

    /**
     * The int overload widens into the long field; the long overload further down stores the same
     * field.
     */
    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public List<CartGoods> getProductList() {
        return productList;
    }

    public void setProductList(List<CartGoods> productList) {
        this.productList = productList;
    }

    /**
     * Items of this store; the read-only queries below treat a null or empty list as holding no
     * items.
     */
    private  List<CartGoods> productList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    private  Map<String,CartGoods> productMap = new ArrayMap<>();

    public BigDecimal getPayAmount() { return payAmount; }

    public void setPayAmount(BigDecimal payAmount) { this.payAmount = payAmount; }

    public String getStoreSubTypeIcon() {
        return storeSubTypeIcon;
    }

    public void setStoreSubTypeIcon(String storeSubTypeIcon) {
        this.storeSubTypeIcon = storeSubTypeIcon;
    }

    public String getShppingCardInfoDesc() {
        return shppingCardInfoDesc;
    }

    public void setShppingCardInfoDesc(String shppingCardInfoDesc) {
        this.shppingCardInfoDesc = shppingCardInfoDesc;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getSupportOnlinePay() {
        return supportOnlinePay;
    }

    public void setSupportOnlinePay(int supportOnlinePay) {
        this.supportOnlinePay = supportOnlinePay;
    }

    public String getSupportOnlinePayName() {
        return supportOnlinePayName;
    }

    public void setSupportOnlinePayName(String supportOnlinePayName) {
        this.supportOnlinePayName = supportOnlinePayName;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }

    private String subTypeName;//大分类下的所包含的小分类的名称

    /**
     * Sums quantities, not lines: two items with quantities 2 and 3 give 5; getCheckNum counts
     * lines instead.
     */
    public int getCount(){
        int count = 0;
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                count += cartGoods.getQuantity();
            }
            Logger.e("amount>>>>>>"+count);
        }

        return count;
    }
    /**
     * Reports a self store exactly when merchantId is 0.
     */
    public boolean isSelfStore(){
        return merchantId == 0;
    }

    /**
     * Totals every item whatever its check, stock or status, in plain double arithmetic: price 2.5
     * with quantity 4 adds 10.0.
     */
    public double getTotal(){
        double total = 0;
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                total = total + cartGoods.getPrice() * cartGoods.getQuantity();
            }
        }

        return total;
    }

    /**
     * Counts only items that are checked, not out of number and have status 1, the same filter
     * setCheckAll uses. The price goes through its decimal text into BigDecimal, so 0.1 times 3 is
     * multiplied as exactly 0.3 before turning back into double; the running sum itself is still
     * double.
     */
    public double getCheckTotal(){
        double total = 0;
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                if (cartGoods.isCheck() && !cartGoods.isOutOfNumber() && cartGoods.getStatus() == 1) {
                    BigDecimal price = new BigDecimal(cartGoods.getPrice()+"");
                    total += price.multiply(BigDecimal.valueOf(cartGoods.getQuantity())).doubleValue();
                }
            }
        }

        return total;
    }
    /**
     * Same per-item arithmetic as getCheckTotal, but over delete-checked items with no stock or
     * status filter.
     */
    public double getDeleteCheckTotal(){
        double total = 0;
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                if(cartGoods.isDeleteCheck()){
                    BigDecimal price = new BigDecimal(cartGoods.getPrice()+"");
                    total += price.multiply(BigDecimal.valueOf(cartGoods.getQuantity())).doubleValue();
                }
            }
        }

        return total;
    }

    /**
     * Returns true for a null or empty list too, so an empty store reads as having nothing
     * checked.
     */
    public boolean isCheckNone(){

        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                if(cartGoods.isCheck()){
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Out-of-number items are skipped, so every in-stock item being checked is enough. An empty or
     * null list gives false, so an empty store never shows as fully selected. Status is not tested
     * here, unlike in setCheckAll.
     */
    public boolean isCheckAll(){
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                if(!cartGoods.isOutOfNumber() && !cartGoods.isCheck()){
                    return false;
                }
            }
        }else{
            return false;
        }
        return true;
    }

    /**
     * Every item counts here, in stock or not; an empty or null list gives false.
     */
    public boolean isCheckDeleteAll(){
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                if(!cartGoods.isDeleteCheck()){
                    return false;
                }
            }
        }else{
            return false;
        }
        return true;
    }

    /**
     * Gives the opposite of isCheckNone for a non-empty list; both report nothing checked for an
     * empty one.
     */
    public boolean containsCheck(){
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                if(cartGoods.isCheck()){
                    return true;
                }
            }
        }else{
            return false;
        }
        return false;
    }

    /**
     * With true, only in-stock items with status 1 become checked and all others are cleared; with
     * false every item is cleared.
     */
    public void setCheckAll(boolean isAll){
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                boolean check = false;
                if (isAll && !cartGoods.isOutOfNumber() && cartGoods.getStatus() == 1) {
                    check = true;
                }
                cartGoods.setCheck(check);
            }
        }
    }

    /**
     * Sets the delete flag on every item with no stock or status filter.
     */
    public void setDeleteCheckAll(boolean isAll){
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                cartGoods.setDeleteCheck(isAll);
            }
        }
    }

    /**
     * Matches on product and SKU; does nothing when no item matches.
     */
    public void addOneNetCartAmount(long productId,long productSkuId){
        CartGoods cartGoods = getProductById(productId,productSkuId);
        if(cartGoods != null){
            cartGoods.setQuantity(cartGoods.getQuantity() + 1);
        }
    }

    /**
     * A quantity of 0 or below removes the item instead of storing the value. Returns true
     * whenever a match exists, including removal: quantity 0 on a listed item removes it and
     * returns true, an unknown product returns false.
     */
    public boolean updateNetCartAmount(long productId,long productSkuId,int quantity){
        CartGoods cartGoods = getProductById(productId,productSkuId);
        boolean hasUpdate = false;
        if(cartGoods != null){
            hasUpdate = true;
            if(quantity > 0){
                cartGoods.setQuantity(quantity);
            }else{
                if(!CodeUtil.isEmpty(productList)){
                    productList.remove(cartGoods);
                }
            }

        }
        return hasUpdate;
    }

    public boolean isEmpty(){
        return null == productList || productList.size() <= 0;
    }

    /**
     * Counts checked lines, not units.
     */
    public int getCheckNum(){
        int count = 0;
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                if(cartGoods.isCheck()){
                    count++;
                }
            }
        }

        return count;
    }

    public int getCheckDeleteNum(){
        int count = 0;
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                if(cartGoods.isDeleteCheck()){
                    count++;
                }
            }
        }

        return count;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Gathers every item with this product id across all SKUs, skipping null entries; always
     * returns a wrapper, holding an empty list when nothing matches.
     */
    public CartGoodsList getProductById(long id){
        List<CartGoods> cartGoodsList = new ArrayList<>();
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                if(cartGoods == null || cartGoods.getProductId() != id){
                    continue;
                }
                cartGoodsList.add(cartGoods);
            }
        }

        return new CartGoodsList(cartGoodsList);
    }

    /**
     * Joins the ids of checked items with commas, with no stock filter: ids 7 and 9 give "7,9";
     * nothing checked gives an empty string.
     */
    public String getCartIds(){
        StringBuilder cartIds = new StringBuilder();
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                if(cartGoods.isCheck()){
                    if(cartIds.length() > 0){
                        cartIds.append(",");
                    }
                    cartIds.append(cartGoods.getId());
                }
            }
        }

        return cartIds.toString();
    }

    /**
     * Unlike getCartIds, leaves out out-of-number items even when they are checked.
     */
    public List<Long> getCartIdList(){
        List<Long> cartIdList = new ArrayList<>();
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                if(cartGoods.isCheck()&&!cartGoods.isOutOfNumber()){
                    cartIdList.add(cartGoods.getId());
                }
            }
        }

        return cartIdList;
    }

    /**
     * Returns the first item matching both product and SKU, or null if none does.
     */
    public CartGoods getProductById(long productId, long productAttributeId){
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                if(cartGoods.getProductId() == productId && cartGoods.getProductSkuId() == productAttributeId){
                    return cartGoods;
                }
            }
        }

        return null;
    }

        /**
         * A null tag string falls back to the two-key match; otherwise the tags must also be equal
         * strings, so an item with null tags never matches a non-null argument.
         */
        public CartGoods getProductById(long productId, long productAttributeId,String productAttributeTagIds){
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                if(productAttributeTagIds == null){
                    if(cartGoods.getProductId() == productId && cartGoods.getProductSkuId() == productAttributeId){
                        return cartGoods;
                    }
                }else{
                    if(cartGoods.getProductId() == productId
                            && cartGoods.getProductSkuId() == productAttributeId
                            && productAttributeTagIds.equals(cartGoods.getProductAttributeTagIds())){
                        return cartGoods;
                    }
                }
            }
        }

        return null;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    /**
     * Builds brace-wrapped key/value text; name and remarks are put in single quotes and
     * productList is rendered through its own toString.
     */
    @Override
    public String toString() {
        return "{"+
                "\"merchantId\":" + merchantId +
                ", \"storeId\":" + storeId +
                ", \"productList\":" + productList +
                ", \"name\":"+ '\'' + name + '\'' +
                ", \"status\":" + status+
                ", \"remarks\":"+ '\'' + remarks + '\'' +
                '}';
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Delegates the reset to each item; does nothing for a null or empty list.
     */
    public void initCheckState() {
        if(!CodeUtil.isEmpty(productList)){
            for(CartGoods cartGoods:productList){
                cartGoods.initCheckState();
            }
        }
    }

    public void merge(NetCart netCart) {

    }

    public double getLeastOrderCost() {
        return leastOrderCost;
    }

    /**
     * Removes each given item that productList contains, using equals; returns true when at least
     * one was removed. productList must not be null.
     */
    public boolean clean(List<CartGoods> findCarts) {
        boolean hasRemove = false;
        for(CartGoods cartGoods:findCarts){
            if(productList.contains(cartGoods)){
                productList.remove(cartGoods);
                hasRemove = true;
            }
        }
        return hasRemove;
    }

    /**
     * Collects and removes zero-or-negative-quantity items in one pass; i-- after a removal makes
     * the loop revisit index i, which now holds the next item. For [A(0), B(0), C(2)] it returns
     * "idA,idB" and leaves [C].
     */
    public String getDeletedIds() {
        StringBuilder ids = new StringBuilder();
        if (!CodeUtil.isEmpty(productList)) {
            for (int i = 0; i < productList.size(); i++) {
                CartGoods cartGoods = productList.get(i);
                if (cartGoods.getQuantity() <= 0) {
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(cartGoods.getId());
                    productList.remove(cartGoods);
                    i--;
                }
            }
        }
        return ids.toString();
    }

    /**
     * Only zeroes quantities; the items stay in the list until getDeletedIds removes them.
     */
    public void deleteChecked(){
        for(CartGoods goods:productList) {
            if (goods.isDeleteCheck()) {
                goods.setQuantity(0);
            }
        }
    }

    /**
     * Removes every checked item in place, with no stock filter; i-- keeps the item shifted into
     * index i from being skipped.
     */
    public void createOrderSuccess() {
        for(int i = 0; i  < productList.size(); i++){
            CartGoods goods = productList.get(i);
            if(goods.isCheck()){
                productList.remove(goods);
                i--;
            }
        }
    }
    /**
     * Adds each item's package charge once, ignoring quantity and check state: charges 1.0 and 0.5
     * give 1.5.
     */
    public double getPackageCharge(){
        double result=0.0;
        for(int i = 0; i  < productList.size(); i++){
            CartGoods goods = productList.get(i);
            result+=goods.getPackageCharges();
        }
        return result;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;//商户类型
}
