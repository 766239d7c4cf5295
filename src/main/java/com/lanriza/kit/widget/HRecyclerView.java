package com.lanriza.kit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that lays its items out in one horizontal row. A layout manager given in XML
 * (app:layoutManager) or set later by the caller replaces the default horizontal
 * LinearLayoutManager.
 */
public class HRecyclerView extends RecyclerView {

    public HRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public HRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        }
        setHorizontalScrollBarEnabled(false);
    }
}
