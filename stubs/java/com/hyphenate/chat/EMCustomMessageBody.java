// Stand-in for the Hyphenate (Easemob) IM SDK, which is not served here: a custom message body,
// an event name plus string parameters (the app uses event "userCard" for order cards).
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom body: an event name and a map of string parameters.
 */
public class EMCustomMessageBody extends EMMessageBody {
    private final String event;
    private Map<String, String> params = new HashMap<>();

    public EMCustomMessageBody(String event) {
        this.event = event == null ? "" : event;
    }

    public String event() {
        return event;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params == null ? new HashMap<>() : new HashMap<>(params);
    }

    @Override
    public String toString() {
        return "custom:" + event + params;
    }
}
