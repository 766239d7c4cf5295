package com.dorrovik.mall.widgets;

import com.dorrovik.mall.groupbuy.vh.template.GBBrowseTemplate;
import com.dorrovik.mall.groupbuy.vh.template.GBImageBannerBrowseVH;
import com.dorrovik.mall.groupbuy.vh.template.GBImageTextGridBrowseVH;
import com.dorrovik.mall.supermarket.vh.template.GBRecommendViewHolder;
import com.dorrovik.mall.supermarket.vh.template.SuperHotStyleViewHolder;
import com.dorrovik.mall.supermarket.vh.template.SuperImageBannerViewHolder;
import com.dorrovik.mall.supermarket.vh.template.SuperImageTextGridBrowseViewHolder;
import com.dorrovik.mall.viewholder.template.BigImageBrowseViewHolder;
import com.dorrovik.mall.viewholder.template.ImageBannerBrowseViewHolder;
import com.dorrovik.mall.viewholder.template.ImageTextGridBrowseViewHolder;
import com.dorrovik.mall.viewholder.template.ImagesIrregularViewHolder;
import com.dorrovik.mall.viewholder.template.TakeAwayGroupBuyViewHolder;
import com.dorrovik.mall.viewholder.template.TakeAwayRecommendShopBrowseViewHolder;
import com.dorrovik.mall.viewholder.template.TakeawayDiscountBrowseViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of a home page (takeaway, self-store, supermarket or group-buy): the server group and
 * its template id (see {@link BrowseTemplate}, GBBrowseTemplate + {@link #GROUP_BUY}).
 * {@link #getHolderClass()} maps the template to the {@link BrowseViewHolder} that shows it, or
 * null when the template has no holder (callers drop such rows). The tag is free for the caller
 * (e.g. 0 marks a takeaway category grid).
 */
public class BrowseRow<RowData> {

    /**
     * Added to a GBBrowseTemplate id by GBFragment: group-buy ids overlap the main ones (group-buy
     * 100101 is the main ImageBanner), so they are kept in a range of their own.
     */
    public static final int GROUP_BUY = 100000000;

    /** template id -> holder class */
    private static final Map<Integer, Class<? extends BrowseViewHolder>> HOLDERS = new HashMap<>();

    static {
        // main (takeaway / self-store) templates
        HOLDERS.put(BrowseTemplate.ImageBanner, ImageBannerBrowseViewHolder.class);
        HOLDERS.put(BrowseTemplate.ImageBigImage, BigImageBrowseViewHolder.class);
        HOLDERS.put(BrowseTemplate.ImageTextGrid1x1, ImageTextGridBrowseViewHolder.class);
        HOLDERS.put(BrowseTemplate.ImageTextGrid1x2, ImageTextGridBrowseViewHolder.class);
        HOLDERS.put(BrowseTemplate.ImageTextGrid1x3, ImageTextGridBrowseViewHolder.class);
        HOLDERS.put(BrowseTemplate.ImageTextGrid1x4, ImageTextGridBrowseViewHolder.class);
        HOLDERS.put(BrowseTemplate.ImageTextGrid1x5, ImageTextGridBrowseViewHolder.class);
        HOLDERS.put(BrowseTemplate.CubeImageNxIrregular, ImagesIrregularViewHolder.class);
        HOLDERS.put(BrowseTemplate.TakeawayTabShopGridTxN, TakeAwayRecommendShopBrowseViewHolder.class);
        HOLDERS.put(BrowseTemplate.TakeawayGoodTurnGridTxN, TakeawayDiscountBrowseViewHolder.class);
        HOLDERS.put(BrowseTemplate.TakeawayGroupBuy, TakeAwayGroupBuyViewHolder.class);
        // supermarket templates (SuperFragment remaps banner and 1x5 grid to 2200007 / 2200008)
        HOLDERS.put(BrowseTemplate.SuperHotStyle, SuperHotStyleViewHolder.class);
        HOLDERS.put(BrowseTemplate.GroupbuyRecommend, GBRecommendViewHolder.class);
        HOLDERS.put(BrowseTemplate.SuperImageBanner, SuperImageBannerViewHolder.class);
        HOLDERS.put(BrowseTemplate.SuperImageTextGrid1x5, SuperImageTextGridBrowseViewHolder.class);
        // group-buy templates (GBBrowseTemplate ids are type * 10000 + style, kept apart by GROUP_BUY)
        HOLDERS.put(GROUP_BUY + GBBrowseTemplate.ImageBanner, GBImageBannerBrowseVH.class);
        HOLDERS.put(GROUP_BUY + GBBrowseTemplate.ImageTextGrid1x1, GBImageTextGridBrowseVH.class);
        HOLDERS.put(GROUP_BUY + GBBrowseTemplate.ImageTextGrid1x2, GBImageTextGridBrowseVH.class);
        HOLDERS.put(GROUP_BUY + GBBrowseTemplate.ImageTextGrid1x3, GBImageTextGridBrowseVH.class);
        HOLDERS.put(GROUP_BUY + GBBrowseTemplate.ImageTextGrid1x4, GBImageTextGridBrowseVH.class);
        HOLDERS.put(GROUP_BUY + GBBrowseTemplate.ImageTextGrid1x5, GBImageTextGridBrowseVH.class);
    }

    private final RowData data;
    private final int template;
    private Object tag;

    public BrowseRow(RowData data, int template) {
        this.data = data;
        this.template = template;
    }

    public RowData getData() {
        return data;
    }

    public int getTemplate() {
        return template;
    }

    /**
     * The holder class for this row's template, or null when the template is not supported.
     */
    public Class getHolderClass() {
        return HOLDERS.get(template);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
