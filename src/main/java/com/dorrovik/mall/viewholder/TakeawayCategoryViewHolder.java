/*
 * Binds a ContentData into a category tile: a resized image, plus the title written to both mTv
 * and mTv1. A LiveDataBus observer on the "isshow" key switches the tile between two looks: icon,
 * mTv and a selector background, or mTv1 alone with no background. The observer is added only on
 * the first setData call and is tied to the lifecycle of the item's context.
 */
package com.dorrovik.mall.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.GlideManager;

public class TakeawayCategoryViewHolder extends RecyclerViewHolder<ContentData> {
    @BindView(R.id.icon)
    ImageView mIvIcon;
    @BindView(R.id.tv)
    TextView mTv;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_1)
    TextView mTv1;


    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.cl_1)
    ConstraintLayout cl_1;

    /**
     * Stays true for the holder's whole life, so rebinding to another item keeps the first
     * observer; that is safe to rely on because the observer only touches views, not item data.
     */
    private boolean mIsShowObserved;

    public TakeawayCategoryViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.adapter_item_takeaway_category);
    }

    @Override
    public void setData(ContentData data) {
        // Registered once per holder. The item context must be a LifecycleOwner, or the cast throws.
        if (!mIsShowObserved) {
        mIsShowObserved = true;
        LiveDataBus.get().with("isshow", String.class).observe((LifecycleOwner) itemView.getContext(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // "1" shows the icon, mTv and the selector background, and any other value hides
                // the icon and background and shows mTv1. INVISIBLE rather than GONE keeps the
                // space, so the tile does not change size when it switches.
                if (s.equals("1")) {
                    mIvIcon.setVisibility(View.VISIBLE);
                    cl_1.setBackgroundResource(R.drawable.bg_selector_category_takeaway_item);
                    mTv.setVisibility(View.VISIBLE);
                    mTv1.setVisibility(View.INVISIBLE);
                } else {
                    mIvIcon.setVisibility(View.INVISIBLE);
                    cl_1.setBackground(null);
                    mTv1.setVisibility(View.VISIBLE);
                    mTv.setVisibility(View.INVISIBLE);
                }
            }
        });
        }

        // The URL gets a resize query for height 300 and width 500, and the default image serves
        // as both placeholder and error image.
        GlideManager.displayImageCache(mIvIcon, data.getPicUrl() + "?x-oss-process=image/resize,h_300,w_500", new RequestOptions()
                .placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img));

        // The title goes into both text views, so whichever one the observer is showing has the
        // current item's text.
        mTv.setText(data.getTitle());
        mTv1.setText(data.getTitle());
    }

}
