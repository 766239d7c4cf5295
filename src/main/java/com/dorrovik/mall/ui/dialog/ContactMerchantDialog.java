package com.dorrovik.mall.ui.dialog;

import com.dorrovik.mall.R;

/**
 * Bottom popup to contact a merchant: call the store or chat with it. It behaves like
 * {@link ContactDialog} (same listener type, {@code ContactMerchantDialog.ContactListener}),
 * with the merchant's own layout.
 */
public class ContactMerchantDialog extends ContactDialog {

    public ContactMerchantDialog() {
    }

    public ContactMerchantDialog(String callName, String msgName) {
        super(callName, msgName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.contact_merchant_dialog;
    }
}
