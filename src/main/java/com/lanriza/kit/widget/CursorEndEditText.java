/*
 * Edit text that pins the caret to the end. Whenever the selection collapses to a single point, it
 * is moved to the end of the text. Range selections are left alone.
 */
package com.lanriza.kit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CursorEndEditText extends AppCompatEditText {
    public CursorEndEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CursorEndEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CursorEndEditText(Context context) {
        super(context);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }
}
