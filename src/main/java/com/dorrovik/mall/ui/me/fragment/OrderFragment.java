/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list. newInstance stores the tab
 * and the initially selected tab ordinal as arguments. getInstanceBundle reads them back, shows
 * the review tip, watches the view model's list and wires refresh and load-more. initView builds
 * the adapter over mList and listens on two event buses. The view model's pageNum is the shared
 * paging state: refresh sets it to 1, load-more increments it, and the list observer replaces or
 * appends depending on it.
 */
package com.dorrovik.mall.ui.me.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.mall.entity.data.OrderTab;
import com.dorrovik.mall.ui.HomeOrderFragment;
import com.dorrovik.mall.ui.me.viewholder.GroupBuyOrderListViewHolder;
import com.dorrovik.mall.ui.me.viewholder.OrderListViewHolder;
import com.dorrovik.mall.ui.me.vm.OrderViewModel;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.MmkvUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderFragment extends BaseFragment<OrderViewModel> {
    private static JoinPoint.StaticPart staticPart0 = null;
    /**
     * Bundle keys written by newInstance and read back by getInstanceBundle; both sides use these
     * constants, so renaming one keeps them in step.
     */
    static final String tabKey = "fragment_tab_key";
    static final String tabTypeKey = "fragment_tab_type";

    static {
        initJoinPoints();
    }

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_none)
    LinearLayout mLayoutNone;

    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;

    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Tab this fragment lists; read by showTip, onCreateViewHolder, getOrderList and the ORDER
     * handler, so it must be set from the arguments before any of them runs.
     */
    OrderTab mOrderTab;

    /**
     * Ordinal of the tab to load at creation; only the fragment whose own tab ordinal equals it
     * fetches at once.
     */
    private int type;

    /**
     * Backing list for the adapter; the list observer clears or appends to it in place and then
     * notifies the adapter.
     */
    List<Order> mList = new ArrayList<>();
    RecyclerViewAdapter adapter;

    @Override
    public int getLayoutResID() {
        return R.layout.order_fragment;
    }

    @Override
    public void initView(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerViewAdapter<RecyclerViewHolder<Order>, Order>(mList) {
            @Override
            public int getItemViewType(int position) {
                // Orders of type 1 get view type 1; any other type, including missing values
                // mapped to other numbers, gets view type 2.
                return (mList.get(position).getType() == 1) ? 1 : 2;
            }

            @Override
            public RecyclerViewHolder<Order> onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 1) {
                    OrderListViewHolder orderListViewHolder = new OrderListViewHolder(parent);
                    // Only normal order rows receive the tab; group-buy rows do not.
                    orderListViewHolder.setType(mOrderTab);
                    return orderListViewHolder;
                }
                return new GroupBuyOrderListViewHolder(parent);
            }
        };
        mRecyclerView.setAdapter(adapter);
        // The stored flag defaults to true when never written, which picks ic_no_order; a stored
        // false picks ic_no_order_new_year.
        if (MmkvUtil.getBoolean("show_new_year_icon", true)) {
            iv_nodata.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_order));
        } else {
            iv_nodata.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_order_new_year));
        }

        // A group-buy payment success is turned into an ORDER_REFRESH post with an empty string as
        // payload.
        LiveEventBus.get("event_gb_pay_success").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
            }
        });
        LiveDataBus.get().with("refresh_foreground", Activity.class).observe(OrderFragment.this, new Observer<Activity>() {
            @Override
            public void onChanged(Activity activity) {
                // A refresh is posted only when the foreground activity is MainActivity and its
                // current tab fragment is a HomeOrderFragment; anything else is ignored.
                if (activity instanceof MainActivity) {
                    if (((MainActivity) activity).getTabLayout().getCurrentFragment() instanceof HomeOrderFragment) {
                        LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                    }
                }
            }
        });
        mViewModel.readOrder();
    }

    public static OrderFragment newInstance(OrderTab tab, int  type) {
        // The tab must be Serializable to go into the Bundle; type is the ordinal that decides
        // which fragment loads first.
        OrderFragment orderFragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putSerializable(tabKey, tab);
        args.putInt(tabTypeKey, type);
        orderFragment.setArguments(args);
        return orderFragment;
    }

    @Override
    public void getInstanceBundle(Bundle bundle) {
        super.getInstanceBundle(bundle);
        // A missing tab entry leaves mOrderTab null, and the ordinal calls below would then throw
        // NullPointerException.
        this.mOrderTab = (OrderTab) bundle.getSerializable(tabKey);
        this.type = bundle.getInt(tabTypeKey);
        showTip();
        // The observer dereferences adapter and refreshlayout, so initView must have built the
        // adapter before the first list arrives.
        mViewModel.getLiveData().observe(getViewLifecycleOwner(),list->{
            // Page 1 replaces the list and sets the empty layout from this result alone. Later
            // pages append and leave the empty layout as it was.
            if(mViewModel.pageNum==1){
                mList.clear();

                mLayoutNone.setVisibility(list==null||list.size()==0?View.VISIBLE:View.GONE);
                if (list != null) {
                    mList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }else {
                if (list != null) {
                    mList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
            // A short page ends paging: if pageSize were 10, a page of 4 calls
            // finishLoadMoreWithNoMoreData, which disables load-more. A full page of 10 calls
            // finishLoadMore and keeps it enabled. A null list counts as short.
            if (list == null || list.size() < getViewModel().pageSize) {
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMoreWithNoMoreData();
            }else {
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
            }

        });
        // Pull-to-refresh resets to the first page, so the observer replaces the list instead of
        // appending.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.pageNum=1;
                getOrderList();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is incremented before the request, so the view model fetches the next
                // page and the observer appends it.
                mViewModel.pageNum++;
                getOrderList();
            }
        });
        LiveDataBus.get().with("ORDER", int.class).observe(OrderFragment.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the fragment whose tab ordinal equals the posted value reloads.
                // resetNoMoreData re-enables load-more after an earlier short page ended it.
                if (mOrderTab.ordinal() == (int)integer) {
                    mViewModel.pageNum=1;
                    refreshlayout.resetNoMoreData();
                    // Values 0 to 4 each call their own loader; any other value resets paging but
                    // requests nothing.
                    switch (integer) {
                        case 0:
                            mViewModel.getAllOrderList();
                            break;
                        case 1:
                            mViewModel.getPendingList();
                            break;
                        case 2:
                            mViewModel.getTobeReceivedList();
                            break;
                        case 3:
                            mViewModel.getToBeUseList();
                            break;
                        case 4:
                            mViewModel.getToBeCommentList();
                            break;
                    }
                }
            }
        });
        // Example: with type 2, only the fragment whose tab has ordinal 2 requests its list now;
        // the others wait for a refresh or an ORDER event.
        if(mOrderTab.ordinal()==this.type){
            getOrderList();
        }
    }

    private void getOrderList() {
        // PENDING_ORDER, TO_BE_RECEIVED, TO_BE_COMMENT and TO_BE_USE have their own loaders; every
        // other constant loads all orders.
        switch (mOrderTab) {
            case PENDING_ORDER:
                mViewModel.getPendingList();
                break;
            case TO_BE_RECEIVED:
                mViewModel.getTobeReceivedList();
                break;
            case TO_BE_COMMENT:
                mViewModel.getToBeCommentList();
                break;
            case TO_BE_USE:
                mViewModel.getToBeUseList();
                break;
            default:
                mViewModel.getAllOrderList();
                break;
        }
    }

    private void showTip() {
        try {
            // The tip appears only on the tab with ordinal 4, and only while the stored flag is
            // true, which is also its default when never written.
            if (mOrderTab.ordinal() == 4) {
                if (MmkvUtil.getBoolean("waitCommentOrderTip", true)) {
                    rl_tip.setVisibility(View.VISIBLE);
                    ImageView closeView = this.iv_close;
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Closing hides the tip and stores false, so later calls to showTip
                            // leave it hidden.
                            rl_tip.setVisibility(View.GONE);
                            MmkvUtil.put("waitCommentOrderTip", false);
                        }
                    };
                    // The listener is registered through the tracking aspect
                    JoinPoint joinPoint = Factory.makeJP(staticPart0, this, closeView, listener);
                    AopAspect.aspectOf().setOnClickListenerAround(new OrderClickClosure(new Object[]{this, closeView, listener, joinPoint}).linkClosureAndJoinPoint(4112), listener);
                }

            }
        } catch (Throwable thrown) {
            // Rethrows anything from the tip setup or the aspect unchanged; sneakyThrow never
            // returns, so this throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Performs the actual registration when the closure runs; the fragment and join point are
     * accepted but not used here.
     */
    static final void setOnClickListener_aroundBody0(OrderFragment fragment, ImageView view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Runs from the static initializer, so staticPart0 is set before showTip can use it.
     */
    private static void initJoinPoints() {
        // Built once per class load and shared by every instance's showTip call.
        Factory factory = new Factory("OrderFragment.java", OrderFragment.class);
        staticPart0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 248);
    }

}
