// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: the search-box
// look-alike TextView at the top of the conversation list (tapping it opens the search screen).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A single-line TextView used as a search entry.
 */
public class EaseSearchTextView extends AppCompatTextView {
    public EaseSearchTextView(Context context) {
        this(context, null);
    }

    public EaseSearchTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EaseSearchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
    }
}
