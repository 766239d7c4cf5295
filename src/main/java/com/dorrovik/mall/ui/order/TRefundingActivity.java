/*
 * Shows the detail of one refund: start() puts a refund id and currency name into the Intent,
 * initData() reads them back, requests the refund detail through HttpMethods and fills the bound
 * views in the callback. Which of the wait, agree and finish panels appear depends on the detail's
 * status and cancel type, and any view the callback does not touch keeps its state from the
 * layout.
 */
package com.dorrovik.mall.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.RefundDetail;
import com.dorrovik.mall.groupbuy.ui.GBToolBarActivity;
import com.dorrovik.mall.groupbuy.vm.GBRefundViewModel;
import com.dorrovik.mall.http.HttpMethods;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateUtils;

public class TRefundingActivity extends GBToolBarActivity<GBRefundViewModel> {

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_submit_time)
    TextView tv_submit_time;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.constraintlayout_wait)
    ConstraintLayout constraintlayout_wait;
    @BindView(R.id.constraintlayout_agree)
    ConstraintLayout constraintlayout_agree;
    @BindView(R.id.constraintlayout_finish)
    ConstraintLayout constraintlayout_finish;
    @BindView(R.id.tv_price_rmb)
    TextView tv_price_rmb;

    @BindView(R.id.tv_agree_tip)
    TextView tv_agree_tip;

    private String currencyName;

    /**
     * The id travels as a long extra under "id", and initData reads it with a default of 0, so a
     * launch that skips this method requests refund id 0.
     */
    public static void start(Context context, long id, String currencyName) {
        Intent intent = new Intent(context, TRefundingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("currencyName", currencyName);
        context.startActivity(intent);
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_refunding;
    }

    @Override
    public void initView() {
        setTitle(R.string.refund_detail);
    }

    @Override
    public void initData() {
        // Kept in a field so the callback below can read it when the response arrives.
        currencyName = getIntent().getStringExtra("currencyName");
        HttpMethods.getInstance().refundDetail(getIntent().getLongExtra("id", 0), new ZSubscriber<RefundDetail>() {
            @Override
            public void accept(RefundDetail refundDetail) throws Throwable {

                // On a null detail the callback returns early, so every view stays as inflated.
                if(refundDetail == null){
                    return;
                }

                // The price text is the unit that CurrencyUnitUtil.checkUnit returns for the
                // currency name, joined directly to the price value.
                tv_price.setText(CurrencyUnitUtil.checkUnit(currencyName) + refundDetail.getPrice());
                // The submit time is formatted as year-month-day hour:minute and placed into the
                // string resource's placeholder.
                tv_submit_time.setText(String.format(getString(R.string.your_refund_request_has_been_submitted),
                        DateUtils.formatTime(refundDetail.getRefundSubmitTime(), "yyyy-MM-dd HH:mm")));

                // Statuses 1 and 5 touch only the wait panel, so agree and finish keep their
                // layout visibility; a status outside 1, 4, 5 and 6 changes no panel at all.
                if (refundDetail.getStatus() == 1
                        || refundDetail.getStatus() == 5
                ) {
                    if(refundDetail.getCancelType() == 3
                            || refundDetail.getCancelType() == 1
                            || refundDetail.getCancelType() == 2){
                        constraintlayout_wait.setVisibility(View.GONE);
                    }else{
                        constraintlayout_wait.setVisibility(View.VISIBLE);
                    }

                }else if(refundDetail.getStatus() == 6
                || refundDetail.getStatus() == 4){

                    // The same cancel-type test as above, but here the wait and agree panels are
                    // hidden or shown together.
                    if(refundDetail.getCancelType() == 3
                            || refundDetail.getCancelType() == 1
                            || refundDetail.getCancelType() == 2){
                        constraintlayout_wait.setVisibility(View.GONE);
                        constraintlayout_agree.setVisibility(View.GONE);
                    }else{
                        constraintlayout_wait.setVisibility(View.VISIBLE);
                        constraintlayout_agree.setVisibility(View.VISIBLE);
                    }

                    // The agree tip is filled even when the agree panel was just hidden.
                    tv_agree_tip.setText(String.format(getString(R.string.refund_tip1), DateUtils.formatTime(refundDetail.getRefundMerchantDealTime(),
                            "yyyy-MM-dd HH:mm")));
                    // The finish panel is shown for statuses 4 and 6 whatever the cancel type.
                    constraintlayout_finish.setVisibility(View.VISIBLE);
                    // A send time of 0 fills the tip's placeholder with an empty string, so the
                    // text appears with no time in it.
                    if(refundDetail.getRefundSendTime() == 0){
                        tv_send_time.setText(String.format(getString(R.string.refund_completed_tip), ""));
                    }else{

                        tv_send_time.setText(String.format(getString(R.string.refund_completed_tip),
                                DateUtils.formatTime(refundDetail.getRefundSendTime(),"yyyy-MM-dd HH:mm")));
                    }
                }
            }
        });
    }
}
