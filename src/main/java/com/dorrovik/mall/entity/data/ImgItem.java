/*
 * An Item that also reports an int id and an image of any type.
 */
package com.dorrovik.mall.entity.data;

public interface ImgItem extends Item{
      int getId();
      Object getImg();
}
