/*
 * Shows one address tag as a text label whose selected state and text color follow the tag's
 * isSelect flag. It asks the base holder for item-click handling by returning true from
 * needOnItemClickedListener.
 */
package com.dorrovik.mall.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.bean.AddressTag;

public class AddressTagViewHolder extends RecyclerViewHolder<AddressTag> {

    private Context context;

    public AddressTagViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_address_tag);
        this.context =  parent.getContext();
    }

    @BindView(R.id.tv_tag)
    TextView tv_tag;


    @Override
    public void setData(AddressTag data) {
        tv_tag.setText(data.getTagName());
        // Both branches set the selected state and the color, so a recycled holder never keeps the
        // previous tag's look.
        if (data.isSelect()){
            tv_tag.setSelected(true);
            tv_tag.setTextColor(ContextCompat.getColor(context, R.color.yellow_F6B61B));

        }else {
            tv_tag.setSelected(false);
            tv_tag.setTextColor(ContextCompat.getColor(context, R.color.color_2c3347));
        }
    }

    @Override
    protected boolean needOnItemClickedListener() {
        return true;
    }
}
