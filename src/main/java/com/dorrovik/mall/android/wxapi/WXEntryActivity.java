/*
 * Receives WeChat SDK responses, which reach this activity as intents. onCreate and onNewIntent
 * hand each intent to the SDK, which calls back onResp. onResp turns the error code into a
 * localized sharing message, shows it as a toast and finishes, so the activity lives only as long
 * as one response.
 */
package com.dorrovik.mall.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dorrovik.mall.android.R;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.language.AppLanguageUtils;
import com.lanriza.kit.utils.ShareUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化语言设置
        initLanguage();
        // Runs after initLanguage, so the strings read later in onResp come from the app's chosen
        // language.
        api = WXAPIFactory.createWXAPI(this, ShareUtils.getInstance().APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent; the API object created in
        // onCreate is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String result = "";
        // Any code other than OK, user cancel and auth denied falls through to the generic return
        // message.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = getString(R.string.sharing_success);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = getString(R.string.sharing_cancel);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = getString(R.string.sharing_rejected);
                break;
            default:
                result = getString(R.string.sharing_return);
                break;
        }
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        // Finishing right after show is fine because the Toast stays on screen after the activity
        // closes.
        finish();
    }

    //初始化语言设置
    private void initLanguage() {
        AppLanguageUtils.changeAppLanguage(this, BaseApplication.getInstance().getAppLanguage(this));
    }
}
