/*
 * Shows one string per recycler row: the holder builds its row from the adapter_common_problem
 * layout and writes each bound string into the tv_num text view.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.lanriza.kit.base.RecyclerViewHolder;

public class ProblemViewHolder extends RecyclerViewHolder<String> {
    @BindView(R.id.tv_num)
    TextView mTvNum;
    public ProblemViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_common_problem);
    }

    @Override
    public void setData(String data) {
        mTvNum.setText(data);
    }
}
