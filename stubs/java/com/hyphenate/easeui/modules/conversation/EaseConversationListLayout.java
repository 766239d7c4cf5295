// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: the conversation
// list view (a RecyclerView over the stand-in SDK's local conversations), with this app's fork API
// (items are NewEaseConversationInfo). Pinning is kept in the conversation's ext field.
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.conversation.adapter.EaseConversationListAdapter;
import com.hyphenate.easeui.modules.conversation.model.NewEaseConversationInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List of conversations, pinned first, then by last message time.
 */
public class EaseConversationListLayout extends FrameLayout {
    private static final String KEY_TOP = "is_top";

    private final RecyclerView recyclerView;
    private final EaseConversationListAdapter adapter = new EaseConversationListAdapter();
    private OnConversationChangeListener changeListener;

    public EaseConversationListLayout(Context context) {
        this(context, null);
    }

    public EaseConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public EaseConversationListAdapter getListAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnConversationChangeListener(OnConversationChangeListener listener) {
        this.changeListener = listener;
    }

    public void setOnItemClickListener(EaseConversationListAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(EaseConversationListAdapter.OnItemLongClickListener listener) {
        adapter.setOnItemLongClickListener(listener);
    }

    public NewEaseConversationInfo getItem(int position) {
        return adapter.getItem(position);
    }

    /** Shows these entries (sorted: pinned first, then newest first) and ends the refresh. */
    public void setData(List<NewEaseConversationInfo> data) {
        List<NewEaseConversationInfo> sorted = data == null ? new ArrayList<>() : new ArrayList<>(data);
        Collections.sort(sorted);
        adapter.setData(sorted);
        if (changeListener != null) {
            changeListener.finishRefresh();
        }
    }

    /** Reloads the local conversations that have messages (or are pinned). */
    public void loadDefaultData() {
        setData(loadLocalConversations());
    }

    /** The local conversations as list entries, unsorted. */
    public static List<NewEaseConversationInfo> loadLocalConversations() {
        List<NewEaseConversationInfo> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage last = conversation.getLastMessage();
            boolean top = isTop(conversation);
            if (last == null && !top) {
                continue;
            }
            list.add(new NewEaseConversationInfo(conversation, top, last == null ? 0 : last.getMsgTime()));
        }
        return list;
    }

    public void makeConversationTop(int position, NewEaseConversationInfo info) {
        setTop(info, true);
    }

    public void cancelConversationTop(int position, NewEaseConversationInfo info) {
        setTop(info, false);
    }

    /** Deletes the conversation and its messages from the local store and from the list. */
    public void deleteConversation(int position, NewEaseConversationInfo info) {
        if (info != null && info.getInfo() instanceof EMConversation) {
            EMClient.getInstance().chatManager()
                    .deleteConversation(((EMConversation) info.getInfo()).conversationId(), true);
        }
        adapter.removeItem(position);
        if (changeListener != null) {
            changeListener.notifyItemChange(position);
        }
    }

    private void setTop(NewEaseConversationInfo info, boolean top) {
        if (info == null) {
            return;
        }
        info.setTop(top);
        if (info.getInfo() instanceof EMConversation) {
            EMConversation conversation = (EMConversation) info.getInfo();
            JSONObject ext = parseExt(conversation);
            try {
                ext.put(KEY_TOP, top);
            } catch (JSONException ignored) {
                // key is non-null
            }
            conversation.setExtField(ext.toString());
        }
        List<NewEaseConversationInfo> sorted = new ArrayList<>(adapter.getData());
        Collections.sort(sorted);
        adapter.setData(sorted);
        if (changeListener != null) {
            changeListener.notifyAllChange();
        }
    }

    private static boolean isTop(EMConversation conversation) {
        return parseExt(conversation).optBoolean(KEY_TOP, false);
    }

    private static JSONObject parseExt(EMConversation conversation) {
        String ext = conversation.getExtField();
        if (ext != null && !ext.isEmpty()) {
            try {
                return new JSONObject(ext);
            } catch (JSONException ignored) {
                // not JSON: start afresh
            }
        }
        return new JSONObject();
    }

    /**
     * Changes made through this layout.
     */
    public interface OnConversationChangeListener {
        void notifyItemChange(int position);

        void notifyAllChange();

        void finishRefresh();
    }
}
