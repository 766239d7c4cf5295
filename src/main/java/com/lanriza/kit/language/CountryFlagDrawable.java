/*
 * Turns a two-letter country code into the emoji flag once, in the constructor, and draws that
 * text centred in the bounds at 80% of their smaller side. A code that is not two letters gives an
 * empty string, and draw then paints nothing. The intrinsic width and height both report the pixel
 * size passed in, independent of the bounds actually set.
 */
package com.lanriza.kit.language;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a country's flag as its emoji (regional indicator pair, e.g. "AE" gives the UAE flag),
 * centred in the bounds. The intrinsic size is given in pixels.
 */
public class CountryFlagDrawable extends Drawable {

    private final String flag;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CountryFlagDrawable(String isoCountry, int sizePx) {
        this.flag = toFlagEmoji(isoCountry);
        this.size = sizePx;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public String getFlag() {
        return flag;
    }

    /**
     * The flag emoji of a two-letter ISO country code.
     */
    public static String toFlagEmoji(String isoCountry) {
        String code = isoCountry == null ? "" : isoCountry.trim().toUpperCase(java.util.Locale.ROOT);
        // After trimming and upper-casing, anything other than exactly two letters, including
        // null, yields the empty flag.
        if (code.length() != 2 || !Character.isLetter(code.charAt(0)) || !Character.isLetter(code.charAt(1))) {
            return "";
        }
        // Regional indicator A is U+1F1E6. For "AE", 'A' gives 0x1F1E6 and 'E' gives 0x1F1EA; each
        // lies above the BMP, so toChars returns a surrogate pair.
        int first = 0x1F1E6 + (code.charAt(0) - 'A');
        int second = 0x1F1E6 + (code.charAt(1) - 'A');
        return new String(Character.toChars(first)) + new String(Character.toChars(second));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (flag.isEmpty() || bounds.isEmpty()) {
            return;
        }
        // The text size follows the current bounds, not the intrinsic size: for 100x60 bounds it
        // is 48px.
        paint.setTextSize(Math.min(bounds.width(), bounds.height()) * 0.8f);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative and descent positive, so this offsets the baseline to centre the
        // glyph box. With ascent -40 and descent 10, the baseline sits 15px below the centre.
        float y = bounds.exactCenterY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(flag, bounds.exactCenterX(), y, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The glyph never fills the whole rectangle, so the drawable is reported as translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
