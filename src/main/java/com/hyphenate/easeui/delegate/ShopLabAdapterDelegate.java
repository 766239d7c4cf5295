/*
 * Plugs order-linked text rows into the message list by building an EaseChatRowText as the row
 * view and wrapping it in an EaseOrderTextViewHolder that carries the list's item click listener.
 */
package com.hyphenate.easeui.delegate;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.viewholder.EaseOrderTextViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

/**
 * Message adapter delegate for EMMessage items: text rows (EaseChatRowText) whose bubble opens the
 * order they name (EaseOrderTextViewHolder).
 */
public class ShopLabAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {
    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        // Returned only as the base EaseChatRowViewHolder type, so callers reach the order holder
        // through that type.
        return new EaseOrderTextViewHolder(view, itemClickListener);
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        // isSender is passed through unchanged, so this one delegate serves both sent and received
        // messages.
        return new EaseChatRowText(parent.getContext(), isSender);
    }
}
