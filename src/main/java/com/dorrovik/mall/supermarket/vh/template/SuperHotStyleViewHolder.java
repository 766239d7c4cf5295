/*
 * Shows a hot-style group as one list row: a title, a background picture and an inner RecyclerView
 * of the group's content items, each drawn by SuperHotStyleItemViewHolder. onBindView fills the
 * title and background and sets the inner list's spacing. The overrides give the base class the
 * inner list, the group's content list and an adapter over that list. A tap on an inner item
 * arrives in onItemClicked and opens the category screen for that item. A tap on the background
 * opens the group's more-products screen.
 */
package com.dorrovik.mall.supermarket.vh.template;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.supermarket.ui.SuperClassifiActivity;
import com.dorrovik.mall.supermarket.ui.SuperMoreProductActivity;
import com.dorrovik.mall.widgets.BrowseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.List;

public class SuperHotStyleViewHolder extends BrowseRecyclerViewHolder<Group, ContentData> {

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_background)
    ImageView ivBackground;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public SuperHotStyleViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_super_hot_style);
    }

    @Override
    protected void onItemClicked(View view, int groupPosition, int itemPosition, ContentData contentData) {
        // Passes the item's supermarket category id and content id. groupPosition and itemPosition
        // play no part.
        SuperClassifiActivity.startActivity(itemView.getContext(),contentData.getSupermarketCategoryId(),contentData.getContentId());
    }

    @Override
    public void onBindView(int position, Group data) {
        // An empty title clears whatever text the view already shows.
        if (!TextUtils.isEmpty(data.getTitle())) {
            tvTitle.setText(data.getTitle());
        } else {
            tvTitle.setText("");
        }
        // Asks for the background at the size given by the resize query appended to the URL, and
        // caches it on disk. ic_default_img shows while loading and on failure.
        Glide.with(context).load(itemView.getContext())
                .load(data.getBackgroundUrl() + "?x-oss-process=image/resize,h_300,w_500")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The view field is null once the binding has been cleared. In that case
                        // the loaded picture causes no resizing.
                        if (ivBackground == null) {
                            return false;
                        }
                        // FIT_XY stretches the picture to the view's bounds. Those bounds match
                        // the picture's ratio once the height below is set.
                        if (ivBackground.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            ivBackground.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = ivBackground.getLayoutParams();
                        // The view keeps its width and takes the height that preserves the
                        // picture's aspect ratio, with padding added back. Example: a 1000 by 600
                        // picture in a view 520 wide with 10 padding on each side gives factor 500
                        // / 1000 = 0.5, so the height is 300 plus the top and bottom padding.
                        float factor = (ivBackground.getWidth() - ivBackground.getPaddingLeft() - ivBackground.getPaddingRight()) / (float) resource.getIntrinsicWidth();
                        int height = (int) (resource.getIntrinsicHeight() * factor) + ivBackground.getPaddingTop() + ivBackground.getPaddingBottom();
                        params.height = height;
                        ivBackground.setLayoutParams(params);
                        // Returning false lets Glide still put the drawable into the view.
                        return false;
                    }
                })
                .placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img).into(ivBackground);

        // The listener is replaced on every bind, so a recycled row opens the group it now shows.
        // It passes the group id and 1.
        ivBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperMoreProductActivity.start(itemView.getContext(), data.getId(), 1);
            }
        });
        for (int i =0;i<mRecyclerView.getItemDecorationCount();i++){
            mRecyclerView.removeItemDecorationAt(i);
        }
        IItemDecoration iItemDecoration = new IItemDecoration();
        // The only non-zero value is dp_20, given as the third of addConfig's four values.
        iItemDecoration.addConfig(0, 0, mRecyclerView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_20), 0);
        mRecyclerView.addItemDecoration(iItemDecoration);
    }

    @Override
    public RecyclerView getContentView() {
        return mRecyclerView;
    }

    @Override
    public List getList() {
        // Items come straight from the bound group's content list, the same list the adapter is
        // built on.
        return data.getContentList();
    }

    @Override
    public RecyclerViewAdapter<SuperHotStyleItemViewHolder, ContentData> getAdapter() {
        // Each call builds a new adapter over getList(). The anonymous subclass has no body and
        // fixes SuperHotStyleItemViewHolder and ContentData as its type arguments.
        return new RecyclerViewAdapter<SuperHotStyleItemViewHolder, ContentData>(getList()) {
        };
    }
}
