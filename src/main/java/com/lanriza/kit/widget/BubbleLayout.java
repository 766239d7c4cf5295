/*
 * Reads its options straight from the XML AttributeSet in the app namespace, without a styleable,
 * and adds padding on the arrow side once in the constructor. onDraw builds one path from two
 * parts: a rounded body, shrunk by the arrow height on the arrow side, and a triangle on that
 * side. It fills the path with the paint and only then lets the children draw on top. Arrow offset
 * and colour can change at runtime; direction, arrow size and radius are fixed after construction.
 */
package com.lanriza.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * A FrameLayout drawn as a speech bubble: a rounded rectangle with a small triangular arrow on one
 * side, used for tips such as the "+86" hint under the area-code picker. The children come from
 * XML and are kept clear of the arrow by extra padding on that side.
 * <p>
 * XML (app namespace, all optional): arrowDirection = top|bottom|left|right (default top),
 * arrowOffset (dimension from the start of the side, default 24dp; negative = centred),
 * bubbleColor (default translucent black), bubbleRadius (default 6dp).
 */
public class BubbleLayout extends FrameLayout {

    public static final int ARROW_TOP = 0;
    public static final int ARROW_BOTTOM = 1;
    public static final int ARROW_LEFT = 2;
    public static final int ARROW_RIGHT = 3;

    /**
     * Namespace of app: attributes, used to read them without declared styleables.
     */
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * path and body are reused by every onDraw and reset there.
     */
    private final Path path = new Path();
    private final RectF body = new RectF();

    private int arrowDirection = ARROW_TOP;
    /**
     * Pixels from the start of the side to the arrow's near edge; a negative value centres the
     * arrow.
     */
    private float arrowOffset;
    private float arrowWidth;
    /**
     * How far the arrow sticks out. The same amount is added as padding and taken off the body on
     * the arrow side.
     */
    private float arrowHeight;
    private float radius;

    public BubbleLayout(@NonNull Context context) {
        this(context, null);
    }

    public BubbleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw unless this flag is cleared, so without this line no bubble
        // would be drawn.
        setWillNotDraw(false);
        // Defaults are in dp, scaled by display density: at density 3, 12dp becomes 36px.
        arrowWidth = dp(12);
        arrowHeight = dp(6);
        radius = dp(6);
        arrowOffset = dp(24);
        int color = Color.parseColor("#B3000000");
        if (attrs != null) {
            String direction = attrs.getAttributeValue(RES_AUTO, "arrowDirection");
            if (direction != null) {
                arrowDirection = parseDirection(direction);
            }
            String colorValue = attrs.getAttributeValue(RES_AUTO, "bubbleColor");
            int colorRes = attrs.getAttributeResourceValue(RES_AUTO, "bubbleColor", 0);
            // A colour resource reference wins. A literal is used only when it is "#" hex; any
            // other literal leaves the default in place.
            if (colorRes != 0) {
                color = ContextCompat.getColor(context, colorRes);
            } else if (colorValue != null && colorValue.startsWith("#")) {
                color = Color.parseColor(colorValue);
            }
            // Read after the defaults are set, so a missing or unreadable attribute keeps them.
            arrowOffset = readDimension(attrs, "arrowOffset", arrowOffset);
            radius = readDimension(attrs, "bubbleRadius", radius);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Runs after arrowHeight is final; since arrowHeight has no setter, the padding is added
        // only once.
        addArrowPadding();
    }

    private static int parseDirection(String value) {
        switch (value) {
            case "bottom":
            case "1":
                return ARROW_BOTTOM;
            case "left":
            case "2":
                return ARROW_LEFT;
            case "right":
            case "3":
                return ARROW_RIGHT;
            default:
                return ARROW_TOP;
        }
    }

