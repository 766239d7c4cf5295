/*
 * Customer-service contact screen with two rows. The online row copies a text resource to the
 * clipboard and confirms with a toast. The phone row hands the phone text resource to
 * CallUtils.callTel. initView styles the toolbar white with a gray title and a black back arrow.
 * Both ids reach onClick through CustomerServiceActivity_ViewBinding.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import butterknife.OnClick;

import com.dorrovik.mall.R;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.utils.CallUtils;
import com.lanriza.kit.utils.StringUtil;

public class CustomerServiceActivity extends ToolBarActivity {
    @Override
    public int getLayoutResID() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.my_customer_service);
        getToolbar().setNavigationIcon(R.drawable.ic_arrow_back_black);
        getToolbar().setBackgroundResource(R.color.white);
        getToolbar().setTitleTextColor(getResources().getColor(R.color.gray1));
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @OnClick({R.id.onlineContact, R.id.phoneContact})
    public void onClick(View view) {
        // Any other id does nothing. The phone case needs no break because it is the last branch.
        switch (view.getId()) {
            case R.id.onlineContact:
                StringUtil.copyToClip(this,getString(R.string.we_chat_content));
                ToastUtils.showToast(R.string.copy_success);
                break;
            case R.id.phoneContact:
                CallUtils.callTel(this,getString(R.string.phone_contact_content));
        }
    }
}
