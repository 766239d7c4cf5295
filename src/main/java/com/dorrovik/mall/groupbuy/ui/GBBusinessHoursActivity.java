/*
 * Shows a store's business-hour entries in a vertical list under a titled toolbar. A caller passes
 * the entries to the static startActivity, which stores them in a static field and launches the
 * screen. initView then builds the toolbar and the adapter, and initData hands the stored list to
 * that adapter, so initData depends on initView having run first. A launch from an Application
 * context is first reported to the AopAspect tracker through a prebuilt AspectJ join point.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.GBStoreDetails;
import com.dorrovik.mall.groupbuy.vh.GBBusinessHoursViewHolder;
import com.dorrovik.mall.vm.SearchViewModel;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.IItemDecoration;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GBBusinessHoursActivity extends GBToolBarActivity<SearchViewModel> {
    /**
     * Built once in the static initializer and shared by every launch, so startActivity only has
     * to create the runtime join point.
     */
    private static JoinPoint.StaticPart startActivityJoinPoint = null;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    /**
     * Created in initAdapter; initData calls setDatas on it, so it stays null until initView has
     * run.
     */
    private RecyclerViewAdapter<GBBusinessHoursViewHolder, GBStoreDetails.GroupStoreInfoVODTO.TimesDTO> mRecyclerViewAdapter;

    static {
        initJoinPoints();
    }

    // Join point woven for the AopAspect tracker
    private static void initJoinPoints() {
        Factory factory = new Factory("GBBusinessHoursActivity.java", GBBusinessHoursActivity.class);
        startActivityJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                        "arg0", "", "void"), 70);
    }

    @Override
    public void initView() {
        initToolBar();
        initAdapter();
    }

    @Override
    public void initData() {
        mRecyclerViewAdapter.setDatas(times);
    }

    /**
     * Passes data from startActivity to initData: each launch overwrites it, and initData reads
     * whatever it holds when the screen loads.
     */
    private static List<GBStoreDetails.GroupStoreInfoVODTO.TimesDTO> times;
    public static void startActivity(Context context, List<GBStoreDetails.GroupStoreInfoVODTO.TimesDTO> times) {
        try {
            // Assigned before the launch so the value is already in place when the new instance's
            // initData reads it.
            GBBusinessHoursActivity.times = times;
            Intent intent = new Intent(context, GBBusinessHoursActivity.class);
            // Only Application contexts are reported to the tracker; any other context starts the
            // activity directly.
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(
                        Factory.makeJP(startActivityJoinPoint, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable throwable) {
            // rethrow re-raises the caught throwable unchanged, so checked exceptions leave this
            // method without a throws clause.
            throw rethrow(throwable);
        }
    }

    private void initToolBar() {
        setTitle(R.string.business_hours);
        setToolBarBackgound(getStatusColor());
    }

    private void initAdapter() {
        mRecyclerViewAdapter = new RecyclerViewAdapter<GBBusinessHoursViewHolder, GBStoreDetails.GroupStoreInfoVODTO.TimesDTO>() {
            @Override
            public void onBindViewHolder(GBBusinessHoursViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        // getDimensionPixelOffset turns the dp resources into whole pixels, so the spacing scales
        // with screen density.
        int expand = getResources().getDimensionPixelOffset(R.dimen.dp_78);
        int gap = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        IItemDecoration iItemDecoration = new IItemDecoration();
        iItemDecoration.addConfig(gap, expand, expand, gap, 0);
        iItemDecoration.addConfig(0, expand, expand, gap);
        mRecyclerView.addItemDecoration(iItemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_gb_business_hours;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased at runtime, so the original
        // throwable is thrown as is; the RuntimeException return type only lets callers write
        // "throw rethrow(...)" so their path ends visibly.
        throw (T) thrown;
    }
}
