package com.hyphenate.easeim;

import android.content.Context;

import com.hyphenate.easeui.entity.MsgList;
import com.hyphenate.easeui.http.HttpMethods;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.BadgeUtils;
import com.lanriza.kit.utils.MmkvUtil;

public class MsgBadgeUtils {
    private static MsgBadgeUtils instance;
    public static MsgBadgeUtils getInstance(){
            if (instance == null) {
               instance = new MsgBadgeUtils();
            }
        return instance;
    }

    public void getMsgList(Context context, String json){
        HttpMethods.getInstance().getMsgList(1, 20, new ZSubscriber<MsgList>() {
            @Override
            public void accept(MsgList msgList) {
                if (msgList == null) {
                    return;
                }
                try {
                    MmkvUtil.put("notReadNum",msgList.getNotReadCount());
                    MmkvUtil.put("cancelAndBackMsgNumCount",msgList.getCancelAndBackMsgNumCount());
                    BadgeUtils.setCount(DemoHelper.getInstance().getChatManager().getUnreadMessageCount()+ MmkvUtil.getInt("cancelAndBackMsgNumCount",0),
                            context,
                            json);
                } catch (Exception e) {
                }
            }
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });

    }
}
