// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: RecyclerView holder
// of a chat row. It binds the message, routes bubble clicks to onBubbleClick and lets subclasses
// react to received messages (read acks) in handleReceiveMessage.
package com.hyphenate.easeui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Holder of an EaseChatRow.
 */
public class EaseChatRowViewHolder extends RecyclerView.ViewHolder {
    private final MessageListItemClickListener mItemClickListener;
    private EMMessage message;

    public EaseChatRowViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView);
        this.mItemClickListener = itemClickListener;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public EaseChatRow getChatRow() {
        return itemView instanceof EaseChatRow ? (EaseChatRow) itemView : null;
    }

    /** Shows a message; received messages also go through handleReceiveMessage. */
    public void setData(EMMessage item, int position) {
        this.message = item;
        EaseChatRow row = getChatRow();
        View bubble = itemView;
        if (row != null) {
            row.setUpView(item, position);
            if (row.getBubbleLayout() != null) {
                bubble = row.getBubbleLayout();
            }
        }
        bubble.setOnClickListener(v -> onBubbleClick(message));
        bubble.setOnLongClickListener(v -> mItemClickListener != null && mItemClickListener.onBubbleLongClick(v, message));
        if (item != null && item.direct() == EMMessage.Direct.RECEIVE) {
            handleReceiveMessage(item);
        }
    }

    /** The bubble was tapped; forwards to the list's click listener. */
    public void onBubbleClick(EMMessage message) {
        if (mItemClickListener != null) {
            mItemClickListener.onBubbleClick(message);
        }
    }

    /** Called when a received message is bound; nothing by default. */
    protected void handleReceiveMessage(EMMessage message) {
    }
}
