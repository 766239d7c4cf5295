/*
 * Binds the activity's view fields to views in its layout by ID and clears them again. The
 * one-argument constructor uses the window's decor view as the root, and the two-argument one does
 * the lookups, each of which fails when a view is missing or has another type. unbind nulls every
 * field and works once: the target is cleared first, so a second call throws.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.MarchantCommentView;
import com.dorrovik.mall.widgets.RiderCommentView;

public class PostCommentActivity_ViewBinding implements Unbinder {
    private PostCommentActivity target;

    @UiThread
    public PostCommentActivity_ViewBinding(PostCommentActivity target) {
        // The decor view holds the whole content layout, so every ID below can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostCommentActivity_ViewBinding(PostCommentActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the lookup fails.
        target.mMarchantCommentView = Utils.findRequiredViewAsType(source, R.id.marchant, "field 'mMarchantCommentView'", MarchantCommentView.class);
        target.mRidTrCommentView = Utils.findRequiredViewAsType(source, R.id.rider, "field 'mRidTrCommentView'", RiderCommentView.class);
        target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
        target.mIvProductAnonymous = Utils.findRequiredViewAsType(source, R.id.iv_anonymous, "field 'mIvProductAnonymous'", ImageView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mRatingBar'", RatingBar.class);
        target.summit = Utils.findRequiredViewAsType(source, R.id.summit, "field 'summit'", Button.class);
        target.cl_goods = Utils.findRequiredViewAsType(source, R.id.cl_goods, "field 'cl_goods'", ConstraintLayout.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    }

    @Override
    public void unbind() {
        PostCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMarchantCommentView = null;
        target.mRidTrCommentView = null;
        target.rv_goods = null;
        target.mIvProductAnonymous = null;
        target.mRatingBar = null;
        target.summit = null;
        target.cl_goods = null;
        target.textView3 = null;
    }
}
