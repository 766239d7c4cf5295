package com.dratevo.lanriza.mapskit;

/**
 * Receives one location result (a device fix, possibly with nearby POIs).
 */
public interface IPareLbs {
    void result(LbsPoint point);
}
