// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: kit switches.
package com.hyphenate.easeui.manager;

/**
 * EaseIMKit feature switches.
 */
public class EaseConfigsManager {
    private boolean sendChannelAck;

    /** Whether read receipts go as channel acks; off by default. */
    public boolean enableSendChannelAck() {
        return sendChannelAck;
    }

    public void setEnableSendChannelAck(boolean enable) {
        this.sendChannelAck = enable;
    }
}
