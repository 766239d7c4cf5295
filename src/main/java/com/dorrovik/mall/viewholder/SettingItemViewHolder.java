/*
 * Shows one settings row: title, trailing text, an optional trailing icon and a divider that is
 * hidden on the first row. Tapping the row at position 3 asks the holder's own MainViewModel for
 * version data. An observer, added on the first setData, answers with a VersionDialog when isShow
 * is 1, or a latest-version toast otherwise. Taps on other rows go to ItemData.click. The listener
 * is registered through AopAspect with a SettingItemViewHolder$AjcClosure1.
 */
package com.dorrovik.mall.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.vm.MainViewModel;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.bean.VersionData;
import com.lanriza.kit.bean.item.ItemData;
import com.lanriza.kit.ui.dialog.VersionDialog;
import com.lanriza.kit.utils.ResourceUtil;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SettingItemViewHolder extends RecyclerViewHolder<ItemData> {
    private static JoinPoint.StaticPart staticPart0;

    @BindView(R.id.icon)
    ImageView mIvHead;
    @BindView(R.id.line)
    View view;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.tv_sub)
    TextView mTvSub;
    /**
     * Each holder creates its own view model, so a version request from one row is seen only by
     * that row's observer.
     */
    private MainViewModel mainViewModel = new MainViewModel();
    /**
     * Keeps the observer to one per holder, so rebinding the holder does not add it again.
     */
    private boolean versionObserved;

    static {
        initJoinPoints();
    }

    // Static join point describing the tracked setOnClickListener call
    private static void initJoinPoints() {
        Factory factory = new Factory("SettingItemViewHolder.java", SettingItemViewHolder.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 70);
    }

    public SettingItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.adapter_setting_item);
    }

    @Override
    public void setData(ItemData data) {
        try {
            if (!versionObserved) {
            versionObserved = true;
            // itemView's context serves as lifecycle owner and later as an Activity for the
            // dialog, so it must be both, or the casts throw.
            mainViewModel.getVersionDataLiveData().observe((LifecycleOwner) itemView.getContext(), new Observer<VersionData>() {
                @Override
                public void onChanged(VersionData versionData) {
                    // isShow 1 opens the update dialog with the version URL, notes, number and
                    // title. Any other value only shows a toast saying the version is current.
                    if (versionData.getIsShow() == 1) {
                        new VersionDialog((Activity) itemView.getContext(), versionData.getVersionUrl(), versionData.getVersionUpdateContent(), versionData.getVersionNo(), versionData.getTitle(), true, true);
                    } else {
                        Toast.makeText(itemView.getContext(), ResourceUtil.getResString(R.string.is_latest_version), Toast.LENGTH_LONG).show();
                    }
                }
            });
            }
            // The divider is hidden only at position 0, the top row.
            view.setVisibility(mPosition == 0 ? View.GONE : View.VISIBLE);
            mTv.setText(data.getTitle());
            mTvSub.setText(data.getEndText());
            // An end icon of 0 leaves the icon view as it is. Only a non-zero resource id shows
            // and sets it.
            if (data.getEndIcon() != 0) {
                mIvHead.setVisibility(View.VISIBLE);
                mIvHead.setImageResource(data.getEndIcon());
            }
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 3 starts the version request. Its result arrives through the
                    // observer, not here.
                    if (mPosition == 3) {
                        mainViewModel.getVersion();
                        return;
                    }
                    ItemData.click(itemView.getContext(), getItemData());

                }
            };
            // The listener is registered through the tracking aspect
            JoinPoint point = Factory.makeJP(staticPart0, this, itemView, listener);
            Object[] state = {this, itemView, listener, point};
            // Registration happens only when the aspect runs the closure, whose run calls
            // setOnClickListener_aroundBody0.
            AopAspect.aspectOf().setOnClickListenerAround(new SettingItemViewHolder$AjcClosure1(state).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void setOnClickListener_aroundBody0(SettingItemViewHolder holder, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    public ImageView getIcon() {
        return mIvHead;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
