/*
 * Shows one order's group-buy coupons as QR codes and polls to keep them current. start passes the
 * order id and group-buy name. initData sets the title and name and observes the view model's
 * coupon list. It also starts an RxJava interval that asks the view model for the order's coupon
 * codes immediately and then every 3 seconds. Each non-null list goes to the QR code view.
 * onDestroy posts an empty string on the ORDER_REFRESH LiveDataBus channel and disposes the
 * interval, so polling ends with the activity.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.groupbuy.entity.Coupon;
import com.dorrovik.mall.groupbuy.entity.CouponRequst;
import com.dorrovik.mall.groupbuy.view.GBQRCodeView;
import com.dorrovik.mall.groupbuy.vm.GBDetailsViewModel;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SeeQRCodeActivity extends GBToolBarActivity<GBDetailsViewModel> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.gb_qr_code)
    GBQRCodeView gbqrCodeView;
    private List<Coupon> list;

    public static void start(Context context, long orderId, String groupBuyName) {
        Intent intent = new Intent(context, SeeQRCodeActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("groupBuyName", groupBuyName);
        context.startActivity(intent);
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_see_qr_code;
    }

    @Override
    public void initView() {

    }

    /**
     * Holds the polling subscription so onDestroy can dispose it; without that the interval keeps
     * emitting after the screen closes.
     */
    Disposable disposable;

    @Override
    public void initData() {
        setTitle(R.string.group_purchase_coupon);
        tv_name.setText(getIntent().getStringExtra("groupBuyName"));
        mViewModel.getCouponListLiveData().observe(this, new Observer<List<Coupon>>() {
            @Override
            public void onChanged(List<Coupon> coupons) {
                // A null list returns early, so the QR view keeps the codes it last showed.
                if (null == coupons) {
                    return;
                }
                list = coupons;

                List<CouponRequst> couponRequsts = new ArrayList<>();
                // For each coupon, this builds a request holding the coupon code, the code status
                // as the type, an empty jump content and the current user's id as text.
                for (Coupon coupon : coupons) {
                    CouponRequst couponRequst = new CouponRequst();
                    couponRequst.setContent(coupon.getCouponCode());
                    couponRequst.setType(coupon.getCouponCodeStatus());
                    couponRequst.setJumpContent("");
                    couponRequst.setUserId(DataStore.getInstance().getMe().getUserId() + "");
                    couponRequsts.add(couponRequst);
                }
                gbqrCodeView.setData(coupons);
            }
        });

        // Poll the coupon codes every 3 seconds to refresh their status
        disposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Runs on the main thread because of observeOn. The order id is read from
                        // the Intent again on each tick and defaults to 0.
                        mViewModel.getCouponCodeList(getIntent().getLongExtra("orderId", 0));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed. RxJava ends the subscription after an error,
                        // including an exception thrown from the tick handler, so polling stops.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, before the interval is disposed.
        LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
        if (disposable != null) {
            disposable.dispose();
        }
    }


}
