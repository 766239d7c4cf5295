/*
 * Stand-in for MobTech ShareSDK (cn.sharesdk, not served by the registry).
 * The WeChat Moments platform; like every stand-in platform it is never installed and shares nothing.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/** WeChat Moments share platform. */
public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
