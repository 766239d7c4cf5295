package com.lanriza.kit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanriza.kit.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base of the kit. onCreateView inflates {@link #getLayoutResID()} and binds it with
 * ButterKnife, creates {@link #mViewModel} from the type argument VM (a plain BaseViewModel for
 * raw subclasses), hands the arguments (if any) to {@link #getInstanceBundle(Bundle)}, then calls
 * {@link #initView(View)}. The binding is released in onDestroyView.
 *
 * @param <VM> the view model of the fragment
 */
public abstract class BaseFragment<VM extends BaseViewModel> extends Fragment {

    protected VM mViewModel;
    private Unbinder mUnbinder;
    /**
     * Whether onFragmentSelected styles the activity's status bar.
     */
    private boolean mImmersionBar = true;

    public abstract int getLayoutResID();

    public abstract void initView(View rootView);

    /**
     * Reads the fragment arguments; called before the view model is created.
     */
    public void getInstanceBundle(Bundle args) {
    }

    /**
     * Status bar colour (colour resource id) applied when the fragment is selected as a tab.
     */
    public int getStatusColor() {
        return R.color.main;
    }

    /**
     * True for dark status bar icons while this fragment is the selected tab.
     */
    public boolean isStatusDark() {
        return false;
    }

    /**
     * Turns off (false) or on the status bar styling of onFragmentSelected, e.g. for pages nested
     * in another fragment.
     */
    public void setImmersionBar(boolean immersionBar) {
        mImmersionBar = immersionBar;
    }

    /**
     * Called by the tab host when this fragment becomes the visible tab; applies the fragment's
     * status bar colour and icon style to the activity (unless turned off by setImmersionBar).
     */
    public void onFragmentSelected() {
        FragmentActivity activity = getActivity();
        if (activity == null || !mImmersionBar) {
            return;
        }
        Window window = activity.getWindow();
        if (getStatusColor() != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, getStatusColor()));
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = isStatusDark() ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Called by the tab host when another tab replaces this one.
     */
    public void onDismissSelected() {
    }

    /**
     * The activity this fragment is attached to (null when detached).
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public VM getViewModel() {
        return mViewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResID(), container, false);
        mUnbinder = ButterKnife.bind(this, root);
        // The view model exists before the arguments are handed over: OrderFragment observes it there.
        mViewModel = createViewModel();
        Bundle args = getArguments();
        if (args != null) {
            getInstanceBundle(args);
        }
        initView(root);
        return root;
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<?> cls = GenericTypes.resolve(getClass(), BaseFragment.class, 0);
        if (cls == null || !BaseViewModel.class.isAssignableFrom(cls)) {
            cls = BaseViewModel.class;
        }
        return (VM) new ViewModelProvider(this).get((Class<? extends BaseViewModel>) cls);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException ignored) {
                // already unbound
            }
            mUnbinder = null;
        }
    }
}
