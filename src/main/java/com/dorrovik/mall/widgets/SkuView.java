package com.dorrovik.mall.widgets;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Goods;
import com.dorrovik.mall.sku.Sku;
import com.dorrovik.mall.sku.SkuAttribute;
import com.dorrovik.mall.sku.view.OnSkuListener;
import com.dorrovik.mall.sku.view.SkuSelectScrollView;

import butterknife.ButterKnife;

/**
 * SKU sheet of the goods detail page. It is not a View: it drives the views under a root view
 * (bound by SkuView_ViewBinding). {@link #show()} reveals the sheet; tapping the blank area hides
 * it. Picking a complete SKU updates picture, price and description and reports the description
 * through {@link Callback#onSelect(String)}; clearing a value reports
 * {@link Callback#reUnSelect()}; the submit button reports {@link Callback#onAdded(Sku, int)} with
 * the chosen SKU and one unit, then hides the sheet.
 */
public class SkuView {

    /**
     * Events of the sheet.
     */
    public interface Callback {
        void onSelect(String name);

        void onAdded(Sku sku, int count);

        void reUnSelect();
    }

    View ibSkuClose;
    View skuLayout;
    TextView tvSkuInfo;
    PriceView tvSkuSellingPrice;
    SkuSelectScrollView scrollSkuList;
    ImageView ivSkuLogo;
    TextView tvSkuQuantityLabel;
    AmountView tvSkuQuantity;
    Button btnSubmit;

    private final View mRoot;
    private Goods mGoods;
    private Callback mCallback;
    private Sku mSelectedSku;

    public SkuView(View skuRoot) {
        mRoot = skuRoot;
        ButterKnife.bind(this, skuRoot);
        ibSkuClose.setOnClickListener(v -> hide());
        // taps on the sheet itself must not reach the blank area behind it
        skuLayout.setOnClickListener(v -> {
        });
        btnSubmit.setOnClickListener(v -> {
            if (mSelectedSku != null && mCallback != null) {
                mCallback.onAdded(mSelectedSku, 1);
            }
            if (mSelectedSku != null) {
                hide();
            }
        });
        tvSkuQuantity.setAmountText(1);
        tvSkuQuantity.setInCart(true);
    }

    public void setData(Goods goods, Callback callback) {
        mGoods = goods;
        mCallback = callback;
        mSelectedSku = null;
        btnSubmit.setEnabled(false);
        if (goods.getSkuList() != null && goods.getSkuList().size() > 0) {
            double[] area = goods.getPriceArea();
            tvSkuSellingPrice.setPrice(area[0]);
        }
        tvSkuInfo.setText(goods.getName());
        String logo = goods.getMainImg() != null ? goods.getMainImg().getPicUrl() : goods.getIconUrl();
        loadLogo(logo);
        scrollSkuList.setSkuList(goods.getSkuList());
        scrollSkuList.setOnSkuListener(new OnSkuListener() {
            @Override
            public void onSkuSelected(Sku sku) {
                mSelectedSku = sku;
                btnSubmit.setEnabled(true);
                tvSkuSellingPrice.setPrice(sku.getPrice());
                String description = sku.getSkuAttributeList() == null || sku.getSkuAttributeList().isEmpty()
                        ? mGoods.getName(sku) : sku.toString();
                tvSkuInfo.setText(description);
                if (!TextUtils.isEmpty(sku.getPicUrl())) {
                    loadLogo(sku.getPicUrl());
                }
                if (mCallback != null) {
                    mCallback.onSelect(description);
                }
            }

            @Override
            public void onSelect(SkuAttribute skuAttribute) {
            }

            @Override
            public void onUnselected(SkuAttribute skuAttribute) {
                mSelectedSku = null;
                btnSubmit.setEnabled(false);
                tvSkuInfo.setText(mGoods.getName());
                if (mCallback != null) {
                    mCallback.reUnSelect();
                }
            }
        });
    }

    public void show() {
        mRoot.setVisibility(View.VISIBLE);
    }

    private void hide() {
        mRoot.setVisibility(View.GONE);
    }

    private void loadLogo(String url) {
        if (TextUtils.isEmpty(url)) {
            ivSkuLogo.setImageResource(R.drawable.ic_default_img);
            return;
        }
        Glide.with(ivSkuLogo)
                .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img))
                .load(url + "?x-oss-process=image/resize,h_300,w_300")
                .into(ivSkuLogo);
    }
}
