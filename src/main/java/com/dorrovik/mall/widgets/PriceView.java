/*
 * Horizontal pair of bottom-aligned text views: a currency unit, then a bold formatted price,
 * sized and coloured from PriceView styleable attributes. setPrice stores and formats the value,
 * and updatePrice then refreshes both views. enableAutoUnit decides whether the unit comes from
 * CurrencyUnitUtil or from the string set by setCurrency. appEndPrice adds a second price to show
 * a range.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.widget.CurrencyTextView;

import java.math.BigDecimal;

public class PriceView extends LinearLayout {
    private TextView currencyTextView;
    private TextView priceTextView;
    private String currencyStr;
    private String priceStr;
    /**
     * Fixed at construction from the styleable boolean, default true. While it is true, the next
     * setPrice replaces any label set through setCurrency.
     */
    private boolean enableAutoUnit;
    /**
     * Last value given to setPrice; appEndPrice does not change it.
     */
    private BigDecimal price;

    /**
     * No attributes, so init uses every default.
     */
    public PriceView(Context context) {
        super(context);
        init(null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Missing attributes fall back to the sp_24 and sp_28 dimensions and red_FA4C41. The
        // TypedArray is recycled right after the reads, so it must not be used later.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PriceView);
        int currencyTextSize = a.getDimensionPixelSize(1, (int) getResources().getDimension(R.dimen.sp_24));
        int currencyColor = a.getColor(0, getResources().getColor(R.color.red_FA4C41));
        int priceTextSize = a.getDimensionPixelSize(4, (int) getResources().getDimension(R.dimen.sp_28));
        int priceColor = a.getColor(3, getResources().getColor(R.color.red_FA4C41));
        enableAutoUnit = a.getBoolean(2, true);
        a.recycle();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        currencyTextView = new CurrencyTextView(getContext());
        currencyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currencyTextSize);
        currencyTextView.setTextColor(currencyColor);
        currencyStr = CurrencyUnitUtil.getUnit();
        currencyTextView.setText(currencyStr);
        currencyTextView.setGravity(Gravity.BOTTOM);
        addView(currencyTextView);
        priceTextView = new TextView(getContext());
        priceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
        priceTextView.setTextColor(priceColor);
        priceTextView.setTypeface(Typeface.DEFAULT_BOLD);
        priceTextView.setGravity(Gravity.BOTTOM);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The dp_5 start margin separates the price from the currency unit.
        params.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_5));
        addView(priceTextView, params);
        // Shows a formatted zero until the first real setPrice.
        setPrice(0);
    }

    /**
     * Only the label changes. priceStr keeps its old formatting until the next setPrice, which
     * also overrides this label when enableAutoUnit is true.
     */
    public void setCurrency(int res) {
        currencyStr = getContext().getString(res);
        currencyTextView.setText(currencyStr);
    }

    public void setCurrency(String currency) {
        this.currencyStr = currency;
        currencyTextView.setText(currencyStr);
    }

    public PriceView setPrice(double price) {
        // The auto-unit path formats the plain value, and the other path also passes currencyStr
        // to the formatter.
        this.price = BigDecimal.valueOf(price);
        if (enableAutoUnit) {
            priceStr = PriceFormatUtil.format(price);
        } else {
            priceStr = PriceFormatUtil.format(new BigDecimal(price), currencyStr);
        }
        updatePrice();
        // Returns this so calls can be chained, for example setPrice(10).appEndPrice(20).
        return this;
    }

    public PriceView setPrice(BigDecimal price) {
        this.price = price;
        if (enableAutoUnit) {
            priceStr = PriceFormatUtil.format(price);
        } else {
            priceStr = PriceFormatUtil.format(price, currencyStr);
        }
        updatePrice();
        return this;
    }

    private void updatePrice() {
        if (enableAutoUnit) {
            currencyTextView.setText(CurrencyUnitUtil.getUnit());
        } else {
            currencyTextView.setText(currencyStr);
        }
        priceTextView.setText(priceStr);
    }

    public BigDecimal getPrice() {
        return price;
    }

    /**
     * Appends " - " and a second formatted price to the current text. setPrice(10) then
     * appEndPrice(20) shows both values joined by the dash. getPrice still returns 10, and the
     * next setPrice replaces the whole text.
     */
    public void appEndPrice(double price) {
        if (enableAutoUnit) {
            priceTextView.append(" - " + PriceFormatUtil.format(price));
        } else {
            priceTextView.append(" - " + PriceFormatUtil.format(new BigDecimal(price), currencyStr));
        }
    }

    /**
     * Takes a colour resource id, not a colour value; setCurrencyColor works the same way.
     */
    public void setPriceColor(int res) {
        priceTextView.setTextColor(getContext().getResources().getColor(res));
    }

    public void setCurrencyColor(int res) {
        currencyTextView.setTextColor(getContext().getResources().getColor(res));
    }
}
