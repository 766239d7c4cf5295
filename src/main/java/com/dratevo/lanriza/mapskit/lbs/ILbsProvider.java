package com.dratevo.lanriza.mapskit.lbs;

import android.content.Context;

import com.dratevo.lanriza.mapskit.IPareLbs;

/**
 * One device-location backend (Google fused location or Baidu location) driven by LbsMgr.
 * Results are reported through the IPareLbs given to init.
 */
public interface ILbsProvider {

    void init(Context context, LbsConfig lbsConfig, IPareLbs iPareLbs);

    /** Requests a fix now and, when the config has an interval, keeps requesting. */
    void start();

    /** Stops the repeating requests started by start(). */
    void cancleLoop();

    /** Frees the underlying client; the provider is not used again afterwards. */
    void release();
}
