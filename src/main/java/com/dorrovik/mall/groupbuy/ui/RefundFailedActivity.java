/*
 * Shows the status of one refund request for a group-buy order and lets the user cancel it,
 * resubmit it or open a chat. start packs the refund id, type, orderType and currencyName into the
 * intent, and initData reads them back. initData then attaches two observers that fill the same
 * views and calls one of two view-model requests, chosen by type. In each observer, orderType, the
 * refund status and cancelType decide which progress sections are visible, and type decides
 * whether the cancel and resubmit buttons appear. A resubmit goes through the view model's refund
 * LiveData, while a cancel calls HttpMethods directly; both end by closing the screen and posting
 * two refresh events on LiveDataBus.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.RefundDetail;
import com.dorrovik.mall.groupbuy.vm.GBRefundViewModel;
import com.dorrovik.mall.http.HttpMethods;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.PriceFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class RefundFailedActivity extends GBToolBarActivity<GBRefundViewModel> {
    @BindView(R.id.constraintlayout_wait)
    ConstraintLayout constraintlayout_wait;
    @BindView(R.id.constraintlayout_agree)
    ConstraintLayout constraintlayout_agree;
    @BindView(R.id.constraintlayout_refundFaild)
    ConstraintLayout constraintlayout_refundFaild;

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_submit_time)
    TextView tv_submit_time;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_agree_time)
    TextView tv_agree_time;
    @BindView(R.id.tv_rejection_of_refund_request)
    TextView tv_rejection_of_refund_request;
    @BindView(R.id.tv_cancel_refund)
    TextView tv_cancel_refund;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Read from the intent with default 0. A value of 1 requests refundDetail and shows the cancel
     * and resubmit buttons, 2 requests orderRefundDetail, and any other value sends no request at
     * all.
     */
    private int type;
    /**
     * A value of 2 selects the status-driven layout in both observers; every other value,
     * including the default 0, takes the simpler branch that always shows the failed section.
     */
    private int orderType;
    private String currencyName;

    /**
     * The extra keys here must match those read in initData and onClick. The id is put as a long,
     * so it must be read with getLongExtra; getIntExtra would miss it and return its default.
     */
    public static void start(Context context,long id,int type,int orderType,String currencyName) {
        Intent intent = new Intent(context, RefundFailedActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type", type);
        intent.putExtra("orderType",orderType);
        intent.putExtra("currencyName", currencyName);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutResID() {
        return R.layout.activity_refund_failed;
    }
    @Override
    public void initView() {
        setTitle(R.string.refund_detail);
    }

    @Override
    public void initData() {
        // These three extras are copied into fields because the observers and the button
        // visibility read them each time a value arrives.
        type = getIntent().getIntExtra("type",0);
        orderType = getIntent().getIntExtra("orderType",0);
        currencyName = getIntent().getStringExtra("currencyName");
        // Handles the result of refundDetail, the request made when type is 1. A null value is
        // ignored, so the views keep whatever they showed before.
        mViewModel.getRefundDetailLiveData().observe(this, new Observer<RefundDetail>() {
            @Override
            public void onChanged(RefundDetail item) {

                if (item ==null){
                    return;
                }
                if (orderType==2){
                    // In this branch the price goes through PriceFormatUtil with the unit from
                    // CurrencyUnitUtil, for example unit plus the formatted amount. The other
                    // branch and the second observer append the raw getPrice value instead.
                    tv_price.setText(CurrencyUnitUtil.checkUnit(currencyName)+ PriceFormatUtil.format(item.getPrice(),CurrencyUnitUtil.checkUnit(currencyName)));
                    tv_submit_time.setText(String.format(getString(R.string.your_refund_request_has_been_submitted),DateUtils.formatTime(item.getRefundSubmitTime(),"yyyy-MM-dd HH:mm")));
                    // Status 1 only toggles the waiting section; the agree and failed sections are
                    // left as they are.
                    if (item.getStatus()==1){//等待商户处理退款
                        // A cancelType of 1, 2 or 3 hides the progress sections in every status
                        // branch, while the texts are still set. For example, status 6 with
                        // cancelType 2 hides both the wait and agree sections but still fills
                        // tv_agree_time.
                        if (item.getCancelType() == 3||item.getCancelType() == 1 ||item.getCancelType() == 2  ){
                            constraintlayout_wait.setVisibility(View.GONE);
                        }else {
                            constraintlayout_wait.setVisibility(View.VISIBLE);
                        }
                    }else if(item.getStatus()==6){//同意申请，退款中
                        if (item.getCancelType() == 3||item.getCancelType() == 1 ||item.getCancelType() == 2  ){
                            constraintlayout_wait.setVisibility(View.GONE);
                            constraintlayout_agree.setVisibility(View.GONE);
                        }else {
                            constraintlayout_wait.setVisibility(View.VISIBLE);
                            constraintlayout_agree.setVisibility(View.VISIBLE);
                        }
                        tv_rejection_of_refund_request.setText(getResources().getString(R.string.agrees_refund));
                        tv_agree_time.setText(String.format(getString(R.string.refund_tip1),DateUtils.formatTime(item.getRefundMerchantDealTime(),"yyyy-MM-dd HH:mm")));
                    }else if(item.getStatus()==5){//拒绝申请，退款失败
                        if (item.getCancelType() == 3||item.getCancelType() == 1 ||item.getCancelType() == 2  ){
                            constraintlayout_wait.setVisibility(View.GONE);
                            constraintlayout_agree.setVisibility(View.GONE);
                        }else {
                            constraintlayout_wait.setVisibility(View.VISIBLE);
                            constraintlayout_agree.setVisibility(View.VISIBLE);
                        }
                        tv_rejection_of_refund_request.setText(getResources().getString(R.string.rejection_of_refund_request));
                        // The merchant's error text is wrapped in a red span, and the deal time is
                        // placed on a new line through the br tag, so both show in one TextView.
                        tv_agree_time.setText(Html.fromHtml("<span style='color:#FA4C41'>"+item.getErrorInfo()+"</span>"
                                + "<br>"+DateUtils.formatTime(item.getRefundMerchantDealTime(),"yyyy-MM-dd HH:mm")+"</br>"));
                    }else if(item.getStatus()==3){//退款失败
                        if (item.getCancelType() == 3||item.getCancelType() == 1 ||item.getCancelType() == 2  ){
                            constraintlayout_wait.setVisibility(View.GONE);
                            constraintlayout_agree.setVisibility(View.GONE);
                            constraintlayout_refundFaild.setVisibility(View.GONE);
                        }else {
                            constraintlayout_wait.setVisibility(View.VISIBLE);
                            constraintlayout_agree.setVisibility(View.VISIBLE);
                            constraintlayout_refundFaild.setVisibility(View.VISIBLE);
                        }
                        // A send time of 0 counts as unset, so the result time is shown in its
                        // place. For example, sendTime 0 with resultTime 1700000000000 formats the
                        // result time into refund_fail_tip.
                        if (item.getRefundSendTime()!=0){
                            tv_send_time.setText(String.format(getString(R.string.refund_fail_tip),DateUtils.formatTime(item.getRefundSendTime(),"yyyy-MM-dd HH:mm")));
                        }else {
                            tv_send_time.setText(String.format(getString(R.string.refund_fail_tip),DateUtils.formatTime(item.getRefundResultTime(),"yyyy-MM-dd HH:mm")));

                        }
                    }
                    // Only type 1 shows the cancel and resubmit buttons, whatever the status; this
                    // check runs after every status branch, including unknown statuses, which
                    // change no section.
                    if (type==1){
                        tv_cancel_refund.setVisibility(View.VISIBLE);
                        tv_submit.setVisibility(View.VISIBLE);
                    }else {
                        tv_cancel_refund.setVisibility(View.GONE);
                        tv_submit.setVisibility(View.GONE);
                    }
                }else {
                    // Outside orderType 2, the status and cancelType are not read: the failed
                    // section is always made visible, and the send-or-result time rule below is
                    // applied.
                    tv_price.setText(CurrencyUnitUtil.checkUnit(currencyName) + item.getPrice());
                    tv_submit_time.setText(String.format(getString(R.string.your_refund_request_has_been_submitted), DateUtils.formatTime(item.getRefundSubmitTime(), "yyyy-MM-dd HH:mm")));
                    constraintlayout_refundFaild.setVisibility(View.VISIBLE);
                    if (item.getRefundSendTime() != 0) {
                        tv_send_time.setText(String.format(getString(R.string.refund_fail_tip), DateUtils.formatTime(item.getRefundSendTime(), "yyyy-MM-dd HH:mm")));
                    } else {
                        tv_send_time.setText(String.format(getString(R.string.refund_fail_tip), DateUtils.formatTime(item.getRefundResultTime(), "yyyy-MM-dd HH:mm")));

                    }
                }
            }

        });
        // Handles the result of orderRefundDetail, the request made when type is 2. It repeats the
        // first observer branch for branch, except that for orderType 2 the price is shown
        // unformatted, as unit plus raw price.
        mViewModel.getOrderRefundDetailLiveData().observe(this, new Observer<RefundDetail>() {
            @Override
            public void onChanged(RefundDetail item) {

                if (item ==null){
                    return;
                }
                if (orderType==2){
                    tv_price.setText(CurrencyUnitUtil.checkUnit(currencyName)+item.getPrice());
                    tv_submit_time.setText(String.format(getString(R.string.your_refund_request_has_been_submitted),DateUtils.formatTime(item.getRefundSubmitTime(),"yyyy-MM-dd HH:mm")));
                    if (item.getStatus()==1){//等待商户处理退款
                        if (item.getCancelType() == 3||item.getCancelType() == 1 ||item.getCancelType() == 2  ){
                            constraintlayout_wait.setVisibility(View.GONE);
                        }else {
                            constraintlayout_wait.setVisibility(View.VISIBLE);
                        }
                    }else if(item.getStatus()==6){//同意申请，退款中
                        if (item.getCancelType() == 3||item.getCancelType() == 1 ||item.getCancelType() == 2  ){
                            constraintlayout_wait.setVisibility(View.GONE);
                            constraintlayout_agree.setVisibility(View.GONE);
                        }else {
                            constraintlayout_wait.setVisibility(View.VISIBLE);
                            constraintlayout_agree.setVisibility(View.VISIBLE);
                        }
                        tv_rejection_of_refund_request.setText(getResources().getString(R.string.agrees_refund));
                        tv_agree_time.setText(String.format(getString(R.string.refund_tip1),DateUtils.formatTime(item.getRefundMerchantDealTime(),"yyyy-MM-dd HH:mm")));
                    }else if(item.getStatus()==5){//拒绝申请，退款失败
                        if (item.getCancelType() == 3||item.getCancelType() == 1 ||item.getCancelType() == 2  ){
                            constraintlayout_wait.setVisibility(View.GONE);
                            constraintlayout_agree.setVisibility(View.GONE);
                        }else {
                            constraintlayout_wait.setVisibility(View.VISIBLE);
                            constraintlayout_agree.setVisibility(View.VISIBLE);
                        }
                        tv_rejection_of_refund_request.setText(getResources().getString(R.string.rejection_of_refund_request));
                        tv_agree_time.setText(Html.fromHtml("<span style='color:#FA4C41'>"+item.getErrorInfo()+"</span>"
                                + "<br>"+DateUtils.formatTime(item.getRefundMerchantDealTime(),"yyyy-MM-dd HH:mm")+"</br>"));
                    }else if(item.getStatus()==3){//退款失败
                        if (item.getCancelType() == 3||item.getCancelType() == 1 ||item.getCancelType() == 2  ){
                            constraintlayout_wait.setVisibility(View.GONE);
                            constraintlayout_agree.setVisibility(View.GONE);
                            constraintlayout_refundFaild.setVisibility(View.GONE);
                        }else {
                            constraintlayout_wait.setVisibility(View.VISIBLE);
                            constraintlayout_agree.setVisibility(View.VISIBLE);
                            constraintlayout_refundFaild.setVisibility(View.VISIBLE);
                        }
                        if (item.getRefundSendTime()!=0){
                            tv_send_time.setText(String.format(getString(R.string.refund_fail_tip),DateUtils.formatTime(item.getRefundSendTime(),"yyyy-MM-dd HH:mm")));
                        }else {
                            tv_send_time.setText(String.format(getString(R.string.refund_fail_tip),DateUtils.formatTime(item.getRefundResultTime(),"yyyy-MM-dd HH:mm")));

                        }
                    }
                    if (type==1){
                        tv_cancel_refund.setVisibility(View.VISIBLE);
                        tv_submit.setVisibility(View.VISIBLE);
                    }else {
                        tv_cancel_refund.setVisibility(View.GONE);
                        tv_submit.setVisibility(View.GONE);
                    }
                }else {
                    tv_price.setText(CurrencyUnitUtil.checkUnit(currencyName) + item.getPrice());
                    tv_submit_time.setText(String.format(getString(R.string.your_refund_request_has_been_submitted), DateUtils.formatTime(item.getRefundSubmitTime(), "yyyy-MM-dd HH:mm")));
                    constraintlayout_refundFaild.setVisibility(View.VISIBLE);
                    if (item.getRefundSendTime() != 0) {
                        tv_send_time.setText(String.format(getString(R.string.refund_fail_tip), DateUtils.formatTime(item.getRefundSendTime(), "yyyy-MM-dd HH:mm")));
                    } else {
                        tv_send_time.setText(String.format(getString(R.string.refund_fail_tip), DateUtils.formatTime(item.getRefundResultTime(), "yyyy-MM-dd HH:mm")));

                    }
                }
            }

        });
        // Both observers are attached before the request is issued. A missing id extra becomes 0
        // and is still sent.
        if (type==1){
            mViewModel.refundDetail(getIntent().getLongExtra("id",0));
        }else if (type==2){
            mViewModel.orderRefundDetail(getIntent().getLongExtra("id",0));
        }

        // Any emission, whatever its value, counts as a successful resubmit. It closes the screen,
        // shows apply_refund_success and posts an empty string on the refresh_gb_order_detail and
        // ORDER_REFRESH keys, so that screens listening on those keys can reload.
        mViewModel.getRefundLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                finish();
                Toast.makeText(RefundFailedActivity.this, R.string.apply_refund_success, Toast.LENGTH_SHORT).show();
                LiveDataBus.get().with("refresh_gb_order_detail",String.class).postValue("");
                LiveDataBus.get().with("ORDER_REFRESH",String.class).postValue("");


            }
        });
    }
    @Override
    public boolean isStatusDark() {
        return true;
    }
    /**
     * A single handler serves all three bound views, each told apart by its view id.
     */
    @OnClick({R.id.tv_submit, R.id.tv_cancel_refund,R.id.tv_contact})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            // The view model's refund takes a list of string ids, so the one long id is turned
            // into a string by concatenation and sent as a one-element list.
            List<String> ids = new ArrayList<>();
            ids.add(""+getIntent().getLongExtra("id",0));
            mViewModel.refund(ids);

        } else if (view.getId() == R.id.tv_cancel_refund) {
            // Cancelling bypasses the view model and calls HttpMethods with the long id. On
            // success the screen closes and the same two refresh keys are posted as after a
            // resubmit, but no toast is shown.
            HttpMethods.getInstance().cancelRefund(getIntent().getLongExtra("id", 0), new ZSubscriber<Object>() {
                @Override
                public void accept(Object o) throws Throwable {
                    Log.i("TAG", "onError: ===========3333333333333333333333333333333==========");

                    finish();
                    LiveDataBus.get().with("refresh_gb_order_detail",String.class).postValue("");
                    LiveDataBus.get().with("ORDER_REFRESH",String.class).postValue("");
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    Log.i("TAG", "onError: =====================" + throwable);
                }
            });
        }else if(view.getId() == R.id.tv_contact) {
            // Opens the chat screen with the fixed id "kefu" and the value 1, no matter which
            // refund is displayed.
            ChatActivity.actionStart(this, "kefu", 1);
        }
    }
}
