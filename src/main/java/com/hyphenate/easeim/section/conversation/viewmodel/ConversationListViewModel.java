package com.hyphenate.easeim.section.conversation.viewmodel;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeui.modules.conversation.EaseConversationListLayout;
import com.hyphenate.easeui.modules.conversation.model.NewEaseConversationInfo;

import java.util.List;

/**
 * Conversation list data: the conversations of the chat client and read-state changes.
 */
public class ConversationListViewModel extends ViewModel {
    private final MutableLiveData<Resource<List<NewEaseConversationInfo>>> conversationInfoObservable = new MutableLiveData<>();
    private final MutableLiveData<Resource<Boolean>> readObservable = new MutableLiveData<>();

    public LiveData<Resource<List<NewEaseConversationInfo>>> getConversationInfoObservable() {
        return conversationInfoObservable;
    }

    public LiveData<Resource<Boolean>> getReadObservable() {
        return readObservable;
    }

    /**
     * Loads the conversations. The chat client keeps them locally (there is no conversation
     * server), so this reads the local store and publishes the list.
     */
    public void fetchConversationsFromServer() {
        List<NewEaseConversationInfo> list = EaseConversationListLayout.loadLocalConversations();
        publish(conversationInfoObservable, Resource.success(list));
    }

    /** Marks every message of a conversation read and publishes the change. */
    public void makeConversationRead(String conversationId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        publish(readObservable, Resource.success(true));
    }

    private static <T> void publish(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
