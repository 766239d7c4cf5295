/*
 * Binds an AreaCodeDataNew to a row showing the code, a country name and an arrow, styled by the
 * item's check flag. The click listener forwards to the holder's onItemClickedListener. It is
 * installed through the tracking aspect with an AreaCodeCountryVHClickClosure, whose run calls
 * setOnClickListenerBody to set it on itemView.
 */
package com.dorrovik.android.vh;

import android.graphics.Color;
import android.text.TextUtils;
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

public class AreaCodeCountryVH extends RecyclerViewHolder<AreaCodeDataNew> {
    /**
     * Static description of the setOnClickListener call, created once by the static initializer
     * and used to build a join point on each bind.
     */
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint = null;
    TextView tvAreaCode;
    TextView tvCountyName;
    ImageView ivArrow;

    static {
        initJoinPoints();
    }

    // Join point describing the setOnClickListener call, used by the tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("AreaCodeCountryVH.java", AreaCodeCountryVH.class);
        setOnClickListenerJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 37);
    }

    public AreaCodeCountryVH(ViewGroup parent) {
        super(parent, R.layout.adapter_item_areacode_country);
        // Views are looked up once per holder here, so every rebind in setData reuses them.
        tvAreaCode = itemView.findViewById(R.id.tvAreaCode);
        tvCountyName = itemView.findViewById(R.id.tvCountyName);
        ivArrow = itemView.findViewById(R.id.ivArrow);
    }


    @Override
    public void setData(AreaCodeDataNew data) {
        try {
            tvAreaCode.setText(data.getCode());
            // Every visual state follows isCheck: true gives a VISIBLE arrow and "#111111" on both
            // labels, false gives GONE and "#666666", so a recycled row is fully reset.
            ivArrow.setVisibility(data.isCheck()?View.VISIBLE:View.GONE);
            tvCountyName.setTextColor(Color.parseColor(data.isCheck()?"#111111":"#666666"));
            tvAreaCode.setTextColor(Color.parseColor(data.isCheck()?"#111111":"#666666"));
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onItemClickedListener and mPosition are read when the click happens, not at
                    // bind time; with no listener registered the click does nothing.
                    if (onItemClickedListener != null) {
                        onItemClickedListener.onItemClicked(v, data, mPosition);
                    }
                }
            };
            JoinPoint point = Factory.makeJP(setOnClickListenerJoinPoint, this, itemView, listener);
            // Fixed order of holder, view, listener, join point, matching the indexes read in
            // AreaCodeCountryVHClickClosure.run.
            Object[] state = {this, itemView, listener, point};
            // The click-tracking aspect wraps the listener and then sets it on the view
            AopAspect.aspectOf().setOnClickListenerAround(
                    new AreaCodeCountryVHClickClosure(state).linkClosureAndJoinPoint(4112), listener);
            // Only the codes "971" and "86" set the country name. For an empty code or any other
            // code, tvCountyName is left empty.
            tvCountyName.setText("");
            if(!TextUtils.isEmpty(data.getCode())){
                if(data.getCode().equals("971")){
                    tvCountyName.setText(getString(R.string.area_country1));
                }else if(data.getCode().equals("86")){
                    tvCountyName.setText(getString(R.string.area_country2));
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs when the aspect proceeds and sets the listener on the given view; vh and point are not
     * used.
     */
    static final void setOnClickListenerBody(AreaCodeCountryVH vh, View view, View.OnClickListener listener,
            JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
