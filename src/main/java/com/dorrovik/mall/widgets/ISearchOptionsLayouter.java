/*
 * Single-method hook that arranges or styles the options of a SearchTopOptionsView.
 */
package com.dorrovik.mall.widgets;

public interface ISearchOptionsLayouter {

    void decorateOptions(SearchTopOptionsView options);

}
