/*
 * A class with no fields or methods; it carries only its type.
 */
package com.dorrovik.mall.entity.data;

public class FavoriteGoods {

}
