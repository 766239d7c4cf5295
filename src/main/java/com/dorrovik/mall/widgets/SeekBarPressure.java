/*
 * A two-thumb range slider drawn on a Canvas that maps thumb centre pixels to values from 0 to
 * maxHigh. onMeasure turns the stored values defaultScreenLow and defaultScreenHigh into the pixel
 * offsets mOffsetLow and mOffsetHigh. onTouchEvent uses getAreaFlag to decide what a press hit,
 * moves the offsets on down and move, and turns them back into stored values. onDraw paints the
 * track, the selected span, both thumbs and two value labels, then reports the values to the
 * listener unless isEdit is set. setProgressLow and setProgressHigh set isEdit so that redraws
 * caused by code do not call the listener back; only a later press clears it, and only when a
 * listener is set.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorrovik.mall.R;

import java.math.BigDecimal;

/**
 * @describe : 自定义 DoubleBar
 */

public class SeekBarPressure extends View {

    private static final String TAG = "SeekBarPressure";

    //存放正常状态
    private static final int[] STATE_NORMAL = {};
    //存放获取焦点状态
    private static final int[] STATE_PRESSED = {android.R.attr.state_pressed, android.R.attr.state_window_focused};

    /**
     * 默认无效
     */
    private static final int CLICK_INVAILD = 0;
    /**
     * 默认按到了低滑块
     */
    private static final int CLICK_ON_LOW = 1;
    /**
     * 默认按到了高滑块
     */
    private static final int CLICK_ON_HIGH = 2;
    /**
     * 默认按到了区间
     */
    private static final int CLICK_IN_LOW_AREA = 3;
    /**
     * Set by a press on the track in the high half, meaning right of the midpoint between the
     * thumbs but outside the high thumb, or right of the high thumb.
     */
    private static final int CLICK_IN_HIGH_AREA = 4;
    /**
     * 超出区域
     */
    private static final int CLICK_OUT_AREA = 5;

    /**
     * Drawn under the selected span across the whole track between the two half thumb widths; its
     * intrinsic size only seeds the bar height and the first bar width.
     */
    private Drawable notScrollBarBg;
    /**
     * 已选区间的背景图片
     */
    private Drawable hasScrollBarBg;
    /**
     * 进度条高
     */
    private int mScollBarHeight;
    /**
     * 进度条宽
     */
    private int mScollBarWidth;
    /**
     * 滑块宽
     */
    private int mThumbWidth;
    /**
     * 滑块高
     */
    private int mThumbHeight;
    /**
     * 滑块中心点到左边的距离
     */
    private double mOffsetLow = 0;
    /**
     * high点到左边的距离
     */
    private double mOffsetHigh = 0;
    /**
     * 两点滑动的距离
     */
    private int mDistance = 0;
    /**
     * The same drawable resource is loaded as two objects, so pressing one thumb changes only that
     * thumb's state.
     */
    private Drawable mThumbLow;
    private Drawable mThumbHigh;
    /**
     * 获取触摸点的标志位
     */
    private int mFlag = CLICK_INVAILD;

    /**
     * 默认左端值
     */
    private double defaultScreenLow = 0;
    /**
     * 默认右端值
     */
    private double defaultScreenHigh = 1000;

    /**
     * 回调函数
     */
    private OnSeekBarChangeListener mBarChangeListener;

    /**
     * 最高点
     */
    private double maxHigh = 1000;
    /**
     * Centre alignment makes each label's x value the horizontal centre of its text.
     */
    Paint text_Paint = new Paint();
    /**
     * 是否显示在编辑状态
     */
    private boolean isEdit=false;
    /**
     * 距离滑条顶部距离
     */
    private int mThumbMarginTop;

