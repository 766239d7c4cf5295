/*
 * Stand-in for MobTech ShareSDK (cn.sharesdk, not served by the registry).
 * The LINE platform; like every stand-in platform it is never installed and shares nothing.
 */
package cn.sharesdk.line;

import cn.sharesdk.framework.Platform;

/** LINE share platform. */
public class Line extends Platform {
    public static final String NAME = "Line";

    @Override
    public String getName() {
        return NAME;
    }
}
