/*
 * Coupon background drawn on a ConstraintLayout. The area above a horizontal cut at 70% of the
 * height is filled with a status color and the area below with white; a row of white circles bites
 * into the colored part along the cut, and a white dashed vertical line runs at 70% of the width.
 * setExpired switches the color, adds a stamp centred on the dashed line and redraws.
 * onSizeChanged supplies the width and height that every drawing step uses, so nothing shows
 * before the first layout.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovik.mall.R;
import com.lanriza.kit.utils.DensityUtil;

public class CouponBgView extends ConstraintLayout {

    public CouponBgView(Context context) {
        this(context, null);
    }

    public CouponBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A background makes the framework call onDraw for this layout; the two rectangles drawn
        // there cover it completely.
        setBackgroundColor(Color.RED);
        wavyRadius = DensityUtil.dip2px(getContext(), 3);
        segmentHeight = DensityUtil.dip2px(getContext(), 1);
    }

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width;
    private int height;
    private int wavyRadius;
    private int segmentHeight;
    float verticalBias = 0.7f;
    float horrizontalBias = 0.7f;

    public void setExpired(boolean expired) {
        this.expired = expired;
        invalidate();
    }

    private boolean expired;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor(expired ? "#C9C9C9" : "#FFB915"));

        // For a view 200 px tall the cut falls at y 140.
        int lineY = (int) (height * verticalBias);
        canvas.drawRect(new Rect(0, 0, width, lineY), paint);
        paint.setColor(Color.WHITE);
        // The circles are centred on the cut in white; the white lower rectangle then covers their
        // lower halves, leaving half-circle notches in the colored band.
        drawWavyLine(canvas, lineY);
        canvas.drawRect(new Rect(0, lineY, width, height), paint);
        int lineX = (int) (width * horrizontalBias);
        drawDottedLine(canvas, lineX, lineY);

        if (expired) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.coupon_expired);
            // Centres the stamp horizontally on the dashed line and vertically at one third of the
            // height.
            canvas.drawBitmap(bitmap, lineX - bitmap.getWidth() / 2, height / 3 - bitmap.getHeight() / 2, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }


    private void drawWavyLine(Canvas canvas, int lineY) {
        int size = wavyRadius * 2;
        // With a 9 px radius the first centre is at 27 and centres step by 36, stopping once a
        // centre would be within 18 px of the right edge.
        for (int px = wavyRadius + size; px < width - size; px += 2 * size) {
            canvas.drawCircle(px, lineY, wavyRadius, paint);
        }
    }

    private void drawDottedLine(Canvas canvas, int lineX, int lineY) {
        // Dashes and gaps are each segmentHeight long, running from segmentHeight down to the cut
        // in the white paint left by the earlier steps.
        for (int py = segmentHeight; py < lineY; py += 2 * segmentHeight) {
            canvas.drawLine(lineX, py, lineX, py + segmentHeight, paint);
        }
    }
}
