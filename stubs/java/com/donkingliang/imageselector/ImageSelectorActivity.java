/*
 * Stand-in for ImageSelector (com.donkingliang.imageselector, not served by the registry).
 * UI-less activity: opens the system image picker or the camera, copies what comes back into
 * app-private cache files and returns their paths under ImageSelector.SELECT_RESULT.
 * Manifest: <activity android:name="com.donkingliang.imageselector.ImageSelectorActivity"
 *           android:theme="@android:style/Theme.Translucent.NoTitleBar" android:exported="false"/>
 */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Bridges {@link ImageSelector} to the system picker/camera. */
public class ImageSelectorActivity extends Activity {
    private static final String TAG = "ImageSelector";
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final String STATE_CAMERA_URI = "camera_uri";

    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        // Only the take-photo and single-selection extras are read here, so the library's other
        // selector settings, such as a maximum selection count, are not applied, and a multiple
        // pick returns however many images the system picker hands back.
        Intent in = getIntent();
        try {
            if (in.getBooleanExtra(ImageSelector.EXTRA_ONLY_TAKE_PHOTO, false)) {
                openCamera();
            } else {
                openGallery(in.getBooleanExtra(ImageSelector.EXTRA_SINGLE, false));
            }
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(TAG, "no picker available", e);
            cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    private void openGallery(boolean single) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    REQUEST_PICK);
        }
    }

    private void openCamera() {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            // No media store access: fall back to the camera's thumbnail in the result.
            cameraUri = null;
        }
        if (cameraUri != null) {
            capture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(capture, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            deleteCameraEntry();
            cancel();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        Bitmap thumbnail = null;
        if (requestCode == REQUEST_CAMERA) {
            if (cameraUri != null) {
                uris.add(cameraUri);
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                thumbnail = (Bitmap) data.getExtras().get("data");
            }
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        final Bitmap photo = thumbnail;
        new Thread(() -> {
            ArrayList<String> paths = new ArrayList<>();
            File dir = new File(getCacheDir(), "image_selector");
            if (dir.isDirectory() || dir.mkdirs()) {
                long stamp = System.currentTimeMillis();
                for (int i = 0; i < uris.size(); i++) {
                    File file = copy(uris.get(i), new File(dir, "IMG_" + stamp + "_" + i + extension(uris.get(i))));
                    if (file != null) {
                        paths.add(file.getAbsolutePath());
                    }
                }
                if (photo != null) {
                    File file = new File(dir, "IMG_" + stamp + ".jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        if (photo.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                            paths.add(file.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        Log.w(TAG, "cannot save photo", e);
                    }
                }
            }
            deleteCameraEntry();
            runOnUiThread(() -> {
                if (paths.isEmpty()) {
                    cancel();
                } else {
                    Intent result = new Intent();
                    // These paths name copies under the app's cache directory, unlike the library,
                    // which returns the paths of the chosen images where they already lie in
                    // storage.
                    result.putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths);
                    setResult(RESULT_OK, result);
                    finish();
                }
            });
        }).start();
    }

    private String extension(Uri uri) {
        String type = getContentResolver().getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        return ext == null ? ".jpg" : "." + ext;
    }

    private File copy(Uri uri, File target) {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target;
        } catch (Exception e) {
            Log.w(TAG, "cannot copy " + uri, e);
            target.delete();
            return null;
        }
    }

    private void deleteCameraEntry() {
        if (cameraUri != null) {
            try {
                getContentResolver().delete(cameraUri, null, null);
            } catch (RuntimeException ignored) {
                // Entry already gone or not ours to delete.
            }
            cameraUri = null;
        }
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
