/*
 * Shows an order summary card inside a chat bubble. The constructor's flag selects the sent or
 * received layout in onInflateView. onFindViewById binds the views and sets a bubble background
 * chosen by that flag and by whether AppUtils.isMall is true. onSetUpView then fills each view
 * from a string map built from the message; the view fields stay null until onFindViewById has
 * assigned them, so onSetUpView relies on it having run.
 */
package com.hyphenate.easeim.section.chat.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.easeim.R;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Row for an order card sent as a custom message; every displayed value comes from the message's
 * params map, or from the attributes of an order sent as text.
 */
public class chatRowUserCard extends EaseChatRow {


    private TextView nickNameView;
    private TextView userIdView;
    private ImageView headImageView;
    private TextView status;
    private TextView idView;
    private TextView time;
    /**
     * Holds the currency unit only; the formatted amount goes into price.
     */
    private TextView unit;
    private TextView price;
    private TextView num;
    private RelativeLayout bubble;

    public chatRowUserCard(Context context, boolean showSenderType) {
        super(context, showSenderType);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(showSenderType ? R.layout.ease_row_sent_user_card : R.layout.ease_row_received_user_card, this);
    }

    @Override
    protected void onFindViewById() {
        nickNameView = (TextView) findViewById(R.id.user_nick_name);
        userIdView = (TextView) findViewById(R.id.user_id);
        headImageView = (ImageView) findViewById(R.id.head_Image_view);
        status = (TextView) findViewById(R.id.status);
        idView = (TextView) findViewById(R.id.id);
        time = (TextView) findViewById(R.id.time);
        unit = (TextView) findViewById(R.id.price);
        price=(TextView) findViewById(R.id.user_price);
        num=(TextView) findViewById(R.id.num);
        bubble=(RelativeLayout) findViewById(com.hyphenate.easeui.R.id.bubble);
        // Four backgrounds cover the combinations: sent or received side, each with a yellow
        // variant when AppUtils.isMall is true and the default order background otherwise.
        if (showSenderType) {
            if (AppUtils.isMall(context)){
                bubbleLayout.setBackground(context.getResources().getDrawable(R.drawable.ease_chat_order_yellow_bg));
            }else {
                bubbleLayout.setBackground(context.getResources().getDrawable(R.drawable.ease_chat_order_bg));
            }
        } else {
            if (AppUtils.isMall(context)){
                bubbleLayout.setBackground(context.getResources().getDrawable(R.drawable.ease_chat_order_left_yellow_bg));
            }else {
                bubbleLayout.setBackground(context.getResources().getDrawable(R.drawable.ease_chat_order_left_bg));
            }
        }
    }

    @Override
    protected void onSetUpView() {
        // A new map on every bind means values from a previously bound message cannot carry over
        // into this one.
        Map<String, String> map = new HashMap<>();
        if (message.getBody() instanceof EMCustomMessageBody) {
            map.putAll(((EMCustomMessageBody) message.getBody()).getParams());
        } else {
            // Messages that are not custom carry the order in ext attributes, and each value is
            // turned into text with String.valueOf, so a number 12 becomes "12" and a null value
            // becomes "null".
            message.ext().forEach((key, value) -> map.put(key, String.valueOf(value)));
        }

        // A key missing from the map yields null, and that null is passed to setText unchanged.
        String order_name=map.get("order_name");
        nickNameView.setText(order_name);

        String userImgUrl=map.get("order_img");
        // The logo shows while the image loads and also replaces it if loading fails.
        Glide.with(getContext()).load(userImgUrl)
                .placeholder(R.drawable.em_login_logo)
                .error(R.drawable.em_login_logo).into(headImageView);

        String order_status=map.get("order_status");
        status.setText(order_status);

        String order_id=map.get("order_id");
        idView.setText(order_id);

        String order_time=map.get("order_time");
        time.setText(order_time);

        String userPrice= map.get("order_price");
        // The unit and the amount are set separately: the unit text comes from CurrencyUnitUtil,
        // and the raw order_price string goes through PriceFormatUtil.format.
        unit.setText(CurrencyUnitUtil.getUnit());
        price.setText(PriceFormatUtil.format(userPrice));

        String shop_num=map.get("shop_num");
        // The quantity gets an x prefix, so a shop_num of "3" shows as x3.
        num.setText("x"+shop_num);

    }
}