    public SeekBarPressure(Context context) {
        this(context, null);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both thumbs use the low thumb's intrinsic size, and mThumbMarginTop leaves a band above the
     * thumbs where the labels are drawn at 0.7 of its height.
     */
    public SeekBarPressure(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Resources resource = getResources();

        notScrollBarBg = resource.getDrawable(R.drawable.seekbarpressure_bg_progress);
        hasScrollBarBg = resource.getDrawable(R.drawable.seekbarpressure_bg_normal);
        mThumbLow = resource.getDrawable(R.drawable.ic_seekbar_thum);
        mThumbHigh = resource.getDrawable(R.drawable.ic_seekbar_thum);
        mThumbLow.setState(STATE_NORMAL);
        mThumbHigh.setState(STATE_NORMAL);

        mScollBarWidth =notScrollBarBg.getIntrinsicWidth();
        mScollBarHeight = notScrollBarBg.getIntrinsicHeight();

        mThumbWidth = mThumbLow.getIntrinsicWidth();
        mThumbHeight = mThumbLow.getIntrinsicHeight();
        text_Paint.setAntiAlias(true);
        text_Paint.setTextAlign(Paint.Align.CENTER);
        text_Paint.setColor(getResources().getColor(R.color.color105));
        text_Paint.setTextSize(getResources().getDimension(R.dimen.sp_28));
        mThumbMarginTop = getResources().getDimensionPixelOffset(R.dimen.dp_50);

    }

    /**
     * The width is taken from the spec as given, and the height fits a thumb below the label band
     * plus 2 pixels. The offsets are rebuilt from the stored values on every measure, so the
     * thumbs keep their values when the width changes. For example, with width 600 and a thumb 40
     * wide, mDistance is 560, and a value of 250 gives 250/1000*560 + 20 = offset 160.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);

        mScollBarWidth = width;

        mOffsetHigh = mScollBarWidth-mThumbWidth/2;
        mOffsetLow = mThumbWidth/2;

        mDistance = width - mThumbWidth;
        mOffsetLow = formatDouble(defaultScreenLow / maxHigh * mDistance)+mThumbWidth/2;
        mOffsetHigh = formatDouble(defaultScreenHigh / maxHigh * mDistance)+mThumbWidth/2;
        setMeasuredDimension(width, mThumbHeight+mThumbMarginTop+2);
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);
        return val;
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);

        int defaultHigh = (int) maxHigh;
        switch (mode) {
            case MeasureSpec.AT_MOST:
                break;
            case MeasureSpec.EXACTLY:
                defaultHigh = val;
                break;
        }
        return defaultHigh;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the track on the thumbs' vertical centre. For example, with margin 50, thumb
        // height 40 and bar height 10, top is 50+20-5 = 65 and bottom is 75.
        int top = mThumbMarginTop+mThumbHeight / 2 - mScollBarHeight / 2;
        int buttom = top + mScollBarHeight;
        notScrollBarBg.setBounds(mThumbWidth / 2, top, mScollBarWidth -mThumbWidth/2, buttom);
        notScrollBarBg.draw(canvas);

        // The selected span runs between the two thumb centres.
        hasScrollBarBg.setBounds((int)mOffsetLow,top, (int)mOffsetHigh, buttom);
        hasScrollBarBg.draw(canvas);

        mThumbLow.setBounds((int)(mOffsetLow-mThumbWidth / 2), mThumbMarginTop, (int)(mOffsetLow+mThumbWidth / 2), mThumbMarginTop+mThumbHeight);
        mThumbLow.draw(canvas);

        mThumbHigh.setBounds((int)(mOffsetHigh-mThumbWidth / 2), mThumbMarginTop, (int)(mOffsetHigh+mThumbWidth / 2), mThumbMarginTop+mThumbHeight);
        mThumbHigh.draw(canvas);

        // Reverses the measure mapping. For example, offset 160 gives (160-20)*1000/560 = 250.00.
        double newLowValue = formatDouble((mOffsetLow-mThumbWidth / 2) * maxHigh / mDistance);
        double newHighValue = formatDouble((mOffsetHigh-mThumbWidth / 2)* maxHigh / mDistance);
        //画左边滑的文字
        canvas.drawText(((int) newLowValue) + "", (int)mOffsetLow - 2 - 2, (float) (mThumbMarginTop*0.7), text_Paint);
        //画右边滑的文字
        canvas.drawText(((int) newHighValue) + "", (int) mOffsetHigh-2, (float) (mThumbMarginTop*0.7), text_Paint);

        // This runs on every redraw, including each redraw during a drag, so the listener sees
        // live values.
        if (mBarChangeListener != null && !isEdit) {
            //两位小数
           mBarChangeListener.onProgressChanged(SeekBarPressure.this, newLowValue, newHighValue);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onProgressBefore fires for every press, even when the press then hits nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (mBarChangeListener != null) {
                mBarChangeListener.onProgressBefore();
                isEdit = false;
            }

            mFlag = getAreaFlag(event);
            if (mFlag == CLICK_ON_LOW) {
                mThumbLow.setState(STATE_PRESSED);

            } else if (mFlag == CLICK_ON_HIGH) {
                mThumbHigh.setState(STATE_PRESSED);

            } else if (mFlag == CLICK_IN_LOW_AREA) {
                mThumbLow.setState(STATE_PRESSED);
                // A press left of the first thumb position pins the low thumb at the left end.
                if (event.getX() < 0 || event.getX() <= mThumbWidth / 2) {
                    mOffsetLow = mThumbWidth / 2;
                }  else if ((event.getX()) > mScollBarWidth -mThumbWidth/2) {
                    //如果滑块低处于最右端，则它本身就应该与right端重合
                    mOffsetLow = mDistance+mThumbWidth/2;
                }else {
                    // A press on the track makes the thumb jump to the touch x; the thumbs are not
                    // checked against each other here, because the midpoint split keeps each area
                    // on its own side.
                    mOffsetLow = formatDouble(event.getX());
                }
            } else if (mFlag == CLICK_IN_HIGH_AREA) {
                mThumbHigh.setState(STATE_PRESSED);
                // Only a right clamp is needed, since the high area begins right of the midpoint
                // between the thumbs.
                if (event.getX() >= mScollBarWidth -mThumbWidth/2) {
                    mOffsetHigh = mDistance+mThumbWidth/2;
                } else {
                    mOffsetHigh = formatDouble(event.getX());
                }
            }
            refresh();
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // Moves of the low thumb push the high thumb along, so mOffsetLow never ends up
            // greater than mOffsetHigh.
            if (mFlag == CLICK_ON_LOW){
                if (event.getX() < 0 || event.getX() <= mThumbWidth / 2) {
                    //处理快速拖动超过最左端的情况
                    mOffsetLow = mThumbWidth / 2;
                } else if (event.getX() >= mScollBarWidth -mThumbWidth/2) {
                    //处理快速拖动超过最右端的情况
                    mOffsetLow = mThumbWidth / 2+mDistance;
                    // Dragging past the right end puts both thumbs at the right end.
                    mOffsetHigh = mOffsetLow;
                } else {
                    mOffsetLow = formatDouble(event.getX());
                    if ((mOffsetHigh - mOffsetLow) <= 0.0f) {
                        if (mOffsetLow <= mDistance+mThumbWidth/2) {
                            mOffsetHigh = mOffsetLow;
                        } else {
                            mOffsetHigh = mDistance+mThumbWidth/2;
                        }
                    }
                }
            }else if (mFlag == CLICK_ON_HIGH){
                // Mirrors the low-thumb case, so a high thumb dragged below the low one pulls the
                // low thumb down with it.
                if (event.getX()  < mThumbWidth / 2) {//谨防进度条越界
                    //处理快速拖动超过最左端的情况
                    mOffsetLow = mThumbWidth / 2;
                    mOffsetHigh = mOffsetLow;
                } else if (event.getX()  > mScollBarWidth -mThumbWidth/2) {
                    //处理快速拖动超过最右端的情况
                    mOffsetHigh = mDistance+mThumbWidth/2;
                } else {
                    mOffsetHigh = formatDouble(event.getX());
                    if ((mOffsetHigh- mOffsetLow) <= 0.0f) {
                        if (mOffsetHigh >= mThumbWidth / 2) {
                            mOffsetLow = mOffsetHigh;
                        } else {
                            mOffsetLow = mThumbWidth / 2;
                        }
                    }
                }
            }

            refresh();
        }

        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // On release or cancel the thumb art returns to normal, but mFlag is left as it is
            // until the next press sets it again.
            mThumbLow.setState(STATE_NORMAL);
            mThumbHigh.setState(STATE_NORMAL);
            OnSeekBarChangeListener onSeekBarChangeListener = this.mBarChangeListener;
            if (onSeekBarChangeListener != null) {
                onSeekBarChangeListener.onProgressAfter();
            }
        }
        // Keep the touched positions as values so that the next onMeasure places the thumbs there.
        if (mDistance > 0) {
            defaultScreenLow = (mOffsetLow - mThumbWidth / 2) * maxHigh / mDistance;
            defaultScreenHigh = (mOffsetHigh - mThumbWidth / 2) * maxHigh / mDistance;
        }
        // Returning true for every action, ACTION_DOWN included, means the view keeps getting the
        // move and up events of the gesture.
        return true;
    }

    /**
     * Checks run in order and all need y inside the thumb row. The low thumb is tested before the
     * high one, so overlapping thumbs pick low. For example, with low at 160, high at 440 and
     * thumbs 40 wide, x=250 gives the low area and x=350 the high area. Other x values in the row
     * give CLICK_INVAILD, and anything outside the row gives CLICK_OUT_AREA; with either flag,
     * moves change nothing.
     */
    public int getAreaFlag(MotionEvent event) {
        int bottom =mThumbMarginTop+mThumbHeight;
        if (event.getY() >= mThumbMarginTop && event.getY() <= bottom
                && event.getX() >= mOffsetLow-mThumbWidth / 2 && event.getX() <= mOffsetLow+mThumbWidth / 2) {
            return CLICK_ON_LOW;
        } else if (event.getY() >= mThumbMarginTop && event.getY() <= bottom
                && event.getX() >= mOffsetHigh-mThumbWidth / 2 && event.getX() <= mOffsetHigh+mThumbWidth / 2) {
            return CLICK_ON_HIGH;

        } else if (event.getY() >= mThumbMarginTop && event.getY() <= bottom &&
                ((event.getX() >= 0 && event.getX() < mOffsetLow-mThumbWidth / 2) ||
                        ((event.getX() > mOffsetLow+mThumbWidth / 2) && (event.getX() <= (mOffsetHigh + mOffsetLow) / 2)))) {
            return CLICK_IN_LOW_AREA;
        } else if (event.getY() >= mThumbMarginTop && event.getY() <= bottom &&
                ((event.getX() > (mOffsetHigh + mOffsetLow) / 2 && event.getX() < mOffsetHigh-mThumbWidth / 2) ||
                        ((event.getX() > mOffsetHigh+mThumbWidth / 2) && (event.getX() <= mScollBarWidth)))) {
            return CLICK_IN_HIGH_AREA;
        } else if (event.getX() >= 0 && event.getX() <= mScollBarWidth && event.getY() >= mThumbMarginTop && event.getY() <= bottom){
            return CLICK_INVAILD;
        }
        return CLICK_OUT_AREA;
    }

    /**
     * Only a redraw is requested; offsets are rebuilt from stored values only in onMeasure.
     */
    private void refresh() {
        invalidate();
    }

    /**
     * The offset uses the current mDistance, which is 0 before the first measure, so the thumb
     * sits at the left end until onMeasure recomputes it from the stored value.
     */
    public void setProgressLow(double defaultScreenLow) {
        this.defaultScreenLow = defaultScreenLow;
        mOffsetLow = formatDouble(defaultScreenLow / maxHigh * mDistance)+mThumbWidth/2;
        isEdit = true;
        refresh();
    }

    public void setProgressHigh(double defaultScreenHigh) {
        this.defaultScreenHigh = defaultScreenHigh;
        mOffsetHigh = formatDouble(defaultScreenHigh / maxHigh * mDistance)+mThumbWidth/2;
        isEdit = true;
        refresh();
    }


    public void setOnSeekBarChangeListener(OnSeekBarChangeListener barChangeListener) {
        this.mBarChangeListener = barChangeListener;
    }

    /**
     * onProgressBefore comes on each press, onProgressChanged on each draw without isEdit, and
     * onProgressAfter on release or cancel.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(SeekBarPressure view, double lowValue, double highValue);

        void onProgressBefore();

        void onProgressAfter();
    }

    /**
     * Rounds the exact binary value of d half-up to two decimals. For example, 123.456 becomes
     * 123.46.
     */
    public static  double formatDouble(double d) {
        BigDecimal bd = new BigDecimal(d);
        //四舍五入.保留两位小数.
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
}
