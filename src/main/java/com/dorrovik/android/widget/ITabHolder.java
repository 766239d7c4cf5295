/*
 * Abstract RecyclerView holder for tab items: it binds annotated views with ButterKnife on
 * construction and keeps the bound data and position for subclasses. Subclasses implement
 * onBindHolder; the selection, click and attach hooks do nothing unless overridden.
 */
package com.dorrovik.android.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class ITabHolder<D> extends RecyclerView.ViewHolder {

    D data;
    int index;

    public ITabHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public ITabHolder(ViewGroup parent, int res) {
        // Inflates without attaching to the parent, because RecyclerView adds item views itself.
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    public abstract void onBindHolder(int index, int viewType, D data);

    public void selected(){

    }

    public void unSelected(){

    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public void onClick(View v) {
    }

    public void onViewDetachedFromWindow() {

    }

    public void onViewAttachedToWindow() {

    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
