/*
 * Binds one category entry to a RecyclerView row. The constructor inflates adapter_all_classifi,
 * and the ButterKnife fields receive its name, icon and container views. Each setData call styles
 * the row as highlighted or plain from the entity's background flag, loads the icon and name, and
 * sends taps to the shared item-click listener.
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

public class AllClassifiViewHolder extends RecyclerViewHolder<CategoryEntity> {


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.lin)
    LinearLayout lin;

    public AllClassifiViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_all_classifi);
    }

    @Override
    public void setData(CategoryEntity item) {
        // Both branches set the background and the typeface because holders are recycled. A row
        // that was highlighted for an earlier item must be reset when it is bound to a plain one.
        if (item.isBackground()) {
            lin.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_stoke_yellow_ffcf00_r30));
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            lin.setBackground(null);
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // When the icon fails to load, the default image is shown instead.
        GlideManager.displayImageCache(iv_icon, item.getIcon(), new RequestOptions().error(R.drawable.ic_default_img));
        tv_name.setText(item.getName());
        // The listener is replaced on every bind, and mPosition is read when the tap happens
        // rather than when the row was bound.
        itemView.setOnClickListener(v -> {
            if (onItemClickedListener != null) {
                onItemClickedListener.onItemClick(v, mPosition);
            }
        });
    }

    /**
     * Tells the base holder that this row uses onItemClickedListener, which the tap handler above
     * calls.
     */
    @Override
    protected boolean needOnItemClickedListener() {
        return true;
    }
}
