/*
 * Stand-in for the "moregood" banner library (com.android.moregood.banner, a private fork of an image
 * banner widget; not published anywhere). Click callback of {@link com.android.moregood.banner.Banner}.
 */
package com.android.moregood.banner.listener;

/** Receives taps on a banner page. */
public interface OnBannerListener {
    /** @param position index of the tapped image in the list given to {@code Banner.setImages} */
    void OnBannerClick(int position);
}
