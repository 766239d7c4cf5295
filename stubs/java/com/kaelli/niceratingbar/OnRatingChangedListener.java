/*
 * Stand-in for the NiceRatingBar library (com.kaelli.niceratingbar, not served by the registry).
 * Callback of a NiceRatingBar whose rating was changed by the user.
 */
package com.kaelli.niceratingbar;

/** Receives rating changes made by touch. */
public interface OnRatingChangedListener {
    void onRatingChanged(float rating);
}
