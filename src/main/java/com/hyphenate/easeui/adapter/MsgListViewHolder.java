/*
 * Binds one notification message into a list row and handles taps on it. setData fills the title,
 * time and body text, shows a red unread dot unless the status is 1, and picks an icon from the
 * numeric message type. A tap marks the bean read and lowers the unread count kept in MMKV under
 * notReadNum. It then rebinds the whole adapter and may open a detail screen chosen by the stored
 * user type and jump type. Finally it calls readMsgList on the server, whose success posts to the
 * MSG_REFRESH event channel.
 */
package com.hyphenate.easeui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.entity.MsgList;
import com.hyphenate.easeui.http.HttpMethods;
import com.hyphenate.easeui.utils.PreferenceUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.MmkvUtil;

public class MsgListViewHolder extends RecyclerViewHolder<MsgList.MsgListBean> {
    /**
     * Row views, looked up again on each setData call instead of being cached once in the
     * constructor.
     */
    TextView tv_title;
    TextView tv_time;
    TextView tv_content;
    ImageView iv_title;
    ImageView iv_red;
    /**
     * Hands the item_msg_list layout and the parent to the base holder; no views are looked up
     * here.
     */
    public MsgListViewHolder(ViewGroup parent) {
        super(parent,R.layout.item_msg_list);
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void setData(MsgList.MsgListBean comment) {
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_content = itemView.findViewById(R.id.tv_content);
        iv_title = itemView.findViewById(R.id.iv_title);
        iv_red = itemView.findViewById(R.id.iv_red);
        tv_title.setText(comment.getMsgDetail());
        // Only the hour-and-minute pattern HH:mm is passed, so no date part is requested; the
        // empty-string append turns the result into text.
        tv_time.setText(DateUtils.formatTime(comment.getCreateTime(), "HH:mm") + "");
        tv_content.setText(comment.getMsgContent());
        // Any status other than 1 counts as unread, e.g. 0 shows the red dot and 1 hides it; both
        // branches set visibility, so a recycled row never keeps the previous message's dot.
        if (comment.getStatus() != 1) {
            iv_red.setVisibility(View.VISIBLE);
        } else {
            iv_red.setVisibility(View.GONE);
        }
        // Types 1, 13 and 14 use ic_punish; 2 to 7 and 21 use ic_sale; 11 and 12 use ic_evaluate;
        // 31 and 32 use ic_order_cancle; 33 uses ic_platform_msg. Any other value, such as 0 or 8,
        // falls through to ic_evaluate.
        if (comment.getMsgType() == 1) {
            iv_title.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_punish));
        } else if (comment.getMsgType() == 2) {
            iv_title.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_sale));
        } else if (comment.getMsgType() == 3) {
            iv_title.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_sale));
        } else if (comment.getMsgType() == 4) {
            iv_title.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_sale));
        } else if (comment.getMsgType() == 5) {
            iv_title.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_sale));
        } else if (comment.getMsgType() == 6) {
            iv_title.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_sale));
        } else if (comment.getMsgType() == 7) {
            iv_title.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_sale));
        } else if (comment.getMsgType() == 11) {
            iv_title.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_evaluate));
        } else if (comment.getMsgType() == 12) {
            iv_title.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_evaluate));
        } else if (comment.getMsgType() == 13) {
            iv_title.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_punish));
        } else if (comment.getMsgType() == 14) {
            iv_title.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_punish));
        } else if (comment.getMsgType() == 21) {
            iv_title.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_sale));
        } else if (comment.getMsgType() == 31) {
            iv_title.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_order_cancle));
        } else if (comment.getMsgType() == 32) {
            iv_title.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_order_cancle));
        } else if (comment.getMsgType() == 33) {
            iv_title.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_platform_msg));
        } else {
            iv_title.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_evaluate));
        }
        // Marks the message read, opens the linked page for the current user type and reports it to the server
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter drops only for a message that is still unread, and the status is set
                // to 1 right after, so tapping the same row twice changes the count once, e.g. 3
                // becomes 2 and stays 2.
                if (comment.getStatus() != 1) {
                    MmkvUtil.put("notReadNum", MmkvUtil.getInt("notReadNum", 0) - 1);
                }
                comment.setStatus(1);
                // Runs after the status change so the rebinding pass sees status 1 and hides the
                // red dot; it redraws every row, not just this one.
                getBindingAdapter().notifyDataSetChanged();
                // User types "2" and "4" are checked in separate ifs; for any other type no screen
                // opens, but the read call below still runs.
                if (PreferenceUtils.getInstance().getUserType().equals("2")) {
                    if (comment.getJumpType() == 1) {
                        Intent intent = new Intent("com.dorrovik.mall.ui.me.OrderDetailActivity");
                        Bundle bundle = new Bundle();
                        // jumpContent must hold a decimal number that fits in a long, otherwise
                        // Long.parseLong throws NumberFormatException and neither the screen nor
                        // the server call below is reached.
                        bundle.putLong("orderId", Long.parseLong(comment.getJumpContent()));
                        intent.putExtras(bundle);
                        Context context = itemView.getContext();
                        context.startActivity(intent);
                    } else if (comment.getJumpType() == 2) {
                        Intent intent = new Intent("com.dorrovik.mall.ui.me.MyCommentDetailActivity");
                        Bundle bundle = new Bundle();
                        bundle.putLong("commentId", Long.parseLong(comment.getJumpContent()));
                        intent.putExtras(bundle);
                        Context context = itemView.getContext();
                        context.startActivity(intent);
                    } else if (comment.getJumpType() == 3) {
                        Intent intent = new Intent("com.dorrovik.mall.ui.me.MyCommentDetailActivity");
                        Bundle bundle = new Bundle();
                        bundle.putLong("commentId", Long.parseLong(comment.getJumpContent()));
                        intent.putExtras(bundle);
                        Context context = itemView.getContext();
                        context.startActivity(intent);
                    }
                }
                // For user type "4" only jump types 1 and 2 lead anywhere; type 3 opens nothing
                // here.
                if (PreferenceUtils.getInstance().getUserType().equals("4")) {
                    if (comment.getJumpType() == 1) {
                        Intent intent = new Intent("com.dorrovik.merchant.android.ui.OrderDetailActivity");
                        Bundle bundle = new Bundle();
                        bundle.putLong("orderId", Long.parseLong(comment.getJumpContent()));
                        intent.putExtras(bundle);
                        Context context = itemView.getContext();
                        context.startActivity(intent);
                    } else if (comment.getJumpType() == 2) {
                        Intent intent = new Intent("com.dorrovik.merchant.android.ui.store.StoreCommentDetailActivity");
                        Bundle bundle = new Bundle();
                        bundle.putLong("commentId", Long.parseLong(comment.getJumpContent()));
                        intent.putExtras(bundle);
                        Context context = itemView.getContext();
                        context.startActivity(intent);
                    }
                }
                // Sent on every tap, even for a message already read, with the message id turned
                // into a string.
                HttpMethods.getInstance().readMsgList(new ZSubscriber<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        // The payload is an empty string; only the event on the MSG_REFRESH key
                        // carries meaning, telling its observers that the server accepted the
                        // read.
                        LiveEventBus.get("MSG_REFRESH", String.class).post("");
                    }
                }, comment.getMsgId() + "");

            }
        });
    }

}
