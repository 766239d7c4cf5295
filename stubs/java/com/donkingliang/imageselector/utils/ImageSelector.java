/*
 * Stand-in for ImageSelector (com.donkingliang.imageselector, not served by the registry).
 * Instead of the library's own gallery UI this opens the system picker (or camera) through
 * com.donkingliang.imageselector.ImageSelectorActivity, which copies the result into app-private files and
 * returns their paths under SELECT_RESULT. That activity must be declared in the app manifest.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

/** Entry point: {@code ImageSelector.builder().setSingle(true).start(activity, requestCode)}. */
public class ImageSelector {
    /** Result extra: {@code ArrayList<String>} of absolute file paths. */
    public static final String SELECT_RESULT = "select_result";

    public static final String EXTRA_SINGLE = "imageselector.single";
    public static final String EXTRA_ONLY_TAKE_PHOTO = "imageselector.only_take_photo";
    public static final String EXTRA_USE_CAMERA = "imageselector.use_camera";

    private ImageSelector() {
    }

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    /** Options of one selection; {@link #start(Activity, int)} opens the picker. */
    public static class ImageSelectorBuilder {
        private boolean single;
        private boolean useCamera = true;
        private boolean canPreview = true;
        private boolean onlyTakePhoto;

        /** Offers taking a photo. The system picker decides; kept for the result extras only. */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** Preview inside the picker; the system picker decides, so this has no effect. */
        public ImageSelectorBuilder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        /** Opens the camera directly instead of the gallery. */
        public ImageSelectorBuilder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        /**
         * Starts the selection for a result. On success the result Intent holds {@link #SELECT_RESULT};
         * on cancel the result is RESULT_CANCELED with no data.
         */
        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(EXTRA_SINGLE, single);
            intent.putExtra(EXTRA_ONLY_TAKE_PHOTO, onlyTakePhoto);
            intent.putExtra(EXTRA_USE_CAMERA, useCamera);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
