/*
 * Carries gauge settings as private fields with a getter and a setter each. Nothing is validated
 * or derived here. Any relation between fields, such as minValue below maxValue or positive slice
 * counts, is left to the code that reads them.
 */
package xix.exact.pigeon.bean;

import java.util.List;

/**
 * Settings of the NewDashboardView gauge: coloured arcs (canvas degrees), the dial's sweep from its start,
 * big and small tick counts, the value range of the labels, and whether it is a half dial.
 */
public class DashboradBean {
    /**
     * The list is stored as given, not copied, so later changes made by the caller show through
     * the getter.
     */
    private List<HighlightCR> highlightCRList;
    private int allAngle;
    private int startAngle;
    private int bigSliceCount;
    private int smallSliceCount;
    /**
     * maxValue and minValue both default to 0 until set, so an unset bean describes an empty
     * range.
     */
    private int maxValue;
    private int minValue;
    /**
     * The accessors are isHalf and setIsHalf, so reflective tools looking for setHalf will not
     * pair them.
     */
    private boolean isHalf;

    public List<HighlightCR> getHighlightCRList() {
        return highlightCRList;
    }

    public void setHighlightCRList(List<HighlightCR> highlightCRList) {
        this.highlightCRList = highlightCRList;
    }

    public int getAllAngle() {
        return allAngle;
    }

    public void setAllAngle(int allAngle) {
        this.allAngle = allAngle;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    public int getBigSliceCount() {
        return bigSliceCount;
    }

    public void setBigSliceCount(int bigSliceCount) {
        this.bigSliceCount = bigSliceCount;
    }

    public int getSmallSliceCount() {
        return smallSliceCount;
    }

    public void setSmallSliceCount(int smallSliceCount) {
        this.smallSliceCount = smallSliceCount;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public boolean isHalf() {
        return isHalf;
    }

    public void setIsHalf(boolean isHalf) {
        this.isHalf = isHalf;
    }
}
