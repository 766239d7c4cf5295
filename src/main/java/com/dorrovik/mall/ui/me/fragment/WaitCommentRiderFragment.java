/*
 * Shows a paged, pull-to-refresh list of rider comment entries, with an empty-state view when the
 * first page comes back empty. Pulling down sets the view model's pageNum to 1, and loading more
 * increments it; both then call deliverCommentList(1). Each page arrives through the view model's
 * live data and goes to refreshData, which uses the same shared pageNum to decide whether to
 * replace the list or append to it. A "commentRiderSuccess" event on LiveDataBus also reloads from
 * page 1.
 */
package com.dorrovik.mall.ui.me.fragment;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.CommentRider;
import com.dorrovik.mall.ui.me.viewholder.WaitCommentRiderViewHolder;
import com.dorrovik.mall.ui.me.vm.CommentRiderViewModel;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.CommonEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑手待评价
 */
public class WaitCommentRiderFragment extends BaseFragment<CommentRiderViewModel> {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_waitCommentRider)
    RecyclerView rv_waitCommentRider;
    @BindView(R.id.empty_layout)
    CommonEmptyView emptyLayout;

    private RecyclerViewAdapter<WaitCommentRiderViewHolder, CommentRider> mWaitCommentRiderAdapter;

    public static WaitCommentRiderFragment newInstance() {
        return new WaitCommentRiderFragment();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_wait_comment_rider;
    }

    @Override
    public void initView(View mView) {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that refreshData, reading the same pageNum
                // when the result arrives, appends instead of replacing.
                mViewModel.pageNum++;
                mViewModel.deliverCommentList(1);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes refreshData clear the adapter's rows before adding the new
                // page.
                mViewModel.pageNum = 1;
                mViewModel.deliverCommentList(1);
            }
        });

        mWaitCommentRiderAdapter = new RecyclerViewAdapter<WaitCommentRiderViewHolder, CommentRider>() {
        };
        // Starts with an empty list; refreshData later clears and adds to the list the adapter
        // returns.
        mWaitCommentRiderAdapter.setDatas(new ArrayList<>());
        rv_waitCommentRider.setAdapter(mWaitCommentRiderAdapter);
        // Bound to the view lifecycle, so results that arrive after the view is destroyed are not
        // delivered to these views.
        mViewModel.getWaitCommentRiderLiveData().observe(getViewLifecycleOwner(), new Observer<List<CommentRider>>() {
            @Override
            public void onChanged(List<CommentRider> commentRiders) {
                // The observer cannot tell whether a refresh or a load-more caused this result, so
                // it ends both indicators.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshData(commentRiders);
            }
        });
        // Another screen posting this event after a comment is submitted causes a reload from page
        // 1.
        LiveDataBus.get().with("commentRiderSuccess", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String str) {
                mViewModel.pageNum = 1;
                mViewModel.deliverCommentList(1);
            }
        });
        mViewModel.deliverCommentList(1);
        mViewModel.readDeliver();
    }

    public void refreshData(List<CommentRider> commentRiders) {
        if (commentRiders != null && commentRiders.size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // Example: after two load-mores pageNum is 3, so the new rows are appended after the
            // existing ones.
            if (mViewModel.pageNum == 1) {
                mWaitCommentRiderAdapter.getDatas().clear();
                mWaitCommentRiderAdapter.addDatas(commentRiders);
            } else {
                mWaitCommentRiderAdapter.addDatas(commentRiders);
            }
        } else if (mViewModel.pageNum == 1 && (commentRiders == null || commentRiders.size() == 0)) {
            refreshLayout.setVisibility(View.GONE);
            emptyLayout.setEmptyImage(R.drawable.ic_no_comment);
            emptyLayout.setEmptyContentTv(R.string.no_comment);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
