/*
 * Tab widget pairing a RecyclerView of tabs, laid out as a grid of spanCount columns, with a
 * FrameLayout that hosts one Fragment per tab. Callers register an OnBindFragmentCallBack and then
 * call setData, which builds the per-position fragments and fills the adapter. A tab click updates
 * mSelectedPosition and posts MSG_TAG; the handler then runs changeFragment, which adds or shows
 * the target and hides the others, and posts MSG_SELECTED to notify BaseFragment instances and the
 * callback. The adapter, the handler and the public getters all share mSelectedPosition,
 * mLastSelectedPosition, mCurrentFragment and mFragmentArray.
 */
package com.dorrovik.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.android.R;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.utils.ClickUtils;
import com.lanriza.kit.utils.Logger;
import com.ttpai.track.AopAspect;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ITabLayout extends FrameLayout {
    public RecyclerView mRecyclerView;
    public FrameLayout mFrameLayout;
    RecyclerAdapter mRecyclerAdapter;
    OnBindFragmentCallBack mOnBindFragmentCallBack;
    /**
     * spanCount comes from the spanCount attribute and defaults to 4. When no temp_layout is
     * given, type chooses view_tablayout for 0 and view_hori_tablayout for any other value.
     */
    int spanCount;
    int type;

    /**
     * A value of -1 means nothing is selected. mLastSelectedPosition changes only while
     * MSG_SELECTED is handled, so between a click and that message the two values differ.
     */
    int mSelectedPosition = -1;
    int mLastSelectedPosition = -1;

    Fragment mCurrentFragment;
    /**
     * Keyed by adapter position. A position whose isBindGroupFragment is false gets no entry, so
     * get() returns null for it.
     */
    SparseArray<Fragment> mFragmentArray = new SparseArray<>();

    final int MSG_TAG = 0;
    final int MSG_SELECTED = 1;

    /**
     * Delay in milliseconds before a switch to a fragment that is not a BaseFragment; BaseFragment
     * targets are sent with a delay of 0.
     */
    long MSG_DELAY_TIME = 250;
    /**
     * fragment展示，更换 延时
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TAG:
                    // Reads mSelectedPosition when the message is delivered, not when it was sent.
                    // Senders remove any pending MSG_TAG first, so several quick clicks lead to
                    // one switch, to the last selection.
                    if (mFragmentArray.get(mSelectedPosition) != null) {
                        changeFragment(mFragmentArray.get(mSelectedPosition));
                    }
                    break;
                case MSG_SELECTED:
                    // Order matters: the previous fragment gets onDismissSelected before the new
                    // one gets onFragmentSelected. For example, going from tab 1 to tab 3
                    // dismisses 1, selects 3, calls the callback with (3, 1), and leaves
                    // mLastSelectedPosition at 3.
                    if (mLastSelectedPosition >= 0) {
                        if (mFragmentArray.get(mLastSelectedPosition) instanceof BaseFragment) {
                            ((BaseFragment) mFragmentArray.get(mLastSelectedPosition)).onDismissSelected();
                        }
                    }
                    if (mFragmentArray.get(mSelectedPosition) instanceof BaseFragment) {
                        ((BaseFragment) mFragmentArray.get(mSelectedPosition)).onFragmentSelected();
                    }

                    // The callback must be set by now, since it is called without a null check.
                    mOnBindFragmentCallBack.onFragmentSelected(mSelectedPosition, mLastSelectedPosition);
                    mLastSelectedPosition = mSelectedPosition;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Supplies the fragments and tab holders. Only bindFragment and createHolder have no default.
     */
    public interface OnBindFragmentCallBack {
        Fragment bindFragment(int position);

        <T extends ITabHolder> T createHolder(ViewGroup parent, int viewType);

        /**
         * The value returned here is passed to createHolder and onBindHolder as viewType.
         */
        default int getItemViewType(int position, int itemCount) {
            return 0;
        }

        default void onBindHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {

        }

        /**
         * 判断该item 是否需要绑定fragment
         */
        default boolean isBindGroupFragment(int position) {
            // Returning false means setData creates no fragment for this position, and selecting
            // the tab leaves the shown fragment in place.
            return true;
        }

        /**
         * item 选择之前回调
         *
         * @return true 如果自己处理了选择事件 返回true
         */
        default boolean onTabSelectedBefore(View view, int position) {
            // Returning true stops the selection: mSelectedPosition and the holder states stay as
            // they were.
            return false;
        }

        /**
         * Called when the already selected tab is clicked again, and only if that tab is position
         * 0.
         */
        default void onScrollToTop(View view, int position) {

        }

        /**
         * fragment 展示调用，延时时间 MSG_DELAY_TIME
         *
         * @param newFragmentPosition  新位置
         * @param lastFragmentPosition 上一个位置
         */
        default void onFragmentSelected(int newFragmentPosition, int lastFragmentPosition) {

        }
    }

    public void setOnBindFragmentCallBack(OnBindFragmentCallBack callBack) {
        mOnBindFragmentCallBack = callBack;
    }

    public Fragment mParentFragment;

    /**
     * Created empty in the constructor and exposed by getTabHolderMap. setMainItemClick reads its
     * selection targets from this map rather than from the RecyclerView's children.
     */
    private ConcurrentHashMap<Integer, RecyclerView.ViewHolder> tabHolderMap;

    public ConcurrentHashMap<Integer, RecyclerView.ViewHolder> getTabHolderMap() {
        return tabHolderMap;
    }


    public Fragment getmParentFragment() {
        return mParentFragment;
    }

    public void setmParentFragment(Fragment mParentFragment) {
        this.mParentFragment = mParentFragment;
    }


    /**
     * Returns null while nothing is selected (-1) or when the selected position has no fragment.
     */
    public Fragment getSelectedFragment() {
        return mFragmentArray.get(mSelectedPosition);
    }

    public ITabLayout(Context context) {
        this(context, null);

    }


    public ITabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * An optional layout override. It must contain a RecyclerView with id list and a FrameLayout
     * as a direct child to host fragments.
     */
    int tempLayout;

    public ITabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ITabLayout);
        spanCount = typedArray.getInteger(R.styleable.ITabLayout_spanCount, 4);
        type = typedArray.getInteger(R.styleable.ITabLayout_layoutType, 0);
        tempLayout = typedArray.getResourceId(R.styleable.ITabLayout_temp_layout, 0);
        typedArray.recycle();


        LayoutInflater layoutInflater = LayoutInflater.from(context);

        int layoutId = tempLayout;
        if (layoutId == 0) {
            if (type == 0)
                layoutId = R.layout.view_tablayout;
            else layoutId = R.layout.view_hori_tablayout;
        }
        // Inflating with this view as root attaches the layout's views as direct children, which
        // the FrameLayout search below relies on.
        layoutInflater.inflate(layoutId, this);

        mRecyclerView = findViewById(R.id.list);
        mRecyclerAdapter = new RecyclerAdapter();

        // With stable ids on, getItemId returns the position, so an item's id equals its position.
        mRecyclerAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));

        tabHolderMap = new ConcurrentHashMap<>();

        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // Item additions animate over 1000 ms.
        defaultItemAnimator.setAddDuration(1000);
        mRecyclerView.setItemAnimator(defaultItemAnimator);


        // The first direct FrameLayout child becomes the fragment container. If there is none,
        // mFrameLayout stays null and click handling skips fragment switching.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FrameLayout) {
                mFrameLayout = (FrameLayout) getChildAt(i);
                break;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending messages so that no fragment transaction or selection callback runs after
        // the view leaves the window.
        removeHandlerMsg();
    }

    /**
     * A non-static inner class, so it reads this layout's selection fields, handler and callback
     * directly.
     */
    public class RecyclerAdapter extends RecyclerView.Adapter<ITabHolder> {
        /**
         * Describes the View.setOnClickListener call site. onBindViewHolder uses it to build the
         * JoinPoint passed to AopAspect.
         */
        private static JoinPoint.StaticPart setOnClickListenerStaticPart = null;

        /**
         * Raw list of tab data; each element is handed to its holder and to the callback in
         * onBindViewHolder.
         */
        List list = new ArrayList();

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("ITabLayout.java", RecyclerAdapter.class);
            setOnClickListenerStaticPart = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                            "android.view.View$OnClickListener", "l", "", "void"), 490);
        }

        public List getList() {
            return list;
        }

        /**
         * A null list is ignored and the current one kept. The caller's list is stored as is, so
         * later changes to it appear after the next notify.
         */
        public void setPlayList(List list) {
            if (list != null) {
                this.list = list;
                notifyDataSetChanged();
            }
        }


        /**
         * The position comes from the clicked child view. A repeat click on the selected tab only
         * triggers onScrollToTop for position 0, and onTabSelectedBefore can veto the change.
         * Otherwise the switch is scheduled, the previous holder is cleared, and the new holder is
         * marked selected and receives onClick.
         */
        public void setItemClick(RecyclerView parent, View view) {
            int position = parent.getChildAdapterPosition(view);

            if (mSelectedPosition == position) {
                if (mSelectedPosition == 0) mOnBindFragmentCallBack.onScrollToTop(view, position);
                return;
            } else if (mOnBindFragmentCallBack.onTabSelectedBefore(view, position)) return;
            mSelectedPosition = position;

            ITabHolder holder = (ITabHolder) parent.findContainingViewHolder(view);

            // Switches only when a container exists, the tab binds a fragment, and that fragment
            // is not already shown. Removing the pending MSG_TAG keeps only the latest click's
            // switch.
            if (mFrameLayout != null && mOnBindFragmentCallBack.isBindGroupFragment(position) && mCurrentFragment != mFragmentArray.get(position)) {
                if (handler.hasMessages(MSG_TAG)) {
                    handler.removeMessages(MSG_TAG);
                }
                handler.sendMessageDelayed(handler.obtainMessage(MSG_TAG), mFragmentArray.get(position) instanceof BaseFragment ? 0 : MSG_DELAY_TIME);
            }

            if (mLastSelectedPosition >= 0) {
                // mLastSelectedPosition is updated only after MSG_SELECTED. If the previous tab is
                // off screen, the holder is null and onBindViewHolder resets its state when it is
                // rebound.
                ITabHolder holder1 = (ITabHolder) parent.findViewHolderForAdapterPosition(mLastSelectedPosition);
                if (holder1 != null && holder1.itemView != null) {
                    holder1.itemView.setSelected(false);
                    holder1.unSelected();
                }
            }

            if (holder != null) {
                view.setSelected(true);
                holder.selected();
                holder.onClick(view);
            }
        }

        /**
         * Same flow as setItemClick, but the target holder is found in tabHolderMap. Every stored
         * holder is cleared, the target is selected, and notifyDataSetChanged makes bound holders
         * re-apply state from mSelectedPosition. Any exception, such as a ClassCastException from
         * a map value that is not an ITabHolder, is printed and ends the call.
         */
        public void setMainItemClick(ConcurrentHashMap<Integer, RecyclerView.ViewHolder> tabHolderMap, int position) {

            try {
                if (mSelectedPosition == position || tabHolderMap.get(position) == null) {
                    if (mSelectedPosition == 0)
                        mOnBindFragmentCallBack.onScrollToTop(tabHolderMap.get(position).itemView, position);
                    return;
                } else if (mOnBindFragmentCallBack.onTabSelectedBefore(tabHolderMap.get(position).itemView, position))
                    return;
                mSelectedPosition = position;
                if (mFrameLayout != null && mOnBindFragmentCallBack.isBindGroupFragment(position) && mCurrentFragment != mFragmentArray.get(position)) {
                    if (handler.hasMessages(MSG_TAG)) {
                        handler.removeMessages(MSG_TAG);
                    }
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_TAG), mFragmentArray.get(position) instanceof BaseFragment ? 0 : MSG_DELAY_TIME);
                }

                // The iterator of a ConcurrentHashMap is weakly consistent, so puts from other
                // threads during this loop do not throw.
                Iterator iterator = tabHolderMap.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ITabHolder holder = (ITabHolder) entry.getValue();
                    holder.itemView.setSelected(false);
                    holder.unSelected();
                }

                if (tabHolderMap.get(position) != null) {
                    tabHolderMap.get(position).itemView.setSelected(true);
                    ((ITabHolder) tabHolderMap.get(position)).selected();
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        /**
         * Observable.timer waits 100 ms on RxJava's computation scheduler. Its completion then
         * posts setMainItemClick to mFrameLayout, so the selection runs on the UI thread's queue.
         * Errors are ignored.
         */
        public void setMainItemClick2(ConcurrentHashMap<Integer, RecyclerView.ViewHolder> tabHolderMap, int position) {

            Observable.timer(100, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Long aLong) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    mFrameLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            setMainItemClick(tabHolderMap, position);
                        }
                    });

                }
            });
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);

        }

        @Override
        public void onViewAttachedToWindow(@NonNull ITabHolder holder) {
            super.onViewAttachedToWindow(holder);
            holder.onViewAttachedToWindow();
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ITabHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.onViewDetachedFromWindow();
        }

        @NonNull
        @Override
        public ITabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Holders come entirely from the callback. getItemCount returns 0 until the callback
            // is set, so this never runs without one.
            return mOnBindFragmentCallBack.createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ITabHolder holder, int position) {


            // Selection state is derived from mSelectedPosition on every bind, so a recycled
            // holder does not keep the selected state of its previous position.
            if (position == mSelectedPosition) {
                holder.itemView.setSelected(true);
                holder.selected();

            } else {
                holder.itemView.setSelected(false);
                holder.unSelected();
            }

            holder.setIndex(position);
            holder.setData(list.get(position));
            // The holder's own bind hook runs before the callback's onBindHolder, and both receive
            // the same element from the list.
            holder.onBindHolder(position, getItemViewType(position), list.get(position));

            mOnBindFragmentCallBack.onBindHolder(holder, position, getItemViewType(position), list.get(position));
            View itemView = holder.itemView;
            // Uses the position captured at bind time. A click goes through setMainItemClick only
            // when ClickUtils.isFastClick() returns true.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ClickUtils.isFastClick()) {
                        if (tabHolderMap != null)
                            setMainItemClick(getTabLayout().tabHolderMap, position);
                    }

                }
            };
            // The click listener is set through the tracking aspect
            JoinPoint joinPoint = Factory.makeJP(setOnClickListenerStaticPart, this, itemView, listener);
            // The listener is registered through AopAspect's around advice. The advice gets a
            // SetOnClickListenerClosure whose run calls setOnClickListenerBody. Any Throwable,
            // including a checked one, is rethrown unchanged.
            try {
                AopAspect.aspectOf().setOnClickListenerAround(
                        new SetOnClickListenerClosure(new Object[]{this, itemView, listener, joinPoint})
                                .linkClosureAndJoinPoint(4112), listener);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * Original setOnClickListener call, run by the tracking aspect.
         */
        static final void setOnClickListenerBody(RecyclerAdapter adapter, View view,
                View.OnClickListener listener, JoinPoint joinPoint) {
            // Reached only through SetOnClickListenerClosure.run.
            view.setOnClickListener(listener);
        }

        @Override
        public int getItemCount() {
            // Reports zero items until a callback is set, so no holders are created without it.
            if (mOnBindFragmentCallBack == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (mOnBindFragmentCallBack != null)
                return mOnBindFragmentCallBack.getItemViewType(position, list.size());
            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private final ITabLayout getTabLayout() {
            return ITabLayout.this;
        }
    }

    /**
     * Selects the tab at position through setMainItemClick. The RecyclerView's scroll position is
     * not changed here.
     */
    public void scrollToPosition(int position) {
        mRecyclerAdapter.setMainItemClick(tabHolderMap, position);
    }

    public int getTabCount() {
        // Counts fragments added to the container by changeFragment, not list items; setData does
        // not reset it.
        return addCount;
    }

    public View getRecyclerFocusChild() {
        return mRecyclerView.getFocusedChild();
    }

    public void setRecyclerLayoutRequestFocus() {
        mRecyclerView.requestFocusFromTouch();
    }

    public Object getAdapterItemObject(int position) {
        // List.get throws IndexOutOfBoundsException when position is outside the adapter's list.
        return getAdapter().getList().get(position);
    }

    public RecyclerAdapter getAdapter() {
        return mRecyclerAdapter;
    }

    public SparseArray getFragmentList() {
        return mFragmentArray;
    }

    /**
     * Finds the shown fragment by identity and returns its key. If none matches, it falls back to
     * mSelectedPosition, which may be -1.
     */
    public int getCurrentItem() {
        for (int i = 0; i < mFragmentArray.size(); i++) {
            if (mCurrentFragment == mFragmentArray.valueAt(i)) {
                return mFragmentArray.keyAt(i);
            }
        }
        return mSelectedPosition;
    }

    public Fragment getCurrentFragment() {

        return mCurrentFragment;
    }

    public RecyclerView.ViewHolder findViewHolderForAdapterPosition(int position) {
        return mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Ignored unless data is non-empty, group_position >= 0 and a callback is set. For example,
     * with 3 items, group_position 1 and isBindGroupFragment false for 2, the array holds keys 0
     * and 1 and the queued MSG_TAG shows fragment 1.
     */
    public void setData(List data, int group_position) {
        if (!data.isEmpty() && group_position >= 0 && mOnBindFragmentCallBack != null) {
            mSelectedPosition = group_position;

            // Fragments from earlier data are removed through a transaction, then the container's
            // child views are cleared.
            if (mFragmentArray.size() > 0) {
                // The same manager choice as in changeFragment: the parent fragment's child
                // manager when set, otherwise the activity's, which requires the context to be an
                // AppCompatActivity.
                FragmentManager fragmentManager = mParentFragment != null
                        ? mParentFragment.getChildFragmentManager()
                        : ((AppCompatActivity) getContext()).getSupportFragmentManager();
                FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
                for (int i = 0; i < mFragmentArray.size(); i++) {
                    Fragment old = mFragmentArray.valueAt(i);
                    if (old != null && old.isAdded()) {
                        removeTransaction.remove(old);
                    }
                }
                // All old fragments go in one transaction. commitAllowingStateLoss does not throw
                // if the state has already been saved.
                removeTransaction.commitAllowingStateLoss();
            }
            mFrameLayout.removeAllViews();
            if (mFragmentArray.size() > 0) {
                mFragmentArray.clear();
            }

            for (int i = 0; i < data.size(); i++) {
                Logger.d("i===" + i);
                if (mOnBindFragmentCallBack.isBindGroupFragment(i)) {
                    mFragmentArray.put(i, mOnBindFragmentCallBack.bindFragment(i));
                }
            }
            mRecyclerAdapter.setPlayList(data);
            mRecyclerAdapter.notifyDataSetChanged();
            // Even with a delay of 0, the switch runs after this call returns, once the adapter
            // holds the new list.
            handler.sendMessageDelayed(handler.obtainMessage(MSG_TAG), 0);
        }
    }

    /**
     * 设置item 选择切换 延时时间
     */
    public void setMsgDelayTime(long MSG_DELAY_TIME) {
        // Read at each click, so a new value applies to the next switch; BaseFragment targets
        // still use 0.
        this.MSG_DELAY_TIME = MSG_DELAY_TIME;
    }

    int addCount;

    /**
     * Does nothing once the activity is finishing or destroyed, so no transaction is committed on
     * it. Otherwise one transaction hides every visible fragment and then adds or shows value in
     * mFrameLayout. A fresh MSG_SELECTED replaces any pending one.
     */
    synchronized void changeFragment(Fragment value) {
        if (((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
            return;
        }
        if (mCurrentFragment != value) {
            mCurrentFragment = value;
        }

        // Fetched from the activity first and replaced by the parent fragment's child manager when
        // one is set. Either way, the context must be an AppCompatActivity.
        FragmentManager fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();

        if (mParentFragment != null) {
            fragmentManager = mParentFragment.getChildFragmentManager();
        }

        FragmentTransaction mTransaction = fragmentManager.beginTransaction();

        if (!value.isAdded()) {
            hidenFragment(mTransaction);
            // Adding by container id requires mFrameLayout to have an id.
            mTransaction.add(mFrameLayout.getId(), value).commitAllowingStateLoss();
            addCount++;
        } else {
            hidenFragment(mTransaction);
            mTransaction.show(value).commitAllowingStateLoss();
        }
        if (handler.hasMessages(MSG_SELECTED)) {
            handler.removeMessages(MSG_SELECTED);
        }
        handler.sendMessageDelayed(handler.obtainMessage(MSG_SELECTED), 0);
    }

    /**
     * Hides each fragment in the array that is currently visible. An exception, such as one from a
     * null entry, is printed and ends the loop, so the remaining fragments are not hidden.
     */
    void hidenFragment(FragmentTransaction transaction) {
        try {
            for (int i = 0; i < mFragmentArray.size(); i++) {
                if (mFragmentArray.valueAt(i).isVisible()) {
                    transaction.hide(mFragmentArray.valueAt(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Also called on detach. Public so that hosts can cancel pending switches and selection
     * callbacks.
     */
    public void removeHandlerMsg() {
        if (handler.hasMessages(MSG_TAG)) {
            handler.removeMessages(MSG_TAG);
        }
        if (handler.hasMessages(MSG_SELECTED)) {
            handler.removeMessages(MSG_SELECTED);
        }
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        // A new GridLayoutManager replaces the old one; the attribute's value, default 4, only
        // applies at construction.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), this.spanCount));
    }
}
