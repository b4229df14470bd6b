// Stand-in for MPAndroidChart 3.1's XAxis: the horizontal axis, with its position and label rotation.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public XAxisPosition mPosition = XAxisPosition.TOP;
    public float mLabelRotationAngle;

    public void setPosition(XAxisPosition position) { mPosition = position; }

    public void setLabelRotationAngle(float angle) { mLabelRotationAngle = angle; }
}
