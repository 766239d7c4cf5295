package com.dorrovik.mall.ui.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CartGoods;
import com.dorrovik.mall.viewholder.ShowOutGoodViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the items that could not be ordered because they are sold out or no longer on sale
 * (picture and name, one {@link ShowOutGoodViewHolder} row each). The layout given by the caller
 * (dialog_show_sold_out_goods) holds the list (recyclerview) and tv_save, which closes the dialog.
 */
public class ShowSoldOutDialog extends CommonDialog {

    private final List<CartGoods> mGoods = new ArrayList<>();
    private final RecyclerViewAdapter<ShowOutGoodViewHolder, CartGoods> mAdapter;

    public ShowSoldOutDialog(Context context, int resId, boolean isCancelAble) {
        super(context, resId);
        setCancelable(isCancelAble);
        setCanceledOnTouchOutside(isCancelAble);
        mAdapter = new RecyclerViewAdapter<ShowOutGoodViewHolder, CartGoods>(mGoods) {
        };
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Replaces the listed items; null clears the list.
     */
    public void setData(List<CartGoods> goods) {
        mGoods.clear();
        if (goods != null) {
            mGoods.addAll(goods);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getOkViewId() {
        return R.id.tv_save;
    }

    @Override
    protected int getCancelViewId() {
        return 0;
    }
}
