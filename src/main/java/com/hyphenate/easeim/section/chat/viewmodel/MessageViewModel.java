package com.hyphenate.easeim.section.chat.viewmodel;

import androidx.lifecycle.ViewModel;

import com.hyphenate.easeim.common.livedatas.LiveDataBus;

/**
 * Gives screens the bus whose keys ("message_change", "conversation_delete", ...) announce chat
 * changes.
 */
public class MessageViewModel extends ViewModel {
    public LiveDataBus getMessageChange() {
        return LiveDataBus.get();
    }
}
