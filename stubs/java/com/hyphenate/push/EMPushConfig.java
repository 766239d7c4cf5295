// Stand-in for the Hyphenate (Easemob) push SDK, which is not served here: the push
// configuration built by the application. No push service is contacted; it only records which
// vendor channels were enabled.
package com.hyphenate.push;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Immutable record of the enabled push channels and their credentials.
 */
public class EMPushConfig {
    private final Map<String, String[]> channels;

    private EMPushConfig(Map<String, String[]> channels) {
        this.channels = Collections.unmodifiableMap(new LinkedHashMap<>(channels));
    }

    /** Names of the enabled channels ("VIVO", "MEIZU", "MI", "OPPO", "HMS", "FCM"), in order. */
    public java.util.Set<String> getEnabledPushTypes() {
        return channels.keySet();
    }

    /**
     * Collects the push channels to enable.
     */
    public static class Builder {
        private final Context context;
        private final Map<String, String[]> channels = new LinkedHashMap<>();

        public Builder(Context context) {
            this.context = context == null ? null : context.getApplicationContext();
        }

        public Builder enableVivoPush() {
            channels.put("VIVO", new String[0]);
            return this;
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            channels.put("MEIZU", new String[]{appId, appKey});
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            channels.put("MI", new String[]{appId, appKey});
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            channels.put("OPPO", new String[]{appKey, appSecret});
            return this;
        }

        public Builder enableHWPush() {
            channels.put("HMS", new String[0]);
            return this;
        }

        public Builder enableFCM(String senderId) {
            channels.put("FCM", new String[]{senderId});
            return this;
        }

        public EMPushConfig build() {
            return new EMPushConfig(channels);
        }
    }
}
