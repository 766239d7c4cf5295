/*
 * Binds an AreaCodeDataNew to a row showing only the code and an arrow, styled by the item's check
 * flag. The click listener forwards to the holder's onItemClickedListener. It is installed through
 * the tracking aspect with an AreaCodePhoneVHClickClosure, whose run calls setOnClickListenerBody
 * to set it on itemView.
 */
package com.dorrovik.android.vh;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovik.android.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.bean.AreaCodeDataNew;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AreaCodePhoneVH extends RecyclerViewHolder<AreaCodeDataNew> {
    /**
     * Static description of the setOnClickListener call, created once by the static initializer
     * and used for each bind's join point.
     */
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint = null;
    TextView tvAreaCode;
    ImageView ivArrow;

    static {
        initJoinPoints();
    }

    // Join point describing the setOnClickListener call, used by the tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("AreaCodePhoneVH.java", AreaCodePhoneVH.class);
        setOnClickListenerJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 33);
    }

    public AreaCodePhoneVH(ViewGroup parent) {
        super(parent, R.layout.adapter_item_areacode_phone);
        // Views are looked up once per holder, so setData can rebind them without further lookups.
        tvAreaCode = itemView.findViewById(R.id.tvAreaCode);
        ivArrow = itemView.findViewById(R.id.ivArrow);
    }


    @Override
    public void setData(AreaCodeDataNew data) {
        try {
            tvAreaCode.setText(data.getCode());
            // isCheck drives both states: true gives a VISIBLE arrow and "#111111" text, false
            // gives GONE and "#666666", so a recycled row never keeps the previous look.
            ivArrow.setVisibility(data.isCheck()?View.VISIBLE:View.GONE);
            tvAreaCode.setTextColor(Color.parseColor(data.isCheck()?"#111111":"#666666"));
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The registered listener and mPosition are read at click time; without a
                    // registered listener the click is ignored.
                    if (onItemClickedListener != null) {
                        onItemClickedListener.onItemClicked(v, data, mPosition);
                    }
                }
            };
            JoinPoint point = Factory.makeJP(setOnClickListenerJoinPoint, this, itemView, listener);
            // Fixed order of holder, view, listener, join point, matching the indexes read in
            // AreaCodePhoneVHClickClosure.run.
            Object[] state = {this, itemView, listener, point};
            // The click-tracking aspect wraps the listener and then sets it on the view
            AopAspect.aspectOf().setOnClickListenerAround(
                    new AreaCodePhoneVHClickClosure(state).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs when the aspect proceeds and sets the listener on the given view; vh and point are
     * unused.
     */
    static final void setOnClickListenerBody(AreaCodePhoneVH vh, View view, View.OnClickListener listener,
            JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
