/*
 * Shows one ordered item from OrderDetail.GoodsInfo: its picture, product name, quantity, and an
 * attribute line that appears only when the item has attribute values. Its view fields are filled
 * by OrderDetailViewHolder_ViewBinding.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CartGoods;
import com.dorrovik.mall.entity.data.OrderDetail;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.GlideManager;

public class OrderDetailViewHolder extends RecyclerViewHolder<OrderDetail.GoodsInfo> {
    @BindView(R.id.icon)
    public  ShapeableImageView mIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_scribing_price)
    TextView tv_scribing_price;
    @BindView(R.id.tvDiscountStyle)
    TextView tvDiscountStyle;
    public OrderDetailViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_order_detail);
    }

    @Override
    public void setData(OrderDetail.GoodsInfo detail) {
        // A null picture URL skips the image load call and clears the picture.
        if (detail.getProductPic() != null) {
            GlideManager.displayImageCache(mIcon, detail.getProductPic(), null);
        } else {
            mIcon.setImageDrawable(null);
        }
        // The attribute line is shown only when the list is non-null and non-empty. Both cases
        // also set the text below, so a reused row never keeps an earlier item's attributes.
        if(detail.getAttrValue() != null&&detail.getAttrValue().size()!=0){
            tv_desc.setVisibility(View.VISIBLE);
        }else{
            tv_desc.setVisibility(View.GONE);
        }

        // CartGoods.convertAttributeValuesToString joins the values into one string. An absent or
        // empty list gives "".
        tv_desc.setText(detail.getAttrValue()!=null&&detail.getAttrValue().size()!=0? CartGoods.convertAttributeValuesToString(detail.getAttrValue()):"");

        mTvTitle.setText(detail.getProductName());
        // The quantity gets an x prefix; for example, 3 shows as "x3".
        mTvNum.setText(String.format("x%d",detail.getQuantity()));

    }
}
