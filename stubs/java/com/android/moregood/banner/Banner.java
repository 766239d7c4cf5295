/*
 * Stand-in for the "moregood" banner library (com.android.moregood.banner, a private fork of an image
 * banner widget; not published anywhere). A small own implementation: a looping ViewPager that shows the
 * images through the given ImageLoader, auto-advances every delay, pauses while touched, and draws a
 * row of indicator dots.
 */
package com.android.moregood.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.moregood.banner.listener.OnBannerListener;
import com.android.moregood.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-scrolling image carousel. Usage: {@code banner.setImages(list).setImageLoader(loader).start()}.
 * The inner ViewPager has the id {@code R.id.bannerViewPager}, so callers can style it (padding, page margin).
 * Positions given to listeners are indexes into the image list.
 */
public class Banner extends FrameLayout {
    /** Banner style without indicator. */
    public static final int NOT_INDICATOR = 0;
    /** Banner style with a row of dots (default). */
    public static final int CIRCLE_INDICATOR = 1;

    private static final int LOOPS = 400;
    private static final int DEFAULT_DELAY = 2000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Images given by setImages, used from the next start(). */
    private final List<Object> imageUrls = new ArrayList<>();
    /** Images of the pages currently shown (snapshot taken by start()). */
    private List<Object> shown = new ArrayList<>();
    private final List<View> indicators = new ArrayList<>();

    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int delayTime = DEFAULT_DELAY;
    private boolean autoPlay = true;
    private boolean started;
    private boolean playing;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorMargin;
    private int imgRadius;
    private int startIndex;
    private int selectedReal = -1;

    private final Runnable autoTask = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            int count = shown.size();
            if (count > 1 && viewPager.getAdapter() != null) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= viewPager.getAdapter().getCount() - 1) {
                    viewPager.setCurrentItem(middleOf(toReal(next)), false);
                } else {
                    viewPager.setCurrentItem(next, true);
                }
            }
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        indicatorWidth = Math.round(6 * density);
        indicatorHeight = indicatorWidth;
        indicatorMargin = Math.round(3 * density);

        viewPager = new ViewPager(context);
        viewPager.setId(com.dorrovik.mall.R.id.bannerViewPager);
        viewPager.addOnPageChangeListener(new InnerPageListener());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = Math.round(10 * density);
        addView(indicatorLayout, lp);
    }

    public Banner setImages(List<?> images) {
        imageUrls.clear();
        if (images != null) {
            imageUrls.addAll(images);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
        return this;
    }

    /** Auto-advance interval in milliseconds. */
    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime > 0 ? delayTime : DEFAULT_DELAY;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** {@link #NOT_INDICATOR} (0) hides the dots; any other value shows them. */
    public Banner setBannerStyle(int style) {
        this.bannerStyle = style;
        updateIndicatorVisibility();
        return this;
    }

    /** Size of one indicator dot in pixels; non-positive values (e.g. WRAP_CONTENT) keep the default. */
    public Banner setIndicatorSize(int width, int height) {
        if (width > 0) {
            indicatorWidth = width;
        }
        if (height > 0) {
            indicatorHeight = height;
        }
        if (started) {
            buildIndicators();
        }
        return this;
    }

    /** Corner radius in pixels of every page image. */
    public Banner setImgRadius(int radius) {
        this.imgRadius = Math.max(0, radius);
        return this;
    }

    /**
     * Selects the page showing image {@code item} (taken modulo the image count); it is also the first page
     * shown by the next {@link #start()}.
     */
    public Banner setCurrentItem(int item) {
        startIndex = item;
        if (started && !shown.isEmpty()) {
            viewPager.setCurrentItem(middleOf(toReal(item)), false);
        }
        return this;
    }

    /** Builds the pages from the current images and starts auto-play. Can be called again after new images. */
    public Banner start() {
        stopAutoPlay();
        started = true;
        selectedReal = -1;
        viewPager.setAdapter(null);
        shown = new ArrayList<>(imageUrls);
        buildIndicators();
        viewPager.setAdapter(new BannerAdapter());
        if (!shown.isEmpty()) {
            int first = middleOf(toReal(startIndex));
            viewPager.setCurrentItem(first, false);
            select(toReal(first));
        }
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(autoTask);
        playing = started && autoPlay && shown.size() > 1;
        if (playing) {
            handler.postDelayed(autoTask, delayTime);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(autoTask);
    }

    /** Stops auto-play; call when the host goes away. */
    public void releaseBanner() {
        stopAutoPlay();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (started && autoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private int toReal(int position) {
        int count = shown.size();
        if (count == 0) {
            return 0;
        }
        int real = position % count;
        return real < 0 ? real + count : real;
    }

    private int middleOf(int real) {
        int count = shown.size();
        if (count <= 1) {
            return 0;
        }
        return (LOOPS / 2) * count + real;
    }

    private void buildIndicators() {
        indicatorLayout.removeAllViews();
        indicators.clear();
        if (shown.size() > 1) {
            for (int i = 0; i < shown.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
                lp.leftMargin = indicatorMargin;
                lp.rightMargin = indicatorMargin;
                dot.setBackground(dotDrawable(false));
                indicatorLayout.addView(dot, lp);
                indicators.add(dot);
            }
        }
        updateIndicatorVisibility();
    }

    private void updateIndicatorVisibility() {
        indicatorLayout.setVisibility(bannerStyle != NOT_INDICATOR && indicators.size() > 1 ? VISIBLE : GONE);
    }

    private GradientDrawable dotDrawable(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(selected ? Color.WHITE : 0x88FFFFFF);
        return drawable;
    }

    private void select(int real) {
        if (real == selectedReal) {
            return;
        }
        if (selectedReal >= 0 && selectedReal < indicators.size()) {
            indicators.get(selectedReal).setBackground(dotDrawable(false));
        }
        if (real >= 0 && real < indicators.size()) {
            indicators.get(real).setBackground(dotDrawable(true));
        }
        selectedReal = real;
    }

    private final class InnerPageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null && !shown.isEmpty()) {
                pageChangeListener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (shown.isEmpty()) {
                return;
            }
            int real = toReal(position);
            select(real);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(real);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    private final class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int count = shown.size();
            return count <= 1 ? count : count * LOOPS;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = toReal(position);
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : null;
            if (imageView == null) {
                imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (imgRadius > 0) {
                final int radius = imgRadius;
                imageView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                    }
                });
                imageView.setClipToOutline(true);
            }
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), shown.get(real), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        bannerListener.OnBannerClick(real);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
