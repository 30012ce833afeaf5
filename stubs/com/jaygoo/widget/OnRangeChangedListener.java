package com.jaygoo.widget;

/**
 * Stand-in for the seek bar library's change listener: onRangeChanged on each change,
 * onStartTrackingTouch when a touch starts and onStopTrackingTouch when it ends.
 */
public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
