/*
 * Compound view with two area-code selectors: a country code shown in tvFirst and a sub-area code
 * shown in tvSecond. On creation it inflates its layout, wires the clicks, observes the view model
 * and requests the code list over HTTP. Every response lands in areaCodeData, which all later
 * lookups read. Clicking the first selector launches SelectAreaCodeActivity, and its result feeds
 * setCountryCode. Clicking the second asks the view model for prefixes; their arrival rebuilds the
 * choice lists through initCode and opens a picker dialog. Listener setup and the dialog show and
 * dismiss calls go through AopAspect with closures, so the tracking aspect sees each call.
 */
package com.dorrovik.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dorrovik.android.R;
import com.dorrovik.android.dialog.AreaCountryCodeDialog;
import com.dorrovik.android.dialog.AreaPhoneCodeDialog;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.android.ui.SelectAreaCodeActivity;
import com.dorrovik.android.vm.AreaCodeViewModel;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeui.http.HttpMethods;
import com.lanriza.kit.bean.AreaCodeData;
import com.lanriza.kit.bean.AreaCodeDataNew;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.MmkvUtil;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The hosting Context must be a LifecycleOwner and an ActivityResultCaller, and also a
 * FragmentActivity for getPhonePrefix, because the code casts getContext() to these types and
 * would throw ClassCastException otherwise.
 */
public class AreaCodeView extends FrameLayout {

    LinearLayout firstCodeLayout;
    LinearLayout secondCodeLayout;
    TextView tvFirst;
    TextView tvSecond;


    public static final String AREA_CODE_SAVE = "AREA_CODE_SAVE";

    /**
     * Country rows rebuilt by initCode; the country dialog's getList returns this same list
     * object, so the list is cleared and refilled rather than replaced.
     */
    private List<AreaCodeDataNew> countyCodeList = new ArrayList<>();

    /**
     * Sub-area rows for selectCountryCode only, rebuilt the same way and handed to the phone
     * dialog.
     */
    private List<AreaCodeDataNew> phoneCodeList = new ArrayList<>();

    /**
     * Latest list from either the HTTP call or a view-model update; a later arrival overwrites an
     * earlier one, and null or empty data means a toast appears instead of a dialog.
     */
    private List<AreaCodeData> areaCodeData;

    /**
     * Country code shown in tvFirst; it stays null until setCountryCode runs, and the HTTP
     * callback relies on that to decide whether to pick a default.
     */
    private String selectCountryCode;

    /**
     * Indexes of the last rows picked in the two dialogs; picking a new country resets the phone
     * index to 0.
     */
    private int selectCountryPosition;
    private int selectPhonePosition;

    private AreaCodeViewModel viewModel;
    private OnViewClickListener onViewClickListener;

    /**
     * Registered once in init; getCountry does nothing while this is null.
     */
    private ActivityResultLauncher<Intent> launcher;

    // Join points reported to the tracking aspect
    private static JoinPoint.StaticPart firstCodeClickPart;
    private static JoinPoint.StaticPart secondCodeClickPart;
    private static JoinPoint.StaticPart showCountryDialogPart;
    private static JoinPoint.StaticPart showPhoneDialogPart;
    private static JoinPoint.StaticPart firstTextClickPart;
    private static JoinPoint.StaticPart secondTextClickPart;

    static {
        initJoinPoints();
    }

    /**
     * Builds, once at class load, the static descriptor for each intercepted call (listener setup
     * on both layouts and both texts, and show on each dialog). Each later makeJP call pairs one
     * of these with the runtime target and arguments.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AreaCodeView.java", AreaCodeView.class);
        firstCodeClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout",
                "android.view.View$OnClickListener", "l", "", "void"), 82);
        secondCodeClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout",
                "android.view.View$OnClickListener", "l", "", "void"), 89);
        showCountryDialogPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.dorrovik.android.dialog.AreaCountryCodeDialog", "", "", "",
                "void"), 213);
        showPhoneDialogPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.dorrovik.android.dialog.AreaPhoneCodeDialog", "", "", "",
                "void"), 241);
        firstTextClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                "android.view.View$OnClickListener", "l", "", "void"), 290);
        secondTextClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                "android.view.View$OnClickListener", "l", "", "void"), 291);
    }

    /**
     * Each constructor delegates to init, so all four forms inflate the layout, wire the listeners
     * and start the area-code request.
     */
    public AreaCodeView(Context context) {
        super(context);
        init();
    }

