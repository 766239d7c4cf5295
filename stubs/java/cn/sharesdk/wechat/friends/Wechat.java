/*
 * Stand-in for MobTech ShareSDK (cn.sharesdk, not served by the registry).
 * The WeChat chat platform; like every stand-in platform it is never installed and shares nothing.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** WeChat chat share platform. */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
