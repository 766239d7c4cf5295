package com.dorrovik.mall.viewholder;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrovik.mall.R;
import com.lanriza.kit.base.RecyclerViewHolder;

/**
 * One tile of a comment's photo row. A null item is the "add photo" tile; any other item is a
 * picked photo with a delete mark. Taps go to the adapter's item click listener, which opens the
 * picker for the null tile and removes a photo otherwise.
 */
public class PhotoViewHolder extends RecyclerViewHolder<Bitmap> {

    private final ImageView mIvPhoto;
    private final ImageView mIvDelete;

    public PhotoViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_photo_item);
        mIvPhoto = itemView.findViewById(R.id.iv_photo);
        mIvDelete = itemView.findViewById(R.id.iv_delete);
    }

    @Override
    protected boolean needOnItemClickedListener() {
        return true;
    }

    @Override
    public void setData(Bitmap bitmap) {
        if (bitmap == null) {
            mIvPhoto.setScaleType(ImageView.ScaleType.CENTER);
            mIvPhoto.setImageResource(android.R.drawable.ic_menu_camera);
            mIvDelete.setVisibility(View.GONE);
        } else {
            mIvPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mIvPhoto.setImageBitmap(bitmap);
            mIvDelete.setVisibility(View.VISIBLE);
        }
        itemView.setOnClickListener(v -> {
            if (onItemClickedListener != null) {
                onItemClickedListener.onItemClick(v, mPosition);
            }
        });
    }
}