    /**
     * Resource references are resolved in pixels. Literal "8dp" or "8dip" is scaled by density,
     * "8px" or a bare "8" is taken as pixels, and anything else, such as "8sp", falls back to def.
     */
    private float readDimension(AttributeSet attrs, String name, float def) {
        int resId = attrs.getAttributeResourceValue(RES_AUTO, name, 0);
        if (resId != 0) {
            return getResources().getDimension(resId);
        }
        String raw = attrs.getAttributeValue(RES_AUTO, name);
        if (raw == null) {
            return def;
        }
        try {
            if (raw.endsWith("dp") || raw.endsWith("dip")) {
                return dp(Float.parseFloat(raw.replace("dip", "").replace("dp", "")));
            }
            if (raw.endsWith("px")) {
                return Float.parseFloat(raw.replace("px", ""));
            }
            return Float.parseFloat(raw);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void addArrowPadding() {
        // Rounded to whole pixels: 6dp at density 2.75 is 16.5px, giving 17.
        int extra = Math.round(arrowHeight);
        int l = getPaddingLeft();
        int t = getPaddingTop();
        int r = getPaddingRight();
        int b = getPaddingBottom();
        switch (arrowDirection) {
            case ARROW_BOTTOM:
                b += extra;
                break;
            case ARROW_LEFT:
                l += extra;
                break;
            case ARROW_RIGHT:
                r += extra;
                break;
            default:
                t += extra;
                break;
        }
        // Padding already set in XML is kept; only the arrow side grows.
        setPadding(l, t, r, b);
    }

    /**
     * Moves the arrow along its side, in pixels from the start; a negative value centres it.
     */
    public void setArrowOffset(float offsetPx) {
        arrowOffset = offsetPx;
        invalidate();
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Nothing is drawn before the view has a size.
        if (w <= 0 || h <= 0) {
            return;
        }
        // The body first covers the whole view, then gives up arrowHeight on the arrow side,
        // leaving the strip the triangle fills.
        body.set(0, 0, w, h);
        switch (arrowDirection) {
            case ARROW_BOTTOM:
                body.bottom -= arrowHeight;
                break;
            case ARROW_LEFT:
                body.left += arrowHeight;
                break;
            case ARROW_RIGHT:
                body.right -= arrowHeight;
                break;
            default:
                body.top += arrowHeight;
                break;
        }
        path.reset();
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        boolean horizontalSide = arrowDirection == ARROW_TOP || arrowDirection == ARROW_BOTTOM;
        float sideLength = horizontalSide ? w : h;
        // With the defaults, the arrow centre is 24dp + 6dp = 30dp from the side's start; a
        // negative offset uses the middle of the side.
        float center = arrowOffset < 0 ? sideLength / 2f : arrowOffset + arrowWidth / 2f;
        // Keep the arrow inside the straight part of the side.
        float min = radius + arrowWidth / 2f;
        float max = sideLength - radius - arrowWidth / 2f;
        // Clamping keeps the arrow off the rounded corners. With radius 6dp and width 12dp, min is
        // 12dp; on a 100dp side max is 88dp, so a centre at 96dp moves to 88dp. When the side is
        // too short, the centre stays as computed.
        if (max > min) {
            center = Math.max(min, Math.min(max, center));
        }
        Path arrow = new Path();
        switch (arrowDirection) {
            case ARROW_BOTTOM:
                // Each triangle has its base on the body edge and its tip on the view edge.
                arrow.moveTo(center - arrowWidth / 2f, body.bottom);
                arrow.lineTo(center, h);
                arrow.lineTo(center + arrowWidth / 2f, body.bottom);
                break;
            case ARROW_LEFT:
                arrow.moveTo(body.left, center - arrowWidth / 2f);
                arrow.lineTo(0, center);
                arrow.lineTo(body.left, center + arrowWidth / 2f);
                break;
            case ARROW_RIGHT:
                arrow.moveTo(body.right, center - arrowWidth / 2f);
                arrow.lineTo(w, center);
                arrow.lineTo(body.right, center + arrowWidth / 2f);
                break;
            default:
                arrow.moveTo(center - arrowWidth / 2f, body.top);
                arrow.lineTo(center, 0);
                arrow.lineTo(center + arrowWidth / 2f, body.top);
                break;
        }
        arrow.close();
        path.addPath(arrow);
        canvas.drawPath(path, paint);
        // Children are drawn after this in dispatchDraw, so they appear over the bubble.
        super.onDraw(canvas);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
