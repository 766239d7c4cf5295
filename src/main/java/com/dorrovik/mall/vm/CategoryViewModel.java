/*
 * Fetches the category contents for one type and posts the list on the base class's "Result"
 * mutable, which views observe.
 */
package com.dorrovik.mall.vm;

import com.dorrovik.mall.entity.data.CategoryContent;
import com.dorrovik.mall.http.HttpMethods;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;

import java.util.List;

public class CategoryViewModel extends BaseViewModel {
    public void requestCategoryContents(long type) {
        HttpMethods.getInstance().requestCategoryContents(type, new ZSubscriber<List<CategoryContent>>() {
            @Override
            public void accept(List<CategoryContent> categoryContents) throws Throwable {
                // postValue, unlike setValue, may be called from any thread. A null list is posted
                // as is.
                CategoryViewModel.this.getMutable("Result").postValue(categoryContents);
            }
        });
    }
}
