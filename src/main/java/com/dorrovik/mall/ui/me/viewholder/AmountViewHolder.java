/*
 * Shows one preset amount in a selectable grid or list. An amount above zero is shown with the
 * currency unit; zero or less shows the "other amount" label. A click marks only this row as
 * selected among the RecyclerView's child views and notifies the optional OnSelectedListener.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;

public class AmountViewHolder extends RecyclerViewHolder<Integer> {

    @BindView(R.id.textView)
    TextView mTv;
    OnSelectedListener onSelectedListener;

    public interface OnSelectedListener {
        void onSelected();
    }

    public AmountViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_amount);
    }

    @Override
    public void setData(Integer integer) {
        // For example, 50 with unit "AED" shows "50AED" with no space; 0 or -5 shows
        // R.string.other_amount.
        if (integer > 0) {
            mTv.setText(integer + CurrencyUnitUtil.getUnit());
        } else {
            mTv.setText(R.string.other_amount);
        }
        itemView.setOnClickListener(onClickListener);

    }

    /**
     * The listener is called with no arguments, so the caller must work out which amount was
     * chosen. Each child at index i is selected only when i equals this holder's adapter position,
     * and the listener fires once, on that match.
     */
    View.OnClickListener onClickListener = v -> {
        RecyclerView parent = (RecyclerView) itemView.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            parent.getChildAt(i).setSelected(getAdapterPosition() == i);
            if (getAdapterPosition() == i && onSelectedListener != null) {
                onSelectedListener.onSelected();
            }
        }
    };

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }
}
