/*
 * Renders one product row inside a store card of the group-buy home list: a current price, a
 * struck-through original price, a name and a kind badge. The item's type drives both the badge
 * and which details screen a tap opens, so the two always match.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.GroupBuyHomeList;
import com.dorrovik.mall.groupbuy.ui.DBDetailsActivity;
import com.dorrovik.mall.groupbuy.ui.GBDetailsActivity;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;

public class GBHomeListProductViewHolder extends RecyclerViewHolder<GroupBuyHomeList.GroupBuyList> {
    @BindView(R.id.price_view)
    PriceView price_view;
    @BindView(R.id.price_text)
    TextView price_text;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.item_tag)
    TextView item_tag;

    public GBHomeListProductViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_gb_home_list_product_item);
    }

    @Override
    public void setData(GroupBuyHomeList.GroupBuyList groupBuyHomeList) {
        // floatValue() is called on the price directly, so a null price throws before any view is
        // updated.
        price_view.setPrice(groupBuyHomeList.getPrice().floatValue());
        // setFlags replaces the paint's whole flag set with strike-through alone, and the recycled
        // view keeps it for later binds.
        price_text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The text is the currency unit, two spaces, then the formatted original price.
        price_text.setText(CurrencyUnitUtil.getUnit() + "  " + PriceFormatUtil.format(groupBuyHomeList.getOrignalPrice()));
        title.setText(groupBuyHomeList.getGroupBuyName());
        // Type 1 takes the group icon here and GBDetailsActivity on tap; every other value,
        // including 0, takes the order icon and DBDetailsActivity.
        if (groupBuyHomeList.getType() == 1){
            item_tag.setBackground(itemView.getResources().getDrawable(R.drawable.ic_group_icon));
        }else {
            item_tag.setBackground(itemView.getResources().getDrawable(R.drawable.ic_order_icon));
        }
        // The listener is replaced on each bind so a recycled row opens the item it now shows. The
        // id is passed as text, e.g. id 42 becomes "42".
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupBuyHomeList.getType() == 1){
                    GBDetailsActivity.startActivity(itemView.getContext(), String.valueOf(groupBuyHomeList.getGroupBuyId()));
                }else {
                    DBDetailsActivity.startActivity(itemView.getContext(), String.valueOf(groupBuyHomeList.getGroupBuyId()));
                }
            }
        });
    }
}
