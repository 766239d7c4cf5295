// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: base view of one
// chat message row. Subclasses inflate or build their content in onInflateView, look up their
// views in onFindViewById and fill them from "message" in onSetUpView.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/**
 * One chat row. After onInflateView, bubbleLayout is taken from the view with id "bubble" unless
 * the subclass has already set it.
 */
public abstract class EaseChatRow extends LinearLayout {
    protected final Context context;
    protected final LayoutInflater inflater;
    /** true for a row of a sent message (shown on the right), false for a received one. */
    protected final boolean showSenderType;
    protected ViewGroup bubbleLayout;
    protected EMMessage message;
    protected int position;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.context = context;
        this.showSenderType = isSender;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        onInflateView();
        if (bubbleLayout == null) {
            bubbleLayout = findViewById(R.id.bubble);
        }
        onFindViewById();
    }

    /** Binds a message to this row. */
    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        onSetUpView();
    }

    public ViewGroup getBubbleLayout() {
        return bubbleLayout;
    }

    public EMMessage getMessage() {
        return message;
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();
}
