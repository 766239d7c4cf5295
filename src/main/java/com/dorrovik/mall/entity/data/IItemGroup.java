/*
 * Contract for a titled group of items with a short description. The implementer chooses the
 * title's type.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

public interface IItemGroup<T> {

      List<Item> getItems();

      T getTitle();

      String getShortDesc();

}
