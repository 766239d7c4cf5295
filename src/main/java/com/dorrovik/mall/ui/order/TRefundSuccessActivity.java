/*
 * Shows the detail of a finished refund. start puts the refund id and currency name into an
 * Intent. initData reads them back and requests the refund detail from HttpMethods. The subscriber
 * then fills the bound TextViews with prices and formatted times, and shows or hides two status
 * sections based on the cancel type. The view fields must keep the names that
 * TRefundSuccessActivity_ViewBinding assigns.
 */
package com.dorrovik.mall.ui.order;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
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
import com.lanriza.kit.utils.PriceFormatUtil;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TRefundSuccessActivity extends GBToolBarActivity<GBRefundViewModel> {
    /**
     * Describes the startActivity call in start. It is used only when the launching context is an
     * Application.
     */
    private static JoinPoint.StaticPart staticPart0 = null;

    static {
        initJoinPoints();
    }

    // Join point descriptor for the startActivity call reported to the tracking aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("TRefundSuccessActivity.java", TRefundSuccessActivity.class);
        staticPart0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 55);
    }

    /**
     * The extra keys "id" and "currencyName" must match the keys initData reads.
     */
    public static void start(Context context, long id, String currencyName) {
        try {
            Intent intent = new Intent(context, TRefundSuccessActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("currencyName", currencyName);
            // Only Application contexts are reported to the aspect before launch. Any other
            // context starts the activity without that call.
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(staticPart0, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable e) {
            // Converts a checked throwable into an unchecked throw without wrapping it.
            throw rethrow(e);
        }
    }

    /**
     * These fields are package-private so the binding class in the same package can assign and
     * null them.
     */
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

    /**
     * Read from the Intent in initData and passed to CurrencyUnitUtil.checkUnit for every price
     * shown.
     */
    private String currencyName;


    @BindView(R.id.constraintlayout_wait)
    ConstraintLayout constraintlayout_wait;

    @BindView(R.id.constraintlayout_agree)
    ConstraintLayout constraintlayout_agree;

    @Override
    public void initView() {
        // Sets only the title. All content comes from the refund detail request in initData.
        setTitle(R.string.refund_detail);

    }

    @Override
    public void initData() {
        currencyName = getIntent().getStringExtra("currencyName");
        // getLongExtra falls back to 0 when the id extra is absent, so the request is then sent
        // with id 0.
        HttpMethods.getInstance().refundDetail(getIntent().getLongExtra("id",0), new ZSubscriber<RefundDetail>() {
            @Override
            public void accept(RefundDetail detail) throws Throwable {
                // A null detail returns early and leaves every view as the layout defines it.
                if(detail==null){
                    return;
                }
                // The unit and price are joined directly here but with a space in tv_price1. For
                // example, a unit "U" and price 12 give "U12" and "U 12".
                tv_price.setText(CurrencyUnitUtil.checkUnit(currencyName) + detail.getPrice());
                tv_price1.setText(CurrencyUnitUtil.checkUnit(currencyName) + " " + detail.getPrice());
                // Every timestamp on this screen uses the pattern "yyyy-MM-dd HH:mm" and is placed
                // into a string resource through String.format.
                tv_submit_time.setText(String.format(getString(R.string.your_refund_request_has_been_submitted), DateUtils.formatTime(detail.getRefundSubmitTime(), "yyyy-MM-dd HH:mm")));
                 // Cancel types 1, 2 and 3 hide both the waiting and agreed sections. Any other
                 // value shows both.
                 if(detail.getCancelType() ==3 || detail.getCancelType() ==1 || detail.getCancelType() ==2){
                     constraintlayout_wait.setVisibility(View.GONE);
                     constraintlayout_agree.setVisibility(View.GONE);
                 }else {
                     constraintlayout_wait.setVisibility(View.VISIBLE);
                     constraintlayout_agree.setVisibility(View.VISIBLE);
                 }
                // The agree tip and send time are filled even when their sections are hidden
                // above.
                tv_agree_tip.setText(String.format(getString(R.string.refund_tip1), DateUtils.formatTime(detail.getRefundMerchantDealTime(), "yyyy-MM-dd HH:mm")));
                tv_send_time.setText(String.format(getString(R.string.refund_completed_tip),DateUtils.formatTime(detail.getRefundSendTime(),"yyyy-MM-dd HH:mm")));
                // result_time_tip takes three arguments in order: unit, formatted price and result
                // time. The output is parsed as HTML, so the resource may carry markup. Unlike
                // tv_price, the price here goes through PriceFormatUtil.format.
                tv_result_time.setText(Html.fromHtml(String.format(getString(R.string.result_time_tip), CurrencyUnitUtil.checkUnit(currencyName), PriceFormatUtil.format(detail.getPrice()), DateUtils.formatTime(detail.getRefundResultTime(), "yyyy-MM-dd HH:mm"))));
            }
        });
    }

    @Override
    public int getLayoutResID() {
        // This layout must contain every id that TRefundSuccessActivity_ViewBinding looks up.
        return R.layout.activity_refund_success;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast cannot fail, so the original throwable leaves unchanged. The return type
        // lets start write throw rethrow(e).
        throw (T) thrown;
    }
}
