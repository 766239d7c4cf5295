/*
 * A shop-page toolbar that inflates its own layout, wires the back, search, chat and favorite
 * buttons, and restyles itself as an app bar scrolls. setShop stores the shop and view model, sets
 * the favorite icon's selected state, and keeps that state in sync with the view model's favorite
 * LiveData. bindAppbarLayout sends each app bar state report to onToolBarStateChanged. That method
 * uses the reported value to widen the search logo, fade the toolbar and its icons, grey the
 * search icon, and switch icon tints between white and a dark color. statusView, if set, gets the
 * same faded background.
 */
package com.dorrovik.mall.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.mall.R;
import com.dorrovik.mall.account.OnLoginClickListener;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.groupbuy.entity.GBStoreDetails;
import com.dorrovik.mall.ui.shop.ShopViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.lanriza.kit.behavior.AppBarStateChangeListener;
import com.lanriza.kit.utils.Logger;

public class SearchToolbar extends Toolbar {
    @BindView(R.id.searchView)
    View searchView;
    @BindView(R.id.searchLogo)
    ImageView searchLogo;
    @BindView(R.id.searchRoot)
    View searchRoot;
    @BindView(R.id.searchLayout)
    View searchLayout;
    @BindView(R.id.backView)
    ImageView backView;
    @BindView(R.id.chatView)
    public ImageView ivShopChat;
    @BindView(R.id.favoriteView)
    public ImageView ivShopFavorite;
    /**
     * Measured widths of searchRoot and searchLogo, cached on the first state change while
     * searchLogoWidth is still 0; a 0 measurement leaves the cache open, so it is measured again
     * on the next call.
     */
    int searchRootWidth;
    int searchLogoWidth;
    private Shop shop;
    private View statusView;
    private ShopViewModel mViewModel;

    public SearchToolbar(Context context) {
        super(context);
        init();
    }

