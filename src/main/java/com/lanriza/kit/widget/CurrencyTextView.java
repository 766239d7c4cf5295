/*
 * Text view that swaps the currency unit in whatever text it shows. When auto-unit is on, the text
 * mentions aed in any case, and the configured unit differs, occurrences are replaced with the
 * CurrencyUnitUtil unit. Non-null text is always stored as a Spannable. The enableAutoUnit XML
 * attribute sets the flag, which defaults to true.
 */
package com.lanriza.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanriza.kit.R;
import com.lanriza.kit.utils.CurrencyUnitUtil;

public class CurrencyTextView extends AppCompatTextView {
    /**
     * Shared by all instances; each non-null setText wraps its string in a new Spannable from it.
     */
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();
    public boolean enableAutoUnit = true;

    /**
     * The code-only constructor reads no attributes, so the flag keeps its default true.
     */
    public CurrencyTextView(Context context) {
        super(context);
    }

    public CurrencyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAutoUnit(context, attrs);
    }

    public CurrencyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAutoUnit(context, attrs);
    }

    /**
     * The TextView constructor sets the XML text while the flag is still unset, so that text is
     * set again once the flag is read.
     */
    private void readAutoUnit(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CurrencyTextView);
        enableAutoUnit = array.getBoolean(R.styleable.CurrencyTextView_enableAutoUnit, true);
        array.recycle();
        // When the flag reads false, nothing is redone, because the text set during construction
        // was already left unchanged.
        if (enableAutoUnit) {
            setText(getText());
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        String data = null;
        if (text != null) {
            data = text.toString();
            // Replace the default "aed" unit with the currently configured currency unit
            if (enableAutoUnit && text.toString().toLowerCase().contains("aed") && !CurrencyUnitUtil.getUnit().equalsIgnoreCase("aed")) {
                // For example, with unit USD, "10 AED" becomes "10 USD". "10 Aed" passes the check
                // but stays as is, since only the all-lowercase and all-uppercase forms are
                // replaced.
                data = new StringBuilder(text.length()).append(text).toString().replaceAll("aed", CurrencyUnitUtil.getUnit()).replaceAll("AED", CurrencyUnitUtil.getUnit());
            }
            // The requested buffer type is ignored here, and any spans on the input are dropped,
            // because data is a plain String.
            super.setText(getCustomSpannableString(getContext(), data), BufferType.SPANNABLE);
        } else {
            // Null text skips the unit logic and keeps the caller's buffer type.
            super.setText(text, type);
        }

    }

    private static Spannable getCustomSpannableString(Context context, CharSequence cs) {
        return spannableFactory.newSpannable(cs);
    }

    /**
     * Takes effect only on later setText calls; the text already shown is not rewritten.
     */
    public void setEnableAutoUnit(boolean enableAutoUnit) {
        this.enableAutoUnit = enableAutoUnit;
    }
}
