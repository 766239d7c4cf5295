/*
 * Shows a fixed drawable in one image view; the bound value is a drawable resource id, not a
 * content group.
 */
package com.dorrovik.mall.viewholder.template;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.BrowseViewHolder;

public class StoreBannerBrowseViewHolder extends BrowseViewHolder<Integer> {

    @BindView(R.id.icon)
    ImageView mIvHead;

    public StoreBannerBrowseViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_store_banner_browse);
    }

    @Override
    public void onBindView(int position, Integer data) {
        // data is unboxed here, so a null Integer throws NullPointerException.
        mIvHead.setImageResource(data);
    }
}
