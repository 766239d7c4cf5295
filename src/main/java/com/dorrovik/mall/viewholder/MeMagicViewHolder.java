/*
 * Binds a MeItemInfo menu entry: title text, icon resource, a numeric badge and, when the item
 * supplies one, a click listener on the whole row. The listener install goes through the tracking
 * aspect's around advice, which receives a closure that can run setOnClickListener_aroundBody0
 * with the captured holder, view and listener. Failures inside setData are rethrown unchanged.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.android.entity.MeItemInfo;
import com.dorrovik.mall.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MeMagicViewHolder extends RecyclerViewHolder<MeItemInfo> {
    // Join point describing the tracked setOnClickListener call
    private static final JoinPoint.StaticPart staticPart0;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_dotMsg)
    TextView mTvDotMsg;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    static {
        Factory factory = new Factory("MeMagicViewHolder.java", MeMagicViewHolder.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 48);
    }

    public MeMagicViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_item_me_magic);
    }

    @Override
    public void setData(MeItemInfo meItemInfo) {
        try {
            mTvTitle.setText(meItemInfo.getTitle());
            mIvIcon.setImageResource(meItemInfo.getIcon());
            // Badge: zero or negative hides it with GONE; 1 to 99 shows the number, so 7 shows 7;
            // anything above 99 is capped, so 150 shows 99.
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
            // When the item has no listener, the row's existing listener is left as it is.
            if (meItemInfo.getOnClickListener() != null) {
                View view = this.itemView;
                View.OnClickListener listener = meItemInfo.getOnClickListener();
                // The click listener is installed through the tracking aspect
                JoinPoint point = Factory.makeJP(staticPart0, this, view, listener);
                // The closure reads these positions back by index, so their order must match its
                // run method.
                Object[] state = {this, view, listener, point};
                AopAspect.aspectOf().setOnClickListenerAround(new MeMagicViewHolder$AjcClosure1(state).linkClosureAndJoinPoint(4112),
                        listener);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void setOnClickListener_aroundBody0(MeMagicViewHolder holder, View view, View.OnClickListener listener,
            JoinPoint point) {
        view.setOnClickListener(listener);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
