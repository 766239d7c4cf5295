/*
 * Wraps a list of CartGoods passed in by the caller and answers questions about it: total
 * quantity, whether it holds zero, one or several entries, the first entry, and lookup by SKU id
 * with optional attribute tags. The list is kept by reference, so later changes the caller makes
 * to it show up here. Empty checks go through CodeUtil.isEmpty, while the size checks test for
 * null themselves.
 */
package com.dorrovik.mall.entity.data;

import com.lanriza.kit.utils.CodeUtil;

import java.util.List;

/**
 * 提供了，关于商品总量，id,skuid,以及能通过skuid,找到一个CartGoods的方法，的类。
 * 本类把不同skuID的CartGood，存放在 cartGoodsList
 *
 */
public class CartGoodsList {
    private List<CartGoods> cartGoodsList;

    public CartGoodsList(List<CartGoods> cartGoodsList) {
        this.cartGoodsList = cartGoodsList;
    }


    /**
     * 判断有多少件商品
     */
    public int getQuantity() {
        // Sums each entry's quantity, so entries of 2 and 3 give 5; returns 0 whenever
        // CodeUtil.isEmpty reports the list empty.
        int quantity = 0;
        if (CodeUtil.isEmpty(cartGoodsList)) {
            return quantity;
        }
        for (CartGoods cartGoods : cartGoodsList) {
            quantity += cartGoods.getQuantity();
        }
        return quantity;
    }

    /**
     * 判断购物车中的的cartGoods是否为多个
     */
    public boolean isManyKindsSku() {
        return cartGoodsList != null && cartGoodsList.size() > 1;
    }


    /**
     * 判断购物车中的cartGoods是否为一个
     */
    public boolean isJustOneSku() {
        return cartGoodsList != null && cartGoodsList.size() == 1;
    }


    /**
     * 获得购物车第一个cartGoods
     * 注意请检查购物车有多少条cartGoods后再调用此方法，本方法不能用来得到指定cartGoods
     */
    public CartGoods getCartGoods() {
        // Unguarded get(0): a null list throws NullPointerException and an empty one
        // IndexOutOfBoundsException.
        return cartGoodsList.get(0);
    }


    /**
     * 获得指定skuID的cartGoods
     *
     * @param productSkuId
     * @param productAttrTagIds
     */
    public CartGoods getCartGoods(long productSkuId, String productAttrTagIds) {
        if (!CodeUtil.isEmpty(cartGoodsList)) {
            for (CartGoods cartGoods : cartGoodsList) {
                // Tag strings are compared only when both the argument and the entry have them; if
                // either is null the entry matches on SKU id alone, and the first matching entry
                // in list order is returned.
                if (productAttrTagIds != null && cartGoods.getProductAttributeTagIds() != null) {
                    if (cartGoods.getProductSkuId() == productSkuId && cartGoods.getProductAttributeTagIds() != null && productAttrTagIds.equals(cartGoods.getProductAttributeTagIds())) {
                        return cartGoods;
                    }
                } else {
                    if (cartGoods.getProductSkuId() == productSkuId) {
                        return cartGoods;
                    }
                }
            }
        }
        return null;
    }


    /**
     * 查看本地商品购物车是否只有一个商品，若有，则返回这个cartGoods的id
     */
    public long getId() {
        // Returns 0 for an empty list or for more than one entry, so 0 cannot tell those cases
        // apart from a single entry whose id is 0.
        if (isJustOneSku()) {
            return cartGoodsList.get(0).getId();
        }
        return 0;
    }


    /**
     * 返回本地的商品购物车的cartGoods们
     */
    public List<CartGoods> getCartGoodsList() {
        return cartGoodsList;
    }


    /**
     * 功能描述:判断购物车是否为空
     */
    public boolean isEmpty() {
        return CodeUtil.isEmpty(cartGoodsList);
    }
}
