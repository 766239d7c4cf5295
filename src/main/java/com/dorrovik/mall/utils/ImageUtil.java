package com.dorrovik.mall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.lanriza.kit.utils.AppContext;
import com.lanriza.kit.utils.DirectoryUtils;
import com.lanriza.kit.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photo handling for uploads: decode a camera file or a picked image scaled down so its longer
 * side is at most a given size (the "datum", e.g. 1200 px), fix the EXIF rotation, and write
 * JPEG files. Also bitmaps from drawables and views for map markers.
 */
public class ImageUtil {

    public static final int DEFAULT_DATUM = 1200;
    public static final int DEFAULT_QUALITY = 90;

    /**
     * Receives the decoded bitmap (null when the file could not be read), on the main thread.
     */
    public interface OnBitmapListener {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * Decodes the image file at path, scaled to a longer side of at most datum px and upright,
     * and writes it as a JPEG (quality 90) into the cache directory. Returns that file, or the
     * original file when it cannot be decoded.
     */
    public static File fileCoverToBitmap(String path, int datum) {
        Bitmap bitmap = decodeFile(path, datum, true);
        if (bitmap == null) {
            return new File(path);
        }
        Context context = AppContext.get();
        String dir = context != null ? DirectoryUtils.getApplicationExternalCacheDir(context)
                : new File(path).getParent();
        File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + new File(path).getName()
                + (path.toLowerCase().endsWith(".jpg") ? "" : ".jpg"));
        File file = bitmapCoverToFile(bitmap, out.getAbsolutePath(), DEFAULT_QUALITY);
        return file != null ? file : new File(path);
    }

    /**
     * Same as the five-argument form with quality 90.
     */
    public static void fileCoverToBitmap(String path, int datum, boolean rotate, OnBitmapListener listener) {
        fileCoverToBitmap(path, datum, DEFAULT_QUALITY, rotate, listener);
    }

    /**
     * Decodes the image at path in the background, scaled to a longer side of at most datum px
     * (and turned upright when rotate is true), re-encodes it as JPEG at quality, and hands the
     * result to listener on the main thread.
     */
    public static void fileCoverToBitmap(final String path, final int datum, final int quality, final boolean rotate,
                                         final OnBitmapListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = decodeFile(path, datum, rotate);
                final Bitmap result = bitmap == null ? null : recompress(bitmap, quality);
                if (listener != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onBitmap(result);
                        }
                    });
                }
            }
        }, "ImageUtil").start();
    }

    /**
     * The picked image at uri, scaled to a longer side of at most 1200 px; null if unreadable.
     */
    public static Bitmap ImageSizeCompress(Context context, Uri uri) {
        return ImageSizeCompress(context, DEFAULT_DATUM, DEFAULT_QUALITY, uri);
    }

    /**
     * The picked image at uri, scaled to a longer side of at most datum px and re-encoded as JPEG
     * at quality; null if unreadable.
     */
    public static Bitmap ImageSizeCompress(Context context, int datum, int quality, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, datum);
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
            if (bitmap == null) {
                return null;
            }
            int degree = 0;
            InputStream exifIn = context.getContentResolver().openInputStream(uri);
            if (exifIn != null) {
                try {
                    degree = exifDegree(new ExifInterface(exifIn));
                } catch (IOException ignored) {
                    degree = 0;
                } finally {
                    exifIn.close();
                }
            }
            bitmap = rotate(scaleToDatum(bitmap, datum), degree);
            return recompress(bitmap, quality);
        } catch (Exception e) {
            Logger.e("ImageSizeCompress failed for " + uri, e);
            return null;
        }
    }

    /**
     * Writes bitmap as a JPEG (quality 90) to path; returns the file, or null on failure.
     */
    public static File bitmapCoverToFile(Bitmap bitmap, String path) {
        return bitmapCoverToFile(bitmap, path, DEFAULT_QUALITY);
    }

    public static File bitmapCoverToFile(Bitmap bitmap, String path, int quality) {
        if (bitmap == null || path == null) {
            return null;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return file;
        } catch (IOException e) {
            Logger.e("bitmapCoverToFile failed for " + path, e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // nothing to do
                }
            }
        }
    }

    /**
     * Draws a drawable resource into a bitmap of its intrinsic size; null if it cannot be loaded.
     */
    public static Bitmap getBitmapForDrawableRes(Context context, int drawableRes) {
        return com.lanriza.kit.utils.ImageUtil.getBitmapForDrawableRes(context, drawableRes);
    }

    /**
     * Measures and lays out a detached view at its wrap-content size and draws it into a bitmap.
     */
    public static Bitmap createBitmapFromView(Context context, View view) {
        return com.lanriza.kit.utils.ImageUtil.createBitmapFromView(context, view);
    }

    private static Bitmap decodeFile(String path, int datum, boolean fixRotation) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, datum);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        bitmap = scaleToDatum(bitmap, datum);
        if (fixRotation) {
            int degree = 0;
            try {
                degree = exifDegree(new ExifInterface(path));
            } catch (IOException ignored) {
                degree = 0;
            }
            bitmap = rotate(bitmap, degree);
        }
        return bitmap;
    }

    private static int sampleSize(int width, int height, int datum) {
        int sample = 1;
        if (datum <= 0 || width <= 0 || height <= 0) {
            return sample;
        }
        int longer = Math.max(width, height);
        while (longer / (sample * 2) >= datum) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap scaleToDatum(Bitmap bitmap, int datum) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (datum <= 0 || longer <= datum) {
            return bitmap;
        }
        float scale = datum / (float) longer;
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    private static int exifDegree(ExifInterface exif) {
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Encodes as JPEG at quality and decodes again, so the bitmap matches what an upload sends.
     */
    private static Bitmap recompress(Bitmap bitmap, int quality) {
        if (quality <= 0 || quality >= 100) {
            return bitmap;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
            return bitmap;
        }
        byte[] data = out.toByteArray();
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length);
        return decoded != null ? decoded : bitmap;
    }
}
