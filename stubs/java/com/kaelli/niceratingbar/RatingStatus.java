/*
 * Stand-in for the NiceRatingBar library (com.kaelli.niceratingbar, not served by the registry).
 * Whether a NiceRatingBar reacts to touches.
 */
package com.kaelli.niceratingbar;

/** Interaction state of a {@link NiceRatingBar}. */
public enum RatingStatus {
    /** The user can change the rating by tapping or dragging. */
    Enable,
    /** Display only. */
    Disable
}
