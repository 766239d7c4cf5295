package com.lanriza.kit.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text styling helpers.
 */
public class EditTextUtils {

    /**
     * text with the characters from start (inclusive) to end (exclusive) in color; the range is
     * clamped to the text.
     */
    public static SpannableString setSomeColor(String text, int start, int end, int color) {
        String s = text == null ? "" : text;
        SpannableString spannable = new SpannableString(s);
        int from = Math.max(0, Math.min(start, s.length()));
        int to = Math.max(from, Math.min(end, s.length()));
        if (to > from) {
            spannable.setSpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
