// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: base of the
// per-message-type row factories of the chat list.
package com.hyphenate.easeui.delegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Creates the row view and holder for one kind of message.
 */
public abstract class EaseMessageAdapterDelegate<T, VH extends RecyclerView.ViewHolder> {
    private MessageListItemClickListener itemClickListener;

    public void setListItemClickListener(MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** Builds the row for a sent (isSender) or received message and wraps it in a holder. */
    public VH onCreateViewHolder(ViewGroup parent, boolean isSender) {
        return createViewHolder(getEaseChatRow(parent, isSender), itemClickListener);
    }

    protected abstract EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender);

    protected abstract VH createViewHolder(View view, MessageListItemClickListener itemClickListener);
}
