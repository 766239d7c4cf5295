/*
 * Shows one ContentData as a selectable tag: its title becomes the text and its selected flag
 * becomes the view's selected state. The row's click listener forwards to onItemClickedListener
 * with the view and mPosition, both from the base holder, and needOnItemClickedListener returns
 * true. The listener is set through the tracking aspect: a closure holding the holder, the row,
 * the listener and a join point built from the static call-site descriptor is passed to the
 * aspect's around method.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FiterCategoryTagItemViewHolder extends RecyclerViewHolder<ContentData> {

    /**
     * Describes the single setOnClickListener call site and is built once in the static
     * initializer.
     */
    private static JoinPoint.StaticPart staticPart0 = null;

    @BindView(R.id.tv)
    TextView mTv;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FiterCategoryTagItemViewHolder.java", FiterCategoryTagItemViewHolder.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 37);
    }

    public FiterCategoryTagItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_filtercategory_tag_item);
    }

    @Override
    protected boolean needOnItemClickedListener() {
        return true;
    }

    @Override
    public void setData(ContentData data) {
        try {
            mTv.setText(data.getTitle());
            // Setting the selected state on every bind keeps a recycled row from showing a
            // previous item's state.
            mTv.setSelected(data.isSelected());
            // Click listener is set through the tracking aspect
            View.OnClickListener listener = v -> onItemClickedListener.onItemClick(v, mPosition);
            // The lambda reads mPosition when clicked rather than when bound, so it reports the
            // holder's position at that moment.
            JoinPoint point = Factory.makeJP(staticPart0, this, itemView, listener);
            AopAspect.aspectOf().setOnClickListenerAround(
                    new FiterCategoryTagItemViewHolder$AjcClosure1(new Object[]{this, itemView, listener, point})
                            .linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable throwable) {
            // Checked and unchecked throwables alike leave unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    static final void setOnClickListener_aroundBody0(FiterCategoryTagItemViewHolder holder, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the erased type parameter lets a checked throwable pass without a
        // throws clause.
        throw (T) thrown;
    }
}
