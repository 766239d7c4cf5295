/*
 * Shows the refund detail for one order id passed in the launching intent, and lets the user
 * re-apply for the refund, cancel it or open a chat. initData reads the intent extras and requests
 * the detail over HTTP. Its callback fills in the price and times and shows or hides the progress
 * step layouts according to status and cancel type. A successful re-apply, observed through the
 * view model's live data, or a successful cancel closes the screen and posts on two LiveDataBus
 * refresh keys. The id extra is read again on each click and defaults to 0 when absent.
 */
package com.dorrovik.mall.ui.order;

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
import com.dorrovik.mall.groupbuy.ui.GBToolBarActivity;
import com.dorrovik.mall.groupbuy.vm.GBRefundViewModel;
import com.dorrovik.mall.http.HttpMethods;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TRefundFailedActivity extends GBToolBarActivity<GBRefundViewModel> {
    @BindView(R.id.tv_cancel_refund)
    TextView tv_cancel_refund;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_submit_time)
    TextView tv_submit_time;
    @BindView(R.id.tv_agree_time)
    TextView tv_agree_time;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_rejection_of_refund_request)
    TextView tv_rejection_of_refund_request;
    /**
     * Set in initData before the request starts, because the HTTP callback reads it to prefix the
     * price with a currency unit.
     */
    private String currencyName;

    @BindView(R.id.constraintlayout_agree)
    ConstraintLayout constraintlayout_agree;
    @BindView(R.id.constraintlayout_refundFaild)
    ConstraintLayout constraintlayout_refundFaild;
    @BindView(R.id.constraintlayout_wait)
    ConstraintLayout constraintlayout_wait;

    /**
     * The extra keys "id" and "currencyName" must match those read in initData and onClick, and
     * the id is stored as a long, so it must be read back with getLongExtra.
     */
    public static void start(Context context, long id,String currencyName) {
        Intent it = new Intent(context, TRefundFailedActivity.class);
        it.putExtra("id",id);
        it.putExtra("currencyName",currencyName);
        context.startActivity(it);
    }
    @Override
    public void initView() {
        setTitle(R.string.refund_detail);
    }

    @Override
    public void initData() {
        currencyName = getIntent().getStringExtra("currencyName");
        HttpMethods.getInstance().refundDetail(getIntent().getLongExtra("id",0), new ZSubscriber<RefundDetail>(){
            @Override
            public void accept(RefundDetail detail) throws Throwable {
                // With a null detail the whole block is skipped, so every view keeps its layout
                // state, including the two action buttons.
                if(detail==null)return;
                tv_price.setText(CurrencyUnitUtil.checkUnit(currencyName)+detail.getPrice());
                tv_submit_time.setText(String.format(getString(R.string.your_refund_request_has_been_submitted),
                        DateUtils.formatTime(detail.getRefundSubmitTime(),"yyyy-MM-dd HH:mm")));
                // Cancel types 1, 2 and 3 hide the progress steps
                if(detail.getStatus()==1) {
                    // Status 1 changes only the wait step; the agree and failed steps keep their
                    // layout visibility. For example, cancel type 2 hides the wait step and cancel
                    // type 4 shows it.
                    if(detail.getCancelType()==3||detail.getCancelType()==1||detail.getCancelType()==2) {
                        constraintlayout_wait.setVisibility(View.GONE);
                    }else {
                        constraintlayout_wait.setVisibility(View.VISIBLE);
                    }
                }
                else if(detail.getStatus()== 6) {
                    // Status 6 shows or hides the wait and agree steps together by the same
                    // cancel-type rule, then labels the agree step as agreed and stamps it with
                    // the merchant handling time.
                    if(detail.getCancelType()==3||detail.getCancelType()==1||detail.getCancelType()==2) {
                        constraintlayout_wait.setVisibility(View.GONE);
                        constraintlayout_agree.setVisibility(View.GONE);
                    }else {
                        constraintlayout_wait.setVisibility(View.VISIBLE);
                        constraintlayout_agree.setVisibility(View.VISIBLE);
                    }
                    tv_rejection_of_refund_request.setText(getResources().getString(R.string.agrees_refund));
                    tv_agree_time.setText(String.format(getString(R.string.refund_tip1),
                            DateUtils.formatTime(detail.getRefundMerchantDealTime(),"yyyy-MM-dd HH:mm"))); //退款申请已同意
                }
                else if(detail.getStatus()== 5) {
                    if(detail.getCancelType()==3||detail.getCancelType()==1||detail.getCancelType()==2) {
                        constraintlayout_wait.setVisibility(View.GONE);
                        constraintlayout_agree.setVisibility(View.GONE);
                    }else {
                        constraintlayout_wait.setVisibility(View.VISIBLE);
                        constraintlayout_agree.setVisibility(View.VISIBLE);
                    }
                    // Status 5 reuses the agree step for a rejection. Its text is built as HTML
                    // with the error info in a red span, followed by the merchant handling time on
                    // a new line.
                    tv_rejection_of_refund_request.setText(getResources().getString(R.string.rejection_of_refund_request));
                    tv_agree_time.setText(Html.fromHtml("<span style='color:#FA4C41'>"+detail.getErrorInfo()+"</span>"+"<br>"+
                            DateUtils.formatTime(detail.getRefundMerchantDealTime(),"yyyy-MM-dd HH:mm")+"</br>"));
                }
                else if(detail.getStatus()== 3) {
                    // Status 3 applies the cancel-type rule to all three steps at once.
                    if(detail.getCancelType()==3||detail.getCancelType()==1||detail.getCancelType()==2) {
                        constraintlayout_wait.setVisibility(View.GONE);
                        constraintlayout_agree.setVisibility(View.GONE);
                        constraintlayout_refundFaild.setVisibility(View.GONE);
                    }else {
                        constraintlayout_wait.setVisibility(View.VISIBLE);
                        constraintlayout_agree.setVisibility(View.VISIBLE);
                        constraintlayout_refundFaild.setVisibility(View.VISIBLE);
                    }
                    // The send time is preferred when it is non-zero. For example, a send time of
                    // 0 makes the text use the result time instead.
                    if(detail.getRefundSendTime()!=0) tv_send_time.setText(String.format(getString(R.string.refund_fail_tip),
                            DateUtils.formatTime(detail.getRefundSendTime(),"yyyy-MM-dd HH:mm")));
                    else  tv_send_time.setText(String.format(getString(R.string.refund_fail_tip),
                            DateUtils.formatTime(detail.getRefundResultTime(),"yyyy-MM-dd HH:mm")));
                }
                // Runs for every non-null detail, including statuses that no branch above matches,
                // so the buttons can be clicked only before the response arrives or when it is
                // null.
                tv_cancel_refund.setVisibility(View.GONE);
                tv_submit.setVisibility(View.GONE);
            }
        });
        // Any emission counts as success whatever its value: the screen closes, a toast shows and
        // both refresh keys are posted. The observer is bound to this activity's lifecycle.
        mViewModel.getRefundLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                finish();
                Toast.makeText(TRefundFailedActivity.this,R.string.apply_refund_success, Toast.LENGTH_SHORT).show();
                // The empty string carries no data; it only signals observers of these keys.
                LiveDataBus.get().with("refresh_gb_order_detail", String.class).postValue("");
                LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_refund_failed;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @OnClick({R.id.tv_submit,R.id.tv_cancel_refund,R.id.tv_contact})
    public void onClick(View v) {
        // The refund call takes a list, so the single id is wrapped as its decimal string. The
        // outcome arrives through the refund live data observed in initData.
        if(v.getId() == R.id.tv_submit) {
            List<String> orderIds = new ArrayList<>();
            orderIds.add(getIntent().getLongExtra("id", 0) + "");
            mViewModel.refund(orderIds);
        } else if(v.getId() == R.id.tv_cancel_refund){
            // On success the screen closes and the same two refresh keys are posted as after a
            // re-apply, but without a toast. On error the failure is only logged after the base
            // handling, and the screen stays open.
            HttpMethods.getInstance().cancelRefund(getIntent().getLongExtra("id", 0), new ZSubscriber<Object>() {
                @Override
                public void accept(Object o) throws Throwable {
                    Log.i("TAG", "onError: ===========3333333333333333333333333333333==========");
                    finish();
                    LiveDataBus.get().with("refresh_gb_order_detail", String.class).postValue("");
                    LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Log.i("TAG", "onError: ====================="+e);
                }
            });
        }
        else if(v.getId() == R.id.tv_contact){
            // Opens the chat screen with fixed arguments that do not depend on the refund id.
            ChatActivity.actionStart(this,"kefu",1);
        }
    }

}
