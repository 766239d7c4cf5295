/*
 * Shows the detail of one refund. start packs an id, a type, an order type and a currency name
 * into the launching Intent, and initData reads them back. initData attaches observers to two
 * refund-detail LiveData streams of the view model, then uses type to ask the view model to load
 * one of them. Each observer writes the price and submit time, then sets the wait, agree and
 * finish sections from the detail's status, cancel type and send time. The two observers write the
 * same views, so whichever one delivers last decides what is shown.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.RefundDetail;
import com.dorrovik.mall.groupbuy.vm.GBRefundViewModel;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.PriceFormatUtil;

public class RefundingActivity extends GBToolBarActivity<GBRefundViewModel> {
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_submit_time)
    TextView tv_submit_time;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.constraintlayout_wait)
    androidx.constraintlayout.widget.ConstraintLayout constraintlayout_wait;
    @BindView(R.id.constraintlayout_agree)
    androidx.constraintlayout.widget.ConstraintLayout constraintlayout_agree;
    @BindView(R.id.constraintlayout_finish)
    androidx.constraintlayout.widget.ConstraintLayout constraintlayout_finish;
    @BindView(R.id.tv_price_rmb)
    TextView tv_price_rmb;
    @BindView(R.id.tv_agree_tip)
    TextView tv_agree_tip;
    /**
     * Read in initData; CurrencyUnitUtil.checkUnit turns it into the unit that prefixes every
     * price text and is also passed to PriceFormatUtil.format.
     */
    private String currencyName;

    /**
     * The extra keys written here must match the ones read in initData. type picks which detail
     * request is made, and orderType picks how much of the layout depends on status.
     */
    public static void start(Context context, long id, int type, int orderType,String currencyName) {
        Intent intent = new Intent(context, RefundingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("orderType", orderType);
        intent.putExtra("currencyName", currencyName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_refunding;
    }

    /**
     * A value of 1 loads a refund detail and 2 loads an order refund detail. Any other value loads
     * nothing, including the default 0 for a missing extra, and the screen then keeps its layout
     * defaults.
     */
    private int type;

    /**
     * A value of 2 makes the observers branch on status and cancel type. Any other value,
     * including the default 0, takes the shorter branch that only shows the finish section.
     */
    private int orderType;

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public void initView() {
        setTitle(R.string.refund_detail);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        orderType = getIntent().getIntExtra("orderType", 0);
        currencyName = getIntent().getStringExtra("currencyName");

        // Renders the result of refundDetail. A null value returns at once and leaves the views as
        // they were.
        mViewModel.getRefundDetailLiveData().observe(this, new Observer<RefundDetail>() {
            @Override
            public void onChanged(RefundDetail refundDetail) {
                if (refundDetail == null) {
                    return;
                }

                // checkUnit runs twice on the same name: once for the prefix and once as the
                // formatter's second argument.
                tv_price.setText(CurrencyUnitUtil.checkUnit(currencyName)+ PriceFormatUtil.format(refundDetail.getPrice(), CurrencyUnitUtil.checkUnit(currencyName)));
                // For order type 2, status 1 or 5 only sets the wait section, while status 6 or 4
                // also sets the agree and finish sections. Any other status leaves all three
                // sections unchanged.
                if (orderType == 2) {
                    tv_submit_time.setText(String.format(getString(R.string.your_refund_request_has_been_submitted), DateUtils.formatTime(refundDetail.getRefundSubmitTime(), "yyyy-MM-dd HH:mm")));
                    if (refundDetail.getStatus() == 1 || refundDetail.getStatus() == 5 ) {
                        // Cancel type 1, 2 or 3 hides the wait section. Any other cancel type
                        // shows it.
                        if(refundDetail.getCancelType() == 3 || refundDetail.getCancelType() == 1 || refundDetail.getCancelType() == 2){
                            constraintlayout_wait.setVisibility(View.GONE);
                        }else {
                            constraintlayout_wait.setVisibility(View.VISIBLE);
                        }
                    }else if(refundDetail.getStatus() == 6 || refundDetail.getStatus() == 4){
                        // Cancel type 1, 2 or 3 hides both wait and agree; any other cancel type
                        // shows both. The agree tip and finish section below are set whatever the
                        // cancel type.
                        if(refundDetail.getCancelType() == 3 || refundDetail.getCancelType() == 1 || refundDetail.getCancelType() == 2){
                            constraintlayout_wait.setVisibility(View.GONE);
                            constraintlayout_agree.setVisibility(View.GONE);
                        }else {
                            constraintlayout_wait.setVisibility(View.VISIBLE);
                            constraintlayout_agree.setVisibility(View.VISIBLE);
                        }
                        tv_agree_tip.setText(String.format(getString(R.string.refund_tip1), DateUtils.formatTime(refundDetail.getRefundMerchantDealTime(), "yyyy-MM-dd HH:mm")));
                        constraintlayout_finish.setVisibility(View.VISIBLE);
                        // A send time of 0 fills the completed tip with an empty string, so no
                        // date is printed. Any other value is formatted as "yyyy-MM-dd HH:mm".
                        if(refundDetail.getRefundSendTime() == 0){
                            tv_send_time.setText(String.format(getString(R.string.refund_completed_tip), ""));
                        }else {
                            tv_send_time.setText(String.format(getString(R.string.refund_completed_tip), DateUtils.formatTime(refundDetail.getRefundSendTime(), "yyyy-MM-dd HH:mm")));
                        }
                    }
                } else {
                    // Outside order type 2, status and cancel type are never read. The finish
                    // section is shown, and wait and agree keep whatever visibility they already
                    // had.
                    tv_price.setText(CurrencyUnitUtil.checkUnit(currencyName)+ PriceFormatUtil.format(refundDetail.getPrice(), CurrencyUnitUtil.checkUnit(currencyName)));
                    tv_submit_time.setText(String.format(getString(R.string.your_refund_request_has_been_submitted), DateUtils.formatTime(refundDetail.getRefundSubmitTime(), "yyyy-MM-dd HH:mm")));
                    constraintlayout_finish.setVisibility(View.VISIBLE);
                    if(refundDetail.getRefundSendTime() == 0){
                        tv_send_time.setText(String.format(getString(R.string.refund_completed_tip), ""));
                    }else {
                        tv_send_time.setText(String.format(getString(R.string.refund_completed_tip), DateUtils.formatTime(refundDetail.getRefundSendTime(), "yyyy-MM-dd HH:mm")));
                    }
                }
            }
        });

        // Renders the result of orderRefundDetail with the same rules as the observer above,
        // including returning early on null.
        mViewModel.getOrderRefundDetailLiveData().observe(this, new Observer<RefundDetail>() {
            @Override
            public void onChanged(RefundDetail refundDetail) {
                if (refundDetail == null) {
                    return;
                }

                tv_price.setText(CurrencyUnitUtil.checkUnit(currencyName)+ PriceFormatUtil.format(refundDetail.getPrice(), CurrencyUnitUtil.checkUnit(currencyName)));

                if (orderType == 2) {
                    tv_submit_time.setText(String.format(getString(R.string.your_refund_request_has_been_submitted), DateUtils.formatTime(refundDetail.getRefundSubmitTime(), "yyyy-MM-dd HH:mm")));
                    if (refundDetail.getStatus() == 1 || refundDetail.getStatus() == 5 ) {
                        if(refundDetail.getCancelType() == 3 || refundDetail.getCancelType() == 1 || refundDetail.getCancelType() == 2){
                            constraintlayout_wait.setVisibility(View.GONE);
                        }else {
                            constraintlayout_wait.setVisibility(View.VISIBLE);
                        }
                    }else if(refundDetail.getStatus() == 6 || refundDetail.getStatus() == 4){
                        if(refundDetail.getCancelType() == 3 || refundDetail.getCancelType() == 1 || refundDetail.getCancelType() == 2){
                            constraintlayout_wait.setVisibility(View.GONE);
                            constraintlayout_agree.setVisibility(View.GONE);
                        }else {
                            constraintlayout_wait.setVisibility(View.VISIBLE);
                            constraintlayout_agree.setVisibility(View.VISIBLE);
                        }
                        tv_agree_tip.setText(String.format(getString(R.string.refund_tip1), DateUtils.formatTime(refundDetail.getRefundMerchantDealTime(), "yyyy-MM-dd HH:mm")));
                        constraintlayout_finish.setVisibility(View.VISIBLE);
                        if(refundDetail.getRefundSendTime() == 0){
                            tv_send_time.setText(String.format(getString(R.string.refund_completed_tip), ""));
                        }else {
                            tv_send_time.setText(String.format(getString(R.string.refund_completed_tip), DateUtils.formatTime(refundDetail.getRefundSendTime(), "yyyy-MM-dd HH:mm")));
                        }
                    }
                } else {
                    tv_price.setText(CurrencyUnitUtil.checkUnit(currencyName)+ PriceFormatUtil.format(refundDetail.getPrice(), CurrencyUnitUtil.checkUnit(currencyName)));
                    tv_submit_time.setText(String.format(getString(R.string.your_refund_request_has_been_submitted), DateUtils.formatTime(refundDetail.getRefundSubmitTime(), "yyyy-MM-dd HH:mm")));
                    constraintlayout_finish.setVisibility(View.VISIBLE);
                    if(refundDetail.getRefundSendTime() == 0){
                        tv_send_time.setText(String.format(getString(R.string.refund_completed_tip), ""));
                    }else {
                        tv_send_time.setText(String.format(getString(R.string.refund_completed_tip), DateUtils.formatTime(refundDetail.getRefundSendTime(), "yyyy-MM-dd HH:mm")));
                    }
                }
            }
        });

        // Only one of the two loads runs. The id defaults to 0 when the extra is missing and is
        // passed on unchanged.
        if (type == 1) {
            mViewModel.refundDetail(getIntent().getLongExtra("id", 0));
        } else if (type == 2) {
            mViewModel.orderRefundDetail(getIntent().getLongExtra("id", 0));
        }
    }

}
