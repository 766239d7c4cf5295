/*
 * Shows a paged list of rider comments with pull-to-refresh and load-more, falling back to an
 * empty view when the first page is empty. The view model's pageNum is shared state: refresh and
 * the "commentRiderSuccess" bus event reset it to 1, load-more increments it, and each then calls
 * deliverCommentList(2). Results come back through the view model's live data. The observer stops
 * both loading animations and passes the list to refreshData, where pageNum decides between
 * replacing and appending.
 */
package com.dorrovik.mall.ui.me.fragment;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.CommentRider;
import com.dorrovik.mall.ui.me.viewholder.CommendRiderViewHolder;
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

public class CommendRiderFragment extends BaseFragment<CommentRiderViewModel> {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_CommendRider)
    RecyclerView rv_CommendRider;
    @BindView(R.id.empty_layout)
    CommonEmptyView emptyLayout;

    private RecyclerViewAdapter<CommendRiderViewHolder, CommentRider> mCommendRiderAdapter;

    public CommendRiderFragment() {
    }


    public static CommendRiderFragment newInstance() {
        return new CommendRiderFragment();
    }

    @Override
    public void initView(View view) {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request so the next page is fetched;
                // refreshData reads the same counter later to choose append.
                mViewModel.pageNum++;
                mViewModel.deliverCommentList(2);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes refreshData clear the old rows when the result arrives.
                mViewModel.pageNum = 1;
                mViewModel.deliverCommentList(2);
            }
        });

        // Anonymous subclass with no overrides, seeded below with an empty list before any result
        // arrives.
        mCommendRiderAdapter = new RecyclerViewAdapter<CommendRiderViewHolder, CommentRider>() {
        };

        mCommendRiderAdapter.setDatas(new ArrayList<>());
        rv_CommendRider.setAdapter(mCommendRiderAdapter);
        // Observers tied to the view lifecycle are removed when the view is destroyed, so a
        // recreated view does not add duplicates.
        mViewModel.getWaitCommentRiderLiveData().observe(getViewLifecycleOwner(), new Observer<List<CommentRider>>() {
            @Override
            public void onChanged(List<CommentRider> commentRiderList) {
                // Both finish calls run whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshData(commentRiderList);
            }
        });
        LiveDataBus.get().with("commentRiderSuccess", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mViewModel.pageNum = 1;
                mViewModel.deliverCommentList(2);
            }
        });
        // First load when the view is created, using the view model's current pageNum.
        mViewModel.deliverCommentList(2);
    }

    /**
     * Example: pageNum 1 with 10 items clears the rows and adds 10; pageNum 3 with 10 items
     * appends them to the existing rows. A null or empty list on page 1 hides the refresh layout
     * and shows the no-comment empty view. On a later page the same result changes nothing, so the
     * rows already shown stay.
     */
    public void refreshData(List<CommentRider> commentRiders) {
        if (commentRiders != null && commentRiders.size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            if (mViewModel.pageNum == 1) {
                mCommendRiderAdapter.getDatas().clear();
                mCommendRiderAdapter.addDatas(commentRiders);
            } else {
                mCommendRiderAdapter.addDatas(commentRiders);
            }
        } else {
            // Reached only for a null or empty list, so pageNum alone decides whether the empty
            // view appears.
            if (mViewModel.pageNum == 1 && (commentRiders == null || commentRiders.size() == 0)) {
                refreshLayout.setVisibility(View.GONE);
                emptyLayout.setEmptyImage(R.drawable.ic_no_comment);
                emptyLayout.setEmptyContentTv(R.string.no_comment);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_commend_rider;
    }
}
