/*
 * Feeds a GridView whose count is the list size plus one extra slot while the list is below
 * maxImages, so positions under the size draw a picture and the position equal to the size draws
 * the add cell. getView builds each cell in code through Holder, sizes it from width or 80dp, and
 * binds one of the two branches. The delete mark edits the list passed to the constructor in place
 * and refreshes the grid, so the caller's list and the adapter always hold the same pictures.
 */
package com.dorrovik.mall.ui.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrovik.mall.R;

import java.util.List;

/**
 * GridView adapter of picked pictures (local paths or URLs) followed by one "add" cell while fewer
 * than the maximum are picked. Each picture has a delete mark that removes it from the list and
 * tells {@link myDeleteOnclick}. The host handles taps on the "add" cell (position == size of the
 * list) through the GridView's item click listener.
 */
public class GridViewAddImgesAdpter extends BaseAdapter {

    /**
     * A picture was removed with its delete mark.
     */
    public interface myDeleteOnclick {
        void ondelete();
    }

    /**
     * Owned by the caller and edited in place by the delete mark; null is treated as an empty
     * list, so only the add cell is shown.
     */
    private final List<String> datas;
    private final Context context;
    /**
     * Default cap of 9; once the list holds this many pictures the add cell drops out of the
     * count.
     */
    private int maxImages = 9;
    /** cell width in pixels; 0 lets the GridView decide */
    private int width;
    private myDeleteOnclick myDeleteOnclick;

    public GridViewAddImgesAdpter(List<String> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Read only by getCount, so a new cap shows the next time the grid asks for its count.
     */
    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    public void setWidth(int width) {
        this.width = width;
        notifyDataSetChanged();
    }

    public void setMyDeleteOnclick(myDeleteOnclick myDeleteOnclick) {
        this.myDeleteOnclick = myDeleteOnclick;
    }

    @Override
    public int getCount() {
        // Example with the default cap: 3 pictures give 4 cells (index 3 is the add cell), 9
        // pictures give 9 cells and no add cell, and a null list gives 1 cell, the add cell alone.
        int size = datas == null ? 0 : datas.size();
        return size < maxImages ? size + 1 : size;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the add cell, so callers can tell it apart from a picture.
        return datas != null && position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder(context);
            convertView = holder.root;
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Applied on every bind, not only on creation, so a recycled cell picks up a width set
        // later through setWidth.
        int size = width > 0 ? width : dp(80);
        convertView.setLayoutParams(new AbsListView.LayoutParams(size, size));

        if (datas != null && position < datas.size()) {
            String path = datas.get(position);
            // Undoes the add cell's centred icon and grey background, which a recycled view may
            // still carry.
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.image.setBackgroundColor(Color.TRANSPARENT);
            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img))
                    .load(path)
                    .into(holder.image);
            holder.delete.setVisibility(View.VISIBLE);
            // The lambda keeps this bind's position, and the size check covers a tap arriving
            // after the list has shrunk. The callback runs after the removal and the refresh, so
            // it sees the shortened list.
            holder.delete.setOnClickListener(v -> {
                if (position < datas.size()) {
                    datas.remove(position);
                    notifyDataSetChanged();
                    if (myDeleteOnclick != null) {
                        myDeleteOnclick.ondelete();
                    }
                }
            });
        } else {
            // Clearing cancels any load still aimed at this recycled view, so a late picture
            // cannot replace the add icon.
            Glide.with(context).clear(holder.image);
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.image.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.delete.setVisibility(View.GONE);
            holder.delete.setOnClickListener(null);
        }
        return convertView;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * A picture cell: the image and a delete mark in its top-right corner.
     */
    private static final class Holder {
        final FrameLayout root;
        final ImageView image;
        final ImageView delete;

        Holder(Context context) {
            root = new FrameLayout(context);
            image = new ImageView(context);
            root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            delete = new ImageView(context);
            delete.setImageResource(R.drawable.ic_delete);
            // The delete mark is 20dp square and is added after the image, so it is drawn above
            // it.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
            root.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }
    }
}
