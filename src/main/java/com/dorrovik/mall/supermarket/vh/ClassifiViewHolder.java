/*
 * Binds one category entry to a row inflated from adapter_classifi. setData draws a yellow rounded
 * background and a bold name when the entity's background flag is set, and otherwise a plain,
 * normal-weight row. It then loads the icon and name, and passes taps to the item-click listener
 * with the holder's position.
 */
package com.dorrovik.mall.supermarket.vh;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.supermarket.entity.CategoryEntity;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.GlideManager;

public class ClassifiViewHolder extends RecyclerViewHolder<CategoryEntity> {


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.lin)
    LinearLayout lin;

    public ClassifiViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_classifi);
    }

    @Override
    public void setData(CategoryEntity item) {
        // Each branch resets both the background and the typeface, so a recycled row never keeps
        // the highlight from a previous item.
        if (item.isBackground()) {
            lin.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_stoke_yellow_ffcf00_r30));
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            lin.setBackground(null);
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // An icon that fails to load falls back to the default image.
        GlideManager.displayImageCache(iv_icon, item.getIcon(), new RequestOptions().error(R.drawable.ic_default_img));
        tv_name.setText(item.getName());
        // The click handler is reinstalled on each bind, and it reads mPosition when the tap
        // occurs.
        itemView.setOnClickListener(v -> {
            if (onItemClickedListener != null) {
                onItemClickedListener.onItemClick(v, mPosition);
            }
        });
    }

    /**
     * Opts this row into the base holder's onItemClickedListener, which the tap handler above
     * invokes.
     */
    @Override
    protected boolean needOnItemClickedListener() {
        return true;
    }
}
