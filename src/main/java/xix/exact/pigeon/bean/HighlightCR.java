/*
 * Holds a start angle, a sweep angle and a colour as ints, each stored and returned unchanged; no
 * range check or normalisation happens.
 */
package xix.exact.pigeon.bean;

public class HighlightCR {
    public int mStartAngle;
    public int mSweepAngle;
    public int mColor;

    /**
     * Leaves all three values at 0 until the setters run.
     */
    public HighlightCR() {

    }

    public int getColor() {
        return this.mColor;
    }

    public int getStartAngle() {
        return this.mStartAngle;
    }

    public int getSweepAngle() {
        return this.mSweepAngle;
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    public void setStartAngle(int startAngle) {
        this.mStartAngle = startAngle;
    }

    public void setSweepAngle(int sweepAngle) {
        this.mSweepAngle = sweepAngle;
    }

    /**
     * Takes its values in the order start angle, sweep angle, colour, which differs from the
     * alphabetical order of the getters.
     */
    public HighlightCR(int startAngle, int sweepAngle, int color) {
        this.mStartAngle = startAngle;
        this.mSweepAngle = sweepAngle;
        this.mColor = color;
    }
}
