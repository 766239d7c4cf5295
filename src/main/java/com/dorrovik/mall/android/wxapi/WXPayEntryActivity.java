/*
 * Receives WeChat pay results. onCreate passes the launch intent to the SDK, and onResp reacts
 * only to pay-type responses by posting a LiveEventBus event and finishing.
 */
package com.dorrovik.mall.android.wxapi;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrovik.mall.android.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.utils.ShareUtils;
import com.lanriza.kit.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    public static final String TAG = WXPayEntryActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, ShareUtils.getInstance().APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type neither post an event nor finish the activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.d(TAG, "onPayFinish,errCode=" + baseResp.errCode);
            // 0 is success and -2 is user cancel, as the comments below say. Any other pay code
            // posts nothing but still finishes. Subscribers must listen on these exact literal
            // keys, and the null payload means only the event's arrival carries meaning.
            if (baseResp.errCode == 0) {
                // 支付成功
                LiveEventBus.get("event_gb_pay_success").post(null);
            } else if (baseResp.errCode == -2) {
                // 支付取消
                LiveEventBus.get("event_gb_pay_cancel").post(null);
                ToastUtil.showLongToast(getString(R.string.pay_cancel));
            }

            this.finish();
        }
    }
}
