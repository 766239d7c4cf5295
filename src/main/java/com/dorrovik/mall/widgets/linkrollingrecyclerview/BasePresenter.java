/*
 * Holds one view callback for subclasses: add attaches it, remove nulls it, subclasses implement
 * getData.
 */
package com.dorrovik.mall.widgets.linkrollingrecyclerview;

public abstract class  BasePresenter {
    protected ViewCallBack mViewCallBack;

    void add(ViewCallBack viewCallBack) {
        this.mViewCallBack = viewCallBack;
    }
    void remove(){
        this.mViewCallBack=null;
    }
    protected abstract void getData();

}
