package com.hyphenate.easeim.section.chat;

import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.model.EaseNotifier;

/**
 * App-wide chat presenter; gives access to the new-message notifier.
 */
public class ChatPresenter {
    private static ChatPresenter instance;

    private ChatPresenter() {
    }

    public static synchronized ChatPresenter getInstance() {
        if (instance == null) {
            instance = new ChatPresenter();
        }
        return instance;
    }

    public EaseNotifier getNotifier() {
        return EaseIM.getInstance().getNotifier();
    }
}
