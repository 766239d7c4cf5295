/*
 * Shows a list of saved common sentences and lets the user add one. onCreateView inflates the
 * layout, registers the add button's listener through AopAspect's around hook using a
 * CommonFragment$AjcClosure1, starts the load request, and then builds the RecyclerView adapter
 * over mData. mData is the single list shared by the adapter and both network callbacks: a load
 * replaces its contents, and a successful save appends the new sentence, each followed by
 * notifyDataSetChanged. For one specific merchant package name, both requests send the stored
 * userType as storeType; for other packages they send null.
 */
package com.hyphenate.easeui.modules;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.CommonAdapter;
import com.hyphenate.easeui.http.HttpMethods;
import com.hyphenate.easeui.modules.dialog.AddSentenceDialog;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.MmkvUtil;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommonFragment extends Fragment {
    /**
     * Built once in the static initializer and reused to create a fresh join point on every
     * onCreateView.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    private RecyclerView recycle;
    private CommonAdapter commonAdapter;
    private List<String> mData = new ArrayList<>();
    /**
     * 0 when the app language is "zh", otherwise 1, and sent as languageType with the load
     * request.
     */
    private int languageType = 0;
    private TextView tv_add_common;
    /**
     * A single dialog is created with the fragment and reused for every add click.
     */
    AddSentenceDialog addSentenceDialog = new AddSentenceDialog();
    /**
     * This is copied into the adapter only in onCreateView, so it must be set before the view is
     * created; later calls to the setter do not reach an existing adapter.
     */
    private CommonAdapter.CommonIetmOnClick commonIetmOnClick;

    static {
        // Runs once per class load, before any instance exists, so staticPart0 is ready when
        // onCreateView calls makeJP.
        initJoinPoints();
    }

    // Join point describing the TextView.setOnClickListener call handed to AopAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("CommonFragment.java", CommonFragment.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 48);
    }

    public CommonAdapter.CommonIetmOnClick getCommonIetmOnClick() {
        return commonIetmOnClick;
    }


    public void setCommonIetmOnClick(CommonAdapter.CommonIetmOnClick commonIetmOnClick) {
        this.commonIetmOnClick = commonIetmOnClick;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            View inflate = inflater.inflate(R.layout.fragment_common, container, false);
            tv_add_common = inflate.findViewById(R.id.tv_add_common);
            View.OnClickListener addListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replaces the dialog's save listener on each click, so the most recent
                    // listener is the one called.
                    addSentenceDialog.setOnSaveOnclickListener(new AddSentenceDialog.onSaveOnclickListener() {
                        @Override
                        public void onSave(String content) {
                            // Stays null unless the package name matches, in which case the stored
                            // userType (default 1) is used.
                            Integer storeType = null;
                            if (getContext().getPackageName().equals("com.dorrovik.merchant.android")){
                                storeType = MmkvUtil.getInt("userType",1);
                            }
                            HttpMethods.getInstance().addCommonSentence(content,storeType, new ZSubscriber<Object>() {
                                @Override
                                public void accept(Object result) throws Throwable {
                                    // The list grows and the dialog closes only after the server
                                    // accepts the save. On failure onError just delegates to
                                    // ZSubscriber, so the dialog stays open with the text still
                                    // entered.
                                    mData.add(content);
                                    addSentenceDialog.dismiss();
                                    Toast.makeText(getActivity(), R.string.save_success, Toast.LENGTH_LONG).show();
                                    commonAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });

                        }
                    });
                    addSentenceDialog.show(getChildFragmentManager(),"addsentence");
                }
            };
            // the listener is set through the AopAspect click hook
            JoinPoint point = Factory.makeJP(staticPart0, this, tv_add_common, addListener);
            // The order matters: CommonFragment$AjcClosure1.run reads index 0 as the fragment, 1
            // as the TextView, 2 as the listener and 3 as the join point.
            Object[] args = {this, tv_add_common, addListener, point};
            // The listener is attached to tv_add_common by setOnClickListener_aroundBody0 when the
            // closure runs; addListener is also passed to the hook directly.
            AopAspect.aspectOf().setOnClickListenerAround(new CommonFragment$AjcClosure1(args).linkClosureAndJoinPoint(4112), addListener);

            // Only an exact "zh" selects 0; any other value, such as "zh-CN" or "en", selects 1.
            String appLanguage = BaseApplication.getInstance().getAppLanguage(getContext());
            if (appLanguage.equals("zh")) {
                languageType = 0;
            } else {
                languageType = 1;
            }
            Integer storeType = null;
            if (getContext().getPackageName().equals("com.dorrovik.merchant.android")){
                storeType = MmkvUtil.getInt("userType",1);
            }
            HttpMethods.getInstance().commonSentence(languageType, storeType, new ZSubscriber<List<String>>() {
                @Override
                public void accept(List<String> strings) throws Throwable {
                    // mData is the list the adapter displays, so replacing its contents and
                    // notifying refreshes the view.
                    mData.clear();
                    mData.addAll(strings);
                    commonAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Log.i("TAG", "onError:--------------------------" + e);
                }
            });

            recycle = inflate.findViewById(R.id.recycle);
            commonAdapter = new CommonAdapter(getActivity(), mData);
            // Hands the current item-click callback to the adapter; this is the only place it is
            // passed on.
            commonAdapter.setCommonIetmOnClick(commonIetmOnClick);
            recycle.setLayoutManager(new LinearLayoutManager(getActivity()));

            recycle.setAdapter(commonAdapter);
            return inflate;
        } catch (Throwable throwable) {
            // Any throwable, checked or unchecked, leaves unchanged through rethrow; this outer
            // throw is never reached because rethrow always throws.
            throw rethrow(throwable);
        }
    }

    /**
     * Performs the actual registration; the fragment and join point arguments are not used.
     */
    static final void setOnClickListener_aroundBody0(CommonFragment fragment, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave without a throws clause; the return
        // type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

}
