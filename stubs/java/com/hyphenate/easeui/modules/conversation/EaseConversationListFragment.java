// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: the conversation
// list fragment as this app's fork shapes it. Its view is built in code: a vertical llRoot with a
// title bar (ids toolbar, tv_title, tv_end), a "turn on notifications" banner (cons_open_notification,
// tv_tip, tv_open, iv_close), a platform-messages row (constraintlayout, name, message, time,
// unread_msg_number, unread_msg_dot; hidden until the app fills it) and a pull-to-refresh
// conversation list. Subclasses hook initView / initListener / initData and the list callbacks.
package com.hyphenate.easeui.modules.conversation;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.modules.conversation.model.NewEaseConversationInfo;
import com.hyphenate.easeui.ui.base.EaseBaseFragment;

/**
 * Conversation list screen: header rows plus the conversation list.
 */
public class EaseConversationListFragment extends EaseBaseFragment
        implements EaseConversationListLayout.OnConversationChangeListener {
    public LinearLayout llRoot;
    public SwipeRefreshLayout srlRefresh;
    public EaseConversationListLayout conversationListLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        llRoot = new LinearLayout(inflater.getContext());
        llRoot.setOrientation(LinearLayout.VERTICAL);
        llRoot.setBackgroundColor(Color.WHITE);
        llRoot.addView(buildToolbar(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        llRoot.addView(buildNotificationBanner(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        llRoot.addView(buildPlatformRow(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        srlRefresh = new SwipeRefreshLayout(inflater.getContext());
        conversationListLayout = new EaseConversationListLayout(inflater.getContext());
        srlRefresh.addView(conversationListLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        llRoot.addView(srlRefresh, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return llRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initListener();
        initData();
        if (!isHidden()) {
            onFragmentSelected();
        }
    }

    /** A tab host showed this page again. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getView() != null) {
            onFragmentSelected();
        }
    }

    /** The views exist once onCreateView has run; subclasses add their own here. */
    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
        srlRefresh.setOnRefreshListener(this::onRefresh);
        // the list sits inside a FrameLayout, so ask the RecyclerView whether it can still scroll up
        srlRefresh.setOnChildScrollUpCallback((parent, child) ->
                conversationListLayout.getRecyclerView().canScrollVertically(-1));
        conversationListLayout.setOnConversationChangeListener(this);
        conversationListLayout.setOnItemClickListener(this::onItemClick);
        conversationListLayout.setOnItemLongClickListener(this::showItemMenu);
    }

    public void initData() {
        conversationListLayout.loadDefaultData();
    }

    /**
     * Called whenever the page is shown: once its views are set up (unless hidden) and each time a
     * tab host un-hides it. Nothing by default.
     */
    public void onFragmentSelected() {
    }

    /** Pull-to-refresh: reloads the conversations. */
    public void onRefresh() {
        conversationListLayout.loadDefaultData();
    }

    /** A conversation row was tapped; nothing by default. */
    public void onItemClick(View view, int position) {
    }

    /** A long-press menu entry was chosen; return true when handled. */
    public boolean onMenuItemClick(MenuItem item, int position) {
        return false;
    }

    @Override
    public void notifyItemChange(int position) {
    }

    @Override
    public void notifyAllChange() {
    }

    @Override
    public void finishRefresh() {
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(false);
        }
    }

    private boolean showItemMenu(View view, int position) {
        NewEaseConversationInfo info = conversationListLayout.getItem(position);
        if (info == null || mContext == null) {
            return false;
        }
        PopupMenu popup = new PopupMenu(mContext, view);
        Menu menu = popup.getMenu();
        if (info.isTop()) {
            menu.add(Menu.NONE, R.id.action_con_cancel_top, 0, R.string.em_cancel_top);
        } else {
            menu.add(Menu.NONE, R.id.action_con_make_top, 0, R.string.em_make_top);
        }
        menu.add(Menu.NONE, R.id.action_con_delete, 1, R.string.delete);
        popup.setOnMenuItemClickListener(item -> onMenuItemClick(item, position));
        popup.show();
        return true;
    }

    private View buildToolbar() {
        ConstraintLayout bar = new ConstraintLayout(requireContext());
        bar.setId(R.id.toolbar);
        TextView title = text(R.id.tv_title, 17, Color.rgb(0x33, 0x33, 0x33));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setText(R.string.em_conversation_title);
        ConstraintLayout.LayoutParams titleParams = wrap();
        titleParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        bar.addView(title, titleParams);
        TextView end = text(R.id.tv_end, 14, Color.rgb(0x66, 0x66, 0x66));
        end.setText(R.string.em_read_all);
        end.setPadding(dp(16), 0, dp(16), 0);
        ConstraintLayout.LayoutParams endParams = wrap();
        endParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        bar.addView(end, endParams);
        return bar;
    }

    private View buildNotificationBanner() {
        ConstraintLayout banner = new ConstraintLayout(requireContext());
        banner.setId(R.id.cons_open_notification);
        banner.setBackgroundColor(Color.rgb(0xFF, 0xF8, 0xE1));
        banner.setVisibility(View.GONE);
        LinearLayout line = row();
        TextView tip = text(R.id.tv_tip, 13, Color.rgb(0x66, 0x66, 0x66));
        tip.setText(R.string.em_open_notification_tip);
        tip.setSingleLine(true);
        tip.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tip.setMarqueeRepeatLimit(-1);
        line.addView(tip, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView open = text(R.id.tv_open, 13, Color.rgb(0xFF, 0x8F, 0x00));
        open.setText(R.string.em_open_notification);
        open.setPadding(dp(12), dp(4), dp(12), dp(4));
        line.addView(open);
        ImageView close = new ImageView(requireContext());
        close.setId(R.id.iv_close);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        line.addView(close, new LinearLayout.LayoutParams(dp(24), dp(24)));
        banner.addView(line, fill());
        return banner;
    }

    private View buildPlatformRow() {
        ConstraintLayout platform = new ConstraintLayout(requireContext());
        platform.setId(R.id.constraintlayout);
        platform.setVisibility(View.GONE);
        LinearLayout line = row();
        LinearLayout texts = new LinearLayout(requireContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView name = text(R.id.name, 16, Color.rgb(0x33, 0x33, 0x33));
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setText(R.string.em_platform_messages);
        texts.addView(name);
        TextView message = text(R.id.message, 14, Color.rgb(0x99, 0x99, 0x99));
        message.setSingleLine(true);
        message.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(message);
        line.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout side = new LinearLayout(requireContext());
        side.setOrientation(LinearLayout.VERTICAL);
        side.setGravity(Gravity.END);
        side.addView(text(R.id.time, 12, Color.rgb(0x99, 0x99, 0x99)));
        TextView number = text(R.id.unread_msg_number, 11, Color.WHITE);
        number.setMinWidth(dp(18));
        number.setPadding(dp(4), 0, dp(4), 0);
        number.setBackground(redShape(dp(9)));
        number.setVisibility(View.GONE);
        side.addView(number);
        TextView dot = text(R.id.unread_msg_dot, 1, Color.WHITE);
        dot.setBackground(redShape(dp(4)));
        dot.setVisibility(View.GONE);
        side.addView(dot, new LinearLayout.LayoutParams(dp(8), dp(8)));
        line.addView(side);
        platform.addView(line, fill());
        return platform;
    }

    private LinearLayout row() {
        LinearLayout line = new LinearLayout(requireContext());
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setPadding(dp(16), dp(10), dp(16), dp(10));
        return line;
    }

    private TextView text(int id, int sizeSp, int color) {
        TextView view = new TextView(requireContext());
        view.setId(id);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    private static GradientDrawable redShape(int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        shape.setColor(Color.rgb(0xF4, 0x43, 0x36));
        return shape;
    }

    /** Wrap-content child centred vertically in a ConstraintLayout. */
    private static ConstraintLayout.LayoutParams wrap() {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        return params;
    }

    /** Child spanning the whole width of a ConstraintLayout. */
    private static ConstraintLayout.LayoutParams fill() {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        return params;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
