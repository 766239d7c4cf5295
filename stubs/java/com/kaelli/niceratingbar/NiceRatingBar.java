/*
 * Stand-in for the NiceRatingBar library (com.kaelli.niceratingbar, not served by the registry).
 * A small own star rating view: draws a row of stars (half steps), optionally editable by touch.
 */
package com.kaelli.niceratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of stars showing a rating between 0 and the star count, in half-star steps.
 * Optional XML attributes (app namespace, read by name): {@code nrb_rating} (float), {@code nrb_starTotal}
 * (int), {@code nrb_ratingStatus} ("Enable"/"Disable" or 0/1).
 */
public class NiceRatingBar extends View {
    private static final String NS_APP = "http://schemas.android.com/apk/res-auto";
    private static final int FILLED_COLOR = 0xFFFFB300;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    private int starTotal = 5;
    private float rating;
    private int starSize;
    private int starSpacing;
    private int drawnStarSize;
    private RatingStatus ratingStatus = RatingStatus.Enable;
    private OnRatingChangedListener onRatingChangedListener;

    public NiceRatingBar(Context context) {
        this(context, null);
    }

    public NiceRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = Math.round(16 * density);
        starSpacing = Math.round(4 * density);
        filledPaint.setColor(FILLED_COLOR);
        emptyPaint.setColor(EMPTY_COLOR);
        if (attrs != null) {
            starTotal = Math.max(1, attrs.getAttributeIntValue(NS_APP, "nrb_starTotal", starTotal));
            rating = clamp(attrs.getAttributeFloatValue(NS_APP, "nrb_rating", 0f));
            String status = attrs.getAttributeValue(NS_APP, "nrb_ratingStatus");
            if ("Disable".equalsIgnoreCase(status) || "1".equals(status)) {
                ratingStatus = RatingStatus.Disable;
            }
        }
    }

    public void setRating(float rating) {
        this.rating = clamp(rating);
        invalidate();
    }

    public void setRating(double rating) {
        setRating((float) rating);
    }

    public float getRating() {
        return rating;
    }

    public void setRatingStatus(RatingStatus status) {
        this.ratingStatus = status == null ? RatingStatus.Enable : status;
    }

    public RatingStatus getRatingStatus() {
        return ratingStatus;
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        this.onRatingChangedListener = listener;
    }

    private float clamp(float value) {
        if (Float.isNaN(value) || value < 0) {
            return 0;
        }
        return Math.min(value, starTotal);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedW = getPaddingLeft() + getPaddingRight() + starTotal * starSize + (starTotal - 1) * starSpacing;
        int wantedH = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(wantedW, widthMeasureSpec), resolveSize(wantedH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int availH = getHeight() - getPaddingTop() - getPaddingBottom();
        int availW = getWidth() - getPaddingLeft() - getPaddingRight() - (starTotal - 1) * starSpacing;
        drawnStarSize = Math.max(0, Math.min(starSize, Math.min(availH, availW / starTotal)));
        if (drawnStarSize == 0) {
            return;
        }
        float top = getPaddingTop() + (availH - drawnStarSize) / 2f;
        for (int i = 0; i < starTotal; i++) {
            float left = getPaddingLeft() + i * (drawnStarSize + starSpacing);
            buildStar(left, top, drawnStarSize);
            canvas.drawPath(starPath, emptyPaint);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + drawnStarSize * fill, top + drawnStarSize);
                canvas.drawPath(starPath, filledPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f + size * 0.05f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (ratingStatus != RatingStatus.Enable || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float value = ratingAt(event.getX());
                if (value != rating) {
                    rating = value;
                    invalidate();
                    if (onRatingChangedListener != null) {
                        onRatingChangedListener.onRatingChanged(rating);
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            default:
                return true;
        }
    }

    /** Rating for a touch at x, rounded up to the next half star, at least half a star. */
    private float ratingAt(float x) {
        int size = drawnStarSize > 0 ? drawnStarSize : starSize;
        float step = size + starSpacing;
        float pos = (x - getPaddingLeft()) / step;
        int index = (int) Math.floor(pos);
        if (index < 0) {
            return 0.5f;
        }
        if (index >= starTotal) {
            return starTotal;
        }
        float within = (x - getPaddingLeft() - index * step) / size;
        float value = index + (within <= 0.5f ? 0.5f : 1f);
        return clamp(value);
    }
}
