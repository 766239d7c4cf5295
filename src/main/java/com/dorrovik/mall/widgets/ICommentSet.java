/*
 * Callback set for a comment-entry screen covering anonymity, tags, rating, text, and per-index
 * product photos, text and ratings. Every method has an empty default, so an implementer overrides
 * only what it handles; getProductPhotos returns null by default, so callers must check for null.
 */
package com.dorrovik.mall.widgets;

import android.graphics.Bitmap;

import java.util.List;

public interface ICommentSet {

    default void setAnonymousState(int isAnonymousState){

    }

    default void setCommentTags(List<Integer> tags){

    }


    default void addProductPhoto(int index, Bitmap bitmap){

    }

    default void removeProductPhoto(int index, int photoIndex){

    }

    default List<Bitmap> getProductPhotos(int index){
        return null;
    }

    default void setProductCotent(int index, String comment){

    }

    default void setComment(String comment){

    }

    default void setProductRate(int index, int rate){

    }

    default void setRate(int rate){

    }

    default void setCommentTag(int tag){

    }

}
