/*
 * Lists coupons vertically in a RecyclerView, with each row drawn by GBQRCodeViewHolder. init
 * inflates the layout, binds the list, adds an IItemDecoration configured from dimension resources
 * and sets a vertical linear layout manager. setData then creates an adapter over the given
 * coupons and installs it. Each setData call replaces the previous adapter.
 */
package com.dorrovik.mall.groupbuy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.Coupon;
import com.dorrovik.mall.viewholder.GBQRCodeViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.List;

public class GBQRCodeView extends ConstraintLayout {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    RecyclerViewAdapter mAdapter;
    public GBQRCodeView(Context context) {
        super(context);
        init();
    }

    public GBQRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GBQRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_gb_qr_code, this);
        ButterKnife.bind(this);
        IItemDecoration iItemDecoration = new IItemDecoration();
        int dp_30 = getResources().getDimensionPixelSize(R.dimen.dp_30);
        // dp_30 is read once and passed for two of the four decoration values, with dp_20 for the
        // first and 0 for the last.
        iItemDecoration.addConfig(getResources().getDimensionPixelSize(R.dimen.dp_20),dp_30,dp_30,0);
        recyclerView.addItemDecoration(iItemDecoration);
        // LinearLayoutManager built with only a context lays rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setData(List<Coupon> coupons){
        // The anonymous subclass adds nothing, so row creation and binding come entirely from
        // RecyclerViewAdapter with the GBQRCodeViewHolder type.
        mAdapter = new RecyclerViewAdapter<GBQRCodeViewHolder, Coupon>(coupons) {

        };
        recyclerView.setAdapter(mAdapter);
    }
}
