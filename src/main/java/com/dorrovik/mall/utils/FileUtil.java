package com.dorrovik.mall.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lanriza.kit.utils.Logger;

import java.io.File;

/**
 * Starts the system gallery or camera for a photo. When a needed permission is missing it is
 * requested instead (with permissionRequestCode) and the caller tries again after the grant.
 * Camera output URIs come from the FileProvider with authority "&lt;package&gt;.fileprovider".
 */
public class FileUtil {

    public static String getFileProviderAuthority(Activity activity) {
        return activity.getPackageName() + ".fileprovider";
    }

    /**
     * Opens the image picker; the result (requestCode) carries the picked image's Uri as data.
     */
    public static void startGalleryApp(Activity activity, int requestCode, int permissionRequestCode) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (!hasPermissions(activity, permission)) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, permissionRequestCode);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType("image/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                activity.startActivityForResult(content, requestCode);
            } catch (Exception e2) {
                Logger.e("startGalleryApp: no gallery app", e2);
            }
        }
    }

    /**
     * Opens the camera writing its photo to outPath; the result (requestCode) has no data, the
     * photo is at outPath.
     */
    public static void startCameraApp(Activity activity, String outPath, int requestCode, int permissionRequestCode) {
        if (!hasPermissions(activity, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
            return;
        }
        File file = new File(outPath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = FileProvider.getUriForFile(activity, getFileProviderAuthority(activity), file);
            } catch (IllegalArgumentException e) {
                Logger.e("startCameraApp: no FileProvider for " + outPath, e);
                return;
            }
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Logger.e("startCameraApp: no camera app", e);
        }
    }

    private static boolean hasPermissions(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
