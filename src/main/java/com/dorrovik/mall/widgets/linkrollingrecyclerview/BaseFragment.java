package com.dorrovik.mall.widgets.linkrollingrecyclerview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment base of the linked category lists. onCreateView runs, in this order: inflate
 * {@link #getLayoutId()}, {@link #getInstanceBundle(Bundle)} with the arguments (when set),
 * {@link #initCustomView(View)}, {@link #initPresenter()} (the presenter is then attached to this
 * view), {@link #initListener()} and {@link #getData()}. The presenter is detached in
 * onDestroyView.
 */
public abstract class BaseFragment<P extends BasePresenter, V> extends Fragment
        implements View.OnClickListener, ViewCallBack<V> {

    /** Page states for {@link #showRightPage(int)}. */
    public static final int PAGE_LOADING = 0;
    public static final int PAGE_CONTENT = 1;
    public static final int PAGE_EMPTY = 2;
    public static final int PAGE_ERROR = 3;

    protected Context mContext;
    protected P mPresenter;
    protected View mRootView;
    private int mCurrentPage = PAGE_CONTENT;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            getInstanceBundle(arguments);
        }
        initCustomView(mRootView);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.add(this);
        }
        initListener();
        getData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.remove();
        }
        super.onDestroyView();
    }

    /**
     * Reads the fragment arguments; called before initCustomView.
     */
    public void getInstanceBundle(Bundle bundle) {
    }

    /**
     * Shows the content for {@link #PAGE_CONTENT} and hides it (keeping its space) for the
     * loading, empty and error states.
     */
    protected void showRightPage(int page) {
        mCurrentPage = page;
        if (mRootView != null) {
            mRootView.setVisibility(page == PAGE_CONTENT ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    protected abstract int getLayoutId();

    protected abstract void initCustomView(View view);

    protected abstract void getData();

    protected abstract void initListener();

    protected abstract P initPresenter();
}
