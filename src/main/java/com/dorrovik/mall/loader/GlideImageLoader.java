/*
 * Loads images through Glide for the banner ImageLoader contract and adds static helpers that
 * compose bitmaps. Each instance keeps one set of request options built from its constructor's
 * placeholder. It reuses those options for the two-argument displayImage and for both cache
 * requests. getCacheImage instead blocks for a bitmap requested at 1000 by 1000 pixels.
 * combineShopBitmap calls zoomCircleBitmap, which runs zoom and then circleBitmap, to place a
 * round foreground near the top-left of a background. combineBitmap centers an unchanged
 * foreground.
 */
package com.dorrovik.mall.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.android.moregood.banner.loader.ImageLoader;
import com.dorrovik.mall.CustomApplication;
import com.dorrovik.mall.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lanriza.kit.base.BaseApplication;

public class GlideImageLoader extends ImageLoader {
    /**
     * Placeholder, error and fallback options shared by every call that passes no options of its
     * own.
     */
    private RequestOptions requestOptions;

    public GlideImageLoader(int placeholder) {
        super();
        requestOptions = defaultRequestOption(placeholder);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView, RequestOptions options) {
        // Loading with the application context ties the request to the application's lifecycle
        // rather than to the passed context.
        Glide.with(context.getApplicationContext())
                .load(path)
                .apply(options)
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
            // Blocks the calling thread until Glide finishes. Any exception is printed and the
            // method returns null.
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

    /**
     * One drawable serves as placeholder, error and fallback, so loading, a failed load and a null
     * path all show the same image.
     */
    public static RequestOptions defaultRequestOption(int placeholder) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder);
        return options;
    }

    public static Bitmap combineShopBitmap(Bitmap background, Bitmap foreground) {
        if (background == null) {
            return null;
        }
        // The foreground circle's diameter is bgWidth minus two paddings, and it is drawn at (pad,
        // pad). For a 120 px wide background with a 6 px pad, the radius is 54 and the circle
        // spans 6 to 114, leaving 6 px on each side. The foreground must not be null because its
        // size is read.
        int pad = (int) CustomApplication.getInstance().getResources().getDimension(R.dimen.dp_3);
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        foreground = GlideImageLoader.zoomCircleBitmap(foreground, bgWidth / 2 - pad);
        //create the new blank bitmap 创建一个新的和SRC长度宽度一样的位图
        Bitmap newbmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newbmp);
        //draw bg into
        cv.drawBitmap(background, 0, 0, null);//在 0，0坐标开始画入src
        //draw fg into
        cv.drawBitmap(foreground, pad, pad, null);//在src的左上角按边距画入圆形图
        //save all clip
        cv.save();//保存
        //restore
        cv.restore();//恢复
        return newbmp;
    }

    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        if (background == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        // The offsets center the foreground: a 40x20 foreground on a 100x100 background is drawn
        // at (30,40). A larger foreground gets negative offsets and is clipped by the canvas.
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        //create the new blank bitmap 创建一个新的和SRC长度宽度一样的位图
        Bitmap newbmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newbmp);
        //draw bg into
        cv.drawBitmap(background, 0, 0, null);//在 0，0坐标开始画入src
        //draw fg into
        cv.drawBitmap(foreground, (bgWidth - fgWidth) / 2, (bgHeight - fgHeight) / 2, null);//在src的中间画入前景图
        //save all clip
        cv.save();//保存
        //restore
        cv.restore();//恢复
        return newbmp;
    }

    public static Bitmap zoomCircleBitmap(Bitmap bitmap, int circleRadius) {
        // The width becomes the diameter and the height is scaled to keep the aspect ratio. A
        // 200x300 bitmap with radius 54 becomes 108x162, and circleBitmap then keeps only its top
        // 108x108 square.
        float width = circleRadius * 2;
        float height = bitmap.getHeight() * (width / bitmap.getWidth());
        bitmap = zoom(bitmap, width, height);
        return circleBitmap(bitmap);
    }

    public static Bitmap circleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // The output is a square with the input's width as its side. A taller input is cut off at
        // the bottom, and a shorter one leaves transparent rows.
        Bitmap bm = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        int x = width / 2;
        int y = width / 2;
        int r = width / 2;
        canvas.drawCircle(x, y, r, paint);
        // SRC_IN keeps the bitmap's pixels only where the anti-aliased circle was drawn, so
        // everything outside the circle is transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return bm;
    }

    public static Bitmap zoom(Bitmap bitmap, float width, float height) {
        Matrix matrix = new Matrix();
        // The scale factors map the source size to the requested size, and createBitmap returns a
        // scaled copy without filtering.
        matrix.postScale(width / bitmap.getWidth(), height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }
}
