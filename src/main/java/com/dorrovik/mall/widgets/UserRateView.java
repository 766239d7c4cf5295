package com.dorrovik.mall.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.Commend;
import com.dorrovik.mall.ui.shop.GoodsCommentActivity;

import java.util.List;

/**
 * Comment summary on the dish detail page: the number of user comments, and a tap that opens the
 * dish's full comment list ({@link GoodsCommentActivity}). With no comments it shows the
 * "no comment" text and does nothing on tap.
 */
public class UserRateView extends LinearLayout {

    private final TextView mTitleView;
    private long mDishId;
    private int mCommentCount;

    public UserRateView(Context context) {
        this(context, null);
    }

    public UserRateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.parseColor("#111111"));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitleView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mTitleView.setPadding(0, padding, 0, padding);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (mDishId > 0 && mCommentCount > 0) {
                GoodsCommentActivity.startActivity(getContext(), mDishId);
            }
        });
        updateTitle();
    }

    /**
     * Binds the dish and the comments that came with it; the count defaults to the list size.
     */
    public void setData(long dishId, List<Commend> comments) {
        mDishId = dishId;
        mCommentCount = comments == null ? 0 : comments.size();
        updateTitle();
    }

    public void setCommentCount(int count) {
        mCommentCount = Math.max(0, count);
        updateTitle();
    }

    private void updateTitle() {
        if (mCommentCount > 0) {
            mTitleView.setText(getResources().getString(R.string.evaluate_amount, mCommentCount));
        } else {
            mTitleView.setText(R.string.no_comment);
        }
    }
}
