/*
 * A two-option toggle between shop and product, inflated from its own layout, with product
 * selected at start. A click on the option that is not selected notifies the listener, if one is
 * set, and then swaps the selected state of the two text views. Clicking the option that is
 * already selected does nothing.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovik.mall.R;

public class SwitchOptionsView extends LinearLayout {

    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_product)
    TextView tv_product;
    OnItemClickListener onItemClickListener;

    public SwitchOptionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_switch_options, this);
        ButterKnife.bind(this);
        // Because product starts selected, a first click on it is ignored, and no product callback
        // fires until shop has been chosen.
        tv_product.setSelected(true);
    }

    @OnClick({R.id.tv_shop, R.id.tv_product})
    public void onClick(View view) {
        if(view.getId()==R.id.tv_shop){
            if(!tv_shop.isSelected()) {
                // The listener runs before the selection changes, so inside the callback the
                // previous option still reports itself as selected.
                if(onItemClickListener!=null){
                    onItemClickListener.shop();
                }
                tv_shop.setSelected(true);
                tv_product.setSelected(false);
            }
        }else if (view.getId()==R.id.tv_product){
            if(!tv_product.isSelected()) {
                if(onItemClickListener!=null){
                    onItemClickListener.product();
                }
                tv_shop.setSelected(false);
                tv_product.setSelected(true);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void shop();
        void product();
    }
}
