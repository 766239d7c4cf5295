/*
 * Binds one group-buy search result to a store card: photo, name, star rating, per-capita spend,
 * distance from the user's home location and intro, plus up to two offer rows and a footer. Every
 * click listener goes through AopAspect's around advice. Each call site builds a JoinPoint from a
 * static part and wraps the real setOnClickListener call in an AjcClosure. The aspect gets both,
 * and proceeding runs the matching static Body method. setData resets every optional row on each
 * bind, because RecyclerView reuses holders.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.groupbuy.entity.GBSearchBean;
import com.dorrovik.mall.groupbuy.ui.DBDetailsActivity;
import com.dorrovik.mall.groupbuy.ui.GBDetailsActivity;
import com.dorrovik.mall.groupbuy.ui.GBStoreDetailsActivity;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.request.RequestOptions;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GroupBuySearchViewHolder extends RecyclerViewHolder<GBSearchBean> {

    /**
     * These static descriptions cover the three setOnClickListener call sites: store, footer and
     * offer rows. They are built once in the static block and reused for every JoinPoint made in
     * setData and setGBData.
     */
    private static final JoinPoint.StaticPart STORE_CLICK_PART;
    private static final JoinPoint.StaticPart FOOT_CLICK_PART;
    private static final JoinPoint.StaticPart GROUP_BUY_CLICK_PART;

    static {
        // The Factory records this class and the file name, so each static part can report which
        // call it describes.
        Factory factory = new Factory("GroupBuySearchViewHolder.java", GroupBuySearchViewHolder.class);
        STORE_CLICK_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "androidx.constraintlayout.widget.ConstraintLayout",
                        "android.view.View$OnClickListener", "l", "", "void"), 97);
        FOOT_CLICK_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "androidx.constraintlayout.widget.ConstraintLayout",
                        "android.view.View$OnClickListener", "l", "", "void"), 144);
        GROUP_BUY_CLICK_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "androidx.constraintlayout.widget.ConstraintLayout",
                        "android.view.View$OnClickListener", "l", "", "void"), 157);
    }

    @BindView(R.id.iv_photo)
    ShapeableImageView iv_photo;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.iv_star)
    ImageView iv_star;

    @BindView(R.id.tv_per_capita)
    TextView tv_per_capita;

    @BindView(R.id.tv_distance)
    TextView tv_distance;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.cl_store)
    ConstraintLayout cl_store;

    @BindView(R.id.item_one)
    ConstraintLayout item_one;

    @BindView(R.id.item_tow)
    ConstraintLayout item_tow;

    @BindView(R.id.item_foot)
    ConstraintLayout item_foot;

    @BindView(R.id.split_line)
    View split_line;
    @BindView(R.id.split_line_tow)
    View split_line_tow;

    public GroupBuySearchViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_group_buy_search_item);
    }

    @Override
    public void setData(GBSearchBean data) {
        /**
         * icon
         */
        GlideManager.displayImageCache(iv_photo, data.getIconUrl() + "?x-oss-process=image/resize,h_300,w_300", new RequestOptions()
                .error(R.drawable.ic_default_img));

        tv_name.setText(data.getName());

        /**
         * 星级
         */
        if(data.getStars() == 0) {
            // A zero rating hides both the star icon and its text instead of showing 0. Any other
            // value is printed as-is.
            iv_star.setVisibility(View.GONE);
            tv_star.setVisibility(View.GONE);
        } else {
            iv_star.setVisibility(View.VISIBLE);
            tv_star.setVisibility(View.VISIBLE);
            tv_star.setText(String.valueOf(data.getStars()));
        }

        // The capita string takes two format arguments: the formatted average spend and the
        // current currency unit.
        tv_per_capita.setText(getString(R.string.capita, PriceFormatUtil.format(
                data.getAverageConsumption()), CurrencyUnitUtil.getUnit()));

        // Distance is measured from the signed-in user's stored home location, not the device
        // position. A null from getMe() would throw here.
        LbsPoint home = DataStore.getInstance().getMe().getHomeLocation();
        LbsPoint location = new LbsPoint(data.getLatitude(), data.getLongitude());
        String distance = MapUtil.getGBMeterBetweenPointsWithFormat(home, location);
        tv_distance.setText(distance);

        // A null or empty intro hides the title line, so no blank gap is left.
        if(TextUtils.isEmpty(data.getIntro())) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(data.getIntro());
        }

        // A tap anywhere on the store block opens the store detail screen, passing the store id as
        // a decimal string.
        View.OnClickListener itemClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GBStoreDetailsActivity.startActivity(itemView.getContext(), Integer.toString(data.getId()));
            }
        };

        // the listener is set through the tracking aspect
        JoinPoint storePoint = Factory.makeJP(STORE_CLICK_PART, this, cl_store, itemClick);
        // The aspect receives the closure that wraps the real call, plus the listener. Proceeding
        // runs GroupBuySearchViewHolder$AjcClosure1, which calls setStoreClickListenerBody with
        // the four captured objects.
        try {
            AopAspect.aspectOf().setOnClickListenerAround(new GroupBuySearchViewHolder$AjcClosure1(
                    new Object[]{this, cl_store, itemClick, storePoint}).linkClosureAndJoinPoint(4112), itemClick);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable unchanged, so checked exceptions from
            // the advice escape without a throws clause.
            throw sneakyThrow(throwable);
        }
        // Every optional row starts hidden on each bind, so a recycled holder never keeps rows
        // from a previous result. The branches below reveal only the rows this item fills.
        split_line.setVisibility(View.GONE);
        split_line_tow.setVisibility(View.GONE);
        item_one.setVisibility(View.GONE);
        item_tow.setVisibility(View.GONE);
        item_foot.setVisibility(View.GONE);
        // When both lists are non-empty, the first row shows the first group buy and the second
        // row shows the first purchase. For example, 3 group buys and 1 purchase display
        // groupBuys[0] and purcharses[0].
        if(data.getGroupBuys() != null && data.getGroupBuys().size() > 0 && data.getPurcharses() != null && data.getPurcharses().size() > 0) {
            setGBData(item_one, data.getGroupBuys().get(0));
            setGBData(item_tow, data.getPurcharses().get(0));
            split_line.setVisibility(View.VISIBLE);
            split_line_tow.setVisibility(View.VISIBLE);
            item_one.setVisibility(View.VISIBLE);
            item_tow.setVisibility(View.VISIBLE);
        } else {
            // When only one list has entries, its first entry fills row one and its second entry,
            // if any, fills row two. When neither list has entries, both rows and dividers stay
            // hidden.
            if(data.getGroupBuys() != null && data.getGroupBuys().size() > 0) {
                setGBData(item_one, data.getGroupBuys().get(0));
                split_line.setVisibility(View.VISIBLE);
                item_one.setVisibility(View.VISIBLE);
                if(data.getGroupBuys().size() > 1) {
                    setGBData(item_tow, data.getGroupBuys().get(1));
                    split_line_tow.setVisibility(View.VISIBLE);
                    item_tow.setVisibility(View.VISIBLE);
                }
            } else if(data.getPurcharses() != null && data.getPurcharses().size() > 0) {
                setGBData(item_one, data.getPurcharses().get(0));
                split_line.setVisibility(View.VISIBLE);
                item_one.setVisibility(View.VISIBLE);
                if(data.getPurcharses().size() > 1) {
                    setGBData(item_tow, data.getPurcharses().get(1));
                    split_line_tow.setVisibility(View.VISIBLE);
                    item_tow.setVisibility(View.VISIBLE);
                }
            }
        }

        // This counts offers across both lists, with null treated as empty. The footer appears
        // only when there are more than the two rows can show. For example, 2 group buys plus 1
        // purchase gives 3, so the footer is shown.
        int size = (data.getGroupBuys() == null ? 0 : data.getGroupBuys().size()) + (data.getPurcharses() == null ?
                0 : data.getPurcharses().size());
        if(size > 2) {
            item_foot.setVisibility(View.VISIBLE);
            // The footer opens the same store detail screen as the card itself.
            View.OnClickListener footClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GBStoreDetailsActivity.startActivity(itemView.getContext(), Integer.toString(data.getId()));
                }
            };
            // The footer uses its own static part and GroupBuySearchViewHolder$AjcClosure3, so the
            // aspect can tell this call apart from the store-block call.
            JoinPoint footPoint = Factory.makeJP(FOOT_CLICK_PART, this, item_foot, footClick);
            try {
                AopAspect.aspectOf().setOnClickListenerAround(new GroupBuySearchViewHolder$AjcClosure3(
                        new Object[]{this, item_foot, footClick, footPoint}).linkClosureAndJoinPoint(4112), footClick);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }
    }

    /**
     * The closures call these body methods only after the aspect proceeds. Each one makes the
     * plain setOnClickListener call on the given layout.
     */
    static final void setStoreClickListenerBody(GroupBuySearchViewHolder holder, ConstraintLayout layout,
            View.OnClickListener listener, JoinPoint point) {
        layout.setOnClickListener(listener);
    }

    static final void setFootClickListenerBody(GroupBuySearchViewHolder holder, ConstraintLayout layout,
            View.OnClickListener listener, JoinPoint point) {
        layout.setOnClickListener(listener);
    }

    /**
     * Fills one offer row; the item_one parameter receives whichever row is being filled, first or
     * second. Type 1 opens GBDetailsActivity and uses the group tag drawable. Every other type
     * opens DBDetailsActivity and uses the order tag.
     */
    private void setGBData(ConstraintLayout item_one, GBSearchBean.GroupBuysDTO gbData) {
        View.OnClickListener groupBuyClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(gbData.getType() == 1) {
                    GBDetailsActivity.startActivity(itemView.getContext(), Integer.toString(gbData.getId()));
                } else {
                    DBDetailsActivity.startActivity(itemView.getContext(), Integer.toString(gbData.getId()));
                }
            }
        };
        // Each call makes a fresh JoinPoint with this row as its target, so the aspect sees which
        // row received the listener.
        JoinPoint groupBuyPoint = Factory.makeJP(GROUP_BUY_CLICK_PART, this, item_one, groupBuyClick);
        try {
            AopAspect.aspectOf().setOnClickListenerAround(new GroupBuySearchViewHolder$AjcClosure5(
                    new Object[]{this, item_one, groupBuyClick, groupBuyPoint}).linkClosureAndJoinPoint(4112), groupBuyClick);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

        // The row layout must contain price_view, price_text, item_tag and title. If an id is
        // missing, findViewById returns null and the next call on it throws.
        PriceView priceView = item_one.findViewById(R.id.price_view);
        priceView.setPrice(gbData.getPrice());

        TextView price_text = item_one.findViewById(R.id.price_text);
        price_text.setText(CurrencyUnitUtil.getUnit() + PriceFormatUtil.format(gbData.getOriginalPrice()));
        // setFlags replaces all of the paint's flags, so anti-aliasing is set again alongside the
        // strike-through on the original price.
        price_text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        TextView item_tag = item_one.findViewById(R.id.item_tag);
        if(gbData.getType() == 1) {
            item_tag.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.ic_group_icon));
        } else {
            item_tag.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.ic_order_icon));
        }

        TextView title = item_one.findViewById(R.id.title);
        title.setText(gbData.getGroupBuyName());
    }

    /**
     * GroupBuySearchViewHolder$AjcClosure5 calls this body for both offer rows.
     */
    static final void setGroupBuyClickListenerBody(GroupBuySearchViewHolder holder, ConstraintLayout layout,
            View.OnClickListener listener, JoinPoint point) {
        layout.setOnClickListener(listener);
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets callers write throw sneakyThrow(...) while nothing is
        // declared. The method always throws, so its RuntimeException return type is never
        // produced.
        throw (T) thrown;
    }
}
