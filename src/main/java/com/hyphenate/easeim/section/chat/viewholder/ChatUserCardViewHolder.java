/*
 * Opens an order detail screen when the user taps an order card bubble in the chat list. create
 * wraps a chatRowUserCard row in this holder. onBubbleClick reads the order id from the custom
 * message's params, chooses an intent action from the stored user type, and starts that activity
 * with the id passed as a long extra.
 */
package com.hyphenate.easeim.section.chat.viewholder;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.section.chat.views.chatRowUserCard;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.utils.PreferenceUtils;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.util.EMLog;

public class ChatUserCardViewHolder extends EaseChatRowViewHolder {
    public ChatUserCardViewHolder(View itemView, MessageListItemClickListener listener) {
        super(itemView, listener);

    }

    /**
     * Factory for one chat row: isSender is passed on as the row's sender flag, which picks the
     * sent or received card layout.
     */
    public static ChatUserCardViewHolder create(ViewGroup parent, boolean isSender, MessageListItemClickListener messageListItemClickListener){
        return new ChatUserCardViewHolder(new chatRowUserCard(parent.getContext(), isSender),messageListItemClickListener);
    }


    @Override
    public void onBubbleClick(final EMMessage message) {
        // The superclass handling runs first, and the navigation below only adds to it.
        super.onBubbleClick(message);
        // Only custom messages whose event is userCard are handled here; any other message gets
        // just the superclass handling.
        if(message.getType() == EMMessage.Type.CUSTOM){

            EMCustomMessageBody consumerMessageBody = (EMCustomMessageBody)message.getBody();
            if(consumerMessageBody.event().equals("userCard")) {

                String uId = (String) consumerMessageBody.getParams().get("id");
                // A missing or empty id only logs an error and opens no screen.
                if (uId != null && uId.length() > 0) {

                    // pick the order detail screen of the app matching the current user type
                    Intent intent = null;
                    // The stored user type is compared as a string, so a type of "3" fails the
                    // first check and selects the second action.
                    if(PreferenceUtils.getInstance().getUserType().equals("4")){
                        intent = new Intent("com.dorrovik.merchant.android.ui.OrderDetailActivity");
                    }else if(PreferenceUtils.getInstance().getUserType().equals("3")){
                        intent = new Intent("com.dorrovik.rider.android.ui.OrderDetailActivity");
                    }else if(PreferenceUtils.getInstance().getUserType().equals("2")){
                        intent = new Intent("com.dorrovik.mall.ui.me.OrderDetailActivity");
                    }
                    // no order detail screen for other user types
                    if (intent == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // parseLong needs a plain decimal id: "1024" becomes 1024L, while a
                    // non-numeric id throws NumberFormatException before any screen is started.
                    bundle.putLong("orderId",Long.parseLong(uId));
                    intent.putExtras(bundle);

                    Context context = getContext();
                    if (context instanceof Application){
                        context.startActivity(intent);
                    }else {
                        context.startActivity(intent);
                    }

                } else {
                    EMLog.e("ChatUserCardViewHolder", "onBubbleClick uId is empty");
                }
            }
        }
    }
}
