/*
 * Lists the comments for one product in a RecyclerView inside a pull-to-refresh layout.
 * startActivity() passes the product id as an extra; initView() reads it and wires refresh and
 * load-more to the view model's requestGoodComment(). initData() observes the comment list
 * LiveData and refreshData() either replaces or appends rows depending on the view model's
 * commentPage, so that page number must be set before each request.
 */
package com.dorrovik.mall.ui.shop;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.GoodsComment;
import com.dorrovik.mall.viewholder.GoodsCommentViewHolder2;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Page state lives in ShopViewModel.commentPage, which both listeners change before requesting.
 */
public class GoodsCommentActivity extends CustomToolBarActivity<ShopViewModel> {

    @BindView(R.id.rv_goodsComment)
    RecyclerView rv_goodsComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Its data list is the shown list that refreshData() clears or appends to.
     */
    private RecyclerViewAdapter mGoodsCommentAdapter;
    /**
     * Zero means no product; initView() treats it as absent.
     */
    private long productId;

    /**
     * Stores the id under the "productId" key that initView() reads back.
     */
    public static void startActivity(Context context, long productId) {
        Intent intent = new Intent(context, GoodsCommentActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutResID() {
        return R.layout.activity_goods_comment;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }
    @Override
    public void initView() {
        setTitle(R.string.my_comment);
        setToolBarBackgound(getStatusColor());
        // A missing extra yields the default 0, and the early return then skips setting listeners
        // and the adapter.
        productId = getIntent().getLongExtra("productId",0);
        if (productId == 0) return;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more advances the page before requesting, e.g. from page 1 the request is
                // for page 2 and its rows get appended.
                mViewModel.commentPage = mViewModel.commentPage + 1;
                mViewModel.requestGoodComment(productId);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.commentPage = 1;//刷新时page1
                mViewModel.requestGoodComment(productId);
            }
        });
        // Starts with an empty list so getDatas().clear() in refreshData() has a list to work on.
        mGoodsCommentAdapter=new RecyclerViewAdapter<GoodsCommentViewHolder2, GoodsComment>() {
        };
        mGoodsCommentAdapter.setDatas(new ArrayList<>());
        rv_goodsComment.setAdapter(mGoodsCommentAdapter);
    }


    @Override
    public void initData() {
        mViewModel.getGoodsCommentListLiveData().observe(this, new Observer<List<GoodsComment>>() {
            @Override
            public void onChanged(@Nullable List<GoodsComment> GoodsComments) {
                // 是否加载完成
                refreshLayout.finishRefresh();
                // Both finish calls run on every result because the same observer answers refresh
                // and load-more.
                refreshLayout.finishLoadMore();
                refreshData(GoodsComments);
            }
        });

        // The first request uses whatever commentPage the view model currently holds.
        mViewModel.requestGoodComment(productId);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * A null or empty result changes nothing; page 1 replaces the rows, and any other page
     * appends, e.g. 10 shown rows plus 10 from page 2 gives 20.
     */
    public void refreshData(List<GoodsComment> mShopCommentList) {
        if (mShopCommentList != null && mShopCommentList.size() > 0) {
            if (mViewModel.commentPage == 1) {
                mGoodsCommentAdapter.getDatas().clear();
                mGoodsCommentAdapter.addDatas(mShopCommentList);
            } else {
                mGoodsCommentAdapter.addDatas(mShopCommentList);
            }
        }
    }
}
