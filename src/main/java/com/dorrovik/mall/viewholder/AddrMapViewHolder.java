/*
 * Binds one map-search result: a 1-based position number, the name, and the address, which is
 * hidden when empty. It clears the item's click listener through the tracking aspect. Each bind
 * also registers the holder in a shared weak set and starts the shared MyLocation with one static
 * results listener. On each successful fix, that listener has every registered holder prefix its
 * address text with the distance from the fix to its stored point.
 */
package com.dorrovik.mall.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.dorrovik.mall.R;
import com.dratevo.baidu.MyLocation;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AddrMapViewHolder extends RecyclerViewHolder<MapPoint> {
    @BindView(R.id.name)
    TextView mTvName;
    @BindView(R.id.address)
    TextView mTvAddr;
    @BindView(R.id.position)
    TextView mTvPosition;

    /**
     * Weak keys let discarded holders be collected with no explicit removal; a rebound holder is
     * added again, which the set ignores as a duplicate.
     */
    private static final Set<AddrMapViewHolder> sBoundHolders = Collections.newSetFromMap(new WeakHashMap<AddrMapViewHolder, Boolean>());
    private static final MyLocation.LocationResultsListener sLocationListener = new MyLocation.LocationResultsListener() {
        @Override
        public void locationSuccess(BDLocation bdLocation) {
            // Iterates over a snapshot, so the set can change while holders are being updated.
            for (AddrMapViewHolder holder : new ArrayList<>(sBoundHolders)) {
                holder.showDistance(bdLocation);
            }
        }

        @Override
        public void locationError(int code) {

        }
    };

    private MapPoint mMapPoint;

    public AddrMapViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_mapaddr);
    }

    @Override
    public void setData(MapPoint mapPoint) {
        // Evaluated left to right: the int sum comes first and the empty string then makes it
        // text. Example: mPosition 0 gives "1".
        mTvPosition.setText(mPosition + 1 + "");
        mTvName.setText(mapPoint.getName());
        if (TextUtils.isEmpty(mapPoint.getAddress())) {
            mTvAddr.setVisibility(View.GONE);
        } else {
            mTvAddr.setText(mapPoint.getAddress());
            mTvAddr.setVisibility(View.VISIBLE);
        }
        // Clears the item click listener through the tracking aspect
        try {
            // A null listener is both stored in the closure and passed to the advice, so running
            // the closure sets itemView's click listener to null.
            AopAspect.aspectOf().setOnClickListenerAround(new AddrMapViewHolder$AjcClosure1(new Object[]{this, itemView, null,
                    Factory.makeJP(clickPoint, this, itemView, (View.OnClickListener) null)}).linkClosureAndJoinPoint(4112), null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
        // Each bind initialises the shared location instance, sets the shared results listener
        // that serves every bound row and starts it.
        mMapPoint = mapPoint;
        sBoundHolders.add(this);
        MyLocation.getInstance().init(itemView.getContext());
        MyLocation.getInstance().setLocationResultsListener(sLocationListener);
        MyLocation.getInstance().start();
    }

    /**
     * Builds a point from the fix and formats its distance to the bound point. A null result
     * empties the address text; otherwise the text becomes the distance, two spaces, a bar, two
     * spaces and the previous text.
     */
    private void showDistance(BDLocation bdLocation) {
        LbsPoint lbsPoint = new LbsPoint();
        lbsPoint.setLatitude(bdLocation.getLatitude());
        lbsPoint.setLongitude(bdLocation.getLongitude());
        String distance = MapUtil.getMeterBetweenPointsWithFormat(itemView.getContext(), lbsPoint, new LbsPoint(mMapPoint.getLatitude(), mMapPoint.getLongitude()));
        mTvAddr.setText(distance == null ? "" : distance + "  |  " + mTvAddr.getText().toString());
    }

    /**
     * Describes the setOnClickListener call on View; set once in the static block below.
     */
    private final static JoinPoint.StaticPart clickPoint;

    static {
        Factory factory = new Factory("AddrMapViewHolder.java", AddrMapViewHolder.class);
        clickPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 46);
    }

    /**
     * Reached from AddrMapViewHolder$AjcClosure1.run; with the null listener from setData, this
     * removes any click listener on the view.
     */
    static final void setOnClickListener_aroundBody0(AddrMapViewHolder holder, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
