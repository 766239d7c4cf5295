/*
 * Shows a voucher row with name, voucher-name and valid-until text views and a use button; the
 * button's click handler shows a short toast.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.mall.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.bean.Voucher;

public class VoucherViewHolder extends RecyclerViewHolder<Voucher> {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_voucher_name)
    TextView mTvVoucherName;
    @BindView(R.id.tv_valid_until)
    TextView mTvValidUntil;
    /**
     * Taken from the parent at construction so the click handler has a Context for the toast.
     */
    private Context mContext;

    public VoucherViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_voucher_item);
        mContext = parent.getContext();
    }

    @Override
    public void setData(Voucher data) {

    }

    @OnClick(R.id.btn_to_use)
    public void onClick(View view) {
        // Clicks from any view other than btn_to_use do nothing here.
        if (view.getId() == R.id.btn_to_use) {
            Toast.makeText(mContext, "去使用", Toast.LENGTH_SHORT).show();
        }

    }
}
