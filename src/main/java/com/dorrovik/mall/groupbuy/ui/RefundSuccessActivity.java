/*
 * Shows the details of one refund. It reads the refund id and display options from the launching
 * Intent, asks GBRefundViewModel for the record, and fills price, time and status views when a
 * RefundDetail arrives. Two LiveData streams, one per kind of lookup, feed the same rendering into
 * the view fields bound by RefundSuccessActivity_ViewBinding. The type extra decides which of the
 * two lookups is issued, and start builds the Intent that carries these extras.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.RefundDetail;
import com.dorrovik.mall.groupbuy.vm.GBRefundViewModel;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.PriceFormatUtil;

public class RefundSuccessActivity extends GBToolBarActivity<GBRefundViewModel> {

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_submit_time)
    TextView tv_submit_time;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_result_time)
    TextView tv_result_time;
    @BindView(R.id.tv_price_rmb)
    TextView tv_price_rmb;
    @BindView(R.id.tv_agree_tip)
    TextView tv_agree_tip;
    @BindView(R.id.constraintlayout_wait)
    ConstraintLayout constraintlayout_wait;
    @BindView(R.id.constraintlayout_agree)
    ConstraintLayout constraintlayout_agree;
    private int type; //1-refundDetail  2-orderRefundDetail
    /**
     * Only the value 2 changes rendering: it adds the merchant-handling visibility toggle and the
     * agree tip. Any other value, including the default 0, leaves those views as the layout
     * defines them.
     */
    private int orderType;
    /**
     * Passed to CurrencyUnitUtil.checkUnit to get the unit text put before each price; reads as
     * null when the extra was not supplied.
     */
    private String currencyName;

    @Override
    public void initView() {
        setTitle(R.string.refund_detail);
    }

    @Override
    public void initData() {
        // Missing extras fall back to 0, which matches neither lookup branch at the end of this
        // method, so no request is made and the views keep their layout contents.
        type = getIntent().getIntExtra("type", 0);
        orderType = getIntent().getIntExtra("orderType", 0);
        currencyName = getIntent().getStringExtra("currencyName");
        // Handles results of the refundDetail lookup; the observer is attached before the request
        // is triggered below.
        mViewModel.getRefundDetailLiveData().observe(this, new Observer<RefundDetail>() {
            @Override
            public void onChanged(RefundDetail refundDetail) {
                // A null result leaves whatever the views already show.
                if (refundDetail == null) return;

                if (orderType == 2) {

                    // tv_price puts the unit directly before the raw price and tv_price1 adds a
                    // space: with unit "U" and price 12.5 they show "U12.5" and "U 12.5".
                    tv_price.setText(CurrencyUnitUtil.checkUnit(currencyName) + refundDetail.getPrice());
                    tv_price1.setText(CurrencyUnitUtil.checkUnit(currencyName) + " " + refundDetail.getPrice());
                    // Every timestamp on this screen uses the same minute-precision pattern,
                    // inserted into a localized template.
                    tv_submit_time.setText(String.format(getString(R.string.your_refund_request_has_been_submitted), DateUtils.formatTime(refundDetail.getRefundSubmitTime(), "yyyy-MM-dd HH:mm")));
                    //取消类型为1、2、3时隐藏商家处理信息
                    if (refundDetail.getCancelType() == 3 || refundDetail.getCancelType() == 1 || refundDetail.getCancelType() == 2) {
                        constraintlayout_wait.setVisibility(View.GONE);
                        constraintlayout_agree.setVisibility(View.GONE);
                    } else {
                        constraintlayout_wait.setVisibility(View.VISIBLE);
                        constraintlayout_agree.setVisibility(View.VISIBLE);
                    }
                    // The agree tip is set only in this branch; other order types never write it.
                    tv_agree_tip.setText(String.format(getString(R.string.refund_tip1), DateUtils.formatTime(refundDetail.getRefundMerchantDealTime(), "yyyy-MM-dd HH:mm")));
                    tv_send_time.setText(String.format(getString(R.string.refund_completed_tip), DateUtils.formatTime(refundDetail.getRefundSendTime(), "yyyy-MM-dd HH:mm")));
                    // The template goes through Html.fromHtml, so markup in result_time_tip is
                    // rendered. Here the price passes through PriceFormatUtil.format, unlike the
                    // plain concatenation above, so the same amount can read differently in the
                    // two places.
                    tv_result_time.setText(Html.fromHtml(String.format(getString(R.string.result_time_tip), CurrencyUnitUtil.checkUnit(currencyName), PriceFormatUtil.format(refundDetail.getPrice()), DateUtils.formatTime(refundDetail.getRefundResultTime(), "yyyy-MM-dd HH:mm"))));
                } else {
                    // This branch renders the same price and time views but never touches the two
                    // layouts or the agree tip.
                    tv_price.setText(CurrencyUnitUtil.checkUnit(currencyName) + refundDetail.getPrice());
                    tv_price1.setText(CurrencyUnitUtil.checkUnit(currencyName) + " " + refundDetail.getPrice());
                    tv_submit_time.setText(String.format(getString(R.string.your_refund_request_has_been_submitted), DateUtils.formatTime(refundDetail.getRefundSubmitTime(), "yyyy-MM-dd HH:mm")));
                    tv_send_time.setText(String.format(getString(R.string.refund_completed_tip), DateUtils.formatTime(refundDetail.getRefundSendTime(), "yyyy-MM-dd HH:mm")));
                    tv_result_time.setText(Html.fromHtml(String.format(getString(R.string.result_time_tip), CurrencyUnitUtil.checkUnit(currencyName), PriceFormatUtil.format(refundDetail.getPrice()), DateUtils.formatTime(refundDetail.getRefundResultTime(), "yyyy-MM-dd HH:mm"))));
                }

            }
        });
        // Same rendering as the first observer, fed by the orderRefundDetail lookup; both write
        // the same views, so whichever delivers last decides what is shown.
        mViewModel.getOrderRefundDetailLiveData().observe(this, new Observer<RefundDetail>() {
            @Override
            public void onChanged(RefundDetail refundDetail) {
                if (refundDetail == null) return;

                if (orderType == 2) {

                    tv_price.setText(CurrencyUnitUtil.checkUnit(currencyName) + refundDetail.getPrice());
                    tv_price1.setText(CurrencyUnitUtil.checkUnit(currencyName) + " " + refundDetail.getPrice());
                    tv_submit_time.setText(String.format(getString(R.string.your_refund_request_has_been_submitted), DateUtils.formatTime(refundDetail.getRefundSubmitTime(), "yyyy-MM-dd HH:mm")));
                    //取消类型为1、2、3时隐藏商家处理信息
                    if (refundDetail.getCancelType() == 3 || refundDetail.getCancelType() == 1 || refundDetail.getCancelType() == 2) {
                        constraintlayout_wait.setVisibility(View.GONE);
                        constraintlayout_agree.setVisibility(View.GONE);
                    } else {
                        constraintlayout_wait.setVisibility(View.VISIBLE);
                        constraintlayout_agree.setVisibility(View.VISIBLE);
                    }
                    tv_agree_tip.setText(String.format(getString(R.string.refund_tip1), DateUtils.formatTime(refundDetail.getRefundMerchantDealTime(), "yyyy-MM-dd HH:mm")));
                    tv_send_time.setText(String.format(getString(R.string.refund_completed_tip), DateUtils.formatTime(refundDetail.getRefundSendTime(), "yyyy-MM-dd HH:mm")));
                    tv_result_time.setText(Html.fromHtml(String.format(getString(R.string.result_time_tip), CurrencyUnitUtil.checkUnit(currencyName), PriceFormatUtil.format(refundDetail.getPrice()), DateUtils.formatTime(refundDetail.getRefundResultTime(), "yyyy-MM-dd HH:mm"))));
                } else {
                    tv_price.setText(CurrencyUnitUtil.checkUnit(currencyName) + refundDetail.getPrice());
                    tv_price1.setText(CurrencyUnitUtil.checkUnit(currencyName) + " " + refundDetail.getPrice());
                    tv_submit_time.setText(String.format(getString(R.string.your_refund_request_has_been_submitted), DateUtils.formatTime(refundDetail.getRefundSubmitTime(), "yyyy-MM-dd HH:mm")));
                    tv_send_time.setText(String.format(getString(R.string.refund_completed_tip), DateUtils.formatTime(refundDetail.getRefundSendTime(), "yyyy-MM-dd HH:mm")));
                    tv_result_time.setText(Html.fromHtml(String.format(getString(R.string.result_time_tip), CurrencyUnitUtil.checkUnit(currencyName), PriceFormatUtil.format(refundDetail.getPrice()), DateUtils.formatTime(refundDetail.getRefundResultTime(), "yyyy-MM-dd HH:mm"))));
                }

            }
        });
        // Only one lookup runs per launch; the id defaults to 0 when the extra is absent.
        if (type == 1) {
            mViewModel.refundDetail(getIntent().getLongExtra("id", 0));
        } else if (type == 2) {
            mViewModel.orderRefundDetail(getIntent().getLongExtra("id", 0));
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_refund_success;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    /**
     * The extra keys written here are the ones read in initData, so renaming one side breaks the
     * other.
     */
    public static void start(Context context, long id, int type, int orderType, String currencyName) {
        Intent intent = new Intent(context, RefundSuccessActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("orderType", orderType);
        intent.putExtra("currencyName", currencyName);
        context.startActivity(intent);
    }


}
