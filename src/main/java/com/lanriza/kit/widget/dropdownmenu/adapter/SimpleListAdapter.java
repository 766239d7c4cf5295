/*
 * A BaseAdapter that serves rows from mDatas. getView obtains a ViewHolder for the layout
 * mLayoutId and passes it with the item to the subclass's convert, then returns the holder's view.
 */
package com.lanriza.kit.widget.dropdownmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter with one row layout: rows are inflated from layoutId, recycled through
 * {@link ViewHolder}, and filled by {@link #convert(ViewHolder, Object, int)}.
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected final int mLayoutId;

    public SimpleListAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // A null list becomes empty, so getCount returns 0 instead of failing.
        mDatas = datas != null ? datas : new ArrayList<>();
        mLayoutId = layoutId;
    }

    /**
     * The given list replaces the current one, and the attached list view is then told to refresh.
     */
    public void setDatas(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is obtained with convertView, the layout id and the position, then filled by
        // convert before its view is returned.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Fills one row.
     */
    public abstract void convert(ViewHolder holder, T item, int position);
}
