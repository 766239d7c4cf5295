package com.dorrovik.mall.ui.order;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovik.mall.R;

/**
 * The store's marker on the order-tracking map: the store's picture in the merchant pin
 * (merchant_marker, ImageView iv_avatar). The map activities set the bitmap, then draw the view
 * into the map marker.
 */
public class MerchantMarker extends ConstraintLayout {

    private ImageView ivAvatar;

    public MerchantMarker(Context context) {
        super(context);
        init();
    }

    public MerchantMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MerchantMarker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.merchant_marker, this);
        ivAvatar = findViewById(R.id.iv_avatar);
    }

    /**
     * Shows the store picture; a null bitmap (download failed) keeps the layout's default image.
     */
    public void setAvatar(Bitmap bitmap) {
        if (ivAvatar != null && bitmap != null) {
            ivAvatar.setImageBitmap(bitmap);
        }
    }
}
