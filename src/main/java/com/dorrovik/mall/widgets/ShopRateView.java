/*
 * Shows a shop's rating summary, its comment tags and a list of comments that grows page by page
 * in a layout where only load-more is enabled. Pulling to load more increments
 * shopViewModel.commentPage and asks the view model for the hosting ShopActivity's shop, so
 * setShopViewModel must be called before the user scrolls to load. setData fills the summary and
 * appends each batch of comments to a single adapter, and finishLoadMore stops the loading
 * indicator.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.ShopEvaluation;
import com.dorrovik.mall.entity.StoreComment;
import com.dorrovik.mall.entity.StoreCommentTags;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.ui.shop.ShopViewModel;
import com.dorrovik.mall.viewholder.RateTagViewHolder;
import com.dorrovik.mall.viewholder.ShopRateContentViewHolder;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.MGConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class ShopRateView extends MGConstraintLayout {
    @BindView(R.id.shopRateView)
    TextView shopRateView;
    @BindView(R.id.commentCountView)
    TextView commentCountView;
    @BindView(R.id.niceRatingBar)
    NiceRatingBar niceRatingBar;
    @BindView(R.id.tagsView)
    RecyclerView tagsView;
    @BindView(R.id.contentsView)
    RecyclerView contentsView;
    @BindView(R.id.commentRefreshLayout)
    SmartRefreshLayout commentRefreshLayout;
    /**
     * Set from outside and read only by the load-more listener.
     */
    private ShopViewModel shopViewModel;
    /**
     * Created by the first setData call; later calls append to it.
     */
    private RecyclerViewAdapter<ShopRateContentViewHolder, StoreComment> commentAdapter;

    public ShopRateView(Context context) {
        super(context);
    }

    public ShopRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_shop_rate;
    }

    public void setShopViewModel(ShopViewModel shopViewModel) {
        this.shopViewModel = shopViewModel;
    }

    @Override
    protected void initData() {
        initContents();
    }

    private void initContents() {
        // Pull-to-refresh is turned off, so the only gesture is loading the next page.
        commentRefreshLayout.setEnableLoadMore(true);
        commentRefreshLayout.setEnableRefresh(false);
        commentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request, so the first load-more asks for the
                // page after the current one.
                shopViewModel.commentPage++;
                shopViewModel.requestShopComment(getShop());
            }
        });

    }

    public void finishLoadMore() {
        commentRefreshLayout.finishLoadMore();
    }

    public void setData(ShopEvaluation shopCommentData) {
        if (shopCommentData.getStoreCommentDto() != null) {
            niceRatingBar.setRating(shopCommentData.getStoreCommentDto().getStar());
            // The %.1f format uses the default locale, so the decimal separator can vary. For
            // example, 4.56 is shown as 4.6.
            shopRateView.setText(String.format("%.1f", shopCommentData.getStoreCommentDto().getStar()));
            commentCountView.setText(getResources().getString(R.string.comment_count, shopCommentData.getStoreCommentDto().getCommentUserCount()));
        }
        // The first batch of comments starts the adapter, and each later batch is added after the
        // existing rows.
        if (commentAdapter==null){
            commentAdapter =new RecyclerViewAdapter<ShopRateContentViewHolder, StoreComment>(shopCommentData.getStoreCommentDto().getStoreCommentContentDtoList()) {
            };
            contentsView.setAdapter(commentAdapter);
        }else {
            commentAdapter.addDatas(shopCommentData.getStoreCommentDto().getStoreCommentContentDtoList());
        }
        List<StoreCommentTags> storeCommentTagInfoDtoList = shopCommentData.getStoreCommentDto().getStoreCommentTagInfoDtoList();
        // The tag adapter is replaced each time with the new list; an empty or null tag list
        // leaves the tags already shown in place.
        if (storeCommentTagInfoDtoList != null && storeCommentTagInfoDtoList.size() > 0) {
            RecyclerViewAdapter<RateTagViewHolder, StoreCommentTags> rateAdapter = new RecyclerViewAdapter<RateTagViewHolder, StoreCommentTags>(storeCommentTagInfoDtoList) {
            };
            tagsView.setAdapter(rateAdapter);
        }
    }

    public boolean isEmpty() {
        // Counts the comment rows in the adapter set on contentsView.
        return contentsView.getAdapter().getItemCount()<=0;
    }

    public Shop getShop() {
        // The cast requires the view's context to be a ShopActivity, or a ClassCastException is
        // thrown.
        return ((ShopActivity) getContext()).getShop();
    }
}
