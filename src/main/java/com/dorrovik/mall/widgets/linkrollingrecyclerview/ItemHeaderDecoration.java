package com.dorrovik.mall.widgets.linkrollingrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.DeliveredGoods;

import java.util.List;

/**
 * Sticky header of the right-hand goods list. The list is flat: each category is a header row
 * (isHead) followed by its goods, all carrying the category index as positionTag. While the list
 * scrolls, this decoration draws the category title of the first visible row pinned at the top
 * (pushed up by the next category's header) and, when that category changes, reports it with
 * {@code CheckListener.check(categoryIndex, false)} so the left list can follow.
 * <p>
 * The tag of the category last reported is static: the left list sets it with
 * {@link #setCurrentTag(String)} before it scrolls the right list, so that jump is not reported
 * back.
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    private static String currentTag = "0";

    private final LayoutInflater mInflater;
    private List<DeliveredGoods> mDatas;
    private CheckListener mCheckListener;
    private View mHeaderView;
    private TextView mHeaderTitle;
    private final Paint mBackgroundPaint = new Paint();

    public ItemHeaderDecoration(Context context, List<DeliveredGoods> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        mBackgroundPaint.setColor(Color.WHITE);
    }

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    public static String getCurrentTag() {
        return currentTag;
    }

    public ItemHeaderDecoration setData(List<DeliveredGoods> datas) {
        mDatas = datas;
        return this;
    }

    public void setCheckListener(CheckListener checkListener) {
        mCheckListener = checkListener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (mDatas == null || mDatas.isEmpty() || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION || position >= mDatas.size()) {
            return;
        }
        DeliveredGoods first = mDatas.get(position);
        drawHeader(canvas, parent, position, first.getCategoryName());

        String tag = first.getPositionTag();
        if (tag != null && !TextUtils.equals(tag, currentTag)) {
            currentTag = tag;
            if (mCheckListener != null) {
                try {
                    mCheckListener.check(Integer.parseInt(tag), false);
                } catch (NumberFormatException ignored) {
                    // Tags are category indexes; anything else is not reported.
                }
            }
        }
    }

    private void drawHeader(Canvas canvas, RecyclerView parent, int position, String title) {
        View header = getHeaderView(parent);
        mHeaderTitle.setText(title);
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (width <= 0) {
            return;
        }
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = header.getMeasuredHeight();
        header.layout(0, 0, width, height);

        // When the next row starts another category, its header pushes this one up.
        int offset = 0;
        if (position + 1 < mDatas.size() && mDatas.get(position + 1).isHead()) {
            RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
            if (holder != null) {
                int bottom = holder.itemView.getBottom();
                if (bottom < height) {
                    offset = bottom - height;
                }
            }
        }
        int save = canvas.save();
        canvas.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        canvas.clipRect(0, 0, width, height);
        if (header.getBackground() == null) {
            canvas.drawRect(0, 0, width, height, mBackgroundPaint);
        }
        header.draw(canvas);
        canvas.restoreToCount(save);
    }

    private View getHeaderView(RecyclerView parent) {
        if (mHeaderView == null) {
            mHeaderView = mInflater.inflate(R.layout.item_category_title, parent, false);
            mHeaderTitle = mHeaderView.findViewById(R.id.tv_title);
        }
        return mHeaderView;
    }
}