    public AreaCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AreaCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AreaCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        try {
            // Inflating into this with attach enabled makes the layout a child of this
            // FrameLayout, and the findViewById calls that follow depend on that.
            LayoutInflater.from(getContext()).inflate(R.layout.view_area_code_layout, this);
            firstCodeLayout = findViewById(R.id.firstCode);
            secondCodeLayout = findViewById(R.id.secondCode);
            tvFirst = findViewById(R.id.tvFirstCode);
            tvSecond = findViewById(R.id.tvSecondCode);

            // Listeners are set through the tracking aspect
            LinearLayout firstLayout = firstCodeLayout;
            // The first selector opens the country picker activity, and the second one loads the
            // sub-area prefixes.
            View.OnClickListener firstListener = v -> getCountry();
            JoinPoint firstPoint = Factory.makeJP(firstCodeClickPart, this, firstLayout, firstListener);
            // The aspect's around advice receives a closure holding the view, layout, listener and
            // join point; the listener is attached only when that closure runs
            // setFirstCodeListener.
            AopAspect.aspectOf().setOnClickListenerAround(
                    new AreaCodeView$AjcClosure1(new Object[]{this, firstLayout, firstListener, firstPoint})
                            .linkClosureAndJoinPoint(4112), firstListener);
            LinearLayout secondLayout = secondCodeLayout;
            View.OnClickListener secondListener = v -> getPhonePrefix();
            JoinPoint secondPoint = Factory.makeJP(secondCodeClickPart, this, secondLayout, secondListener);
            AopAspect.aspectOf().setOnClickListenerAround(
                    new AreaCodeView$AjcClosure3(new Object[]{this, secondLayout, secondListener, secondPoint})
                            .linkClosureAndJoinPoint(4112), secondListener);

            if (viewModel == null){
                viewModel = new AreaCodeViewModel();
                // Both observers are bound to the host's lifecycle, so LiveData delivers updates
                // only while the host is active and drops the observers when it is destroyed. A
                // code-list update closes the loading dialog, stores the list and opens the
                // country dialog.
                viewModel.getCodeMutableLiveData().observe((LifecycleOwner) getContext(), new Observer<List<AreaCodeData>>() {
                    @Override
                    public void onChanged(List<AreaCodeData> areaCodeData) {
                        LoadingDialog.dismiss(null);
                        setAreaCodeData(areaCodeData);
                        showCountry();
                    }
                });
                // Response to getPhonePrefix: the prefix list replaces areaCodeData, so initCode
                // then builds both dialog lists from it before the sub-area dialog opens.
                viewModel.getPhonePrefixMutableLiveData().observe((LifecycleOwner) getContext(), new Observer<List<AreaCodeData>>() {
                    @Override
                    public void onChanged(List<AreaCodeData> phonePrefix) {
                        LoadingDialog.dismiss(null);
                        setAreaCodeData(phonePrefix);
                        showPhonePrefix();
                    }
                });
            }
            // androidx requires this registration before the host reaches STARTED, otherwise it
            // throws, so this view must be constructed before the host is started.
            launcher = ((ActivityResultCaller)getContext()).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult o) {
                    Intent data = o.getData();
                    // A cancelled pick, or one that returns no data, leaves the current selection
                    // unchanged.
                    if (o.getResultCode() == Activity.RESULT_OK && data != null){
                        String countryCode = data.getStringExtra("countryCode");
                        setCountryCode(countryCode);
                    }
                }
            });



            // Fetches codes for the stored USER_TYPE, which defaults to 0 when absent. A code
            // chosen before the response arrives is kept; otherwise setCountryCode(null) makes the
            // first country in the new list the default.
            HttpMethods.getInstance().getAreaCode(MmkvUtil.getInt("USER_TYPE", 0), new ZSubscriber<List<AreaCodeData>>() {
                @Override
                public void accept(List<AreaCodeData> areaCodeData) {
                    setAreaCodeData(areaCodeData);
                    if (TextUtils.isEmpty(selectCountryCode)){
                        setCountryCode(null);
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Target of closure 1: it does the real listener assignment once the aspect proceeds.
     */
    static final void setFirstCodeListener(AreaCodeView view, LinearLayout layout,
            View.OnClickListener listener, JoinPoint point){
        layout.setOnClickListener(listener);
    }

    /**
     * Target of closure 3: it assigns the prefix listener to the second layout once the aspect
     * proceeds.
     */
    static final void setSecondCodeListener(AreaCodeView view, LinearLayout layout,
            View.OnClickListener listener, JoinPoint point){
        layout.setOnClickListener(listener);
    }

    /**
     * Public entry point that rebuilds both dialog lists from areaCodeData and the texts currently
     * shown.
     */
    public void getData() {
        initCode();
    }

    /**
     * Stores only the reference; the dialog lists are not rebuilt until initCode runs through
     * getData.
     */
    public void setAreaCodeData(List<AreaCodeData> areaCodeData) {
        this.areaCodeData = areaCodeData;
    }

    private void initCode() {
        // Both lists are cleared first, so with null or empty data the dialogs would get empty
        // lists.
        countyCodeList.clear();
        phoneCodeList.clear();
        if (areaCodeData != null && areaCodeData.size() > 0) {
            for (int i = 0; i < areaCodeData.size(); i++) {
                AreaCodeDataNew acdn = new AreaCodeDataNew();
                acdn.setCode(areaCodeData.get(i).getCode());
                // A row is checked when its code equals the text now in tvFirst; for example, with
                // tvFirst showing "44" only the row coded "44" is checked.
                acdn.setCheck(tvFirst.getText().toString().equals(areaCodeData.get(i).getCode()));
                countyCodeList.add(acdn);
            }
            for (int i = 0; i < areaCodeData.size(); i++) {
                // Only the entry whose code equals selectCountryCode contributes sub-areas, each
                // checked when it equals tvSecond's text; with no match the phone list stays
                // empty.
                if (areaCodeData.get(i).getCode().equals(selectCountryCode)) {
                    for (int j = 0; j < areaCodeData.get(i).getCodeSubAreaList().size(); j++) {
                        AreaCodeDataNew acdn = new AreaCodeDataNew();
                        acdn.setCode(areaCodeData.get(i).getCodeSubAreaList().get(j));
                        acdn.setCheck(tvSecond.getText().toString().equals(areaCodeData.get(i).getCodeSubAreaList().get(j)));
                        phoneCodeList.add(acdn);
                    }
                }
            }
        }
    }

    /**
     * Passes the current code so the picker can mark it; the choice comes back through the
     * launcher callback registered in init.
     */
    public void getCountry() {
        if (launcher != null){
            Intent intent = new Intent(getContext(), SelectAreaCodeActivity.class);
            intent.putExtra("countryCode", tvFirst.getText().toString());
            launcher.launch(intent);
        }
    }

    public void getPhonePrefix() {
        // The loading dialog shown here is dismissed by the phone-prefix observer when the view
        // model's result arrives.
        LoadingDialog.show((FragmentActivity) getContext());
        viewModel.getPhonePrefix();
    }

    public void showCountry() {
        try {
            // Lists are rebuilt before the dialog is created so its check marks match the current
            // texts; onViewClickListener fires even when no data exists and only a toast follows.
            getData();
            if (onViewClickListener != null) {
                onViewClickListener.onViewClick();
            }
            if (areaCodeData != null && areaCodeData.size() > 0) {
                // The anonymous subclass hands the dialog the live countyCodeList rather than a
                // copy.
                AreaCountryCodeDialog area = new AreaCountryCodeDialog(getContext()) {
                    @Override
                    public List<AreaCodeDataNew> getList() {
                        return countyCodeList;
                    }
                };
                area.setOnItemClick(new AreaCountryCodeDialog.OnItemClick() {
                    // Descriptor for the dismiss call, built for each listener instance in its
                    // initializer.
                    private final JoinPoint.StaticPart dismissPart;

                    {
                        Factory factory = new Factory("AreaCodeView.java", getClass());
                        dismissPart = factory.makeSJP("method-call",
                                factory.makeMethodSig("1", "dismiss",
                                "com.dorrovik.android.dialog.AreaCountryCodeDialog", "", "", "", "void"), 209);
                    }

                    @Override
                    public void onItemClick(String code, int position) {
                        try {
                            // A new country makes the old sub-area choice stale, so the phone
                            // index returns to 0 and setCountryCode then shows the new country's
                            // default sub-area.
                            selectCountryPosition = position;
                            selectPhonePosition = 0;
                            setCountryCode(code);
                            JoinPoint dismissPoint = Factory.makeJP(dismissPart, this, area);
                            // The finally block makes the aspect's after advice run even when
                            // dismiss throws, before the outer catch rethrows.
                            try {
                                area.dismiss();
                            } finally {
                                AopAspect.aspectOf().dialogDismissAfter(dismissPoint);
                            }
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    }
                });
                // Showing goes through the around advice; dialog.show() runs only when the closure
                // calls showCountryDialog.
                JoinPoint showPoint = Factory.makeJP(showCountryDialogPart, this, area);
                AopAspect.aspectOf().dialogShowAround(
                        new AreaCodeView$AjcClosure5(new Object[]{this, area, showPoint})
                                .linkClosureAndJoinPoint(4112));
            } else {
                ToastUtils.showToast(R.string.no_area_data);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Target of closure 5, which shows the country dialog when the aspect proceeds.
     */
    static final void showCountryDialog(AreaCodeView view, AreaCountryCodeDialog dialog, JoinPoint point) {
        dialog.show();
    }

    public void showPhonePrefix() {
        try {
            // Same flow as showCountry but with phoneCodeList.
            getData();
            if (onViewClickListener != null) {
                onViewClickListener.onViewClick();
            }
            if (areaCodeData != null && areaCodeData.size() > 0) {
                AreaPhoneCodeDialog areaCodeDialog = new AreaPhoneCodeDialog(getContext()) {
                    @Override
                    public List<AreaCodeDataNew> getList() {
                        return phoneCodeList;
                    }
                };
                areaCodeDialog.setOnItemClick(new AreaPhoneCodeDialog.OnItemClick() {
                    private final JoinPoint.StaticPart dismissPart;

                    {
                        Factory factory = new Factory("AreaCodeView.java", getClass());
                        dismissPart = factory.makeSJP("method-call",
                                factory.makeMethodSig("1", "dismiss", "com.dorrovik.android.dialog.AreaPhoneCodeDialog",
                                "", "", "", "void"), 237);
                    }

                    @Override
                    public void onItemClick(String code, int position) {
                        try {
                            // Picking a row updates only tvSecond and the phone index; the country
                            // stays as it is.
                            selectPhonePosition = position;
                            tvSecond.setText(code);
                            JoinPoint dismissPoint = Factory.makeJP(dismissPart, this, areaCodeDialog);
                            try {
                                areaCodeDialog.dismiss();
                            } finally {
                                AopAspect.aspectOf().dialogDismissAfter(dismissPoint);
                            }
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    }
                });
                JoinPoint showPoint = Factory.makeJP(showPhoneDialogPart, this, areaCodeDialog);
                AopAspect.aspectOf().dialogShowAround(
                        new AreaCodeView$AjcClosure7(new Object[]{this, areaCodeDialog, showPoint})
                                .linkClosureAndJoinPoint(4112));
            } else {
                ToastUtils.showToast(R.string.no_area_data);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Target of closure 7, which shows the phone dialog when the aspect proceeds.
     */
    static final void showPhoneDialog(AreaCodeView view, AreaPhoneCodeDialog dialog, JoinPoint point) {
        dialog.show();
    }

    public TextView getCountryTextView() {
        return tvFirst;
    }

    public TextView getPhoneCodeTextView() {
        return tvSecond;
    }

    /**
     * Empty or null input falls back to the first loaded country, or to "86" when nothing is
     * loaded. The second text shows the value getFirstChildCode picks and is hidden when there is
     * none. Example: with data [{code "1", sub ["201","305"]}], setCountryCode(null) shows "1" and
     * "305".
     */
    public void setCountryCode(String countryCode) {
        if (TextUtils.isEmpty(countryCode)){
            if (areaCodeData != null && !areaCodeData.isEmpty()){
                countryCode = areaCodeData.get(0).getCode();
            } else {
                countryCode = "86";
            }
        }
        selectCountryCode = countryCode;
        tvFirst.setText(selectCountryCode);
        String firstChildCode = getFirstChildCode(selectCountryCode);
        if (!TextUtils.isEmpty(firstChildCode)) {
            tvSecond.setText(firstChildCode);
            tvSecond.setVisibility(View.VISIBLE);
        } else {
            tvSecond.setText("");
            tvSecond.setVisibility(View.GONE);
        }

    }

    /**
     * Unlike setCountryCode, this always makes the second text visible, even for an empty code,
     * and does not check the code against areaCodeData.
     */
    public void setPhoneCode(String code) {
        tvSecond.setVisibility(View.VISIBLE);
        tvSecond.setText(code);
    }

    /**
     * Targets of closures 9 and 11, which assign the given listener to a text view once the aspect
     * proceeds.
     */
    static final void setFirstTextListener(AreaCodeView view, TextView textView,
            View.OnClickListener listener, JoinPoint point){
        textView.setOnClickListener(listener);
    }

    static final void setSecondTextListener(AreaCodeView view, TextView textView,
            View.OnClickListener listener, JoinPoint point){
        textView.setOnClickListener(listener);
    }


    /**
     * Only false has an effect: it sets a null listener on both texts through the aspect. True
     * leaves the current listeners untouched, and the layout listeners set in init are never
     * changed here.
     */
    public void setSelectEnable(boolean enable){
        try {
            if (!enable){
                TextView firstText = tvFirst;
                JoinPoint firstPoint = Factory.makeJP(firstTextClickPart, this, firstText, (Object) null);
                AopAspect.aspectOf().setOnClickListenerAround(
                        new AreaCodeView$AjcClosure9(new Object[]{this, firstText, null, firstPoint})
                                .linkClosureAndJoinPoint(4112), null);
                TextView secondText = tvSecond;
                JoinPoint secondPoint = Factory.makeJP(secondTextClickPart, this, secondText, (Object) null);
                AopAspect.aspectOf().setOnClickListenerAround(
                        new AreaCodeView$AjcClosure11(new Object[]{this, secondText, null, secondPoint})
                                .linkClosureAndJoinPoint(4112), null);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    private String getFirstChildCode(String countryCode) {
        // Returns the last sub-area of the matching country, or "" when no country matches, its
        // list is null or empty, or the scan throws. The loop does not stop at a match, so with
        // duplicate codes the last matching entry decides; for example, sub ["201","305"] yields
        // "305".
        String firstChild = "";
        try {
            if (areaCodeData != null) {
                for (AreaCodeData item : areaCodeData) {
                    if (item.getCode().equals(countryCode)) {
                        if (item.getCodeSubAreaList() != null && item.getCodeSubAreaList().size() > 0) {
                            firstChild = item.getCodeSubAreaList().get(item
                                    .getCodeSubAreaList().size() - 1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return firstChild;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...), which never
        // returns normally.
        throw (T) thrown;
    }

    /**
     * Fired by showCountry and showPhonePrefix after the lists are rebuilt, whether or not a
     * dialog follows.
     */
    public interface OnViewClickListener {
        void onViewClick();
    }
}
