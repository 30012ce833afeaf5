package com.jaygoo.widget;

/**
 * Stand-in for the seek bar library's change listener: a(view, left, right, isFromUser) on each
 * change, a(view, isLeft) when a touch starts and b(view, isLeft) when it ends.
 */
public interface a_2 {

    void a(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void a(RangeSeekBar view, boolean isLeft);

    void b(RangeSeekBar view, boolean isLeft);
}
