/*
 * VRecyclerView subclass that carries two values set by its users: a reference to an enclosing
 * TakeawayCartGroupVRecyclerView and an integer position. The class never reads or changes either
 * value itself. They stay null and 0 until their setters are called.
 */
package com.dorrovik.mall.ui.cart;

import android.content.Context;
import android.util.AttributeSet;

import com.lanriza.kit.widget.VRecyclerView;

public class CartGroupVRecyclerView extends VRecyclerView {

    public CartGroupVRecyclerView(Context context) {
        super(context);
    }

    public CartGroupVRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    TakeawayCartGroupVRecyclerView parentRecyclerView;

    public TakeawayCartGroupVRecyclerView getParentRecyclerView() {
        return parentRecyclerView;
    }

    public void setParentRecyclerView(TakeawayCartGroupVRecyclerView parentRecyclerView) {
        this.parentRecyclerView = parentRecyclerView;
    }

    public CartGroupVRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
