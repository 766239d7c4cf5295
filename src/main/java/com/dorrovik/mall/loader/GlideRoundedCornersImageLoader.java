/*
 * Glide-backed banner image loader that rounds corners when it displays into an ImageView.
 * displayImage starts from options that use the default image as placeholder and error, plus a
 * dp_20 corner transform. It then layers the given options on top. The two-argument form passes
 * the instance's placeholder options. The cache requests use only those placeholder options
 * without rounding, and getCacheImage blocks for a bitmap requested at 1000 by 1000.
 */
package com.dorrovik.mall.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.android.moregood.banner.loader.ImageLoader;
import com.dorrovik.mall.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lanriza.kit.base.BaseApplication;

public class GlideRoundedCornersImageLoader extends ImageLoader {
    private RequestOptions requestOptions;

    public GlideRoundedCornersImageLoader(int placeholder) {
        super();
        requestOptions = defaultRequestOption(placeholder);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView, RequestOptions options) {
        // Applying the given options overrides only the fields they set. The instance's options
        // therefore replace the default placeholder and error with their own image but keep the
        // corner transform.
        RequestOptions roundedOptions = new RequestOptions()
                        .placeholder(R.drawable.ic_default_img)
                        .error(R.drawable.ic_default_img)
                        .transform(new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.dp_20)));
        // With null options, the rounded defaults are used unchanged.
        if (options != null) {
            roundedOptions = roundedOptions.apply(options);
        }
        Glide.with(context.getApplicationContext())
                .load(path)
                .apply(roundedOptions)
                .into(imageView);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        this.displayImage(context, path, imageView, requestOptions);
    }

    @Override
    public Bitmap getCacheImage(String path) {
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(BaseApplication.getInstance())
                    .asBitmap()
                    .load(path)
                    .into(1000, 1000)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void requestCacheBitmap(String path, Target<Bitmap> target) {
        // No corner rounding is applied here, only the placeholder options.
        Glide.with(BaseApplication.getInstance())
                .asBitmap()
                .load(path)
                .apply(requestOptions)
                .into(target);
    }

    @Override
    public void requestCacheDrawable(String path, Target<Drawable> target) {
        Glide.with(BaseApplication.getInstance())
                .asDrawable()
                .load(path)
                .apply(requestOptions)
                .into(target);
    }

    public static RequestOptions defaultRequestOption(int placeholder) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder);
        return options;
    }

}
