/*
 * Builds a vertical layout of a tab row over a weighted body frame that stacks the XML content, a
 * dimming mask and the detail container. openDetail, closeDetail and closeImmediately share the
 * state mOpen, mOpenPosition and mOpenMenuView with one ValueAnimator. That animator changes the
 * detail container's layout height and fades the mask. Every state change cancels any running
 * animation first. The adapter's onMenuOpen/onMenuClose and the MenuStatusListener are called
 * after the state is updated.
 */
package com.lanriza.kit.widget.dropdownmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lanriza.kit.widget.dropdownmenu.adapter.SimpleDropDownAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu: a row of menu tabs ({@link #getMenuContainer()}) above a body. Tapping a tab,
 * or calling {@link #openDetail(View, int)}, slides the tab's detail panel down over the body
 * behind a dimming mask; tapping the same tab again, tapping the mask or {@link #closeDetail()}
 * slides it back up. Switching to another tab while open resizes the panel with the update
 * interpolator. Children declared in XML become the body content under the panel.
 * The tabs and panels come from a {@link SimpleDropDownAdapter}.
 */
public class DropDownMenu extends LinearLayout {

    /**
     * Duration in milliseconds of every height animation, whether opening, closing or switching
     * tabs.
     */
    private static final long ANIMATION_DURATION = 250L;

    private final LinearLayout mMenuContainer;
    private final FrameLayout mBody;
    private final View mMask;
    private final FrameLayout mDetailContainer;

    private SimpleDropDownAdapter<?> mAdapter;
    private Interpolator mOpenAndCloseInterpolator = new LinearInterpolator();
    private Interpolator mUpdateInterpolator = new LinearInterpolator();
    private MenuStatusListener mMenuStatusListener;
    private ValueAnimator mAnimator;

    /**
     * mOpen is true from a successful openDetail until closeDetail or closeImmediately.
     * mOpenPosition is -1 whenever the menu is closed.
     */
    private boolean mOpen;
    private int mOpenPosition = -1;
    private View mOpenMenuView;
    private boolean mHasContent;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        mMenuContainer = new LinearLayout(context);
        mMenuContainer.setOrientation(HORIZONTAL);
        addView(mMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mBody = new FrameLayout(context);
        // Height 0 with weight 1 gives the body all the height left under the tab row.
        addView(mBody, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        mMask = new View(context);
        mMask.setBackgroundColor(Color.parseColor("#80000000"));
        mMask.setVisibility(GONE);
        mMask.setOnClickListener(v -> closeDetail());
        mBody.addView(mMask, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mDetailContainer = new FrameLayout(context);
        mDetailContainer.setVisibility(GONE);
        // Being clickable, the panel consumes taps, so they do not reach the mask beneath it and
        // close the menu.
        mDetailContainer.setClickable(true);
        // The panel starts at height 0. Its visible height is always driven through these layout
        // params.
        mBody.addView(mDetailContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        updateBodyVisibility();
    }

    /**
     * Moves the children declared in XML under the panel, as body content.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are collected first and moved afterwards, because removing them inside this
        // loop would shift the indices being iterated.
        List<View> content = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mMenuContainer && child != mBody) {
                content.add(child);
            }
        }
        for (int i = 0; i < content.size(); i++) {
            View child = content.get(i);
            removeView(child);
            // Inserting at index i keeps the content ahead of the mask and panel, so it is drawn
            // underneath them.
            mBody.addView(child, i, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mHasContent = !content.isEmpty();
        updateBodyVisibility();
    }

    private void updateBodyVisibility() {
        // The body is shown while it has content, while open or while animating. Without XML
        // content it otherwise stays gone.
        mBody.setVisibility(mHasContent || mOpen || isAnimating() ? VISIBLE : GONE);
    }

    private boolean isAnimating() {
        return mAnimator != null && mAnimator.isRunning();
    }

    /**
     * Sets the adapter and rebuilds the tabs. An open panel is closed at once, without animation.
     */
    public void setAdapter(SimpleDropDownAdapter<?> adapter) {
        // The panel is closed while mAdapter still holds the old adapter, so its onMenuClose gets
        // the old tab view before the tabs are removed.
        closeImmediately();
        mAdapter = adapter;
        mMenuContainer.removeAllViews();
        if (adapter == null) {
            return;
        }
        adapter.attachToMenu(this);
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            View menuView = adapter.getMenuView(i, mMenuContainer);
            // A null tab view is skipped. The click handler captures the adapter position, so it
            // stays correct even when container indices shift.
            if (menuView == null) {
                continue;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            menuView.setOnClickListener(v -> {
                // Tapping the tab whose panel is open closes it. Any other tab opens or switches.
                if (mOpen && mOpenPosition == position) {
                    closeDetail();
                } else {
                    openDetail(v, position);
                }
            });
            mMenuContainer.addView(menuView, params);
        }
    }

    public SimpleDropDownAdapter<?> getAdapter() {
        return mAdapter;
    }

    /**
     * The row holding the tab views, in adapter order.
     */
    public LinearLayout getMenuContainer() {
        return mMenuContainer;
    }

    public boolean isOpen() {
        return mOpen;
    }

    /**
     * Position of the tab whose panel is open, or -1.
     */
    public int getOpenPosition() {
        return mOpen ? mOpenPosition : -1;
    }

    public void setOpenAndCloseInterpolator(Interpolator interpolator) {
        mOpenAndCloseInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    public void setUpdateInterpolator(Interpolator interpolator) {
        mUpdateInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    public void setMenuStatusListener(MenuStatusListener listener) {
        mMenuStatusListener = listener;
    }

    /**
     * Opens the panel of the tab at position; menuView is that tab's view (passed to the adapter's
     * onMenuOpen). A tab without a panel (null detail view or no entries) closes the open one.
     */
    public void openDetail(View menuView, int position) {
        // Requests with no adapter or an out-of-range position are ignored.
        if (mAdapter == null || position < 0 || position >= mAdapter.getMenuCount()) {
            return;
        }
        View detail = mAdapter.getDetailView(position, mDetailContainer);
        // Counted after getDetailView, which may prepare the entries it counts.
        if (detail == null || mAdapter.getItemCount(position) <= 0) {
            closeDetail();
            return;
        }
        boolean wasOpen = mOpen;
        View previousMenuView = mOpenMenuView;
        // Switching starts from the current height, which may be a mid-animation frame. For
        // example, a 300px panel replaced by a 500px one animates from 300 to 500.
        int startHeight = wasOpen ? mDetailContainer.getLayoutParams().height : 0;

        // Cancelling before swapping views stops a running close from reaching finishClose and
        // removing the new detail.
        cancelAnimation();
        mDetailContainer.removeAllViews();
        ViewGroup.LayoutParams lp = detail.getLayoutParams();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                lp != null && lp.height >= 0 ? lp.height : LayoutParams.WRAP_CONTENT);
        mDetailContainer.addView(detail, params);

        mOpen = true;
        mOpenPosition = position;
        mOpenMenuView = menuView;
        mMask.setVisibility(VISIBLE);
        mDetailContainer.setVisibility(VISIBLE);
        updateBodyVisibility();

        // onMenuClose goes to the previous tab only when switching to a different tab view.
        if (wasOpen && previousMenuView != null && previousMenuView != menuView) {
            mAdapter.onMenuClose(previousMenuView);
        }
        if (menuView != null) {
            mAdapter.onMenuOpen(menuView);
        }
        // The target is measured here, because the container's own height is still the start
        // value.
        int target = measureDetailHeight(detail);
        animateHeight(startHeight, target, wasOpen ? mUpdateInterpolator : mOpenAndCloseInterpolator, false);
        // The listener hears onMenuOpen only on a change from closed to open, not on a switch.
        if (!wasOpen && mMenuStatusListener != null) {
            mMenuStatusListener.onMenuOpen();
        }
    }

    /**
     * Closes the open panel with the open/close animation. Does nothing when closed.
     */
    public void closeDetail() {
        if (!mOpen) {
            return;
        }
        // State is cleared before the animation starts, so isOpen is false while closing and a tab
        // tap during it opens again.
        mOpen = false;
        View menuView = mOpenMenuView;
        mOpenMenuView = null;
        mOpenPosition = -1;
        int startHeight = mDetailContainer.getLayoutParams().height;
        cancelAnimation();
        // A negative layout height is clamped so the animation starts from 0.
        animateHeight(Math.max(0, startHeight), 0, mOpenAndCloseInterpolator, true);
        if (mAdapter != null && menuView != null) {
            mAdapter.onMenuClose(menuView);
        }
        if (mMenuStatusListener != null) {
            mMenuStatusListener.onMenuClose();
        }
    }

    private void closeImmediately() {
        if (!mOpen) {
            return;
        }
        View menuView = mOpenMenuView;
        mOpen = false;
        mOpenMenuView = null;
        mOpenPosition = -1;
        // The order of callbacks matches closeDetail, but the panel and mask are removed at once.
        cancelAnimation();
        finishClose();
        if (mAdapter != null && menuView != null) {
            mAdapter.onMenuClose(menuView);
        }
        if (mMenuStatusListener != null) {
            mMenuStatusListener.onMenuClose();
        }
    }

    private void finishClose() {
        setDetailHeight(0);
        mDetailContainer.removeAllViews();
        mDetailContainer.setVisibility(GONE);
        mMask.setVisibility(GONE);
        // The mask alpha is restored after a fade-out so the next switch does not show an
        // invisible mask.
        mMask.setAlpha(1f);
        updateBodyVisibility();
    }

    private int measureDetailHeight(View detail) {
        // Before the first layout, the view's width falls back to the screen width.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // The body height is used only when there is content. Otherwise the cap is 2/3 of the
        // screen height, for example 1280 on a 1920px-high screen.
        int available = mBody.getHeight() > 0 && mHasContent ? mBody.getHeight()
                : getResources().getDisplayMetrics().heightPixels * 2 / 3;
        ViewGroup.LayoutParams lp = detail.getLayoutParams();
        int heightSpec = lp != null && lp.height >= 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
        detail.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        // A detail taller than the available space is cut to it.
        return Math.min(detail.getMeasuredHeight(), available);
    }

    private void setDetailHeight(int height) {
        ViewGroup.LayoutParams params = mDetailContainer.getLayoutParams();
        params.height = height;
        // Writing the params back makes the container lay out again at the new height.
        mDetailContainer.setLayoutParams(params);
    }

    private void animateHeight(int from, int to, Interpolator interpolator, final boolean closing) {
        // The mask fades only when closing or when opening from 0. When switching tabs it stays at
        // full opacity.
        final boolean fadeMask = closing || from == 0;
        mAnimator = ValueAnimator.ofInt(from, to);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.setInterpolator(interpolator);
        mAnimator.addUpdateListener(animation -> {
            setDetailHeight((Integer) animation.getAnimatedValue());
            if (fadeMask) {
                float fraction = animation.getAnimatedFraction();
                // At fraction 0.25 the alpha is 0.75 when closing and 0.25 when opening.
                mMask.setAlpha(closing ? 1f - fraction : fraction);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // cancel() reports onAnimationCancel and then onAnimationEnd. This flag keeps a
            // cancelled animation from running the final step.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                if (closing) {
                    finishClose();
                } else {
                    // The exact target height is set at the end, whatever the interpolator
                    // produced on the last frame.
                    setDetailHeight(to);
                    mMask.setAlpha(1f);
                }
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            ValueAnimator animator = mAnimator;
            // The field is cleared before cancel, so isAnimating reports false during the cancel
            // callbacks.
            mAnimator = null;
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // end() jumps to the final value and runs onAnimationEnd without the cancelled flag,
            // so a close still completes through finishClose.
            mAnimator.end();
        }
        cancelAnimation();
        if (!mOpen) {
            finishClose();
        } else {
            // A panel left open keeps its views and is shown with the mask at full opacity.
            mMask.setAlpha(1f);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Told when the panel opens (from closed) and when it closes.
     */
    public interface MenuStatusListener {
        void onMenuOpen();

        void onMenuClose();
    }
}
