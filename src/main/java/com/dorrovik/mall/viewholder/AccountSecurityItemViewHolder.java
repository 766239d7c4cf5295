/*
 * Binds one account-security row from ItemData: title, end text, an optional end icon, and a
 * divider line. It then installs a click listener that forwards to ItemData.click. The listener is
 * not set directly: a closure carrying itemView, the listener and a join point built from the
 * static clickPoint goes to the tracking aspect's setOnClickListenerAround. When that closure
 * runs, setOnClickListener_aroundBody0 performs the assignment.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.vm.MainViewModel;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.bean.item.ItemData;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AccountSecurityItemViewHolder extends RecyclerViewHolder<ItemData> {
    private MainViewModel mainViewModel;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.tv_sub)
    TextView mTvSub;
    @BindView(R.id.icon)
    ImageView mIvHead;
    @BindView(R.id.line)
    View view;

    public AccountSecurityItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_account_security_item);
        mainViewModel = new MainViewModel();
    }

    @Override
    public void setData(ItemData data) {
        // Hides the divider above the first row only. Example: position 0 makes it GONE, and
        // position 1 or later makes it VISIBLE.
        view.setVisibility(mPosition == 0 ? View.GONE : View.VISIBLE);
        mTv.setText(data.getTitle());
        mTvSub.setText(data.getEndText());
        // An end icon of 0 means none, and in that case the icon is hidden.
        if (data.getEndIcon() != 0) {
            mIvHead.setVisibility(View.VISIBLE);
            mIvHead.setImageResource(data.getEndIcon());
        } else {
            mIvHead.setVisibility(View.GONE);
        }

        // Calls getItemData() when clicked instead of capturing data, so the click uses whatever
        // the holder holds at that moment.
        View.OnClickListener clickListener = v -> {
            ItemData.click(itemView.getContext(), getItemData());
        };
        // setOnClickListener is routed through the tracking aspect
        try {
            // The listener goes both into the closure state and as the advice's second argument;
            // itemView gets it only when the closure runs.
            AopAspect.aspectOf().setOnClickListenerAround(new
                    AccountSecurityItemViewHolder$AjcClosure1(new Object[]{this, itemView, clickListener,
                    Factory.makeJP(clickPoint, this, itemView, clickListener)
            }).linkClosureAndJoinPoint(4112), clickListener);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart clickPoint = null;

    static {
        Factory factory = new Factory("AccountSecurityItemViewHolder.java", AccountSecurityItemViewHolder.class);
        clickPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 53);
    }

    /**
     * Reached from AccountSecurityItemViewHolder$AjcClosure1.run; performs the assignment the
     * aspect wraps.
     */
    static final void setOnClickListener_aroundBody0(AccountSecurityItemViewHolder holder, View view, View.OnClickListener clickListener, JoinPoint joinPoint) {
        view.setOnClickListener(clickListener);
    }

    public ImageView getIcon() {
        return mIvHead;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
