/*
 * Shows a page with two tappable rows, one for the service agreement and one for the privacy
 * policy, each opening its URL in WebViewActivity. startActivity packs both URLs into the
 * launching intent under fixed extra keys. onClick reads them back from getIntent() when a row is
 * tapped, so the key strings in both places must match. A row whose URL is null or empty does
 * nothing when tapped.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;
import com.lanriza.kit.base.ToolBarActivity;

public class UserAgreementActivity extends ToolBarActivity implements View.OnClickListener {
    LinearLayout user_service_layout;
    LinearLayout user_privacy_layout;

    /**
     * Either URL may be null or empty here, because it is only checked at click time.
     */
    public static void startActivity(Context context,String userCenterServiceAgreementUrl,String userCenterPrivacyAgreementUrl){
        Intent intent=new Intent();
        intent.putExtra("userServiceAgreement",userCenterServiceAgreementUrl);
        intent.putExtra("userPrivacyAgreement",userCenterPrivacyAgreementUrl);
        intent.setClass(context, UserAgreementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_agreement_layout;
    }

    @Override
    public void initData() {
       setTitle(R.string.user_agreement);
       // Both rows must exist in activity_agreement_layout, or findViewById returns null and the
       // listener setup below throws.
       user_service_layout=(LinearLayout)findViewById(R.id.user_service_layout);
       user_privacy_layout=(LinearLayout)findViewById(R.id.user_privacy_layout);

       user_service_layout.setOnClickListener(this);
       user_privacy_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both rows, so the view id decides which URL and title to use.
        if(v.getId()==R.id.user_service_layout){
            String userAgreement=getIntent().getStringExtra("userServiceAgreement");
            if(!TextUtils.isEmpty(userAgreement)){
                WebViewActivity.startActivity(this,userAgreement,getString(R.string.user_service_agreement));
            }
        }else if(v.getId()==R.id.user_privacy_layout){
            String uerPrivacyAgreement=getIntent().getStringExtra("userPrivacyAgreement");
            if(!TextUtils.isEmpty(uerPrivacyAgreement)){
                WebViewActivity.startActivity(this,uerPrivacyAgreement,getString(R.string.user_privacy_agreement));
            }
        }
    }
}
