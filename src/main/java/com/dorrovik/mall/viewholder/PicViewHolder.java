package com.dorrovik.mall.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.dorrovik.mall.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.GlideManager;

/**
 * Picture thumbnail (comment pictures, shop interior photos) bound from an image URL. A tap is
 * reported with the holder's position through {@link #setOnItemOnclick}, which the hosts use to
 * open a full-screen preview.
 */
public class PicViewHolder extends RecyclerViewHolder<String> {

    /**
     * Tap on a thumbnail.
     */
    public interface onItemOnclick {
        void onClick(int position);
    }

    private final ImageView mImageView;
    private onItemOnclick mOnItemOnclick;

    public PicViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_gb_photo_item);
        mImageView = itemView.findViewById(R.id.iv_photo);
        itemView.setOnClickListener(v -> {
            if (mOnItemOnclick != null) {
                int position = getBindingAdapterPosition();
                mOnItemOnclick.onClick(position == -1 ? mPosition : position);
            }
        });
    }

    public void setOnItemOnclick(onItemOnclick onItemOnclick) {
        mOnItemOnclick = onItemOnclick;
    }

    @Override
    public void setData(String url) {
        GlideManager.displayImageCache(mImageView, url + "?x-oss-process=image/resize,h_300,w_300",
                new RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img));
    }
}
