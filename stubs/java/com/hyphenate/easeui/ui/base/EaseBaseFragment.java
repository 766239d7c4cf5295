// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: base fragment of
// the kit's screens. mContext is the host activity; findViewById looks in the fragment's view.
// getLifecycleActivity() returns the host activity, as the app's fork of the kit calls it.
package com.hyphenate.easeui.ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment base of the kit.
 */
public class EaseBaseFragment extends Fragment {
    /** The host activity, set in onAttach. */
    public Activity mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = requireActivity();
    }

    /** The host activity (null when detached). */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /** A view of this fragment's layout by id, or null before the view exists. */
    protected <T extends View> T findViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }
}
