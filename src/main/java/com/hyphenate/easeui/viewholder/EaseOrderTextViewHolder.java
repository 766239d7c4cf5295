/*
 * Text chat row for messages that carry an order id in their "id" attribute. Tapping the bubble
 * opens an order detail screen, and the intent action for that screen is chosen from the user type
 * stored in PreferenceUtils. When a message is received, a read acknowledgement is sent either
 * directly or through the ding helper.
 */
package com.hyphenate.easeui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.manager.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.PreferenceUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

public class EaseOrderTextViewHolder extends EaseChatRowViewHolder {

    public EaseOrderTextViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    public static EaseChatRowViewHolder create(ViewGroup parent, boolean showSenderType, MessageListItemClickListener itemClickListener) {
        EaseChatRowText chatRowText = new EaseChatRowText(parent.getContext(), showSenderType);
        return new EaseOrderTextViewHolder(chatRowText, itemClickListener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        if(message.getType() == EMMessage.Type.TXT){
            // A missing attribute falls back to an empty string, which takes the logging branch
            // below.
            String uId = message.getStringAttribute("id", "");// 获取扩展中的id
            if(uId != null && uId.length() > 0){
                Intent intent = null;
                // User types "4", "3" and "2" each map to their own intent action. getInstance
                // throws if PreferenceUtils was never initialised, and an unset type reads as an
                // empty string, which matches none of these types.
                if (PreferenceUtils.getInstance().getUserType().equals("4")){
                    intent  = new Intent("com.dorrovik.merchant.android.ui.OrderDetailActivity");
                }else if (PreferenceUtils.getInstance().getUserType().equals("3")){
                    intent  = new Intent("com.dorrovik.rider.android.ui.OrderDetailActivity");
                }else if (PreferenceUtils.getInstance().getUserType().equals("2")){
                    intent  = new Intent("com.dorrovik.mall.ui.me.OrderDetailActivity");
                }
                // no order detail screen for other user types
                if (intent == null){
                    return;
                }
                Bundle bundle = new Bundle();
                // The id must be a decimal long; an id such as "12a" makes parseLong throw
                // NumberFormatException before any activity starts.
                bundle.putLong("orderId", Long.parseLong(uId));
                intent.putExtras(bundle);
                Context context = getContext();
                context.startActivity(intent);
            }else{
                EMLog.e("ChatUserCardViewHolder", "onBubbleClick uId is empty");
            }
        }
    }

    @Override
    protected void handleReceiveMessage(EMMessage message) {
        super.handleReceiveMessage(message);
        // The read ack goes straight to the chat manager only when channel acks are disabled, the
        // message is not yet acked and the chat is one-to-one. Every other case, including group
        // chats, is passed to the ding helper.
        if(!EaseIM.getInstance().getConfigsManager().enableSendChannelAck() && !message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat){
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                // A failed ack is only printed, so message handling continues.
                e.printStackTrace();
            }
        }else{
            // otherwise send the ack through the ding message helper
            EaseDingMessageHelper.get().sendAckMessage(message);
        }
    }
}