    public SearchToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_toolbar_search, this);
        ButterKnife.bind(this);
        // Back finishes the host, so the toolbar needs an Activity context; any other context
        // fails with ClassCastException on the click.
        backView.setOnClickListener(v -> ((Activity) getContext()).finish());
    }

    /**
     * The same listener serves both the search box area and the logo, so tapping either one starts
     * search.
     */
    public void setSearchClickListener(OnClickListener clickListener) {
        searchLayout.setOnClickListener(clickListener);
        searchLogo.setOnClickListener(clickListener);
    }

    public void setShop(Shop shop, ShopViewModel mViewModel) {
        this.shop = shop;
        this.mViewModel = mViewModel;
        // A cleared filter lets the favorite drawable show its own colors for its selected state;
        // onToolBarStateChanged tints it again only while it is unselected.
        ivShopFavorite.clearColorFilter();
        ivShopFavorite.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                ivShopFavorite.clearColorFilter();
                // Selected means favorited: removing uses the shop's favorite id, and adding uses
                // the merchant and shop ids. The selected flag is flipped at once, before the view
                // model reports back.
                if (v.isSelected()) {
                    mViewModel.removeShopFavorite(shop.getFavoriteId());
                } else {
                    mViewModel.addShopFavorite(shop.getMerchantId(), shop.getId());
                }
                ivShopFavorite.setSelected(!v.isSelected());
            }
        });
        ivShopChat.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                // Chat opens only when a shop is set and its merchant chat id is non-empty;
                // otherwise the tap does nothing.
                if (shop != null && !TextUtils.isEmpty(shop.getMerchantHuangXinId())) {
                    ChatActivity.actionStart(getContext(), shop.getMerchantHuangXinId(), 1);
                }
            }
        });
        // The initial state comes from the shop: a favoriteStatus of 1 is selected, and any other
        // value is unselected.
        ivShopFavorite.setSelected(shop.getFavoriteStatus() == 1);
        // Observing needs the context to be a LifecycleOwner. Each non-null result overwrites the
        // selected state that the click handler set, and a null result is ignored.
        mViewModel.getShopFavoriteLiveData().observe((LifecycleOwner) getContext(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null) {
                    ivShopFavorite.setSelected(aBoolean);
                }
            }
        });
    }

    public void setShop(GBStoreDetails shop, ShopViewModel mViewModel) {

    }

    public void bindAppbarLayout(AppBarLayout appbar) {
        // Each of the three states forwards its value unchanged, so the styling depends only on
        // value and not on which state was reported.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, float value) {
                if (state == State.EXPANDED) {
                    //展开状态
                    onToolBarStateChanged(value);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    onToolBarStateChanged(value);
                } else {
                    //中间状态
                    onToolBarStateChanged(value);
                }
            }
        });
    }

    public View getStatusView() {
        return statusView;
    }

    public void setStatusView(View statusView) {
        this.statusView = statusView;
    }

    private void onToolBarStateChanged(float value) {

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) searchLogo.getLayoutParams();
        if (searchLogoWidth == 0) {
            searchLogoWidth = searchLogo.getMeasuredWidth();
            searchRootWidth = searchRoot.getMeasuredWidth();
        }
        // The logo width grows linearly with value. It is the root width minus three logo widths
        // and three dp_40 dimensions, scaled by value, plus one logo width. With a root of 1000, a
        // logo of 100 and a dimension of 120 px, value 0.5 gives (1000 - 300 - 360) * 0.5 + 100 =
        // 270, and value 0 gives 100.
        int width = (int) ((searchRootWidth - 3 * searchLogoWidth - getResources().getDimension(R.dimen.dp_40) * 3) * value) + searchLogoWidth;
        Logger.d("Shop value=%.2f logoWidth=%d,width=%d", value, searchLogoWidth, width);
        // Only a changed width is applied: setLayoutParams asks for a new layout, whose offset
        // report calls this again.
        if (layoutParams.width != width) {
            layoutParams.width = width;
            searchLogo.setLayoutParams(layoutParams);
        }
        // value is used as an alpha here and below, so the code expects it to lie between 0 and 1.
        searchLayout.setAlpha(value);
        // The search icon's grey level runs opposite to value: value 0 tints it white and value 1
        // tints it black.
        float searchColor = 1 - value;
        try {
            // A new drawable is created on each call. The float Color.rgb overload exists only
            // from API 26, so older devices get the icon untinted. A creation failure is only
            // printed, and the previous icon stays.
            VectorDrawableCompat drawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.ic_search_white, getContext().getTheme());
            if (drawableCompat != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                drawableCompat.setTint(Color.rgb(searchColor, searchColor, searchColor));
            }
            searchLogo.setImageDrawable(drawableCompat);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The scale is max(0.9, 1 - value): value 0 gives 1.0, and value 0.3 gives 0.9 because 0.7
        // is below the floor.
        float scale = 0.9f;
        if (searchColor > scale) {
            scale = searchColor;
        }
        searchLogo.setScaleX(scale);//最小 0.9
        searchLogo.setScaleY(scale);

        setAlpha(value);
        searchView.setAlpha(value);
        backView.setAlpha(value);
        ivShopChat.setAlpha(value);
        ivShopFavorite.setAlpha(value);
        // From API 26, the float argb overload takes channels in 0 to 1, so (value, 1, 1, 1) is
        // white at alpha value. Older APIs use the int overload, with alpha value * 255 on white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (statusView != null)
                statusView.setBackgroundColor(Color.argb(value, 1, 1, 1));
            this.setBackgroundColor(Color.argb(value, 1, 1, 1));
        } else {
            if (statusView != null)
                statusView.setBackgroundColor(Color.argb((int) (value * 255), 255, 255, 255));
            this.setBackgroundColor(Color.argb((int) (value * 255), 255, 255, 255));
        }
        // The toolbar's own background set above is then replaced: it becomes solid white once
        // value is above 0 and transparent at exactly 0, so only statusView keeps the faded white.
        // Icons turn dark on white and white on transparent, while a selected favorite keeps its
        // own colors.
        if (value > 0) {
            this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            backView.setColorFilter(ContextCompat.getColor(getContext(), R.color.black_111111));
            ivShopChat.setColorFilter(ContextCompat.getColor(getContext(), R.color.black_111111));
            if (!ivShopFavorite.isSelected()) {
                ivShopFavorite.setColorFilter(ContextCompat.getColor(getContext(), R.color.black_111111));
            } else {
                ivShopFavorite.clearColorFilter();
            }
        } else {
            backView.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            ivShopChat.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            // At 0, the toolbar and its back, chat and favorite icons are forced back to full
            // opacity, undoing the alpha of 0 set above, so the white icons stay visible.
            backView.setAlpha(1f);
            ivShopChat.setAlpha(1f);
            ivShopFavorite.setAlpha(1f);
            setAlpha(1f);
            if (!ivShopFavorite.isSelected()) {
                ivShopFavorite.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                ivShopFavorite.clearColorFilter();
            }
        }
    }
}
