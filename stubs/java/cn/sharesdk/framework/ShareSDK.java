/*
 * Stand-in for MobTech ShareSDK (cn.sharesdk, not served by the registry).
 * Looks up the stand-in platforms by name.
 */
package cn.sharesdk.framework;

import cn.sharesdk.line.Line;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/** Platform registry. */
public final class ShareSDK {
    private ShareSDK() {
    }

    /** Returns the platform of that name (Wechat, WechatMoments, Line), or null. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        if (Line.NAME.equals(name)) {
            return new Line();
        }
        return null;
    }
}
