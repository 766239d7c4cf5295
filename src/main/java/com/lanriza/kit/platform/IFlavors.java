/*
 * Hooks for startup, base URL, ad setup, activity teardown and account login.
 */
package com.lanriza.kit.platform;

import android.app.Activity;

public interface IFlavors {
    void init();

    String getBaseUrl();

    void configAds();

    void onActivitysDestory(Activity activity);

    void loginAccount();
}
