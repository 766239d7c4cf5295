/*
 * Map marker view that inflates the user_marker layout into itself and shows a user avatar in its
 * image view. Every constructor calls init(), so ivAvatar is set before either setAvatar overload
 * can run. The avatar comes either from a URL loaded through Glide or from a Bitmap set directly.
 */
package com.dorrovik.mall.ui.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovik.mall.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class UserMarker extends ConstraintLayout {

    private ImageView ivAvatar;

    public UserMarker(Context context) {
        super(context);
        init();
    }

    public UserMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserMarker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public UserMarker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflating with this view as the parent attaches the layout's contents to it, so the returned
     * root is this view and the lookup searches the marker's own children.
     */
    public void init() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.user_marker, this);
        ivAvatar = root.findViewById(R.id.iv_avatar);
    }

    /**
     * The user drawable is used both as the placeholder while loading and as the image when
     * loading fails.
     */
    public void setAvatar(String url) {
        try {
            // The cast assumes the view was created with an Activity context; any other context
            // raises a ClassCastException, which the catch block below only logs, leaving the
            // avatar unchanged.
            Glide.with((Activity) getContext())
                    .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.user).error(R.drawable.user))
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.i("TAG", "onLoadFailed: -----------------------"+e);
                            // Both listener callbacks return false, so Glide still puts the error
                            // drawable or the loaded image into ivAvatar itself after they log.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Log.i("TAG", "onLoadFailed: ----------------chenggogn-------");
                            return false;
                        }
                    })
                    .into(ivAvatar);
        } catch (Exception e) {
            Log.i("TAG", "onLoadFailed: ------glide------"+e);
        }
    }

    /**
     * Sets the bitmap directly without Glide, so nothing is shown in its place while waiting or on
     * failure.
     */
    public void setAvatar(Bitmap bitmap){
        Log.i("TAG", "onLoadFailed: --------------"+bitmap);
        try {
            ivAvatar.setImageBitmap(bitmap);
        } catch (Exception e) {
            Log.i("TAG", "onLoadFailed: ------glide------"+e);
        }
    }



}
