/*
 * RecyclerView subclass whose only added behaviour is setGrid, which installs a GridLayoutManager
 * with a given span count; adapters and everything else go through the inherited RecyclerView API.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.kit.base.RecyclerViewAdapter;

public class GRecyclerView extends RecyclerView{
    RecyclerViewAdapter mAdapter;


    public GRecyclerView(@NonNull Context context) {
        this(context,null);
    }
    public GRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    /**
     * Each call builds and installs a new GridLayoutManager, replacing any earlier one; spanCount
     * must be at least 1, as GridLayoutManager rejects smaller values.
     */
    public void setGrid(int spanCount){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        setLayoutManager(gridLayoutManager);
    }


}
