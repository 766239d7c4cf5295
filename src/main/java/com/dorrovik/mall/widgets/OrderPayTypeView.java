/*
 * Shows one line of text in typeView inside the view_order_pay_type layout, which getLayoutId
 * hands to the MGConstraintLayout base.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.lanriza.kit.widget.MGConstraintLayout;

public class OrderPayTypeView extends MGConstraintLayout {

    @BindView(R.id.typeView)
    TextView typeView;

    public OrderPayTypeView(Context context) {
        super(context);
    }

    public OrderPayTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderPayTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OrderPayTypeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_order_pay_type;
    }

    @Override
    protected void initData() {

    }

    /**
     * typeView is assigned by OrderPayTypeView_ViewBinding; until that runs the field is null and
     * this call throws.
     */
    public void setData(String s) {
        typeView.setText(s);
    }

    /**
     * Static and constant: it returns 1 for every caller and reads no instance state.
     */
    public static int getType() {
        return 1;
    }
}
