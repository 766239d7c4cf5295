/*
 * Restyles the inherited conversation list each time the fragment is selected. It sets a white
 * status bar with automatic dark mode, asks for a message refresh through LiveEventBus, and
 * recolours the toolbar, title and end text.
 */
package com.dorrovik.mall.ui;

import android.graphics.Typeface;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeim.section.conversation.ConversationListFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class ContactFragment extends ConversationListFragment {

    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.white)
                .init();
        // "MSG_REFRESH" is posted only for a logged-in user, and its payload is an empty string.
        if (DataStore.getInstance().getMe().isLogin())
            LiveEventBus.get("MSG_REFRESH", String.class).post("");
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tv_title.setText(R.string.message_center);
        tv_title.setTextColor(getResources().getColor(R.color.black_111111));
        tv_title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tv_end.setTextColor(getResources().getColor(R.color.gray6));
    }

}
