/*
 * Base class that stores items, title and short description and returns them for IItemGroup. Its
 * fields are package-private and have no setters. limitedTime has no getter here.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

public abstract class ItemGroup<T> implements IItemGroup<T>{

     List<Item> items;
     T title;
     LimitedTime limitedTime;
     String shortDesc;


     @Override
     public List<Item> getItems() {
          return items;
     }

     @Override
     public T getTitle() {
          return title;
     }



     @Override
     public String getShortDesc() {
          return shortDesc;
     }
}
