// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: adapter of the
// conversation list. Rows are built in code (initial, name, time, last message, unread badge); an
// optional empty layout is shown when there is no data.
package com.hyphenate.easeui.modules.conversation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.conversation.model.NewEaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Conversation list adapter.
 */
public class EaseConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;

    private final List<NewEaseConversationInfo> data = new ArrayList<>();
    private int emptyLayoutId;
    private boolean hideEmptyView;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    /** Layout shown when the list is empty (0 for none). */
    public void setEmptyLayoutId(int emptyLayoutId) {
        this.emptyLayoutId = emptyLayoutId;
        notifyDataSetChanged();
    }

    /** Hides (true) or allows (false) the empty layout. */
    public void hideEmptyView(boolean hide) {
        this.hideEmptyView = hide;
        notifyDataSetChanged();
    }

    public void setData(List<NewEaseConversationInfo> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<NewEaseConversationInfo> getData() {
        return data;
    }

    public NewEaseConversationInfo getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void removeItem(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    private boolean showEmpty() {
        return data.isEmpty() && !hideEmptyView && emptyLayoutId != 0;
    }

    @Override
    public int getItemCount() {
        return showEmpty() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View empty = LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false);
            return new RecyclerView.ViewHolder(empty) {
            };
        }
        return new ConversationHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ConversationHolder)) {
            return;
        }
        ConversationHolder h = (ConversationHolder) holder;
        h.bind(data.get(position));
        h.itemView.setOnClickListener(v -> {
            int pos = h.getBindingAdapterPosition();
            if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(v, pos);
            }
        });
        h.itemView.setOnLongClickListener(v -> {
            int pos = h.getBindingAdapterPosition();
            return itemLongClickListener != null && pos != RecyclerView.NO_POSITION
                    && itemLongClickListener.onItemLongClick(v, pos);
        });
    }

    /** Tap on a row. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** Long press on a row; return true when handled. */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    /** Row: initial badge, name and time, last message and unread count. */
    static class ConversationHolder extends RecyclerView.ViewHolder {
        private final TextView avatar;
        private final TextView name;
        private final TextView time;
        private final TextView message;
        private final TextView unread;

        ConversationHolder(Context context) {
            super(new LinearLayout(context));
            float d = context.getResources().getDisplayMetrics().density;
            LinearLayout root = (LinearLayout) itemView;
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding((int) (16 * d), (int) (12 * d), (int) (16 * d), (int) (12 * d));

            avatar = new TextView(context);
            avatar.setGravity(Gravity.CENTER);
            avatar.setTextColor(Color.WHITE);
            avatar.setTextSize(18);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.rgb(0xFF, 0xB3, 0x00));
            avatar.setBackground(circle);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams((int) (44 * d), (int) (44 * d));
            avatarParams.rightMargin = (int) (12 * d);
            root.addView(avatar, avatarParams);

            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            root.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            LinearLayout top = new LinearLayout(context);
            top.setGravity(Gravity.CENTER_VERTICAL);
            name = new TextView(context);
            name.setTextSize(16);
            name.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            name.setTypeface(Typeface.DEFAULT_BOLD);
            name.setSingleLine(true);
            name.setEllipsize(TextUtils.TruncateAt.END);
            top.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            time = new TextView(context);
            time.setTextSize(12);
            time.setTextColor(Color.rgb(0x99, 0x99, 0x99));
            top.addView(time);
            column.addView(top);

            LinearLayout bottom = new LinearLayout(context);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            message = new TextView(context);
            message.setTextSize(14);
            message.setTextColor(Color.rgb(0x99, 0x99, 0x99));
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            bottom.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            unread = new TextView(context);
            unread.setTextSize(11);
            unread.setTextColor(Color.WHITE);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth((int) (18 * d));
            unread.setPadding((int) (4 * d), 0, (int) (4 * d), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setCornerRadius(9 * d);
            badge.setColor(Color.rgb(0xF4, 0x43, 0x36));
            unread.setBackground(badge);
            bottom.addView(unread);
            column.addView(bottom);
        }

        void bind(NewEaseConversationInfo info) {
            itemView.setBackgroundColor(info.isTop() ? Color.rgb(0xF5, 0xF5, 0xF5) : Color.WHITE);
            Object item = info.getInfo();
            if (item instanceof EMConversation) {
                EMConversation conversation = (EMConversation) item;
                String id = conversation.conversationId();
                // The row shows the raw conversation id as the name and its first letter in a
                // coloured circle in place of a picture. EaseIMKit's own row draws an avatar image
                // and can take a nickname from its user profile provider.
                name.setText(id);
                avatar.setText(TextUtils.isEmpty(id) ? "" : id.substring(0, 1).toUpperCase(Locale.ROOT));
                EMMessage last = conversation.getLastMessage();
                message.setText(EaseCommonUtils.getMessageDigest(last));
                // The time here always has the fixed month-day hour:minute form. EaseIMKit's row
                // formats the last message time through its date utility, relative to the current
                // day.
                time.setText(last == null ? ""
                        : new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(last.getMsgTime())));
                int count = conversation.getUnreadMsgCount();
                unread.setText(count > 99 ? "99+" : String.valueOf(count));
                unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            } else {
                name.setText(item == null ? "" : item.toString());
                avatar.setText("");
                message.setText("");
                time.setText("");
                unread.setVisibility(View.GONE);
            }
        }
    }
}
