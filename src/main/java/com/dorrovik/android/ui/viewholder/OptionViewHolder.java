/*
 * Binds a MeItemInfo to a row that shows its title and icon. When the item carries a click
 * listener, setData installs it through the tracking aspect. It builds a join point and a state
 * array and hands an OptionViewHolderClickClosure to the aspect. The closure then calls
 * setOnClickListenerBody, which sets the listener on itemView.
 */
package com.dorrovik.android.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovik.android.R;
import com.dorrovik.android.entity.MeItemInfo;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OptionViewHolder extends RecyclerViewHolder<MeItemInfo> {
    /**
     * Static description of the setOnClickListener call, created once by the static initializer
     * and used to build a fresh join point on each bind.
     */
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint = null;

    TextView mTvTitle;

    ImageView mIvIcon;

    static {
        initJoinPoints();
    }

    // Join point describing the setOnClickListener call, used by the tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("OptionViewHolder.java", OptionViewHolder.class);
        setOnClickListenerJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 36);
    }

    public OptionViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_item_option);
    }

    @Override
    public void setData(MeItemInfo data) {
        try {
            // Views are looked up on the first bind only; checking mTvTitle covers both fields,
            // since they are always assigned together.
            if (mTvTitle == null) {
                mTvTitle = itemView.findViewById(R.id.tv_title);
                mIvIcon = itemView.findViewById(R.id.iv_icon);
            }
            mTvTitle.setText(data.getTitle());
            mIvIcon.setImageResource(data.getIcon());
            // When the item has no listener, any listener left from a previous bind is cleared.
            if (data.getOnClickListener() != null) {
                View.OnClickListener listener = data.getOnClickListener();
                JoinPoint point = Factory.makeJP(setOnClickListenerJoinPoint, this, itemView, listener);
                // Fixed order of holder, view, listener, join point;
                // OptionViewHolderClickClosure.run reads the entries back by these indexes.
                Object[] state = {this, itemView, listener, point};
                // The click-tracking aspect wraps the listener and then sets it on the view
                AopAspect.aspectOf().setOnClickListenerAround(
                        new OptionViewHolderClickClosure(state).linkClosureAndJoinPoint(4112), listener);
            } else {
                itemView.setOnClickListener(null);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs when the aspect proceeds and does the actual assignment on the given view; the holder
     * and join point arguments are not used here.
     */
    static final void setOnClickListenerBody(OptionViewHolder holder, View view, View.OnClickListener listener,
            JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
