/*
 * Shows the user's own comments in a paged list with pull-to-refresh and load-more. Refresh sets
 * the view model's pageNum to 1 and load-more increments it, then both call getMyComment. The
 * result arrives through the LiveData observed in initData, and refreshData replaces the rows on
 * page 1 or appends them on later pages. Two LiveDataBus channels update rows by adapter position:
 * a follow-up comment changes one item, and a deletion removes one. The empty layout replaces the
 * list when page 1 comes back empty or the last row is deleted.
 */
package com.dorrovik.mall.ui.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.FollowComment;
import com.dorrovik.mall.entity.MyComment;
import com.dorrovik.mall.ui.me.viewholder.MyCommentViewHolder;
import com.dorrovik.mall.ui.me.vm.MyCommentModel;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.CommonYellowEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论
 */
public class MyCommentActivity extends CustomToolBarActivity<MyCommentModel> {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_myComment)
    RecyclerView rv_myComment;
    @BindView(R.id.empty_layout)
    CommonYellowEmptyView emptyLayout;
    /**
     * Backing list for the screen; positions carried by bus events index straight into its data.
     */
    private RecyclerViewAdapter<MyCommentViewHolder, MyComment> mMyCommentAdapter;


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyCommentActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_comment;
    }

    @Override
    public void initView() {
        setTitle(R.string.my_comment);
        setToolBarBackgound(getStatusColor());
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incrementing before the fetch makes refreshData see pageNum above 1 and append,
                // e.g. page 1 becomes 2.
                mViewModel.pageNum++;
                mViewModel.getMyComment();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes refreshData clear the old rows before adding the new page.
                mViewModel.pageNum = 1;
                mViewModel.getMyComment();
            }
        });

        mMyCommentAdapter = new RecyclerViewAdapter<MyCommentViewHolder, MyComment>() {
        };
        // An empty list is set up front so getDatas() can be cleared, appended to or indexed
        // before the first result arrives.
        mMyCommentAdapter.setDatas(new ArrayList<>());
        rv_myComment.setAdapter(mMyCommentAdapter);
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
    public void initData() {
        mViewModel.getMyCommentLiveData().observe(this, myComments -> {
            // One observer serves both refresh and load-more, so both indicators are stopped
            // whichever gesture started the fetch.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshData(myComments);
        });
        LiveDataBus.get().with("followCommentSuccess", FollowComment.class).observe(this, new Observer<FollowComment>() {
            @Override
            public void onChanged(FollowComment followComment) {
                // The event's position is used directly as the adapter index, so it must match the
                // current row order.
                int position = followComment.getPosition();
                mMyCommentAdapter.getDatas().get(position).setFollowCommentContent(followComment.getComment());
                mMyCommentAdapter.getDatas().get(position).setFollowCommentStatus(1);
                mMyCommentAdapter.notifyItemChanged(position);
            }
        });
        LiveDataBus.get().with("delComment", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Unboxing to int makes remove pick the List.remove(int index) overload rather
                // than remove(Object).
                int position = integer;
                mMyCommentAdapter.getDatas().remove(position);
                mMyCommentAdapter.notifyItemRemoved(position);
                // Rebinds every row after the removed one; e.g. with 5 rows and a delete at 1,
                // four remain and the range is (1, 3).
                mMyCommentAdapter.notifyItemRangeChanged(position, mMyCommentAdapter.getItemCount() - position);
                if (mMyCommentAdapter.getDatas().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Runs after both observers are registered, so the first result reaches refreshData.
        mViewModel.getMyComment();
    }

    /**
     * A non-empty result always shows the list. An empty or null result shows the empty layout
     * only on page 1; on a later page the rows already shown stay as they are.
     */
    public void refreshData(List<MyComment> productReviews) {
        if (productReviews != null && productReviews.size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            if (mViewModel.pageNum == 1) {
                mMyCommentAdapter.getDatas().clear();
                mMyCommentAdapter.addDatas(productReviews);
            } else {
                mMyCommentAdapter.addDatas(productReviews);
            }
        } else {
            if (mViewModel.pageNum == 1 && (productReviews == null || productReviews.size() == 0)) {
                refreshLayout.setVisibility(View.GONE);
                // The no-comment image and text are set each time the empty state appears.
                emptyLayout.setEmptyImage(com.dorrovik.mall.R.drawable.ic_no_comment);
                emptyLayout.setEmptyContentTv(R.string.no_comment);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
