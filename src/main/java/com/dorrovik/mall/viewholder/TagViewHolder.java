/*
 * Shows one tag string in tv_tag. The review row holder builds one of these for each tag name of a
 * comment.
 */
package com.dorrovik.mall.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.lanriza.kit.base.RecyclerViewHolder;

public class TagViewHolder extends RecyclerViewHolder<String> {

    @BindView(R.id.tv_tag)
    TextView tv_tag;

    public TagViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.adapter_tag);
    }

    @Override
    public void setData(String data) {
        tv_tag.setText(data);
    }

}
