/*
 * Stand-in for Luban (top.zibin.luban, not served by the registry). A small own implementation of image
 * compression: images larger than the ignoreBy threshold are decoded downsampled by a power of two (longest
 * side at most 1920 px), rotated upright from their EXIF orientation and re-encoded as JPEG (quality 75) into the
 * target directory; smaller images and non-images are returned as they are.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Builder-style image compressor: {@code Luban.with(ctx).load(paths).ignoreBy(kb).get()}. */
public class Luban {
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 75;
    private static final String DEFAULT_DIR = "luban_disk_cache";

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreByKb = 100;
    private String targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> list) {
        if (list != null) {
            paths.addAll(list);
        }
        return this;
    }

    public Luban load(String path) {
        if (path != null) {
            paths.add(path);
        }
        return this;
    }

    public Luban load(File file) {
        if (file != null) {
            paths.add(file.getAbsolutePath());
        }
        return this;
    }

    /** Files not larger than this many kilobytes are returned unchanged. */
    public Luban ignoreBy(int kilobytes) {
        this.ignoreByKb = kilobytes;
        return this;
    }

    /** Directory for the compressed files; default is {@code <cacheDir>/luban_disk_cache}. */
    public Luban setTargetDir(String dir) {
        this.targetDir = dir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Compresses every loaded image synchronously (call off the main thread), in load order. */
    public List<File> get() throws IOException {
        List<File> result = new ArrayList<>();
        for (String path : paths) {
            result.add(compress(new File(path)));
        }
        return result;
    }

    /** Compresses asynchronously, reporting each image to the listener on the main thread. */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final List<String> work = new ArrayList<>(paths);
        final OnCompressListener l = listener;
        new Thread(() -> {
            for (String path : work) {
                if (l != null) {
                    main.post(l::onStart);
                }
                try {
                    final File out = compress(new File(path));
                    if (l != null) {
                        main.post(() -> l.onSuccess(out));
                    }
                } catch (final IOException | RuntimeException e) {
                    if (l != null) {
                        main.post(() -> l.onError(e));
                    }
                }
            }
        }, "Luban").start();
    }

    private File compress(File source) throws IOException {
        if (!source.isFile()) {
            throw new IOException("not a file: " + source);
        }
        if (source.length() <= ignoreByKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source;
        }
        int degrees = rotation(source);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), DEFAULT_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "" + new Random().nextInt(1000) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("cannot encode " + source);
            }
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    private static int sampleSize(int width, int height) {
        int sample = 1;
        int longest = Math.max(width, height);
        // Doubles the sample until the longest side divided by it is at most 1920, so a 4000x3000
        // image gives 4000, 2000 and then 1000, which means a sample of 4 and a decoded size of
        // 1000x750. This stub uses only that power-of-two rule, unlike Luban, which picks its
        // sample from the image's aspect ratio and long side using its own thresholds.
        while (longest / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    private static int rotation(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            return exif.getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
