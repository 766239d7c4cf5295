/*
 * Renders one bottom tab with icon, title, optional Lottie animation and bubble badge.
 * onBindHolder records in hasLottie whether the tab has an animation. selected and unSelected read
 * that flag to switch between the static icon and the playing animation. The bubble string turns
 * into a numeric badge, a plain dot or nothing.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrovik.android.widget.ITabHolder;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.item.TabInfo;
import com.lanriza.kit.utils.MmkvUtil;

public class TabHolder extends ITabHolder<TabInfo> {

    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lottie)
    LottieAnimationView mLottie;
    @BindView(R.id.bubbleView)
    TextView bubbleView;
    @BindView(R.id.tv_bubbleView)
    TextView tv_bubbleView;

    /**
     * Set on every bind and read by selected and unSelected.
     */
    private boolean hasLottie;

    public TabHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_tab);
    }

    @Override
    public void onBindHolder(int position, int itemType, TabInfo info) {
        hasLottie = info.getLottie()!=null;
        if (hasLottie){
            // With an animation, the icon is set as the background, so the image view stays free
            // until selection hides it.
            mIv.setBackgroundResource(info.getIcon());
            mLottie.setAnimation(info.getLottie());
        }else{
            ((ViewGroup)itemView).removeView(mLottie);
            mIv.setImageResource(info.getIcon());
        }
        tvTitle.setText(info.getTitle());

        // An unset flag reads as true and selects tab_color. Only an explicit false selects the
        // new-year color list.
        if (MmkvUtil.getBoolean("show_new_year_icon", true)) {
            tvTitle.setTextColor(itemView.getResources().getColorStateList(R.color.tab_color));
        } else {
            tvTitle.setTextColor(itemView.getResources().getColorStateList(R.color.tab_new_year_color));
        }

        int realBubble = -1;
        try {
            // Integer.valueOf throws for null, empty or non-numeric text, and the catch leaves -1
            // in place.
            realBubble = Integer.valueOf(info.getBubble());
        }catch (Exception e){
            // a non-numeric bubble stays -1 and shows only the dot
        }

        // Null or "0" hides both views. "3" shows 3 in bubbleView. Text such as "new", or a
        // literal "-1", shows only the dot view tv_bubbleView.
        if (info.getBubble() == null || realBubble==0){
            bubbleView.setVisibility(View.GONE);
            tv_bubbleView.setVisibility(View.GONE);
        }else if (realBubble!=-1){
            bubbleView.setText(info.getBubble());
            bubbleView.setVisibility(View.VISIBLE);
            tv_bubbleView.setVisibility(View.GONE);
        }else{
            bubbleView.setVisibility(View.GONE);
            tv_bubbleView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void selected() {
        super.selected();
        // Only tabs bound with an animation switch views. Other tabs keep their icon.
        if(hasLottie){
            mIv.setVisibility(View.GONE);
            mLottie.setVisibility(View.VISIBLE);
            mLottie.playAnimation();
        }
    }

    @Override
    public void unSelected() {
        super.unSelected();
        if (hasLottie){
            mIv.setVisibility(View.VISIBLE);
            // The animation is stopped before it is hidden, so it does not keep running while
            // invisible.
            mLottie.cancelAnimation();
            mLottie.setVisibility(View.GONE);
        }
    }

}
