/*
 * Shows a list of image URLs in a two-column grid under a toolbar titled with the store-photo
 * string. startActivity stores the list in the static imgUrls and then launches the activity, and
 * initData later hands that same list to the adapter, so the list travels through a static field
 * and not through the Intent. Launches made from an Application context are first reported to the
 * tracking aspect.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.vh.GBPhotoViewHolder;
import com.dorrovik.mall.vm.SearchViewModel;
import com.dorrovik.mall.widgets.GridSpaceItemDecoration;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GBStorePhotoActivity extends GBToolBarActivity<SearchViewModel> {
    /**
     * Describes the startActivity(Intent) call on Context for the aspect; it is built once by
     * initJoinPoints and used only when launching from an Application.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    private RecyclerViewAdapter<GBPhotoViewHolder, String> mRecyclerViewAdapter;
    static List<String> imgUrls;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GBStorePhotoActivity.java", GBStorePhotoActivity.class);
        staticPart0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 72);
    }

    @Override
    public void initView() {
        initToolBar();
        initAdapter();
    }

    @Override
    public void initData() {
        // mRecyclerViewAdapter is created by initAdapter from initView, so initView must have run
        // first or this call fails on a null adapter; the list is whatever startActivity last
        // stored.
        mRecyclerViewAdapter.setDatas(imgUrls);
    }

    public static void startActivity(Context from, List<String> imgUrl) {
        try {
            // Stored before the Intent is built so the new activity's initData reads this list; a
            // later call replaces it for every instance that loads its data afterwards.
            GBStorePhotoActivity.imgUrls = imgUrl;
            Intent starter = new Intent(from, GBStorePhotoActivity.class);
            // lets the tracking aspect prepare starts from an application context
            if (from instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(staticPart0, null, from, starter));
            }
            from.startActivity(starter);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void initToolBar() {
        setTitle(R.string.store_photo);
        setToolBarBackgound(getStatusColor());
    }

    private void initAdapter() {
        this.mRecyclerViewAdapter = new GBStorePhotoActivity$PhotoAdapter(this);
        // The dp_20 dimension, converted to whole pixels, is used for both spacing arguments; the
        // leading 2 matches the span count given to GridLayoutManager below.
        int paddingDp = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        this.mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, paddingDp, paddingDp));
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.mRecyclerView.setAdapter(this.mRecyclerViewAdapter);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_gb_store_photo;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable escapes unchanged; the
        // RuntimeException return type only lets call sites write throw rethrow(...).
        throw (T) thrown;
    }
}
