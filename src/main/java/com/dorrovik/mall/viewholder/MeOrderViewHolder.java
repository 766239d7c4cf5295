/*
 * Binds a MeItemInfo order entry: a title with an optional color, an icon, a capped numeric badge,
 * a new-item marker and, when present, a row click listener. As in the other holders, the listener
 * install runs through the tracking aspect with a closure over holder, view, listener and join
 * point. The item is kept in a field, and any Throwable raised during binding propagates unchanged
 * through rethrow.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.android.entity.MeItemInfo;
import com.dorrovik.mall.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.MmkvUtil;
import com.ttpai.track.AopAspect;
import com.xujiaji.happybubble.BubbleDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MeOrderViewHolder extends RecyclerViewHolder<MeItemInfo> {
    // Join point describing the tracked setOnClickListener call
    private static final JoinPoint.StaticPart staticPart0;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_dotMsg)
    TextView mTvDotMsg;
    @BindView(R.id.tv_dotNew)
    TextView tv_dotNew;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    /**
     * Holds the most recently bound item; null before the first setData.
     */
    MeItemInfo meItemInfo;

    static {
        Factory factory = new Factory("MeOrderViewHolder.java", MeOrderViewHolder.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 79);
    }

    public MeOrderViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_item_me_order);
    }

    BubbleDialog bubbleDialog;
    ViewTreeObserver.OnDrawListener drawListener;

    @Override
    public void setData(MeItemInfo meItemInfo) {
        try {
            this.meItemInfo = meItemInfo;
            mTvTitle.setText(meItemInfo.getTitle());
            // A zero color leaves the current text color as it is; any other value is read as a
            // color resource id.
            if(meItemInfo.getColor() != 0) {
                mTvTitle.setTextColor(itemView.getResources().getColor(meItemInfo.getColor()));
            }
            mIvIcon.setImageResource(meItemInfo.getIcon());
            // Badge: 0 or less hides it; 1 to 99 shows the count, so 42 shows 42; anything above
            // 99 shows 99.
            if (meItemInfo.getHotMsg() > 0) {
                if (meItemInfo.getHotMsg() > 99) {
                    mTvDotMsg.setText("99");
                } else {
                    mTvDotMsg.setText(meItemInfo.getHotMsg() + "");
                }
                mTvDotMsg.setVisibility(View.VISIBLE);
            } else {
                mTvDotMsg.setVisibility(View.GONE);
            }
            boolean isExpressClicked = MmkvUtil.getBoolean("LIVING_EXPRESS_CLICK", false);
            if (meItemInfo.isNew() && !isExpressClicked) {
                tv_dotNew.setVisibility(View.VISIBLE);
            } else {
                tv_dotNew.setVisibility(View.GONE);
            }
            // When the item has no listener, whatever listener the row view already has stays in
            // place.
            if (meItemInfo.getOnClickListener() != null) {
                View view = this.itemView;
                View.OnClickListener listener = meItemInfo.getOnClickListener();
                // The click listener is installed through the tracking aspect
                JoinPoint point = Factory.makeJP(staticPart0, this, view, listener);
                // Index order is fixed: the closure casts slot 0 to the holder, 1 to the view, 2
                // to the listener and 3 to the join point.
                Object[] state = {this, view, listener, point};
                AopAspect.aspectOf().setOnClickListenerAround(new MeOrderViewHolder$AjcClosure1(state).linkClosureAndJoinPoint(4112),
                        listener);
            }

            if (meItemInfo.isNew()) {
                tv_dotNew.setVisibility(View.VISIBLE);
            } else {
                tv_dotNew.setVisibility(View.GONE);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void setOnClickListener_aroundBody0(MeOrderViewHolder holder, View view, View.OnClickListener listener,
            JoinPoint point) {
        view.setOnClickListener(listener);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
