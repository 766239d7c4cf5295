/*
 * Shows a list of area codes and marks the one whose code equals the "countryCode" extra that the
 * start overload put in the intent. initData shows a loading view and requests the list from the
 * view model. Its callback sets each entry's check flag and attaches the adapter to the recycler
 * view found in initView. Both static start methods build the intent and start the activity. When
 * the caller is an Application context, they first pass the tracking aspect a join point built
 * from the matching static description.
 */
package com.dorrovik.android.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.android.R;
import com.dorrovik.android.vh.SelectCountryCodeVH;
import com.dorrovik.android.vm.AreaCodeViewModel;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.bean.AreaCodeData;
import com.lanriza.kit.net.ZSubscriber;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SelectAreaCodeActivity extends CustomToolBarActivity<AreaCodeViewModel> {
    /**
     * Static join point descriptions, filled once by the static initializer; each start overload
     * builds its join point from its own one.
     */
    private static JoinPoint.StaticPart startJoinPoint = null;
    private static JoinPoint.StaticPart startWithCodeJoinPoint = null;

    RecyclerView recyclerView;

    RecyclerViewAdapter<SelectCountryCodeVH, AreaCodeData> adapter;
    /**
     * Code to preselect, read from the launching intent; null when started through start(Context),
     * and then no entry is marked because equals against null is false.
     */
    private String countryCode;

    static {
        initJoinPoints();
    }

    // Join points describing the startActivity calls, used by the tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SelectAreaCodeActivity.java", SelectAreaCodeActivity.class);
        startJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                "arg0", "", "void"), 86);
        startWithCodeJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                "arg0", "", "void"), 92);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate so the value is already set when the base class's
        // creation steps run.
        setDark(true);
        super.onCreate(savedInstanceState);
        countryCode = getIntent().getStringExtra("countryCode");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_select_area_code;
    }

    @Override
    public void initView() {
        setTitle(R.string.select_country_code);
        // initData's callback sets the adapter on this field, so the lookup must have happened
        // before the list arrives.
        recyclerView = findViewById(R.id.recyclerView);

    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public void initData() {
        // The loading view is dismissed on both the success path and the error path of the
        // subscriber below.
        LoadingView.showLoading(this);
        mViewModel.getAreaCodeZh(new ZSubscriber<List<AreaCodeData>>() {
            @Override
            public void accept(List<AreaCodeData> areaCodeData) {
                LoadingView.dismiss(SelectAreaCodeActivity.this);
                // A null result becomes an empty list, so an adapter is still set and the list
                // shows no rows.
                if (areaCodeData == null) {
                    areaCodeData = new ArrayList<>();
                }
                for (int k = 0; k < areaCodeData.size(); k++) {
                    // Each flag is rewritten on every load: with countryCode "86", only the entry
                    // whose code is "86" gets true and every other entry gets false.
                    areaCodeData.get(k).setCheck(areaCodeData.get(k).getCode().equals(countryCode));
                }
                // The adapter is built only when none exists yet, around the list from this
                // callback; a later load keeps the existing adapter.
                if (adapter == null) {
                    adapter = new RecyclerViewAdapter<SelectCountryCodeVH, AreaCodeData>(areaCodeData) {
                        @Override
                        public void onBindViewHolder(SelectCountryCodeVH holder, int position) {
                            super.onBindViewHolder(holder, position);

                        }


                    };
                }
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber's error handling runs first, then the loading view is
                // dismissed.
                super.onError(e);
                LoadingView.dismiss(SelectAreaCodeActivity.this);
            }
        });
    }

    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, SelectAreaCodeActivity.class);
            // Only Application contexts are reported to the aspect; any other context starts the
            // intent directly.
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(startJoinPoint, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is passed on unchanged; rethrow always throws, so no
            // value is ever returned here.
            throw rethrow(thrown);
        }
    }

    /**
     * Same as start(Context), but puts the code to preselect under the "countryCode" extra; a null
     * code leaves every entry unchecked.
     */
    public static void start(Context context, String countryCode) {
        try {
            Intent intent = new Intent(context, SelectAreaCodeActivity.class);
            intent.putExtra("countryCode",countryCode);
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(startWithCodeJoinPoint, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
