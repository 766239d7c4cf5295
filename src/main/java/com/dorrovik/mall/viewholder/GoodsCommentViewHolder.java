/*
 * Binds one ordered product to a review-entry row: the product's picture, name and description, a
 * rating bar, a comment box and a horizontal photo strip. The rating and text are not kept in the
 * holder; each change is pushed to the ICommentSet under the holder's mPosition. The photo list is
 * read from the ICommentSet for that position. setData calls the ICommentSet directly, so
 * setICommentSet must run before the first bind. PhotoClickListener reads mContext and
 * photoAdapter from this holder to add or remove photos.
 */
package com.dorrovik.mall.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.mall.widgets.ICommentSet;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.behavior.TextLimitSpaceWatcher;
import com.lanriza.kit.utils.GlideManager;

import java.util.List;

public class GoodsCommentViewHolder extends RecyclerViewHolder<Order.GoodsInfo> {

    @BindView(R.id.view1)
    View line;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.name)
    TextView mTvName;
    @BindView(R.id.desc)
    TextView mTvDesc;
    @BindView(R.id.rating)
    RatingBar mRating;
    @BindView(R.id.ed)
    EditText mEtContent;


    /**
     * Context of the parent RecyclerView. PhotoClickListener uses it to build the photo dialog and
     * casts it to Activity to start the gallery or camera.
     */
    Context mContext;
    ICommentSet mICommentSet;
    RecyclerViewAdapter photoAdapter;
    /**
     * The watcher currently attached to mEtContent. It is kept so a rebind can remove it before
     * adding a new one; otherwise a recycled row would keep stacking watchers on the same
     * EditText.
     */
    TextLimitSpaceWatcher mContentWatcher;

    public GoodsCommentViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_item_goods_comment);
        mContext = parent.getContext();
    }

    public void setICommentSet(ICommentSet iCommentSet) {
        mICommentSet = iCommentSet;
    }

    @Override
    public void setData(Order.GoodsInfo data) {

        if (data.getProductPic() != null) {
            GlideManager.displayImageCache(mIcon, data.getProductPic(), null);
        }
        mTvName.setText(data.getProductName());
        mTvDesc.setText(data.getProductDesc());

        // Every bind starts the rating at zero and reports that zero for this position, so a
        // recycled row shows no stars.
        mRating.setRating(0);

        mICommentSet.setProductRate(mPosition, (int)mRating.getRating());

        // A rating change reveals the comment box and photo strip. The float rating is truncated
        // by the int cast, so 3.5 is reported as 3.
        mRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mEtContent.setVisibility(View.VISIBLE);
                rv_photo.setVisibility(View.VISIBLE);
                if (mICommentSet != null) {
                    mICommentSet.setProductRate(mPosition, (int) rating);
                }
            }
        });

        // Only the watcher from the previous bind is removed, so each EditText carries at most one
        // watcher from this holder.
        if (mContentWatcher != null) {
            mEtContent.removeTextChangedListener(mContentWatcher);
        }
        TextLimitSpaceWatcher textLimitSpaceWatcher = new TextLimitSpaceWatcher(mEtContent);
        textLimitSpaceWatcher.setTextChanger(s -> {
            // Empty text is forwarded as an empty string, so cleared content is not kept.
            if (TextUtils.isEmpty(s)) {
                if (mICommentSet != null) {
                    mICommentSet.setProductCotent(mPosition, "");
                }
                return;
            }
            if (mICommentSet != null) {
                mICommentSet.setProductCotent(mPosition, s);
                // Text of 100 or more characters is still forwarded. The toast is shown on every
                // change while the length stays at or above 100.
                if (s.length() >= 100) {
                    ToastUtils.showToast(R.string.no_more_than_100_words);
                }
            }
        });
        mEtContent.addTextChangedListener(textLimitSpaceWatcher);
        mContentWatcher = textLimitSpaceWatcher;

        // The divider is hidden only on the first row, where mPosition is 0.
        line.setVisibility(mPosition == 0 ? View.GONE : View.VISIBLE);

        rv_photo.setLayoutManager(new LinearLayoutManager(rv_photo.getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The same list object is given to the adapter and to PhotoClickListener. Additions and
        // removals made by the listener therefore show in the strip after notifyDataSetChanged.
        List<Bitmap> bitmaps = mICommentSet.getProductPhotos( mPosition);
        // The empty anonymous subclass only fixes the adapter's generic types to PhotoViewHolder
        // and Bitmap.
        photoAdapter = new RecyclerViewAdapter<PhotoViewHolder, Bitmap>(bitmaps) {
        };
        rv_photo.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickedListener(new PhotoClickListener(this,bitmaps));

    }

}
