/*
 * Shows a shop's ratings and reviews in a ShopRateView inside a ShopActivity page. It observes the
 * shared ShopViewModel's comment LiveData to switch between an empty placeholder and the list, and
 * to pass the comment count up to the activity. A "SHOP_REFRESH" event on the LiveDataBus triggers
 * a new comment request for the activity's current shop.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.widgets.ShopRateView;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;

/**
 * The cast in getShop() means this fragment only works when hosted by a ShopActivity.
 */
public class EvaluationFragment extends BaseShopFragment<ShopViewModel>{
    /**
     * The layout id userRateView is bound to a ShopRateView, not a UserRateView.
     */
    @BindView(R.id.userRateView)
    ShopRateView shopRateView;
    @BindView(R.id.emptyEvaluationView)
    View emptyEvaluationView;


    public static EvaluationFragment newInstance() {
        EvaluationFragment fragment = new EvaluationFragment();
        return fragment;
    }

    @Override
    public void initView(View root) {
        // Hands the view model to the rate view before observing, so that view can work with the
        // same view model.
        shopRateView.setShopViewModel(mViewModel);
        mViewModel.getListCommentLiveData().observe(getViewLifecycleOwner(), evaluation -> {
            // Only the first page decides between the placeholder and the list; an empty first
            // page hides the list and shows emptyEvaluationView.
            if (mViewModel.commentPage == 1) {
                if (evaluation.isEmpty()) {
                    emptyEvaluationView.setVisibility(View.VISIBLE);
                    shopRateView.setVisibility(View.GONE);
                } else {
                    emptyEvaluationView.setVisibility(View.GONE);
                    shopRateView.setVisibility(View.VISIBLE);
                    shopRateView.setData(evaluation);
                }
            } else {
                // On later pages an empty result leaves the shown list untouched, and the
                // placeholder is not toggled.
                if(!evaluation.isEmpty()){
                    shopRateView.setData(evaluation);
                }
            }
            ((ShopActivity) getLifecycleActivity()).setCommentCount(evaluation.getStoreCommentDto().getStoreCommentNum());
            // Ends the rate view's load-more state on every result, empty or not.
            shopRateView.finishLoadMore();
        });
        LiveDataBus.get().with("SHOP_REFRESH", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Skips the request while the activity has no shop yet.
                if (getShop()!= null){
                    mViewModel.requestShopComment(getShop());
                }
            }
        });
    }

    public Shop getShop() {
        return ((ShopActivity) getLifecycleActivity()).getShop();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.evaluation_fragment;
    }
}
