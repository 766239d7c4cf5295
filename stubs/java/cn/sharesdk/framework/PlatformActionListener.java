/*
 * Stand-in for MobTech ShareSDK (cn.sharesdk, not served by the registry).
 * Result callbacks of a share action.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/** Outcome of {@link Platform#share(Platform.ShareParams)}. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
