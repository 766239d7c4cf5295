/*
 * Lays out children as wrapping lines of tags. onMeasure measures each visible child with its
 * margins and starts a new line whenever the child, plus horizontalSpace, would pass the content
 * width; it sums the line heights with verticalSpace between them. onLayout repeats the same wrap
 * test against its final width to place each child, mirrored from the right edge in RTL. Both
 * passes share the spacing fields and maxRows, and each setter calls requestLayout so that both
 * passes run again.
 */
package com.lanriza.kit.widget.tagView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

/**
 * Flow layout for tag views: children are placed left to right (right to left in RTL) and wrap
 * to a new line when the row is full. Spacing between tags and between lines defaults to 6dp and
 * can be set in XML with app:tagHorizontalSpace / app:tagVerticalSpace (dimensions) or in code.
 * Child margins are honoured. setMaxRows limits the lines shown; children that do not fit are not
 * laid out.
 */
public class TagsLayout extends ViewGroup {

    /**
     * Namespace of the app: attributes; readDimension looks up both spacing attributes under it.
     */
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    /**
     * Gap in pixels between neighbouring tags on a line; the first tag of a line gets none.
     */
    private int horizontalSpace;
    /**
     * Gap in pixels between lines; it is added only between lines, never above the first or below
     * the last.
     */
    private int verticalSpace;
    /**
     * Integer.MAX_VALUE stands for no limit; setMaxRows maps 0 or less to it.
     */
    private int maxRows = Integer.MAX_VALUE;

    public TagsLayout(Context context) {
        this(context, null);
    }

    public TagsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6dp converted to pixels and rounded, for example 18px at density 3.0.
        int def = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics()));
        horizontalSpace = def;
        verticalSpace = def;
        if (attrs != null) {
            horizontalSpace = readDimension(attrs, "tagHorizontalSpace", def);
            verticalSpace = readDimension(attrs, "tagVerticalSpace", def);
        }
    }

    /**
     * Reads a dimension in pixels: a resource reference is resolved through the resources,
     * otherwise the literal text is parsed. A missing attribute, or text that does not parse,
     * yields def.
     */
    private int readDimension(AttributeSet attrs, String name, int def) {
        int resId = attrs.getAttributeResourceValue(RES_AUTO, name, 0);
        if (resId != 0) {
            return getResources().getDimensionPixelSize(resId);
        }
        String raw = attrs.getAttributeValue(RES_AUTO, name);
        if (raw == null) {
            return def;
        }
        try {
            // "dip" is stripped before "dp" because the other order would turn "8dip" into "8i";
            // "8dp" becomes 24px at density 3.0.
            if (raw.endsWith("dp") || raw.endsWith("dip")) {
                float v = Float.parseFloat(raw.replace("dip", "").replace("dp", ""));
                return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                        getResources().getDisplayMetrics()));
            }
            // Any other text is read as pixels, so "12.6px" rounds to 13, while "12sp" fails to
            // parse and returns def.
            return Math.round(Float.parseFloat(raw.replace("px", "")));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * The value is raw pixels, not dp.
     */
    public void setHorizontalSpace(int px) {
        horizontalSpace = px;
        requestLayout();
    }

    public void setVerticalSpace(int px) {
        verticalSpace = px;
        requestLayout();
    }

    /**
     * The most lines shown; 0 or less shows all.
     */
    public void setMaxRows(int rows) {
        // For example, 0 or -1 restores the unlimited default, and 2 keeps two lines.
        maxRows = rows <= 0 ? Integer.MAX_VALUE : rows;
        requestLayout();
    }

    public int getMaxRows() {
        return maxRows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width never wraps, so all tags stay on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        // firstLine decides whether verticalSpace goes before a finished line's height; rows
        // counts the lines started so far, for comparison with maxRows.
        boolean firstLine = true;
        int rows = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The width the line would have if this child joined it: a line of 100, a gap of 18
            // and a child of 60 give 178. The first child of a line gets no gap.
            int needed = lineWidth == 0 ? cw : lineWidth + horizontalSpace + cw;
            // The lineWidth > 0 test keeps a child wider than the row on a line of its own; with a
            // content width of 150, the 178 above wraps.
            if (lineWidth > 0 && needed > maxLineWidth) {
                // At the row limit, measuring stops, so the remaining children add neither width
                // nor height.
                if (rows >= maxRows) {
                    break;
                }
                rows++;
                // Wrap to a new line.
                usedWidth = Math.max(usedWidth, lineWidth);
                // Closes the finished line: its height, plus verticalSpace unless it was the first
                // line.
                totalHeight += lineHeight + (firstLine ? 0 : verticalSpace);
                firstLine = false;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // The last line is still open after the loop; a lineWidth of 0 means no visible child, so
        // only padding is measured.
        if (lineWidth > 0) {
            usedWidth = Math.max(usedWidth, lineWidth);
            totalHeight += lineHeight + (firstLine ? 0 : verticalSpace);
        }
        // resolveSize keeps the content size under AT_MOST unless it is larger than the limit, and
        // takes the given size under EXACTLY.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int width = r - l;
        // Wraps against the width actually given, not the measure spec.
        int maxLineWidth = width - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        int rows = 1;
        // Once set, every later visible child gets empty bounds, so no position from an earlier
        // layout is left behind.
        boolean hideRest = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (hideRest) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int fullWidth = cw + lp.leftMargin + lp.rightMargin;
            // x is the current line's width including margins, which matches lineWidth in
            // onMeasure.
            if (x > 0 && x + horizontalSpace + fullWidth > maxLineWidth) {
                if (rows >= maxRows) {
                    hideRest = true;
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                rows++;
                x = 0;
                y += lineHeight + verticalSpace;
                lineHeight = 0;
            }
            // Offset from the content edge at which this child's margin box begins.
            int start = x == 0 ? 0 : x + horizontalSpace;
            int left;
            if (rtl) {
                // Mirrored example: width 300, right padding 10, start 40, right margin 4 and
                // child 60 give left 186, so the child's right edge lies 44px, which is start plus
                // margin, inside the padding.
                left = width - getPaddingRight() - start - lp.rightMargin - cw;
            } else {
                left = getPaddingLeft() + start + lp.leftMargin;
            }
            int top = y + lp.topMargin;
            child.layout(left, top, left + cw, top + ch);
            // The line width so far, including this child and its margins.
            x = start + fullWidth;
            // The next line begins below the tallest margin box of this one.
            lineHeight = Math.max(lineHeight, ch + lp.topMargin + lp.bottomMargin);
        }
    }

    /**
     * Together with the overrides below, this makes every child carry MarginLayoutParams, so the
     * casts in onMeasure and onLayout hold.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        // Plain params keep their width and height and get zero margins.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for plain params makes the ViewGroup convert them through
        // generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
