package com.lanriza.kit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that lays its items out in one vertical column. A layout manager given in XML
 * (app:layoutManager) or set later by the caller replaces the default vertical
 * LinearLayoutManager. Subclasses may override onMeasure, e.g. to cap the height.
 */
public class VRecyclerView extends RecyclerView {

    public VRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public VRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        }
    }
}
