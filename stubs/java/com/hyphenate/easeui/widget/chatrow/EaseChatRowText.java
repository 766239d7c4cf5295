// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: the text message
// row, built in code: a rounded bubble holding the text, right-aligned for sent messages.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.utils.EaseCommonUtils;

/**
 * Row showing the text of a message (or a short digest for non-text messages).
 */
public class EaseChatRowText extends EaseChatRow {
    protected TextView contentView;

    public EaseChatRowText(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        line.setGravity(showSenderType ? Gravity.END : Gravity.START);
        line.setPadding(pad, pad / 2, pad, pad / 2);

        LinearLayout bubble = new LinearLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        background.setColor(showSenderType ? Color.rgb(0xFF, 0xE0, 0x82) : Color.WHITE);
        bubble.setBackground(background);
        bubble.setPadding(pad, pad, pad, pad);

        TextView text = new TextView(context);
        text.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        text.setTextSize(15);
        text.setMaxWidth((int) (240 * density));
        bubble.addView(text);
        line.addView(bubble, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bubbleLayout = bubble;
        contentView = text;
    }

    @Override
    protected void onFindViewById() {
        // views are created in onInflateView
    }

    @Override
    protected void onSetUpView() {
        contentView.setText(EaseCommonUtils.getMessageDigest(message));
    }

    public TextView getContentView() {
        return contentView;
    }
}
