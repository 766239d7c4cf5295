package com.lanriza.kit.utils;

import android.content.Context;

import java.io.File;

/**
 * App directories.
 */
public class DirectoryUtils {

    /**
     * The app's external cache directory, or the internal cache directory when external storage
     * is not available. The directory exists on return.
     */
    public static String getApplicationExternalCacheDir(Context context) {
        File dir = null;
        try {
            dir = context.getExternalCacheDir();
        } catch (Exception ignored) {
            // external storage not available
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
