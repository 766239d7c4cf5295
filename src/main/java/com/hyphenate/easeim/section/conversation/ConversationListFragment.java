package com.hyphenate.easeim.section.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.section.base.BaseActivity;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.hyphenate.easeim.section.chat.viewmodel.MessageViewModel;
import com.hyphenate.easeim.section.conversation.viewmodel.ConversationListViewModel;
import com.hyphenate.easeim.section.dialog.DemoDialogFragment;
import com.hyphenate.easeim.section.dialog.SimpleDialogFragment;
import com.hyphenate.easeim.section.message.SystemMsgsActivity;
import com.hyphenate.easeim.section.search.SearchConversationActivity;
import com.hyphenate.easeui.entity.MsgList;
import com.hyphenate.easeui.http.HttpMethods;
import com.hyphenate.easeui.manager.EaseSystemMsgManager;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;
import com.hyphenate.easeui.modules.conversation.model.NewEaseConversationInfo;
import com.hyphenate.easeui.ui.MsgListActivity;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseSearchTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.BadgeUtils;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.utils.SharedPreferencesUtils;
import com.ttpai.track.AopAspect;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConversationListFragment extends EaseConversationListFragment implements View.OnClickListener{

    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    private static JoinPoint.StaticPart staticPart2 = null;
    private static JoinPoint.StaticPart staticPart3 = null;
    private static JoinPoint.StaticPart staticPart4 = null;
    private ConversationListViewModel mViewModel;
    private EaseSearchTextView tvSearch;
    private TextView message;
    private TextView time;
    private ConstraintLayout constraintlayout;
    public ConstraintLayout toolbar;
    private boolean showToolBar = true;
    private TextView name;
    private TextView tv_open;
    private ConstraintLayout cons_open_notification;
    private TextView tv_tip;
    public TextView tv_title;
    public TextView tv_end;
    private TextView unread_msg_number,unread_msg_dot;
    private ImageView ivClose;
    int num = 0;

    static {
        initJoinPoints();
    }

    // Join point descriptions for the click listeners routed through the tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ConversationListFragment.java", ConversationListFragment.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "androidx.constraintlayout.widget.ConstraintLayout",
                "android.view.View$OnClickListener", "l", "", "void"), 137);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                "android.view.View$OnClickListener", "l", "", "void"), 143);
        staticPart2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                "android.view.View$OnClickListener", "l", "", "void"), 170);
        staticPart3 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                "android.view.View$OnClickListener", "l", "", "void"), 176);
        staticPart4 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "com.hyphenate.easeui.widget.EaseSearchTextView",
                "android.view.View$OnClickListener", "l", "", "void"), 323);
    }

    public ConversationListFragment() {
    }

    public ConversationListFragment(boolean showToolBar) {
        this.showToolBar = showToolBar;
    }

    @Override
    public void onResume() {
        super.onResume();
        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            super.initView(savedInstanceState);
            View v = LayoutInflater.from(mContext).inflate(R.layout.demo_layout_search, null);
            llRoot.addView(v, 0);
            toolbar = findViewById(R.id.toolbar);
            tvSearch = v.findViewById(R.id.tv_search);
            conversationListLayout.getListAdapter().setEmptyLayoutId(R.layout.ease_layout_default_no_data);
            constraintlayout = findViewById(R.id.constraintlayout);
            name = findViewById(R.id.name);
            time = findViewById(R.id.time);
            tv_title = findViewById(R.id.tv_title);
            tv_end = findViewById(R.id.tv_end);
            message = findViewById(R.id.message);
            unread_msg_number = findViewById(R.id.unread_msg_number);
            unread_msg_dot = findViewById(R.id.unread_msg_dot);
            conversationListLayout.getListAdapter().hideEmptyView(true);
            conversationListLayout.getListAdapter().hideEmptyView(true);
            toolbar.setVisibility(showToolBar ? View.VISIBLE : View.GONE);
            // Click listeners are registered through the tracking aspect
            View.OnClickListener msgListClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MsgListActivity.startActivity(getLifecycleActivity());
                }
            };
            JoinPoint msgListPoint = Factory.makeJP(staticPart0, this, constraintlayout, msgListClick);
            AopAspect.aspectOf().setOnClickListenerAround(new ConversationListFragment$AjcClosure1(
                    new Object[]{this, constraintlayout, msgListClick, msgListPoint}).linkClosureAndJoinPoint(4112),
                    msgListClick);
            View.OnClickListener readAllClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpMethods.getInstance().readAllMsgList(new ZSubscriber<Object>() {
                        @Override
                        public void accept(Object o) throws Throwable {
                            LiveEventBus.get("MSG_REFRESH",String.class).post("");
                            EMClient.getInstance().chatManager().markAllConversationsAsRead();
                            LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
                        }
                    });
                }
            };
            JoinPoint readAllPoint = Factory.makeJP(staticPart1, this, tv_end, readAllClick);
            AopAspect.aspectOf().setOnClickListenerAround(new ConversationListFragment$AjcClosure3(
                    new Object[]{this, tv_end, readAllClick, readAllPoint}).linkClosureAndJoinPoint(4112),
                    readAllClick);
            LiveEventBus.get("MSG_REFRESH",String.class).observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    // 刷新消息列表接口
                    getMsgList();
                }
            });
            initViewModel();
            cons_open_notification = findViewById(R.id.cons_open_notification);
            tv_open = findViewById(R.id.tv_open);
            ivClose = findViewById(R.id.iv_close);
            View.OnClickListener openClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.gotoNotificationSetting(getLifecycleActivity());
                }
            };
            JoinPoint openPoint = Factory.makeJP(staticPart2, this, tv_open, openClick);
            AopAspect.aspectOf().setOnClickListenerAround(new ConversationListFragment$AjcClosure5(
                    new Object[]{this, tv_open, openClick, openPoint}).linkClosureAndJoinPoint(4112),
                    openClick);
            View.OnClickListener closeClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cons_open_notification.setVisibility(View.GONE);
                    SharedPreferencesUtils.putLong("CLOSE_BUTTON_TIME",new Date().getTime());
                }
            };
            JoinPoint closePoint = Factory.makeJP(staticPart3, this, ivClose, closeClick);
            AopAspect.aspectOf().setOnClickListenerAround(new ConversationListFragment$AjcClosure7(
                    new Object[]{this, ivClose, closeClick, closePoint}).linkClosureAndJoinPoint(4112),
                    closeClick);
            tv_tip = findViewById(R.id.tv_tip);
            tv_tip.setSelected(true);
            LiveDataBus.get().with("REFRESH_Switch", String.class).observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    if (!NotificationManagerCompat.from(getLifecycleActivity()).areNotificationsEnabled()){
                        if (isTimeOut()){
                            cons_open_notification.setVisibility(View.VISIBLE);
                        }else {
                            cons_open_notification.setVisibility(View.GONE);
                        }
                    }else {
                        cons_open_notification.setVisibility(View.GONE);
                    }
                }
            });
            if (!NotificationManagerCompat.from(getLifecycleActivity()).areNotificationsEnabled()){
                if (isTimeOut()){
                    cons_open_notification.setVisibility(View.VISIBLE);
                }else {
                    cons_open_notification.setVisibility(View.GONE);
                }
            }else {
                cons_open_notification.setVisibility(View.GONE);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void setOnClickListener_aroundBody0(ConversationListFragment fragment, ConstraintLayout layout,
            View.OnClickListener listener, JoinPoint point) {
        layout.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody2(ConversationListFragment fragment, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody4(ConversationListFragment fragment, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody6(ConversationListFragment fragment, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    private boolean isTimeOut() {
        long time = SharedPreferencesUtils.getLong("CLOSE_BUTTON_TIME");
        long time1 = new Date().getTime();
        if (time1 -time > 7 *24 * 60 * 60 * 1000){
            return true;
        }else {
            return false;
        }
    }

    public void getMsgList() {
        HttpMethods.getInstance().getMsgList(1,20,new ZSubscriber<MsgList>(){

            @Override
            public void accept(MsgList msgListV1Response) throws Throwable {
                if (msgListV1Response == null) return;
                try {
                    MmkvUtil.put("notReadNum",msgListV1Response.getNotReadCount());
                    MmkvUtil.put("cancelAndBackMsgNumCount",msgListV1Response.getCancelAndBackMsgNumCount());
                    try {
                        BadgeUtils.setCount(DemoHelper.getInstance().getChatManager().getUnreadMessageCount()+MmkvUtil.getInt("cancelAndBackMsgNumCount",0),getLifecycleActivity());
                    }catch (Exception e){
                    }
                    LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
                    if (constraintlayout == null) return;
                    if (msgListV1Response.getMsgList()== null || msgListV1Response.getMsgList().size() <= 0){
                        constraintlayout.setVisibility(View.GONE);
                        return;
                    }
                    constraintlayout.setVisibility(View.VISIBLE);
                    if (msgListV1Response.getCancelAndBackMsgNumCount() > 0){
                        unread_msg_number.setText(""+msgListV1Response.getCancelAndBackMsgNumCount());
                        unread_msg_number.setVisibility(View.VISIBLE);
                        unread_msg_dot.setVisibility(View.GONE);
                    }else {
                        if (msgListV1Response.getNotReadCount() > 0){
                            unread_msg_dot.setVisibility(View.VISIBLE);
                            unread_msg_number.setVisibility(View.GONE);
                        }else {
                            unread_msg_number.setVisibility(View.GONE);
                            unread_msg_dot.setVisibility(View.GONE);
                        }
                    }
                    message.setText(msgListV1Response.getMsgList().get(0).getMsgDetail());
                    time.setText(""+ DateUtils.formatTime(msgListV1Response.getMsgList().get(0).getCreateTime(), "MM-dd HH:mm"));
                }catch (Exception e){
                    if (constraintlayout == null) return;
                    constraintlayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    @Override
    public boolean onMenuItemClick(MenuItem item, int position) {
        NewEaseConversationInfo conversationInfo = conversationListLayout.getItem(position);
        if(conversationInfo.getInfo() instanceof EMConversation) {
            int id = item.getItemId();
            if(id == R.id.action_con_make_top) {
                conversationListLayout.makeConversationTop(position, conversationInfo);
                return true;
            } else if (id == R.id.action_con_cancel_top) {
                conversationListLayout.cancelConversationTop(position, conversationInfo);
                return true;
            } else if(id == R.id.action_con_delete) {
                showDeleteDialog(position, conversationInfo);
                return true;
            }
        }
        return super.onMenuItemClick(item, position);
    }

    private void showDeleteDialog(int position, NewEaseConversationInfo conversation) {
        new SimpleDialogFragment.Builder((AppCompatActivity) mContext)
                .setTitle(R.string.delete_conversation)
                .setOnConfirmClickListener(R.string.delete, new DemoDialogFragment.OnConfirmClickListener() {

                    @Override
                    public void onConfirmClick(View view) {
                        conversationListLayout.deleteConversation(position, conversation);
                        LiveDataBus.get().with("conversation_delete").postValue(new EaseEvent("conversation_delete", EaseEvent.TYPE.MESSAGE));
                    }
                })
                .showCancelButton(true)
                .setCancelText(getContext().getString(R.string.cancel))
                .show();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getMsgList();
    }
    @Override
    public void initListener() {
        try {
            super.initListener();
            JoinPoint searchPoint = Factory.makeJP(staticPart4, this, tvSearch, this);
            AopAspect.aspectOf().setOnClickListenerAround(new ConversationListFragment$AjcClosure9(
                    new Object[]{this, tvSearch, this, searchPoint}).linkClosureAndJoinPoint(4112),
                    this);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void setOnClickListener_aroundBody8(ConversationListFragment fragment, EaseSearchTextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    @Override
    public void initData() {
        mViewModel.fetchConversationsFromServer();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(ConversationListViewModel.class);
        mViewModel.getReadObservable().observe(getViewLifecycleOwner(), response -> {
            parseResource(response, new OnResourceParseCallback<Boolean>() {

                @Override
                public void onSuccess(Boolean data) {
                    LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
                    conversationListLayout.loadDefaultData();
                }
            });
        });
        mViewModel.getConversationInfoObservable().observe(getViewLifecycleOwner(), response -> {
            parseResource(response, new OnResourceParseCallback<List<NewEaseConversationInfo>>(true) {
                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                }

                @Override
                public void onSuccess(List<NewEaseConversationInfo> data) {
                    conversationListLayout.setData(data);
                }
            });
        });
        MessageViewModel messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        LiveDataBus bus = messageViewModel.getMessageChange();
        bus.with("notify_change", EaseEvent.class).observe(getViewLifecycleOwner(), this::loadList);
        bus.with("message_change", EaseEvent.class).observe(getViewLifecycleOwner(), this::loadList);
        bus.with("group_change", EaseEvent.class).observe(getViewLifecycleOwner(), this::loadList);
        bus.with("chat_room_change", EaseEvent.class).observe(getViewLifecycleOwner(), this::loadList);
        bus.with("conversation_delete", EaseEvent.class).observe(getViewLifecycleOwner(), this::loadList);
        bus.with("conversation_read", EaseEvent.class).observe(getViewLifecycleOwner(), this::loadList);
        bus.with("contact_change", EaseEvent.class).observe(getViewLifecycleOwner(), this::loadList);
        bus.with("message_call_save", Boolean.class).observe(getViewLifecycleOwner(), this::refreshList);
        bus.with("message_not_send", Boolean.class).observe(getViewLifecycleOwner(), this::refreshList);
    }

    private void refreshList(Boolean refresh) {
        if(refresh == null) {
            return;
        }
        if(refresh) {
            conversationListLayout.loadDefaultData();
        }
    }

    private void loadList(EaseEvent event) {
        if(event == null) {
            return;
        }
        if(event.isMessageChange() || event.isNotifyChange() || event.isGroupLeave() || event.isChatRoomLeave()
                || event.isContactChange() || event.type == EaseEvent.TYPE.CHAT_ROOM || event.isGroupChange()) {
            conversationListLayout.loadDefaultData();
        }
    }

    public <T> void parseResource(Resource<T> response, OnResourceParseCallback<T> callback) {
        if(mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).parseResource(response, callback);
        }
    }

    public void showToast(String text) {
        ToastUtils.showToast(text);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.tv_search) {
            SearchConversationActivity.actionStart(mContext);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Object item = conversationListLayout.getItem(position).getInfo();
        if(item instanceof EMConversation) {
            if(EaseSystemMsgManager.getInstance().isSystemConversation((EMConversation) item)) {
                SystemMsgsActivity.actionStart(mContext);
                return;
            }
            ChatActivity.actionStart(mContext,
                    ((EMConversation) item).conversationId(),
                    EaseCommonUtils.getChatType((EMConversation) item));
        }
    }

    @Override
    public void notifyItemChange(int position) {
        super.notifyItemChange(position);
        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
    }

    @Override
    public void notifyAllChange() {
        super.notifyAllChange();
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        if (!NotificationManagerCompat.from(getLifecycleActivity()).areNotificationsEnabled()){
            if (isTimeOut()){
                cons_open_notification.setVisibility(View.VISIBLE);
            }else {
                cons_open_notification.setVisibility(View.GONE);
            }
        }else {
            cons_open_notification.setVisibility(View.GONE);
        }
    }

    // Rethrows a checked throwable from the aspect call without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
