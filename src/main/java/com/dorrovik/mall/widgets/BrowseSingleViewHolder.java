/*
 * Base row holder for rows with one clickable content view. After binding, the holder registers
 * itself as that view's click listener, and a click converts the bound row data to item data for
 * the subclass. The registration goes through AopAspect's around advice, which receives a closure;
 * running the closure calls setOnClickListener_aroundBody0, which does the actual
 * View.setOnClickListener.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.view.ViewGroup;

import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BrowseSingleViewHolder<RowData, ItemData> extends BrowseViewHolder<RowData> implements View.OnClickListener {
    /**
     * Describes the setOnClickListener call site and is built once in the static initializer; each
     * bind pairs it with a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart staticPart0 = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BrowseSingleViewHolder.java", BrowseSingleViewHolder.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 28);
    }

    public BrowseSingleViewHolder(ViewGroup parent, int itemLayoutId) {
        super(parent, itemLayoutId);
    }

    @Override
    public void onBindViewFinish(int position, RowData data) {
        try {
            View contentView = getContentView();
            // A null content view leaves the row without a click listener, so onClick never fires
            // for it.
            if (contentView != null) {
                // the click listener is installed through the tracking aspect
                JoinPoint point = Factory.makeJP(staticPart0, this, contentView, this);
                Object[] state = {this, contentView, this, point};
                AopAspect.aspectOf().setOnClickListenerAround(
                        new BrowseSingleViewHolder$AjcClosure1(state).linkClosureAndJoinPoint(4112), this);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Target of the closure's run method; the holder and join point are passed in but unused here.
     */
    static final void setOnClickListener_aroundBody0(BrowseSingleViewHolder holder, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    public abstract View getContentView();

    @Override
    public void onClick(View v) {
        // Reads the data field stored by setIndex, so setIndex must have run for this row before a
        // click arrives.
        onItemClicked(v, getItemData(data));
    }

    public abstract ItemData getItemData(RowData data);

    public abstract void onItemClicked(View v, ItemData itemData);

    /**
     * Always throws its argument; T is inferred as RuntimeException at the call site, so a checked
     * Throwable leaves unchanged, neither declared nor wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
