package com.hyphenate.easeui.entity;

import java.util.List;

/**
 * A page of the message centre plus the unread counters.
 */
public class MsgList {

    private int notReadCount;
    private int cancelAndBackMsgNumCount;
    private List<MsgListBean> msgList;

    public int getNotReadCount() {
        return notReadCount;
    }

    public int getCancelAndBackMsgNumCount() {
        return cancelAndBackMsgNumCount;
    }

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    /**
     * One message. msgType picks the icon; jumpType 1 opens an order, 2/3 a comment, with the id
     * in jumpContent.
     */
    public static class MsgListBean {

        private long msgId;
        private int msgType;
        private String msgDetail;
        private String msgContent;
        private long createTime;
        /** 1 once read */
        private int status;
        private int jumpType;
        private String jumpContent;

        public long getMsgId() {
            return msgId;
        }

        public int getMsgType() {
            return msgType;
        }

        public String getMsgDetail() {
            return msgDetail;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpContent() {
            return jumpContent;
        }
    }
}
