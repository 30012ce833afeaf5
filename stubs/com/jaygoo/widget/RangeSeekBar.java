package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in for the seek bar library that no registry here serves: Android's own SeekBar does the
 * work, and each change, touch start and touch end is reported to an OnRangeChangedListener.
 */
public class RangeSeekBar extends SeekBar {

    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    // The one thumb's integer progress goes out as both left and right values,
                    // unlike the library's two-thumb float range.
                    listener.onRangeChanged(RangeSeekBar.this, progress, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    // Here isLeft is always true.
                    listener.onStartTrackingTouch(RangeSeekBar.this, true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(RangeSeekBar.this, true);
                }
            }
        });
    }

    public void setProgress(float value) {
        // The fraction is cut off, unlike the library's float progress.
        setProgress((int) value);
    }

    public void setThumbDrawableId(int resId) {
        setThumb(getContext().getResources().getDrawable(resId, getContext().getTheme()));
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }
}
