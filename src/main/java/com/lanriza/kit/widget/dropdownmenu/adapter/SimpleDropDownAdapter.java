package com.lanriza.kit.widget.dropdownmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanriza.kit.widget.dropdownmenu.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a {@link DropDownMenu}: one menu tab per element of the data list
 * ({@link #getMenuView(int, ViewGroup)}), and for each tab an optional detail panel
 * ({@link #getDetailView(int, ViewGroup)}, null for none). The menu calls
 * {@link #onMenuOpen(View)} / {@link #onMenuClose(View)} with the tab view when its panel opens or
 * closes; {@link #closeDetail()} closes the panel from inside the adapter.
 */
public abstract class SimpleDropDownAdapter<T> {

    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    private DropDownMenu mDropDownMenu;

    public SimpleDropDownAdapter(Context context, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas != null ? datas : new ArrayList<>();
    }

    /**
     * Number of menu tabs.
     */
    public int getMenuCount() {
        return mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * The tab view at a position, created for the menu container.
     */
    public abstract View getMenuView(int position, ViewGroup parent);

    /**
     * The detail panel of a tab, or null when the tab has none.
     */
    public abstract View getDetailView(int position, ViewGroup parent);

    /**
     * Number of entries in the detail panel of a tab; 0 means the tab has no panel to open.
     */
    public abstract int getItemCount(int position);

    /**
     * The panel of this tab view was opened.
     */
    public void onMenuOpen(View menuView) {
    }

    /**
     * The panel of this tab view was closed.
     */
    public void onMenuClose(View menuView) {
    }

    /**
     * Closes the open panel of the menu this adapter is set on.
     */
    public void closeDetail() {
        if (mDropDownMenu != null) {
            mDropDownMenu.closeDetail();
        }
    }

    /**
     * Called by {@link DropDownMenu#setAdapter(SimpleDropDownAdapter)}.
     */
    public void attachToMenu(DropDownMenu menu) {
        mDropDownMenu = menu;
    }

    public DropDownMenu getDropDownMenu() {
        return mDropDownMenu;
    }
}
