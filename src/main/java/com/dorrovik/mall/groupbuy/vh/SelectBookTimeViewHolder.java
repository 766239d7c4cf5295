/*
 * Shows one bookable time slot with its start-to-end range and price. The slot is highlighted when
 * selected, and greyed with a struck-through time when it cannot be booked.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.TimeRelVOSDTO;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.base.RecyclerViewHolder;

public class SelectBookTimeViewHolder extends RecyclerViewHolder<TimeRelVOSDTO> {

    @BindView(R.id.rl_box)
    RelativeLayout rl_box;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.priceView)
    PriceView priceView;

    public SelectBookTimeViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_select_book_time);
    }

    @Override
    public void setData(TimeRelVOSDTO data) {
        // Styling is reset at the start of each bind, because a recycled holder may still carry
        // the grey look from an earlier slot.
        rl_box.setBackgroundResource(R.drawable.bg_stoke_gary_r4);
        tv_time.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

        // The range is shown as the raw start and end strings joined with " ~ ".
        tv_time.setText(data.getStartTime() + " ~ " + data.getEndTime());
        tv_time.setTextColor(itemView.getContext().getResources().getColor(R.color.black_111111));

        priceView.setPrice(data.getPrice());
        priceView.setCurrencyColor(R.color.red_FA4C41);
        priceView.setPriceColor(R.color.red_FA4C41);

        if(data.isSelect()) {
            rl_box.setBackgroundResource(R.drawable.bg_solid_yellow2_r4);
        } else {
            rl_box.setBackgroundResource(R.drawable.bg_stoke_gary_r4);
        }

        // Any of three conditions greys the slot: stock type 2 with no stock left, limit type 2
        // with the bought count at or above the limit (3 bought against a limit of 3 greys it), or
        // a slot outside its bookable time. Greying is applied after the selection background, so
        // it wins over it.
        if(data.getStockType() == 2 && data.getStock() <= 0) {
            showGrayLayout();
        }

        if(data.getLimitType() == 2 && (data.getBuyedCount() >= data.getLimitNum())) {
            showGrayLayout();
        }

        if(!data.isBetween()) {
            showGrayLayout();
        }
    }

    @Override
    protected boolean needOnItemClickedListener() {
        return true;
    }

    /**
     * 置灰：售罄、达到限购或不在可订时间内
     */
    private void showGrayLayout() {
        rl_box.setBackgroundResource(R.drawable.bg_solid_gray_r4);
        tv_time.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_time.setTextColor(itemView.getContext().getResources().getColor(R.color.gary_DFDFDF));
        priceView.setCurrencyColor(R.color.gary_DFDFDF);
        priceView.setPriceColor(R.color.gary_DFDFDF);
    }
}
