package app.widget.seek;

import xix.exact.pigeon.widget.seek.RangeSeekBar;

/** Callbacks of RangeSeekBar: the range moved (values are whole numbers), and a thumb was grabbed or let go. */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, int leftValue, int rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
