package com.dorrovik.mall.ui.cart;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.lanriza.kit.widget.VRecyclerView;

/**
 * Outer list of the takeaway cart: one CartGroupViewHolder per store. It remembers the index of
 * the store group whose goods were touched last (set by CartGoodsViewHolder before an amount
 * change), so a group that empties itself can rebind the groups after it.
 */
public class TakeawayCartGroupVRecyclerView extends VRecyclerView {

    private int clickIndex;

    public TakeawayCartGroupVRecyclerView(Context context) {
        super(context);
    }

    public TakeawayCartGroupVRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TakeawayCartGroupVRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Index of the store group touched last; 0 until a goods row reports one.
     */
    public int getClickIndex() {
        return clickIndex;
    }

    public void setClickIndex(int clickIndex) {
        this.clickIndex = clickIndex;
    }
}
