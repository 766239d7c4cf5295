/*
 * Lists one kind of coupon, chosen by a CouponListType stored in the fragment arguments under
 * tabKey. newInstance writes the type. getInstanceBundle reads it back, subscribes to the matching
 * view model live data and starts the matching request. Each result goes to refreshData, which
 * toggles the empty view and installs a fresh adapter. That adapter tags every holder with "1" for
 * usable coupons or "2" otherwise.
 */
package com.dorrovik.mall.ui.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.CouponItem;
import com.dorrovik.mall.entity.data.CouponListType;
import com.dorrovik.mall.ui.me.viewholder.CouponViewHolder;
import com.dorrovik.mall.ui.me.vm.CouponViewModel;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.List;

public class CouponFragment extends BaseFragment<CouponViewModel> {


    /**
     * Key shared by newInstance and getInstanceBundle; both must use it for the type to
     * round-trip.
     */
    static final String tabKey = "fragment_tab_key";


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.emptyCouponView)
    View emptyCouponView;


    CouponListType mCouponType;

    public static CouponFragment newInstance(CouponListType type) {

        Bundle args = new Bundle();
        CouponFragment fragment = new CouponFragment();
        args.putSerializable(tabKey, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {

    }


    @Override
    public void getInstanceBundle(Bundle savedInstanceState) {
        super.getInstanceBundle(savedInstanceState);
        // The bundle passed in must be non-null. Any value other than USEABLE_COUPON, null
        // included, takes the disabled branch.
        mCouponType = (CouponListType) savedInstanceState.getSerializable(tabKey);
        if (mCouponType == CouponListType.USEABLE_COUPON) {
            // The observer is attached before the request starts, so the result is not posted
            // before anyone listens.
            mViewModel.getEnableLiveData().observe(this, couponItems -> refreshData(couponItems, "1"));
            mViewModel.getEnableCouponList();

        } else {
            mViewModel.getDisableLiveData().observe(this, couponItems -> refreshData(couponItems, "2"));
            mViewModel.getDisableCouponList();
        }
    }

    public void refreshData(List<CouponItem> data, String couponType) {

        // The empty view follows CodeUtil's emptiness test, but the adapter below is replaced
        // either way.
        emptyCouponView.setVisibility(CodeUtil.isEmpty(data) ? View.VISIBLE : View.GONE);

        RecyclerViewAdapter<CouponViewHolder, CouponItem> adapter = new RecyclerViewAdapter<CouponViewHolder, CouponItem>(data) {
            @Override
            public void onBindViewHolder(CouponViewHolder holder, int position) {
                // The type is set before the base binding runs, so the holder already has it while
                // filling the row.
                holder.setCouponType(couponType);
                super.onBindViewHolder(holder, position);

            }
        };
        mRecyclerView.setAdapter(adapter);
        IItemDecoration decoration = new IItemDecoration();
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_20);
        // dp_20 converted to pixels fills three of the four spacing values; the fourth is 0.
        decoration.addConfig(padding, padding, padding, 0);
        mRecyclerView.addItemDecoration(decoration);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.coupon_fragment;
    }
}
